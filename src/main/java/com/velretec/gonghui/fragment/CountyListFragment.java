/*
 * Lists the articles of one county union. onRequest hides the floating button and sets the
 * endpoint, the response model class and the uid parameter taken from the "uid" argument. It then
 * builds the adapter over articleList and starts the request. Tapping a row opens
 * ContentDetailWebViewActivity with that article's post_id.
 */
package com.velretec.gonghui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velretec.gonghui.activity.ContentDetailWebViewActivity;
import com.velretec.gonghui.adapter.CountyArticleListAdapter;
import com.velretec.gonghui.entity.AppContentEntity;
import com.velretec.gonghui.fragment.base.BzBaseListForCountyListFragment;
import com.velretec.gonghui.model.CountyArticleListModel;

import java.util.ArrayList;
import java.util.List;

/*
 * 区县工会文章列表 fragment
 */
public class CountyListFragment extends BzBaseListForCountyListFragment<CountyArticleListModel> {

    /**
     * The adapter holds this same list, and onItemClick indexes into it, so both see the same
     * rows.
     */
    List<AppContentEntity> articleList = new ArrayList<>();

    @Override
    public void onRequest() {
        showOrHideFab(View.INVISIBLE);
        postUrl = "http://api.news.example:8080/public/index.php/appapi/UserManage/getUserContentList";
        cls = CountyArticleListModel.class;
        // Needs arguments that carry "uid"; with no arguments bundle, getArguments() returns null
        // and this throws.
        params.put("uid", getArguments().getString("uid"));
        baseMyAdapter = new CountyArticleListAdapter(mContext, articleList);
        requestUrl();
    }

    @Override
    public void onFabClick(View view) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any exception is caught and only printed. For example, tapping the header at position 0
        // gives index -1, which get() rejects.
        try {
            // 第0行是刷新头部
            AppContentEntity articleEntity = articleList.get(position - 1);
            Intent intent = new Intent(mContext, ContentDetailWebViewActivity.class);
            intent.putExtra("post_id", articleEntity.getPost_id());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
