/*
 * Two-level list for the home page: each group is a ColoumListInfoEntity column and its children
 * are the column's art_list articles. Views are recycled through holders stored in each view's
 * tag. Group rows hide themselves when their column has no articles, and child rows show a
 * thumbnail, title, date and read count. Text sizes come from a shared TextSizeUtils read once in
 * the constructor.
 */
package com.velretec.gonghui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.entity.ArticleInfoEntity;
import com.velretec.gonghui.entity.ColoumListInfoEntity;
import com.velretec.gonghui.utils.PicassoUtils;
import com.velretec.gonghui.utils.TextSizeUtils;
import com.velretec.gonghui.utils.TimeUtils;
import com.velretec.gonghui.widget.HomeGridView;

import java.util.ArrayList;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Replaced by the list passed to the constructor; the caller's list is used directly, so
     * changes to it show on the next refresh.
     */
    List<ColoumListInfoEntity> datalist = new ArrayList<>();
    Activity activity;
    LayoutInflater layoutInflater;

    TextSizeUtils utils;

    public ExpandableListAdapter(Activity activity, List<ColoumListInfoEntity> datalist) {
        this.activity = activity;
        this.datalist = datalist;
        this.layoutInflater = LayoutInflater.from(activity);
        // The application context is used for the TextSizeUtils lookup rather than the activity.
        utils = TextSizeUtils.getIntence(activity.getApplicationContext());
    }

    @Override
    public int getGroupCount() {
        return datalist.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts come straight from each column's article list, so the list must be non-null for
        // every group the list shows.
        ColoumListInfoEntity entity = datalist.get(groupPosition);
        List<ArticleInfoEntity> listSub = entity.getArt_list();
        return listSub.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datalist.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        ColoumListInfoEntity entity = datalist.get(groupPosition);
        List<ArticleInfoEntity> listSub = entity.getArt_list();
        return listSub.get(childPosition);
    }

    /**
     * Ids are plain positions, so hasStableIds returns false; an id stops matching its item once
     * the data is reordered.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupHolder groupHolder = null;
        // Holder pattern: lookups and text sizing run only when a new view is inflated; recycled
        // views take their holder from the tag.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.m_home_expandablelistview_group_item, viewGroup, false);
            groupHolder = new GroupHolder();
            groupHolder.top_item_layout = view.findViewById(R.id.top_item_layout);
            groupHolder.textView_title = (TextView) view.findViewById(R.id.home_expandable_group_title);
            groupHolder.textView_more = (TextView) view.findViewById(R.id.home_expandable_group_more);
            groupHolder.group_layout = (LinearLayout) view.findViewById(R.id.group_layout);
            // Group title and "more" text are one step larger than the article text size.
            groupHolder.textView_title.setTextSize(utils.getContentSize() + 1);
            groupHolder.textView_more.setTextSize(utils.getContentSize() + 1);
            view.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) view.getTag();
        }

        ColoumListInfoEntity entity = datalist.get(groupPosition);
        groupHolder.textView_title.setText(entity.getWeiba_name());
        // An empty column keeps its group row but makes it GONE, so it takes no space in the list.
        if (entity.getArt_list().size() > 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        // The top separator area is hidden for the first group only, so nothing is drawn above the
        // first column.
        if (groupPosition == 0) {
            groupHolder.top_item_layout.setVisibility(View.GONE);
        } else {
            groupHolder.top_item_layout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildHolder holder = null;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.m_home_expandablelistview_child_item, viewGroup, false);
            holder = new ChildHolder();
            holder.ll = (LinearLayout) view.findViewById(R.id.home_expandable_child_ll);
            holder.imageView = (ImageView) view.findViewById(R.id.home_expandable_child_image);
            holder.textView = (TextView) view.findViewById(R.id.home_expandable_child_text);
            holder.gridView = (HomeGridView)view.findViewById(R.id.home_expandable_child_grid_view);
            holder.time = (TextView) view.findViewById(R.id.time);
            holder.read_count = (TextView) view.findViewById(R.id.read_count);
            holder.see = (TextView) view.findViewById(R.id.see);

            holder.time.setTextSize(utils.getExtraSize());
            holder.read_count.setTextSize(utils.getExtraSize());
            holder.textView.setTextSize(utils.getContentSize());
            holder.see.setTextSize(utils.getExtraSize());

            view.setTag(holder);
        } else {
            holder = (ChildHolder) view.getTag();
        }


        ColoumListInfoEntity groupEntity = datalist.get(groupPosition);
        List<ArticleInfoEntity> listSub = groupEntity.getArt_list();

        ArticleInfoEntity entity = listSub.get(childPosition);

        // Both visibilities are reset on every bind because the views are recycled; this adapter
        // never shows the grid view.
        holder.ll.setVisibility(View.VISIBLE);
        holder.gridView.setVisibility(View.GONE);


        try {
            // A thumbnail without "http" anywhere in it, such as one starting with //, gets
            // "http:" put in front. A value that contains "http" anywhere, or is null, is passed
            // on unchanged.
            if (entity.getThumb_weiba() != null && !entity.getThumb_weiba().contains("http"))
                PicassoUtils.getInstance().loadCenterCropDefult(activity, "http:" + entity.getThumb_weiba(), holder.imageView);
            else {
                PicassoUtils.getInstance().loadCenterCropDefult(activity, entity.getThumb_weiba(), holder.imageView);
            }
            holder.textView.setText(entity.getTitle());


            // Starts empty, so a post time that fails to parse shows as blank rather than the
            // recycled row's date.
            String times = "";
            try {
                // post_time holds epoch seconds as text and is multiplied by 1000 to give
                // milliseconds.
                Long time = Long.parseLong(entity.getPost_time());
                time = time * 1000l;
                times = TimeUtils.getTimeStr(time, TimeUtils.TimeType.Day);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.time.setText(times);
            holder.read_count.setText(entity.getRead_count());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        // Returning true lets child click listeners receive taps on articles.
        return true;
    }

    class GroupHolder {
        public View top_item_layout;
        public TextView textView_title;
        public TextView textView_more;
        public LinearLayout group_layout;
    }

    class ChildHolder {
        public LinearLayout ll;
        public ImageView imageView;
        public TextView textView;
        public TextView time;
        public TextView read_count;
        public TextView see;
        public HomeGridView gridView;
    }
}
