/*
 * Links the theme checkbox of a category row to the view holder's field, and clears it again. The
 * constructor finds the checkbox by id in the source view. unbind nulls that field and the target,
 * so calling unbind twice throws IllegalStateException.
 */
package com.privetor.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetor.R;

public class CategoryThemeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryThemeAdapter.ViewHolder target;

  @UiThread
  public CategoryThemeAdapter$ViewHolder_ViewBinding(CategoryThemeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.chkBxThemesRCTC = Utils.findRequiredViewAsType(source, R.id.chkBxThemesRCTC, "field 'chkBxThemesRCTC'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryThemeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkBxThemesRCTC = null;
  }
}
