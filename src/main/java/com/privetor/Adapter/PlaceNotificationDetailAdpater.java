/*
 * Feeds a RecyclerView with itinerary rows built from a list of package items. Each row is
 * inflated from row_itinerary_day, its views are bound through ButterKnife in ViewHolder, and
 * onBindViewHolder fills the title, text and image for the bound position, loading the image from
 * a fixed storage URL prefix plus the item's image path. A row slides in from the left only when
 * its position is further down than any position bound before, which lastPosition tracks.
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
import com.privetor.Model.SinglePackageDetailsModel;
import com.privetor.R;
import com.privetor.Utils.RoundedImageView;

import java.util.List;

public class PlaceNotificationDetailAdpater extends RecyclerView.Adapter<PlaceNotificationDetailAdpater.ViewHolder> {

    Context context;
    List<SinglePackageDetailsModel.DataBean.PackageItyBean> placenamelist;
    String titleName;
    String path;
    /**
     * Highest position animated so far; starting at -1 makes position 0 animate on its first bind.
     */
    private int lastPosition = -1;


    public PlaceNotificationDetailAdpater(Context context, List<SinglePackageDetailsModel.DataBean.PackageItyBean> placenamelist, String titleName) {
        this.context = context;
        this.placenamelist = placenamelist;
        this.titleName = titleName;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_itinerary_day, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The animation is decided before the data is set; setAnimation picks which positions
        // slide in.
        setAnimation(holder.itemView, position);

        RequestOptions options =  new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_app_icon)
                .error(R.drawable.splash_logo)
                .priority(Priority.HIGH);
        // Positions come from getItemCount, which returns this same size, so this test holds for
        // every bound row.
        if(placenamelist.size()>0){
            holder.tvPlaceNameRID.setText(placenamelist.get(position).getTitle());
            holder.tvPlaceDetailRID.setText(placenamelist.get(position).getText());
            // path is a field shared by all binds and overwritten here; with a null image path the
            // concatenation yields a string ending in "null", but the check below then skips the
            // load.
            path = "https://portal.example/storage/app/" + placenamelist.get(position).getImage_path();
            // An empty or null path clears the image, so a reused row does not keep its old one.
            if(placenamelist.get(position).getImage_path() != null && !placenamelist.get(position).getImage_path().equals("")){
                Glide.with(context).load(path).into(holder.ivPlaceRID);
            } else {
                Glide.with(context).clear(holder.ivPlaceRID);
            }
            }
        }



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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Example: binding positions 0, 1 and 2 in turn animates each and leaves lastPosition at 2;
     * scrolling back to 1 then starts no animation, and 3 animates next.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return placenamelist.size();
    }

}
