/*
 * Shows one travel package in detail, chosen by the "position" extra from either the featured
 * lists (className "F") or the latest lists (className "P") that the caller passes as parcelable
 * Intent extras. onCreate reads those extras and then fills the price, cities, image pager with
 * page dots, itinerary, hotels, reviews and average rating; each helper picks the featured or the
 * latest branch either by className or by which extra lists are non-null. Favourite, review, PDF
 * and booking actions go to the Retrofit API asynchronously, and their callbacks update the shown
 * bean, icons and review lists. The PDF path runs the PDF link request, then a runtime permission
 * check, then a DownloadFile task whose success opens the file in a viewer. Call and PDF
 * permission results both come back through onRequestPermissionsResult, told apart by request
 * codes 1 and 101. Most steps sit in try/catch blocks that only print the stack trace, so a
 * failing step leaves the rest of its block undone.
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
import com.privetor.Adapter.FeaturedPackageHotelDetailAdapter;
import com.privetor.Adapter.FeaturedPlaceDetailAdpater;
import com.privetor.Adapter.HomePackageImgFeaturePagerAdapter;
import com.privetor.Adapter.HomePackageImgHotPagerAdapter;
import com.privetor.Adapter.HomePackageImgPopularPagerAdapter;
import com.privetor.Adapter.HotDealsPlaceDetailAdpater;
import com.privetor.Adapter.HotPackageHotelDetailAdapter;
import com.privetor.Adapter.LatestPackageHotelDetailAdapter;
import com.privetor.Adapter.LatestPlaceDetailAdpater;
import com.privetor.Adapter.PackageFlightDetailAdapter;
import com.privetor.Adapter.PackageOtherInclusionDetailAdapter;
import com.privetor.Adapter.UserReviewForFeaturedPackageAdaper;
import com.privetor.Adapter.UserReviewForHotPackageAdaper;
import com.privetor.Adapter.UserReviewForLatestPackageAdaper;
import com.privetor.Model.AddFavoritePackageResponse;
import com.privetor.Model.AddReviewResponse;
import com.privetor.Model.CommonReviewModel;
import com.privetor.Model.GetAllPackagesResponse;
import com.privetor.Model.MainPackageResponseHM;
import com.privetor.Model.RemoveFavoritePackageResponse;
import com.privetor.Model.StaticData;
import com.privetor.Model.UserPackageBookingResponce;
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
import com.privetor.circleProgressButton.CircularProgressButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity is its own ViewPager page listener so the image dots follow the pager; of the
 * listener methods only onPageSelected has a body, and onOffsetChanged is empty.
 */
public class HomeAllPackageDetailActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener, ViewPager.OnPageChangeListener {

    private static final String TAG = "PackagedetailsActivity";
    @BindView(R.id.btnBookNowPDA)
    CircularProgressButton btnBookNowPDA;
    @BindView(R.id.clMainCPF)
    ConstraintLayout clMainCPF;
    @BindView(R.id.rlFlightCPF)
    RecyclerView rlFlightCPF;
    @BindView(R.id.rlHotelCPH)
    RecyclerView rlHotelCPH;
    @BindView(R.id.clMainCPH)
    ConstraintLayout clMainCPH;
    @BindView(R.id.rlUserReviewCPI)
    RecyclerView rlUserReviewCPI;
    @BindView(R.id.pagerImagePDA)
    ViewPager pagerImagePDA;
    @BindView(R.id.imgVwBackPDA)
    ImageView imgVwBackPDA;
    Button btnCancleReviewDAR;
    @BindView(R.id.viewPagerCountDots)
    LinearLayout viewPagerCountDots;
    @BindView(R.id.tvPricePDA)
    TextView tvPricePDA;
    @BindView(R.id.tvDiscountPricePDA)
    TextView tvDiscountPricePDA;
    @BindView(R.id.tvDatePDA)
    TextView tvDatePDA;
    @BindView(R.id.tvFromPlacePDA)
    TextView tvFromPlacePDA;
    @BindView(R.id.tvTotalDayNightPDA)
    TextView tvTotalDayNightPDA;
    @BindView(R.id.tvTotalNightWithPlacePDA)
    TextView tvTotalNightWithPlacePDA;
    @BindView(R.id.tvPlaceSortDescPDA)
    TextView tvPlaceSortDescPDA;
    @BindView(R.id.tvViewMorePDA)
    TextView tvViewMorePDA;
    @BindView(R.id.tvCancellationPolicyCPCP)
    TextView tvCancellationPolicyCPCP;
    @BindView(R.id.rtngUserTotalRev)
    RatingBar rtngUserTotalRev;
    @BindView(R.id.tvuserReviewCPI)
    TextView tvuserReviewCPI;
    @BindView(R.id.rlOtherInclusionCPI)
    RecyclerView rlOtherInclusionCPI;
    @BindView(R.id.rlViewMoreCPI)
    RelativeLayout rlViewMoreCPI;
    @BindView(R.id.tvViewMoreCPI)
    TextView tvViewMoreCPI;
    @BindView(R.id.llButtonsPDA)
    RelativeLayout llButtonsPDA;
    @BindView(R.id.rlItineraryDay)
    RecyclerView rlItineraryDay;
    @BindView(R.id.headerbar)
    ConstraintLayout headerbar;
    @BindView(R.id.tvTitlePDA)
    TextView tvTitlePDA;
    @BindView(R.id.scrollViewPDA)
    NestedScrollView scrollViewPDA;
    @BindView(R.id.rlLikePDA)
    RelativeLayout rlLikePDA;
    @BindView(R.id.imgLikeRPD)
    ImageView imgLikeRPD;
    @BindView(R.id.rlShareRPD)
    RelativeLayout rlShareRPD;
    @BindView(R.id.imgShareRPD)
    ImageView imgShareRPD;
    @BindView(R.id.tvTotalDayCID)
    TextView tvTotalDayCID;
    @BindView(R.id.rlFlightCIS)
    RelativeLayout rlFlightCIS;
    @BindView(R.id.rlHotelCIS)
    RelativeLayout rlHotelCIS;
    @BindView(R.id.imgDownloadPDFRPD)
    ImageView imgDownloadPDFRPD;
    @BindView(R.id.rlDownloadPDFRPD)
    RelativeLayout rlDownloadPDFRPD;
    @BindView(R.id.tvPresentedNamePDA)
    TextView tvPresentedNamePDA;
    @BindView(R.id.tvPackageTotalReview)
    TextView tvPackageTotalReview;
    @BindView(R.id.tvPricePDAB)
    TextView tvPricePDAB;
    @BindView(R.id.tvTotalPricePDA)
    TextView tvTotalPricePDA;
    @BindView(R.id.imgVwAddReview)
    ImageView imgVwAddReview;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.imgVwCallPDA)
    ImageView imgVwCallPDA;
    @BindView(R.id.imgVwMailPDA)
    ImageView imgVwMailPDA;
    /**
     * The review-dialog widgets on these lines are not bound by ButterKnife; openAddReviewDialog
     * looks them up in a new dialog each time it opens, so they are null until the first open and
     * afterwards point at the latest dialog's views.
     */
    TextView tvAllDaysPackageDetails;
    EditText etUserNameDAR, etReviewTitleDAR, etReviewDescDAR;
    RatingBar ratingDAR;
    Button btnSaveReviewDAR;
    TextView tvAddReviewTitle;
    /**
     * Both detail lists, and the featured and latest image, itinerary, city, hotel and review
     * lists declared below, start empty, but onCreate replaces them with Intent extras, which are
     * null for any key the caller did not put. Many branches test these for null to tell a
     * featured package from a latest one, so keep those checks when changing the lists.
     */
    ArrayList<MainPackageResponseHM.DataBean.FeaturedPackagesBean> alFPackageDetail = new ArrayList<>();
    ArrayList<MainPackageResponseHM.DataBean.LatestPackagesBean> alLPackageDetail = new ArrayList<>();
    FeaturedPlaceDetailAdpater fAdapter;
    LatestPlaceDetailAdpater lAdapter;
    HotDealsPlaceDetailAdpater hAdapter;
    Context context;
    View snackbarview;
    /**
     * className picks the data set: "F" reads the featured lists and "P" the latest ones. Every
     * check is an equals against these two letters, so any other value leaves the price, images
     * and cities unset. titleName is the bean's mobile name, used for the header and the itinerary
     * screen.
     */
    String className, titleName;
    String strUsername, strReviewTitle, strReviewDesc;
    double reviewRating;
    /**
     * Every adapter setter assigns a fresh LinearLayoutManager here before attaching it, because a
     * RecyclerView rejects a layout manager that is already attached to another one. The field
     * only ever holds the most recently created manager.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * position indexes both alFPackageDetail and alLPackageDetail and is parsed from a string
     * extra. package_id is read from the bean at that index by setData and again by the like,
     * review and booking paths. user_id is parsed from the session id just before a favourite or
     * booking call.
     */
    int package_id, user_id, position;
    private HomePackageImgFeaturePagerAdapter fImgAdapter;
    private HomePackageImgPopularPagerAdapter pImgAdapter;
    private HomePackageImgHotPagerAdapter hImgAdapter;
    /**
     * dotsCount and dots are set together by setUiPageViewController and read by onPageSelected.
     * The pager listener is registered only in the same branches that build them, so the array
     * exists by the time a swipe reaches onPageSelected.
     */
    private int dotsCount;
    private ImageView[] dots;
    private ArrayList<MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageImagesBeanX> alAllFeaturedPackagesImages = new ArrayList<>();
    private ArrayList<MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageItyBeanX> alAllFeaturedPackagesItinerary = new ArrayList<>();
    private ArrayList<MainPackageResponseHM.DataBean.FeaturedPackagesBean.AllCitiesBeanX> alAllFeaturedPackagesCity = new ArrayList<>();
    private ArrayList<MainPackageResponseHM.DataBean.FeaturedPackagesBean.HotelsBeanX> alFeaturedHotel = new ArrayList<>();
    private ArrayList<MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageReviewsBeanX> alFeaturedPackagesReview = new ArrayList<>();
    /**
     * Common-model copies of the raw featured review beans, built by setFUserReview and handed to
     * the review screens. The list is reversed in place for display, so its order flips each time
     * setFeaturedUserReview runs. The ShortList holds at most the first two entries after that
     * reversal.
     */
    ArrayList<CommonReviewModel.PackageReviewsBean> alFeaturedCommanPackagesReview = new ArrayList<>();
    ArrayList<CommonReviewModel.PackageReviewsBean> alFeaturedCommanPackagesReviewShortList = new ArrayList<>();
    private ArrayList<MainPackageResponseHM.DataBean.LatestPackagesBean.PackageImagesBeanXX> alAllLatestPackagesImages = new ArrayList<>();
    private ArrayList<MainPackageResponseHM.DataBean.LatestPackagesBean.PackageItyBeanXX> alAllLatestPackagesItinerary = new ArrayList<>();
    private ArrayList<MainPackageResponseHM.DataBean.LatestPackagesBean.AllCitiesBeanXX> alAllLatestPackagesCity = new ArrayList<>();
    private ArrayList<MainPackageResponseHM.DataBean.LatestPackagesBean.HotelsBeanXX> alLatestHotel = new ArrayList<>();
    private ArrayList<MainPackageResponseHM.DataBean.LatestPackagesBean.PackageReviewsBeanXX> alLatestPackagesReview = new ArrayList<>();
    /**
     * Same roles as the featured pair above, for latest reviews; setLUserReview and
     * setLatestUserReview fill them.
     */
    ArrayList<CommonReviewModel.PackageReviewsBean> alLatestCommanPackagesReview = new ArrayList<>();
    ArrayList<CommonReviewModel.PackageReviewsBean> alLatestCommanPackagesReviewShortList = new ArrayList<>();
    private FeaturedPackageHotelDetailAdapter featuredPackageHotelDetailAdapter;
    private LatestPackageHotelDetailAdapter latestPackageHotelDetailAdapter;
    private HotPackageHotelDetailAdapter hotPackageHotelDetailAdapter;
    private PackageFlightDetailAdapter packageFlightDetailAdapter;
    private PackageOtherInclusionDetailAdapter packageOtherInclusionDetailAdapter;
    private ArrayList<GetAllPackagesResponse.DataBean.HotelsBean> alAllHotels = new ArrayList<>();
    /**
     * The visibility checks in setFlightData and setOtherInclusionData read only the length of
     * placenamelist, which is 3, so both lists pass their non-empty checks and the arrays go to
     * the adapters as they are. inclusionlist, length 10, takes its place when View More expands
     * the inclusion list.
     */
    String[] placenamelist = new String[3];
    private String[] inclusionlist = new String[10];
    /**
     * Built by setPackageFCity or setPackagePCity as one "City (nN)," entry per city and shown
     * without the final comma. setData resets it to "" first, so a repeat call rebuilds it instead
     * of appending a second copy.
     */
    String strCityList = "";
    /**
     * Set to 0 after a favourite is added and to 1 after one is removed. The like handlers decide
     * add or remove from the bean's is_favourite, not from this field.
     */
    int flag = 1;
    UserReviewForFeaturedPackageAdaper userReviewForFeaturedPackageAdaper;
    UserReviewForLatestPackageAdaper userReviewForLatestPackageAdaper;
    UserReviewForHotPackageAdaper userReviewHotPackageAdaper;
    /**
     * Copied from the current bean's is_favourite just before each like tap, it chooses between
     * the add and remove calls. The API callbacks update the bean, not this field.
     */
    boolean isFavorites;
    ArrayList<CommonReviewModel.PackageReviewsBean> alPackRev = new ArrayList<>();
    String fileName = "";
    ArrayList<CommonReviewModel.PackageReviewsBean> alCommanReviewData = new ArrayList<>();
    /**
     * The keywords extra; it is shown as the header title once the user scrolls down and as the
     * title of the add-review dialog.
     */
    private String keywords;
    CommonReviewModel.PackageReviewsBean commanData;
    MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageReviewsBeanX featuredPackagesBean;
    Intent intent;
    /**
     * Request code for which onActivityResult shows a success message when the result is
     * RESULT_OK.
     */
    public static final int LOGIN_CHECK = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_detail);
        // ButterKnife.bind must run before anything touches the @BindView fields, and it also
        // wires the @OnClick handler. A listener set later with setOnClickListener replaces the
        // bound one for the same view.
        ButterKnife.bind(this);
        // Everything up to the hotel section is in one try block. An exception at any step, such
        // as a missing or non-numeric position extra, skips all later setup in the block, while
        // the ad and review-link code after it still runs.
        try {
            // getParcelableArrayListExtra returns null for a key the caller did not put, so
            // whichever set of lists the caller left out becomes null here, and the later null
            // checks rely on that.
            alFPackageDetail = getIntent().getParcelableArrayListExtra("alFPackageDetail");
            alLPackageDetail = getIntent().getParcelableArrayListExtra("alLPackageDetail");
            alLatestPackagesReview = getIntent().getParcelableArrayListExtra("alLatestPackagesReview");
            alAllFeaturedPackagesImages = getIntent().getParcelableArrayListExtra("alFeaturedPackageImages");
            alAllFeaturedPackagesItinerary = getIntent().getParcelableArrayListExtra("alFeaturedPackageItinerary");
            alAllFeaturedPackagesCity = getIntent().getParcelableArrayListExtra("alFeaturedPackageCity");
            alFeaturedHotel = getIntent().getParcelableArrayListExtra("alFeaturedHotel");
            alFeaturedPackagesReview = getIntent().getParcelableArrayListExtra("alFeaturedPackagesReview");
            alAllLatestPackagesImages = getIntent().getParcelableArrayListExtra("alLatestPackageImages");
            alAllLatestPackagesItinerary = getIntent().getParcelableArrayListExtra("alLatestPackageItinerary");
            alAllLatestPackagesCity = getIntent().getParcelableArrayListExtra("alLatestPackageCity");
            alLatestHotel = getIntent().getParcelableArrayListExtra("alLatestHotel");
            className = getIntent().getStringExtra("className");
            keywords = getIntent().getStringExtra("keywords");
            // Integer.parseInt turns "2" into index 2 but throws NumberFormatException for a null
            // or non-numeric extra, which ends the try block here.
            position = Integer.parseInt(getIntent().getStringExtra("position"));
            context = HomeAllPackageDetailActivity.this;
            snackbarview = findViewById(android.R.id.content);
            // setData must come after className, position and context are assigned, because it
            // indexes the detail list and formats prices with context resources.
            setData();
            getIds();
            // The featured itinerary wins when both are present; the latest one is used only when
            // the featured extra is null.
            if (alAllFeaturedPackagesItinerary != null) {
                setFeaturedPlaceData(alAllFeaturedPackagesItinerary);
            } else if (alAllLatestPackagesItinerary != null) {
                setLatestPlaceData(alAllLatestPackagesItinerary);
            }
            if (alFeaturedPackagesReview != null) {
                setFUserReview(alFeaturedPackagesReview);
                // The average must follow setFUserReview, because its loop is sized by the common
                // list that method builds; with no reviews the bar falls back to 5 stars.
                setFAverageRating();
                // This count replaces the one setData wrote from the bean's own package_reviews
                // list.
                tvPackageTotalReview.setText(alFeaturedPackagesReview.size() + " " + context.getResources().getString(R.string.reviews));
            } else if (alLatestPackagesReview != null) {
                setLUserReview(alLatestPackagesReview);
                setLAverageRating();
                tvPackageTotalReview.setText(alLatestPackagesReview.size() + " " + context.getResources().getString(R.string.reviews));
            }
            // Both sections get the same three-slot array; the flight container is hidden again
            // near the end of this block whatever the list holds.
            setFlightData(placenamelist);
            setOtherInclusionData(placenamelist);
            if (scrollViewPDA != null) {
                scrollViewPDA.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // Any downward scroll step shows the title and the button bar, writes the
                        // price and makes the header opaque. Scrolling back up changes nothing
                        // until the view reaches the very top, where scrollY is 0.
                        if (scrollY > oldScrollY) {
                            tvTitlePDA.setVisibility(View.VISIBLE);
                            llButtonsPDA.setVisibility(View.VISIBLE);
                            tvTitlePDA.setText(keywords);
                            try {
                                if (className.equals("P")) {
                                    // Double.parseDouble rejects grouping commas, so "12,500" must
                                    // become "12500" first. An empty or non-numeric price throws here,
                                    // and the catch below leaves the price unset.
                                    String strPrice = alLPackageDetail.get(position).getPrice().replace(",", "");
                                    DecimalFormat formatter = new DecimalFormat("##,##,##0");
                                    // With no fraction digits the value is rounded to a whole
                                    // number, so "12500.6" prints as "12,501". Grouping follows
                                    // the pattern's last group, three digits, so 1250000 prints as
                                    // "1,250,000". The symbols come from the default locale; a
                                    // locale that groups with a dot would print "12.500", and the
                                    // replace turns that into "12,500".
                                    String yourFormattedStringP = formatter.format(Double.parseDouble(strPrice)).replace(".", ",");
                                    tvPricePDA.setText(context.getResources().getString(R.string.Rs) + " " + yourFormattedStringP);
                                } else if (className.equals("F")) {
                                    String strPrice = alFPackageDetail.get(position).getPrice().replace(",", "");
                                    DecimalFormat formatter = new DecimalFormat("##,##,##0");
                                    String yourFormattedString = formatter.format(Double.parseDouble(strPrice)).replace(".", ",");
                                    tvPricePDA.setText(context.getResources().getString(R.string.Rs) + " " + yourFormattedString);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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
            imgVwBackPDA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts HomeActivity with NEW_TASK and CLEAR_TASK, which clears the whole
                    // back stack including this screen, rather than only finishing this activity.
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
            tvViewMorePDA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The toggle depends on the shown text equalling the literal "Read More"
                        // exactly, so R.string.read_more_detail and this literal must keep the
                        // same wording. Otherwise every tap takes the else branch and the policy
                        // stays at 3 lines.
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
            // Featured hotels take precedence: the latest list is checked only when the featured
            // extra is null, and an empty or missing list hides the hotel container.
            if (alFeaturedHotel != null) {
                if (alFeaturedHotel.size() > 0) {
                    clMainCPH.setVisibility(View.VISIBLE);
                    setFeaturedHotelData(alFeaturedHotel);
                } else {
                    clMainCPH.setVisibility(View.GONE);
                }
            } else if (alLatestHotel != null) {
                if (alLatestHotel.size() > 0) {
                    clMainCPH.setVisibility(View.VISIBLE);
                    setLatestHotelData(alLatestHotel);
                } else {
                    clMainCPH.setVisibility(View.GONE);
                }
            } else {
                clMainCPH.setVisibility(View.GONE);
            }
            clMainCPF.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The ad request sits outside the try block, so it is sent even when package setup threw.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        // This listener replaces the tvuserReviewCPI case bound through @OnClick, since a view
        // holds one click listener and ButterKnife.bind ran earlier. It prefers featured reviews,
        // and when neither common list has entries it still starts the review screen, with no
        // review extra.
        tvuserReviewCPI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeAllPackageDetailActivity.this, UserReviewActivity.class);
                if (alFeaturedCommanPackagesReview.size() > 0) {
                    intent.putParcelableArrayListExtra("alPackageReview", alFeaturedCommanPackagesReview);
                } else if (alLatestCommanPackagesReview.size() > 0) {
                    intent.putParcelableArrayListExtra("alPackageReview", alLatestCommanPackagesReview);
                }
                startActivity(intent);
            }
        });
        // OR-ing the flag keeps the existing paint flags and only adds the underline.
        tvPackageTotalReview.setPaintFlags(tvPackageTotalReview.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }


    /**
     * The hotel setters come in featured and latest pairs that mirror each other. The outer one
     * toggles the RecyclerView's visibility and leaves it unchanged for a null list. The adapter
     * one builds a horizontal list with nested scrolling off, so the page's NestedScrollView
     * scrolls it along with everything else.
     */
    private void setLatestHotelData(ArrayList<MainPackageResponseHM.DataBean.LatestPackagesBean.HotelsBeanXX> alLatestHotel) {
        if (alLatestHotel != null) {
            if (alLatestHotel.size() != 0) {
                rlHotelCPH.setVisibility(View.VISIBLE);
                setAdapterLatestHotelData(alLatestHotel);
            } else {
                rlHotelCPH.setVisibility(View.GONE);
            }
        }
    }

    private void setAdapterLatestHotelData(ArrayList<MainPackageResponseHM.DataBean.LatestPackagesBean.HotelsBeanXX> alLatestHotel) {
        try {
            if (alLatestHotel.size() != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                rlHotelCPH.setLayoutManager(mLayoutManager);
                latestPackageHotelDetailAdapter = new LatestPackageHotelDetailAdapter(context, alLatestHotel);
                rlHotelCPH.setAdapter(latestPackageHotelDetailAdapter);
                rlHotelCPH.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setFeaturedHotelData(ArrayList<MainPackageResponseHM.DataBean.FeaturedPackagesBean.HotelsBeanX> alFeaturedHotel) {
        if (alFeaturedHotel != null) {
            if (alFeaturedHotel.size() != 0) {
                rlHotelCPH.setVisibility(View.VISIBLE);
                setAdapterFeaturedHotelData(alFeaturedHotel);
            } else {
                rlHotelCPH.setVisibility(View.GONE);
            }
        }
    }

    private void setAdapterFeaturedHotelData(ArrayList<MainPackageResponseHM.DataBean.FeaturedPackagesBean.HotelsBeanX> alFeaturedHotel) {
        try {
            if (alFeaturedHotel.size() != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                rlHotelCPH.setLayoutManager(mLayoutManager);
                featuredPackageHotelDetailAdapter = new FeaturedPackageHotelDetailAdapter(context, alFeaturedHotel);
                rlHotelCPH.setAdapter(featuredPackageHotelDetailAdapter);
                rlHotelCPH.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Averages the latest review ratings. The loop bound comes from the common list while the
     * values come from the raw list; setLUserReview builds the first one-to-one from the second,
     * so their sizes match when onCreate calls this. Ratings are parsed with Float.valueOf, so a
     * non-numeric rating throws.
     */
    private void setLAverageRating() {
        Float sum = 0f;
        int dataLength = alLatestCommanPackagesReview.size();
        int totalLentgh = dataLength * 5;
        for (int pos = 0; pos < dataLength; pos++) {
            sum += Float.valueOf(alLatestPackagesReview.get(pos).getRating());
        }
        if (alLatestCommanPackagesReview.size() != 0) {
            // Multiplying by 5 and dividing by count×5 reduces to a plain mean: ratings 4, 5 and 3
            // give sum 12, totalLentgh 15 and avg 60/15 = 4.0. A mean of exactly 0 shows 5 stars,
            // as an empty list does.
            Float avg = (sum * 5) / totalLentgh;
            if (avg != 0) {
                rtngUserTotalRev.setRating(avg);
            } else {
                rtngUserTotalRev.setRating(5);
            }
        } else {
            rtngUserTotalRev.setRating(5);
        }
    }

    /**
     * Featured counterpart of setLAverageRating, with the same mean and the same fallback to 5
     * stars.
     */
    private void setFAverageRating() {
        Float sum = 0f;
        int dataLength = alFeaturedCommanPackagesReview.size();
        int totalLentgh = dataLength * 5;
        for (int pos = 0; pos < dataLength; pos++) {
            sum += Float.valueOf(alFeaturedPackagesReview.get(pos).getRating());
        }
        if (alFeaturedCommanPackagesReview.size() != 0) {
            Float avg = (sum * 5) / totalLentgh;
            if (avg != 0) {
                rtngUserTotalRev.setRating(avg);
            } else {
                rtngUserTotalRev.setRating(5);
            }
        } else {
            rtngUserTotalRev.setRating(5);
        }
    }

    /**
     * Copies each raw latest review into a CommonReviewModel bean field by field, so the shared
     * review adapters and the review screen take one type. An empty or null list hides both the
     * review list and its View More row.
     */
    private void setLUserReview(ArrayList<MainPackageResponseHM.DataBean.LatestPackagesBean.PackageReviewsBeanXX> alLatestPackagesReview) {
        try {
            if (alLatestPackagesReview != null) {
                if (alLatestPackagesReview.size() > 0) {
                    // A new list is assigned rather than the old one cleared, so a reference
                    // handed out earlier keeps its old contents.
                    alLatestCommanPackagesReview = new ArrayList<>();
                    for (int i = 0; i < alLatestPackagesReview.size(); i++) {
                        CommonReviewModel.PackageReviewsBean modelData = new CommonReviewModel.PackageReviewsBean();
                        modelData.setId(alLatestPackagesReview.get(i).getId());
                        modelData.setCreated_at(alLatestPackagesReview.get(i).getCreated_at());
                        modelData.setName(alLatestPackagesReview.get(i).getName());
                        modelData.setPackage_id(alLatestPackagesReview.get(i).getPackage_id());
                        modelData.setRating(alLatestPackagesReview.get(i).getRating());
                        modelData.setStatus(alLatestPackagesReview.get(i).getStatus());
                        modelData.setText(alLatestPackagesReview.get(i).getText());
                        modelData.setTitle(alLatestPackagesReview.get(i).getTitle());
                        modelData.setUpdated_at(alLatestPackagesReview.get(i).getUpdated_at());
                        alLatestCommanPackagesReview.add(modelData);
                    }
                    setLatestUserReview(alLatestCommanPackagesReview);
                    Applog.E("new array=======>" + alLatestCommanPackagesReview.size());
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

    private void setFUserReview(ArrayList<MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageReviewsBeanX> alFeaturedPackagesReview) {
        try {
            if (alFeaturedPackagesReview != null) {
                if (alFeaturedPackagesReview.size() > 0) {
                    alFeaturedCommanPackagesReview = new ArrayList<>();
                    for (int i = 0; i < alFeaturedPackagesReview.size(); i++) {
                        CommonReviewModel.PackageReviewsBean modelData = new CommonReviewModel.PackageReviewsBean();
                        modelData.setId(alFeaturedPackagesReview.get(i).getId());
                        modelData.setCreated_at(alFeaturedPackagesReview.get(i).getCreated_at());
                        modelData.setName(alFeaturedPackagesReview.get(i).getName());
                        modelData.setPackage_id(alFeaturedPackagesReview.get(i).getPackage_id());
                        modelData.setRating(alFeaturedPackagesReview.get(i).getRating());
                        modelData.setStatus(alFeaturedPackagesReview.get(i).getStatus());
                        modelData.setText(alFeaturedPackagesReview.get(i).getText());
                        modelData.setTitle(alFeaturedPackagesReview.get(i).getTitle());
                        modelData.setUpdated_at(alFeaturedPackagesReview.get(i).getUpdated_at());
                        alFeaturedCommanPackagesReview.add(modelData);
                    }
                    // The full list is passed as both arguments; setFeaturedUserReview may cut the
                    // first down to two items but forwards the second whole, so the adapter also
                    // receives the complete list.
                    setFeaturedUserReview(alFeaturedCommanPackagesReview, alFeaturedCommanPackagesReview);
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
     * Reverses the given list in place and shows the review list when it has entries; unlike the
     * latest and featured versions it builds no short list and sets no adapter.
     */
    private void setHotDealsUserReview(ArrayList<CommonReviewModel.PackageReviewsBean> alCommanReviewShortList) {
        try {
            if (alCommanReviewShortList != null) {
                if (alCommanReviewShortList.size() > 0) {
                    Collections.reverse(alCommanReviewShortList);
                    rlUserReviewCPI.setVisibility(View.VISIBLE);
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

    private void setLatestUserReview(ArrayList<CommonReviewModel.PackageReviewsBean> alCommanReviewShortList) {
        try {
            if (alCommanReviewShortList != null) {
                if (alCommanReviewShortList.size() > 0) {
                    // Collections.reverse changes the caller's list itself, so each call flips the
                    // stored order; callAddReviewApi reverses the list back before appending for
                    // that reason.
                    Collections.reverse(alCommanReviewShortList);
                    rlUserReviewCPI.setVisibility(View.VISIBLE);
                    // With more than two reviews only the first two after reversal go to the
                    // adapter and View More is shown: five reviews R1..R5 become R5..R1 and the
                    // short list holds R5 and R4. With one or two, the whole list is shown and
                    // View More is hidden.
                    if (alCommanReviewShortList.size() > 2) {
                        alLatestCommanPackagesReviewShortList = new ArrayList<>();
                        for (int i = 0; i < 2; i++) {
                            alLatestCommanPackagesReviewShortList.add(alCommanReviewShortList.get(i));
                        }
                        setLatestAdapterUserReviewData(alLatestCommanPackagesReviewShortList, alCommanReviewShortList);
                        rlViewMoreCPI.setVisibility(View.VISIBLE);
                    } else {
                        setLatestAdapterUserReviewData(alCommanReviewShortList, alCommanReviewShortList);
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Featured version of the same display rule, passing tempList straight through to the adapter.
     * It has no try block of its own, so an exception here reaches the caller's catch.
     */
    private void setFeaturedUserReview(ArrayList<CommonReviewModel.PackageReviewsBean> alCommanReviewShortList, ArrayList<CommonReviewModel.PackageReviewsBean> tempList) {
        if (alCommanReviewShortList != null) {
            if (alCommanReviewShortList.size() > 0) {
                Collections.reverse(alCommanReviewShortList);
                rlUserReviewCPI.setVisibility(View.VISIBLE);
                if (alCommanReviewShortList.size() > 2) {
                    alFeaturedCommanPackagesReviewShortList = new ArrayList<>();
                    for (int i = 0; i < 2; i++) {
                        alFeaturedCommanPackagesReviewShortList.add(alCommanReviewShortList.get(i));
                    }
                    setFeaturedAdapterUserReviewData(alFeaturedCommanPackagesReviewShortList, tempList);
                    rlUserReviewCPI.setVisibility(View.VISIBLE);
                    rlViewMoreCPI.setVisibility(View.VISIBLE);
                } else {
                    setFeaturedAdapterUserReviewData(alCommanReviewShortList, tempList);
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

    private void setHotAdapterUserReviewData(ArrayList<CommonReviewModel.PackageReviewsBean> alCommanReviewShortList, ArrayList<CommonReviewModel.PackageReviewsBean> tempList) {
        try {
            if (alCommanReviewShortList.size() != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                rlUserReviewCPI.setLayoutManager(mLayoutManager);
                userReviewHotPackageAdaper = new UserReviewForHotPackageAdaper(context, alCommanReviewShortList, tempList);
                rlUserReviewCPI.setAdapter(userReviewHotPackageAdaper);
                rlUserReviewCPI.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the other two review-adapter setters, this builds a horizontal RecyclerView over the
     * short list and hands the adapter the full list as well; an empty short list leaves the
     * previous adapter in place.
     */
    private void setLatestAdapterUserReviewData(ArrayList<CommonReviewModel.PackageReviewsBean> alCommanReviewShortList, ArrayList<CommonReviewModel.PackageReviewsBean> tempList) {
        try {
            if (alCommanReviewShortList.size() != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                rlUserReviewCPI.setLayoutManager(mLayoutManager);
                userReviewForLatestPackageAdaper = new UserReviewForLatestPackageAdaper(context, alCommanReviewShortList, tempList);
                rlUserReviewCPI.setAdapter(userReviewForLatestPackageAdaper);
                rlUserReviewCPI.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setFeaturedAdapterUserReviewData(ArrayList<CommonReviewModel.PackageReviewsBean> alCommanReviewShortList, ArrayList<CommonReviewModel.PackageReviewsBean> tempList) {
        try {
            if (alCommanReviewShortList.size() != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                rlUserReviewCPI.setLayoutManager(mLayoutManager);
                userReviewForFeaturedPackageAdaper = new UserReviewForFeaturedPackageAdaper(context, alCommanReviewShortList, tempList);
                rlUserReviewCPI.setAdapter(userReviewForFeaturedPackageAdaper);
                rlUserReviewCPI.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the itinerary with a day count equal to the number of itinerary entries, so 4 entries
     * give "4 Days"; an empty list hides it and a null list changes nothing.
     */
    private void setLatestPlaceData(List<MainPackageResponseHM.DataBean.LatestPackagesBean.PackageItyBeanXX> alPackageIty) {
        if (alPackageIty != null) {
            if (alPackageIty.size() > 0) {
                tvTotalDayCID.setText(alPackageIty.size() + " Days");
                rlItineraryDay.setVisibility(View.VISIBLE);
                setAdapterLatestPlacePlaceData(alPackageIty);
            } else {
                rlItineraryDay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Itinerary rows are vertical, unlike the horizontal hotel and review lists, and nested
     * scrolling is off so the outer scroll view moves them.
     */
    private void setAdapterLatestPlacePlaceData(List<MainPackageResponseHM.DataBean.LatestPackagesBean.PackageItyBeanXX> alPackageIty) {
        try {
            if (alPackageIty.size() != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rlItineraryDay.setLayoutManager(mLayoutManager);
                lAdapter = new LatestPlaceDetailAdpater(context, alPackageIty);
                rlItineraryDay.setAdapter(lAdapter);
                rlItineraryDay.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setFeaturedPlaceData(List<MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageItyBeanX> alPackageIty) {
        if (alPackageIty != null) {
            if (alPackageIty.size() > 0) {
                tvTotalDayCID.setText(alPackageIty.size() + " Days");
                rlItineraryDay.setVisibility(View.VISIBLE);
                setAdapterFeaturedPlaceData(alPackageIty);
            } else {
                rlItineraryDay.setVisibility(View.GONE);
            }
        }
    }

    private void setAdapterFeaturedPlaceData(List<MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageItyBeanX> alPackageIty) {

        try {
            if (alPackageIty.size() != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rlItineraryDay.setLayoutManager(mLayoutManager);
                fAdapter = new FeaturedPlaceDetailAdpater(context, alPackageIty);
                rlItineraryDay.setAdapter(fAdapter);
                rlItineraryDay.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the image set by className rather than by null checks, so the list for the named
     * class must be non-null: a null list throws on size() and the catch leaves the pager empty.
     * With images it attaches the matching pager adapter, starts at page 0 and builds the dots;
     * with none it shows a placeholder background.
     */
    private void setPackageAllDatas() {
        try {
            if (className.equals("P")) {
                if (alAllLatestPackagesImages.size() > 0) {
                    pImgAdapter = new HomePackageImgPopularPagerAdapter(HomeAllPackageDetailActivity.this, alAllLatestPackagesImages);
                    pagerImagePDA.setAdapter(pImgAdapter);
                    pagerImagePDA.setCurrentItem(0);
                    // The listener is added after setCurrentItem(0), so the first selection never
                    // reaches onPageSelected; setUiPageViewController highlights dots[0] directly
                    // instead.
                    pagerImagePDA.setOnPageChangeListener(this);
                    setUiPageViewController();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // View.setBackground exists only from API 16, hence the version check;
                        // older devices keep the pager's existing background.
                        pagerImagePDA.setBackground(getResources().getDrawable(R.drawable.damy_backdround_bg));
                    }
                }
            } else if (className.equals("F")) {
                if (alAllFeaturedPackagesImages.size() > 0) {
                    fImgAdapter = new HomePackageImgFeaturePagerAdapter(HomeAllPackageDetailActivity.this, alAllFeaturedPackagesImages);
                    pagerImagePDA.setAdapter(fImgAdapter);
                    pagerImagePDA.setCurrentItem(0);
                    pagerImagePDA.setOnPageChangeListener(this);
                    setUiPageViewController();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        pagerImagePDA.setBackground(getResources().getDrawable(R.drawable.damy_backdround_bg));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the one view not bound by ButterKnife and puts the booking button into
     * indeterminate progress mode.
     */
    private void getIds() {
        tvAllDaysPackageDetails = findViewById(R.id.tvAllDaysPackageDetails);
        btnBookNowPDA.setIndeterminateProgressMode(true);
    }

    /**
     * Fills the price, title, date, cities and favourite icon from the bean at position, chosen by
     * className; the reset lets a second call rebuild the city string from scratch.
     */
    private void setData() {
        try {
            strCityList = "";
            if (className.equals("P")) {
                setPackagePCity();
            } else if (className.equals("F")) {
                setPackageFCity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Featured version of the header fill. The city string is built first, then the bean at
     * position supplies the favourite icon, description, prices, date, day and night counts,
     * package_id and title, and finally the agency name and review count.
     */
    private void setPackageFCity() {
        try {
            if (alAllFeaturedPackagesCity != null) {
                if (alAllFeaturedPackagesCity.size() > 0) {
                    int dataSize = alAllFeaturedPackagesCity.size();
                    if (dataSize > 0) {
                        for (int i = 0; i < dataSize; i++) {
                            // Each city adds "name (nN),", so two cities staying 3 and 2 nights
                            // give "CityA (3N),CityB (2N),", and the trailing comma is cut off
                            // before display.
                            strCityList = strCityList + alAllFeaturedPackagesCity.get(i).getCity() + " (" + alAllFeaturedPackagesCity.get(i).getStay_nights() + "N),";
                        }
                    }
                }
            }
            if (alFPackageDetail != null) {
                // The outline icon means not a favourite and the filled one means favourite; the
                // favourite API callbacks switch between the same two icons.
                if (!alFPackageDetail.get(position).isIs_favourite()) {
                    imgLikeRPD.setImageResource(R.mipmap.ic_like_orange);
                } else {
                    imgLikeRPD.setImageResource(R.mipmap.ic_like_full_orange);
                }
                tvPlaceSortDescPDA.setText(alFPackageDetail.get(position).getDescription());
                // The discount branch runs only for a non-null, non-empty discount; otherwise both
                // price views get the list price. Example: price "15,000" and discount "12,500"
                // show 12,500 as the price with 15,000 struck through.
                if (alFPackageDetail.get(position).getDiscount_price() != null && !alFPackageDetail.get(position).getDiscount_price().equals("")) {
                    String discount_pr = alFPackageDetail.get(position).getDiscount_price().replace(",", "");
                    DecimalFormat formatter = new DecimalFormat("##,##,##0");
                    String formattedDiscountPrice = formatter.format(Double.parseDouble(discount_pr)).replace(".", ",");
                    String actual_pr = alFPackageDetail.get(position).getPrice().replace(",", "");
                    DecimalFormat formatter2 = new DecimalFormat("##,##,##0");
                    String formattedActualPrice = formatter2.format(Double.parseDouble(actual_pr)).replace(".", ",");
                    tvTotalPricePDA.setText(context.getResources().getString(R.string.Rs) + " " + formattedDiscountPrice);
                    tvPricePDAB.setText(context.getResources().getString(R.string.Rs) + " " + formattedDiscountPrice);
                    // tvTotalPricePDA and tvPricePDAB get the discount price; tvDiscountPricePDA
                    // gets the list price, drawn struck through.
                    tvDiscountPricePDA.setVisibility(View.VISIBLE);
                    tvDiscountPricePDA.setText(context.getResources().getString(R.string.Rs) + " " + formattedActualPrice);
                    tvDiscountPricePDA.setPaintFlags(tvDiscountPricePDA.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    String strPrice = alFPackageDetail.get(position).getPrice().replace(",", "");
                    DecimalFormat formatter = new DecimalFormat("##,##,##0");
                    String yourFormattedString = formatter.format(Double.parseDouble(strPrice)).replace(".", ",");
                    tvTotalPricePDA.setText(context.getResources().getString(R.string.Rs) + " " + yourFormattedString);
                    tvPricePDAB.setText(context.getResources().getString(R.string.Rs) + " " + yourFormattedString);
                    tvDiscountPricePDA.setVisibility(View.GONE);
                }
                tvDatePDA.setText(alFPackageDetail.get(position).getStart_date());
                // Nights come before days with three spaces between them, so 3 nights and 4 days
                // show "3N   4D".
                tvTotalDayNightPDA.setText(alFPackageDetail.get(position).getTotal_nights() + "N   " + alFPackageDetail.get(position).getTotal_days() + "D");
                package_id = alFPackageDetail.get(position).getId();
                titleName = alFPackageDetail.get(position).getMobile_name();
                tvTitlePDA.setText(titleName);
                try {
                    tvCancellationPolicyCPCP.setText(Html.fromHtml(alFPackageDetail.get(position).getCancellation_policy()));
                    // getLineCount is 0 until the text has been laid out, so the count is read in
                    // a posted Runnable that runs after layout. More than 3 lines shows the Read
                    // More toggle, matching the 3-line limit the toggle restores.
                    tvCancellationPolicyCPCP.post(new Runnable() {
                        @Override
                        public void run() {
                            int total_line = tvCancellationPolicyCPCP.getLineCount();
                            Log.e("total_line", String.valueOf(total_line));
                            if (total_line > 3) {
                                tvViewMorePDA.setVisibility(View.VISIBLE);
                            } else {
                                tvViewMorePDA.setVisibility(View.GONE);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (strCityList != null) {
                // Dropping the trailing comma needs at least one city: an empty string makes
                // substring(0, -1) throw, and the catch then skips the agency name and review
                // count below.
                tvTotalNightWithPlacePDA.setText(strCityList.substring(0, strCityList.length() - 1));
            }
            // When a review extra is present, onCreate overwrites this review count after setData
            // returns.
            tvPresentedNamePDA.setText(alFPackageDetail.get(position).getAgency().getName());
            tvPackageTotalReview.setText(alFPackageDetail.get(position).getPackage_reviews().size() + " " + context.getResources().getString(R.string.reviews));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Latest-package twin of setPackageFCity, reading the latest city list and alLPackageDetail
     * with the same formatting and the same need for at least one city.
     */
    private void setPackagePCity() {
        try {
            if (alAllLatestPackagesCity != null) {
                if (alAllLatestPackagesCity.size() > 0) {
                    int dataSize = alAllLatestPackagesCity.size();
                    if (dataSize > 0) {
                        for (int i = 0; i < dataSize; i++) {
                            strCityList = strCityList + alAllLatestPackagesCity.get(i).getCity() + " (" + alAllLatestPackagesCity.get(i).getStay_nights() + "N),";
                        }
                    }
                }
            }
            if (alLPackageDetail != null) {
                if (!alLPackageDetail.get(position).isIs_favourite()) {
                    imgLikeRPD.setImageResource(R.mipmap.ic_like_orange);
                } else {
                    imgLikeRPD.setImageResource(R.mipmap.ic_like_full_orange);
                }
                tvPlaceSortDescPDA.setText(alLPackageDetail.get(position).getDescription());
                if (alLPackageDetail.get(position).getDiscount_price() != null && !alLPackageDetail.get(position).getDiscount_price().equals("")) {
                    String discount_pr = alLPackageDetail.get(position).getDiscount_price().replace(",", "");
                    DecimalFormat formatter = new DecimalFormat("##,##,##0");
                    String formattedDiscountPrice = formatter.format(Double.parseDouble(discount_pr)).replace(".", ",");
                    String actual_pr = alLPackageDetail.get(position).getPrice().replace(",", "");
                    DecimalFormat formatter2 = new DecimalFormat("##,##,##0");
                    String formattedActualPrice = formatter2.format(Double.parseDouble(actual_pr)).replace(".", ",");
                    tvTotalPricePDA.setText(context.getResources().getString(R.string.Rs) + " " + formattedDiscountPrice);
                    tvPricePDAB.setText(context.getResources().getString(R.string.Rs) + " " + formattedDiscountPrice);
                    tvDiscountPricePDA.setVisibility(View.VISIBLE);
                    tvDiscountPricePDA.setText(context.getResources().getString(R.string.Rs) + " " + formattedActualPrice);
                    tvDiscountPricePDA.setPaintFlags(tvDiscountPricePDA.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    String strPrice = alLPackageDetail.get(position).getPrice().replace(",", "");
                    DecimalFormat formatter = new DecimalFormat("##,##,##0");
                    String yourFormattedString = formatter.format(Double.parseDouble(strPrice)).replace(".", ",");
                    tvTotalPricePDA.setText(context.getResources().getString(R.string.Rs) + " " + yourFormattedString);
                    tvPricePDAB.setText(context.getResources().getString(R.string.Rs) + " " + yourFormattedString);
                    tvDiscountPricePDA.setVisibility(View.GONE);
                }
                tvDatePDA.setText(alLPackageDetail.get(position).getStart_date());
                tvTotalDayNightPDA.setText(alLPackageDetail.get(position).getTotal_nights() + "N   " + alLPackageDetail.get(position).getTotal_days() + "D");
                package_id = alLPackageDetail.get(position).getId();
                titleName = alLPackageDetail.get(position).getMobile_name();
                tvTitlePDA.setText(titleName);
                try {
                    tvCancellationPolicyCPCP.setText(Html.fromHtml(alLPackageDetail.get(position).getCancellation_policy()));
                    tvCancellationPolicyCPCP.post(new Runnable() {
                        @Override
                        public void run() {
                            int total_line = tvCancellationPolicyCPCP.getLineCount();
                            Log.e("total_line", String.valueOf(total_line));
                            if (total_line > 3) {
                                tvViewMorePDA.setVisibility(View.VISIBLE);
                            } else {
                                tvViewMorePDA.setVisibility(View.GONE);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (strCityList != null) {
                tvTotalNightWithPlacePDA.setText(strCityList.substring(0, strCityList.length() - 1));
            }
            tvPresentedNamePDA.setText(alLPackageDetail.get(position).getAgency().getName());
            tvPackageTotalReview.setText(alLPackageDetail.get(position).getPackage_reviews().size() + " " + context.getResources().getString(R.string.reviews));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one dot per pager page from the adapter chosen by className, and is called only right
     * after a non-empty image list was attached. Each call adds new dots to viewPagerCountDots
     * without removing earlier ones, so it must run once per screen.
     */
    private void setUiPageViewController() {
        if (className.equals("P")) {
            dotsCount = pImgAdapter.getCount();
        } else if (className.equals("F")) {
            dotsCount = fImgAdapter.getCount();
        }
        dots = new ImageView[dotsCount];
        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(HomeAllPackageDetailActivity.this);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // LayoutParams margins are in pixels, so the 4-pixel gaps shrink visually on denser
            // screens.
            params.setMargins(4, 0, 4, 0);
            viewPagerCountDots.addView(dots[i], params);
        }
        // dots[0] needs at least one page; an adapter reporting 0 would make this index throw.
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    /**
     * The check reads only the array length, so the three-slot array always passes; a null array
     * leaves the list's visibility unchanged. setFlightData below applies the same rule to the
     * flight list.
     */
    private void setOtherInclusionData(String[] placenamelist) {
        if (placenamelist != null) {
            if (placenamelist.length > 0) {
                rlOtherInclusionCPI.setVisibility(View.VISIBLE);
                setAdapterOtherInclusionData(placenamelist);
            } else {
                rlOtherInclusionCPI.setVisibility(View.GONE);
            }
        }
    }

    private void setAdapterOtherInclusionData(String[] placenamelist) {
        try {
            if (placenamelist.length != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rlOtherInclusionCPI.setLayoutManager(mLayoutManager);
                packageOtherInclusionDetailAdapter = new PackageOtherInclusionDetailAdapter(context, placenamelist);
                rlOtherInclusionCPI.setAdapter(packageOtherInclusionDetailAdapter);
                rlOtherInclusionCPI.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setFlightData(String[] placenamelist) {
        if (placenamelist != null) {
            if (placenamelist.length > 0) {
                rlFlightCPF.setVisibility(View.VISIBLE);
                setAdapterFlightData(placenamelist);
            } else {
                rlFlightCPF.setVisibility(View.GONE);
            }
        }
    }

    private void setAdapterFlightData(String[] placenamelist) {
        try {
            if (placenamelist.length != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rlFlightCPF.setLayoutManager(mLayoutManager);
                packageFlightDetailAdapter = new PackageFlightDetailAdapter(context, placenamelist);
                rlFlightCPF.setAdapter(packageFlightDetailAdapter);
                rlFlightCPF.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setHAverageRating() {

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Dims every dot, then lights the one for the selected page; position here is the pager's page
     * index and shadows the package position field.
     */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
        }
        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * A view must appear in this list for its clicks to reach the switch below; a listener set
     * later with setOnClickListener on the same view takes its place.
     */
    @OnClick({R.id.imgLikeRPD, R.id.rlLikePDA, R.id.imgShareRPD, R.id.rlShareRPD, R.id.imgDownloadPDFRPD,
            R.id.rlDownloadPDFRPD, R.id.btnBookNowPDA, R.id.tvPackageTotalReview, R.id.imgVwAddReview, R.id.imgVwCallPDA,
            R.id.imgVwMailPDA, R.id.imgPlacePDAc, R.id.tvAllDaysPackageDetails, R.id.rlFlightCIS, R.id.rlHotelCIS,
            R.id.tvuserReviewCPI, R.id.tvViewMoreCPI})
    public void onClick(View view) {
        switch (view.getId()) {
            // These two cases only ask the section layout to take focus; no scroll call is made
            // here.
            case R.id.rlHotelCIS:
                clMainCPH.requestFocus();
                break;
            case R.id.rlFlightCIS:
                clMainCPF.requestFocus();
                break;
            case R.id.tvAllDaysPackageDetails:
                try {
                    // The itinerary list of the bean at position is cast to a Parcelable list for
                    // the extra, under a key that differs by className; totalDaysDuration is the
                    // bean's total_days and packageTitle the mobile name setData stored.
                    intent = new Intent(HomeAllPackageDetailActivity.this, DaysPackageManageActivity.class);
                    intent.putExtra("packageTitle", titleName);
                    if (className.equals("P")) {
                        intent.putExtra("totalDaysDuration", alLPackageDetail.get(position).getTotal_days());
                        intent.putParcelableArrayListExtra("alLPackageDetail", (ArrayList<? extends Parcelable>) alLPackageDetail.get(position).getPackage_ity());
                    } else if (className.equals("F")) {
                        intent.putExtra("totalDaysDuration", alFPackageDetail.get(position).getTotal_days());
                        intent.putParcelableArrayListExtra("alFPackageDetail", (ArrayList<? extends Parcelable>) alFPackageDetail.get(position).getPackage_ity());
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.imgVwAddReview:
                openAddReviewDialog();
                break;
            case R.id.imgLikeRPD:
                // A null session id opens login with request code 5; otherwise the current bean's
                // favourite state decides between the add and remove calls.
                if (SessionManager.getUserId(context) != null) {
                    if (className.equals("P")) {
                        package_id = alLPackageDetail.get(position).getId();
                        isFavorites = alLPackageDetail.get(position).isIs_favourite();
                    } else if (className.equals("F")) {
                        package_id = alFPackageDetail.get(position).getId();
                        isFavorites = alFPackageDetail.get(position).isIs_favourite();
                    }
                    String userId = SessionManager.getUserId(context);
                    // An empty id opens login the same way a null one does, with request code 5.
                    if (!userId.equals("")) {
                        user_id = Integer.parseInt(userId);
                        if (!isFavorites) {
                            callAddFavoritePackageApi(package_id, user_id);
                        } else {
                            callRemoveFavoritePackageApi(package_id, user_id);
                        }
                    } else {
                        Intent intent = new Intent(context, UserLoginActivity.class);
                        intent.putExtra("loginFrom", "HomePackageFaviourite");
                        startActivityForResult(intent, 5);
                    }
                } else {
                    Intent intent = new Intent(context, UserLoginActivity.class);
                    intent.putExtra("loginFrom", "HomePackageFaviourite");
                    startActivityForResult(intent, 5);
                }
                break;
            case R.id.rlLikePDA:
                // Row version of the like toggle; a null session id sends the user to login with
                // request code 5.
                if (SessionManager.getUserId(context) != null) {
                    if (className.equals("P")) {
                        package_id = alLPackageDetail.get(position).getId();
                        isFavorites = alLPackageDetail.get(position).isIs_favourite();
                    } else if (className.equals("F")) {
                        package_id = alFPackageDetail.get(position).getId();
                        isFavorites = alFPackageDetail.get(position).isIs_favourite();
                    }
                    if (!SessionManager.getUserId(context).equals("")) {
                        user_id = Integer.parseInt(SessionManager.getUserId(context));
                    }
                    if (!isFavorites) {
                        callAddFavoritePackageApi(package_id, user_id);
                    } else {
                        callRemoveFavoritePackageApi(package_id, user_id);
                    }
                } else {
                    Intent intent = new Intent(context, UserLoginActivity.class);
                    intent.putExtra("loginFrom", "HomePackageFaviourite");
                    startActivityForResult(intent, 5);
                }
                break;
            case R.id.imgShareRPD:
            case R.id.rlShareRPD:
                sharePackageDetail();
                break;
            case R.id.imgDownloadPDFRPD:
            case R.id.rlDownloadPDFRPD:
                callPDFDownloadAPI();

                break;
            case R.id.btnBookNowPDA:
                // Progress 0 means idle, so a tap opens the booking login; any other progress is
                // reset to 0 so the next tap starts over.
                if (btnBookNowPDA.getProgress() == 0) {
                    openLoginForBooking(btnBookNowPDA);
                } else {
                    btnBookNowPDA.setProgress(0);
                }
                break;
            case R.id.tvPackageTotalReview: {
                Intent intent = null;
                // Unlike the tvuserReviewCPI handler, this one starts nothing when neither common
                // review list has entries.
                if (alFeaturedCommanPackagesReview.size() > 0) {
                    intent = new Intent(HomeAllPackageDetailActivity.this, UserReviewActivity.class);
                    intent.putParcelableArrayListExtra("alPackageReview", alFeaturedCommanPackagesReview);
                } else if (alLatestCommanPackagesReview.size() > 0) {
                    intent = new Intent(HomeAllPackageDetailActivity.this, UserReviewActivity.class);
                    intent.putParcelableArrayListExtra("alPackageReview", alLatestCommanPackagesReview);
                }
                if (intent != null) {
                    startActivity(intent);
                }
                break;
            }
            case R.id.imgVwCallPDA:
                // When the permission is missing, isPermissionGranted requests it and returns
                // false; the call is then placed from onRequestPermissionsResult if the user
                // grants it.
                if (isPermissionGranted()) {
                    call_action();
                }
                break;
            case R.id.imgVwMailPDA:
                // The chooser lists apps that accept ACTION_SEND with this type; the recipient,
                // subject and body are fixed strings.
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("plain/text");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "subject");
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "mail body");
                startActivity(Intent.createChooser(emailIntent, ""));
                break;
            case R.id.imgPlacePDAc:
                // The gallery gets every image of the package type named by className; any other
                // value starts it with no image extra.
                intent = new Intent(HomeAllPackageDetailActivity.this, GallaryViewActivity.class);
                if (className.equals("P")) {
                    intent.putParcelableArrayListExtra("alPackageAllImages", alAllLatestPackagesImages);
                } else if (className.equals("F")) {
                    intent.putParcelableArrayListExtra("alPackageAllImages", alAllFeaturedPackagesImages);
                }
                startActivity(intent);
                break;
            case R.id.tvuserReviewCPI:
                Intent AllReviewIntent = new Intent(this, UserReviewActivity.class);
                if (alFeaturedCommanPackagesReview.size() > 0) {
                    AllReviewIntent.putParcelableArrayListExtra("alPackageReview", alFeaturedCommanPackagesReview);
                } else if (alLatestCommanPackagesReview.size() > 0) {
                    AllReviewIntent.putParcelableArrayListExtra("alPackageReview", alLatestCommanPackagesReview);
                }
                startActivity(AllReviewIntent);
                break;
            case R.id.tvViewMoreCPI:
                // Expanding swaps the inclusion adapter to the ten-slot array and collapsing swaps
                // it back to the three-slot one; the branch depends on the label text matching
                // "View More" exactly.
                if (tvViewMoreCPI.getText().toString().equals("View More")) {
                    setAdapterOtherInclusionData(inclusionlist);
                    tvViewMoreCPI.setText("View Less");
                } else {
                    setAdapterOtherInclusionData(placenamelist);
                    tvViewMoreCPI.setText("View More");
                }
                break;

        }
    }

    /**
     * Asks the server for the package's PDF link and downloads it if the storage permissions are
     * already granted. When some are missing, isRequirePDFPermission asks for them and the
     * download is started from onRequestPermissionsResult instead. The inner catch hides the
     * dialog when building the call throws, and a null response body throws inside onResponse and
     * is caught there.
     */
    private void callPDFDownloadAPI() {
        try {
            try {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                Call<StaticData> models = apiService.getPackagePdf(package_id);
                // The dialog is shown only once the call object is built, and each response and
                // failure path hides it; DownloadFile shows its own dialog while the file is
                // fetched.
                MyProgressDialog.showProgressDialog(context);
                models.enqueue(new retrofit2.Callback<StaticData>() {
                    @Override
                    public void onResponse(Call<StaticData> call, Response<StaticData> response) {
                        try {
                            MyProgressDialog.hideProgressDialog();
                            // error_code 0 means success for this API, as for every call in this
                            // class. The success toast comes before the permission check, so it
                            // shows even when the download has to wait for permissions.
                            if (response.body().getError_code() == 0) {
                                Toast.makeText(HomeAllPackageDetailActivity.this, "Success.....", Toast.LENGTH_SHORT).show();
                                if (isRequirePDFPermission()) {
                                    // The file name passed here is the same one pdfView later
                                    // opens, so the two must change together.
                                    new DownloadFile().execute(response.body().getData().getPdf_url(), "PriveTor1.pdf");
                                }
                            } else {
                                Toast.makeText(HomeAllPackageDetailActivity.this, "Failed.....", Toast.LENGTH_SHORT).show();
                                MyProgressDialog.hideProgressDialog();
                            }
                        } catch (Exception e) {
                            MyProgressDialog.hideProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<StaticData> call, Throwable t) {
                        MyProgressDialog.hideProgressDialog();
                        Applog.E("PackagedetailsActivity" + t.toString());
                    }
                });
            } catch (Exception e) {
                MyProgressDialog.hideProgressDialog();
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void afterPDF() {
    }

    /**
     * Streams a response body to a timestamped PDF under the public Pictures directory and returns
     * whether the copy finished. The inner try covers the copy loop and its finally closes both
     * streams; an IOException from close escapes to the outer catch, which also returns false.
     */
    private boolean writeResponseBodyToDisk(Context context, ResponseBody body) {
        try {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "Door Tracker");
            boolean success = true;
            if (!folder.exists()) {
                // mkdirs also creates any missing parent folders. A failure is only logged;
                // opening the output stream then fails with an IOException and the method returns
                // false.
                success = folder.mkdirs();
            }
            if (!success) {
                Log.d("door tracker", "Oops! Failed create door tracker directory");
            }
            Date insertDate = new Date();
            // The yyyyMMdd_HHmmss stamp makes the file name unique to the second, so two saves
            // within the same second share a name.
            DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
            String myDate = dateFormat.format(insertDate);

            File pdfFile = new File(folder.getPath() + File.separator + "AddressTrackingReport " + myDate + ".pdf");

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // The body is copied 4096 bytes at a time instead of being loaded whole, so a
                // large PDF needs only this buffer in memory.
                byte[] fileReader = new byte[4096];

                // OkHttp reports -1 when the server sends no length, so the log can read "n of
                // -1"; the value is used only for logging.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(pdfFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    // read returns -1 at end of stream; any other count up to 4096 is written
                    // exactly as read, so a short final chunk is not padded.
                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * ACTION_CALL dials at once without asking the user and throws SecurityException when
     * CALL_PHONE is missing, so the permission is checked again here and the method returns
     * silently without it.
     */
    private void call_action() {
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + "+910000000000"));
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runtime permissions exist from API 23, so earlier versions report granted. On 23 and later a
     * missing permission is requested with code 1 and false is returned, leaving the call to
     * onRequestPermissionsResult.
     */
    private boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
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
     * Collects each of the four permissions not yet granted and requests them together with code
     * 101, returning false so the caller skips the download for now; true means all four are
     * granted. INTERNET and ACCESS_NETWORK_STATE are normal permissions granted at install when
     * declared, so the request mostly concerns storage and phone state.
     */
    private boolean isRequirePDFPermission() {
        int WriteExternalStoragePermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int InternetAccessPermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.INTERNET);
        int Network_State = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_NETWORK_STATE);
        int Read_Phone_State = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE);
        List<String> permissions = new ArrayList<String>();
        if (WriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (InternetAccessPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.INTERNET);
        }
        if (Network_State != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }
        if (Read_Phone_State != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 101);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 1 is the call permission request; its result is handled by the shared grant
            // check after the switch.
            case 1:
                break;
            case 101:
                // Only the first result is checked before all four permissions are read again, so
                // a partial grant does not start the download. This download uses a fixed URL from
                // the code, not the link the PDF API returned.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        new DownloadFile().execute("http://files.example/storage/app/pdf/document.pdf", "PriveTor1.pdf");

                    }
                } else {
                    // A denial may ask again for whatever is still missing, which brings another
                    // code 101 result back here.
                    permissionsDenied();
                }
                break;
            // Unknown request codes return before the shared step below.
            default:
                return;
        }
        // Both code 1 and code 101 reach this step after their case, so a grant in either shows
        // the toast and starts call_action.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(), "Permission granted", Toast.LENGTH_SHORT).show();
            call_action();
        } else {
            Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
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
                // The path must match what DownloadFile writes: the external storage root, its
                // document folder and the fixed PDF name.
                File pdfFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/PriveTorDocument/" + "PriveTor1.pdf");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(pdfFile), "application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            } else {
                File pdfFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/PriveTorDocument/" + "PriveTor1.pdf");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(pdfFile), "application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the package id as a string extra, with loginFrom marking a booking, to the login
     * screen under request code 5.
     */
    private void openLoginForBooking(final CircularProgressButton button) {
        intent = new Intent(HomeAllPackageDetailActivity.this, UserLoginActivity.class);
        intent.putExtra("package_id", String.valueOf(package_id));
        intent.putExtra("loginFrom", "HomePackageBooking");
        startActivityForResult(intent, 5);
    }

    /**
     * Builds plain-text share content from the latest bean when alLPackageDetail is non-null,
     * otherwise from the featured one. A non-empty discount replaces the list price, and a null
     * discount or price throws so the catch cancels the share.
     */
    private void sharePackageDetail() {
        try {
            String pckName = "";
            String agenctName = "";
            String pckDescription = "";
            String pckPrice = "";
            if (alLPackageDetail != null) {
                if (alLPackageDetail.size() > 0) {
                    pckName = alLPackageDetail.get(position).getMobile_name();
                    agenctName = alLPackageDetail.get(position).getAgency().getName();
                    pckDescription = alLPackageDetail.get(position).getDescription();
                    pckPrice = alLPackageDetail.get(position).getPrice();
                    if (!alLPackageDetail.get(position).getDiscount_price().equals("")) {
                        pckPrice = alLPackageDetail.get(position).getDiscount_price();
                    } else {
                        pckPrice = alLPackageDetail.get(position).getPrice();
                    }
                }
            } else if (alFPackageDetail != null) {
                if (alFPackageDetail.size() > 0) {
                    pckName = alFPackageDetail.get(position).getMobile_name();
                    agenctName = alFPackageDetail.get(position).getAgency().getName();
                    pckDescription = alFPackageDetail.get(position).getDescription();
                    pckPrice = alFPackageDetail.get(position).getPrice();
                    if (!alFPackageDetail.get(position).getDiscount_price().equals("")) {
                        pckPrice = alFPackageDetail.get(position).getDiscount_price();
                    } else {
                        pckPrice = alFPackageDetail.get(position).getPrice();
                    }
                }
            }
            pckName = "Package Name: " + pckName + "\n\n";
            agenctName = "Agency Name: " + agenctName + "\n\n";
            pckDescription = "Package Discription: " + pckDescription + "\n\n";
            // The price is formatted like the on-screen prices but without the dot-to-comma
            // replace: "12,500" becomes 12500 and prints as "12,500".
            pckPrice = "Package Price : " + context.getResources().getString(R.string.Rs) + " " + new DecimalFormat("##,##,##0").format(Double.parseDouble(pckPrice.replace(",", "")));
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            String shareBody = pckName + agenctName + pckDescription + pckPrice;
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Trip Gateways");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            context.startActivity(Intent.createChooser(shareIntent, "Share link!"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the review dialog from its layout on every open and stores its views in fields so the
     * save handler can read them.
     */
    private void openAddReviewDialog() {

        final Dialog dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView, or the dialog throws
        // AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_review);
        etUserNameDAR = dialog.findViewById(R.id.etUserNameDAR);
        etReviewTitleDAR = dialog.findViewById(R.id.etReviewTitleDAR);
        etReviewDescDAR = dialog.findViewById(R.id.etReviewDescDAR);
        ratingDAR = dialog.findViewById(R.id.ratingDAR);
        btnSaveReviewDAR = dialog.findViewById(R.id.btnSaveReviewDAR);
        tvAddReviewTitle = dialog.findViewById(R.id.tvAddReviewTitle);
        btnCancleReviewDAR = dialog.findViewById(R.id.btnCancleReviewDAR);
        tvAddReviewTitle.setText(keywords);
        btnCancleReviewDAR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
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

                // Fields are checked in the order name, title, description and then connectivity,
                // so only the first problem is reported and that field focused.
                if (strUsername.isEmpty()) {
                    SnackBar.showValidationError(context, snackbarview, getResources().getString(R.string.enter_user_name));
                    etUserNameDAR.requestFocus();

                } else if (strReviewTitle.isEmpty()) {
                    SnackBar.showValidationError(context, snackbarview, getResources().getString(R.string.enter_review_title));
                    etReviewTitleDAR.requestFocus();
                } else if (strReviewDesc.isEmpty()) {
                    SnackBar.showValidationError(context, snackbarview, getResources().getString(R.string.enter_review));
                    etReviewDescDAR.requestFocus();
                } else if (ConnectivityDetector.isConnectingToInternet(context)) {
                    // A call is made for each detail list that is present, using its bean at
                    // position; the dialog closes right away without waiting for the response.
                    if (alFPackageDetail != null) {
                        package_id = alFPackageDetail.get(position).getId();
                        callAddReviewApi(strUsername, strReviewTitle, strReviewDesc, reviewRating, package_id);
                    }
                    if (alLPackageDetail != null) {
                        package_id = alLPackageDetail.get(position).getId();
                        callAddReviewApi(strUsername, strReviewTitle, strReviewDesc, reviewRating, package_id);
                    }
                    dialog.dismiss();

                } else {
                    SnackBar.showInternetError(context, snackbarview);
                }
            }
        });

        ratingDAR.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                ratingDAR.setRating(v);
            }
        });

        dialog.show();

    }

    /**
     * Posts the review and, on success, puts the returned review first in the shown list. The
     * common lists hold display order, reversed from received order, so the list is reversed back,
     * the new review appended, and the display setter reverses it again: shown [R3, R2, R1]
     * becomes [R1, R2, R3, N] and then [N, R3, R2, R1], with N and R3 in the short list.
     */
    private void callAddReviewApi(String strUsername, String strReviewTitle, String strReviewDesc, double reviewRating, int package_id) {
        try {
            try {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                Call<AddReviewResponse> models = apiService.addReview(package_id, strUsername, strReviewTitle, strReviewDesc, reviewRating);
                MyProgressDialog.showProgressDialog(context);
                models.enqueue(new retrofit2.Callback<AddReviewResponse>() {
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
                                String updated_at = response.body().getData().getUpdated_at();

                                CommonReviewModel.PackageReviewsBean commanData = new CommonReviewModel.PackageReviewsBean(name, package_id, rating, text, title, updated_at);
                                // The featured list wins when it has entries; the last two
                                // branches cover a package with no reviews yet, using whichever
                                // detail list is present, so a first review still appears.
                                if (alFeaturedCommanPackagesReview.size() > 0) {
                                    Collections.reverse(alFeaturedCommanPackagesReview);
                                    alFeaturedCommanPackagesReview.add(commanData);
                                    setFeaturedUserReview(alFeaturedCommanPackagesReview, alFeaturedCommanPackagesReview);
                                    tvPackageTotalReview.setText(alFeaturedPackagesReview.size() + 1 + " " + context.getResources().getString(R.string.reviews));
                                } else if (alLatestCommanPackagesReview.size() > 0) {
                                    Collections.reverse(alLatestCommanPackagesReview);
                                    alLatestCommanPackagesReview.add(commanData);
                                    setLatestUserReview(alLatestCommanPackagesReview);
                                    tvPackageTotalReview.setText(alLatestPackagesReview.size() + 1 + " " + context.getResources().getString(R.string.reviews));
                                } else if (alFPackageDetail != null) {
                                    Collections.reverse(alFeaturedCommanPackagesReview);
                                    alFeaturedCommanPackagesReview.add(commanData);
                                    setFeaturedUserReview(alFeaturedCommanPackagesReview, alFeaturedCommanPackagesReview);
                                    tvPackageTotalReview.setText(alFeaturedPackagesReview.size() + 1 + " " + context.getResources().getString(R.string.reviews));
                                } else if (alLPackageDetail != null) {
                                    Collections.reverse(alLatestCommanPackagesReview);
                                    alLatestCommanPackagesReview.add(commanData);
                                    setLatestUserReview(alLatestCommanPackagesReview);
                                    tvPackageTotalReview.setText(alLatestPackagesReview.size() + 1 + " " + context.getResources().getString(R.string.reviews));
                                }
                                SnackBar.showSuccess(context, snackbarview, "Your review added successfully.");

                            } else {
                                // A non-zero error_code shows the server's message and adds
                                // nothing to the lists.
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
                        Applog.E("PackagedetailsActivity" + t.toString());
                    }
                });
            } catch (Exception e) {
                MyProgressDialog.hideProgressDialog();
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Books the current package for the signed-in user, sending a bearer token header built from
     * the session. A null or non-numeric session id makes parseInt throw before the dialog is
     * shown, and the catch hides the dialog anyway.
     */
    private void callUserPackageBookingAPI() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            user_id = Integer.parseInt(SessionManager.getUserId(context));
            Call<UserPackageBookingResponce> models = apiService.getUserPackageBooking("application/json",
                    AppConstants.BEARER_TOKEN + SessionManager.getToken(context), user_id, package_id);
            MyProgressDialog.showProgressDialog(context);
            models.enqueue(new retrofit2.Callback<UserPackageBookingResponce>() {
                @Override
                public void onResponse(Call<UserPackageBookingResponce> call, Response<UserPackageBookingResponce> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        if (response.body().getError_code() == 0) {

                            SnackBar.showSuccess(context, snackbarview, response.body().getMessage());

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
                public void onFailure(Call<UserPackageBookingResponce> call, Throwable t) {
                    MyProgressDialog.hideProgressDialog();
                    Applog.E("PackagedetailsActivity" + t.toString());
                }
            });
        } catch (Exception e) {
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * On error_code 0 this clears the favourite: the outline icon returns, the bean at position is
     * marked not favourite so the next tap calls add, and a dialog confirms. The featured list is
     * updated when present, otherwise the latest one.
     */
    private void callRemoveFavoritePackageApi(int package_id, int user_id) {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<RemoveFavoritePackageResponse> models = apiService.removeFavoritePackage("application/json",
                    AppConstants.BEARER_TOKEN + SessionManager.getToken(context), user_id, package_id);
            MyProgressDialog.showProgressDialog(context);
            models.enqueue(new retrofit2.Callback<RemoveFavoritePackageResponse>() {
                @Override
                public void onResponse(Call<RemoveFavoritePackageResponse> call, Response<RemoveFavoritePackageResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        if (response.body().getError_code() == 0) {
                            imgLikeRPD.setImageResource(R.mipmap.ic_like_orange);
                            flag = 1;
                            if (alFPackageDetail != null) {
                                alFPackageDetail.get(position).setIs_favourite(false);
                            } else {
                                if (alLPackageDetail != null) {
                                    alLPackageDetail.get(position).setIs_favourite(false);
                                }
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                                    .setTitle("Trip Gateways ")
                                    .setMessage("Package remove from your favourite list.");
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();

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
                    Applog.E("PackagedetailsActivity" + t.toString());
                }
            });
        } catch (Exception e) {
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Mirror of the remove call: on success it marks the bean favourite, so the next tap calls
     * remove.
     */
    private void callAddFavoritePackageApi(int package_id, int user_id) {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<AddFavoritePackageResponse> models = apiService.addFavoritePackage("application/json",
                    AppConstants.BEARER_TOKEN + SessionManager.getToken(context), user_id, package_id);
            MyProgressDialog.showProgressDialog(context);
            models.enqueue(new retrofit2.Callback<AddFavoritePackageResponse>() {

                @Override
                public void onResponse(Call<AddFavoritePackageResponse> call, Response<AddFavoritePackageResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        if (response.body().getError_code() == 0) {
                            imgLikeRPD.setImageResource(R.mipmap.ic_like_full_orange);
                            if (alFPackageDetail != null) {
                                alFPackageDetail.get(position).setIs_favourite(true);
                            } else {
                                if (alLPackageDetail != null) {
                                    alLPackageDetail.get(position).setIs_favourite(true);
                                }
                            }
                            flag = 0;

                            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                                    .setTitle("Trip Gateways ")
                                    .setMessage("Package added in your favourite list.");
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();

                        } else {
                            // A reply saying the package is already a favourite is treated as
                            // success and brings the screen in line with the server. The match is
                            // on the exact message text, so any change to that text sends it down
                            // the plain error path, which only hides the dialog.
                            if (response.body().getMessage().equals("Package aleready added in favourites list.")) {
                                imgLikeRPD.setImageResource(R.mipmap.ic_like_full_orange);
                                if (alFPackageDetail != null) {
                                    alFPackageDetail.get(position).setIs_favourite(true);
                                } else {
                                    if (alLPackageDetail != null) {
                                        alLPackageDetail.get(position).setIs_favourite(true);
                                    }
                                }
                                flag = 0;
                                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                                        .setTitle("Trip Gateways ")
                                        .setMessage("Package added in your favourite list.");
                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                                AlertDialog alertDialog = builder.create();
                                alertDialog.show();

                            }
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
                    Applog.E("PackagedetailsActivity" + t.toString());
                }
            });
        } catch (Exception e) {
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logins started from this screen use request code 5, so their
        // results are not handled here.
        if (requestCode == LOGIN_CHECK && resultCode == RESULT_OK) {
            SnackBar.showSuccess(context, snackbarview, "Success");
        }
    }

    /** File Downloader async task*/
    private class DownloadFile extends AsyncTask<String, Void, Void> {
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask runs onPostExecute on the
         * main thread after doInBackground returns, so the value is complete when read.
         */
        boolean downloaded;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread, so the dialog can be shown here before the
            // background work starts.
            MyProgressDialog.showProgressDialog(context);
        }

        @Override
        protected Void doInBackground(String... strings) {
            // Arguments are the file URL and then the file name, the order both execute calls use.
            String fileUrl = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "PriveTorDocument");
            // mkdir returns false when the folder already exists and the result is ignored;
            // createNewFile leaves an existing file in place, and a failure there is only printed,
            // leaving FileDownloader to report the outcome.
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
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            MyProgressDialog.hideProgressDialog();
            // A failed download shows an error and skips the viewer.
            if (!downloaded) {
                SnackBar.showError(context, snackbarview, "PDF download failed.");
                return;
            }
            SnackBar.showSuccess(context, snackbarview, "PDF Downloaded successfully.");
            final Handler handler = new Handler();
            // The viewer opens 1000 ms after the success message.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pdfView();
                }
            }, 1000);
        }
    }
}
