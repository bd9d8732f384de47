/*
 * Runs a paged, pull-to-refresh list backed by an HTTP endpoint. initData sets up the list
 * listeners and an empty params map, then calls the abstract onRequest; initOperation attaches
 * baseMyAdapter. Every load goes through requestUrl, which lets one request run at a time through
 * isLoading. It then picks postUrl or getUrl by requestType, and each sends params plus the page
 * number from index and a page size. A non-empty page is appended and advances index, a short page
 * marks the end in the footer, and an empty first page shows the null pager. onRefresh resets
 * index and lifts the guard, and each response compares the page it was sent for with index to
 * drop stale pages.
 */
package com.velretec.gonghui.fragment.base;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velretec.gonghui.R;
import com.velretec.gonghui.adapter.BaseMyAdapter;
import com.velretec.gonghui.model.base.BaseListModel;
import com.velretec.gonghui.model.base.BaseModel;
import com.velretec.gonghui.utils.JSONHelper;
import com.velretec.gonghui.utils.TextSizeUtils;
import com.velretec.gonghui.widget.XListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 列表的基类
 */
public abstract class BzBaseListFragment<T extends BaseModel> extends BzBaseFragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    @BindView(R.id.x_listview)
    public XListView xListview;
    @BindView(R.id.null_pager)
    FrameLayout nullPager;
    @BindView(R.id.again_request)
    TextView againRequest;
    @BindView(R.id.net_error_layout)
    LinearLayout netErrorLayout;
    @BindView(R.id.null_collection_text)
    TextView nullCollectionText;
    @BindView(R.id.null_text_message)
    TextView nullTextMessage;
    @BindView(R.id.fab)
    public FloatingActionButton fab;
    /**
     * Next page to request, starting at 1. It rises by one only after a non-empty page arrives,
     * and onRefresh and onDestroyView reset it to 1; responses also use page 1 to tell a first
     * load from a later one.
     */
    public int index = 1;
    /**
     * Not created in this class, yet initOperation, onRefresh and both response handlers
     * dereference it, so it needs a value before they run.
     */
    public BaseMyAdapter baseMyAdapter;
    /**
     * Every key here is sent with each request alongside the paging fields.
     */
    public HashMap<String, String> params;
    /**
     * Only the one matching requestType is read.
     */
    public String postUrl, getUrl;
    /**
     * Sent as limit on POST and per_page on GET; a page with fewer items than this is taken as the
     * last one.
     */
    public int size = 20;
    /**
     * A null parse result sends POST to the BaseListModel fallback and GET straight to the error
     * layout.
     */
    public Class<T> cls;//解析返回数据所用的模型类
    public TextSizeUtils utils;//屏幕适配
    /**
     * Read by request; anything other than POST, null included, takes the GET path.
     */
    public RequestType requestType = RequestType.POST;

    @Override
    public View initContentView() {
        return inflater.inflate(R.layout.listview_refresh_wallet_content, null);
    }

    @Override
    public void initData() {
        utils = TextSizeUtils.getIntence(mContext);
        nullCollectionText.setTextSize(utils.getTitleSize());
        xListview.setXListViewListener(this);
        xListview.setPullLoadEnable(true);
        xListview.setPullRefreshEnable(true);
        xListview.setOnItemClickListener(this);
        // fab taps go through lisen to the abstract onFabClick.
        fab.setOnClickListener(lisen);
        // Created here, just before onRequest, so values a subclass puts into params inside
        // onRequest reach the first request.
        params = new HashMap<>();
        onRequest();
    }

    public abstract void onRequest();


    @Override
    public void initOperation() {
        // setOnClickListener replaces any earlier listener on this view, so retry taps go to
        // whichever of this one and the bound onClick was set last; this one calls requestUrl
        // without hiding netErrorLayout.
        againRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestUrl();
            }
        });
        // The list keeps the adapter object held at this moment; assigning baseMyAdapter again
        // later does not reach the list.
        xListview.setAdapter(baseMyAdapter);
    }

    @Override
    public Fragment getInstance() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return null;
    }

    private View.OnClickListener lisen = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onFabClick(v);
        }
    };

    /**
     * fab点击事件，在子类里面实现
     */
    public abstract void onFabClick(View view);

    /**
     * 设置fab隐藏或者显示
     */
    public void showOrHideFab(int visible) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        fab.setVisibility(visible);
    }


    public enum RequestType {
        POST, GET
    }


    /**
     * Set in requestUrl. It is cleared by each error callback, by each response that passes the
     * page check, by an exception from request, and by onRefresh.
     */
    private boolean isLoading = false;

    public void requestUrl() {
        // Runs on every call, even when the guard below skips the request.
        xListview.mFooterView.setState(2);
        // A call while a request is in flight changes only the footer state above.
        if (!isLoading) {
            isLoading = true;
            try {
                request();
            } catch (Exception e) {
                isLoading = false;
                e.printStackTrace();
                alert(R.string.server_exception);
            }
        }
    }

    public void request() throws Exception {
        if (RequestType.POST.equals(requestType)) {
            postUrl();
        } else {
            getUrl();
        }
    }


    @OnClick({R.id.again_request})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.again_request:
                // The error layout is hidden before retrying; if the retry fails, onError shows it
                // again.
                netErrorLayout.setVisibility(View.GONE);
                requestUrl();
                break;
        }
    }

    private void postUrl() throws Exception {
        // Records which page this request is for, because onRefresh may reset index before the
        // reply. Example: page 3 is in flight, the user refreshes, index becomes 1, and the page-3
        // reply returns early since 3 differs from 1.
        final int page = index;
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(postUrl);

        for (String key : params.keySet()) {
            postFormBuilder.addParams(key, params.get(key));
        }
        postFormBuilder.addParams("page", String.valueOf(index));
        postFormBuilder.addParams("limit", String.valueOf(size));
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Clears the guard so a retry or pull can send again, and stops both list
                // indicators.
                isLoading = false;
                netErrorLayout.setVisibility(View.VISIBLE);
                onLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                if (page != index) return; // 下拉刷新已把页码重置，丢弃刷新前发出的旧页
                try {
                    netErrorLayout.setVisibility(View.GONE);
                    isLoading = false;
                    onLoad();
                    // A null parse result skips to the BaseListModel check below.
                    BaseModel baseModel = JSONHelper.fromJSONObject(response, cls);
                    if (baseModel != null) {
                        if (baseModel.isSuccess()) {
                            // Null data, a null inner list and an empty list all count as no items
                            // and take the else branch.
                            if (baseModel.getData() != null && baseModel.getData().getData() != null && baseModel.getData().getData().size() > 0) {
                                // Clearing on page 1 means a first page replaces what is shown,
                                // which also covers a page-1 retry not preceded by onRefresh.
                                if (index == 1) {
                                    baseMyAdapter.dataList.clear();
                                }
                                baseMyAdapter.addList(baseModel.getData().getData());
                                baseMyAdapter.notifyDataSetChanged();
                                // index advances only here, after items were added, so a failed or
                                // empty load asks for the same page again.
                                index++;
                                Log.i("index:  " + index, " ++++addOhterInfo++++++");
                                // With size 20, a page of 7 items shows the no_data hint, makes
                                // the footer unclickable and hides its spinner, while a full page
                                // of 20 puts the footer back in state 0 for another load.
                                if (baseModel.getData().getData().size() < size) {
                                    nullPager.setVisibility(View.GONE);
                                    xListview.mFooterView.mHintView.setText(R.string.no_data);
                                    xListview.mFooterView.setClickable(false);
                                    xListview.mFooterView.mProgressBar.setVisibility(View.GONE);
                                } else {
                                    nullPager.setVisibility(View.GONE);
                                    xListview.mFooterView.setState(0);
                                }
                            } else {
                                // An empty page 1 means the list has nothing, so the null pager
                                // shows no_info_list; an empty later page only marks the end in
                                // the footer.
                                if (index == 1) {
                                    nullPager.setVisibility(View.VISIBLE);
                                    nullCollectionText.setText(R.string.no_info_list);
                                } else {
                                    nullPager.setVisibility(View.GONE);
                                    xListview.mFooterView.mHintView.setText(R.string.no_data);
                                    xListview.mFooterView.setClickable(false);
                                    xListview.mFooterView.mProgressBar.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A response flagged unsuccessful only shows its message; the list and
                            // footer keep their state.
                            alert(baseModel.getMsg());
                        }
                    }else{
                        // The body is retried as a BaseListModel. Code 414 with an empty data list
                        // is treated as the end of the list, and anything else shows the error
                        // layout.
                        BaseListModel baseListModel = JSONHelper.fromJSONObject(response, BaseListModel.class);
                        if(baseListModel!=null&&baseListModel.getData()!=null&&baseListModel.getData().size()<=0&&baseListModel.getCode()==414){
                            nullPager.setVisibility(View.GONE);
                            xListview.mFooterView.mHintView.setText(R.string.no_data);
                            xListview.mFooterView.setClickable(false);
                            xListview.mFooterView.mProgressBar.setVisibility(View.GONE);
                        }else {
                            netErrorLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // The guard and indicators were already reset before parsing, so an exception
                    // here only leaves the screen in whatever state it had reached.
                    e.printStackTrace();
                }
            }
        });
    }

    private void getUrl() throws Exception {
        final int page = index;
        GetBuilder getBuilder = OkHttpUtils.get().url(getUrl);

        for (String key : params.keySet()) {
            getBuilder.addParams(key, params.get(key));
        }
        getBuilder.addParams("page", String.valueOf(index));
        // GET names the page size per_page where POST uses limit.
        getBuilder.addParams("per_page", String.valueOf(size));
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                isLoading = false;
                netErrorLayout.setVisibility(View.VISIBLE);
                onLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                if (page != index) return; // 下拉刷新已把页码重置，丢弃刷新前发出的旧页
                netErrorLayout.setVisibility(View.GONE);
                isLoading = false;
                onLoad();
                // Unlike postUrl, nothing here catches exceptions, page 1 does not clear the
                // adapter, and a null parse goes straight to the error layout.
                BaseModel baseModel = JSONHelper.fromJSONObject(response, cls);
                if (baseModel != null) {
                    if (baseModel.isSuccess()) {
                        if (baseModel.getData() != null && baseModel.getData().getData() != null && baseModel.getData().getData().size() > 0) {
                            baseMyAdapter.addList(baseModel.getData().getData());
                            baseMyAdapter.notifyDataSetChanged();
                            index++;
                            Log.i("index:  " + index, " ++++addOhterInfo++++++");
                            if (baseModel.getData().getData().size() < size) {
                                nullPager.setVisibility(View.GONE);
                                xListview.mFooterView.mHintView.setText(R.string.no_data);
                                xListview.mFooterView.setClickable(false);
                                xListview.mFooterView.mProgressBar.setVisibility(View.GONE);
                            } else {
                                nullPager.setVisibility(View.GONE);
                                xListview.mFooterView.setState(0);
                            }
                        } else {
                            // An empty page 1 shows the null pager without setting its text.
                            if (index == 1) {
                                nullPager.setVisibility(View.VISIBLE);
                            } else {
                                nullPager.setVisibility(View.GONE);
                                xListview.mFooterView.mHintView.setText(R.string.no_data);
                                xListview.mFooterView.setClickable(false);
                                xListview.mFooterView.mProgressBar.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        alert(baseModel.getMsg());
                    }
                } else {
                    netErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        xListview.setRefreshTime();
        xListview.removeFooterView(xListview.mFooterView);//移除尾部的加载更多view
        // Reset before the new request so it asks for page 1 and replies for other pages fail the
        // page check.
        index = 1;
        baseMyAdapter.dataList.clear();
        baseMyAdapter.notifyDataSetChanged();
        // 放行刷新请求，旧的加载更多结果到达时丢弃
        isLoading = false;
        requestUrl();
    }

    @Override
    public void onLoadMore() {
        Log.i("HarryRobin", " Pages************************" + index);
        // index already points at the next page, because it was advanced after the last non-empty
        // load.
        requestUrl();
    }

    @Override
    public void onLoad() {
        // Both indicators are stopped because either a refresh or a load-more may have started the
        // request.
        xListview.stopRefresh();
        xListview.stopLoadMore();
        xListview.setRefreshTime();
    }

    public XListView getxListview() {
        return xListview;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paging restarts at page 1 for a new view; the adapter and its data are left as they are.
        index = 1;
    }

    /**
     * 列表请求完成后的回调
     */
    public interface RequestFinishListener {
       public void requestFinish(List list);
    }


}
