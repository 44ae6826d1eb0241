/*
 * Shows one row_package_detail_flight row per string in the given array. onBindViewHolder writes
 * nothing into the rows, so each row shows its layout exactly as inflated.
 */
package com.privetor.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privetor.R;

public class PackageFlightDetailAdapter extends RecyclerView.Adapter<PackageFlightDetailAdapter.ViewHolder> {
    String[] placenamelist;
    Context context;

    public PackageFlightDetailAdapter(Context context, String[] placenamelist) {

        this.context = context;
        this.placenamelist = placenamelist;
    }

    @NonNull
    @Override
    public PackageFlightDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_package_detail_flight
                ,parent,false);
        return  new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Only the array's length is used here; the strings themselves are never read by this
        // adapter.
        return placenamelist.length;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
