/*
 * Shows MatrixDetilData entries as rows with a picture, name, time and comment, separated by
 * dividers except after the last row. createViewHolder looks up the row's views by id once and
 * stores them in a MatrixDetilViewHolder. buildData then fills that holder for a given position
 * from dataList, whose entries must be MatrixDetilData.
 */
package com.velretec.gonghui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.entity.MatrixDetilData;
import com.velretec.gonghui.utils.PicassoUtils;

import java.util.List;

public class MatrixDetilAdapter extends BaseMyAdapter {
    public MatrixDetilAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected View createContentView(int position) {
        return inflater.inflate(R.layout.adapter_matrix_detil, null);
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        MatrixDetilViewHolder viewHolder = new MatrixDetilViewHolder();
        viewHolder.image = (ImageView) convertView.findViewById(R.id.detil_imag);
        viewHolder.name = (TextView) convertView.findViewById(R.id.detil_name);
        viewHolder.time = (TextView) convertView.findViewById(R.id.detil_time);
        viewHolder.comment = (TextView) convertView.findViewById(R.id.detil_comment);
        viewHolder.divider = convertView.findViewById(R.id.detil_divider);
        return viewHolder;
    }

    @Override
    protected void buildData(int position, View convertView, BaseViewHolder viewHolder) {
        MatrixDetilData data = (MatrixDetilData) dataList.get(position);
        MatrixDetilViewHolder detilViewHolder = (MatrixDetilViewHolder) viewHolder;
        if (data != null) {
            // The picture is the same drawable resource for every row, and the data object
            // supplies only the texts.
            PicassoUtils.getInstance().loadCenterCropDefult(context,R.mipmap.ic_donghaichudong,detilViewHolder.image);
            detilViewHolder.name.setText(data.getName());
            detilViewHolder.time.setText(data.getTime());
            detilViewHolder.comment.setText(data.getComment());
            // With three items, position 2 is the last and its divider is hidden, while positions
            // 0 and 1 show theirs.
            if (position==dataList.size()-1){
                detilViewHolder.divider.setVisibility(View.GONE);
            } else {
                detilViewHolder.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    private class MatrixDetilViewHolder extends BaseViewHolder {

        private ImageView image;
        private TextView name;
        private TextView time;
        private TextView comment;
        private View divider;
    }
}
