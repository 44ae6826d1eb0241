/*
 * Shows one offer's details taken from the launching Intent's string extras, and sends the user to
 * log in to book it. onCreate binds the views with ButterKnife, copies seven extras into fields,
 * fills five text views and loads the offer image with Glide. It then wires the back button to
 * close the screen and the book button to start UserLoginActivity for a result.
 */
package com.privetor.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.privetor.R;
import com.privetor.circleProgressButton.CircularProgressButton;

public class OfferDetailsActivity extends AppCompatActivity {


    @BindView(R.id.tvOfferTitleODA)
    TextView tvOfferTitleODA;
    @BindView(R.id.imgVwBackODA)
    ImageView imgVwBackODA;
    @BindView(R.id.tvOfferDescODA)
    TextView tvOfferDescODA;
    @BindView(R.id.viewPagerCountDots)
    LinearLayout viewPagerCountDots;
    @BindView(R.id.imgPlaceODAc)
    ImageView imgPlaceODAc;
    @BindView(R.id.tvTermAndCondCPCP)
    ReadMoreTextView tvTermAndCondCPCP;
    @BindView(R.id.tvOfferCodeODA)
    TextView tvOfferCodeODA;
    @BindView(R.id.tvOfferSoldBy)
    TextView tvOfferSoldBy;
    @BindView(R.id.rlOfferCode)
    RelativeLayout rlOfferCode;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnBookNowODA)
    CircularProgressButton btnBookNowODA;


    Intent intent;
    Context context;
    public static final int LOGIN_CHECK = 1001;
    /**
     * Filled once in onCreate from the Intent extras with the same names.
     */
    String offerTitle, offerCode, offerDesc, offerImage, offerAgency, offerLongDesc, offerTerm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_details);
        // Must follow setContentView, so that every @BindView id exists in the layout being bound.
        ButterKnife.bind(this);
        context = this;
        // Any exception is printed, and the rest of setup is skipped, which can leave the later
        // listeners unset.
        try {
            // Crops to fill the view, shows the app icon while loading and the splash logo if the
            // load fails, and loads at high priority.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_app_icon)
                    .error(R.drawable.splash_logo)
                    .priority(Priority.HIGH);

            btnBookNowODA.setIndeterminateProgressMode(true);


            // getStringExtra returns null for a missing key, and a TextView shows null as empty
            // text.
            offerTitle = getIntent().getStringExtra("offerTitle");
            offerCode = getIntent().getStringExtra("offerCode");
            offerDesc = getIntent().getStringExtra("offerDesc");
            offerImage = getIntent().getStringExtra("offerImage");
            offerAgency = getIntent().getStringExtra("offerAgency");
            offerLongDesc = getIntent().getStringExtra("offerLongDesc");
            offerTerm = getIntent().getStringExtra("offerTerm");

            tvOfferTitleODA.setText(offerTitle);
            tvOfferCodeODA.setText(offerCode);
            tvOfferDescODA.setText(offerLongDesc);
            tvOfferSoldBy.setText(offerAgency);
            tvTermAndCondCPCP.setText(offerTerm);


            // The image address is a fixed base path with the offerImage extra appended.
            String photo = "https://travelportal.example/storage/app/" + offerImage;
            if (photo != null)
                Glide.with(context).load(photo).apply(options).into(imgPlaceODAc);


            imgVwBackODA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            btnBookNowODA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A progress of 0 means idle, so the tap starts login. Any other progress
                    // resets the button to 0 instead, so that tap does not open login.
                    if (btnBookNowODA.getProgress() == 0) {
                        openLoginForBooking(btnBookNowODA);
                    } else {
                        btnBookNowODA.setProgress(0);
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts login with the "HomeOfferBooking" tag in loginFrom and request code 4. The result
     * comes back through onActivityResult.
     */
    private void openLoginForBooking(final CircularProgressButton btnItem) {

        intent = new Intent(this, UserLoginActivity.class);
        intent.putExtra("loginFrom", "HomeOfferBooking");
        startActivityForResult(intent, 4);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
