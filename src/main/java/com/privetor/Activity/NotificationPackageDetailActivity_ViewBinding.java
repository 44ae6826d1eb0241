/*
 * Connects the views that NotificationPackageDetailActivity uses to the matching views in its
 * layout, and sends taps on a set of those views to the activity's single onClick method. The
 * two-argument constructor does all the work. It looks up each required view under the source
 * root, casts it to the field's type and stores it on the target. Clickable views also get a
 * DebouncingOnClickListener and are kept in a private field here. unbind reverses this exactly
 * once: it clears the target's view fields, removes each listener and drops the held views, and it
 * throws if called again.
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
 * Implements ButterKnife's Unbinder, so whoever holds the instance can release every view
 * reference in one call.
 */
public class NotificationPackageDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private NotificationPackageDetailActivity target;

  /**
   * Holds the tvViewMoreCPI view so unbind can remove its listener. Each view that forwards clicks
   * has one such field.
   */
  private View view2131297177;

  /**
   * Holds the rlHotelCIS view.
   */
  private View view2131296835;

  /**
   * Holds the rlFlightCIS view.
   */
  private View view2131296830;

  /**
   * Holds the btnBookNowPDA view.
   */
  private View view2131296339;

  /**
   * Holds the rlLikePDA view.
   */
  private View view2131296845;

  /**
   * Holds the imgLikeRPD view.
   */
  private View view2131296556;

  /**
   * Holds the tvuserReviewCPI view.
   */
  private View view2131297186;

  /**
   * Holds the imgVwAddReview view.
   */
  private View view2131296563;

  /**
   * Holds the tvPackageTotalReview view.
   */
  private View view2131297098;

  /**
   * Holds the rtngUserTotalRev view.
   */
  private View view2131296892;

  /**
   * Holds the rlShareRPD view.
   */
  private View view2131296872;

  /**
   * Holds the imgShareRPD view.
   */
  private View view2131296561;

  /**
   * Holds the imgVwCallPDA view.
   */
  private View view2131296575;

  /**
   * Holds the imgVwMailPDA view.
   */
  private View view2131296587;

  /**
   * Holds the rlDownloadPDFRPD view.
   */
  private View view2131296825;

  /**
   * Holds the imgDownloadPDFRPD view.
   */
  private View view2131296555;

  /**
   * Holds the imgPlacePDAc view. The activity has no field for it, so this is the only reference
   * kept.
   */
  private View view2131296558;

  /**
   * Holds the tvAllDaysPackageDetails view. The activity has no field for it either.
   */
  private View view2131296986;

  /**
   * Binds against the window's decor view, so the lookups search the whole window. The activity's
   * layout must already be set, or the required lookups fail.
   */
  @UiThread
  public NotificationPackageDetailActivity_ViewBinding(NotificationPackageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type. The quoted
   * text names the field in that error, so the layout and the activity's field types must stay in
   * step.
   */
  @UiThread
  public NotificationPackageDetailActivity_ViewBinding(
      final NotificationPackageDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is looked up as a plain View first so the same reference
    // can be cast into the target field and also kept here for unbind.
    View view;
    target.headerbar = Utils.findRequiredViewAsType(source, R.id.headerbar, "field 'headerbar'", ConstraintLayout.class);
    target.tvTitlePDA = Utils.findRequiredViewAsType(source, R.id.tvTitlePDA, "field 'tvTitlePDA'", TextView.class);
    target.tvPricePDA = Utils.findRequiredViewAsType(source, R.id.tvPricePDA, "field 'tvPricePDA'", TextView.class);
    target.scrollViewPDA = Utils.findRequiredViewAsType(source, R.id.scrollViewPDA, "field 'scrollViewPDA'", NestedScrollView.class);
    target.imgVwBackPDA = Utils.findRequiredViewAsType(source, R.id.imgVwBackPDA, "field 'imgVwBackPDA'", ImageView.class);
    target.rlItineraryDay = Utils.findRequiredViewAsType(source, R.id.rlItineraryDay, "field 'rlItineraryDay'", RecyclerView.class);
    target.rlHotelCPH = Utils.findRequiredViewAsType(source, R.id.rlHotelCPH, "field 'rlHotelCPH'", RecyclerView.class);
    target.rlFlightCPF = Utils.findRequiredViewAsType(source, R.id.rlFlightCPF, "field 'rlFlightCPF'", RecyclerView.class);
    target.rlOtherInclusionCPI = Utils.findRequiredViewAsType(source, R.id.rlOtherInclusionCPI, "field 'rlOtherInclusionCPI'", RecyclerView.class);
    // Clickable views use findRequiredView then castView, rather than findRequiredViewAsType,
    // because the uncast view is needed for the listener and the private field.
    view = Utils.findRequiredView(source, R.id.tvViewMoreCPI, "field 'tvViewMoreCPI' and method 'onClick'");
    target.tvViewMoreCPI = Utils.castView(view, R.id.tvViewMoreCPI, "field 'tvViewMoreCPI'", TextView.class);
    view2131297177 = view;
    // Every listener forwards to the same target.onClick, which receives the tapped view and must
    // tell the views apart from it. DebouncingOnClickListener collapses rapid repeated taps so
    // onClick is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // The hotel and flight rows below each forward clicks separately from the recycler views bound
    // above, which get no listener.
    view = Utils.findRequiredView(source, R.id.rlHotelCIS, "field 'rlHotelCIS' and method 'onClick'");
    target.rlHotelCIS = Utils.castView(view, R.id.rlHotelCIS, "field 'rlHotelCIS'", RelativeLayout.class);
    view2131296835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFlightCIS, "field 'rlFlightCIS' and method 'onClick'");
    target.rlFlightCIS = Utils.castView(view, R.id.rlFlightCIS, "field 'rlFlightCIS'", RelativeLayout.class);
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clMainCPH = Utils.findRequiredViewAsType(source, R.id.clMainCPH, "field 'clMainCPH'", ConstraintLayout.class);
    target.clMainCPF = Utils.findRequiredViewAsType(source, R.id.clMainCPF, "field 'clMainCPF'", ConstraintLayout.class);
    target.tvPresentedNamePDA = Utils.findRequiredViewAsType(source, R.id.tvPresentedNamePDA, "field 'tvPresentedNamePDA'", TextView.class);
    // The book button goes through the same shared onClick as every other clickable view here.
    view = Utils.findRequiredView(source, R.id.btnBookNowPDA, "field 'btnBookNowPDA' and method 'onClick'");
    target.btnBookNowPDA = Utils.castView(view, R.id.btnBookNowPDA, "field 'btnBookNowPDA'", Button.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both the like row and the like image inside this group get listeners. A tap can reach
    // onClick with either view, so the activity must handle both.
    view = Utils.findRequiredView(source, R.id.rlLikePDA, "field 'rlLikePDA' and method 'onClick'");
    target.rlLikePDA = Utils.castView(view, R.id.rlLikePDA, "field 'rlLikePDA'", RelativeLayout.class);
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLikeRPD, "field 'imgLikeRPD' and method 'onClick'");
    target.imgLikeRPD = Utils.castView(view, R.id.imgLikeRPD, "field 'imgLikeRPD'", ImageView.class);
    view2131296556 = view;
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
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVwAddReview, "field 'imgVwAddReview' and method 'onClick'");
    target.imgVwAddReview = Utils.castView(view, R.id.imgVwAddReview, "field 'imgVwAddReview'", ImageView.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ad view is bound as a required field with no listener, so the layout must contain it.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.tvPackageTotalReview, "field 'tvPackageTotalReview' and method 'onClick'");
    target.tvPackageTotalReview = Utils.castView(view, R.id.tvPackageTotalReview, "field 'tvPackageTotalReview'", TextView.class);
    view2131297098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rating bar also forwards taps to onClick, like the review text and the total-review
    // count.
    view = Utils.findRequiredView(source, R.id.rtngUserTotalRev, "field 'rtngUserTotalRev' and method 'onClick'");
    target.rtngUserTotalRev = Utils.castView(view, R.id.rtngUserTotalRev, "field 'rtngUserTotalRev'", RatingBar.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Share and download each have a row and an image, and both get a listener, as with like.
    view = Utils.findRequiredView(source, R.id.rlShareRPD, "field 'rlShareRPD' and method 'onClick'");
    target.rlShareRPD = Utils.castView(view, R.id.rlShareRPD, "field 'rlShareRPD'", RelativeLayout.class);
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgShareRPD, "field 'imgShareRPD' and method 'onClick'");
    target.imgShareRPD = Utils.castView(view, R.id.imgShareRPD, "field 'imgShareRPD'", ImageView.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVwCallPDA, "field 'imgVwCallPDA' and method 'onClick'");
    target.imgVwCallPDA = Utils.castView(view, R.id.imgVwCallPDA, "field 'imgVwCallPDA'", ImageView.class);
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVwMailPDA, "field 'imgVwMailPDA' and method 'onClick'");
    target.imgVwMailPDA = Utils.castView(view, R.id.imgVwMailPDA, "field 'imgVwMailPDA'", ImageView.class);
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDownloadPDFRPD, "field 'rlDownloadPDFRPD' and method 'onClick'");
    target.rlDownloadPDFRPD = Utils.castView(view, R.id.rlDownloadPDFRPD, "field 'rlDownloadPDFRPD'", RelativeLayout.class);
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDownloadPDFRPD, "field 'imgDownloadPDFRPD' and method 'onClick'");
    target.imgDownloadPDFRPD = Utils.castView(view, R.id.imgDownloadPDFRPD, "field 'imgDownloadPDFRPD'", ImageView.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlViewMoreCPI = Utils.findRequiredViewAsType(source, R.id.rlViewMoreCPI, "field 'rlViewMoreCPI'", RelativeLayout.class);
    // These last two views get a listener but no target field. The activity can only identify them
    // by the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.imgPlacePDAc, "method 'onClick'");
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAllDaysPackageDetails, "method 'onClick'");
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationPackageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call hits the check above and
    // throws.
    this.target = null;

    // Once these are cleared, the activity holds no view references, and any use of these fields
    // after unbind sees null.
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
    target.rlViewMoreCPI = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the activity reachable after the fields are dropped.
    view2131297177.setOnClickListener(null);
    view2131297177 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
  }
}
