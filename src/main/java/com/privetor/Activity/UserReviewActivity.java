/*
 * Shows a vertical list of package reviews handed over by the caller. onCreate reads up to four
 * parcelable lists and a position string from the intent. For each non-empty list, in the order
 * hot, latest, featured, general, it builds a fresh layout manager and adapter on the same
 * RecyclerView. Each call replaces the previous adapter, so the last non-empty list in that order
 * is the one shown. For example, if both the hot and general lists have items, the general list
 * wins. Only the general adapter receives the position string.
 */
package com.privetor.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetor.Adapter.UserAllReviewForPackageAdaper;
import com.privetor.Adapter.UserReviewForFeaturedPackageAdaper;
import com.privetor.Adapter.UserReviewForHotPackageAdaper;
import com.privetor.Adapter.UserReviewForLatestPackageAdaper;
import com.privetor.Model.CommonReviewModel;
import com.privetor.R;

import java.util.ArrayList;

public class UserReviewActivity extends AppCompatActivity {

    @BindView(R.id.imgVwBackURA)
    ImageView imgVwBackURA;
    @BindView(R.id.rlUserReviewURA)
    RecyclerView rlUserReviewURA;
    String selected_position;
    Context context;
    View snackbarView;
    private LinearLayoutManager mLayoutManager;
    UserAllReviewForPackageAdaper adaper;
    private UserReviewForHotPackageAdaper userReviewHotackageAdaper;
    private UserReviewForLatestPackageAdaper userReviewForLatestPackageAdaper;
    private UserReviewForFeaturedPackageAdaper userReviewFeaturePackageAdaper;
    /**
     * These empty lists are replaced in onCreate by the intent's lists, which are null when an
     * extra is absent.
     */
    private ArrayList<CommonReviewModel.PackageReviewsBean> alPackageReview = new ArrayList<>();
    private ArrayList<CommonReviewModel.PackageReviewsBean> alHotPackagesReview = new ArrayList<>();
    private ArrayList<CommonReviewModel.PackageReviewsBean> alLatestPackagesReview = new ArrayList<>();
    private ArrayList<CommonReviewModel.PackageReviewsBean> alFeaturedPackagesReview = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_review);
        ButterKnife.bind(this);
        context = this;
        snackbarView = findViewById(android.R.id.content);

        Intent intent = getIntent();
        alPackageReview = intent.getParcelableArrayListExtra("alPackageReview");
        alHotPackagesReview = intent.getParcelableArrayListExtra("alHotPackagesReview");
        alLatestPackagesReview = intent.getParcelableArrayListExtra("alLatestPackagesReview");
        alFeaturedPackagesReview = intent.getParcelableArrayListExtra("alFeaturedPackagesReview");
        // Passed only to the general review adapter.
        selected_position = intent.getStringExtra("position");

        // Missing or empty lists are skipped, so they neither show nor hide the RecyclerView.
        if (alHotPackagesReview != null) {
            if (alHotPackagesReview.size() > 0) {
                // The same list goes in as both arguments, so the adapter gets one object for both
                // of its lists.
                setHotReviewData(alHotPackagesReview, alHotPackagesReview);
            }
        }
        if (alLatestPackagesReview != null) {
            if (alLatestPackagesReview.size() > 0) {
                setLatestReviewData(alLatestPackagesReview);
            }
        }

        if (alFeaturedPackagesReview != null) {
            if (alFeaturedPackagesReview.size() > 0) {
                setFeaturedReviewData(alFeaturedPackagesReview, alFeaturedPackagesReview);
            }
        }


        if (alPackageReview != null) {
            if (alPackageReview.size() > 0) {
                setReviewData(alPackageReview);
            }
        }

    }

    /**
     * Each call builds a new vertical layout manager and featured adapter. Exceptions are printed
     * and swallowed, leaving the list as far as setup got.
     */
    private void setAdapterFeaturedUserReviewData(ArrayList<CommonReviewModel.PackageReviewsBean> alFeaturedPackagesReview, ArrayList<CommonReviewModel.PackageReviewsBean> alAllFeaturePackagesReview) {
        try {
            if (alFeaturedPackagesReview.size() != 0) {

                mLayoutManager = new LinearLayoutManager(context, LinearLayout.VERTICAL, false);
                rlUserReviewURA.setLayoutManager(mLayoutManager);
                userReviewFeaturePackageAdaper = new UserReviewForFeaturedPackageAdaper(context, alFeaturedPackagesReview, alAllFeaturePackagesReview);
                rlUserReviewURA.setAdapter(userReviewFeaturePackageAdaper);
                // Turns off the list's own nested scrolling so that any scrolling parent handles
                // the scroll.
                rlUserReviewURA.setNestedScrollingEnabled(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapterLatestUserReviewData(final ArrayList<CommonReviewModel.PackageReviewsBean> alLatestPackagesReview) {

        try {
            if (alLatestPackagesReview.size() != 0) {

                mLayoutManager = new LinearLayoutManager(context, LinearLayout.VERTICAL, false);
                rlUserReviewURA.setLayoutManager(mLayoutManager);
                userReviewForLatestPackageAdaper = new UserReviewForLatestPackageAdaper(context, alLatestPackagesReview, alLatestPackagesReview);
                rlUserReviewURA.setAdapter(userReviewForLatestPackageAdaper);
                rlUserReviewURA.setNestedScrollingEnabled(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapterHotUserReviewData(ArrayList<CommonReviewModel.PackageReviewsBean> alHotPackagesReview, ArrayList<CommonReviewModel.PackageReviewsBean> alAllHotPackagesReview) {

        try {
            if (alHotPackagesReview.size() != 0) {

                mLayoutManager = new LinearLayoutManager(context, LinearLayout.VERTICAL, false);
                rlUserReviewURA.setLayoutManager(mLayoutManager);
                userReviewHotackageAdaper = new UserReviewForHotPackageAdaper(context, alHotPackagesReview, alAllHotPackagesReview);
                rlUserReviewURA.setAdapter(userReviewHotackageAdaper);
                rlUserReviewURA.setNestedScrollingEnabled(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the list visible when it has items and GONE when it is empty; a null list changes
     * nothing.
     */
    private void setFeaturedReviewData(ArrayList<CommonReviewModel.PackageReviewsBean> alFeaturedPackagesReview, ArrayList<CommonReviewModel.PackageReviewsBean> alAllFeaturePackagesReview) {
        if (alFeaturedPackagesReview != null) {
            if (alFeaturedPackagesReview.size() > 0) {
                rlUserReviewURA.setVisibility(View.VISIBLE);
                setAdapterFeaturedUserReviewData(alFeaturedPackagesReview, alAllFeaturePackagesReview);
            } else {
                rlUserReviewURA.setVisibility(View.GONE);
            }
        }
    }

    private void setLatestReviewData(ArrayList<CommonReviewModel.PackageReviewsBean> alLatestPackagesReview) {
        if (alLatestPackagesReview != null) {
            if (alLatestPackagesReview.size() > 0) {
                rlUserReviewURA.setVisibility(View.VISIBLE);
                setAdapterLatestUserReviewData(alLatestPackagesReview);
            } else {
                rlUserReviewURA.setVisibility(View.GONE);
            }
        }
    }

    private void setHotReviewData(ArrayList<CommonReviewModel.PackageReviewsBean> alHotPackagesReview, ArrayList<CommonReviewModel.PackageReviewsBean> alAllHotPackagesReview) {
        if (alHotPackagesReview != null) {
            if (alHotPackagesReview.size() > 0) {
                rlUserReviewURA.setVisibility(View.VISIBLE);
                setAdapterHotUserReviewData(alHotPackagesReview, alAllHotPackagesReview);
            } else {
                rlUserReviewURA.setVisibility(View.GONE);
            }
        }
    }

    private void setReviewData(ArrayList<CommonReviewModel.PackageReviewsBean> alPackageReview) {
        if (alPackageReview != null) {
            if (alPackageReview.size() > 0) {
                rlUserReviewURA.setVisibility(View.VISIBLE);
                setAdapterUserReviewData(alPackageReview);
            } else {
                rlUserReviewURA.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unlike the three other adapters, this one also receives selected_position.
     */
    private void setAdapterUserReviewData(ArrayList<CommonReviewModel.PackageReviewsBean> alReviewIndividual) {
        try {
            if (alReviewIndividual.size() != 0) {

                mLayoutManager = new LinearLayoutManager(context, LinearLayout.VERTICAL, false);
                rlUserReviewURA.setLayoutManager(mLayoutManager);
                adaper = new UserAllReviewForPackageAdaper(context, alReviewIndividual, selected_position);
                rlUserReviewURA.setAdapter(adaper);
                rlUserReviewURA.setNestedScrollingEnabled(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The back icon only closes this screen and returns to the caller.
     */
    @OnClick(R.id.imgVwBackURA)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgVwBackURA:
                finish();
                break;
        }
    }
}
