/*
 * Binds a grid of columns for the home page: each ColumnEntity gets a local icon chosen by its
 * weiba_id and shows its name as the label. The base adapter creates each cell with
 * createContentView and a GridViewHolder whose fields ButterKnife fills, then calls buildData for
 * each position.
 */
package com.velretec.gonghui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velretec.gonghui.R;
import com.velretec.gonghui.entity.ColumnEntity;
import com.velretec.gonghui.utils.TextSizeUtils;

import java.util.List;

public class GridViewAdapter extends BaseMyAdapter {
    /**
     * Eight icon resources, indexed by the switch in buildData.
     */
    public int[] picLog = new int[]{R.mipmap.m_window,R.mipmap.m_book,R.mipmap.m_star,R.mipmap.m_relax,
            R.mipmap.m_happy,R.mipmap.m_welfare,R.mipmap.m_labor,R.mipmap.m_producer};

    TextSizeUtils utils;
    public GridViewAdapter(Context context, List dataList) {
        super(context, dataList);
        // TextSizeUtils is fetched with the context passed in, which may be an activity.
        utils = TextSizeUtils.getIntence(context);
    }

    @Override
    protected View createContentView(int position) {
        return inflater.inflate(R.layout.m_home_gridview_item, null);
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        return new GridViewHolder(convertView);
    }

    @Override
    protected void buildData(int position, View convertView, BaseViewHolder viewHolder) {
        GridViewHolder holder = (GridViewHolder) viewHolder;
        ColumnEntity columnEntity = (ColumnEntity) dataList.get(position);
        try {
            // Ids 3670 to 3677 map to picLog in reverse order: 3670 uses index 7 and 3677 uses
            // index 0. An id outside that range sets no image. A null id throws a
            // NullPointerException from the string switch, which the catch prints before the label
            // is still set.
            switch (columnEntity.getWeiba_id()){
                case "3670":
                    holder.grid_image.setImageResource(picLog[7]);
                    break;
                case "3671":
                    holder.grid_image.setImageResource(picLog[6]);
                    break;
                case "3672":
                    holder.grid_image.setImageResource(picLog[5]);
                    break;
                case "3673":
                    holder.grid_image.setImageResource(picLog[4]);
                    break;
                case "3674":
                    holder.grid_image.setImageResource(picLog[3]);
                    break;
                case "3675":
                    holder.grid_image.setImageResource(picLog[2]);
                    break;
                case "3676":
                    holder.grid_image.setImageResource(picLog[1]);
                    break;
                case "3677":
                    holder.grid_image.setImageResource(picLog[0]);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.grid_text.setText(columnEntity.getWeiba_name());
        // The text size is applied on every bind, so a size change in TextSizeUtils shows the next
        // time a cell is bound.
        holder.grid_text.setTextSize(utils.getContentSize());
    }

    public class GridViewHolder extends BaseViewHolder {
        @BindView(R.id.grid_ll)
        public LinearLayout grid_ll;
        @BindView(R.id.grid_image)
        public ImageView grid_image;
        @BindView(R.id.grid_text)
        public TextView grid_text;
        GridViewHolder(View view){
            // Fills the three @BindView fields from the cell view; the fields stay null until this
            // runs.
            ButterKnife.bind(this, view);
        }

    }
}
