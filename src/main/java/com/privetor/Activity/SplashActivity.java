/*
 * Decides where the app goes at launch. onCreate logs signing-key hashes, then
 * getPackageNotificationData reads the launch intent's extras. With a connection and an
 * "announcement" extra it opens a package detail, home or filtered package list at once and
 * finishes. With a connection but no such extra, splashTimeOut opens WelcomeActivity after a delay
 * held in the timer field; without a connection, a blocking retry dialog relaunches the same
 * intent. onDestroy cancels that timer, and the GPS helpers share one LocationManager field.
 */
package com.privetor.Activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.privetor.R;
import com.privetor.SessionManager.SessionManager;
import com.privetor.Utils.Applog;
import com.privetor.Utils.ConnectivityDetector;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {

    /**
     * Set in onCreate and read later by the dialogs and by the Timer task on its background
     * thread.
     */
    Context context;
    View snackBarView;
    Intent intent;
    private LocationManager locationManager;
    boolean GpsStatus;
    private static final String TAG = "Splash";
    private boolean isUserLogin = false;
    /**
     * True once any extras key contains the substring "type"; reset to false at the start of each
     * routing pass.
     */
    private boolean notification_flag;
    /**
     * Stays null when routing went straight to a notification screen or to the offline dialog,
     * which is why onDestroy checks it before cancelling.
     */
    private Timer timer;


    /**
     * Request code that onRequestPermissionsResult matches to pick out this activity's permission
     * request.
     */
    public static final int MY_PERMISSIONS_REQUEST_ACCOUNTS = 1;

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs after super.attachBaseContext, because MultiDex needs the base context to find the
        // secondary dex files, and before onCreate, so classes stored there can load.
        MultiDex.install(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        context = this;
        snackBarView = findViewById(android.R.id.content);
        // Runs before routing, so the hash is logged even when routing leaves the splash at once.
        getHashKey();

        getPackageNotificationData();
    }

    /**
     * Reads the launch extras and picks the next screen. The paths end by starting another screen
     * and finishing, by scheduling splashTimeOut, or by showing the offline dialog; an exception
     * anywhere is only printed.
     */
    private void getPackageNotificationData() {
        try
        {
            notification_flag = false;

            if (getIntent().getExtras() != null) {
                // This is a substring match, so a key such as "notification_type" also sets the
                // flag, while the later lookup reads only the exact key "type".
                for (String key : getIntent().getExtras().keySet()) {
                    if (key.contains("type"))
                        notification_flag = true;
                }
            }

            boolean isConnected = ConnectivityDetector.isConnectingToInternet(context);
            if (isConnected) {
                if (notification_flag == true) {

                    if (getIntent().getExtras() != null) {
                        String notification_type = getIntent().getExtras().getString("type");
                        // Putting the constant first makes this false when "type" is missing. For
                        // example, a flag set only by a "subtype" key falls through to
                        // splashTimeOut.
                        if ("announcement".equals(notification_type)) {
                            String city = getIntent().getExtras().getString("city");
                            String theme = getIntent().getExtras().getString("theme");
                            String ncPackageId = getIntent().getExtras().getString("package_id");

                            Applog.E("Get Notification Data===>" + city + " ==  " + theme + " ==>  " + ncPackageId);

                            // A package id wins over city and theme: with package_id "12" and a
                            // city also present, only the detail screen opens.
                            if (ncPackageId != null) {
                                Intent intent = new Intent(this.getApplicationContext(), NotificationPackageDetailActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("packageId", ncPackageId);
                                startActivity(intent);
                                // finish plus return ends routing, so the splash is not kept
                                // behind the new screen and no timer is scheduled.
                                finish();
                                return;

                            } else if (city == null && (theme == null || theme.equals(""))) {
                                Intent intent = new Intent(this.getApplicationContext(), HomeActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                                return;

                            } else {
                                // Any other mix, e.g. city null and theme "beach", opens the list
                                // with "notify" as the filter mode and passes city and theme as
                                // given, nulls included.
                                Intent intent = new Intent(this.getApplicationContext(), AllPackageActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("filter_data", "notify");
                                intent.putExtra("filter_keywords", city);
                                intent.putExtra("filter_theam", theme);
                                startActivity(intent);
                                finish();
                                return;
                            }

                        } else {
                            splashTimeOut();
                        }

                    } else {
                        splashTimeOut();
                    }

                } else {
                    splashTimeOut();
                }

            } else {
                // Not cancelable, so back cannot dismiss it and Retry is the only way out of the
                // dialog.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setMessage("Internet Connection Required").setCancelable(false)
                        .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // finish then startActivity with the same intent relaunches the
                                // splash with its original extras, so the connectivity check and
                                // notification routing both run again.
                                Intent intent = getIntent();
                                finish();
                                startActivity(intent);
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean CheckGpsStatus() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        GpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Please enable GPS first.").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int id) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 1212);
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else {
            return true;
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
    }


    /**
     * Queries the GPS provider afresh on each call; it reports only the location setting, not
     * permission, and it also replaces the shared locationManager field.
     */
    public boolean isGPSEnable() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gps_enabled;
    }

    private boolean checkAndRequestPermissions() {
        int locationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int ACCESS_COARSE_LOCATION = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        int INTERNET = ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET);
        int PERMISSION_READ_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int PERMISSION_WRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int SMS_RECEIVE = ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ACCESS_COARSE_LOCATION != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (INTERNET != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.INTERNET);
        }
        if (PERMISSION_READ_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (PERMISSION_WRITE_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (SMS_RECEIVE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECEIVE_SMS);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MY_PERMISSIONS_REQUEST_ACCOUNTS);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult()");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_ACCOUNTS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        splashTimeOut();
                    }
                } else {
                    permissionsDenied();
                }
                break;
        }
    }

    /**
     * Only logs a warning; no screen is opened from here.
     */
    private void permissionsDenied() {
        Log.w(TAG, "permissionsDenied()");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The cancel comes before super.onDestroy; Timer.cancel discards scheduled tasks, but a
        // run that has already started still finishes.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    /**
     * Opens WelcomeActivity after 3000 ms from a Timer thread. NEW_TASK with CLEAR_TASK removes
     * this splash from the back stack, so back from Welcome does not return here. Leaving the
     * splash first cancels it (onDestroy).
     */
    private void splashTimeOut() {
        try
        {
            timer = new Timer();
            // run executes on the Timer's background thread, not the UI thread, and starts the
            // next screen through the context field.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isUserLogin = SessionManager.getIsUserLoggedin(context);

                    intent = new Intent(context, WelcomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getHashKey() {
        try
        {
            // Reads the signatures of the package named by the literal; if that package is not
            // installed, NameNotFoundException is caught and nothing is logged.
            PackageInfo info = getPackageManager().getPackageInfo("com.tourandtravelsapp", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" selects SHA-1. Each certificate's digest is logged in Base64 at error
                // level, and Base64.DEFAULT adds a trailing newline.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
    }
}
