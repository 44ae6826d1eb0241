/*
 * Feeds a ViewPager with image pages, each loaded from the storage base URL through
 * GlideImageLoader, which also gets the page's progress bar. Each constructor leaves
 * alBannerImages holding the list of paths to show, and getCount and instantiateItem work from
 * that list and the page position. Each page is a fresh inflation of image_pager. instantiateItem
 * adds it to the container and returns it as the page key, and destroyItem removes that same view.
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
import com.privetor.Activity.PackageDetailActivity;
import com.privetor.Model.MainPackageResponseHM;
import com.privetor.R;
import com.privetor.Utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerImagePagerAdapter extends PagerAdapter {

    List<MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageImagesBeanX> alPackageAllImages;
    ArrayList<String> alBannerImages;
    private Context mContext;

    public BannerImagePagerAdapter(Context mContext, List<MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageImagesBeanX> alPackageAllImages) {
        this.mContext = mContext;
        this.alPackageAllImages = alPackageAllImages;
        // getCount and instantiateItem read alBannerImages, so it gets these images' paths.
        this.alBannerImages = new ArrayList<>();
        for (MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageImagesBeanX image : alPackageAllImages) {
            alBannerImages.add(image.getPath());
        }
    }

    /**
     * Only the context is kept here. With no images given, alBannerImages is empty and the pager
     * shows no page.
     */
    public BannerImagePagerAdapter(PackageDetailActivity mContext, Drawable drawable) {
        this.mContext = mContext;
        this.alBannerImages = new ArrayList<>();
    }

    /**
     * The given list is kept by reference, not copied, so the page count follows that list.
     */
    public BannerImagePagerAdapter(Context mContext, ArrayList<String> alBannerImages) {
        this.mContext = mContext;
        this.alBannerImages = alBannerImages;
    }

    @Override
    public int getCount() {
        return alBannerImages.size();
    }

    /**
     * instantiateItem returns the page view itself as the key, so an identity check is enough
     * here. The cast requires the root of image_pager to be a LinearLayout; otherwise it throws
     * ClassCastException.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View imageLayout = layoutInflater.inflate(R.layout.image_pager, container, false);

        ImageView imageView = imageLayout.findViewById(R.id.img_pager_item);
        ProgressBar progressBar = imageLayout.findViewById(R.id.progressBar);

        // These options center-crop the image, show the app icon while loading and the splash logo
        // on failure. They are handed to GlideImageLoader along with the URL.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        requestOptions.placeholder(R.drawable.ic_app_icon);
        requestOptions.error(R.drawable.splash_logo);
        requestOptions.priority(Priority.HIGH);

        // For example, the path packages/p1.jpg at position 0 gives
        // .../storage/app/packages/p1.jpg. A position outside the list throws
        // IndexOutOfBoundsException.
        String strImageNm = "https://travel-portal.example/storage/app/" + alBannerImages.get(position);
        new GlideImageLoader(imageView, progressBar).load(strImageNm, requestOptions);

        // Adding the View
        container.addView(imageLayout);

        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Removes the view that instantiateItem returned for this page, so a page scrolled out of
        // range leaves the container.
        container.removeView((LinearLayout) object);
    }
}
