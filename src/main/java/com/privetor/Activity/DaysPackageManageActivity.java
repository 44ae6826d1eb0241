/*
 * Reads one itinerary list from the launching intent, sized by whichever of five extras is
 * present, and shows it as a ViewPager of day fragments tied to a TabLayout, under a back-only
 * header titled from two more extras.
 */
package com.privetor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.privetor.Adapter.DaysPackageManageAdapter;
import com.privetor.Fragment.DaysPackageDetailsFragment;
import com.privetor.Model.GetAllPackagesResponse;
import com.privetor.Model.GetProfileResponse;
import com.privetor.Model.MainPackageResponseHM;
import com.privetor.Model.SinglePackageDetailsModel;
import com.privetor.R;
import com.privetor.Utils.Applog;
import com.privetor.Utils.HeaderBar;

import java.util.ArrayList;

/**
 * Day-by-day itinerary: one tab per day of the list the caller sent.
 */
public class DaysPackageManageActivity extends AppCompatActivity {

    private static final String TAG = "DaysPackageManageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_days_package_manage);
        try {
            Intent intent = getIntent();
            ArrayList<GetProfileResponse.DataBean.FavouritesBean.PackageItyBean> alFV = intent.getParcelableArrayListExtra("alFVPackageDetail");
            ArrayList<GetAllPackagesResponse.DataBean.PackageItyBean> alPD = intent.getParcelableArrayListExtra("alPDPackageDetail");
            ArrayList<MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageItyBeanX> alF = intent.getParcelableArrayListExtra("alFPackageDetail");
            ArrayList<SinglePackageDetailsModel.DataBean.PackageItyBean> alNT = intent.getParcelableArrayListExtra("alNTPackageDetail");
            ArrayList<MainPackageResponseHM.DataBean.LatestPackagesBean.PackageItyBeanXX> alL = intent.getParcelableArrayListExtra("alLPackageDetail");
            // The day count comes from the first non-null list in this order; e.g. with alFV
            // absent and alPD holding 3 items, 3 tabs are made, and with no list present it is 0
            // and the pager stays empty.
            int days = alFV != null ? alFV.size() : alPD != null ? alPD.size() : alF != null ? alF.size()
                    : alNT != null ? alNT.size() : alL != null ? alL.size() : 0;

            DaysPackageManageAdapter adapter = new DaysPackageManageAdapter(this, getSupportFragmentManager(), days,
                    alFV, alPD, alF, alNT, alL);
            for (int i = 0; i < days; i++) {
                // Every fragment gets all five lists plus its index, and tabs are titled Day 1,
                // Day 2 and so on.
                adapter.addFrag(DaysPackageDetailsFragment.newInstance(i, alFV, alPD, alF, alNT, alL), "Day " + (i + 1));
            }
            ViewPager viewPager = findViewById(R.id.viewPagerDPM);
            viewPager.setAdapter(adapter);
            ((TabLayout) findViewById(R.id.tabLayoutDPM)).setupWithViewPager(viewPager);
            // A missing extra is concatenated as the text null.
            setHeaderBar(intent.getStringExtra("packageTitle") + " (" + intent.getStringExtra("totalDaysDuration") + " Days)");
        } catch (Exception e) {
            // Any exception stops the rest of the setup and is only logged, so the screen may show
            // without tabs or title.
            Applog.E(TAG + " " + e.getMessage());
        }
    }

    /**
     * Hides the profile picture and shows a back button that finishes this activity.
     */
    private void setHeaderBar(String title) {
        HeaderBar headerBar = findViewById(R.id.headerbar);
        headerBar.ivProPicHome.setVisibility(View.GONE);
        headerBar.imgVwBack.setVisibility(View.VISIBLE);
        headerBar.imgVwBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        headerBar.tvTitle.setText(title);
    }
}
