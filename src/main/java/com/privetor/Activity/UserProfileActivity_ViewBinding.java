/*
 * Binds the views of a profile-editing screen to the fields of UserProfileActivity and routes the
 * update button's clicks to its onClick. The constructor must run after the activity's layout is
 * set, because every lookup is required and fails when an id is absent. unbind clears those fields
 * and the listener, and may run only once.
 */
package com.privetor.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetor.R;

public class UserProfileActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards marks the bindings as cleared.
   */
  private UserProfileActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View viewBtnUpdateUPA;

  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    View view;
    target.etvFirstNameUPA = Utils.findRequiredViewAsType(source, R.id.etvFirstNameUPA, "field 'etvFirstNameUPA'", EditText.class);
    target.etvLastNameUPA = Utils.findRequiredViewAsType(source, R.id.etvLastNameUPA, "field 'etvLastNameUPA'", EditText.class);
    target.tvEmailUPA = Utils.findRequiredViewAsType(source, R.id.tvEmailUPA, "field 'tvEmailUPA'", TextView.class);
    target.tvMobileNoUPA = Utils.findRequiredViewAsType(source, R.id.tvMobileNoUPA, "field 'tvMobileNoUPA'", TextView.class);
    // One lookup serves both the field cast and the listener, so the id is resolved only once.
    view = Utils.findRequiredView(source, R.id.btnUpdateUPA, "field 'btnUpdateUPA' and method 'onClick'");
    target.btnUpdateUPA = Utils.castView(view, R.id.btnUpdateUPA, "field 'btnUpdateUPA'", Button.class);
    viewBtnUpdateUPA = view;
    // The debouncing listener ignores clicks that arrive before its re-enable task runs on the
    // main thread, so a quick double tap reaches onClick once.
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
    UserProfileActivity target = this.target;
    // A second call throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvFirstNameUPA = null;
    target.etvLastNameUPA = null;
    target.tvEmailUPA = null;
    target.tvMobileNoUPA = null;
    target.btnUpdateUPA = null;

    viewBtnUpdateUPA.setOnClickListener(null);
    viewBtnUpdateUPA = null;
  }
}
