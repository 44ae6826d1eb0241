/*
 * Shows one row per hotel in the supplied list. onCreateViewHolder inflates the row layout, and
 * the ViewHolder constructor binds its view fields. onBindViewHolder then fills city name, room
 * type and hotel name, starts an image load tied to the row's progress bar, and sets the star
 * rating. The list is held by reference, so getItemCount and each bind read its current contents.
 */
package com.privetor.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.privetor.Model.SinglePackageDetailsModel;
import com.privetor.R;
import com.privetor.Utils.GlideImageLoader;

import java.util.ArrayList;

public class PackageNotificationHotelDetailAdapter extends RecyclerView.Adapter<PackageNotificationHotelDetailAdapter.ViewHolder> {


    /**
     * Kept as passed in, not copied. A null list makes getItemCount throw.
     */
    ArrayList <  SinglePackageDetailsModel.DataBean.HotelsBean > alHotelList;
    /**
     * Used only to clear a row's image through Glide when a hotel has no path.
     */
    Context context;

    public PackageNotificationHotelDetailAdapter(Context context,ArrayList <  SinglePackageDetailsModel.DataBean.HotelsBean > alHotelList) {
        this.context = context;
        this.alHotelList = alHotelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent ,int viewType){
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout's params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_hotel_package_detail,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,int position){
        // Any failure during binding is printed and swallowed. For example, a non-numeric rating
        // throws NumberFormatException after the texts and image are set, so the rating bar keeps
        // whatever value the recycled row last had.
        try {
            String placeImageUrl = "";
            // Built fresh on every bind: center-crop, an app icon while loading, a splash logo on
            // error, and high request priority.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_app_icon)
                    .error(R.drawable.splash_logo)
                    .priority(Priority.HIGH);
            // Since getItemCount returns this same size, a bind only happens when the list is
            // non-empty, so this guard holds for every valid position.
            if(alHotelList.size() > 0){
                holder.tvPlaceNameRHPD.setText(alHotelList.get(position).getCity_name());
                holder.tvTotalDayNightRPD.setText(alHotelList.get(position).getRoom_type());
                holder.tvHotelNameRHPD.setText(alHotelList.get(position).getName());
                if(alHotelList.get(position).getPath() != null)
                {
                    // The hotel's relative path is appended to the fixed storage base. A row with
                    // a null path starts no image request and clears the image view.
                    placeImageUrl = "https://media.example/storage/app/"+alHotelList.get(position).getPath();
                    // A new loader is made per bind and given both the image and the row's
                    // progress bar.
                    GlideImageLoader imageLoader = new GlideImageLoader(holder.imgPlaceRHPD, holder.progressBar);
                    imageLoader.load(placeImageUrl, requestOptions);
                } else {
                    // Clearing matters for recycled rows, which would otherwise keep the previous
                    // hotel's picture.
                    Glide.with(context).clear(holder.imgPlaceRHPD);
                }
                // The rating arrives as text and is parsed. For example, "3.5" gives 3.5 stars,
                // and a null rating gives 0.
                String str_rating = alHotelList.get(position).getRating();
                if(str_rating != null){
                    holder.rtngHotel.setRating(Float.parseFloat(str_rating));
                }else {
                    holder.rtngHotel.setRating(Float.parseFloat("0"));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return alHotelList.size();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clPackageRPD)
        ConstraintLayout clPackageRPD;
        @BindView(R.id.imgPlaceRHPD)
        ImageView imgPlaceRHPD;
        @BindView(R.id.tvHotelNameRHPD)
        TextView tvHotelNameRHPD;
        @BindView(R.id.tvPlaceNameRHPD)
        TextView tvPlaceNameRHPD;
        @BindView(R.id.tvTotalDayNightRPD)
        TextView tvTotalDayNightRPD;
        @BindView(R.id.rtngHotel)
        RatingBar rtngHotel;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below through the binding class's constructor, failing if
            // any id is missing from the row.
            ButterKnife.bind(this,itemView);
        }
    }
}
