/*
 * Binds BlogsListActivity's WebView and back icon by id and routes back-icon clicks to the
 * activity's onClick through a debouncing listener that drops rapid repeat clicks. view2114 keeps
 * the icon so unbind can detach its listener. Unbind sets every reference to null and throws if it
 * is called a second time.
 */
package com.privetor.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetor.R;

public class BlogsListActivity_ViewBinding implements Unbinder {
  private BlogsListActivity target;

  private View view2114;

  @UiThread
  public BlogsListActivity_ViewBinding(BlogsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogsListActivity_ViewBinding(final BlogsListActivity target, View source) {
    this.target = target;

    View view;
    target.wVBlogsList = Utils.findRequiredViewAsType(source, R.id.wVBlogsList, "field 'wVBlogsList'", WebView.class);
    // The description names both the field and the click method, so a missing view reports both of
    // them.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2114 = view;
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
    BlogsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wVBlogsList = null;
    target.ivBack = null;

    // The listener is removed before the reference is dropped, so later clicks no longer reach the
    // unbound activity.
    view2114.setOnClickListener(null);
    view2114 = null;
  }
}
