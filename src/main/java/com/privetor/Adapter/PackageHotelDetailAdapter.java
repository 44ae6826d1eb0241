/*
 * Shows a package's hotels, one row per entry, each with the city name, room type, hotel name, an
 * image and a star rating. Images load through GlideImageLoader, which drives both the row's image
 * view and its progress bar. The ViewHolder binds its views with ButterKnife when it is created.
 * onBindViewHolder fills every field on each bind, so values left over from a recycled row are
 * overwritten.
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
import com.privetor.Model.GetAllPackagesResponse;
import com.privetor.R;
import com.privetor.Utils.GlideImageLoader;

import java.util.ArrayList;

public class PackageHotelDetailAdapter extends RecyclerView.Adapter<PackageHotelDetailAdapter.ViewHolder> {
    Context context;

    ArrayList<GetAllPackagesResponse.DataBean.HotelsBean> alHotelList;

    public PackageHotelDetailAdapter(Context context, ArrayList<GetAllPackagesResponse.DataBean.HotelsBean> alHotelList) {

        this.context = context;
        this.alHotelList = alHotelList;
    }

    @NonNull
    @Override
    public PackageHotelDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_hotel_package_detail,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideImageLoader glideImageLoader;
        try {
            // The placeholder shows during loading, the splash logo replaces a failed load, and
            // HIGH priority orders these requests first in Glide.
            RequestOptions requestOption = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_app_icon)
                    .error(R.drawable.splash_logo)
                    .priority(Priority.HIGH);

            if (alHotelList.size() > 0) {
                holder.tvPlaceNameRHPD.setText(alHotelList.get(position).getCity_name());
                holder.tvTotalDayNightRPD.setText(alHotelList.get(position).getRoom_type());
                holder.tvHotelNameRHPD.setText(alHotelList.get(position).getName());
                // A null path skips the image load and clears the image view.
                if (alHotelList.get(position).getPath() != null) {
                    String path = "https://travel-app.example/storage/app/" + alHotelList.get(position).getPath();
                    // A new loader per bind ties this load to this holder's image view and
                    // progress bar.
                    glideImageLoader = new GlideImageLoader(holder.imgPlaceRHPD, holder.progressBar);
                    glideImageLoader.load(path, requestOption);
                } else {
                    // Clearing matters because holders are reused; otherwise a recycled row would
                    // keep the previous hotel's image.
                    Glide.with(context).clear(holder.imgPlaceRHPD);
                }
                // The rating string is parsed as a float, so "3.5" shows three and a half stars. A
                // non-numeric string throws NumberFormatException, which the catch below prints,
                // leaving the bar at its previous value.
                String rating = alHotelList.get(position).getRating();
                if (rating != null) {
                    holder.rtngHotel.setRating(Float.parseFloat(rating));
                } else {
                    // A missing rating shows zero stars.
                    holder.rtngHotel.setRating(Float.parseFloat("0"));
                }
            }
        }catch (Exception e){
            // Any failure in binding is printed rather than rethrown, so the rest of the list
            // still displays.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return alHotelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.clPackageRPD)
        ConstraintLayout clPackageRPD;
        @BindView(R.id.tvPlaceNameRHPD)
        TextView tvPlaceNameRHPD;
        @BindView(R.id.imgPlaceRHPD)
        ImageView imgPlaceRHPD;
        @BindView(R.id.tvTotalDayNightRPD)
        TextView tvTotalDayNightRPD;
        @BindView(R.id.tvHotelNameRHPD)
        TextView tvHotelNameRHPD;
        @BindView(R.id.rtngHotel)
        RatingBar rtngHotel;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
