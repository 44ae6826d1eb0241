/*
 * Connects an activity's layout to its fields and sends taps on chosen views to the activity's
 * single onClick method, then undoes all of it in unbind. The two-argument constructor looks up
 * each view by resource id under a root view, casts it to the field's declared type and assigns it
 * to the activity. Views that take clicks are also stored in this object's own fields, so their
 * listeners can be removed after the activity's fields are cleared. unbind may run once after
 * construction; a second call throws.
 */
package com.privetor.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.privetor.R;
import com.privetor.circleProgressButton.CircularProgressButton;

/**
 * Each instance serves one activity. The target field doubles as the "still bound" flag that
 * unbind checks.
 */
public class HomeAllPackageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set back to null at the start of unbind, so a null value means the
   * bindings are already gone.
   */
  private HomeAllPackageDetailActivity target;

  /**
   * Raw references to every view given a click listener, kept apart from the activity's typed
   * fields. unbind nulls the activity's fields first and then still needs these to detach the
   * listeners.
   */
  private View tvViewMoreCPIView;
  private View rlHotelCISView;
  private View rlFlightCISView;
  private View btnBookNowPDAView;
  private View rlLikePDAView;
  private View imgLikeRPDView;
  private View imgVwCallPDAView;
  private View imgVwMailPDAView;
  private View imgVwAddReviewView;
  private View rlShareRPDView;
  private View imgShareRPDView;
  private View tvPackageTotalReviewView;
  private View rlDownloadPDFRPDView;
  private View imgDownloadPDFRPDView;
  private View tvuserReviewCPIView;
  /**
   * This and the next field have no matching field on the activity. They exist only so unbind can
   * reach the views whose listeners it must clear.
   */
  private View imgPlacePDAcView;
  private View tvAllDaysPackageDetailsView;

  @UiThread
  public HomeAllPackageDetailActivity_ViewBinding(HomeAllPackageDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window content. The activity's content view must already be set; otherwise the required
    // lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeAllPackageDetailActivity_ViewBinding(final HomeAllPackageDetailActivity target,
      View source) {
    // Stored before any lookup so that unbind, which reads only this field, can reach the activity
    // later.
    this.target = target;

    // Reused for each clickable view. It holds the uncast view long enough to both assign the
    // field and attach a listener.
    View view;
    // findRequiredViewAsType finds and casts in one call. The quoted description is used only in
    // the error raised when the id is absent or the view has a different type, so a layout change
    // shows up as an exception naming the field.
    target.headerbar = Utils.findRequiredViewAsType(source, R.id.headerbar, "field 'headerbar'", ConstraintLayout.class);
    target.tvTitlePDA = Utils.findRequiredViewAsType(source, R.id.tvTitlePDA, "field 'tvTitlePDA'", TextView.class);
    target.tvPricePDA = Utils.findRequiredViewAsType(source, R.id.tvPricePDA, "field 'tvPricePDA'", TextView.class);
    target.scrollViewPDA = Utils.findRequiredViewAsType(source, R.id.scrollViewPDA, "field 'scrollViewPDA'", NestedScrollView.class);
    target.imgVwBackPDA = Utils.findRequiredViewAsType(source, R.id.imgVwBackPDA, "field 'imgVwBackPDA'", ImageView.class);
    target.rlItineraryDay = Utils.findRequiredViewAsType(source, R.id.rlItineraryDay, "field 'rlItineraryDay'", RecyclerView.class);
    target.rlHotelCPH = Utils.findRequiredViewAsType(source, R.id.rlHotelCPH, "field 'rlHotelCPH'", RecyclerView.class);
    target.rlFlightCPF = Utils.findRequiredViewAsType(source, R.id.rlFlightCPF, "field 'rlFlightCPF'", RecyclerView.class);
    target.rlOtherInclusionCPI = Utils.findRequiredViewAsType(source, R.id.rlOtherInclusionCPI, "field 'rlOtherInclusionCPI'", RecyclerView.class);
    // Clickable views are fetched in two steps: findRequiredView, then castView. The uncast view
    // is needed again for the listener and for the saved reference. The description names both the
    // field and the method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.tvViewMoreCPI, "field 'tvViewMoreCPI' and method 'onClick'");
    target.tvViewMoreCPI = Utils.castView(view, R.id.tvViewMoreCPI, "field 'tvViewMoreCPI'", TextView.class);
    tvViewMoreCPIView = view;
    // The debouncing listener drops a burst of repeated taps, so a quick double tap does not run
    // onClick twice for one press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class forwards to the same onClick with the tapped view. The
        // activity tells the sources apart by the view's id, so any new clickable id must be
        // handled there too.
        target.onClick(v);
      }
    });
    target.pagerImagePDA = Utils.findRequiredViewAsType(source, R.id.pagerImagePDA, "field 'pagerImagePDA'", ViewPager.class);
    target.viewPagerCountDots = Utils.findRequiredViewAsType(source, R.id.viewPagerCountDots, "field 'viewPagerCountDots'", LinearLayout.class);
    target.tvFromPlacePDA = Utils.findRequiredViewAsType(source, R.id.tvFromPlacePDA, "field 'tvFromPlacePDA'", TextView.class);
    target.tvDatePDA = Utils.findRequiredViewAsType(source, R.id.tvDatePDA, "field 'tvDatePDA'", TextView.class);
    target.tvTotalDayNightPDA = Utils.findRequiredViewAsType(source, R.id.tvTotalDayNightPDA, "field 'tvTotalDayNightPDA'", TextView.class);
    target.tvPlaceSortDescPDA = Utils.findRequiredViewAsType(source, R.id.tvPlaceSortDescPDA, "field 'tvPlaceSortDescPDA'", TextView.class);
    target.tvTotalNightWithPlacePDA = Utils.findRequiredViewAsType(source, R.id.tvTotalNightWithPlacePDA, "field 'tvTotalNightWithPlacePDA'", TextView.class);
    target.tvPresentedNamePDA = Utils.findRequiredViewAsType(source, R.id.tvPresentedNamePDA, "field 'tvPresentedNamePDA'", TextView.class);
    target.rtngUserTotalRev = Utils.findRequiredViewAsType(source, R.id.rtngUserTotalRev, "field 'rtngUserTotalRev'", RatingBar.class);
    target.tvTotalPricePDA = Utils.findRequiredViewAsType(source, R.id.tvTotalPricePDA, "field 'tvTotalPricePDA'", TextView.class);
    target.tvDiscountPricePDA = Utils.findRequiredViewAsType(source, R.id.tvDiscountPricePDA, "field 'tvDiscountPricePDA'", TextView.class);
    target.tvCancellationPolicyCPCP = Utils.findRequiredViewAsType(source, R.id.tvCancellationPolicyCPCP, "field 'tvCancellationPolicyCPCP'", TextView.class);
    target.llButtonsPDA = Utils.findRequiredViewAsType(source, R.id.llButtonsPDA, "field 'llButtonsPDA'", RelativeLayout.class);
    // Container layouts are wired the same way as text and image views. A tap anywhere inside the
    // container's clickable area reaches onClick with the container as the view.
    view = Utils.findRequiredView(source, R.id.rlHotelCIS, "field 'rlHotelCIS' and method 'onClick'");
    target.rlHotelCIS = Utils.castView(view, R.id.rlHotelCIS, "field 'rlHotelCIS'", RelativeLayout.class);
    rlHotelCISView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFlightCIS, "field 'rlFlightCIS' and method 'onClick'");
    target.rlFlightCIS = Utils.castView(view, R.id.rlFlightCIS, "field 'rlFlightCIS'", RelativeLayout.class);
    rlFlightCISView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.clMainCPH = Utils.findRequiredViewAsType(source, R.id.clMainCPH, "field 'clMainCPH'", ConstraintLayout.class);
    target.clMainCPF = Utils.findRequiredViewAsType(source, R.id.clMainCPF, "field 'clMainCPF'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBookNowPDA, "field 'btnBookNowPDA' and method 'onClick'");
    // The cast succeeds only if the layout declares this id with the custom progress button class
    // or a subclass; any other widget type makes castView throw.
    target.btnBookNowPDA = Utils.castView(view, R.id.btnBookNowPDA, "field 'btnBookNowPDA'", CircularProgressButton.class);
    btnBookNowPDAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLikePDA, "field 'rlLikePDA' and method 'onClick'");
    target.rlLikePDA = Utils.castView(view, R.id.rlLikePDA, "field 'rlLikePDA'", RelativeLayout.class);
    rlLikePDAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both the like container above and this image inside it get their own listener. Either one
    // can be the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.imgLikeRPD, "field 'imgLikeRPD' and method 'onClick'");
    target.imgLikeRPD = Utils.castView(view, R.id.imgLikeRPD, "field 'imgLikeRPD'", ImageView.class);
    imgLikeRPDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTotalDayCID = Utils.findRequiredViewAsType(source, R.id.tvTotalDayCID, "field 'tvTotalDayCID'", TextView.class);
    // The ad view is only bound; no listener is attached, so unbind just clears the field.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.imgVwCallPDA, "field 'imgVwCallPDA' and method 'onClick'");
    target.imgVwCallPDA = Utils.castView(view, R.id.imgVwCallPDA, "field 'imgVwCallPDA'", ImageView.class);
    imgVwCallPDAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVwMailPDA, "field 'imgVwMailPDA' and method 'onClick'");
    target.imgVwMailPDA = Utils.castView(view, R.id.imgVwMailPDA, "field 'imgVwMailPDA'", ImageView.class);
    imgVwMailPDAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVwAddReview, "field 'imgVwAddReview' and method 'onClick'");
    target.imgVwAddReview = Utils.castView(view, R.id.imgVwAddReview, "field 'imgVwAddReview'", ImageView.class);
    imgVwAddReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvPricePDAB is a second price text, separate from tvPricePDA and tvTotalPricePDA, each bound
    // to its own id.
    target.tvPricePDAB = Utils.findRequiredViewAsType(source, R.id.tvPricePDAB, "field 'tvPricePDAB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlShareRPD, "field 'rlShareRPD' and method 'onClick'");
    target.rlShareRPD = Utils.castView(view, R.id.rlShareRPD, "field 'rlShareRPD'", RelativeLayout.class);
    rlShareRPDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgShareRPD, "field 'imgShareRPD' and method 'onClick'");
    target.imgShareRPD = Utils.castView(view, R.id.imgShareRPD, "field 'imgShareRPD'", ImageView.class);
    imgShareRPDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The total-review text is both displayed and clickable, so it gets a field and a listener.
    view = Utils.findRequiredView(source, R.id.tvPackageTotalReview, "field 'tvPackageTotalReview' and method 'onClick'");
    target.tvPackageTotalReview = Utils.castView(view, R.id.tvPackageTotalReview, "field 'tvPackageTotalReview'", TextView.class);
    tvPackageTotalReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlViewMoreCPI = Utils.findRequiredViewAsType(source, R.id.rlViewMoreCPI, "field 'rlViewMoreCPI'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlDownloadPDFRPD, "field 'rlDownloadPDFRPD' and method 'onClick'");
    target.rlDownloadPDFRPD = Utils.castView(view, R.id.rlDownloadPDFRPD, "field 'rlDownloadPDFRPD'", RelativeLayout.class);
    rlDownloadPDFRPDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDownloadPDFRPD, "field 'imgDownloadPDFRPD' and method 'onClick'");
    target.imgDownloadPDFRPD = Utils.castView(view, R.id.imgDownloadPDFRPD, "field 'imgDownloadPDFRPD'", ImageView.class);
    imgDownloadPDFRPDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvViewMorePDA = Utils.findRequiredViewAsType(source, R.id.tvViewMorePDA, "field 'tvViewMorePDA'", TextView.class);
    target.rlUserReviewCPI = Utils.findRequiredViewAsType(source, R.id.rlUserReviewCPI, "field 'rlUserReviewCPI'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvuserReviewCPI, "field 'tvuserReviewCPI' and method 'onClick'");
    target.tvuserReviewCPI = Utils.castView(view, R.id.tvuserReviewCPI, "field 'tvuserReviewCPI'", TextView.class);
    tvuserReviewCPIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for clicks only. The activity has no field for it, which is why the description
    // mentions just the method, and why only the saved reference below keeps it reachable.
    view = Utils.findRequiredView(source, R.id.imgPlacePDAc, "method 'onClick'");
    imgPlacePDAcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same as the place image above: listener only, no activity field.
    view = Utils.findRequiredView(source, R.id.tvAllDaysPackageDetails, "method 'onClick'");
    tvAllDaysPackageDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the view references and listeners set up by the constructor. It should run when the
   * activity's views are no longer needed.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeAllPackageDetailActivity target = this.target;
    // Guards against a second call. After the first call this.target is null, so calling again
    // fails at once instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, the object already reports
    // itself as unbound.
    this.target = null;

    // Nulling the activity's view fields stops it from holding detached views after unbind. Any
    // code that reads these fields afterwards gets null and must check for it.
    target.headerbar = null;
    target.tvTitlePDA = null;
    target.tvPricePDA = null;
    target.scrollViewPDA = null;
    target.imgVwBackPDA = null;
    target.rlItineraryDay = null;
    target.rlHotelCPH = null;
    target.rlFlightCPF = null;
    target.rlOtherInclusionCPI = null;
    target.tvViewMoreCPI = null;
    target.pagerImagePDA = null;
    target.viewPagerCountDots = null;
    target.tvFromPlacePDA = null;
    target.tvDatePDA = null;
    target.tvTotalDayNightPDA = null;
    target.tvPlaceSortDescPDA = null;
    target.tvTotalNightWithPlacePDA = null;
    target.tvPresentedNamePDA = null;
    target.rtngUserTotalRev = null;
    target.tvTotalPricePDA = null;
    target.tvDiscountPricePDA = null;
    target.tvCancellationPolicyCPCP = null;
    target.llButtonsPDA = null;
    target.rlHotelCIS = null;
    target.rlFlightCIS = null;
    target.clMainCPH = null;
    target.clMainCPF = null;
    target.btnBookNowPDA = null;
    target.rlLikePDA = null;
    target.imgLikeRPD = null;
    target.tvTotalDayCID = null;
    target.adView = null;
    target.imgVwCallPDA = null;
    target.imgVwMailPDA = null;
    target.imgVwAddReview = null;
    target.tvPricePDAB = null;
    target.rlShareRPD = null;
    target.imgShareRPD = null;
    target.tvPackageTotalReview = null;
    target.rlViewMoreCPI = null;
    target.rlDownloadPDFRPD = null;
    target.imgDownloadPDFRPD = null;
    target.tvViewMorePDA = null;
    target.rlUserReviewCPI = null;
    target.tvuserReviewCPI = null;

    // Each anonymous listener captured the activity, so a view still holding its listener would
    // keep the activity reachable. Setting the listener to null breaks that link, and then the
    // saved reference is dropped.
    tvViewMoreCPIView.setOnClickListener(null);
    tvViewMoreCPIView = null;
    rlHotelCISView.setOnClickListener(null);
    rlHotelCISView = null;
    rlFlightCISView.setOnClickListener(null);
    rlFlightCISView = null;
    btnBookNowPDAView.setOnClickListener(null);
    btnBookNowPDAView = null;
    rlLikePDAView.setOnClickListener(null);
    rlLikePDAView = null;
    imgLikeRPDView.setOnClickListener(null);
    imgLikeRPDView = null;
    imgVwCallPDAView.setOnClickListener(null);
    imgVwCallPDAView = null;
    imgVwMailPDAView.setOnClickListener(null);
    imgVwMailPDAView = null;
    imgVwAddReviewView.setOnClickListener(null);
    imgVwAddReviewView = null;
    rlShareRPDView.setOnClickListener(null);
    rlShareRPDView = null;
    imgShareRPDView.setOnClickListener(null);
    imgShareRPDView = null;
    tvPackageTotalReviewView.setOnClickListener(null);
    tvPackageTotalReviewView = null;
    rlDownloadPDFRPDView.setOnClickListener(null);
    rlDownloadPDFRPDView = null;
    imgDownloadPDFRPDView.setOnClickListener(null);
    imgDownloadPDFRPDView = null;
    tvuserReviewCPIView.setOnClickListener(null);
    tvuserReviewCPIView = null;
    // Listener-only views are cleared the same way. The saved reference is the only handle this
    // class has on them.
    imgPlacePDAcView.setOnClickListener(null);
    imgPlacePDAcView = null;
    // Last of the listener removals. Every view given a listener in the constructor has a matching
    // pair of lines here, and a new clickable binding needs both.
    tvAllDaysPackageDetailsView.setOnClickListener(null);
    tvAllDaysPackageDetailsView = null;
  }
}
