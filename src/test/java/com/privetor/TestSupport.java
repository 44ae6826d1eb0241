package com.privetor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import com.privetor.SessionManager.SessionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import localserver.LocalServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Shared by the test classes: the local server, the main looper, the session and screen texts. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * The local replacement server, started once per JVM and reset to its seed data. Also resets two
     * libraries' static state that an earlier test may leave behind, since the main looper's queue is
     * dropped between tests: the design library's snackbar queue (its last snackbar would never time
     * out and hold back every new one) and ButterKnife's click debouncing (it would ignore every click).
     */
    public static LocalServer server() throws Exception {
        ReflectionHelpers.setStaticField(Class.forName("android.support.design.widget.SnackbarManager"), "snackbarManager", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        LocalServer server = LocalServer.start();
        server.reset();
        return server;
    }

    /** Runs the main looper until done holds (Retrofit, Volley and Glide deliver there). */
    public static void idleUntil(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, waiting for it while the looper runs. */
    public static Intent nextStarted(long timeoutMs) throws InterruptedException {
        final Intent[] found = new Intent[1];
        idleUntil(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMs);
        return found[0];
    }

    /** Logs the seed user (id 1) in, as a finished OTP login would. */
    public static void login(LocalServer server) {
        Context context = RuntimeEnvironment.getApplication();
        server.tokens.put("test-token", 1);
        SessionManager.setToken(context, "test-token");
        SessionManager.setUserId(context, "1");
        SessionManager.setIsUserLoggedin(context, true);
    }

    /** Starts an activity as its caller would and waits for its first server reply. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idleUntil(() -> false, 1500);
        return activity;
    }

    /** The text of the newest snackbar on the screen, or null. */
    public static String snackbar(Activity a) {
        String[] last = {null};
        findSnackbar(a.getWindow().getDecorView(), last);
        return last[0];
    }

    private static void findSnackbar(View v, String[] last) {
        if (v.getId() == R.id.snackbar_text) last[0] = ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findSnackbar(((ViewGroup) v).getChildAt(i), last);
    }

    /** The texts the user can see on a view tree. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Beans read from JSON as the app's Retrofit (Gson) reads a server reply. */
    public static <T> ArrayList<T> beans(Class<T[]> type, String json) {
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, type)));
    }

    /** A row the adapter makes on the activity's screen, bound to position 0. */
    @SuppressWarnings("unchecked")
    public static RecyclerView.ViewHolder row(RecyclerView.Adapter adapter, Activity a) {
        ViewGroup screen = a.findViewById(android.R.id.content);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(screen, adapter.getItemViewType(0));
        screen.addView(holder.itemView);
        adapter.bindViewHolder(holder, 0);
        return holder;
    }

    /** A row bound to position 0, then reused for position 1, as RecyclerView reuses rows. */
    @SuppressWarnings("unchecked")
    public static RecyclerView.ViewHolder reused(RecyclerView.Adapter adapter, Activity a) throws InterruptedException {
        RecyclerView.ViewHolder holder = row(adapter, a);
        adapter.bindViewHolder(holder, 1);
        idleUntil(() -> false, 300);
        return holder;
    }

    /**
     * Whether a row keeps the picture that position 0 (an item with an image) loaded from the server once it is
     * reused for position 1.
     */
    @SuppressWarnings("unchecked")
    public static boolean keepsPicture(RecyclerView.Adapter adapter, Activity a, int imageId) throws InterruptedException {
        RecyclerView.ViewHolder holder = row(adapter, a);
        ImageView image = holder.itemView.findViewById(imageId);
        idleUntil(() -> image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() == -1, 10000);
        Drawable loaded = image.getDrawable();
        assertTrue(loaded != null && shadowOf(loaded).getCreatedFromResId() == -1);
        adapter.bindViewHolder(holder, 1);
        idleUntil(() -> false, 300);
        return image.getDrawable() == loaded;
    }
}
