/*
 * Binds all-package beans to rows of the shared package layout, showing image, list price and
 * name, and opens the package detail screen on tap. Binding has no try, so a null price or a
 * non-numeric price throws out of onBindViewHolder. The click handler reads the tapped package's
 * image, city, itinerary and review lists at tap time and stores them in the adapter fields. It
 * then sends them in the intent with the whole list and the package's hotels.
 */
package com.privetor.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.privetor.Activity.PackageDetailActivity;
import com.privetor.Model.GetAllPackagesResponse;
import com.privetor.Model.TrendingPackageDetailsModel;
import com.privetor.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TrendingPackageDetailsAdapter extends RecyclerView.Adapter<TrendingPackageDetailsAdapter.MyViewHolder> {
    List<TrendingPackageDetailsModel> horizontalList = new ArrayList<>();
    Context context;
    ArrayList<GetAllPackagesResponse.DataBean> alTrendingPackages;
    /**
     * The tapped row's handler replaces these fields and reads them back in the same call. They
     * start empty.
     */
    private List<GetAllPackagesResponse.DataBean.PackageImagesBean> alAllPackagesImages = new ArrayList<>();
    private List<GetAllPackagesResponse.DataBean.PackageItyBean> alAllPackagesItinerary = new ArrayList<>();
    private List<GetAllPackagesResponse.DataBean.AllCitiesBean> alAllPackagesCity = new ArrayList<>();
    private List<GetAllPackagesResponse.DataBean.PackageReviewsBean> alPackageReview = new ArrayList<>();

    /**
     * The caller's list is kept by reference, so its changes show only after the adapter is
     * notified. A null list makes getItemCount throw.
     */
    public TrendingPackageDetailsAdapter(Context context, ArrayList<GetAllPackagesResponse.DataBean> alTrendingPackages) {
        this.context = context;
        this.alTrendingPackages = alTrendingPackages;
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

        // With no primary image the view is cleared, so it shows no other row's image.
        if (alTrendingPackages.get(position).getPrimary_image() != null) {
            String imageUrl = "https://travel-app.example/storage/app/" + alTrendingPackages.get(position).getPrimary_image();
            // Glide replaces any earlier request on the same view, so a recycled row does not
            // later receive a previous row's image.
            Glide.with(context).load(imageUrl).into(holder.ivPackagePic);
        } else {
            Glide.with(context).clear(holder.ivPackagePic);
        }
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        DecimalFormat formatter = new DecimalFormat("##,##,##0");
        // Commas are stripped before parsing, so "1,25,000" parses as 125000.0; "" or null throws.
        // Parsed values group in threes with no decimals, e.g. 125000.0 gives "125,000".
        String moneyString = formatter.format(Double.parseDouble(alTrendingPackages.get(position).getPrice().replace(",", "")));
        // Only the list price is shown, prefixed with the Rs string resource and a space.
        holder.tvPackagePrice.setText(context.getResources().getString(R.string.Rs) + " " + moneyString);
        // Cleared on each bind so a recycled holder does not keep old text.
        holder.tvPlaceOptions.setText("");
        holder.tvPlaceName.setText(alTrendingPackages.get(position).getMobile_name());


        // The handler captures the bind-time position and looks the package up again on tap, so it
        // sends whatever the list holds at that index then.
        holder.lnrLytTrendingPackageDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alAllPackagesImages = alTrendingPackages.get(position).getPackage_images();
                alAllPackagesCity = alTrendingPackages.get(position).getAll_cities();
                alAllPackagesItinerary = alTrendingPackages.get(position).getPackage_ity();
                alPackageReview = alTrendingPackages.get(position).getPackage_reviews();

                Intent intent = new Intent(context, PackageDetailActivity.class);
                // This call compiles only because the package beans are Parcelable. The whole list
                // is sent, with the tapped index as a string under "position".
                intent.putParcelableArrayListExtra("alPackageDetail", alTrendingPackages);
                // Each cast needs the getter to have returned an ArrayList. Otherwise the tap
                // throws, since this handler has no try.
                intent.putParcelableArrayListExtra("alPackageImages", (ArrayList<? extends Parcelable>) alAllPackagesImages);
                intent.putParcelableArrayListExtra("alPackageItinerary", (ArrayList<? extends Parcelable>) alAllPackagesItinerary);
                intent.putParcelableArrayListExtra("alPackageCity", (ArrayList<? extends Parcelable>) alAllPackagesCity);
                intent.putParcelableArrayListExtra("alPackageReview", (ArrayList<? extends Parcelable>) alPackageReview);
                intent.putParcelableArrayListExtra("alPackageHotel", (ArrayList<? extends Parcelable>) alTrendingPackages.get(position).getHotels());
                intent.putExtra("position", String.valueOf(position));
                intent.putExtra("keywords", alTrendingPackages.get(position).getName());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return alTrendingPackages.size();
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
