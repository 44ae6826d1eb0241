/*
 * Binds a list of featured package beans, given at construction, to rows of a shared package
 * layout, and opens a package detail screen when a row is tapped. onCreateViewHolder inflates a
 * row, and MyViewHolder looks up its views once. onBindViewHolder then fills the image, price and
 * name for one position and installs a click handler. That handler copies the tapped package's
 * image, city, itinerary, review and hotel lists into the adapter's list fields and packs them
 * into the intent with the whole package list. The list fields therefore hold whichever row was
 * tapped last and are read only inside that handler.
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

import com.bumptech.glide.Glide;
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

public class TrendingFeaturedNewHolyDetailsAdapter extends RecyclerView.Adapter<TrendingFeaturedNewHolyDetailsAdapter.MyViewHolder> {
    List<TrendingPackageDetailsModel> horizontalList = new ArrayList<>();
    Context context;
    ArrayList<MainPackageResponseHM.DataBean.FeaturedPackagesBean> alTrendingPackages;

    /**
     * Each row's click handler overwrites these fields with that row's lists and reads them
     * straight back into the intent. They start as empty lists.
     */
    private List<MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageImagesBeanX> alAllPackagesImages = new ArrayList<>();

    private List<MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageItyBeanX> alAllPackagesItinerary = new ArrayList<>();
    private List<MainPackageResponseHM.DataBean.FeaturedPackagesBean.AllCitiesBeanX> alAllPackagesCity = new ArrayList<>();
    private List<MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageReviewsBeanX> alPackagesReview = new ArrayList<>();
    private List<MainPackageResponseHM.DataBean.FeaturedPackagesBean.HotelsBeanX> alHotels = new ArrayList<>();


    /**
     * The caller's list is kept by reference, so later changes to it reach getItemCount and binds
     * only once the adapter is notified. A null list makes getItemCount throw.
     */
    public TrendingFeaturedNewHolyDetailsAdapter(Context context, ArrayList<MainPackageResponseHM.DataBean.FeaturedPackagesBean> alTrendingPackages) {
        this.context = context;
        this.alTrendingPackages = alTrendingPackages;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so it gets layout params, but it is not attached,
        // because RecyclerView attaches holders itself.
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.row_trending_package_details, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Any exception while binding is printed and the rest of the bind is skipped. The row then
        // keeps whatever a recycled holder last showed.
        try {

            // The image, itinerary and city lists are read once here and captured by the click
            // handler, so a tap sends the lists the package held at bind time.
            final MainPackageResponseHM.DataBean.FeaturedPackagesBean trendingPackage = alTrendingPackages.get(position);
            final List<MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageImagesBeanX> packageImages = alTrendingPackages.get(position).getPackage_images();
            final List<MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageItyBeanX> packageIty = alTrendingPackages.get(position).getPackage_ity();
            final List<MainPackageResponseHM.DataBean.FeaturedPackagesBean.AllCitiesBeanX> allcity = alTrendingPackages.get(position).getAll_cities();

            // The app icon shows while the image loads and the splash logo shows if the load
            // fails, at high priority.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_app_icon).error(R.drawable.splash_logo).priority(Priority.HIGH);

            // With no primary image the load is skipped and the view is cleared.
            if (alTrendingPackages.get(position).getPrimary_image() != null) {
                String imageUrl = "https://travel-app.example/storage/app/" + alTrendingPackages.get(position).getPrimary_image();
                // A new loader is built on each bind and given this holder's image view and
                // progress bar.
                GlideImageLoader imageLoader = new GlideImageLoader(holder.ivPackagePic, holder.progressBar);
                imageLoader.load(imageUrl, options);
            } else {
                Glide.with(context).clear(holder.ivPackagePic);
            }

            // A null or empty discount falls back to the list price. A null or non-numeric price
            // shows no price, and the rest of the row is still bound.
            try {
                if (alTrendingPackages.get(position).getDiscount_price() != null && !alTrendingPackages.get(position).getDiscount_price().equals("")) {
                    String discount_price = alTrendingPackages.get(position).getDiscount_price().replace(",", "");
                    // The pattern has no fraction digits, so amounts are rounded half-even to
                    // whole units and grouped in threes. For example, "12,500.6" parses as 12500.6
                    // and shows as "12,501".
                    DecimalFormat formatter = new DecimalFormat("##,##,##0");
                    String moneyString = formatter.format(Double.parseDouble(discount_price));
                    // The format has no fraction part, so any dot can only be a grouping separator
                    // from a default locale that uses dots, and it becomes a comma.
                    String formatDiscountPrice = moneyString.replace(".", ",");
                    holder.tvPackagePrice.setText(context.getResources().getString(R.string.Rs) + " " + formatDiscountPrice);
                } else {
                    // This branch runs when the discount is null or empty. The price must then be
                    // a number, with or without commas, or the inner catch blanks the price.
                    String price = alTrendingPackages.get(position).getPrice().replace(",", "");
                    DecimalFormat formatterPrice = new DecimalFormat("##,##,##0");
                    String moneyStringPrice = formatterPrice.format(Double.parseDouble(price));
                    String formatPrice = moneyStringPrice.replace(".", ",");
                    holder.tvPackagePrice.setText(context.getResources().getString(R.string.Rs) + " " + formatPrice);
                }
            } catch (Exception e) {
                holder.tvPackagePrice.setText("");
            }

            // Cleared on each bind so a recycled holder does not keep another row's text.
            holder.tvPlaceOptions.setText("");
            holder.tvPlaceName.setText(trendingPackage.getMobile_name());

            // The handler uses the bind-time position. It runs later, outside this method's try,
            // so an exception while building the intent is not caught by it.
            holder.lnrLytTrendingPackageDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Images, cities and itinerary were captured at bind time, but reviews and
                    // hotels are read from the list at tap time.
                    alAllPackagesImages = packageImages;
                    alAllPackagesCity = allcity;
                    alAllPackagesItinerary = packageIty;
                    alPackagesReview = alTrendingPackages.get(position).getPackage_reviews();
                    alHotels = alTrendingPackages.get(position).getHotels();
                    Intent intent = new Intent(context, HomeAllPackageDetailActivity.class);
                    // ArrayList is Serializable, so the whole package list goes through the
                    // Serializable overload of putExtra.
                    intent.putExtra("alFPackageDetail", alTrendingPackages);
                    // Each cast needs the getter to have returned an ArrayList whose elements are
                    // Parcelable.
                    intent.putParcelableArrayListExtra("alFeaturedPackagesReview", (ArrayList<? extends Parcelable>) alPackagesReview);
                    intent.putParcelableArrayListExtra("alFeaturedPackageImages", (ArrayList<? extends Parcelable>) alAllPackagesImages);
                    intent.putParcelableArrayListExtra("alFeaturedPackageItinerary", (ArrayList<? extends Parcelable>) alAllPackagesItinerary);
                    intent.putParcelableArrayListExtra("alFeaturedPackageCity", (ArrayList<? extends Parcelable>) alAllPackagesCity);
                    intent.putParcelableArrayListExtra("alFeaturedHotel", (ArrayList<? extends Parcelable>) alHotels);
                    // The index is sent as a string, with the package name and the tag "F".
                    // TrendingPopularDetailsAdapter opens the same activity with "P" and its own
                    // extra keys.
                    intent.putExtra("position", String.valueOf(position));
                    intent.putExtra("keywords", trendingPackage.getName());
                    intent.putExtra("className", "F");
                    context.startActivity(intent);

                }
            });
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
         * Each row view is looked up once per holder, so binds do not search the layout again. The
         * progress bar is handed to the image loader on bind.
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
