/*
 * Shows a plain list of strings, one TextView per row. createViewHolder finds the single name view
 * once for each inflated row. buildData then writes the string at that position into it.
 */
package com.velretec.gonghui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velretec.gonghui.R;

import java.util.List;

public class SetAndAboutAdapter extends BaseMyAdapter {
    public SetAndAboutAdapter(Context context, List dataList) {
        super(context, dataList);
    }


    @Override
    protected View createContentView(int position) {
        return inflater.inflate(R.layout.adapter_set_and_about, null);
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        SetAndAboutViewHolder viewHolder = new SetAndAboutViewHolder();
        viewHolder.name = (TextView) convertView.findViewById(R.id.name);
        return viewHolder;
    }

    @Override
    protected void buildData(int position, View convertView, BaseViewHolder viewHolder) {
        SetAndAboutViewHolder setAndAboutViewHolder = (SetAndAboutViewHolder) viewHolder;
        // dataList must hold only Strings here; any other item type throws ClassCastException at
        // this cast.
        String name = (String) dataList.get(position);
        setAndAboutViewHolder.name.setText(name);
    }

    private class SetAndAboutViewHolder extends BaseViewHolder {

        private TextView name;
    }
}
