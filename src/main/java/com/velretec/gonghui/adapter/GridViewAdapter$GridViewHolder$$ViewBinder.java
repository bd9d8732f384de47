/*
 * Binds the three views of a grid item holder by resource id, and returns an unbinder that clears
 * them again. bind finds each view in the source through the Finder, casts it to the holder
 * field's type, and returns an InnerUnbinder that keeps the target; calling unbind nulls the
 * fields and drops the target.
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

public class GridViewAdapter$GridViewHolder$$ViewBinder<T extends GridViewAdapter.GridViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This is a required lookup, so a missing id is reported using the field description instead
    // of leaving the field null.
    view = finder.findRequiredView(source, R.id.grid_ll, "field 'grid_ll'");
    target.grid_ll = finder.castView(view, R.id.grid_ll, "field 'grid_ll'");
    view = finder.findRequiredView(source, R.id.grid_image, "field 'grid_image'");
    target.grid_image = finder.castView(view, R.id.grid_image, "field 'grid_image'");
    view = finder.findRequiredView(source, R.id.grid_text, "field 'grid_text'");
    target.grid_text = finder.castView(view, R.id.grid_text, "field 'grid_text'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GridViewAdapter.GridViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here, because target is set to null after the first clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.grid_ll = null;
      target.grid_image = null;
      target.grid_text = null;
    }
  }
}
