/*
 * On creation binds its views, sets a back-only header and, when online, requests the user's
 * profile with the stored session token. The reply's favourites fill a reused list, which is shown
 * through an adapter or replaced by a no-favourites message. The progress dialog is shown before
 * the request and hidden on every path out of it.
 */
package com.privetor.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privetor.Adapter.FavouritePackageListAdapter;
import com.privetor.Model.GetProfileResponse;
import com.privetor.R;
import com.privetor.RetrofitApiCall.ApiClient;
import com.privetor.RetrofitApiCall.ApiInterface;
import com.privetor.SessionManager.SessionManager;
import com.privetor.Utils.AppConstants;
import com.privetor.Utils.Applog;
import com.privetor.Utils.ConnectivityDetector;
import com.privetor.Utils.HeaderBar;
import com.privetor.Utils.MyProgressDialog;
import com.privetor.Utils.SnackBar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the logged-in user's favourite packages from customer/me.
 */
public class FavouritesListActivity extends AppCompatActivity {

    private String TAG = "Favourites List Activity";
    @BindView(R.id.rvFavouritesFLA)
    RecyclerView rvFavouritesFLA;
    @BindView(R.id.tvNoFavouritesFLA)
    TextView tvNoFavouritesFLA;
    Context context;
    View snackBarView;
    /**
     * Reused across responses and cleared before each fill, so a repeated call does not add
     * duplicates.
     */
    private ArrayList<GetProfileResponse.DataBean.FavouritesBean> alFavouritePackage = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites_list);
        // Must run after setContentView and before the bound fields are used below.
        ButterKnife.bind(this);
        context = this;
        snackBarView = findViewById(android.R.id.content);
        try {
            HeaderBar headerBar = findViewById(R.id.headerbar);
            headerBar.ivProPicHome.setVisibility(View.GONE);
            headerBar.imgVwBack.setVisibility(View.VISIBLE);
            headerBar.imgVwBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            headerBar.tvTitle.setVisibility(View.VISIBLE);
            headerBar.tvTitle.setText(getString(R.string.favourites_title));
            rvFavouritesFLA.setLayoutManager(new LinearLayoutManager(context));
            // Offline, no request is made; only an error snackbar appears.
            if (ConnectivityDetector.isConnectingToInternet(context)) {
                callGetFavouritesApi();
            } else {
                SnackBar.showInternetError(context, snackBarView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callGetFavouritesApi() {
        try {
            // The second argument joins AppConstants.BEARER_TOKEN and the stored session token.
            Call<GetProfileResponse> call = ApiClient.getClient().create(ApiInterface.class).getProfileData("application/json", AppConstants.BEARER_TOKEN + SessionManager.getToken(context));
            MyProgressDialog.showProgressDialog(context);
            // enqueue runs the request in the background and on Android delivers onResponse or
            // onFailure on the main thread, so the callbacks may touch views.
            call.enqueue(new Callback<GetProfileResponse>() {
                @Override
                public void onResponse(Call<GetProfileResponse> call, Response<GetProfileResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        // An error_code of 0 counts as success, and any other code shows the
                        // server's message; a null body throws here, and the catch below then only
                        // hides the dialog and prints the trace.
                        if (response.body().getError_code() == 0) {
                            alFavouritePackage.clear();
                            // A null favourites list is treated as empty.
                            if (response.body().getData().getFavourites() != null) {
                                alFavouritePackage.addAll(response.body().getData().getFavourites());
                            }
                            if (alFavouritePackage.isEmpty()) {
                                tvNoFavouritesFLA.setVisibility(View.VISIBLE);
                            } else {
                                tvNoFavouritesFLA.setVisibility(View.GONE);
                                // A new adapter over the same list is set on each successful
                                // non-empty response.
                                rvFavouritesFLA.setAdapter(new FavouritePackageListAdapter(context, alFavouritePackage));
                            }
                        } else {
                            SnackBar.showError(context, snackBarView, response.body().getMessage());
                        }
                    } catch (Exception e) {
                        MyProgressDialog.hideProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GetProfileResponse> call, Throwable t) {
                    // Called when the request fails without a response, such as on a network
                    // error; the user sees a generic message and the cause goes only to the log.
                    MyProgressDialog.hideProgressDialog();
                    Applog.E(TAG + t.toString());
                    SnackBar.showError(context, snackBarView, "Something went wrong...");
                }
            });
        } catch (Exception e) {
            // Covers errors while building or queuing the call, whether before or after the dialog
            // was shown.
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }
    }
}
