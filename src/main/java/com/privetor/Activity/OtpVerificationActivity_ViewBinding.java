/*
 * Connects the OTP verification screen's views to fields of an OtpVerificationActivity and sends
 * clicks on four of them to its single onClick method. The constructor looks up each view by id
 * under a root view, casts it to the field's type and, for clickable views, keeps the raw view in
 * a private field. unbind must be called at most once, after construction: it nulls the activity's
 * fields, then detaches and drops the click listeners through those stored views.
 */
package com.privetor.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.privetor.R;

public class OtpVerificationActivity_ViewBinding implements Unbinder {
  private OtpVerificationActivity target;

  /**
   * Kept only so unbind can remove the listener; the same applies to the other three view fields.
   */
  private View imgVwBackOVAView;

  private View pinVwOtpOVAView;

  private View btnDoneOVAView;

  private View tvResendOtpOVAView;

  @UiThread
  public OtpVerificationActivity_ViewBinding(OtpVerificationActivity target) {
    // Searches the activity's whole window, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtpVerificationActivity_ViewBinding(final OtpVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, and the message names both the field and the onClick binding
    // that need it.
    view = Utils.findRequiredView(source, R.id.imgVwBackOVA, "field 'imgVwBackOVA' and method 'onClick'");
    target.imgVwBackOVA = Utils.castView(view, R.id.imgVwBackOVA, "field 'imgVwBackOVA'", ImageView.class);
    imgVwBackOVAView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before
    // target.onClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinVwOtpOVA, "field 'pinVwOtpOVA' and method 'onClick'");
    target.pinVwOtpOVA = Utils.castView(view, R.id.pinVwOtpOVA, "field 'pinVwOtpOVA'", PinView.class);
    pinVwOtpOVAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound as a field only, with no click handler, so no view reference is kept for it.
    target.tvPhoneNoOVA = Utils.findRequiredViewAsType(source, R.id.tvPhoneNoOVA, "field 'tvPhoneNoOVA'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnDoneOVA, "field 'btnDoneOVA' and method 'onClick'");
    target.btnDoneOVA = Utils.castView(view, R.id.btnDoneOVA, "field 'btnDoneOVA'", Button.class);
    btnDoneOVAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTimerOVA = Utils.findRequiredViewAsType(source, R.id.tvTimerOVA, "field 'tvTimerOVA'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvResendOtpOVA, "field 'tvResendOtpOVA' and method 'onClick'");
    target.tvResendOtpOVA = Utils.castView(view, R.id.tvResendOtpOVA, "field 'tvResendOtpOVA'", TextView.class);
    tvResendOtpOVAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtpVerificationActivity target = this.target;
    // A second unbind fails here instead of hitting null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwBackOVA = null;
    target.pinVwOtpOVA = null;
    target.tvPhoneNoOVA = null;
    target.btnDoneOVA = null;
    target.tvTimerOVA = null;
    target.tvResendOtpOVA = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    imgVwBackOVAView.setOnClickListener(null);
    imgVwBackOVAView = null;
    pinVwOtpOVAView.setOnClickListener(null);
    pinVwOtpOVAView = null;
    btnDoneOVAView.setOnClickListener(null);
    btnDoneOVAView = null;
    tvResendOtpOVAView.setOnClickListener(null);
    tvResendOtpOVAView = null;
  }
}
