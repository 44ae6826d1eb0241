/*
 * Pages through a package's images, inflating one image_pager layout per page. Each page's image
 * is loaded through GlideImageLoader, which is handed both the page's image view and its progress
 * bar. instantiateItem adds the page to the container and returns that same view as the page key.
 * isViewFromObject matches a view against that key by identity, and destroyItem removes the key
 * view from the container.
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
import com.privetor.Model.SinglePackageDetailsModel;
import com.privetor.R;
import com.privetor.Utils.GlideImageLoader;

import java.util.ArrayList;

public class NotificationImagePagerAdapter extends PagerAdapter {

    private Context mContext;
    ArrayList<SinglePackageDetailsModel.DataBean.PackageImagesBean> alPackageAllImages;

    public NotificationImagePagerAdapter(Context mContext, ArrayList<SinglePackageDetailsModel.DataBean.PackageImagesBean> alPackageAllImages) {

        this.mContext = mContext;
        this.alPackageAllImages = alPackageAllImages;
    }

    public NotificationImagePagerAdapter(PackageDetailActivity mContext, Drawable drawable) {
        this.mContext = mContext;
    }


    @Override
    public int getCount() {
        // The page count is taken from the image list's current size.
        return alPackageAllImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Requires the root of image_pager to be a LinearLayout, or the cast throws
        // ClassCastException.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // attachToRoot is false so that the page is attached exactly once, by the addView call
        // below.
        View itemView = inflater.inflate(R.layout.image_pager, container, false);

        RequestOptions requestOption = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_app_icon)
                .error(R.drawable.splash_logo)
                .priority(Priority.HIGH);
        GlideImageLoader glideImageLoader;
        ImageView imageView = (ImageView) itemView.findViewById(R.id.img_pager_item);
        ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        // A stored path of "x.jpg" becomes the storage base followed by "x.jpg".
        String path = "https://travel-app.example/storage/app/" + alPackageAllImages.get(position).getPath();
        glideImageLoader = new GlideImageLoader(imageView, progressBar);
        glideImageLoader.load(path, requestOption);

        // The page must be in the container before it is returned, because the pager only tracks
        // the key and does not add the view itself.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
