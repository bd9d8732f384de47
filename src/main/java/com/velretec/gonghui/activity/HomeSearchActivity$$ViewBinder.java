/*
 * Connects a HomeSearchActivity's search input and its text button to their fields by view id.
 * bind finds each view as required, casts it and stores it. The returned unbinder later nulls both
 * fields, and it throws if it is used a second time.
 */
package com.velretec.gonghui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velretec.gonghui.R;
import com.velretec.gonghui.widget.ClearEditText;

public class HomeSearchActivity$$ViewBinder<T extends HomeSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Creating the unbinder through the protected factory lets a subclass binder clear further
    // fields of its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.home_search_edit, "field 'home_search_edit'");
    target.home_search_edit = finder.castView(view, R.id.home_search_edit, "field 'home_search_edit'");
    view = finder.findRequiredView(source, R.id.home_search_text, "field 'home_search_text'");
    target.home_search_text = finder.castView(view, R.id.home_search_text, "field 'home_search_text'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeSearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a repeated call ends here with an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.home_search_edit = null;
      target.home_search_text = null;
    }
  }
}
