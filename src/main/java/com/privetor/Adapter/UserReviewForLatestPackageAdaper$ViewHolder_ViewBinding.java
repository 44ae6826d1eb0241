/*
 * Connects a UserReviewForLatestPackageAdaper.ViewHolder's view fields to the views in one
 * inflated row, and later clears them. The constructor looks up seven views in source by id and
 * assigns each to the matching holder field. unbind nulls those same fields and drops the holder
 * reference, so calling it a second time throws IllegalStateException.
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

public class UserReviewForLatestPackageAdaper$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding filled; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private UserReviewForLatestPackageAdaper.ViewHolder target;

  @UiThread
  public UserReviewForLatestPackageAdaper$ViewHolder_ViewBinding(
      UserReviewForLatestPackageAdaper.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view is
    // of another class, so the row layout must contain all seven ids.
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
    // The holder is copied into a local before the field is cleared, so its views can still be
    // nulled below.
    UserReviewForLatestPackageAdaper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackgorundURPR = null;
    target.tvUserNameURPR = null;
    target.tvDateURPR = null;
    target.tvRatingURPR = null;
    target.tvUserCommentURPR = null;
    target.tvViewMoreURPR = null;
    target.rlMainURPR = null;
  }
}
