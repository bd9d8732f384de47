/*
 * Shows a grid of tool entries read from the bundled "toolData" asset. initData sets the title and
 * calls builData, which parses the asset text as JSON into a ToolModel and appends its items to
 * datas. initOperation sets the grid's click listener and gives ToolAdapter that same datas list,
 * so the grid shows whatever items builData put there. A tap opens ServiceDetilActivity with the
 * tapped item's uname and url.
 */
package com.velretec.gonghui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.fragment.base.BzBaseFragment;
import com.velretec.gonghui.activity.ServiceDetilActivity;
import com.velretec.gonghui.adapter.ToolAdapter;
import com.velretec.gonghui.entity.ToolData;
import com.velretec.gonghui.model.ToolModel;
import com.velretec.gonghui.utils.AssetsUtils;
import com.velretec.gonghui.utils.JSONHelper;

import java.util.ArrayList;
import java.util.List;

public class ToolFragment extends BzBaseFragment {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.tool_grid)
    GridView toolGrid;

    private ToolAdapter adapter;
    /**
     * Owned here but handed to ToolAdapter as its data, so both sides read the same items.
     */
    private List<ToolData> datas = new ArrayList<>();

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reads the item from the adapter's dataList by raw position; this grid has no header,
            // so no offset is applied.
            ToolData data = (ToolData) ((ToolAdapter) parent.getAdapter()).dataList.get(position);
            ServiceDetilActivity.start(getActivity(), data.getUname(), data.getUrl());
        }
    };

    @Override
    protected View initContentView() {
        return inflater.inflate(R.layout.fragment_tool, null);
    }

    @Override
    protected void initData() {
        title.setText(R.string.gongju);
        builData();
    }

    @Override
    protected void initOperation() {
        toolGrid.setOnItemClickListener(onItemClickListener);
        adapter = new ToolAdapter(getActivity(), datas);
        toolGrid.setAdapter(adapter);
    }

    private void builData() {
        String data = AssetsUtils.getAssetsStr(getActivity(), "toolData");
        ToolModel model = JSONHelper.fromJSONObject(data, ToolModel.class);
        // Items are appended, not replaced, so a second call to builData would add each tool to
        // the grid twice.
        datas.addAll(model.getData());
    }
}
