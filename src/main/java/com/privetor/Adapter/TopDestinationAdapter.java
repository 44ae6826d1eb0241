/*
 * Lists top destinations in a RecyclerView using the row_top_destination layout, which holds both
 * a destination section and a theme section. A row is filled only when the list is non-empty and
 * des equals "des": the destination section is shown and the theme one hidden, then the name, a
 * package count label, the image and a card click are set. The click opens AllPackageActivity with
 * the destination name as search keywords. Any exception during binding is caught and printed, so
 * a failing row is left partly filled instead of stopping the list.
 */
package com.privetor.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.privetor.Activity.AllPackageActivity;
import com.privetor.Interface.RecyclerViewOnItemClickListener;
import com.privetor.Model.MainPackageResponseHM;
import com.privetor.R;
import com.privetor.Utils.GlideImageLoader;

import java.util.ArrayList;

public class TopDestinationAdapter extends RecyclerView.Adapter<TopDestinationAdapter.ViewHolder> {

    Context context;
    ArrayList<MainPackageResponseHM.DataBean.DestinationBean> alDestinations;
    RecyclerViewOnItemClickListener mListener;
    /**
     * Mode flag passed by the caller; only the exact value "des" makes onBindViewHolder fill a
     * row.
     */
    String des;

    public TopDestinationAdapter(Context context, ArrayList<MainPackageResponseHM.DataBean.DestinationBean> alDestinations, String des) {
        this.context = context ;
        this.des = des;
        this.alDestinations = alDestinations;
    }

    @NonNull
    @Override
    public TopDestinationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_top_destination, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        try {
            // With any other des value nothing is set, and a null des throws here and lands in the
            // catch below.
            if(alDestinations.size()>0 && des.equals("des")){

                holder.rlDestination.setVisibility(View.VISIBLE);
                holder.rlTheam.setVisibility(View.GONE);

                holder.tvDestinationTitle.setText(alDestinations.get(position).getName());
                // Count label example: 3 gives "3 Packages", while 1 gives "1 Package" and 0 gives
                // "0 Package", since only counts above 1 take the plural.
                if(alDestinations.get(position).getCount() >1){
                    String count = String.valueOf(alDestinations.get(position).getCount());
                    holder.tvDestinationPackageFoundCount.setText(count+" Packages");
                }else {
                    String count = String.valueOf(alDestinations.get(position).getCount());
                    holder.tvDestinationPackageFoundCount.setText(count+" Package");
                }
                RequestOptions options =  new RequestOptions()
                        .placeholder(R.drawable.ic_app_icon)
                        .error(R.drawable.splash_logo)
                        .priority(Priority.HIGH);
                // options carries the placeholder, error image and priority to GlideImageLoader;
                // the clear path does not use them.
                String image = alDestinations.get(position).getImage();
                // An image load starts only for a non-empty image; a null or empty one clears the
                // view. GlideImageLoader is given the progress bar together with the image view.
                if (image != null && !image.equals("")) {
                    new GlideImageLoader(holder.ivPackagePic,holder.progressBar).load(image, options);
                } else {
                    Glide.with(context).clear(holder.ivPackagePic);
                }
                // Each bind replaces the card's listener; it reads the name again at click time,
                // using the position captured when this row was bound.
                holder.cardTheamDest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String desName = alDestinations.get(position).getName();
                        Intent toAllPackages = new Intent(context, AllPackageActivity.class);
                        // The activity receives the mode "search" and the destination name as
                        // keywords under these two extra keys.
                        toAllPackages.putExtra("filter_data","search");
                        toAllPackages.putExtra("filter_keywords",desName);
                        context.startActivity(toAllPackages);
                    }
                });

            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The count reads alDestinations directly, so the list must not be null.
        return alDestinations.size();
    }


    /**
     * Holds the row's views, bound by ButterKnife in the constructor, which also registers the
     * holder as click listener of the whole item view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvTheamTitle)
        TextView tvTheamTitle;

        @BindView(R.id.tvDestinationPackageFoundCount)
        TextView tvDestinationPackageFoundCount;

        @BindView(R.id.tvDestinationTitle)
        TextView tvDestinationTitle;

        @BindView(R.id.rlTheam)
        RelativeLayout rlTheam;

        @BindView(R.id.rlDestination)
        RelativeLayout rlDestination;

        @BindView(R.id.ivPackagePic)
        ImageView ivPackagePic;

        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        @BindView(R.id.cardTheamDest)
        CardView cardTheamDest;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id){

            }
        }
    }
}
