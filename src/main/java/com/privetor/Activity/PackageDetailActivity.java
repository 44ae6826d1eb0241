/*
 * Shows one travel package in full, using the package, image, itinerary, city, review and hotel
 * lists passed in the launching intent. The position extra picks the entry of alPackageDetail that
 * every later read uses. onCreate binds the views and fills the price, city, policy and rating
 * text through setData, then builds each section list through the set*Data and setAdapter*Data
 * pairs, and the image pager with its dot row. User actions run through the single ButterKnife
 * onClick switch: toggling a favourite and adding a review call the server through Retrofit and
 * update the screen in their callbacks, while the PDF download and the phone call first pass a
 * runtime permission check whose answer comes back through onRequestPermissionsResult. Shared
 * state lives in fields such as alCommanPackagesReview, strSharePrice and titleName, which setData
 * and the review helpers must fill before the click handlers read them.
 */
package com.privetor.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.privetor.Adapter.ImagePagerAdapter;
import com.privetor.Adapter.PackageFlightDetailAdapter;
import com.privetor.Adapter.PackageHotelDetailAdapter;
import com.privetor.Adapter.PackageOtherInclusionDetailAdapter;
import com.privetor.Adapter.PlaceDetailAdpater;
import com.privetor.Adapter.UserReviewForPackageAdaper;
import com.privetor.Model.AddFavoritePackageResponse;
import com.privetor.Model.AddReviewResponse;
import com.privetor.Model.AddViewResponse;
import com.privetor.Model.CommonReviewModel;
import com.privetor.Model.GetAllPackagesResponse;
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
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the app bar offset and pager page listeners; the offset callback and two of the three
 * page callbacks are empty, and only onPageSelected does work, moving the dot highlight.
 */
public class PackageDetailActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener, ViewPager.OnPageChangeListener {

    /**
     * Prefix for the Applog messages written when a Retrofit call fails.
     */
    private static final String TAG = "PackagedetailsActivity";

    @BindView(R.id.scrollViewPDA)
    NestedScrollView scrollViewPDA;

    //image slider
    @BindView(R.id.pagerImagePDA)
    ViewPager pagerImagePDA;
    //for slider images dots
    @BindView(R.id.viewPagerCountDots)
    LinearLayout viewPagerCountDots;

    //Share,Like status manage
    @BindView(R.id.rlLikePDA)
    RelativeLayout rlLikePDA;

    @BindView(R.id.headerbar)
    ConstraintLayout headerbar;

    @BindView(R.id.imgVwBackPDA)
    ImageView imgVwBackPDA;

    //Textviews
    @BindView(R.id.tvPresentedNamePDA)
    TextView tvPresentedNamePDA;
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
    @BindView(R.id.tvPlaceSortDescPDA)
    TextView tvPlaceSortDescPDA;
    @BindView(R.id.tvPricePDA)
    TextView tvPricePDA;

    /**
     * tvTotalPricePDA holds the headline price, and tvDiscountPricePDA holds the regular price
     * struck through, shown only when a discount exists.
     */
    @BindView(R.id.tvTotalPricePDA)
    TextView tvTotalPricePDA;
    @BindView(R.id.tvDiscountPricePDA)
    TextView tvDiscountPricePDA;
    //button layout for book now and mail call
    @BindView(R.id.llButtonsPDA)
    RelativeLayout llButtonsPDA;
    //Buttons
    @BindView(R.id.btnBookNowPDA)
    Button btnBookNowPDA;
    @BindView(R.id.imgVwCallPDA)
    ImageView imgVwCallPDA;

    @BindView(R.id.imgVwMailPDA)
    ImageView imgVwMailPDA;
    /**
     * Reused by several click cases to build the next screen's intent; each case replaces it
     * before use.
     */
    Intent intent;
    /**
     * Package id sent to the favourite and review calls; setData, the like cases and the review
     * save each reload it from alPackageDetail at position before use.
     */
    int package_id;

    /**
     * Replaced by the intent's list in onCreate; every read goes through get(position), so
     * position must be a valid index into it.
     */
    ArrayList<GetAllPackagesResponse.DataBean> alPackageDetail = new ArrayList<>();
    /**
     * Images for the slider and the gallery screen; an empty list shows a placeholder background
     * instead of pages.
     */
    ArrayList<GetAllPackagesResponse.DataBean.PackageImagesBean> alPackageAllImages = new ArrayList<>();

    private List<GetAllPackagesResponse.DataBean.PackageItyBean> alAllPackagesItinerary = new ArrayList<>();
    private List<GetAllPackagesResponse.DataBean.AllCitiesBean> alAllPackagesCity = new ArrayList<>();
    /**
     * Fixed-size arrays handed to the inclusion and flight adapters; the inclusion toggle swaps
     * between the 3-slot and the 10-slot array, so the list length changes with it.
     */
    String[] placenamelist = new String[3];
    private String[] inclusionlist = new String[10];
    /**
     * City line built by setData, with every entry followed by a comma.
     */
    String strCityList = "";
    /**
     * Set to 0 after a successful add-favourite call and back to 1 after a successful remove.
     */
    int flag = 1;
    /**
     * Assigned in onCreate before setData runs, since setData, the adapters and the snackbars all
     * read it.
     */
    Context context;
    /**
     * Section containers for hotels and flights; the hotel and flight rows in the click switch
     * request focus on them.
     */
    @BindView(R.id.clMainCPH)
    ConstraintLayout clMainCPH;
    @BindView(R.id.clMainCPF)
    ConstraintLayout clMainCPF;
    /**
     * Second copy of the headline price, written together with tvTotalPricePDA.
     */
    @BindView(R.id.tvPricePDAB)
    TextView tvPricePDAB;

    //click event
    @OnClick({R.id.btnBookNowPDA, R.id.tvuserReviewCPI, R.id.rlLikePDA, R.id.imgShareRPD, R.id.rlShareRPD,
            R.id.imgVwMailPDA, R.id.imgPlacePDAc, R.id.imgDownloadPDFRPD, R.id.rlDownloadPDFRPD,
            R.id.imgVwCallPDA, R.id.imgLikeRPD, R.id.imgVwAddReview, R.id.tvViewMoreCPI, R.id.rtngUserTotalRev,
            R.id.tvPackageTotalReview, R.id.tvAllDaysPackageDetails, R.id.rlFlightCIS, R.id.rlHotelCIS})
    public void onClick(View v) {

        // Dispatches every view listed in @OnClick; several ids share one behaviour, such as the
        // like layout and the heart image, the share image and its layout, and the PDF image and
        // its layout.
        switch (v.getId()) {

            //click on like
            case R.id.rlLikePDA:
                // A null stored user id and an empty one both count as logged out and open the
                // login screen with request code 3. A logged-in user toggles the favourite
                // according to the package's current is_favourite flag, which the API callbacks
                // flip on success so that the next tap takes the other branch.
                if (SessionManager.getUserId(context) != null) {
                    package_id = alPackageDetail.get(position).getId();

                    if (!SessionManager.getUserId(context).equals("")) {
                        // The stored id must be numeric, because parseInt throws on anything else
                        // and this branch has no catch.
                        user_id = Integer.parseInt(SessionManager.getUserId(context));
                        if (!alPackageDetail.get(position).isIs_favourite()) {
                            callAddFavoritePackageApi(package_id, user_id);
                        } else {
                            callRemoveFavoritePackageApi(package_id, user_id);
                        }
                    } else {
                        Intent i = new Intent(context, UserLoginActivity.class);
                        i.putExtra("loginFrom", "PackageFaviourite");
                        startActivityForResult(i, 3);
                    }
                } else {
                    Intent i = new Intent(context, UserLoginActivity.class);
                    i.putExtra("loginFrom", "PackageFaviourite");
                    startActivityForResult(i, 3);
                }
                break;
            // Same login check and toggle as the like layout above, for taps on the heart image
            // itself.
            case R.id.imgLikeRPD:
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
                        Intent i = new Intent(context, UserLoginActivity.class);
                        i.putExtra("loginFrom", "PackageFaviourite");
                        startActivityForResult(i, 3);
                    }
                } else {
                    Intent i = new Intent(context, UserLoginActivity.class);
                    i.putExtra("loginFrom", "PackageFaviourite");
                    startActivityForResult(i, 3);
                }
                break;
            //click on share
            case R.id.imgShareRPD:
                sharePackageDetail();
                break;
            case R.id.rlShareRPD:
                sharePackageDetail();
                break;
            //book now button click
            case R.id.btnBookNowPDA:
                // Booking always goes through the login screen, passing the package id as a string
                // and loginFrom PackageBooking; any failure, such as a bad position, is only
                // printed.
                try {
                    intent = new Intent(PackageDetailActivity.this, UserLoginActivity.class);
                    intent.putExtra("package_id", String.valueOf(alPackageDetail.get(position).getId()));
                    intent.putExtra("loginFrom", "PackageBooking");
                    startActivityForResult(intent, 3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //contact call button click
            case R.id.imgVwCallPDA:
                // If the permission is still missing, isPermissionGranted has already asked for it
                // with request code 1, and the call is placed later from
                // onRequestPermissionsResult.
                if (isPermissionGranted()) {
                    call_action();
                }

                break;
            //mail button click
            case R.id.imgVwMailPDA:
                // Opens a chooser for any app that accepts ACTION_SEND, with a fixed recipient,
                // subject and body.
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("plain/text");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "subject");
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "mail body");
                startActivity(Intent.createChooser(emailIntent, ""));
                break;
            case R.id.imgPlacePDAc:
                // Passes the whole image list to the gallery screen as a Parcelable list extra.
                intent = new Intent(PackageDetailActivity.this, GallaryViewActivity.class);
                intent.putParcelableArrayListExtra("alPackageAllImages", alPackageAllImages);
                startActivity(intent);
                break;
            case R.id.imgDownloadPDFRPD:
                // The download starts here only when all four permissions are already held;
                // otherwise the missing ones are requested under MY_PERMISSIONS_REQUEST, and the
                // download starts from onRequestPermissionsResult once they are granted.
                if (isRequirePDFPermission()) {
                    new DownloadFile().execute("http://downloads.example/pdf/package.pdf", "PriveTor.pdf");
                }
                break;
            case R.id.rlDownloadPDFRPD:
                if (isRequirePDFPermission()) {
                    new DownloadFile().execute("http://downloads.example/pdf/package.pdf", "PriveTor.pdf");
                }
                break;
            // The flight and hotel rows only call requestFocus on the matching section container;
            // nothing else changes.
            case R.id.rlFlightCIS:
                clMainCPF.requestFocus();
                break;
            case R.id.rlHotelCIS:
                clMainCPH.requestFocus();
                break;
            // A view keeps one click listener, and onCreate later sets its own on tvuserReviewCPI,
            // so taps on that view open the screen chosen there rather than running this branch.
            case R.id.tvuserReviewCPI:
                intent = new Intent(PackageDetailActivity.this, UserReviewActivity.class);
                intent.putParcelableArrayListExtra("alPackageReview", alCommanPackagesReview);
                startActivity(intent);
                break;

            case R.id.imgVwAddReview:
                openAddReviewDialog();
                break;
            case R.id.tvPackageTotalReview:
                // Opens the review list only when at least one converted review exists, unlike the
                // rating bar case below, which opens it even for an empty list.
                if (alCommanPackagesReview != null && alCommanPackagesReview.size() > 0) {
                    intent = new Intent(PackageDetailActivity.this, UserReviewActivity.class);
                    intent.putParcelableArrayListExtra("alPackageReview", alCommanPackagesReview);
                    startActivity(intent);
                }
                break;
            case R.id.rtngUserTotalRev:
                intent = new Intent(PackageDetailActivity.this, UserReviewActivity.class);
                intent.putParcelableArrayListExtra("alPackageReview", alCommanPackagesReview);
                startActivity(intent);
                break;
            // The button text holds the toggle state: View More swaps in the longer inclusion
            // array and relabels the button View Less, and any other text swaps the short array
            // back.
            case R.id.tvViewMoreCPI:
                if (tvViewMoreCPI.getText().toString().equals("View More")) {
                    setAdapterOtherInclusionData(inclusionlist);
                    tvViewMoreCPI.setText("View Less");
                } else {
                    setAdapterOtherInclusionData(placenamelist);
                    tvViewMoreCPI.setText("View More");
                }
                break;

            case R.id.tvAllDaysPackageDetails:
                // Hands the title, the day count and the itinerary to the day-by-day screen; the
                // cast needs getPackage_ity to return an ArrayList of Parcelable items, and
                // anything else lands in the catch.
                try {
                    intent = new Intent(PackageDetailActivity.this, DaysPackageManageActivity.class);
                    intent.putExtra("packageTitle", titleName);
                    intent.putExtra("totalDaysDuration", alPackageDetail.get(position).getTotal_days());
                    intent.putParcelableArrayListExtra("alPDPackageDetail", (ArrayList<? extends Parcelable>) alPackageDetail.get(position).getPackage_ity());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //place the contact call
    private void call_action() {
        try {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + "+910000000000"));
            // Checked again here because starting ACTION_CALL without CALL_PHONE throws a
            // SecurityException; without the grant the method returns and nothing is dialled.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(callIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //call Permission
    private boolean isPermissionGranted() {
        // Returns true only when dialling may go ahead now; on Marshmallow and later, a missing
        // grant starts the system request under code 1 and returns false, so the caller waits for
        // onRequestPermissionsResult.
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


    //Permission check
    private boolean isRequirePDFPermission() {
        // Collects each of the four permissions not yet granted; with none missing it returns
        // true, otherwise it requests only the missing ones and returns false. For example, with
        // storage denied and the rest granted, only WRITE_EXTERNAL_STORAGE is requested.
        int storagePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int internetPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET);
        int networkPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE);
        int phoneStatePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (internetPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.INTERNET);
        }
        if (networkPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_NETWORK_STATE);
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
     * Request code for the PDF permissions, kept apart from code 1 for the call permission so that
     * onRequestPermissionsResult can tell the two answers apart.
     */
    public static final int MY_PERMISSIONS_REQUEST = 101;


    //Response of pdf and call permissions
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The PDF case is handled completely inside the switch and returns, so the code-1 check
        // below is reached only for other request codes.
        switch (requestCode) {
            // When the first result is granted, the download still waits until all four
            // permissions pass a fresh check; when it is denied or the dialog was dismissed,
            // permissionsDenied decides whether to ask again.
            case MY_PERMISSIONS_REQUEST:
                // When request is cancelled, the results array are empty
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // Permission are granted
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

                        new DownloadFile().execute("http://downloads.example/pdf/package.pdf", "PriveTor.pdf");
                    }

                } else {
                    permissionsDenied();
                }
                return;
        }

        // Answer to the call permission request made by isPermissionGranted; a grant places the
        // call at once.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted.
                Toast.makeText(getApplicationContext(), "Permission granted", Toast.LENGTH_SHORT).show();
                call_action();
            } else {
                // Permission request was denied.
                Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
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

    //pdf view
    private void pdfView() {

        // Opens the downloaded file in any app that handles application/pdf, using the same folder
        // and name that DownloadFile writes; with no such app, startActivity throws
        // ActivityNotFoundException, which the outer catch only prints.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    // On API 24 and later, a file Uri passed in an intent can throw
                    // FileUriExposedException, so this looks up disableDeathOnFileUriExposure on
                    // StrictMode by reflection and invokes it; if the lookup fails, the error is
                    // printed and the intent is still sent.
                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    m.invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/PriveTorDocument/" + "PriveTor.pdf");

                Intent target = new Intent(Intent.ACTION_VIEW);
                target.setDataAndType(Uri.fromFile(file), "application/pdf");
                target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack once the user
                // leaves it.
                target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(target);
            } else {
                // Below API 24 the same intent is sent without the StrictMode step.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/PriveTorDocument/" + "PriveTor.pdf");

                Intent target = new Intent(Intent.ACTION_VIEW);
                target.setDataAndType(Uri.fromFile(file), "application/pdf");
                target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(target);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //share package detail
    private void sharePackageDetail() {

        try {
            // Builds the share text from the selected package's name, agency, description and
            // strSharePrice, which setData filled with commas removed. A strSharePrice of 125000
            // formats as 125,000 in an English locale, because DecimalFormat groups by the last
            // interval in its pattern. If setData never set strSharePrice, parseDouble throws and
            // the catch drops the share.
            String sharecontent = "Package Name: " + alPackageDetail.get(position).getMobile_name() + "\n\n" + "Agency Name: " + alPackageDetail.get(position).getAgency().getName() + "\n\n" + "Package Discription: " + alPackageDetail.get(position).getDescription() + "\n\n" + "Package Price : " + context.getResources().getString(R.string.Rs) + " " + new DecimalFormat("##,##,##0").format(Double.parseDouble(strSharePrice));
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Trip Gateways");
            intent.putExtra(Intent.EXTRA_TEXT, sharecontent);
            // Started through context, which is this activity, so no new-task flag is needed.
            context.startActivity(Intent.createChooser(intent, "Share link!"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index into alPackageDetail, parsed from the position string extra in onCreate; every read of
     * the selected package uses it.
     */
    int position;


    //class for download pdf in storage
    @SuppressLint("StaticFieldLeak")
    public class DownloadFile extends AsyncTask<String, Void, Void> {
        /**
         * Written by doInBackground and read by onPostExecute; AsyncTask runs the second after the
         * first finishes, so the UI thread sees the result.
         */
        boolean downloaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown here and hidden in onPostExecute on both the success path and the failure
            // path.
            MyProgressDialog.showProgressDialog(context);
        }

        @Override
        protected Void doInBackground(String... strings) {
            String fileURL = strings[0];
            String fileName = strings[1];

            // The file goes into a folder at the root of external storage; mkdir's result is
            // ignored because an existing folder is fine, and a failing createNewFile is only
            // printed, while the downloader still receives the same File.
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "PriveTorDocument");

            folder.mkdir();

            File pdfFile = new File(folder, fileName);

            try {
                pdfFile.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
            // The boolean returned by downloadFile is the only success signal onPostExecute uses.
            downloaded = FileDownloader.downloadFile(fileURL, pdfFile);
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            MyProgressDialog.hideProgressDialog();
            // A failure shows only an error snackbar; a success opens the viewer after a
            // one-second delay, so the success snackbar appears before the viewer covers the
            // screen.
            if (!downloaded) {
                SnackBar.showError(context, snackbarview, "PDF download failed.");
                return;
            }
            SnackBar.showSuccess(context, snackbarview, "PDF Downloaded successfully.");
            Handler handler = new Handler();
            final Runnable r = new Runnable() {
                @Override
                public void run() {
                    pdfView();
                }
            };

            handler.postDelayed(r, 1000);
        }
    }


    /**
     * Holders for the add-review dialog: its views are looked up again each time the dialog opens,
     * and the entered values are copied here when Save is pressed.
     */
    double reviewRating;
    String strUsername, strReviewTitle, strReviewDesc;
    EditText etUserNameDAR, etReviewTitleDAR, etReviewDescDAR;
    RatingBar ratingDAR;
    /**
     * Activity content root used as the anchor for every snackbar.
     */
    View snackbarview;

    /**
     * Image pager adapter; its page count sets how many dots setUiPageViewController adds.
     */
    private ImagePagerAdapter mAdapter;

    String className;
    Button btnSaveReviewDAR;
    /**
     * Shared holder for the latest layout manager; each setAdapter method makes a new one, because
     * a layout manager can belong to only one RecyclerView.
     */
    private LinearLayoutManager mLayoutManager;
    private PlaceDetailAdpater placeDetailAdapter;
    Button btnCancleReviewDAR;
    TextView tvAddReviewTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_detail);
        ButterKnife.bind(this);

        try {
            // Everything below sits in one try, so the first exception, such as a missing position
            // extra making parseInt fail, skips every later step and leaves the screen partly
            // filled.
            alPackageDetail = getIntent().getParcelableArrayListExtra("alPackageDetail");
            alPackageAllImages = getIntent().getParcelableArrayListExtra("alPackageImages");
            alAllPackagesItinerary = getIntent().getParcelableArrayListExtra("alPackageItinerary");
            alAllPackagesCity = getIntent().getParcelableArrayListExtra("alPackageCity");
            alPackageReview = getIntent().getParcelableArrayListExtra("alPackageReview");
            alAllHotels = getIntent().getParcelableArrayListExtra("alPackageHotel");
            keywords = getIntent().getStringExtra("keywords");
            // position arrives as a string extra and must parse to a valid index into
            // alPackageDetail.
            position = Integer.parseInt(getIntent().getStringExtra("position"));
            // context and snackbarview must be set before setData, which reads context for string
            // resources.
            context = PackageDetailActivity.this;
            snackbarview = this.findViewById(android.R.id.content);
            // setData runs before setPlaceData because it sets titleName, which the itinerary
            // adapter receives.
            setData();
            getIds();
            setPlaceData(alAllPackagesItinerary);
            // The inclusion list starts with the short array; the View More toggle swaps in the
            // long one.
            setOtherInclusionData(placenamelist);
            // Reviews are converted and shown only when the review extra was present.
            if (alPackageReview != null) {
                setPackageUserReviewData(alPackageReview);
            }

            //scroll view change provide title visibale visible behaviour
            if (scrollViewPDA != null) {
                scrollViewPDA.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                        // Any downward scroll shows the title and the regular price over a solid
                        // header, with the price formatted as in setData; returning to the very
                        // top hides the title and makes the header transparent again. The price is
                        // parsed again on every downward scroll event.
                        if (scrollY > oldScrollY) {
                            tvTitlePDA.setVisibility(View.VISIBLE);
                            llButtonsPDA.setVisibility(View.VISIBLE);
                            tvTitlePDA.setText(alPackageDetail.get(position).getMobile_name());
                            String strPrice = alPackageDetail.get(position).getPrice().replace(",", "");
                            DecimalFormat formatter = new DecimalFormat("##,##,##0");
                            String yourFormattedString = formatter.format(Double.parseDouble(strPrice)).replace(".", ",");
                            tvPricePDA.setText(context.getResources().getString(R.string.Rs) + " " + yourFormattedString);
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
            //display images
            setPackageAllDatas();

            // The back arrow opens the package list with the stored search keyword and theme.
            imgVwBackPDA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PackageDetailActivity.this, AllPackageActivity.class);
                    intent.putExtra("filter_data", "backPckgDtl");
                    intent.putExtra("filter_keywords", SessionManager.getSearchKeyword(context));
                    intent.putExtra("filter_theam", SessionManager.getSearchTheam(context));
                    startActivity(intent);
                }
            });

            // Reports one view of the package to the server each time onCreate gets this far.
            callAddViewApi(alPackageDetail.get(position).getId());



            // Toggles the cancellation policy between three lines and full length; the button's
            // current text decides the direction, and setData shows the button only when the
            // policy is longer than three lines.
            tvViewMorePDA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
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

            // Ad View

            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            // Loads a banner ad into the bound adView with a default request.
            adView.loadAd(adRequest);

            //open user reviews
            tvuserReviewCPI.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This listener replaces the one ButterKnife bound for the same view, so taps
                    // open the favourite-review list screen with the converted reviews.
                    Intent intent = new Intent(context, UserFavouritItemListReviewActivity.class);
                    intent.putParcelableArrayListExtra("alPackageReview", alCommanPackagesReview);
                    startActivity(intent);
                }
            });

            //set hotel data

            if (alAllHotels.size() > 0) {
                // Shows the hotel section only when the hotel extra holds at least one hotel; a
                // missing extra makes size throw, which ends onCreate in the outer catch.
                clMainCPH.setVisibility(View.VISIBLE);
                setHotelData(alAllHotels);
            } else {
                clMainCPH.setVisibility(View.GONE);
            }
            // The flight container is hidden here, while setFlightData still fills its list below.
            clMainCPF.setVisibility(View.GONE);
            setFlightData(placenamelist);

            //set underline in total_num_reviews
            tvPackageTotalReview.setPaintFlags(tvPackageTotalReview.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // USer Review for package
    ArrayList<CommonReviewModel.PackageReviewsBean> alCommanPackagesReview = new ArrayList<>();

    /**
     * Copies each server review bean, field by field, into a CommonReviewModel bean, the type the
     * review adapter and review screens take. The result goes into alCommanPackagesReview before
     * setUserReview orders and shows it. A null or empty list hides both the review list and its
     * View More row.
     */
    private void setPackageUserReviewData(ArrayList<GetAllPackagesResponse.DataBean.PackageReviewsBean> alPackageReviewData) {

        try {
            if (alPackageReviewData != null) {
                if (alPackageReviewData.size() > 0) {
                    alCommanPackagesReview = new ArrayList<>();
                    for (int i = 0; i < alPackageReviewData.size(); i++) {
                        CommonReviewModel.PackageReviewsBean itemList = new CommonReviewModel.PackageReviewsBean();
                        itemList.setId(alPackageReviewData.get(i).getId());
                        itemList.setCreated_at(alPackageReviewData.get(i).getCreated_at());
                        itemList.setName(alPackageReviewData.get(i).getName());
                        itemList.setPackage_id(alPackageReviewData.get(i).getPackage_id());
                        itemList.setRating(alPackageReviewData.get(i).getRating());
                        itemList.setStatus(alPackageReviewData.get(i).getStatus());
                        itemList.setText(alPackageReviewData.get(i).getText());
                        itemList.setTitle(alPackageReviewData.get(i).getTitle());
                        itemList.setUpdated_at(alPackageReviewData.get(i).getUpdated_at());
                        alCommanPackagesReview.add(itemList);
                    }
                    setUserReview(alCommanPackagesReview);
                    Applog.E("new array=======>" + alCommanPackagesReview.size());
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
     * Builds the image pager from alPackageAllImages and its dot row; setUiPageViewController is
     * reached only with a non-empty list, which it needs for the first dot.
     */
    private void setPackageAllDatas() {
        try {
            if (alPackageAllImages.size() > 0) {
                mAdapter = new ImagePagerAdapter(PackageDetailActivity.this,
                        alPackageAllImages);

                pagerImagePDA.setAdapter(mAdapter);
                pagerImagePDA.setCurrentItem(0);
                pagerImagePDA.setOnPageChangeListener(PackageDetailActivity.this);
                setUiPageViewController();
            } else {
                // setBackground exists only from API 16, hence the version check before showing
                // the placeholder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    pagerImagePDA.setBackground(getResources().getDrawable(R.drawable.damy_backdround_bg));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // user Review
    ArrayList<CommonReviewModel.PackageReviewsBean> alCommanPackagesReviewShortList = new ArrayList<>();

    /**
     * Reverses the given list in place, so the caller's list itself changes order; for the server
     * list this puts the last review first. With more than two reviews, only the first two are
     * shown, the full list is passed along and View More appears; with one or two, all are shown
     * and View More is hidden.
     */
    private void setUserReview(ArrayList<CommonReviewModel.PackageReviewsBean> alPackageReviewData) {
        if (alPackageReviewData != null) {
            if (alPackageReviewData.size() > 0) {
                Collections.reverse(alPackageReviewData);
                rlUserReviewCPI.setVisibility(View.VISIBLE);
                if (alPackageReviewData.size() > 2) {
                    alCommanPackagesReviewShortList = new ArrayList<>();
                    for (int i = 0; i < 2; i++) {
                        alCommanPackagesReviewShortList.add(alPackageReviewData.get(i));
                    }
                    setAdapterUserReviewData(alCommanPackagesReviewShortList, alPackageReviewData);
                    rlViewMoreCPI.setVisibility(View.VISIBLE);
                } else {
                    setAdapterUserReviewData(alPackageReviewData, alPackageReviewData);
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

    private UserReviewForPackageAdaper userReviewForPackageAdaper;

    /**
     * Builds a horizontal review list, giving the adapter both the shown slice and the full list;
     * an empty slice leaves the list unchanged.
     */
    private void setAdapterUserReviewData(ArrayList<CommonReviewModel.PackageReviewsBean> alPackageUserReviewData, ArrayList<CommonReviewModel.PackageReviewsBean> alPackageReviewData) {
        try {
            if (alPackageUserReviewData.size() != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                rlUserReviewCPI.setLayoutManager(mLayoutManager);
                userReviewForPackageAdaper = new UserReviewForPackageAdaper(context, alPackageUserReviewData, alPackageReviewData);
                rlUserReviewCPI.setAdapter(userReviewForPackageAdaper);
                // Nested scrolling is off in each section list, so the outer NestedScrollView
                // scrolls the page as one.
                rlUserReviewCPI.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Server review beans from the intent; setAverageRating reads this list, not the converted
     * one.
     */
    private ArrayList<GetAllPackagesResponse.DataBean.PackageReviewsBean> alPackageReview = new ArrayList<>();
    private PackageHotelDetailAdapter packageHotelDetailAdapter;
    private ArrayList<GetAllPackagesResponse.DataBean.HotelsBean> alAllHotels = new ArrayList<>();


    // register a view of the package
    private void callAddViewApi(int package_id) {
        // Fire-and-forget view count: the response body is only touched and a failure is only
        // logged, so nothing on screen depends on this call.
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<AddViewResponse> call = apiInterface.addView(package_id);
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
                    Applog.E(TAG + t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    TextView tvAllDaysPackageDetails;

    /**
     * find control in xml by its id
     */
    private void getIds() {
        tvAllDaysPackageDetails = findViewById(R.id.tvAllDaysPackageDetails);
    }


    /**
     * pass the selected package data to the ui
     */
    private void setData() {
        try {

            strCityList = "";
            //set destination
            if (alAllPackagesCity != null && alAllPackagesCity.size() > 0) {
                int listSize = alAllPackagesCity.size();
                if (listSize > 0) {
                    for (int i = 0; i < listSize; i++) {
                        if (listSize - 1 == i) {
                            strCityList = strCityList + alAllPackagesCity.get(i).getCity() + " (" + alAllPackagesCity.get(i).getStay_nights() + "N),";
                        } else {
                            strCityList = strCityList + alAllPackagesCity.get(i).getCity() + " (" + alAllPackagesCity.get(i).getStay_nights() + "N),";
                        }
                    }
                }
            }
            if (alPackageDetail != null) {

                // set package like from get all api
                if (!alPackageDetail.get(position).isIs_favourite()) {
                    imgLikeRPD.setImageResource(R.mipmap.ic_like_orange);
                } else {
                    imgLikeRPD.setImageResource(R.mipmap.ic_like_full_orange);
                }

                //set discription,price,date,totaldays,nights
                tvPlaceSortDescPDA.setText(alPackageDetail.get(position).getDescription());

                // A non-empty discount price becomes the headline price, and the regular price is
                // shown struck through beside it; with no discount, the headline is the regular
                // price and the struck-through view is hidden. Either way, strSharePrice keeps the
                // headline value with commas removed, for sharing.
                strSharePrice = "";
                if (!alPackageDetail.get(position).getDiscount_price().equals("")) {
                    String strPrice = alPackageDetail.get(position).getDiscount_price().replace(",", "");
                    DecimalFormat formatter = new DecimalFormat("##,##,##0");
                    // Commas are stripped before parsing, so 1,25,000 parses as 125000, which
                    // DecimalFormat writes back as 125,000 in an English locale; the dot-to-comma
                    // replace turns a locale's dot grouping, such as 125.000, into 125,000.
                    String yourFormattedString = formatter.format(Double.parseDouble(strPrice)).replace(".", ",");
                    tvTotalPricePDA.setText(context.getResources().getString(R.string.Rs) + " " + yourFormattedString);
                    tvPricePDAB.setText(context.getResources().getString(R.string.Rs) + " " + yourFormattedString);
                    strSharePrice = strPrice;
                    tvDiscountPricePDA.setVisibility(View.VISIBLE);
                } else {
                    String strPrice = alPackageDetail.get(position).getPrice().replace(",", "");
                    DecimalFormat formatter = new DecimalFormat("##,##,##0");

                    String yourFormattedString = formatter.format(Double.parseDouble(strPrice)).replace(".", ",");
                    tvTotalPricePDA.setText(context.getResources().getString(R.string.Rs) + " " + yourFormattedString);
                    tvPricePDAB.setText(context.getResources().getString(R.string.Rs) + " " + yourFormattedString);
                    strSharePrice = strPrice;
                    tvDiscountPricePDA.setVisibility(View.GONE);
                }
                // The regular price is written to the struck-through view in both cases, even when
                // that view was hidden above.
                String strPrice = alPackageDetail.get(position).getPrice().replace(",", "");
                DecimalFormat formatter = new DecimalFormat("##,##,##0");
                String yourFormattedString = formatter.format(Double.parseDouble(strPrice)).replace(".", ",");
                tvDiscountPricePDA.setText(context.getResources().getString(R.string.Rs) + " " + yourFormattedString);
                tvDiscountPricePDA.setPaintFlags(tvDiscountPricePDA.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                tvDatePDA.setText(alPackageDetail.get(position).getStart_date());
                // Night and day totals, so 4 nights and 5 days show as 4N   5D.
                tvTotalDayNightPDA.setText(alPackageDetail.get(position).getTotal_nights() + "N   " + alPackageDetail.get(position).getTotal_days() + "D");

                //for add to favourite
                package_id = alPackageDetail.get(position).getId();
                titleName = alPackageDetail.get(position).getMobile_name();
                tvTitlePDA.setText(titleName);

                tvCancellationPolicyCPCP.setText(Html.fromHtml(alPackageDetail.get(position).getCancellation_policy()));
                // The line count is known only after layout, so the check is posted to run once
                // the text has been laid out; before that, getLineCount returns 0.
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


            }
            // drop the trailing comma of the city list
            if (strCityList != null && !strCityList.isEmpty()) {
                tvTotalNightWithPlacePDA.setText(strCityList.substring(0, strCityList.length() - 1));
            }
            // The agency name and the review count come from the selected package itself; the
            // count uses the package's own review list, not the intent extra.
            tvPresentedNamePDA.setText(alPackageDetail.get(position).getAgency().getName());

            tvPackageTotalReview.setText(alPackageDetail.get(position).getPackage_reviews().size() + " " + context.getResources().getString(R.string.reviews));
            // setAverageRating reads alPackageReview, which onCreate assigned before calling
            // setData.
            setAverageRating();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Average star rating over alPackageReview: the sum of ratings times 5, divided by five times
     * the count, which equals the plain mean. For ratings 4, 5 and 3, the sum is 12 and the
     * maximum 15, and 60 / 15 gives 4.0. An average of exactly zero also falls back to five stars.
     */
    private void setAverageRating() {
        Float totalReviewSum = 0f;
        int size_total_review = alPackageReview.size();
        int max_total_ratting = size_total_review * 5;
        for (int i = 0; i < size_total_review; i++) {
            totalReviewSum = totalReviewSum + (Float.valueOf(alPackageReview.get(i).getRating()));
        }
        Float averageRate = (totalReviewSum * 5) / max_total_ratting;

        // no reviews gives NaN, which falls back to the full rating
        if (!averageRate.isNaN() && averageRate != 0) {
            rtngUserTotalRev.setRating(averageRate);

        } else {
            rtngUserTotalRev.setRating(5f);
        }
    }

    private ImageView[] dots;
    private int dotsCount;

    /**
     * Adds one unselected dot per pager page to viewPagerCountDots, each with 4-pixel side
     * margins, then marks the first as selected; dots[0] requires the adapter to have at least one
     * page.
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
     * Updated time of the last review the server accepted, used for the newly added review entry.
     */
    private String date;

    @BindView(R.id.imgVwAddReview)
    ImageView imgVwAddReview;
    @BindView(R.id.tvViewMoreCPI)
    TextView tvViewMoreCPI;
    @BindView(R.id.tvuserReviewCPI)
    TextView tvuserReviewCPI;
    @BindView(R.id.rlHotelCIS)
    RelativeLayout rlHotelCIS;
    @BindView(R.id.rlFlightCIS)
    RelativeLayout rlFlightCIS;

    @BindView(R.id.imgDownloadPDFRPD)
    ImageView imgDownloadPDFRPD;
    @BindView(R.id.rlDownloadPDFRPD)
    RelativeLayout rlDownloadPDFRPD;

    @BindView(R.id.imgShareRPD)
    ImageView imgShareRPD;
    @BindView(R.id.rlShareRPD)
    RelativeLayout rlShareRPD;

    @BindView(R.id.imgLikeRPD)
    ImageView imgLikeRPD;

    /**
     * Headline price with commas removed, set in setData and read by sharePackageDetail.
     */
    String strSharePrice;

    /**
     * Builds a fresh add-review dialog on every open and stores its views in the activity fields;
     * the title shows the keywords extra.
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
        tvAddReviewTitle = dialog.findViewById(R.id.tvAddReviewTitle);
        btnCancleReviewDAR = dialog.findViewById(R.id.btnCancleReviewDAR);
        tvAddReviewTitle.setText(keywords);
        btnCancleReviewDAR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnSaveReviewDAR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked in the order name, title, description, and the first empty
                // one gets a snackbar and focus. The dialog stays open until all three are filled
                // and the device is online; only then is the review sent and the dialog closed.
                // The rating has no check.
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
                } else if (ConnectivityDetector.isConnectingToInternet(context)) {
                    package_id = alPackageDetail.get(position).getId();
                    callAddReviewApi(strUsername, strReviewTitle, strReviewDesc, reviewRating, package_id);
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
     * Sends the review and, on error_code 0, rebuilds the new entry from the server's reply and
     * puts it first: the reverse undoes the newest-first order that setUserReview left, the entry
     * is appended, and setUserReview reverses again. For example, shown as C,B,A; reversing gives
     * A,B,C; appending D gives A,B,C,D; setUserReview then shows D,C,B,A.
     */
    private void callAddReviewApi(String strUsername, String strReviewTitle, String strReviewDesc, double reviewRating, int package_id) {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<AddReviewResponse> call = apiInterface.addReview(package_id, strUsername, strReviewTitle, strReviewDesc, reviewRating);
            // The progress dialog is hidden on every path: success, a non-zero error code, an
            // exception such as a null body, and a network failure.
            MyProgressDialog.showProgressDialog(context);
            call.enqueue(new Callback<AddReviewResponse>() {
                @Override
                public void onResponse(Call<AddReviewResponse> call, Response<AddReviewResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        if (response.body().getError_code() == 0) {
                            String strName = response.body().getData().getName();
                            String strPackageId = response.body().getData().getPackage_id();
                            String strRating = response.body().getData().getRating();
                            String strText = response.body().getData().getText();
                            String strTitle = response.body().getData().getTitle();
                            date = response.body().getData().getUpdated_at();
                            CommonReviewModel.PackageReviewsBean itemList = new CommonReviewModel.PackageReviewsBean(strName, strPackageId, strRating, strText, strTitle, date);
                            Collections.reverse(alCommanPackagesReview);
                            alCommanPackagesReview.add(itemList);
                            setUserReview(alCommanPackagesReview);

                            // The displayed total is the package's original review count plus one.
                            total_review = alPackageDetail.get(position).getPackage_reviews().size();
                            tvPackageTotalReview.setText(total_review + 1 + " " + context.getResources().getString(R.string.reviews));
                            SnackBar.showSuccess(context, snackbarview, "Your review added successfully.");
                        } else {
                            // A non-zero error code shows the server's message.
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
     * Review count of the selected package, read when a review is added.
     */
    private int total_review;

    private PackageOtherInclusionDetailAdapter packageOtherInclusionDetailAdapter;

    /**
     * Null leaves the inclusion section as it is, an empty array hides it, and anything else shows
     * it and fills the list.
     */
    private void setOtherInclusionData(String[] alOtherInclusionData) {

        if (alOtherInclusionData != null) {
            if (alOtherInclusionData.length > 0) {
                rlOtherInclusionCPI.setVisibility(View.VISIBLE);
                setAdapterOtherInclusionData(alOtherInclusionData);
            } else {
                rlOtherInclusionCPI.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Vertical list of inclusion entries; each call replaces the adapter, which is how the View
     * More toggle swaps arrays.
     */
    private void setAdapterOtherInclusionData(String[] alOtherInclusionData) {
        try {
            if (alOtherInclusionData.length != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rlOtherInclusionCPI.setLayoutManager(mLayoutManager);
                packageOtherInclusionDetailAdapter = new PackageOtherInclusionDetailAdapter(context, alOtherInclusionData);
                rlOtherInclusionCPI.setAdapter(packageOtherInclusionDetailAdapter);
                rlOtherInclusionCPI.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //for flight use
    @BindView(R.id.rlFlightCPF)
    RecyclerView rlFlightCPF;

    private PackageFlightDetailAdapter packageFlightDetailAdapter;

    /**
     * Same visibility rule as the inclusion section, applied to the flight list.
     */
    private void setFlightData(String[] rlFlightCPFData) {

        if (rlFlightCPFData != null) {
            if (rlFlightCPFData.length > 0) {
                rlFlightCPF.setVisibility(View.VISIBLE);
                setAdapterFlightData(rlFlightCPFData);
            } else {
                rlFlightCPF.setVisibility(View.GONE);
            }
        }

    }

    private void setAdapterFlightData(String[] rlFlightCPFData) {
        try {
            if (rlFlightCPFData.length != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rlFlightCPF.setLayoutManager(mLayoutManager);
                packageFlightDetailAdapter = new PackageFlightDetailAdapter(context, rlFlightCPFData);
                rlFlightCPF.setAdapter(packageFlightDetailAdapter);
                rlFlightCPF.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    // Itenary use
    @BindView(R.id.rlItineraryDay)
    RecyclerView rlItineraryDay;
    @BindView(R.id.tvTotalDayCID)
    TextView tvTotalDayCID;

    /**
     * Shows the itinerary with a day count equal to the number of entries, so five entries show 5
     * Days; null leaves the section untouched and an empty list hides it.
     */
    private void setPlaceData(List<GetAllPackagesResponse.DataBean.PackageItyBean> alPackageItinerary) {

        if (alPackageItinerary != null) {
            if (alPackageItinerary.size() > 0) {
                tvTotalDayCID.setText(alPackageItinerary.size() + " Days");
                rlItineraryDay.setVisibility(View.VISIBLE);
                setAdapterPlaceData(alPackageItinerary);
            } else {
                rlItineraryDay.setVisibility(View.GONE);
            }
        }

    }


    /**
     * The adapter also receives titleName, so setData must run first for the title to be set.
     */
    private void setAdapterPlaceData(List<GetAllPackagesResponse.DataBean.PackageItyBean> alItineraryDetailPlaceData) {
        try {
            if (alItineraryDetailPlaceData.size() != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rlItineraryDay.setLayoutManager(mLayoutManager);
                placeDetailAdapter = new PlaceDetailAdpater(context, alItineraryDetailPlaceData, titleName);
                rlItineraryDay.setAdapter(placeDetailAdapter);
                rlItineraryDay.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // hotel use
    @BindView(R.id.rlHotelCPH)
    RecyclerView rlHotelCPH;

    /**
     * Hotel list shown horizontally, with the same null and empty rule as the other sections.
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


    @BindView(R.id.rlUserReviewCPI)
    RecyclerView rlUserReviewCPI;
    @BindView(R.id.rlOtherInclusionCPI)
    RecyclerView rlOtherInclusionCPI;
    @BindView(R.id.rlViewMoreCPI)
    RelativeLayout rlViewMoreCPI;


    @BindView(R.id.rtngUserTotalRev)
    RatingBar rtngUserTotalRev;


    @BindView(R.id.tvCancellationPolicyCPCP)
    TextView tvCancellationPolicyCPCP;
    @BindView(R.id.tvViewMorePDA)
    TextView tvViewMorePDA;
    @BindView(R.id.tvPackageTotalReview)
    TextView tvPackageTotalReview;

    //component for googleAds
    @BindView(R.id.adView)
    AdView adView;
    /**
     * Keywords extra from the launching intent, shown as the add-review dialog title.
     */
    private String keywords;


    @Override
    protected void onResume() {
        super.onResume();

        Integer.parseInt(getIntent().getStringExtra("position"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN_CHECK && resultCode == RESULT_OK) {
            SnackBar.showSuccess(context, snackbarview, "Success");
        }
    }

    /**
     * Request code matched in onActivityResult.
     */
    public static final int LOGIN_CHECK = 1001;
    //for favourite and package book use
    int user_id;


    /**
     * Package name set by setData; shown in the title bar and passed to the itinerary adapter and
     * the day screen.
     */
    String titleName;

    //remove package from favourite list
    private void callRemoveFavoritePackageApi(int package_id, int user_id) {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<RemoveFavoritePackageResponse> call = apiInterface.removeFavoritePackage("application/json", AppConstants.BEARER_TOKEN + SessionManager.getToken(context), user_id, package_id);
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

                            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Trip Gateways ").setMessage("Package remove from your favourite list.");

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
                    Applog.E(TAG + t.toString());
                }
            });
        } catch (Exception e) {
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }
    }

    //add package in favourite list
    private void callAddFavoritePackageApi(int package_id, int user_id) {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<AddFavoritePackageResponse> call = apiInterface.addFavoritePackage("application/json", AppConstants.BEARER_TOKEN + SessionManager.getToken(context), user_id, package_id);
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
                                AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Trip Gateways ").setMessage("Package added in your favourite list.");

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
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Resets every dot, then highlights the selected page's dot; the position parameter here
        // is the pager page and hides the package index field inside this method.
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
        }
        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first; the package list is then started with
        // the stored search keyword and theme, as the back arrow does.
        super.onBackPressed();
        Intent intent = new Intent(this, AllPackageActivity.class);
        intent.putExtra("filter_data", "backPckgDtl");
        intent.putExtra("filter_keywords", SessionManager.getSearchKeyword(context));
        intent.putExtra("filter_theam", SessionManager.getSearchTheam(context));
        startActivity(intent);
    }
}
