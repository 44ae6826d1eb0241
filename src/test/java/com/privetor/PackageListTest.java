/*
 * Robolectric tests that drive the package list, the advanced search-and-filter panel and the city
 * overview against the local server from TestSupport, then check what each screen shows and what
 * the server received. Each test first calls TestSupport.server() to reset the server and library
 * state. It then opens a screen with an intent built as the app's callers build it and runs the
 * main looper until rows or an empty-result text appear. Rows are read from the RecyclerView's
 * laid-out children, so the tall screen qualifier keeps every row attached. The overview tests
 * feed coordinates through ShadowCityGeocoder's static list, which must be set before the activity
 * starts.
 */
package com.privetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.privetor.Activity.AdvancedSearchAndFilterActivity;
import com.privetor.Activity.AllPackageActivity;
import com.privetor.Activity.PlaceOverviewActivity;
import com.privetor.Activity.UserLoginActivity;
import com.privetor.Utils.HeaderBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1600dp-h2000dp", shadows = PackageListTest.ShadowCityGeocoder.class)
public class PackageListTest {
    /**
     * The three Goa package names, in the order the server lists them for a "Goa" search.
     */
    private static final String GOA1 = "Goa Beach Escape with North Goa Tour", GOA2 = "Romantic Goa Honeymoon", GOA3 = "Goa Heritage Walk";

    /** The host's geocoder: ShadowGeocoder on SDK 35 does not answer the blocking getFromLocationName(String, int). */
    @Implements(Geocoder.class)
    public static class ShadowCityGeocoder {
        /**
         * Static so a test can set the answer before the activity's geocoder is created. It is
         * never cleared, so it keeps the last overview call's address; overview() replaces it on
         * each call.
         */
        static List<Address> found = new ArrayList<>();

        /**
         * Reporting a geocoder as present lets the app go on to the name lookup.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores the name and the limit and answers with whatever the test put in found.
         */
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            return found;
        }
    }

    /**
     * The extras are put as given, nulls included; "filter_theam" keeps the key spelling the list
     * screen reads.
     */
    private static Intent list(String mode, String keywords, String theme) {
        return new Intent(RuntimeEnvironment.getApplication(), AllPackageActivity.class)
                .putExtra("filter_data", mode).putExtra("filter_keywords", keywords).putExtra("filter_theam", theme);
    }

    /** The names in a list's rows, top to bottom, or the screen's "no package" text. */
    private static List<String> names(Activity a, int listId, int nameId) {
        // Only laid-out children are read. A list with more rows than fit on screen would come
        // back short, which is why the test config asks for a 2000dp-tall screen.
        List<String> out = new ArrayList<>();
        ViewGroup rv = a.findViewById(listId);
        // A hidden list yields an empty result rather than stale rows.
        if (rv.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(nameId)).getText().toString());
        }
        return out;
    }

    /** Starts the list as its caller does and waits until it shows rows or its "no package" text. */
    private static AllPackageActivity open(Intent intent) throws InterruptedException {
        // setup() runs the activity through create, start and resume, as a real launch would.
        AllPackageActivity a = Robolectric.buildActivity(AllPackageActivity.class, intent).setup().get();
        // The list is either given an adapter or shows its empty text, so waiting for either
        // covers both outcomes; the wait gives up after 3000 ms.
        TestSupport.idleUntil(() -> ((RecyclerView) a.findViewById(R.id.rlPackageAPA)).getAdapter() != null
                || a.findViewById(R.id.tvNoPackageAPA).getVisibility() == View.VISIBLE, 3000);
        return a;
    }

    private static List<String> rows(AllPackageActivity a) {
        List<String> out = names(a, R.id.rlPackageAPA, R.id.tvPlaceNameRPD);
        // Adding the marker lets an empty result be compared as a one-item list, as in the notify
        // and noData cases.
        if (a.findViewById(R.id.tvNoPackageAPA).getVisibility() == View.VISIBLE) out.add("No package found");
        return out;
    }

    /**
     * Uses only visible, non-empty texts, so a hidden message does not count as shown.
     */
    private static boolean shows(Activity a, String text) {
        return TestSupport.texts(a.findViewById(android.R.id.content)).contains(text);
    }

    /**
     * The wait's condition is always false, so every click is followed by the full 100 ms of
     * looper time for the click's requests and dialogs to settle.
     */
    private static void click(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        TestSupport.idleUntil(() -> false, 100);
    }

    /**
     * Covers the heart on a logged-out list, then on the same list after login, and finally on a
     * fresh list that reads the stored favourite.
     */
    @Test
    public void destinationListAndItsHeartToggleAFavourite() throws Exception {
        LocalServer server = TestSupport.server();
        AllPackageActivity list = open(list("search", "Goa", null));
        assertEquals(Arrays.asList(GOA1, GOA2, GOA3), rows(list));
        assertEquals("Goa", ((HeaderBar) list.findViewById(R.id.headerbar)).tvTitle.getText().toString());
        RecyclerView rv = list.findViewById(R.id.rlPackageAPA);

        // Logged out, the heart starts the login screen for a result and tags it with where the
        // request came from.
        rv.getChildAt(0).findViewById(R.id.imgLikeRPD).performClick();
        Intent login = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("PackageFaviourite", login.getStringExtra("loginFrom"));

        // Login only writes the session, so the same activity and rows are reused with no new
        // screen in between.
        TestSupport.login(server);
        rv.getChildAt(0).findViewById(R.id.imgLikeRPD).performClick();
        TestSupport.idleUntil(() -> heart(rv, 0) == R.mipmap.ic_like_full_orange, 3000);
        assertEquals("Package added in your favourite list.", dialogText());
        assertEquals(new HashSet<>(Arrays.asList(4, 1)), server.favourites(1));
        rv.getChildAt(0).findViewById(R.id.imgLikeRPD).performClick();
        TestSupport.idleUntil(() -> heart(rv, 0) == R.mipmap.ic_like_orange, 3000);
        assertEquals("Package remove from your favourite list.", dialogText());
        assertEquals(Collections.singleton(4), server.favourites(1));

        AllPackageActivity mine = open(list("search", "Jaipur", null));
        assertEquals(Arrays.asList("Royal Rajasthan: Jaipur and Udaipur", "Jaipur Weekend Getaway"), rows(mine));
        // A fresh list marks the seeded favourite with the full heart, which means the heart state
        // is read back from the server.
        assertEquals(R.mipmap.ic_like_full_orange, heart(mine.findViewById(R.id.rlPackageAPA), 0));
    }

    @Test
    public void aListOfOverTwentyScrolledToItsEndKeepsAllItsRows() throws Exception {
        LocalServer server = TestSupport.server();
        // The seed is edited after reset(), so the 20 copies are part of what this test's request
        // is served.
        JsonArray packages = server.seed.getAsJsonArray("packages");
        JsonObject goa = packages.get(0).getAsJsonObject();
        for (int id = 100; id < 120; id++) {
            // deepCopy gives each copy its own id without touching the original Goa entry.
            JsonObject copy = goa.deepCopy();
            copy.addProperty("id", id);
            packages.add(copy);
        }
        AllPackageActivity a = open(list("search", "Goa", null));
        RecyclerView rv = a.findViewById(R.id.rlPackageAPA);
        // Three Goa packages plus the 20 copies with ids 100 to 119 gives 23.
        assertEquals(23, rv.getAdapter().getItemCount());
        rv.scrollToPosition(22);
        // Advancing the looper clock by three seconds lets any delayed work set off by reaching
        // the end run before the count is checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(23, rv.getAdapter().getItemCount());
        // Back at the top, row 0 must still be the first original package, so the copies came
        // after it and nothing was replaced.
        assertEquals(GOA1, ((TextView) rv.getChildAt(0).findViewById(R.id.tvPlaceNameRPD)).getText().toString());
    }

    private static String dialogText() {
        // Reads the message view of the newest dialog shown by the app.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static int heart(RecyclerView rv, int row) {
        // getCreatedFromResId gives the resource the drawable was inflated from, which tells the
        // empty heart from the full one.
        return shadowOf(((ImageView) rv.getChildAt(row).findViewById(R.id.imgLikeRPD)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void themeNotificationAndBackFromDetailListsComeFromTheServer() throws Exception {
        TestSupport.server();
        assertEquals(Arrays.asList(GOA2, "Kerala Backwaters from Kochi", "Dubai Delights"),
                rows(open(list("fltrtheam", "", "4"))));
        assertEquals(Collections.singletonList(GOA2), rows(open(list("notify", "Goa", "4"))));
        // A notify request whose keyword and theme match nothing must end on the empty text, not
        // on a blank list.
        assertEquals(Collections.singletonList("No package found"), rows(open(list("notify", "Dubai", "3"))));
        assertEquals(Collections.singletonList("Varanasi Spiritual Trail"), rows(open(list("backPckgDtl", "", "3"))));
        assertEquals(Arrays.asList("Royal Rajasthan: Jaipur and Udaipur", "Jaipur Weekend Getaway"),
                rows(open(list("backPckgDtl", "Jaipur", ""))));
        // The filter mode with a noData extra must show the empty text.
        assertEquals(Collections.singletonList("No package found"),
                rows(open(list("filter", null, null).putExtra("noData", "noData"))));
    }

    private AdvancedSearchAndFilterActivity openFilter(String city) throws Exception {
        // The filter is reached as a user reaches it: from a search list, through the header's
        // right icon.
        AllPackageActivity list = open(list("search", city, null));
        ((HeaderBar) list.findViewById(R.id.headerbar)).ivRight.performClick();
        // The filter activity is built from the intent the list actually started, so it receives
        // the extras the list passes on.
        AdvancedSearchAndFilterActivity filter = Robolectric.buildActivity(AdvancedSearchAndFilterActivity.class, TestSupport.nextStarted(1000)).setup().get();
        // Both the theme checkboxes and the from-city suggestions come from the server, so the
        // wait lasts until both adapters exist.
        TestSupport.idleUntil(() -> ((RecyclerView) filter.findViewById(R.id.rcVwThemesASFA)).getAdapter() != null
                && ((AutoCompleteTextView) filter.findViewById(R.id.edtTvFromACP)).getAdapter() != null, 3000);
        assertEquals(city, ((HeaderBar) filter.findViewById(R.id.headerbar)).tvTitle.getText().toString());
        return filter;
    }

    private static void tickTheme(Activity a, String name) {
        ViewGroup themes = a.findViewById(R.id.rcVwThemesASFA);
        // Each checkbox with that label is clicked, so a second call on the same name unticks it.
        for (int i = 0; i < themes.getChildCount(); i++) {
            if (((CheckBox) themes.getChildAt(i)).getText().toString().equals(name)) themes.getChildAt(i).performClick();
        }
    }

    @Test
    public void filterPanelListsWhatTheServerFindsForTheTickedBoxes() throws Exception {
        LocalServer server = TestSupport.server();
        TestSupport.login(server);
        AdvancedSearchAndFilterActivity filter = openFilter("Jaipur");
        assertEquals(Arrays.asList("Beach", "Heritage", "Pilgrimage", "Honeymoon"), TestSupport.texts(filter.findViewById(R.id.rcVwThemesASFA)));
        assertEquals(6, ((AutoCompleteTextView) filter.findViewById(R.id.edtTvFromACP)).getAdapter().getCount());

        // Every box is a toggle, so each is clicked once; the high-to-low radio is among them.
        for (int box : new int[]{R.id.chkBxBdgtEconomyASFA, R.id.chkBxBdgtStandardASFA, R.id.chkBxOneThsndASFA,
                R.id.chkBxTnTwnFvThsndASFA, R.id.chkBxDuration13DysASFA, R.id.chkBxDuration47DysASFA, R.id.rbHighToLowASFA}) {
            click(filter, box);
        }
        tickTheme(filter, "Heritage");
        click(filter, R.id.tvApplyFilter);
        Intent found = TestSupport.nextStarted(3000);
        assertEquals("filter", found.getStringExtra("filter_data"));
        // received holds the parameters of the latest request to that path.
        Map<String, String> sent = server.received.get("/api/packages");
        assertEquals("Jaipur", sent.get("to_city"));
        assertEquals("1", sent.get("user_id"));
        assertEquals("2", sent.get("themes"));
        assertEquals(Arrays.asList("Royal Rajasthan: Jaipur and Udaipur", "Jaipur Weekend Getaway"), rows(open(found)));
    }

    @Test
    public void filterSendsJoinedRangesAndBudgetsAndResetClearsThem() throws Exception {
        LocalServer server = TestSupport.server();
        AdvancedSearchAndFilterActivity filter = openFilter("Goa");
        tickTheme(filter, "Heritage");
        tickTheme(filter, "Heritage");
        for (int box : new int[]{R.id.chkBxBdgtEconomyASFA, R.id.chkBxBdgtLuxuryASFA, R.id.chkBxTnTwnFvThsndASFA, R.id.chkBxTwnFvFftThsndASFA,
                R.id.chkBxBlwFftThsndASFA, R.id.chkBxDuration13DysASFA, R.id.chkBxDuration47DysASFA, R.id.chkBxDuration814DysASFA,
                R.id.chkBxDuration3PlusWekASFA}) {
            click(filter, box);
        }
        click(filter, R.id.tvApplyFilter);
        assertEquals(AllPackageActivity.class.getName(), TestSupport.nextStarted(3000).getComponent().getClassName());
        Map<String, String> sent = server.received.get("/api/packages");
        assertEquals("economy,luxury", sent.get("budget"));
        // Each ticked range goes out as "low,high", and the ranges are joined with " :"; the
        // open-ended last range is a single number.
        assertEquals("10000,25000 :25001,50000 :50000", sent.get("price"));
        assertEquals("1,3 :4,7 :8,14 :21", sent.get("duration"));
        assertEquals("0", sent.get("user_id"));
        assertEquals("Goa", sent.get("to_city"));
        assertFalse(sent.containsKey("themes"));
        // Country and sort order go out even though this run sets neither.
        assertEquals("India", sent.get("country"));
        assertEquals("Latest", sent.get("sort_by"));

        // Reset must untick every box, so the next request carries only the choices made after it.
        click(filter, R.id.tvFilterReset);
        assertFalse(((CheckBox) filter.findViewById(R.id.chkBxBdgtEconomyASFA)).isChecked());
        click(filter, R.id.chkBxBdgtLuxuryASFA);
        click(filter, R.id.chkBxOneThsndASFA);
        tickTheme(filter, "Beach");
        click(filter, R.id.tvApplyFilter);
        TestSupport.idleUntil(() -> shows(filter, "No package found"), 3000);
        assertTrue(shows(filter, "No package found"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        sent = server.received.get("/api/packages");
        assertEquals("luxury", sent.get("budget"));
        assertEquals("10000", sent.get("price"));
        // Reset cleared the durations, so the key is left out rather than sent empty.
        assertFalse(sent.containsKey("duration"));
        assertEquals("1", sent.get("themes"));
    }

    @Test
    public void searchPanelNeedsFromAndListsThatCitysPackages() throws Exception {
        TestSupport.server();
        AdvancedSearchAndFilterActivity filter = openFilter("Goa");
        // The search panel starts collapsed and must be expanded before its apply button is used.
        click(filter, R.id.tvExpandSearchACP);
        assertEquals(View.VISIBLE, filter.findViewById(R.id.lnrLytSearch).getVisibility());
        // With the from field empty, the search is refused with a visible message.
        click(filter, R.id.tvApplySearch);
        assertTrue(shows(filter, "Please enter where you travel from"));

        ((AutoCompleteTextView) filter.findViewById(R.id.edtTvFromACP)).setText("Jaipur");
        click(filter, R.id.tvApplySearch);
        Intent found = TestSupport.nextStarted(3000);
        // The search path marks its list with "true" in filter_data, unlike the filter path's
        // "filter".
        assertEquals("true", found.getStringExtra("filter_data"));
        assertEquals(Arrays.asList("Royal Rajasthan: Jaipur and Udaipur", "Jaipur Weekend Getaway"), rows(open(found)));
    }

    private static PlaceOverviewActivity overview(String city, double lat, double lng) throws Exception {
        // The shadow geocoder hands back this address for any city name, so the coordinates decide
        // which museums and temples are found.
        Address a = new Address(Locale.US);
        a.setLatitude(lat);
        a.setLongitude(lng);
        ShadowCityGeocoder.found = Collections.singletonList(a);
        PlaceOverviewActivity o = Robolectric.buildActivity(PlaceOverviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlaceOverviewActivity.class).putExtra("cityName", city)).setup().get();
        // Each of the three sections ends with either an adapter or its empty text; the overview
        // waits up to 5000 ms for all three.
        TestSupport.idleUntil(() -> filled(o, R.id.rcVwOurPackagePOA, R.id.tvNoOurPackage) && filled(o, R.id.rcVwMuseumPOA, R.id.tvNoMuseumPackagePOA)
                && filled(o, R.id.rcVwReligiousPlacesPOA, R.id.tvNoReligiousPlacesPackagePOA), 5000);
        return o;
    }

    private static boolean filled(Activity a, int listId, int noneId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter() != null || a.findViewById(noneId).getVisibility() == View.VISIBLE;
    }

    @Test
    public void cityOverviewShowsOurPackagesAndNearbyMuseumsAndTemples() throws Exception {
        TestSupport.server();
        // Goa's coordinates must bring back the Goa packages plus the nearby museums and temples
        // from the server.
        PlaceOverviewActivity goa = overview("Goa", 15.4909, 73.8278);
        assertEquals(Arrays.asList(GOA1, GOA2, GOA3), names(goa, R.id.rcVwOurPackagePOA, R.id.tvPlaceName));
        assertEquals(Arrays.asList("Goa State Museum", "Museum of Christian Art"), names(goa, R.id.rcVwMuseumPOA, R.id.tvPlaceName));
        assertEquals(Arrays.asList("Shri Mangueshi Temple", "Shree Shantadurga Temple"), names(goa, R.id.rcVwReligiousPlacesPOA, R.id.tvPlaceName));
        // View-all opens the package list in search mode with the city as its keyword.
        click(goa, R.id.tvViewAllTripPackagePOA);
        Intent all = TestSupport.nextStarted(1000);
        assertEquals("search", all.getStringExtra("filter_data"));
        assertEquals("Goa", all.getStringExtra("filter_keywords"));

        // a locale that writes a decimal comma still sends the coordinates with points
        Locale before = Locale.getDefault();
        // With a German default locale, formatting a number could write 15,4909. The same results
        // are expected, so the coordinates must still be sent with points; the finally block puts
        // the old locale back for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            PlaceOverviewActivity comma = overview("Goa", 15.4909, 73.8278);
            assertEquals(Arrays.asList("Goa State Museum", "Museum of Christian Art"), names(comma, R.id.rcVwMuseumPOA, R.id.tvPlaceName));
            assertEquals(Arrays.asList("Shri Mangueshi Temple", "Shree Shantadurga Temple"), names(comma, R.id.rcVwReligiousPlacesPOA, R.id.tvPlaceName));
        } finally {
            Locale.setDefault(before);
        }

        // Coordinates with nothing near them must give the empty text for all three sections.
        PlaceOverviewActivity nowhere = overview("Atlantis", 0, -30);
        assertTrue(shows(nowhere, "No package found"));
        assertTrue(shows(nowhere, "No museums found"));
        assertTrue(shows(nowhere, "No religious places found"));
    }
}
