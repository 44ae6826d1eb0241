/*
 * Connects NotificationListActivity's annotated fields to views in its layout and sends clicks on
 * tvMarkAll and tvRemove to the activity's onClick. Construction does every lookup at once. unbind
 * reverses it by nulling the fields and detaching the listeners, and may run only once per
 * binding.
 */
package com.privetor.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetor.R;
import com.privetor.Utils.HeaderBar;

public class NotificationListActivity_ViewBinding implements Unbinder {
  private NotificationListActivity target;

  /**
   * Both click views are kept so unbind can detach their listeners after the activity's fields are
   * nulled.
   */
  private View tvMarkAllView;

  private View tvRemoveView;

  @UiThread
  public NotificationListActivity_ViewBinding(NotificationListActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationListActivity_ViewBinding(final NotificationListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has another
    // type.
    target.rlNotificationData = Utils.findRequiredViewAsType(source, R.id.rlNotificationData, "field 'rlNotificationData'", RecyclerView.class);
    target.tvNoPackageAFL = Utils.findRequiredViewAsType(source, R.id.tvNoPackageAFL, "field 'tvNoPackageAFL'", TextView.class);
    target.headerbar = Utils.findRequiredViewAsType(source, R.id.headerbar, "field 'headerbar'", HeaderBar.class);
    view = Utils.findRequiredView(source, R.id.tvMarkAll, "field 'tvMarkAll' and method 'onClick'");
    target.tvMarkAll = Utils.castView(view, R.id.tvMarkAll, "field 'tvMarkAll'", TextView.class);
    tvMarkAllView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRemove, "field 'tvRemove' and method 'onClick'");
    target.tvRemove = Utils.castView(view, R.id.tvRemove, "field 'tvRemove'", TextView.class);
    tvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNotificationData = null;
    target.tvNoPackageAFL = null;
    target.headerbar = null;
    target.tvMarkAll = null;
    target.tvRemove = null;

    tvMarkAllView.setOnClickListener(null);
    tvMarkAllView = null;
    tvRemoveView.setOnClickListener(null);
    tvRemoveView = null;
  }
}
