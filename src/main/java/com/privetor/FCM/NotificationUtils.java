/*
 * Builds and posts system notifications for incoming messages, plays the default notification
 * sound and reports whether the app is in the foreground. showNotificationMessage creates the
 * channel where needed and wraps the caller's intent as the tap action. It optionally downloads an
 * image for a big-picture style, then posts the notification, logging any failure instead of
 * throwing it. playNotificationSound and isAppIsInBackground work independently of that path.
 */
package com.privetor.FCM;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.privetor.Utils.Applog;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class NotificationUtils {
    /**
     * The same id is used when creating the channel and when building each notification, so the
     * two must stay equal.
     */
    private static final String CHANNEL_ID = "PriveTor";
    /**
     * Context used for system services, app info and the pending intent.
     */
    private final Context mContext;

    public NotificationUtils(Context context) {
        mContext = context;
    }

    public void showNotificationMessage(String title, String message, Intent intent) {
        showNotificationMessage(title, message, intent, null);
    }

    public void showNotificationMessage(String title, String message, Intent intent, String imageUrl) {
        // A null or empty message posts nothing, even when a title or an image URL is given.
        if (TextUtils.isEmpty(message)) return;
        try {
            NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from Android O onward; creating a channel with an existing id
            // does not duplicate it, so calling this on every message is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "PriveTor", NotificationManager.IMPORTANCE_DEFAULT));
            }
            // With request code 0 and FLAG_CANCEL_CURRENT, each new message cancels the previously
            // created pending intent before making its own.
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Falls back to a platform info icon when the application declares no icon (id 0).
            int icon = mContext.getApplicationInfo().icon;
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                    .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent);
            // A null result, from an empty URL or a failed download, selects the big-text style
            // below so the full message still expands.
            Bitmap bitmap = getBitmapFromUrl(imageUrl);
            if (bitmap != null) {
                builder.setLargeIcon(bitmap).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(message));
            } else {
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
            }
            // The current time cast to int serves as the notification id, so messages posted at
            // different moments get separate entries instead of replacing each other.
            manager.notify((int) System.currentTimeMillis(), builder.build());
        } catch (Exception e) {
            Applog.e("NotificationUtils", "showNotificationMessage: " + e);
        }
    }

    /**
     * Fetches and decodes the image synchronously on the calling thread. It returns null for an
     * empty URL, for any I/O error, or for data that BitmapFactory cannot decode.
     */
    private Bitmap getBitmapFromUrl(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) return null;
        // try-with-resources closes the stream on both success and failure.
        try (InputStream in = new URL(imageUrl).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Applog.e("NotificationUtils", "image: " + e);
            return null;
        }
    }

    public void playNotificationSound() {
        try {
            Ringtone ringtone = RingtoneManager.getRingtone(mContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            // getRingtone can return null when no default sound resolves; then nothing plays.
            if (ringtone != null) ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false only when a process at foreground importance lists this app's package. A
     * missing ActivityManager, a null process list or no match all yield true.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.pkgList != null) {
                    for (String pkg : process.pkgList) {
                        if (pkg.equals(context.getPackageName())) return false;
                    }
                }
            }
        }
        return true;
    }
}
