/*
 * Connects the ten view fields of a JoinTradeUnionActivity by id: the header's back, title and
 * menu views, three label/value pairs for company name, user name and phone, and a commit button.
 * bind finds each one as a required view, casts it to the field's declared type and stores it on
 * the target. It returns an unbinder that holds the target until unbind nulls all ten fields. If
 * any id is missing from the layout, binding fails on that view and does not leave the field null.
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
import com.velretec.gonghui.widget.ClearEditText;

public class JoinTradeUnionActivity$$ViewBinder<T extends JoinTradeUnionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup through a protected factory. A subclass binder can
    // override that factory to clear fields it adds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    // Each label view is bound next to its value view. The value views are the ClearEditText
    // inputs whose contents the form reads.
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.company_name_value, "field 'companyNameValue'");
    target.companyNameValue = finder.castView(view, R.id.company_name_value, "field 'companyNameValue'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_name_value, "field 'userNameValue'");
    target.userNameValue = finder.castView(view, R.id.user_name_value, "field 'userNameValue'");
    view = finder.findRequiredView(source, R.id.phone_link, "field 'phoneLink'");
    target.phoneLink = finder.castView(view, R.id.phone_link, "field 'phoneLink'");
    view = finder.findRequiredView(source, R.id.phone_link_value, "field 'phoneLinkValue'");
    target.phoneLinkValue = finder.castView(view, R.id.phone_link_value, "field 'phoneLinkValue'");
    // The commit button is bound last, but the order of lookups does not matter because each one
    // is independent.
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends JoinTradeUnionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final keeps the guard and the release of the target in one place, while subclasses still
     * override the protected unbind(T).
     */
    @Override
    public final void unbind() {
      // A null target shows the bindings were already released, so a second call throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This nulls the same ten fields that bind assigned, so the activity keeps no view references
     * after unbinding.
     */
    protected void unbind(T target) {
      target.back = null;
      target.title = null;
      target.menu = null;
      target.companyName = null;
      target.companyNameValue = null;
      target.userName = null;
      target.userNameValue = null;
      target.phoneLink = null;
      target.phoneLinkValue = null;
      target.commit = null;
    }
  }
}
