/*
 * Binds a list of HomeScrollEntity items into grid cells, each showing an image and a title, and
 * opens HomeBookActivity for the tapped entry. The three overrides give BaseMyAdapter the cell
 * layout, a HomeCateHolder whose views ButterKnife fills, and the per-position filling of that
 * holder. The shared context and dataList come from the base class, and every dataList entry must
 * be a HomeScrollEntity or the cast in buildData fails.
 */
package com.velretec.gonghui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velretec.gonghui.R;
import com.velretec.gonghui.activity.HomeBookActivity;
import com.velretec.gonghui.entity.HomeScrollEntity;
import com.velretec.gonghui.utils.PicassoUtils;

import java.util.List;

public class HomeCateGridAdapter extends BaseMyAdapter {

    public Activity activity;

    public HomeCateGridAdapter(Context context, List dataList)
    {
        super(context,dataList);
    }


    @Override
    protected View createContentView(int position) {
        return inflater.inflate(R.layout.m_home_cate_adapter_grid_item,null);
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        return new HomeCateHolder(convertView);
    }

    @Override
    protected void buildData(int position, View convertView, BaseViewHolder viewHolder) {
        HomeCateHolder homeCateHolder = (HomeCateHolder) viewHolder;
        // Final so that the click listener below can capture this position's entity and send its
        // id.
        final HomeScrollEntity homeScrollEntity = (HomeScrollEntity) dataList.get(position);
        PicassoUtils.getInstance().loadCenterCropDefult(context,homeScrollEntity.imageUrl,homeCateHolder.home_cate_adapter_grid_image);
        homeCateHolder.home_cate_adapter_grid_title.setText(homeScrollEntity.title);
        // A listener is set on every bind, which replaces any listener left from an earlier
        // position on a reused cell.
        homeCateHolder.home_cate_adapter_grid_ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, HomeBookActivity.class);
                intent.putExtra("id",homeScrollEntity.id);
                context.startActivity(intent);
            }
        });
    }

    class HomeCateHolder extends BaseViewHolder
    {

        @BindView(R.id.home_cate_adapter_grid_ll)
        public LinearLayout home_cate_adapter_grid_ll;
        @BindView(R.id.home_cate_adapter_grid_image)
        public ImageView home_cate_adapter_grid_image;
        @BindView(R.id.home_cate_adapter_grid_title)
        public TextView home_cate_adapter_grid_title;

        HomeCateHolder(View view)
        {
            super();
            // Fills the annotated fields from the views found inside the given cell view.
            ButterKnife.bind(this,view);
        }
    }
}
