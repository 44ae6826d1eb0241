/*
 * Looks up the login activity's phone EditText and send-OTP Button by id, stores them in its
 * fields and forwards button taps to the activity's onClick, which switches on the view id. Unbind
 * nulls both fields and detaches the listener, and throws if called twice.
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

public class UserLoginActivity_ViewBinding implements Unbinder {
  private UserLoginActivity target;

  /**
   * Kept apart from the target's field so unbind can detach the listener after that field is
   * nulled.
   */
  private View viewBtnSendOtpULA;

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etvMobileNoULA = Utils.findRequiredViewAsType(source, R.id.etvMobileNoULA, "field 'etvMobileNoULA'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSendOtpULA, "field 'btnSendOtpULA' and method 'onClick'");
    target.btnSendOtpULA = Utils.castView(view, R.id.btnSendOtpULA, "field 'btnSendOtpULA'", Button.class);
    viewBtnSendOtpULA = view;
    // Debounced: after one tap, further taps are dropped until a re-enable posted to the view
    // runs.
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
    UserLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvMobileNoULA = null;
    target.btnSendOtpULA = null;

    viewBtnSendOtpULA.setOnClickListener(null);
    viewBtnSendOtpULA = null;
  }
}
