/*
 * Builds the home screen: it finds the header, drawer and five horizontal lists, fills the drawer
 * from ExpandableListDataSource filtered by the main_menu_list resource, and requests the home
 * feed once in onCreate. Drawer clicks go to onMenuSelected for groups without children or to the
 * navigation manager for children, and login-gated screens pass through openUserScreen. The
 * notification badge is recomputed from SessionManager on resume, after logout and on each local
 * broadcast; the receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.privetor.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.privetor.Adapter.BannerDataAdapter;
import com.privetor.Adapter.TopDestinationAdapter;
import com.privetor.Adapter.TopTheamAdapter;
import com.privetor.Adapter.TrendingFeaturedNewHolyDetailsAdapter;
import com.privetor.Adapter.TrendingPopularDetailsAdapter;
import com.privetor.Model.MainPackageResponseHM;
import com.privetor.R;
import com.privetor.RetrofitApiCall.ApiClient;
import com.privetor.RetrofitApiCall.ApiInterface;
import com.privetor.SessionManager.SessionManager;
import com.privetor.Utils.Applog;
import com.privetor.Utils.ConnectivityDetector;
import com.privetor.Utils.MyProgressDialog;
import com.privetor.Utils.SnackBar;
import com.privetor.navigation.ExpandableListDataSource;
import com.privetor.navigation.FragmentNavigationManager;
import com.privetor.navigation.NavigationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home feed from POST home, a drawer from ExpandableListDataSource and the notification count,
 * shown again when an "Announcement" arrives (AppController stores and counts it).
 */
public class HomeActivity extends AppCompatActivity {

    private static final String KEY_TITLE = "title";
    private String TAG = "Home Activity";
    Context context;
    View snackBarView;
    DrawerLayout drawerLayoutHome;
    ExpandableListView elvDrawerHome;
    View nsvHome;
    TextView tvNotificationCountHome;
    RecyclerView rvFeaturedHome, rvLatestHome, rvDestinationHome, rvThemeHome, rvOfferHome;
    private NavigationManager mNavigationManager;
    /**
     * Group titles in adapter order; a groupPosition from a click indexes straight into this list,
     * so it must be appended to in step with groupData.
     */
    private List<String> mExpandableListTitle = new ArrayList<>();
    /**
     * Maps a group title to its child titles; a null value marks a group with no children that
     * acts as a menu item itself.
     */
    private Map<String, List<String>> mExpandableListData;

    /**
     * The broadcast's extras are ignored; the badge is redrawn from the count SessionManager
     * holds.
     */
    private BroadcastReceiver announcementReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            setNotificationCount();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        context = this;
        snackBarView = findViewById(android.R.id.content);
        mNavigationManager = FragmentNavigationManager.obtain(this);
        // Registered ahead of the try block so it is in place even if view setup throws, keeping
        // it paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(announcementReceiver, new IntentFilter("Announcement"));
        try {
            drawerLayoutHome = (DrawerLayout) findViewById(R.id.drawerLayoutHome);
            elvDrawerHome = (ExpandableListView) findViewById(R.id.elvDrawerHome);
            nsvHome = findViewById(R.id.nsvHome);
            tvNotificationCountHome = (TextView) findViewById(R.id.tvNotificationCountHome);
            rvFeaturedHome = (RecyclerView) findViewById(R.id.rvFeaturedHome);
            rvLatestHome = (RecyclerView) findViewById(R.id.rvLatestHome);
            rvDestinationHome = (RecyclerView) findViewById(R.id.rvDestinationHome);
            rvThemeHome = (RecyclerView) findViewById(R.id.rvThemeHome);
            rvOfferHome = (RecyclerView) findViewById(R.id.rvOfferHome);
            setHeader();
            setDrawer();
            // Hides the home scroll content while any fragment is on the back stack: a count of 1
            // gives GONE, and popping back to 0 gives VISIBLE.
            getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                    nsvHome.setVisibility(getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE);
                }
            });
            // The feed is requested only here; with no connection a snackbar is shown and nothing
            // retries later in this activity.
            if (ConnectivityDetector.isConnectingToInternet(context)) {
                callHomeApi();
            } else {
                SnackBar.showInternetError(context, snackBarView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bell opens the notification list with no login check, unlike Profile and Favourites from
     * the drawer, and the blog link shares openBlog with the drawer's Blog entry.
     */
    private void setHeader() {
        DrawerArrowDrawable menuIcon = new DrawerArrowDrawable(this);
        menuIcon.setColor(Color.WHITE);
        ImageView ivMenuHome = (ImageView) findViewById(R.id.ivMenuHome);
        ivMenuHome.setImageDrawable(menuIcon);
        ivMenuHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayoutHome.openDrawer(GravityCompat.START);
            }
        });
        findViewById(R.id.flNotificationHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, NotificationListActivity.class));
            }
        });
        findViewById(R.id.tvBlogHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBlog();
            }
        });
    }

    /**
     * Builds the drawer in main_menu_list order, keeping only titles that exist as keys in the
     * data map and skipping repeats. For example, a resource list A, B, A against data keyed A and
     * C yields one group, A: B is absent from the map, the second A is a repeat, and C never shows
     * because the resource list lacks it.
     */
    private void setDrawer() {
        mExpandableListData = ExpandableListDataSource.getData(this);
        List<Map<String, String>> groupData = new ArrayList<>();
        List<List<Map<String, String>>> childData = new ArrayList<>();
        for (String title : Arrays.asList(getResources().getStringArray(R.array.main_menu_list))) {
            if (!mExpandableListData.containsKey(title) || mExpandableListTitle.contains(title)) {
                continue;
            }
            mExpandableListTitle.add(title);
            groupData.add(Collections.singletonMap(KEY_TITLE, title));
            List<Map<String, String>> children = new ArrayList<>();
            // A null child list leaves this group with an empty child list in the adapter, and the
            // group click listener treats it as a direct menu item.
            if (mExpandableListData.get(title) != null) {
                for (String sub : mExpandableListData.get(title)) {
                    children.add(Collections.singletonMap(KEY_TITLE, sub));
                }
            }
            childData.add(children);
        }
        String[] from = new String[]{KEY_TITLE};
        int[] to = new int[]{android.R.id.text1};
        // Groups and children both map KEY_TITLE onto text1 of the platform's stock list layouts.
        elvDrawerHome.setAdapter(new SimpleExpandableListAdapter(this, groupData, android.R.layout.simple_expandable_list_item_1,
                from, to, childData, android.R.layout.simple_list_item_1, from, to));
        elvDrawerHome.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false lets the list expand or collapse a group that has a child list;
                // a group mapped to null closes the drawer and is handled as a menu action.
                if (mExpandableListData.get(mExpandableListTitle.get(groupPosition)) != null) {
                    return false;
                }
                drawerLayoutHome.closeDrawer(GravityCompat.START);
                onMenuSelected(mExpandableListTitle.get(groupPosition));
                return true;
            }
        });
        elvDrawerHome.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                drawerLayoutHome.closeDrawer(GravityCompat.START);
                // The child title is looked up through the group's title, so the click position
                // must match the order built in setDrawer.
                mNavigationManager.showFragmentAction(mExpandableListData.get(mExpandableListTitle.get(groupPosition)).get(childPosition));
                return true;
            }
        });
    }

    /**
     * Tests substrings in a fixed order and acts on the first match, so a title holding both
     * "Profile" and "Log" opens the profile; a title matching none does nothing.
     */
    private void onMenuSelected(String title) {
        try {
            if (title.contains("Profile")) {
                openUserScreen(UserProfileActivity.class, "HomeProfile");
            } else if (title.contains("Favourite")) {
                openUserScreen(FavouritesListActivity.class, "HomeFaviouriteList");
            } else if (title.contains("Notification")) {
                startActivity(new Intent(context, NotificationListActivity.class));
            } else if (title.contains("Blog")) {
                openBlog();
            } else if (title.contains("Log")) {
                // When logged in, the session is cleared before the dialog is shown, and the badge
                // is then redrawn from the cleared session.
                if (SessionManager.getIsUserLoggedin(context)) {
                    SessionManager.clearAppSession(context);
                    mNavigationManager.showLogoutDialog(title);
                    setNotificationCount();
                } else {
                    // Reached only when logged out, so openUserScreen always sends the user to the
                    // login screen with loginFrom "HomeLogin".
                    openUserScreen(HomeActivity.class, "HomeLogin");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openBlog() {
        Intent intent = new Intent(context, BlogsListActivity.class);
        // Both the header link and the drawer's Blog entry open the list with the same "bloagUrl"
        // extra of "Home".
        intent.putExtra("bloagUrl", "Home");
        startActivity(intent);
    }

    /**
     * Opens screen directly when the session is marked logged in; otherwise opens the login screen
     * and passes loginFrom as an extra, e.g. "HomeProfile" for the profile entry.
     */
    private void openUserScreen(Class<?> screen, String loginFrom) {
        Intent intent;
        if (SessionManager.getIsUserLoggedin(context)) {
            intent = new Intent(context, screen);
        } else {
            intent = new Intent(context, UserLoginActivity.class);
            intent.putExtra("loginFrom", loginFrom);
        }
        startActivity(intent);
    }

    private void callHomeApi() {
        try {
            Call<MainPackageResponseHM> homeCall = ApiClient.getClient().create(ApiInterface.class).getAllPackagesHome();
            // The dialog is shown after the call is built and hidden on every callback path and in
            // the outer catch.
            MyProgressDialog.showProgressDialog(context);
            homeCall.enqueue(new Callback<MainPackageResponseHM>() {
                @Override
                public void onResponse(Call<MainPackageResponseHM> call, Response<MainPackageResponseHM> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        // Only error_code 0 fills the five lists; any other code leaves them as
                        // they were and shows no message.
                        if (response.body().getError_code() == 0) {
                            MainPackageResponseHM.DataBean data = response.body().getData();
                            rvFeaturedHome.setAdapter(new TrendingFeaturedNewHolyDetailsAdapter(context, toArrayList(data.getFeatured_packages())));
                            rvLatestHome.setAdapter(new TrendingPopularDetailsAdapter(context, toArrayList(data.getLatest_packages())));
                            rvDestinationHome.setAdapter(new TopDestinationAdapter(context, toArrayList(data.getDestination()), "des"));
                            rvThemeHome.setAdapter(new TopTheamAdapter(context, toArrayList(data.getThemes()), "them"));
                            rvOfferHome.setAdapter(new BannerDataAdapter(context, toArrayList(data.getOffers())));
                        }
                    } catch (Exception e) {
                        MyProgressDialog.hideProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<MainPackageResponseHM> call, Throwable t) {
                    MyProgressDialog.hideProgressDialog();
                    Applog.E(TAG + t.toString());
                }
            });
        } catch (Exception e) {
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Copies the list into a new ArrayList, turning null into an empty one so each adapter
     * receives a non-null list.
     */
    private static <T> ArrayList<T> toArrayList(List<T> list) {
        return list == null ? new ArrayList<T>() : new ArrayList<>(list);
    }

    /**
     * Parses the stored count; a missing or non-numeric value falls into the catch and counts as
     * 0, e.g. "3" gives 3 and "abc" gives 0.
     */
    private int getNotificationCount() {
        try {
            return Integer.parseInt(SessionManager.getNotificationCount(context));
        } catch (Exception e) {
            return 0;
        }
    }

    private void setNotificationCount() {
        int count = getNotificationCount();
        tvNotificationCountHome.setText(String.valueOf(count));
        // The badge is hidden when the count is 0 or below and shown otherwise.
        tvNotificationCountHome.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the badge each time the screen returns to the front, so a count changed
        // elsewhere shows up without a broadcast.
        setNotificationCount();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only then falls through to the default handling,
        // which pops fragments before leaving.
        if (drawerLayoutHome.isDrawerOpen(GravityCompat.START)) {
            drawerLayoutHome.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in onCreate so the
        // receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(announcementReceiver);
        super.onDestroy();
    }
}
