/*
 * Robolectric tests that follow the home screen's offers and blog link, the blog web view and the
 * two search screens, checking what each screen shows and which intent each tap starts. The offer
 * test starts the local server first, waits for the offer list to fill, and then feeds each
 * recorded intent to Robolectric.buildActivity, so the chain from home to offer details to login
 * runs on the extras the earlier screen actually put in. The blog and search tests need no server
 * reply and build their activities directly. Intents started with startActivity are read from the
 * application shadow; those started for a result are read from the activity shadow.
 */
package com.privetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.privetor.Activity.BlogsListActivity;
import com.privetor.Activity.HomeActivity;
import com.privetor.Activity.OfferDetailsActivity;
import com.privetor.Activity.SearchPackageActivity;
import com.privetor.Activity.SearchPackageDetailsActivity;
import com.privetor.Activity.UserLoginActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class OfferBlogTest {
    /**
     * Used to build intents and to read, through its shadow, the intents any activity of the app
     * started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void homeOfferOpensItsDetailsAndBookNowLeadsToLogin() throws Exception {
        // The offer list fills from the server's reply, so the server must be up before the home
        // screen opens; its handle isn't needed here.
        TestSupport.server();
        HomeActivity home = TestSupport.open(HomeActivity.class, new Intent(app, HomeActivity.class));
        final RecyclerView offers = (RecyclerView) home.findViewById(R.id.rvOfferHome);
        // Rows are laid out only after the asynchronous reply arrives, so this idles for up to
        // 5000 ms until at least one row exists.
        TestSupport.idleUntil(() -> offers.getChildCount() > 0, 5000);
        assertEquals(2, offers.getAdapter().getItemCount());
        View row = offers.getChildAt(0);
        // The row's visible texts in view order: offer code, title, description.
        assertEquals("[MONSOON20, Monsoon Sale, 20% off on Goa packages]", TestSupport.texts(row).toString());

        row.findViewById(R.id.lnrLytBannerDetails).performClick();
        // getNextStartedActivity takes the oldest recorded intent, which here is the one the click
        // just started.
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(OfferDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Starting the screen from the recorded intent means it reads exactly the extras the home
        // row put in.
        OfferDetailsActivity offer = Robolectric.buildActivity(OfferDetailsActivity.class, details).setup().get();
        List<String> texts = TestSupport.texts(offer.findViewById(android.R.id.content));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Monsoon Sale", "Coastal Trails Holidays", "MONSOON20",
                "Book any Goa package before 30 September and get 20% off the package price.",
                "Valid on new bookings only. Not combinable with other offers.")));

        offer.findViewById(R.id.btnBookNowODA).performClick();
        // Book Now starts login for a result, which is recorded on the activity's shadow rather
        // than the application's.
        ShadowActivity.IntentForResult login = shadowOf(offer).getNextStartedActivityForResult();
        assertEquals(UserLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals("HomeOfferBooking", login.intent.getStringExtra("loginFrom"));
        assertEquals(4, login.requestCode);
    }

    @Test
    public void blogLoadsItsHomePageOrTheGivenUrlAndBackReturnsHome() throws Exception {
        // No server is started: the blog link and blog screen need no server data.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvBlogHome).performClick();
        Intent blog = shadowOf(app).getNextStartedActivity();
        // The extra key is read as the screens spell it; a value of "Home" makes the blog screen
        // load the blog's base URL, as checked below.
        assertEquals("Home", blog.getStringExtra("bloagUrl"));
        BlogsListActivity activity = Robolectric.buildActivity(BlogsListActivity.class, blog).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.wVBlogsList);
        assertEquals("http://travel-blog.example/blog", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // Any other value of the same extra is loaded unchanged as the page URL.
        Intent given = new Intent(app, BlogsListActivity.class).putExtra("bloagUrl", "http://travel-blog.example/blog/kerala-backwaters");
        activity = Robolectric.buildActivity(BlogsListActivity.class, given).setup().get();
        assertEquals("http://travel-blog.example/blog/kerala-backwaters", shadowOf((WebView) activity.findViewById(R.id.wVBlogsList)).getLastLoadedUrl());

        activity.findViewById(R.id.ivBack).performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        // The flags are compared exactly, so Back must start home with both flags and nothing
        // else.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, back.getFlags());
    }

    @Test
    public void searchScreensOpenAndDetailsListsNightFilters() {
        SearchPackageActivity search = Robolectric.buildActivity(SearchPackageActivity.class).setup().get();
        assertEquals(View.VISIBLE, search.findViewById(R.id.edtTvSearchPackgeASP).getVisibility());

        SearchPackageDetailsActivity details = Robolectric.buildActivity(SearchPackageDetailsActivity.class).setup().get();
        RecyclerView nights = (RecyclerView) details.findViewById(R.id.rlVwNightFilter);
        // The night filter shows the values 1 to 4 without any server data.
        assertEquals("[1, 2, 3, 4]", TestSupport.texts(nights).toString());
    }
}
