/*
 * GridView that measures itself with a very large AT_MOST height, so it reports its full content
 * height and shows all rows when placed inside a scrolling parent.
 */
package com.velretec.gonghui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 功 能：嵌在列表中的GridView，高度展开显示全部条目
 */
public class HomeGridView extends GridView {
    public HomeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting by 2 keeps the size within the bits MeasureSpec keeps for size; the top two
        // bits hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
