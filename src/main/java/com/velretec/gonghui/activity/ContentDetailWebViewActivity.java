/*
 * Shows one article, chosen by the post_id intent extra, as a header with author name, title, time
 * and avatar, plus an HTML body in a WebView. initData posts the id to the content-detail
 * endpoint, and the OkHttp callback parses the reply into the model field. On code 200 it sends
 * CONTENT_HANDLER through a Handler that holds the activity weakly, and requestDataAfter then
 * fills the header and loads the body. Text sizes and the WebView zoom come from the size settings
 * in utils. Pausing requests transient audio focus on the music stream, and resuming or destroying
 * releases it.
 */
package com.velretec.gonghui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.activity.base.BzBaseActivity;
import com.velretec.gonghui.entity.ContentDetailData;
import com.velretec.gonghui.model.ContentsDetailModel;
import com.velretec.gonghui.utils.CommonUtil;
import com.velretec.gonghui.utils.JSONHelper;
import com.velretec.gonghui.utils.PicassoUtils;
import com.velretec.gonghui.widget.CircleImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;

import okhttp3.Call;

public class ContentDetailWebViewActivity extends BzBaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.app_logo)
    CircleImageView appLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.circle_logo)
    CircleImageView circleLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wv_content)
    WebView webview;

    private boolean add = true;
    /**
     * The only message code DataHandler acts on; it is sent once the model holds a response with
     * code 200.
     */
    private static final int CONTENT_HANDLER = 0;
    private String postId;

    private ContentDetailData contentData;
    /**
     * Written by ResloveContentResponse in the network callback and read later by
     * requestDataAfter, so it carries the result between the two steps.
     */
    private ContentsDetailModel model;

    private WebSettings webSettings;

    private AudioManager.OnAudioFocusChangeListener listener;
    private AudioManager audioManager;

    @Override
    protected void initContentView() {
        setContentView(R.layout.fragment_webview_content_layout);
    }

    @Override
    protected void initData() {
        postId=getIntent().getStringExtra("post_id");
        initOnclick();
        // The request is made only when an id was passed; otherwise only the back button does
        // anything.
        if (postId != null) {
            requestContentData();
        }
    }


    /**
     * 设置点击监听
     */
    private void initOnclick() {
        back.setOnClickListener(this);
    }

    @Override
    protected void initOperate() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reapplied on every start, so the current size settings take effect each time the screen
        // becomes visible.
        title.setTextSize(utils.getTitleSize());
        tvTitle.setTextSize(utils.getTitleSize());
        tvName.setTextSize(utils.getContentSize());
        tvTime.setTextSize(utils.getExtraSize());

        webSettings = webview.getSettings();
        // Maps the content size to a percent zoom: a size of 15 gives 15*10-50 = 100, the normal
        // size, and each step of 1 changes it by 10 percent.
        webSettings.setTextZoom((int) (utils.getContentSize() * 10 - 50));
    }

    /**
     * @return
     * @describe: 获取文章详情数据
     */
    private boolean requestContentData() {
        // Only failures while building or starting the request land here; network errors arrive
        // later through onError.
        try {
            OkHttpUtils.post()
                    .url("http://api.news.example:8080/public/index.php/appapi/UserManage/getBinzhouContentDetail")
                    .addParams("post_id" ,this.postId)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call ,Exception e ,int id) {
                    alert(R.string.net_work_error);
                }

                @Override
                public void onResponse(String response ,int id) {
                    // The handler is triggered only when parsing accepted the response; other
                    // codes have already shown the server message.
                    if (ResloveContentResponse(response))
                        myHandler.sendEmptyMessage(CONTENT_HANDLER);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            alert(R.string.server_exception);
        }
        // Always returns true, whatever the request's outcome.
        return true;
    }


    /**
     * @param response
     * @return
     * @describe: 解析文章详情数据
     */
    private boolean ResloveContentResponse(String response) {
        // Kept in a field so requestDataAfter can read its data once the handler message arrives.
        model = JSONHelper.fromJSONObject(response ,ContentsDetailModel.class);
        if (model.getCode() == 200) {
            return true;
        } else {
            alert(model.getMsg());
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回按钮
                finish();
                break;
        }
    }

    private void requestDataAfter() {
        try {
            contentData = model.getData();
            // The header is filled only when data is present; any exception from showing or
            // loading is reported as a server exception.
            if (contentData != null) {
                showData();
            }
            loadWebView();
        } catch (Exception e) {
            e.printStackTrace();
            alert(R.string.server_exception);
        }

    }

    /**
     * 显示详细内容信息
     */
    private void showData() {
        // A missing user, extend attribute or avatar throws here; the catch only logs it, so
        // fields already set keep their text and the rest is skipped.
        try {
            tvName.setText(contentData.getUser().getUname());
            title.setText(contentData.getUser().getUname());
            tvTitle.setText(contentData.getTitle());
            tvTime.setText(contentData.getPost_time());

            if (contentData.getUser().getExtend_attribute().getAvatar().contains("http")) {
                PicassoUtils.getInstance().loadCenterCropDefult(mContext ,contentData.getUser().getExtend_attribute().getAvatar() ,circleLogo);
                PicassoUtils.getInstance().loadCenterCropDefult(mContext ,contentData.getUser().getExtend_attribute().getAvatar() ,appLogo);
            } else {
                PicassoUtils.getInstance().loadCenterCropDefult(mContext ,"http:" + contentData.getUser().getExtend_attribute().getAvatar() ,appLogo);
                PicassoUtils.getInstance().loadCenterCropDefult(mContext ,"http:" + contentData.getUser().getExtend_attribute().getAvatar() ,circleLogo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 加载网页内容
     */
    private void loadWebView() {
        if (webview != null) {
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view ,String url ,Bitmap favicon) {
                    super.onPageStarted(view ,url ,favicon);
                }

                @Override
                public void onPageFinished(WebView view ,String url) {
                    // The progress bar is hidden only once the page has finished loading.
                    progress.setVisibility(View.GONE);
                }
            });

        }

        String content = contentData.getContent();

        webSettings = webview.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Same zoom formula as in onStart, set again because the body is loaded only after the
        // response arrives.
        webSettings.setTextZoom((int) (utils.getContentSize() * 10 - 50));
        webview.setVerticalScrollBarEnabled(false);
        webview.setBackgroundResource(R.drawable.body_bg);
        // The body is wrapped by CommonUtil.getHtmlDataNew and loaded as UTF-8 HTML with no base
        // URL.
        webview.loadDataWithBaseURL(null ,CommonUtil.getHtmlDataNew(content) ,"text/html" ,"UTF-8" ,null);
    }


    @Override
    protected void onActivityResult(int requestCode ,int resultCode ,Intent data) {
        super.onActivityResult(requestCode ,resultCode ,data);
    }

    /**
     * Holds the activity weakly so a pending message does not keep a closed activity alive;
     * messages arriving after it is collected are dropped.
     */
    private static class DataHandler extends Handler {
        private final WeakReference<ContentDetailWebViewActivity> mActivity;

        public DataHandler(ContentDetailWebViewActivity activity) {
            mActivity = new WeakReference<ContentDetailWebViewActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ContentDetailWebViewActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case CONTENT_HANDLER:
                        activity.requestDataAfter();
                        break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Gives back focus taken in onPause; audioManager is nulled, so a later call does nothing.
        abandonAudioFocus();
        super.onResume();
    }

    /**
     * 归还暂停时申请的音频焦点
     */
    private void abandonAudioFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(listener);
            audioManager = null;
        }
    }

    @Override
    protected void onPause() {
        // A new manager and listener are made on each pause; the listener ignores focus changes,
        // and the request's result is not used.
        audioManager = (AudioManager) mContext.getSystemService(mContext.AUDIO_SERVICE);
        listener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {

            }
        };
        int result = audioManager.requestAudioFocus(listener ,
                // Use the music stream.
                AudioManager.STREAM_MUSIC ,
                // Request transient focus.
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
        }
        super.onPause();
    }

    /**
     * The Handler that the network callback posts to; it lives as long as the activity.
     */
    private final DataHandler myHandler = new DataHandler(this);

    @Override
    protected void onDestroy() {
        // 暂停后未恢复就销毁时，也要归还
        abandonAudioFocus();
        ((ViewGroup) webview.getParent()).removeView(webview);
        webview.destroy();
        super.onDestroy();
    }
}
