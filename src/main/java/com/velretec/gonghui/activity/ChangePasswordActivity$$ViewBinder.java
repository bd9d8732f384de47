/*
 * Connects ChangePasswordActivity's six view fields to views in its layout and later clears them.
 * bind() looks up each id in source with findRequiredView, which fails if the view is missing,
 * then casts the view to the field's type with castView and assigns it to target. It returns an
 * InnerUnbinder holding the target; its unbind() nulls the same six fields and can succeed only
 * once. bind() must run before the activity touches those fields, and unbind() must not be called
 * twice.
 */
package com.velretec.gonghui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velretec.gonghui.R;
import com.velretec.gonghui.widget.PasswordEditText;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that it holds the same target whose fields are
    // assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps: find the required view by id, then cast it to the field type;
    // the quoted name labels the error if either step fails.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.enter_password, "field 'enterPassword'");
    target.enterPassword = finder.castView(view, R.id.enter_password, "field 'enterPassword'");
    view = finder.findRequiredView(source, R.id.entr, "field 'entr'");
    target.entr = finder.castView(view, R.id.entr, "field 'entr'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChangePasswordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws instead of silently doing nothing, because target was nulled the
      // first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference keeps the unbinder from holding the activity alive and marks the
      // bindings as cleared.
      target = null;
    }

    /**
     * Must null exactly the fields that bind() assigns; a field added to bind() but not here would
     * keep its view after unbinding.
     */
    protected void unbind(T target) {
      target.back = null;
      target.title = null;
      target.menu = null;
      target.password = null;
      target.enterPassword = null;
      target.entr = null;
    }
  }
}
