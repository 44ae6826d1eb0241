// Stand-in for the SmsVerifyCatcher library: listens for incoming SMS while the activity is started.
package com.stfalcon.smsverifycatcher;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Telephony;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.SmsMessage;

public class SmsVerifyCatcher {

    private static final int PERMISSION_REQUEST_CODE = 12;
    private static final String[] PERMISSIONS = {Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS};

    private final Activity activity;
    private final OnSmsCatchListener<String> listener;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            StringBuilder text = new StringBuilder();
            // Message parts are joined into one text. There is no equivalent of the library's
            // setPhoneNumberFilter or setFilter, so every incoming SMS reaches the listener.
            for (SmsMessage sms : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                if (sms != null && sms.getMessageBody() != null) {
                    text.append(sms.getMessageBody());
                }
            }
            listener.onSmsCatch(text.toString());
        }
    };

    public SmsVerifyCatcher(Activity activity, OnSmsCatchListener<String> listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onStart() {
        for (String p : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, PERMISSION_REQUEST_CODE);
                return;
            }
        }
        register();
    }

    public void onStop() {
        if (registered) {
            activity.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST_CODE || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        register();
    }

    private void register() {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
        registered = true;
    }
}
