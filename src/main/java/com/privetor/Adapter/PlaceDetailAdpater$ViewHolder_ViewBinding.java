/*
 * Finds each view of an itinerary-day row by id inside the given root view and assigns it to the
 * matching field of the ViewHolder, including a RoundedImageView for the picture. unbind later
 * nulls those fields and the held target. Construction must come first, and only one unbind may
 * follow it without an error.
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

public class PlaceDetailAdpater$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private PlaceDetailAdpater.ViewHolder target;

    @UiThread
    public PlaceDetailAdpater$ViewHolder_ViewBinding(PlaceDetailAdpater.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent under source or the view has another type. The
        // quoted field name only labels that error.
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
        PlaceDetailAdpater.ViewHolder target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields, so a repeat call is caught by the check
        // above.
        this.target = null;

        // Releases the holder's references to the row's views.
        target.tvPlaceNameRID = null;
        target.ivPlaceRID = null;
        target.tvPlaceDetailRID = null;
        target.tvReadMoreRID = null;
        target.clMainRID = null;
        target.progressBar = null;
    }
}
