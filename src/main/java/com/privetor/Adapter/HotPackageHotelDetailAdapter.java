/*
 * RecyclerView adapter that inflates row_hotel_package_detail and binds its six views with
 * ButterKnife. getItemCount returns 0 and onBindViewHolder is empty, so no hotel data reaches the
 * rows. It holds the context passed to its constructor but no list of hotels.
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

import com.privetor.R;

public class HotPackageHotelDetailAdapter extends RecyclerView.Adapter<HotPackageHotelDetailAdapter.ViewHolder> {

    Context context;

    public HotPackageHotelDetailAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching to it; RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_hotel_package_detail, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {

        return 0;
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

            // Fills the six annotated fields through the generated
            // HotPackageHotelDetailAdapter$ViewHolder_ViewBinding. A missing or mistyped view in
            // the row layout makes this throw.
            ButterKnife.bind(this, itemView);

        }
    }

}
