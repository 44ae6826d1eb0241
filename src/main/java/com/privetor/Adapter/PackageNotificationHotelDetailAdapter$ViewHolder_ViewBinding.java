/*
 * Finds each view of a hotel package row by its id inside the given root view and stores it in the
 * matching field of the adapter's ViewHolder. The constructor fills every field up front, and
 * unbind later drops them along with the held target. The two steps pair one to one: one
 * construction, then at most one successful unbind.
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

public class PackageNotificationHotelDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs; null afterwards marks the bindings as already
     * cleared.
     */
    private PackageNotificationHotelDetailAdapter.ViewHolder target;

    @UiThread
    public PackageNotificationHotelDetailAdapter$ViewHolder_ViewBinding(PackageNotificationHotelDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup requires a view with that id and type under source, or it fails. The quoted
        // field name only labels that failure.
        target.clPackageRPD = Utils.findRequiredViewAsType(source, R.id.clPackageRPD, "field 'clPackageRPD'", ConstraintLayout.class);
        target.tvPlaceNameRHPD = Utils.findRequiredViewAsType(source, R.id.tvPlaceNameRHPD, "field 'tvPlaceNameRHPD'", TextView.class);
        target.imgPlaceRHPD = Utils.findRequiredViewAsType(source, R.id.imgPlaceRHPD, "field 'imgPlaceRHPD'", ImageView.class);
        target.tvTotalDayNightRPD = Utils.findRequiredViewAsType(source, R.id.tvTotalDayNightRPD, "field 'tvTotalDayNightRPD'", TextView.class);
        target.tvHotelNameRHPD = Utils.findRequiredViewAsType(source, R.id.tvHotelNameRHPD, "field 'tvHotelNameRHPD'", TextView.class);
        target.rtngHotel = Utils.findRequiredViewAsType(source, R.id.rtngHotel, "field 'rtngHotel'", RatingBar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PackageNotificationHotelDetailAdapter.ViewHolder target = this.target;
        // A second unbind call throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The holder is cleared first, so any later call hits the check above even though the
        // fields are nulled afterwards.
        this.target = null;

        // Nulling each field releases the holder's references to the row views.
        target.clPackageRPD = null;
        target.tvPlaceNameRHPD = null;
        target.imgPlaceRHPD = null;
        target.tvTotalDayNightRPD = null;
        target.tvHotelNameRHPD = null;
        target.rtngHotel = null;
        target.progressBar = null;
    }
}
