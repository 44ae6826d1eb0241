/*
 * Lists the hotels of a featured package, one row per hotel showing city, room type, name, star
 * rating and a picture. onCreateViewHolder inflates a hotel row whose ViewHolder binds its
 * widgets, and onBindViewHolder copies one hotel's fields into them. Pictures go through
 * GlideImageLoader, which receives the row's ImageView and ProgressBar together. The hotel list is
 * held by reference, so its size at each call sets the item count.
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
import com.privetor.Model.MainPackageResponseHM;
import com.privetor.R;
import com.privetor.Utils.GlideImageLoader;

import java.util.ArrayList;

public class FeaturedPackageHotelDetailAdapter extends RecyclerView.Adapter<FeaturedPackageHotelDetailAdapter.ViewHolder> {

    Context context;
    ArrayList<MainPackageResponseHM.DataBean.FeaturedPackagesBean.HotelsBeanX> alHotelList;

    public FeaturedPackageHotelDetailAdapter(Context context, ArrayList<MainPackageResponseHM.DataBean.FeaturedPackagesBean.HotelsBeanX> alHotelList) {
        this.context = context;
        this.alHotelList = alHotelList;
    }

    @NonNull
    @Override
    public FeaturedPackageHotelDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_hotel_package_detail, parent, false);

        return new FeaturedPackageHotelDetailAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Any exception while binding, such as a rating that is not a number, is printed and
        // swallowed. The row then keeps whatever was set before the failing step, and a reused row
        // keeps its older values for the rest.
        try {

            // These options centre-crop the picture, show the app icon while it loads and the
            // splash logo on failure, and ask for high priority. They take effect only through the
            // loader below.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_app_icon)
                    .error(R.drawable.splash_logo)
                    .priority(Priority.HIGH);

            if (alHotelList.size() > 0) {

                holder.tvPlaceNameRHPD.setText(alHotelList.get(position).getCity_name());

                // The room type goes into the view whose id refers to total days and nights.
                holder.tvTotalDayNightRPD.setText(alHotelList.get(position).getRoom_type());
                holder.tvHotelNameRHPD.setText(alHotelList.get(position).getName());

                // Only a null path skips the image load, and clears the image view. An empty string
                // still builds a request for the bare base URL.
                if (alHotelList.get(position).getPath() != null) {


                    String path = "https://media.example/storage/app/"
                            + alHotelList.get(position).getPath();

                    // A new loader is built on every bind, tied to this row's image view and
                    // progress view.
                    GlideImageLoader glideImageLoader = new GlideImageLoader(holder.imgPlaceRHPD, holder.progressBar);
                    glideImageLoader.load(path, requestOptions);

                } else {
                    Glide.with(context).clear(holder.imgPlaceRHPD);
                }

                // A rating string of "4.5" sets four and a half stars, and a null rating sets
                // zero. A non-numeric string throws NumberFormatException into the catch, which
                // leaves the bar at its previous value.
                String sRating = alHotelList.get(position).getRating();
                if (sRating != null) {
                    holder.rtngHotel.setRating(Float.parseFloat(sRating));
                } else {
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
     * Holds the widgets of one hotel row. clPackageRPD is bound but is not touched by
     * onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.imgPlaceRHPD)
        ImageView imgPlaceRHPD;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.tvTotalDayNightRPD)
        TextView tvTotalDayNightRPD;
        @BindView(R.id.tvHotelNameRHPD)
        TextView tvHotelNameRHPD;
        @BindView(R.id.rtngHotel)
        RatingBar rtngHotel;
        @BindView(R.id.clPackageRPD)
        ConstraintLayout clPackageRPD;
        @BindView(R.id.tvPlaceNameRHPD)
        TextView tvPlaceNameRHPD;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


}
