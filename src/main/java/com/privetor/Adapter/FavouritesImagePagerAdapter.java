/*
 * Supplies a ViewPager with one page per package image. instantiateItem inflates image_pager,
 * prefixes the image's path with a fixed base address and loads it into the page's image view
 * together with its progress bar. It then adds the page to the container and returns the page view
 * as the key object; isViewFromObject compares that key by identity, and destroyItem removes it.
 */
package com.privetor.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.privetor.Model.GetProfileResponse;
import com.privetor.R;
import com.privetor.Utils.GlideImageLoader;

import java.util.List;

public class FavouritesImagePagerAdapter extends PagerAdapter {
    private Context mContext;
    List<GetProfileResponse.DataBean.FavouritesBean.PackageImagesBean> alPackageAllImages;

    public FavouritesImagePagerAdapter(Context mContext, List<GetProfileResponse.DataBean.FavouritesBean.PackageImagesBean> alPackageAllImages) {
        this.mContext = mContext;
        this.alPackageAllImages = alPackageAllImages;
    }


    @Override
    public int getCount() {
        return alPackageAllImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This cast and the one in destroyItem both require the root of image_pager to be a
        // LinearLayout; otherwise they throw ClassCastException.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // attachToRoot is false because the page is added to the container explicitly below.
        View view = layoutInflater.inflate(R.layout.image_pager, container,false);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions .centerCrop()
                .placeholder(R.drawable.ic_app_icon)
                .error(R.drawable.splash_logo)
                .priority(Priority.HIGH);

        ImageView img_Vw_pager_item = (ImageView) view.findViewById(R.id.img_pager_item);
        ProgressBar progressBar=(ProgressBar)view.findViewById(R.id.progressBar);

        // getPath is appended unchanged, so it must be a path relative to the base address.
        String imagePath ="https://images.holidays.example/storage/app/"+alPackageAllImages.get(position).getPath();
        new GlideImageLoader(img_Vw_pager_item,
                progressBar).load(imagePath,requestOptions);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout)object);
    }
}
