/*
 * Looks up views by id in a layout tree, stores them in PackageDetailActivity's fields and routes
 * their clicks to the activity, then undoes all of it on unbind. The constructor must run on the
 * UI thread after the layout exists, because every lookup is required and fails at once if an id
 * is missing or its view has an unexpected type. Each clickable view also gets a debounced
 * listener that passes the clicked view to the single target.onClick method, and the raw view is
 * kept in a private field. unbind nulls the activity's fields, detaches those listeners and may be
 * called only once per instance.
 */
package com.privetor.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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

/**
 * Keeps its own reference to the activity and to every view that got a listener, because unbind
 * needs both after the activity's fields are cleared.
 */
public class PackageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as already unbound and
   * throws.
   */
  private PackageDetailActivity target;

  /**
   * Each View field like this one holds the raw view of an id that received a click listener, so
   * unbind can detach the listener without relying on the activity's field, which it has already
   * nulled.
   */
  private View tvViewMoreCPIView;

  private View rlHotelCISView;

  private View rlFlightCISView;

  private View btnBookNowPDAView;

  private View rlLikePDAView;

  private View imgLikeRPDView;

  private View tvuserReviewCPIView;

  private View imgVwAddReviewView;

  private View tvPackageTotalReviewView;

  private View rtngUserTotalRevView;

  private View rlShareRPDView;

  private View imgShareRPDView;

  private View imgVwCallPDAView;

  private View imgVwMailPDAView;

  private View rlDownloadPDFRPDView;

  private View imgDownloadPDFRPDView;

  /**
   * No activity field is bound for this id or for tvAllDaysPackageDetails, so these two private
   * fields are the only way to reach their listeners later.
   */
  private View imgPlacePDAcView;

  private View tvAllDaysPackageDetailsView;

  /**
   * Uses the window's decor view as the search root, so it only works once the activity's content
   * view has been set; calling it earlier makes the first required lookup fail.
   */
  @UiThread
  public PackageDetailActivity_ViewBinding(PackageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs top to bottom, so when a lookup fails, the fields assigned before it stay set on
   * the activity and those after it stay unset.
   */
  @UiThread
  public PackageDetailActivity_ViewBinding(final PackageDetailActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, carrying the uncast view from
    // the lookup to the listener setup.
    View view;
    // findRequiredViewAsType searches source for the id and casts the match to the given class,
    // and the quoted description only goes into the error raised when the id is absent or the cast
    // fails.
    target.headerbar = Utils.findRequiredViewAsType(source, R.id.headerbar, "field 'headerbar'", ConstraintLayout.class);
    target.tvTitlePDA = Utils.findRequiredViewAsType(source, R.id.tvTitlePDA, "field 'tvTitlePDA'", TextView.class);
    target.tvPricePDA = Utils.findRequiredViewAsType(source, R.id.tvPricePDA, "field 'tvPricePDA'", TextView.class);
    target.scrollViewPDA = Utils.findRequiredViewAsType(source, R.id.scrollViewPDA, "field 'scrollViewPDA'", NestedScrollView.class);
    target.imgVwBackPDA = Utils.findRequiredViewAsType(source, R.id.imgVwBackPDA, "field 'imgVwBackPDA'", ImageView.class);
    target.rlItineraryDay = Utils.findRequiredViewAsType(source, R.id.rlItineraryDay, "field 'rlItineraryDay'", RecyclerView.class);
    target.rlHotelCPH = Utils.findRequiredViewAsType(source, R.id.rlHotelCPH, "field 'rlHotelCPH'", RecyclerView.class);
    target.rlFlightCPF = Utils.findRequiredViewAsType(source, R.id.rlFlightCPF, "field 'rlFlightCPF'", RecyclerView.class);
    target.rlOtherInclusionCPI = Utils.findRequiredViewAsType(source, R.id.rlOtherInclusionCPI, "field 'rlOtherInclusionCPI'", RecyclerView.class);
    // Clickable views are fetched uncast first, so the same object can be cast into the activity's
    // field, kept in the private field and given a listener; the description names both the field
    // and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tvViewMoreCPI, "field 'tvViewMoreCPI' and method 'onClick'");
    target.tvViewMoreCPI = Utils.castView(view, R.id.tvViewMoreCPI, "field 'tvViewMoreCPI'", TextView.class);
    tvViewMoreCPIView = view;
    // Every listener in this constructor calls the same target.onClick with the clicked view, so
    // that method must tell views apart by the argument it receives. The debouncing base class
    // drops clicks that arrive while an earlier one is still being passed through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image pager and its dots container are plain field bindings with no listener, so unbind
    // only nulls them.
    target.pagerImagePDA = Utils.findRequiredViewAsType(source, R.id.pagerImagePDA, "field 'pagerImagePDA'", ViewPager.class);
    target.viewPagerCountDots = Utils.findRequiredViewAsType(source, R.id.viewPagerCountDots, "field 'viewPagerCountDots'", LinearLayout.class);
    target.tvFromPlacePDA = Utils.findRequiredViewAsType(source, R.id.tvFromPlacePDA, "field 'tvFromPlacePDA'", TextView.class);
    target.tvDatePDA = Utils.findRequiredViewAsType(source, R.id.tvDatePDA, "field 'tvDatePDA'", TextView.class);
    target.tvTotalDayNightPDA = Utils.findRequiredViewAsType(source, R.id.tvTotalDayNightPDA, "field 'tvTotalDayNightPDA'", TextView.class);
    target.tvPlaceSortDescPDA = Utils.findRequiredViewAsType(source, R.id.tvPlaceSortDescPDA, "field 'tvPlaceSortDescPDA'", TextView.class);
    target.tvTotalNightWithPlacePDA = Utils.findRequiredViewAsType(source, R.id.tvTotalNightWithPlacePDA, "field 'tvTotalNightWithPlacePDA'", TextView.class);
    target.tvTotalPricePDA = Utils.findRequiredViewAsType(source, R.id.tvTotalPricePDA, "field 'tvTotalPricePDA'", TextView.class);
    target.tvDiscountPricePDA = Utils.findRequiredViewAsType(source, R.id.tvDiscountPricePDA, "field 'tvDiscountPricePDA'", TextView.class);
    target.tvCancellationPolicyCPCP = Utils.findRequiredViewAsType(source, R.id.tvCancellationPolicyCPCP, "field 'tvCancellationPolicyCPCP'", TextView.class);
    target.tvViewMorePDA = Utils.findRequiredViewAsType(source, R.id.tvViewMorePDA, "field 'tvViewMorePDA'", TextView.class);
    target.llButtonsPDA = Utils.findRequiredViewAsType(source, R.id.llButtonsPDA, "field 'llButtonsPDA'", RelativeLayout.class);
    // The hotel and flight rows are clickable containers; their inner lists, rlHotelCPH and
    // rlFlightCPF, were bound earlier without listeners.
    view = Utils.findRequiredView(source, R.id.rlHotelCIS, "field 'rlHotelCIS' and method 'onClick'");
    target.rlHotelCIS = Utils.castView(view, R.id.rlHotelCIS, "field 'rlHotelCIS'", RelativeLayout.class);
    rlHotelCISView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFlightCIS, "field 'rlFlightCIS' and method 'onClick'");
    target.rlFlightCIS = Utils.castView(view, R.id.rlFlightCIS, "field 'rlFlightCIS'", RelativeLayout.class);
    rlFlightCISView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clMainCPH = Utils.findRequiredViewAsType(source, R.id.clMainCPH, "field 'clMainCPH'", ConstraintLayout.class);
    target.clMainCPF = Utils.findRequiredViewAsType(source, R.id.clMainCPF, "field 'clMainCPF'", ConstraintLayout.class);
    target.tvPresentedNamePDA = Utils.findRequiredViewAsType(source, R.id.tvPresentedNamePDA, "field 'tvPresentedNamePDA'", TextView.class);
    // The booking button is wired exactly like the other clickable views; nothing here gives it
    // special handling.
    view = Utils.findRequiredView(source, R.id.btnBookNowPDA, "field 'btnBookNowPDA' and method 'onClick'");
    target.btnBookNowPDA = Utils.castView(view, R.id.btnBookNowPDA, "field 'btnBookNowPDA'", Button.class);
    btnBookNowPDAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both the like container and its image get their own listener, so a tap on the image goes to
    // onClick with the image, not the container, as its argument.
    view = Utils.findRequiredView(source, R.id.rlLikePDA, "field 'rlLikePDA' and method 'onClick'");
    target.rlLikePDA = Utils.castView(view, R.id.rlLikePDA, "field 'rlLikePDA'", RelativeLayout.class);
    rlLikePDAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLikeRPD, "field 'imgLikeRPD' and method 'onClick'");
    target.imgLikeRPD = Utils.castView(view, R.id.imgLikeRPD, "field 'imgLikeRPD'", ImageView.class);
    imgLikeRPDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalDayCID = Utils.findRequiredViewAsType(source, R.id.tvTotalDayCID, "field 'tvTotalDayCID'", TextView.class);
    target.tvPricePDAB = Utils.findRequiredViewAsType(source, R.id.tvPricePDAB, "field 'tvPricePDAB'", TextView.class);
    target.rlUserReviewCPI = Utils.findRequiredViewAsType(source, R.id.rlUserReviewCPI, "field 'rlUserReviewCPI'", RecyclerView.class);
    // The review label and the add-review image each forward to onClick separately, with their own
    // view as the argument.
    view = Utils.findRequiredView(source, R.id.tvuserReviewCPI, "field 'tvuserReviewCPI' and method 'onClick'");
    target.tvuserReviewCPI = Utils.castView(view, R.id.tvuserReviewCPI, "field 'tvuserReviewCPI'", TextView.class);
    tvuserReviewCPIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVwAddReview, "field 'imgVwAddReview' and method 'onClick'");
    target.imgVwAddReview = Utils.castView(view, R.id.imgVwAddReview, "field 'imgVwAddReview'", ImageView.class);
    imgVwAddReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ad view is bound like any other required view; a layout without adView fails here.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.tvPackageTotalReview, "field 'tvPackageTotalReview' and method 'onClick'");
    target.tvPackageTotalReview = Utils.castView(view, R.id.tvPackageTotalReview, "field 'tvPackageTotalReview'", TextView.class);
    tvPackageTotalReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A RatingBar gets a click listener here, so taps on it reach onClick alongside the text and
    // image views.
    view = Utils.findRequiredView(source, R.id.rtngUserTotalRev, "field 'rtngUserTotalRev' and method 'onClick'");
    target.rtngUserTotalRev = Utils.castView(view, R.id.rtngUserTotalRev, "field 'rtngUserTotalRev'", RatingBar.class);
    rtngUserTotalRevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Share, call, mail and PDF download follow the same container-plus-image pattern as the like
    // controls, each getting its own listener.
    view = Utils.findRequiredView(source, R.id.rlShareRPD, "field 'rlShareRPD' and method 'onClick'");
    target.rlShareRPD = Utils.castView(view, R.id.rlShareRPD, "field 'rlShareRPD'", RelativeLayout.class);
    rlShareRPDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgShareRPD, "field 'imgShareRPD' and method 'onClick'");
    target.imgShareRPD = Utils.castView(view, R.id.imgShareRPD, "field 'imgShareRPD'", ImageView.class);
    imgShareRPDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVwCallPDA, "field 'imgVwCallPDA' and method 'onClick'");
    target.imgVwCallPDA = Utils.castView(view, R.id.imgVwCallPDA, "field 'imgVwCallPDA'", ImageView.class);
    imgVwCallPDAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVwMailPDA, "field 'imgVwMailPDA' and method 'onClick'");
    target.imgVwMailPDA = Utils.castView(view, R.id.imgVwMailPDA, "field 'imgVwMailPDA'", ImageView.class);
    imgVwMailPDAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDownloadPDFRPD, "field 'rlDownloadPDFRPD' and method 'onClick'");
    target.rlDownloadPDFRPD = Utils.castView(view, R.id.rlDownloadPDFRPD, "field 'rlDownloadPDFRPD'", RelativeLayout.class);
    rlDownloadPDFRPDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDownloadPDFRPD, "field 'imgDownloadPDFRPD' and method 'onClick'");
    target.imgDownloadPDFRPD = Utils.castView(view, R.id.imgDownloadPDFRPD, "field 'imgDownloadPDFRPD'", ImageView.class);
    imgDownloadPDFRPDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike tvViewMoreCPI, this container is only stored, so clicks on it don't reach onClick
    // through this class.
    target.rlViewMoreCPI = Utils.findRequiredViewAsType(source, R.id.rlViewMoreCPI, "field 'rlViewMoreCPI'", RelativeLayout.class);
    // Method-only binding: the view must exist, but no activity field is set, so the description
    // mentions only the method.
    view = Utils.findRequiredView(source, R.id.imgPlacePDAc, "method 'onClick'");
    imgPlacePDAcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same method-only binding as above; this view is reachable afterward only through
    // tvAllDaysPackageDetailsView.
    view = Utils.findRequiredView(source, R.id.tvAllDaysPackageDetails, "method 'onClick'");
    tvAllDaysPackageDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind are marked to call this one, so the clearing done here isn't
   * skipped.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local, then the field is cleared before any other work, so a
    // second call fails the null check and leaves everything else untouched.
    PackageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views; any later use of
    // these fields in the activity gets null.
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
    target.tvTotalPricePDA = null;
    target.tvDiscountPricePDA = null;
    target.tvCancellationPolicyCPCP = null;
    target.tvViewMorePDA = null;
    target.llButtonsPDA = null;
    target.rlHotelCIS = null;
    target.rlFlightCIS = null;
    target.clMainCPH = null;
    target.clMainCPF = null;
    target.tvPresentedNamePDA = null;
    target.btnBookNowPDA = null;
    target.rlLikePDA = null;
    target.imgLikeRPD = null;
    target.tvTotalDayCID = null;
    target.tvPricePDAB = null;
    target.rlUserReviewCPI = null;
    target.tvuserReviewCPI = null;
    target.imgVwAddReview = null;
    target.adView = null;
    target.tvPackageTotalReview = null;
    target.rtngUserTotalRev = null;
    target.rlShareRPD = null;
    target.imgShareRPD = null;
    target.imgVwCallPDA = null;
    target.imgVwMailPDA = null;
    target.rlDownloadPDFRPD = null;
    target.imgDownloadPDFRPD = null;
    // rlViewMoreCPI is the last bound field, so at this point no field set by the constructor
    // still refers to a view.
    target.rlViewMoreCPI = null;

    // Listeners are removed through the stored raw views because the activity's fields are already
    // null; each anonymous listener holds the activity, so detaching it breaks the reference from
    // the view back to the activity.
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
    tvuserReviewCPIView.setOnClickListener(null);
    tvuserReviewCPIView = null;
    imgVwAddReviewView.setOnClickListener(null);
    imgVwAddReviewView = null;
    tvPackageTotalReviewView.setOnClickListener(null);
    tvPackageTotalReviewView = null;
    rtngUserTotalRevView.setOnClickListener(null);
    rtngUserTotalRevView = null;
    rlShareRPDView.setOnClickListener(null);
    rlShareRPDView = null;
    imgShareRPDView.setOnClickListener(null);
    imgShareRPDView = null;
    imgVwCallPDAView.setOnClickListener(null);
    imgVwCallPDAView = null;
    imgVwMailPDAView.setOnClickListener(null);
    imgVwMailPDAView = null;
    rlDownloadPDFRPDView.setOnClickListener(null);
    rlDownloadPDFRPDView = null;
    imgDownloadPDFRPDView.setOnClickListener(null);
    imgDownloadPDFRPDView = null;
    // These two views have no activity field, so this is the only place their listeners get
    // removed.
    imgPlacePDAcView.setOnClickListener(null);
    imgPlacePDAcView = null;
    // This is the last listener the constructor attached, so once it is detached no binding set up
    // by the constructor remains.
    tvAllDaysPackageDetailsView.setOnClickListener(null);
    tvAllDaysPackageDetailsView = null;
  }
}
