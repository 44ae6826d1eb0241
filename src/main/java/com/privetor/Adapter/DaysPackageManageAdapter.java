/*
 * Supplies a FragmentStatePagerAdapter with DaysPackageDetailsFragment pages, all built from the
 * five itinerary lists the caller passes in. The page count and titles come from addFrag, so
 * addFrag must be called once per tab before the pager asks for pages. getItem does not return the
 * fragments passed to addFrag. It creates a new fragment for the position, given the same lists
 * each time.
 */
package com.privetor.Adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.privetor.Fragment.DaysPackageDetailsFragment;
import com.privetor.Model.GetAllPackagesResponse;
import com.privetor.Model.GetProfileResponse;
import com.privetor.Model.MainPackageResponseHM;
import com.privetor.Model.SinglePackageDetailsModel;

import java.util.ArrayList;
import java.util.List;

public class DaysPackageManageAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds the last fragment that getItem created. That fragment is returned again when the
     * position is not below mNumOfTabs, and it is null until getItem first creates one.
     */
    Fragment fragment = null;
    String days;
    Context context;
    int mNumOfTabs;
    private ArrayList<GetProfileResponse.DataBean.FavouritesBean.PackageItyBean> alFVPackageDetail;
    private ArrayList<GetAllPackagesResponse.DataBean.PackageItyBean> alPDPackageDetail;
    private ArrayList<MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageItyBeanX> alFPackageDetail;
    ArrayList<SinglePackageDetailsModel.DataBean.PackageItyBean> alSPPackageDetail;
    private ArrayList<MainPackageResponseHM.DataBean.LatestPackagesBean.PackageItyBeanXX> alLPackageDetail;

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    private String[] tabTitles = new String[]{"Tab1", "Tab2"};

    public DaysPackageManageAdapter(Context context, FragmentManager fm, int numOfTab,
                                    ArrayList<GetProfileResponse.DataBean.FavouritesBean.PackageItyBean> alFVPackageDetail,
                                    ArrayList<GetAllPackagesResponse.DataBean.PackageItyBean> alPDPackageDetail,
                                    ArrayList<MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageItyBeanX> alFPackageDetail,
                                    ArrayList<SinglePackageDetailsModel.DataBean.PackageItyBean> alSPPackageDetail,
                                    ArrayList<MainPackageResponseHM.DataBean.LatestPackagesBean.PackageItyBeanXX> alLPackageDetail) {

        super(fm);
        this.context = context;
        this.mNumOfTabs = numOfTab;
        this.days = days;
        this.alFVPackageDetail = alFVPackageDetail;
        this.alPDPackageDetail = alPDPackageDetail;
        this.alFPackageDetail = alFPackageDetail;
        this.alSPPackageDetail = alSPPackageDetail;
        this.alLPackageDetail = alLPackageDetail;
    }

    @Override
    public Fragment getItem(int position) {

        // The loop only matches i to position. So for position 1 and mNumOfTabs 3 it builds
        // newInstance(1, ...). A position of mNumOfTabs or more skips every iteration.
        for (int i = 0; i < mNumOfTabs; i++) {

            if (i == position) {

                fragment = DaysPackageDetailsFragment.newInstance(i, alFVPackageDetail, alPDPackageDetail,
                        alFPackageDetail, alSPPackageDetail, alLPackageDetail);
                return fragment;
            }
        }
        return fragment;
    }

    /**
     * Each call adds one page, because getCount counts titles. After three calls getCount returns
     * 3.
     */
    public void addFrag(Fragment fragment, String title) {

        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public int getCount() {

        return mFragmentTitleList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // position must be below the number of addFrag calls, or get throws
        // IndexOutOfBoundsException.
        return mFragmentTitleList.get(position);
    }
}
