/*
 * Shows the book kiosk screen: it reads an optional "id" extra into bookId, sets a fixed title,
 * and makes back visible with a click that finishes the activity.
 */
package com.velretec.gonghui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.activity.base.BzBaseActivity;

/**
 * 书刊亭
 */

public class HomeBookActivity extends BzBaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    ImageView menu;

    String bookId = "";

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_book);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The hasExtra check keeps bookId at its empty default when no id is passed, instead of
        // letting it become null.
        if(intent.hasExtra("id")) {
            bookId = intent.getStringExtra("id");
        }
    }

    @Override
    protected void initOperate() {

        back.setVisibility(View.VISIBLE);
        // The title text is fixed and does not depend on bookId.
        title.setText("书刊亭");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
