/*
 * Connects the five view fields of HotDealsPlaceDetailAdpater.ViewHolder to views in the row
 * layout. The constructor looks each one up by id in the source view, and unbind sets each back to
 * null. ButterKnife.bind in the holder's constructor finds this class from the holder's binary
 * name plus the _ViewBinding suffix.
 */
package com.privetor.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetor.R;
import com.privetor.Utils.RoundedImageView;

public class HotDealsPlaceDetailAdpater$ViewHolder_ViewBinding implements Unbinder {
  private HotDealsPlaceDetailAdpater.ViewHolder target;

  @UiThread
  public HotDealsPlaceDetailAdpater$ViewHolder_ViewBinding(
      HotDealsPlaceDetailAdpater.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view found is not of the
    // stated type. The quoted text names the field in that error.
    target.tvPlaceNameRID = Utils.findRequiredViewAsType(source, R.id.tvPlaceNameRID, "field 'tvPlaceNameRID'", TextView.class);
    target.ivPlaceRID = Utils.findRequiredViewAsType(source, R.id.ivPlaceRID, "field 'ivPlaceRID'", RoundedImageView.class);
    target.tvPlaceDetailRID = Utils.findRequiredViewAsType(source, R.id.tvPlaceDetailRID, "field 'tvPlaceDetailRID'", TextView.class);
    target.tvReadMoreRID = Utils.findRequiredViewAsType(source, R.id.tvReadMoreRID, "field 'tvReadMoreRID'", TextView.class);
    target.clMainRID = Utils.findRequiredViewAsType(source, R.id.clMainRID, "field 'clMainRID'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotDealsPlaceDetailAdpater.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the holder from pointing at views after it is unbound.
    target.tvPlaceNameRID = null;
    target.ivPlaceRID = null;
    target.tvPlaceDetailRID = null;
    target.tvReadMoreRID = null;
    target.clMainRID = null;
  }
}
