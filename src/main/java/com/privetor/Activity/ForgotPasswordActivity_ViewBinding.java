/*
 * Binds the reset screen's back link, email field and send button to ForgotPasswordActivity's
 * fields without any click handlers, and clears them again in unbind.
 */
package com.privetor.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetor.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.tvBackToLogin = Utils.findRequiredViewAsType(source, R.id.tvBackToLogin, "field 'tvBackToLogin'", TextView.class);
    target.etvEmail = Utils.findRequiredViewAsType(source, R.id.etvEmail, "field 'etvEmail'", TextView.class);
    target.btnSendLink = Utils.findRequiredViewAsType(source, R.id.btnSendLink, "field 'btnSendLink'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // unbind works once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackToLogin = null;
    target.etvEmail = null;
    target.btnSendLink = null;
  }
}
