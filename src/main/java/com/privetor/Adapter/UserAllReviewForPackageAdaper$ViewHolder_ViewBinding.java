/*
 * Looks up the six views of a review row by id and stores them into a ViewHolder's fields, then
 * clears those fields again on unbind. The constructor must run on the UI thread with the row view
 * as source. unbind works only once: it drops its own target first, so a second call throws.
 */
package com.privetor.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetor.R;

public class UserAllReviewForPackageAdaper$ViewHolder_ViewBinding implements Unbinder {
  private UserAllReviewForPackageAdaper.ViewHolder target;

  @UiThread
  public UserAllReviewForPackageAdaper$ViewHolder_ViewBinding(
      UserAllReviewForPackageAdaper.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent from source or
    // the view is not of the given class.
    target.ivBackgorundURPR = Utils.findRequiredViewAsType(source, R.id.ivBackgorundURPR, "field 'ivBackgorundURPR'", ImageView.class);
    target.tvUserNameURPR = Utils.findRequiredViewAsType(source, R.id.tvUserNameURPR, "field 'tvUserNameURPR'", TextView.class);
    target.tvDateURPR = Utils.findRequiredViewAsType(source, R.id.tvDateURPR, "field 'tvDateURPR'", TextView.class);
    target.tvRatingURPR = Utils.findRequiredViewAsType(source, R.id.tvRatingURPR, "field 'tvRatingURPR'", TextView.class);
    target.tvUserCommentURPR = Utils.findRequiredViewAsType(source, R.id.tvUserCommentURPR, "field 'tvUserCommentURPR'", TextView.class);
    target.tvViewMoreURPR = Utils.findRequiredViewAsType(source, R.id.tvViewMoreURPR, "field 'tvViewMoreURPR'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAllReviewForPackageAdaper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing its fields is what makes a repeated unbind reach the
    // throw above.
    this.target = null;

    target.ivBackgorundURPR = null;
    target.tvUserNameURPR = null;
    target.tvDateURPR = null;
    target.tvRatingURPR = null;
    target.tvUserCommentURPR = null;
    target.tvViewMoreURPR = null;
  }
}
