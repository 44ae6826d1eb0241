/*
 * Links UserReviewForHotPackageAdaper.ViewHolder to its row. The constructor looks up seven ids in
 * the inflated row and casts each view into the matching holder field, and unbind releases them.
 * ButterKnife.bind in the holder's constructor creates this object.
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

public class UserReviewForHotPackageAdaper$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind. Null afterwards means the bindings are gone.
   */
  private UserReviewForHotPackageAdaper.ViewHolder target;

  @UiThread
  public UserReviewForHotPackageAdaper$ViewHolder_ViewBinding(UserReviewForHotPackageAdaper.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at this point. The quoted field name
    // appears in that exception's message.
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
    // The field is read into a local and nulled before the views are cleared, so a second unbind
    // call is rejected by the check below.
    UserReviewForHotPackageAdaper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references stops the holder from keeping the row's views alive after
    // unbinding.
    target.ivBackgorundURPR = null;
    target.tvUserNameURPR = null;
    target.tvDateURPR = null;
    target.tvRatingURPR = null;
    target.tvUserCommentURPR = null;
    target.tvViewMoreURPR = null;
    target.rlMainURPR = null;
  }
}
