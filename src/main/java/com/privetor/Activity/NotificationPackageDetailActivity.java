/*
 * Shows one travel package opened from a notification. onCreate reads the package id from the
 * intent, a Retrofit call fetches the details, and setNotificationAllData fills the screen once
 * the response arrives. Images, itinerary, cities, reviews and hotels from every returned entry
 * are merged into shared lists. Title, prices, favourite state and agency come from the entry at
 * position, which stays 0. Reviews are converted to CommonReviewModel beans so one list feeds the
 * inline carousel, the full review screen and reviews added through the dialog. Taps go through
 * one ButterKnife onClick switch to favourites, sharing, calling, mail, booking and a PDF download
 * that runs in an AsyncTask once runtime permissions are held.
 */
package com.privetor.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.privetor.Adapter.NotificationImagePagerAdapter;
import com.privetor.Adapter.PackageFlightDetailAdapter;
import com.privetor.Adapter.PackageNotificationHotelDetailAdapter;
import com.privetor.Adapter.PackageOtherInclusionDetailAdapter;
import com.privetor.Adapter.PlaceNotificationDetailAdpater;
import com.privetor.Adapter.UserReviewForPackageAdaper;
import com.privetor.Model.AddFavoritePackageResponse;
import com.privetor.Model.AddReviewResponse;
import com.privetor.Model.AddViewResponse;
import com.privetor.Model.CommonReviewModel;
import com.privetor.Model.RemoveFavoritePackageResponse;
import com.privetor.Model.SinglePackageDetailsModel;
import com.privetor.R;
import com.privetor.RetrofitApiCall.ApiClient;
import com.privetor.RetrofitApiCall.ApiInterface;
import com.privetor.SessionManager.SessionManager;
import com.privetor.Utils.AppConstants;
import com.privetor.Utils.Applog;
import com.privetor.Utils.ConnectivityDetector;
import com.privetor.Utils.FileDownloader;
import com.privetor.Utils.KeyboardUtility;
import com.privetor.Utils.MyProgressDialog;
import com.privetor.Utils.SnackBar;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the pager's page listener so the dot indicator follows the shown image; the
 * AppBarLayout offset callback is implemented empty.
 */
public class NotificationPackageDetailActivity extends AppCompatActivity  implements AppBarLayout.OnOffsetChangedListener, ViewPager.OnPageChangeListener {
    private static final String TAG = "NotificationPackageDetailActivity";
    /**
     * Top bar whose background the scroll listener switches between the app_bg colour and
     * transparent.
     */
    @BindView(R.id.headerbar)
    ConstraintLayout headerbar;
    @BindView(R.id.imgVwBackPDA)
    ImageView imgVwBackPDA;
    @BindView(R.id.rlLikePDA)
    RelativeLayout rlLikePDA;
    @BindView(R.id.rlShareRPD)
    RelativeLayout rlShareRPD;
    @BindView(R.id.imgDownloadPDFRPD)
    ImageView imgDownloadPDFRPD;
    /**
     * Container that setUiPageViewController fills with one dot ImageView per pager image.
     */
    @BindView(R.id.viewPagerCountDots)
    LinearLayout viewPagerCountDots;
    @BindView(R.id.pagerImagePDA)
    ViewPager pagerImagePDA;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.rlUserReviewCPI)
    RecyclerView rlUserReviewCPI;
    @BindView(R.id.tvTitlePDA)
    TextView tvTitlePDA;
    @BindView(R.id.tvFromPlacePDA)
    TextView tvFromPlacePDA;
    @BindView(R.id.tvDatePDA)
    TextView tvDatePDA;
    @BindView(R.id.tvTotalDayNightPDA)
    TextView tvTotalDayNightPDA;
    @BindView(R.id.tvTotalNightWithPlacePDA)
    TextView tvTotalNightWithPlacePDA;
    @BindView(R.id.tvPricePDA)
    TextView tvPricePDA;
    @BindView(R.id.tvDiscountPricePDA)
    TextView tvDiscountPricePDA;
    @BindView(R.id.tvTotalPricePDA)
    TextView tvTotalPricePDA;
    @BindView(R.id.tvPlaceSortDescPDA)
    TextView tvPlaceSortDescPDA;
    /**
     * Read more/less toggle for the cancellation policy, made visible by setData only when the
     * policy lays out to more than three lines.
     */
    @BindView(R.id.tvViewMorePDA)
    TextView tvViewMorePDA;
    @BindView(R.id.tvCancellationPolicyCPCP)
    TextView tvCancellationPolicyCPCP;
    @BindView(R.id.tvuserReviewCPI)
    TextView tvuserReviewCPI;
    @BindView(R.id.rtngUserTotalRev)
    RatingBar rtngUserTotalRev;
    @BindView(R.id.rlViewMoreCPI)
    RelativeLayout rlViewMoreCPI;
    @BindView(R.id.llButtonsPDA)
    RelativeLayout llButtonsPDA;
    @BindView(R.id.rlFlightCPF)
    RecyclerView rlFlightCPF;
    @BindView(R.id.rlFlightCIS)
    RelativeLayout rlFlightCIS;
    @BindView(R.id.clMainCPF)
    ConstraintLayout clMainCPF;
    @BindView(R.id.rlHotelCPH)
    RecyclerView rlHotelCPH;
    @BindView(R.id.rlHotelCIS)
    RelativeLayout rlHotelCIS;
    @BindView(R.id.clMainCPH)
    ConstraintLayout clMainCPH;
    @BindView(R.id.btnBookNowPDA)
    Button btnBookNowPDA;
    @BindView(R.id.scrollViewPDA)
    NestedScrollView scrollViewPDA;
    @BindView(R.id.rlItineraryDay)
    RecyclerView rlItineraryDay;
    @BindView(R.id.rlOtherInclusionCPI)
    RecyclerView rlOtherInclusionCPI;
    @BindView(R.id.tvViewMoreCPI)
    TextView tvViewMoreCPI;
    @BindView(R.id.tvTotalDayCID)
    TextView tvTotalDayCID;
    @BindView(R.id.imgVwCallPDA)
    ImageView imgVwCallPDA;
    @BindView(R.id.imgVwMailPDA)
    ImageView imgVwMailPDA;
    @BindView(R.id.tvPricePDAB)
    TextView tvPricePDAB;
    @BindView(R.id.rlDownloadPDFRPD)
    RelativeLayout rlDownloadPDFRPD;
    @BindView(R.id.tvPresentedNamePDA)
    TextView tvPresentedNamePDA;
    /**
     * Image pager adapter; its count sizes the dots array, so it has to be set before
     * setUiPageViewController runs.
     */
    private NotificationImagePagerAdapter mAdapter;
    @BindView(R.id.tvPackageTotalReview)
    TextView tvPackageTotalReview;
    @BindView(R.id.imgVwAddReview)
    ImageView imgVwAddReview;
    @BindView(R.id.imgLikeRPD)
    ImageView imgLikeRPD;
    @BindView(R.id.imgShareRPD)
    ImageView imgShareRPD;
    /**
     * Reassigned by each setAdapter method. Every RecyclerView gets its own new instance because a
     * LayoutManager can be attached to one RecyclerView at a time, so this field only holds the
     * last one made.
     */
    private LinearLayoutManager mLayoutManager;
    private PackageFlightDetailAdapter packageFlightDetailAdapter;
    private PackageNotificationHotelDetailAdapter packageHotelDetailAdapter;
    private PackageOtherInclusionDetailAdapter packageOtherInclusionDetailAdapter;
    private PlaceNotificationDetailAdpater placeDetailAdapter;
    private UserReviewForPackageAdaper userReviewForPackageAdaper;
    Context context;
    Intent intent;
    /**
     * Request code that onActivityResult reacts to; the login screens started from onClick use
     * request code 3 instead.
     */
    public static final int LOGIN_CHECK = 1001;
    View snackbarview;
    /**
     * Indicator views, one per pager image. They are created only when images exist, and
     * onPageSelected indexes into this array by page number.
     */
    private ImageView[] dots;
    private int dotsCount;
    String className;
    String strReviewTitle, strReviewDesc;
    int packageId;
    /**
     * Index into alPackageDetail of the entry the screen shows. It is set to 0 in onCreate and not
     * changed afterwards, because onPageSelected's parameter of the same name shadows it.
     */
    int position
            ;
    int package_id;
    int user_id;
    private String date;
    SinglePackageDetailsModel sinnglePackageDtl;
    String titleName;
    /**
     * Replaced with a fresh list on each successful response. Most setters read its entry at
     * position, so an empty response makes those reads throw and the surrounding catch stops the
     * rest of that setup.
     */
    ArrayList<SinglePackageDetailsModel.DataBean> alPackageDetail = new ArrayList<>();
    /**
     * Filled by appending the images of every response entry; the pager adapter and the gallery
     * screen both take this list.
     */
    ArrayList<SinglePackageDetailsModel.DataBean.PackageImagesBean> alPackageAllImages = new ArrayList<>();
    private List<SinglePackageDetailsModel.DataBean.PackageItyBean> alAllPackagesItinerary = new ArrayList<>();
    private List<SinglePackageDetailsModel.DataBean.AllCitiesBean>alAllPackagesCity=new ArrayList<>();
     String []placenamelist=new String[3];
     private String[] inclusionlist = new String[10];
    /**
     * Built by setData as "city (nN)," pairs and reset there before each build.
     */
    String strCityList = "";
    int flag = 1;
    /**
     * Review list shared by the carousel, the review-screen intents and callAddReviewApi.
     * setUserReview reverses it in place, so its order flips on each call.
     */
    ArrayList<CommonReviewModel.PackageReviewsBean> alCommanPackagesReview=new ArrayList<>();
    /**
     * Holds the first two reviews after reversal when more than two exist; the carousel shows this
     * list.
     */
    ArrayList<CommonReviewModel.PackageReviewsBean> alCommanPackagesReviewShortList = new ArrayList<>();
    private ArrayList<SinglePackageDetailsModel.DataBean.PackageReviewsBean> alPackageReview=new ArrayList<>();
    private ArrayList<SinglePackageDetailsModel.DataBean.PackageReviewsBean> alPackageAddReview=new ArrayList<>();
    private ArrayList<SinglePackageDetailsModel.DataBean.HotelsBean> alAllHotels = new ArrayList<>();
    /**
     * Request code for the batched PDF permissions; onRequestPermissionsResult starts the download
     * when this request comes back granted.
     */
    public static final int MY_PERMISSIONS_REQUEST = 101;
    /**
     * Looked up in getIds instead of bound with ButterKnife, though its id is still listed in the
     * onClick annotation.
     */
    TextView tvAllDaysPackageDetails;
    private int total_review;
String strUsername;
    double reviewRating;
    EditText etUserNameDAR;
    EditText etReviewTitleDAR;
    EditText etReviewDescDAR;
    RatingBar ratingDAR;
    Button btnSaveReviewDAR;
    Button btnCancleReviewDAR;
    TextView tvAddReviewTitle;
    private String keywords;
    /**
     * Comma-free amount chosen by setData, discount price when present and regular price
     * otherwise; sharePackageDetail parses it back to a number.
     */
    String strSharePrice;

    /**
     * Views are bound first so every field is set before the request's callback fills them.
     * context and snackbarview are assigned before callNotificationPackageAPI, because that method
     * shows the progress dialog with context straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_package_detail);
        ButterKnife.bind(this);
        try {

            // The id arrives as a String extra. A missing or non-numeric value throws in parseInt
            // before anything is requested, and the catch below leaves the screen empty.
            packageId = Integer.parseInt(getIntent().getStringExtra("packageId"));
            context = this;
            snackbarview = findViewById(android.R.id.content);
            position = 0;
            // The callback runs later on the main thread, so getIds on the next line still runs
            // before any view is filled from the response.
            callNotificationPackageAPI(packageId);
            getIds();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Fetches the package by id. On error code 0 it merges every returned entry into the shared
     * lists before setNotificationAllData renders them. A null body throws at getError_code, and
     * the catch turns that into just hiding the dialog. A network failure only logs.
     */
    private void callNotificationPackageAPI(int packageId) {
        try {
            Call<SinglePackageDetailsModel> call = ApiClient.getClient().create(ApiInterface.class).getNotificationPackage(packageId);
            // The dialog opens after the call is built and before it is enqueued; the response,
            // failure and exception paths each hide it again.
            MyProgressDialog.showProgressDialog(context);
            call.enqueue(new Callback<SinglePackageDetailsModel>() {
                @Override
                public void onResponse(Call<SinglePackageDetailsModel> call, Response<SinglePackageDetailsModel> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        if (response.body().getError_code() == 0) {
                            if (response.body().getError_code() == 0) {
                                // A fresh list, so position indexes only this response's entries.
                                alPackageDetail = new ArrayList<>();
                                alPackageDetail.addAll(response.body().getData());
                                sinnglePackageDtl = response.body();
                                Applog.E("====" + sinnglePackageDtl);
                                // Images, itinerary, cities, reviews and hotels from all entries
                                // are concatenated, while the header fields later read entry 0
                                // alone.
                                for (SinglePackageDetailsModel.DataBean lPackage : sinnglePackageDtl.getData()) {
                                    alPackageAllImages.addAll(lPackage.getPackage_images());
                                    alAllPackagesItinerary.addAll(lPackage.getPackage_ity());
                                    alAllPackagesCity.addAll(lPackage.getAll_cities());
                                    alPackageReview.addAll(lPackage.getPackage_reviews());
                                    alAllHotels.addAll(lPackage.getHotels());
                                }
                                setNotificationAllData();

                            } else {
                                MyProgressDialog.hideProgressDialog();
                            }
                        } else {
                            MyProgressDialog.hideProgressDialog();
                        }
                    } catch (Exception e) {
                        MyProgressDialog.hideProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SinglePackageDetailsModel> call, Throwable t) {
                    MyProgressDialog.hideProgressDialog();
                    Applog.E("NotificationPackageDetailActivity" +t.toString());
                }
            });

        } catch (Exception e) {
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Renders the loaded package, then wires the listeners. setData must come first: it sets
     * titleName, which setPlaceData hands to the itinerary adapter, and strSharePrice, which
     * sharing reads. One try wraps every step, so an exception early on leaves the later sections
     * and listeners unset.
     */
    private void setNotificationAllData() {
        try {

            setData();
            setPlaceData(alAllPackagesItinerary);
            if(alPackageReview!=null) {
                setPackageUserReviewData(alPackageReview);
            }



            if (scrollViewPDA != null) {
                // Scrolling down shows the title and regular price on a solid header. Reaching the
                // very top hides the title and clears the background. Scrolling up anywhere else
                // leaves the header as it was.
                scrollViewPDA.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        if (scrollY > oldScrollY) {
                            tvTitlePDA.setVisibility(View.VISIBLE);
                            llButtonsPDA.setVisibility(View.VISIBLE);
                            // Title and price are set again on every downward scroll step, both
                            // from the entry at position.
                            tvTitlePDA.setText(alPackageDetail.get(position).getMobile_name());
                            // Commas are stripped as in setData; the value is rounded to a whole number.
                            tvPricePDA.setText(context.getResources().getString(R.string.Rs) + " " + new DecimalFormat("##,##,##0").format(Double.parseDouble(alPackageDetail.get(position).getPrice().replace(",", ""))));
                            headerbar.setBackgroundColor(getResources().getColor(R.color.app_bg));
                        }

                        if (scrollY == 0) {
                            tvTitlePDA.setVisibility(View.GONE);
                            llButtonsPDA.setVisibility(View.VISIBLE);
                            headerbar.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }
                });
            }

            setPackageAllDatas();

            /*****************************************************************************

             Click listeners
             *****************************************************************************/

            imgVwBackPDA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back arrow finishes this screen and opens HomeActivity. The system back
                    // key instead goes to AllPackageActivity through onBackPressed.
                    finish();
                    Intent intent = new Intent(context,HomeActivity.class);
                    startActivity(intent);

                }
            });
            // Reports one view of this package to the server; the reply changes nothing on screen.
            callAddViewApi(alPackageDetail.get(position).getId());

            tvViewMorePDA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {


                        // The branch is chosen by comparing the shown text with the literal "Read
                        // More". Expanding lifts the line cap; collapsing restores three lines,
                        // the same limit the post() check in setData compares against.
                        if (tvViewMorePDA.getText().equals("Read More")) {
                            tvViewMorePDA.setText(R.string.read_less_detail);
                            tvCancellationPolicyCPCP.setMaxLines(Integer.MAX_VALUE);
                        } else {
                            tvViewMorePDA.setText(R.string.read_more_detail);
                            tvCancellationPolicyCPCP.setMaxLines(3);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // Loads a banner with a default ad request into the bound AdView.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Replaces the listener ButterKnife attached to this view in bind, since a view holds
            // one click listener; the replacement opens the same review screen.
            tvuserReviewCPI.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(NotificationPackageDetailActivity.this, UserReviewActivity.class);
                    intent.putParcelableArrayListExtra("alPackageReview", alCommanPackagesReview);
                    startActivity(intent);

                }
            });

            // The hotel section is shown only when at least one entry carried hotels.
            if (alAllHotels.size() > 0) {
                clMainCPH.setVisibility(View.VISIBLE);
                setHotelData(alAllHotels);
            } else {
                clMainCPH.setVisibility(View.GONE);
            }

            clMainCPF.setVisibility(View.GONE);
            setFlightData(placenamelist);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each review's nine fields into a CommonReviewModel bean, the type the review screen
     * and the carousel adapter take, then hands the new list to setUserReview. An empty list hides
     * both the carousel and its view-more row.
     */
    private void setPackageUserReviewData(ArrayList<SinglePackageDetailsModel.DataBean.PackageReviewsBean> pkg_reviews) {
        try {
            if (pkg_reviews != null) {
                if (pkg_reviews.size() > 0) {
                    // A new list on every call, so calling again replaces the reviews instead of
                    // appending to them.
                    alCommanPackagesReview=new ArrayList<>();
                    for (int i = 0; i < pkg_reviews.size(); i++) {

                        CommonReviewModel.PackageReviewsBean packageReviewsBean=new CommonReviewModel.PackageReviewsBean();
                        packageReviewsBean.setId(pkg_reviews.get(i).getId());
                        packageReviewsBean.setCreated_at(pkg_reviews.get(i).getCreated_at());
                        packageReviewsBean.setName(pkg_reviews.get(i).getName());
                        packageReviewsBean.setPackage_id(pkg_reviews.get(i).getPackage_id());
                        packageReviewsBean.setRating(pkg_reviews.get(i).getRating());
                        packageReviewsBean.setStatus(pkg_reviews.get(i).getStatus());
                        packageReviewsBean.setText(pkg_reviews.get(i).getText());
                        packageReviewsBean.setTitle(pkg_reviews.get(i).getTitle());
                        packageReviewsBean.setUpdated_at(pkg_reviews.get(i).getUpdated_at());
                        alCommanPackagesReview.add(packageReviewsBean);
                    }
                    setUserReview(alCommanPackagesReview);
                    Applog.E("new array=======>"+alCommanPackagesReview.size());
                } else {
                    rlUserReviewCPI.setVisibility(View.GONE);
                    rlViewMoreCPI.setVisibility(View.GONE);
                }

            } else {
                rlUserReviewCPI.setVisibility(View.GONE);
                rlViewMoreCPI.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With images, the pager starts on page 0 and gets this activity as its page listener before
     * the dots are built, so the first highlighted dot matches the shown page. Without images, no
     * adapter or dots are made and a placeholder background fills the pager area.
     */
    private void setPackageAllDatas() {
        try {
            if (alPackageAllImages.size() > 0) {
                mAdapter = new NotificationImagePagerAdapter(context, alPackageAllImages);
                pagerImagePDA.setAdapter(mAdapter);
                pagerImagePDA.setCurrentItem(0);
                pagerImagePDA.setOnPageChangeListener(this);
                setUiPageViewController();
            } else {
                // View.setBackground exists from API 16; older devices keep the pager's default
                // background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    pagerImagePDA.setBackground(getResources().getDrawable(R.drawable.damy_backdround_bg));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses the passed list in place before showing it, which also reverses the caller's list;
     * here that is alCommanPackagesReview itself. With more than two reviews, the carousel shows
     * the first two after reversal plus the view-more row: [r1,r2,r3,r4] becomes [r4,r3,r2,r1] and
     * the carousel shows r4 and r3. Two or fewer are all shown and the row is hidden.
     */
    private void setUserReview(ArrayList<CommonReviewModel.PackageReviewsBean> reviews) {
        if (reviews != null) {
            if (reviews.size() > 0) {
                Collections.reverse(reviews);
                rlUserReviewCPI.setVisibility(View.VISIBLE);
                if (reviews.size() > 2) {
                    alCommanPackagesReviewShortList = new ArrayList<>();
                    for (int i = 0; i < 2; i++) {
                        alCommanPackagesReviewShortList.add(reviews.get(i));
                    }
                    setAdapterUserReviewData(alCommanPackagesReviewShortList, reviews);
                    rlViewMoreCPI.setVisibility(View.VISIBLE);
                } else {
                    setAdapterUserReviewData(reviews, reviews);
                    rlViewMoreCPI.setVisibility(View.GONE);
                }
            } else {
                rlUserReviewCPI.setVisibility(View.GONE);
                rlViewMoreCPI.setVisibility(View.GONE);
            }
        } else {
            rlUserReviewCPI.setVisibility(View.GONE);
            rlViewMoreCPI.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a horizontal carousel over reviews and also gives the full list to the adapter. An
     * empty reviews list leaves whatever adapter was set before.
     */
    private void setAdapterUserReviewData(ArrayList<CommonReviewModel.PackageReviewsBean> reviews, ArrayList<CommonReviewModel.PackageReviewsBean> allreviews) {
        try {
            if (reviews.size() != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                rlUserReviewCPI.setLayoutManager(mLayoutManager);
                userReviewForPackageAdaper = new UserReviewForPackageAdaper(context, reviews, allreviews);
                rlUserReviewCPI.setAdapter(userReviewForPackageAdaper);
                // Keeps the list out of nested scrolling so the enclosing NestedScrollView scrolls
                // the page as one.
                rlUserReviewCPI.setNestedScrollingEnabled(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fire-and-forget call with no progress dialog. The reply is read only for its error code, so
     * success and failure look the same on screen apart from a log line on failure.
     */
    private void callAddViewApi(int id) {
        try {
            Call<AddViewResponse> call = ApiClient.getClient().create(ApiInterface.class).addView(id);
            call.enqueue(new Callback<AddViewResponse>() {
                @Override
                public void onResponse(Call<AddViewResponse> call, Response<AddViewResponse> response) {
                    try {
                        response.body().getError_code();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<AddViewResponse> call, Throwable t) {
                    Applog.E("NotificationPackageDetailActivity" +t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getIds() {
         tvAllDaysPackageDetails=findViewById(R.id.tvAllDaysPackageDetails);
    }

    /**
     * Fills the header, price, policy and rating views from the entry at position, and builds the
     * city summary from all merged cities. Everything sits in one try, so an exception such as a
     * null price or a non-numeric amount stops the remaining fields for this call.
     */
    private void setData() {
        try {
            strCityList = "";
            if (alAllPackagesCity != null && alAllPackagesCity.size() > 0) {
                int allcitySize = alAllPackagesCity.size();
                if (allcitySize > 0) {
                    for (int i = 0; i < allcitySize; i++) {
                        // Cities A with 2 nights and B with 3 give "A (2N),B (3N),"; the trailing
                        // comma is cut further down.
                        strCityList += alAllPackagesCity.get(i).getCity() + " (" + alAllPackagesCity.get(i).getStay_nights() + "N),";
                    }
                }
            }

            if (alPackageDetail != null) {
                // An entry not marked favourite gets the outline icon and a favourite gets the
                // filled one; the favourite API callbacks later update both this icon and the
                // flag.
                if (!alPackageDetail.get(position).isIs_favourite()) {
                    imgLikeRPD.setImageResource(R.mipmap.ic_like_orange);
                } else {
                    imgLikeRPD.setImageResource(R.mipmap.ic_like_full_orange);
                }
                tvPlaceSortDescPDA.setText(alPackageDetail.get(position).getDescription());
                strSharePrice="";
                // An empty or missing discount price falls back to the regular price. Either way
                // strSharePrice keeps the comma-free value for sharePackageDetail.
                if(!"".equals(alPackageDetail.get(position).getDiscount_price())){
                    // Example: discount "12,500" gives strAmount "12500", which is parsed to
                    // 12500.0 and formatted as "12,500". A value such as 12499.6 shows as "12,500"
                    // because the pattern keeps no decimals. The grouping separator comes from the
                    // default locale.
                    String final_amount = alPackageDetail.get(position).getDiscount_price()!=null?alPackageDetail.get(position).getDiscount_price():alPackageDetail.get(position).getPrice();
                    String strAmount = final_amount.replace(",", "");
                    tvTotalPricePDA.setText(context.getResources().getString(R.string.Rs) + " " + new DecimalFormat("##,##,##0").format(Double.parseDouble(strAmount)));
                    tvPricePDAB.setText(context.getResources().getString(R.string.Rs) + " " + new DecimalFormat("##,##,##0").format(Double.parseDouble(strAmount)));
                    strSharePrice =   strAmount;
                } else{
                    String totalamount = alPackageDetail.get(position).getPrice();
                    String strAmount = totalamount.replace(",", "");
                    tvTotalPricePDA.setText(context.getResources().getString(R.string.Rs) + " " + new DecimalFormat("##,##,##0").format(Double.parseDouble(strAmount)));
                    tvPricePDAB.setText(context.getResources().getString(R.string.Rs) + " " + new DecimalFormat("##,##,##0").format(Double.parseDouble(strAmount)));
                    strSharePrice =   strAmount;
                }
                // The regular price is shown struck through with commas stripped but not
                // reformatted, so "15,000" appears as "15000".
                String totalamount = alPackageDetail.get(position).getPrice();
                String strAmount = totalamount.replace(",", "");
                tvDiscountPricePDA.setText(context.getResources().getString(R.string.Rs) + " " + strAmount);
                tvDiscountPricePDA.setPaintFlags(tvDiscountPricePDA.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                tvDatePDA.setText(alPackageDetail.get(position).getStart_date());
                tvTotalDayNightPDA.setText(alPackageDetail.get(position).getTotal_nights() + "N" + "   " + alPackageDetail.get(position).getTotal_days() + "D");
                // package_id and titleName are kept in fields for the favourite and itinerary
                // code; titleName has to be set before setPlaceData builds its adapter.
                package_id=alPackageDetail.get(position).getId();
                titleName=alPackageDetail.get(position).getMobile_name();
                tvTitlePDA.setText(titleName);
                // Html.fromHtml turns the policy's markup into styled text before the line count
                // is measured.
                tvCancellationPolicyCPCP.setText(Html.fromHtml(alPackageDetail.get(position).getCancellation_policy()));
                // post() defers the count until the text has been laid out; before layout
                // getLineCount returns 0 and the toggle would stay hidden.
                tvCancellationPolicyCPCP.post(new Runnable() {
                    @Override public void run() {
                        int lineCount = tvCancellationPolicyCPCP.getLineCount();
                        Log.e("total_line", String.valueOf(lineCount));
                        if (lineCount > 3) {
                            tvViewMorePDA.setVisibility(View.VISIBLE);
                        } else{
                            tvViewMorePDA.setVisibility(View.GONE);
                        }
                    }
                });
            }

            if (strCityList != null && !strCityList.isEmpty()) {
                // drop the trailing comma
                tvTotalNightWithPlacePDA.setText(strCityList.substring(0, strCityList.length() - 1));
            }
            // Agency name and review count come from entry 0 only, while the average below uses
            // reviews merged from every entry.
            tvPresentedNamePDA.setText(alPackageDetail.get(position).getAgency().getName());
            tvPackageTotalReview.setText(alPackageDetail.get(position).getPackage_reviews().size()+" "+ context.getResources().getString(R.string.reviews));
            setAverageRating();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds the ratings and scales by 5 over size × 5, which reduces to the plain mean. Ratings
     * "4", "5" and "3" give total 12, totalRate 15, and 12 × 5 / 15 = 4.0 stars. Ratings are
     * parsed with Float.valueOf, so a non-numeric one throws into setData's catch.
     */
    private void setAverageRating() {
        Float totalRating=0.0f;
        int size=alPackageReview.size();
        int totalRate=size*5;
        for (int i = 0; i < size; i++) {
            totalRating=totalRating+ Float.valueOf(alPackageReview.get(i).getRating());
        }
        Float avg=((totalRating*5)/totalRate);
        rtngUserTotalRev.setRating(avg);
    }

    /**
     * Creates one unselected dot per pager page, adds each to the container, then marks dot 0 to
     * match the page set by setCurrentItem(0).
     */
    private void setUiPageViewController() {
        dotsCount = mAdapter.getCount();
        dots = new ImageView[dotsCount];

        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, so the 4-pixel gap is not scaled for screen density.
            params.setMargins(4, 0, 4, 0);
            viewPagerCountDots.addView(dots[i], params);
        }

        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Resets every dot, then highlights the selected one. The parameter shadows the position
     * field, so paging never changes which package entry the rest of the screen reads.
     */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
        }
        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setOtherInclusionData(String[] inclusionlist) {
        if (inclusionlist != null) {
            if (inclusionlist.length > 0) {
                rlOtherInclusionCPI.setVisibility(View.VISIBLE);
                setAdapterOtherInclusionData(inclusionlist);
            } else {
                rlOtherInclusionCPI.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Vertical list of inclusion strings; an empty array keeps whatever adapter was set before.
     */
    private void setAdapterOtherInclusionData(String[] arr) {
        try {
            if (arr.length != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rlOtherInclusionCPI.setLayoutManager(mLayoutManager);
                packageOtherInclusionDetailAdapter = new PackageOtherInclusionDetailAdapter(context, arr);
                rlOtherInclusionCPI.setAdapter(packageOtherInclusionDetailAdapter);
                rlOtherInclusionCPI.setNestedScrollingEnabled(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null array does nothing; an empty one hides the flight list.
     */
    private void setFlightData(String[] arr) {
        if (arr != null) {
            if (arr.length > 0) {
                rlFlightCPF.setVisibility(View.VISIBLE);
                setAdapterFlightData(arr);
            } else {
                rlFlightCPF.setVisibility(View.GONE);
            }

        }
    }

    private void setAdapterFlightData(String[] arr) {
        try {
            if (arr.length != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rlFlightCPF.setLayoutManager(mLayoutManager);
                packageFlightDetailAdapter = new PackageFlightDetailAdapter(context, arr);
                rlFlightCPF.setAdapter(packageFlightDetailAdapter);
                rlFlightCPF.setNestedScrollingEnabled(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The day label is the number of itinerary items, so 5 items give "5 Days". An empty itinerary
     * hides the list but leaves the label as it was.
     */
    private void setPlaceData(List<SinglePackageDetailsModel.DataBean.PackageItyBean> place) {
        if (place != null) {
            if (place.size() > 0) {
                tvTotalDayCID.setText(place.size()+" "+"Days");
                rlItineraryDay.setVisibility(View.VISIBLE);
                setAdapterPlaceData(place);
            } else {
                rlItineraryDay.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Passes titleName to the adapter, so setData must have run first.
     */
    private void setAdapterPlaceData(List<SinglePackageDetailsModel.DataBean.PackageItyBean> place) {
        try {
            if (place.size() != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rlItineraryDay.setLayoutManager(mLayoutManager);
                placeDetailAdapter = new PlaceNotificationDetailAdpater(context, place,titleName);
                rlItineraryDay.setAdapter(placeDetailAdapter);
                rlItineraryDay.setNestedScrollingEnabled(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null list does nothing; an empty one hides the hotel list, though setNotificationAllData
     * already hides the whole section in that case.
     */
    private void setHotelData(ArrayList<SinglePackageDetailsModel.DataBean.HotelsBean> hotel) {
        if (hotel != null) {
            if (hotel.size() != 0) {
                rlHotelCPH.setVisibility(View.VISIBLE);
                setAdapterHotelData(hotel);
            } else {
                rlHotelCPH.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Hotels scroll sideways in a horizontal carousel.
     */
    private void setAdapterHotelData(ArrayList<SinglePackageDetailsModel.DataBean.HotelsBean> hotel) {
        try {
            if (hotel.size() != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                rlHotelCPH.setLayoutManager(mLayoutManager);
                packageHotelDetailAdapter = new PackageNotificationHotelDetailAdapter(context, hotel);
                rlHotelCPH.setAdapter(packageHotelDetailAdapter);
                rlHotelCPH.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by AppBarLayout.OnOffsetChangedListener; it does nothing here.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }

    /**
     * One handler for all bound taps, dispatched on view id; ButterKnife wires it during bind in
     * onCreate. Several branches index alPackageDetail at position and throw before the package
     * loads. The itinerary, like and booking branches catch that here, and sharing catches it
     * inside sharePackageDetail.
     */
    @OnClick({R.id.btnBookNowPDA, R.id.imgDownloadPDFRPD, R.id.rlLikePDA, R.id.rlShareRPD, R.id.imgShareRPD, R.id.rlDownloadPDFRPD,R.id.imgLikeRPD,R.id.rlFlightCIS,R.id.rlHotelCIS,R.id.imgVwCallPDA, R.id.imgVwMailPDA, R.id.imgVwAddReview,R.id.tvPackageTotalReview,R.id.rtngUserTotalRev,R.id.tvuserReviewCPI,R.id.tvViewMoreCPI,R.id.tvAllDaysPackageDetails,R.id.imgPlacePDAc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAllDaysPackageDetails:
                try {
                    // The itinerary is cast to a Parcelable ArrayList for the extra. If the model
                    // holds a list of another kind, the ClassCastException is caught and no screen
                    // opens.
                    intent = new Intent(this, DaysPackageManageActivity.class);
                    intent.putExtra("packageTitle",titleName);
                    intent.putExtra("totalDaysDuration",alPackageDetail.get(position).getTotal_days());
                    intent.putParcelableArrayListExtra("alNTPackageDetail", (ArrayList<? extends Parcelable>) alPackageDetail.get(position).getPackage_ity());
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            case R.id.imgVwAddReview:
                openAddReviewDialog();
                break;
            case R.id.imgVwMailPDA:
                // Opens a chooser over mail apps with a preset recipient, subject and body.
                Intent email = new Intent(android.content.Intent.ACTION_SEND);
                email.setType("plain/text");
                email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                email.putExtra(android.content.Intent.EXTRA_SUBJECT, "subject");
                email.putExtra(android.content.Intent.EXTRA_TEXT, "mail body");
                startActivity(Intent.createChooser(email, ""));
                break;
            case R.id.imgVwCallPDA:
                // When CALL_PHONE is missing, this asks for it under request code 1 and returns
                // false; the call is then placed from onRequestPermissionsResult once it is
                // granted.
                if (isPermissionGranted()) {
                    call_action();
                }
                break;


            case R.id.tvPackageTotalReview:
                // Opens the full review list only when reviews exist, unlike the rating bar and
                // heading taps below, which open it regardless.
                if (alCommanPackagesReview != null && alCommanPackagesReview.size() > 0) {
                    intent = new Intent(this, UserReviewActivity.class);
                    intent.putParcelableArrayListExtra("alPackageReview", alCommanPackagesReview);
                    startActivity(intent);
                }
                break;
            case R.id.rtngUserTotalRev:
                intent = new Intent(this, UserReviewActivity.class);
                intent.putParcelableArrayListExtra("alPackageReview", alCommanPackagesReview);
                startActivity(intent);
                break;
            case R.id.tvuserReviewCPI:
                intent = new Intent(this, UserReviewActivity.class);
                intent.putParcelableArrayListExtra("alPackageReview", alCommanPackagesReview);
                startActivity(intent);
                break;
            case R.id.tvViewMoreCPI:
                if (tvViewMoreCPI.getText().toString().equals("View More")) {
                    setAdapterOtherInclusionData(inclusionlist);
                    tvViewMoreCPI.setText("View Less");
                } else {
                    setAdapterOtherInclusionData(placenamelist);
                    tvViewMoreCPI.setText("View More");
                }
                break;

            // Both the share row and its icon run the same share action.
            case R.id.rlShareRPD:
            case R.id.imgShareRPD:
                sharePackageDetail();
                break;

            case R.id.rlFlightCIS:
                clMainCPF.requestFocus();
                break;

            case R.id.rlHotelCIS:
                clMainCPH.requestFocus();
                break;

            case R.id.rlDownloadPDFRPD:
            case R.id.imgDownloadPDFRPD:
                // Downloads at once if all four permissions are held. Otherwise the request goes
                // out under MY_PERMISSIONS_REQUEST and onRequestPermissionsResult starts the same
                // download with the same URL and file name.
                if (isRequirePDFPermission()) {
                    new DownloadFile().execute("http://downloads.example/storage/app/pdf/golf_cart_rules.pdf", "PriveTor.pdf");
                }
                break;

            case R.id.rlLikePDA:

            case R.id.imgLikeRPD:
                try {
                    // Needs a stored, non-empty user id; null or empty sends the user to
                    // UserLoginActivity with request code 3. The in-memory is_favourite flag
                    // chooses add or remove, and the API callbacks flip it on success so the next
                    // tap does the opposite. A non-numeric id throws in parseInt, and the catch
                    // drops the tap.
                    if (SessionManager.getUserId(context) != null) {
                        package_id = alPackageDetail.get(position).getId();
                        if (!SessionManager.getUserId(context).equals("")) {
                            user_id = Integer.parseInt(SessionManager.getUserId(context));
                            if (!alPackageDetail.get(position).isIs_favourite()) {
                                callAddFavoritePackageApi(package_id, user_id);
                            } else {
                                callRemoveFavoritePackageApi(package_id, user_id);
                            }
                        } else {
                            Intent intent = new Intent(context, UserLoginActivity.class);
                            intent.putExtra("loginFrom", "PackageFaviourite");
                            startActivityForResult(intent, 3);
                        }
                    } else {
                        Intent intent = new Intent(context, UserLoginActivity.class);
                        intent.putExtra("loginFrom", "PackageFaviourite");
                        startActivityForResult(intent, 3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btnBookNowPDA:
                // Booking always goes through UserLoginActivity, carrying the package id as a
                // string and "PackageBooking" as the origin.
                try {
                    intent = new Intent(this, UserLoginActivity.class);
                    intent.putExtra("package_id", String.valueOf(alPackageDetail.get(position).getId()));
                    intent.putExtra("loginFrom", "PackageBooking");
                    startActivityForResult(intent, 3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.imgPlacePDAc:
                // The gallery gets every merged image, not just those of the entry at position.
                intent = new Intent(this, GallaryViewActivity.class);
                intent.putParcelableArrayListExtra("alPackageAllImages", alPackageAllImages);
                startActivity(intent);
                break;

        }
    }

    /**
     * Checks CALL_PHONE again right before dialling, because starting ACTION_CALL without it
     * raises SecurityException. When the permission is missing it returns without a message.
     */
    private void call_action() {
        try {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + "+910000000000"));
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(callIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when CALL_PHONE is already held or the device is below API 23. Otherwise
     * it asks for the permission under request code 1 and returns false, so the caller must not
     * dial yet.
     */
    private boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                return true;
            } else {

                Log.v("TAG", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG", "Permission is granted");
            return true;
        }
    }

    /**
     * Collects whichever of the four permissions are not granted, asks for them in one request
     * under MY_PERMISSIONS_REQUEST, and returns true only when that list is empty. Normal
     * permissions such as INTERNET are granted at install time when declared, so they do not
     * prompt.
     */
    private boolean isRequirePDFPermission() {
        int storagePermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int internetPermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.INTERNET);
        int networkPermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_NETWORK_STATE);
        int phoneStatePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (internetPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.INTERNET);
        }
        if (networkPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_NETWORK_STATE);
        }
        if (phoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MY_PERMISSIONS_REQUEST);
            return false;
        }
        return true;

    }

    /**
     * Two switches on requestCode: the first handles the PDF batch and returns, and the second
     * handles CALL_PHONE under request code 1. Example: granting the PDF request starts the
     * download, while denying storage leads to permissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only the first result is inspected, then all four permissions are re-checked before
            // downloading. On denial, permissionsDenied may issue the request again.
            case MY_PERMISSIONS_REQUEST: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, android.Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        new DownloadFile().execute("http://downloads.example/storage/app/pdf/golf_cart_rules.pdf", "PriveTor.pdf");
                    }

                } else {
                    permissionsDenied();

                }
                return;
            }
        }
        switch (requestCode) {
            case 1: {

                // A grant places the call through call_action, which checks the permission once
                // more before dialling.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "Permission granted", Toast.LENGTH_SHORT).show();
                    call_action();
                } else {
                    Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    private void permissionsDenied() {
        // Asks again only while the system still shows its dialog: after "don't ask again" it
        // answers each request at once with a denial, so asking on would never end.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            isRequirePDFPermission();
        }
    }

    private void pdfView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    m.invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The path must match where DownloadFile wrote: the external storage root, the
                // fixed folder name and the file name passed from onClick.
                File pdfFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/PriveTorDocument/PriveTor.pdf");
                Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                pdfIntent.setDataAndType(Uri.fromFile(pdfFile), "application/pdf");
                pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(pdfIntent);
            } else {
                File pdfFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/PriveTorDocument/PriveTor.pdf");
                Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                pdfIntent.setDataAndType(Uri.fromFile(pdfFile), "application/pdf");
                pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(pdfIntent);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a plain-text summary of name, agency, description and price, separated by blank
     * lines, and hands it to a share chooser. For example, strSharePrice "12500" appears as
     * "12,500" after the currency string.
     */
    private void sharePackageDetail() {
        try {
            String shareBody = "";
            shareBody += ""+ "Package Name: " +alPackageDetail.get(position).getMobile_name()+"\n"+"\n";
            shareBody += "Agency Name: " +alPackageDetail.get(position).getAgency().getName()+"\n"+"\n";
            shareBody += "Package Discription: "+alPackageDetail.get(position).getDescription()+"\n"+"\n";
            // Relies on setData having stored a comma-free number in strSharePrice. Before the package
            // loads, the list is empty and nothing is shared.
            shareBody += "Package Price : "+  context.getResources().getString(R.string.Rs) + " " + new DecimalFormat("##,##,##0").format(Double.parseDouble(strSharePrice));

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // Marks the chooser so it is cleared from this task when the task is reset.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Trip Gateways");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            context.startActivity(Intent.createChooser(shareIntent, "Share link!"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds a new untitled dialog on each tap and points the dialog fields at its views, so those
     * fields refer to the latest dialog. Save checks name, title and description in that order,
     * stops at the first empty one and focuses it. The rating is sent as it stands, without a
     * check.
     */
    private void openAddReviewDialog() {
        final Dialog addReviewDialog = new Dialog(context);
        addReviewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addReviewDialog.setContentView(R.layout.dialog_add_review);
        etUserNameDAR = addReviewDialog.findViewById(R.id.etUserNameDAR);
        etReviewTitleDAR = addReviewDialog.findViewById(R.id.etReviewTitleDAR);
        etReviewDescDAR = addReviewDialog.findViewById(R.id.etReviewDescDAR);
        ratingDAR = addReviewDialog.findViewById(R.id.ratingDAR);
        btnSaveReviewDAR = addReviewDialog.findViewById(R.id.btnSaveReviewDAR);
        tvAddReviewTitle = addReviewDialog.findViewById(R.id.tvAddReviewTitle);
        btnCancleReviewDAR = addReviewDialog.findViewById(R.id.btnCancleReviewDAR);
        tvAddReviewTitle.setText(keywords);
        btnCancleReviewDAR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addReviewDialog.dismiss();
            }
        });
        btnSaveReviewDAR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtility.hideKeyboard(context, btnSaveReviewDAR);
                strUsername = etUserNameDAR.getText().toString();
                strReviewTitle = etReviewTitleDAR.getText().toString();
                strReviewDesc = etReviewDescDAR.getText().toString();
                reviewRating = ratingDAR.getRating();

                if (strUsername.isEmpty()) {
                    SnackBar.showValidationError(context, snackbarview, getResources().getString(R.string.enter_user_name));
                    etUserNameDAR.requestFocus();
                } else if (strReviewTitle.isEmpty()) {
                    SnackBar.showValidationError(context, snackbarview, getResources().getString(R.string.enter_review_title));
                    etReviewTitleDAR.requestFocus();
                } else if (strReviewDesc.isEmpty()) {
                    SnackBar.showValidationError(context, snackbarview, getResources().getString(R.string.enter_review));
                    etReviewDescDAR.requestFocus();
                } else {
                    // Without a connection the dialog stays open with the entered text. With one,
                    // the review is sent and the dialog closes before the reply arrives.
                    if (ConnectivityDetector.isConnectingToInternet(context)) {
                        package_id = alPackageDetail.get(position).getId();
                        callAddReviewApi(strUsername, strReviewTitle, strReviewDesc, reviewRating, package_id);
                        addReviewDialog.dismiss();
                    } else {
                        SnackBar.showInternetError(context, snackbarview);
                    }
                }
            }
        });
        ratingDAR.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingDAR.setRating(rating);
            }
        });
        addReviewDialog.show();
    }
    /**
     * Posts the review. On error code 0 it rebuilds the review from the reply and puts it first in
     * the carousel. setUserReview left the list reversed, so it is reversed back, the new review
     * is appended, and setUserReview reverses it again. Example: shown [c,b,a] is reversed to
     * [a,b,c], appended to [a,b,c,d], then shown as [d,c,b,a] with d and c in the carousel.
     */
    private void callAddReviewApi(final String strUsername,
                                  final String strReviewTitle,
                                  final String strReviewDesc,
                                  final double reviewRating,
                                  int package_id) {

        try {
            Call<AddReviewResponse> call = ApiClient.getClient().create(ApiInterface.class).addReview(package_id, strUsername, strReviewTitle, strReviewDesc, reviewRating);
            MyProgressDialog.showProgressDialog(context);
            call.enqueue(new Callback<AddReviewResponse>() {
                @Override
                public void onResponse(Call<AddReviewResponse> call, Response<AddReviewResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        if (response.body().getError_code() == 0) {
                            String name = response.body().getData().getName();
                            String package_id = response.body().getData().getPackage_id();
                            String rating = response.body().getData().getRating();
                            String text = response.body().getData().getText();
                            String title = response.body().getData().getTitle();
                            // The server's updated_at for the new review is kept in the date field
                            // and passed to the new bean.
                            date  = response.body().getData().getUpdated_at();
                            CommonReviewModel.PackageReviewsBean add_review=new CommonReviewModel.PackageReviewsBean(name, package_id, rating, text, title, date);
                            Collections.reverse(alCommanPackagesReview);
                            alCommanPackagesReview.add(add_review);
                            setUserReview(alCommanPackagesReview);
                            // The label shows the loaded entry's review count plus one, so 4
                            // loaded reviews show "5 reviews".
                            total_review = alPackageDetail.get(position).getPackage_reviews().size();
                                tvPackageTotalReview.setText((total_review + 1) +" "+ context.getResources().getString(R.string.reviews));
                            SnackBar.showSuccess(context, snackbarview, "Your review added successfully.");

                        } else {
                            SnackBar.showError(context, snackbarview, response.body().getMessage());
                            MyProgressDialog.hideProgressDialog();
                        }

                    } catch (Exception e) {
                        MyProgressDialog.hideProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<AddReviewResponse> call, Throwable t) {
                    MyProgressDialog.hideProgressDialog();
                    Applog.E("NotificationPackageDetailActivity" +t.toString());
                }
            });

        } catch (Exception e) {
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }

    }

    /**
     * Sends the session token as a bearer header together with the user and package ids. On error
     * code 0 it switches to the outline icon and clears is_favourite, so the next tap adds again,
     * then confirms in an alert. Other codes only close the progress dialog.
     */
    private void callRemoveFavoritePackageApi(int package_id, int user_id) {
        try {
            String content_type = "application/json";
            Call<RemoveFavoritePackageResponse> call = ApiClient.getClient().create(ApiInterface.class).removeFavoritePackage(content_type, AppConstants.BEARER_TOKEN + SessionManager.getToken(context), user_id, package_id);
            MyProgressDialog.showProgressDialog(context);
            call.enqueue(new Callback<RemoveFavoritePackageResponse>() {
                @Override
                public void onResponse(Call<RemoveFavoritePackageResponse> call, Response<RemoveFavoritePackageResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        if (response.body().getError_code() == 0) {
                            imgLikeRPD.setImageResource(R.mipmap.ic_like_orange);
                            alPackageDetail.get(position).setIs_favourite(false);
                            flag = 1;
                            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                                    .setTitle("Trip Gateways ").setMessage("Package remove from your favourite list.");
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        } else {
                            MyProgressDialog.hideProgressDialog();
                        }

                    } catch (Exception e) {
                        MyProgressDialog.hideProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<RemoveFavoritePackageResponse> call, Throwable t) {
                    MyProgressDialog.hideProgressDialog();
                    Applog.E("NotificationPackageDetailActivity" +t.toString());
                }
            });

        } catch (Exception e) {
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }

    }

    /**
     * Mirror of the remove call. On error code 0 it shows the filled icon and sets is_favourite,
     * so the next tap removes, then confirms in an alert.
     */
    private void callAddFavoritePackageApi(int package_id, int user_id) {
        try {
            String content_type = "application/json";
            Call<AddFavoritePackageResponse> call = ApiClient.getClient().create(ApiInterface.class).addFavoritePackage(content_type, AppConstants.BEARER_TOKEN + SessionManager.getToken(context), user_id, package_id);
            MyProgressDialog.showProgressDialog(context);
            call.enqueue(new Callback<AddFavoritePackageResponse>() {
                @Override
                public void onResponse(Call<AddFavoritePackageResponse> call, Response<AddFavoritePackageResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        if (response.body().getError_code() == 0) {
                            if (response.body().getError_code() == 0) {
                                imgLikeRPD.setImageResource(R.mipmap.ic_like_full_orange);
                                alPackageDetail.get(position).setIs_favourite(true);
                                flag = 0;
                                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                                        .setTitle("Trip Gateways ").setMessage("Package added in your favourite list.");
                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            } else {
                                MyProgressDialog.hideProgressDialog();
                            }

                        } else {
                            MyProgressDialog.hideProgressDialog();
                        }

                    } catch (Exception e) {
                        MyProgressDialog.hideProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<AddFavoritePackageResponse> call, Throwable t) {
                    MyProgressDialog.hideProgressDialog();
                    Applog.E("NotificationPackageDetailActivity" +t.toString());
                }
            });

        } catch (Exception e) {
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }

    }

    /**
     * Takes two arguments: file URL first, then the file name to save under PriveTorDocument
     * on external storage.
     */
    public class DownloadFile extends AsyncTask<String, Void, Void> {
        /**
         * Written in doInBackground on the worker thread and read in onPostExecute on the main
         * thread; AsyncTask makes doInBackground's writes visible to onPostExecute.
         */
        boolean downloaded;
        public DownloadFile() {
            super();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // display a progress dialog while downloading
            MyProgressDialog.showProgressDialog(context);
        }

        /**
         * mkdir's result is ignored, so an existing folder is reused. A failing createNewFile is
         * only logged and the download is still tried, so FileDownloader's result alone decides
         * success.
         */
        @Override
        protected Void doInBackground(String... arg0) {
            // arg0[0] is the file url, arg0[1] the local file name
            String fileUrl = arg0[0];
            String fileName = arg0[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "PriveTorDocument");
            folder.mkdir();
            File pdfFile = new File(folder, fileName);
            try {
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            downloaded = FileDownloader.downloadFile(fileUrl, pdfFile);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread, so the dialog opened in onPreExecute is hidden before
            // either message is shown.
            MyProgressDialog.hideProgressDialog();
            if (!downloaded) {
                SnackBar.showError(context, snackbarview, "PDF download failed.");
                return;
            }
            // Shown once the file is saved. The viewer opens 1000 ms later.
            SnackBar.showSuccess(context, snackbarview, "PDF Downloaded successfully.");
            // Handler() binds to the main looper because onPostExecute runs on the main thread, so
            // pdfView also runs there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pdfView();
                }
            }, 1000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reacts only to LOGIN_CHECK with RESULT_OK. The login screens started from onClick use
     * request code 3, so their results pass here without a message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == LOGIN_CHECK) && (resultCode == RESULT_OK)) {
            SnackBar.showSuccess(context, snackbarview, "Success");
        }
    }

    /**
     * super finishes this activity, then AllPackageActivity opens with the "backPckgDtl" marker
     * and the search keyword and theme stored in SessionManager.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent=new Intent(NotificationPackageDetailActivity.this,AllPackageActivity.class);
        intent.putExtra("filter_data","backPckgDtl");
        intent.putExtra("filter_keywords",SessionManager.getSearchKeyword(context));
        intent.putExtra("filter_theam",SessionManager.getSearchTheam(context));
        startActivity(intent);
    }

}
