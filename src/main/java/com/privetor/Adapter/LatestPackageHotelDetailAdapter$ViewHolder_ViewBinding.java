/*
 * Connects the six view fields of LatestPackageHotelDetailAdapter.ViewHolder to views in the hotel
 * row. The constructor looks up each view by id in the source and checks its type, and unbind
 * nulls each field after clearing target. ButterKnife.bind in the holder finds this class by the
 * holder's binary name followed by _ViewBinding.
 */
package com.privetor.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetor.R;

public class LatestPackageHotelDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LatestPackageHotelDetailAdapter.ViewHolder target;

  @UiThread
  public LatestPackageHotelDetailAdapter$ViewHolder_ViewBinding(
      LatestPackageHotelDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call throws if its id is absent or the view has another type. The quoted text names the
    // field in that error.
    target.clPackageRPD = Utils.findRequiredViewAsType(source, R.id.clPackageRPD, "field 'clPackageRPD'", ConstraintLayout.class);
    target.tvPlaceNameRHPD = Utils.findRequiredViewAsType(source, R.id.tvPlaceNameRHPD, "field 'tvPlaceNameRHPD'", TextView.class);
    target.imgPlaceRHPD = Utils.findRequiredViewAsType(source, R.id.imgPlaceRHPD, "field 'imgPlaceRHPD'", ImageView.class);
    target.tvTotalDayNightRPD = Utils.findRequiredViewAsType(source, R.id.tvTotalDayNightRPD, "field 'tvTotalDayNightRPD'", TextView.class);
    target.tvHotelNameRHPD = Utils.findRequiredViewAsType(source, R.id.tvHotelNameRHPD, "field 'tvHotelNameRHPD'", TextView.class);
    target.rtngHotel = Utils.findRequiredViewAsType(source, R.id.rtngHotel, "field 'rtngHotel'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestPackageHotelDetailAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the holder from holding on to the row's views after unbinding.
    target.clPackageRPD = null;
    target.tvPlaceNameRHPD = null;
    target.imgPlaceRHPD = null;
    target.tvTotalDayNightRPD = null;
    target.tvHotelNameRHPD = null;
    target.rtngHotel = null;
  }
}
