/*
 * Robolectric tests of push handling. The messaging service turns a notification message into a
 * tray notification with custom views and also starts Home. A data-only message is sent as a local
 * "pushNotification" broadcast while the app is in the foreground, and becomes a tray notification
 * once no running process is reported. Token refresh saves the token in preferences and broadcasts
 * it. The background receiver turns each push into a local broadcast, a launcher badge broadcast
 * and a saved inbox row. Inbox rows open a package or a filtered list, and can be deleted by swipe
 * or all at once through a dialog.
 */
package com.privetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.privetor.Activity.AllPackageActivity;
import com.privetor.Activity.HomeActivity;
import com.privetor.Activity.NotificationListActivity;
import com.privetor.Activity.NotificationPackageDetailActivity;
import com.privetor.FCM.FirebaseBackgroundService;
import com.privetor.FCM.MyFirebaseInstanceIDService;
import com.privetor.FCM.MyFirebaseMessagingService;
import com.privetor.SqLite.DatabaseHelper;
import com.privetor.Utils.HeaderBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * Launchers listen for this action; lastBadge reads its "badge_count" extra.
     */
    private static final String BADGE = "android.intent.action.BADGE_COUNT_UPDATE";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers a receiver for the action and returns the list it fills as broadcasts arrive.
     * LocalBroadcastManager delivers on the main looper, so tests idle that looper before checking
     * the list.
     */
    private List<Intent> localBroadcasts(String action) {
        final List<Intent> got = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        }, new IntentFilter(action));
        return got;
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void messageBecomesTrayNotificationWithCustomViewsAndOpensHome() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage("sender", null, "Monsoon Sale", "20% off Goa"));

        // Id 1 is the id under which the service posts its tray notification; the test later reads
        // the same id for the data-only message.
        Notification n = shadowOf(notifications()).getNotification(1);
        assertNotNull("tray notification", n);
        FrameLayout parent = new FrameLayout(app);
        // Both the collapsed and the expanded custom layouts are inflated into a scratch parent,
        // and each must show the title and body in its own title and text views.
        for (View v : new View[]{n.contentView.apply(app, parent), n.bigContentView.apply(app, parent)}) {
            assertEquals("Monsoon Sale", ((TextView) v.findViewById(R.id.title)).getText().toString());
            assertEquals("20% off Goa", ((TextView) v.findViewById(R.id.text)).getText().toString());
        }
        assertEquals(HomeActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // Besides posting the tray entry, the service starts Home at once with these flags. With
        // CLEAR_TOP and SINGLE_TOP, an open Home can be reused instead of stacking a copy.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());

        // A data-only message in the foreground is a bare in-app broadcast; in the background it is a tray notification.
        notifications().cancelAll();
        // The receiver is registered before the message arrives, so the broadcast is caught.
        List<Intent> push = localBroadcasts("pushNotification");
        Map<String, String> data = new HashMap<>();
        data.put("gcm.notification.title", "Kerala deal");
        data.put("gcm.notification.body", "Houseboat nights");
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The title and body come only in the data map, with no notification payload.
        service.onMessageReceived(new RemoteMessage("sender", data, null, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, push.size());
        assertEquals(0, shadowOf(notifications()).size());
        // In the foreground the message produces only the broadcast: no tray entry and no started
        // activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Once no running process is reported, the app counts as in the background for the next
        // message.
        shadowOf(am).setProcesses(Collections.<ActivityManager.RunningAppProcessInfo>emptyList());
        service.onMessageReceived(new RemoteMessage("sender", data, null, null));
        // The data keys now fill the same custom views that a notification payload filled above.
        View v = shadowOf(notifications()).getNotification(1).contentView.apply(app, parent);
        assertEquals("Kerala deal", ((TextView) v.findViewById(R.id.title)).getText().toString());
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tokenRefreshStoresTokenThenBroadcastsIt() {
        List<Intent> done = localBroadcasts("registrationComplete");
        // The token is saved under "regId" in the "firebaseNotification" preferences, and then it
        // is broadcast as "registrationComplete" with a "token" extra.
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, app.getSharedPreferences("firebaseNotification", Context.MODE_PRIVATE).getString("regId", null));
        assertEquals(1, done.size());
        assertEquals(token, done.get(0).getStringExtra("token"));
    }

    /**
     * Builds the intent the receiver gets for an announcement. When pkg is null, "package_id" is
     * left out, so the inbox row later opens a filtered list instead of a package detail.
     */
    private Intent push(String title, String body, String pkg, String city, String theme, String badge) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        intent.putExtra("gcm.notification.title", title);
        intent.putExtra("gcm.notification.body", body);
        intent.putExtra("gcm.notification.bedge", badge);
        intent.putExtra("type", "announcement");
        if (pkg != null) intent.putExtra("package_id", pkg);
        intent.putExtra("city", city);
        intent.putExtra("theme", theme);
        return intent;
    }

    /**
     * Registers a receiver for the badge action under a made-up launcher component, so a receiver
     * for the badge broadcast is present.
     */
    private void addLauncherBadgeReceiver() {
        ComponentName launcher = new ComponentName("com.example.launcher", "com.example.launcher.BadgeReceiver");
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(launcher, new IntentFilter(BADGE));
    }

    /**
     * Walks the sent broadcasts and keeps the last badge count, so a later broadcast overrides an
     * earlier one; the result is -1 if none was sent.
     */
    private int lastBadge() {
        int count = -1;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (BADGE.equals(i.getAction())) count = i.getIntExtra("badge_count", -1);
        }
        return count;
    }

    @Test
    public void announcementBecomesInboxRowThatOpensItsPackageOrList() throws Exception {
        addLauncherBadgeReceiver();
        TestSupport.server();
        List<Intent> announcements = localBroadcasts("Announcement");

        FirebaseBackgroundService receiver = new FirebaseBackgroundService();
        // Every field of the push is forwarded in the "Announcement" broadcast under the
        // receiver's own extra names, and the "bedge" value "3" becomes the launcher count 3.
        receiver.onReceive(app, push("Rajasthan royal deal", "Jaipur and Udaipur at 10% off", "4", "Jaipur", "Heritage", "3"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, announcements.size());
        Intent a = announcements.get(0);
        assertEquals("4", a.getStringExtra("push_message_id"));
        assertEquals("Jaipur", a.getStringExtra("push_message_city"));
        assertEquals("Heritage", a.getStringExtra("push_message_theam"));
        assertEquals("3", a.getStringExtra("bedge"));
        assertEquals("Rajasthan royal deal", a.getStringExtra("msg_title"));
        assertEquals(3, lastBadge());

        // Received with Home closed, the push is counted when Home opens; one received while Home is open counts at once.
        HomeActivity home = TestSupport.open(HomeActivity.class, new Intent(app, HomeActivity.class));
        TextView count = (TextView) home.findViewById(R.id.tvNotificationCountHome);
        // The one push received before Home existed is counted when Home opens, giving "1".
        assertEquals("1", count.getText().toString());
        receiver.onReceive(app, push("Beach week", "Goa beaches this week", null, "Goa", "Beach", "4"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, lastBadge());
        // With Home open, the second push raises the count to "2" straight away and keeps the
        // counter visible.
        assertEquals("2", count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());
        Intent plain = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("gcm.notification.title", "Monsoon Sale")
                .putExtra("gcm.notification.body", "20% off everywhere");
        // A push with only a title and a body still becomes a row and raises the count to "3".
        new FirebaseBackgroundService().onReceive(app, plain);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", count.getText().toString());

        home.findViewById(R.id.flNotificationHome).performClick();
        Intent inbox = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationListActivity.class.getName(), inbox.getComponent().getClassName());
        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class, inbox).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rlNotificationData);
        // Rows are listed newest first: the plain message is child 0 and the Rajasthan deal child
        // 2.
        assertEquals(3, rows.getChildCount());
        assertEquals("[Delete, Monsoon Sale, 20% off everywhere]", TestSupport.texts(rows.getChildAt(0)).toString());
        assertEquals("[Delete, Beach week, Goa beaches this week]", TestSupport.texts(rows.getChildAt(1)).toString());
        assertEquals("[Delete, Rajasthan royal deal, Jaipur and Udaipur at 10% off]", TestSupport.texts(rows.getChildAt(2)).toString());

        // The Rajasthan row carries package id 4, so it opens the package detail with "packageId"
        // set to "4".
        rows.getChildAt(2).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationPackageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("packageId"));

        // The Goa row has no package id, so it opens the list marked "notify", using its city as
        // the keywords and passing its theme.
        rows.getChildAt(1).performClick();
        Intent byCity = shadowOf(app).getNextStartedActivity();
        assertEquals(AllPackageActivity.class.getName(), byCity.getComponent().getClassName());
        assertEquals("notify", byCity.getStringExtra("filter_data"));
        assertEquals("Goa", byCity.getStringExtra("filter_keywords"));
        assertEquals("Beach", byCity.getStringExtra("filter_theam"));

        // The plain row has no city, theme or package id, yet it still opens the package list.
        rows.getChildAt(0).performClick();
        assertEquals(AllPackageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Drags left from 90% of the width by one full width in ten moves, then lifts the finger. For
     * a width of 1000 the finger moves from 900 through 800 and so on to -100 over 110 ms. The
     * looper then runs for two seconds so the swipe animation and the delete can finish.
     */
    private void swipeLeft(RecyclerView rv, View row) {
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = rv.getWidth() * 0.9f;
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * rv.getWidth() / 10f, y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - rv.getWidth(), y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void swipeDeletesOneRowAndDeleteAllEmptiesTheInboxAfterItsDialog() throws Exception {
        DatabaseHelper db = new DatabaseHelper(app);
        // Rows are inserted here with the package id as the fourth argument; "New news" is added
        // last and is shown first.
        db.insertData("Old news", "first", "Goa", null, "Beach");
        db.insertData("New news", "second", "Jaipur", "4", "Heritage");
        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rlNotificationData);
        assertEquals(2, rows.getChildCount());

        // Swiping child 0 removes "New news" from both the adapter and the database, and "Old
        // news" stays.
        swipeLeft(rows, rows.getChildAt(0));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(1, db.getAllNotifyMsg().size());
        assertEquals("Old news", db.getAllNotifyMsg().get(0).getNotiFyTitle());

        ((HeaderBar) list.findViewById(R.id.headerbar)).ivLeft.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to Delete all notification?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button only closes the dialog: the one remaining row is kept.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, dialog.isShowing());
        assertEquals(1, db.getAllNotifyMsg().size());
        ((HeaderBar) list.findViewById(R.id.headerbar)).ivLeft.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // In this dialog it is the negative button that deletes every saved row.
        assertEquals(0, db.getAllNotifyMsg().size());

        // After deleting everything, the inbox restarts itself.
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationListActivity.class.getName(), again.getComponent().getClassName());
        NotificationListActivity empty = Robolectric.buildActivity(NotificationListActivity.class, again).setup().get();
        // With no rows, the list view is hidden and the "No notifications" text is shown instead.
        assertEquals(View.GONE, empty.findViewById(R.id.rlNotificationData).getVisibility());
        assertTrue(TestSupport.texts(empty.findViewById(android.R.id.content)).contains("No notifications"));
    }
}
