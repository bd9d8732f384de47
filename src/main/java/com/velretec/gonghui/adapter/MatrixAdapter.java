/*
 * Shows each MatrixData as a row with its name and a bundled icon picked by that name, with the
 * name's text size taken from TextSizeUtils. The base adapter's hooks are filled in here:
 * createContentView inflates the row layout, and createViewHolder caches the row's two child
 * views. buildData then fills those views for a position from dataList, which must hold MatrixData
 * items.
 */
package com.velretec.gonghui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.entity.MatrixData;
import com.velretec.gonghui.utils.PicassoUtils;
import com.velretec.gonghui.utils.TextSizeUtils;

import java.util.List;

public class MatrixAdapter extends BaseMyAdapter {

    /**
     * Looked up once in the constructor from the context, then read on every buildData call to
     * size the name text.
     */
    TextSizeUtils utils;

    public MatrixAdapter(Context context, List mdata) {
        super(context, mdata);
        utils = TextSizeUtils.getIntence(context);
    }

    @Override
    protected View createContentView(int position) {
        // With a null root, the layout's root view gets no layout parameters from a parent at
        // inflation time.
        return inflater.inflate(R.layout.adapter_matrix, null);

    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        MatrixViewHolder viewHolder = new MatrixViewHolder();
        viewHolder.avater = (ImageView) convertView.findViewById(R.id.matrix_avatar);
        viewHolder.name = (TextView) convertView.findViewById(R.id.matrix_name);
        return viewHolder;
    }

    @Override
    protected void buildData(int position, View convertView, BaseViewHolder viewHolder) {
        // The cast assumes every item in dataList is a MatrixData; any other type throws
        // ClassCastException here.
        MatrixData matrixData = (MatrixData) dataList.get(position);
        MatrixViewHolder matrixViewHolder = (MatrixViewHolder) viewHolder;
        String name = matrixData.getName();
        matrixViewHolder.name.setText(name);
        matrixViewHolder.name.setTextSize(utils.getContentSize());
        // The icon is chosen by exact string equality against ten fixed names, tested in order.
        // Calling equals on the literal means a null name matches nothing instead of throwing. A
        // name outside the list loads no image, so the avatar view is not touched for that row.
        if ("滨城区".equals(name)) {
            PicassoUtils.getInstance().loadImageDefult(context,R.mipmap.ic_matrix_bincheng,matrixViewHolder.avater);
        } else if ("北海新区".equals(name)) {
            PicassoUtils.getInstance().loadImageDefult(context,R.mipmap.ic_matrix_beihai,matrixViewHolder.avater);
        } else if ("高新区".equals(name)) {
            PicassoUtils.getInstance().loadImageDefult(context,R.mipmap.ic_matrix_gaoxin,matrixViewHolder.avater);
        } else if ("开发区".equals(name)) {
            PicassoUtils.getInstance().loadImageDefult(context,R.mipmap.ic_matrix_kaifa,matrixViewHolder.avater);
        } else if ("沾化区".equals(name)) {
            PicassoUtils.getInstance().loadImageDefult(context,R.mipmap.ic_matrix_zhanhua,matrixViewHolder.avater);
        } else if ("惠民县".equals(name)) {
            PicassoUtils.getInstance().loadImageDefult(context,R.mipmap.ic_matrix_huimin,matrixViewHolder.avater);
        } else if ("博兴县".equals(name)) {
            PicassoUtils.getInstance().loadImageDefult(context,R.mipmap.ic_matrix_boxing,matrixViewHolder.avater);
        } else if ("无棣县".equals(name)) {
            PicassoUtils.getInstance().loadImageDefult(context,R.mipmap.ic_matrix_wudi,matrixViewHolder.avater);
        } else if ("阳信县".equals(name)) {
            PicassoUtils.getInstance().loadImageDefult(context,R.mipmap.ic_matrix_yangxin,matrixViewHolder.avater);
        } else if ("邹平县".equals(name)) {
            PicassoUtils.getInstance().loadImageDefult(context,R.mipmap.ic_matrix_zouping,matrixViewHolder.avater);
        }
    }

    /**
     * Holds the two child views found once per inflated row, so buildData does not search for them
     * again.
     */
    private class MatrixViewHolder extends BaseViewHolder {
        private ImageView avater;
        private TextView name;
    }
}
