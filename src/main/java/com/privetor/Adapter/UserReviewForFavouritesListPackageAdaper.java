/*
 * Lists every review of a package as RecyclerView rows showing a coloured letter avatar, the
 * capitalised name, a reformatted date, a one-decimal rating and a comment that can expand past
 * three lines. RecyclerView inflates rows through onCreateViewHolder, the ViewHolder binds their
 * six views, and onBindViewHolder fills them from the review at each position. Values pass through
 * adapter fields that every bind overwrites, so they hold only the latest bind's review.
 */
package com.privetor.Adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.privetor.Model.CommonReviewModel;
import com.privetor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class UserReviewForFavouritesListPackageAdaper extends RecyclerView.Adapter<UserReviewForFavouritesListPackageAdaper.ViewHolder> {
    Context context;
    ArrayList<CommonReviewModel.PackageReviewsBean> alReviews;
    /**
     * Per-bind scratch values, set from the review at the start of each bind.
     */
    private String strUserName, strDate, strRating, strComment;
    private float rating;
    /**
     * Last successfully formatted date. It carries into later binds and is reassigned only for
     * reviews with a non-null date.
     */
    private String date;

    public UserReviewForFavouritesListPackageAdaper(Context context, ArrayList<CommonReviewModel.PackageReviewsBean> alReviews) {
        this.context = context;
        this.alReviews = alReviews;
    }

    @NonNull
    @Override
    public UserReviewForFavouritesListPackageAdaper.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user_review_package, parent, false);
        return new UserReviewForFavouritesListPackageAdaper.ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(@NonNull final UserReviewForFavouritesListPackageAdaper.ViewHolder holder, int position) {
        // An empty list skips binding, leaving the row as it was.
        if (alReviews.size() > 0) {
            strUserName = alReviews.get(position).getName();
            strDate = alReviews.get(position).getUpdated_at();
            strRating = String.valueOf(alReviews.get(position).getRating());
            strComment = alReviews.get(position).getText();
            int[] androidColors = context.getResources().getIntArray(R.array.androidcolors);
            // A fresh random colour on each bind means a rebound row's avatar can change colour.
            int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];
            // Avatar: a 60x60 rounded square with corner radius 30 that shows the first letter of
            // the name in upper case, or no letter for a null or empty name.
            TextDrawable drawable = TextDrawable.builder().beginConfig().width(60).height(60).endConfig().
                    buildRoundRect(strUserName != null && !strUserName.isEmpty() ? strUserName.substring(0, 1).toUpperCase() : "", randomAndroidColor, 30);
            holder.ivBackgorundURPR.setImageDrawable(drawable);

            if (strUserName != null && !strUserName.isEmpty()) {
                // Upper-cases the first letter only, so "reviewer" becomes "Reviewer".
                holder.tvUserNameURPR.setText(strUserName.substring(0, 1).toUpperCase() + strUserName.substring(1, strUserName.length()));
            } else {
                holder.tvUserNameURPR.setText("");
            }
            if (strDate != null) {
                try {
                    // Parses year-month-day with a 12-hour hour, minute and second. It reformats
                    // the result as the day, the short month name in the default locale, a comma
                    // and the year.
                    SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                    Date newDate = spf.parse(strDate);
                    spf = new SimpleDateFormat("dd MMM,yyyy");
                    // If parsing fails, date is cleared, so the row shows no date rather than the
                    // last bound review's.
                    date = spf.format(newDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    date = null;
                }
            }
            // There is no else branch, so a review with a null date keeps whatever date text the
            // recycled row showed before.
            if (strDate != null) {
                holder.tvDateURPR.setText(date);
            }
            if (strRating != null) {
                // Rounded to one decimal in the default locale: 4 shows as 4.0 and 3.75 as 3.8.
                holder.tvRatingURPR.setText(String.format("%.1f", Double.valueOf(strRating)));
            }
            // A null comment likewise leaves the previous comment text in place.
            if (strComment != null) {
                holder.tvUserCommentURPR.setText(strComment);
            }
            // Runs after layout so getLineCount counts the wrapped lines of the new text. The
            // toggle appears only for more than three lines, and its label and the line cap are
            // not reset here.
            holder.tvUserCommentURPR.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = holder.tvUserCommentURPR.getLineCount();
                    Log.e("total_line", String.valueOf(lineCount));
                    if (lineCount > 3) {
                        holder.tvViewMoreURPR.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvViewMoreURPR.setVisibility(View.GONE);
                    }
                }
            });
            // Shown text equal to the literal "Read More" expands the comment without a cap. Any
            // other text collapses it to three lines.
            holder.tvViewMoreURPR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (holder.tvViewMoreURPR.getText().equals("Read More")) {
                            holder.tvViewMoreURPR.setText(R.string.read_less_detail);
                            holder.tvUserCommentURPR.setMaxLines(Integer.MAX_VALUE);
                        } else {
                            holder.tvViewMoreURPR.setText(R.string.read_more_detail);
                            holder.tvUserCommentURPR.setMaxLines(3);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per review.
        return alReviews.size();
    }

    /**
     * ButterKnife.bind fills the six package-private view fields from the row in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBackgorundURPR)
        ImageView ivBackgorundURPR;
        @BindView(R.id.tvUserNameURPR)
        TextView tvUserNameURPR;
        @BindView(R.id.tvRatingURPR)
        TextView tvRatingURPR;
        @BindView(R.id.tvDateURPR)
        TextView tvDateURPR;
        @BindView(R.id.tvUserCommentURPR)
        TextView tvUserCommentURPR;
        @BindView(R.id.tvViewMoreURPR)
        TextView tvViewMoreURPR;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
