/*
 * Wires the eight view fields of a TopTheamAdapter.ViewHolder to the views of its row, from both
 * the theme and the destination sections. The constructor takes each id from the source view
 * through findRequiredViewAsType, which throws when an id is missing or the view has another type,
 * so a mismatched layout fails as soon as a holder is created. unbind nulls each field and the
 * stored holder.
 */
package com.privetor.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetor.R;

public class TopTheamAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get assigned; unbind clears it, and a null here means the bindings are
   * already gone.
   */
  private TopTheamAdapter.ViewHolder target;

  @UiThread
  public TopTheamAdapter$ViewHolder_ViewBinding(TopTheamAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlTheam = Utils.findRequiredViewAsType(source, R.id.rlTheam, "field 'rlTheam'", RelativeLayout.class);
    target.tvTheamTitle = Utils.findRequiredViewAsType(source, R.id.tvTheamTitle, "field 'tvTheamTitle'", TextView.class);
    target.tvDestinationPackageFoundCount = Utils.findRequiredViewAsType(source, R.id.tvDestinationPackageFoundCount, "field 'tvDestinationPackageFoundCount'", TextView.class);
    target.tvDestinationTitle = Utils.findRequiredViewAsType(source, R.id.tvDestinationTitle, "field 'tvDestinationTitle'", TextView.class);
    target.rlDestination = Utils.findRequiredViewAsType(source, R.id.rlDestination, "field 'rlDestination'", RelativeLayout.class);
    target.ivPackagePic = Utils.findRequiredViewAsType(source, R.id.ivPackagePic, "field 'ivPackagePic'", ImageView.class);
    target.cardTheamDest = Utils.findRequiredViewAsType(source, R.id.cardTheamDest, "field 'cardTheamDest'", CardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopTheamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so a later unbind call throws instead of clearing
    // again.
    this.target = null;

    target.rlTheam = null;
    target.tvTheamTitle = null;
    target.tvDestinationPackageFoundCount = null;
    target.tvDestinationTitle = null;
    target.rlDestination = null;
    target.ivPackagePic = null;
    target.cardTheamDest = null;
    target.progressBar = null;
  }
}
