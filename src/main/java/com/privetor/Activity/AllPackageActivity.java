/*
 * Shows a list of package records in a RecyclerView and picks their source in onCreate from the
 * "filter_data" intent extra: a keyword search, a theme search, a notification query, or a list
 * passed inside the intent. Each network source sends a Retrofit call while a progress dialog
 * shows. When error_code is 0 and data is present, the result goes to alAllPackages and then
 * setPackageData, which builds a fresh adapter through setAdapterPackageData. Any other outcome
 * hides the list and shows the empty-state text. The header bar leads back to HomeActivity or on
 * to the filter screen, and a banner ad loads at the end of onCreate.
 */
package com.privetor.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.privetor.Adapter.AllPackageAdapter;
import com.privetor.Interface.OnLoadMoreListener;
import com.privetor.Model.GetAllPackagesResponse;
import com.privetor.R;
import com.privetor.RetrofitApiCall.ApiClient;
import com.privetor.RetrofitApiCall.ApiInterface;
import com.privetor.SessionManager.SessionManager;
import com.privetor.Utils.Applog;
import com.privetor.Utils.ConnectivityDetector;
import com.privetor.Utils.HeaderBar;
import com.privetor.Utils.MyProgressDialog;
import com.privetor.Utils.SnackBar;
import com.privetor.navigation.NavigationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The navigation-item callback only returns false, and onClick relaunches whichever intent the
 * header buttons or a back press stored last.
 */
public class AllPackageActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Visible only while there are rows to show; each code path toggles it opposite to
     * tvNoPackageAPA.
     */
    @BindView(R.id.rlPackageAPA)
    RecyclerView rlPackageAPA;
    @BindView(R.id.tvNoPackageAPA)
    TextView tvNoPackageAPA;

    @BindView(R.id.headerbar)
    HeaderBar headerBar;

    @BindView(R.id.adView)
    AdView adView;
    /**
     * Stays null until a header button or onBackPressed assigns it; onCreate uses its own local
     * intent instead.
     */
    Intent intent;
    Context context;

    private LinearLayoutManager mLayoutManager;

    private AllPackageAdapter allPackageAdapter;
    private NavigationManager mNavigationManager;
    private List<String> mExpandableListTitle;
    private Map<String, List<String>> mExpandableListData;
    private String[] items;
    private ExpandableListAdapter mExpandableListAdapter;
    private ActionBarDrawerToggle mDrawerToggle;
    private String TAG = "All Package Activity";
    /**
     * Replaced by a new list on each successful response and handed to the adapter as the same
     * object, so the load-more listener's add and remove calls act on the adapter's data.
     */
    private ArrayList<GetAllPackagesResponse.DataBean> alAllPackages = new ArrayList<>();
    /**
     * Overwritten in onCreate from the "packageData" extra, which leaves it null when that extra
     * is absent.
     */
    private ArrayList<GetAllPackagesResponse.DataBean> alfilterPackageData = new ArrayList<>();
    private String filter_data;
    private String filter_keywords;
    private String filter_theam;
    View snackbarView;
    String noDataFound;
    /**
     * Created in onCreate on the main thread, so the delayed load-more work posted to it runs on
     * the UI thread.
     */
    protected Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_package);
        ButterKnife.bind(this);
        context = this;
        snackbarView = this.findViewById(android.R.id.content);
        handler = new Handler();
        // This local shadows the intent field, so reading the extras does not affect what onClick
        // relaunches.
        Intent intent=getIntent();
        filter_data = intent.getStringExtra("filter_data");
        filter_keywords = intent.getStringExtra("filter_keywords");
        filter_theam = intent.getStringExtra("filter_theam");
        // getParcelableArrayListExtra returns null when the extra is missing, which is why the
        // "filter" branch tests for null.
        alfilterPackageData = intent.getParcelableArrayListExtra("packageData");
        noDataFound = intent.getStringExtra("noData");
        // Runs before the branch below whatever filter_data holds, so the session also receives
        // null keyword or theme values.
        SessionManager.setSearchKeyword(context, filter_keywords,filter_theam);
        // Must run after the extras are read, because the header title comes from filter_keywords.
        setHeaderBar();
        initItems();
        try {
            // Dispatch: "search" runs a keyword search, "filter" shows "packageData", "true" shows
            // "alAllFilterPackages", "fltrtheam" runs a theme search, "backPckgDtl" runs a theme
            // or keyword search, and "notify" runs the notification query; any other value, or
            // null, shows the empty state.
            if (filter_data != null) {
                if (filter_data.equals("search")) {
                    // Only the keyword-search paths check connectivity first; when offline they
                    // show a snackbar and start no call.
                    if (ConnectivityDetector.isConnectingToInternet(context)) {
                        // Logged-out users hit the keyword-only endpoint, while logged-in users
                        // also send their user id.
                        if (!SessionManager.getIsUserLoggedin(context)) {
                            callSearchPackageApi(filter_keywords);
                        } else {
                            callUserSearchPackageApi(filter_keywords);
                        }
                    } else {
                        SnackBar.showInternetError(context, snackbarView);
                    }

                } else if (filter_data.equals("filter")) {
                    if (alfilterPackageData != null) {
                        setFilterData(alfilterPackageData);
                    }
                    else if(noDataFound.equals("noData")){
                        tvNoPackageAPA.setVisibility(View.VISIBLE);
                        rlPackageAPA.setVisibility(View.GONE);
                    }else {
                        tvNoPackageAPA.setVisibility(View.VISIBLE);
                        rlPackageAPA.setVisibility(View.GONE);
                    }

                } else if (filter_data.equals("true")) {
                    // The explicit type argument tells getParcelableArrayListExtra the element
                    // type to return.
                    setFilterData(intent.<GetAllPackagesResponse.DataBean>getParcelableArrayListExtra("alAllFilterPackages"));
                } else if (filter_data.equals("fltrtheam")) {
                    callSearchWithTheamPackageApi(filter_theam);

                } else if(filter_data.equals("backPckgDtl"))
                {
                    // With empty keywords this falls back to the theme query; otherwise it follows
                    // the same logged-in or logged-out keyword search as "search".
                    if(filter_keywords.equals("")){
                        callSearchWithTheamPackageApi(filter_theam);
                    }else {
                        if (ConnectivityDetector.isConnectingToInternet(context)) {
                            if (!SessionManager.getIsUserLoggedin(context)) {
                                callSearchPackageApi(filter_keywords);
                            } else {
                                callUserSearchPackageApi(filter_keywords);
                            }
                        } else {
                            SnackBar.showInternetError(context, snackbarView);
                        }

                    }
                }else if(filter_data.equals("notify"))
                {
                    callFilteredNotiifcationPackagesApi(filter_keywords,filter_theam);
                }
                else {
                    tvNoPackageAPA.setVisibility(View.VISIBLE);
                    rlPackageAPA.setVisibility(View.GONE);
                }
            } else {
                tvNoPackageAPA.setVisibility(View.VISIBLE);
                rlPackageAPA.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Sends both keywords and theme to the notification endpoint; the dialog opens once the call
     * is built and every callback path closes it.
     */
    private void callFilteredNotiifcationPackagesApi(String filter_keywords, String filter_theam) {
        try {
            Call<GetAllPackagesResponse> call = ApiClient.getClient().create(ApiInterface.class).getFilteredNotiifcationPackages(filter_keywords,filter_theam);
            MyProgressDialog.showProgressDialog(context);
            call.enqueue(new retrofit2.Callback<GetAllPackagesResponse>() {
                @Override
                public void onResponse(Call<GetAllPackagesResponse> call, Response<GetAllPackagesResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        // A non-zero error_code leaves the list hidden and shows the empty-state
                        // text.
                        if (response.body().getError_code() == 0) {
                            // A new list is built rather than clearing the old one, so any
                            // existing adapter keeps its old data until setPackageData installs a
                            // new adapter.
                            alAllPackages = new ArrayList<>();
                            alAllPackages.addAll(response.body().getData());

                            if (alAllPackages.size() > 0) {
                                setPackageData(alAllPackages);
                            } else {
                                tvNoPackageAPA.setVisibility(View.VISIBLE);
                                rlPackageAPA.setVisibility(View.GONE);
                            }
                        } else {
                            MyProgressDialog.hideProgressDialog();
                            tvNoPackageAPA.setVisibility(View.VISIBLE);
                            rlPackageAPA.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        MyProgressDialog.hideProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GetAllPackagesResponse> call, Throwable t) {
                    // A network or parsing failure is only logged; the views keep whatever
                    // visibility they already had.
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
     * Same flow as the notification query, but it sends only the theme and skips the connectivity
     * check.
     */
    private void callSearchWithTheamPackageApi(String filter_theam) {
        try {
            Call<GetAllPackagesResponse> call = ApiClient.getClient().create(ApiInterface.class).getFilteredUsingTheamPackages(filter_theam);
            MyProgressDialog.showProgressDialog(context);
            call.enqueue(new retrofit2.Callback<GetAllPackagesResponse>() {
                @Override
                public void onResponse(Call<GetAllPackagesResponse> call, Response<GetAllPackagesResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        if (response.body().getError_code() == 0) {
                            alAllPackages = new ArrayList<>();
                            alAllPackages.addAll(response.body().getData());

                            if (alAllPackages.size() > 0) {
                                setPackageData(alAllPackages);
                            } else {
                                tvNoPackageAPA.setVisibility(View.VISIBLE);
                                rlPackageAPA.setVisibility(View.GONE);
                            }
                        } else {
                            tvNoPackageAPA.setVisibility(View.VISIBLE);
                            rlPackageAPA.setVisibility(View.GONE);
                            MyProgressDialog.hideProgressDialog();
                        }

                    } catch (Exception e) {
                        MyProgressDialog.hideProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GetAllPackagesResponse> call, Throwable t) {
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
     * Shows an intent-supplied list directly, with no load-more listener, unlike setPackageData.
     */
    private void setFilterData(ArrayList<GetAllPackagesResponse.DataBean> alfilterPackageData) {
        if(alfilterPackageData.size() > 0){
            rlPackageAPA.setVisibility(View.VISIBLE);
            tvNoPackageAPA.setVisibility(View.GONE);
            setAdapterPackageData(alfilterPackageData);
        }else {
            tvNoPackageAPA.setVisibility(View.VISIBLE);
            rlPackageAPA.setVisibility(View.GONE);
        }
    }
    /**
     * Keyword search for a logged-in user: the session user id goes along with the keywords.
     */
    private void callUserSearchPackageApi(String filter_keywords) {


        try {
            // A null or empty session id becomes 0 and "42" becomes 42; a non-numeric id throws
            // before the dialog opens, and the catch below handles it.
            Call<GetAllPackagesResponse> call = ApiClient.getClient().create(ApiInterface.class).getUserFilteredPackages(filter_keywords, SessionManager.getUserId(context)!=null && !SessionManager.getUserId(context).equals("") ? Integer.parseInt(SessionManager.getUserId(context)) : 0);
            MyProgressDialog.showProgressDialog(context);
            call.enqueue(new retrofit2.Callback<GetAllPackagesResponse>() {
                @Override
                public void onResponse(Call<GetAllPackagesResponse> call, Response<GetAllPackagesResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        if (response.body().getError_code() == 0) {
                            alAllPackages = new ArrayList<>();
                            alAllPackages.addAll(response.body().getData());

                            if (alAllPackages.size() > 0) {
                                setPackageData(alAllPackages);
                            } else {
                                tvNoPackageAPA.setVisibility(View.VISIBLE);
                                rlPackageAPA.setVisibility(View.GONE);
                            }
                        } else {
                            MyProgressDialog.hideProgressDialog();
                            tvNoPackageAPA.setVisibility(View.VISIBLE);
                            rlPackageAPA.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        MyProgressDialog.hideProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GetAllPackagesResponse> call, Throwable t) {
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
     * Keyword-only search for logged-out users, following the same response handling as the other
     * queries.
     */
    private void callSearchPackageApi(String filter_keywords) {


        try {
            Call<GetAllPackagesResponse> call = ApiClient.getClient().create(ApiInterface.class).getFilteredPackages(filter_keywords);
            MyProgressDialog.showProgressDialog(context);
            call.enqueue(new retrofit2.Callback<GetAllPackagesResponse>() {
                @Override
                public void onResponse(Call<GetAllPackagesResponse> call, Response<GetAllPackagesResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        if (response.body().getError_code() == 0) {
                            alAllPackages = new ArrayList<>();
                            alAllPackages.addAll(response.body().getData());

                            if (alAllPackages.size() > 0) {
                                setPackageData(alAllPackages);
                            } else {
                                tvNoPackageAPA.setVisibility(View.VISIBLE);
                                rlPackageAPA.setVisibility(View.GONE);
                            }
                        } else {
                            tvNoPackageAPA.setVisibility(View.VISIBLE);
                            rlPackageAPA.setVisibility(View.GONE);
                            MyProgressDialog.hideProgressDialog();
                        }

                    } catch (Exception e) {
                        MyProgressDialog.hideProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GetAllPackagesResponse> call, Throwable t) {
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
     * Relaunches the stored intent with clear-top and new-task flags, and does nothing while no
     * intent has been built.
     */
    @OnClick({})
    @Override
    public void onClick(View v) {
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Loads the main menu labels into items; nothing in this class reads them afterwards.
     */
    private void initItems() {
        items = getResources().getStringArray(R.array.main_menu_list);
    }

    private void setHeaderBar() {
        try {
            // Looks the header up again by id, which gives the same view the binding already
            // assigned.
            headerBar = (HeaderBar) findViewById(R.id.headerbar);
            headerBar.ivProPicHome.setImageResource(R.mipmap.ic_back_white);
            headerBar.ivProPicHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back arrow opens HomeActivity with clear-top, then finishes this screen
                    // so it is not left behind.
                    intent=new Intent(AllPackageActivity.this, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            });
            headerBar.ivRight.setVisibility(View.VISIBLE);
            headerBar.ivRight.setImageResource(R.drawable.ic_icons_filter);
            headerBar.ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The filter icon opens the advanced search screen with the current keywords
                    // as "srchFlt" and keeps this activity on the back stack.
                    intent = new Intent(AllPackageActivity.this, AdvancedSearchAndFilterActivity.class);
                    intent.putExtra("srchFlt", filter_keywords);
                    startActivity(intent);
                }
            });

            // Shows the keywords as the title, or "Packages" when they are null; an empty keyword
            // string gives an empty title.
            if (filter_keywords != null) {
                headerBar.tvTitle.setVisibility(View.VISIBLE);
                headerBar.tvTitle.setTextColor(Color.WHITE);
                headerBar.tvTitle.setText(filter_keywords);
            } else {
                headerBar.tvTitle.setVisibility(View.VISIBLE);
                headerBar.tvTitle.setTextColor(Color.WHITE);
                headerBar.tvTitle.setText("Packages");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, and HomeActivity is then started with clear-top.
        super.onBackPressed();
        intent = new Intent(AllPackageActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning false means no navigation item is shown as selected.
        return false;
    }

    /**
     * Needs setAdapterPackageData to have created allPackageAdapter before pageLoadMore attaches
     * its listener to it.
     */
    private void setPackageData(ArrayList<GetAllPackagesResponse.DataBean> alAllPackages) {
        if (alAllPackages.size() > 0) {

            rlPackageAPA.setVisibility(View.VISIBLE);
            tvNoPackageAPA.setVisibility(View.GONE);
            setAdapterPackageData(alAllPackages);
            // Only lists longer than 20 get a load-more listener: 21 items attach one, while 20 do
            // not.
            if(alAllPackages.size() > 20){
                pageLoadMore();
            }
        } else {
            tvNoPackageAPA.setVisibility(View.VISIBLE);
            rlPackageAPA.setVisibility(View.GONE);
        }
    }

    private void pageLoadMore() {
        try {
            // The listener and the delayed runnable both act on the field alAllPackages, the same
            // list the adapter holds.
            allPackageAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // a null entry stands for the loading row until the delayed update
                    alAllPackages.add(null);
                    // The row is inserted at the last index, for example 25 when 25 items grow to
                    // 26.
                    allPackageAdapter.notifyItemInserted(alAllPackages.size() - 1);
                    // After 2000 ms the placeholder is removed on the UI thread through the
                    // handler.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Removing the last element undoes the null placeholder, so the size
                            // drops back to what it was before onLoadMore.
                            alAllPackages.remove(alAllPackages.size() - 1);
                            allPackageAdapter.notifyItemRemoved(alAllPackages.size());
                            // Worked trace for 25 items: start = 25 and end = 45, so the loop runs
                            // 20 times with i from 26 to 45, and each pass notifies an insertion
                            // at position alAllPackages.size().
                            int start = alAllPackages.size();
                            int end = start + 20;

                            for (int i = start + 1; i <= end; i++) {
                                allPackageAdapter.notifyItemInserted(alAllPackages.size());
                            }
                            allPackageAdapter.setLoaded();
                        }
                    }, 2000);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a new layout manager, item animator, bottom-up layout animation and
     * adapter; an empty list leaves the previous adapter in place.
     */
    private void setAdapterPackageData(ArrayList<GetAllPackagesResponse.DataBean> alAllPackages) {
        try {
            if (alAllPackages.size() != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rlPackageAPA.setLayoutManager(mLayoutManager);
                rlPackageAPA.setItemAnimator(new DefaultItemAnimator());

                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom);
                rlPackageAPA.setLayoutAnimation(controller);

                // The adapter receives the caller's list object and the RecyclerView itself.
                allPackageAdapter = new AllPackageAdapter(context, alAllPackages,rlPackageAPA);
                rlPackageAPA.setAdapter(allPackageAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
