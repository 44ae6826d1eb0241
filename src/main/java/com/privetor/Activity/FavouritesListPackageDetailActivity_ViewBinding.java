/*
 * Binds the views of a package detail screen to fields of FavouritesListPackageDetailActivity
 * using ButterKnife helpers, and sends taps on eighteen of those views to the activity's single
 * onClick method. The two-argument constructor does every lookup against a given root view, and
 * the one-argument form passes the window's decor view as that root. Each clickable view is also
 * kept in a private field here so that unbind can later detach its listener. unbind works only
 * once: it clears the activity's fields and the listeners, and any later call fails.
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

public class FavouritesListPackageDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it, and unbind treats null
   * here as a sign of a second call.
   */
  private FavouritesListPackageDetailActivity target;

  /**
   * Each ...ClickView field holds the exact view that received a click listener. This lets unbind
   * remove the listener even for views that have no field in the activity.
   */
  private View tvViewMoreCPIClickView;
  private View tvPackageTotalReviewClickView;
  private View rtngUserTotalRevClickView;
  private View rlHotelCISClickView;
  private View rlFlightCISClickView;
  private View btnBookNowPDAClickView;
  private View rlLikePDAClickView;
  private View imgLikeRPDClickView;
  private View rlShareRPDClickView;
  private View imgShareRPDClickView;
  private View imgVwCallPDAClickView;
  private View imgVwMailPDAClickView;
  private View tvuserReviewCPIClickView;
  private View imgVwAddReviewClickView;
  private View rlDownloadPDFRPDClickView;
  private View imgDownloadPDFRPDClickView;
  private View imgPlacePDAcClickView;
  private View tvAllDaysPackageDetailsClickView;

  /**
   * Entry point for an activity that searches the whole window through its decor view, so the
   * layout must already be set with setContentView before this runs.
   */
  @UiThread
  public FavouritesListPackageDetailActivity_ViewBinding(FavouritesListPackageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view by id under source and assigns it to the matching activity field in one
   * pass on the UI thread. A missing id or a view of the wrong class throws IllegalStateException
   * naming the field from the description string. A layout change that drops or retypes a view
   * therefore fails here instead of leaving a null field for later.
   */
  @UiThread
  public FavouritesListPackageDetailActivity_ViewBinding(final FavouritesListPackageDetailActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, from its lookup through the cast, storage
    // and listener registration.
    View view;
    // findRequiredViewAsType combines the null check and the cast, so each plain display view
    // needs only this one call.
    target.headerbar = Utils.findRequiredViewAsType(source, R.id.headerbar, "field 'headerbar'", ConstraintLayout.class);
    target.tvTitlePDA = Utils.findRequiredViewAsType(source, R.id.tvTitlePDA, "field 'tvTitlePDA'", TextView.class);
    target.tvPricePDA = Utils.findRequiredViewAsType(source, R.id.tvPricePDA, "field 'tvPricePDA'", TextView.class);
    target.scrollViewPDA = Utils.findRequiredViewAsType(source, R.id.scrollViewPDA, "field 'scrollViewPDA'", NestedScrollView.class);
    target.imgVwBackPDA = Utils.findRequiredViewAsType(source, R.id.imgVwBackPDA, "field 'imgVwBackPDA'", ImageView.class);
    // The ad banner is bound like any other view, so the layout must contain an AdView with this
    // id or binding fails.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.rlItineraryDay = Utils.findRequiredViewAsType(source, R.id.rlItineraryDay, "field 'rlItineraryDay'", RecyclerView.class);
    target.rlHotelCPH = Utils.findRequiredViewAsType(source, R.id.rlHotelCPH, "field 'rlHotelCPH'", RecyclerView.class);
    target.rlFlightCPF = Utils.findRequiredViewAsType(source, R.id.rlFlightCPF, "field 'rlFlightCPF'", RecyclerView.class);
    target.rlOtherInclusionCPI = Utils.findRequiredViewAsType(source, R.id.rlOtherInclusionCPI, "field 'rlOtherInclusionCPI'", RecyclerView.class);
    // Clickable views are first looked up as a plain View so that one instance can be cast into
    // the field and also kept for listener removal. The description names both the field and
    // onClick, so an error points to both uses.
    view = Utils.findRequiredView(source, R.id.tvViewMoreCPI, "field 'tvViewMoreCPI' and method 'onClick'");
    // castView checks the view already found against TextView and throws with the field
    // description if it is another class.
    target.tvViewMoreCPI = Utils.castView(view, R.id.tvViewMoreCPI, "field 'tvViewMoreCPI'", TextView.class);
    tvViewMoreCPIClickView = view;
    // DebouncingOnClickListener drops a tap that arrives before the main thread has re-enabled
    // clicks after a previous debounced tap. A fast double tap on this view, or taps on two
    // debounced views, therefore reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view forwards to the same target.onClick and passes the tapped view, so the
        // activity tells them apart by id.
        target.onClick(p0);
      }
    });
    target.pagerImagePDA = Utils.findRequiredViewAsType(source, R.id.pagerImagePDA, "field 'pagerImagePDA'", ViewPager.class);
    target.viewPagerCountDots = Utils.findRequiredViewAsType(source, R.id.viewPagerCountDots, "field 'viewPagerCountDots'", LinearLayout.class);
    target.tvFromPlacePDA = Utils.findRequiredViewAsType(source, R.id.tvFromPlacePDA, "field 'tvFromPlacePDA'", TextView.class);
    target.tvDatePDA = Utils.findRequiredViewAsType(source, R.id.tvDatePDA, "field 'tvDatePDA'", TextView.class);
    target.tvDiscountPricePDA = Utils.findRequiredViewAsType(source, R.id.tvDiscountPricePDA, "field 'tvDiscountPricePDA'", TextView.class);
    target.tvTotalDayNightPDA = Utils.findRequiredViewAsType(source, R.id.tvTotalDayNightPDA, "field 'tvTotalDayNightPDA'", TextView.class);
    target.tvPlaceSortDescPDA = Utils.findRequiredViewAsType(source, R.id.tvPlaceSortDescPDA, "field 'tvPlaceSortDescPDA'", TextView.class);
    target.tvTotalNightWithPlacePDA = Utils.findRequiredViewAsType(source, R.id.tvTotalNightWithPlacePDA, "field 'tvTotalNightWithPlacePDA'", TextView.class);
    target.tvPresentedNamePDA = Utils.findRequiredViewAsType(source, R.id.tvPresentedNamePDA, "field 'tvPresentedNamePDA'", TextView.class);
    target.tvTotalPricePDA = Utils.findRequiredViewAsType(source, R.id.tvTotalPricePDA, "field 'tvTotalPricePDA'", TextView.class);
    // The total-review text is stored in a field and also sent to onClick, like every view found
    // with this two-step pattern.
    view = Utils.findRequiredView(source, R.id.tvPackageTotalReview, "field 'tvPackageTotalReview' and method 'onClick'");
    target.tvPackageTotalReview = Utils.castView(view, R.id.tvPackageTotalReview, "field 'tvPackageTotalReview'", TextView.class);
    tvPackageTotalReviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rating bar is wired like the text and image views, so a tap on it is delivered to
    // onClick as well.
    view = Utils.findRequiredView(source, R.id.rtngUserTotalRev, "field 'rtngUserTotalRev' and method 'onClick'");
    target.rtngUserTotalRev = Utils.castView(view, R.id.rtngUserTotalRev, "field 'rtngUserTotalRev'", RatingBar.class);
    rtngUserTotalRevClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llButtonsPDA = Utils.findRequiredViewAsType(source, R.id.llButtonsPDA, "field 'llButtonsPDA'", RelativeLayout.class);
    // The hotel and flight rows are bound as RelativeLayout containers, and a tap on the container
    // itself reaches onClick.
    view = Utils.findRequiredView(source, R.id.rlHotelCIS, "field 'rlHotelCIS' and method 'onClick'");
    target.rlHotelCIS = Utils.castView(view, R.id.rlHotelCIS, "field 'rlHotelCIS'", RelativeLayout.class);
    rlHotelCISClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFlightCIS, "field 'rlFlightCIS' and method 'onClick'");
    target.rlFlightCIS = Utils.castView(view, R.id.rlFlightCIS, "field 'rlFlightCIS'", RelativeLayout.class);
    rlFlightCISClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clMainCPH = Utils.findRequiredViewAsType(source, R.id.clMainCPH, "field 'clMainCPH'", ConstraintLayout.class);
    target.clMainCPF = Utils.findRequiredViewAsType(source, R.id.clMainCPF, "field 'clMainCPF'", ConstraintLayout.class);
    // The book-now button uses the same shared handler, so its clicks also go through the
    // debounce.
    view = Utils.findRequiredView(source, R.id.btnBookNowPDA, "field 'btnBookNowPDA' and method 'onClick'");
    target.btnBookNowPDA = Utils.castView(view, R.id.btnBookNowPDA, "field 'btnBookNowPDA'", Button.class);
    btnBookNowPDAClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLikePDA, "field 'rlLikePDA' and method 'onClick'");
    target.rlLikePDA = Utils.castView(view, R.id.rlLikePDA, "field 'rlLikePDA'", RelativeLayout.class);
    rlLikePDAClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLikeRPD, "field 'imgLikeRPD' and method 'onClick'");
    target.imgLikeRPD = Utils.castView(view, R.id.imgLikeRPD, "field 'imgLikeRPD'", ImageView.class);
    imgLikeRPDClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlShareRPD, "field 'rlShareRPD' and method 'onClick'");
    target.rlShareRPD = Utils.castView(view, R.id.rlShareRPD, "field 'rlShareRPD'", RelativeLayout.class);
    rlShareRPDClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgShareRPD, "field 'imgShareRPD' and method 'onClick'");
    target.imgShareRPD = Utils.castView(view, R.id.imgShareRPD, "field 'imgShareRPD'", ImageView.class);
    imgShareRPDClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVwCallPDA, "field 'imgVwCallPDA' and method 'onClick'");
    target.imgVwCallPDA = Utils.castView(view, R.id.imgVwCallPDA, "field 'imgVwCallPDA'", ImageView.class);
    imgVwCallPDAClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVwMailPDA, "field 'imgVwMailPDA' and method 'onClick'");
    target.imgVwMailPDA = Utils.castView(view, R.id.imgVwMailPDA, "field 'imgVwMailPDA'", ImageView.class);
    imgVwMailPDAClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalDayCID = Utils.findRequiredViewAsType(source, R.id.tvTotalDayCID, "field 'tvTotalDayCID'", TextView.class);
    target.tvPricePDAB = Utils.findRequiredViewAsType(source, R.id.tvPricePDAB, "field 'tvPricePDAB'", TextView.class);
    target.rlUserReviewCPI = Utils.findRequiredViewAsType(source, R.id.rlUserReviewCPI, "field 'rlUserReviewCPI'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvuserReviewCPI, "field 'tvuserReviewCPI' and method 'onClick'");
    target.tvuserReviewCPI = Utils.castView(view, R.id.tvuserReviewCPI, "field 'tvuserReviewCPI'", TextView.class);
    tvuserReviewCPIClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVwAddReview, "field 'imgVwAddReview' and method 'onClick'");
    target.imgVwAddReview = Utils.castView(view, R.id.imgVwAddReview, "field 'imgVwAddReview'", ImageView.class);
    imgVwAddReviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlViewMoreCPI = Utils.findRequiredViewAsType(source, R.id.rlViewMoreCPI, "field 'rlViewMoreCPI'", RelativeLayout.class);
    target.tvViewMorePDA = Utils.findRequiredViewAsType(source, R.id.tvViewMorePDA, "field 'tvViewMorePDA'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlDownloadPDFRPD, "field 'rlDownloadPDFRPD' and method 'onClick'");
    target.rlDownloadPDFRPD = Utils.castView(view, R.id.rlDownloadPDFRPD, "field 'rlDownloadPDFRPD'", RelativeLayout.class);
    rlDownloadPDFRPDClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDownloadPDFRPD, "field 'imgDownloadPDFRPD' and method 'onClick'");
    target.imgDownloadPDFRPD = Utils.castView(view, R.id.imgDownloadPDFRPD, "field 'imgDownloadPDFRPD'", ImageView.class);
    imgDownloadPDFRPDClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the next have no field in the activity. They are fetched only to attach the
    // click listener, so the description names just the method, and unbind only clears their
    // listeners.
    view = Utils.findRequiredView(source, R.id.imgPlacePDAc, "method 'onClick'");
    imgPlacePDAcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAllDaysPackageDetails, "method 'onClick'");
    tvAllDaysPackageDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases references in two steps: first the activity's bound fields, then each stored click
   * view's listener and reference. Afterwards this object no longer ties the activity to its
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    FavouritesListPackageDetailActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so the binding counts as used even if a later
    // step throws.
    this.target = null;

    // Nulls every field the constructor set. The two listener-only views have no field to clear
    // here.
    target.headerbar = null;
    target.tvTitlePDA = null;
    target.tvPricePDA = null;
    target.scrollViewPDA = null;
    target.imgVwBackPDA = null;
    target.adView = null;
    target.rlItineraryDay = null;
    target.rlHotelCPH = null;
    target.rlFlightCPF = null;
    target.rlOtherInclusionCPI = null;
    target.tvViewMoreCPI = null;
    target.pagerImagePDA = null;
    target.viewPagerCountDots = null;
    target.tvFromPlacePDA = null;
    target.tvDatePDA = null;
    target.tvDiscountPricePDA = null;
    target.tvTotalDayNightPDA = null;
    target.tvPlaceSortDescPDA = null;
    target.tvTotalNightWithPlacePDA = null;
    target.tvPresentedNamePDA = null;
    target.tvTotalPricePDA = null;
    target.tvPackageTotalReview = null;
    target.rtngUserTotalRev = null;
    target.llButtonsPDA = null;
    target.rlHotelCIS = null;
    target.rlFlightCIS = null;
    target.clMainCPH = null;
    target.clMainCPF = null;
    target.btnBookNowPDA = null;
    target.rlLikePDA = null;
    target.imgLikeRPD = null;
    target.rlShareRPD = null;
    target.imgShareRPD = null;
    target.imgVwCallPDA = null;
    target.imgVwMailPDA = null;
    target.tvTotalDayCID = null;
    target.tvPricePDAB = null;
    target.rlUserReviewCPI = null;
    target.tvuserReviewCPI = null;
    target.imgVwAddReview = null;
    target.rlViewMoreCPI = null;
    target.tvViewMorePDA = null;
    target.rlDownloadPDFRPD = null;
    target.imgDownloadPDFRPD = null;

    // Setting the listener to null detaches the anonymous listener, which holds a reference to
    // target, so the view no longer keeps the activity reachable. The stored reference is then
    // nulled too.
    tvViewMoreCPIClickView.setOnClickListener(null);
    tvViewMoreCPIClickView = null;
    tvPackageTotalReviewClickView.setOnClickListener(null);
    tvPackageTotalReviewClickView = null;
    rtngUserTotalRevClickView.setOnClickListener(null);
    rtngUserTotalRevClickView = null;
    rlHotelCISClickView.setOnClickListener(null);
    rlHotelCISClickView = null;
    rlFlightCISClickView.setOnClickListener(null);
    rlFlightCISClickView = null;
    btnBookNowPDAClickView.setOnClickListener(null);
    btnBookNowPDAClickView = null;
    rlLikePDAClickView.setOnClickListener(null);
    rlLikePDAClickView = null;
    imgLikeRPDClickView.setOnClickListener(null);
    imgLikeRPDClickView = null;
    rlShareRPDClickView.setOnClickListener(null);
    rlShareRPDClickView = null;
    imgShareRPDClickView.setOnClickListener(null);
    imgShareRPDClickView = null;
    imgVwCallPDAClickView.setOnClickListener(null);
    imgVwCallPDAClickView = null;
    imgVwMailPDAClickView.setOnClickListener(null);
    imgVwMailPDAClickView = null;
    tvuserReviewCPIClickView.setOnClickListener(null);
    tvuserReviewCPIClickView = null;
    imgVwAddReviewClickView.setOnClickListener(null);
    imgVwAddReviewClickView = null;
    rlDownloadPDFRPDClickView.setOnClickListener(null);
    rlDownloadPDFRPDClickView = null;
    imgDownloadPDFRPDClickView.setOnClickListener(null);
    imgDownloadPDFRPDClickView = null;
    imgPlacePDAcClickView.setOnClickListener(null);
    imgPlacePDAcClickView = null;
    tvAllDaysPackageDetailsClickView.setOnClickListener(null);
    tvAllDaysPackageDetailsClickView = null;
  }
}
