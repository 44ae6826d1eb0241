/*
 * Fills SearchPackageActivity's three @BindView fields from the window's views, type-checking each
 * one, and sets them back to null on unbind.
 */
package com.privetor.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetor.R;

public class SearchPackageActivity_ViewBinding implements Unbinder {
  private SearchPackageActivity target;

  @UiThread
  public SearchPackageActivity_ViewBinding(SearchPackageActivity target) {
    // The one-argument form starts from the decor view, so an id anywhere in the activity's window
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPackageActivity_ViewBinding(SearchPackageActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.edtTvSearchPackgeASP = Utils.findRequiredViewAsType(source, R.id.edtTvSearchPackgeASP, "field 'edtTvSearchPackgeASP'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.ivRightOfLeft = Utils.findRequiredViewAsType(source, R.id.ivRightOfLeft, "field 'ivRightOfLeft'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPackageActivity target = this.target;
    // target is nulled before the fields are, so a second unbind throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTvSearchPackgeASP = null;
    target.ivSearch = null;
    target.ivRightOfLeft = null;
  }
}
