/*
 * Supplies a ViewPager with one full-screen image page per entry of alImages. instantiateItem
 * inflates the page, builds the image URL from a fixed storage prefix and the entry's path, and
 * starts a Glide load through GlideImageLoader. It then labels the page with its 1-based index and
 * the total, adds the page to the container and returns the view as the page key. isViewFromObject
 * matches that key by identity, and destroyItem removes the same view.
 */
package com.privetor.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.privetor.Model.GetAllPackagesResponse;
import com.privetor.R;
import com.privetor.Utils.GlideImageLoader;

import java.util.ArrayList;

/**
 * Pager of full-screen package images, one page per entry in alImages.
 */
public class ViewpagerGallaryAdapter extends PagerAdapter {
    Context context;
    ArrayList<GetAllPackagesResponse.DataBean.PackageImagesBean> alImages;

    public ViewpagerGallaryAdapter(Context context, ArrayList<GetAllPackagesResponse.DataBean.PackageImagesBean> alImages) {
        this.context = context;
        this.alImages = alImages;
    }

    @Override
    public int getCount() {
        // The page count follows alImages, so the pager sees changes to it only after
        // notifyDataSetChanged.
        return alImages.size();
    }

    @NonNull
    @Override
    @SuppressLint("SetTextI18n")
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view;
        view = LayoutInflater.from(container.getContext()).inflate(R.layout.row_fullscreen_img, container, false);

        // The placeholder icon shows while loading and the splash logo on error; the image is
        // centre-cropped at high priority.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_app_icon)
                .error(R.drawable.splash_logo)
                .priority(Priority.HIGH);
        ImageView imgVwPlace = view.findViewById(R.id.imgVwPlaceRFI);
        TextView tvPlaceTitle = view.findViewById(R.id.tvPlaceTitleRFI);
        TextView tvImageNumber = view.findViewById(R.id.tvImageNumberRFI);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);

        //Glide with ImageLoader
        final String imgURL = "https://travelsite.example/storage/app/" + alImages.get(position).getPath();
        // The image view and the progress bar are both handed to GlideImageLoader, which carries
        // out the load.
        GlideImageLoader imgLoader = new GlideImageLoader(imgVwPlace, progressBar);
        imgLoader.load(imgURL, options);

        // For example, position 0 of 5 images shows "1/5" and the title "image1".
        tvImageNumber.setText((position + 1) + "/" + alImages.size());
        tvPlaceTitle.setText("image" + (position + 1));

        // PagerAdapter expects instantiateItem to add the page itself, and returning the view lets
        // isViewFromObject compare by reference.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because instantiateItem returned the page view as its key.
        container.removeView((View) object);
    }
}
