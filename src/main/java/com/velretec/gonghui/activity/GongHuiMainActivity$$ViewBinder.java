/*
 * Binds GongHuiMainActivity's view fields for ButterKnife: bind looks up each required view by id
 * in the given source and casts it to the field's type, then returns an unbinder that nulls the
 * same seven fields again. The unbinder holds the target until unbind runs, so the activity stays
 * reachable through it until then.
 */
package com.velretec.gonghui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velretec.gonghui.R;

public class GongHuiMainActivity$$ViewBinder<T extends com.velretec.gonghui.activity.GongHuiMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout; the quoted field name is what
    // that failure message reports.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.home_page, "field 'homePage'");
    target.homePage = finder.castView(view, R.id.home_page, "field 'homePage'");
    view = finder.findRequiredView(source, R.id.matrix, "field 'matrix'");
    target.matrix = finder.castView(view, R.id.matrix, "field 'matrix'");
    view = finder.findRequiredView(source, R.id.tool, "field 'tool'");
    target.tool = finder.castView(view, R.id.tool, "field 'tool'");
    view = finder.findRequiredView(source, R.id.me, "field 'me'");
    target.me = finder.castView(view, R.id.me, "field 'me'");
    view = finder.findRequiredView(source, R.id.tab_radio_group, "field 'tabRadioGroup'");
    target.tabRadioGroup = finder.castView(view, R.id.tab_radio_group, "field 'tabRadioGroup'");
    view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.velretec.gonghui.activity.GongHuiMainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already cleared and throws, so each unbinder works only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear the same fields that bind sets; a field added to bind but not here keeps its view
     * after unbinding.
     */
    protected void unbind(T target) {
      target.content = null;
      target.homePage = null;
      target.matrix = null;
      target.tool = null;
      target.me = null;
      target.tabRadioGroup = null;
      target.activityMain = null;
    }
  }
}
