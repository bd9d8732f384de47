/*
 * Activity whose lifecycle hooks and click handler all have empty bodies, so it sets no layout and
 * ignores clicks.
 */
package com.velretec.gonghui.activity;

import android.view.View;

import com.velretec.gonghui.activity.base.BzBaseActivity;

public class ColumAritcleListActivity extends BzBaseActivity implements View.OnClickListener {
    @Override
    protected void initContentView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOperate() {

    }

    @Override
    public void onClick(View v) {

    }
}
