/*
 * Binds views from a MeFragment layout to the fragment's fields, and later clears them. bind looks
 * up each required view id in the source through the Finder, casts it to the field's type and
 * stores it on the target. It then returns an InnerUnbinder that holds that target. Calling unbind
 * on it nulls every bound field once and drops the target, so a second call throws.
 */
package com.velretec.gonghui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velretec.gonghui.R;
import com.velretec.gonghui.widget.CircleImageView;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it holds the same target that the fields are
    // assigned on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error raised when this id is not found in the
    // source.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    // castView converts the found View to the declared type of the target field, such as ImageView
    // or TextView.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    view = finder.findRequiredView(source, R.id.me_avater, "field 'meAvater'");
    target.meAvater = finder.castView(view, R.id.me_avater, "field 'meAvater'");
    view = finder.findRequiredView(source, R.id.me_name_below_avater, "field 'meNameBelowAvater'");
    target.meNameBelowAvater = finder.castView(view, R.id.me_name_below_avater, "field 'meNameBelowAvater'");
    view = finder.findRequiredView(source, R.id.me_nickname, "field 'meNickname'");
    target.meNickname = finder.castView(view, R.id.me_nickname, "field 'meNickname'");
    view = finder.findRequiredView(source, R.id.me_phone, "field 'mePhone'");
    target.mePhone = finder.castView(view, R.id.me_phone, "field 'mePhone'");
    view = finder.findRequiredView(source, R.id.nickname_linear, "field 'nicknameLinear'");
    target.nicknameLinear = finder.castView(view, R.id.nickname_linear, "field 'nicknameLinear'");
    view = finder.findRequiredView(source, R.id.phone_linear, "field 'phoneLinear'");
    target.phoneLinear = finder.castView(view, R.id.phone_linear, "field 'phoneLinear'");
    view = finder.findRequiredView(source, R.id.set_linear, "field 'setLinear'");
    target.setLinear = finder.castView(view, R.id.set_linear, "field 'setLinear'");
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass binder can return an InnerUnbinder subclass
   * whose unbind(T) clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a repeat call fails here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference keeps this unbinder from holding on to the fragment after it is
      // cleared.
      target = null;
    }

    /**
     * This clears the same ten fields that bind assigns, so any new binding needs a matching null
     * here.
     */
    protected void unbind(T target) {
      target.back = null;
      target.title = null;
      target.menu = null;
      target.meAvater = null;
      target.meNameBelowAvater = null;
      target.meNickname = null;
      target.mePhone = null;
      target.nicknameLinear = null;
      target.phoneLinear = null;
      target.setLinear = null;
    }
  }
}
