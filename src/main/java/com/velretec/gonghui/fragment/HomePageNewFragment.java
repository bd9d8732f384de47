/*
 * Builds the home screen. A header view holds an auto-advancing image carousel with page dots, a
 * grid of columns and two action cards, and it sits on top of an expandable list of column groups
 * with their articles. The header is inflated in initContentView and attached in initData. Each of
 * its three sections is filled by its own HTTP request, whose callback stores the parsed list and
 * then builds the views. A Handler message loop moves the carousel forward every scrollTimeOut
 * milliseconds until the view is destroyed. Only the list request switches to the error layout,
 * and its retry text re-requests whichever sections are still empty.
 */
package com.velretec.gonghui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.fragment.base.BzBaseFragment;
import com.velretec.gonghui.activity.ColumArticleListActivity;
import com.velretec.gonghui.activity.ContentDetailWebViewActivity;
import com.velretec.gonghui.activity.HomeSearchActivity;
import com.velretec.gonghui.activity.JoinTradeUnionNoticeActivity;
import com.velretec.gonghui.activity.ModelWorkerArchevesActivity;
import com.velretec.gonghui.activity.OuterWebInfoActivity;
import com.velretec.gonghui.adapter.ExpandableListAdapter;
import com.velretec.gonghui.adapter.GridViewAdapter;
import com.velretec.gonghui.adapter.ScrollPagerAdapter;
import com.velretec.gonghui.entity.ArticleInfoEntity;
import com.velretec.gonghui.entity.CarouselPicEntity;
import com.velretec.gonghui.entity.ColoumListInfoEntity;
import com.velretec.gonghui.entity.ColumnEntity;
import com.velretec.gonghui.model.CarouselListModel;
import com.velretec.gonghui.model.ColumnGroupListModel;
import com.velretec.gonghui.model.ColumnModel;
import com.velretec.gonghui.utils.JSONHelper;
import com.velretec.gonghui.utils.PicassoUtils;
import com.velretec.gonghui.utils.TextSizeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as the click listener for the two header cards, their buttons and the retry text. The
 * search icon uses the separate onClickListener field instead.
 */
public class HomePageNewFragment extends BzBaseFragment implements View.OnClickListener {
    /**
     * 开始加入工会须知
     */
    public static final int START_TO_JOIN_TRADE_UNION_NOTICE = 1024;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Supplies the title text size. It is assigned in initData and read in initOperation, so it
     * stays null until initData has run.
     */
    TextSizeUtils utils;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.expandable_listview)
    ExpandableListView expandable_listview;
    @BindView(R.id.net_error_layout)
    LinearLayout netErrorLayout;
    @BindView(R.id.again_request)
    TextView againRequest;

    // 轮播的个数
    int scrollCount = 5;
    // 轮播 -- 当前位置
    int scrollPosition = 0;
    // 轮播控制
    final int scroller = 1;
    // 轮播 -- ViewPager
    ViewPager scroll;
    // 轮播 -- ViewPager Adapter
    ScrollPagerAdapter scrollPagerAdapter;
    // 轮播 -- ViewPager 轮播前进时间
    long scrollTimeOut = 3 * 1000;
    // 轮播 -- 轮播点的LinearLayout
    LinearLayout scroll_dot;
    // Gridview
    GridView grid_view;
    /**
     * Header view for the expandable list. initTopView inflates it during initContentView, and it
     * must exist before initData passes it to addHeaderView.
     */
    View top;
    /**
     * Inflater taken from the host activity. It is used for the header and for each carousel page
     * view.
     */
    LayoutInflater layoutInflater;
    //参加队伍
    LinearLayout take_part_in_part;
    //我要维权
    LinearLayout i_want_rights;
    /**
     * The buttons inside the two cards are wired to the same targets as the cards themselves; see
     * onClick.
     */
    Button take_part_in_part_button;
    Button i_want_rights_button;

    /**
     * 轮播列表 - 获取后台传过来的数据
     */
    List<CarouselPicEntity> listScrollModels = new ArrayList<>();
    /**
     * 轮播列表 - 根据获取的后台数据生成View
     */
    List<View> listScrollViews = new ArrayList<View>();
    /**
     * 根据获取的后台数据生成View展示轮播点
     */
    List<ImageView> listScrollDots = new ArrayList<ImageView>();
    /**
     * GridView
     */
    List<ColumnEntity> listGridView = new ArrayList<>();
    /**
     * ExpandableListview
     */
    List<ColoumListInfoEntity> listExpandable = new ArrayList<>();

    @Override
    protected View initContentView() {
        // The inflater has to be set before initTopView, which uses it to build the header.
        layoutInflater = getActivity().getLayoutInflater();
        initTopView();
        // The header is built before the main layout. This layout becomes the fragment's content,
        // and the header is attached to its list later, in initData.
        return inflater.inflate(R.layout.fragment_home_page, null);
    }

    @Override
    protected void initData() {
        utils = TextSizeUtils.getIntence(mContext);
        againRequest.setOnClickListener(this);
        // The header is added before any adapter is set, because initExpandableView sets the
        // adapter only after the list response arrives.
        expandable_listview.addHeaderView(top);
        // The three requests run independently and may finish in any order. Each callback fills
        // its own list and builds only its own part of the screen.
        initScrollData();
        initGridData();
        initExpandableData();
    }

    @Override
    protected void initOperation() {
        title.setText(R.string.shouye);
        title.setTextSize(utils.getTitleSize());
        menu.setVisibility(View.VISIBLE);
        menu.setImageResource(R.mipmap.ic_search);
        // The search icon uses the dedicated listener, not this fragment's onClick.
        menu.setOnClickListener(onClickListener);
    }

    private void initTopView(){
        top  = layoutInflater.inflate(R.layout.m_home_top, null);
        scroll = (ViewPager) top.findViewById(R.id.scroll);
        scroll_dot = (LinearLayout) top.findViewById(R.id.scroll_dot);
        grid_view = (GridView) top.findViewById(R.id.grid_view);
        take_part_in_part = (LinearLayout) top.findViewById(R.id.take_part_in_part);
        i_want_rights = (LinearLayout) top.findViewById(R.id.i_want_rights);
        take_part_in_part_button = (Button) top.findViewById(R.id.take_part_in_part_button);
        i_want_rights_button = (Button) top.findViewById(R.id.i_want_rights_button);

        take_part_in_part.setOnClickListener(this);
        i_want_rights.setOnClickListener(this);
        take_part_in_part_button.setOnClickListener(this);
        i_want_rights_button.setOnClickListener(this);
    }

    private void setNetError(){
        // Hiding the list also hides the carousel and the grid, because they live in the list's
        // header view.
        netErrorLayout.setVisibility(View.VISIBLE);
        expandable_listview.setVisibility(View.GONE);
    }

    private void setNetSuccess(){
        netErrorLayout.setVisibility(View.GONE);
        expandable_listview.setVisibility(View.VISIBLE);
    }

    private void requestAgain(){
        try{
            // Only sections whose list is still empty are requested again, so a section that
            // already loaded is left alone on retry.
            if(listScrollModels != null && listScrollModels.size() <= 0){
                initScrollData();
            }

            if(listGridView != null && listGridView.size() <= 0){
                initGridData();
            }

            if(listExpandable != null && listExpandable.size() <= 0){
                initExpandableData();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**获取轮播图数据*/
    private void initScrollData(){
        try {
            // Asks for the first page of up to 5 carousel entries, which matches scrollCount. A
            // failure only shows a message and leaves the error layout unchanged.
            OkHttpUtils.post().url("http://api.unionportal.example:8080/public/index.php/api/Advertising/getPic")
                    .addParams("limit","5")
                    .addParams("page","1")
                    .addParams("uid", "35799").build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            alert(R.string.get_data_error);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                CarouselListModel carouselListModel = JSONHelper.fromJSONObject(response, CarouselListModel.class);
                                // Only a response with code 200 and a success flag is used. Any
                                // other response is dropped, so listScrollModels stays empty and a
                                // retry will request it again.
                                if(carouselListModel.getCode() == 200 && carouselListModel.isSuccess()){
                                    listScrollModels = carouselListModel.getData();
                                    // Dots and page views must be built before initPager, which
                                    // wraps listScrollViews in the adapter and highlights dot 0.
                                    initScrollViewDot();
                                    initPager();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**获取 GridView 数据*/
    private void initGridData(){
        try {
            // Requests the column entries for the grid. As with the carousel, a failure only shows
            // a message.
            OkHttpUtils.post().url("http://api.unionportal.example:8080/public/index.php/api/Columnpc/columnList")
                    .addParams
                            ("uid", "35799").build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            alert(R.string.get_data_error);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ColumnModel columnModel = JSONHelper.fromJSONObject(response, ColumnModel.class);
                                if(columnModel.getCode() == 200 && columnModel.isSuccess()){
                                    listGridView = columnModel.getData();
                                    initGridView();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**获取 ExpandableListView 数据*/
    private void initExpandableData(){
        try {
            // This is the only request that switches between the list and the error layout. It
            // uses GET with a limit of 8.
            OkHttpUtils.get().url("http://api.unionportal.example:8080/public/index.php/appapi/Article/getArtByWeiba")
                    .addParams("limit","8")
                    .addParams("uid", "35799").build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            alert(R.string.get_data_error);
                            setNetError();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ColumnGroupListModel columnGroupListModel = JSONHelper.fromJSONObject(response, ColumnGroupListModel.class);
                                if(columnGroupListModel.getCode() == 200 && columnGroupListModel.isSuccess()){
                                    // Success shows the list again, which also brings the header
                                    // back after an earlier failure.
                                    setNetSuccess();
                                    listExpandable = columnGroupListModel.getData().getList();
                                    initExpandableView();
                                } else {
                                    setNetError();
                                }

                            } catch (Exception e) {
                                // A parse failure, or a response with no data object, ends up here
                                // and is handled like a network error.
                                setNetError();
                                e.printStackTrace();
                            }
                        }
                    });
        }catch (Exception e){
            setNetError();
            e.printStackTrace();
        }
    }

    /**初始化轮播图点, 根据个数设置点的数量*/
    private void initScrollViewDot(){
        // 初始化点的布局设置
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20,20);
        // Each dot is 20 by 20 pixels with 5 pixels of margin on each side.
        layoutParams.setMargins(5, 0, 5, 0);
        // Builds at most scrollCount pages. With only 3 entries, get(3) and get(4) throw and the
        // catch skips those rounds, leaving 3 pages and 3 dots.
        for (int i=0;i<scrollCount; i++){
            try {
                CarouselPicEntity carouselPicEntity = listScrollModels.get(i);
                View itemView = layoutInflater.inflate(R.layout.m_home_scroll_view_item, null);
                ImageView scrollImage = (ImageView) itemView.findViewById(R.id.scroll_image);
                TextView scrollTitle = (TextView) itemView.findViewById(R.id.scroll_title);
                PicassoUtils.getInstance().loadCenterCropDefult(getActivity(), carouselPicEntity.getImage_url(), scrollImage);
                // Page view i and dot i are added in the same round, so a page index equals its
                // dot index in onPageSelected.
                listScrollViews.add(itemView);

                ImageView dotImage = new ImageView(getActivity());
                dotImage.setLayoutParams(layoutParams);
                dotImage.setImageResource(R.drawable.m_scroll_dot);
                scroll_dot.addView(dotImage);
                listScrollDots.add(dotImage);

                // Tapping a page opens OuterWebInfoActivity, passing that page's entity under the
                // key data.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), OuterWebInfoActivity.class);
                        intent.putExtra("data", carouselPicEntity);
                        startActivity(intent);
                    }
                });

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**初始化轮播图 ViewPager*/
    private void initPager(){
        scrollPagerAdapter = new ScrollPagerAdapter(listScrollViews);
        scroll.setAdapter(scrollPagerAdapter);
        scroll.setOnPageChangeListener(new ScrollViewPagerChangeListener());
        // Highlights the first dot through its pressed state. With no pages, get(0) throws and the
        // exception is caught in onResponse, so the autoplay below never starts.
        listScrollDots.get(0).setPressed(true);
        // Posts the first scroller message. Each message the handler processes posts the next one,
        // which forms the autoplay loop.
        mHandler.sendEmptyMessageDelayed(scroller, scrollTimeOut); // 设置轮播时间
    }

    /**初始化 GridView*/
    private void initGridView(){
        // The adapter and the click handler share listGridView, so a clicked position maps to the
        // entry the grid shows.
        GridViewAdapter gridViewAdapter = new GridViewAdapter(getActivity(), listGridView);
        grid_view.setAdapter(gridViewAdapter);
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try{
                    ColumnEntity columnEntity = listGridView.get(position);
                    Intent intent = new Intent(getContext(), ColumArticleListActivity.class);
                    // Passes the column id and name under the keys cloum and title_value, the same
                    // keys used for group clicks in the list.
                    intent.putExtra("cloum", columnEntity.getWeiba_id());
                    intent.putExtra("title_value", columnEntity.getWeiba_name());
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**初始化 ExpandableListview */
    private void initExpandableView(){
        ExpandableListAdapter expandableListAdapter = new ExpandableListAdapter(getActivity(), listExpandable);
        expandable_listview.setAdapter(expandableListAdapter);
        expandable_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                try{
                    ColoumListInfoEntity coloumListInfoEntity = listExpandable.get(groupPosition);
                    Intent intent = new Intent(getContext(), ColumArticleListActivity.class);
                    intent.putExtra("cloum", coloumListInfoEntity.getWeiba_id());
                    intent.putExtra("title_value", coloumListInfoEntity.getWeiba_name());
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Returning true consumes the group click, so tapping a group header opens its
                // column instead of collapsing the group.
                return true;
            }
        });
        // All groups start expanded, and they stay expanded because group clicks are consumed.
        for (int i=0; i< expandableListAdapter.getGroupCount(); i++){
            expandable_listview.expandGroup(i);
        }
        expandable_listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int
                    childPosition, long id) {
                try{
                    ColoumListInfoEntity coloumListInfoEntity = listExpandable.get(groupPosition);
                    // childPosition indexes the group's article list, and that article's post id
                    // is passed to the detail screen.
                    ArticleInfoEntity articleInfoEntity = coloumListInfoEntity.getArt_list().get(childPosition);
                    Intent intent = new Intent(getContext(), ContentDetailWebViewActivity.class);
                    intent.putExtra("post_id", articleInfoEntity.getPost_id());
                    startActivity(intent);

                }catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    /**轮播 ViewPager 改变监听器*/
    class ScrollViewPagerChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Clears the pressed state on the dots and then presses the dot for the selected page,
            // so only that dot is highlighted.
            for (int i=0;i<listScrollModels.size();i++){
                listScrollDots.get(i).setPressed(false);
            }
            listScrollDots.get(position).setPressed(true);

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the search icon is handled here.
            switch (v.getId()){
                case R.id.menu:
                    Intent intent = new Intent(getActivity(), HomeSearchActivity.class);
                    getActivity().startActivity(intent);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.take_part_in_part:
            // A card and its button lead to the same screen, so both ids share one case.
            case R.id.take_part_in_part_button:
                Intent joinIntent = new Intent(mContext, JoinTradeUnionNoticeActivity.class);
                // Started with the START_TO_JOIN_TRADE_UNION_NOTICE request code, so a result can
                // be matched to this launch.
                startActivityForResult(joinIntent, START_TO_JOIN_TRADE_UNION_NOTICE);
                break;
            case R.id.i_want_rights:
            case R.id.i_want_rights_button:
                Intent archivesIntent = new Intent(mContext, ModelWorkerArchevesActivity.class);
                startActivity(archivesIntent);
                break;
            case R.id.again_request:
                // The retry text re-requests only the sections that are still empty.
                requestAgain();
                break;
        }
    }

    /**
     * Drives the carousel. Each scroller message moves one page forward and schedules the next one
     * after scrollTimeOut.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what){
                case scroller:
                    int index = scroll.getCurrentItem();
                    index++;
                    // Wraps around after the last page. With 5 pages and current item 4, index
                    // becomes 5, which is past 4, so it resets to 0.
                    if(index > listScrollViews.size() - 1) {
                        index = 0;
                    }
                    scroll.setCurrentItem(index);
                    // Re-posting here keeps the loop running. Removing the scroller messages in
                    // onDestroyView is what stops it.
                    mHandler.sendEmptyMessageDelayed(scroller, scrollTimeOut);
                    break;
            }
            // Still calls the default dispatch, so any callback or handleMessage for the message
            // also runs.
            super.dispatchMessage(msg);
        }
    };

    @Override
    public void onDestroyView() {
        // 视图销毁时停止轮播，重建视图时 initData 会重新开始
        mHandler.removeMessages(scroller);
        super.onDestroyView();
    }

}
