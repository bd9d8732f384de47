/*
 * Looks up the matrix fragment's back, title and menu header views and its grid by resource id and
 * assigns them to the fragment's fields. It returns an unbinder whose unbind sets exactly those
 * four fields back to null. The unbinder's public unbind runs once, and after it clears its target
 * any further call throws IllegalStateException.
 */
package com.velretec.gonghui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velretec.gonghui.R;

public class MatrixFragment$$ViewBinder<T extends MatrixFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    view = finder.findRequiredView(source, R.id.matrix_grid, "field 'matrixGrid'");
    target.matrixGrid = finder.castView(view, R.id.matrix_grid, "field 'matrixGrid'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MatrixFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Same one-shot guard as the home page binder: the target becomes null only after the fields
      // below have been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This must null every field that bind assigns; a field set in bind but missed here would keep
     * its view reachable after unbind.
     */
    protected void unbind(T target) {
      target.back = null;
      target.title = null;
      target.menu = null;
      target.matrixGrid = null;
    }
  }
}
