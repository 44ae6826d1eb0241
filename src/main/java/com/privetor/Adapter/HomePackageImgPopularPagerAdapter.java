/*
 * Supplies a pager with one page per latest-package image, kept in the list passed to the first
 * constructor. Each page inflates image_pager, finds its image view and progress bar, and asks
 * GlideImageLoader to fetch an address built from a fixed storage base plus that image's path. The
 * page count and the element shown come from the same list, so position n always shows element n.
 * isViewFromObject and destroyItem treat the returned view as the page key.
 */
package com.privetor.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.privetor.Activity.HomeAllPackageDetailActivity;
import com.privetor.Activity.PackageDetailActivity;
import com.privetor.Model.MainPackageResponseHM;
import com.privetor.R;
import com.privetor.Utils.GlideImageLoader;

import java.util.ArrayList;

public class HomePackageImgPopularPagerAdapter extends PagerAdapter {

    ArrayList<MainPackageResponseHM.DataBean.LatestPackagesBean.PackageImagesBeanXX> alPackageAllImages;
    private Context mContext;

    public HomePackageImgPopularPagerAdapter(HomeAllPackageDetailActivity context, ArrayList<MainPackageResponseHM.DataBean.LatestPackagesBean.PackageImagesBeanXX> alPackageAllImages) {
        mContext = context;
        this.alPackageAllImages = alPackageAllImages;
    }

    /**
     * Ignores the drawable and uses an empty list, which makes getCount 0.
     */
    public HomePackageImgPopularPagerAdapter(PackageDetailActivity packageDetailActivity, Drawable drawable) {
        mContext = packageDetailActivity;
        alPackageAllImages = new ArrayList<>();
    }


    @Override
    public int getCount() {
        return alPackageAllImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Relies on the root of image_pager being a LinearLayout; otherwise the cast throws.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final View view = LayoutInflater.from(mContext).inflate(R.layout.image_pager, container, false);

        // Placeholder while loading, fallback image on error, center crop, and high priority in
        // Glide's request queue.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop().placeholder(R.drawable.ic_app_icon).error(R.drawable.splash_logo)
                .priority(Priority.HIGH);

        ImageView imageView = (ImageView) view.findViewById(R.id.img_pager_item);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);


        // The stored path is appended to the base as is. For example, a path of "pkg/a.jpg" gives
        // the base followed by "pkg/a.jpg".
        String imageUrl = "https://media-host.example/storage/app/" + alPackageAllImages.get(position).getPath();
        new GlideImageLoader(imageView, progressBar).load(imageUrl, requestOptions);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

}
