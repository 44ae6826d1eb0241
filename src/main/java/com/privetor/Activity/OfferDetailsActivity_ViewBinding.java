/*
 * Finds eleven views of an OfferDetailsActivity inside a view tree and stores each one in the
 * matching activity field. unbind later sets those same fields to null. The binding keeps the
 * activity as its target until unbind runs, and unbind works only once.
 */
package com.privetor.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.privetor.R;
import com.privetor.circleProgressButton.CircularProgressButton;

public class OfferDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * released.
     */
    private OfferDetailsActivity target;

    @UiThread
    public OfferDetailsActivity_ViewBinding(OfferDetailsActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfferDetailsActivity_ViewBinding(OfferDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is required: if the id is missing from source, or the view is of another
        // type, it fails, and the quoted text names the field in the error.
        target.tvTermAndCondCPCP = Utils.findRequiredViewAsType(source, R.id.tvTermAndCondCPCP, "field 'tvTermAndCondCPCP'", ReadMoreTextView.class);
        target.imgVwBackODA = Utils.findRequiredViewAsType(source, R.id.imgVwBackODA, "field 'imgVwBackODA'", ImageView.class);
        target.imgPlaceODAc = Utils.findRequiredViewAsType(source, R.id.imgPlaceODAc, "field 'imgPlaceODAc'", ImageView.class);
        target.viewPagerCountDots = Utils.findRequiredViewAsType(source, R.id.viewPagerCountDots, "field 'viewPagerCountDots'", LinearLayout.class);
        target.tvOfferTitleODA = Utils.findRequiredViewAsType(source, R.id.tvOfferTitleODA, "field 'tvOfferTitleODA'", TextView.class);
        target.tvOfferDescODA = Utils.findRequiredViewAsType(source, R.id.tvOfferDescODA, "field 'tvOfferDescODA'", TextView.class);
        target.tvOfferSoldBy = Utils.findRequiredViewAsType(source, R.id.tvOfferSoldBy, "field 'tvOfferSoldBy'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.rlOfferCode = Utils.findRequiredViewAsType(source, R.id.rlOfferCode, "field 'rlOfferCode'", RelativeLayout.class);
        target.tvOfferCodeODA = Utils.findRequiredViewAsType(source, R.id.tvOfferCodeODA, "field 'tvOfferCodeODA'", TextView.class);
        target.btnBookNowODA = Utils.findRequiredViewAsType(source, R.id.btnBookNowODA, "field 'btnBookNowODA'", CircularProgressButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfferDetailsActivity target = this.target;
        // A second unbind call lands here and throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so the binding no longer holds the activity even
        // while its fields are being reset.
        this.target = null;

        // Clearing each field drops the activity's references to the views, so later code in the
        // activity must not use them after unbind.
        target.tvTermAndCondCPCP = null;
        target.imgVwBackODA = null;
        target.imgPlaceODAc = null;
        target.viewPagerCountDots = null;
        target.tvOfferTitleODA = null;
        target.tvOfferDescODA = null;
        target.tvOfferSoldBy = null;
        target.progressBar = null;
        target.rlOfferCode = null;
        target.tvOfferCodeODA = null;
        target.btnBookNowODA = null;
    }
}
