/*
 * Hosts an article list for one column. initData() reads the column key from the "cloum" extra and
 * the title from "title_value", and configures the title bar. initOperate() then passes colum to a
 * new ColumArticleListFragment under the same "cloum" key and puts it in R.id.fragment.
 * initOperate() relies on initData() having already set colum. Back closes the screen.
 */
package com.velretec.gonghui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.activity.base.BzBaseActivity;
import com.velretec.gonghui.fragment.ColumArticleListFragment;

public class ColumArticleListActivity extends BzBaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    ImageView menu;
    /**
     * The empty defaults are overwritten in initData(); getStringExtra() leaves them null when the
     * extra is absent.
     */
    public String colum = "";
    public String title_value = "";
    ColumArticleListFragment columArticleListFragment;


    @Override
    protected void initContentView() {
        setContentView(R.layout.colum_article_list_activity_layout);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The key is spelled "cloum"; callers and the fragment's argument key must use that exact
        // spelling.
        colum = intent.getStringExtra("cloum");
        title_value = intent.getStringExtra("title_value");//标题
        title.setTextSize(utils.getTitleSize());
        title.setText(title_value);
        back.setOnClickListener(this);
        // INVISIBLE hides the menu icon but keeps its space, so the title stays in place.
        menu.setVisibility(View.INVISIBLE);
        back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initOperate() {
        //获取activity传递的值
        Bundle args = new Bundle();
        // The column key goes to the fragment through its arguments, under the same "cloum" key
        // the activity received it with.
        args.putString("cloum", colum);

        columArticleListFragment = new ColumArticleListFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        columArticleListFragment.setArguments(args);
        // replace() removes any fragment already in the container before adding this one.
        transaction.replace(R.id.fragment, columArticleListFragment);
        transaction.commit();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回按钮
                finish();
                break;
        }
    }
}
