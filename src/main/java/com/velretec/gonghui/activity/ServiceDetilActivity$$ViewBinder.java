/*
 * Binds the views of a ServiceDetilActivity: it looks up eight views in the given source by
 * resource id, casts each to its field's type and assigns it to the activity, then returns an
 * unbinder holding that activity. The unbinder clears the same eight fields once, so a view added
 * to bind must also be cleared in unbind.
 */
package com.velretec.gonghui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velretec.gonghui.R;

public class ServiceDetilActivity$$ViewBinder<T extends ServiceDetilActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so it captures the target; it is returned only after all eight
    // fields are set.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each view takes a required lookup followed by a cast; the quoted field name is the text
    // Butterknife uses if the view is missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    view = finder.findRequiredView(source, R.id.service_detil_web, "field 'serviceDetilWeb'");
    target.serviceDetilWeb = finder.castView(view, R.id.service_detil_web, "field 'serviceDetilWeb'");
    view = finder.findRequiredView(source, R.id.service_detil_progressbar, "field 'serviceDetilProgressbar'");
    target.serviceDetilProgressbar = finder.castView(view, R.id.service_detil_progressbar, "field 'serviceDetilProgressbar'");
    view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = finder.castView(view, R.id.imageView3, "field 'imageView3'");
    view = finder.findRequiredView(source, R.id.again_request, "field 'againRequest'");
    target.againRequest = finder.castView(view, R.id.again_request, "field 'againRequest'");
    view = finder.findRequiredView(source, R.id.net_error_layout, "field 'netErrorLayout'");
    target.netErrorLayout = finder.castView(view, R.id.net_error_layout, "field 'netErrorLayout'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ServiceDetilActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second unbind fails here instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference stops the unbinder from keeping the activity alive.
      target = null;
    }

    /**
     * Mirrors bind field for field; any view bound there needs a matching null here.
     */
    protected void unbind(T target) {
      target.back = null;
      target.title = null;
      target.menu = null;
      target.serviceDetilWeb = null;
      target.serviceDetilProgressbar = null;
      target.imageView3 = null;
      target.againRequest = null;
      target.netErrorLayout = null;
    }
  }
}
