/*
 * Shows one favourited travel package on a scrolling detail screen and lets the user act on it.
 * onCreate reads the favourites list and the image, itinerary, city, review and hotel lists from
 * intent extras, then fills the views through a chain of setter methods; every per-package lookup
 * goes through alPackageDetail.get(position). Favourite toggling and review posting use Retrofit
 * calls whose callbacks update the like icon, the shared review list and the count label. Sharing
 * builds plain text from the price saved in setData, and the PDF buttons download in a background
 * task once all runtime permissions are granted.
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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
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
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.privetor.Adapter.FavouritesImagePagerAdapter;
import com.privetor.Adapter.FavouritesPlaceDetailAdpater;
import com.privetor.Adapter.PackageFlightDetailAdapter;
import com.privetor.Adapter.PackageHotelDetailAdapter;
import com.privetor.Adapter.PackageOtherInclusionDetailAdapter;
import com.privetor.Adapter.UserReviewForPackageAdaper;
import com.privetor.Model.AddFavoritePackageResponse;
import com.privetor.Model.AddReviewResponse;
import com.privetor.Model.AddViewResponse;
import com.privetor.Model.CommonReviewModel;
import com.privetor.Model.GetAllPackagesResponse;
import com.privetor.Model.GetProfileResponse;
import com.privetor.Model.RemoveFavoritePackageResponse;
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FavouritesListPackageDetailActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener, ViewPager.OnPageChangeListener {

    /**
     * Request code that onActivityResult acts on; a RESULT_OK for it shows a success snackbar.
     */
    public static final int LOGIN_CHECK = 1001;
    /**
     * Prefix for the failure logs written by the Retrofit callbacks.
     */
    private static final String TAG = "PackagedetailsActivity";

    /**
     * Found by getIds with findViewById rather than ButterKnife. setData and the Read More toggle
     * both write tvCancellationPolicyCPCP, so getIds must run before either.
     */
    TextView tvCancellationPolicyCPCP, tvAllDaysPackageDetails;

    /**
     * Read More / Read Less toggle for the cancellation policy; the check posted in setData shows
     * it only when the policy wraps to more than three lines.
     */
    @BindView(R.id.tvViewMorePDA)
    TextView tvViewMorePDA;

    @BindView(R.id.imgLikeRPD)
    ImageView imgLikeRPD;

    @BindView(R.id.rlLikePDA)
    RelativeLayout rlLikePDA;

    @BindView(R.id.btnBookNowPDA)
    Button btnBookNowPDA;

    @BindView(R.id.tvPlaceSortDescPDA)
    TextView tvPlaceSortDescPDA;

    /**
     * Header price, filled by the scroll listener from the list price, not the discount price.
     */
    @BindView(R.id.tvPricePDA)
    TextView tvPricePDA;

    /**
     * Shows the list price with a strike-through whenever the package has a discount price field.
     */
    @BindView(R.id.tvDiscountPricePDA)
    TextView tvDiscountPricePDA;

    /**
     * Final price: the discount price when it is non-empty, otherwise the list price, formatted in
     * setData.
     */
    @BindView(R.id.tvTotalPricePDA)
    TextView tvTotalPricePDA;

    @BindView(R.id.tvTotalDayNightPDA)
    TextView tvTotalDayNightPDA;

    /**
     * City summary built in setData, e.g. "X (3N),Y (2N)".
     */
    @BindView(R.id.tvTotalNightWithPlacePDA)
    TextView tvTotalNightWithPlacePDA;

    @BindView(R.id.tvDatePDA)
    TextView tvDatePDA;

    @BindView(R.id.tvFromPlacePDA)
    TextView tvFromPlacePDA;

    /**
     * Header button row; the scroll listener keeps it visible both while scrolling down and at the
     * top.
     */
    @BindView(R.id.llButtonsPDA)
    RelativeLayout llButtonsPDA;

    /**
     * Its scroll listener in onCreate switches the header between transparent at the top and
     * filled while scrolling down.
     */
    @BindView(R.id.scrollViewPDA)
    NestedScrollView scrollViewPDA;

    @BindView(R.id.imgVwBackPDA)
    ImageView imgVwBackPDA;

    @BindView(R.id.tvTitlePDA)
    TextView tvTitlePDA;

    @BindView(R.id.tvPresentedNamePDA)
    TextView tvPresentedNamePDA;

    @BindView(R.id.imgShareRPD)
    ImageView imgShareRPD;

    @BindView(R.id.rlShareRPD)
    RelativeLayout rlShareRPD;

    @BindView(R.id.pagerImagePDA)
    ViewPager pagerImagePDA;

    @BindView(R.id.imgVwMailPDA)
    ImageView imgVwMailPDA;

    /**
     * Shows at most two reviews at a time; the full list opens in another screen.
     */
    @BindView(R.id.rlUserReviewCPI)
    RecyclerView rlUserReviewCPI;

    @BindView(R.id.tvViewMoreCPI)
    TextView tvViewMoreCPI;

    @BindView(R.id.tvuserReviewCPI)
    TextView tvuserReviewCPI;

    /**
     * Visible only when more than two reviews exist, since only then is the list cut short.
     */
    @BindView(R.id.rlViewMoreCPI)
    RelativeLayout rlViewMoreCPI;

    @BindView(R.id.imgVwCallPDA)
    ImageView imgVwCallPDA;

    /**
     * Container for the dots that setUiPageViewController adds, one per image page.
     */
    @BindView(R.id.viewPagerCountDots)
    LinearLayout viewPagerCountDots;

    //Header Part
    @BindView(R.id.headerbar)
    ConstraintLayout headerbar;

    //Package Name and day(total night and day)
    @BindView(R.id.tvTotalDayCID)
    TextView tvTotalDayCID;

    //Itinerary
    @BindView(R.id.rlItineraryDay)
    RecyclerView rlItineraryDay;

    //Other Inclusion
    @BindView(R.id.rlOtherInclusionCPI)
    RecyclerView rlOtherInclusionCPI;

    //Footer
    @BindView(R.id.tvPackageTotalReview)
    TextView tvPackageTotalReview;
    /**
     * Shows the mean review rating from setAverageRating; tapping it opens the full review list.
     */
    @BindView(R.id.rtngUserTotalRev)
    RatingBar rtngUserTotalRev;

    //Total Price
    @BindView(R.id.tvPricePDAB)
    TextView tvPricePDAB;

    //Download PDF
    @BindView(R.id.rlDownloadPDFRPD)
    RelativeLayout rlDownloadPDFRPD;

    /**
     * Either this icon or its row starts the same PDF download through onClick.
     */
    @BindView(R.id.imgDownloadPDFRPD)
    ImageView imgDownloadPDFRPD;

    //Hotel
    @BindView(R.id.rlHotelCIS)
    RelativeLayout rlHotelCIS;
    /**
     * Horizontal hotel list inside clMainCPH; setHotelData hides only this list when the hotel
     * list is empty.
     */
    @BindView(R.id.rlHotelCPH)
    RecyclerView rlHotelCPH;
    @BindView(R.id.clMainCPH)
    ConstraintLayout clMainCPH;

    //Flight
    @BindView(R.id.rlFlightCIS)
    RelativeLayout rlFlightCIS;
    @BindView(R.id.rlFlightCPF)
    RecyclerView rlFlightCPF;
    /**
     * The flight section onCreate always hides, though setFlightData still fills rlFlightCPF.
     */
    @BindView(R.id.clMainCPF)
    ConstraintLayout clMainCPF;


    @BindView(R.id.imgVwAddReview)
    ImageView imgVwAddReview;

    /**
     * Set to this activity at the start of onCreate's setup; adapters, dialogs and snackbars all
     * take it, so no setup step may run before that assignment.
     */
    Context context;
    /**
     * Favourites passed in by the caller; position picks the package this screen shows, and every
     * detail, price and API call reads alPackageDetail.get(position).
     */
    private ArrayList<GetProfileResponse.DataBean.FavouritesBean> alPackageDetail;
    /**
     * Image pages for the pager; an empty list shows a placeholder background instead of pages.
     */
    private List<GetProfileResponse.DataBean.FavouritesBean.PackageImagesBean> alPackageAllImages = new ArrayList<>();
    /**
     * One itinerary entry per day; setPlaceData labels the section with this count.
     */
    private List<GetProfileResponse.DataBean.FavouritesBean.PackageItyBean> alAllPackagesItinerary = new ArrayList<>();
    /**
     * Each entry gives a city name and its night count for the city summary.
     */
    private List<GetProfileResponse.DataBean.FavouritesBean.AllCitiesBean> alAllPackagesCity = new ArrayList<>();

    private PackageOtherInclusionDetailAdapter packageOtherInclusionDetailAdapter;

    /**
     * Only the lengths of these arrays matter to the adapters: one row per entry, so inclusions
     * show 3 rows by default and 10 after View More, and flights show 3.
     */
    String[] placenamelist = new String[3];
    private String[] inclusionlist = new String[10];

    private LinearLayoutManager mLayoutManager;
    private FavouritesPlaceDetailAdpater placeDetailAdapter;
    private PackageHotelDetailAdapter packageHotelDetailAdapter;
    String className;

    /**
     * Chosen price with commas removed, saved by setData and parsed again when sharing.
     */
    private String strSharePrice;
    /**
     * One dot per image page; dotsCount bounds the loop in onPageSelected.
     */
    private ImageView[] dots;
    /**
     * Rebuilt from empty on each setData call so cities are never listed twice.
     */
    String strCityList = "";
    /**
     * Set to 0 after a successful add to favourites and to 1 after a successful removal.
     */
    int flag = 1;
    private int dotsCount;
    private FavouritesImagePagerAdapter mAdapter;
    private ArrayList<GetProfileResponse.DataBean.FavouritesBean.PackageReviewsBean> alPackageAddReview = new ArrayList<>();
    private ArrayList<GetProfileResponse.DataBean.FavouritesBean.PackageReviewsBean> alPackageReviewShortList = new ArrayList<>();
    /**
     * Reviews converted to the common model and left in display order after setCommonUserReview
     * reverses them. This is the list passed to every review screen and the one a newly posted
     * review is added to.
     */
    ArrayList<CommonReviewModel.PackageReviewsBean> alCommanPackagesReview = new ArrayList<>();
    /**
     * First two entries of the display-ordered list, shown inline.
     */
    ArrayList<CommonReviewModel.PackageReviewsBean> alCommanPackagesReviewShortList = new ArrayList<>();
    /**
     * Raw reviews from the intent; setAverageRating reads this list.
     */
    private ArrayList<GetProfileResponse.DataBean.FavouritesBean.PackageReviewsBean> alPackageReview = new ArrayList<>();
    private ArrayList<GetAllPackagesResponse.DataBean.HotelsBean> alAllHotels = new ArrayList<>();
    private UserReviewForPackageAdaper userReviewForPackageAdaper;
    private PackageFlightDetailAdapter packageFlightDetailAdapter;
    /**
     * position indexes alPackageDetail; package_id and user_id are rewritten just before each
     * favourite or review call.
     */
    int position, package_id, user_id;
    /**
     * Set in setData and handed to the itinerary adapter, so setData must run before setPlaceData.
     */
    String titleName;

    //Add Review
    EditText etUserNameDAR, etReviewTitleDAR, etReviewDescDAR;
    /**
     * These and the text fields above belong to the add-review dialog and are looked up again each
     * time openAddReviewDialog runs.
     */
    RatingBar ratingDAR;
    Button btnSaveReviewDAR, btnCancleReviewDAR;

    /**
     * Read from the dialog on Save and passed on to callAddReviewApi.
     */
    String strUsername, strReviewTitle, strReviewDesc;
    double reviewRating;
    Intent intent;
    /**
     * Content root of the activity; every snackbar attaches to it.
     */
    View snackbarview;

    @BindView(R.id.adView)
    AdView adView;

    private String keywords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must follow setContentView, because ButterKnife looks the views up in this layout.
        setContentView(R.layout.activity_package_detail);
        ButterKnife.bind(this);
        // One try covers the whole setup: any exception, such as an unparsable position, skips
        // every step after it and leaves the screen partly filled.
        try {
            // The caller passes the favourites list and the related lists as parcelable array
            // extras; an absent extra comes back null.
            alPackageDetail = getIntent().getParcelableArrayListExtra("alPackageDetail");
            alPackageAllImages = getIntent().getParcelableArrayListExtra("alPackageImages");
            alAllPackagesItinerary = getIntent().getParcelableArrayListExtra("alPackageItinerary");
            alAllPackagesCity = getIntent().getParcelableArrayListExtra("alPackageCity");
            alPackageReview = getIntent().getParcelableArrayListExtra("alPackageReview");
            alAllHotels = getIntent().getParcelableArrayListExtra("alPackageHotel");
            keywords = getIntent().getStringExtra("keywords");

            // The index arrives as a string extra, e.g. "2", and is parsed to the int used for
            // every lookup in alPackageDetail.
            position = Integer.parseInt(getIntent().getStringExtra("position"));

            context = this;
            snackbarview = this.findViewById(android.R.id.content);

            // Order matters: getIds finds the policy view setData writes, and setData sets
            // titleName before setPlaceData hands it to the itinerary adapter.
            getIds();
            setData();
            setPlaceData(alAllPackagesItinerary);
            // Inclusions and, later, flights are both driven by the fixed-length placenamelist.
            setOtherInclusionData(placenamelist);
            // Null reviews leave the review list and its view-more row as the layout defines them.
            if (alPackageReview != null) {
                setPackageUserReviewData(alPackageReview);

            }


            //Show title and price in the header while scrolling down
            if (scrollViewPDA != null) {
                scrollViewPDA.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // Any downward move reveals the title and list price in the header;
                        // scrolling up without reaching the top leaves the header as it was.
                        if (scrollY > oldScrollY) {
                            tvTitlePDA.setVisibility(View.VISIBLE);
                            llButtonsPDA.setVisibility(View.VISIBLE);
                            tvTitlePDA.setText(alPackageDetail.get(position).getMobile_name());
                            if (alPackageDetail.get(position).getPrice() != null) {
                                // Commas are stripped before parsing, e.g. "1,20,000" becomes
                                // 120000, which the pattern then shows with grouping and no
                                // decimal places.
                                String strAmount = alPackageDetail.get(position).getPrice().replace(",", "");
                                DecimalFormat myFormatter = new DecimalFormat("##,##,##0");
                                tvPricePDA.setText(context.getResources().getString(R.string.Rs) + " " + myFormatter.format(Double.parseDouble(strAmount)));
                            }
                            headerbar.setBackgroundColor(getResources().getColor(R.color.app_bg));
                        }
                        // Only the very top restores the transparent header and hides the title.
                        if (scrollY == 0) {
                            tvTitlePDA.setVisibility(View.GONE);
                            llButtonsPDA.setVisibility(View.VISIBLE);
                            headerbar.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }
                });

            }

            // Runs after setData and the review setup, so the image pager and its dots are built
            // last.
            setPackageAllDatas();

            imgVwBackPDA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns to the favourites list in a fresh task: NEW_TASK with CLEAR_TASK
                    // removes every activity in the current task, this one included.
                    Intent intent = new Intent(FavouritesListPackageDetailActivity.this, FavouritesListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });


            // Reports a view of this package as soon as the screen is built.
            callAddViewApi(alPackageDetail.get(position).getId());

            tvViewMorePDA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The label doubles as the state: its text decides whether to expand to
                        // unlimited lines or collapse back to three.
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


            // Loads the banner ad with a default request.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // Replaces the listener ButterKnife attached to this view during bind; both open the
            // review screen with the display-ordered list.
            tvuserReviewCPI.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(FavouritesListPackageDetailActivity.this, UserFavouritItemListReviewActivity.class);
                    intent.putParcelableArrayListExtra("alPackageReview", alCommanPackagesReview);
                    startActivity(intent);
                }
            });

            // A null hotel list hides the whole hotel section; an empty one keeps the section and
            // setHotelData hides only its list.
            if (alAllHotels != null) {
                clMainCPH.setVisibility(View.VISIBLE);
                setHotelData(alAllHotels);
            } else {
                clMainCPH.setVisibility(View.GONE);
            }

            // The flight section stays hidden even though setFlightData still fills its list.
            clMainCPF.setVisibility(View.GONE);
            setFlightData(placenamelist);

            // Adds the underline flag to the existing flags so the review count reads as a link.
            tvPackageTotalReview.setPaintFlags(tvPackageTotalReview.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each raw review field by field into the common review model, so the adapter and the
     * review screens take one type, then hands the new list to setCommonUserReview for ordering
     * and display.
     */
    private void setPackageUserReviewData(ArrayList<GetProfileResponse.DataBean.FavouritesBean.PackageReviewsBean> alPackageReview) {
        try {
            if (alPackageReview != null) {
                if (alPackageReview.size() > 0) {
                    // A new list each time, so the field holds only the reviews passed in now.
                    alCommanPackagesReview = new ArrayList<>();
                    for (int i = 0; i < alPackageReview.size(); i++) {
                        CommonReviewModel.PackageReviewsBean packageReviewsBean = new CommonReviewModel.PackageReviewsBean();
                        packageReviewsBean.setId(alPackageReview.get(i).getId());
                        packageReviewsBean.setCreated_at(alPackageReview.get(i).getCreated_at());
                        packageReviewsBean.setName(alPackageReview.get(i).getName());
                        packageReviewsBean.setPackage_id(alPackageReview.get(i).getPackage_id());
                        packageReviewsBean.setRating(alPackageReview.get(i).getRating());
                        packageReviewsBean.setStatus(alPackageReview.get(i).getStatus());
                        packageReviewsBean.setText(alPackageReview.get(i).getText());
                        packageReviewsBean.setTitle(alPackageReview.get(i).getTitle());
                        packageReviewsBean.setUpdated_at(alPackageReview.get(i).getUpdated_at());

                        alCommanPackagesReview.add(packageReviewsBean);
                    }
                    // setCommonUserReview reverses this list in place, so the field is in display
                    // order from here on.
                    setCommonUserReview(alCommanPackagesReview);
                    Applog.E("new array=======>"+alCommanPackagesReview.size());
                } else {
                    // An empty list hides both the reviews and their view-more row.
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
     * Reverses the list in place, so the caller's list, here the field, is left in display order;
     * callAddReviewApi relies on that. Above two entries the adapter gets the first two plus the
     * full list, e.g. stored [A,B,C,D,E] becomes [E,D,C,B,A] and shows E and D.
     */
    private void setCommonUserReview(ArrayList<CommonReviewModel.PackageReviewsBean> alCommanPackagesReview) {
        if (alCommanPackagesReview != null) {
            if (alCommanPackagesReview.size() > 0) {
                // In place: calling this twice on the same list restores the first order.
                Collections.reverse(alCommanPackagesReview);
                rlUserReviewCPI.setVisibility(View.VISIBLE);
                rlViewMoreCPI.setVisibility(View.VISIBLE);
                if (alCommanPackagesReview.size() > 2) {
                    alCommanPackagesReviewShortList = new ArrayList<>();
                    for (int i = 0; i < 2; i++) {
                        alCommanPackagesReviewShortList.add(alCommanPackagesReview.get(i));
                    }
                    setAdapterCommonUserReviewData(alCommanPackagesReviewShortList, alCommanPackagesReview);
                    rlViewMoreCPI.setVisibility(View.VISIBLE);
                } else {
                    // Two or fewer reviews are all shown, so the list serves as both short and
                    // full list.
                    setAdapterCommonUserReviewData(alCommanPackagesReview, alCommanPackagesReview);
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
     * The adapter receives both the short list it shows and the full list. A horizontal layout
     * manager is made on every call, replacing the previous one.
     */
    private void setAdapterCommonUserReviewData(ArrayList<CommonReviewModel.PackageReviewsBean> alCommanPackagesReviewShortList, ArrayList<CommonReviewModel.PackageReviewsBean> alCommanPackagesReview) {
        try {
            if (alCommanPackagesReviewShortList.size() != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                rlUserReviewCPI.setLayoutManager(mLayoutManager);
                userReviewForPackageAdaper = new UserReviewForPackageAdaper(context, alCommanPackagesReviewShortList, alCommanPackagesReview);
                rlUserReviewCPI.setAdapter(userReviewForPackageAdaper);
                // Scrolling is left to the outer NestedScrollView so this list does not scroll on
                // its own inside it.
                rlUserReviewCPI.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With images, the pager gets an adapter at page 0 and the dot indicator is built; with none,
     * the pager gets no adapter and only a placeholder background, so setUiPageViewController runs
     * only for a non-empty list.
     */
    private void setPackageAllDatas() {
        try {
            if (alPackageAllImages.size() > 0) {
                mAdapter = new FavouritesImagePagerAdapter(context, alPackageAllImages);
                pagerImagePDA.setAdapter(mAdapter);
                pagerImagePDA.setCurrentItem(0);
                // This activity receives the page changes and moves the dots.
                pagerImagePDA.setOnPageChangeListener(this);

                setUiPageViewController();
            } else {
                // setBackground needs API 16, so older versions keep the plain pager.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    pagerImagePDA.setBackground(getResources().getDrawable(R.drawable.damy_backdround_bg));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Review path on the raw model: a vertical list capped at two entries, with tvuserReviewCPI
     * shown only when more than two reviews exist.
     */
    private void setUserReview(ArrayList<GetProfileResponse.DataBean.FavouritesBean.PackageReviewsBean> alPackageReview) {
        if (alPackageReview != null) {
            if (alPackageReview.size() > 0) {
                rlUserReviewCPI.setVisibility(View.VISIBLE);

                if (alPackageReview.size() > 2) {
                    alPackageReviewShortList=new ArrayList<>();
                    for (int i = 0; i < 2; i++) {
                        alPackageReviewShortList.add(alPackageReview.get(i));
                    }
                    setAdapterUserReviewData(alPackageReviewShortList);
                    tvuserReviewCPI.setVisibility(View.VISIBLE);
                } else {
                    setAdapterUserReviewData(alPackageReview);
                    tvuserReviewCPI.setVisibility(View.GONE);
                }
            } else {
                rlUserReviewCPI.setVisibility(View.GONE);
                tvuserReviewCPI.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Converts the given raw reviews to the common model, reverses them and binds them in a
     * vertical list; the adapter receives the same list for both its short and full arguments.
     */
    private void setAdapterUserReviewData(ArrayList<GetProfileResponse.DataBean.FavouritesBean.PackageReviewsBean> alPackageReviewShortList) {
        try {
            if (alPackageReviewShortList.size() != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rlUserReviewCPI.setLayoutManager(mLayoutManager);
                ArrayList<CommonReviewModel.PackageReviewsBean> packageReviewsBeans = new ArrayList<>();
                CommonReviewModel.PackageReviewsBean packageReviewsBean = new CommonReviewModel.PackageReviewsBean();
                for (int i = 0; i < alPackageReviewShortList.size(); i++) {
                    packageReviewsBean.setId(alPackageReviewShortList.get(i).getId());
                    packageReviewsBean.setCreated_at(alPackageReviewShortList.get(i).getCreated_at());
                    packageReviewsBean.setName(alPackageReviewShortList.get(i).getName());
                    packageReviewsBean.setPackage_id(alPackageReviewShortList.get(i).getPackage_id());
                    packageReviewsBean.setRating(alPackageReviewShortList.get(i).getRating());
                    packageReviewsBean.setStatus(alPackageReviewShortList.get(i).getStatus());
                    packageReviewsBean.setText(alPackageReviewShortList.get(i).getText());
                    packageReviewsBean.setTitle(alPackageReviewShortList.get(i).getTitle());
                    packageReviewsBean.setUpdated_at(alPackageReviewShortList.get(i).getUpdated_at());
                    packageReviewsBeans.add(packageReviewsBean);
                }
                Collections.reverse(packageReviewsBeans);
                userReviewForPackageAdaper = new UserReviewForPackageAdaper(context, packageReviewsBeans, packageReviewsBeans);
                rlUserReviewCPI.setAdapter(userReviewForPackageAdaper);
                rlUserReviewCPI.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The call is queued on Retrofit's background thread and its reply is only read; success
     * changes nothing on screen and a failure is only logged.
     */
    private void callAddViewApi(int id) {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<AddViewResponse> addViewResponseCall = apiInterface.addView(id);
            addViewResponseCall.enqueue(new retrofit2.Callback<AddViewResponse>() {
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
                    Applog.E(TAG + t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getIds() {
        tvCancellationPolicyCPCP = findViewById(R.id.tvCancellationPolicyCPCP);
        tvViewMorePDA = findViewById(R.id.tvViewMorePDA);
        tvAllDaysPackageDetails = findViewById(R.id.tvAllDaysPackageDetails);

    }

    /**
     * Fills the like icon, prices, dates, policy text and city summary from
     * alPackageDetail.get(position), then the agency, review count and average rating. The steps
     * share one try, so an exception, e.g. a price that does not parse, skips everything after it.
     */
    private void setData() {
        try {
            try {

                strCityList = "";
                // Each city adds "name (nightsN),", e.g. X with 3 nights and Y with 2 gives "X
                // (3N),Y (2N),"; the last comma is dropped further down.
                if (alAllPackagesCity != null && alAllPackagesCity.size() > 0) {

                    int allcitySize = alAllPackagesCity.size();
                    if (allcitySize > 0) {
                        for (int i = 0; i < allcitySize; i++) {
                            String strTotalStay = alAllPackagesCity.get(i).getStay_nights();
                            strCityList = strCityList + alAllPackagesCity.get(i).getCity() + " " + "(" + strTotalStay + "N)" + ",";
                        }
                    }
                }

                if (alPackageDetail != null) {

                    // The outline icon means not a favourite and the filled one means a favourite;
                    // the like handlers read the same flag to choose add or remove.
                    if (!alPackageDetail.get(position).isIs_favourite()) {
                        imgLikeRPD.setImageResource(R.mipmap.ic_like_orange);
                    } else {
                        imgLikeRPD.setImageResource(R.mipmap.ic_like_full_orange);
                    }
                    tvPlaceSortDescPDA.setText(alPackageDetail.get(position).getDescription());

                    strSharePrice = "";
                    // Price choice: a non-empty discount price wins, an empty one falls back to
                    // the list price, and a null one uses the list price in the else branch.
                    // Either way the amount appears in both price views and is saved for sharing.
                    if (alPackageDetail.get(position).getDiscount_price() != null) {
                        String strAmount;
                        if (!alPackageDetail.get(position).getDiscount_price().equals("")) {
                            strAmount = alPackageDetail.get(position).getDiscount_price().replace(",", "");
                        } else {
                            strAmount = alPackageDetail.get(position).getPrice().replace(",", "");
                        }
                        DecimalFormat myFormatter = new DecimalFormat("##,##,##0");
                        tvTotalPricePDA.setText(context.getResources().getString(R.string.Rs) + " " + myFormatter.format(Double.parseDouble(strAmount)));
                        tvPricePDAB.setText(context.getResources().getString(R.string.Rs) + " " + myFormatter.format(Double.parseDouble(strAmount)));
                        strSharePrice = strAmount;
                    } else {
                        String strAmount = alPackageDetail.get(position).getPrice().replace(",", "");
                        DecimalFormat myFormatter = new DecimalFormat("##,##,##0");
                        tvTotalPricePDA.setText(context.getResources().getString(R.string.Rs) + " " + myFormatter.format(Double.parseDouble(strAmount)));
                        tvPricePDAB.setText(context.getResources().getString(R.string.Rs) + " " + myFormatter.format(Double.parseDouble(strAmount)));
                        strSharePrice = strAmount;
                    }
                    // When a discount field exists, even an empty one, the list price appears here
                    // with commas removed but not reformatted; the next line strikes it through.
                    if (alPackageDetail.get(position).getDiscount_price() != null) {
                        String strDiscountPrice = alPackageDetail.get(position).getPrice().replace(",", "");
                        tvDiscountPricePDA.setText(context.getResources().getString(R.string.Rs) + " " + strDiscountPrice);
                    }
                    tvDiscountPricePDA.setPaintFlags(tvDiscountPricePDA.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvDatePDA.setText(alPackageDetail.get(position).getStart_date());
                    // e.g. 4 nights and 5 days read "4N   5D".
                    tvTotalDayNightPDA.setText(alPackageDetail.get(position).getTotal_nights() + "N" + "   " + alPackageDetail.get(position).getTotal_days() + "D");
                    // Cached for the like handlers, which also set it again before each call.
                    package_id = alPackageDetail.get(position).getId();

                    titleName = alPackageDetail.get(position).getMobile_name();
                    tvTitlePDA.setText(titleName);
                    // The policy is HTML and is rendered into styled text.
                    tvCancellationPolicyCPCP.setText(Html.fromHtml(alPackageDetail.get(position).getCancellation_policy()));
                    // getLineCount is 0 until the view has been laid out, so the check is posted
                    // to run later rather than inline; more than three lines shows Read More.
                    tvCancellationPolicyCPCP.post(new Runnable() {
                        @Override
                        public void run() {
                            int lineCount = tvCancellationPolicyCPCP.getLineCount();
                            Log.e("total_line", String.valueOf(lineCount));
                            if (lineCount > 3) {
                                tvViewMorePDA.setVisibility(View.VISIBLE);
                            } else {
                                tvViewMorePDA.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                // Drop the trailing comma of the city list
                if (strCityList != null && !strCityList.isEmpty()) {
                    // Drops the last character, e.g. "X (3N),Y (2N)," becomes "X (3N),Y (2N)".
                    tvTotalNightWithPlacePDA.setText(strCityList.substring(0, strCityList.length() - 1));
                }
                // The agency name and review count come from the package itself, not from the
                // review extra.
                tvPresentedNamePDA.setText(alPackageDetail.get(position).getAgency().getName());

                tvPackageTotalReview.setText(alPackageDetail.get(position).getPackage_reviews().size() + " " + context.getResources().getString(R.string.reviews));

                // Reads the review extra, so it is the last step and needs alPackageReview set by
                // onCreate.
                setAverageRating();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mean rating on the five-point bar: the sum times 5 over the count times 5, which reduces to
     * sum over count. For ratings 4, 5 and 3 the sum is 12 and the maximum 15, so 12 * 5 / 15 =
     * 4.0.
     */
    private void setAverageRating() {
        Float totalReviewSum = 0.0f;
        int totalReviewSize = alPackageReview.size();
        int maxTotalRating = totalReviewSize * 5;
        for (int i = 0; i < totalReviewSize; i++) {
            // Each rating goes through Float.valueOf before being added.
            totalReviewSum = totalReviewSum + Float.valueOf(alPackageReview.get(i).getRating());
        }
        Float averageRate = ((totalReviewSum * 5) / maxTotalRating);
        rtngUserTotalRev.setRating(averageRate);
    }

    /**
     * Adds one unselected dot per adapter page with 4 px side margins, then marks the first
     * selected to match setCurrentItem(0). mAdapter must be set first and must have at least one
     * page, because dots[0] is set without a check.
     */
    private void setUiPageViewController() {

        dotsCount = mAdapter.getCount();
        dots = new ImageView[dotsCount];

        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(4, 0, 4, 0);

            viewPagerCountDots.addView(dots[i], params);
        }

        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    /**
     * A null array changes nothing; otherwise the list is shown and filled.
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

    /**
     * Binds a fresh layout manager and adapter each time, which is how View More swaps 3 rows for
     * 10 and back.
     */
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

    /**
     * Same pattern as the inclusions: the list is filled from the array's length while its section
     * stays hidden.
     */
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

    /**
     * Labels the section with the entry count as days, e.g. 5 entries read "5 Days"; an empty list
     * hides the list and a null one changes nothing.
     */
    private void setPlaceData(List<GetProfileResponse.DataBean.FavouritesBean.PackageItyBean> alAllPackagesItinerary) {
        if (alAllPackagesItinerary != null) {
            if (alAllPackagesItinerary.size() > 0) {
                tvTotalDayCID.setText(alAllPackagesItinerary.size() + " " + "Days");
                rlItineraryDay.setVisibility(View.VISIBLE);
                setAdapterPlaceData(alAllPackagesItinerary);
            } else {
                rlItineraryDay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The adapter also receives titleName, which setData has set by the time onCreate calls this.
     */
    private void setAdapterPlaceData(List<GetProfileResponse.DataBean.FavouritesBean.PackageItyBean> alPackageItinerary) {
        try {
            if (alPackageItinerary.size() != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rlItineraryDay.setLayoutManager(mLayoutManager);
                placeDetailAdapter = new FavouritesPlaceDetailAdpater(context, alPackageItinerary, titleName);
                rlItineraryDay.setAdapter(placeDetailAdapter);
                rlItineraryDay.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An empty list hides the hotel list inside its section; a null one changes nothing.
     */
    private void setHotelData(ArrayList<GetAllPackagesResponse.DataBean.HotelsBean> alAllHotels) {
        if (alAllHotels != null) {
            if (alAllHotels.size() != 0) {
                rlHotelCPH.setVisibility(View.VISIBLE);
                setAdapterHotelData(alAllHotels);
            } else {
                rlHotelCPH.setVisibility(View.GONE);
            }
        }
    }

    private void setAdapterHotelData(ArrayList<GetAllPackagesResponse.DataBean.HotelsBean> alAllHotels) {
        try {
            if (alAllHotels.size() != 0) {
                // Hotels scroll sideways, unlike the vertical itinerary, inclusion and flight
                // lists.
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                rlHotelCPH.setLayoutManager(mLayoutManager);
                packageHotelDetailAdapter = new PackageHotelDetailAdapter(context, alAllHotels);
                rlHotelCPH.setAdapter(packageHotelDetailAdapter);
                rlHotelCPH.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One ButterKnife handler for all the listed views; the view id selects the action. Most
     * branches read alPackageDetail.get(position), so position must index a package in that list.
     */
    @OnClick({R.id.imgPlacePDAc, R.id.imgVwAddReview, R.id.tvuserReviewCPI, R.id.btnBookNowPDA, R.id.tvAllDaysPackageDetails, R.id.imgVwCallPDA, R.id.imgVwMailPDA, R.id.tvPackageTotalReview, R.id.rtngUserTotalRev, R.id.tvViewMoreCPI, R.id.imgLikeRPD, R.id.imgShareRPD, R.id.rlShareRPD, R.id.rlLikePDA, R.id.rlDownloadPDFRPD, R.id.imgDownloadPDFRPD, R.id.rlHotelCIS, R.id.rlFlightCIS})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgLikeRPD:
                // A null user id asks for login; an empty one falls through and does nothing.
                if (SessionManager.getUserId(context) != null) {
                    package_id = alPackageDetail.get(position).getId();
                    if (!SessionManager.getUserId(context).equals("")) {
                        String strUserID = SessionManager.getUserId(context);
                        user_id = Integer.parseInt(strUserID);
                        // The current favourite flag picks the call; its callback flips the flag,
                        // so the next tap does the reverse.
                        if (!alPackageDetail.get(position).isIs_favourite()) {
                            callAddFavoritePackageApi(package_id, user_id);
                        } else {
                            callRemoveFavoritePackageApi(package_id, user_id);
                        }
                    }
                } else {
                    SnackBar.showError(context, snackbarview, "Please login first!");
                }

                break;
            // Same add-or-remove toggle as the icon above; a blank user id asks for login.
            case R.id.rlLikePDA:
                if (SessionManager.getUserId(context) != null && !SessionManager.getUserId(context).equals("")) {
                    package_id = alPackageDetail.get(position).getId();
                    user_id = Integer.parseInt(SessionManager.getUserId(context));
                    if (!alPackageDetail.get(position).isIs_favourite()) {
                        callAddFavoritePackageApi(package_id, user_id);
                    } else {
                        callRemoveFavoritePackageApi(package_id, user_id);
                    }
                } else {
                    SnackBar.showError(context, snackbarview, "Please login first!");
                }
                break;
            case R.id.imgVwCallPDA:

                // Call and mail only show an in-progress message.
                SnackBar.showInProgressError(context, snackbarview, "Working In Progress...");
                break;
            case R.id.imgVwMailPDA:
                SnackBar.showInProgressError(context, snackbarview, "Working In Progress...");
                break;
            case R.id.btnBookNowPDA:
                // Book Now always goes through the login screen, passing the package id as a
                // string and a marker naming this flow; its request code 6 is not one
                // onActivityResult acts on.
                intent = new Intent(FavouritesListPackageDetailActivity.this, UserLoginActivity.class);
                intent.putExtra("package_id", String.valueOf(alPackageDetail.get(position).getId()));
                intent.putExtra("loginFrom", "PackageBookingFromFavourite");
                startActivityForResult(intent, 6);
                break;
            case R.id.rlShareRPD:
                sharePackageDetail();
                break;
            case R.id.imgShareRPD:
                sharePackageDetail();
                break;
            // Opens the full review list even when it is empty, whereas the review count label
            // below opens it only when there is at least one review.
            case R.id.rtngUserTotalRev:
                intent = new Intent(FavouritesListPackageDetailActivity.this, UserReviewActivity.class);
                intent.putParcelableArrayListExtra("alPackageReview", alCommanPackagesReview);
                startActivity(intent);
                break;
            // The braces scope a local intent that shadows the field of the same name.
            case R.id.tvuserReviewCPI: {
                Intent intent = new Intent(FavouritesListPackageDetailActivity.this, UserFavouritItemListReviewActivity.class);
                intent.putParcelableArrayListExtra("alPackageReview", alCommanPackagesReview);
                startActivity(intent);
                break;
            }
            case R.id.tvPackageTotalReview:
                if (alCommanPackagesReview != null && alCommanPackagesReview.size() > 0) {
                    intent = new Intent(FavouritesListPackageDetailActivity.this, UserReviewActivity.class);
                    intent.putParcelableArrayListExtra("alPackageReview", alCommanPackagesReview);
                    startActivity(intent);
                }
                break;
            case R.id.imgVwAddReview:
                openAddReviewDialog();
                break;
            case R.id.tvViewMoreCPI:
                // The label text is the state: View More shows the 10-entry array, View Less the
                // 3-entry one.
                if (tvViewMoreCPI.getText().toString().equals("View More")) {
                    setAdapterOtherInclusionData(inclusionlist);
                    tvViewMoreCPI.setText("View Less");
                } else {
                    setAdapterOtherInclusionData(placenamelist);
                    tvViewMoreCPI.setText("View More");
                }
                break;
            case R.id.tvAllDaysPackageDetails:
                try {
                    // Passes the title, total days and the package's own itinerary from
                    // alPackageDetail rather than the itinerary extra; the cast to ArrayList
                    // throws for any other list type, and the try catches that.
                    intent = new Intent(FavouritesListPackageDetailActivity.this, DaysPackageManageActivity.class);
                    intent.putExtra("packageTitle", titleName);
                    intent.putExtra("totalDaysDuration", alPackageDetail.get(position).getTotal_days());
                    intent.putParcelableArrayListExtra("alFVPackageDetail", (ArrayList<? extends Parcelable>) alPackageDetail.get(position).getPackage_ity());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.imgPlacePDAc:
                // The gallery gets every image of the package, cast to ArrayList for the extra.
                intent = new Intent(FavouritesListPackageDetailActivity.this, GallaryViewActivity.class);
                intent.putParcelableArrayListExtra("alPackageAllImages", (ArrayList<? extends Parcelable>) alPackageAllImages);
                startActivity(intent);
                break;
            case R.id.rlDownloadPDFRPD:
                // The download starts here only when every permission is already granted;
                // otherwise the request is made and onRequestPermissionsResult starts it.
                if (isRequirePDFPermission()) {
                    //call pdf download
                    new DownloadFile().execute("https://downloads.example/storage/app/pdf/golf_cart_rules.pdf", "PriveTor.pdf");
                }
                break;
            case R.id.imgDownloadPDFRPD:
                if (isRequirePDFPermission()) {
                    //call pdf download
                    new DownloadFile().execute("https://downloads.example/storage/app/pdf/golf_cart_rules.pdf", "PriveTor.pdf");
                }
                break;

            case R.id.rlHotelCIS:
                // Each jump link requests focus on its section container; the flight one targets a
                // section onCreate hides.
                clMainCPH.requestFocus();
                break;

            case R.id.rlFlightCIS:
                clMainCPF.requestFocus();
                break;
        }
    }

    /**
     * Checks four permissions, collects the ones not yet granted and asks for all of them under
     * request code 101. Returns true only when none were missing; false means the answer comes
     * later through onRequestPermissionsResult.
     */
    private boolean isRequirePDFPermission() {
        int permissionStorage = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionSInternet = ContextCompat.checkSelfPermission(context,
                Manifest.permission.INTERNET);
        int permissionSNetwork = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_NETWORK_STATE);
        int permissionSPhoneState = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (permissionStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionSInternet != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.INTERNET);
        }
        if (permissionSNetwork != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }
        if (permissionSPhoneState != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 101);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //permission granted
                    boolean permissionStorage = ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED;
                    boolean permissionSInternet = ContextCompat.checkSelfPermission(this,
                            Manifest.permission.INTERNET)
                            == PackageManager.PERMISSION_GRANTED;
                    boolean permissionSNetwork = ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_NETWORK_STATE)
                            == PackageManager.PERMISSION_GRANTED;
                    boolean permissionSPhoneState = ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_PHONE_STATE)
                            == PackageManager.PERMISSION_GRANTED;

                    if (permissionStorage && permissionSInternet && permissionSNetwork && permissionSPhoneState) {
                        // valid permission
                        new DownloadFile().execute("https://downloads.example/storage/app/pdf/golf_cart_rules.pdf", "PriveTor.pdf");
                    }
                } else {
                    //permission denied
                    permissionsDenied();
                }
                break;
        }
    }

    private void permissionsDenied() {
        // Asks again only while the system still shows its dialog: after "don't ask again" it
        // answers each request at once with a denial, so asking on would never end.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            isRequirePDFPermission();
        }
    }

    /**
     * Builds a plain-text summary of the package name, agency, description and price and opens the
     * system chooser. The price is strSharePrice from setData, e.g. "120000", formatted with the
     * same pattern as on screen.
     */
    private void sharePackageDetail() {

        String shareBody = "Package Name: " + alPackageDetail.get(position).getMobile_name();
        shareBody = shareBody + "\n\n" + "Agency Name: " + alPackageDetail.get(position).getAgency().getName();
        shareBody = shareBody + "\n\n" + "Package Discription: " + alPackageDetail.get(position).getDescription();
        shareBody = shareBody + "\n\n" + "Package Price : " + context.getResources().getString(R.string.Rs) + " " + new DecimalFormat("##,##,##0").format(Double.parseDouble(strSharePrice));

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // If the task is reset from the launcher, the activity opened from the chooser is cleared
        // and the user comes back to this screen.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Trip Gateways");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        String shareTitle = "Share link!";
        context.startActivity(Intent.createChooser(shareIntent, shareTitle));
    }

    /**
     * Builds the review dialog from its layout each time. Save checks name, title and description
     * in that order and stops at the first blank one; the rating is not checked, so it may be
     * zero. The dialog closes only once the request is sent, so with no connection it stays open
     * for a retry.
     */
    private void openAddReviewDialog() {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_review);
        etUserNameDAR = dialog.findViewById(R.id.etUserNameDAR);
        etReviewTitleDAR = dialog.findViewById(R.id.etReviewTitleDAR);
        etReviewDescDAR = dialog.findViewById(R.id.etReviewDescDAR);
        ratingDAR = dialog.findViewById(R.id.ratingDAR);
        btnSaveReviewDAR = dialog.findViewById(R.id.btnSaveReviewDAR);
        btnCancleReviewDAR = dialog.findViewById(R.id.btnCancleReviewDAR);

        btnCancleReviewDAR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnSaveReviewDAR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The keyboard is hidden before any snackbar so the message is not covered.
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
                    if (ConnectivityDetector.isConnectingToInternet(context)) {

                        // Set again from the current package just before the call.
                        package_id = alPackageDetail.get(position).getId();
                        callAddReviewApi(strUsername, strReviewTitle, strReviewDesc, reviewRating, package_id);
                        dialog.dismiss();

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

        dialog.show();
    }

    /**
     * Posts the review and shows a progress dialog that every outcome, success, server error,
     * exception or network failure, hides again. On error code 0 the review added to the list is
     * built from the server's reply, not from the typed text.
     */
    private void callAddReviewApi(final String strUsername, final String strReviewTitle, final String strReviewDesc, final double reviewRating, final int package_id) {
        try {
            Call<AddReviewResponse> addReviewResponseCall = ApiClient.getClient().create(ApiInterface.class).addReview(package_id, strUsername, strReviewTitle, strReviewDesc, reviewRating);
            MyProgressDialog.showProgressDialog(context);
            addReviewResponseCall.enqueue(new retrofit2.Callback<AddReviewResponse>() {
                @Override
                public void onResponse(Call<AddReviewResponse> call, Response<AddReviewResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        // Error code 0 means success; any other code shows the server's message.
                        if (response.body().getError_code() == 0) {
                            String name = response.body().getData().getName();
                            String package_id = response.body().getData().getPackage_id();
                            String rating = response.body().getData().getRating();
                            String text = response.body().getData().getText();
                            String title = response.body().getData().getTitle();
                            String updated_at = response.body().getData().getUpdated_at();

                            CommonReviewModel.PackageReviewsBean packageReviewsBean = new CommonReviewModel.PackageReviewsBean(name, package_id, rating, text, title, updated_at);

                            // The stored list is in display order, so it is flipped back before
                            // the new review is appended. setCommonUserReview then flips it again,
                            // which puts the new review first. Example: stored [C,B,A] becomes
                            // [A,B,C], then [A,B,C,D], then is shown as [D,C,B,A].
                            Collections.reverse(alCommanPackagesReview);
                            alCommanPackagesReview.add(packageReviewsBean);
                            setCommonUserReview(alCommanPackagesReview);
                            // The count is the package's own review count plus one, e.g. 3 reviews
                            // read "4 reviews".
                            tvPackageTotalReview.setText(alPackageDetail.get(position).getPackage_reviews().size() + 1 + " " + context.getResources().getString(R.string.reviews));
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
                    Applog.E(TAG + t.toString());
                }
            });
        } catch (Exception e) {
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }

    }

    /**
     * Removes the package from favourites, sending the session token after the bearer prefix
     * constant. On error code 0 it sets the outline icon, clears the package's favourite flag so
     * the next tap adds again, sets flag to 1 and confirms in an alert; any other code only hides
     * the progress dialog.
     */
    private void callRemoveFavoritePackageApi(final int id, final int user_id) {
        try {
            Call<RemoveFavoritePackageResponse> likeResponseCall = ApiClient.getClient().create(ApiInterface.class)
                    .removeFavoritePackage("application/json", AppConstants.BEARER_TOKEN + SessionManager.getToken(context), user_id, id);
            MyProgressDialog.showProgressDialog(context);
            likeResponseCall.enqueue(new retrofit2.Callback<RemoveFavoritePackageResponse>() {
                @Override
                public void onResponse(Call<RemoveFavoritePackageResponse> call, Response<RemoveFavoritePackageResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        if (response.body().getError_code() == 0) {
                            imgLikeRPD.setImageResource(R.mipmap.ic_like_orange);
                            alPackageDetail.get(position).setIs_favourite(false);
                            flag = 1;
                            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Trip Gateways ").setMessage("Package remove from your favourite list.");
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();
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
                    Applog.E(TAG + t.toString());
                }
            });
        } catch (Exception e) {
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Mirrors the removal: on error code 0 it sets the filled icon, marks the package a favourite
     * so the next tap removes it, sets flag to 0 and confirms in an alert; the inner check repeats
     * the outer one.
     */
    private void callAddFavoritePackageApi(final int id, final int user_id) {
        try {
            Call<AddFavoritePackageResponse> likeResponseCall = ApiClient.getClient().create(ApiInterface.class)
                    .addFavoritePackage("application/json", AppConstants.BEARER_TOKEN + SessionManager.getToken(context), user_id, id);
            MyProgressDialog.showProgressDialog(context);
            likeResponseCall.enqueue(new retrofit2.Callback<AddFavoritePackageResponse>() {
                @Override
                public void onResponse(Call<AddFavoritePackageResponse> call, Response<AddFavoritePackageResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        if (response.body().getError_code() == 0) {
                            if (response.body().getError_code() == 0) {
                                imgLikeRPD.setImageResource(R.mipmap.ic_like_full_orange);
                                alPackageDetail.get(position).setIs_favourite(true);
                                flag = 0;
                                AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Trip Gateways ").setMessage("Package added in your favourite list.");
                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                AlertDialog alert = builder.create();
                                alert.show();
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
                    Applog.E(TAG + t.toString());
                }
            });
        } catch (Exception e) {
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LOGIN_CHECK:
                if (resultCode == RESULT_OK) {
                    SnackBar.showSuccess(context, snackbarview, "Success");
                }
                break;
        }
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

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
     * Downloads a file to external storage off the UI thread. execute takes the URL and then the
     * file name; onPreExecute opens a progress dialog, doInBackground saves into a folder in the
     * storage root, and onPostExecute hides the dialog and picks the snackbar from the result.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {
        /**
         * Written on the worker thread and read in onPostExecute, which AsyncTask runs on the UI
         * thread after doInBackground returns.
         */
        boolean downloaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MyProgressDialog.showProgressDialog(context);
        }

        @Override
        protected Void doInBackground(String... strings) {
            // Argument order is fixed: index 0 is the URL and index 1 the file name, as every
            // execute call passes them.
            String fileUrl = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "PriveTorDocument");
            // The result of mkdir is ignored; an existing folder is simply reused.
            folder.mkdir();

            File pdfFile = new File(folder, fileName);

            try {
                // An IOException here is only logged; the download is still tried and its own
                // result decides success.
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // FileDownloader's boolean result is the only success signal onPostExecute sees.
            downloaded = FileDownloader.downloadFile(fileUrl, pdfFile);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            MyProgressDialog.hideProgressDialog();
            // On failure the success snackbar is skipped by the early return.
            if (!downloaded) {
                SnackBar.showError(context, snackbarview, "PDF download failed.");
                return;
            }
            SnackBar.showSuccess(context, snackbarview, "PDF Downloaded successfully.");
        }
    }


}
