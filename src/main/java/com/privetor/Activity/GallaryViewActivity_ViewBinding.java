/*
 * Looks up the gallery activity's ViewPager and back ImageView by id, stores them in its fields
 * and routes back-button taps to the activity's onClick. Unbind nulls both fields and detaches the
 * listener, and it can run only once.
 */
package com.privetor.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetor.R;

public class GallaryViewActivity_ViewBinding implements Unbinder {
  private GallaryViewActivity target;

  /**
   * Holds the back view separately so unbind can still remove its listener after the target's
   * field is nulled.
   */
  private View imgVwBackGVAView;

  @UiThread
  public GallaryViewActivity_ViewBinding(GallaryViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GallaryViewActivity_ViewBinding(final GallaryViewActivity target, View source) {
    this.target = target;

    View view;
    target.vpImageGVA = Utils.findRequiredViewAsType(source, R.id.vpImageGVA, "field 'vpImageGVA'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.imgVwBackGVA, "field 'imgVwBackGVA' and method 'onClick'");
    target.imgVwBackGVA = Utils.castView(view, R.id.imgVwBackGVA, "field 'imgVwBackGVA'", ImageView.class);
    imgVwBackGVAView = view;
    // The debouncing listener lets one tap through and drops further taps until the re-enable it
    // posts runs on the main thread.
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
    GallaryViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImageGVA = null;
    target.imgVwBackGVA = null;

    imgVwBackGVAView.setOnClickListener(null);
    imgVwBackGVAView = null;
  }
}
