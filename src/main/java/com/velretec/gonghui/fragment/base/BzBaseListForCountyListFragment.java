/*
 * Provides an abstract pull-to-refresh list that loads a server list page by page into
 * baseMyAdapter. The adapter, URLs and cls are read here but never assigned, so they must be set
 * elsewhere before use, while subclasses supply onRequest and onFabClick. initData wires the
 * XListView, creates params and calls onRequest. requestUrl, guarded by isLoading, sends a POST or
 * GET with the current index and size, and the callback parses the reply into a BaseListModel. It
 * replaces the rows on page 1, appends later pages and advances index per non-empty page, while
 * onRefresh resets index and empties the list.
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
import com.velretec.gonghui.adapter.base.BaseMysAdapter;
import com.velretec.gonghui.entity.AppContentEntity;
import com.velretec.gonghui.model.base.BaseListModel;
import com.velretec.gonghui.utils.JSONHelper;
import com.velretec.gonghui.utils.TextSizeUtils;
import com.velretec.gonghui.widget.XListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public abstract class BzBaseListForCountyListFragment<T extends BaseListModel> extends BzBaseFragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    public BaseMysAdapter baseMyAdapter;
    @BindView(R.id.null_text_message)
    TextView nullTextMessage;
    @BindView(R.id.null_pager)
    FrameLayout nullPager;
    @BindView(R.id.x_listview)
    public XListView xListview;
    @BindView(R.id.fab)
    public FloatingActionButton fab;
    /**
     * Next page number to request, starting at 1; it rises by one after each non-empty page, goes
     * back to 1 on refresh and in onDestroyView, and callbacks compare it with the page they
     * captured.
     */
    public int index = 1;
    /**
     * Page size sent as limit or count; a reply with fewer items than this is taken as the last
     * page, so 13 items out of 20 ends loading.
     */
    public int size = 20;
    public String postUrl;
    public String getUrl;
    /**
     * Extra request parameters, sent before the paging ones; created in initData just before
     * onRequest, so it is null until then.
     */
    public HashMap<String, String> params;
    public RequestType requestType = RequestType.POST;
    /**
     * Set while a request is in flight so requestUrl ignores further calls; the error path, the
     * accepted-response path and onRefresh clear it.
     */
    private boolean isLoading = false;

    @Override
    public View initContentView() {
        return inflater.inflate(R.layout.listview_refresh_wallet_content, null, false);
    }

    @OnClick({R.id.again_request})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.again_request:
                netErrorLayout.setVisibility(View.GONE);
                requestUrl();
                break;
        }
    }

    private View.OnClickListener lisen = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BzBaseListForCountyListFragment.this.onFabClick(v);
        }
    };

    public abstract void onFabClick(View view);

    public enum RequestType {
        POST, GET
    }


    @BindView(R.id.again_request)
    TextView againRequest;
    @BindView(R.id.net_error_layout)
    LinearLayout netErrorLayout;
    @BindView(R.id.null_collection_text)
    TextView nullCollectionText;
    public TextSizeUtils utils;

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void showOrHideFab(int visible) {
        fab.setVisibility(visible);
    }

    @Override
    public void initData() {
        utils = TextSizeUtils.getIntence(mContext);
        nullCollectionText.setTextSize(utils.getTitleSize());
        xListview.setXListViewListener(this);
        xListview.setPullLoadEnable(true);
        xListview.setPullRefreshEnable(true);
        xListview.setOnItemClickListener(this);

        fab.setOnClickListener(lisen);

        params = new HashMap<>();
        onRequest();
    }

    @Override
    public void initOperation() {
        // Whichever of this listener and the one routing to onClick is set on againRequest last is
        // the one that runs; this one retries without hiding netErrorLayout first.
        againRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestUrl();
            }
        });
        xListview.setAdapter(baseMyAdapter);
    }

    public void requestUrl() {
        // The footer state changes before the guard, so it is set even when a request is already
        // pending and the call returns early.
        xListview.mFooterView.setState(2);
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Only exceptions thrown while building and sending the request are caught here, such as
        // from a null params map; isLoading is reset so a later call is not blocked.
        try {
            request();
        } catch (Exception e) {
            isLoading = false;
            e.printStackTrace();
            alert(R.string.server_exception);
        }
    }

    public void request() throws Exception {
        // Any requestType other than POST, including null, takes the GET path.
        if (RequestType.POST.equals(requestType)) {
            postUrl();
        } else {
            getUrl();
        }

    }

    /**
     * Keeps only entries whose content type is "0" and returns the same list instance; for types
     * 0,1,1,0 both 1s are removed, leaving two entries. An entry whose type check throws, for
     * example on a null type, is caught and left in the list.
     */
    private List<AppContentEntity> removeArticle(List<AppContentEntity> articleList) {

        for (int i = 0; i < articleList.size(); i++) {
            try {
                AppContentEntity appContentEntity = articleList.get(i);
                if (!appContentEntity.getContent_type().equals("0")) {
                    articleList.remove(i);
                    // the next entry has shifted into slot i
                    i--;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return articleList;
    }

    /**
     * Model class the response JSON is parsed into; it must be set before a reply arrives.
     */
    public Class<T> cls;

    private void postUrl() throws Exception {
        // The page number is captured at send time so the reply can be checked against index.
        final int page = index;
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(postUrl);
        for (String key : params.keySet()) {
            builder.addParams(key, params.get(key));
        }
        // Paging goes out as page and limit here, while the GET path sends page and count.
        builder.addParams("page", String.valueOf(index));
        builder.addParams("limit", String.valueOf(size));
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                // Errors reset isLoading and stop the list indicators without a page check, and
                // leave index unchanged so a retry asks for the same page.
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
                // A null parse result is shown as a network error, while a reply whose success
                // flag is false shows its message.
                BaseListModel baseModel = JSONHelper.fromJSONObject(response, cls);
                if (baseModel != null) {
                    if (baseModel.isSuccess()) {
                        if (baseModel.getData() != null && baseModel.getData().size() > 0) {
                            // Page 1 replaces the adapter contents; later pages append.
                            if (index == 1) {
                                baseMyAdapter.dataList.clear();
                            }
                            // Only this POST path filters through removeArticle, on a copy of the
                            // data, so the short-page test below still counts unfiltered items: 20
                            // received with 5 removed adds 15 rows but still counts as a full
                            // page.
                            baseMyAdapter.addList(removeArticle(new ArrayList<AppContentEntity>(baseModel.getData())));
                            baseMyAdapter.notifyDataSetChanged();
                            index++;
                            Log.i("index:  " + index, " ++++addOhterInfo++++++");

                            if (baseModel.getData().size() < size) {
                                nullPager.setVisibility(View.GONE);
                                xListview.mFooterView.mHintView.setText(R.string.no_data);
                                xListview.mFooterView.setClickable(false);
                                xListview.mFooterView.mProgressBar.setVisibility(View.GONE);
                                // Unlike the GET path, a short page here also turns off
                                // pull-to-load until onRefresh turns it back on.
                                xListview.setPullLoadEnable(false);
                            } else {
                                nullPager.setVisibility(View.GONE);
                                xListview.mFooterView.setState(0);
                            }
                        } else {
                            // An empty first page shows the empty pager; an empty later page only
                            // marks the footer as having no more data, and index does not change.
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
                        alert(baseModel.getMsg());
                    }
                } else {
                    netErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getUrl() throws Exception {
        final int page = index;
        GetBuilder builder = OkHttpUtils
                .get()
                .url(getUrl);
        for (String key : params.keySet()) {
            builder.addParams(key, params.get(key));
        }
        builder.addParams("page", String.valueOf(index));
        builder.addParams("count", String.valueOf(size));
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                isLoading = false;
                netErrorLayout.setVisibility(View.VISIBLE);
                onLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                if (page != index) return; // 下拉刷新已把页码重置，丢弃刷新前发出的旧页
                // The whole GET reply handler runs inside this try, so a failure while parsing or
                // updating the list is only printed.
                try {
                    netErrorLayout.setVisibility(View.GONE);
                    isLoading = false;
                    onLoad();
                    BaseListModel baseModel = JSONHelper.fromJSONObject(response, cls);
                    if (baseModel != null) {
                        if (baseModel.isSuccess()) {
                            if (baseModel.getData() != null && baseModel.getData().size() > 0) {
                                if (index == 1) {
                                    baseMyAdapter.dataList.clear();
                                }
                                // The GET path adds the data as received, without removeArticle.
                                baseMyAdapter.addList(baseModel.getData());
                                baseMyAdapter.notifyDataSetChanged();
                                index++;
                                Log.i("index:  " + index, " ++++addOhterInfo++++++");
                                if (baseModel.getData().size() < size) {
                                    nullPager.setVisibility(View.GONE);
                                    xListview.mFooterView.mHintView.setText(R.string.no_data);
                                    xListview.mFooterView.setClickable(false);
                                    xListview.mFooterView.mProgressBar.setVisibility(View.GONE);
                                } else {
                                    nullPager.setVisibility(View.GONE);
                                    xListview.mFooterView.setState(0);
                                }
                            } else {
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
                            alert(baseModel.getMsg());
                        }
                    } else {
                        netErrorLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public abstract void onRequest();

    @Override
    public void onRefresh() {
        xListview.setRefreshTime();
        // The footer is removed, index goes back to 1 and the list is emptied before the new first
        // page is requested.
        xListview.removeFooterView(xListview.mFooterView);
        index = 1;
        baseMyAdapter.dataList.clear();
        baseMyAdapter.notifyDataSetChanged();
        // 刷新后重新允许加载更多，并放行刷新请求（旧的加载更多结果到达时丢弃）
        xListview.setPullLoadEnable(true);
        isLoading = false;
        requestUrl();
    }

    @Override
    public void onLoadMore() {
        Log.i("PageLoader", " Pages************************" + index);
        requestUrl();
    }

    @Override
    public void onLoad() {
        xListview.stopRefresh();
        xListview.stopLoadMore();
        xListview.setRefreshTime();
    }


    public interface RequestFinishListener {
        void requestFinish(List listCount);
    }

    public XListView getxListview() {
        return xListview;
    }

    @Override
    public CharSequence getTitle() {
        return null;
    }


    @Override
    public Fragment getInstance() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting index makes a recreated view start again from page 1; the adapter data is left
        // as it is.
        index = 1;
    }
}
