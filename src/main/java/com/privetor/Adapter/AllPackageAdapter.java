/*
 * Feeds a RecyclerView with package rows and lets the user open a package or toggle it as a
 * favourite. The constructor hooks a scroll listener that asks an OnLoadMoreListener for the next
 * page, then holds further requests until setLoaded is called. A null entry in the list is shown
 * as a progress row. onBindViewHolder fills each row from alAllPackages and attaches listeners
 * that either start PackageDetailActivity with that package's data or call the add or remove
 * favourite API. Those API callbacks update both the row's icon and the item's isIs_favourite
 * flag, which the next bind reads back.
 */
package com.privetor.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.privetor.Activity.PackageDetailActivity;
import com.privetor.Activity.UserLoginActivity;
import com.privetor.Interface.OnLoadMoreListener;
import com.privetor.Model.AddFavoritePackageResponse;
import com.privetor.Model.GetAllPackagesResponse;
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
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllPackageAdapter extends RecyclerView.Adapter {

    /**
     * Used for resources, toasts, dialogs, session lookups and starting activities; the login path
     * casts it to Activity.
     */
    Context context;
    /**
     * The adapter keeps the caller's list object itself rather than a copy, so getItemCount and
     * every listener read its current contents. A null element marks the loading row.
     */
    ArrayList<GetAllPackagesResponse.DataBean> alAllPackages;
    /**
     * Together with package_id, overwritten on each favourite tap just before the API call;
     * neither carries state between taps.
     */
    int user_id;
    private int package_id;
    /**
     * View types returned by getItemViewType: 1 for a package row, 0 for the loading row.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    /**
     * Refreshed from the layout manager on every scroll event.
     */
    private int lastVisibleItem;
    /**
     * True from the moment a page is requested until setLoaded; while it is true the scroll
     * listener requests nothing.
     */
    private boolean loading;
    private int totalItemCount;
    /**
     * How many rows may remain below the last visible one before the next page is requested.
     */
    private int visibleThreshold = 5;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * These lists hold the tapped package's nested lists. They are reassigned in the row click
     * handler and used only to build its Intent.
     */
    List<GetAllPackagesResponse.DataBean.PackageImagesBean> alAllPackagesImages = new ArrayList<>();
    private List<GetAllPackagesResponse.DataBean.PackageItyBean> alAllPackagesItinerary = new ArrayList<>();
    private List<GetAllPackagesResponse.DataBean.AllCitiesBean> alAllPackagesCity = new ArrayList<>();
    private List<GetAllPackagesResponse.DataBean.PackageReviewsBean> alPackageReview = new ArrayList<>();
    private List<GetAllPackagesResponse.DataBean.HotelsBean> alAllHotels = new ArrayList<>();
    /**
     * Set to 0 after a successful add and to 1 after a successful remove.
     */
    int flag=1;

    private String TAG = "all package adapter";

    /**
     * The layout manager must already be set on recycler_view_package. If getLayoutManager() is
     * null or not a LinearLayoutManager, no scroll listener is added and no further pages are ever
     * requested. GridLayoutManager passes the check because it is a subclass.
     */
    public AllPackageAdapter(Context context, ArrayList<GetAllPackagesResponse.DataBean> alAllPackages, RecyclerView recycler_view_package) {
        this.context = context;
        this.alAllPackages = alAllPackages;

        if (recycler_view_package.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recycler_view_package.getLayoutManager();

            // Ask for the next page once the list is scrolled near its end.
            recycler_view_package.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    // Example: with 20 items and the last visible row at position 15, 20 <= 15 + 5
                    // fires a request. At position 14, 20 <= 19 is false and nothing happens.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {

                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is registered, so paging stays blocked until
                        // setLoaded is called.
                        loading = true;
                    }
                }
            });
        }

    }

    /**
     * Call once the requested page has been added; without it the scroll listener never asks
     * again.
     */
    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemCount() {
        // Counts null loading entries too, so the progress row takes a position.
        return alAllPackages.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        // Any viewType other than VIEW_ITEM, including unknown ones, gets the progress layout.
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_package_detail, parent, false);
            viewHolder = new AllPackageViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progress_item, parent, false);
            viewHolder = new ProgressViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // One try covers the whole bind. Any exception, such as an unparsable price or a
        // ProgressViewHolder failing the cast below, stops binding at that point and is only
        // printed. The rest of the row then keeps whatever a recycled holder last showed.
        try {
            // The ic_app_icon drawable shows while the image loads and splash_logo shows on
            // failure; centerCrop fills the image view.
            final RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_app_icon)
                    .error(R.drawable.splash_logo)
                    .priority(Priority.HIGH);


            // True for every valid position, since getItemCount is the list size.
            if (alAllPackages.size() > 0) {

                ((AllPackageViewHolder) holder).tvTotalDayNightRPD.setText(alAllPackages.get(position).getTotal_nights() + "N" + "   " + alAllPackages.get(position).getTotal_days() + "D");
                ((AllPackageViewHolder) holder).tvPlaceNameRPD.setText(alAllPackages.get(position).getName());
                ((AllPackageViewHolder) holder).tvPlaceDescRPD.setText(alAllPackages.get(position).getDescription());


                // The main price field shows the discount price when there is one, otherwise the
                // regular price.
                if (!alAllPackages.get(position).getDiscount_price().equals("")) {
                    String discount_price = alAllPackages.get(position).getDiscount_price();
                    discount_price = discount_price.replace(",", "");
                    double dis_price = Double.parseDouble(discount_price);
                    // Commas are stripped and the number is parsed, then reformatted with no
                    // decimals. Example: "12,500" becomes 12500.0 and prints "12,500", and "999.6"
                    // rounds to "1,000".
                    DecimalFormat formatter = new DecimalFormat("##,##,##0");
                    String val = formatter.format(dis_price);
                    // DecimalFormat uses the default locale's separators; since no decimal point
                    // is printed, this turns a locale's dot grouping into commas.
                    val = val.replace(".", ",");

                    ((AllPackageViewHolder) holder).tvPlacePriceRPD.setText(context.getResources().getString(R.string.Rs) + " " + val);
                } else {
                    // If price is empty as well, parseDouble throws NumberFormatException and the
                    // outer catch ends the bind here.
                    String price = alAllPackages.get(position).getPrice();
                    price = price.replace(",", "");
                    double priceValue = Double.parseDouble(price);
                    DecimalFormat formatter = new DecimalFormat("##,##,##0");
                    String val = formatter.format(priceValue);
                    val = val.replace(".", ",");
                    ((AllPackageViewHolder) holder).tvPlacePriceRPD.setText(context.getResources().getString(R.string.Rs) + " " + val);

                }
                // This second field shows the regular price whenever it is non-empty, struck
                // through below. Without a discount both price fields therefore show the same
                // figure.
                if (!alAllPackages.get(position).getPrice().equals("")) {

                    String disc = alAllPackages.get(position).getPrice();
                    disc = disc.replace(",", "");
                    double dis_price1 = Double.parseDouble(disc);
                    DecimalFormat formatter1 = new DecimalFormat("##,##,##0");
                    String val1 = formatter1.format(dis_price1);
                    val1 = val1.replace(".", ",");
                    ((AllPackageViewHolder) holder).tvPlaceDiscPriceRPD.setText(context.getResources().getString(R.string.Rs) + " " + val1);

                } else {
                    ((AllPackageViewHolder) holder).tvPlaceDiscPriceRPD.setText("");
                }
                ((AllPackageViewHolder) holder).tvPresentedNamePDA.setText(alAllPackages.get(position).getAgency().getName());
                ((AllPackageViewHolder) holder).tvPlaceDiscPriceRPD.setPaintFlags(((AllPackageViewHolder) holder).tvPlaceDiscPriceRPD.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The icon follows isIs_favourite, which the API callbacks update, so a rebound
                // row keeps the state set by the last successful call.
                if (!alAllPackages.get(position).isIs_favourite()) {
                    ((AllPackageViewHolder) holder).imgLikeRPD.setImageResource(R.mipmap.ic_like_orange);
                } else {
                    ((AllPackageViewHolder) holder).imgLikeRPD.setImageResource(R.mipmap.ic_like_full_orange);

                }

                // The relative primary image path is appended to this fixed storage base to form
                // the full URL.
                final String IMAGE_PATH = "https://holidaybookings.example/storage/app/";
                String url = IMAGE_PATH + (alAllPackages.get(position).getPrimary_image());

                GlideImageLoader glideImageLoader = new GlideImageLoader(((AllPackageViewHolder) holder).imgPlaceRPD,
                        ((AllPackageViewHolder) holder).progressBar);
                glideImageLoader.load(url, options);


                ((AllPackageViewHolder) holder).clPackageRPD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The nested lists of the tapped package go as separate extras, beside a
                        // list of that package alone at position "0": the whole paged list could
                        // pass the binder's size limit. Each cast requires the getter to return
                        // an ArrayList of Parcelable items, otherwise ClassCastException is thrown
                        // here.
                        alAllPackagesImages = alAllPackages.get(position).getPackage_images();
                        alAllPackagesCity = alAllPackages.get(position).getAll_cities();
                        alAllPackagesItinerary = alAllPackages.get(position).getPackage_ity();
                        alPackageReview = alAllPackages.get(position).getPackage_reviews();
                        alAllHotels = alAllPackages.get(position).getHotels();

                        Intent intent = new Intent(context, PackageDetailActivity.class);
                        intent.putParcelableArrayListExtra("alPackageDetail", new ArrayList<>(alAllPackages.subList(position, position + 1)));
                        intent.putParcelableArrayListExtra("alPackageImages", (ArrayList<? extends Parcelable>) alAllPackagesImages);
                        intent.putParcelableArrayListExtra("alPackageItinerary", (ArrayList<? extends Parcelable>) alAllPackagesItinerary);
                        intent.putParcelableArrayListExtra("alPackageCity", (ArrayList<? extends Parcelable>) alAllPackagesCity);
                        intent.putParcelableArrayListExtra("alPackageReview", (ArrayList<? extends Parcelable>) alPackageReview);
                        intent.putParcelableArrayListExtra("alPackageHotel", (ArrayList<? extends Parcelable>) alAllHotels);

                        intent.putExtra("position", "0");
                        intent.putExtra("keywords", alAllPackages.get(position).getName());

                        context.startActivity(intent);
                    }
                });

                ((AllPackageViewHolder) holder).imgLikeRPD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            // Nothing happens if no user id is stored. An empty id opens
                            // UserLoginActivity with request code 7. startActivityForResult needs
                            // context to be an Activity; otherwise the cast throws and the catch
                            // below only prints it.
                            if (SessionManager.getUserId(context) != null) {
                                if (!SessionManager.getUserId(context).equals("")) {
                                    // A non-numeric stored id makes parseInt throw, which the
                                    // catch below prints.
                                    user_id = Integer.parseInt(SessionManager.getUserId(context));
                                    package_id = alAllPackages.get(position).getId();

                                    // The current flag picks the call: not a favourite means add,
                                    // favourite means remove. The holder and the position captured
                                    // at bind time are passed so that the callback updates this
                                    // row.
                                    if (!alAllPackages.get(position).isIs_favourite()) {
                                        callAddFavoritePackageApi(package_id, user_id, ((AllPackageViewHolder) holder), position);
                                    } else {
                                        callRemoveFavoritePackageApi(package_id, user_id, ((AllPackageViewHolder) holder), position);
                                    }

                                } else {
                                    Intent intent = new Intent(context, UserLoginActivity.class);
                                    intent.putExtra("loginFrom", "PackageFaviourite");

                                    ((Activity) context).startActivityForResult(intent, 7);

                                }
                            }

                        } catch (Exception we) {
                            we.printStackTrace();
                        }
                    }
                });
                ((AllPackageViewHolder) holder).rlLikeRPD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            if (SessionManager.getUserId(context) != null) {
                                if (!SessionManager.getUserId(context).equals("")) {
                                    user_id = Integer.parseInt(SessionManager.getUserId(context));
                                    package_id = alAllPackages.get(position).getId();

                                    if (!alAllPackages.get(position).isIs_favourite()) {
                                        callAddFavoritePackageApi(package_id, user_id, ((AllPackageViewHolder) holder), position);

                                    } else {
                                        callRemoveFavoritePackageApi(package_id, user_id, ((AllPackageViewHolder) holder), position);

                                    }

                                }
                            }

                        } catch (Exception we) {
                            we.printStackTrace();
                        }
                    }
                });


            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Mirror of callAddFavoritePackageApi. The request carries the session token after
     * AppConstants.BEARER_TOKEN plus both ids, and the progress dialog is hidden on every exit
     * path.
     */
    private void callRemoveFavoritePackageApi(int package_id, int user_id, final AllPackageViewHolder holder, final int position) {


        try {

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<RemoveFavoritePackageResponse> removeFavoritePackageResponseCall;

            removeFavoritePackageResponseCall = apiService.removeFavoritePackage("application/json", AppConstants.BEARER_TOKEN + SessionManager.getToken(context), user_id, package_id);
            MyProgressDialog.showProgressDialog(context);
            removeFavoritePackageResponseCall.enqueue(new Callback<RemoveFavoritePackageResponse>() {
                @Override
                public void onResponse(Call<RemoveFavoritePackageResponse> call, Response<RemoveFavoritePackageResponse> response) {

                    try {
                        MyProgressDialog.hideProgressDialog();

                        // For a non-2xx reply body() is null, so this throws. The catch then hides
                        // the dialog, and the icon and flag stay unchanged.
                        if (response.body().getError_code() == 0) {

                            // The icon and the model change together, so a later bind of this
                            // position shows the same state.
                            holder.imgLikeRPD.setImageResource(R.mipmap.ic_like_orange);
                            alAllPackages.get(position).setIs_favourite(false);
                            flag = 1;

                            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                                    .setTitle("Holiday Bookings ")
                                    .setMessage("Package remove from your favourite list.");

                            builder.setPositiveButton(
                                    "Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int id) {
                                            dialog.dismiss();
                                        }
                                    });

                            AlertDialog alert = builder.create();
                            alert.show();


                        } else {
                            // The toast text is the numeric error code itself.
                            Toast.makeText(context, String.valueOf(response.body().getError_code()), Toast.LENGTH_SHORT).show();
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

                    // A network or conversion failure is only logged; the row state is untouched.
                    Applog.E(TAG + t.toString());
                }
            });

        } catch (Exception e) {
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }
    }



    /**
     * Adds the package to the user's favourites. The row icon and isIs_favourite change only after
     * the server answers with error code 0. Any other code is shown as a toast and nothing changes.
     */
    private void callAddFavoritePackageApi(int package_id, int user_id, final AllPackageViewHolder holder, final int position) {


        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            Call<AddFavoritePackageResponse> addFavoritePackageResponseCall;
            addFavoritePackageResponseCall = apiService.addFavoritePackage("application/json", AppConstants.BEARER_TOKEN + SessionManager.getToken(context), user_id, package_id);
            MyProgressDialog.showProgressDialog(context);
            addFavoritePackageResponseCall.enqueue(new Callback<AddFavoritePackageResponse>() {
                @Override
                public void onResponse(Call<AddFavoritePackageResponse> call, Response<AddFavoritePackageResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();

                        // As in the remove call, a non-2xx reply has a null body, and the
                        // resulting exception lands in the catch that hides the dialog.
                        if (response.body().getError_code() == 0) {

                            if (response.body().getError_code() == 0) {

                                // Filled heart and isIs_favourite true: the state that the next
                                // tap reads in order to choose removal.
                                holder.imgLikeRPD.setImageResource(R.mipmap.ic_like_full_orange);
                                alAllPackages.get(position).setIs_favourite(true);
                                flag = 0;

                                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                                        .setTitle("Holiday Bookings ")
                                        .setMessage("Package added in your favourite list.");

                                builder.setPositiveButton(
                                        "Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int id) {
                                                dialog.dismiss();
                                            }
                                        });

                                AlertDialog alert = builder.create();
                                alert.show();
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
                    // On failure the dialog closes with no message to the user; the error is only
                    // logged.
                    MyProgressDialog.hideProgressDialog();
                    Applog.E(TAG + t.toString());
                }
            });

        } catch (Exception e) {
            // Catches errors thrown while building or enqueuing the request.
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null element becomes the progress row; a position outside the list throws from get.
        return alAllPackages.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    /**
     * Holder for the loading row. It only looks up progressBar1 and is given no data.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to the adapter. Its fields are
     * package-visible so the binding class can fill them.
     */
    public class AllPackageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTotalDayNightRPD)
        TextView tvTotalDayNightRPD;
        @BindView(R.id.imgLikeRPD)
        ImageView imgLikeRPD;
        @BindView(R.id.rlLikeRPD)
        RelativeLayout rlLikeRPD;
        @BindView(R.id.imgPlaceRPD)
        ImageView imgPlaceRPD;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.tvPlaceNameRPD)
        TextView tvPlaceNameRPD;
        @BindView(R.id.tvPlaceDescRPD)
        TextView tvPlaceDescRPD;
        @BindView(R.id.tvPlacePriceRPD)
        TextView tvPlacePriceRPD;
        @BindView(R.id.tvPlaceDiscPriceRPD)
        TextView tvPlaceDiscPriceRPD;
        @BindView(R.id.clPackageRPD)
        ConstraintLayout clPackageRPD;
        @BindView(R.id.tvPresentedNamePDA)
        TextView tvPresentedNamePDA;

        public AllPackageViewHolder(View view) {
            super(view);
            // Fills every @BindView field from view, so a missing id fails when the holder is
            // created rather than when it is bound.
            ButterKnife.bind(this, view);
        }
    }
}
