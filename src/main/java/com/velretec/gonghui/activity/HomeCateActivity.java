/*
 * Shows a home category page as either a list or a grid: initData reads the id, type and title
 * extras and fills datalist with eight sample entries, building both adapters over that one list,
 * and initOperate sets the title and picks which view is visible and gets its adapter. The type
 * value "2" selects the grid; any other value selects the list. The hidden view gets no adapter.
 */
package com.velretec.gonghui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.activity.base.BzBaseActivity;
import com.velretec.gonghui.adapter.HomeCateGridAdapter;
import com.velretec.gonghui.adapter.HomeCateListAdapter;
import com.velretec.gonghui.entity.HomeScrollEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeCateActivity extends BzBaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.home_cate_listview)
    ListView home_cate_listview;
    @BindView(R.id.home_cate_gridview)
    GridView home_cate_gridview;

    HomeCateListAdapter homeCateListAdapter;
    HomeCateGridAdapter homeCateGridAdapter;
    /**
     * These stay null when the matching extra is missing; cateType in particular must be supplied,
     * because switching on a null String throws NullPointerException.
     */
    String cateId;
    String cateType;
    String cateTitle;

    List<HomeScrollEntity> datalist = new ArrayList<>();
    @Override
    protected void initContentView() {

        setContentView(R.layout.activity_home_cate);

    }

    @Override
    protected void initData() {


        Intent intent = getIntent();
        if(intent.hasExtra("id")) {
            cateId = intent.getStringExtra("id");
        }
        if(intent.hasExtra("type")) {
            cateType = intent.getStringExtra("type");
        }
        if(intent.hasExtra("title")) {
            cateTitle = intent.getStringExtra("title");
        }

        //测试数据
        for(int i=0;i<8;i++) {
            HomeScrollEntity entity = new HomeScrollEntity();
            entity.id = "1";
            // The type only changes the sample title: "2" gives every entry the 两学一做 title, any
            // other type the default headline.
            switch (cateType) {
                case "2":
                    entity.title = "两学一做";
                    break;
                default:
                    entity.title = "滨州市工会一线职工医疗修养活动启动";
                    break;
            }

            // i%4 cycles through four images, so with eight entries i=0 and i=4 share the first
            // image, i=1 and i=5 the second, and so on.
            switch (i%4) {
                case 0:
                    entity.imageUrl = "http://p1.ifengimg.com/cmpp/2017/02/22/00/bd8ef100-4d97-455c-904d-4a9ade094660_size71_w500_h331.jpg";
                    break;
                case 1:
                    entity.imageUrl = "http://p1.ifengimg.com/cmpp/2017/02/22/00/aae61d89-f636-4b5e-b299-6ea871703ab5_size66_w500_h325.jpg";
                    break;
                case 2:
                    entity.imageUrl = "http://p0.ifengimg.com/a/2017_08/b951cf5994beb66_size33_w700_h429.jpg";
                    break;
                case 3:
                    entity.imageUrl = "http://pic.miercn.com/uploads/allimg/160323/161420O38-18.jpg";
                    break;
            }
            datalist.add(entity);
        }

        // Both adapters are made here even though initOperate attaches only one of them.
        homeCateListAdapter = new HomeCateListAdapter(this,datalist);
        homeCateGridAdapter = new HomeCateGridAdapter(this,datalist);
    }

    @Override
    protected void initOperate() {
        title.setText(cateTitle);
        back.setVisibility(View.VISIBLE);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each branch sets both visibilities explicitly, so the layout's default visibility never
        // decides which view shows.
        switch (cateType) {
            case "2":
                home_cate_listview.setVisibility(View.GONE);
                home_cate_gridview.setVisibility(View.VISIBLE);
                home_cate_gridview.setAdapter(homeCateGridAdapter);
                break;
            default:
                home_cate_listview.setVisibility(View.VISIBLE);
                home_cate_gridview.setVisibility(View.GONE);
                home_cate_listview.setAdapter(homeCateListAdapter);
                break;
        }

    }
}
