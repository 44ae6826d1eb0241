/*
 * Shows the package search screen. onCreate inflates activity_search_package, binds the search
 * field and two image views through Butter Knife, and keeps the activity in context and the
 * window's content root in snackbarView.
 */
package com.privetor.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privetor.R;
import com.privetor.Utils.HeaderBar;

public class SearchPackageActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;
    View snackbarView;
    HeaderBar headerBar;
    Intent intent;

    @BindView(R.id.edtTvSearchPackgeASP)
    EditText edtTvSearchPackgeASP;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ivRightOfLeft)
    ImageView ivRightOfLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_package);
        // Binding must follow setContentView, because the bound ids are looked up in the inflated
        // layout; a missing required view makes this call throw.
        ButterKnife.bind(this);
        context = this;
        // android.R.id.content is the container holding the inflated layout, so views can be
        // attached to it without a specific id from this layout.
        snackbarView = findViewById(android.R.id.content);
    }

    private void setHeaderBar() {
        try
        {
            headerBar = (HeaderBar) findViewById(R.id.headerbar);
            headerBar.ivProPicHome.setImageResource(R.mipmap.ic_back_white);
            headerBar.ivProPicHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            headerBar.tvTitleLeft.setVisibility(View.VISIBLE);
            headerBar.tvTitleLeft.setTextColor(Color.WHITE);
            headerBar.tvTitleLeft.setText("HOLIDAYS");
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
