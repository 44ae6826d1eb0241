/*
 * Declares an adapter over the shared package row layout whose item count is always zero, so a
 * RecyclerView using it creates or binds no row. Its holder looks up the same row views as the
 * other trending adapters, but not the progress bar.
 */
package com.privetor.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetor.Model.TrendingPackageDetailsModel;
import com.privetor.R;

import java.util.ArrayList;
import java.util.List;

public class TrendingHotSeasonDetailsAdapter extends RecyclerView.Adapter<TrendingHotSeasonDetailsAdapter.MyViewHolder> {
    List<TrendingPackageDetailsModel> horizontalList = new ArrayList<>();
    Context context;

    /**
     * Only the context is stored, and no package list is given.
     */
    public TrendingHotSeasonDetailsAdapter(Context context ) {
        this.context = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with layout params from the parent but not attached, because
        // RecyclerView attaches holders itself.
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.row_trending_package_details, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        // With a count of zero, RecyclerView requests no holders and calls onBindViewHolder for no
        // position.
        return 0;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPackagePic;
        TextView tvPlaceName, tvPlaceOptions, tvPackagePerPersion, tvPackagePrice;
        LinearLayout lnrLytTrendingPackageDetails;

        public MyViewHolder(View view) {
            super(view);
            ivPackagePic = (ImageView) view.findViewById(R.id.ivPackagePic);
            tvPlaceName = (TextView) view.findViewById(R.id.tvPlaceName);
            tvPlaceOptions = (TextView) view.findViewById(R.id.tvPlaceOptions);
            tvPackagePrice = (TextView) view.findViewById(R.id.tvPackagePrice);
            tvPackagePerPersion = (TextView) view.findViewById(R.id.tvPackagePerPersion);
            lnrLytTrendingPackageDetails = (LinearLayout) view.findViewById(R.id.lnrLytTrendingPackageDetails);

        }
    }
}
