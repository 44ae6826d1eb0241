/*
 * Loads the signed-in user's profile once at creation and fills four views with it, then lets the
 * user send edited first and last names back. Both requests carry a header built from
 * AppConstants.BEARER_TOKEN and the session token, and the update also needs the stored user id as
 * an integer. isValid copies the two fields into strFname and strLname, which the update call
 * reads, so it must run before callUpdateProfileApi.
 */
package com.privetor.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetor.Model.GetProfileResponse;
import com.privetor.Model.UpdateProfileResponse;
import com.privetor.R;
import com.privetor.RetrofitApiCall.ApiClient;
import com.privetor.RetrofitApiCall.ApiInterface;
import com.privetor.SessionManager.SessionManager;
import com.privetor.Utils.AppConstants;
import com.privetor.Utils.Applog;
import com.privetor.Utils.ConnectivityDetector;
import com.privetor.Utils.HeaderBar;
import com.privetor.Utils.KeyboardUtility;
import com.privetor.Utils.MyProgressDialog;
import com.privetor.Utils.SnackBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the logged-in user's profile from customer/me and updates first and last name through
 * customer/updateprofile.
 */
public class UserProfileActivity extends AppCompatActivity {

    private String TAG = "User Profile Activity";
    @BindView(R.id.etvFirstNameUPA)
    EditText etvFirstNameUPA;
    @BindView(R.id.etvLastNameUPA)
    EditText etvLastNameUPA;
    @BindView(R.id.tvEmailUPA)
    TextView tvEmailUPA;
    @BindView(R.id.tvMobileNoUPA)
    TextView tvMobileNoUPA;
    @BindView(R.id.btnUpdateUPA)
    Button btnUpdateUPA;
    Context context;
    View snackBarView;
    /**
     * Snapshots of the name fields taken by isValid; they stay as they were until the next button
     * press.
     */
    String strFname, strLname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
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
            headerBar.tvTitle.setText(getString(R.string.profile_title));
            // The profile is fetched only here; with no connection the fields stay empty and
            // nothing retries.
            if (ConnectivityDetector.isConnectingToInternet(context)) {
                callGetProfileApi();
            } else {
                SnackBar.showInternetError(context, snackBarView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btnUpdateUPA)
    public void onClick(View view) {
        // Validation runs before the connection check, so an empty name is reported even when
        // offline.
        switch (view.getId()) {
            case R.id.btnUpdateUPA:
                if (isValid()) {
                    if (ConnectivityDetector.isConnectingToInternet(context)) {
                        KeyboardUtility.hideKeyboard(context, btnUpdateUPA);
                        callUpdateProfileApi();
                    } else {
                        SnackBar.showInternetError(context, snackBarView);
                    }
                }
                break;
        }
    }

    /**
     * Retrofit delivers the callback on the main thread, so it can set the views directly.
     */
    private void callGetProfileApi() {
        try {
            // The second argument joins AppConstants.BEARER_TOKEN with the stored token.
            Call<GetProfileResponse> call = ApiClient.getClient().create(ApiInterface.class).getProfileData("application/json", AppConstants.BEARER_TOKEN + SessionManager.getToken(context));
            MyProgressDialog.showProgressDialog(context);
            call.enqueue(new Callback<GetProfileResponse>() {
                @Override
                public void onResponse(Call<GetProfileResponse> call, Response<GetProfileResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        // Only error_code 0 fills the views; email and mobile go into TextViews,
                        // so only the two names can be edited.
                        if (response.body().getError_code() == 0) {
                            etvFirstNameUPA.setText(response.body().getData().getFname());
                            etvLastNameUPA.setText(response.body().getData().getLname());
                            tvEmailUPA.setText(response.body().getData().getEmail());
                            tvMobileNoUPA.setText(response.body().getData().getMobile_number());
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
                    MyProgressDialog.hideProgressDialog();
                    Applog.E(TAG + t.toString());
                    SnackBar.showError(context, snackBarView, "Something went wrong...");
                }
            });
        } catch (Exception e) {
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Sends the edited names with the session token and user id; the result is reported by
     * snackbar only.
     */
    private void callUpdateProfileApi() {
        try {
            // Integer.parseInt runs while the call is built, before the dialog appears; a missing
            // or non-numeric stored user id throws into the outer catch and no request is sent.
            Call<UpdateProfileResponse> call = ApiClient.getClient().create(ApiInterface.class).getUserProfileData("application/json", AppConstants.BEARER_TOKEN + SessionManager.getToken(context), Integer.parseInt(SessionManager.getUserId(context)), strFname, strLname);
            // Shown after the call is built and hidden on every callback path.
            MyProgressDialog.showProgressDialog(context);
            call.enqueue(new Callback<UpdateProfileResponse>() {
                @Override
                public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        if (response.body().getError_code() == 0) {
                            // Success only shows the server's message; the fields are not reloaded
                            // from the server.
                            SnackBar.showSuccess(context, snackBarView, response.body().getMessage());
                        } else {
                            SnackBar.showError(context, snackBarView, response.body().getMessage());
                        }
                    } catch (Exception e) {
                        MyProgressDialog.hideProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                    MyProgressDialog.hideProgressDialog();
                    Applog.E(TAG + t.toString());
                    SnackBar.showError(context, snackBarView, "Something went wrong...");
                }
            });
        } catch (Exception e) {
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Requires both names to be non-empty, checking the first name first and focusing the field
     * that failed; values are not trimmed, so a name of only spaces passes.
     */
    private boolean isValid() {
        strFname = etvFirstNameUPA.getText().toString();
        strLname = etvLastNameUPA.getText().toString();
        if (strFname.isEmpty()) {
            SnackBar.showValidationError(context, snackBarView, getResources().getString(R.string.enter_first_name));
            etvFirstNameUPA.requestFocus();
            return false;
        } else if (strLname.isEmpty()) {
            SnackBar.showValidationError(context, snackBarView, getResources().getString(R.string.enter_last_name));
            etvLastNameUPA.requestFocus();
            return false;
        }
        return true;
    }
}
