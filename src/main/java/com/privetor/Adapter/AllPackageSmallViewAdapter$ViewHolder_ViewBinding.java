/*
 * Connects the three views of a package row to the adapter's view holder, and later detaches them.
 * The constructor looks up each view id in the source view and stores it, typed, in the holder's
 * fields. Utils.findRequiredViewAsType fails when a view is missing. unbind nulls those fields and
 * its own target.
 */
package com.privetor.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetor.R;

public class AllPackageSmallViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllPackageSmallViewAdapter.ViewHolder target;

  @UiThread
  public AllPackageSmallViewAdapter$ViewHolder_ViewBinding(AllPackageSmallViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPackagePicGPDA = Utils.findRequiredViewAsType(source, R.id.ivPackagePicGPDA, "field 'ivPackagePicGPDA'", ImageView.class);
    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tvPlaceName, "field 'tvPlaceName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPackageSmallViewAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are, so a second unbind call ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPackagePicGPDA = null;
    target.tvPlaceName = null;
    target.ratingBar = null;
  }
}
