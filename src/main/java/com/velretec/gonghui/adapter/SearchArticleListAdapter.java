/*
 * Lists search-result articles, with each row showing a thumbnail, title, read count and a post
 * time at day precision. createCellView inflates the row, and createCellHolder builds a ViewHolder
 * that finds the child views and sets their text sizes once. buildData fills those views from the
 * SearchArticleEntity at the given position. Any error while filling a row is printed and
 * swallowed, and the same cellView is returned in every case.
 */
package com.velretec.gonghui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.adapter.base.BaseMysAdapter;
import com.velretec.gonghui.entity.SearchArticleEntity;
import com.velretec.gonghui.utils.PicassoUtils;
import com.velretec.gonghui.utils.TimeUtils;

import java.util.List;

public class SearchArticleListAdapter extends BaseMysAdapter {

    public SearchArticleListAdapter(Context context, List dataList){
        super(context, dataList);
    }

    @Override
    protected View createCellView() {
        return mInflater.inflate(R.layout.search_article_item_layout,null);
    }

    @Override
    public BusinessHolder createCellHolder(View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected View buildData(int position, View cellView, BusinessHolder cellHolder) {
        // The outer catch also covers a wrong item type in dataList or a failing view lookup,
        // which leaves the row partly filled instead of ending the list's drawing.
        try {
            ViewHolder viewHolder = (ViewHolder) cellHolder;

            SearchArticleEntity searchArticleEntity = (SearchArticleEntity)dataList.get(position);

            PicassoUtils.getInstance().loadCenterCropDefult(mContext,searchArticleEntity.getThumb(),viewHolder.homeExpandableChildImage);
            viewHolder.readCount.setText(searchArticleEntity.getRead_count());
            viewHolder.homeExpandableChildText.setText(searchArticleEntity.getTitle());
            try {

                // post_time is parsed as seconds and multiplied by 1000 to get milliseconds, so
                // "60" becomes 60000. A non-numeric value only skips the time text, because this
                // inner catch stops the error before it reaches the outer one.
                Long date = Long.parseLong(searchArticleEntity.getPost_time());
                viewHolder.time.setText(TimeUtils.getTimeStr(date*1000, TimeUtils.TimeType.Day));
            } catch (Exception e) {
                e.printStackTrace();
            }



        }catch (Exception ex) {
            ex.printStackTrace();
        }

        return cellView;
    }

    /**
     * Text sizes are applied in the constructor, not in buildData, so they are read once per
     * holder rather than on each bind.
     */
    public class ViewHolder extends BusinessHolder {
        ImageView homeExpandableChildImage;
        TextView homeExpandableChildText;
        TextView time;
        TextView readCount;
        TextView see;

        public ViewHolder(View view) {
            homeExpandableChildImage = (ImageView)view.findViewById(R.id.home_expandable_child_image);//左边缩略图
            homeExpandableChildText = (TextView)view.findViewById(R.id.home_expandable_child_text);//标题
            time = (TextView) view.findViewById(R.id.time);//时间
            readCount = (TextView) view.findViewById(R.id.read_count);//阅读数量
            see = (TextView) view.findViewById(R.id.see);//文字阅读

            //设置字体大小
            homeExpandableChildText.setTextSize(utils.getContentSize());
            time.setTextSize(utils.getExtraSize());
            readCount.setTextSize(utils.getExtraSize());
            see.setTextSize(utils.getExtraSize());
        }
    }
}
