/*
 * Handles incoming push messages in a Firebase messaging service and turns them into
 * notifications, sounds, badge counts and in-app broadcasts. onMessageReceived first scans the
 * data map for icon and badge. If the message has a notification part, it shows a custom-layout
 * notification at once. If data is present, it copies known keys into fields and passes title,
 * body, icon and count to handleDataMessage, which either broadcasts locally or shows the same
 * custom notification depending on app state. Fields are shared across messages on this instance
 * and are overwritten only by keys that appear.
 */
package com.privetor.FCM;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.privetor.Activity.HomeActivity;
import com.privetor.Activity.NotificationListActivity;
import com.privetor.R;
import com.privetor.Utils.Applog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Random;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    private static final String NOTIFICATION_CHANNEL = "MyFirebaseMessagingService";
    private NotificationUtils notificationUtils;
    NotificationCompat.Builder builder;
    NotificationManager manager;
    String packageTitle;
    String packageMessage;
    String packageId;
    String packageCity;
    String packageTheam;
    String keyNotification;
    String keyValues;
    /**
     * Badge count kept as text; it is parsed to an int only when the badge is applied.
     */
    String notifiCount;
    String imageIcon;
    /**
     * Set from the current time and cast to int before use, so only its low 32 bits serve as a
     * notification id.
     */
    long notificatioId;
    Notification notification;
    Bitmap bmIcon;
    String payloadPayment;
    String blog_url;
    RemoteViews contentViewBig;
    RemoteViews contentViewSmall;
    String notifyTitle, notifyMessage;
    Context context = this;
    /**
     * appImgUrl starts empty; the custom notification downloads an app image only after the field
     * is set to a URL.
     */
    String imgUrl = "";
    String appImgUrl = "";
    String notifTitle = "";
    String notifText = "";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e(TAG, "From: " + remoteMessage.getFrom());

        if (remoteMessage == null)
            return;

            try {
                // First pass takes the icon URL and the plain bedge key, so both are ready before
                // the notification part is shown below.
                for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    Log.d("1----=----", "key, " + key + " value " + value);
                    if (key.equals("icon")) {
                        imageIcon = value;
                        Applog.E("Icons..........." + imageIcon);
                    } else if (key.equals("bedge")) {
                        notifiCount = value;
                        Applog.E("notifiCount.1.........." + notifiCount);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A notification part is shown right away whatever the app state, using the icon found
            // in the first pass; failures are logged and the data part is still processed.
            if (remoteMessage.getNotification() != null) {
                try {

                    Log.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());

                    notifyTitle = remoteMessage.getNotification().getTitle();
                    notifyMessage = remoteMessage.getNotification().getBody();

                    Log.e("notifyTitle", "=== " + notifyTitle + "---notCount------" + notifiCount);
                    HandleNotificationMessage(notifyTitle, remoteMessage.getNotification().getBody(), imageIcon);
                } catch (Exception e) {
                    Log.e(TAG, "Exception: " + e.getMessage());
                }

            }

            // Second pass copies known keys into fields. Keys absent from this message leave
            // values from an earlier message untouched, so an old title or count can carry over.
            if (remoteMessage.getData().size() > 0) {
                Applog.e("====>", "x");
                Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());

                try {
                    for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                        keyNotification = entry.getKey();
                        keyValues = entry.getValue();
                        Applog.E("-------------------" + keyNotification);
                        Applog.E("-------------------" + keyValues);
                        // The prefixed badge key is read after the first pass, so it wins: data
                        // with bedge 3 and gcm.notification.bedge 4 leaves notifiCount at 4.
                        if (keyNotification.equals("gcm.notification.bedge")) {
                            notifiCount = keyValues;
                            Applog.E("notCount-3---------====" + notifiCount);

                        }
                        if (keyNotification.equals("gcm.notification.title")) {
                            packageTitle = keyValues;
                        }
                        if (keyNotification.equals("gcm.notification.body")) {
                            packageMessage = keyValues;
                        }
                        if (keyNotification.equals("blog_url")) {
                            blog_url = keyValues;
                        }

                        if (keyNotification.equals("city")) {
                            packageCity = keyValues;
                        }
                        if (keyNotification.equals("theme")) {
                            packageTheam = keyValues;
                        }

                        if (keyNotification.equals("package_id")) {
                            packageId = keyValues;
                        }
                        if (keyNotification.equals("icon")) {
                            imageIcon = keyValues;
                            Applog.E("Under Icon......" + imageIcon);
                        }

                    }
                    Applog.E("message blog_url=====>" + blog_url);

                    // Only title, body, icon and count are passed on; city, theme, package id and
                    // blog link stay in fields. A message with both parts can reach the custom
                    // notification twice, and the second post replaces the first because both use
                    // id 1.
                    handleDataMessage(packageTitle, packageMessage, imageIcon, notifiCount);
                } catch (Exception e) {
                    Log.e(TAG, "Exception: " + e.getMessage());
                }

            }


            // Logs null when the data map has no message key.
            Log.d("msg", "onMessageReceived: " + remoteMessage.getData().get("message"));
    }

    /**
     * Posts the custom-layout notification under id 1, then starts HomeActivity directly, so the
     * activity opens as soon as a message is handled and not only when the notification is tapped.
     */
    private void HandleNotificationMessage(String title, String text, String iconImage) {
        Applog.E("Noti=-=-=-=->" + iconImage);


        // These flags bring an existing HomeActivity to the front instead of stacking a new copy;
        // the same intent is reused for the direct launch at the end.
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        try {
            long when = System.currentTimeMillis();
            NotificationManager notificationmanager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Clears any notification posted earlier with id 100 before this one goes up under id
            // 1.
            notificationmanager.cancel(100);
            contentViewBig = new RemoteViews(getPackageName(), R.layout.custom_notification);
            contentViewSmall = new RemoteViews(getPackageName(), R.layout.custom_notification_small);

            if ((appImgUrl != null) && !appImgUrl.isEmpty()) {
                URL url = new URL(appImgUrl);

                // Two connections are opened because one stream can be decoded only once; a
                // failure in either skips the whole notification through the catch.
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

            Intent notifyIntent = new Intent(getApplicationContext(), HomeActivity.class);
            // With request code 0 and no flags, the system hands back the same PendingIntent for
            // each notification, and a tap opens HomeActivity.
            PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, notifyIntent, 0);
            Notification mNotification = new NotificationCompat.Builder(getApplicationContext())
                    .setSmallIcon(R.drawable.ic_app_icon)
                    .setCustomContentView(contentViewSmall)
                    .setCustomBigContentView(contentViewBig)
                    .setContentTitle("PriveTor")
                    .setContentIntent(pIntent)
                    .setAutoCancel(true)
                    .setWhen(when)
                    .build();
            notificationmanager.notify(1, mNotification);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try block, so the activity starts even when building the notification
        // failed. NEW_TASK is added because an activity started from a service context needs it.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Posts a standard notification, plays a sound and sets the launcher badge, taking a separate
     * path for each app state reported by NotificationUtils.isAppIsInBackground. Any exception
     * ends the method after its stack trace is printed.
     */
    private void handleNotification(String title, String message, String imageUrl, String notifcount) {
        try {
            Applog.e("====>", "imageIcon:" + imageUrl);
            Applog.E("notCount-5---------====" + notifcount);

            // Starts with the app icon as the large icon; the downloaded image replaces it below
            // and is null when the download fails.
            bmIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_app_icon);
            if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
                Applog.e("====>", "1");
                notificatioId = System.currentTimeMillis();
                Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("message", message);
                // play notification sound
                NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                notificationUtils.playNotificationSound();
                Intent intentCancel = new Intent(this, NotificationListActivity.class);
                intentCancel.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // A random request code from 0 to 99 lowers the chance that this PendingIntent
                // matches an earlier one.
                PendingIntent pIntentCancel = PendingIntent.getActivity(this, (int) (Math.random() * 100), intentCancel, 0);
                bmIcon = getBitmapFromURL(imageUrl);
                manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel((int) notificatioId);
                notificatioId = notificatioId + 1;

                // On API 26 and above, this path only registers the channel with id PriveTor; it
                // builds and posts nothing in this call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel notificationChannel = new NotificationChannel("PriveTor", "Default channel", importance);
                    manager.createNotificationChannel(notificationChannel);

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // API 21 to 25 shows only title, icon and colour, without the message text;
                    // the older-version branch below adds big text and lights.
                    builder = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.ic_app_icon).setLargeIcon(bmIcon).setColor(Color.GREEN).setContentTitle(getString(R.string.app_name)).setVibrate(new long[]{100, 250}).setDefaults(Notification.DEFAULT_SOUND).setAutoCancel(true);
                    builder.setContentIntent(pIntentCancel);
                    // A random id keeps each post from replacing an earlier one.
                    manager.notify(new Random().nextInt(), builder.build());

                } else {
                    builder = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.ic_app_icon).setLargeIcon(bmIcon).setColor(Color.GREEN).setContentTitle(getString(R.string.app_name)).setStyle(new NotificationCompat.BigTextStyle().bigText(message)).setContentText(message).setLights(Color.GREEN, 300, 300).setVibrate(new long[]{100, 250}).setDefaults(Notification.DEFAULT_SOUND).setAutoCancel(true);
                    builder.setContentIntent(pIntentCancel);
                    manager.notify(new Random().nextInt(), builder.build());


                }
                int result = 0;
                try {
                    // A missing or non-numeric count leaves result at 0; "12" sets the badge to
                    // 12.
                    result = Integer.parseInt(notifcount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Context context = this;
                ShortcutBadger.applyCount(context, result);
            } else {
                notificatioId = System.currentTimeMillis();
                Applog.e("====>", "2");
                bmIcon = getBitmapFromURL(imageUrl);
                Intent pushNotification = new Intent(this, HomeActivity.class);
                pushNotification.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
                PendingIntent pIntent = PendingIntent.getActivity(this, 0, pushNotification, PendingIntent.FLAG_ONE_SHOT);
                manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel notificationChannel = new NotificationChannel("PriveTor", "Default channel", importance);
                    manager.createNotificationChannel(notificationChannel);

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    builder = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.ic_app_icon).setLargeIcon(bmIcon).setContentTitle(getString(R.string.app_name)).setStyle(new NotificationCompat.BigTextStyle().bigText(message)).setContentText(message).setLights(Color.GREEN, 300, 300).setVibrate(new long[]{100, 250}).setDefaults(Notification.DEFAULT_SOUND).setAutoCancel(true);
                    builder.setContentIntent(pIntent);
                }
                manager.notify(new Random().nextInt(), builder.build());
                NotificationUtils notUtils = new NotificationUtils(getApplicationContext());
                notUtils.playNotificationSound();


                int result = 0;
                try {
                    result = Integer.parseInt(notifcount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Context context = this;
                // applyCount reports whether the launcher accepted the badge; the toast shows it,
                // for example Set count=3, success=true.
                boolean isSuccess = ShortcutBadger.applyCount(context, result);
                Toast toast = Toast.makeText(
                        getApplicationContext(),
                        "Set count=" + result + ", success=" + isSuccess,
                        Toast.LENGTH_SHORT

                );

                toast.show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * When NotificationUtils does not report the app as in the background, sends a local
     * pushNotification broadcast with no extras and plays a sound, leaving display to the app.
     * Otherwise it plays a sound and posts the custom notification, which also starts
     * HomeActivity. Exceptions are logged.
     */
    private void handleDataMessage(String title, String message, String iconimage, String notifCount) {
        try {
            Applog.E("notCount-4---------====" + notifCount);
            if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
                Intent pushNotification = new Intent("pushNotification");
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
                // play notification sound
                NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                notificationUtils.playNotificationSound();
            } else {

                // play notification sound
                NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                notificationUtils.playNotificationSound();
                HandleNotificationMessage(title, message, iconimage);
            }
        } catch (Exception e) {
            Log.e(TAG, "Json Exception: " + e.getMessage());
        }
    }

    /**
     * Stores a new NotificationUtils in the field, marks the intent to start in a fresh task and
     * has NotificationUtils show the title and message.
     */
    private void showNotificationMessage(Context context, String title, String message, Intent intent) {
        notificationUtils = new NotificationUtils(context);
        intent.putExtras(intent.getExtras());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, intent);
    }

    /**
     * Works like the method above but uses the NotificationUtils overload that takes an image URL;
     * the intent's extras are not re-added here.
     */
    private void showNotificationMessageWithBigImage(Context context, String title, String message, String imageUrl, Intent intent) {
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, intent, imageUrl);
    }

    /**
     * Downloads and decodes an image over an HTTP connection. A malformed URL or a network failure
     * raises an IOException subclass, caught here to return null; decodeStream also returns null
     * when the bytes are not an image.
     */
    public static Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
