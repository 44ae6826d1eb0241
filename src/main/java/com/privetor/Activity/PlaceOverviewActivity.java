/*
 * Shows an overview screen for one city passed in the launching intent: its name, the app's own
 * packages that match it, and nearby museums and Hindu temples. onCreate drives three independent
 * asynchronous loads: a Retrofit search for packages keyed by the city name and, once the Geocoder
 * turns that name into coordinates, two Volley requests to the Places nearby search. Each response
 * handler fills its own horizontal RecyclerView or, when its list is empty, shows the matching
 * placeholder text instead. The loads can finish in any order, and both place requests build their
 * URLs in the same shared fields.
 */
package com.privetor.Activity;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.GeoDataClient;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.privetor.Adapter.AllPackageSmallViewAdapter;
import com.privetor.Adapter.GooglePlaceDataAdapter;
import com.privetor.Model.GetAllPackagesResponse;
import com.privetor.Model.GooglePlacesResults;
import com.privetor.R;
import com.privetor.RetrofitApiCall.ApiClient;
import com.privetor.RetrofitApiCall.ApiInterface;
import com.privetor.RetrofitApiCall.AppController;
import com.privetor.Utils.AppConstants;
import com.privetor.Utils.Applog;
import com.privetor.Utils.MyProgressDialog;
import com.privetor.Utils.SnackBar;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the GoogleApiClient connection and failure listener; the client is built in
 * onCreate and connected in onResume.
 */
public class PlaceOverviewActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private String TAG = PlaceOverviewActivity.class.getSimpleName();

    @BindView(R.id.imgVwBackPDA)
    ImageView imgVwBackPDA;
    @BindView(R.id.imgVwMainPOA)
    ImageView imgVwMainPOA;
    @BindView(R.id.tvPlaceNamePOA)
    TextView tvPlaceNamePOA;
    @BindView(R.id.rlTripPackage)
    RelativeLayout rlTripPackage;
    @BindView(R.id.tvViewAllTripPackagePOA)
    TextView tvViewAllTripPackagePOA;
    @BindView(R.id.rcVwOurPackagePOA)
    RecyclerView rcVwOurPackagePOA;
    @BindView(R.id.rlMuseum)
    RelativeLayout rlMuseum;
    @BindView(R.id.rcVwMuseumPOA)
    RecyclerView rcVwMuseumPOA;
    @BindView(R.id.tvNoMuseumPackagePOA)
    TextView tvNoMuseumPackagePOA;
    @BindView(R.id.rcVwReligiousPlacesPOA)
    RecyclerView rcVwReligiousPlacesPOA;
    @BindView(R.id.tvNoReligiousPlacesPackagePOA)
    TextView tvNoReligiousPlacesPackagePOA;
    @BindView(R.id.tvNoOurPackage)
    TextView tvNoOurPackage;

    Context context;
    View snackBarView;

    /**
     * Replaced with a fresh list on each successful package search, so results from an earlier
     * search never pile up.
     */
    private ArrayList<GetAllPackagesResponse.DataBean> alAllPackages = new ArrayList<>();
    /**
     * Each setter creates a new LinearLayoutManager and hands it to one RecyclerView, so every
     * list keeps its own manager and this field only holds the one created last.
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * Holds whichever place adapter, museum or temple, was created last.
     */
    private GooglePlaceDataAdapter googlePlaceDataAdapter;
    String strCityName;
    private GoogleApiClient mGoogleApiClient;
    private GeoDataClient mGeoDataClient;
    /**
     * Coordinates of the first geocoded address for the city; they stay 0.0 if geocoding fails.
     */
    private double latitude;
    private double longitude;
    /**
     * Scratch values for building a nearby-search URL, overwritten by both place loaders; each
     * request takes url when it is built, so the second loader does not change the first request.
     */
    private String location, rankby, type, key, url;
    private ArrayList<GooglePlacesResults.ResultsBean> alPackageReligiousPlaceData, alPackageMuseumData;
    private AllPackageSmallViewAdapter allPackageSmallViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_overview);
        // Must follow setContentView so the bound fields find their views; every bound field is
        // null before this.
        ButterKnife.bind(this);
        context = PlaceOverviewActivity.this;
        snackBarView = findViewById(android.R.id.content);

        try {
            // Requests the Places and location APIs; the connection itself is made in onResume,
            // not here.
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(Places.GEO_DATA_API)
                    .addApi(Places.PLACE_DETECTION_API)
                    .addApi(LocationServices.API)
                    .build();

            // The city name drives all three loads, and onClick reuses it as the keyword for the
            // full package list.
            strCityName = getIntent().getStringExtra("cityName");
            tvPlaceNamePOA.setText(strCityName);
            // Started before geocoding, so the package list can still load when no coordinates are
            // found.
            callSearchPackageApi(strCityName);

            // Without a Geocoder backend neither nearby-place section is requested, and those
            // lists stay as the layout defines them.
            if (Geocoder.isPresent()) {
                try {
                    String location = strCityName;
                    Geocoder gc = new Geocoder(this);
                    // Asks for at most five candidate addresses for the city name.
                    List<Address> addresses = gc.getFromLocationName(location, 5); // get the found Address Objects

                    List<LatLng> ll = new ArrayList<>(
                            addresses.size()); // A list to save the coordinates if they are available
                    // Addresses lacking either coordinate are skipped, so ll can be shorter than
                    // addresses.
                    for (Address a : addresses) {
                        if (a.hasLatitude() && a.hasLongitude()) {
                            ll.add(new LatLng(a.getLatitude(), a.getLongitude()));
                        }
                    }
                    // Only the first usable match is used; if none has coordinates, ll.get(0)
                    // throws IndexOutOfBoundsException, the outer catch swallows it, and neither
                    // nearby search runs.
                    Log.e("loc", String.valueOf(ll.get(0).latitude));
                    latitude = ll.get(0).latitude;
                    longitude = ll.get(0).longitude;

                    // The two searches are queued back to back and answer independently of each
                    // other.
                    getMuseumData(latitude, longitude);
                    getReligiousPlaceData(latitude, longitude);

                } catch (IOException ex) {

                }

            }
        } catch (Exception e) {
            // Any setup failure is only printed; the activity stays open with whatever sections
            // already loaded.
            e.printStackTrace();
        }
    }

    /**
     * Shows a progress dialog, then asks the backend for packages matching the keyword; the
     * response, failure and exception paths each hide the dialog again.
     */
    private void callSearchPackageApi(String keyword) {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<GetAllPackagesResponse> call = apiService.getFilteredPackages(keyword);
            MyProgressDialog.showProgressDialog(context);


            call.enqueue(new Callback<GetAllPackagesResponse>() {
                @Override
                public void onResponse(Call<GetAllPackagesResponse> call, Response<GetAllPackagesResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        // An error code of 0 marks success; any other code is shown as an empty
                        // package list. A null body throws here and lands in the catch below,
                        // which still hides the dialog.
                        if (response.body().getError_code() == 0) {
                            alAllPackages = new ArrayList<>();
                            alAllPackages.addAll(response.body().getData());
                            // An empty data list gets the same placeholder as an error code.
                            if (alAllPackages.size() > 0) {
                                setOurPackageData(alAllPackages);
                            } else {
                                tvNoOurPackage.setVisibility(View.VISIBLE);
                                rcVwOurPackagePOA.setVisibility(View.GONE);
                            }

                        } else {
                            tvNoOurPackage.setVisibility(View.VISIBLE);
                            rcVwOurPackagePOA.setVisibility(View.GONE);
                            MyProgressDialog.hideProgressDialog();

                        }
                    } catch (Exception e) {
                        MyProgressDialog.hideProgressDialog();
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<GetAllPackagesResponse> call, Throwable t) {
                    MyProgressDialog.hideProgressDialog();
                    Applog.E(TAG + t.toString());
                }
            });
        } catch (Exception e) {
            // Reached only if building or enqueuing the call throws, after the dialog may already
            // be showing.
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Binds the packages to a horizontal list, or shows the placeholder when the list is empty; a
     * new adapter is created on every call.
     */
    private void setOurPackageData(ArrayList<GetAllPackagesResponse.DataBean> alAllPackages) {
        if (alAllPackages.size() > 0) {
            rcVwOurPackagePOA.setVisibility(View.VISIBLE);
            tvNoOurPackage.setVisibility(View.GONE);
            mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            rcVwOurPackagePOA.setLayoutManager(mLayoutManager);
            rcVwOurPackagePOA.setItemAnimator(new DefaultItemAnimator());
            allPackageSmallViewAdapter = new AllPackageSmallViewAdapter(context, alAllPackages);
            rcVwOurPackagePOA.setAdapter(allPackageSmallViewAdapter);
        } else {
            tvNoOurPackage.setVisibility(View.VISIBLE);
            rcVwOurPackagePOA.setVisibility(View.GONE);
        }
    }

    /**
     * Queries the Places nearby search for Hindu temples around the given point and hands the
     * parsed results to setReligiousPlaceData; a failed request shows a snackbar with the error
     * message.
     */
    private void getReligiousPlaceData(double latitude, double longitude) {
        try {
            // Keeps up to five decimals and drops trailing zeros, with a point whatever the locale.
            // For example, 12.3456789 becomes "12.34568" and 12.5 stays "12.5".
            DecimalFormat decim = new DecimalFormat("#.#####", DecimalFormatSymbols.getInstance(Locale.US));
            // For latitude 12.3456789 and longitude 77.1 this yields "12.34568,77.1", the lat,lng
            // form the query takes.
            location = decim.format(latitude) + "," + decim.format(longitude);
            // Ranking by distance takes no radius parameter, which is why the URL sends none.
            rankby = "distance";
            type = "hindu_temple";

            key = AppConstants.GOOGLE_KEY;

            url = "https://maps.googleapis.com/maps/api/place/nearbysearch/json" +
                    "?location=" + location +
                    "&rankby=" + rankby +
                    "&type=" + type +
                    "&key=" + key;
            // the API key is left out of the log
            Log.e("url", "https://maps.googleapis.com/maps/api/place/nearbysearch/json" +
                    "?location=" + location +
                    "&rankby=" + rankby +
                    "&type=" + type);

            try {
                // An empty object; every query value travels in the URL instead.
                JSONObject params = new JSONObject();
                Applog.E("request: " + params.toString());

                JsonObjectRequest postRequest = new JsonObjectRequest(com.android.volley.Request.Method.GET, url, params,
                        new com.android.volley.Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                Log.e("response", String.valueOf(response));
                                // Turns the Volley JSONObject back into a string and parses it
                                // with Gson into the typed result model.
                                GooglePlacesResults googlePlacesResults = new Gson().fromJson(String.valueOf(response), GooglePlacesResults.class);

                                // A fresh list per response, so a repeated request replaces the
                                // results rather than appending to them.
                                alPackageReligiousPlaceData = new ArrayList<>();
                                alPackageReligiousPlaceData.addAll(googlePlacesResults.getResults());

                                setReligiousPlaceData(alPackageReligiousPlaceData);


                            }
                        }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.getStackTrace();
                        Applog.E("Error: " + error.getMessage());
                        SnackBar.showError(context, snackBarView, error.getMessage());

                    }
                });

                // One attempt with a 15 second timeout: zero retries and a backoff multiplier of
                // 1.0.
                postRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0F));
                AppController.getInstance().addToRequestQueue(postRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the temple results in a horizontal list with its own layout manager, or the
     * placeholder text when the search returned nothing.
     */
    private void setReligiousPlaceData(ArrayList<GooglePlacesResults.ResultsBean> alPackageReligiousPlaceData) {
        if (alPackageReligiousPlaceData.size() > 0) {
            rcVwReligiousPlacesPOA.setVisibility(View.VISIBLE);
            tvNoReligiousPlacesPackagePOA.setVisibility(View.GONE);
            if (alPackageReligiousPlaceData.size() != 0) {
                googlePlaceDataAdapter = new GooglePlaceDataAdapter(context, alPackageReligiousPlaceData);
                mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                rcVwReligiousPlacesPOA.setLayoutManager(mLayoutManager);
                rcVwReligiousPlacesPOA.setAdapter(googlePlaceDataAdapter);
            }
        } else {
            rcVwReligiousPlacesPOA.setVisibility(View.GONE);
            tvNoReligiousPlacesPackagePOA.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Connects the Places client each time the screen comes to the foreground; the null check
        // covers an onCreate that threw before building it.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Same request as getReligiousPlaceData but with type museum, writing the same shared URL
     * fields; its results go to setMuseumData.
     */
    private void getMuseumData(double latitude, double longitude) {
        try {
            DecimalFormat decim = new DecimalFormat("#.#####", DecimalFormatSymbols.getInstance(Locale.US));
            location = decim.format(latitude) + "," + decim.format(longitude);
            rankby = "distance";
            type = "museum";

            key = AppConstants.GOOGLE_KEY;

            url = "https://maps.googleapis.com/maps/api/place/nearbysearch/json" +
                    "?location=" + location +
                    "&rankby=" + rankby +
                    "&type=" + type +
                    "&key=" + key;
            // the API key is left out of the log
            Log.e("url", "https://maps.googleapis.com/maps/api/place/nearbysearch/json" +
                    "?location=" + location +
                    "&rankby=" + rankby +
                    "&type=" + type);

            try {
                JSONObject params = new JSONObject();
                Applog.E("request: " + params.toString());

                JsonObjectRequest postRequest = new JsonObjectRequest(com.android.volley.Request.Method.GET, url, params,
                        new com.android.volley.Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                Log.e("response", String.valueOf(response));
                                GooglePlacesResults googlePlacesResults = new Gson().fromJson(String.valueOf(response), GooglePlacesResults.class);

                                // Replaced per response, like the temple list.
                                alPackageMuseumData = new ArrayList<>();
                                alPackageMuseumData.addAll(googlePlacesResults.getResults());
                                setMuseumData(alPackageMuseumData);
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.getStackTrace();
                        Applog.E("Error: " + error.getMessage());
                        SnackBar.showError(context, snackBarView, error.getMessage());

                    }
                });

                // Same policy as the temple request: a single 15 second attempt.
                postRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0F));
                AppController.getInstance().addToRequestQueue(postRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches between the museum list and its placeholder and leaves the adapter setup to
     * setAdapterMuseumData.
     */
    private void setMuseumData(ArrayList<GooglePlacesResults.ResultsBean> alPackageMuseumData) {
        if (alPackageMuseumData.size() > 0) {
            rcVwMuseumPOA.setVisibility(View.VISIBLE);
            tvNoMuseumPackagePOA.setVisibility(View.GONE);
            setAdapterMuseumData(alPackageMuseumData);

        } else {
            rcVwMuseumPOA.setVisibility(View.GONE);
            tvNoMuseumPackagePOA.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Attaches a new adapter and a horizontal layout manager; an empty list leaves the
     * RecyclerView untouched.
     */
    private void setAdapterMuseumData(ArrayList<GooglePlacesResults.ResultsBean> alPackageMuseumData) {
        if (alPackageMuseumData.size() != 0) {
            googlePlaceDataAdapter = new GooglePlaceDataAdapter(context, alPackageMuseumData);
            mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            rcVwMuseumPOA.setLayoutManager(mLayoutManager);
            rcVwMuseumPOA.setAdapter(googlePlaceDataAdapter);
        }
    }


    /**
     * Handles the two views wired for clicks: the back icon closes this screen, and the view-all
     * text opens AllPackageActivity with a search filter and the city name as keywords.
     */
    @OnClick({R.id.imgVwBackPDA, R.id.tvViewAllTripPackagePOA})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.imgVwBackPDA:
                finish();
                break;

            case R.id.tvViewAllTripPackagePOA:
                intent = new Intent(context, AllPackageActivity.class);
                intent.putExtra("filter_data", "search");
                intent.putExtra("filter_keywords", strCityName);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

}
