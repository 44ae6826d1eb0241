/*
 * Binds the six views of a favourites review row into a ViewHolder by id and type, and sets those
 * fields back to null on unbind. Construction happens on the UI thread with the row view as
 * source. unbind works once: it drops its target before clearing and throws if called again.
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

public class UserReviewForFavouritesListPackageAdaper$ViewHolder_ViewBinding implements Unbinder {
  private UserReviewForFavouritesListPackageAdaper.ViewHolder target;

  @UiThread
  public UserReviewForFavouritesListPackageAdaper$ViewHolder_ViewBinding(
      UserReviewForFavouritesListPackageAdaper.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, stops binding with an error that names the quoted
    // field.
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
    UserReviewForFavouritesListPackageAdaper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets a second unbind hit the exception above.
    this.target = null;

    target.ivBackgorundURPR = null;
    target.tvUserNameURPR = null;
    target.tvDateURPR = null;
    target.tvRatingURPR = null;
    target.tvUserCommentURPR = null;
    target.tvViewMoreURPR = null;
  }
}
