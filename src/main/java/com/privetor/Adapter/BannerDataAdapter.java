/*
 * Shows offers as banner rows and opens a detail screen for the row that is tapped.
 * onCreateViewHolder inflates a banner row, and MyViewHolder looks up its views once.
 * onBindViewHolder fills the image, description, title and code from the offer at that position.
 * It also sets a click listener that copies the offer's fields into an Intent for
 * OfferDetailsActivity. The adapter works on the caller's list, and the row count follows that
 * list's size.
 */
package com.privetor.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.privetor.Activity.OfferDetailsActivity;
import com.privetor.Model.MainPackageResponseHM;
import com.privetor.R;

import java.util.ArrayList;

public class BannerDataAdapter extends RecyclerView.Adapter<BannerDataAdapter.MyViewHolder> {

    /**
     * Serves both the Glide requests and the building and starting of the detail Intent.
     */
    Context context;
    /**
     * The empty list set here is replaced by the constructor's argument, so the adapter holds a
     * reference to the caller's list itself.
     */
    ArrayList<MainPackageResponseHM.DataBean.OffersBean> alOffer = new ArrayList<>();

    public BannerDataAdapter(Context context, ArrayList<MainPackageResponseHM.DataBean.OffersBean> alOffer) {

        this.context = context;
        this.alOffer = alOffer;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_banner_data_details, viewGroup, false);
        return new MyViewHolder(mView);

    }

    @SuppressLint("Range")
    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {

        try {

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.centerCrop();
            requestOptions.placeholder(R.drawable.ic_app_icon);
            requestOptions.error(R.drawable.splash_logo);
            requestOptions.priority(Priority.HIGH);

            if (alOffer.size() > 0) {

                // Image paths are relative, so each one is prefixed with the storage base URL. For
                // a path such as offers/a.jpg, Glide loads .../storage/app/offers/a.jpg into the
                // row's image view.
                String strImageNm = "https://travel-portal.example/storage/app/" + alOffer.get(position).getImage_path();
                Glide.with(context).load(strImageNm).into(viewHolder.ivPackagePic);

                // All three text views are set on each bind, so a recycled row shows this offer's
                // text and not that of the row it last held.
                viewHolder.tvBannerDiscr.setText(alOffer.get(position).getDescription());
                viewHolder.tvBannerTitle.setText(alOffer.get(position).getTitle());
                viewHolder.tvBannerHotWrd.setText(alOffer.get(position).getCode());
            }

            // The position is captured at bind time, but the offer fields are read from alOffer
            // only when the click happens. The surrounding try covers binding only, not onClick. An
            // offer without an agency is sent with no agency name.
            viewHolder.lnrLytBannerDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OfferDetailsActivity.class);
                    intent.putExtra("offerAgency", alOffer.get(position).getAgency() == null ? null : alOffer.get(position).getAgency().getName());
                    intent.putExtra("offerTitle", alOffer.get(position).getTitle());
                    intent.putExtra("offerCode", alOffer.get(position).getCode());
                    intent.putExtra("offerDesc", alOffer.get(position).getDescription());
                    intent.putExtra("offerLongDesc", alOffer.get(position).getLong_description());
                    intent.putExtra("offerImage", alOffer.get(position).getImage_path());
                    intent.putExtra("offerTerm", alOffer.get(position).getTerms());
                    // context must be able to start an activity. Starting one from a context that
                    // is not an Activity, without FLAG_ACTIVITY_NEW_TASK, throws.
                    context.startActivity(intent);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        return alOffer.size();

    }

    /**
     * Holds the row's views, found by id once when the row is inflated, so each bind reuses them
     * without searching the view hierarchy again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout lnrLytBannerDetails;
        TextView tvBannerDiscr, tvBannerTitle, tvBannerHotWrd;
        ImageView ivPackagePic;
        RelativeLayout rlTitle;
        ProgressBar progressBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvBannerHotWrd = itemView.findViewById(R.id.tvBannerHotWrd);
            ivPackagePic = itemView.findViewById(R.id.ivPackagePic);
            tvBannerDiscr = itemView.findViewById(R.id.tvBannerDiscr);
            tvBannerTitle = itemView.findViewById(R.id.tvBannerTitle);
            lnrLytBannerDetails = itemView.findViewById(R.id.lnrLytBannerDetails);
            progressBar = itemView.findViewById(R.id.progressBar);

        }
    }
}
