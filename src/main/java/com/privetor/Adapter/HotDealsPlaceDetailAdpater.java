/*
 * Adapter for a RecyclerView whose rows inflate row_itinerary_day and get their views through
 * ButterKnife in ViewHolder. Binding sets no text or image; it only slides a row in from the left
 * the first time a higher position is reached. getItemCount returns 0.
 */
package com.privetor.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privetor.R;
import com.privetor.Utils.RoundedImageView;

public class HotDealsPlaceDetailAdpater extends RecyclerView.Adapter<HotDealsPlaceDetailAdpater.ViewHolder> {

    Context context;
    String path;

    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;

    public HotDealsPlaceDetailAdpater(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HotDealsPlaceDetailAdpater.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_itinerary_day, parent, false);
        return new HotDealsPlaceDetailAdpater.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotDealsPlaceDetailAdpater.ViewHolder holder, int position) {

        setAnimation(holder.itemView, position);
    }

    private void setAnimation(View viewToAnimate, int position) {

        // Only positions beyond the highest seen animate. Binding 0, 1 and 2 animates each and
        // leaves lastPosition at 2, so scrolling back and rebinding 1 shows no animation.
        if (position > lastPosition) {

            // Loaded from the context given to the constructor, not from the item view.
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    @Override
    public int getItemCount() {

        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivPlaceRID)
        RoundedImageView ivPlaceRID;
        @BindView(R.id.tvPlaceNameRID)
        TextView tvPlaceNameRID;
        @BindView(R.id.tvPlaceDetailRID)
        TextView tvPlaceDetailRID;
        @BindView(R.id.tvReadMoreRID)
        TextView tvReadMoreRID;
        @BindView(R.id.clMainRID)
        ConstraintLayout clMainRID;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fills the annotated fields through
            // HotDealsPlaceDetailAdpater$ViewHolder_ViewBinding. It throws if a required view is
            // missing from the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }
}
