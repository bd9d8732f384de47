/*
 * Shows a web page in a WebView, with the page title in the header, and swaps to an error layout
 * when loading fails. The static start method packs a title and URL into the Intent, and initData
 * reads them back. initOperate wires the clients and loads the URL. Both clients share the isError
 * flag: error callbacks and a matching page title set it, and page start or retry clears it.
 * onPageFinished reads it to pick which view to show. Back navigation, from the header icon or the
 * hardware key, walks the WebView history before finishing the activity.
 */
package com.velretec.gonghui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.activity.base.BzBaseActivity;
import com.velretec.gonghui.utils.CommonUtil;
import com.velretec.gonghui.utils.WebUrlUtils;

public class ServiceDetilActivity extends BzBaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.service_detil_web)
    WebView serviceDetilWeb;
    @BindView(R.id.service_detil_progressbar)
    ProgressBar serviceDetilProgressbar;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.again_request)
    TextView againRequest;
    @BindView(R.id.net_error_layout)
    LinearLayout netErrorLayout;

    private String titleStr;
    private String webUrl;
    private static final String TITLE = "title";
    private static final String URL = "url";
    /**
     * Shared by both web clients and onClick; only onPageFinished turns its value into visibility,
     * so setting it takes effect when the current load finishes.
     */
    private boolean isError = false;

    /**
     * The extras go under the same TITLE and URL keys that initData reads, so callers need not
     * know the key strings.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent();
        intent.setClass(context, ServiceDetilActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_service_detil);
    }

    @Override
    protected void initData() {
        // Both values may be null if the activity was started without these extras; webUrl is
        // passed to loadUrl unchecked.
        titleStr = getIntent().getStringExtra(TITLE);
        webUrl = getIntent().getStringExtra(URL);
        title.setText(titleStr);

        back.setImageResource(R.mipmap.ic_cancle);
        back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initOperate() {
        back.setOnClickListener(this);
        againRequest.setOnClickListener(this);

        // Settings and both clients are applied before the first loadUrl, so the very first page
        // already reports progress and errors.
        CommonUtil.setmWebViewSettings(this,serviceDetilWeb);
        serviceDetilWeb.setWebChromeClient(new MyWebChromeClient());
        serviceDetilWeb.setWebViewClient(new MyWebViewClient());
        //判断网络是否连接
        weburlLoadurl();
    }

    private class MyWebChromeClient extends WebChromeClient{
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            Log.i("liu", "onProgressChanged");
            // Progress of 100 or more hides the bar; for example, 40 shows the bar and sets it to
            // 40.
            if (newProgress >= 100) {
                serviceDetilProgressbar.setVisibility(View.GONE);
            } else {
                serviceDetilProgressbar.setVisibility(View.VISIBLE);
                serviceDetilProgressbar.setProgress(newProgress);
            }
            super.onProgressChanged(webView, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            Log.i("liu", "onReceivedTitle");
            super.onReceivedTitle(view, title);
            // A page that loads but carries this fixed error title is treated like a failed load,
            // so the error layout replaces it when loading finishes.
            if (title.equals("页面错误_滨州网")) {
                //showError
                isError = true;
            }
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            // 每次开始加载新页面（含回退）时清掉上一页的错误
            isError = false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Log.i("liu", "shouldOverriderUrlLoading");
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            Log.i("liu", "onPageFinished");
            super.onPageFinished(webView, url);
            // Runs after the error callbacks for the same load, so a flag set during loading hides
            // the WebView here.
            if (isError) {
                serviceDetilWeb.setVisibility(View.GONE);
                netErrorLayout.setVisibility(View.VISIBLE);
            } else {
                serviceDetilWeb.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
            }

        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            Log.i("liu", "onReceivedError");
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // 只有主页面出错才算，图片等子资源失败不遮住页面
            if (webResourceRequest.isForMainFrame())
                isError = true;
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            Log.i("liu", "onReceivedError2");
            super.onReceivedError(webView, errorCode, description, failingUrl);
            isError = true;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                webViewBackDown();
                break;
            case R.id.again_request:
                //重新加载之前的页面
                serviceDetilWeb.reload();
                // The flag is cleared after reload is issued; onPageStarted for the reloaded page
                // also clears it.
                isError = false;
                break;
        }
    }

    /**
     * 实体按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so it never reaches the default handling that
        // would close the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            webViewBackDown();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * WebView回退
     */
    private void webViewBackDown() {
        // Steps back one history entry while one exists, and otherwise closes the activity, so the
        // first back press on a freshly loaded page exits.
        if (serviceDetilWeb.canGoBack()) {
            serviceDetilWeb.goBack();
        } else {
            this.finish();
        }
    }

    /**
     * webView加载URL
     */
    private void weburlLoadurl() {
        // The network check only chooses a log message; the URL is loaded either way.
        if (WebUrlUtils.isNetworkAvailable(this)) {
            Log.i("liu", "有网络连接");
        } else {
            Log.i("liu", "没有网络连接");
        }
        serviceDetilWeb.loadUrl(webUrl);
        // The WebView is shown and the error layout hidden right away; onPageFinished may reverse
        // this if the load fails.
        serviceDetilWeb.setVisibility(View.VISIBLE);
        netErrorLayout.setVisibility(View.GONE);
    }
}
