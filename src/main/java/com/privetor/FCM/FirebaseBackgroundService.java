/*
 * Receives broadcast intents carrying push payload extras, copies the title, body, badge and blog
 * link into instance fields, and re-sends them inside the app as a local broadcast with action
 * Announcement. When the type extra is announcement, it also sets the launcher badge from the
 * badge extra and forwards city, theme and package id. When there is no type extra, it forwards
 * the blog link with empty package fields. Any other type value sends nothing. The private
 * notification builder reads the appImgUrl field and its own arguments and posts a notification
 * with custom small and expanded layouts.
 */
package com.privetor.FCM;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;
import android.widget.RemoteViews;

import com.facebook.FacebookSdk;
import com.privetor.Activity.HomeActivity;
import com.privetor.R;
import com.privetor.Utils.Applog;

import java.net.URL;

import me.leolin.shortcutbadger.ShortcutBadger;

public class FirebaseBackgroundService extends WakefulBroadcastReceiver {
    private static final String TAG = "FirebaseService";
    /**
     * These four fields are set in onReceive only when the matching extra is present, so a missing
     * extra leaves whatever value the field already holds, which is null on a new instance.
     */
    String title;
    String message;
    String blog_url;
    String bedge;
    boolean notification_flag;
    String imgUrl = "";
    String appImgUrl = "";
    String notifTitle = "";
    String notifText = "";
    RemoteViews contentViewBig;
    RemoteViews contentViewSmall;
    NotificationCompat.Builder builder;


    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "I'm in!!!");
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                // Matches any key that contains the substring, so a key such as content_type also
                // sets the flag.
                if (key.contains("type")) {
                    notification_flag = true;
                } else if (key.equals("gcm.notification.bedge")) {
                    bedge = intent.getExtras().getString("gcm.notification.bedge");
                    Applog.E("bedge---=back-=-=" + bedge);
                }
            }


            if (intent.getExtras() != null) {
                // The badge is read again by its fixed key, so bedge holds that extra's value
                // whatever order the keys were visited in above.
                if (intent.getExtras().getString("gcm.notification.bedge") != null) {
                    bedge = intent.getExtras().getString("gcm.notification.bedge");
                    Applog.E("bedge---=-=-=" + bedge);
                }

                if (intent.getExtras().getString("gcm.notification.title") != null) {
                    title = intent.getExtras().getString("gcm.notification.title");
                }
                if (intent.getExtras().getString("gcm.notification.body") != null) {
                    message = intent.getExtras().getString("gcm.notification.body");
                }
                if (intent.getExtras().getString("blog_url") != null) {
                    blog_url = intent.getExtras().getString("blog_url");
                    Applog.E("message blog_url BCk=====>" + blog_url);

                }
                if (intent.getExtras().getString("type") != null) {
                    // Only announcement messages reach the badge and broadcast code; a type extra
                    // with any other value falls through and nothing is sent.
                    if (intent.getExtras().getString("type").equals("announcement")) {

                        // Starts at 0 because parseInt throws NumberFormatException for a missing
                        // (null) or non-numeric badge, leaving the badge at 0; a badge of "5" sets
                        // it to 5.
                        int result = 0;
                        try {
                            result = Integer.parseInt(bedge);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        ShortcutBadger.applyCount(context, result);

                        String package_city = intent.getExtras().getString("city");
                        String package_theam = intent.getExtras().getString("theme");
                        String package_Id = intent.getExtras().getString("package_id");

                        Bundle bundle = new Bundle();
                        // Both branches send the same action with the same keys, so a receiver
                        // registered for Announcement through LocalBroadcastManager reads one
                        // layout of extras; only components in this process receive it.
                        Intent intentBro = new Intent("Announcement");
                        bundle.putString("push_message_city", package_city);
                        bundle.putString("push_message_theam", package_theam);
                        bundle.putString("push_message_id", package_Id);
                        bundle.putString("bedge", bedge);
                        bundle.putString("msg_message", message);
                        bundle.putString("msg_title", title);
                        // Announcement messages carry the literal add here instead of the received
                        // blog link.
                        bundle.putString("blog_url", "add");

                        intentBro.putExtras(bundle);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intentBro);
                    }
                }else {
                    Bundle bundle = new Bundle();
                    Intent intentBro = new Intent("Announcement");
                    bundle.putString("push_message_city", "");
                    bundle.putString("push_message_theam", "");
                    bundle.putString("push_message_id", "");
                    bundle.putString("bedge", "");
                    bundle.putString("msg_message", message);
                    bundle.putString("msg_title", title);
                    bundle.putString("blog_url", blog_url);

                    intentBro.putExtras(bundle);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intentBro);
                }


        }
        }
    }

    /**
     * Builds a notification with a small and an expanded custom layout and fills the title and
     * text views only for non-empty arguments; iconImage is only logged. Any exception, from the
     * image download onward, is caught and printed, and then no notification is posted.
     */
    private void HandleNotificationMessage(String title, String text, String iconImage) {
        Applog.E("Noti=-=-=-=->" + iconImage);


        try {
            long when = System.currentTimeMillis();
            NotificationManager notificationmanager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            contentViewBig = new RemoteViews("FirebaseBackgroundService", R.layout.custom_notification);
            contentViewSmall = new RemoteViews("FirebaseBackgroundService", R.layout.custom_notification_small);

            // appImgUrl starts empty, so the app image is downloaded only once the field holds a
            // URL.
            if ((appImgUrl != null) && !appImgUrl.isEmpty()) {
                URL url = new URL(appImgUrl);

                // Each layout gets its own connection and stream, because one decode uses up a
                // stream.
                contentViewBig.setImageViewBitmap(R.id.image_app, BitmapFactory.decodeStream(url.openConnection().getInputStream()));
                contentViewSmall.setImageViewBitmap(R.id.image_app, BitmapFactory.decodeStream(url.openConnection().getInputStream()));
            }


            if ((title != null) && !title.isEmpty()) {
                contentViewBig.setTextViewText(R.id.title, title);
                contentViewSmall.setTextViewText(R.id.title, title);
            }

            if ((text != null) && !text.isEmpty()) {
                contentViewBig.setTextViewText(R.id.text, text);
                contentViewSmall.setTextViewText(R.id.text, text);
            }

            Context context = FacebookSdk.getApplicationContext();
            Intent intent = new Intent(context, HomeActivity.class);
            PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, 0);
            Notification mNotification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_app_icon)
                    .setCustomContentView(contentViewSmall)
                    .setCustomBigContentView(contentViewBig)
                    .setContentTitle("PriveTor")
                    .setContentIntent(pIntent)
                    .setAutoCancel(true)
                    .setWhen(when)
                    .build();
            // A fixed id of 1 makes each new notification replace the one posted before it.
            notificationmanager.notify(1, mNotification);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // A receiver has no system service lookup of its own; this stub always returns null.
    private Object getSystemService(String name) {
        return null;
    }
}
