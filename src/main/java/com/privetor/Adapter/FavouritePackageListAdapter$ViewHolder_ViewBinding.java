/*
 * Attaches the eight view fields of FavouritePackageListAdapter.ViewHolder to the views of one
 * row, and detaches them again. The constructor looks up each field in source by id and checks its
 * type. unbind nulls all of them, and it works only once per binding because it clears target
 * first.
 */
package com.privetor.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetor.R;

public class FavouritePackageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private FavouritePackageListAdapter.ViewHolder target;

  @UiThread
  public FavouritePackageListAdapter$ViewHolder_ViewBinding(FavouritePackageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or when the view is not of the given
    // class, and the quoted field name appears in that error message.
    target.imgVwPlaceRFP = Utils.findRequiredViewAsType(source, R.id.imgVwPlaceRFP, "field 'imgVwPlaceRFP'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvPackageNameRFP = Utils.findRequiredViewAsType(source, R.id.tvPackageNameRFP, "field 'tvPackageNameRFP'", TextView.class);
    target.tvTotalDayNightRFP = Utils.findRequiredViewAsType(source, R.id.tvTotalDayNightRFP, "field 'tvTotalDayNightRFP'", TextView.class);
    target.tvPlaceNameRFP = Utils.findRequiredViewAsType(source, R.id.tvPlaceNameRFP, "field 'tvPlaceNameRFP'", TextView.class);
    target.tvStartPriceRFP = Utils.findRequiredViewAsType(source, R.id.tvStartPriceRFP, "field 'tvStartPriceRFP'", TextView.class);
    target.cardVwFavourites = Utils.findRequiredViewAsType(source, R.id.cardVwFavourites, "field 'cardVwFavourites'", CardView.class);
    target.imgVwLikeRFP = Utils.findRequiredViewAsType(source, R.id.imgVwLikeRFP, "field 'imgVwLikeRFP'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouritePackageListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here rather than touching a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwPlaceRFP = null;
    target.progressBar = null;
    target.tvPackageNameRFP = null;
    target.tvTotalDayNightRFP = null;
    target.tvPlaceNameRFP = null;
    target.tvStartPriceRFP = null;
    target.cardVwFavourites = null;
    target.imgVwLikeRFP = null;
  }
}
