package com.privetor.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.privetor.Model.GetAllPackagesResponse;
import com.privetor.R;

import java.util.ArrayList;

/**
 * Shows each package as a small card with its primary image, its name and a star rating taken from
 * its reviews.
 */
public class AllPackageSmallViewAdapter extends RecyclerView.Adapter<AllPackageSmallViewAdapter.ViewHolder> {

    ArrayList<GetAllPackagesResponse.DataBean> alPackages;
    Context context;
    String rating;
    private String name;
    private String photoreference;

    public AllPackageSmallViewAdapter(Context context, ArrayList<GetAllPackagesResponse.DataBean> alPackages) {
        this.context = context;
        this.alPackages = alPackages;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_google_package_details, viewGroup, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        try {
            if (alPackages.size() > 0) {

                if (alPackages.get(position).getPrimary_image() != null) {
                    // The stored image path is relative, so it is appended to the storage base
                    // URL. When the path is null the image view is cleared.
                    String strImageNm = "https://travel-portal.example/storage/app/" + alPackages.get(position).getPrimary_image();
                    Glide.with(context).load(strImageNm).into(holder.ivPackagePicGPDA);
                } else {
                    Glide.with(context).clear(holder.ivPackagePicGPDA);
                }

                name = alPackages.get(position).getName();
                if (name != null) {
                    // With a null name the text view is emptied.
                    holder.tvPlaceName.setText(name);
                } else {
                    holder.tvPlaceName.setText("");
                }

                // Average review rating scaled to a 5-star bar
                Float ratingSum = 0f;
                int reviewCount = alPackages.get(position).getPackage_reviews().size();
                int ratingout = reviewCount * 5;
                for (int i = 0; i < reviewCount; i++) {
                    ratingSum += Float.valueOf(alPackages.get(position).getPackage_reviews().get(i).getRating());
                }

                // This is the mean review scaled to five stars. For reviews 4 and 5: ratingSum = 9,
                // ratingout = 10, and 9 * 5 / 10 = 4.5. With no reviews this is 0f / 0 in float
                // arithmetic, which gives NaN rather than an exception.
                Float ratingIs = ((ratingSum * 5) / ratingout);
                holder.ratingBar.setRating(ratingIs);
            }
        } catch (Exception e) {
            // Any exception stops the binding at that step. Whatever was set before it stays on
            // the row.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return alPackages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivPackagePicGPDA)
        ImageView ivPackagePicGPDA;
        @BindView(R.id.tvPlaceName)
        TextView tvPlaceName;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
