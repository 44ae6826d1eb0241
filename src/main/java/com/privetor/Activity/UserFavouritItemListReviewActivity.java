/*
 * Lists reviews handed in by the caller. onCreate reads the "alPackageReview" parcelable list from
 * the intent. When that list holds at least one entry, onCreate shows rlUserReviewURA with a
 * vertical UserReviewForFavouritesListPackageAdaper; with no list or an empty one, the
 * RecyclerView stays as the layout defines it. The back image finishes the screen through the
 * Butter Knife click binding.
 */
package com.privetor.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetor.Adapter.UserReviewForFavouritesListPackageAdaper;
import com.privetor.Model.CommonReviewModel;
import com.privetor.R;

import java.util.ArrayList;

public class UserFavouritItemListReviewActivity extends AppCompatActivity {

    Context context;
    View snackbarView;
    private LinearLayoutManager mLayoutManager;
    private UserReviewForFavouritesListPackageAdaper mAdapatr;
    /**
     * The initial empty list is replaced in onCreate by the intent extra, which may be null.
     */
    private ArrayList<CommonReviewModel.PackageReviewsBean> alPackageReview = new ArrayList<>();

    @BindView(R.id.imgVwBackURA)
    ImageView imgVwBackURA;
    @BindView(R.id.rlUserReviewURA)
    RecyclerView rlUserReviewURA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_review);
        ButterKnife.bind(this);
        context = this;
        snackbarView = findViewById(android.R.id.content);

        // Entries must be CommonReviewModel.PackageReviewsBean parcelables stored under exactly
        // this key.
        alPackageReview = getIntent().getParcelableArrayListExtra("alPackageReview");
        if(alPackageReview != null && alPackageReview.size()>0) {
            setReviewData(alPackageReview);
        }
    }

    /**
     * A non-empty list makes the RecyclerView visible before the adapter is attached, an empty one
     * hides it, and null changes nothing.
     */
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

    private void setAdapterUserReviewData(ArrayList<CommonReviewModel.PackageReviewsBean> packageReviewsBeans) {
        try
        {
            if (packageReviewsBeans.size() != 0) {
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rlUserReviewURA.setLayoutManager(mLayoutManager);
                mAdapatr = new UserReviewForFavouritesListPackageAdaper(context, packageReviewsBeans);
                rlUserReviewURA.setAdapter(mAdapatr);
                // Turns off nested scrolling, so the RecyclerView does not pass its scroll events
                // on to a scrolling parent.
                rlUserReviewURA.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached through the binding's debounced listener rather than setOnClickListener; only
     * imgVwBackURA routes here.
     */
    @OnClick({R.id.imgVwBackURA})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgVwBackURA:
                finish();
                break;
        }
    }
}
