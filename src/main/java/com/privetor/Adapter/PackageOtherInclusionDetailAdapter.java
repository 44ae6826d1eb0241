/*
 * Creates one row from the other-inclusion layout for each element of a string array, but binds no
 * per-position data. Every row shows the layout exactly as inflated, and the array contributes
 * only its length.
 */
package com.privetor.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privetor.R;

public class PackageOtherInclusionDetailAdapter extends RecyclerView.Adapter<PackageOtherInclusionDetailAdapter.ViewHolder> {


    Context context;
    /**
     * Only the length is read. A null array makes getItemCount throw.
     */
    String[] placenamelist;

    public PackageOtherInclusionDetailAdapter(Context context, String[] placenamelist) {
        this.context = context;
        this.placenamelist=placenamelist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_package_detail_other_inclusion,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public int getItemCount() {
        return placenamelist.length;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
