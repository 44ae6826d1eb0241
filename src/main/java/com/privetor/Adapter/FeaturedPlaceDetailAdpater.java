/*
 * Shows the itinerary places of a featured package as rows of title, text and image, and each row
 * slides in from the left the first time its position is reached. onCreateViewHolder inflates a
 * row and wraps it in a ViewHolder whose constructor binds the widgets, and onBindViewHolder fills
 * them for one position. When a place has no image, the app icon is loaded instead, so every bound
 * row gets a picture. lastPosition carries state across binds, and the list is read live by
 * reference.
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

public class FeaturedPlaceDetailAdpater extends RecyclerView.Adapter<FeaturedPlaceDetailAdpater.ViewHolder> {

    /**
     * Holds the highest position animated so far. Starting at -1 lets position 0 animate on its
     * first bind.
     */
    private int lastPosition = -1;
    List<MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageItyBeanX> placenamelist;
    Context context;
    /**
     * Holds the image URL of the row being bound and is rewritten on each bind.
     */
    String path;

    public FeaturedPlaceDetailAdpater(Context context, List<MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageItyBeanX> placenamelist) {
        this.context = context;
        this.placenamelist = placenamelist;
    }


    @NonNull
    @Override
    public FeaturedPlaceDetailAdpater.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false leaves attaching the row to the RecyclerView, while parent still supplies
        // layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_itinerary_day, parent, false);

        return new FeaturedPlaceDetailAdpater.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The animation runs before the data is set and does not depend on it, so even an empty
        // list would still animate.
        setAnimation(holder.itemView, position);


        // With an empty list nothing is set. Otherwise position is taken to be inside the list,
        // which getItemCount guarantees by reporting its size.
        if (placenamelist.size() > 0) {
            holder.tvPlaceNameRID.setText(placenamelist.get(position).getTitle());
            holder.tvPlaceDetailRID.setText(placenamelist.get(position).getText());
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_app_icon)
                    .error(R.drawable.splash_logo)
                    .priority(Priority.HIGH);


            // An image path of "x.png" yields ".../storage/app/x.png". A null path becomes the
            // text "null" here and is not loaded: like an empty path it takes the else branch.
            path = "https://media.example/storage/app/" + placenamelist.get(position).getImage_path();

            if (placenamelist.get(position).getImage_path() != null && !placenamelist.get(position).getImage_path().equals("")) {
                Glide.with(context)
                        .load(path)
                        .into(holder.ivPlaceRID);
            } else {
                // An empty or null path loads the app icon, so a reused row does not keep the
                // previous row's picture.
                Glide.with(context)
                        .load(R.drawable.ic_app_icon)
                        .into(holder.ivPlaceRID);
            }

        }

    }

    private void setAnimation(View viewToAnimate, int position) {
        // Animates only on reaching a new furthest position. Binding 0, 1 and 2 animates each row,
        // but scrolling back and rebinding 1 does not, because 1 is not above 2.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list size on every call, so the count follows the list's current contents.
        return placenamelist.size();
    }

    /**
     * Holds the widgets of one row. tvReadMoreRID, clMainRID and progressBar are bound but not set
     * by onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tvPlaceNameRID)
        TextView tvPlaceNameRID;
        @BindView(R.id.ivPlaceRID)
        RoundedImageView ivPlaceRID;
        @BindView(R.id.tvPlaceDetailRID)
        TextView tvPlaceDetailRID;
        @BindView(R.id.tvReadMoreRID)
        TextView tvReadMoreRID;
        @BindView(R.id.clMainRID)
        ConstraintLayout clMainRID;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        public ViewHolder(View v) {
            super(v);
            // Fills the annotated fields from v. The returned Unbinder is not kept, so the fields
            // stay set for the holder's life.
            ButterKnife.bind(this, v);
        }
    }


}
