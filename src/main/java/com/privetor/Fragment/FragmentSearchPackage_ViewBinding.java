/*
 * Connects FragmentSearchPackage's annotated fields to views in its inflated layout and routes
 * button clicks to its onClick, then undoes both in unbind. The constructor looks up each id in
 * source and fails if a view is missing or has the wrong type. unbind may run once: it clears the
 * fragment's view fields and the click listener, and a second call throws IllegalStateException.
 */
package com.privetor.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetor.R;

public class FragmentSearchPackage_ViewBinding implements Unbinder {
  private FragmentSearchPackage target;

  /**
   * Kept separately so unbind can still remove the listener after the fragment's button field is
   * set to null.
   */
  private View btnSearchFSPView;

  @UiThread
  public FragmentSearchPackage_ViewBinding(final FragmentSearchPackage target, View source) {
    this.target = target;

    View view;
    target.edtTvYrDestinationFSP = Utils.findRequiredViewAsType(source, R.id.edtTvYrDestinationFSP, "field 'edtTvYrDestinationFSP'", AutoCompleteTextView.class);
    target.edtTvDepartureFSP = Utils.findRequiredViewAsType(source, R.id.edtTvDepartureFSP, "field 'edtTvDepartureFSP'", AutoCompleteTextView.class);
    target.edtTvArrivalFSP = Utils.findRequiredViewAsType(source, R.id.edtTvArrivalFSP, "field 'edtTvArrivalFSP'", AutoCompleteTextView.class);
    target.edtTvTotalBdgtFSP = Utils.findRequiredViewAsType(source, R.id.edtTvTotalBdgtFSP, "field 'edtTvTotalBdgtFSP'", AutoCompleteTextView.class);
    // The description names both the field and the method, and appears in the error raised if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.btnSearchFSP, "field 'btnSearchFSP' and method 'onClick'");
    target.btnSearchFSP = Utils.castView(view, R.id.btnSearchFSP, "field 'btnSearchFSP'", Button.class);
    btnSearchFSPView = view;
    // The debouncing listener from ButterKnife keeps rapid repeated taps from each triggering a
    // search.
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
    FragmentSearchPackage target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTvYrDestinationFSP = null;
    target.edtTvDepartureFSP = null;
    target.edtTvArrivalFSP = null;
    target.edtTvTotalBdgtFSP = null;
    target.btnSearchFSP = null;

    btnSearchFSPView.setOnClickListener(null);
    btnSearchFSPView = null;
  }
}
