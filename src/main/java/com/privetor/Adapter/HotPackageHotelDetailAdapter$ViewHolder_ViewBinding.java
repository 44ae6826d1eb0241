/*
 * Connects the six view fields of HotPackageHotelDetailAdapter.ViewHolder to views in the hotel
 * row. The constructor finds each one by id in the source view and casts it to the field's type,
 * and unbind clears them all. ButterKnife.bind in the holder locates this class by the holder's
 * binary name followed by _ViewBinding.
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

public class HotPackageHotelDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotPackageHotelDetailAdapter.ViewHolder target;

  @UiThread
  public HotPackageHotelDetailAdapter$ViewHolder_ViewBinding(
      HotPackageHotelDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if any id is missing from the source view or refers to a view of another type. The
    // quoted field name is used in that error.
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
    HotPackageHotelDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row's views.
    target.clPackageRPD = null;
    target.tvPlaceNameRHPD = null;
    target.imgPlaceRHPD = null;
    target.tvTotalDayNightRPD = null;
    target.tvHotelNameRHPD = null;
    target.rtngHotel = null;
  }
}
