/*
 * Shows package reviews in a RecyclerView, one small row per entry in alReviews, with a
 * random-colour initial avatar, a name, a date, a rating and the comment. onCreateViewHolder
 * inflates the row, and ViewHolder gets its views from ButterKnife. onBindViewHolder routes each
 * row's values through instance fields shared by all rows, then formats and sets them. A check
 * posted to run after layout shows the view-more text only for comments over three lines. Either
 * that text or the whole row starts UserReviewActivity with a review list and the position.
 */
package com.privetor.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.privetor.Activity.UserReviewActivity;
import com.privetor.Model.CommonReviewModel;
import com.privetor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * Adapter for package review rows. alReviews drives the rows. alMainPackageReview is passed
 * to UserReviewActivity when it holds more than two reviews.
 */
public class UserReviewForPackageAdaper extends RecyclerView.Adapter<UserReviewForPackageAdaper.ViewHolder> {
    Context context;
    ArrayList<CommonReviewModel.PackageReviewsBean> alMainPackageReview;
    /**
     * Formatted date of the row being bound; like the str fields, each bind rewrites it for every
     * row.
     */
    String date;
    ArrayList<CommonReviewModel.PackageReviewsBean> alReviews;
    private String strUserName, strRating, strComment, strDate;
    /**
     * One Intent field is shared by both listeners of every row; each click builds a new one
     * before use.
     */
    private Intent intent;
    private float rating;

    /**
     * Both lists are held by reference, and getItemCount reflects alReviews.
     */
    public UserReviewForPackageAdaper(Context context,
            ArrayList<CommonReviewModel.PackageReviewsBean> alReviews,
            ArrayList<CommonReviewModel.PackageReviewsBean> alMainPackageReview) {
        this.context = context;
        this.alReviews = alReviews;
        this.alMainPackageReview = alMainPackageReview;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView inserts the row itself; parent only
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user_review_package_small, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (alReviews.size() > 0) {
            strUserName = alReviews.get(position).getName();
            strDate = alReviews.get(position).getUpdated_at();
            // The rating is turned into a string here and parsed back later; String.valueOf never
            // returns null, so the null check on it always passes.
            strRating = String.valueOf(alReviews.get(position).getRating());
            strComment = alReviews.get(position).getText();

            int[] androidColors = context.getResources().getIntArray(R.array.androidcolors);
            // Picked anew on each bind, so the avatar colour may differ after recycling; an empty
            // colour array would make nextInt throw.
            int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];

            if (strUserName != null && !strUserName.isEmpty()) {
                // Draws the upper-cased first character in a 60 by 60 rounded rectangle with
                // radius 30; a name "reviewer" gives "R".
                final TextDrawable drawable = TextDrawable.builder()
                        .beginConfig()
                        .width(60)
                        .height(60)
                        .endConfig()
                        .buildRoundRect(strUserName.substring(0, 1).toUpperCase(), randomAndroidColor, 30);
                // A null or empty name skips this and the name text below, leaving a recycled
                // holder with the old row's avatar and name.
                holder.ivBackgorundURPR.setImageDrawable(drawable);
            }

            if (strUserName != null && !strUserName.isEmpty()) {
                // Upper-cases just the first character, so "guest user" is shown as "Guest user".
                holder.tvUserNameURPR.setText(strUserName.substring(0, 1).toUpperCase() + strUserName.substring(1, strUserName.length()));
            }

            if (strDate != null) {
                // Turns "yyyy-MM-dd hh:mm:ss" into day, short month name, comma and year. If
                // parsing fails, the trace is printed and date is cleared.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                try {
                    // parse starts at the beginning and stops after the pattern, so trailing
                    // characters do not cause a failure.
                    Date date = format.parse(strDate);
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM,yyyy");
                    this.date = outputFormat.format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                    this.date = null;
                }
            }

            // If strDate is null, both date and the text view stay as they were, so a reused row
            // shows the previous date.
            if (strDate != null) {
                // A failed parse leaves date null, which the TextView shows as empty text.
                holder.tvDateURPR.setText(date);
            }

            if (strRating != null) {
                // Uses the default locale with one decimal place, for example 3 becomes 3.0,
                // possibly with a comma as the separator.
                holder.tvRatingURPR.setText(String.format("%.1f", Double.valueOf(strRating)));
            }
            if (strComment != null) {
                holder.tvUserCommentURPR.setText(strComment);
            }

            // Line count is only known after layout, so check it once the view is drawn
            holder.tvUserCommentURPR.post(new Runnable() {
                @Override
                public void run() {
                    int total_line = holder.tvUserCommentURPR.getLineCount();
                    Log.e("total_line", String.valueOf(total_line));
                    // More than three wrapped lines, such as 5, shows the view-more text; 3 or
                    // fewer hides it.
                    if (total_line > 3) {
                        holder.tvViewMoreURPR.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvViewMoreURPR.setVisibility(View.GONE);
                    }
                }
            });
            holder.tvViewMoreURPR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Only displayed text equal to this literal opens the screen; otherwise
                        // read_more_detail is set and the comment is limited to three lines.
                        if (holder.tvViewMoreURPR.getText().equals("Read More")) {
                            intent = new Intent(context, UserReviewActivity.class);
                            // With three or more entries the full alMainPackageReview list is
                            // sent; with two or fewer the adapter's alReviews is sent.
                            if (alMainPackageReview.size()>2){
                                intent.putParcelableArrayListExtra("alPackageReview", alMainPackageReview);
                            } else {
                                intent.putParcelableArrayListExtra("alPackageReview", alReviews);
                            }
                            // The position captured at bind time is passed as a String extra.
                            intent.putExtra("position", String.valueOf(position));
                            context.startActivity(intent);
                        } else {
                            holder.tvViewMoreURPR.setText(R.string.read_more_detail);
                            holder.tvUserCommentURPR.setMaxLines(3);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The row container repeats the view-more click logic, so tapping anywhere on the row
            // does the same thing.
            holder.rlMainURPR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (holder.tvViewMoreURPR.getText().equals("Read More")) {
                            intent = new Intent(context, UserReviewActivity.class);
                            if (alMainPackageReview.size()>2){
                                intent.putParcelableArrayListExtra("alPackageReview", alMainPackageReview);
                            } else {
                                intent.putParcelableArrayListExtra("alPackageReview", alReviews);
                            }
                            intent.putExtra("position", String.valueOf(position));
                            context.startActivity(intent);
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
        // The count follows alReviews only, so changes to it appear after a notify call.
        return alReviews.size();
    }

    /**
     * Fields stay package-private so the generated binding class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBackgorundURPR)
        ImageView ivBackgorundURPR;
        @BindView(R.id.tvUserNameURPR)
        TextView tvUserNameURPR;
        @BindView(R.id.tvDateURPR)
        TextView tvDateURPR;
        @BindView(R.id.tvRatingURPR)
        TextView tvRatingURPR;
        @BindView(R.id.tvUserCommentURPR)
        TextView tvUserCommentURPR;
        @BindView(R.id.tvViewMoreURPR)
        TextView tvViewMoreURPR;
        @BindView(R.id.rlMainURPR)
        RelativeLayout rlMainURPR;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
