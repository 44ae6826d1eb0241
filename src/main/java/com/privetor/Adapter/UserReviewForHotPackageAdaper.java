/*
 * Turns a list of review beans into compact RecyclerView rows and starts UserReviewActivity when
 * one is tapped. Each new row is inflated and its views are bound by ButterKnife in the
 * ViewHolder. onBindViewHolder fills in a colored initial badge, the capitalized name, a
 * reformatted date, a one-decimal rating and the comment text. It then posts a line-count check
 * that shows the "Read More" link only for long comments and attaches identical listeners to the
 * link and the row. The string fields are rewritten on every bind and are not read by the
 * listeners.
 */
package com.privetor.Adapter;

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
 * Shows each review in alReviews as one compact row. Unlike the featured adapter, there
 * is no outer try, so binding exceptions reach RecyclerView.
 */
public class UserReviewForHotPackageAdaper extends RecyclerView.Adapter<UserReviewForHotPackageAdaper.ViewHolder> {

    /**
     * alReviews supplies the rows. mainpackageReview is what the detail screen receives, but only
     * when it holds more than two reviews.
     */
    ArrayList<CommonReviewModel.PackageReviewsBean> alReviews,mainpackageReview;
    /**
     * Used to read the color array and to start the detail activity.
     */
    Context context;
    /**
     * Scratch values overwritten by each bind. date is the formatted string that goes into the
     * date view.
     */
    private String strUserName, strDate, strRating, strComment, date;
    private float rating;

    /**
     * The lists are stored as given, not copied, so edits made by the caller affect the row count
     * and later binds.
     */
    public UserReviewForHotPackageAdaper(Context context, ArrayList<CommonReviewModel.PackageReviewsBean> alReviews, ArrayList<CommonReviewModel.PackageReviewsBean> packageReview) {
        this.context = context;
        this.alReviews = alReviews;
        this.mainpackageReview = packageReview;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so its layout params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_user_review_package_small, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if(alReviews.size()>0) {

            // The four values all come from the bean at this row's index. A stale index throws
            // here, and the exception leaves this method.
            strUserName = alReviews.get(position).getName();
            strDate = alReviews.get(position).getUpdated_at();
            strRating = String.valueOf(alReviews.get(position).getRating());
            strComment = alReviews.get(position).getText();

            // The badge color is chosen at random per bind, so it can differ each time a row is
            // rebound. An empty color array makes nextInt throw.
            int[] androidColors = context.getResources().getIntArray(R.array.androidcolors);
            int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];

            TextDrawable.IBuilder builder = TextDrawable.builder()
                    .beginConfig()
                    .width(60)  // width in px
                    .height(60) // height in px
                    .endConfig();
            // A radius of 30 on a 60 px badge gives a circle. A null or empty name gets a badge
            // with no letter.
            TextDrawable drawable = builder.buildRoundRect(strUserName != null && !strUserName.isEmpty() ? strUserName.substring(0, 1).toUpperCase() : "", randomAndroidColor, 30);

            holder.ivBackgorundURPR.setImageDrawable(drawable);

            if (strUserName != null && !strUserName.isEmpty()) {
                // Uppercases only the first character and leaves the rest as it is, so "sam"
                // becomes "Sam".
                holder.tvUserNameURPR.setText(strUserName.substring(0, 1).toUpperCase() + strUserName.substring(1, strUserName.length()));
            } else {
                holder.tvUserNameURPR.setText("");
            }
            if (strDate != null) {
                // This local is scoped to the if block, so the setText below reads the field
                // this.date, which holds a string.
                Date date = null;
                try {
                    // The input pattern is year-month-day and hours:minutes:seconds separated by a
                    // space. The output is day, short month name in the default locale, a comma
                    // and the year.
                    date = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(strDate);
                    this.date = new SimpleDateFormat("dd MMM,yyyy").format(date);
                } catch (ParseException e) {
                    // On a parse failure, this.date is cleared rather than keeping the previous
                    // bind's value.
                    e.printStackTrace();
                    this.date = null;
                }
            }
            // A null strDate leaves the date view as it was, so a recycled row keeps its previous
            // date text.
            if (strDate != null) {
                holder.tvDateURPR.setText(date);
            }
            if (strRating != null) {
                // Parsing the rating string back to a double allows one-decimal output in the
                // default locale, so a rating of 3 shows as "3.0".
                holder.tvRatingURPR.setText(String.format("%.1f", Double.valueOf(strRating)));
            }
            if (strComment != null) {
                holder.tvUserCommentURPR.setText(strComment);
            }

            // Line count is only valid after layout, so the check is queued to run after the
            // pending layout pass.
            holder.tvUserCommentURPR.post(new Runnable() {
                @Override
                public void run() {

                    int total_line = holder.tvUserCommentURPR.getLineCount();
                    Log.e("total_line", String.valueOf(total_line));
                    // More than three wrapped lines shows the link. Three or fewer hides it, so a
                    // four-line comment shows it.
                    if (total_line > 3) {
                        holder.tvViewMoreURPR.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvViewMoreURPR.setVisibility(View.GONE);
                    }
                }
            });

            // position is the adapter index captured at bind time and is sent as a string, so the
            // first row sends "0".
            holder.tvViewMoreURPR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Only the exact text "Read More" opens the detail screen. Any other text
                        // makes the tap reset the link to read_more_detail and limit the comment
                        // to three lines.
                        if (holder.tvViewMoreURPR.getText().equals("Read More")) {
                            Intent intent = new Intent(context, UserReviewActivity.class);
                            // A mainpackageReview of three or more reviews is sent. With two or
                            // fewer, the screen gets this adapter's alReviews.
                            if (mainpackageReview.size() > 2) {
                                intent.putParcelableArrayListExtra("alPackageReview", mainpackageReview);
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
                        // Launch failures are printed, and the tap does nothing more.
                        e.printStackTrace();
                    }
                }
            });

            // A tap anywhere on the row repeats the link's logic.
            holder.rlMainURPR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (holder.tvViewMoreURPR.getText().equals("Read More")) {
                            Intent intent = new Intent(context, UserReviewActivity.class);
                            if (mainpackageReview.size() > 2) {
                                intent.putParcelableArrayListExtra("alPackageReview", mainpackageReview);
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
        // Rows come only from alReviews. mainpackageReview affects only what a tap sends.
        return alReviews.size();
    }

    /**
     * Non-private fields let the binding class assign the views directly.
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
            // Runs UserReviewForHotPackageAdaper$ViewHolder_ViewBinding, which throws if any of
            // the seven ids is missing from the row.
            ButterKnife.bind(this, itemView);
        }
    }
}
