/*
 * Fills the three widget fields of a GooglePlaceDataAdapter.ViewHolder from a place row, and nulls
 * them on unbind. The constructor resolves each field by id in the source view and checks its
 * type. unbind clears the holder reference before clearing the fields.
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

public class GooglePlaceDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GooglePlaceDataAdapter.ViewHolder target;

  @UiThread
  public GooglePlaceDataAdapter$ViewHolder_ViewBinding(GooglePlaceDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong widget type throws here with a message naming the field.
    target.ivPackagePicGPDA = Utils.findRequiredViewAsType(source, R.id.ivPackagePicGPDA, "field 'ivPackagePicGPDA'", ImageView.class);
    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tvPlaceName, "field 'tvPlaceName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GooglePlaceDataAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPackagePicGPDA = null;
    target.tvPlaceName = null;
    target.ratingBar = null;
  }
}
