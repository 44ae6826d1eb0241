/*
 * Looks up the activity's RecyclerView and empty-state TextView by id and stores them in its
 * fields, then nulls both on unbind. The one-argument constructor searches the window's decor
 * view, so it must run after the content view is set or the required lookups fail.
 */
package com.privetor.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetor.R;

public class FavouritesListActivity_ViewBinding implements Unbinder {
  private FavouritesListActivity target;

  @UiThread
  public FavouritesListActivity_ViewBinding(FavouritesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavouritesListActivity_ViewBinding(FavouritesListActivity target, View source) {
    this.target = target;

    target.rvFavouritesFLA = Utils.findRequiredViewAsType(source, R.id.rvFavouritesFLA, "field 'rvFavouritesFLA'", RecyclerView.class);
    target.tvNoFavouritesFLA = Utils.findRequiredViewAsType(source, R.id.tvNoFavouritesFLA, "field 'tvNoFavouritesFLA'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouritesListActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFavouritesFLA = null;
    target.tvNoFavouritesFLA = null;
  }
}
