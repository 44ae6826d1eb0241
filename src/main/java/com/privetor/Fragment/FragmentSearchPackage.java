/*
 * Shows a package search form whose three place fields suggest city names fetched from the server,
 * and opens the package list filtered by the entered departure. onCreateView binds the views, then
 * requests the city list if the device is online. The city callback fills one string array and
 * attaches it as suggestions to the destination, departure and arrival fields. Tapping search runs
 * isValid, which copies all four field texts into the str fields and requires only a departure.
 * callSearchPackageApi then sends that departure, shows a progress dialog, and on success hands
 * the returned packages to AllPackageActivity. Both requests run asynchronously through Retrofit
 * and report failures only to the log.
 */
package com.privetor.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetor.Activity.AllPackageActivity;
import com.privetor.Model.GetAllPackagesResponse;
import com.privetor.Model.GetCityResponse;
import com.privetor.R;
import com.privetor.RetrofitApiCall.ApiClient;
import com.privetor.RetrofitApiCall.ApiInterface;
import com.privetor.Utils.Applog;
import com.privetor.Utils.ConnectivityDetector;
import com.privetor.Utils.MyProgressDialog;
import com.privetor.Utils.SnackBar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentSearchPackage extends Fragment {

    /**
     * Argument key under which newInstance stores the title; nothing in this class reads it back.
     */
    private static final String KEY_TITLE = "key_title";
    @BindView(R.id.edtTvYrDestinationFSP)
    AutoCompleteTextView edtTvYrDestinationFSP;
    @BindView(R.id.edtTvDepartureFSP)
    AutoCompleteTextView edtTvDepartureFSP;
    @BindView(R.id.edtTvArrivalFSP)
    AutoCompleteTextView edtTvArrivalFSP;
    @BindView(R.id.edtTvTotalBdgtFSP)
    AutoCompleteTextView edtTvTotalBdgtFSP;
    @BindView(R.id.btnSearchFSP)
    Button btnSearchFSP;

    /**
     * context and snackBarView are set in onCreateView and used later by callbacks and validation
     * messages, so they are null before the view is created.
     */
    Context context;
    View snackBarView;
    String strDeparture, strArrival, strDestination, strBudget;
    private String[] arrayDestination;
    /**
     * Replaced with a fresh list on each successful search before it is handed to the next
     * activity, so results from an earlier search are not carried over.
     */
    private ArrayList<GetAllPackagesResponse.DataBean> alAllFilterPackages = new ArrayList<>();
    /**
     * Prefix for log messages; it is joined directly to the error text with no separator.
     */
    private String TAG = "Fragment Search Package";

    /**
     * The title is stored in the arguments bundle under KEY_TITLE, so it survives when the
     * fragment is recreated.
     */
    public static FragmentSearchPackage newInstance(String title) {
        FragmentSearchPackage fragmentSearchPackage = new FragmentSearchPackage();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        fragmentSearchPackage.setArguments(args);
        return fragmentSearchPackage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_package, container, false);

        // Binding must happen before anything touches the annotated fields, including the city
        // callback that sets their adapters.
        ButterKnife.bind(this, view);

        context = getActivity();
        // android.R.id.content is the activity's root content view, used as the anchor for every
        // snackbar this fragment shows.
        snackBarView = getActivity().findViewById(android.R.id.content);

        // Without a connection the city list is never requested, so the place fields offer no
        // suggestions until the view is created again.
        if (ConnectivityDetector.isConnectingToInternet(context)) {
            callGetCityListApi();
        } else {
            SnackBar.showInternetError(context, snackBarView);
        }
        return view;
    }

    /**
     * Builds the service from ApiClient and enqueues the request, so onResponse runs later, after
     * onCreateView has returned.
     */
    private void callGetCityListApi() {
        try {
            final ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
            Call<GetCityResponse> getCityResponseCall = service.getCityList();

            getCityResponseCall.enqueue(new Callback<GetCityResponse>() {
                @Override
                public void onResponse(Call<GetCityResponse> call, Response<GetCityResponse> response) {
                    try {
                        // Only error_code 0 counts as success; any other code, or a null body that
                        // throws here, leaves the fields without suggestions, since the catch only
                        // prints the stack trace.
                        if (response.body().getError_code() == 0) {
                            // The array length equals the number of returned cities; for three
                            // cities, indexes 0 to 2 each receive one city name in server order.
                            arrayDestination = new String[response.body().getData().size()];
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                arrayDestination[i] = response.body().getData().get(i).getCity_name();

                                // One adapter instance backs all three place fields, so they all
                                // suggest the same city list; select_dialog_item is a platform row
                                // layout.
                                ArrayAdapter adapter = new ArrayAdapter<String>(context,
                                        android.R.layout.select_dialog_item, arrayDestination);

                                edtTvYrDestinationFSP.setThreshold(1);//will start working from first character
                                edtTvYrDestinationFSP.setAdapter(adapter);
                                edtTvDepartureFSP.setThreshold(1);//will start working from first character
                                edtTvDepartureFSP.setAdapter(adapter);
                                edtTvArrivalFSP.setThreshold(1);//will start working from first character
                                edtTvArrivalFSP.setAdapter(adapter);

                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GetCityResponse> call, Throwable t) {
                    // A failed request is only logged; the user sees no message and the fields
                    // stay without suggestions.
                    Applog.E(TAG + t.toString());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Wired to the search button by the binding class; the switch has a single case, so any other
     * view id does nothing.
     */
    @OnClick(R.id.btnSearchFSP)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSearchFSP:
                // Validation runs before the connectivity check, so an empty departure shows the
                // validation message even when offline.
                if (isValid()) {
                    if (ConnectivityDetector.isConnectingToInternet(context)) {
                        callSearchPackageApi();
                    } else {
                        SnackBar.showInternetError(context, snackBarView);
                    }
                }
                break;
        }
    }

    /**
     * Relies on isValid having just set strDeparture; the departure text is the only filter sent
     * to the server.
     */
    private void callSearchPackageApi() {
        try {
            final ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
            Call<GetAllPackagesResponse> getFilteredPackagesResponseCall = service.getFilteredPackages(strDeparture);

            // The dialog is shown before enqueue, and every callback path plus the outer catch
            // hides it again.
            MyProgressDialog.showProgressDialog(context);
            getFilteredPackagesResponseCall.enqueue(new Callback<GetAllPackagesResponse>() {
                @Override
                public void onResponse(Call<GetAllPackagesResponse> call, Response<GetAllPackagesResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        // On error_code 0 the packages are copied into a new list and passed as a
                        // parcelable list extra.
                        if (response.body().getError_code() == 0) {

                            alAllFilterPackages = new ArrayList<>();
                            alAllFilterPackages.addAll(response.body().getData());

                            Intent intent = new Intent(context, AllPackageActivity.class);
                            intent.putParcelableArrayListExtra("alAllFilterPackages", alAllFilterPackages);
                            // filter_data is sent as the string "true", not a boolean, and
                            // filter_keywords carries the departure text, so the next activity
                            // gets both the results and the term that produced them.
                            intent.putExtra("filter_data", "true");
                            intent.putExtra("filter_keywords", strDeparture);
                            startActivity(intent);

                        } else {
                            // A non-zero error code only hides the dialog; no message is shown.
                            MyProgressDialog.hideProgressDialog();
                        }

                    } catch (Exception e) {
                        // Reached, for example, when the response body is null, so the dialog is
                        // still dismissed.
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
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Reads all four fields on every call so the str fields hold the latest text, but only
     * departure is checked. Example: an empty departure shows enter_departure, moves focus to that
     * field and returns false; a departure of only spaces is not empty and passes.
     */
    private boolean isValid() {
        strDestination = edtTvYrDestinationFSP.getText().toString();
        strArrival = edtTvArrivalFSP.getText().toString();
        strDeparture = edtTvDepartureFSP.getText().toString();
        strBudget = edtTvTotalBdgtFSP.getText().toString();

        if (strDeparture.isEmpty()) {
            SnackBar.showValidationError(context, snackBarView, getResources().getString(R.string.enter_departure));
            edtTvDepartureFSP.requestFocus();
            return false;
        }

        return true;
    }
}
