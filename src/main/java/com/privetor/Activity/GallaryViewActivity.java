/*
 * Shows a package's images in a swipeable pager. onCreate binds the views, reads the image list
 * passed in the launching intent under the key "alPackageAllImages", and hands it to a
 * ViewpagerGallaryAdapter that is set on the pager. The back image closes the screen.
 */
package com.privetor.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetor.Adapter.ViewpagerGallaryAdapter;
import com.privetor.Model.GetAllPackagesResponse;
import com.privetor.R;

import java.util.ArrayList;

public class GallaryViewActivity extends AppCompatActivity {
    Context context;
    View snackBarView;
    private ArrayList<GetAllPackagesResponse.DataBean.PackageImagesBean> alPackageAllImages = new ArrayList<>();
    private ArrayList<Object> alImages=new ArrayList<>();
    @BindView(R.id.vpImageGVA)
    ViewPager vpImageGVA;
    @BindView(R.id.imgVwBackGVA)
    ImageView imgVwBackGVA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallary_view);
        ButterKnife.bind(this);
        context = this;
        snackBarView = findViewById(android.R.id.content);
        // getParcelableArrayListExtra returns null when the intent lacks this key. That null
        // replaces the empty list the field started with and is passed on to the adapter.
        alPackageAllImages = getIntent().getParcelableArrayListExtra("alPackageAllImages");
        alImages=new ArrayList<>();
        setDataToView(alPackageAllImages);

    }

    private void setDataToView(ArrayList<GetAllPackagesResponse.DataBean.PackageImagesBean> alPackageAllImages) {
        ViewpagerGallaryAdapter viewpagerAdapter = new ViewpagerGallaryAdapter(context, alPackageAllImages);
        vpImageGVA.setAdapter(viewpagerAdapter);
    }

    //this click listener used to handle click
    @OnClick({R.id.imgVwBackGVA})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgVwBackGVA:
                finish();
                break;
        }
    }


}
