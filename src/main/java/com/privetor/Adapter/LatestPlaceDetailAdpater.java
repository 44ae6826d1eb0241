/*
 * Shows latest-package items as rows with a title, a text and a rounded image. The image is loaded
 * with Glide from a storage address built from each item's image path. onCreateViewHolder inflates
 * row_itinerary_day, and the ViewHolder binds its views through ButterKnife. onBindViewHolder
 * first runs a one-time slide-in animation and then fills the text and image. The adapter holds
 * the caller's list itself, so getItemCount and the bound rows reflect that list as it stands when
 * RecyclerView asks.
 */
package com.privetor.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.privetor.Model.MainPackageResponseHM;
import com.privetor.R;
import com.privetor.Utils.RoundedImageView;

import java.util.List;

public class LatestPlaceDetailAdpater extends RecyclerView.Adapter<LatestPlaceDetailAdpater.ViewHolder> {
    Context context;
    List<MainPackageResponseHM.DataBean.LatestPackagesBean.PackageItyBeanXX> placenamelist;
    /**
     * Rewritten on every bind with the current row's image address and read only inside
     * onBindViewHolder.
     */
    String path;
    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;

    public LatestPlaceDetailAdpater(Context context, List<MainPackageResponseHM.DataBean.LatestPackagesBean.PackageItyBeanXX> latestPackages) {
        this.context = context;
        this.placenamelist = latestPackages;
    }

    @NonNull
    @Override
    public LatestPlaceDetailAdpater.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_itinerary_day
                , parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        setAnimation(holder.itemView, position);

        if (placenamelist.size() > 0) {
            holder.tvPlaceNameRID.setText(placenamelist.get(position).getTitle());
            holder.tvPlaceDetailRID.setText(placenamelist.get(position).getText());

            // The placeholder shows while loading, the splash logo replaces a failed load, and
            // HIGH priority orders these requests ahead of lower-priority Glide loads.
            RequestOptions requestOption = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_app_icon)
                    .error(R.drawable.splash_logo)
                    .priority(Priority.HIGH);

            // For an image path of "a/b.jpg" this gives the storage base followed by "a/b.jpg".
            // The string is built before the null check, but it is only loaded when the check
            // below passes.
            path = "https://travel-app.example/storage/app/" + placenamelist.get(position).getImage_path();

            // An empty or null image path shows the app icon instead of requesting the bare base
            // address.
            if (placenamelist.get(position).getImage_path() != null && !placenamelist.get(position).getImage_path().equals("")) {
                Glide.with(context).load(path).apply(requestOption).into(holder.ivPlaceRID);
            } else {
                Glide.with(context).load(R.drawable.ic_app_icon).into(holder.ivPlaceRID);

            }
        }
    }

    // Slides in rows only the first time they appear while scrolling down.
    private void setAnimation(View v, int position) {
        // Example: after rows 0 to 5 have shown, lastPosition is 5. Scrolling back to row 3 skips
        // the animation, while row 6 animates and sets the value to 6. The value never decreases,
        // so rows rebound after a data change are not animated again.
        if (position > lastPosition) {

            Animation animation = AnimationUtils.loadAnimation(context,
                    android.R.anim.slide_in_left);
            v.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return placenamelist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPlaceRID)
        RoundedImageView ivPlaceRID;
        @BindView(R.id.tvPlaceNameRID)
        TextView tvPlaceNameRID;
        @BindView(R.id.tvPlaceDetailRID)
        TextView tvPlaceDetailRID;
        @BindView(R.id.tvReadMoreRID)
        TextView tvReadMoreRID;
        @BindView(R.id.clMainRID)
        ConstraintLayout clMainRID;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
