/*
 * Lists the articles of one column. onRequest hides the floating button and sets the endpoint, the
 * response model class and the weiba_id parameter taken from the "cloum" argument. It then builds
 * the adapter over articleList and starts the request. Tapping a row opens
 * ContentDetailWebViewActivity with that article's post_id.
 */
package com.velretec.gonghui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velretec.gonghui.activity.ContentDetailWebViewActivity;
import com.velretec.gonghui.adapter.ColumnArticleListAdapter;
import com.velretec.gonghui.entity.ColumArticleEntity;
import com.velretec.gonghui.fragment.base.BzBaseListDataListFragment;
import com.velretec.gonghui.model.ColumArticleListModel;

import java.util.ArrayList;
import java.util.List;

/*
 * 栏目文章列表 fragment
 */
public class ColumArticleListFragment extends BzBaseListDataListFragment<ColumArticleListModel> {

    /**
     * The adapter holds this same list, and onItemClick indexes into it, so both see the same
     * rows.
     */
    List<ColumArticleEntity> articleList = new ArrayList<>();

    @Override
    public void onRequest() {
        showOrHideFab(View.INVISIBLE);
        postUrl = "http://api.unionportal.example:8080/public/index.php/appapi/Article/getArtByColumn";
        cls = ColumArticleListModel.class;
        // Needs arguments that carry "cloum"; with no arguments bundle, getArguments() returns
        // null and this throws.
        params.put("weiba_id", getArguments().getString("cloum"));
        baseMyAdapter = new ColumnArticleListAdapter(mContext, articleList);
        requestUrl();
    }

    @Override
    public void onFabClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any exception is caught and only printed. For example, tapping the header at position 0
        // gives index -1, which get() rejects.
        try {
            // 第0行是刷新头部
            ColumArticleEntity articleEntity = articleList.get(position - 1);
            Intent intent = new Intent(mContext, ContentDetailWebViewActivity.class);
            intent.putExtra("post_id", articleEntity.getPost_id());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
