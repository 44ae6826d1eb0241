/*
 * Robolectric tests of start-up. The launcher entry opens the splash screen, which after a delay
 * starts the welcome screen in a fresh task; its explore button then starts the home screen. An
 * extra that looks like a message type does not change this route. Without a network, the splash
 * instead shows a dialog that cannot be cancelled, and its retry button starts a new splash and
 * finishes the old one.
 */
package com.privetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.privetor.Activity.SplashActivity;
import com.privetor.Activity.WelcomeActivity;
import com.privetor.Activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent launcherIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void splashOpensWelcomeAfterThreeSecondsAndWelcomeLeadsHome() throws Exception {
        assertEquals(SplashActivity.class.getName(), launcherIntent().getComponent().getClassName());
        // setup runs the splash through create, start and resume, as a real launch would.
        Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup();
        // Nothing is started at once; the welcome screen appears only after the splash's delay,
        // which is why nextStarted waits up to 6000 ms.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        Intent welcome = TestSupport.nextStarted(6000);
        assertNotNull("Welcome started", welcome);
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        // NEW_TASK together with CLEAR_TASK clears the task, so Back from the welcome screen
        // cannot return to the splash.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, welcome.getFlags());

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        activity.findViewById(R.id.btnExploreWelcome).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLaunchWithATypeLikeExtraButNoTypeStillOpensWelcome() throws Exception {
        // The "message_type" extra alone, without the rest of a push payload, is not enough to
        // send the launch elsewhere.
        Robolectric.buildActivity(SplashActivity.class, launcherIntent().putExtra("message_type", "offer")).setup();
        Intent welcome = TestSupport.nextStarted(6000);
        assertNotNull("Welcome started", welcome);
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
    }

    @Test
    public void offlineShowsBlockingDialogWhoseRetryRestartsSplash() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network reported, the splash sees the device as offline while it is
        // created.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Internet Connection Required", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // While the dialog is up, nothing is started even after 4000 ms, which is longer than the
        // normal delay.
        assertEquals(null, TestSupport.nextStarted(4000));

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(SplashActivity.class.getName(), TestSupport.nextStarted(1000).getComponent().getClassName());
        // Retry both starts a new splash and finishes this one, so the check on connectivity runs
        // again from a fresh start.
        assertEquals(true, splash.isFinishing());
    }
}
