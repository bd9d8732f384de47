/*
 * Binds the three view fields of a HomeCateHolder from a source view and returns an unbinder that
 * clears them again. bind looks up each id as a required view, casts it to the field's type and
 * stores it on the target. The returned InnerUnbinder keeps that same target until unbind is
 * called, which may happen once.
 */
package com.velretec.gonghui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velretec.gonghui.R;

public class HomeCateGridAdapter$HomeCateHolder$$ViewBinder<T extends HomeCateGridAdapter.HomeCateHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups, so it holds the same target that the fields
    // below are written to.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.home_cate_adapter_grid_ll, "field 'home_cate_adapter_grid_ll'");
    target.home_cate_adapter_grid_ll = finder.castView(view, R.id.home_cate_adapter_grid_ll, "field 'home_cate_adapter_grid_ll'");
    view = finder.findRequiredView(source, R.id.home_cate_adapter_grid_image, "field 'home_cate_adapter_grid_image'");
    target.home_cate_adapter_grid_image = finder.castView(view, R.id.home_cate_adapter_grid_image, "field 'home_cate_adapter_grid_image'");
    view = finder.findRequiredView(source, R.id.home_cate_adapter_grid_title, "field 'home_cate_adapter_grid_title'");
    target.home_cate_adapter_grid_title = finder.castView(view, R.id.home_cate_adapter_grid_title, "field 'home_cate_adapter_grid_title'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeCateGridAdapter.HomeCateHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind drops the target reference, so a second call throws here instead of
      // quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This hook can be overridden so a subclass can clear extra fields. It runs only from
     * unbind(), while the target is still set.
     */
    protected void unbind(T target) {
      target.home_cate_adapter_grid_ll = null;
      target.home_cate_adapter_grid_image = null;
      target.home_cate_adapter_grid_title = null;
    }
  }
}
