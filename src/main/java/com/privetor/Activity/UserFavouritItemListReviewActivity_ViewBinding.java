/*
 * Binds the back image and the review RecyclerView of UserFavouritItemListReviewActivity, wires
 * the image's clicks to target.onClick, and undoes both on unbind.
 */
package com.privetor.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetor.R;

public class UserFavouritItemListReviewActivity_ViewBinding implements Unbinder {
  private UserFavouritItemListReviewActivity target;

  /**
   * Kept apart from the target's field, so unbind can still detach the click listener after that
   * field is nulled.
   */
  private View imgVwBackURAView;

  @UiThread
  public UserFavouritItemListReviewActivity_ViewBinding(UserFavouritItemListReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFavouritItemListReviewActivity_ViewBinding(final UserFavouritItemListReviewActivity target, View source) {
    this.target = target;

    View view;
    // Finding the view and casting it are separate steps, so the raw view can receive the
    // listener; the message names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.imgVwBackURA, "field 'imgVwBackURA' and method 'onClick'");
    target.imgVwBackURA = Utils.castView(view, R.id.imgVwBackURA, "field 'imgVwBackURA'", ImageView.class);
    imgVwBackURAView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a fast double tap calls onClick, and therefore finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlUserReviewURA = Utils.findRequiredViewAsType(source, R.id.rlUserReviewURA, "field 'rlUserReviewURA'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFavouritItemListReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwBackURA = null;
    target.rlUserReviewURA = null;

    // Clearing the listener means the view no longer holds the activity through the anonymous
    // class that captured target.
    imgVwBackURAView.setOnClickListener(null);
    imgVwBackURAView = null;
  }
}
