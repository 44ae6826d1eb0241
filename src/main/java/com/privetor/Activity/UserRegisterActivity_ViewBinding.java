/*
 * Binds UserRegisterActivity's four text fields and sign-up button from a root view into the
 * activity's package-visible fields. It sends button taps through a debouncing listener to the
 * activity's onClick, and unbind undoes both.
 */
package com.privetor.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetor.R;

public class UserRegisterActivity_ViewBinding implements Unbinder {
  private UserRegisterActivity target;

  /**
   * Holds the button so unbind can detach its listener.
   */
  private View view2131296354;

  @UiThread
  public UserRegisterActivity_ViewBinding(UserRegisterActivity target) {
    // Uses the window's decor view as the search root, so it only finds the views once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRegisterActivity_ViewBinding(final UserRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or has the wrong type, naming the field in
    // the message.
    target.etvFirstNameURA = Utils.findRequiredViewAsType(source, R.id.etvFirstNameURA, "field 'etvFirstNameURA'", EditText.class);
    target.etvLastNameURA = Utils.findRequiredViewAsType(source, R.id.etvLastNameURA, "field 'etvLastNameURA'", EditText.class);
    target.etvMobileNoURA = Utils.findRequiredViewAsType(source, R.id.etvMobileNoURA, "field 'etvMobileNoURA'", EditText.class);
    target.etvEmailURA = Utils.findRequiredViewAsType(source, R.id.etvEmailURA, "field 'etvEmailURA'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSignUpURA, "field 'btnSignUpURA' and method 'onClick'");
    target.btnSignUpURA = Utils.castView(view, R.id.btnSignUpURA, "field 'btnSignUpURA'", Button.class);
    view2131296354 = view;
    // The debouncing listener drops a repeat tap that arrives before the first has been handled,
    // so a quick double tap gives one onClick.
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
    UserRegisterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvFirstNameURA = null;
    target.etvLastNameURA = null;
    target.etvMobileNoURA = null;
    target.etvEmailURA = null;
    target.btnSignUpURA = null;

    // Detaching the listener stops the button from keeping a reference to the activity.
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
