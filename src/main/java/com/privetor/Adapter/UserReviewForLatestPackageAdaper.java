/*
 * Fills review rows in a RecyclerView from alReviews, each with a coloured letter avatar, a
 * capitalised name, a reformatted date, a one-decimal rating and the comment text.
 * onCreateViewHolder inflates the small row layout, and ViewHolder binds its views through
 * ButterKnife. onBindViewHolder passes each row's values through shared instance fields, which
 * every bind overwrites. After layout, a posted check shows the view-more text only for comments
 * longer than three lines. Tapping that text or the row opens UserReviewActivity with a review
 * list and the row position.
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
 * Adapter for the small package review rows. alReviews drives the rows. packageReview is
 * the list passed to UserReviewActivity when it holds more than two reviews.
 */
public class UserReviewForLatestPackageAdaper extends RecyclerView.Adapter<UserReviewForLatestPackageAdaper.ViewHolder> {
    Context context;
    ArrayList<CommonReviewModel.PackageReviewsBean> alReviews;
    ArrayList<CommonReviewModel.PackageReviewsBean> packageReview;
    /**
     * Scratch values that every bind overwrites; they carry one row's data between the steps of
     * onBindViewHolder and hold no per-row state afterwards.
     */
    private String strUserName, strRating, strComment, strDate,date;
    private float rating;

    /**
     * Both lists are kept by reference. getItemCount reads alReviews, so changes to it show
     * up only after a notify call.
     */
    public UserReviewForLatestPackageAdaper(Context context,
    ArrayList<CommonReviewModel.PackageReviewsBean> alReviews,
    ArrayList<CommonReviewModel.PackageReviewsBean> main_package_review) {
        this.context = context;
        this.alReviews = alReviews;
        this.packageReview = main_package_review;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // applies its layout params.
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
            // String.valueOf never yields null, so the strRating check below always passes and the
            // value is parsed back with Double.valueOf.
            strRating = String.valueOf(alReviews.get(position).getRating());
            strComment = alReviews.get(position).getText();

            int[] androidColors = context.getResources().getIntArray(R.array.androidcolors);
            // A colour is drawn at random on every bind, so a row's avatar colour can change when
            // it scrolls back into view; an empty androidcolors array would make nextInt throw
            // IllegalArgumentException.
            int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];

            if (strUserName != null && !strUserName.isEmpty()) {
                // A 60 by 60 rounded rectangle with corner radius 30 holding the upper-cased first
                // character, for example "guest" gives "G".
                final TextDrawable drawable = TextDrawable.builder()
                        .beginConfig()
                        .width(60)
                        .height(60)
                        .endConfig()
                        .buildRoundRect(strUserName.substring(0, 1).toUpperCase(), randomAndroidColor, 30);
                // With a null or empty name this is skipped, so a recycled holder keeps the
                // previous row's avatar, and the same holds for the name text below.
                holder.ivBackgorundURPR.setImageDrawable(drawable);
            }

            if (strUserName != null && !strUserName.isEmpty()) {
                // Only the first character is upper-cased and the rest is kept as is, so "guest
                // user" becomes "Guest user".
                holder.tvUserNameURPR.setText(strUserName.substring(0, 1).toUpperCase() + strUserName.substring(1, strUserName.length()));
            }

            if (strDate != null) {
                // Reformats the server timestamp from "yyyy-MM-dd hh:mm:ss" into day, short month
                // name, comma and year. On ParseException the trace is printed and the date field
                // is cleared.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                try {
                    // parse reads from the start of the string and ignores any text after the
                    // seconds field.
                    Date date = format.parse(strDate);
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM,yyyy");
                    // This writes the shared date field, not the local Date, because the setText
                    // below reads the field.
                    this.date = outputFormat.format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                    this.date = null;
                }
            }

            // When strDate is null, neither the date field nor the text view is touched, so a
            // recycled row shows its earlier date.
            if (strDate != null) {
                // After a parse failure date is null, and TextView shows null as empty text.
                holder.tvDateURPR.setText(date);
            }

            if (strRating != null) {
                // Formats with one decimal in the default locale, so a rating of 4 shows as 4.0
                // and the separator may be a comma.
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
                    // For example, a comment wrapping to 4 lines shows the view-more text, while 3
                    // lines or fewer hides it.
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
                        // The displayed text is compared with this literal; any other text takes
                        // the else branch, which sets read_more_detail and caps the comment at
                        // three lines.
                        if (holder.tvViewMoreURPR.getText().equals("Read More")) {
                            Intent intent = new Intent(context, UserReviewActivity.class);
                            // packageReview is sent only when it has at least three entries, so
                            // with two or fewer the rows' own alReviews list is sent instead.
                            if (packageReview.size()>2){
                                intent.putParcelableArrayListExtra("alPackageReview", packageReview);
                            } else {
                                intent.putParcelableArrayListExtra("alPackageReview", alReviews);
                            }
                            // position is captured when the row is bound and is sent as a String,
                            // not an int.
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
            // A tap anywhere on the row runs the same logic as a tap on the view-more text.
            holder.rlMainURPR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (holder.tvViewMoreURPR.getText().equals("Read More")) {
                            Intent intent = new Intent(context, UserReviewActivity.class);
                            if (packageReview.size()>2){
                                intent.putParcelableArrayListExtra("alPackageReview", packageReview);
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
        // Only alReviews sets the row count; packageReview is used only as data for the screen
        // that opens.
        return alReviews.size();
    }

    /**
     * The view fields are package-private because the generated ViewBinding class assigns them
     * directly during ButterKnife.bind.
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
