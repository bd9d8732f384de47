/*
 * Base list adapter that recycles row views. getView creates a row and its holder only when no
 * recycled view is passed, and stores the holder as the view's tag. Otherwise it reads the holder
 * back from the tag. Subclasses create the row, create the holder and bind the data. The items
 * live in a raw List held by reference from the caller.
 */
package com.velretec.gonghui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 功 能：列表适配器基类，子类创建条目视图、ViewHolder并填充数据
 */
public abstract class BaseMyAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * May be null: getCount then reports 0, but getItem and addList would throw.
     */
    public List dataList;

    public BaseMyAdapter(Context context, List dataList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    /**
     * 追加数据
     */
    public void addList(List list) {
        // Only appends to the list. The list redraws only after notifyDataSetChanged is called.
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
        // The position doubles as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder viewHolder;
        if (convertView == null) {
            convertView = createContentView(position);
            viewHolder = createViewHolder(convertView);
            // The else branch reads this tag back, so every row must be created here for the cast
            // to hold.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BaseViewHolder) convertView.getTag();
        }
        buildData(position, convertView, viewHolder);
        return convertView;
    }

    protected abstract View createContentView(int position);

    protected abstract BaseViewHolder createViewHolder(View convertView);

    protected abstract void buildData(int position, View convertView, BaseViewHolder viewHolder);

    public static class BaseViewHolder {
    }
}
