/*
 * Shows a detail screen built from a list view: an inflated top layout sits as the list header,
 * with comment rows below it. The layout is set in initContentView, and initData fills datalist
 * with ten empty HomeCommentEntity rows. initOperate wires the back button and the title, adds the
 * header and attaches an adapter over datalist. It therefore needs the views bound and the list
 * filled before it runs.
 */
package com.velretec.gonghui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.activity.base.BzBaseActivity;
import com.velretec.gonghui.adapter.HomeCommentAdapter;
import com.velretec.gonghui.entity.HomeCommentEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeDetailActivity extends BzBaseActivity{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.m_home_detail_listview)
    ListView m_home_detail_listview;
    View view;
    HomeCommentAdapter homeCommentAdapter;
    /**
     * This is the same list instance that is handed to the adapter, so the adapter shows exactly
     * the rows added here.
     */
    List<HomeCommentEntity> datalist=new ArrayList<HomeCommentEntity>();
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_detail);
    }

    @Override
    protected void initData() {
        // placeholder comment rows
        for (int i=0;i<10;i++){
            HomeCommentEntity homeCommentEntity=new HomeCommentEntity();
            homeCommentEntity.imageUrl="";
            homeCommentEntity.name="";
            homeCommentEntity.comment="";
            homeCommentEntity.time="";
            datalist.add(homeCommentEntity);
        }
    }

    @Override
    protected void initOperate() {
        // The back icon is made visible here because this screen uses it to close itself.
        back.setVisibility(View.VISIBLE);
        title.setText("详情");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            finish();
            }
        });
        // Inflating with a null parent means the root layout parameters in the header XML are not
        // applied until the list view lays out the header.
        view= getLayoutInflater().inflate(R.layout.m_home_detail_top,null);
        // The header is added before setAdapter because older Android list views reject
        // addHeaderView after an adapter is set.
        m_home_detail_listview.addHeaderView(view);
        homeCommentAdapter=new HomeCommentAdapter(mContext,datalist);
        m_home_detail_listview.setAdapter(homeCommentAdapter);
    }
}
