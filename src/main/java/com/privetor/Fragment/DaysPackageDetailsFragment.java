/*
 * Shows one itinerary day. newInstance packs a position and five lists, each from a different
 * response model, into the fragment arguments. onCreateView takes the first non-null list in a
 * fixed order, reads the entry at that position and fills the title and text. It then either loads
 * the day image or hides its frame. Callers pass the list they have and null for the others.
 */
package com.privetor.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.privetor.Model.GetAllPackagesResponse;
import com.privetor.Model.GetProfileResponse;
import com.privetor.Model.MainPackageResponseHM;
import com.privetor.Model.SinglePackageDetailsModel;
import com.privetor.R;
import com.privetor.Utils.Applog;
import com.privetor.Utils.GlideImageLoader;

import java.util.ArrayList;

/**
 * One itinerary day: title, text and image of the day at "position" in whichever list was given.
 */
public class DaysPackageDetailsFragment extends Fragment {

    /**
     * Prefix for log lines written when building the view fails.
     */
    private static final String TAG = "DaysPackageDetailsFragment";

    /**
     * Each list is stored under a fixed key that must match the key read back in onCreateView; a
     * null list is stored as null and skipped later.
     */
    public static Fragment newInstance(int position,
                                       ArrayList<GetProfileResponse.DataBean.FavouritesBean.PackageItyBean> alFVPackageDetail,
                                       ArrayList<GetAllPackagesResponse.DataBean.PackageItyBean> alPDPackageDetail,
                                       ArrayList<MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageItyBeanX> alFPackageDetail,
                                       ArrayList<SinglePackageDetailsModel.DataBean.PackageItyBean> alSPPackageDetail,
                                       ArrayList<MainPackageResponseHM.DataBean.LatestPackagesBean.PackageItyBeanXX> alLPackageDetail) {
        DaysPackageDetailsFragment fragment = new DaysPackageDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putParcelableArrayList("alFVPackageDetail", alFVPackageDetail);
        args.putParcelableArrayList("alPDPackageDetail", alPDPackageDetail);
        args.putParcelableArrayList("alFPackageDetail", alFPackageDetail);
        args.putParcelableArrayList("alSPPackageDetail", alSPPackageDetail);
        args.putParcelableArrayList("alLPackageDetail", alLPackageDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_days_package_details, container, false);
        try {
            Bundle args = getArguments();
            // getInt returns 0 when the key is missing, so a bundle without a position shows the
            // first day.
            int position = args.getInt("position");
            // Empty defaults mean that when all five lists are null, the title and text are blank
            // and the image frame is hidden.
            String title = "", text = "", imagePath = "";
            ArrayList<GetProfileResponse.DataBean.FavouritesBean.PackageItyBean> alFV = args.getParcelableArrayList("alFVPackageDetail");
            ArrayList<GetAllPackagesResponse.DataBean.PackageItyBean> alPD = args.getParcelableArrayList("alPDPackageDetail");
            ArrayList<MainPackageResponseHM.DataBean.FeaturedPackagesBean.PackageItyBeanX> alF = args.getParcelableArrayList("alFPackageDetail");
            ArrayList<SinglePackageDetailsModel.DataBean.PackageItyBean> alSP = args.getParcelableArrayList("alSPPackageDetail");
            ArrayList<MainPackageResponseHM.DataBean.LatestPackagesBean.PackageItyBeanXX> alL = args.getParcelableArrayList("alLPackageDetail");
            // The order of precedence is favourites, all packages, featured, single package, then
            // latest, and only the first non-null list is used. For example, passing both alFV and
            // alL with position 2 shows alFV.get(2).
            if (alFV != null) {
                // A position outside the chosen list throws IndexOutOfBoundsException here. It is
                // caught below, so both text views keep their layout defaults and the image frame
                // stays visible.
                title = alFV.get(position).getTitle();
                text = alFV.get(position).getText();
                imagePath = alFV.get(position).getImage_path();
            } else if (alPD != null) {
                title = alPD.get(position).getTitle();
                text = alPD.get(position).getText();
                imagePath = alPD.get(position).getImage_path();
            } else if (alF != null) {
                title = alF.get(position).getTitle();
                text = alF.get(position).getText();
                imagePath = alF.get(position).getImage_path();
            } else if (alSP != null) {
                title = alSP.get(position).getTitle();
                text = alSP.get(position).getText();
                imagePath = alSP.get(position).getImage_path();
            } else if (alL != null) {
                title = alL.get(position).getTitle();
                text = alL.get(position).getText();
                imagePath = alL.get(position).getImage_path();
            }
            ((TextView) view.findViewById(R.id.tvDayTitleDPD)).setText(title);
            ((TextView) view.findViewById(R.id.tvDayTextDPD)).setText(text);
            // A null or empty path skips the network request entirely.
            if (imagePath != null && !imagePath.equals("")) {
                // While loading, the app icon is the placeholder; a failed load shows the splash
                // logo instead.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_app_icon)
                        .error(R.drawable.splash_logo)
                        .priority(Priority.HIGH);
                // The image path is appended to a fixed base URL, and the loader receives the
                // progress bar together with the image view.
                new GlideImageLoader((ImageView) view.findViewById(R.id.ivDayImageDPD),
                        (ProgressBar) view.findViewById(R.id.progressBarDPD))
                        .load("https://media.example/storage/app/" + imagePath, options);
            } else {
                // GONE removes the image area from the layout rather than leaving an empty gap.
                view.findViewById(R.id.flDayImageDPD).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure is only logged; the inflated view is still returned, so the fragment
            // shows whatever was filled before the error.
            Applog.E(TAG + " " + e.getMessage());
        }
        return view;
    }
}
