/*
 * Wires PlaceOverviewActivity's annotated fields and its click handler to the layout. The
 * constructor looks up each view id under a root view, checks its type and stores it in the
 * matching activity field; the back icon and the view-all text also get debounced click listeners
 * that forward to the activity's onClick. unbind reverses this by clearing every field and both
 * listeners, and it may run only once per binding.
 */
package com.privetor.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetor.R;

public class PlaceOverviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private PlaceOverviewActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View imgVwBackPDAView;
  private View tvViewAllTripPackagePOAView;

  @UiThread
  public PlaceOverviewActivity_ViewBinding(PlaceOverviewActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceOverviewActivity_ViewBinding(final PlaceOverviewActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is missing from the layout; the text names both
    // the field and the method that rely on it.
    view = Utils.findRequiredView(source, R.id.imgVwBackPDA, "field 'imgVwBackPDA' and method 'onClick'");
    target.imgVwBackPDA = Utils.castView(view, R.id.imgVwBackPDA, "field 'imgVwBackPDA'", ImageView.class);
    imgVwBackPDAView = view;
    // Debouncing drops further clicks until the current one has been handled, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for views that need no click
    // listener.
    target.imgVwMainPOA = Utils.findRequiredViewAsType(source, R.id.imgVwMainPOA, "field 'imgVwMainPOA'", ImageView.class);
    target.tvPlaceNamePOA = Utils.findRequiredViewAsType(source, R.id.tvPlaceNamePOA, "field 'tvPlaceNamePOA'", TextView.class);
    target.rlTripPackage = Utils.findRequiredViewAsType(source, R.id.rlTripPackage, "field 'rlTripPackage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvViewAllTripPackagePOA, "field 'tvViewAllTripPackagePOA' and method 'onClick'");
    target.tvViewAllTripPackagePOA = Utils.castView(view, R.id.tvViewAllTripPackagePOA, "field 'tvViewAllTripPackagePOA'", TextView.class);
    tvViewAllTripPackagePOAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcVwOurPackagePOA = Utils.findRequiredViewAsType(source, R.id.rcVwOurPackagePOA, "field 'rcVwOurPackagePOA'", RecyclerView.class);
    target.rlMuseum = Utils.findRequiredViewAsType(source, R.id.rlMuseum, "field 'rlMuseum'", RelativeLayout.class);
    target.rcVwMuseumPOA = Utils.findRequiredViewAsType(source, R.id.rcVwMuseumPOA, "field 'rcVwMuseumPOA'", RecyclerView.class);
    target.tvNoMuseumPackagePOA = Utils.findRequiredViewAsType(source, R.id.tvNoMuseumPackagePOA, "field 'tvNoMuseumPackagePOA'", TextView.class);
    target.rcVwReligiousPlacesPOA = Utils.findRequiredViewAsType(source, R.id.rcVwReligiousPlacesPOA, "field 'rcVwReligiousPlacesPOA'", RecyclerView.class);
    target.tvNoReligiousPlacesPackagePOA = Utils.findRequiredViewAsType(source, R.id.tvNoReligiousPlacesPackagePOA, "field 'tvNoReligiousPlacesPackagePOA'", TextView.class);
    target.tvNoOurPackage = Utils.findRequiredViewAsType(source, R.id.tvNoOurPackage, "field 'tvNoOurPackage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceOverviewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwBackPDA = null;
    target.imgVwMainPOA = null;
    target.tvPlaceNamePOA = null;
    target.rlTripPackage = null;
    target.tvViewAllTripPackagePOA = null;
    target.rcVwOurPackagePOA = null;
    target.rlMuseum = null;
    target.rcVwMuseumPOA = null;
    target.tvNoMuseumPackagePOA = null;
    target.rcVwReligiousPlacesPOA = null;
    target.tvNoReligiousPlacesPackagePOA = null;
    target.tvNoOurPackage = null;

    // Removing the listeners drops their references to the activity, so these views no longer keep
    // it reachable.
    imgVwBackPDAView.setOnClickListener(null);
    imgVwBackPDAView = null;
    tvViewAllTripPackagePOAView.setOnClickListener(null);
    tvViewAllTripPackagePOAView = null;
  }
}
