/*
 * Application class that, on start, opens the notification database, registers an in-process
 * receiver for "Announcement" broadcasts, and initialises the Facebook SDK with automatic event
 * logging and advertiser-ID collection turned off. Each announcement becomes a row in
 * DatabaseHelper's table and raises the unread count kept by SessionManager. getInstance exposes
 * the application once onCreate has run. addToRequestQueue hands Volley requests to one lazily
 * created queue.
 */
package com.privetor.RetrofitApiCall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.facebook.FacebookSdk;
import com.privetor.SessionManager.SessionManager;
import com.privetor.SqLite.DatabaseHelper;

public class AppController extends MultiDexApplication {
    private static AppController mInstance;
    private RequestQueue mRequestQueue;
    private DatabaseHelper dbHelper;

    /** Stores each push ("Announcement") in the notification table and counts it, whether or not Home is open. */
    private BroadcastReceiver announcementReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Bundle bundle = intent.getExtras();
                // A null extras bundle throws here and is caught below, so nothing is stored or
                // counted.
                dbHelper.insertData(bundle.getString("msg_title"), bundle.getString("msg_message"),
                        bundle.getString("push_message_city"), bundle.getString("push_message_id"),
                        bundle.getString("push_message_theam"));
                String count = SessionManager.getNotificationCount(AppController.this);
                // A missing or empty count becomes 1, and "4" becomes 5. A non-numeric count
                // throws after the row has already been inserted.
                SessionManager.addNotificationCount(AppController.this, String.valueOf(count == null || count.isEmpty() ? 1 : Integer.parseInt(count) + 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance returns null only before onCreate has run.
        mInstance = this;
        dbHelper = new DatabaseHelper(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(announcementReceiver, new IntentFilter("Announcement"));
        try {
            FacebookSdk.setAutoLogAppEventsEnabled(false);
            FacebookSdk.setAdvertiserIDCollectionEnabled(false);
            FacebookSdk.sdkInitialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        if (mRequestQueue == null) {
            mRequestQueue = new RequestQueue();
        }
        mRequestQueue.add(req);
    }
}
