/*
 * Connects the seven views of one review row to UserReviewForFeaturedPackageAdaper.ViewHolder. The
 * constructor finds each id in the row view and stores it in the matching holder field, and unbind
 * clears those fields again. The holder's constructor reaches this class through ButterKnife.bind,
 * so the fields are filled before any review data is bound.
 */
package com.privetor.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetor.R;

public class UserReviewForFeaturedPackageAdaper$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which marks this binding as released.
   */
  private UserReviewForFeaturedPackageAdaper.ViewHolder target;

  @UiThread
  public UserReviewForFeaturedPackageAdaper$ViewHolder_ViewBinding(UserReviewForFeaturedPackageAdaper.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class. The quoted text names the field in that error.
    target.ivBackgorundURPR = Utils.findRequiredViewAsType(source, R.id.ivBackgorundURPR, "field 'ivBackgorundURPR'", ImageView.class);
    target.tvUserNameURPR = Utils.findRequiredViewAsType(source, R.id.tvUserNameURPR, "field 'tvUserNameURPR'", TextView.class);
    target.tvDateURPR = Utils.findRequiredViewAsType(source, R.id.tvDateURPR, "field 'tvDateURPR'", TextView.class);
    target.tvRatingURPR = Utils.findRequiredViewAsType(source, R.id.tvRatingURPR, "field 'tvRatingURPR'", TextView.class);
    target.tvUserCommentURPR = Utils.findRequiredViewAsType(source, R.id.tvUserCommentURPR, "field 'tvUserCommentURPR'", TextView.class);
    target.tvViewMoreURPR = Utils.findRequiredViewAsType(source, R.id.tvViewMoreURPR, "field 'tvViewMoreURPR'", TextView.class);
    target.rlMainURPR = Utils.findRequiredViewAsType(source, R.id.rlMainURPR, "field 'rlMainURPR'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the field be cleared first, so a repeated unbind fails the
    // check below instead of clearing the views twice.
    UserReviewForFeaturedPackageAdaper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the holder's view references lets the row's views be collected even while the
    // holder itself is still reachable.
    target.ivBackgorundURPR = null;
    target.tvUserNameURPR = null;
    target.tvDateURPR = null;
    target.tvRatingURPR = null;
    target.tvUserCommentURPR = null;
    target.tvViewMoreURPR = null;
    target.rlMainURPR = null;
  }
}
