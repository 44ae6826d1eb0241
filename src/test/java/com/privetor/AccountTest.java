/*
 * Robolectric tests that drive the sign-in screens as a user would and check both the next started
 * intent and what the LocalServer recorded. setUp takes a server from TestSupport, grants location
 * and SMS permissions, stores an FCM registration id in the firebaseNotification preferences and
 * sets a last known GPS fix, so the login screen has these values to send. The tests cover: a new
 * user's path from mobile number through OTP and registration to a booking; a returning user's SMS
 * login and favourites; profile editing; the OTP and registration field checks; resend after the
 * timer; and the screen each loginFrom value leads to. The private helpers type into fields,
 * click, idle the main looper, read the latest snackbar and broadcast an SMS built as a raw PDU.
 */
package com.privetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Telephony;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privetor.Activity.AllPackageActivity;
import com.privetor.Activity.FavouritesListActivity;
import com.privetor.Activity.ForgotPasswordActivity;
import com.privetor.Activity.HomeActivity;
import com.privetor.Activity.OtpVerificationActivity;
import com.privetor.Activity.ThanksBookingActivity;
import com.privetor.Activity.UserLoginActivity;
import com.privetor.Activity.UserProfileActivity;
import com.privetor.Activity.UserRegisterActivity;
import com.privetor.SessionManager.SessionManager;
import com.privetor.Utils.HeaderBar;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS);
        // commit writes synchronously, so the id is stored before any activity starts. The tests
        // later expect it as the registerFCMKey extra and as the server's device_id.
        app.getSharedPreferences("firebaseNotification", Context.MODE_PRIVATE).edit().putString("regId", "fcm-13").commit();
        // The last known GPS fix the login screen reports. It comes back as the currentLat and
        // currentLng extras and as the server user's lat.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(26.9124);
        here.setLongitude(75.7873);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void newUserGoesFromMobileNumberThroughOtpAndRegistrationToABookingTheServerRecords() throws Exception {
        // A number the server does not know, with package 4, so the flow ends in registration and
        // a booking.
        Intent otpIntent = sendNumber("HomePackageBooking", "4", "9000000013");
        assertEquals(OtpVerificationActivity.class.getName(), otpIntent.getComponent().getClassName());
        assertEquals("no", otpIntent.getStringExtra("existing_user"));
        // The OTP screen receives the code the server issued, and the later click types exactly
        // that value.
        assertEquals(String.valueOf(server.otps.get("9000000013")), otpIntent.getStringExtra("otp"));
        assertEquals("26.9124", otpIntent.getStringExtra("currentLat"));
        assertEquals("75.7873", otpIntent.getStringExtra("currentLng"));
        assertEquals("fcm-13", otpIntent.getStringExtra("registerFCMKey"));
        // Sending the number alone does not log the user in.
        assertFalse(SessionManager.getIsUserLoggedin(app));

        OtpVerificationActivity otp = TestSupport.open(OtpVerificationActivity.class, otpIntent);
        assertTrue(TestSupport.texts(otp.findViewById(android.R.id.content)).contains("9000000013"));
        // For a new user, the correct code leads to registration rather than to a home screen.
        clickWith(otp, R.id.pinVwOtpOVA, otpIntent.getStringExtra("otp"), R.id.btnDoneOVA);
        Intent register = TestSupport.nextStarted(3000);
        assertEquals(UserRegisterActivity.class.getName(), register.getComponent().getClassName());

        UserRegisterActivity reg = TestSupport.open(UserRegisterActivity.class, register);
        // The mobile number is carried into the registration form, prefilled.
        assertEquals("9000000013", text(reg, R.id.etvMobileNoURA));
        type(reg, R.id.etvFirstNameURA, "Asha");
        type(reg, R.id.etvLastNameURA, "Verma");
        type(reg, R.id.etvEmailURA, "asha@mail.example");
        reg.findViewById(R.id.btnSignUpURA).performClick();
        Intent thanks = TestSupport.nextStarted(3000);
        assertEquals(ThanksBookingActivity.class.getName(), thanks.getComponent().getClassName());

        // The newly registered user is the last entry in the server's users list.
        JsonObject user = server.users.get(server.users.size() - 1);
        assertEquals("Asha", user.get("fname").getAsString());
        assertEquals("9000000013", user.get("mobile_number").getAsString());
        assertEquals(1, server.bookings.size());
        // The booking made after registration uses the new user's id and the package id carried
        // from the login intent.
        assertEquals(user.get("id").getAsInt(), server.bookings.get(0).get("user_id").getAsInt());
        assertEquals(4, server.bookings.get(0).get("package_id").getAsInt());

        ThanksBookingActivity done = Robolectric.buildActivity(ThanksBookingActivity.class, thanks).setup().get();
        done.findViewById(R.id.rlThanks).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Exact equality: the home intent carries only the new-task and clear-task flags, so the
        // finished flow is not left beneath it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void returningUserLogsInByTheOtpSmsAndSeesAndRemovesFavouritesFromTheServer() throws Exception {
        Intent otpIntent = sendNumber("HomeFaviouriteList", null, "9876543210");
        // A known number: the seed user, id 1, is the first entry of server.users.
        assertEquals("yes", otpIntent.getStringExtra("existing_user"));
        assertEquals("1", otpIntent.getStringExtra("user_id"));
        assertEquals(String.valueOf(server.otps.get("9876543210")), otpIntent.getStringExtra("otp"));
        // Sending the number also updated the seed user's device id and latitude on the server.
        assertEquals("fcm-13", server.users.get(0).get("device_id").getAsString());
        assertEquals("26.9124", server.users.get(0).get("lat").getAsString());

        OtpVerificationActivity otp = TestSupport.open(OtpVerificationActivity.class, otpIntent);
        // No Done click is needed: the incoming SMS alone fills the pin view and moves on.
        receiveSms("Your OTP is " + otpIntent.getStringExtra("otp"));
        Intent list = TestSupport.nextStarted(3000);
        assertEquals(otpIntent.getStringExtra("otp"), text(otp, R.id.pinVwOtpOVA));
        assertEquals(FavouritesListActivity.class.getName(), list.getComponent().getClassName());

        FavouritesListActivity favourites = TestSupport.open(FavouritesListActivity.class, list);
        RecyclerView rows = favourites.findViewById(R.id.rvFavouritesFLA);
        // The seed user has exactly one favourite on the server.
        assertEquals(1, rows.getAdapter().getItemCount());
        // The adapter count is known before layout, but row views exist only after the
        // RecyclerView lays out.
        TestSupport.idleUntil(() -> rows.getChildCount() > 0, 2000);
        assertTrue(TestSupport.texts(rows).containsAll(Arrays.asList("Royal Rajasthan", "₹ 24,999", "5 Nights/ 6 Days")));

        // Tapping the like icon on a listed favourite removes it on the server and reports this in
        // an AlertDialog.
        rows.getChildAt(0).findViewById(R.id.imgVwLikeRFP).performClick();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 3000);
        assertTrue(server.favourites(1).isEmpty());
        assertEquals("Package remove from your favourite list.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void profileShowsTheServerProfileAndSavesNewNames() throws Exception {
        // TestSupport.login gives a session for the seed user; the fields checked below come from
        // that user's server record.
        TestSupport.login(server);
        UserProfileActivity profile = TestSupport.open(UserProfileActivity.class, new Intent(app, UserProfileActivity.class));
        assertEquals("Ravi", text(profile, R.id.etvFirstNameUPA));
        assertEquals("Kumar", text(profile, R.id.etvLastNameUPA));
        assertEquals("ravi@mail.example", text(profile, R.id.tvEmailUPA));
        assertEquals("9876543210", text(profile, R.id.tvMobileNoUPA));

        type(profile, R.id.etvFirstNameUPA, "Ravindra");
        type(profile, R.id.etvLastNameUPA, "Sharma");
        profile.findViewById(R.id.btnUpdateUPA).performClick();
        // Waits for the server record to change, since the update arrives asynchronously.
        TestSupport.idleUntil(() -> "Ravindra".equals(server.users.get(0).get("fname").getAsString()), 3000);
        assertEquals("Sharma", server.users.get(0).get("lname").getAsString());
        assertEquals("Profile updated successfully", snack(profile));
    }

    @Test
    public void otpChecksRejectAnEmptyShortOrWrongPinAndAcceptOnlyTheSentOne() throws Exception {
        TestSupport.login(server);
        // Clears the flag that login set, so the test can see that only the correct OTP sets it
        // again.
        SessionManager.setIsUserLoggedin(app, false);
        // The screen accepts the code carried in the intent, here 1234.
        OtpVerificationActivity otp = TestSupport.open(OtpVerificationActivity.class, otpIntent("HomeLogin", null, "1234"));
        // An empty pin, then three digits, then a wrong four-digit code each give their own
        // snackbar message, checked in that order.
        clickWith(otp, R.id.pinVwOtpOVA, "", R.id.btnDoneOVA);
        assertEquals(app.getString(R.string.enter_otp), snack(otp));
        clickWith(otp, R.id.pinVwOtpOVA, "123", R.id.btnDoneOVA);
        assertEquals(app.getString(R.string.enter_valid_otp), snack(otp));
        clickWith(otp, R.id.pinVwOtpOVA, "4321", R.id.btnDoneOVA);
        assertEquals(app.getString(R.string.enter_correct_otp), snack(otp));
        // an SMS with another four-digit code is checked like a typed one
        receiveSms("Your code is 4321");
        assertEquals(app.getString(R.string.enter_correct_otp), snack(otp));
        // No failed attempt starts a screen or logs the user in.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(SessionManager.getIsUserLoggedin(app));

        clickWith(otp, R.id.pinVwOtpOVA, "1234", R.id.btnDoneOVA);
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SessionManager.getIsUserLoggedin(app));
        // The OTP screen finishes once it has moved on to home.
        assertTrue(otp.isFinishing());
    }

    @Test
    public void resendAfterTheTimerGetsAFreshOtpFromTheServerThatThenOpensTheProfile() throws Exception {
        OtpVerificationActivity otp = TestSupport.open(OtpVerificationActivity.class, otpIntent("HomeProfile", null, "1111"));
        TextView resend = otp.findViewById(R.id.tvResendOtpOVA);
        // The resend link stays hidden while the countdown runs.
        assertEquals(View.GONE, resend.getVisibility());
        // 61 s of main-looper time outlasts the countdown, which then shows 00 : 00 and reveals
        // resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, resend.getVisibility());
        assertEquals("00 : 00", text(otp, R.id.tvTimerOVA));

        resend.performClick();
        // Resend asks the server again, so the test waits until the server holds an OTP for the
        // seed number and the session holds a token.
        TestSupport.idleUntil(() -> server.otps.containsKey("9876543210") && !SessionManager.getToken(app).isEmpty(), 3000);
        // The server maps the stored token to user id 1.
        assertEquals(Integer.valueOf(1), server.tokens.get(SessionManager.getToken(app)));
        // The fresh server code is typed, not the 1111 the screen was opened with, and HomeProfile
        // leads to the profile.
        clickWith(otp, R.id.pinVwOtpOVA, String.valueOf(server.otps.get("9876543210")), R.id.btnDoneOVA);
        assertEquals(UserProfileActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mobileAndRegisterFieldChecksStopAtTheFirstBadFieldAndRegisterOnlyWhenAllAreValid() throws Exception {
        // An empty number and a five-digit number each keep the login screen open, each with its
        // own message.
        assertEquals(app.getString(R.string.enter_phone_no), loginSnack(""));
        assertEquals(app.getString(R.string.enter_valid_phone_no), loginSnack("98765"));

        Intent i = new Intent(app, UserRegisterActivity.class).putExtra("mobile_no", "9000000013").putExtra("loginFrom", "HomeLogin");
        UserRegisterActivity reg = Robolectric.buildActivity(UserRegisterActivity.class, i).setup().get();
        // Each row fills first name, last name, mobile and email, then gives the expected message.
        // Each row fixes the previous fault and leaves the next one, so the messages show the
        // order in which fields are checked. A single space counts as no email, and a domain
        // without a dot is rejected.
        String[][] steps = {
                {"", "", "9000000013", "", app.getString(R.string.enter_first_name)},
                {"Asha", "", "9000000013", "", app.getString(R.string.enter_last_name)},
                {"Asha", "Verma", "", "", app.getString(R.string.enter_phone_no)},
                {"Asha", "Verma", "9000000", "", app.getString(R.string.enter_valid_phone_no)},
                {"Asha", "Verma", "9000000013", " ", app.getString(R.string.enter_email)},
                {"Asha", "Verma", "9000000013", "asha@mail", app.getString(R.string.enter_valid_email)},
        };
        for (String[] s : steps) {
            type(reg, R.id.etvFirstNameURA, s[0]);
            type(reg, R.id.etvLastNameURA, s[1]);
            type(reg, R.id.etvMobileNoURA, s[2]);
            type(reg, R.id.etvEmailURA, s[3]);
            reg.findViewById(R.id.btnSignUpURA).performClick();
            assertEquals(s[4], snack(reg));
        }
        // No attempt above reached the server: only the seed user exists.
        assertEquals(1, server.users.size());

        // The padded email passes and is stored trimmed; with loginFrom HomeLogin, the new user
        // goes home logged in.
        type(reg, R.id.etvEmailURA, " asha@mail.example ");
        reg.findViewById(R.id.btnSignUpURA).performClick();
        assertEquals(HomeActivity.class.getName(), TestSupport.nextStarted(3000).getComponent().getClassName());
        assertEquals("asha@mail.example", server.users.get(1).get("email").getAsString());
        assertTrue(SessionManager.getIsUserLoggedin(app));
    }

    @Test
    public void everyLoginFromRouteReachesItsScreenAfterOtpOrRegistration() throws Exception {
        TestSupport.login(server);
        // A saved search keyword, expected back on the AllPackageActivity intent.
        SessionManager.setSearchKeyword(app, "Jaipur", "");
        String[][] otpRoutes = {
                {"HomeProfile", UserProfileActivity.class.getName()},
                {"HomeLogin", HomeActivity.class.getName()},
                {"PackageFaviourite", AllPackageActivity.class.getName()},
                {"HomePackageFaviourite", HomeActivity.class.getName()},
                {"HomeFaviouriteList", FavouritesListActivity.class.getName()},
                {"PackageBookingFromFavourite", ThanksBookingActivity.class.getName()},
                {"HomePackageBooking", ThanksBookingActivity.class.getName()},
                {"PackageBooking", ThanksBookingActivity.class.getName()},
                {"HomeOfferBooking", HomeActivity.class.getName()},
        };
        for (String[] r : otpRoutes) {
            // Each route gets a fresh OTP screen for the seed user, with package 5 and the correct
            // code.
            OtpVerificationActivity otp = Robolectric.buildActivity(OtpVerificationActivity.class, otpIntent(r[0], "5", "1234")).setup().get();
            clickWith(otp, R.id.pinVwOtpOVA, "1234", R.id.btnDoneOVA);
            // Booking routes get 3000 ms for the server call; the others must already have started
            // a screen.
            Intent next = TestSupport.nextStarted(r[1].endsWith("ThanksBookingActivity") ? 3000 : 0);
            // If no screen has started but a booking dialog shows, pressing its positive button
            // must start the next screen.
            if (next == null && ShadowDialog.getLatestDialog() instanceof AlertDialog) {
                assertEquals("Your package booked successfully.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                next = TestSupport.nextStarted(500);
            }
            assertNotNull(r[0], next);
            assertEquals(r[0], r[1], next.getComponent().getClassName());
            if (r[1].equals(AllPackageActivity.class.getName())) {
                assertEquals("search", next.getStringExtra("filter_data"));
                assertEquals("Jaipur", next.getStringExtra("filter_keywords"));
            }
        }
        // Three bookings in all after these routes; the third is by user 1 for package 5.
        assertEquals(3, server.bookings.size());
        assertEquals(1, server.bookings.get(2).get("user_id").getAsInt());
        assertEquals(5, server.bookings.get(2).get("package_id").getAsInt());

        String[][] registerRoutes = {
                {"PackageBookingFromFavourite", ThanksBookingActivity.class.getName()},
                {"HomeProfile", UserProfileActivity.class.getName()},
                {"HomeLogin", HomeActivity.class.getName()},
                {"PackageFaviourite", AllPackageActivity.class.getName()},
                {"HomePackageFaviourite", HomeActivity.class.getName()},
                {"HomePackageBooking", ThanksBookingActivity.class.getName()},
                {"HomeFaviouriteList", FavouritesListActivity.class.getName()},
                {"PackageBooking", ThanksBookingActivity.class.getName()},
                {"HomeOfferBooking", HomeActivity.class.getName()},
                {null, HomeActivity.class.getName()},
        };
        int n = 0;
        for (String[] r : registerRoutes) {
            // n is read, then incremented, so each route gets a new unknown number ending 20 up to
            // 29, while the email below uses the incremented n, from new1 to new10.
            String mobile = "90000000" + (20 + n++);
            Intent i = new Intent(app, UserRegisterActivity.class).putExtra("mobile_no", mobile).putExtra("loginFrom", r[0]).putExtra("package_id", "6");
            UserRegisterActivity reg = Robolectric.buildActivity(UserRegisterActivity.class, i).setup().get();
            type(reg, R.id.etvFirstNameURA, "New");
            type(reg, R.id.etvLastNameURA, "User");
            type(reg, R.id.etvEmailURA, "new" + n + "@mail.example");
            reg.findViewById(R.id.btnSignUpURA).performClick();
            Intent next = TestSupport.nextStarted(3000);
            assertNotNull(r[0], next);
            assertEquals(r[0], r[1], next.getComponent().getClassName());
            assertEquals(mobile, server.users.get(server.users.size() - 1).get("mobile_number").getAsString());
        }
        // The three booking routes here bring the total to six. Bookings 3 and 5 belong to users 1
        // and 8, the registrations from the PackageBookingFromFavourite and PackageBooking routes,
        // each for package 6.
        assertEquals(6, server.bookings.size());
        assertEquals(server.users.get(1).get("id").getAsInt(), server.bookings.get(3).get("user_id").getAsInt());
        assertEquals(6, server.bookings.get(3).get("package_id").getAsInt());
        assertEquals(server.users.get(8).get("id").getAsInt(), server.bookings.get(5).get("user_id").getAsInt());
        assertEquals(6, server.bookings.get(5).get("package_id").getAsInt());
    }

    @Test
    public void forgotPasswordClosesFromEitherHeaderTitle() {
        // Runs twice, each time with a fresh screen: once tapping the left title and once the
        // right one.
        for (boolean left : new boolean[]{true, false}) {
            ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
            HeaderBar header = forgot.findViewById(R.id.headerbar);
            assertFalse(forgot.isFinishing());
            (left ? header.tvLeftTitle : header.tvRightTitle).performClick();
            assertTrue(forgot.isFinishing());
        }
    }

    /** Types the number on the login screen as a user would and returns the OTP screen it opens. */
    private Intent sendNumber(String loginFrom, String packageId, String mobile) throws Exception {
        // packageId may be null; a null extra then reads back as null in the check below.
        Intent i = new Intent(app, UserLoginActivity.class).putExtra("loginFrom", loginFrom).putExtra("package_id", packageId);
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, i).setup().get();
        clickWith(login, R.id.etvMobileNoULA, mobile, R.id.btnSendOtpULA);
        Intent next = TestSupport.nextStarted(3000);
        assertNotNull(next);
        assertEquals(loginFrom, next.getStringExtra("loginFrom"));
        assertEquals(packageId, next.getStringExtra("package_id"));
        assertEquals(mobile, next.getStringExtra("mobile_no"));
        // The login screen finishes once the OTP screen has been started.
        assertTrue(login.isFinishing());
        return next;
    }

    /**
     * Used for invalid numbers: the screen must stay open, and its snackbar text is returned.
     */
    private String loginSnack(String mobile) throws Exception {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, new Intent().putExtra("loginFrom", "HomeLogin")).setup().get();
        clickWith(login, R.id.etvMobileNoULA, mobile, R.id.btnSendOtpULA);
        assertFalse(login.isFinishing());
        return snack(login);
    }

    /** The intent the login screen sends for the seed user. */
    private Intent otpIntent(String loginFrom, String packageId, String code) {
        // The coordinates are 0, and the user is marked existing with id 1, matching the seed user
        // on the server.
        return new Intent(app, OtpVerificationActivity.class).putExtra("otp", code).putExtra("mobile_no", "9876543210")
                .putExtra("currentLat", "0").putExtra("currentLng", "0").putExtra("registerFCMKey", "fcm-13")
                .putExtra("package_id", packageId).putExtra("existing_user", "yes").putExtra("user_id", "1").putExtra("loginFrom", loginFrom);
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static void clickWith(Activity a, int field, String value, int button) {
        type(a, field, value);
        a.findViewById(button).performClick();
        // Idling runs the work the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the snackbar shown last. */
    private static String snack(Activity a) throws InterruptedException {
        // A one-element array lets the lambda store its result, since a lambda cannot assign a
        // local.
        final String[] found = new String[1];
        TestSupport.idleUntil(() -> (found[0] = TestSupport.snackbar(a)) != null, 3000);
        // Idling 4 s outlasts a long Snackbar, so a later snack call in the same test cannot read
        // this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return found[0];
    }

    private void receiveSms(String text) {
        // Built like a platform SMS broadcast: one PDU in pdus and the 3gpp format flag. The
        // looper is then idled so receivers run.
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        sms.putExtra("pdus", new Object[]{deliverPdu(text)});
        sms.putExtra("format", "3gpp");
        app.sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A GSM SMS-DELIVER PDU (no SMSC, 7-bit text) as a phone receives it. */
    private static byte[] deliverPdu(String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // The fixed header bytes come first, before the user data.
        for (int b : new int[]{0x00, 0x04, 0x0A, 0x81, 0x89, 0x67, 0x45, 0x23, 0x01, 0x00, 0x00, 0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00}) pdu.write(b);
        // The length byte counts characters of seven bits each, not packed bytes.
        pdu.write(text.length());
        // Packs each character's low 7 bits after the previous ones, least significant first,
        // writing out each full byte. For "Hi", 0x48 then 0x69 << 7 gives 0x34C8, so 0xC8 is
        // written and 0x34 is left holding 6 bits.
        int acc = 0, bits = 0;
        for (char c : text.toCharArray()) {
            acc |= (c & 0x7F) << bits;
            bits += 7;
            while (bits >= 8) {
                pdu.write(acc & 0xFF);
                acc >>>= 8;
                bits -= 8;
            }
        }
        // Leftover bits, such as the 0x34 above, fill one final byte.
        if (bits > 0) pdu.write(acc & 0xFF);
        return pdu.toByteArray();
    }
}
