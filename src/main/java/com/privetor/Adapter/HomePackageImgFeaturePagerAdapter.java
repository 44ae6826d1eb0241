/*
 * Supplies a pager with one page per featured-package image. instantiateItem inflates image_pager
 * and builds the image address by joining a fixed storage base with that image's path. It then
 * passes the image view, its progress bar and the request options to GlideImageLoader. getCount
 * and the page index read the same list, so page n shows element n. destroyItem removes the view
 * that instantiateItem added, and isViewFromObject matches a page to its key by identity.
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

public class HomePackageImgFeaturePagerAdapter extends PagerAdapter {

    ArrayList<MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageImagesBeanX> alPackageAllImages;
    private Context mContext;

    public HomePackageImgFeaturePagerAdapter(HomeAllPackageDetailActivity context, ArrayList<MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageImagesBeanX> alPackageAllImages) {
        mContext = context;
        this.alPackageAllImages = alPackageAllImages;
    }

    /**
     * The drawable argument is never read. This constructor starts with an empty list, so getCount
     * is 0 and the pager gets no pages.
     */
    public HomePackageImgFeaturePagerAdapter(PackageDetailActivity packageDetailActivity, Drawable drawable) {
        mContext = packageDetailActivity;
        alPackageAllImages = new ArrayList<>();
    }


    @Override
    public int getCount() {
        return alPackageAllImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key is cast to LinearLayout, so the root of image_pager must be a LinearLayout or
        // this throws ClassCastException.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final View view = LayoutInflater.from(mContext).inflate(R.layout.image_pager, container, false);

        // Center-crops the picture, shows the app icon while it loads and the splash logo if
        // loading fails, and asks Glide to serve it ahead of normal-priority requests.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop().placeholder(R.drawable.ic_app_icon).error(R.drawable.splash_logo)
                .priority(Priority.HIGH);

        ImageView imageView = (ImageView) view.findViewById(R.id.img_pager_item);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);


        String imageUrl = "https://media-host.example/storage/app/" + alPackageAllImages.get(position).getPath();
        new GlideImageLoader(imageView, progressBar).load(imageUrl, requestOptions);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view object that instantiateItem returned as the page key.
        container.removeView((LinearLayout) object);
    }

}
