/*
 * Runs a GET article search through the list-fragment base class. onRequest reads the "key"
 * argument, then sets the endpoint, the response model class, the request type and the query
 * params. It also attaches an adapter over linkedList, disables pull-to-refresh and calls
 * requestUrl. onItemClick reads the tapped entry back from the same linkedList and opens its
 * post_id in ContentDetailWebViewActivity.
 */
package com.velretec.gonghui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.velretec.gonghui.activity.ContentDetailWebViewActivity;
import com.velretec.gonghui.adapter.SearchArticleListAdapter;
import com.velretec.gonghui.entity.SearchArticleEntity;
import com.velretec.gonghui.fragment.base.BzBaseDataIsListFragment;
import com.velretec.gonghui.model.SearchArticleModel;

import java.util.LinkedList;

/*
 * 搜索文章 fragment
 */
public class SearchArticleFragment extends BzBaseDataIsListFragment<SearchArticleModel> {


    /**
     * Shared by the adapter and onItemClick, so its indexes must match the order of the displayed
     * rows.
     */
    LinkedList<SearchArticleEntity> linkedList = new LinkedList<SearchArticleEntity>();

    @Override
    public void onRequest() {

        String key = "";

        Bundle bundle = getArguments();

        // getArguments returns null when no Bundle was set; the resulting NullPointerException is
        // caught, and key stays "".
        try {
            key = bundle.getString("key");
        } catch (Exception e) {
            e.printStackTrace();
        }
        showOrHideFab(View.INVISIBLE);
        getUrl = "http://api.news.example:8080/public/index.php/appapi/Search/searchTH";


        cls = SearchArticleModel.class;
        requestType = BzBaseDataIsListFragment.RequestType.GET;

        // A null or empty key leaves out the key parameter entirely, so the request carries only
        // page, count and uid.
        if (key != null && !key.equals(""))
        params.put("key", key);
        // Always asks for the first page of 20 results.
        params.put("page", "1");
        params.put("count", "20");
        params.put("uid", "35799");
        baseMyAdapter = new SearchArticleListAdapter(mContext, linkedList);
        xListview.setPullRefreshEnable(false);
        requestUrl();
    }

    @Override
    public void onFabClick(View view) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        try {
            // Subtracts one because list position 0 is taken by a header row: a tap on position 1
            // reads index 0. A tap on the header itself calls get(-1), which throws, and the catch
            // below swallows it, so nothing opens.
            SearchArticleEntity articleEntity = linkedList.get(position - 1);

            Intent intent = new Intent(mContext, ContentDetailWebViewActivity.class);

            intent.putExtra("post_id", articleEntity.getPost_id());
            startActivityForResult(intent, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
