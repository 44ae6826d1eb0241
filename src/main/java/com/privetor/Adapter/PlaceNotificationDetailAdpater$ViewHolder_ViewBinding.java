/*
 * Connects the six view fields of a PlaceNotificationDetailAdpater.ViewHolder to views inside its
 * row and later releases them. The constructor looks up each id under the source view through
 * findRequiredViewAsType, so a row layout that lacks one of these ids, or holds one with another
 * view type, fails at bind time instead of leaving a null field. unbind then nulls every field and
 * drops the stored holder.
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

public class PlaceNotificationDetailAdpater$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  private PlaceNotificationDetailAdpater.ViewHolder target;

  @UiThread
  public PlaceNotificationDetailAdpater$ViewHolder_ViewBinding(
      PlaceNotificationDetailAdpater.ViewHolder target, View source) {
    this.target = target;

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
    PlaceNotificationDetailAdpater.ViewHolder target = this.target;
    // A binding can be cleared only once; a repeated call throws here before touching any field.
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
