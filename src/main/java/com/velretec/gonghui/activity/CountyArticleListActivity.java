/*
 * Shows one county's article list: the county id and display name arrive as intent extras, the
 * title bar shows the name, and the list itself is a CountyListFragment that receives the id
 * through its arguments bundle. The back button finishes the activity, and the menu icon is
 * hidden.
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
import com.velretec.gonghui.fragment.CountyListFragment;

/**
 * 区县资讯列表
 */

public class CountyArticleListActivity extends BzBaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    ImageView menu;


    CountyListFragment countyListFragment;
    /**
     * Filled from the "uid" extra; getStringExtra returns null when that extra is absent, so this
     * can end up null rather than empty.
     */
    public String uid = "";
    public String title_value = "";

    @Override
    protected void initContentView() {
        setContentView(R.layout.colum_article_list_activity_layout);
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        uid = intent.getStringExtra("uid");
        title_value = intent.getStringExtra("name");
        title.setTextSize(utils.getTitleSize());
        title.setText(title_value);
        back.setOnClickListener(this);
        menu.setVisibility(View.INVISIBLE);
        back.setVisibility(View.VISIBLE);


    }

    @Override
    protected void initOperate() {

        // The fragment reads the county id from this bundle; setArguments is called before the
        // transaction commits so the id is already attached when the fragment is added.
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        countyListFragment = new CountyListFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        countyListFragment.setArguments(bundle);
        // replace rather than add removes any fragment already sitting in the R.id.fragment
        // container.
        transaction.replace(R.id.fragment, countyListFragment);
        transaction.commit();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                CountyArticleListActivity.this.finish();
                break;
            default:
                break;
        }
    }
}
