/*
 * Shows each ToolData as a row, with its uname as text and its logo loaded through PicassoUtils
 * into an image view. The base adapter's hooks divide the work: createContentView inflates the
 * row, and createViewHolder caches the image and text views. buildData fills them from the item at
 * the position.
 */
package com.velretec.gonghui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.entity.ToolData;
import com.velretec.gonghui.utils.PicassoUtils;

import java.util.List;

public class ToolAdapter extends BaseMyAdapter {

    public ToolAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override protected View createContentView(int position) {
        return inflater.inflate(R.layout.adapter_tool, null);
    }

    @Override protected BaseViewHolder createViewHolder(View convertView) {
        ToolViewHolder viewHolder = new ToolViewHolder();
        viewHolder.imag = (ImageView) convertView.findViewById(R.id.tool_avatar);
        viewHolder.name = (TextView) convertView.findViewById(R.id.tool_name);
        return viewHolder;
    }

    @Override protected void buildData(int position, View convertView, BaseViewHolder viewHolder) {
        // Every item in dataList must be a ToolData for this cast to succeed.
        ToolData data = (ToolData) dataList.get(position);
        ToolViewHolder toolViewHolder = (ToolViewHolder) viewHolder;
        toolViewHolder.name.setText(data.getUname());
        // The logo is requested on every bind, using the base adapter's context, so a reused row
        // asks for the logo of its current item.
        PicassoUtils.getInstance().loadCenterInsideDefult(context,data.getLogo(),toolViewHolder.imag);

    }

    /**
     * Caches the image and name views found once per inflated row.
     */
    private class ToolViewHolder extends BaseViewHolder {
        private ImageView imag;
        private TextView name;
    }
}
