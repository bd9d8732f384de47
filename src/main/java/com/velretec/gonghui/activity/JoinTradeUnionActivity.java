/*
 * Screen where a user enters a company name, a user name and a phone number to join the trade
 * union. On commit it checks that all three fields are filled and that the phone passes
 * Check.isCellphone, then shows a modal progress dialog and posts a delayed message to its own
 * handler. When that message arrives, the handler closes the dialog, shows a success alert,
 * returns RESULT_OK to the caller and finishes the screen. onDestroy cancels any pending message
 * so the handler does not act on a destroyed screen.
 */
package com.velretec.gonghui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.activity.base.BzBaseActivity;
import com.velretec.gonghui.utils.Check;
import com.velretec.gonghui.widget.ClearEditText;

import java.lang.ref.WeakReference;

public class JoinTradeUnionActivity extends BzBaseActivity implements View.OnClickListener {
    /**
     * The handler is static and holds only a weak reference, so a pending delayed message does not
     * keep this activity in memory.
     */
    private final DataHandler myHandler = new DataHandler(this);
    /**
     * The same code is posted in onClick, matched in handleMessage and removed in onDestroy.
     */
    public static final int TO_COMMIT_USER_INFO = 1001;
    private ProgressDialog progressDialog;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.phone_link)
    TextView phoneLink;
    @BindView(R.id.company_name_value)
    ClearEditText companyNameValue;
    @BindView(R.id.user_name_value)
    ClearEditText userNameValue;
    @BindView(R.id.phone_link_value)
    ClearEditText phoneLinkValue;
    @BindView(R.id.commit)
    Button commit;

    @Override
    protected void initContentView() {
        setContentView(R.layout.join_trade_union);
    }

    @Override
    protected void initData() {
        title.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
        menu.setVisibility(View.INVISIBLE);
        title.setText(R.string.join_trade_union_title);
        title.setTextSize(utils.getTitleSize());
    }

    @Override
    protected void initOperate() {
        back.setOnClickListener(this);
        commit.setOnClickListener(this);
        companyName.setTextSize(utils.getExtraSize());
        phoneLink.setTextSize(utils.getExtraSize());
        userName.setTextSize(utils.getExtraSize());
        companyNameValue.setTextSize(utils.getContentSize());
        phoneLinkValue.setTextSize(utils.getContentSize());
        userNameValue.setTextSize(utils.getContentSize());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish(); break;
            case R.id.commit:
                // The check compares against the empty string only, so input made only of spaces
                // passes it.
                if (companyNameValue.getText().toString().equals("") || userNameValue.getText().toString().equals("") || phoneLinkValue.getText().toString().equals("")){
                    alert(R.string.please_complement_user_info);
                    break;
                }
                // The phone is checked only after all three fields are non-empty; a failed check
                // alerts and stops before anything is posted.
                if (!Check.isCellphone(phoneLinkValue.getText().toString())){
                    alert(R.string.phone_format_error);
                    break;
                }
                // the commit result is delivered by the handler after a short delay
                myHandler.sendEmptyMessageDelayed(TO_COMMIT_USER_INFO, 1000);
                // handleMessage dismisses this dialog. The message runs on the same thread at
                // least 1000 ms later, so the dialog is always assigned before it is used.
                progressDialog = ProgressDialog.show(this,null,getText(R.string.committing_please_wait), true);
            default: break;
        }
    }

    @Override
    protected void onDestroy() {
        // 提交结果未到就销毁时，撤掉延时消息并关闭对话框，免得消息落到已销毁的页面上
        myHandler.removeMessages(TO_COMMIT_USER_INFO);
        // progressDialog stays null unless commit passed validation.
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onDestroy();
    }

    private static class DataHandler extends Handler {
        private final WeakReference<JoinTradeUnionActivity> mActivity;

        public DataHandler(JoinTradeUnionActivity activity) {
            mActivity = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(final Message msg) {
            JoinTradeUnionActivity activity = mActivity.get();
            // If the activity has already been collected, the message is dropped.
            if (activity != null) {
                switch (msg.what) {
                    case TO_COMMIT_USER_INFO:
                        activity.progressDialog.dismiss();
                        activity.alert(R.string.alert_success);
                        // The result intent carries no extras, so the caller gets only RESULT_OK.
                        Intent intent = new Intent();
                        activity.setResult(Activity.RESULT_OK,intent);
                        activity.finish();
                        break;
                }
            }
        }
    }
}
