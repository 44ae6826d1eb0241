/*
 * Pager adapter whose getCount is fixed at 0, so the pager has no pages to request. Both
 * constructors only store the activity as the context, and the Drawable argument is not read. Each
 * page it would build is a bare image_pager layout with no image loaded. Pages are matched and
 * removed by casting the key to LinearLayout.
 */
package com.privetor.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.privetor.Activity.HomeAllPackageDetailActivity;
import com.privetor.Activity.PackageDetailActivity;
import com.privetor.R;

public class HomePackageImgHotPagerAdapter extends PagerAdapter {

    private Context mContext;

    public HomePackageImgHotPagerAdapter(HomeAllPackageDetailActivity context) {
        this.mContext = context;
    }

    public HomePackageImgHotPagerAdapter(PackageDetailActivity packageDetailActivity, Drawable drawable) {

        mContext = packageDetailActivity;
    }


    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Adds the inflated layout without setting any image. destroyItem later removes it using
        // the same LinearLayout cast as isViewFromObject.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.image_pager, container, false);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

}
