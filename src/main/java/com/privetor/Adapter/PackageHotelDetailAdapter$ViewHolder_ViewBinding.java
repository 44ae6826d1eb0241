/*
 * Binds the seven view fields of a PackageHotelDetailAdapter.ViewHolder to child views of a hotel
 * row and clears them again. The constructor resolves every id in the source view once. unbind
 * sets the same fields back to null and can succeed only once per binding.
 */
package com.privetor.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetor.R;

public class PackageHotelDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackageHotelDetailAdapter.ViewHolder target;

  @UiThread
  public PackageHotelDetailAdapter$ViewHolder_ViewBinding(PackageHotelDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws, naming the field, if its id is absent from the row layout or the view
    // cannot be cast to the listed type. Adding or renaming a field therefore needs a matching id
    // in row_hotel_package_detail.
    target.clPackageRPD = Utils.findRequiredViewAsType(source, R.id.clPackageRPD, "field 'clPackageRPD'", ConstraintLayout.class);
    target.tvPlaceNameRHPD = Utils.findRequiredViewAsType(source, R.id.tvPlaceNameRHPD, "field 'tvPlaceNameRHPD'", TextView.class);
    target.imgPlaceRHPD = Utils.findRequiredViewAsType(source, R.id.imgPlaceRHPD, "field 'imgPlaceRHPD'", ImageView.class);
    target.tvTotalDayNightRPD = Utils.findRequiredViewAsType(source, R.id.tvTotalDayNightRPD, "field 'tvTotalDayNightRPD'", TextView.class);
    target.tvHotelNameRHPD = Utils.findRequiredViewAsType(source, R.id.tvHotelNameRHPD, "field 'tvHotelNameRHPD'", TextView.class);
    target.rtngHotel = Utils.findRequiredViewAsType(source, R.id.rtngHotel, "field 'rtngHotel'", RatingBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageHotelDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields turns a repeated unbind into an IllegalStateException
    // instead of a quiet second pass.
    this.target = null;

    target.clPackageRPD = null;
    target.tvPlaceNameRHPD = null;
    target.imgPlaceRHPD = null;
    target.tvTotalDayNightRPD = null;
    target.tvHotelNameRHPD = null;
    target.rtngHotel = null;
    target.progressBar = null;
  }
}
