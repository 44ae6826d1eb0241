/*
 * Robolectric tests for the five package detail screens and what they lead to: gallery, day-by-day
 * itinerary, reviews, favourites, PDF download, share, call and mail. The first start() call
 * drives each screen's real caller against the local server once, records the intent it starts and
 * stores it marshalled in CALLERS. Later tests rebuild that intent with caller() and open the
 * matching screen with detail(), so every screen gets the extras its caller really sends. Each
 * intent handed to a screen first goes through a Parcel round trip, so only extras that survive
 * parcelling reach it. start() hands every test a fresh server, and the @After method runs work
 * left behind by the last clicks.
 */
package com.privetor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.privetor.Activity.AllPackageActivity;
import com.privetor.Activity.DaysPackageManageActivity;
import com.privetor.Activity.FavouritesListActivity;
import com.privetor.Activity.FavouritesListPackageDetailActivity;
import com.privetor.Activity.GallaryViewActivity;
import com.privetor.Activity.HomeActivity;
import com.privetor.Activity.HomeAllPackageDetailActivity;
import com.privetor.Activity.NotificationPackageDetailActivity;
import com.privetor.Activity.PackageDetailActivity;
import com.privetor.Activity.SplashActivity;
import com.privetor.Activity.UserFavouritItemListReviewActivity;
import com.privetor.Activity.UserLoginActivity;
import com.privetor.Activity.UserReviewActivity;
import com.privetor.Adapter.BannerImagePagerAdapter;
import com.privetor.Adapter.FavouritesListAdapter;
import com.privetor.Adapter.FavouritesPlaceDetailAdpater;
import com.privetor.Adapter.FeaturedPlaceDetailAdpater;
import com.privetor.Adapter.HomePackageImgFeaturePagerAdapter;
import com.privetor.Adapter.HomePackageImgPopularPagerAdapter;
import com.privetor.Adapter.ImagePagerAdapter;
import com.privetor.Adapter.LatestPackageHotelDetailAdapter;
import com.privetor.Adapter.PackageHotelDetailAdapter;
import com.privetor.Adapter.PlaceNotificationDetailAdpater;
import com.privetor.Adapter.UserAllReviewForPackageAdaper;
import com.privetor.Adapter.UserReviewForFavouritesListPackageAdaper;
import com.privetor.Adapter.UserReviewForFeaturedPackageAdaper;
import com.privetor.Adapter.UserReviewForHotPackageAdaper;
import com.privetor.Model.CommonReviewModel;
import com.privetor.Model.GetAllPackagesResponse;
import com.privetor.Model.GetProfileResponse;
import com.privetor.Model.MainPackageResponseHM.DataBean;
import com.privetor.Model.SinglePackageDetailsModel;
import com.privetor.SessionManager.SessionManager;
import com.privetor.Utils.HeaderBar;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class PackageDetailTest {
    /**
     * Keys of the five detail screens, also used as keys of CALLERS; the heart test's ids array
     * lines up with this order.
     */
    private static final String[] SCREENS = {"PD", "F", "P", "NT", "FV"};
    /**
     * Static and filled by start() only while empty, so callers are captured once and reused by
     * later tests that find it filled; bytes are kept rather than Intents so each caller() call
     * yields its own new Intent.
     */
    private static final Map<String, byte[]> CALLERS = new HashMap<>();
    private final Application app = RuntimeEnvironment.getApplication();

    /** An intent as Android hands it over: written to a Parcel and read back. */
    private static Intent delivered(Intent sent) {
        Parcel p = Parcel.obtain();
        sent.writeToParcel(p, 0);
        // The Parcel must be rewound after writing, or createFromParcel would read from its end.
        p.setDataPosition(0);
        Intent got = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return got;
    }

    /**
     * Bound rows arrive after the adapter gets its data, so this waits up to 5000 ms for the
     * holder at the position before returning it.
     */
    private static RecyclerView.ViewHolder row(Activity a, int rvId, int position) throws InterruptedException {
        RecyclerView rv = a.findViewById(rvId);
        TestSupport.idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null, 5000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    private static Intent tap(View v) throws InterruptedException {
        v.performClick();
        // Waits up to 3000 ms for the click to start something, then returns that intent after the
        // Parcel round trip.
        return delivered(TestSupport.nextStarted(3000));
    }

    private static Intent tap(Activity a, int id) throws InterruptedException {
        return tap(a.findViewById(id));
    }

    private static Intent tapRow(Activity a, int rvId, int viewId) throws InterruptedException {
        // Always taps the given view inside row 0 of the list.
        return tap(row(a, rvId, 0).itemView.findViewById(viewId));
    }

    /**
     * Resets the server; the first time, it first captures the intent each detail screen's real caller starts (row 0
     * of the package list for "Goa", Home's featured and latest rows, the splash for an announcement of package 3,
     * the logged-in favourites list).
     */
    private LocalServer start() throws Exception {
        // Each caller screen loads its rows from the server, so the capture needs the server up
        // and runs only while nothing is captured.
        if (CALLERS.isEmpty()) {
            LocalServer server = TestSupport.server();
            Map<String, Intent> got = new HashMap<>();
            AllPackageActivity list = TestSupport.open(AllPackageActivity.class, new Intent(app, AllPackageActivity.class)
                    .putExtra("filter_data", "search").putExtra("filter_keywords", "Goa"));
            // A keyword search for "Goa" lists packages; the card of row 0 opens the PD screen.
            got.put("PD", tapRow(list, R.id.rlPackageAPA, R.id.clPackageRPD));
            HomeActivity home = TestSupport.open(HomeActivity.class, new Intent(app, HomeActivity.class));
            got.put("F", tapRow(home, R.id.rvFeaturedHome, R.id.lnrLytTrendingPackageDetails));
            got.put("P", tapRow(home, R.id.rvLatestHome, R.id.lnrLytTrendingPackageDetails));
            // A splash screen started as for an announcement of package "3" starts the
            // notification detail screen itself, which nextStarted then picks up.
            Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)
                    .putExtra("type", "announcement").putExtra("package_id", "3")).setup();
            got.put("NT", delivered(TestSupport.nextStarted(3000)));
            // The favourites list needs a logged-in session; the session is cleared afterwards so
            // later tests start logged out.
            TestSupport.login(server);
            FavouritesListActivity favourites = TestSupport.open(FavouritesListActivity.class, new Intent(app, FavouritesListActivity.class));
            got.put("FV", tapRow(favourites, R.id.rvFavouritesFLA, R.id.cardVwFavourites));
            SessionManager.clearAppSession(app);
            // Each intent is copied out as bytes before its Parcel is recycled.
            for (Map.Entry<String, Intent> e : got.entrySet()) {
                Parcel p = Parcel.obtain();
                e.getValue().writeToParcel(p, 0);
                CALLERS.put(e.getKey(), p.marshall());
                p.recycle();
            }
        }
        // The capture changed server state (login, views), so tests always get a fresh server from
        // this second call.
        return TestSupport.server();
    }

    /**
     * Precondition: start() has filled CALLERS; otherwise bytes is null and unmarshall throws.
     */
    private static Intent caller(String screen) {
        Parcel p = Parcel.obtain();
        byte[] bytes = CALLERS.get(screen);
        p.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the position at the end of the data, so it is rewound before reading.
        p.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return intent;
    }

    private static Activity detail(String screen) throws Exception {
        Intent intent = caller(screen);
        // PD, NT and FV each have their own activity; F and P both open
        // HomeAllPackageDetailActivity.
        Class<? extends Activity> cls = screen.equals("PD") ? PackageDetailActivity.class : screen.equals("NT")
                ? NotificationPackageDetailActivity.class : screen.equals("FV")
                ? FavouritesListPackageDetailActivity.class : HomeAllPackageDetailActivity.class;
        Activity a = show(cls, intent);
        // The agency name is set only once the package data is bound, so a non-empty name means
        // the screen has loaded.
        TestSupport.idleUntil(() -> text(a, R.id.tvPresentedNamePDA).length() > 0, 5000);
        return a;
    }

    /** Starts a screen that needs no server reply. */
    private static <T extends Activity> T show(Class<T> cls, Intent intent) {
        // A caller that starts some other screen fails here, with the two class names, rather than
        // later on a missing view.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs the work setup posted to the main looper before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the whole decor view, so header and dialog-free window texts are included.
     */
    private static List<String> texts(Activity a) {
        return TestSupport.texts(a.getWindow().getDecorView());
    }

    /** The text of the newest snackbar on the screen. */
    private static String snack(Activity a) {
        // A snackbar is shown from posted work, so the main looper is idled before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return TestSupport.snackbar(a);
    }

    /** Runs what the last clicks posted (ButterKnife re-enables clicks from a posted task). */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric records a permission request as a started activity with this action, so finding
     * it shows the screen asked.
     */
    private static void askedFor(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivity().getAction());
    }

    // ---------- the detail screens ----------

    @Test
    public void eachDetailScreenOpenedByItsCallerShowsTheServersPackageAndCountsTheView() throws Exception {
        // Must run before detail(), which rebuilds the intents start() captured.
        LocalServer server = start();
        // A null hotel means the package has none and its hotel block must be hidden; a null list
        // price means no struck-through price is checked.
        String[][] expected = {
                // screen, agency, cities, nights/days, price, hotel, first itinerary day, review count, struck-through list price
                {"PD", "Coastal Trails Holidays", "Goa (3N)", "3N   4D", "₹ 10,999", "Sea Breeze Resort", "Day 1: Arrival in Goa", "2 reviews", "₹ 12,500"},
                {"F", "Coastal Trails Holidays", "Goa (3N)", "3N   4D", "₹ 10,999", "Sea Breeze Resort", "Day 1: Arrival in Goa", "2 reviews", "₹ 12,500"},
                {"P", "Globe Wings Travel", "Dubai (5N)", "5N   6D", "₹ 49,900", "Marina Heights Hotel", "Day 1: Arrival", "1 reviews", "₹ 54,900"},
                {"NT", "Heritage Holidays", "Goa (2N)", "2N   3D", "₹ 8,500", "Fontainhas Heritage Inn", "Day 1: Fontainhas", "1 reviews", null},
                {"FV", "Heritage Holidays", "Jaipur (3N),Udaipur (2N)", "5N   6D", "₹ 24,999", null, "Day 1-2: Jaipur", "2 reviews", null}};
        for (String[] e : expected) {
            Activity a = detail(e[0]);
            assertEquals(e[0], e[1], text(a, R.id.tvPresentedNamePDA));
            assertEquals(e[0], e[2], text(a, R.id.tvTotalNightWithPlacePDA));
            assertEquals(e[0], e[3], text(a, R.id.tvTotalDayNightPDA));
            assertEquals(e[0], e[4], text(a, R.id.tvTotalPricePDA));
            assertEquals(e[0], e[7], text(a, R.id.tvPackageTotalReview));
            if (e[8] != null) assertEquals(e[0], e[8], text(a, R.id.tvDiscountPricePDA));
            // Only package P's cancellation policy starts differently.
            assertTrue(e[0], text(a, R.id.tvCancellationPolicyCPCP).startsWith(e[0].equals("P") ? "Visa fees" : "Free cancellation"));
            // The NT package has two images, the others three.
            assertEquals(e[0], e[0].equals("NT") ? 2 : 3, ((ViewPager) a.findViewById(R.id.pagerImagePDA)).getAdapter().getCount());
            List<String> shown = texts(a);
            assertTrue(e[0] + shown, shown.contains(e[6]));
            if (e[5] != null) assertTrue(e[0], shown.contains(e[5]));
            else assertEquals(View.GONE, a.findViewById(R.id.clMainCPH).getVisibility());
            // Each screen binds at least one review row from the server's data.
            assertTrue(e[0], row(a, R.id.rlUserReviewCPI, 0) != null);
        }
        // View requests are sent asynchronously, so this waits up to 3000 ms until three packages
        // have one.
        TestSupport.idleUntil(() -> server.views.size() == 3, 3000);
        // HomeAllPackageDetailActivity sends no view; the other three count one each
        Map<Integer, Integer> views = new HashMap<>();
        // Keys are package ids and values view counts: PD shows package 1, NT package 3 and FV
        // package 4.
        views.put(1, 1);
        views.put(3, 1);
        views.put(4, 1);
        assertEquals(views, server.views);
    }

    @Test
    public void homeDetailScrolledDownShowsItsTitleEvenWithoutItsListName() throws Exception {
        start();
        Intent intent = caller("F");
        // Dropping the list-name extra checks that the title still appears without it.
        intent.removeExtra("className");
        Activity a = show(HomeAllPackageDetailActivity.class, intent);
        // onScrollChanged is protected, so it is called by reflection with a new scroll y of 200
        // and an old y of 0, as if the user scrolled down.
        ReflectionHelpers.callInstanceMethod(NestedScrollView.class, a.findViewById(R.id.scrollViewPDA), "onScrollChanged",
                ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 200), ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvTitlePDA).getVisibility());
    }

    @Test
    public void notificationDetailPricesAPackageWithNoDiscountAndIgnoresTapsBeforeOneLoads() throws Exception {
        LocalServer server = start();
        // The seed is edited before the screen loads, so the server replies without a discount and
        // the screen shows the plain price.
        for (JsonElement p : server.seed.getAsJsonArray("packages")) p.getAsJsonObject().remove("discount_price");
        Activity a = detail("NT");
        assertEquals("₹ 8,500", text(a, R.id.tvTotalPricePDA));

        TestSupport.login(server);
        // Package 999 is not in the seed, so the screen never gets a package to show.
        Activity none = show(NotificationPackageDetailActivity.class, new Intent(app, NotificationPackageDetailActivity.class).putExtra("packageId", "999"));
        // A condition that never holds just idles for the full 1000 ms, letting the failed request
        // finish.
        TestSupport.idleUntil(() -> false, 1000);
        none.findViewById(R.id.imgShareRPD).performClick();
        none.findViewById(R.id.imgLikeRPD).performClick();
        // Neither share nor like started anything while no package was loaded.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void imagePagersMadeWithoutImagesHaveNoPageAndTheBannerPagerPagesTheImagesItIsGiven() throws Exception {
        start();
        PackageDetailActivity a = (PackageDetailActivity) detail("PD");
        // The casts pick one constructor overload each; with a null image source each pager has no
        // page.
        assertEquals(0, new ImagePagerAdapter(a, (Drawable) null).getCount());
        assertEquals(0, new HomePackageImgFeaturePagerAdapter(a, null).getCount());
        assertEquals(0, new HomePackageImgPopularPagerAdapter(a, null).getCount());
        assertEquals(0, new BannerImagePagerAdapter(a, (Drawable) null).getCount());
        ViewPager pager = a.findViewById(R.id.pagerImagePDA);
        // The pager gets two images parsed from a compact JSON array.
        pager.setAdapter(new BannerImagePagerAdapter(a, TestSupport.beans(DataBean.FeaturedPackagesBean.PackageImagesBeanX[].class,
                "[{path:'packages/goa1.png'},{path:'packages/goa2.png'}]")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getAdapter().getCount());
        // With two pages, the current page and its neighbour are both created as children.
        assertEquals(2, pager.getChildCount());
    }

    @Test
    public void itineraryHotelAndFavouriteRowsReusedForAnItemWithoutImageOrPriceShowOnlyThatItem() throws Exception {
        start();
        Activity a = detail("PD");
        // The second day has an empty image path, and the second hotel below has no path or
        // rating.
        String days = "[{title:'Day 1',image_path:'itinerary/goa-day1.png'},{title:'Day 2',image_path:''}]";
        String hotels = "[{name:'Sea Breeze Resort',path:'hotels/seabreeze.png',rating:'4'},{name:'Fort Inn'}]";
        RecyclerView.Adapter[] adapters = {
                new FavouritesPlaceDetailAdpater(a, TestSupport.beans(GetProfileResponse.DataBean.FavouritesBean.PackageItyBean[].class, days), "Goa"),
                new PlaceNotificationDetailAdpater(a, TestSupport.beans(SinglePackageDetailsModel.DataBean.PackageItyBean[].class, days), "Goa"),
                // an entry whose image path is missing altogether
                new FeaturedPlaceDetailAdpater(a, TestSupport.beans(DataBean.FeaturedPackagesBean.PackageItyBeanX[].class, days.replace(",image_path:''", ""))),
                new PackageHotelDetailAdapter(a, TestSupport.beans(GetAllPackagesResponse.DataBean.HotelsBean[].class, hotels)),
                new LatestPackageHotelDetailAdapter(a, TestSupport.beans(DataBean.LatestPackagesBean.HotelsBeanXX[].class, hotels))};
        for (RecyclerView.Adapter adapter : adapters) {
            // The two hotel adapters show their picture in a different view from the itinerary
            // adapters.
            int image = adapter instanceof PackageHotelDetailAdapter || adapter instanceof LatestPackageHotelDetailAdapter ? R.id.imgPlaceRHPD : R.id.ivPlaceRID;
            // A row reused for the second entry, which has no picture, must not keep the first
            // entry's picture.
            assertFalse(adapter.getClass().getSimpleName(), TestSupport.keepsPicture(adapter, a, image));
        }
        // a favourite without a price still shows its own nights and days
        FavouritesListAdapter favourites = new FavouritesListAdapter(a, TestSupport.beans(GetProfileResponse.DataBean.FavouritesBean[].class,
                "[{mobile_name:'Goa Beach Escape',price:'12,500',total_nights:'3',total_days:'4'},{mobile_name:'Royal Rajasthan',total_nights:'5',total_days:'6'}]"));
        // The reused row shows only the second favourite's name and its 5 nights and 6 days, and
        // no price text.
        assertEquals(Arrays.asList("Royal Rajasthan", "5 Nights/ 6 Days"), TestSupport.texts(TestSupport.reused(favourites, a).itemView));
    }

    // ---------- gallery ----------

    @Test
    public void galleryFromEachDetailScreenPagesThroughThatPackagesImages() throws Exception {
        start();
        for (String screen : SCREENS) {
            Activity a = detail(screen);
            // The gallery opens from the screen's main image, with the intent checked to target
            // GallaryViewActivity.
            GallaryViewActivity g = show(GallaryViewActivity.class, tap(a, R.id.imgPlacePDAc));
            ViewPager pager = g.findViewById(R.id.vpImageGVA);
            int count = screen.equals("NT") ? 2 : 3;
            assertEquals(screen, count, pager.getAdapter().getCount());
            // The counter reads position over count, starting at 1.
            assertTrue(screen, texts(g).contains("1/" + count));
            // Jumps straight to the last page without animation; idling then lets the counter
            // update, e.g. "3/3".
            pager.setCurrentItem(count - 1, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen, texts(g).contains(count + "/" + count));
            g.findViewById(R.id.imgVwBackGVA).performClick();
            // Back closes the gallery itself rather than starting another screen.
            assertTrue(g.isFinishing());
        }
    }

    // ---------- day-by-day itinerary ----------

    @Test
    public void allDaysLinkOpensOnePagePerItineraryEntryFromEachDetailScreen() throws Exception {
        start();
        String[][] expected = {
                {"PD", "Goa Beach Escape (4 Days)", "Day 1: Arrival in Goa", "Day 4: Departure"},
                {"F", "Goa Beach Escape (4 Days)", "Day 1: Arrival in Goa", "Day 4: Departure"},
                {"P", "Dubai Delights (6 Days)", "Day 1: Arrival", "Day 4-6: Leisure and departure"},
                {"NT", "Goa Heritage Walk (3 Days)", "Day 1: Fontainhas", "Day 3: Departure"},
                {"FV", "Royal Rajasthan (6 Days)", "Day 1-2: Jaipur", "Day 6: Departure"}};
        for (String[] e : expected) {
            // The link's intent, after the round trip, must target DaysPackageManageActivity.
            DaysPackageManageActivity days = show(DaysPackageManageActivity.class, tap(detail(e[0]), R.id.tvAllDaysPackageDetails));
            assertEquals(e[0], e[1], ((HeaderBar) days.findViewById(R.id.headerbar)).tvTitle.getText().toString());
            ViewPager pager = days.findViewById(R.id.viewPagerDPM);
            // P's last entry covers days 4 to 6, so six days still give four pages; NT has three
            // entries.
            int pages = e[0].equals("NT") ? 3 : 4;
            // one page per itinerary entry, even where entries span several of the package's days
            assertEquals(e[0], pages, pager.getAdapter().getCount());
            TabLayout tabs = days.findViewById(R.id.tabLayoutDPM);
            assertEquals(pages, tabs.getTabCount());
            // The last tab is labelled by page number, not by the day range of its entry.
            assertEquals("Day " + pages, tabs.getTabAt(pages - 1).getText().toString());
            assertTrue(e[0], texts(days).contains(e[2]));
            pager.setCurrentItem(pages - 1, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(e[0], texts(days).contains(e[3]));
        }
    }

    // ---------- reviews ----------

    private Dialog openReviewDialog(Activity a) {
        a.findViewById(R.id.imgVwAddReview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the one the click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Idles after the click so the validation snackbar or the send runs before the caller checks.
     */
    private static void save(Dialog dialog) {
        dialog.findViewById(R.id.btnSaveReviewDAR).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reviewDialogNamesTheFirstEmptyFieldInOrderAndSendsNothing() throws Exception {
        LocalServer server = start();
        Activity a = detail("PD");
        Dialog dialog = openReviewDialog(a);
        // The dialog title is the package's full title.
        assertEquals("Goa Beach Escape with North Goa Tour", ((TextView) dialog.findViewById(R.id.tvAddReviewTitle)).getText().toString());
        // the first empty field in the order name, title, review is named, whatever else is filled
        ((EditText) dialog.findViewById(R.id.etReviewDescDAR)).setText("Loved it");
        save(dialog);
        assertEquals("Please enter your name", snack(a));
        ((EditText) dialog.findViewById(R.id.etUserNameDAR)).setText("Zoya");
        save(dialog);
        assertEquals("Please enter a review title", snack(a));
        ((EditText) dialog.findViewById(R.id.etReviewTitleDAR)).setText("Great trip");
        ((EditText) dialog.findViewById(R.id.etReviewDescDAR)).setText("");
        save(dialog);
        assertEquals("Please write your review", snack(a));
        assertTrue(dialog.isShowing());
        // Waits 300 ms so any request sent by mistake would have reached the server before it is
        // checked.
        TestSupport.idleUntil(() -> false, 300);
        assertTrue(server.reviews.isEmpty());
        dialog.findViewById(R.id.btnCancleReviewDAR).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void reviewWrittenOnEachDetailScreenReachesTheServerAndIsShownFirstThereAndInAllReviews() throws Exception {
        LocalServer server = start();
        // Each pair gives the review count the screen must show once its own review is added.
        String[][] counts = {{"PD", "3 reviews"}, {"F", "3 reviews"}, {"P", "2 reviews"}, {"NT", "2 reviews"}, {"FV", "3 reviews"}};
        for (String[] c : counts) {
            Activity a = detail(c[0]);
            Dialog dialog = openReviewDialog(a);
            ((EditText) dialog.findViewById(R.id.etUserNameDAR)).setText("Zoya " + c[0]);
            ((EditText) dialog.findViewById(R.id.etReviewTitleDAR)).setText("Great trip");
            ((EditText) dialog.findViewById(R.id.etReviewDescDAR)).setText("Everything was on time.");
            ((RatingBar) dialog.findViewById(R.id.ratingDAR)).setRating(4);
            // Counted before saving so exactly one new review can be checked.
            int before = server.reviews.size();
            save(dialog);
            TestSupport.idleUntil(() -> "Your review added successfully.".equals(snack(a)), 5000);
            assertFalse(c[0], dialog.isShowing());
            assertEquals(c[0], before + 1, server.reviews.size());
            // Index 0 holds the review just sent, so its fields are checked against what was
            // typed.
            JsonObject sent = server.reviews.get(0);
            assertEquals("Zoya " + c[0], sent.get("name").getAsString());
            assertEquals("Great trip", sent.get("title").getAsString());
            assertEquals("Everything was on time.", sent.get("text").getAsString());
            // The rating is sent as a number and must equal 4.0 exactly.
            assertEquals(4.0, sent.get("rating").getAsDouble(), 0);
            assertEquals(c[0], c[1], text(a, R.id.tvPackageTotalReview));
            assertTrue(c[0], TestSupport.texts(row(a, R.id.rlUserReviewCPI, 0).itemView).contains("Zoya " + c[0]));

            // Both links open a list of all reviews; which activity opens depends on the screen,
            // so the class is read from the intent.
            for (int link : new int[]{R.id.tvPackageTotalReview, R.id.tvuserReviewCPI}) {
                Intent all = tap(a, link);
                Activity reviews = all.getComponent().getClassName().equals(UserReviewActivity.class.getName())
                        ? show(UserReviewActivity.class, all) : show(UserFavouritItemListReviewActivity.class, all);
                RecyclerView list = reviews.findViewById(R.id.rlUserReviewURA);
                // The expected row count comes from the count text, e.g. "3 reviews" split at the
                // space gives 3.
                assertEquals(c[0], Integer.parseInt(c[1].split(" ")[0]), list.getAdapter().getItemCount());
                assertTrue(c[0], TestSupport.texts(row(reviews, R.id.rlUserReviewURA, 0).itemView).contains("Zoya " + c[0]));
            }
        }
        // the server keeps it: the notification screen, which loads the package afresh, shows it first too
        Activity again = detail("NT");
        assertEquals("2 reviews", text(again, R.id.tvPackageTotalReview));
        assertTrue(TestSupport.texts(row(again, R.id.rlUserReviewCPI, 0).itemView).contains("Zoya NT"));
    }

    @Test
    public void reviewRowsReusedForAReviewWithoutNameCommentOrDateShowOnlyThatReview() throws Exception {
        start();
        Activity a = detail("PD");
        ArrayList<CommonReviewModel.PackageReviewsBean> reviews = TestSupport.beans(CommonReviewModel.PackageReviewsBean[].class,
                "[{name:'anna',rating:'4',text:'Lovely stay',updated_at:'2025-01-02 10:30:00'},{name:'',rating:'5'}]");
        // the all-reviews screen's single mode shows the nameless review alone
        assertEquals(Arrays.asList("5.0"), TestSupport.texts(TestSupport.row(new UserAllReviewForPackageAdaper(a, reviews, "1"), a).itemView));
        assertEquals(Arrays.asList("5.0"), TestSupport.texts(TestSupport.reused(new UserAllReviewForPackageAdaper(a, reviews), a).itemView));
        RecyclerView.Adapter[] adapters = {new UserReviewForFavouritesListPackageAdaper(a, reviews),
                new UserReviewForHotPackageAdaper(a, reviews, reviews), new UserReviewForFeaturedPackageAdaper(a, reviews, reviews)};
        for (RecyclerView.Adapter adapter : adapters) {
            List<String> shown = TestSupport.texts(TestSupport.reused(adapter, a).itemView);
            // The rating "5" shows as "5.0", and the first review's name must not linger in the
            // row reused for the nameless one.
            assertTrue(shown.toString(), shown.contains("5.0") && !shown.contains("Anna"));
        }
    }

    // ---------- favourites ----------

    @Test
    public void heartAddsThenRemovesTheFavouriteOnTheServerFromEachDetailScreen() throws Exception {
        LocalServer server = start();
        // The package id each screen shows, in SCREENS order: F shows PD's package 1, P shows 8,
        // NT 3, FV 4.
        int[] ids = {1, 1, 8, 3, 4};
        for (int i = 0; i < SCREENS.length; i++) {
            // Logged in before each screen so the heart talks to the server instead of opening
            // login.
            TestSupport.login(server);
            Activity a = detail(SCREENS[i]);
            // Records whether the package starts as a favourite, since that decides what the first
            // tap does.
            boolean was = server.favourites(1).contains(ids[i]);
            for (int tap = 0; tap < 2; tap++) {
                // The first tap adds when the package wasn't a favourite; the second undoes it.
                // With was true, tap 0 removes and tap 1 adds back.
                boolean adding = was == (tap == 1);
                a.findViewById(R.id.imgLikeRPD).performClick();
                // The server's answer is shown in an AlertDialog, so waiting for one means the
                // request finished.
                TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog, 5000);
                assertEquals(SCREENS[i] + tap, adding, server.favourites(1).contains(ids[i]));
                assertEquals(adding ? "Package added in your favourite list." : "Package remove from your favourite list.",
                        ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
                ShadowDialog.getLatestDialog().dismiss();
                // Clears the recorded dialogs so the next wait can't match the one just dismissed.
                ShadowDialog.reset();
            }
        }
    }

    @Test
    public void heartWhenLoggedOutOpensLoginWithTheLoginFromOfTheScreen() throws Exception {
        LocalServer server = start();
        // Each row: screen, the loginFrom extra it sends, and the request code it starts login
        // with.
        String[][] expected = {{"PD", "PackageFaviourite", "3"}, {"F", "HomePackageFaviourite", "5"}, {"NT", "PackageFaviourite", "3"}};
        for (String[] e : expected) {
            Activity a = detail(e[0]);
            a.findViewById(R.id.imgLikeRPD).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(UserLoginActivity.class.getName(), login.intent.getComponent().getClassName());
            assertEquals(e[1], login.intent.getStringExtra("loginFrom"));
            assertEquals(Integer.parseInt(e[2]), login.requestCode);
        }
        // the favourites screen's like row asks for login in its own way
        Activity fv = detail("FV");
        fv.findViewById(R.id.rlLikePDA).performClick();
        assertEquals("Please login first!", snack(fv));
        TestSupport.idleUntil(() -> false, 300);
        // The seeded favourites are unchanged: the snackbar path sends nothing.
        assertEquals(Arrays.asList(4), Arrays.asList(server.favourites(1).toArray()));
    }

    // ---------- PDF, share, call, mail ----------

    private static final String[] PDF_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE};

    @Test
    public void pdfIsAskedForThenDownloadedToPriveTorDocumentAndOpenedInAViewer() throws Exception {
        LocalServer server = start();
        // The stub file the server serves; every download is compared with it byte for byte.
        byte[] pdf = Files.readAllBytes(new File("stubs/data/package.pdf").toPath());
        File file = new File(Environment.getExternalStorageDirectory(), "PriveTorDocument/PriveTor.pdf");
        for (String screen : new String[]{"PD", "NT", "FV"}) {
            // Deleted before each screen so the checks below see only this download.
            file.delete();
            Activity a = detail(screen);
            if (screen.equals("PD")) {
                // a fresh install asks first; the download starts when the user allows it
                a.findViewById(R.id.imgDownloadPDFRPD).performClick();
                askedFor(a);
                ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
                // The request code the screen asks with, reused below when results are delivered.
                assertEquals(101, asked.requestCode);
                assertFalse(file.exists());
                // denied for good ("don't ask again"), on another opening: it is not asked again
                Activity denied = detail(screen);
                denied.findViewById(R.id.imgDownloadPDFRPD).performClick();
                askedFor(denied);
                // Robolectric doesn't answer permission requests itself, so denial is delivered by
                // hand; nothing may start after it.
                denied.onRequestPermissionsResult(101, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
                shadowOf(Looper.getMainLooper()).idle();
                assertNull(shadowOf(denied).getNextStartedActivity());
                // Granted in the shadow first, then reported to the first screen; an all-zero
                // array means every permission granted, as PERMISSION_GRANTED is 0.
                shadowOf(app).grantPermissions(PDF_PERMISSIONS);
                int[] granted = new int[asked.requestedPermissions.length];
                a.onRequestPermissionsResult(101, asked.requestedPermissions, granted);
            } else {
                a.findViewById(R.id.imgDownloadPDFRPD).performClick();
            }
            TestSupport.idleUntil(() -> "PDF Downloaded successfully.".equals(snack(a)), 10000);
            assertEquals(screen, "PDF Downloaded successfully.", snack(a));
            assertArrayEquals(screen, pdf, Files.readAllBytes(file.toPath()));
            // The viewer starts after a delay, so the looper is advanced one second before
            // checking.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent view = shadowOf(app).getNextStartedActivity();
            if (screen.equals("FV")) {
                // The FV screen saves the file but opens no viewer.
                assertNull(view);
            } else {
                assertEquals(Intent.ACTION_VIEW, view.getAction());
                assertEquals(Uri.fromFile(file), view.getData());
                assertEquals("application/pdf", view.getType());
            }
        }
        // the home screens' button asks the server for the shown package's PDF link, then saves that file
        File home1 = new File(file.getParentFile(), "PriveTor1.pdf");
        Activity home = detail("P");
        home.findViewById(R.id.imgDownloadPDFRPD).performClick();
        TestSupport.idleUntil(() -> "PDF Downloaded successfully.".equals(snack(home)), 10000);
        assertEquals("Success.....", ShadowToast.getTextOfLatestToast());
        // The request carries the id of package P, 8.
        assertEquals("8", server.received.get("/api/packagepdf").get("package_id"));
        assertArrayEquals(pdf, Files.readAllBytes(home1.toPath()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Uri.fromFile(home1), shadowOf(app).getNextStartedActivity().getData());

        // a file that can't be written is reported, and no viewer opens
        home1.delete();
        file.delete();
        file.getParentFile().delete();
        // An empty file takes the folder's place, so the folder can't be created and the PDF can't
        // be written.
        Files.write(file.getParentFile().toPath(), new byte[0]);
        Activity pd = detail("PD");
        pd.findViewById(R.id.imgDownloadPDFRPD).performClick();
        TestSupport.idleUntil(() -> "PDF download failed.".equals(snack(pd)), 10000);
        assertEquals("PDF download failed.", snack(pd));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(app).getNextStartedActivity());
        // Removes that file so the storage ends without it.
        file.getParentFile().delete();
    }

    @Test
    public void shareSendsThePackageAndCallAndMailReachTheAgency() throws Exception {
        start();
        // Each row: screen, package name, agency and the price as the share text shows it; F is
        // not included.
        String[][] shared = {{"PD", "Goa Beach Escape", "Coastal Trails Holidays", "10,999"}, {"P", "Dubai Delights", "Globe Wings Travel", "49,900"},
                {"NT", "Goa Heritage Walk", "Heritage Holidays", "8,500"}, {"FV", "Royal Rajasthan", "Heritage Holidays", "24,999"}};
        for (String[] s : shared) {
            Activity a = detail(s[0]);
            Intent chooser = tap(a, R.id.imgShareRPD);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            String body = send.getStringExtra(Intent.EXTRA_TEXT);
            // The text starts with the package and agency names and ends with the price.
            assertTrue(body, body.startsWith("Package Name: " + s[1] + "\n\nAgency Name: " + s[2]));
            assertTrue(body, body.endsWith("Package Price : ₹ " + s[3]));

            // FV's call button only shows a snackbar, so call and mail are not checked for it.
            if (s[0].equals("FV")) {
                a.findViewById(R.id.imgVwCallPDA).performClick();
                assertEquals("Working In Progress...", snack(a));
                continue;
            }
            // call: the permission is asked for, and the call goes out once it is granted
            a.findViewById(R.id.imgVwCallPDA).performClick();
            askedFor(a);
            ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
            assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
            // Nothing is started until the permission is granted.
            assertNull(shadowOf(app).getNextStartedActivity());
            shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
            // The grant is delivered by hand with the screen's own request code, after which the
            // call goes out.
            a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            Intent call = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:+910000000000", call.getDataString());
            // Denied again so the next screen must ask for the permission afresh.
            shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);

            // Mail also goes through a chooser; the inner send intent carries the agency's
            // address.
            Intent mail = tap(a, R.id.imgVwMailPDA).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, mail.getAction());
            assertTrue(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0].endsWith("@mail.example"));
        }
    }
}
