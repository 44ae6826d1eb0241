/*
 * Collects trip filter choices (duration, budget, price range, country, sort order and ticked
 * themes), joins each group into a string with commas between bounds and " :" between ranges, and
 * sends them with the launch keyword to a filtered-packages request. A second panel takes a
 * departure city and sends a simpler search. onCreate binds the views, reads the "srchFlt" extra,
 * clears the stored theme set and starts two asynchronous loads: city names for the autocomplete
 * fields and the theme list for the recycler. Theme ticks are held in SharedPreferences until the
 * filter is applied, while the radio groups update two string fields. Successful results are
 * handed to AllPackageActivity through intent extras.
 */
package com.privetor.Activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArraySet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetor.Adapter.CategoryThemeAdapter;
import com.privetor.Interface.RecyclerViewOnItemClickListener;
import com.privetor.Model.GetAllPackagesResponse;
import com.privetor.Model.GetCategoryThemeResponse;
import com.privetor.Model.GetCityResponse;
import com.privetor.R;
import com.privetor.RetrofitApiCall.ApiClient;
import com.privetor.RetrofitApiCall.ApiInterface;
import com.privetor.SessionManager.SessionManager;
import com.privetor.Utils.Applog;
import com.privetor.Utils.ConnectivityDetector;
import com.privetor.Utils.HeaderBar;
import com.privetor.Utils.MyProgressDialog;
import com.privetor.Utils.SnackBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvancedSearchAndFilterActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "AdvancedSearchAndFilterActivity";
    /**
     * The keyword from the launching intent, plus one string per duration checkbox.
     * setApplyFilterData sets all the duration strings back to null on every apply, so only the
     * boxes ticked at that moment count.
     */
    String searchFilterCheck,select1_3DysFLT,select2_3wekFLT,select3_wekFLT,select4_7DysFLT,select8_14DysFLT;
    /**
     * The search inputs are captured by isValid. The budget and price pieces are rebuilt from the
     * checkboxes on each apply, and their joined results are sent to the filter request.
     */
    String strFromSearch, strGoingToSearch, strMonthOfTravel,
            totalDaysDuration, sltBudgetEco,sltBudgetStand, sltBudgetLuxry,totalBudget,totalPrice,
            sltPrice10Thsnd,sltPrice10_25Thsnd,sltPrice25_50Thsnd,sltPrice50Thsnd;
    Intent intent;
    HeaderBar headerBar;
    @BindView(R.id.viewFilter)
    View viewFilter;
    @BindView(R.id.viewSearch)
    View viewSearch;
    @BindView(R.id.lnrLytFilter)
    LinearLayout lnrLytFilter;
    @BindView(R.id.lnrLytBtnApplyFilter)
    LinearLayout lnrLytBtnApplyFilter;
    @BindView(R.id.lnrLytSearch)
    LinearLayout lnrLytSearch;
    @BindView(R.id.lnrLytBtnApplySearch)
    LinearLayout lnrLytBtnApplySearch;
    @BindView(R.id.tvFilterReset)
    TextView tvFilterReset;
    @BindView(R.id.tvSearchReset)
    TextView tvSearchReset;
    @BindView(R.id.tvApplyFilter)
    TextView tvApplyFilter;
    @BindView(R.id.tvApplySearch)
    TextView tvApplySearch;
    @BindView(R.id.rcVwThemesASFA)
    RecyclerView rcVwThemesASFA;

    @BindView(R.id.tvExpandSearchACP)
    TextView tvExpandSearchACP;

    @BindView(R.id.edtTvFromACP)
    AutoCompleteTextView edtTvFromACP;
    @BindView(R.id.edtTvGoingTOACP)
    AutoCompleteTextView edtTvGoingTOACP;
    @BindView(R.id.edtTvMonthOfTravelACP)
    EditText edtTvMonthOfTravelACP;
    DatePickerDialog datePickerDialog;


    @BindView(R.id.chkBxDuration13DysASFA)
    CheckBox chkBxDuration13DysASFA;
    @BindView(R.id.chkBxDuration47DysASFA)
    CheckBox chkBxDuration47DysASFA;
    @BindView(R.id.chkBxDuration814DysASFA)
    CheckBox chkBxDuration814DysASFA;
    @BindView(R.id.chkBxDuration23WekASFA)
    CheckBox chkBxDuration23WekASFA;
    @BindView(R.id.chkBxDuration3PlusWekASFA)
    CheckBox chkBxDuration3PlusWekASFA;
    @BindView(R.id.chkBxBdgtEconomyASFA)
    CheckBox chkBxBdgtEconomyASFA;
    @BindView(R.id.chkBxBdgtStandardASFA)
    CheckBox chkBxBdgtStandardASFA;
    @BindView(R.id.chkBxBdgtLuxuryASFA)
    CheckBox chkBxBdgtLuxuryASFA;
    @BindView(R.id.chkBxOneThsndASFA)
    CheckBox chkBxOneThsndASFA;
    @BindView(R.id.chkBxTnTwnFvThsndASFA)
    CheckBox chkBxTnTwnFvThsndASFA;
    @BindView(R.id.chkBxTwnFvFftThsndASFA)
    CheckBox chkBxTwnFvFftThsndASFA;
    @BindView(R.id.chkBxBlwFftThsndASFA)
    CheckBox chkBxBlwFftThsndASFA;
    /*Theme Categories*/
    private CategoryThemeAdapter categoryThemeAdapter;
    private ArrayList<GetCategoryThemeResponse.DataBean> alCategoryTheme = new ArrayList<>();

    /*Country Sorting*/
    @BindView(R.id.rbIndiaASFA)
    RadioButton rbIndiaASFA;
    @BindView(R.id.rbworldwideASFA)
    RadioButton rbworldwideASFA;
    @BindView(R.id.rbLatestASFA)
    RadioButton rbLatestASFA;
    @BindView(R.id.rbLowToHighASFA)
    RadioButton rbLowToHighASFA;
    @BindView(R.id.rbHighToLowASFA)
    RadioButton rbHighToLowASFA;
    @BindView(R.id.rdoGrpCountry)
    RadioGroup rdoGrpCountry;
    @BindView(R.id.rdoGrpSorting)
    RadioGroup rdoGrpSorting;
    /**
     * These defaults are sent if the user never changes a radio group. Once a button is picked,
     * its visible label text replaces them, so the server receives whatever the label says.
     */
    String selectGrpCountryFLT = "India";
    String selectGrpSortingFLT = "Latest";
    View snackbarView;
    /**
     * Filter results are stored here and passed on as a parcelable list extra.
     */
    private ArrayList<GetAllPackagesResponse.DataBean> alAllPackages = new ArrayList<>();
    /**
     * Results of the departure search are stored here and sent under their own extra key.
     */
    private ArrayList<GetAllPackagesResponse.DataBean> alAllFilterPackages = new ArrayList<>();

    /**
     * mYear, mMonth and mDay are refilled with today's date each time the date picker opens.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    Context context;

    private LinearLayoutManager mLayoutManager;
    /**
     * City names from the city list response. The two autocomplete fields share an adapter built
     * over this array.
     */
    private String[] arrayDestination;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adavance_search_and_filter);
        ButterKnife.bind(this);
        // context is used by every helper and callback below, so it must be set before any of them
        // runs.
        context = this;
        // Snackbars are attached to the activity's root content view.
        snackbarView = this.findViewById(android.R.id.content);
        try {
            // Read before setHeaderBar, because the title text comes from this value.
            searchFilterCheck = getIntent().getStringExtra("srchFlt");

            // The header and the panel visibility are set before the connectivity check, so they
            // appear even when offline.
            setHeaderBar();
            showSearchOrFilterData();
            if (ConnectivityDetector.isConnectingToInternet(context)) {

                // Empties the stored theme ids so ticks left from an earlier visit are not sent
                // with this screen's filter. This happens only when online.
                SharedPreferences pref = context.
                        getSharedPreferences("filterThemes", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = pref.edit();
                edit.clear();
                edit.commit();

                // Both loads are asynchronous and either may finish first, because each fills
                // different widgets.
                callGetCityListApi();
                callGetCategoryThemeListApi();
                // The radio listeners are attached only in the online branch. Offline, the country
                // and sorting fields keep their defaults whatever is picked.
                setListners();
            } else {
                SnackBar.showInternetError(context, snackbarView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the theme list. The list is shown only when error_code is 0 and the data is
     * non-empty. A failure is only logged, and an exception inside the response, such as a null
     * body, is only printed.
     */
    private void callGetCategoryThemeListApi() {
        try {

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<GetCategoryThemeResponse> call = apiService.getCategoryTheme();
            call.enqueue(new Callback<GetCategoryThemeResponse>() {
                @Override
                public void onResponse(Call<GetCategoryThemeResponse> call, Response<GetCategoryThemeResponse> response) {
                    try {
                        if (response.body().getError_code() == 0) {
                            // Replacing the field rather than clearing it means the adapter
                            // created below holds this new list instance.
                            alCategoryTheme = new ArrayList<>();
                            alCategoryTheme.addAll(response.body().getData());

                            if (alCategoryTheme.size() > 0) {
                                setCategoryThemeData(alCategoryTheme);
                            }

                        } else {
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GetCategoryThemeResponse> call, Throwable t) {
                    Applog.E(TAG + t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the theme recycler and fills it when the list has entries, and hides it otherwise.
     */
    private void setCategoryThemeData(ArrayList<GetCategoryThemeResponse.DataBean> alCategoryTheme) {
        if (alCategoryTheme.size() > 0) {
            rcVwThemesASFA.setVisibility(View.VISIBLE);
            setAdapterCategoryThemeData(alCategoryTheme);
        } else {
            rcVwThemesASFA.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the click listener that records theme ticks and attaches a vertical list adapter.
     * Nothing is set up for an empty list, so the recycler then keeps no adapter.
     */
    private void setAdapterCategoryThemeData(ArrayList<GetCategoryThemeResponse.DataBean> alCategoryTheme) {
        try {
            RecyclerViewOnItemClickListener itemClickListener = new RecyclerViewOnItemClickListener() {
                @Override
                public void setOnItemClickListener(View v, final int position) {

                    // Each tick or untick rewrites the stored set immediately with a synchronous
                    // commit, so setApplyFilterData always reads the latest selection.
                    Applog.E("======>"+position);
                        SharedPreferences pref = context.getSharedPreferences("filterThemes", MODE_PRIVATE);
                        SharedPreferences.Editor edit = pref.edit();
                        // A ticked theme's id is added, an unticked one's removed. The stored set
                        // is cleared only in onCreate, not by resetData.
                        Set<String> set = context.getSharedPreferences("filterThemes", Context.MODE_PRIVATE).getStringSet("list", new ArraySet<String>());
                        // v must be the item's CheckBox for this cast to work. Ids are stored as
                        // strings, and because the store is a set, ticking the same theme twice
                        // keeps a single entry.
                        if (((CheckBox) v).isChecked()) set.add(""+ alCategoryTheme.get(position).getId());
                        else set.remove(""+ alCategoryTheme.get(position).getId());
                        edit.putStringSet("list", set);
                        edit.commit();


                }

                // Long clicks on theme items do nothing.
                @Override
                public void setOnLongClickListener(View v, int position) {

                }

                @Override
                public boolean setOnLongClickListener(AdapterView<?> parent, View view, int position, long id) {
                    return false;
                }
            };
            if (alCategoryTheme.size() != 0) {
                // A new vertical layout manager is created each time the theme data is set.
                mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rcVwThemesASFA.setLayoutManager(mLayoutManager);

                categoryThemeAdapter = new CategoryThemeAdapter(context, alCategoryTheme, itemClickListener);
                rcVwThemesASFA.setAdapter(categoryThemeAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * The screen always opens on the filter panel, whatever the "srchFlt" extra holds. That extra
     * is used as the header title and as the filter's city.
     */
    private void showSearchOrFilterData() {
        try {
            // The search-side views are hidden and the filter-side views shown, so only the filter
            // apply button is visible at first.
            viewSearch.setVisibility(View.GONE);
            viewFilter.setVisibility(View.VISIBLE);
            lnrLytSearch.setVisibility(View.GONE);
            lnrLytFilter.setVisibility(View.VISIBLE);
            lnrLytBtnApplyFilter.setVisibility(View.VISIBLE);
            lnrLytBtnApplySearch.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the header's picture icon into a back arrow that finishes the activity, and shows the
     * launch keyword as the title. A missing header view only prints the exception.
     */
    private void setHeaderBar() {
        try {
            headerBar = (HeaderBar) findViewById(R.id.headerbar);
            headerBar.ivProPicHome.setImageResource(R.mipmap.ic_back_white);
            headerBar.ivProPicHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            headerBar.tvTitle.setVisibility(View.VISIBLE);
            headerBar.tvTitle.setText(searchFilterCheck);
            headerBar.tvRightTitle.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    @OnClick({R.id.tvApplySearch, R.id.tvApplyFilter, R.id.tvSearchReset, R.id.tvExpandSearchACP,
            R.id.edtTvMonthOfTravelACP, R.id.tvFilterReset})
    public void onClick(View view) {
        switch (view.getId()) {
            // Search needs a non-empty departure city first and then a connection. Either failure
            // shows a snackbar and sends nothing.
            case R.id.tvApplySearch:
                if (isValid()) {
                    if (ConnectivityDetector.isConnectingToInternet(context)) {
                        callSearchPackageApi();
                    } else {
                        SnackBar.showInternetError(context, snackbarView);
                    }
                }
                break;
            // Applying the filter does not check connectivity here; an offline request ends in the
            // callback's onFailure.
            case R.id.tvApplyFilter:
                setApplyFilterData();
                break;
            // Both reset buttons clear the same widgets, whichever panel is showing.
            case R.id.tvSearchReset:
                resetData();
                break;
            case R.id.tvFilterReset:
                resetData();
                break;

            // When the filter panel is showing, this swaps to the search panel and its apply
            // button. Otherwise both panels become visible together, with the search apply button.
            case R.id.tvExpandSearchACP:
                if (lnrLytFilter.getVisibility() == View.VISIBLE) {
                    lnrLytBtnApplyFilter.setVisibility(View.GONE);
                    lnrLytBtnApplySearch.setVisibility(View.VISIBLE);

                    lnrLytSearch.setVisibility(View.VISIBLE);
                    lnrLytFilter.setVisibility(View.GONE);

                    lnrLytBtnApplyFilter.setVisibility(View.GONE);
                    lnrLytBtnApplySearch.setVisibility(View.VISIBLE);

                } else {
                    viewSearch.setVisibility(View.GONE);
                    viewFilter.setVisibility(View.VISIBLE);
                    lnrLytSearch.setVisibility(View.VISIBLE);
                    lnrLytFilter.setVisibility(View.VISIBLE);
                    lnrLytBtnApplyFilter.setVisibility(View.GONE);
                    lnrLytBtnApplySearch.setVisibility(View.VISIBLE);

                }
                break;

            case R.id.edtTvMonthOfTravelACP:
                try {
                    // Get Current Date
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    // The picker opens on today's date. monthOfYear is zero-based, hence the +1:
                    // picking day 5 with monthOfYear 2 writes "5-3-" followed by the year.
                    datePickerDialog = new DatePickerDialog(this,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    //Selecting date Ex:"12-6-2016".
                                    edtTvMonthOfTravelACP.setText(dayOfMonth + "-"
                                            + (monthOfYear + 1) + "-" + year);
                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Each listener copies the newly checked button's label into its filter field. The isChecked
     * guard skips a callback for a button that is not actually checked.
     */
    private void setListners() {
        rdoGrpSorting.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) rdoGrpSorting.findViewById(checkedId);
                if (radioButton.isChecked()) {
                    Applog.E("======>" + radioButton.getText());
                    selectGrpSortingFLT = (String) radioButton.getText();
                    Applog.E("======>" + selectGrpSortingFLT);
                }
            }
        });

        rdoGrpCountry.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The country label, such as the default "India", is sent unchanged as the country
                // filter value.
                RadioButton radioButton = (RadioButton) rdoGrpCountry.findViewById(checkedId);
                if (radioButton.isChecked()) {
                    Applog.E("======>" + radioButton.getText());
                    selectGrpCountryFLT = (String) radioButton.getText();
                    Applog.E("======>" + selectGrpCountryFLT);
                }
            }
        });
    }

    /**
     * Turns the checkbox state into budget, price and duration strings, joins the stored theme
     * ids, and starts the filter request. Any group with no box ticked is sent as null, while
     * themes are sent as an empty string when none are ticked.
     */
    private void setApplyFilterData() {
        // Resetting every piece to null first stops values from an earlier apply leaking into this
        // one.
        sltBudgetEco = sltBudgetStand = sltBudgetLuxry = totalBudget = sltPrice10Thsnd = sltPrice10_25Thsnd = sltPrice25_50Thsnd
                = sltPrice50Thsnd = totalPrice = select1_3DysFLT = select4_7DysFLT = select8_14DysFLT = select2_3wekFLT = select3_wekFLT
                = totalDaysDuration = null;
        if (chkBxBdgtEconomyASFA.isChecked()) {
            sltBudgetEco = "economy";
        }
        if (chkBxBdgtStandardASFA.isChecked()) {
            sltBudgetStand = "standard";
        }
        if (chkBxBdgtLuxuryASFA.isChecked()) {
            sltBudgetLuxry = "luxury";
        }

        // With no box checked, totalBudget stays null. Order is always economy, standard, luxury,
        // comma-joined, e.g. economy and luxury give "economy,luxury".
        if (sltBudgetEco != null && sltBudgetStand != null && sltBudgetLuxry != null) {
            totalBudget=sltBudgetEco+ "," +sltBudgetStand+ "," + sltBudgetLuxry;
        } else if (sltBudgetEco != null && sltBudgetStand != null) {
            totalBudget=sltBudgetEco+ "," +sltBudgetStand;
        } else if (sltBudgetEco != null && sltBudgetLuxry != null) {
            totalBudget=sltBudgetEco+ "," +sltBudgetLuxry;
        } else if (sltBudgetStand != null && sltBudgetLuxry != null) {
            totalBudget=sltBudgetStand+ "," +sltBudgetLuxry;
        } else if (sltBudgetEco != null) {
            totalBudget=sltBudgetEco;
        } else if (sltBudgetStand != null) {
            totalBudget=sltBudgetStand;
        } else if (sltBudgetLuxry != null) {
            totalBudget=sltBudgetLuxry;
        }



        // Each price box maps to fixed bounds. The first and last carry a single figure, and the
        // middle two carry a comma-separated lower and upper bound.
        if(chkBxOneThsndASFA.isChecked()){
            sltPrice10Thsnd = "10000";
        }
        if(chkBxTnTwnFvThsndASFA.isChecked()){
            sltPrice10_25Thsnd = "10000,25000";
        }
        if(chkBxTwnFvFftThsndASFA.isChecked()){
            sltPrice25_50Thsnd = "25001,50000";
        }
        if(chkBxBlwFftThsndASFA.isChecked()){
            sltPrice50Thsnd = "50000";
        }


        // Ranges are separated by " :" and the bounds inside one range by a comma, e.g. the first
        // and third boxes give "10000 :25001,50000".
        if (sltPrice10Thsnd != null && sltPrice10_25Thsnd != null && sltPrice25_50Thsnd != null && sltPrice50Thsnd != null) {
            totalPrice=sltPrice10Thsnd+  " :" +sltPrice10_25Thsnd+  " :" + sltPrice25_50Thsnd+  " :" +  sltPrice50Thsnd;
        }
        else if ( sltPrice10Thsnd != null && sltPrice10_25Thsnd != null && sltPrice25_50Thsnd != null) {
            totalPrice=sltPrice10Thsnd+  " :" +sltPrice10_25Thsnd+  " :" + sltPrice25_50Thsnd;
        }else if ( sltPrice10Thsnd != null && sltPrice25_50Thsnd != null && sltPrice50Thsnd != null) {
            totalPrice=sltPrice10Thsnd+  " :" +sltPrice25_50Thsnd+  " :" + sltPrice50Thsnd;
        }else if ( sltPrice10Thsnd != null && sltPrice10_25Thsnd != null && sltPrice50Thsnd != null) {
            totalPrice=sltPrice10Thsnd+  " :" +sltPrice10_25Thsnd+  " :" + sltPrice50Thsnd;
        }else if ( sltPrice10_25Thsnd != null && sltPrice25_50Thsnd != null && sltPrice50Thsnd != null) {
            totalPrice=sltPrice10_25Thsnd+  " :" +sltPrice25_50Thsnd+  " :" + sltPrice50Thsnd;
        }else if ( sltPrice10Thsnd != null && sltPrice10_25Thsnd != null ) {
            totalPrice=sltPrice10Thsnd+  " :" +sltPrice10_25Thsnd;
        }else if ( sltPrice10Thsnd != null && sltPrice25_50Thsnd != null ) {
            totalPrice=sltPrice10Thsnd+  " :" +sltPrice25_50Thsnd;
        }else if ( sltPrice10Thsnd != null && sltPrice50Thsnd != null ) {
            totalPrice=sltPrice10Thsnd+  " :" +sltPrice50Thsnd;
        }else if ( sltPrice10_25Thsnd != null && sltPrice25_50Thsnd != null ) {
            totalPrice=sltPrice10_25Thsnd+  " :" +sltPrice25_50Thsnd;
        }else if ( sltPrice10_25Thsnd != null && sltPrice50Thsnd != null ) {
            totalPrice=sltPrice10_25Thsnd+  " :" +sltPrice50Thsnd;
        }else if ( sltPrice50Thsnd != null && sltPrice25_50Thsnd != null ) {
            // This pair puts the 50000 value before the 25001-50000 range, unlike the box order
            // used elsewhere.
            totalPrice=sltPrice50Thsnd+  " :" +sltPrice25_50Thsnd;
        } else if (sltPrice10Thsnd != null) {
            totalPrice=sltPrice10Thsnd;
        }  else if (sltPrice10_25Thsnd != null) {
            totalPrice=sltPrice10_25Thsnd;
        } else if (sltPrice25_50Thsnd != null) {
            totalPrice=sltPrice25_50Thsnd;
        } else if (sltPrice50Thsnd != null) {
            totalPrice=sltPrice50Thsnd;
        }


        // Each duration box gives a day range, except the last, which gives the single value "21".
        // The 2-3 week range starts at 14, the same day on which the 8-14 range ends.
        if(chkBxDuration13DysASFA.isChecked()){
            select1_3DysFLT= "1,3";
        }
        if(chkBxDuration47DysASFA.isChecked()){
            select4_7DysFLT= "4,7";
        }
        if(chkBxDuration814DysASFA.isChecked()){
            select8_14DysFLT= "8,14";
        }
        if(chkBxDuration23WekASFA.isChecked()){
            select2_3wekFLT="14,21";
        }
        if(chkBxDuration3PlusWekASFA.isChecked()){
            select3_wekFLT = "21";
        }

        // Branches are tested larger combinations first, so a shorter combination is used only
        // when no longer listed one matched. Output uses " :" between ranges, e.g. 1-3 days plus
        // 8-14 days gives "1,3 :8,14".
        if (select1_3DysFLT != null && select4_7DysFLT != null && select8_14DysFLT != null && select2_3wekFLT != null && select3_wekFLT != null ) {
            totalDaysDuration = select1_3DysFLT + " :"+select4_7DysFLT+" :"+select8_14DysFLT+" :"+select2_3wekFLT+" :"+select3_wekFLT;
        }  else if (select1_3DysFLT != null && select4_7DysFLT != null && select8_14DysFLT != null && select2_3wekFLT != null ) {
            totalDaysDuration = select1_3DysFLT + " :"+select4_7DysFLT+" :"+select8_14DysFLT+" :"+select2_3wekFLT;
        } else if (select1_3DysFLT != null && select8_14DysFLT != null && select2_3wekFLT != null && select3_wekFLT != null ) {
            totalDaysDuration = select1_3DysFLT + " :"+select8_14DysFLT+" :"+select2_3wekFLT+" :"+select3_wekFLT;
        } else if (select1_3DysFLT != null && select4_7DysFLT != null && select2_3wekFLT != null && select3_wekFLT != null ) {
            totalDaysDuration = select1_3DysFLT + " :"+select4_7DysFLT+" :"+select2_3wekFLT+" :"+select3_wekFLT;
        }else if (select4_7DysFLT != null && select8_14DysFLT != null && select2_3wekFLT != null && select3_wekFLT != null ) {
            totalDaysDuration = select4_7DysFLT + " :"+select8_14DysFLT+" :"+select2_3wekFLT+" :"+select3_wekFLT;
        }else if (select1_3DysFLT != null && select4_7DysFLT != null && select8_14DysFLT != null && select3_wekFLT != null ) {
            totalDaysDuration = select1_3DysFLT + " :"+select4_7DysFLT+" :"+select8_14DysFLT+" :"+select3_wekFLT;

        }else if (select1_3DysFLT != null && select4_7DysFLT != null && select8_14DysFLT != null ) {
            totalDaysDuration = select1_3DysFLT + " :"+select4_7DysFLT+" :"+select8_14DysFLT;
        }else if (select1_3DysFLT != null && select4_7DysFLT != null && select2_3wekFLT != null ) {
            totalDaysDuration = select1_3DysFLT + " :"+select4_7DysFLT+" :"+select2_3wekFLT;
        }else if (select1_3DysFLT != null && select4_7DysFLT != null && select3_wekFLT != null ) {
            totalDaysDuration = select1_3DysFLT + " :"+select4_7DysFLT+" :"+select3_wekFLT;
        } else if (select1_3DysFLT != null && select8_14DysFLT != null && select2_3wekFLT != null ) {
            totalDaysDuration = select1_3DysFLT + " :"+select8_14DysFLT+" :"+select2_3wekFLT;
        }  else if (select1_3DysFLT != null && select8_14DysFLT != null && select3_wekFLT != null ) {
            totalDaysDuration = select1_3DysFLT + " :"+select8_14DysFLT+" :"+select3_wekFLT;
        } else if (select1_3DysFLT != null && select2_3wekFLT != null && select3_wekFLT != null ) {
            totalDaysDuration = select1_3DysFLT + " :"+select2_3wekFLT+" :"+select3_wekFLT;
        } else if (select4_7DysFLT != null && select8_14DysFLT != null && select2_3wekFLT != null ) {
            totalDaysDuration = select4_7DysFLT + " :"+select8_14DysFLT+" :"+select2_3wekFLT;
        } else if (select4_7DysFLT != null && select8_14DysFLT != null && select3_wekFLT != null ) {
            totalDaysDuration = select4_7DysFLT + " :"+select8_14DysFLT+" :"+select3_wekFLT;
        } else if (select4_7DysFLT != null && select2_3wekFLT != null && select3_wekFLT != null ) {
            totalDaysDuration = select4_7DysFLT + " :"+select2_3wekFLT+" :"+select3_wekFLT;
        } else if (select8_14DysFLT != null && select2_3wekFLT != null && select3_wekFLT != null ) {
            totalDaysDuration = select8_14DysFLT + " :"+select2_3wekFLT+" :"+select3_wekFLT;
        } else if (select1_3DysFLT != null && select4_7DysFLT != null) {
            totalDaysDuration = select1_3DysFLT + " :"+select4_7DysFLT;
        } else if (select1_3DysFLT != null && select8_14DysFLT != null ) {
            totalDaysDuration = select1_3DysFLT + " :"+select8_14DysFLT;
        } else if (select1_3DysFLT != null && select2_3wekFLT != null ) {
            totalDaysDuration = select1_3DysFLT + " :"+select2_3wekFLT;
        }else if (select1_3DysFLT != null && select2_3wekFLT != null ) {
            totalDaysDuration = select1_3DysFLT + " :"+select2_3wekFLT;
        }else if (select1_3DysFLT != null && select3_wekFLT != null ) {
            totalDaysDuration = select1_3DysFLT + " :"+select3_wekFLT;
        }else if (select4_7DysFLT != null && select8_14DysFLT != null ) {
            totalDaysDuration = select4_7DysFLT + " :"+select8_14DysFLT;
        }else if (select4_7DysFLT != null && select2_3wekFLT != null ) {
            totalDaysDuration = select4_7DysFLT + " :"+select2_3wekFLT;
        }else if (select4_7DysFLT != null && select3_wekFLT != null ) {
            totalDaysDuration = select4_7DysFLT + " :"+select3_wekFLT;
        }else if (select8_14DysFLT != null && select2_3wekFLT != null ) {
            totalDaysDuration = select8_14DysFLT + " :"+select2_3wekFLT;
        }else if (select8_14DysFLT != null && select3_wekFLT != null ) {
            totalDaysDuration = select8_14DysFLT + " :"+select3_wekFLT;
        } else if (select2_3wekFLT != null && select3_wekFLT != null ) {
            totalDaysDuration = select2_3wekFLT + " :"+select3_wekFLT;
        } else if (select1_3DysFLT != null) {
            totalDaysDuration = select1_3DysFLT;
        } else if (select4_7DysFLT != null ) {
            totalDaysDuration = select4_7DysFLT;
        } else if (select8_14DysFLT != null ) {
            totalDaysDuration = select8_14DysFLT;
        } else if (select2_3wekFLT != null ) {
            totalDaysDuration = select2_3wekFLT;
        } else if (select3_wekFLT != null ) {
            totalDaysDuration = select3_wekFLT;
        }



        // Starts empty, so no stored set and an empty set both send "" rather than null.
        String themeIds = "";
        SharedPreferences pref = context.getSharedPreferences("filterThemes", MODE_PRIVATE);
        Set<String> themeIdSet = pref.getStringSet("list", null);
        if (themeIdSet != null) {
            // Ids are joined in the set's iteration order, not the order they were ticked. The
            // trailing comma is then cut off, so stored ids "4" and "9" become something like
            // "4,9".
            Iterator<String> it = themeIdSet.iterator();
            while (it.hasNext()) {
                themeIds += it.next() + ",";
            }
            if(themeIds.length()>0) {
                themeIds = themeIds.substring(0, themeIds.length() - 1);
            }
            Applog.E("Resultttt Past List====>"+ themeIds);
        }


        // Country and sorting come from the radio listeners, or the defaults if nothing was
        // picked.
        callFilterPackageDataAPI(selectGrpCountryFLT,selectGrpSortingFLT,totalDaysDuration,totalBudget,totalPrice,themeIds);
    }



    /**
     * Sends the filter and opens the package list. The progress dialog opened here is hidden on
     * every outcome: success, error code, exception and network failure.
     */
    private void callFilterPackageDataAPI(String selectGrpCountryFLT,String selectGrpSortingFLT,
                                          String totalDaysDuration,String totalBudget,
                                          String totalPrice,String themeIds ) {

        try {
            // The argument order differs from this method's parameters: budget comes before
            // sorting, and themes come before price. The user is the logged-in one (0 for nobody),
            // the city is the keyword the screen was opened with, and everything else comes from
            // the filter panel.
            Call<GetAllPackagesResponse> call = ApiClient.getClient().create(ApiInterface.class).getExpandeFilteredPackages(SessionManager.getUserId(context)!=null && !SessionManager.getUserId(context).equals("") ? Integer.parseInt(SessionManager.getUserId(context)) : 0,searchFilterCheck,selectGrpCountryFLT,totalBudget,selectGrpSortingFLT,totalDaysDuration,themeIds,totalPrice);
            // The dialog is shown only after the call object has been built, just before it is
            // queued.
            MyProgressDialog.showProgressDialog(context);
            call.enqueue(new Callback<GetAllPackagesResponse>() {

                @Override
                public void onResponse(Call<GetAllPackagesResponse> call, Response<GetAllPackagesResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        // When error_code is 0 and there is data, the list goes to
                        // AllPackageActivity marked "filter". Zero packages shows the server's
                        // message instead. A non-zero code still opens that screen, but with a
                        // "noData" marker and no list.
                        if (response.body().getError_code() == 0) {
                            alAllPackages = new ArrayList<>();
                            alAllPackages.addAll(response.body().getData());

                            if (alAllPackages.size() > 0) {
                                Intent intent = new Intent(context, AllPackageActivity.class);
                                intent.putExtra("filter_data", "filter");
                                intent.putParcelableArrayListExtra("packageData", alAllPackages);
                                startActivity(intent);
                            } else {
                                SnackBar.showError(context, snackbarView, response.body().getMessage());
                            }
                        } else {
                            Intent intent = new Intent(context, AllPackageActivity.class);
                            intent.putExtra("filter_data", "filter");
                            intent.putExtra("noData","noData");
                            startActivity(intent);
                            MyProgressDialog.hideProgressDialog();
                        }
                    } catch (Exception e) {
                        MyProgressDialog.hideProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GetAllPackagesResponse> call, Throwable t) {
                    MyProgressDialog.hideProgressDialog();
                    Applog.E(TAG + t.toString());
                }
            });
        } catch (Exception e) {
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Reads all three search fields into the fields that the search request uses, but requires
     * only the departure city. An empty departure city shows a validation snackbar, focuses that
     * field and returns false.
     */
    private boolean isValid() {

        strFromSearch = edtTvFromACP.getText().toString();
        strGoingToSearch = edtTvGoingTOACP.getText().toString();
        strMonthOfTravel = edtTvMonthOfTravelACP.getText().toString();
        if (strFromSearch.isEmpty()) {
            SnackBar.showValidationError(context, snackbarView, getResources().getString(R.string.enter_from_departure));
            edtTvFromACP.requestFocus();
            return false;
        }
        return true;

    }

    /**
     * Searches by the departure text alone, so isValid must run first to fill strFromSearch. The
     * destination and month are captured but not sent.
     */
    private void callSearchPackageApi() {

        try {
            Call<GetAllPackagesResponse> call = ApiClient.getClient().create(ApiInterface.class).getFilteredPackages(strFromSearch);
            MyProgressDialog.showProgressDialog(context);
            call.enqueue(new Callback<GetAllPackagesResponse>() {
                @Override
                public void onResponse(Call<GetAllPackagesResponse> call, Response<GetAllPackagesResponse> response) {
                    try {
                        MyProgressDialog.hideProgressDialog();
                        // On error_code 0 the results are opened even when the list is empty, with
                        // "filter_data" set to "true" and the typed keyword passed on. A non-zero
                        // code only hides the dialog, and nothing is shown to the user.
                        if (response.body().getError_code() == 0) {
                            alAllFilterPackages = new ArrayList<>();
                            alAllFilterPackages.addAll(response.body().getData());

                            Intent intent = new Intent(context, AllPackageActivity.class);
                            intent.putParcelableArrayListExtra("alAllFilterPackages", alAllFilterPackages);
                            intent.putExtra("filter_data", "true");
                            intent.putExtra("filter_keywords", strFromSearch);
                            startActivity(intent);
                        } else {
                            MyProgressDialog.hideProgressDialog();
                        }
                    } catch (Exception e) {
                        MyProgressDialog.hideProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GetAllPackagesResponse> call, Throwable t) {
                    MyProgressDialog.hideProgressDialog();
                    Applog.E(TAG + t.toString());
                }
            });
        } catch (Exception e) {
            MyProgressDialog.hideProgressDialog();
            e.printStackTrace();
        }

    }


    /**
     * Loads city names for autocomplete. Both fields suggest from the first typed character and
     * share one adapter over the same array. A non-zero code or a failure leaves the fields
     * without suggestions.
     */
    private void callGetCityListApi() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<GetCityResponse> call = apiService.getCityList();
            call.enqueue(new Callback<GetCityResponse>() {
                @Override
                public void onResponse(Call<GetCityResponse> call, Response<GetCityResponse> response) {
                    try {
                        if (response.body().getError_code() == 0) {
                            // The array is sized to the response before it is filled, so it holds
                            // exactly one name per city returned.
                            arrayDestination = new String[response.body().getData().size()];

                            for (int i = 0; i < response.body().getData().size(); i++) {

                                arrayDestination[i] = response.body().getData().get(i).getCity_name();
                                ArrayAdapter adapter = new ArrayAdapter<>(context, android.R.layout.select_dialog_item, arrayDestination);
                                edtTvFromACP.setThreshold(1);//will start working from first character
                                edtTvFromACP.setAdapter(adapter);
                                edtTvGoingTOACP.setThreshold(1);//will start working from first character
                                edtTvGoingTOACP.setAdapter(adapter);
                            }

                        } else {

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GetCityResponse> call, Throwable t) {
                    Applog.E(TAG + t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the widgets are cleared; the next apply reads them afresh. The stored theme set and the
     * radio selections keep their values.
     */
    private void resetData() {
        // All the text fields and checkboxes are cleared in order. If the theme list never loaded,
        // the adapter is null and the notify call throws into the catch, after the widgets have
        // already been cleared.
        try {
            edtTvFromACP.setText("");
            edtTvGoingTOACP.setText("");
            edtTvMonthOfTravelACP.setText("");
            chkBxDuration13DysASFA.setChecked(false);
            chkBxDuration47DysASFA.setChecked(false);
            chkBxDuration814DysASFA.setChecked(false);
            chkBxDuration23WekASFA.setChecked(false);
            chkBxDuration3PlusWekASFA.setChecked(false);
            chkBxBdgtEconomyASFA.setChecked(false);
            chkBxBdgtStandardASFA.setChecked(false);
            chkBxBdgtLuxuryASFA.setChecked(false);

            chkBxOneThsndASFA.setChecked(false);
            chkBxTnTwnFvThsndASFA.setChecked(false);
            chkBxTwnFvFftThsndASFA.setChecked(false);
            chkBxBlwFftThsndASFA.setChecked(false);

            // A new list is assigned to the field, while the adapter keeps the list it was
            // constructed with.
            alCategoryTheme = new ArrayList<>();
            categoryThemeAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onBackPressed() {
        // Leaving the screen returns to whatever screen launched it.
        super.onBackPressed();
        finish();
    }
}
