/*
 * Shows a screen for editing a nickname, with the current nickname passed in as an intent extra.
 * start() stores the old nickname under OLDNICKNAME, and initData() reads it back into
 * oldNickName. initOperate() depends on initData() having run first: it fills the field with that
 * value, moves the cursor to the end and opens the keyboard. The back button finishes the screen,
 * and onDestroy() hides the keyboard that initOperate() may have opened.
 */
package com.velretec.gonghui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.activity.base.BzBaseActivity;
import com.velretec.gonghui.utils.CommonUtil;
import com.velretec.gonghui.utils.StringUtils;

/**
 * @describe: 修改昵称
 *
 */
public class ChangeNickNameActivity extends BzBaseActivity implements View.OnClickListener {

    /**
     * Extra key shared by start() and initData(); both must use the same string or the old
     * nickname arrives as null.
     */
    private final static String OLDNICKNAME = "oldnickname";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.change_nickname)
    EditText changeNickname;
    /**
     * 旧昵称
     */
    private String oldNickName;

    /**
     * 启动activity
     *
     * @param context
     * @param oldnickname 旧昵称
     */
    public static void start(Context context, String oldnickname) {
        Intent intent = new Intent();
        intent.setClass(context, ChangeNickNameActivity.class);
        // A null or empty nickname is still sent; initOperate() then skips prefilling when
        // StringUtils.isEmptys reports it empty.
        intent.putExtra(OLDNICKNAME, oldnickname);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_change_nickname);
    }

    @Override
    protected void initData() {
        title.setText(getString(R.string.change_nickname));
        // The back slot shows a cancel icon here instead of its usual image.
        back.setImageResource(R.mipmap.ic_cancle);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        // Must run before initOperate(), which reads oldNickName to decide whether to prefill.
        oldNickName = getIntent().getStringExtra(OLDNICKNAME);
    }

    @Override
    protected void initOperate() {
        if (!StringUtils.isEmptys(oldNickName)) {
            changeNickname.setText(oldNickName);
            // Puts the cursor after the last character, e.g. "abc" has length 3, so editing
            // continues after the c.
            changeNickname.setSelection(oldNickName.length());
            CommonUtil.openKeyboard(this, changeNickname);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the keyboard opened in initOperate() so it doesn't stay up after the screen is
        // gone.
        CommonUtil.hideKeyboard(this);
    }
}
