/*
 * Fills AllPackageActivity's four bound view fields by looking up ids in the window's decor view,
 * or in a given root view, and sets them back to null on unbind. findRequiredViewAsType fails when
 * a view is missing or has another type, and its message names the field.
 */
package com.privetor.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.privetor.R;
import com.privetor.Utils.HeaderBar;

public class AllPackageActivity_ViewBinding implements Unbinder {
  private AllPackageActivity target;

  @UiThread
  public AllPackageActivity_ViewBinding(AllPackageActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllPackageActivity_ViewBinding(AllPackageActivity target, View source) {
    this.target = target;

    target.rlPackageAPA = Utils.findRequiredViewAsType(source, R.id.rlPackageAPA, "field 'rlPackageAPA'", RecyclerView.class);
    target.tvNoPackageAPA = Utils.findRequiredViewAsType(source, R.id.tvNoPackageAPA, "field 'tvNoPackageAPA'", TextView.class);
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.headerbar, "field 'headerBar'", HeaderBar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPackageActivity target = this.target;
    // this.target is cleared before the fields, so a second unbind call throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPackageAPA = null;
    target.tvNoPackageAPA = null;
    target.headerBar = null;
    target.adView = null;
  }
}
