/*
 * Lists stored notifications, each row showing a title and a message, with a checkbox and a
 * progress bar also bound. Clicks on a row go through the ViewHolder to the
 * RecyclerViewOnItemClickListener passed in, together with the row's adapter position. removeItem
 * takes a row out of the in-memory list, animates its removal, and deletes the matching record
 * through DatabaseHelper.
 */
package com.privetor.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privetor.Interface.RecyclerViewOnItemClickListener;
import com.privetor.Model.NotificationDatabaseModel;
import com.privetor.R;
import com.privetor.SqLite.DBManager;
import com.privetor.SqLite.DatabaseHelper;

import java.util.ArrayList;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    Context context;
    ArrayList<NotificationDatabaseModel> alNotificationData;
    RecyclerViewOnItemClickListener listener;
    private String TAG = "FavouritePackageListAdapter";
    private int user_id, package_id;
    boolean longPress, clickedPress;
    String packageId, packageTheam, packageCity;
    /**
     * Both helpers are created anew on every removeItem call rather than once per adapter.
     */
    DatabaseHelper dbHelper;
    DBManager dbManager;

    public NotificationListAdapter(Context context, ArrayList<NotificationDatabaseModel> alNotificationData,
                                   RecyclerViewOnItemClickListener listener) {
        this.context = context;
        this.alNotificationData = alNotificationData;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification_data
                , parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A failure while binding, such as an out-of-range position, is printed. A recycled holder
        // then keeps the title and message it showed before.
        try {

            if (alNotificationData.size() > 0) {
                NotificationDatabaseModel notificationDatabaseModel = alNotificationData.get(position);
                holder.tvNotificationTitle.setText(notificationDatabaseModel.getNotiFyTitle());
                holder.tvNotificationDes.setText(notificationDatabaseModel.getNotiFyMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * position indexes alNotificationData while id is the database key, so the caller must pass
     * both for the same notification. The list entry is removed and notifyItemRemoved is called
     * before the database delete runs, so the row leaves the screen first.
     */
    public void removeItem(int position, int id) {
        dbManager = new DBManager(context);
        dbManager.open();
        dbHelper = new DatabaseHelper(context);

        alNotificationData.remove(position);
        notifyItemRemoved(position);
        dbHelper.delete(id);
    }

    @Override
    public int getItemCount() {
        return alNotificationData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.cbNotifySelect)
        CheckBox cbNotifySelect;
        @BindView(R.id.tvNotificationTitle)
        TextView tvNotificationTitle;
        @BindView(R.id.tvNotificationDes)
        TextView tvNotificationDes;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        RecyclerViewOnItemClickListener mListener;
        public RelativeLayout viewBackground;
        public CardView cardVwFavourites;

        /**
         * The row's root view receives both click and long-click events, and the listener is kept
         * per holder.
         */
        public ViewHolder(View v, RecyclerViewOnItemClickListener listener) {
            super(v);
            mListener = listener;
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);

            // These two views are found directly rather than through ButterKnife, so findViewById
            // returns null if the layout lacks either id.
            viewBackground = (RelativeLayout) v.findViewById(R.id.view_background);
            cardVwFavourites = (CardView) v.findViewById(R.id.cardVwFavourites);
        }


        // A plain click is reported through the listener's long-click callback.
        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
            // removed, and that value is passed on unchanged.
            mListener.setOnLongClickListener(v, getAdapterPosition());
        }


        @Override
        public boolean onLongClick(View v) {

            // Returning true consumes the long press, so the click handler above does not also
            // fire for it.
            return true;
        }
    }
}
