/*
 * Shows package reviews as RecyclerView rows, each with a coloured letter avatar, the capitalised
 * name, a reformatted date, a one-decimal rating and a comment that can expand past three lines.
 * With no selected position it lists every review; with one it shows a single row built from the
 * review at that index. RecyclerView calls onCreateViewHolder to inflate a row and wrap it in a
 * ViewHolder that binds the six views, then onBindViewHolder fills them. Review values pass
 * through adapter fields that each bind overwrites, so they hold only the latest bind's data.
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

public class UserAllReviewForPackageAdaper extends RecyclerView.Adapter<UserAllReviewForPackageAdaper.ViewHolder> {

    /**
     * Used only to read the colour array for the avatars.
     */
    Context context;
    ArrayList<CommonReviewModel.PackageReviewsBean> alReviews;
    /**
     * Scratch values for the review being bound; they are set at the start of each bind and read
     * only within it.
     */
    private String strUserName, strDate, strRating, strComment;
    private float rating;
    /**
     * Formatted date of the last bind whose date parsed. It carries over to the next bind and is
     * reassigned only when that review's date is non-null.
     */
    private String date;
    /**
     * When non-null this must parse as an int index into alReviews, and it puts the adapter
     * into single-review mode.
     */
    String selected_position;

    /**
     * All-reviews mode, where selected_position stays null. The caller's list is stored as is, so
     * later edits to it reach the rows once RecyclerView is notified.
     */
    public UserAllReviewForPackageAdaper(Context context, ArrayList<CommonReviewModel.PackageReviewsBean> alReviews) {
        this.context = context;
        this.alReviews = alReviews;
    }

    /**
     * Single-review constructor: selected_position is a decimal string index into alReviews.
     */
    public UserAllReviewForPackageAdaper(Context context, ArrayList<CommonReviewModel.PackageReviewsBean> alReviews, String selected_position) {
        this.context = context;
        this.alReviews = alReviews;
        this.selected_position = selected_position;
    }

    @NonNull
    @Override
    public UserAllReviewForPackageAdaper.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView but leaves the attaching to RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user_review_package, parent, false);
        return new UserAllReviewForPackageAdaper.ViewHolder(view);
    }

    /**
     * Both modes bind the same way; they differ only in which index is read and in how the comment
     * toggle starts.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(@NonNull final UserAllReviewForPackageAdaper.ViewHolder holder, int position) {
        // In single-review mode getItemCount reports 1 even for an empty list, so without this
        // guard the get below would throw. With the guard, the row stays as inflated or as last
        // bound.
        if (alReviews.size() > 0) {

            if(selected_position!=null){
                // Every bound row reads pos and ignores position. A non-numeric selected_position
                // makes parseInt throw NumberFormatException, and an index outside the list makes
                // get throw; for example "2" with a two-item list fails.
                int pos=Integer.parseInt(selected_position);
                strUserName = alReviews.get(pos).getName();
                strDate = alReviews.get(pos).getUpdated_at();
                strRating = String.valueOf(alReviews.get(pos).getRating());
                strComment = alReviews.get(pos).getText();
                int[] androidColors = context.getResources().getIntArray(R.array.androidcolors);
                // A new random colour is picked on every bind, so the same review's avatar can
                // change colour when its row is rebound.
                int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];
                // The avatar is a 60x60 rounded square with corner radius 30, holding the name's
                // first letter in upper case, or no letter for a null or empty name.
                TextDrawable drawable = TextDrawable.builder().beginConfig().width(60).height(60).endConfig().
                        buildRoundRect(strUserName != null && !strUserName.isEmpty() ? strUserName.substring(0, 1).toUpperCase() : "", randomAndroidColor, 30);
                holder.ivBackgorundURPR.setImageDrawable(drawable);

                if (strUserName != null && !strUserName.isEmpty()) {
                    // Only the first letter is upper-cased and the rest is kept as is, so
                    // "reviewer" becomes "Reviewer".
                    holder.tvUserNameURPR.setText(strUserName.substring(0, 1).toUpperCase() + strUserName.substring(1, strUserName.length()));
                } else {
                    holder.tvUserNameURPR.setText("");
                }
                if (strDate != null) {
                    try {
                        // The input must begin with year-month-day and a 12-hour hour, minute and
                        // second. The output shows the day, the default locale's short month name,
                        // a comma and the year.
                        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                        Date newDate = spf.parse(strDate);
                        spf = new SimpleDateFormat("dd MMM,yyyy");
                        // date is a field. On ParseException it is cleared, so the row shows no
                        // date rather than the last bound review's.
                        date = spf.format(newDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        date = null;
                    }
                }
                // A null date clears the text. The date field is not used then, so its
                // carried-over value cannot show in this row.
                if (strDate != null) {
                    holder.tvDateURPR.setText(date);
                } else {
                    holder.tvDateURPR.setText("");
                }
                if (strRating != null) {
                    // The rating is rounded to one decimal in the default locale, so 4 shows as
                    // 4.0 and 3.75 as 3.8.
                    holder.tvRatingURPR.setText(String.format("%.1f", Double.valueOf(strRating)));
                }
                if (strComment != null) {
                    holder.tvUserCommentURPR.setText(strComment);
                } else {
                    holder.tvUserCommentURPR.setText("");
                }
                // Posting defers the check until the text has been laid out, since getLineCount
                // reports 0 before layout. Here a comment over three lines starts expanded, with
                // the read-less label and no line cap.
                holder.tvUserCommentURPR.post(new Runnable() {
                    @Override
                    public void run() {
                        int lineCount = holder.tvUserCommentURPR.getLineCount();
                        Log.e("total_line", String.valueOf(lineCount));
                        if (lineCount > 3) {
                            holder.tvViewMoreURPR.setVisibility(View.VISIBLE);
                            holder.tvViewMoreURPR.setText(R.string.read_less_detail);
                            holder.tvUserCommentURPR.setMaxLines(Integer.MAX_VALUE);
                        } else {
                            holder.tvViewMoreURPR.setVisibility(View.GONE);
                        }
                    }
                });
                // The branch is chosen by comparing the shown text with the literal "Read More".
                // That text expands the comment fully, and any other text collapses it back to
                // three lines.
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

            } else{
                // All-reviews mode: the adapter position picks the review directly, and
                // RecyclerView counts positions up to the list size reported by getItemCount.
                strUserName = alReviews.get(position).getName();
                strDate = alReviews.get(position).getUpdated_at();
                strRating = String.valueOf(alReviews.get(position).getRating());
                strComment = alReviews.get(position).getText();
                int[] androidColors = context.getResources().getIntArray(R.array.androidcolors);
                int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];
                TextDrawable drawable = TextDrawable.builder().beginConfig().width(60).height(60).endConfig().
                        buildRoundRect(strUserName != null && !strUserName.isEmpty() ? strUserName.substring(0, 1).toUpperCase() : "", randomAndroidColor, 30);
                holder.ivBackgorundURPR.setImageDrawable(drawable);

                if (strUserName != null && !strUserName.isEmpty()) {
                    holder.tvUserNameURPR.setText(strUserName.substring(0, 1).toUpperCase() + strUserName.substring(1, strUserName.length()));
                } else {
                    holder.tvUserNameURPR.setText("");
                }
                if (strDate != null) {
                    try {
                        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                        Date newDate = spf.parse(strDate);
                        spf = new SimpleDateFormat("dd MMM,yyyy");
                        date = spf.format(newDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        date = null;
                    }
                }
                if (strDate != null) {
                    holder.tvDateURPR.setText(date);
                } else {
                    holder.tvDateURPR.setText("");
                }
                if (strRating != null) {
                    holder.tvRatingURPR.setText(String.format("%.1f", Double.valueOf(strRating)));
                }
                if (strComment != null) {
                    holder.tvUserCommentURPR.setText(strComment);
                } else {
                    holder.tvUserCommentURPR.setText("");
                }
                // Unlike single-review mode, only the toggle's visibility is set. Its label and
                // the comment's line cap stay as the layout, or an earlier bind or click on this
                // recycled holder, left them.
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
    }

    /**
     * Single-review mode reports one row, even for an empty list.
     */
    @Override
    public int getItemCount() {

        if(selected_position!=null){
            return 1;
        } else{
            return alReviews.size();
        }

    }

    /**
     * ButterKnife.bind fills the six views in the constructor. The fields are package-private so
     * the binding class can assign and clear them.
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
