/*
 * Connects ContentDetailWebViewActivity's nine view fields (title bar, progress bar, logos,
 * title/name/time text and the WebView) to views in its layout, and later clears them. bind()
 * finds each id in source with findRequiredView, which fails when the view is missing, casts it
 * with castView to the field's type, and stores it on target. It returns an InnerUnbinder that
 * holds the target and whose unbind() nulls the same nine fields once. The activity may use these
 * fields only after bind() and not after unbind(); a second unbind() throws.
 */
package com.velretec.gonghui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velretec.gonghui.R;
import com.velretec.gonghui.widget.CircleImageView;

public class ContentDetailWebViewActivity$$ViewBinder<T extends ContentDetailWebViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the returned unbinder refers to the same target whose fields are filled
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps: locate the required view, then cast it; the quoted field name
    // labels the failure if either step goes wrong.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.app_logo, "field 'appLogo'");
    target.appLogo = finder.castView(view, R.id.app_logo, "field 'appLogo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.circle_logo, "field 'circleLogo'");
    target.circleLogo = finder.castView(view, R.id.circle_logo, "field 'circleLogo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The layout id is wv_content while the field is named webview; the quoted label uses the
    // field name.
    view = finder.findRequiredView(source, R.id.wv_content, "field 'webview'");
    target.webview = finder.castView(view, R.id.wv_content, "field 'webview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ContentDetailWebViewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear the same nine fields that bind() sets, so no view reference outlives the
     * unbinding.
     */
    protected void unbind(T target) {
      target.back = null;
      target.title = null;
      target.progress = null;
      target.appLogo = null;
      target.tvTitle = null;
      target.circleLogo = null;
      target.tvName = null;
      target.tvTime = null;
      target.webview = null;
    }
  }
}
