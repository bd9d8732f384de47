/*
 * Connects a HomeDetailActivity's fields to the views in its layout, and clears those fields again
 * later. bind finds each of the four views by id as a required view, casts it to the field's type
 * and stores it on the target. It then returns an unbinder that holds the target. Calling unbind
 * on that unbinder nulls the same four fields and drops its own reference, so a second call
 * throws.
 */
package com.velretec.gonghui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velretec.gonghui.R;

public class HomeDetailActivity$$ViewBinder<T extends HomeDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass binder can return an unbinder
    // that also clears its own extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    view = finder.findRequiredView(source, R.id.m_home_detail_listview, "field 'm_home_detail_listview'");
    target.m_home_detail_listview = finder.castView(view, R.id.m_home_detail_listview, "field 'm_home_detail_listview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null exactly the fields that bind set.
     */
    protected void unbind(T target) {
      target.back = null;
      target.title = null;
      target.menu = null;
      target.m_home_detail_listview = null;
    }
  }
}
