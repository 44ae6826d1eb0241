/*
 * Verifies a one-time code for a mobile number, either typed into a pin view or pulled from an
 * incoming SMS, and then routes the user by how they arrived. onCreate reads the expected code and
 * the routing extras from the launching intent, starts a one-minute countdown and registers an SMS
 * listener. The listener and the Done button both run isValid and then the same branching on
 * existing_user and loginFrom. New users go through callLoginApi to registration, while existing
 * users are sent to a screen or to callBookingPackageApi. When the countdown ends, a resend link
 * appears; it restarts the timer and calls callSendOtpApi, which may fall back to callLoginMeApi,
 * and both replace the code and user fields that the next check reads.
 */
package com.privetor.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaos.view.PinView;
import com.stfalcon.smsverifycatcher.OnSmsCatchListener;
import com.stfalcon.smsverifycatcher.SmsVerifyCatcher;
import com.privetor.Model.SendOtpResponse;
import com.privetor.Model.UserLoginResponse;
import com.privetor.Model.UserPackageBookingResponce;
import com.privetor.R;
import com.privetor.RetrofitApiCall.ApiClient;
import com.privetor.RetrofitApiCall.ApiInterface;
import com.privetor.SessionManager.SessionManager;
import com.privetor.Utils.AppConstants;
import com.privetor.Utils.Applog;
import com.privetor.Utils.ConnectivityDetector;
import com.privetor.Utils.KeyboardUtility;
import com.privetor.Utils.MyProgressDialog;
import com.privetor.Utils.SnackBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpVerificationActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and passed to every helper, dialog and session call, so it
     * must be assigned before any of them run.
     */
    Context context;
    private String TAG = "Otp Verification Activity";
    @BindView(R.id.tvPhoneNoOVA)
    TextView tvPhoneNoOVA;
    /**
     * otp is the expected code that isValid compares against; it starts from the intent and is
     * replaced by either resend path. entered_otp is refilled from the pin view on each check.
     */
    String entered_otp, otp, mobile_no, registerFCMKey, currentLat, currentLng;
    private AlertDialog alert11;
    SmsVerifyCatcher smsVerifyCatcher;
    @BindView(R.id.btnDoneOVA)
    Button btnDoneOVA;
    @BindView(R.id.pinVwOtpOVA)
    PinView pinVwOtpOVA;
    @BindView(R.id.imgVwBackOVA)
    ImageView imgVwBackOVA;
    /**
     * Rebuilt by each call to timer(); only the Done button cancels it.
     */
    CountDownTimer mCountDownTimer;
    @BindView(R.id.tvTimerOVA)
    TextView tvTimerOVA;
    @BindView(R.id.tvResendOtpOVA)
    TextView tvResendOtpOVA;
    /**
     * Only written, to 0, when the countdown finishes; nothing in this class reads it.
     */
    private int sendOtp;
    /**
     * existing_user ("yes" or anything else) and loginFrom pick the branch taken after a correct
     * code, so both must be non-null once verification runs; package_id and user_id feed the
     * booking call.
     */
    private String user_id, existing_user, package_id, loginFrom;
    View snackBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        ButterKnife.bind(this);
        context = this;
        // The root content view anchors every snackbar in this screen.
        snackBarView = findViewById(android.R.id.content);
        // All routing state comes from extras; a missing extra leaves its field null.
        Intent intent = getIntent();
        otp = intent.getStringExtra("otp");
        mobile_no = intent.getStringExtra("mobile_no");
        currentLat = intent.getStringExtra("currentLat");
        currentLng = intent.getStringExtra("currentLng");
        registerFCMKey = intent.getStringExtra("registerFCMKey");
        package_id = intent.getStringExtra("package_id");
        existing_user = intent.getStringExtra("existing_user");
        user_id = intent.getStringExtra("user_id");
        loginFrom = intent.getStringExtra("loginFrom");
        // Creating smsVerifyCatcher here is what onStart, onStop and the permission callback rely
        // on; if anything before it throws, the exception is only printed and the catcher stays
        // null.
        try {
            timer();
            tvPhoneNoOVA.setText(mobile_no);
            smsVerifyCatcher = new SmsVerifyCatcher(this, new OnSmsCatchListener<String>() {
                @Override
                public void onSmsCatch(String message) {
                    // The last standalone four-digit group in the SMS is written into the pin
                    // view, so a correct SMS fills the field and is verified without a tap.
                    String code = parseCode(message);
                    pinVwOtpOVA.setText(code);
                    // The caught code goes through the same checks as a typed one.
                    if (!isValid()) return;
                    // From here the branching mirrors the Done button's path, except that the
                    // countdown is not cancelled first.
                    if (ConnectivityDetector.isConnectingToInternet(context)) {
                        KeyboardUtility.hideKeyboard(context, snackBarView);
                        // Only the exact string "yes" counts as an existing user; any other value
                        // goes to callLoginApi.
                        if (existing_user.equals("yes")) {
                            if (loginFrom.equals("PackageBookingFromFavourite")) {
                                callBookingPackageApi(package_id, user_id);
                            } else if (loginFrom.equals("HomeProfile")) {
                                startActivity(new Intent(OtpVerificationActivity.this, UserProfileActivity.class));
                                finish();
                            } else if (loginFrom.equals("HomeLogin")) {
                                SessionManager.setIsUserLoggedin(context, true);
                                startActivity(new Intent(OtpVerificationActivity.this, HomeActivity.class));
                                finish();
                            } else if (loginFrom.equals("PackageFaviourite")) {
                                Intent intent = new Intent(OtpVerificationActivity.this, AllPackageActivity.class);
                                String FilterKeyword = SessionManager.getSearchKeyword(context);
                                intent.putExtra("filter_data", "search");
                                intent.putExtra("filter_keywords", FilterKeyword);
                                startActivity(intent);
                                finish();
                            } else if (loginFrom.equals("HomePackageFaviourite")) {
                                startActivity(new Intent(OtpVerificationActivity.this, HomeActivity.class));
                                finish();
                            } else if (loginFrom.equals("HomePackageBooking") || loginFrom.equals("PackageBooking")) {
                                callBookingPackageApi(package_id, user_id);
                            } else if (loginFrom.equals("HomeFaviouriteList")) {
                                startActivity(new Intent(OtpVerificationActivity.this, FavouritesListActivity.class));
                                finish();
                            } else if (loginFrom.equals("HomeOfferBooking")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                                        .setTitle("Trip Gateways ")
                                        .setMessage("Your package booked successfully.");
                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        startActivity(new Intent(OtpVerificationActivity.this, HomeActivity.class));
                                    }
                                });
                                builder.create().show();
                            }
                        } else {
                            callLoginApi();
                        }
                    } else {
                        SnackBar.showInternetError(context, snackBarView);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a one-minute countdown in tvTimerOVA, ticking once per second, and on expiry clears
     * the pin and shows the resend link.
     */
    private void timer() {
        tvTimerOVA.setText("");
        // 60000 ms total with a 1000 ms interval, so about sixty ticks before onFinish.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds, minutes;
                // Splits the remaining time into minutes and seconds; for 59000 ms minutes is
                // 59000/60000 = 0 and seconds is 59, shown as "00 : 59".
                minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                seconds = (int) (millisUntilFinished / 1000) % 60;
                tvTimerOVA.setText(String.format("%02d", minutes) + " : " + String.format("%02d", seconds));
            }

            @Override
            public void onFinish() {
                // On expiry the entered pin is wiped, so a code typed too late must be entered
                // again after resending.
                sendOtp = 0;
                tvTimerOVA.setText("00 : 00");
                pinVwOtpOVA.setText("");
                tvResendOtpOVA.setVisibility(View.VISIBLE);
            }
        }.start();

    }

    /**
     * Logs the number in through the login endpoint, sending the FCM key and the location strings
     * from the intent, and always goes on to the registration screen.
     */
    private void callLoginApi() {
        try {
            Call<UserLoginResponse> call = ApiClient.getClient().create(ApiInterface.class).userLogin(mobile_no, registerFCMKey, currentLat, currentLng);
            call.enqueue(new Callback<UserLoginResponse>() {

                @Override
                public void onResponse(Call<UserLoginResponse> call, final Response<UserLoginResponse> response) {
                    try {
                        // error_code 0 means the account exists. Its token, logged-in flag and id
                        // are saved in the session before registration opens, so the next screen
                        // can make authenticated calls.
                        if (response.body().getError_code() == 0) {
                            user_id = String.valueOf(response.body().getData().getId());
                            SessionManager.setToken(context, response.body().getData().getToken());
                            SessionManager.setIsUserLoggedin(context, true);
                            SessionManager.setUserId(context, String.valueOf(response.body().getData().getId()));
                            Intent intent = new Intent(OtpVerificationActivity.this, UserRegisterActivity.class);
                            intent.putExtra("mobile_no", mobile_no);
                            intent.putExtra("user_id", user_id);
                            intent.putExtra("package_id", package_id);
                            intent.putExtra("loginFrom", loginFrom);
                            startActivity(intent);
                        } else if (response.body().getMessage().equals("no user found")) {
                            Intent intent = new Intent(OtpVerificationActivity.this, UserRegisterActivity.class);
                            intent.putExtra("mobile_no", mobile_no);
                            intent.putExtra("loginFrom", loginFrom);
                            intent.putExtra("package_id", package_id);
                            startActivity(intent);
                        }
                    } catch (
                            Exception e)

                    {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<UserLoginResponse> call, Throwable t) {
                    // Network failures are only logged; the user sees nothing.
                    Applog.E(TAG + t.toString());
                }
            });
        } catch (
                Exception e)

        {
            e.printStackTrace();
        }


    }

    /**
     * Books package_id for user_id with the saved session token as a bearer header, behind a
     * progress dialog, and on success clears the task and shows the thanks screen.
     */
    private void callBookingPackageApi(String package_id, String user_id) {
        try {
            // Both ids are parsed as integers before the request exists. A null or non-numeric id
            // throws NumberFormatException, which the outer catch handles by hiding the dialog, so
            // no request is sent.
            Call<UserPackageBookingResponce> call = ApiClient.getClient().create(ApiInterface.class).getUserPackageBooking("application/json", AppConstants.BEARER_TOKEN + SessionManager.getToken(context), Integer.parseInt(user_id), Integer.parseInt(package_id));
            MyProgressDialog.showProgressDialog(context);
            call.enqueue(new Callback<UserPackageBookingResponce>() {

                @Override
                public void onResponse(Call<UserPackageBookingResponce> call, final Response<UserPackageBookingResponce> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        // Each server response ends with the dialog hidden. error_code 0 is
                        // success; any other code shows the server's message.
                        if (response.body().getError_code() == 0) {
                            Intent intent = new Intent(context, ThanksBookingActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes every earlier screen, so
                            // back from the thanks screen cannot return to this flow.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            SnackBar.showError(context, snackBarView, response.body().getMessage());
                        }
                    } catch (
                            Exception e)

                    {
                        MyProgressDialog.hideProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<UserPackageBookingResponce> call, Throwable t) {
                    MyProgressDialog.hideProgressDialog();
                    Applog.E(TAG + t.toString());
                    SnackBar.showError(context, snackBarView, "Something went wrong...");
                }
            });
        } catch (
                Exception e)

        {
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }


    }

    /**
     * Returns the last match of a whole-word run of exactly four digits, or "" when there is none.
     * For "OTP 4821, ref 1234" it returns "1234"; for "Code 48215" it returns "", because five
     * digits have no word boundary after the fourth.
     */
    private String parseCode(String message) {
        Pattern p = Pattern.compile("\\b\\d{4}\\b");
        Matcher m = p.matcher(message);
        String code = "";
        // Each find overwrites code, which is why the last match wins rather than the first.
        while (m.find()) {
            code = m.group(0);
        }
        return code;
    }

    /**
     * One handler serves the Done button, back arrow, pin view and resend link, dispatching on the
     * view id.
     */
    @OnClick({R.id.btnDoneOVA, R.id.imgVwBackOVA, R.id.pinVwOtpOVA, R.id.tvResendOtpOVA})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnDoneOVA:
                if (isValid()) {
                    // The countdown is stopped only after the code passes, so a wrong entry leaves
                    // it running.
                    mCountDownTimer.cancel();
                    if (ConnectivityDetector.isConnectingToInternet(context)) {
                        // Same routing as the SMS listener; see the branches there.
                        if (existing_user.equals("yes")) {
                            KeyboardUtility.hideKeyboard(context, btnDoneOVA);
                            if (loginFrom.equals("PackageBookingFromFavourite")) {
                                callBookingPackageApi(package_id, user_id);
                            } else if (loginFrom.equals("HomeProfile")) {
                                startActivity(new Intent(OtpVerificationActivity.this, UserProfileActivity.class));
                                finish();
                            } else if (loginFrom.equals("HomeLogin")) {
                                SessionManager.setIsUserLoggedin(context, true);
                                startActivity(new Intent(OtpVerificationActivity.this, HomeActivity.class));
                                finish();
                            } else if (loginFrom.equals("PackageFaviourite")) {
                                Intent intent = new Intent(OtpVerificationActivity.this, AllPackageActivity.class);
                                String FilterKeyword = SessionManager.getSearchKeyword(context);
                                intent.putExtra("filter_data", "search");
                                intent.putExtra("filter_keywords", FilterKeyword);
                                startActivity(intent);
                                finish();
                            } else if (loginFrom.equals("HomePackageFaviourite")) {
                                startActivity(new Intent(OtpVerificationActivity.this, HomeActivity.class));
                                finish();
                            } else if (loginFrom.equals("HomePackageBooking") || loginFrom.equals("PackageBooking")) {
                                callBookingPackageApi(package_id, user_id);
                            } else if (loginFrom.equals("HomeFaviouriteList")) {
                                startActivity(new Intent(OtpVerificationActivity.this, FavouritesListActivity.class));
                                finish();
                            } else if (loginFrom.equals("HomeOfferBooking")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                                        .setTitle("Trip Gateways ")
                                        .setMessage("Your package booked successfully.");
                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        startActivity(new Intent(OtpVerificationActivity.this, HomeActivity.class));
                                    }
                                });
                                builder.create().show();
                            }
                        } else {
                            KeyboardUtility.hideKeyboard(context, btnDoneOVA);
                            callLoginApi();
                        }
                    } else {
                        SnackBar.showInternetError(context, snackBarView);
                    }
                }
                break;
            case R.id.imgVwBackOVA:
                finish();
                break;
            case R.id.pinVwOtpOVA:
                // Tapping the pin view opens the soft keyboard explicitly.
                KeyboardUtility.showKeyboard(context, pinVwOtpOVA);
                break;
            case R.id.tvResendOtpOVA:
                // The timer restarts before the connectivity check, so offline the countdown runs
                // again even though no new code was requested.
                timer();
                if (ConnectivityDetector.isConnectingToInternet(context)) {
                    callSendOtpApi();
                } else {
                    SnackBar.showInternetError(context, snackBarView);
                }
                break;
        }
    }

    /**
     * Asks the server to send a new code to mobile_no. On success the new code becomes the
     * expected one and the user is treated as new; if the number is already registered it switches
     * to callLoginMeApi.
     */
    private void callSendOtpApi() {
        try {
            String send_mobile_number = mobile_no;
            final Call<SendOtpResponse> call = ApiClient.getClient().create(ApiInterface.class).sendOtpToUser("application/json", send_mobile_number);
            MyProgressDialog.showProgressDialog(context);
            call.enqueue(new Callback<SendOtpResponse>() {

                @Override
                public void onResponse(Call<SendOtpResponse> call, final Response<SendOtpResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        // A successful send resets user_id to "0" and existing_user to "no", so
                        // the next correct code goes through callLoginApi rather than the
                        // existing-user branches.
                        if (response.body().getError_code() == 0) {
                            otp = String.valueOf(response.body().getData().getOtp());
                            mobile_no = send_mobile_number;
                            package_id = package_id;
                            user_id = String.valueOf(0);
                            existing_user = "no";
                        } else if (response.body().getError_code() == 1) {
                            // The already-registered case is detected only by this exact server
                            // message text; any other error_code 1 message is shown as is.
                            if (response.body().getMessage().equals("The mobile number has already been taken.")) {
                                callLoginMeApi(send_mobile_number);
                            } else {
                                SnackBar.showError(context, snackBarView, response.body().getMessage());
                            }

                        }
                    } catch (
                            Exception e)

                    {
                        // If the body was null or a getter threw, the server's message is shown
                        // when there is a body, otherwise the HTTP status message.
                        SnackBar.showError(context, snackBarView, response.body() != null ? response.body().getMessage() : response.message());
                        MyProgressDialog.hideProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SendOtpResponse> call, Throwable t) {
                    // Only logged; the progress dialog is closed but the user sees no error.
                    MyProgressDialog.hideProgressDialog();
                    Applog.E(TAG + t.toString());
                }
            });
        } catch (
                Exception e)

        {
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }


    }

    /**
     * Handles a resend for an already registered number by logging in, which returns a fresh code
     * and the account details.
     */
    private void callLoginMeApi(String mobileNo) {
        try {
            Call<UserLoginResponse> call = ApiClient.getClient().create(ApiInterface.class).userLogin(mobileNo, registerFCMKey, currentLat, currentLng);
            call.enqueue(new Callback<UserLoginResponse>() {

                @Override
                public void onResponse(Call<UserLoginResponse> call, final Response<UserLoginResponse> response) {
                    try {
                        // On success the session gets the token, logged-in flag and user id, and
                        // the fields switch to the existing-user branch: otp takes the returned
                        // code and mobile_no the number the server reports.
                        if (response.body().getError_code() == 0) {
                            // This local shadows the otp field, hence the qualified
                            // OtpVerificationActivity.this.otp when the field is set.
                            int otp = response.body().getData().getOtp();
                            SessionManager.setToken(context, response.body().getData().getToken());
                            SessionManager.setIsUserLoggedin(context, true);
                            SessionManager.setUserId(context, String.valueOf(response.body().getData().getId()));
                            OtpVerificationActivity.this.otp = String.valueOf(otp);
                            mobile_no = response.body().getData().getMobile_number();
                            package_id = package_id;
                            user_id = String.valueOf(response.body().getData().getId());
                            existing_user = "yes";
                        }
                    } catch (
                            Exception e)

                    {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<UserLoginResponse> call, Throwable t) {
                    Applog.E(TAG + t.toString());
                }
            });
        } catch (
                Exception e)

        {
            e.printStackTrace();
        }


    }

    /**
     * Checks the pin view against the expected code, showing a validation snackbar and focusing
     * the pin view on each failure; it runs on every Done tap and every caught SMS.
     */
    private boolean isValid() {
        entered_otp = pinVwOtpOVA.getText().toString();
        // The expected code goes through Integer.parseInt and back to a string, so a null or
        // non-numeric otp throws here before any check; "4821" stays "4821".
        String my_otp = "" + Integer.parseInt(otp);
        // Checks in order: empty, shorter than four characters, then an exact string match. "482"
        // fails on length, "4820" fails on match, and "4821" passes.
        if (entered_otp.isEmpty()) {
            SnackBar.showValidationError(context, snackBarView, getResources().getString(R.string.enter_otp));
            pinVwOtpOVA.requestFocus();
            return false;
        } else if (entered_otp.length() < 4) {
            SnackBar.showValidationError(context, snackBarView, getResources().getString(R.string.enter_valid_otp));
            pinVwOtpOVA.requestFocus();
            return false;
        } else if (!entered_otp.equals(my_otp)) {
            SnackBar.showValidationError(context, snackBarView, getResources().getString(R.string.enter_correct_otp));
            pinVwOtpOVA.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The SMS catcher listens only while the activity is visible, between onStart and onStop.
        smsVerifyCatcher.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        smsVerifyCatcher.onStop();
    }

    /**
     * Passes permission results on to the SMS catcher.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        smsVerifyCatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
