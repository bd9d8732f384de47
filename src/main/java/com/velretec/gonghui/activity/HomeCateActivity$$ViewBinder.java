/*
 * Binds HomeCateActivity's back, title, menu, list and grid fields for ButterKnife by looking up
 * each required id in the source and casting it, and returns an unbinder that nulls those five
 * fields. The list and grid are both bound as required, so the layout must contain both even
 * though the activity shows only one at a time.
 */
package com.velretec.gonghui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velretec.gonghui.R;

public class HomeCateActivity$$ViewBinder<T extends com.velretec.gonghui.activity.HomeCateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups; if a required view is missing, the lookup fails
    // and this unbinder is never returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    view = finder.findRequiredView(source, R.id.home_cate_listview, "field 'home_cate_listview'");
    target.home_cate_listview = finder.castView(view, R.id.home_cate_listview, "field 'home_cate_listview'");
    view = finder.findRequiredView(source, R.id.home_cate_gridview, "field 'home_cate_gridview'");
    target.home_cate_gridview = finder.castView(view, R.id.home_cate_gridview, "field 'home_cate_gridview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.velretec.gonghui.activity.HomeCateActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind; target is cleared after the fields are nulled, so a repeat
      // call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.back = null;
      target.title = null;
      target.menu = null;
      target.home_cate_listview = null;
      target.home_cate_gridview = null;
    }
  }
}
