/*
 * Looks up five views of SearchPackageDetailsActivity by id, type-checks each one, assigns them to
 * its @BindView fields, and sets them back to null on unbind.
 */
package com.privetor.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetor.R;

public class SearchPackageDetailsActivity_ViewBinding implements Unbinder {
  private SearchPackageDetailsActivity target;

  @UiThread
  public SearchPackageDetailsActivity_ViewBinding(SearchPackageDetailsActivity target) {
    // The lookup root is the decor view, so any id in the activity's window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPackageDetailsActivity_ViewBinding(SearchPackageDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type. The
    // quoted string names the field in that message, so a layout that drops ivRight fails at bind
    // time rather than later.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRightOfLeft = Utils.findRequiredViewAsType(source, R.id.ivRightOfLeft, "field 'ivRightOfLeft'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.rlVwNightFilter = Utils.findRequiredViewAsType(source, R.id.rlVwNightFilter, "field 'rlVwNightFilter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before the fields are nulled, so a second unbind meets the null
    // check and throws.
    SearchPackageDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.tvTitle = null;
    target.ivRightOfLeft = null;
    target.ivLeft = null;
    target.rlVwNightFilter = null;
  }
}
