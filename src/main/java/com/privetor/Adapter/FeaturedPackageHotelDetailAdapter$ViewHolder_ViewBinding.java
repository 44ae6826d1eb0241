/*
 * Fills the seven widget fields of a FeaturedPackageHotelDetailAdapter.ViewHolder from a hotel row
 * view, and clears them again on unbind. The constructor resolves each field by id against the
 * source view and checks its widget type. unbind drops the holder reference first and then nulls
 * every field. The two calls pair up: one binding, then one unbind.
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

public class FeaturedPackageHotelDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeaturedPackageHotelDetailAdapter.ViewHolder target;

  @UiThread
  public FeaturedPackageHotelDetailAdapter$ViewHolder_ViewBinding(
      FeaturedPackageHotelDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws here with a message naming the field, before
    // any later lookup runs.
    target.clPackageRPD = Utils.findRequiredViewAsType(source, R.id.clPackageRPD, "field 'clPackageRPD'", ConstraintLayout.class);
    target.tvPlaceNameRHPD = Utils.findRequiredViewAsType(source, R.id.tvPlaceNameRHPD, "field 'tvPlaceNameRHPD'", TextView.class);
    target.imgPlaceRHPD = Utils.findRequiredViewAsType(source, R.id.imgPlaceRHPD, "field 'imgPlaceRHPD'", ImageView.class);
    target.tvTotalDayNightRPD = Utils.findRequiredViewAsType(source, R.id.tvTotalDayNightRPD, "field 'tvTotalDayNightRPD'", TextView.class);
    target.tvHotelNameRHPD = Utils.findRequiredViewAsType(source, R.id.tvHotelNameRHPD, "field 'tvHotelNameRHPD'", TextView.class);
    target.rtngHotel = Utils.findRequiredViewAsType(source, R.id.rtngHotel, "field 'rtngHotel'", RatingBar.class);
    // progressBar is resolved like the others. The adapter hands it to the image loader together
    // with imgPlaceRHPD.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedPackageHotelDetailAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already set the holder reference to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
