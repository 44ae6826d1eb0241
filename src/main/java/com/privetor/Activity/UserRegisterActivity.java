/*
 * Collects a new user's first name, last name, phone and email, validates them, and posts them to
 * the registration endpoint through Retrofit. On success it stores the logged-in flag, user id and
 * token in SessionManager. It then routes on the "loginFrom" intent extra, either to a screen such
 * as home, profile, the package list or favourites, or straight into a package booking request
 * that reuses the fresh token. Intent extras read in onCreate stay in fields that both network
 * callbacks read. isValid fills the str fields that callRegisterApi sends, so it must run before
 * each request.
 */
package com.privetor.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetor.Model.RegisterResponse;
import com.privetor.Model.UserPackageBookingResponce;
import com.privetor.R;
import com.privetor.RetrofitApiCall.ApiClient;
import com.privetor.RetrofitApiCall.ApiInterface;
import com.privetor.SessionManager.SessionManager;
import com.privetor.Utils.AppConstants;
import com.privetor.Utils.Applog;
import com.privetor.Utils.ConnectivityDetector;
import com.privetor.Utils.EmailValidation;
import com.privetor.Utils.KeyboardUtility;
import com.privetor.Utils.MyProgressDialog;
import com.privetor.Utils.SnackBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRegisterActivity extends AppCompatActivity {

    /**
     * Prefix for log lines; the failure handlers append the throwable text directly, with no
     * separator between them.
     */
    private String TAG = "Register Activity";
    @BindView(R.id.etvFirstNameURA)
    EditText etvFirstNameURA;
    @BindView(R.id.etvLastNameURA)
    EditText etvLastNameURA;
    @BindView(R.id.etvMobileNoURA)
    EditText etvMobileNoURA;
    @BindView(R.id.etvEmailURA)
    EditText etvEmailURA;
    @BindView(R.id.btnSignUpURA)
    Button btnSignUpURA;
    Context context;
    View snackbarView;
    AlertDialog alert11 = null;
    /**
     * Refilled by isValid on every sign-up tap; only the email is trimmed, so names and phone keep
     * any surrounding spaces.
     */
    String strFname, strLname, strEmail, strPhone;
    /**
     * Copied from the launching intent in onCreate; each is null when the caller left that extra
     * out.
     */
    private String mobile_no;
    /**
     * Replaced by the server-issued id on successful registration, so the booking request uses the
     * new account.
     */
    private String user_id;
    private String package_id;
    /**
     * Selects the screen to open after registration; null means the default route to home.
     */
    private String loginFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register);
        ButterKnife.bind(this);
        context = this;
        // The content root is the anchor for every snackbar this screen shows.
        snackbarView = findViewById(android.R.id.content);

        Intent intent = getIntent();
        mobile_no = intent.getStringExtra("mobile_no");
        user_id = intent.getStringExtra("user_id");
        package_id = intent.getStringExtra("package_id");
        loginFrom = intent.getStringExtra("loginFrom");
        // Prefills the phone field with the number passed in; the user can still edit it, and
        // validation checks the edited text.
        etvMobileNoURA.setText(mobile_no);
    }


    /**
     * Only the sign-up button is bound to this handler, so the single case always matches.
     */
    @OnClick(R.id.btnSignUpURA)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSignUpURA:
                // Validation runs first so the str fields are current, then connectivity; when
                // offline only a snackbar is shown and no request is sent.
                if (isValid()) {
                    if (ConnectivityDetector.isConnectingToInternet(context)) {
                        KeyboardUtility.hideKeyboard(context, btnSignUpURA);
                        callRegisterApi();
                    } else {
                        SnackBar.showInternetError(context, snackbarView);
                    }
                }
                break;
        }
    }

    private void callRegisterApi() {
        try {
            // Builds the request from the validated names and email plus mobile_no from the
            // intent; any error while building it is caught by the outer catch.
            Call<RegisterResponse> responseCall = ApiClient.getClient().create(ApiInterface.class).getUserRegister(strFname, strLname, mobile_no, strEmail);
            // The dialog is shown only after the call is built; each callback path hides it again.
            MyProgressDialog.showProgressDialog(context);
            responseCall.enqueue(new Callback<RegisterResponse>() {
                @Override
                public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        // For a non-2xx response Retrofit gives a null body. This line then
                        // throws, and the catch hides the dialog and shows the HTTP status message.
                        if (response.body().getError_code() == 0) {
                            // The session is stored before any navigation or booking call, because
                            // callBookingApi reads the token back from SessionManager; moving
                            // these lines later would send a stale or missing token.
                            SessionManager.setIsUserLoggedin(context, true);
                            SessionManager.setUserId(context, String.valueOf(response.body().getData().getId()));
                            SessionManager.setToken(context, response.body().getData().getToken());
                            user_id = String.valueOf(response.body().getData().getId());
                            // If loginFrom is non-null but matches no branch below, the screen
                            // stays open with no success message.
                            if (loginFrom != null) {
                                if (loginFrom.equals("PackageBookingFromFavourite")) {
                                    SnackBar.showSuccess(context, snackbarView, response.body().getMessage());
                                    // No finish here; the booking callback decides where to go
                                    // next.
                                    callBookingApi(package_id, user_id);
                                } else if (loginFrom.equals("HomeProfile")) {
                                    SnackBar.showSuccess(context, snackbarView, response.body().getMessage());
                                    startActivity(new Intent(UserRegisterActivity.this, UserProfileActivity.class));
                                    finish();
                                } else if (loginFrom.equals("HomeLogin") || loginFrom.equals("HomeOfferBooking")) {
                                    SnackBar.showSuccess(context, snackbarView, response.body().getMessage());
                                    startActivity(new Intent(UserRegisterActivity.this, HomeActivity.class));
                                    finish();
                                } else if (loginFrom.equals("PackageFaviourite")) {
                                    SnackBar.showSuccess(context, snackbarView, response.body().getMessage());

                                    // Reopens the package list as a "search" filter with the last
                                    // keyword saved in the session.
                                    String keyword = SessionManager.getSearchKeyword(context);
                                    Intent i = new Intent(UserRegisterActivity.this, AllPackageActivity.class);
                                    i.putExtra("filter_data", "search");
                                    i.putExtra("filter_keywords", keyword);
                                    startActivity(i);
                                    finish();
                                } else if (loginFrom.equals("HomePackageFaviourite")) {
                                    SnackBar.showSuccess(context, snackbarView, response.body().getMessage());
                                    startActivity(new Intent(UserRegisterActivity.this, HomeActivity.class));
                                    finish();
                                } else if (loginFrom.equals("HomePackageBooking") || loginFrom.equals("PackageBooking")) {
                                    SnackBar.showSuccess(context, snackbarView, response.body().getMessage());
                                    callBookingApi(package_id, user_id);
                                } else if (loginFrom.equals("HomeFaviouriteList")) {
                                    SnackBar.showSuccess(context, snackbarView, response.body().getMessage());
                                    startActivity(new Intent(UserRegisterActivity.this, FavouritesListActivity.class));
                                    finish();
                                }
                            } else {
                                SnackBar.showSuccess(context, snackbarView, response.body().getMessage());
                                startActivity(new Intent(UserRegisterActivity.this, HomeActivity.class));
                                finish();
                            }

                        } else {
                            MyProgressDialog.hideProgressDialog();
                            SnackBar.showError(context, snackbarView, response.body().getMessage());
                        }
                    } catch (Exception e) {
                        MyProgressDialog.hideProgressDialog();
                        SnackBar.showError(context, snackbarView, response.body() != null ? response.body().getMessage() : response.message());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<RegisterResponse> call, Throwable t) {
                    // A network or parsing failure is only logged; the dialog closes and the user
                    // sees no message.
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
     * Sends the booking with a bearer header, and both ids are parsed to int. For example "12"
     * becomes 12, while a null or non-numeric package_id makes parseInt throw before the dialog
     * opens, and the catch below swallows it.
     */
    private void callBookingApi(final String package_id, String userId) {
        try {
            // The authorization value is the AppConstants prefix followed by the token saved
            // during registration.
            Call<UserPackageBookingResponce> responseCall = ApiClient.getClient().create(ApiInterface.class).getUserPackageBooking("application/json", AppConstants.BEARER_TOKEN + SessionManager.getToken(context), Integer.parseInt(userId), Integer.parseInt(package_id));
            MyProgressDialog.showProgressDialog(context);
            responseCall.enqueue(new Callback<UserPackageBookingResponce>() {
                @Override
                public void onResponse(Call<UserPackageBookingResponce> call, Response<UserPackageBookingResponce> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        // A null body on a non-2xx reply throws here; the catch closes the dialog
                        // and only prints the stack trace, with no message to the user.
                        if (response.body().getError_code() == 0) {
                            Intent intent = new Intent(context, ThanksBookingActivity.class);
                            // NEW_TASK with CLEAR_TASK empties the task, so Back from the
                            // thank-you screen cannot return to registration or earlier screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            SnackBar.showError(context, snackbarView, response.body().getMessage());
                            MyProgressDialog.hideProgressDialog();
                        }
                    } catch (Exception e) {
                        MyProgressDialog.hideProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<UserPackageBookingResponce> call, Throwable t) {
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
     * Reads all four fields, then checks them in a fixed order and stops at the first failure,
     * showing its message and focusing that field; returns true only when every check passes.
     */
    private boolean isValid() {
        strFname = etvFirstNameURA.getText().toString();
        strLname = etvLastNameURA.getText().toString();
        strPhone = etvMobileNoURA.getText().toString();
        strEmail = etvEmailURA.getText().toString().trim();

        if (strFname.isEmpty()) {
            SnackBar.showValidationError(context, snackbarView, getResources().getString(R.string.enter_first_name));
            etvFirstNameURA.requestFocus();
            return false;
        } else if (strLname.isEmpty()) {
            SnackBar.showValidationError(context, snackbarView, getResources().getString(R.string.enter_last_name));
            etvLastNameURA.requestFocus();
            return false;
        } else if (strPhone.isEmpty()) {
            SnackBar.showValidationError(context, snackbarView, getResources().getString(R.string.enter_phone_no));
            etvMobileNoURA.requestFocus();
            return false;
        } else if (strPhone.length() < 8) {
            SnackBar.showValidationError(context, snackbarView, getResources().getString(R.string.enter_valid_phone_no));
            etvMobileNoURA.requestFocus();
            return false;
        } else if (strEmail.isEmpty()) {
            SnackBar.showValidationError(context, snackbarView, getResources().getString(R.string.enter_email));
            etvEmailURA.requestFocus();
            return false;
        } else if (!EmailValidation.checkEmailIsCorrect(strEmail)) {
            SnackBar.showValidationError(context, snackbarView, getString(R.string.enter_valid_email));
            etvEmailURA.requestFocus();
        } else {


            return true;

        }
        return false;
    }
}
