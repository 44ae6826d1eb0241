/*
 * Robolectric tests that open the home screen against the test server and check each feed list by
 * the texts its rows show. They then follow taps from a destination card, from the drawer's quick
 * search and from adapters built by hand into the activity each tap starts. Each test reads the
 * started intent with TestSupport.nextStarted and opens that intent as a new activity, so the
 * target screen is checked on what the intent alone carries. The large screen qualifier gives the
 * lists room to lay out their rows at once, so child indexes such as getChildAt(1) reach the
 * intended row.
 */
package com.privetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.privetor.Activity.AllPackageActivity;
import com.privetor.Activity.HomeActivity;
import com.privetor.Activity.OfferDetailsActivity;
import com.privetor.Adapter.BannerDataAdapter;
import com.privetor.Adapter.TopDestinationAdapter;
import com.privetor.Adapter.TopTheamAdapter;
import com.privetor.Adapter.TrendingFeaturedNewHolyDetailsAdapter;
import com.privetor.Adapter.TrendingPackageDetailsAdapter;
import com.privetor.Fragment.FragmentSearchPackage;
import com.privetor.Model.GetAllPackagesResponse;
import com.privetor.Model.MainPackageResponseHM.DataBean;
import com.privetor.Utils.HeaderBar;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1600dp-h2000dp")
public class HomeTest {

    /**
     * The server is set up before the activity is created, so anything the home screen requests
     * while starting is answered from it.
     */
    private HomeActivity openHome() throws Exception {
        TestSupport.server();
        return TestSupport.open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    /**
     * Gathers the texts shown under the view with this id into one list, so a whole feed can be
     * compared with a single expected list.
     */
    private static List<String> rows(HomeActivity home, int id) {
        return TestSupport.texts(home.findViewById(id));
    }

    @Test
    public void feedShowsServerHomeDataAndDestinationOpensItsPackageList() throws Exception {
        HomeActivity home = openHome();
        // Each featured package gives three texts in turn: name, rupee price and "per person".
        // Four packages therefore give these twelve entries.
        assertEquals(Arrays.asList("Goa Beach Escape", "₹ 10,999", "per person", "Royal Rajasthan", "₹ 24,999", "per person",
                "Varanasi Spiritual Trail", "₹ 14,200", "per person", "Dubai Delights", "₹ 49,900", "per person"),
                rows(home, R.id.rvFeaturedHome));
        assertEquals("Dubai Delights", rows(home, R.id.rvLatestHome).get(0));
        // Six latest packages at three texts each give 6 * 3 = 18 entries, with Dubai's name
        // first.
        assertEquals(6 * 3, rows(home, R.id.rvLatestHome).size());
        // A count of one is shown with the singular "Package", as for Udaipur, while larger counts
        // are plural.
        assertEquals(Arrays.asList("Goa", "3 Packages", "Jaipur", "2 Packages", "Udaipur", "1 Package", "Varanasi", "1 Package",
                "Kochi", "1 Package", "Dubai", "1 Package"), rows(home, R.id.rvDestinationHome));
        assertEquals(Arrays.asList("Beach", "Heritage", "Pilgrimage", "Honeymoon"), rows(home, R.id.rvThemeHome));
        // Only these three offer texts are required; the other texts in the offer rows and their
        // order are not checked.
        assertTrue(rows(home, R.id.rvOfferHome).containsAll(Arrays.asList("MONSOON20", "Monsoon Sale", "LOVE10")));

        RecyclerView destinations = home.findViewById(R.id.rvDestinationHome);
        // Child 1 is the second destination, Jaipur, which has two packages.
        destinations.getChildAt(1).findViewById(R.id.cardTheamDest).performClick();
        Intent list = TestSupport.nextStarted(1000);
        assertEquals(AllPackageActivity.class.getName(), list.getComponent().getClassName());
        // Opening the started intent as its own activity shows the filter travels in the intent:
        // the list holds Jaipur's packages and the header shows the city.
        AllPackageActivity packages = TestSupport.open(AllPackageActivity.class, list);
        List<String> shown = TestSupport.texts(packages.findViewById(R.id.rlPackageAPA));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Royal Rajasthan: Jaipur and Udaipur", "Jaipur Weekend Getaway")));
        // The exact count rules out extra packages, which containsAll alone would miss.
        assertEquals(2, ((RecyclerView) packages.findViewById(R.id.rlPackageAPA)).getAdapter().getItemCount());
        assertEquals("Jaipur", ((HeaderBar) packages.findViewById(R.id.headerbar)).tvTitle.getText().toString());
    }

    @Test
    public void quickSearchFromDrawerListsTheDepartureCityPackages() throws Exception {
        HomeActivity home = openHome();
        ExpandableListView drawer = home.findViewById(R.id.elvDrawerHome);
        // Group 0 must be expanded first; flat position 1 is then that group's first child, which
        // puts a FragmentSearchPackage into the container.
        drawer.expandGroup(0);
        drawer.performItemClick(null, 1, 0);
        Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(fragment instanceof FragmentSearchPackage);
        // The condition never turns true, so the call only lets the 500 ms pass while the fragment
        // settles.
        TestSupport.idleUntil(() -> false, 500);

        // A search with the departure city still empty shows this prompt instead of starting a
        // list.
        fragment.getView().findViewById(R.id.btnSearchFSP).performClick();
        TestSupport.idleUntil(() -> false, 300);
        assertTrue(TestSupport.texts(home.findViewById(android.R.id.content)).contains("Please enter your departure city"));

        ((EditText) fragment.getView().findViewById(R.id.edtTvDepartureFSP)).setText("Goa");
        fragment.getView().findViewById(R.id.btnSearchFSP).performClick();
        // The longer wait leaves room for the search to finish before the list is started;
        // "filter_data" set to "true" marks a search result list.
        Intent found = TestSupport.nextStarted(3000);
        assertEquals("true", found.getStringExtra("filter_data"));
        AllPackageActivity list = TestSupport.open(AllPackageActivity.class, found);
        List<String> shown = TestSupport.texts(list.findViewById(R.id.rlPackageAPA));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Goa Beach Escape with North Goa Tour", "Romantic Goa Honeymoon", "Goa Heritage Walk")));
        // Goa has three packages, so a count of 3 also rules out packages from other cities.
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.rlPackageAPA)).getAdapter().getItemCount());

        ((EditText) fragment.getView().findViewById(R.id.edtTvDepartureFSP)).setText("Atlantis");
        fragment.getView().findViewById(R.id.btnSearchFSP).performClick();
        AllPackageActivity none = TestSupport.open(AllPackageActivity.class, TestSupport.nextStarted(3000));
        assertTrue(TestSupport.texts(none.findViewById(android.R.id.content)).contains("No package found"));
    }

    @Test
    public void reusedFeedRowsShowAndOpenTheirOwnItemAndAnOfferWithoutAgencyOpens() throws Exception {
        HomeActivity home = openHome();
        String goa = "https://media.example/storage/app/cities/goa.png";
        // a destination or theme without an image clears the last row's picture; the theme row opens its own theme
        assertFalse(TestSupport.keepsPicture(new TopDestinationAdapter(home, TestSupport.beans(DataBean.DestinationBean[].class,
                "[{name:'Goa',count:3,image:'" + goa + "'},{name:'Jaipur',count:2,image:''}]"), "des"), home, R.id.ivPackagePic));
        // The second theme has no image, and its id 2 is what the reused row must send.
        TopTheamAdapter themes = new TopTheamAdapter(home, TestSupport.beans(DataBean.ThemesBean[].class,
                "[{id:1,name:'Beach',image:'" + goa + "'},{id:2,name:'Heritage'}]"), "them");
        assertFalse(TestSupport.keepsPicture(themes, home, R.id.ivPackagePic));
        RecyclerView.ViewHolder theme = TestSupport.reused(themes, home);
        theme.itemView.findViewById(R.id.cardTheamDest).performClick();
        // The theme id travels as text in "filter_theam", so a holder rebound to Heritage sends
        // "2" and not the first row's "1".
        assertEquals("2", TestSupport.nextStarted(1000).getStringExtra("filter_theam"));

        // a featured package without a discount shows its own name and price; a price with commas is read
        TrendingFeaturedNewHolyDetailsAdapter featured = new TrendingFeaturedNewHolyDetailsAdapter(home, TestSupport.beans(DataBean.FeaturedPackagesBean[].class,
                "[{mobile_name:'Goa Beach Escape',price:'12,500',discount_price:'10,999'},{mobile_name:'Goa Heritage Walk',price:'8,500'}]"));
        // The reused holder must show none of the first row's discounted figures: only the second
        // package's name, plain price and "per person".
        assertEquals(Arrays.asList("Goa Heritage Walk", "₹ 8,500", "per person"), TestSupport.texts(TestSupport.reused(featured, home).itemView));
        TrendingPackageDetailsAdapter trending = new TrendingPackageDetailsAdapter(home, TestSupport.beans(GetAllPackagesResponse.DataBean[].class,
                "[{mobile_name:'Royal Rajasthan',price:'24,999'}]"));
        // A price given with commas is shown as written after the rupee sign.
        assertEquals(Arrays.asList("Royal Rajasthan", "₹ 24,999", "per person"), TestSupport.texts(TestSupport.row(trending, home).itemView));

        // The offer bean has only a title and a code, with no agency set.
        BannerDataAdapter offers = new BannerDataAdapter(home, TestSupport.beans(DataBean.OffersBean[].class, "[{title:'Monsoon Sale',code:'MONSOON20'}]"));
        TestSupport.row(offers, home).itemView.findViewById(R.id.lnrLytBannerDetails).performClick();
        Intent offer = TestSupport.nextStarted(1000);
        assertEquals(OfferDetailsActivity.class.getName(), offer.getComponent().getClassName());
        // The details screen still starts, and the intent carries no "offerAgency" extra at all.
        assertNull(offer.getStringExtra("offerAgency"));
    }
}
