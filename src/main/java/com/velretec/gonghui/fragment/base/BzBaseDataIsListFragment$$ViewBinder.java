/*
 * Connects the list fragment's fields to views in its layout through Butter Knife, and hooks the
 * retry view's clicks to the fragment's onClick. bind looks up each required view by id, casts it
 * to the field's type and stores it on the target. It then returns an InnerUnbinder that remembers
 * the target, whose unbind nulls those fields and detaches the click listener, and which may be
 * called only once.
 */
package com.velretec.gonghui.fragment.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velretec.gonghui.R;

public class BzBaseDataIsListFragment$$ViewBinder<T extends BzBaseDataIsListFragment>
    implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, so every one of these views must
   * exist in the layout; the quoted strings only describe the field in that failure message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.null_text_message, "field 'nullTextMessage'");
    target.nullTextMessage = finder.castView(view, R.id.null_text_message, "field 'nullTextMessage'");
    view = finder.findRequiredView(source, R.id.null_pager, "field 'nullPager'");
    target.nullPager = finder.castView(view, R.id.null_pager, "field 'nullPager'");
    view = finder.findRequiredView(source, R.id.x_listview, "field 'xListview'");
    target.xListview = finder.castView(view, R.id.x_listview, "field 'xListview'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
    view = finder.findRequiredView(source, R.id.again_request, "field 'againRequest' and method 'onClick'");
    target.againRequest = finder.castView(view, R.id.again_request, "field 'againRequest'");
    // The retry view is kept on the unbinder so unbind can still remove its listener after the
    // target's fields are cleared.
    unbinder.againRequestView = view;
    // DebouncingOnClickListener drops a click that follows too closely on a previous one before
    // forwarding it to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.net_error_layout, "field 'netErrorLayout'");
    target.netErrorLayout = finder.castView(view, R.id.net_error_layout, "field 'netErrorLayout'");
    view = finder.findRequiredView(source, R.id.null_collection_text, "field 'nullCollectionText'");
    target.nullCollectionText = finder.castView(view, R.id.null_collection_text, "field 'nullCollectionText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BzBaseDataIsListFragment> implements Unbinder {
    private T target;

    View againRequestView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Because target is nulled after the first call, a second unbind throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.nullTextMessage = null;
      target.nullPager = null;
      target.xListview = null;
      target.fab = null;
      againRequestView.setOnClickListener(null);
      target.againRequest = null;
      target.netErrorLayout = null;
      target.nullCollectionText = null;
    }
  }
}
