/*
 * Fills the six widget fields of a FavouritesPlaceDetailAdpater.ViewHolder from a row view, and
 * empties them again on unbind. The constructor looks up each field by resource id in the source
 * view and checks that it has the declared widget type. unbind drops the holder reference first
 * and then sets every field back to null. The two calls form a pair: one binding, then at most one
 * unbind.
 */
package com.privetor.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetor.R;
import com.privetor.Utils.RoundedImageView;

public class FavouritesPlaceDetailAdpater$ViewHolder_ViewBinding implements Unbinder {
  private FavouritesPlaceDetailAdpater.ViewHolder target;

  @UiThread
  public FavouritesPlaceDetailAdpater$ViewHolder_ViewBinding(
      FavouritesPlaceDetailAdpater.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field when the id is missing from the row
    // layout or the view has another type, so a layout change fails here at bind time instead of
    // showing up later as a null field.
    target.tvPlaceNameRID = Utils.findRequiredViewAsType(source, R.id.tvPlaceNameRID, "field 'tvPlaceNameRID'", TextView.class);
    target.ivPlaceRID = Utils.findRequiredViewAsType(source, R.id.ivPlaceRID, "field 'ivPlaceRID'", RoundedImageView.class);
    target.tvPlaceDetailRID = Utils.findRequiredViewAsType(source, R.id.tvPlaceDetailRID, "field 'tvPlaceDetailRID'", TextView.class);
    target.tvReadMoreRID = Utils.findRequiredViewAsType(source, R.id.tvReadMoreRID, "field 'tvReadMoreRID'", TextView.class);
    target.clMainRID = Utils.findRequiredViewAsType(source, R.id.clMainRID, "field 'clMainRID'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouritesPlaceDetailAdpater.ViewHolder target = this.target;
    // A second unbind finds the holder reference already cleared and throws, rather than nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlaceNameRID = null;
    target.ivPlaceRID = null;
    target.tvPlaceDetailRID = null;
    target.tvReadMoreRID = null;
    target.clMainRID = null;
    target.progressBar = null;
  }
}
