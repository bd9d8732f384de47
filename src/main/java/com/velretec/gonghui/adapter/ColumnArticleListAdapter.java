/*
 * Fills the rows of a column's article list: the base adapter creates a cell from
 * search_article_item_layout, createCellHolder wraps it in a ViewHolder, and buildData binds the
 * ColumArticleEntity at each position into it. Each row shows the cover image, title, read count
 * and post date.
 */
package com.velretec.gonghui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.adapter.base.BaseMysAdapter;
import com.velretec.gonghui.entity.ColumArticleEntity;
import com.velretec.gonghui.utils.PicassoUtils;
import com.velretec.gonghui.utils.TimeUtils;

import java.util.List;

/**
 * 栏目文章列表适配器
 */

public class ColumnArticleListAdapter extends BaseMysAdapter {


    public ColumnArticleListAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected View createCellView() {
        // Inflated with no parent, so the layout's root layout parameters are not applied.
        return mInflater.inflate(R.layout.search_article_item_layout, null);
    }


    @Override
    public BusinessHolder createCellHolder(View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected View buildData(int position, View cellView, BusinessHolder cellHolder) {
        try {
            ViewHolder holder = (ViewHolder) cellHolder;
            // The list holds untyped entries, so a non-ColumArticleEntity item throws here and the
            // outer catch returns the cell unfilled.
            ColumArticleEntity articleInfo = (ColumArticleEntity) dataList.get(position);
            PicassoUtils.getInstance().loadCenterCropDefult(mContext, articleInfo.getImage_url(), holder.homeExpandableChildImage);
            holder.readCount.setText(articleInfo.getRead_count());
            holder.homeExpandableChildText.setText(articleInfo.getTitle());
            try {
                // post_time is a string of epoch seconds; for example "1500000000" becomes
                // 1500000000000 ms before it is formatted at Day precision.
                Long time = Long.parseLong(articleInfo.getPost_time());
                time = time * 1000l;
                holder.time.setText(TimeUtils.getTimeStr(time, TimeUtils.TimeType.Day));
            } catch (Exception e) {
                // Clearing the field on a parse failure stops a reused cell from showing the
                // previous row's date.
                holder.time.setText("");
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cellView;
    }


    public class ViewHolder extends BusinessHolder {
        ImageView homeExpandableChildImage;
        TextView homeExpandableChildText;
        TextView time;
        TextView readCount;
        TextView see;

        /**
         * An inner class, so it reads utils from the enclosing adapter; text sizes are fixed once
         * per cell when the holder is created, not on every bind.
         */
        public ViewHolder(View v) {
            homeExpandableChildImage = (ImageView) v.findViewById(R.id.home_expandable_child_image);
            homeExpandableChildText = (TextView) v.findViewById(R.id.home_expandable_child_text);
            time = (TextView) v.findViewById(R.id.time);
            readCount = (TextView) v.findViewById(R.id.read_count);
            see = (TextView) v.findViewById(R.id.see);

            homeExpandableChildText.setTextSize(utils.getContentSize());
            time.setTextSize(utils.getExtraSize());
            readCount.setTextSize(utils.getExtraSize());
            see.setTextSize(utils.getExtraSize());
        }
    }
}
