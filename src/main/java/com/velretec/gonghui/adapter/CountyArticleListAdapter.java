/*
 * Fills the rows of a county's article list with AppContentEntity items, using the same row layout
 * and holder shape as the column list. buildData takes the first entry of the item's image URL
 * list as the cover and shows the title, read count and post date. Any error while binding is
 * printed and the cell is returned as far as it was filled.
 */
package com.velretec.gonghui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.adapter.base.BaseMysAdapter;
import com.velretec.gonghui.entity.AppContentEntity;
import com.velretec.gonghui.utils.PicassoUtils;
import com.velretec.gonghui.utils.TimeUtils;

import java.util.List;

/**
 * 区县文章列表适配器
 */

public class CountyArticleListAdapter extends BaseMysAdapter {


    public CountyArticleListAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected View createCellView() {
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
            // A cast failure or a null item throws, and the outer catch returns the cell without
            // binding it.
            AppContentEntity articleInfo = (AppContentEntity) dataList.get(position);
            // image_url is a list here, so only its first entry is shown; a null or empty list
            // goes to the default-image branch.
            if (articleInfo.getImage_url() != null && articleInfo.getImage_url().size() > 0)
                PicassoUtils.getInstance().loadCenterCropDefult(mContext, articleInfo.getImage_url().get(0), holder.homeExpandableChildImage);
            else // 没有图片时撤掉复用单元格上的旧图，显示默认图
                PicassoUtils.getInstance().loadCenterCropDefult(mContext, (String) null, holder.homeExpandableChildImage);
            holder.readCount.setText(articleInfo.getRead_count());
            holder.homeExpandableChildText.setText(articleInfo.getTitle());
            try {
                // getTime() is in seconds and is scaled by 1000L to milliseconds in long
                // arithmetic, so that large values do not overflow.
                holder.time.setText(TimeUtils.getTimeStr(articleInfo.getTime() * 1000L, TimeUtils.TimeType.Day));
            } catch (Exception e) {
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
         * Sizes come from the enclosing adapter's utils and are applied once, when the holder is
         * built.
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
