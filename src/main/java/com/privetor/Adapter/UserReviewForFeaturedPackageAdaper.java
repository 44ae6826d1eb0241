/*
 * Fills a RecyclerView with compact review rows from a list of review beans and opens a detail
 * screen on tap. onCreateViewHolder inflates the row, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder then writes a letter badge, the name, a formatted date, a
 * one-decimal rating and the comment into the row. It also measures the comment after layout to
 * show or hide a "Read More" link and sets the click listeners. The string fields are scratch
 * space that each bind rewrites, while the listeners read only the holder, the captured position
 * and the two lists.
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
 * Shows each review in alReviews as one compact row. Tapping "Read More" or the row opens
 * UserReviewActivity.
 */
public class UserReviewForFeaturedPackageAdaper extends RecyclerView.Adapter<UserReviewForFeaturedPackageAdaper.ViewHolder> {

    /**
     * alReviews backs the rows. packageReview is the list sent to the detail screen, but
     * only when it holds more than two entries.
     */
    ArrayList<CommonReviewModel.PackageReviewsBean> alReviews, packageReview;
    /**
     * Supplies the color array and starts UserReviewActivity from the click listeners.
     */
    Context context;
    /**
     * Per-bind scratch values shared by all rows. date holds the formatted date string that the
     * date view shows.
     */
    private String strUserName, strDate, strRating, strComment, date;
    private float rating;

    /**
     * Both lists are kept by reference, so changes the caller makes to them show up in
     * getItemCount and in later binds.
     */
    public UserReviewForFeaturedPackageAdaper(Context context, ArrayList<CommonReviewModel.PackageReviewsBean> alReviews, ArrayList<CommonReviewModel.PackageReviewsBean> packageReviewsBeans) {
        this.context = context;
        this.alReviews = alReviews;
        this.packageReview = packageReviewsBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params without adding
        // the row, because RecyclerView adds rows itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_user_review_package_small, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        try {
            if (alReviews.size() > 0) {
                // All four values come from the bean at this row's index. An index past the list's
                // end throws, and the outer catch handles it.
                strUserName = alReviews.get(position).getName();
                strDate = alReviews.get(position).getUpdated_at();
                strRating = String.valueOf(alReviews.get(position).getRating());
                strComment = alReviews.get(position).getText();

                // A color is picked at random on every bind, so a row's badge can change color
                // each time it is rebound, such as when it scrolls back into view. An empty color
                // array makes nextInt throw, and binding stops at that point.
                int[] androidColors = context.getResources().getIntArray(R.array.androidcolors);
                int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];

                TextDrawable.IBuilder builder = TextDrawable.builder()
                        .beginConfig()
                        .width(60)  // width in px
                        .height(60) // height in px
                        .endConfig();
                // The corner radius of 30 is half the 60 px side, so the rounded rect draws as a
                // circle. A null or empty name gets a badge with no letter.
                TextDrawable drawable = builder.buildRoundRect(strUserName != null && !strUserName.isEmpty() ? strUserName.substring(0, 1).toUpperCase() : "", randomAndroidColor, 30);

                holder.ivBackgorundURPR.setImageDrawable(drawable);

                if (strUserName != null && !strUserName.isEmpty()) {
                    // Only the first letter is uppercased and the rest is kept as given, so "sam
                    // lee" shows as "Sam lee".
                    holder.tvUserNameURPR.setText(strUserName.substring(0, 1).toUpperCase() + strUserName.substring(1, strUserName.length()));
                } else {
                    holder.tvUserNameURPR.setText("");
                }
                if (strDate != null) {
                    // This Date local exists only inside the if block, so the setText below reads
                    // the field this.date, the formatted string, and not this Date.
                    Date date = null;
                    try {
                        // The stored value must look like year-month-day, a space, then
                        // hours:minutes:seconds. The output is a two-digit day, a space, the short
                        // month name in the default locale, a comma and the four-digit year.
                        date = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(strDate);
                        this.date = new SimpleDateFormat("dd MMM,yyyy").format(date);
                    } catch (ParseException e) {
                        // If parsing fails, this.date is cleared rather than keeping whatever the
                        // previous bind stored.
                        e.printStackTrace();
                        this.date = null;
                    }
                }
                // When strDate is null the date view is not set, so a recycled row keeps whatever
                // date text it showed before.
                if (strDate != null) {
                    holder.tvDateURPR.setText(date);
                }
                if (strRating != null) {
                    // The rating is turned into a string and back into a double so it can be
                    // printed with one decimal in the default locale. A rating of 4 shows as
                    // "4.0".
                    holder.tvRatingURPR.setText(String.format("%.1f", Double.valueOf(strRating)));
                }
                if (strComment != null) {
                    holder.tvUserCommentURPR.setText(strComment);
                }
                // getLineCount only reflects wrapping once the text has been laid out, so the
                // check is posted to run after the pending layout rather than right after setText.
                holder.tvUserCommentURPR.post(new Runnable() {
                    @Override
                    public void run() {
                        int total_line = holder.tvUserCommentURPR.getLineCount();
                        Log.e("total_line", String.valueOf(total_line));
                        // The link shows only when the comment wraps past three lines. A five-line
                        // comment shows it, and a three-line comment hides it.
                        if (total_line > 3) {
                            holder.tvViewMoreURPR.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvViewMoreURPR.setVisibility(View.GONE);
                        }
                    }
                });

                // The link and the whole row run the same logic. position is the index captured at
                // bind time and is sent as a string, so tapping the third row sends "2".
                holder.tvViewMoreURPR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The text is compared with the literal "Read More". Any other text
                            // makes the tap reset the link to the read_more_detail string and
                            // limit the comment to three lines, without opening anything.
                            if (holder.tvViewMoreURPR.getText().equals("Read More")) {
                                Intent intent = new Intent(context, UserReviewActivity.class);
                                // The detail screen gets packageReview only when it holds more
                                // than two reviews, for example five. With two or fewer it gets
                                // this adapter's own alReviews.
                                if (packageReview.size() > 2) {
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
                            // A failure while launching is printed, and the tap then has no
                            // effect.
                            e.printStackTrace();
                        }
                    }
                });

                // Tapping anywhere on the row does the same as tapping the link.
                holder.rlMainURPR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (holder.tvViewMoreURPR.getText().equals("Read More")) {
                                Intent intent = new Intent(context, UserReviewActivity.class);
                                if (packageReview.size() > 2) {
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
        } catch (Exception e) {
            // Catching here means a bad item leaves its row partly bound instead of ending the
            // bind with an exception.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from alReviews alone. packageReview only changes what a tap sends.
        return alReviews.size();
    }

    /**
     * The fields are left non-private because the binding class assigns them directly.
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
            // Fills the fields through UserReviewForFeaturedPackageAdaper$ViewHolder_ViewBinding,
            // which throws if the row layout lacks any of the seven ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
