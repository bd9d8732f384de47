/*
 * Looks up the home page fragment's header views, expandable list and network-error layout by
 * resource id in the given source and stores them in the fragment's fields. It returns an unbinder
 * that sets those same fields back to null. Call bind before the fields are used. Unbind works
 * only once, and a second call throws.
 */
package com.velretec.gonghui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velretec.gonghui.R;

public class HomePageNewFragment$$ViewBinder<T extends HomePageNewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder holds the target from the start but is returned only after every required
    // lookup below has run, so a failed lookup ends binding without handing one back.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    // castView turns the found View into the field's declared type; the id and the quoted field
    // description are passed again so a type mismatch can be reported against this field.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    view = finder.findRequiredView(source, R.id.expandable_listview, "field 'expandable_listview'");
    target.expandable_listview = finder.castView(view, R.id.expandable_listview, "field 'expandable_listview'");
    view = finder.findRequiredView(source, R.id.net_error_layout, "field 'netErrorLayout'");
    target.netErrorLayout = finder.castView(view, R.id.net_error_layout, "field 'netErrorLayout'");
    view = finder.findRequiredView(source, R.id.again_request, "field 'againRequest'");
    target.againRequest = finder.castView(view, R.id.again_request, "field 'againRequest'");
    return unbinder;
  }

  /**
   * This is a protected factory so a subclass of this binder can return its own InnerUnbinder that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomePageNewFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbind that has already finished, so a repeated call fails loudly
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after the fields are nulled stops the unbinder holding the fragment
      // and arms the guard above.
      this.target = null;
    }

    protected void unbind(T target) {
      target.back = null;
      target.title = null;
      target.menu = null;
      target.expandable_listview = null;
      target.netErrorLayout = null;
      target.againRequest = null;
    }
  }
}
