/*
 * Provides BaseMyAdapter with rows inflated from m_home_detail_adapter_item, with one
 * HomeCommentViewHolder for each row.
 */
package com.velretec.gonghui.adapter;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.velretec.gonghui.R;

import java.util.List;

public class HomeCommentAdapter extends BaseMyAdapter {

    public HomeCommentAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected View createContentView(int position) {
        return inflater.inflate(R.layout.m_home_detail_adapter_item,null);
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        // Each holder is built from the newly inflated row view that is handed in here.
        return new HomeCommentViewHolder(convertView);
    }

    @Override
    protected void buildData(int position, View convertView, BaseViewHolder viewHolder) {
    }

    class HomeCommentViewHolder extends BaseViewHolder
    {
        /**
         * The holder declares no bound fields, so the ButterKnife bind call assigns nothing.
         */
        HomeCommentViewHolder(View view)
        {
            super();
            ButterKnife.bind(this,view);
        }
    }
}
