/*
 * Lists theme categories in a RecyclerView, reusing the row_top_destination layout that also
 * serves destinations. A row is filled only when the list is non-empty and them equals "them": the
 * theme section is shown, the destination section hidden, and the theme name, image and a card
 * click are set. The click opens AllPackageActivity with a theme filter carrying the theme id as a
 * string. Exceptions thrown while binding are caught and printed rather than passed on to the
 * RecyclerView.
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

public class TopTheamAdapter extends RecyclerView.Adapter<TopTheamAdapter.ViewHolder> {

    Context context;
    ArrayList<MainPackageResponseHM.DataBean.ThemesBean> alCategoryTheme;
    RecyclerViewOnItemClickListener mListener;
    /**
     * Mode flag from the caller; only "them" lets onBindViewHolder fill rows, and a null value
     * throws inside the try and is swallowed by the catch.
     */
    String them;

    public TopTheamAdapter(Context context, ArrayList<MainPackageResponseHM.DataBean.ThemesBean> alCategoryTheme,String them) {
        this.context = context ;
        this.them = them;
        this.alCategoryTheme = alCategoryTheme;
    }

    @NonNull
    @Override
    public TopTheamAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_top_destination, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        try {
            if(alCategoryTheme.size()>0 && them.equals("them")){
                holder.rlTheam.setVisibility(View.VISIBLE);
                // Hiding the destination section is needed because both sections live in the same
                // inflated layout.
                holder.rlDestination.setVisibility(View.GONE);
                holder.tvTheamTitle.setText(alCategoryTheme.get(position).getName());

                RequestOptions options =  new RequestOptions()
                        .placeholder(R.drawable.ic_app_icon)
                        .error(R.drawable.splash_logo)
                        .priority(Priority.HIGH);
                // options is built on each bind and passed only on the load path; a cleared view
                // gets none of its placeholder or error images.
                String image = alCategoryTheme.get(position).getImage();
                // An image load starts only for a non-empty image; a null or empty one clears the
                // view. GlideImageLoader is given the progress bar along with the image view.
                if (image != null && !image.equals("")) {
                    new GlideImageLoader(holder.ivPackagePic,holder.progressBar).load(image, options);
                } else {
                    Glide.with(context).clear(holder.ivPackagePic);
                }
                // Replaced on every bind, so a recycled row does not keep the previous theme's
                // click target.
                holder.cardTheamDest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The id is turned into a string, so id 12 becomes "12" and is sent as
                        // filter_theam; filter_data "fltrtheam" marks the theme filter and
                        // filter_keywords is sent empty.
                        String themId = String.valueOf( alCategoryTheme.get(position).getId());
                        Intent toAllPackages = new Intent(context, AllPackageActivity.class);
                        toAllPackages.putExtra("filter_data","fltrtheam");
                        toAllPackages.putExtra("filter_keywords","");
                        toAllPackages.putExtra("filter_theam",themId);

                        context.startActivity(toAllPackages);
                    }
                });

            }
            } catch (Exception e) {
            // Only printed; the holder keeps its earlier contents when binding fails partway.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Read without a null check, so the list passed to the constructor must be non-null.
        return alCategoryTheme.size();
    }


    /**
     * Views of one row, bound by ButterKnife in the constructor, which also registers the holder
     * as click listener of the whole item view.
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
