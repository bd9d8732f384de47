/*
 * Base list adapter like BaseMyAdapter, with two differences: it also fetches a TextSizeUtils
 * helper at construction, and the view the list shows is whatever buildData returns. getView
 * creates a cell and its holder only when no recycled view is passed, and keeps the holder in the
 * view's tag. The raw data List is held by reference.
 */
package com.velretec.gonghui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velretec.gonghui.utils.TextSizeUtils;

import java.util.List;

/**
 * 功 能：列表页适配器基类，子类创建单元格视图、Holder并填充数据
 */
public abstract class BaseMysAdapter extends BaseAdapter {
    public Context mContext;
    public LayoutInflater mInflater;
    public TextSizeUtils utils;
    public List dataList;

    public BaseMysAdapter(Context context, List dataList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        // The helper is fetched once per adapter and exposed to subclasses through this public
        // field.
        this.utils = TextSizeUtils.getIntence(context);
        this.dataList = dataList;
    }

    /**
     * 追加数据
     */
    public void addList(List list) {
        // Only appends, and throws if dataList is null. The list redraws only after
        // notifyDataSetChanged.
        dataList.addAll(list);
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BusinessHolder holder;
        if (convertView == null) {
            convertView = createCellView();
            holder = createCellHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Only views made in the branch above carry a BusinessHolder tag, so any other view
            // type here would fail this cast.
            holder = (BusinessHolder) convertView.getTag();
        }
        // A subclass may return a different view than cellView, but that view would then have no
        // holder tag.
        return buildData(position, convertView, holder);
    }

    protected abstract View createCellView();

    public abstract BusinessHolder createCellHolder(View cellView);

    protected abstract View buildData(int position, View cellView, BusinessHolder cellHolder);

    public static class BusinessHolder {
    }
}
