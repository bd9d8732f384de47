/*
 * Static helpers for screens. They show the soft keyboard for a given EditText, hide it for
 * whichever view in an activity has focus, apply one set of WebView settings, and wrap an article
 * body in an HTML page sized to the device width.
 */
package com.velretec.gonghui.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

public class CommonUtil {
    /**
     * 打开软键盘
     */
    public static void openKeyboard(Context context, EditText editText) {
        // Focus comes first, because showSoftInput acts on the view that is being edited.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * WebView 通用设置
     */
    public static void setmWebViewSettings(Context context, WebView webView) {
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled so the loaded pages' scripts and local storage
        // work. The wide viewport with overview mode fits the page width to the screen.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * 文章内容包装成适配手机屏幕的HTML
     */
    public static String getHtmlDataNew(String bodyHTML) {
        // The viewport meta sets the width to the device and disables user zoom. The style caps
        // images at the page width, keeps their aspect ratio and lets long words wrap.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;height:auto !important;}body{word-wrap:break-word;}</style></head>";
        // bodyHTML is inserted as is; a null body produces the text "null".
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
}
