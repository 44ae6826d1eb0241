/*
 * Collects a phone number, asks the server to send an OTP and opens OtpVerificationActivity with
 * everything that screen needs. isValid stores the number in strPhone and both API calls read it
 * afterward, so validation must run first. A send-OTP reply saying the number is taken switches to
 * the login call, which saves the token, user id and logged-in flag before handing over. The last
 * known location is read once at creation and sent as strings, "0" when unknown.
 */
package com.privetor.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetor.Model.SendOtpResponse;
import com.privetor.Model.UserLoginResponse;
import com.privetor.R;
import com.privetor.RetrofitApiCall.ApiClient;
import com.privetor.RetrofitApiCall.ApiInterface;
import com.privetor.SessionManager.SessionManager;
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
 * Takes the mobile number, asks for an OTP (an already registered number logs in instead) and
 * hands over to OtpVerificationActivity.
 */
public class UserLoginActivity extends AppCompatActivity {

    private String TAG = "User Login Activity";
    @BindView(R.id.etvMobileNoULA)
    EditText etvMobileNoULA;
    @BindView(R.id.btnSendOtpULA)
    Button btnSendOtpULA;
    Context context;
    View snackBarView;
    /**
     * loginFrom and package_id are copied from the launching intent and only forwarded to the OTP
     * screen; each is null when the caller set no such extra. registerFCMKey is read from the
     * "firebaseNotification" preferences and is an empty string when no "regId" is stored.
     */
    private String strPhone, loginFrom, package_id, registerFCMKey;
    /**
     * Sent as "0" in the login request and the OTP extras when no location could be read.
     */
    private String currentLat = "0", currentLng = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        ButterKnife.bind(this);
        context = this;
        snackBarView = findViewById(android.R.id.content);
        loginFrom = getIntent().getStringExtra("loginFrom");
        package_id = getIntent().getStringExtra("package_id");
        registerFCMKey = getSharedPreferences("firebaseNotification", MODE_PRIVATE).getString("regId", "");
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
            headerBar.tvTitle.setText(getString(R.string.login_title));
            // Runs once here; the coordinates are not refreshed while the user stays on this
            // screen.
            getCurrentLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getCurrentLocation() {
        // Returns early only when both fine and coarse permission are missing, leaving the
        // coordinates at "0".
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Prefers the GPS fix and falls back to the network one; if both are null the defaults
        // stay.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location != null) {
            currentLat = String.valueOf(location.getLatitude());
            currentLng = String.valueOf(location.getLongitude());
        }
    }

    /**
     * isValid runs before the network check and also fills strPhone, which callSendOtpApi reads.
     */
    @OnClick(R.id.btnSendOtpULA)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSendOtpULA:
                if (isValid()) {
                    if (ConnectivityDetector.isConnectingToInternet(context)) {
                        KeyboardUtility.hideKeyboard(context, btnSendOtpULA);
                        callSendOtpApi();
                    } else {
                        SnackBar.showInternetError(context, snackBarView);
                    }
                }
                break;
        }
    }

    private void callSendOtpApi() {
        try {
            // The number goes to the server as typed, with only the length checks isValid applies.
            Call<SendOtpResponse> call = ApiClient.getClient().create(ApiInterface.class).sendOtpToUser("application/json", strPhone);
            MyProgressDialog.showProgressDialog(context);
            call.enqueue(new Callback<SendOtpResponse>() {
                @Override
                public void onResponse(Call<SendOtpResponse> call, Response<SendOtpResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        // Error code 0 means an OTP was sent for a new number, so the OTP screen
                        // gets existing_user "no" and user_id "0".
                        if (response.body().getError_code() == 0) {
                            startOtpVerification(String.valueOf(response.body().getData().getOtp()), strPhone, "no", "0");
                        } else if ("The mobile number has already been taken.".equals(response.body().getMessage())) {
                            callLoginApi();
                        } else {
                            SnackBar.showError(context, snackBarView, response.body().getMessage());
                        }
                    } catch (Exception e) {
                        MyProgressDialog.hideProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SendOtpResponse> call, Throwable t) {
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

    private void callLoginApi() {
        try {
            // Sends the same strPhone with the stored FCM key and the coordinates from
            // getCurrentLocation.
            Call<UserLoginResponse> call = ApiClient.getClient().create(ApiInterface.class).userLogin(strPhone, registerFCMKey, currentLat, currentLng);
            MyProgressDialog.showProgressDialog(context);
            call.enqueue(new Callback<UserLoginResponse>() {
                @Override
                public void onResponse(Call<UserLoginResponse> call, Response<UserLoginResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        if (response.body().getError_code() == 0) {
                            String user_id = String.valueOf(response.body().getData().getId());
                            // The token, logged-in flag and user id are saved before the OTP
                            // screen opens, so the session already reads as logged in while
                            // verification is pending.
                            SessionManager.setToken(context, response.body().getData().getToken());
                            SessionManager.setIsUserLoggedin(context, true);
                            SessionManager.setUserId(context, user_id);
                            // Uses the mobile number from the response, not strPhone, and marks
                            // the user as existing with the server's id.
                            startOtpVerification(String.valueOf(response.body().getData().getOtp()), response.body().getData().getMobile_number(), "yes", user_id);
                        } else {
                            SnackBar.showError(context, snackBarView, response.body().getMessage());
                        }
                    } catch (Exception e) {
                        MyProgressDialog.hideProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<UserLoginResponse> call, Throwable t) {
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
     * Packs all state the OTP screen uses into extras, including loginFrom and package_id passed
     * through unchanged.
     */
    private void startOtpVerification(String otp, String mobile_no, String existing_user, String user_id) {
        Intent intent = new Intent(UserLoginActivity.this, OtpVerificationActivity.class);
        intent.putExtra("otp", otp);
        intent.putExtra("mobile_no", mobile_no);
        intent.putExtra("currentLat", currentLat);
        intent.putExtra("currentLng", currentLng);
        intent.putExtra("registerFCMKey", registerFCMKey);
        intent.putExtra("package_id", package_id);
        intent.putExtra("existing_user", existing_user);
        intent.putExtra("user_id", user_id);
        intent.putExtra("loginFrom", loginFrom);
        startActivity(intent);
        // finish removes this screen, so going back from the OTP screen does not return here.
        finish();
    }

    /**
     * Reads the field into strPhone and accepts any non-empty value of 8 or more characters:
     * "1234567" (7) is rejected and "12345678" passes. This method checks length only, with no
     * upper limit and no trimming.
     */
    private boolean isValid() {
        strPhone = etvMobileNoULA.getText().toString();
        if (strPhone.isEmpty()) {
            SnackBar.showValidationError(context, snackBarView, getResources().getString(R.string.enter_phone_no));
            etvMobileNoULA.requestFocus();
            return false;
        } else if (strPhone.length() < 8) {
            SnackBar.showValidationError(context, snackBarView, getResources().getString(R.string.enter_valid_phone_no));
            etvMobileNoULA.requestFocus();
            return false;
        }
        return true;
    }
}
