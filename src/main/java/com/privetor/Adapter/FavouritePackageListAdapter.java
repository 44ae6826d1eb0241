/*
 * Shows the user's favourite packages as cards, and lets each card open a detail screen or toggle
 * its favourite state on the server. onBindViewHolder fills a row from the FavouritesBean at its
 * position and installs two listeners. The card click packs the whole list, plus that item's
 * images, itinerary, cities and reviews, into an Intent. The heart click calls the add or remove
 * method depending on the item's is_favourite flag. Those methods send an authorised Retrofit
 * request, show a progress dialog until the reply arrives, and on success update both the icon and
 * the flag in the shared list so that later binds agree.
 */
package com.privetor.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.privetor.Activity.FavouritesListActivity;
import com.privetor.Activity.FavouritesListPackageDetailActivity;
import com.privetor.Model.AddFavoritePackageResponse;
import com.privetor.Model.GetProfileResponse;
import com.privetor.Model.RemoveFavoritePackageResponse;
import com.privetor.R;
import com.privetor.RetrofitApiCall.ApiClient;
import com.privetor.RetrofitApiCall.ApiInterface;
import com.privetor.SessionManager.SessionManager;
import com.privetor.Utils.AppConstants;
import com.privetor.Utils.Applog;
import com.privetor.Utils.GlideImageLoader;
import com.privetor.Utils.MyProgressDialog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavouritePackageListAdapter extends RecyclerView.Adapter<FavouritePackageListAdapter.ViewHolder> {

    /**
     * Used for resource strings, Glide, Intents, the progress dialog and alert dialogs;
     * AlertDialog.Builder needs an activity context to show a dialog.
     */
    Context context;
    /**
     * The caller's list, kept by reference: favourite flags flipped after a request are written
     * into these same objects.
     */
    private ArrayList<GetProfileResponse.DataBean.FavouritesBean> alFavouritePackage;
    /**
     * These four lists are filled from the clicked item just before the detail screen is launched,
     * and they are read only when building that Intent's extras.
     */
    private List<GetProfileResponse.DataBean.FavouritesBean.PackageImagesBean> alAllPackagesImages = new ArrayList<>();
    private List<GetProfileResponse.DataBean.FavouritesBean.PackageItyBean> alAllPackagesItinerary = new ArrayList<>();
    private List<GetProfileResponse.DataBean.FavouritesBean.AllCitiesBean> alAllPackagesCity = new ArrayList<>();
    private List<GetProfileResponse.DataBean.FavouritesBean.PackageReviewsBean> alPackageReview = new ArrayList<>();
    /**
     * Set each time the heart is tapped and then passed as arguments; the request methods read
     * their own parameters, not these fields.
     */
    private int package_id;
    private int user_id;
    private String TAG = "FavouritePackageListAdapter";
    /**
     * Overwritten on every bind; it holds the raw price string of the row currently being bound.
     */
    String price;

    public FavouritePackageListAdapter(Context context, ArrayList<GetProfileResponse.DataBean.FavouritesBean> alFavouritePackage) {
        this.context = context;
        this.alFavouritePackage = alFavouritePackage;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so that the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_favourite_package, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        try {
            if (alFavouritePackage.size() > 0) {
                // The card title comes from getMobile_name, while getName is sent only as the
                // detail screen's keywords extra.
                holder.tvPackageNameRFP.setText(alFavouritePackage.get(position).getMobile_name());
                NumberFormat currenciesNumberFormatter = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
                // Price choice: a non-null, non-empty discount price wins, and an empty or null
                // discount falls back to the regular price. For example, a discount of "12,500"
                // becomes "12500", parses to 12500.0 and is shown as the rupee string, a space and
                // "12,500"; the pattern rounds away any fraction.
                if (alFavouritePackage.get(position).getDiscount_price() != null) {
                    if (!alFavouritePackage.get(position).getDiscount_price().equals("")) {
                        price = alFavouritePackage.get(position).getDiscount_price();

                    } else {
                        price = alFavouritePackage.get(position).getPrice();
                    }
                    price = price.replace(",", "");
                    // A null or non-numeric price throws here and jumps to the outer catch, so the
                    // nights, cities, image, heart icon and listeners below are not set for that
                    // row.
                    holder.tvStartPriceRFP.setText(context.getResources().getString(R.string.Rs) + " " + new DecimalFormat("##,##,##0").format(Double.parseDouble(price)));
                } else {
                    price = alFavouritePackage.get(position).getPrice();
                    price = price.replace(",", "");
                    holder.tvStartPriceRFP.setText(context.getResources().getString(R.string.Rs) + " " + new DecimalFormat("##,##,##0").format(Double.parseDouble(price)));
                }


                // For example, 3 nights and 4 days reads "3 Nights/ 4 Days".
                holder.tvTotalDayNightRFP.setText(alFavouritePackage.get(position).getTotal_nights() + " Nights/ " + alFavouritePackage.get(position).getTotal_days() + " Days");
                holder.tvPlaceNameRFP.setText(alFavouritePackage.get(position).getCities());

                // Images are centre-cropped, with the app icon shown while loading and the splash
                // logo shown if loading fails; high priority asks Glide to fetch them ahead of
                // normal requests.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.centerCrop()
                        .placeholder(R.drawable.ic_app_icon)
                        .error(R.drawable.splash_logo)
                        .priority(Priority.HIGH);
                // With no primary image nothing is loaded and the view is cleared.
                if (alFavouritePackage.get(position).getPrimary_image() != null) {
                    String imageUri = "https://images.holidays.example/storage/app/" + alFavouritePackage.get(position).getPrimary_image();
                    // GlideImageLoader receives the row's progress bar alongside the image view
                    // for this load.
                    new GlideImageLoader(holder.imgVwPlaceRFP,
                            holder.progressBar).load(imageUri, requestOptions);
                } else {
                    Glide.with(context).clear(holder.imgVwPlaceRFP);
                }

                // An outline heart means not a favourite and a filled heart means a favourite; the
                // request callbacks set the same two icons.
                if (alFavouritePackage.get(position).isIs_favourite() == false) {
                    holder.imgVwLikeRFP.setImageResource(R.mipmap.ic_like_orange);
                } else {
                    holder.imgVwLikeRFP.setImageResource(R.mipmap.ic_like_full_orange);
                }
                holder.cardVwFavourites.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured at bind time, so the click reads the item
                        // that was at that index when the row was bound.
                        alAllPackagesImages = alFavouritePackage.get(position).getPackage_images();
                        alAllPackagesCity = alFavouritePackage.get(position).getAll_cities();
                        alAllPackagesItinerary = alFavouritePackage.get(position).getPackage_ity();
                        alPackageReview = alFavouritePackage.get(position).getPackage_reviews();
                        Intent intentFavou = new Intent(context, FavouritesListPackageDetailActivity.class);
                        // The detail screen receives the full list plus the index as a String in
                        // "position". The four casts below succeed only when the bean's lists are
                        // ArrayList instances at run time.
                        intentFavou.putParcelableArrayListExtra("alPackageDetail", alFavouritePackage);
                        intentFavou.putParcelableArrayListExtra("alPackageImages", (ArrayList<? extends Parcelable>) alAllPackagesImages);
                        intentFavou.putParcelableArrayListExtra("alPackageItinerary", (ArrayList<? extends Parcelable>) alAllPackagesItinerary);
                        intentFavou.putParcelableArrayListExtra("alPackageCity", (ArrayList<? extends Parcelable>) alAllPackagesCity);
                        intentFavou.putParcelableArrayListExtra("alPackageReview", (ArrayList<? extends Parcelable>) alPackageReview);
                        intentFavou.putExtra("position", String.valueOf(position));
                        intentFavou.putExtra("keywords", alFavouritePackage.get(position).getName());
                        context.startActivity(intentFavou);
                    }
                });

                holder.imgVwLikeRFP.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The session user id is stored as a string; if it is missing or not
                            // an integer, parsing throws, the catch prints the trace and no
                            // request is sent.
                            user_id = Integer.parseInt(SessionManager.getUserId(context));
                            package_id = alFavouritePackage.get(position).getId();
                            // The current flag decides the direction: false adds and true removes,
                            // and the matching callback flips the flag on success.
                            if (alFavouritePackage.get(position).isIs_favourite() == false) {
                                callAddFavoritePackageApi(package_id, user_id, holder, position);

                            } else {
                                callRemoveFavoritePackageApi(package_id, user_id, holder, position);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the remove request for package_id on behalf of user_id and, on success, updates the
     * given holder's heart and the list item at position.
     */
    private void callRemoveFavoritePackageApi(int package_id, int user_id, ViewHolder holder, int position) {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The token is appended directly to the bearer prefix constant to form the
            // authorisation value, and the user and package ids are sent as separate parameters.
            Call<RemoveFavoritePackageResponse> call = apiService.removeFavoritePackage("application/json", AppConstants.BEARER_TOKEN + SessionManager.getToken(context), user_id, package_id);
            // Shown before enqueue so that it stays visible for the whole request; each callback
            // path below hides it.
            MyProgressDialog.showProgressDialog(context);
            // enqueue runs the call off the main thread, and Retrofit on Android delivers
            // onResponse and onFailure back on the main thread, so views can be changed in them.
            call.enqueue(new Callback<RemoveFavoritePackageResponse>() {


                @Override
                public void onResponse(Call<RemoveFavoritePackageResponse> call, Response<RemoveFavoritePackageResponse> response) {
                    try {

                        MyProgressDialog.hideProgressDialog();
                        // An error_code of 0 means success. A null body, as with an HTTP error
                        // status, throws here and lands in the catch, which hides the dialog and
                        // prints the trace.
                        if (response.body().getError_code() == 0) {
                            holder.imgVwLikeRFP.setImageResource(R.mipmap.ic_like_orange);
                            // Writing the flag back into the list keeps a rebind of this row, and
                            // the next heart tap, consistent with the server.
                            alFavouritePackage.get(position).setIs_favourite(false);
                            AlertDialog.Builder  builder = new AlertDialog.Builder(context)
                                    .setTitle("Holiday Planner ")
                                    .setMessage("Package remove from your favourite list.");
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    Intent i = new Intent(context, FavouritesListActivity.class);
                                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when
                                    // context is not an activity.
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(i);
                                }
                            });
                         builder.create().show();
                        }else{
                            // Any non-zero code is shown to the user as the bare number.
                            Toast.makeText(context,String.valueOf(response.body().getError_code()),Toast.LENGTH_SHORT).show();
                            MyProgressDialog.hideProgressDialog();
                        }

                    } catch (Exception e) {
                        MyProgressDialog.hideProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<RemoveFavoritePackageResponse> call, Throwable t) {
                    MyProgressDialog.hideProgressDialog();
                    // Network or conversion failures are only logged, so the icon and flag stay as
                    // they were.
                    Applog.E(TAG + t.toString());
                }
            });

        } catch (Exception e) {
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Same flow as callRemoveFavoritePackageApi with the opposite effect: on error_code 0 the
     * heart fills, is_favourite becomes true, and the dialog's Ok button reopens the favourites
     * list.
     */
    private void callAddFavoritePackageApi(int package_id, int user_id, ViewHolder holder, int position) {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<AddFavoritePackageResponse> call = apiService.addFavoritePackage("application/json", AppConstants.BEARER_TOKEN + SessionManager.getToken(context), user_id, package_id);
            MyProgressDialog.showProgressDialog(context);
            call.enqueue(new Callback<AddFavoritePackageResponse>() {


                @Override
                public void onResponse(Call<AddFavoritePackageResponse> call, Response<AddFavoritePackageResponse> response) {
                    try {

                        MyProgressDialog.hideProgressDialog();
                        if (response.body().getError_code() == 0) {
                            if (response.body().getError_code() == 0) {
                                holder.imgVwLikeRFP.setImageResource(R.mipmap.ic_like_full_orange);
                                alFavouritePackage.get(position).setIs_favourite(true);
                                AlertDialog.Builder  builder = new AlertDialog.Builder(context)
                                        .setTitle("Holiday Planner ")
                                        .setMessage("Package added in your favourite list.");
                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        Intent i = new Intent(context, FavouritesListActivity.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(i);
                                    }
                                });
                                builder.create().show();

                            } else {
                                MyProgressDialog.hideProgressDialog();
                                Toast.makeText(context, String.valueOf(response.body().getError_code()), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            MyProgressDialog.hideProgressDialog();
                            Toast.makeText(context, String.valueOf(response.body().getError_code()), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        MyProgressDialog.hideProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<AddFavoritePackageResponse> call, Throwable t) {
                    MyProgressDialog.hideProgressDialog();
                    Applog.E(TAG + t.toString());
                }
            });

        } catch (Exception e) {
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list's size directly, so the list must not change size
        // without the adapter being notified.
        return alFavouritePackage.size();
    }

    /**
     * A non-static inner class; FavouritePackageListAdapter$ViewHolder_ViewBinding fills its
     * package-private fields through ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgVwPlaceRFP)
        ImageView imgVwPlaceRFP;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.tvPackageNameRFP)
        TextView tvPackageNameRFP;
        @BindView(R.id.tvTotalDayNightRFP)
        TextView tvTotalDayNightRFP;
        @BindView(R.id.tvPlaceNameRFP)
        TextView tvPlaceNameRFP;
        @BindView(R.id.tvStartPriceRFP)
        TextView tvStartPriceRFP;
        @BindView(R.id.cardVwFavourites)
        CardView cardVwFavourites;
        @BindView(R.id.imgVwLikeRFP)
        ImageView imgVwLikeRFP;

        public ViewHolder(View itemView) {
            super(itemView);
            // This must run in the constructor so that every field is set before onBindViewHolder
            // touches it; a missing id throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
