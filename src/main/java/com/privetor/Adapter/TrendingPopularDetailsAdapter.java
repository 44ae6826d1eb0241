/*
 * Binds latest-package beans to rows of the shared package layout and opens the detail screen
 * shared with the featured adapter, tagged "P". Each bind reads the package and its image,
 * itinerary, city, review and hotel lists once and captures them for the click handler. A tap
 * therefore sends what the row held at bind time. The handler copies the lists into the adapter's
 * fields and sends them under "alLatest" keys, together with the whole package list.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.privetor.Activity.HomeAllPackageDetailActivity;
import com.privetor.Model.MainPackageResponseHM;
import com.privetor.Model.TrendingPackageDetailsModel;
import com.privetor.R;
import com.privetor.Utils.GlideImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TrendingPopularDetailsAdapter extends RecyclerView.Adapter<TrendingPopularDetailsAdapter.MyViewHolder> {
    List<TrendingPackageDetailsModel> horizontalList = new ArrayList<>();
    Context context;
    ArrayList<MainPackageResponseHM.DataBean.LatestPackagesBean> alTrendingPackages;

    /**
     * Each tap assigns these fields from that row's captured lists and reads them back at once
     * into the intent. They start empty.
     */
    private List<MainPackageResponseHM.DataBean.LatestPackagesBean.PackageImagesBeanXX> alAllPackagesImages = new ArrayList<>();

    private List<MainPackageResponseHM.DataBean.LatestPackagesBean.PackageItyBeanXX> alAllPackagesItinerary = new ArrayList<>();
    private List<MainPackageResponseHM.DataBean.LatestPackagesBean.AllCitiesBeanXX> alAllPackagesCity = new ArrayList<>();
    private List<MainPackageResponseHM.DataBean.LatestPackagesBean.PackageReviewsBeanXX> alPackagesReview = new ArrayList<>();
    private List<MainPackageResponseHM.DataBean.LatestPackagesBean.HotelsBeanXX> alHotels = new ArrayList<>();

    /**
     * The caller's list is kept by reference, so its changes show only after the adapter is
     * notified. A null list makes getItemCount throw.
     */
    public TrendingPopularDetailsAdapter(Context context, ArrayList<MainPackageResponseHM.DataBean.LatestPackagesBean> alTrendingPackages) {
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
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Any exception below, such as a null or non-numeric price, is printed and skips the
        // remaining steps. That includes setting the name and the click handler, so those keep
        // what the recycled holder last showed.
        try {
            if (alTrendingPackages.size() > 0) {

                final MainPackageResponseHM.DataBean.LatestPackagesBean trendingPackage = alTrendingPackages.get(position);
                final List<MainPackageResponseHM.DataBean.LatestPackagesBean.PackageImagesBeanXX> packageImages = alTrendingPackages.get(position).getPackage_images();
                final List<MainPackageResponseHM.DataBean.LatestPackagesBean.PackageItyBeanXX> packageIty = alTrendingPackages.get(position).getPackage_ity();
                final List<MainPackageResponseHM.DataBean.LatestPackagesBean.AllCitiesBeanXX> allcity = alTrendingPackages.get(position).getAll_cities();
                // Reviews and hotels are captured here at bind time, whereas the featured adapter
                // reads them at tap time.
                final List<MainPackageResponseHM.DataBean.LatestPackagesBean.PackageReviewsBeanXX> packageReview = alTrendingPackages.get(position).getPackage_reviews();
                final List<MainPackageResponseHM.DataBean.LatestPackagesBean.HotelsBeanXX> hotelsList = alTrendingPackages.get(position).getHotels();

                // The app icon shows while the image loads and the splash logo shows if the load
                // fails, at high priority.
                RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_app_icon).error(R.drawable.splash_logo).priority(Priority.HIGH);

                // A null primary image skips the load, and nothing else in this bind touches the
                // image view.
                if (alTrendingPackages.get(position).getPrimary_image() != null) {
                    String imageUrl = "https://travel-app.example/storage/app/" + alTrendingPackages.get(position).getPrimary_image();
                    GlideImageLoader imageLoader = new GlideImageLoader(holder.ivPackagePic, holder.progressBar);
                    imageLoader.load(imageUrl, options);
                }

                // When a discount string exists, the price is also stripped of commas here, so a
                // null price throws even when only the discount would be shown.
                if (alTrendingPackages.get(position).getDiscount_price() != null) {
                    String discount_price = alTrendingPackages.get(position).getDiscount_price();
                    String price = alTrendingPackages.get(position).getPrice();
                    String discountPrice = discount_price.replace(",", "");
                    String packagePrice = price.replace(",", "");
                    // A discount that is empty after stripping, such as "" or ",", falls back to
                    // the list price.
                    if (!discountPrice.equals("")) {
                        // Amounts are shown in whole units with half-even rounding, grouped in
                        // threes. For example, "1,25,000" parses as 125000 and shows as "125,000".
                        DecimalFormat formatter = new DecimalFormat("##,##,##0");
                        String moneyString = formatter.format(Double.parseDouble(discountPrice));
                        // The format has no fraction part, so any dot can only be a grouping
                        // separator from a default locale that uses dots, and it becomes a comma.
                        String formatDiscountPrice = moneyString.replace(".", ",");
                        holder.tvPackagePrice.setText(context.getResources().getString(R.string.Rs) + " " + formatDiscountPrice);
                    } else {
                        DecimalFormat formatterPrice = new DecimalFormat("##,##,##0");
                        String moneyStringPrice = formatterPrice.format(Double.parseDouble(packagePrice));
                        String formatPrice = moneyStringPrice.replace(".", ",");
                        holder.tvPackagePrice.setText(context.getResources().getString(R.string.Rs) + " " + formatPrice);

                    }
                } else {
                    // With no discount, an empty price leaves the price text unchanged, so a
                    // recycled row keeps its old price. A null price throws into the outer catch.
                    String price = alTrendingPackages.get(position).getPrice().replace(",", "");
                    if (!price.equals("")) {
                        DecimalFormat formatter = new DecimalFormat("##,##,##0");
                        String moneyString = formatter.format(Double.parseDouble(price));
                        String packagePrice = moneyString.replace(".", ",");
                        holder.tvPackagePrice.setText(context.getResources().getString(R.string.Rs) + " " + packagePrice);
                    }
                }

                // Cleared on each bind so a recycled holder does not keep old text.
                holder.tvPlaceOptions.setText("");
                holder.tvPlaceName.setText(trendingPackage.getMobile_name());

                // The handler sends the bind-time position and the captured package's name.
                holder.lnrLytTrendingPackageDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alAllPackagesImages = packageImages;
                        alAllPackagesCity = allcity;
                        alAllPackagesItinerary = packageIty;
                        alPackagesReview = packageReview;
                        alHotels = hotelsList;

                        Intent intent = new Intent(context, HomeAllPackageDetailActivity.class);
                        // ArrayList is Serializable, so the list goes through the Serializable
                        // putExtra overload. The featured adapter sends its list under
                        // "alFPackageDetail" instead.
                        intent.putExtra("alLPackageDetail", alTrendingPackages);
                        // Each cast needs the captured list to be an ArrayList of Parcelable
                        // elements. The handler runs after the bind's try has ended, so a failure
                        // here is not caught by it.
                        intent.putParcelableArrayListExtra("alLatestPackagesReview", (ArrayList<? extends Parcelable>) alPackagesReview);
                        intent.putParcelableArrayListExtra("alLatestPackageImages", (ArrayList<? extends Parcelable>) alAllPackagesImages);
                        intent.putParcelableArrayListExtra("alLatestPackageItinerary", (ArrayList<? extends Parcelable>) alAllPackagesItinerary);
                        intent.putParcelableArrayListExtra("alLatestPackageCity", (ArrayList<? extends Parcelable>) alAllPackagesCity);
                        intent.putParcelableArrayListExtra("alLatestHotel", (ArrayList<? extends Parcelable>) alHotels);
                        intent.putExtra("position", String.valueOf(position));
                        intent.putExtra("keywords", trendingPackage.getName());
                        // Tags the launch as coming from this adapter. The featured adapter sends
                        // "F".
                        intent.putExtra("className", "P");
                        context.startActivity(intent);

                    }
                });


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {

        return alTrendingPackages.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPackagePic;
        TextView tvPlaceName, tvPlaceOptions, tvPackagePerPersion, tvPackagePrice;
        LinearLayout lnrLytTrendingPackageDetails;
        ProgressBar progressBar;


        /**
         * Each row view is looked up once per holder. The progress bar is handed to the image
         * loader on bind.
         */
        public MyViewHolder(View view) {
            super(view);
            ivPackagePic = (ImageView) view.findViewById(R.id.ivPackagePic);
            tvPlaceName = (TextView) view.findViewById(R.id.tvPlaceName);
            tvPlaceOptions = (TextView) view.findViewById(R.id.tvPlaceOptions);
            tvPackagePrice = (TextView) view.findViewById(R.id.tvPackagePrice);
            tvPackagePerPersion = (TextView) view.findViewById(R.id.tvPackagePerPersion);
            lnrLytTrendingPackageDetails = (LinearLayout) view.findViewById(R.id.lnrLytTrendingPackageDetails);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        }
    }
}
