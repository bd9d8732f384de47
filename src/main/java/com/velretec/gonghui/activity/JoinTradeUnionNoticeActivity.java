/*
 * Shows the notice for joining the trade union, with a visible back button that closes the screen.
 * Tapping agree opens JoinTradeUnionActivity for a result. If that screen returns RESULT_OK under
 * this screen's request code, the same result and Intent go on to this screen's caller and this
 * screen finishes, so the notice is skipped on the way back. Any other result, including a cancel,
 * leaves the notice open.
 */
package com.velretec.gonghui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.activity.base.BzBaseActivity;

/**
 * 加入工会须知，阅读后进入填写信息界面
 */
public class JoinTradeUnionNoticeActivity extends BzBaseActivity implements View.OnClickListener {
    /**
     * This value is used by both startActivityForResult and onActivityResult, so the two must stay
     * equal.
     */
    private static final int TO_JOIN_TRADE_UNION = 1025;

    @Override
    protected void initContentView() {
        setContentView(R.layout.join_trade_union_notice);
    }

    @Override
    protected void initData() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(R.string.join_trade_union_title);
        title.setTextSize(utils.getTitleSize());
        findViewById(R.id.back).setVisibility(View.VISIBLE);
    }

    @Override
    protected void initOperate() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.agree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.agree:
                startActivityForResult(new Intent(this, JoinTradeUnionActivity.class), TO_JOIN_TRADE_UNION);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 提交成功后把结果交回首页
        if (requestCode == TO_JOIN_TRADE_UNION && resultCode == Activity.RESULT_OK) {
            // The returned Intent is passed on unchanged, so the caller gets whatever the join
            // form put in it.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
