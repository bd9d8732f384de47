/*
 * Turns a stored text-scale level, read once from private SharedPreferences into a lazily built
 * singleton, into title, content and extra font sizes.
 */
package com.velretec.gonghui.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class TextSizeUtils {
    private static TextSizeUtils textSizeUtils = null;
    /**
     * Static and loaded only when the singleton is constructed; setSize changes it in memory
     * without writing back to preferences.
     */
    private static int size;

    /**
     * A missing "size" entry gives level 2, normal.
     */
    private TextSizeUtils(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("BS_QQERSHOU", Context.MODE_PRIVATE);
        // 0 大  1 较大 2 正常 3 较小
        size = sharedPreferences.getInt("size", 2);
    }

    /**
     * Double-checked locking, so the context is used only on the first call and ignored
     * afterwards.
     */
    public static TextSizeUtils getIntence(Context context) {
        if (textSizeUtils == null) {
            synchronized (TextSizeUtils.class) {
                if (textSizeUtils == null) {
                    textSizeUtils = new TextSizeUtils(context);
                }
            }
        }
        return textSizeUtils;
    }

    public void setSize(int big) {
        size = big;
    }


    /**
     * Each level step changes the title size by 2: 0→20, 1→18, 2→16, 3→14; any other value keeps
     * 16.
     */
    public float getTitleSize() {
        float size_ = 16;
        switch (size) {
            case 0:
                size_ = 20;
                break;
            case 1:
                size_ = 18;
                break;
            case 2:
                size_ = 16;
                break;
            case 3:
                size_ = 14;
                break;
        }
        return size_;
    }

    /**
     * Content is 2 below the title at every level, so level 1 gives 16; unknown levels give 14.
     */
    public float getContentSize() {
        float size_ = 14;
        switch (size) {
            case 0:
                size_ = 18;
                break;
            case 1:
                size_ = 16;
                break;
            case 2:
                size_ = 14;
                break;
            case 3:
                size_ = 12;
                break;
        }
        return size_;
    }

    /**
     * Extra text is 4 below the title, so level 3 gives 10; unknown levels give 12.
     */
    public float getExtraSize() {
        float size_ = 12;
        switch (size) {
            case 0:
                size_ = 16;
                break;
            case 1:
                size_ = 14;
                break;
            case 2:
                size_ = 12;
                break;
            case 3:
                size_ = 10;
                break;
        }
        return size_;
    }

}
