/*
 * Shows itinerary entries, one row each, with a title, a text and a picture loaded through Glide.
 * Each bind first runs a slide-in animation if the position is beyond any animated so far, then
 * fills the row. The lastPosition and path fields are shared across all binds, so their values
 * reflect only the most recent bind.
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
import com.privetor.Model.GetAllPackagesResponse;
import com.privetor.R;
import com.privetor.Utils.RoundedImageView;

import java.util.List;

public class PlaceDetailAdpater extends RecyclerView.Adapter<PlaceDetailAdpater.ViewHolder> {

    /**
     * Starts at -1 so that position 0 animates on its first bind.
     */
    private int lastPosition = -1;
    Context context;
    List<GetAllPackagesResponse.DataBean.PackageItyBean> placenamelist;
    /**
     * path is overwritten on every bind and holds only the last row's URL.
     */
    String path,titleName;

    public PlaceDetailAdpater(Context context, List<GetAllPackagesResponse.DataBean.PackageItyBean> placenamelist, String titleName) {
        this.context = context;
        this.placenamelist=placenamelist;
        this.titleName = titleName;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_itinerary_day,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Animation is decided before the data is set, and it depends on the order in which
        // positions are bound.
        setAnimation(holder.itemView,position);

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_app_icon)
                .error(R.drawable.splash_logo)
                .priority(Priority.HIGH);


        // getItemCount returns this same size, so any bound position satisfies the guard.
        if(placenamelist.size() > 0){

            holder.tvPlaceNameRID.setText(placenamelist.get(position).getTitle());
            holder.tvPlaceDetailRID.setText(placenamelist.get(position).getText());
            // The URL is built even when the image path is null or empty, but it is only loaded
            // when the check below passes.
            path = "https://media.example/storage/app/"+ placenamelist.get(position).getImage_path();
            // A null or empty path loads the app icon instead, which also replaces a recycled
            // row's earlier picture.
            if(placenamelist.get(position).getImage_path() != null && !placenamelist.get(position).getImage_path().equals("")){
                Glide.with(context).load(path).into(holder.ivPlaceRID);
            }

            else
            {
                Glide.with(context).load(R.drawable.ic_app_icon).into(holder.ivPlaceRID);
            }


        }


    }

    private void setAnimation(View viewToAnimate, int position) {
        // Example: binding positions 0, 1 and 2 animates each one and leaves lastPosition at 2.
        // Scrolling back to 1 does not animate it again, because 1 is not greater than 2.
        if (position > lastPosition) {
            // If the bound view wasn't previously displayed on screen, it's animated
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;

        }
    }

    @Override
    public int getItemCount() {
        // A null list throws here.
        return placenamelist.size();
    }

    /**
     * The read-more text, main layout and progress bar are bound but left as inflated by
     * onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {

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

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the binding class's constructor and fails if any
            // id is missing from the row.
            ButterKnife.bind(this,itemView);
        }
    }
}
