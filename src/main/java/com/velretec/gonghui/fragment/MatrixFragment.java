/*
 * Shows a grid of matrix entries read from a local asset rather than the network. initData loads
 * the matrixData text and parses it into a MatrixModel. initOperation then hands the model's data
 * list to MatrixAdapter. Tapping a cell opens CountyArticleListActivity with that entry's uid and
 * name. If parsing fails, the model stays null, the grid gets no adapter and stays empty.
 */
package com.velretec.gonghui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.fragment.base.BzBaseFragment;
import com.velretec.gonghui.activity.CountyArticleListActivity;
import com.velretec.gonghui.adapter.MatrixAdapter;
import com.velretec.gonghui.entity.MatrixData;
import com.velretec.gonghui.model.MatrixModel;
import com.velretec.gonghui.utils.AssetsUtils;
import com.velretec.gonghui.utils.JSONHelper;
import com.velretec.gonghui.utils.TextSizeUtils;

public class MatrixFragment extends BzBaseFragment implements View.OnClickListener{
    private TextSizeUtils textSizeUtils;
    private MatrixModel matrixModel;
    private MatrixAdapter matrixAdapter;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.matrix_grid)
    GridView matrixGrid;


    @Override
    protected View initContentView() {
        return inflater.inflate(R.layout.fragment_matrix, null);
    }

    @Override
    protected void initData() {
        textSizeUtils = TextSizeUtils.getIntence(mContext);
        title.setText(getActivity().getString(R.string.juzhen));
        title.setTextSize(textSizeUtils.getTitleSize());
        String data = AssetsUtils.getAssetsStr(getActivity(), "matrixData");
        try {
            // A parse failure is only logged, which leaves matrixModel null.
            matrixModel = JSONHelper.fromJSONObject(data, MatrixModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initOperation() {
        // The listener is set even without a model, but with no adapter the grid has no items to
        // tap.
        matrixGrid.setOnItemClickListener(onItemClickLisen);
        if(matrixModel != null){
            matrixAdapter = new MatrixAdapter(getContext(), matrixModel.getData());
            matrixGrid.setAdapter(matrixAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back id is matched, and it takes no action.
        switch (v.getId()){
            case R.id.back:break;
        }
    }

    /**
     * 项目点击事件
     */
    private AdapterView.OnItemClickListener onItemClickLisen = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try{
                // position indexes the same list given to MatrixAdapter, so it matches the tapped
                // cell.
                MatrixData matrixData = matrixModel.getData().get(position);
                Intent intent = new Intent(mContext, CountyArticleListActivity.class);
                intent.putExtra("uid", matrixData.getUid());
                intent.putExtra("name", matrixData.getName());
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

}
