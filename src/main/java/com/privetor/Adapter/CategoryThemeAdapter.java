/*
 * Lists category themes as capitalized checkboxes and reports each tap to the listener given at
 * construction. onBindViewHolder sets the checkbox text and a click handler that passes the bound
 * position. The ViewHolder also listens on the whole row and passes getAdapterPosition. Whether a
 * box is checked is kept by the checkbox itself, and any further handling of it is up to the
 * listener.
 */
package com.privetor.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privetor.Interface.RecyclerViewOnItemClickListener;
import com.privetor.Model.GetCategoryThemeResponse;
import com.privetor.R;

import java.util.ArrayList;

public class CategoryThemeAdapter extends RecyclerView.Adapter<CategoryThemeAdapter.ViewHolder> {

    ArrayList<GetCategoryThemeResponse.DataBean> alCategoryTheme;
    Context context;
    RecyclerViewOnItemClickListener mListener;

    public CategoryThemeAdapter(Context context, ArrayList<GetCategoryThemeResponse.DataBean> alCategoryTheme, RecyclerViewOnItemClickListener mListener) {

        this.context = context;
        this.mListener = mListener;

        this.alCategoryTheme = alCategoryTheme;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_category_theme_choice, viewGroup, false);

        return new ViewHolder(view, mListener);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        if (alCategoryTheme.size() > 0) {

            String name = alCategoryTheme.get(position).getName();
            // Only the first character is upper-cased, so beach tours becomes Beach tours. An
            // empty name makes substring(0, 1) throw StringIndexOutOfBoundsException, a null name
            // throws NullPointerException, and neither is caught.
            String capName = name.substring(0, 1).toUpperCase() + name.substring(1, name.length());
            holder.chkBxThemesRCTC.setText(capName);

            // Taps on the checkbox report the position captured at bind time. Taps elsewhere on
            // the row go through ViewHolder.onClick instead.
            holder.chkBxThemesRCTC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    mListener.setOnItemClickListener(view, position);

                }
            });
        }
    }

    @Override
    public int getItemCount() {

        return alCategoryTheme.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.chkBxThemesRCTC)
        CheckBox chkBxThemesRCTC;
        RecyclerViewOnItemClickListener mListener;

        public ViewHolder(View itemView, RecyclerViewOnItemClickListener mListener) {

            super(itemView);
            this.mListener = mListener;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            // getAdapterPosition gives the holder's current position, which can be
            // RecyclerView.NO_POSITION (-1) while an adapter update is pending layout.
            mListener.setOnItemClickListener(view, getAdapterPosition());

            switch (view.getId()) {

            }
        }
    }
}
