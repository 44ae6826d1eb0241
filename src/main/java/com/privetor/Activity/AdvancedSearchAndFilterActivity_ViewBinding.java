/*
 * Connects AdvancedSearchAndFilterActivity's fields to the views of a layout and routes six of
 * those views' clicks to the activity's onClick, then undoes both in unbind. The constructor looks
 * each view up by id in the source hierarchy and assigns it to the target's field. The six
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * later. unbind may run once; afterwards neither the target nor the kept views are referenced.
 */
package com.privetor.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetor.R;

public class AdvancedSearchAndFilterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private AdvancedSearchAndFilterActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the target's field for the same
   * view is nulled separately.
   */
  private View tvFilterResetView;

  private View tvSearchResetView;

  private View tvApplyFilterView;

  private View tvApplySearchView;

  private View tvExpandSearchACPView;

  private View edtTvMonthOfTravelACPView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set, or the
   * required lookups fail.
   */
  @UiThread
  public AdvancedSearchAndFilterActivity_ViewBinding(AdvancedSearchAndFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when no view with that id exists below source and names the field
   * through the description string, so a layout missing any of these ids fails here, not later.
   */
  @UiThread
  public AdvancedSearchAndFilterActivity_ViewBinding(final AdvancedSearchAndFilterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the uncast view so the listener can be set on it
    // after the field gets the cast one.
    View view;
    target.viewFilter = Utils.findRequiredViewAsType(source, R.id.viewFilter, "field 'viewFilter'", View.class);
    target.viewSearch = Utils.findRequiredViewAsType(source, R.id.viewSearch, "field 'viewSearch'", View.class);
    target.lnrLytFilter = Utils.findRequiredViewAsType(source, R.id.lnrLytFilter, "field 'lnrLytFilter'", LinearLayout.class);
    target.lnrLytBtnApplyFilter = Utils.findRequiredViewAsType(source, R.id.lnrLytBtnApplyFilter, "field 'lnrLytBtnApplyFilter'", LinearLayout.class);
    target.lnrLytSearch = Utils.findRequiredViewAsType(source, R.id.lnrLytSearch, "field 'lnrLytSearch'", LinearLayout.class);
    target.lnrLytBtnApplySearch = Utils.findRequiredViewAsType(source, R.id.lnrLytBtnApplySearch, "field 'lnrLytBtnApplySearch'", LinearLayout.class);
    // Looked up once and used three ways: cast into the field, kept for unbind and given the
    // listener; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvFilterReset, "field 'tvFilterReset' and method 'onClick'");
    target.tvFilterReset = Utils.castView(view, R.id.tvFilterReset, "field 'tvFilterReset'", TextView.class);
    tvFilterResetView = view;
    // DebouncingOnClickListener filters rapid repeated clicks and hands the accepted one to
    // doClick; all six listeners call the same onClick and pass the clicked view, so the activity
    // can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchReset, "field 'tvSearchReset' and method 'onClick'");
    target.tvSearchReset = Utils.castView(view, R.id.tvSearchReset, "field 'tvSearchReset'", TextView.class);
    tvSearchResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApplyFilter, "field 'tvApplyFilter' and method 'onClick'");
    target.tvApplyFilter = Utils.castView(view, R.id.tvApplyFilter, "field 'tvApplyFilter'", TextView.class);
    tvApplyFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApplySearch, "field 'tvApplySearch' and method 'onClick'");
    target.tvApplySearch = Utils.castView(view, R.id.tvApplySearch, "field 'tvApplySearch'", TextView.class);
    tvApplySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups like this one bind a field without a listener and need no kept view.
    target.rcVwThemesASFA = Utils.findRequiredViewAsType(source, R.id.rcVwThemesASFA, "field 'rcVwThemesASFA'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvExpandSearchACP, "field 'tvExpandSearchACP' and method 'onClick'");
    target.tvExpandSearchACP = Utils.castView(view, R.id.tvExpandSearchACP, "field 'tvExpandSearchACP'", TextView.class);
    tvExpandSearchACPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtTvFromACP = Utils.findRequiredViewAsType(source, R.id.edtTvFromACP, "field 'edtTvFromACP'", AutoCompleteTextView.class);
    target.edtTvGoingTOACP = Utils.findRequiredViewAsType(source, R.id.edtTvGoingTOACP, "field 'edtTvGoingTOACP'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.edtTvMonthOfTravelACP, "field 'edtTvMonthOfTravelACP' and method 'onClick'");
    // This EditText gets a click listener too, so tapping it calls onClick like the text buttons
    // above.
    target.edtTvMonthOfTravelACP = Utils.castView(view, R.id.edtTvMonthOfTravelACP, "field 'edtTvMonthOfTravelACP'", EditText.class);
    edtTvMonthOfTravelACPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chkBxDuration13DysASFA = Utils.findRequiredViewAsType(source, R.id.chkBxDuration13DysASFA, "field 'chkBxDuration13DysASFA'", CheckBox.class);
    target.chkBxDuration47DysASFA = Utils.findRequiredViewAsType(source, R.id.chkBxDuration47DysASFA, "field 'chkBxDuration47DysASFA'", CheckBox.class);
    target.chkBxDuration814DysASFA = Utils.findRequiredViewAsType(source, R.id.chkBxDuration814DysASFA, "field 'chkBxDuration814DysASFA'", CheckBox.class);
    target.chkBxDuration23WekASFA = Utils.findRequiredViewAsType(source, R.id.chkBxDuration23WekASFA, "field 'chkBxDuration23WekASFA'", CheckBox.class);
    target.chkBxDuration3PlusWekASFA = Utils.findRequiredViewAsType(source, R.id.chkBxDuration3PlusWekASFA, "field 'chkBxDuration3PlusWekASFA'", CheckBox.class);
    target.chkBxBdgtEconomyASFA = Utils.findRequiredViewAsType(source, R.id.chkBxBdgtEconomyASFA, "field 'chkBxBdgtEconomyASFA'", CheckBox.class);
    target.chkBxBdgtStandardASFA = Utils.findRequiredViewAsType(source, R.id.chkBxBdgtStandardASFA, "field 'chkBxBdgtStandardASFA'", CheckBox.class);
    target.chkBxBdgtLuxuryASFA = Utils.findRequiredViewAsType(source, R.id.chkBxBdgtLuxuryASFA, "field 'chkBxBdgtLuxuryASFA'", CheckBox.class);
    target.chkBxOneThsndASFA = Utils.findRequiredViewAsType(source, R.id.chkBxOneThsndASFA, "field 'chkBxOneThsndASFA'", CheckBox.class);
    target.chkBxTnTwnFvThsndASFA = Utils.findRequiredViewAsType(source, R.id.chkBxTnTwnFvThsndASFA, "field 'chkBxTnTwnFvThsndASFA'", CheckBox.class);
    target.chkBxTwnFvFftThsndASFA = Utils.findRequiredViewAsType(source, R.id.chkBxTwnFvFftThsndASFA, "field 'chkBxTwnFvFftThsndASFA'", CheckBox.class);
    target.chkBxBlwFftThsndASFA = Utils.findRequiredViewAsType(source, R.id.chkBxBlwFftThsndASFA, "field 'chkBxBlwFftThsndASFA'", CheckBox.class);
    target.rbIndiaASFA = Utils.findRequiredViewAsType(source, R.id.rbIndiaASFA, "field 'rbIndiaASFA'", RadioButton.class);
    target.rbworldwideASFA = Utils.findRequiredViewAsType(source, R.id.rbworldwideASFA, "field 'rbworldwideASFA'", RadioButton.class);
    target.rbLatestASFA = Utils.findRequiredViewAsType(source, R.id.rbLatestASFA, "field 'rbLatestASFA'", RadioButton.class);
    target.rbLowToHighASFA = Utils.findRequiredViewAsType(source, R.id.rbLowToHighASFA, "field 'rbLowToHighASFA'", RadioButton.class);
    target.rbHighToLowASFA = Utils.findRequiredViewAsType(source, R.id.rbHighToLowASFA, "field 'rbHighToLowASFA'", RadioButton.class);
    // The radio groups are bound apart from the radio buttons above; both groups must exist in the
    // layout.
    target.rdoGrpCountry = Utils.findRequiredViewAsType(source, R.id.rdoGrpCountry, "field 'rdoGrpCountry'", RadioGroup.class);
    target.rdoGrpSorting = Utils.findRequiredViewAsType(source, R.id.rdoGrpSorting, "field 'rdoGrpSorting'", RadioGroup.class);
  }

  /**
   * The target is read into a local and the field nulled first, so a second call finds null and
   * throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdvancedSearchAndFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views of a layout that may be torn
    // down.
    target.viewFilter = null;
    target.viewSearch = null;
    target.lnrLytFilter = null;
    target.lnrLytBtnApplyFilter = null;
    target.lnrLytSearch = null;
    target.lnrLytBtnApplySearch = null;
    target.tvFilterReset = null;
    target.tvSearchReset = null;
    target.tvApplyFilter = null;
    target.tvApplySearch = null;
    target.rcVwThemesASFA = null;
    target.tvExpandSearchACP = null;
    target.edtTvFromACP = null;
    target.edtTvGoingTOACP = null;
    target.edtTvMonthOfTravelACP = null;
    target.chkBxDuration13DysASFA = null;
    target.chkBxDuration47DysASFA = null;
    target.chkBxDuration814DysASFA = null;
    target.chkBxDuration23WekASFA = null;
    target.chkBxDuration3PlusWekASFA = null;
    target.chkBxBdgtEconomyASFA = null;
    target.chkBxBdgtStandardASFA = null;
    target.chkBxBdgtLuxuryASFA = null;
    target.chkBxOneThsndASFA = null;
    target.chkBxTnTwnFvThsndASFA = null;
    target.chkBxTwnFvFftThsndASFA = null;
    target.chkBxBlwFftThsndASFA = null;
    target.rbIndiaASFA = null;
    target.rbworldwideASFA = null;
    target.rbLatestASFA = null;
    target.rbLowToHighASFA = null;
    target.rbHighToLowASFA = null;
    target.rdoGrpCountry = null;
    target.rdoGrpSorting = null;

    // Listeners are removed before the kept views are dropped, because each anonymous listener
    // holds target and would keep the activity reachable from the view.
    tvFilterResetView.setOnClickListener(null);
    tvFilterResetView = null;
    tvSearchResetView.setOnClickListener(null);
    tvSearchResetView = null;
    tvApplyFilterView.setOnClickListener(null);
    tvApplyFilterView = null;
    tvApplySearchView.setOnClickListener(null);
    tvApplySearchView = null;
    tvExpandSearchACPView.setOnClickListener(null);
    tvExpandSearchACPView = null;
    edtTvMonthOfTravelACPView.setOnClickListener(null);
    edtTvMonthOfTravelACPView = null;
  }
}
