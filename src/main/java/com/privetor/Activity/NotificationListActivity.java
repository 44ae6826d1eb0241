/*
 * Lists the notifications stored in the local SQLite database and lets the user open a
 * notification's package, swipe a row away or clear them all. onCreate binds the views, sets up
 * the header bar, loads rows through DatabaseHelper into alNotification and attaches two swipe
 * helpers to the RecyclerView. alNotification is then handed to NotificationListAdapter. The
 * long-click and swipe handlers read rows back from it by position. Long-clicking a row opens
 * either a package detail screen or a filtered package list, depending on which fields the stored
 * notification has.
 */
package com.privetor.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetor.Adapter.NotificationListAdapter;
import com.privetor.Interface.RecyclerItemTouchHelper;
import com.privetor.Interface.RecyclerViewOnItemClickListener;
import com.privetor.Model.NotificationDatabaseModel;
import com.privetor.R;
import com.privetor.SessionManager.SessionManager;
import com.privetor.SqLite.DBManager;
import com.privetor.SqLite.DatabaseHelper;
import com.privetor.Utils.Applog;
import com.privetor.Utils.HeaderBar;

import java.util.ArrayList;

/**
 * Implementing RecyclerItemTouchHelperListener lets the RecyclerItemTouchHelper built in onCreate
 * report left swipes to onSwiped below.
 */
public class NotificationListActivity extends AppCompatActivity implements View.OnClickListener, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    @BindView(R.id.rlNotificationData)
    RecyclerView rlNotificationData;
    @BindView(R.id.tvNoPackageAFL)
    TextView tvNoPackageAFL;
    View snackbarView;
    @BindView(R.id.headerbar)
    HeaderBar headerbar;
    @BindView(R.id.tvMarkAll)
    TextView tvMarkAll;
    @BindView(R.id.tvRemove)
    TextView tvRemove;

    /**
     * Static so setLogClickedData can reach it without an instance; it holds the bottom bar of
     * whichever instance most recently ran onCreate.
     */
    public static RelativeLayout rlBottom;

    private LinearLayoutManager mLayoutManager;
    NotificationListAdapter notyListAdapter;
    Context context;

    /**
     * Starts empty and is replaced by getDataBaseAllData with the list from getAllNotifyMsg; the
     * same object goes to the adapter.
     */
    ArrayList<NotificationDatabaseModel> alNotification = new ArrayList<>();
    DatabaseHelper dbHelper;
    DBManager dbManager;
    Intent intent;
    /**
     * Set by the long-click handler from the clicked row just before they are put into the
     * outgoing intent.
     */
    String packageCity, packageTheam,packageId, packageBlogUrl;

    public NotificationListActivity() {
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        ButterKnife.bind(this);
        context = this;

        snackbarView= findViewById(android.R.id.content);
        // rlBottom is looked up by hand because ButterKnife cannot bind static fields.
        rlBottom = (RelativeLayout) findViewById(R.id.rlBottom);

        setheaderbar();
        getDataBaseAllData();
        SessionManager.addNotificationCount(context, "");


        //On swipe Delete----------------------------------
        RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        // Left swipes on a row reach onSwiped through this helper, which removes the row via the
        // adapter.
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(rlNotificationData);


        // A second helper on the same RecyclerView: onMove returns false so rows are never
        // reordered, and its onSwiped does nothing, so only the default drawing in onChildDraw has
        // any effect.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.UP | ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(rlNotificationData);

    }

    /**
     * Configures the shared header bar: back goes to HomeActivity and the left icon becomes a
     * delete-all button. Any exception is caught and printed, so a failure leaves the remaining
     * header setup undone without crashing the screen.
     */
    private void setheaderbar() {
        try {
            headerbar.ivProPicHome.setVisibility(View.GONE);
            headerbar.imgVwBack.setVisibility(View.VISIBLE);
            headerbar.imgVwBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(context, HomeActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the task, so HomeActivity becomes its only
                    // activity and Back cannot return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });

            headerbar.ivLeft.setImageResource(R.drawable.ic_icon_delete);
            headerbar.ivLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteAllNotification();
                }
            });

            headerbar.tvRightCancle.setVisibility(View.GONE);
            headerbar.tvTitle.setVisibility(View.VISIBLE);
            headerbar.tvTitle.setText("Notification List");
            headerbar.ivRight.setVisibility(View.GONE);
            headerbar.ivRight.setImageResource(R.mipmap.ic_filter_white);
            // Hides the cancel text together with rlBottom, the bottom bar that setLogClickedData
            // shows.
            headerbar.tvRightCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headerbar.tvRightCancle.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation before wiping every stored notification. "Delete" is placed in the
     * negative slot and "Cancel" in the positive slot.
     */
    private void deleteAllNotification(){
        try {
            AlertDialog.Builder dialog=new AlertDialog.Builder(context)
                    .setTitle("Delete")
                    .setMessage("Are you sure you want to Delete all notification?");


            dialog.setNegativeButton("Delete", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The database is opened through DBManager, then DatabaseHelper deletes every
                    // row.
                    dbManager = new DBManager(context);
                    dbManager.open();

                    dbHelper = new DatabaseHelper(context);
                    dbHelper.deleteAllData();
                    // Starts a fresh instance of this activity, which reloads from the now empty
                    // table and shows the empty-state message.
                    intent = new Intent(context, NotificationListActivity.class);
                    startActivity(intent);

                }
            });
            dialog.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            AlertDialog alertdialog = dialog.create();
            alertdialog.show();




        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uses the cursor from getAllData only to decide between the empty message and the list, and
     * to build log text. The rows actually shown come from a second query, getAllNotifyMsg.
     */
    private void getDataBaseAllData() {
        try {
            dbHelper = new DatabaseHelper(this);
            Cursor cursor = dbHelper.getAllData();

            if (cursor.getCount() == 0) {
                //show message
                tvNoPackageAFL.setVisibility(View.VISIBLE);
                rlNotificationData.setVisibility(View.GONE);
            }else {
                tvNoPackageAFL.setVisibility(View.GONE);
                rlNotificationData.setVisibility(View.VISIBLE);

                // Collects columns 0 to 5 of every row, under the labels shown, only for the Log.e
                // output below.
                StringBuffer buffer = new StringBuffer();
                while (cursor.moveToNext()) {
                    buffer.append("Id :" + cursor.getString(0) + "\n");
                    buffer.append("notfyTitle :" + cursor.getString(1) + "\n");
                    buffer.append("notfyMsg :" + cursor.getString(2) + "\n");
                    buffer.append("notfyCity :" + cursor.getString(3) + "\n");
                    buffer.append("notfyPkg :" + cursor.getString(4) + "\n");
                    buffer.append("notfyTheam :" + cursor.getString(5) + "\n\n");
                }

                alNotification = dbHelper.getAllNotifyMsg();
                // The delete-all icon is shown only when the model list has rows. With 0 rows the
                // user cannot open the confirmation dialog.
                if (alNotification.size() > 0) {
                    headerbar.ivLeft.setVisibility(View.VISIBLE);
                } else {
                    headerbar.ivLeft.setVisibility(View.GONE);
                }

                // The list can also fail to appear through this call: a null or empty list from
                // getAllNotifyMsg brings back the empty message even though the cursor had rows.
                setPackageList(alNotification);
                Applog.E("All Data notificaiton size===>" + alNotification.size());
                Log.e("Data==>", "===>" + buffer.toString());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list and an empty list are handled the same way: the empty-state text is shown and no
     * adapter is built. Any other list replaces the adapter.
     */
    private void setPackageList(ArrayList<NotificationDatabaseModel> al) {
        if (al != null) {
            if (al.size() > 0) {
                rlNotificationData.setVisibility(View.VISIBLE);
                tvNoPackageAFL.setVisibility(View.GONE);
                setAdapterData(al);
            } else {
                rlNotificationData.setVisibility(View.GONE);
                tvNoPackageAFL.setVisibility(View.VISIBLE);
            }
        } else {
            rlNotificationData.setVisibility(View.GONE);
            tvNoPackageAFL.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Static entry point that shows the bottom bar of the latest instance. rlBottom is null until
     * some instance has run onCreate, so calling this earlier throws.
     */
    public static void setLogClickedData() {
        rlBottom.setVisibility(View.VISIBLE);
    }


    /**
     * Builds the row click listener, then a new adapter over the given list with a vertical,
     * non-reversed LinearLayoutManager. Each call replaces the previous adapter.
     */
    private void setAdapterData(ArrayList<NotificationDatabaseModel> notificationModel) {
        try {

            //Intialize interface to pass the recycler view data

            RecyclerViewOnItemClickListener iOnItemClickListener = new RecyclerViewOnItemClickListener() {
                // Plain taps do nothing; rows are opened only by long-click.
                @Override
                public void setOnItemClickListener(View v, int position) {


                }

                @Override
                public void setOnLongClickListener(View v, int position) {

                    try {
                        //Get Package Id from notfication database and send it to
                        //Detailed page.
                        packageId = alNotification.get(position).getNotiFyPackage();
                        packageCity = alNotification.get(position).getNotiFyCity();
                        packageTheam = alNotification.get(position).getNotiFyTheam();

                        // A row with a package id opens NotificationPackageDetailActivity with
                        // just that id. Otherwise AllPackageActivity opens with filter_data
                        // "notify", the city as keywords and the theme. For example, a row with a
                        // null package id and city "Paris" opens the list filtered by "Paris". If
                        // the city is also null, the theme is compared with an empty string, and a
                        // null theme there throws into the catch below, so nothing opens.
                        if(packageId!=null){
                            Intent intent = new Intent(context, NotificationPackageDetailActivity.class);
                            // Clearing the task drops this list, so Back from the opened screen
                            // does not return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("packageId", packageId);
                            context.startActivity(intent);

                        }else {
                            if(packageCity!=null){

                                Intent intent = new Intent(context, AllPackageActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra("filter_data", "notify");
                                intent.putExtra("filter_keywords", packageCity);
                                intent.putExtra("filter_theam", packageTheam);
                                context.startActivity(intent);

                            }else {

                                if(!packageTheam.equals("")){

                                    Intent intent = new Intent(context, AllPackageActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.putExtra("filter_data", "notify");
                                    intent.putExtra("filter_keywords", packageCity);
                                    intent.putExtra("filter_theam", packageTheam);
                                    context.startActivity(intent);
                                }else {
                                    Intent intent = new Intent(context, AllPackageActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.putExtra("filter_data", "notify");
                                    intent.putExtra("filter_keywords", packageCity);
                                    intent.putExtra("filter_theam", packageTheam);
                                    context.startActivity(intent);
                                }

                            }
                        }




                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


                // The AdapterView overload only shows a toast. Returning false leaves the
                // long-click event unconsumed.
                @Override
                public boolean setOnLongClickListener(AdapterView<?> parent, View view, int position, long id) {

                    Toast.makeText(context, "===", Toast.LENGTH_SHORT).show();

                    return false;
                }


            };

            //Get Adapter recycler View
            notyListAdapter = new NotificationListAdapter(context, notificationModel, iOnItemClickListener);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            rlNotificationData.setLayoutManager(mLayoutManager);
            rlNotificationData.setAdapter(notyListAdapter);
            notyListAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Receives clicks from tvRemove and tvMarkAll through the ButterKnife binding, and is also
     * this activity's View.OnClickListener.
     */
    @Override
    @OnClick({R.id.tvRemove, R.id.tvMarkAll})
    public void onClick(View view) {
        view.getId();
    }


    /**
     * Called by RecyclerItemTouchHelper for left swipes. Holders of any other type are ignored.
     * The index comes from getAdapterPosition rather than the position parameter.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // notificationId holds the row's database id, not a list index. removeItem
        // receives both the index and that id. alNotification.get(index) matches the adapter's
        // rows only because setAdapterData was given this same list.
        if (viewHolder instanceof NotificationListAdapter.ViewHolder) {
            int notificationId = alNotification.get(viewHolder.getAdapterPosition()).getId();

            Applog.E("GetSize====-=-=-"+alNotification.size());



            // remove the item from recycler view
            notyListAdapter.removeItem(viewHolder.getAdapterPosition(),notificationId);
        }
    }



}
