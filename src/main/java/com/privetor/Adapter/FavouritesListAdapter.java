/*
 * Lists favourite packages as simple rows showing an image, a title, a starting price and the trip
 * length. onBindViewHolder reads the FavouritesBean at the position and fills the four views bound
 * in ViewHolder. The list is held by reference, so getItemCount follows its current size.
 */
package com.privetor.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.privetor.Model.GetProfileResponse;
import com.privetor.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FavouritesListAdapter extends RecyclerView.Adapter<FavouritesListAdapter.ViewHolder>{

    Context context;
    ArrayList<GetProfileResponse.DataBean.FavouritesBean> alFavouritesList;

    public FavouritesListAdapter(Context context, ArrayList<GetProfileResponse.DataBean.FavouritesBean> alFavouritesList) {
        this.context = context;
        this.alFavouritesList = alFavouritesList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_favourites_list_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // primary_image goes to Glide unchanged, without the base address that
            // FavouritePackageListAdapter and FavouritesImagePagerAdapter put in front of their
            // image paths.
            String Url = alFavouritesList.get(position).getPrimary_image();
            Glide.with(context).load(Url).into(holder.imgVwFavoritesPackage);
            // The title uses getMobile_name, and the price below uses only getPrice, never the
            // discount price.
            holder.tvFavPackTitle.setText(alFavouritesList.get(position).getMobile_name());
            String price = alFavouritesList.get(position).getPrice();
            // The price is parsed after commas are removed, e.g. "45,999" becomes 45999.0 and is
            // shown as "45,999". A null or non-numeric price shows no price, and the row is still
            // filled.
            try {
                price = price.replace(",","");
                holder.tvFavPackStartsPrice.setText(context.getResources().getString(R.string.Rs)+" "+new DecimalFormat("##,##,##0").format(Double.parseDouble(price)));
            } catch (Exception e) {
                holder.tvFavPackStartsPrice.setText("");
            }
            // For example, 2 nights and 3 days reads "2 Nights/ 3 Days".
            String nightandDays=alFavouritesList.get(position).getTotal_nights()+" Nights/ "+alFavouritesList.get(position).getTotal_days()+" Days";
            holder.tvFavPackDaysNight.setText(nightandDays);

        } catch (Exception e) {
            // Any other failure, such as a position outside the list, stops binding for this row
            // and is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size at the time of the call, so changes to the list must be announced
        // to the adapter.
        return alFavouritesList.size();
    }

    /**
     * ButterKnife.bind fills the fields declared after the constructor; their place in the class
     * doesn't matter because binding is done by id at run time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        @BindView(R.id.imgVwFavoritesPackage)
        ImageView imgVwFavoritesPackage;
        @BindView(R.id.tvFavPackTitle)
        TextView tvFavPackTitle;
        @BindView(R.id.tvFavPackDaysNight)
        TextView tvFavPackDaysNight;
        @BindView(R.id.tvFavPackStartsPrice)
        TextView tvFavPackStartsPrice;
    }
}
