/*
 * Shows the bulk orders for one date in a list, starting with today and reloading whenever the
 * user picks another date. onCreate sets up the toolbar, status bar and views, then fetches
 * today's orders using the yyyy-MM-dd form. The date picker's callback stores the picked date,
 * rewrites the header and calls the same fetch. getBulkOrderDetails gets LiveData from
 * BulkOrderViewModel, and its observer either installs a BulkOrderAdapter or shows the no-data
 * view.
 */
package garmebex.food.partners.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import garmebex.food.partners.R;
import garmebex.food.partners.adapters.BulkOrderAdapter;
import garmebex.food.partners.common.AppConfig;
import garmebex.food.partners.common.CommonUtility;
import garmebex.food.partners.retrofitentities.BulkOrdDetailsEntity;
import garmebex.food.partners.retrofitentities.BulkOrderEntity;
import garmebex.food.partners.retrofitentities.PendingEntity;

public class BulkOrderActivity extends AppCompatActivity
{


    private Toolbar mToolbar;
    private MenuItem menuItem;
    private LinearLayout toolbarLayout,refreshbar_linlay,snackLay,datepick_linlay,nodataFound;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private AppBarLayout appBarLayout;
    private int day,month,year;
    private TextView selectedDateText;
    private DatePickerDialog datePickerDialog;
    private ImageButton backButton,calenderButton;
    private Context context;
    private TextView newOrderTitle;
    private String selectedDate;
    private BulkOrderViewModel bulkOrderViewModel;
    /**
     * Replaced by each response's list, which may be null; it starts empty before the first load.
     */
    private List<BulkOrderEntity> bulkList = new ArrayList<>();
    private List<PendingEntity> pendingList = new ArrayList<>();
    /**
     * Static, so one instance is shared by every BulkOrderActivity and by any caller of
     * getPendingLivedata, and it outlives any single activity.
     */
    private static MutableLiveData<List<PendingEntity>> pendingLiveData = new MutableLiveData<>();

    private int selectedTap = 0;

    private int selectedPos = -1;
    private int scrollPos = -1;



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_order);

        mToolbar = findViewById(R.id.toolbar_bulk);
        setSupportActionBar(mToolbar);

        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Stores "bulk" in the shared AppConfig.pendingHolder as soon as this screen is created,
        // before any data is requested.
        AppConfig.pendingHolder = "bulk";

        calenderButton = findViewById(R.id.datepick_bulk);
        selectedDateText = findViewById(R.id.select_date_title_bulk);
        datepick_linlay = findViewById(R.id.datepicker_linlay_bulk);
        backButton = findViewById(R.id.back_bttn_bulk);
        newOrderTitle = findViewById(R.id.neworder_count);
        context = BulkOrderActivity.this;

        nodataFound = findViewById(R.id.nodata_bulk);
        recyclerView = findViewById(R.id.bulk_order_recycle);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        appBarLayout = findViewById(R.id.appBarLayout_bulk);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the home screen explicitly and then finishes, so this screen leaves the
                // back stack instead of being returned to.
                startActivity(new Intent(BulkOrderActivity.this,HomeScreenActivity.class));
                finish();
            }
        });

        // Show today's date in the header
        setDate();


        datepick_linlay.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view)
            {

                showCalendar();
            }
        });

        calenderButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                showCalendar();
            }
        });

        // The first query uses today's date in yyyy-MM-dd form; setDate has already put the same
        // day in the header.
        selectedDate = CommonUtility.getCurrentDate("yyyy-MM-dd");
        getBulkOrderDetails(selectedDate);


    }

    /**
     * ViewModelProviders returns the same activity-scoped BulkOrderViewModel on every call. Each
     * call asks it for the orders of the given date and observes the returned LiveData tied to
     * this activity's lifecycle, so no updates arrive after the activity is destroyed.
     */
    private void getBulkOrderDetails(String date)
    {

        bulkOrderViewModel = ViewModelProviders.of(this).get(BulkOrderViewModel.class);
        bulkOrderViewModel.getBulkOrderLiveData(AppConfig.phoneNumber,AppConfig.loginToken,date,context).observe(this, new Observer<BulkOrdDetailsEntity>() {
            @Override
            public void onChanged(BulkOrdDetailsEntity bulkDetailsEntity)
            {
                Log.e("bulkDetailsEntity->",""+bulkDetailsEntity);

                // A null response, or one whose list is null or empty, shows the no-data view and
                // drops the previous day's cards.
                if (bulkDetailsEntity != null)
                {
                    bulkList = bulkDetailsEntity.getBulkOrderList();

                    // A list is shown only when it is non-null and has at least one entry. A new
                    // adapter is built for each response rather than updating the old one.
                    if (bulkList != null && bulkList.size() > 0)
                    {

                        adapter = new BulkOrderAdapter(context,bulkList);
                        recyclerView.setAdapter(adapter);
                        nodataFound.setVisibility(View.GONE);
                    }
                    else{
                        recyclerView.setAdapter(null);
                        nodataFound.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    recyclerView.setAdapter(null);
                    nodataFound.setVisibility(View.VISIBLE);

                }
            }
        });
    }


    /**
     * Writes today's date as dd/MM/yyyy, then a dash, then the full weekday name from the EEEE
     * pattern.
     */
    private void setDate()
    {

        selectedDateText.setText(CommonUtility.getCurrentDate("dd/MM/yyyy")+" - "+CommonUtility.getCurrentDate("EEEE"));
    }

    private void showCalendar()
    {

        // The dialog always opens on today's date; the year, month and day fields from an earlier
        // pick are not used as its starting point.
        Calendar calander = Calendar.getInstance();
        int case_year = calander.get(Calendar.YEAR);
        int case_month = calander.get(Calendar.MONTH);
        int case_day = calander.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(BulkOrderActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

                year = selectedYear;
                month = selectedMonth;
                day = selectedDay;

                // DatePicker months count from 0, so month+1 is needed. Nothing is zero-padded, so
                // year Y, month index 0 and day 5 give "Y-1-5" rather than "Y-01-05".
                selectedDate = year+"-"+(month+1)+"-"+day;
                // The built string is parsed back with the yyyy-MM-dd pattern to produce the same
                // dd/MM/yyyy and weekday header that setDate shows for today.
                selectedDateText.setText(CommonUtility.parseDateFormatter("yyyy-MM-dd", "dd/MM/yyyy", selectedDate)+" - "+CommonUtility.parseDateFormatter("yyyy-MM-dd", "EEEE", selectedDate));

                Log.e("Selected-Date-->>",""+selectedDate);

                // Each pick fetches again for the new date; when the response arrives, it replaces
                // whatever list or no-data view is showing.
                getBulkOrderDetails(selectedDate);



            }
        }, case_year, case_month, case_day);
        datePickerDialog.show();


    }

    /**
     * Returns the shared static instance itself, so callers observe or set the same object.
     */
    public static MutableLiveData<List<PendingEntity>> getPendingLivedata(){


        return pendingLiveData;
    }

}
