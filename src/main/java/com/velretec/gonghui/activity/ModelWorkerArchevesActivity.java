/*
 * Shows the model-worker archive screen with its title set and a visible back button that finishes
 * the activity.
 */
package com.velretec.gonghui.activity;

import android.view.View;
import android.widget.TextView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.activity.base.BzBaseActivity;

/**
 * 劳模档案
 */
public class ModelWorkerArchevesActivity extends BzBaseActivity {

    @Override
    protected void initContentView() {
        // Reuses the activity_home_book layout. That layout must contain the title and back views,
        // or the cast and calls below fail on null.
        setContentView(R.layout.activity_home_book);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title)).setText(R.string.model_worker_archives);
    }

    @Override
    protected void initOperate() {
        View back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
