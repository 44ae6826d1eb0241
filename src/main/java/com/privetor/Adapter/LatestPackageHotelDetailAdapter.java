/*
 * Shows one row per hotel of a latest package. onBindViewHolder reads the list element at the
 * row's position and fills city name, room type, hotel name, image and star rating. The image
 * address joins a fixed storage base with the hotel's path, and Glide loads it into the row's
 * image view. getItemCount reads the same list, so bound positions stay within its size. Row views
 * come from row_hotel_package_detail through the ButterKnife binding in ViewHolder.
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
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.privetor.Model.MainPackageResponseHM;
import com.privetor.R;

import java.util.ArrayList;

public class LatestPackageHotelDetailAdapter extends RecyclerView.Adapter<LatestPackageHotelDetailAdapter.ViewHolder> {

    Context context;
    ArrayList<MainPackageResponseHM.DataBean.LatestPackagesBean.HotelsBeanXX> alHotelList;

    public LatestPackageHotelDetailAdapter(Context context, ArrayList<MainPackageResponseHM.DataBean.LatestPackagesBean.HotelsBeanXX> alHotelList) {
        this.context = context;
        // The list is kept by reference, so changes the caller makes to it are seen by the next
        // count or bind.
        this.alHotelList = alHotelList;
    }

    @NonNull
    @Override
    public LatestPackageHotelDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_hotel_package_detail, parent, false);
        return new LatestPackageHotelDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LatestPackageHotelDetailAdapter.ViewHolder holder, int position) {

        // Any exception, such as a rating of "four", is printed and the rest of the row is
        // skipped. In that case the three texts and the image are already set, but the star bar
        // keeps whatever value the recycled holder last had.
        try {
            // getItemCount already returns 0 for an empty list, so this check mainly guards the
            // get calls below.
            if (alHotelList.size() > 0) {

                holder.tvPlaceNameRHPD.setText(alHotelList.get(position).getCity_name());
                // Room type is shown in the field whose id refers to a total day and night count.
                holder.tvTotalDayNightRPD.setText(alHotelList.get(position).getRoom_type());
                holder.tvHotelNameRHPD.setText(alHotelList.get(position).getName());

                // When there is no path, no image load is started and the image view is cleared.
                if (alHotelList.get(position).getPath() != null) {

                    String imageUrl = "https://media-host.example/storage/app/" + alHotelList.get(position).getPath();
                    Glide.with(context).load(imageUrl).into(holder.imgPlaceRHPD);
                } else {
                    // Clearing matters because holders are recycled; without it, a hotel with no
                    // path would keep the previous hotel's image.
                    Glide.with(context).clear(holder.imgPlaceRHPD);
                }

                String rating = alHotelList.get(position).getRating();

                // Missing or empty rating shows as zero stars
                if (rating != null && !rating.equals("")) {
                    // Float.parseFloat throws on text such as "four". For example, "3.5" gives
                    // three and a half stars.
                    holder.rtngHotel.setRating(Float.parseFloat(rating));
                } else {

                    // Setting 0 explicitly resets a recycled holder's star bar instead of leaving
                    // the last hotel's rating.
                    holder.rtngHotel.setRating(Float.parseFloat("0"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        // Throws NullPointerException if the constructor was given a null list.
        return alHotelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTotalDayNightRPD)
        TextView tvTotalDayNightRPD;
        @BindView(R.id.tvPlaceNameRHPD)
        TextView tvPlaceNameRHPD;
        @BindView(R.id.clPackageRPD)
        ConstraintLayout clPackageRPD;
        @BindView(R.id.rtngHotel)
        RatingBar rtngHotel;
        @BindView(R.id.tvHotelNameRHPD)
        TextView tvHotelNameRHPD;
        @BindView(R.id.imgPlaceRHPD)
        ImageView imgPlaceRHPD;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fills the six annotated fields through
            // LatestPackageHotelDetailAdapter$ViewHolder_ViewBinding, and throws if the row layout
            // lacks one of them.
            ButterKnife.bind(this, itemView);

        }
    }

}
