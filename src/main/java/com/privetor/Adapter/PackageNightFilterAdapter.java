/*
 * Shows each NightFilterModel's title in a row_night_filter_list row. The tvDays text view is
 * looked up once per holder with findViewById, and binding only sets its text.
 */
package com.privetor.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privetor.Model.NightFilterModel;
import com.privetor.R;

import java.util.List;

public class PackageNightFilterAdapter extends RecyclerView.Adapter<PackageNightFilterAdapter.MyViewHolder> {
    Context context;

    List<NightFilterModel> nightFilterList;

    public PackageNightFilterAdapter(Context context, List<NightFilterModel> nightFilterList) {
        this.context = context;
        this.nightFilterList = nightFilterList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_night_filter_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // There is no empty check because RecyclerView only binds positions from 0 to
        // getItemCount() - 1.
        NightFilterModel nightFilterModel = nightFilterList.get(position);
        holder.tvDays.setText(nightFilterModel.getTitle());
    }

    @Override
    public int getItemCount() {
        return nightFilterList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDays;

        public MyViewHolder(View itemView) {
            super(itemView);
            // If the layout lacks tvDays, findViewById returns null and setText in
            // onBindViewHolder throws.
            tvDays = (TextView) itemView.findViewById(R.id.tvDays);
        }
    }
}
