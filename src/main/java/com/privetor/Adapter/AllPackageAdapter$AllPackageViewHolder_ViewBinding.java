/*
 * Connects each view field of an AllPackageViewHolder to the matching child of an inflated row and
 * later releases those references. The constructor looks up every id in the source view and casts
 * it to the field's widget type. unbind clears the holder reference first and then nulls each
 * field, so it can run only once after construction.
 */
package com.privetor.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetor.R;

public class AllPackageAdapter$AllPackageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; set to null by unbind.
   */
  private AllPackageAdapter.AllPackageViewHolder target;

  @UiThread
  public AllPackageAdapter$AllPackageViewHolder_ViewBinding(AllPackageAdapter.AllPackageViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is of
    // another type. The quoted field name goes into that exception's message.
    target.tvTotalDayNightRPD = Utils.findRequiredViewAsType(source, R.id.tvTotalDayNightRPD, "field 'tvTotalDayNightRPD'", TextView.class);
    target.imgLikeRPD = Utils.findRequiredViewAsType(source, R.id.imgLikeRPD, "field 'imgLikeRPD'", ImageView.class);
    target.rlLikeRPD = Utils.findRequiredViewAsType(source, R.id.rlLikeRPD, "field 'rlLikeRPD'", RelativeLayout.class);
    target.imgPlaceRPD = Utils.findRequiredViewAsType(source, R.id.imgPlaceRPD, "field 'imgPlaceRPD'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvPlaceNameRPD = Utils.findRequiredViewAsType(source, R.id.tvPlaceNameRPD, "field 'tvPlaceNameRPD'", TextView.class);
    target.tvPlaceDescRPD = Utils.findRequiredViewAsType(source, R.id.tvPlaceDescRPD, "field 'tvPlaceDescRPD'", TextView.class);
    target.tvPlacePriceRPD = Utils.findRequiredViewAsType(source, R.id.tvPlacePriceRPD, "field 'tvPlacePriceRPD'", TextView.class);
    target.tvPlaceDiscPriceRPD = Utils.findRequiredViewAsType(source, R.id.tvPlaceDiscPriceRPD, "field 'tvPlaceDiscPriceRPD'", TextView.class);
    target.clPackageRPD = Utils.findRequiredViewAsType(source, R.id.clPackageRPD, "field 'clPackageRPD'", ConstraintLayout.class);
    target.tvPresentedNamePDA = Utils.findRequiredViewAsType(source, R.id.tvPresentedNamePDA, "field 'tvPresentedNamePDA'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPackageAdapter.AllPackageViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer refers to the holder.
    this.target = null;

    target.tvTotalDayNightRPD = null;
    target.imgLikeRPD = null;
    target.rlLikeRPD = null;
    target.imgPlaceRPD = null;
    target.progressBar = null;
    target.tvPlaceNameRPD = null;
    target.tvPlaceDescRPD = null;
    target.tvPlacePriceRPD = null;
    target.tvPlaceDiscPriceRPD = null;
    target.clPackageRPD = null;
    target.tvPresentedNamePDA = null;
  }
}
