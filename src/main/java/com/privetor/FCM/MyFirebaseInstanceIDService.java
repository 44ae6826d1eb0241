/*
 * On each token refresh, fetches the current Firebase instance token and saves it in private
 * shared preferences named firebaseNotification under regId. It then logs the token through
 * sendRegistrationToServer and announces it in-process with a local registrationComplete broadcast
 * that carries the token as an extra.
 */
package com.privetor.FCM;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.privetor.Utils.Applog;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();

    public static String SEND_REGISTERATION_TO_SERVER_KEY;

    /**
     * Called when the InstanceID token is generated or updated.
     */
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();


        String token = FirebaseInstanceId.getInstance().getToken();

        storeRegIdInPref(token);

        Log.e(TAG,"getRegId: "+token);

        sendRegistrationToServer(token);

        Intent register = new Intent("registrationComplete");
        register.putExtra("token", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(register);

    }

    /**
     * Only logs the token; nothing is sent anywhere.
     */
    public static void sendRegistrationToServer(String token){
        Log.e(TAG, "sendRegistrationToServer: " + token);
    }

    private void storeRegIdInPref(String token) {
        Applog.e(TAG, "getToken: "+token);
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("firebaseNotification",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("regId",token);
        // commit writes synchronously, so the stored regId is already in place when the
        // registrationComplete broadcast goes out.
        editor.commit();
    }
}
