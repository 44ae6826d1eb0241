/*
 * Attaches the four view fields of FavouritesListAdapter.ViewHolder to a row's views by id,
 * checking each view's class, and clears them on unbind.
 */
package com.privetor.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetor.R;

public class FavouritesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind.
   */
  private FavouritesListAdapter.ViewHolder target;

  @UiThread
  public FavouritesListAdapter$ViewHolder_ViewBinding(FavouritesListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row lacks the id or if the view has another class; the quoted field name is
    // used in that error.
    target.imgVwFavoritesPackage = Utils.findRequiredViewAsType(source, R.id.imgVwFavoritesPackage, "field 'imgVwFavoritesPackage'", ImageView.class);
    target.tvFavPackTitle = Utils.findRequiredViewAsType(source, R.id.tvFavPackTitle, "field 'tvFavPackTitle'", TextView.class);
    target.tvFavPackDaysNight = Utils.findRequiredViewAsType(source, R.id.tvFavPackDaysNight, "field 'tvFavPackDaysNight'", TextView.class);
    target.tvFavPackStartsPrice = Utils.findRequiredViewAsType(source, R.id.tvFavPackStartsPrice, "field 'tvFavPackStartsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouritesListAdapter.ViewHolder target = this.target;
    // unbind can run only once, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwFavoritesPackage = null;
    target.tvFavPackTitle = null;
    target.tvFavPackDaysNight = null;
    target.tvFavPackStartsPrice = null;
  }
}
