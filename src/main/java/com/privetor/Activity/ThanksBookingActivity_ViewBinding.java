/*
 * Binds rlThanks from the window's view tree into ThanksBookingActivity and clears it on unbind.
 */
package com.privetor.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetor.R;

public class ThanksBookingActivity_ViewBinding implements Unbinder {
  private ThanksBookingActivity target;

  @UiThread
  public ThanksBookingActivity_ViewBinding(ThanksBookingActivity target) {
    // The one-argument form searches from the decor view, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThanksBookingActivity_ViewBinding(ThanksBookingActivity target, View source) {
    this.target = target;

    // Throws if rlThanks is missing or is not a RelativeLayout; the quoted text names the field in
    // that error.
    target.rlThanks = Utils.findRequiredViewAsType(source, R.id.rlThanks, "field 'rlThanks'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThanksBookingActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlThanks = null;
  }
}
