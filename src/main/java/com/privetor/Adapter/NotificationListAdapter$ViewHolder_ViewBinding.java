/*
 * Binds the four view fields of a NotificationListAdapter.ViewHolder to child views of a
 * notification row and clears them again. Lookups happen once in the constructor. unbind nulls the
 * same fields and can succeed only once per binding.
 */
package com.privetor.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetor.R;

public class NotificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationListAdapter.ViewHolder target;

  @UiThread
  public NotificationListAdapter$ViewHolder_ViewBinding(NotificationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the
    // requested type.
    target.cbNotifySelect = Utils.findRequiredViewAsType(source, R.id.cbNotifySelect, "field 'cbNotifySelect'", CheckBox.class);
    target.tvNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tvNotificationTitle, "field 'tvNotificationTitle'", TextView.class);
    target.tvNotificationDes = Utils.findRequiredViewAsType(source, R.id.tvNotificationDes, "field 'tvNotificationDes'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail with "Bindings already cleared."
    this.target = null;

    target.cbNotifySelect = null;
    target.tvNotificationTitle = null;
    target.tvNotificationDes = null;
    target.progressBar = null;
  }
}
