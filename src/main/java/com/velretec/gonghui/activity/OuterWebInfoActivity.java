/*
 * Opens a carousel item's link inside the app. initData reads the CarouselPicEntity passed as the
 * serializable "data" extra, shows its title and finds the WebView. initOperate uses both of those
 * fields: it wires the back button, applies the shared WebView settings and loads the entity's
 * link URL.
 */
package com.velretec.gonghui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.activity.base.BzBaseActivity;
import com.velretec.gonghui.entity.CarouselPicEntity;
import com.velretec.gonghui.utils.CommonUtil;

/**
 * 轮播图链接的网页
 */
public class OuterWebInfoActivity extends BzBaseActivity {
    private WebView webView;
    private CarouselPicEntity carouselPicEntity;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_service_detil);
    }

    @Override
    protected void initData() {
        // If the "data" extra is missing, this is null and the next line throws a
        // NullPointerException.
        carouselPicEntity = (CarouselPicEntity) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.title)).setText(carouselPicEntity.getTitle());
        webView = (WebView) findViewById(R.id.service_detil_web);
    }

    @Override
    protected void initOperate() {
        View back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CommonUtil.setmWebViewSettings(this, webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(carouselPicEntity.getLink_url());
    }
}
