/*
 * Shows a list of favourite itinerary places as rows of title, text and image, and each row slides
 * in from the left the first time its position is reached. The RecyclerView calls
 * onCreateViewHolder to inflate a row and wrap it in a ViewHolder, whose constructor binds the
 * widget fields. It then calls onBindViewHolder to fill those fields for one position. The list is
 * held by reference, so getItemCount and binding read whatever it holds at that moment.
 * lastPosition carries state from one bind to the next.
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
import com.privetor.Model.GetProfileResponse;
import com.privetor.R;
import com.privetor.Utils.RoundedImageView;

import java.util.List;

public class FavouritesPlaceDetailAdpater extends RecyclerView.Adapter<FavouritesPlaceDetailAdpater.ViewHolder> {

    /**
     * Holds the highest position animated so far. Starting at -1 lets position 0 animate on its
     * first bind.
     */
    private int lastPosition = -1;
    List<GetProfileResponse.DataBean.FavouritesBean.PackageItyBean> placenamelist;
    Context context;
    /**
     * path holds the image URL of the row being bound and is rewritten on every bind.
     */
    String path, titleName;

    public FavouritesPlaceDetailAdpater(Context context, List<GetProfileResponse.DataBean.FavouritesBean.PackageItyBean> placenamelist,String titleName) {
        this.context = context;
        this.placenamelist = placenamelist;
        this.titleName = titleName;
    }


    @NonNull
    @Override
    public FavouritesPlaceDetailAdpater.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false keeps the row out of parent, because the RecyclerView attaches it itself;
        // parent still supplies the layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_itinerary_day, parent, false);

        return new FavouritesPlaceDetailAdpater.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        setAnimation(holder.itemView, position);

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_app_icon)
                .error(R.drawable.splash_logo)
                .priority(Priority.HIGH);

        // With an empty list nothing is set. Otherwise position must lie inside the list, which
        // holds because getItemCount reports its size.
        if (placenamelist.size() > 0) {
            holder.tvPlaceNameRID.setText(placenamelist.get(position).getTitle());
            holder.tvPlaceDetailRID.setText(placenamelist.get(position).getText());

            // An image path of "a.jpg" gives the base URL followed by a.jpg. A null path ends the
            // URL in the text null, and the check below keeps that URL from loading.
            path = "https://media.example/storage/app/" + placenamelist.get(position).getImage_path();

            // An empty or null path loads nothing and clears the image, so a reused row does not
            // keep the previous row's picture.
            if (placenamelist.get(position).getImage_path() != null && !placenamelist.get(position).getImage_path().equals("")) {
                Glide.with(context)
                        .load(path)
                        .into(holder.ivPlaceRID);
            } else {
                Glide.with(context).clear(holder.ivPlaceRID);
            }

        }

    }

    private void setAnimation(View viewToAnimate, int position) {
        // Animates only when scrolling reaches a new furthest position. Binds of 0, 1 and 2 each
        // animate, but rebinding 1 after scrolling back does not, because 1 is not above
        // lastPosition 2.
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

    /**
     * Holds the widgets of one row. tvReadMoreRID, clMainRID and progressBar are bound here but
     * are not set by onBindViewHolder.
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
            // stay set for the holder's whole life.
            ButterKnife.bind(this, v);
        }
    }


}
