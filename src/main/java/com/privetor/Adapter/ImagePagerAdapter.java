/*
 * Supplies a pager with one page per image in the list given to the first constructor. That
 * constructor accepts any Context, while the second takes the package detail screen. Each page
 * inflates image_pager and builds an address from a fixed storage base plus the image's path. It
 * then has GlideImageLoader fill the image view while the page's progress bar is shown. Count and
 * position read the same list, and pages are matched and removed by identity.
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
import com.privetor.Model.GetAllPackagesResponse;
import com.privetor.R;
import com.privetor.Utils.GlideImageLoader;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    ArrayList<GetAllPackagesResponse.DataBean.PackageImagesBean> alPackageAllImages;
    private Context mContext;

    public ImagePagerAdapter(Context context, ArrayList<GetAllPackagesResponse.DataBean.PackageImagesBean> alPackageAllImages) {
        mContext = context;
        this.alPackageAllImages = alPackageAllImages;
    }

    /**
     * The drawable is not read; the empty list gives getCount 0.
     */
    public ImagePagerAdapter(PackageDetailActivity packageDetailActivity, Drawable drawable) {
        mContext = packageDetailActivity;
        alPackageAllImages = new ArrayList<>();
    }


    @Override
    public int getCount() {
        return alPackageAllImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast requires image_pager's root to be a LinearLayout; any other root throws
        // ClassCastException.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final View view = LayoutInflater.from(mContext).inflate(R.layout.image_pager, container, false);

        // Center crop, app icon while loading, splash logo on failure, and high priority for this
        // request.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop().placeholder(R.drawable.ic_app_icon).error(R.drawable.splash_logo)
                .priority(Priority.HIGH);

        ImageView imageView = (ImageView) view.findViewById(R.id.img_pager_item);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);


        // The path is appended to the base without any separator handling.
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
