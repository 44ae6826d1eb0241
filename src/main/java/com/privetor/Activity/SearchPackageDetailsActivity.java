/*
 * Shows package details with a horizontal strip of night filters. onCreate binds the views and
 * builds PackageNightFilterAdapter over the still empty nighFilteList. It attaches the adapter to
 * rlVwNightFilter with a left-to-right linear layout, and only then calls setHorizontalData, which
 * fills the list with fixed entries and notifies the adapter.
 */
package com.privetor.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privetor.Adapter.PackageNightFilterAdapter;
import com.privetor.Model.NightFilterModel;
import com.privetor.R;
import com.privetor.Utils.HeaderBar;

import java.util.ArrayList;
import java.util.List;

public class SearchPackageDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    HeaderBar headerBar;
    Context context;
    View snackbarView;

    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRightOfLeft)
    ImageView ivRightOfLeft;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.rlVwNightFilter)
    RecyclerView rlVwNightFilter;

    /**
     * Passed to the adapter in onCreate and filled afterwards by setHorizontalData.
     */
    public List<NightFilterModel> nighFilteList = new ArrayList<>();
    PackageNightFilterAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_package_details);
        ButterKnife.bind(this);
        context = this;
        snackbarView = findViewById(android.R.id.content);

        mAdapter = new PackageNightFilterAdapter(context, nighFilteList);
        // HORIZONTAL with reverseLayout false places the items in one row, from left to right.
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(SearchPackageDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rlVwNightFilter.setLayoutManager(horizontalLayoutManagaer);

        rlVwNightFilter.setItemAnimator(new DefaultItemAnimator());
        rlVwNightFilter.setAdapter(mAdapter);

        // Must run after mAdapter is created; before that, the notify call would throw and the
        // exception would only be printed.
        setHorizontalData();
    }

    /**
     * Appends the labels "1" to "4" in that order; the list is never cleared, so each call adds
     * another four.
     */
    private void setHorizontalData() {
        try
        {
            NightFilterModel _mNihgtFilter = null;

            _mNihgtFilter = new NightFilterModel("1");
            nighFilteList.add(_mNihgtFilter);

            _mNihgtFilter = new NightFilterModel("2");
            nighFilteList.add(_mNihgtFilter);

            _mNihgtFilter = new NightFilterModel("3");
            nighFilteList.add(_mNihgtFilter);

            _mNihgtFilter = new NightFilterModel("4");
            nighFilteList.add(_mNihgtFilter);

            // Called once after all four adds, so the RecyclerView does one full rebind instead of
            // one per item.
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
