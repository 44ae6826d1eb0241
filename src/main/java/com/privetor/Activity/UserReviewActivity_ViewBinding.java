/*
 * Binds UserReviewActivity's back icon and review RecyclerView from a root view. Back-icon taps go
 * through a debouncing listener to the activity's onClick, and unbind clears the fields and the
 * listener.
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

public class UserReviewActivity_ViewBinding implements Unbinder {
  private UserReviewActivity target;

  /**
   * Holds the back icon so unbind can detach its click listener.
   */
  private View view2131296572;

  @UiThread
  public UserReviewActivity_ViewBinding(UserReviewActivity target) {
    // Searches from the window's decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserReviewActivity_ViewBinding(final UserReviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgVwBackURA, "field 'imgVwBackURA' and method 'onClick'");
    target.imgVwBackURA = Utils.castView(view, R.id.imgVwBackURA, "field 'imgVwBackURA'", ImageView.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws if the id is missing or the view is not a RecyclerView.
    target.rlUserReviewURA = Utils.findRequiredViewAsType(source, R.id.rlUserReviewURA, "field 'rlUserReviewURA'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserReviewActivity target = this.target;
    // Calling unbind twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwBackURA = null;
    target.rlUserReviewURA = null;

    // Removing the listener stops the icon from keeping a reference to the activity.
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
