/*
 * Runs the vendor's home screen. It wires a navigation drawer to a NavController, shows today's or
 * a picked date with a total order count, and starts OrderDetailsService with a "date" extra
 * whenever the date changes or a refresh is tapped. A HomeScreenViewModel observer splits each
 * master sync result into per-status order lists. It posts them into static MutableLiveData, keeps
 * the three-dot-menu entities in static fields, and hands both out through public static getters.
 * onCreate copies session values into AppConfig and looks up every view before registering that
 * observer and starting the service. Logout stops the service and empties the stored session.
 */
package garmebex.food.partners.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.work.PeriodicWorkRequest;

import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import garmebex.food.partners.R;
import garmebex.food.partners.activities.uifragments.pending.PendingFragment;
import garmebex.food.partners.common.AppConfig;
import garmebex.food.partners.common.CommonUtility;
import garmebex.food.partners.common.ConnectivityHelper;
import garmebex.food.partners.common.SharedPreferenceManager;
import garmebex.food.partners.foregroundservice.OrderDetailsService;
import garmebex.food.partners.retrofit.OrderRepository;
import garmebex.food.partners.retrofitentities.AcceptedEntity;
import garmebex.food.partners.retrofitentities.CallBackEntity;
import garmebex.food.partners.retrofitentities.CallManagerEntity;
import garmebex.food.partners.retrofitentities.CancelledEntity;
import garmebex.food.partners.retrofitentities.CancelledReasonsEntity;
import garmebex.food.partners.retrofitentities.DeliveredEntity;
import garmebex.food.partners.retrofitentities.DispatchEntity;
import garmebex.food.partners.retrofitentities.FailedEntity;
import garmebex.food.partners.retrofitentities.OrderDetailsEntity;
import garmebex.food.partners.retrofitentities.PendingEntity;
import garmebex.food.partners.retrofitentities.ReviewEntity;
import garmebex.food.partners.retrofitentities.ThreeDotMenuEntity;
import garmebex.food.partners.retrofitentities.UndeliveredReasonsEntity;
import garmebex.food.partners.retrofitentities.UpcomingEntity;
import garmebex.food.partners.retrofitentities.VendorCareNumberEntity;

/**
 * Every list, LiveData and menu entity here is static, so it belongs to the class rather than to
 * one activity instance. Its contents outlive a recreated activity within the same process, and
 * each new instance writes into the same objects.
 */
public class HomeScreenActivity extends AppCompatActivity {

    private AppBarConfiguration mAppBarConfiguration;
    /**
     * onActivityResult compares against this code, but it only logs when the result is not
     * RESULT_OK.
     */
    private static final int REQ_CODE_VERSION_UPDATE=530;
    private HomeScreenViewModel homeScreenViewModel;
    private ImageButton calenderButton,refreshButton;
    private TextView orderCountTitle,vendorName_title,restName_title,newOrderTitle,selectedDateText,navMenuCancelTextCount;
    /**
     * Assigned in onCreate. onDestroy clears it only while it still points at the instance being
     * destroyed, so an older instance's destruction cannot wipe the reference a newer instance has
     * just set.
     */
    public static Context mCtx;
    private PeriodicWorkRequest periodicWorkRequest;
    private ImageView uparrow;
    /**
     * True from onCreate until onDestroy of this activity.
     */
    public static boolean isAppRunning;
    private int selectedTap=0;
    private int selectedPos=-1,scrollPos=-1;
    private LinearLayout datepick_linlay,refreshbar_linlay,snackLay,toolbarLayout,revenueCollectedLayout;
    private TextView versionIdentify,navMenuUpcomingTextCount,navMenuReviewTextCount,navMenufailedTextCount,
    dailyRevCollected,weeklyRevCollected,weeklyRevLost,dailyRevOrderCount,weeklyRevOrderCount,weeklyRevLostOrderCount;
    private Handler liveOrderHandler = new Handler();
    private Timer liveOrderTimer=null;
    /**
     * Starts as yyyy-MM-dd for today; the date picker later overwrites it with unpadded parts.
     */
    private String selectedDate;
    private InstallStateUpdatedListener installStateUpdatedListener;
    private AppUpdateManager appUpdateManager;




    /**
     * Default objects that the master sync observer replaces whenever a response carries a
     * three-dot menu.
     */
    private static CallManagerEntity callManagerEntity = new CallManagerEntity();
    private static CallBackEntity callBackEntity = new CallBackEntity();
    private static VendorCareNumberEntity vendorCareNumberEntity = new VendorCareNumberEntity();
    private static UndeliveredReasonsEntity undeliveredReasonsEntity= new UndeliveredReasonsEntity();
    private static CancelledReasonsEntity cancelledReasonsEntity = new CancelledReasonsEntity();

    /**
     * Each of these is either replaced by the list a response holds or cleared in place. In both
     * cases the resulting object is posted to its LiveData.
     */
    private static List<DispatchEntity> dispatchList = new ArrayList<>();
    private static List<AcceptedEntity> acceptedList = new ArrayList<>();
    private static List<PendingEntity> pendingList = new ArrayList<>();
    private static List<DeliveredEntity> deliveredList = new ArrayList<>();
    private static List<CancelledEntity> cancelledList = new ArrayList<>();
    private static List<FailedEntity> failedList = new ArrayList<>();
    private static List<UpcomingEntity> upcomingList = new ArrayList<>();
    private static List<ReviewEntity> reviewList = new ArrayList<>();


    /**
     * Holds three entries in a fixed order: index 0 is the accepted count, 1 the dispatch count
     * and 2 the delivered count.
     */
    private static MutableLiveData<List<Integer>> orderCountForTabsLiveData = new MutableLiveData<>();
    private static MutableLiveData<List<AcceptedEntity>> acceptedLiveData = new MutableLiveData<>();
    private static MutableLiveData<List<DispatchEntity>> dispatchLiveData = new MutableLiveData<>();
    private static MutableLiveData<List<DeliveredEntity>> deliveredLiveData = new MutableLiveData<>();
    private static MutableLiveData<List<PendingEntity>> pendingLiveData = new MutableLiveData<>();
    private static MutableLiveData<List<CancelledEntity>> cancelledLiveData = new MutableLiveData<>();
    private static MutableLiveData<List<FailedEntity>> failedLiveData = new MutableLiveData<>();
    private static MutableLiveData<List<UpcomingEntity>> upcomingLiveData = new MutableLiveData<>();
    private static MutableLiveData<List<ReviewEntity>> reviewLiveData = new MutableLiveData<>();


    private Context context;
    private int year,month,day,totalCount;
    private TextView notifybadgeText;
    private FragmentManager fragmentManager;
    public static final String MESSAGE_STATUS = "message_status";


    private DrawerLayout drawer;
    private NavigationView navigationView;
    private MenuItem notifyItem;
    private DatePickerDialog datePickerDialog;
    /**
     * Reused across syncs: it is cleared and refilled on each emission, and the same object is
     * posted again every time.
     */
    List<Integer> orderCountForTabs = new ArrayList<>();


    /**
     * The order here matters. setContentView must come first because the NavController lookup and
     * every findViewById depend on the inflated layout. The count views must be found before the
     * master observer is registered, because that observer writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_screen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        context=this;
        mCtx=this;
        isAppRunning=true;
        selectedDate = CommonUtility.getCurrentDate("yyyy-MM-dd");

        // AppConfig.selectedDate and the local selectedDate both start at today in yyyy-MM-dd. The
        // refresh button and the date picker update them later.
        AppConfig.selectedDate =CommonUtility.getCurrentDate("yyyy-MM-dd");
        // baseVendorId and vendorId both take the same stored home restaurant id.
        AppConfig.baseVendorId =SharedPreferenceManager.getHomeRestId(context);
        fragmentManager=getSupportFragmentManager();

        AppConfig.pendingHolder="master";
        AppConfig.phoneNumber = SharedPreferenceManager.getPhoneNumber(context);
        AppConfig.vendorId = SharedPreferenceManager.getHomeRestId(context);
        AppConfig.loginToken = SharedPreferenceManager.getLoginToken(context);


        // Stays set for the whole session; only the logout path switches it back to false.
        SharedPreferenceManager.setBackgroundServiceFlag(context,true);


        drawer = findViewById(R.id.drawer_layout);         //NAV___DRAWER-VIEW
        navigationView = findViewById(R.id.nav_view);




        orderCountTitle = findViewById(R.id.order_count_home);
        refreshButton =findViewById(R.id.refresh_home);
        calenderButton = findViewById(R.id.datepick_home);


        selectedDateText = findViewById(R.id.select_date_title_home);
        toolbarLayout = findViewById(R.id.homepage_toolbar_lay);
        snackLay =findViewById(R.id.neworder_snackLay);
        newOrderTitle = findViewById(R.id.neworder_count);
        datepick_linlay = findViewById(R.id.datepicker_linlay);
        refreshbar_linlay = findViewById(R.id.linlay_counts);


        uparrow=findViewById(R.id.neworder_upicon);
        // The bounce animation keeps running on the arrow of the new-order bar from the start.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_top_bounce);
        uparrow.startAnimation(animation);


        versionIdentify = findViewById(R.id.version_identifier);
        // Shows the letter v followed by whatever CommonUtility.VersionCode returns for this
        // context.
        versionIdentify.setText("v"+CommonUtility.VersionCode(context));


        // All header widgets come from header view index 0 of the navigation view.
        vendorName_title = navigationView.getHeaderView(0).findViewById(R.id.title_vendor_name);
        vendorName_title.setText("Hi, "+SharedPreferenceManager.getVendorName(context));

        restName_title = navigationView.getHeaderView(0).findViewById(R.id.title_rest_name);
        restName_title.setSelected(true);
        // The regex removes every double quote and square bracket from the stored name, so a
        // stored value of ["Main Kitchen"] is shown as Main Kitchen.
        restName_title.setText(SharedPreferenceManager.getRestaurentName(context).replaceAll("[\\\"\\[\\]]", ""));


        revenueCollectedLayout = navigationView.getHeaderView(0).findViewById(R.id.revenue_collected_linlay);

        dailyRevCollected = navigationView.getHeaderView(0).findViewById(R.id.todays_rev_value);
        weeklyRevCollected = navigationView.getHeaderView(0).findViewById(R.id.week_sofar_value);
        weeklyRevLost = navigationView.getHeaderView(0).findViewById(R.id.youhav_lost_value);

        dailyRevOrderCount = navigationView.getHeaderView(0).findViewById(R.id.todays_rev_ordercount);
        weeklyRevOrderCount = navigationView.getHeaderView(0).findViewById(R.id.week_sofar_ordercount);
        weeklyRevLostOrderCount = navigationView.getHeaderView(0).findViewById(R.id.youhav_lost_ordercount);


        // These ids are top-level destinations. On them the toolbar shows the drawer icon, and
        // navigate-up opens the drawer instead of going back. Ids missing from this list get an up
        // arrow.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_allorders, R.id.nav_failure,R.id.nav_cancelled,R.id.nav_failed,R.id.nav_livetrain,R.id.nav_review,R.id.nav_outlet,R.id.nav_upcoming,
                R.id.nav_users,R.id.nav_referral,R.id.nav_announcement,R.id.nav_agreement,R.id.nav_mymenu,
                R.id.nav_service,R.id.nav_complaints,R.id.nav_rating,R.id.nav_settings, R.id.nav_logout)
                .setDrawerLayout(drawer)
                .build();

        // Has to run after mAppBarConfiguration is built, because it passes that configuration to
        // NavigationUI.
        navigationDrawerContentsInit();
        

        // Also runs again from onResume, so on first launch the revenue request is made twice in a
        // row.
        getRevenueAndCountDetails();


        // These four drawer items carry action views that each hold a nav_count_txt badge. The
        // master sync observer shows, hides and fills these badges, so they are looked up before
        // that observer is registered.
        navMenuCancelTextCount = navigationView.getMenu().findItem(R.id.nav_cancelled).getActionView().findViewById(R.id.nav_count_txt);
        navMenufailedTextCount = navigationView.getMenu().findItem(R.id.nav_failed).getActionView().findViewById(R.id.nav_count_txt);
        navMenuUpcomingTextCount = navigationView.getMenu().findItem(R.id.nav_upcoming).getActionView().findViewById(R.id.nav_count_txt);
        navMenuReviewTextCount = navigationView.getMenu().findItem(R.id.nav_review).getActionView().findViewById(R.id.nav_count_txt);

        // The stored flag stays true until the dialog's OK button clears it, so the prompt returns
        // on each launch until it is acknowledged.
        if (SharedPreferenceManager.getAutoStartSession(context)) {
            autoStartAppDialog();
        }

        // The date label starts at today in dd/MM/yyyy, matching the initial selectedDate.
        setDate();

        // Tapping the date strip and tapping the calendar icon both open the same picker.
        datepick_linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar();
            }
        });
        calenderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showCalendar();
            }
        });
        // Refresh always resets to today. It restarts the service with today's date and sets the
        // label and AppConfig.selectedDate back to today. The local selectedDate field is left
        // untouched.
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise);
                v.startAnimation(animation);

                Log.e("RerfeshDate-->>",CommonUtility.getCurrentDate("yyyy-MM-dd"));
                startForegroundServiceTask(CommonUtility.getCurrentDate("yyyy-MM-dd"));
                selectedDateText.setText(CommonUtility.parseDateFormatter("yyyy-MM-dd","dd/MM/yyyy",CommonUtility.getCurrentDate("yyyy-MM-dd")));
                AppConfig.selectedDate=CommonUtility.getCurrentDate("yyyy-MM-dd");
            }
        });
        // Adds PendingFragment on top of fragmentContainer and puts the transaction on the support
        // back stack, so Back removes it again.
        snackLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackLay.setVisibility(View.VISIBLE);
                FragmentManager fmgr = getSupportFragmentManager();
                PendingFragment fragment = new PendingFragment();
                fmgr.beginTransaction().add(R.id.fragmentContainer, fragment).addToBackStack(null).commit();
            }
        });
        // Only user type "0" loses the agreement, upcoming and bulk-order entries; the removals in
        // the next call apply to every user type.
        if(SharedPreferenceManager.getUsertype(context).equals("0"))
        {
            hideItemsFromNavigationMenu(); //to hide agreement, upcoming and bulk orders
        }
        hideItemsTempNavMenu();

        // The observer is registered before the service starts, so results the service produces
        // for the start date already have an observer waiting.
        getAllMasterSyncOrderData();
        startForegroundServiceTask(selectedDate);

    }


    /**
     * Only hides the items; their destinations stay in the navigation graph and in the top-level
     * set.
     */
    private void hideItemsFromNavigationMenu()
    {
        Menu navMenu = navigationView.getMenu();
        navMenu.findItem(R.id.nav_agreement).setVisible(false);
        navMenu.findItem(R.id.nav_upcoming).setVisible(false);
        navMenu.findItem(R.id.nav_bulkorders).setVisible(false);
    }

    private void hideItemsTempNavMenu()
    {
        Menu navMenu = navigationView.getMenu();
        navMenu.findItem(R.id.nav_mymenu).setVisible(false);
        navMenu.findItem(R.id.nav_failure).setVisible(false);
        navMenu.findItem(R.id.nav_rating).setVisible(false);
        navMenu.findItem(R.id.nav_complaints).setVisible(false);
        navMenu.findItem(R.id.nav_referral).setVisible(false);
        navMenu.findItem(R.id.nav_announcement).setVisible(false);
    }

    /**
     * Links the action bar and the drawer to the NavController, then reacts to each destination
     * change. The date and refresh toolbar strip is visible only on the all-orders destination and
     * hidden on every other listed one. The logout destination opens the confirmation dialog. A
     * destination missing from the switch leaves the strip as it was.
     */
    public void navigationDrawerContentsInit()
    {
        // nav_host_fragment must already exist in the layout set by setContentView, otherwise the
        // lookup fails.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);


        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
                int id = destination.getId();
                Log.e("ID------->",""+id);
                switch (id) {
                    case R.id.nav_allorders: {
                        Log.e("nav_allorders-->", "Clicked!!!onDestinationChanged");
                        toolbarLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                    case R.id.nav_failure: {
                        Log.e("nav_failure-->", "Clicked!!!onDestinationChanged");
                        toolbarLayout.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.nav_cancelled: {
                        Log.e("nav_cancelled-->", "Clicked!!!onDestinationChanged");
                        toolbarLayout.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.nav_failed: {
                        Log.e("nav_failed-->", "Clicked!!!onDestinationChanged");
                        toolbarLayout.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.nav_livetrain: {
                        Log.e("nav_livetrain-->", "Clicked!!!onDestinationChanged");
                        toolbarLayout.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.nav_review: {
                        Log.e("nav_review-->", "Clicked!!!onDestinationChanged");
                        toolbarLayout.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.nav_outlet: {
                        Log.e("nav_outlet-->", "Clicked!!!onDestinationChanged");
                        toolbarLayout.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.nav_upcoming: {
                        Log.e("nav_upcoming-->", "Clicked!!!onDestinationChanged");
                        toolbarLayout.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.nav_users: {
                        Log.e("nav_Userssss-->", "Clicked!!!onDestinationChanged");
                        toolbarLayout.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.nav_referral: {
                        Log.e("nav_referral-->", "Clicked!!!onDestinationChanged");
                        toolbarLayout.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.nav_announcement: {
                        Log.e("nav_announce-->", "Clicked!!!onDestinationChanged");
                        toolbarLayout.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.nav_agreement: {
                        toolbarLayout.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.nav_mymenu: {
                        toolbarLayout.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.nav_service: {
                        toolbarLayout.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.nav_complaints: {
                        toolbarLayout.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.nav_rating: {
                        toolbarLayout.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.nav_settings: {
                        Log.e("nav_settings-->", "Clicked!!!onDestinationChanged");
                        toolbarLayout.setVisibility(View.GONE);
                        break;
                    }
                    // Reaching the logout destination only opens the confirmation dialog; the
                    // actual logout happens in that dialog's buttons.
                    case R.id.nav_logout: {
                        Log.e("nav_logout-->", "Clicked!!onNavigationItemSelected!");
                        logoutWindwDialog();
                        break;
                    }
                }
            }
        });
    }



    /**
     * ViewModelProviders.of(this) returns the same HomeScreenViewModel for this activity on every
     * call. Each call asks it for revenue data using the phone number and token from AppConfig and
     * observes the LiveData returned, with this activity as lifecycle owner.
     */
    private void getRevenueAndCountDetails()
    {
        homeScreenViewModel=  ViewModelProviders.of(this).get(HomeScreenViewModel.class);
        homeScreenViewModel.getRevenueCollected(AppConfig.phoneNumber,AppConfig.loginToken,context).observe(this, entity -> {
            Log.e("revenueCollectedEnt-->>",""+entity);

            if(entity!=null){
                // Only the flag value "1" shows the revenue block; any other value hides it. A
                // null entity changes nothing.
                if(entity.getRevenueCollFlag().equals("1"))
                {
                    Log.e("revenueCollectedECHK->>","insideIF");
                    revenueCollectedLayout.setVisibility(View.VISIBLE);
                    dailyRevCollected.setText(entity.getDailyRevCollected());
                    weeklyRevCollected.setText(entity.getWeeklyRevCollected());
                    weeklyRevLost.setText(entity.getWeeklyRevLost());

                    // Each count gets a suffix, so a count of 5 is shown as "5 Orders".
                    dailyRevOrderCount.setText(entity.getDailyRevOrderCount()+" Orders");
                    weeklyRevOrderCount.setText(entity.getWeeklyRevOrderCount()+" Orders");
                    weeklyRevLostOrderCount.setText(entity.getWeeklyRevLostOrderCount()+" Orders");
                }
                else{
                    Log.e("revenueCollectedECHK->>","Else---");
                    revenueCollectedLayout.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Fetches revenue figures again each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getRevenueAndCountDetails();
    }

    public void getAllMasterSyncOrderData()
    {
        // When offline the offline dialog appears as well. The observer is registered either way,
        // so the orders that the sync stores once the network is back reach the screen.
        if(!ConnectivityHelper.isConnectedToNetwork(context)) {
            showDialogForNetwork();
        }

        // Uses the same activity-scoped ViewModel as the revenue request.
        homeScreenViewModel = ViewModelProviders.of(this).get(HomeScreenViewModel.class);
        // LiveData delivers to this observer on the main thread, which is why setValue, rather
        // than postValue, can be used on the static LiveData below.
        homeScreenViewModel.getMasterLiveData(context).observe(this, entity -> {
            Log.e("FRAG_masterData-->>>", "" + entity);

            // Reset on every emission so that counts from earlier syncs are not carried over into
            // the new total.
            totalCount = 0;

            // A null entity leaves every list, badge and count exactly as the previous emission
            // left them.
            if (entity != null) {
                try {
                    if (entity.getOrderDetailsEntity() != null) {

                        OrderDetailsEntity orderDetailsEntity = entity.getOrderDetailsEntity();

                        Log.e("orderDetailsEntity-->>>", "" + orderDetailsEntity);
                        Log.e("ThreeDotsMenu-->>>", "" + entity.getThreeDotMenuEntity());

                        ThreeDotMenuEntity threeDotMenuEntity = entity.getThreeDotMenuEntity();


                        // These replace the static defaults with whatever the response holds,
                        // which can be null; a response without the menu keeps the previous
                        // ones. The static getters below hand out the replaced objects.
                        if (threeDotMenuEntity != null) {
                            callManagerEntity = threeDotMenuEntity.getCallManagerEntity();
                            callBackEntity = threeDotMenuEntity.getCallBackEntity();
                            vendorCareNumberEntity = threeDotMenuEntity.getVendorCareNumberEntity();
                            undeliveredReasonsEntity = threeDotMenuEntity.getUndeliveredReasonsEntity();
                            cancelledReasonsEntity = threeDotMenuEntity.getCancelledReasonsEntity();
                        }



                        // These server-driven settings are saved to preferences on every sync that
                        // carries order details, overwriting the previous values.
                        SharedPreferenceManager.setVendorMgrPhoneNumber(context,entity.getVendorMgrNo());
                        SharedPreferenceManager.setNotifySoundOption(context,entity.getAlarm());
                        SharedPreferenceManager.setForceUpdate(context,entity.getForceUpdate());
                        SharedPreferenceManager.setAcceptButtonStatus(context,entity.getAcceptButtonStatus());
                        SharedPreferenceManager.setPastDayButtonStatus(context,entity.getButtonStatusForPastDay());

                        Log.e("getAlarm-->>",SharedPreferenceManager.getNotifySoundOption(context));


                        // Cleared first so that the indexed adds below start from an empty list.
                        orderCountForTabs.clear();



                        // The pending block runs only for a non-null, non-empty list. An empty
                        // or null list hides the new-order bar and posts the cleared pending
                        // list, so observers drop the orders that are no longer new.
                        if (orderDetailsEntity.getPendingList() != null && orderDetailsEntity.getPendingList().size() > 0) {

                            pendingList = orderDetailsEntity.getPendingList();
                            Log.e("pendingList-->>>>>", "" + pendingList.size() + pendingList);
                            pendingLiveData.setValue(pendingList);


                            // For user type "1" only, the new-order bar appears, shakes and
                            // triggers a 200 ms vibration.
                            if (SharedPreferenceManager.getUsertype(context).equals("1")) {

                                snackLay.setVisibility(View.VISIBLE);
                                //vibration
                                Animation animation = AnimationUtils.loadAnimation(context, R.anim.shake);
                                snackLay.startAnimation(animation);
                                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                                // VibrationEffect itself needs API 26 or later.
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            }
                            // The wording follows the count: 1 gives "You have 1 new order", 3
                            // gives "You have 3 new orders".
                            if(orderDetailsEntity.getPendingList().size()>1){
                                newOrderTitle.setText("You have " + orderDetailsEntity.getPendingList().size() + " new orders");
                            }else{
                                newOrderTitle.setText("You have " + orderDetailsEntity.getPendingList().size() + " new order");
                            }

                            // Pending and accepted orders count toward the total only for user
                            // type "1", while dispatch through review count for everyone. With 2
                            // pending, 3 accepted and 4 dispatched orders, type "1" shows 9 and
                            // other types show 4.
                            if (SharedPreferenceManager.getUsertype(context).equals("1")) {
                                totalCount = totalCount + orderDetailsEntity.getPendingList().size();
                            }
                        } else {
                            snackLay.setVisibility(View.GONE);
                            pendingList.clear();
                            pendingLiveData.setValue(pendingList);
                        }

                        if (orderDetailsEntity.getAcceptedList() != null) {
                            acceptedList = orderDetailsEntity.getAcceptedList();
                            Log.e("acceptedList-->>>>>", acceptedList.size() + "--" + acceptedList);
                            acceptedLiveData.setValue(acceptedList);
                            if (SharedPreferenceManager.getUsertype(context).equals("1")) {

                                totalCount = totalCount + orderDetailsEntity.getAcceptedList().size();
                            }
                            // The indexed adds must run in the order 0, 1, 2 on the cleared list.
                            // add(1, ...) needs at least one entry already present, so reordering
                            // these blocks would throw IndexOutOfBoundsException.
                            orderCountForTabs.add(0,orderDetailsEntity.getAcceptedList().size());

                        } else {

                            orderCountForTabs.add(0,0);
                            acceptedList.clear();
                            acceptedLiveData.setValue(acceptedList);
                        }

                        if (orderDetailsEntity.getDispatchList() != null) {
                            dispatchList = orderDetailsEntity.getDispatchList();
                            Log.e("dispatchList-->>>>>", "" + dispatchList.size() + dispatchList);

                            dispatchLiveData.setValue(dispatchList);
                            totalCount = totalCount + orderDetailsEntity.getDispatchList().size();
                            orderCountForTabs.add(1,orderDetailsEntity.getDispatchList().size());


                        } else {
                            orderCountForTabs.add(1,0);
                            dispatchList.clear();
                            dispatchLiveData.setValue(dispatchList);
                        }

                        if (orderDetailsEntity.getDeliveredList() != null) {
                            deliveredList = orderDetailsEntity.getDeliveredList();
                            Log.e("deliveredList--/////>>>", "" + deliveredList.size() + deliveredList);

                            deliveredLiveData.setValue(deliveredList);
                            totalCount = totalCount + orderDetailsEntity.getDeliveredList().size();
                            orderCountForTabs.add(2,orderDetailsEntity.getDeliveredList().size());


                        } else {
                            orderCountForTabs.add(2,0);
                            deliveredList.clear();
                            deliveredLiveData.setValue(deliveredList);
                        }
                        // The drawer badge is hidden only when the list is null. An empty but
                        // non-null list shows the badge with 0. The failed, upcoming and review
                        // blocks below follow the same rule.
                        if (orderDetailsEntity.getCancelledList() != null) {
                            cancelledList = orderDetailsEntity.getCancelledList();
                            Log.e("cancelledList-->>>>>", "" + cancelledList.size() + cancelledList);
                            cancelledLiveData.setValue(cancelledList);
                            totalCount = totalCount + orderDetailsEntity.getCancelledList().size();
                            navMenuCancelTextCount.setVisibility(View.VISIBLE);
                            navMenuCancelTextCount.setText(String.valueOf(cancelledList.size()));


                        } else {
                            navMenuCancelTextCount.setVisibility(View.GONE);
                            cancelledList.clear();
                            cancelledLiveData.setValue(cancelledList);
                        }
                        if (orderDetailsEntity.getFailedList() != null) {
                            failedList = orderDetailsEntity.getFailedList();
                            Log.e("failedList-->>>>>", "" + failedList.size() + failedList);
                            failedLiveData.setValue(failedList);
                            totalCount = totalCount + orderDetailsEntity.getFailedList().size();

                            navMenufailedTextCount.setVisibility(View.VISIBLE);
                            navMenufailedTextCount.setText(String.valueOf(failedList.size()));


                        } else {
                            navMenufailedTextCount.setVisibility(View.GONE);
                            failedList.clear();
                            failedLiveData.setValue(failedList);
                        }

                        if (orderDetailsEntity.getUpcomingList() != null) {
                            upcomingList = orderDetailsEntity.getUpcomingList();
                            Log.e("upcomingList-->>>>>", "" + upcomingList.size() + upcomingList);
                            upcomingLiveData.setValue(upcomingList);
                            totalCount = totalCount + orderDetailsEntity.getUpcomingList().size();

                            navMenuUpcomingTextCount.setVisibility(View.VISIBLE);
                            navMenuUpcomingTextCount.setText(String.valueOf(upcomingList.size()));


                        } else {
                            navMenuUpcomingTextCount.setVisibility(View.GONE);
                            upcomingList.clear();
                            upcomingLiveData.setValue(upcomingList);
                        }

                        if (orderDetailsEntity.getReviewList() != null) {
                            reviewList = orderDetailsEntity.getReviewList();
                            Log.e("reviewList-->>>>>", "" + reviewList.size() + reviewList);
                            reviewLiveData.setValue(reviewList);
                            totalCount = totalCount + orderDetailsEntity.getReviewList().size();

                            navMenuReviewTextCount.setVisibility(View.VISIBLE);
                            navMenuReviewTextCount.setText(String.valueOf(reviewList.size()));


                        } else {
                            navMenuReviewTextCount.setVisibility(View.GONE);
                            reviewList.clear();
                            reviewLiveData.setValue(reviewList);
                        }

                        // Shows the sum built across the blocks above.
                        orderCountTitle.setText(String.valueOf(totalCount));
                        // The same list object is posted each time; observers read its current
                        // contents.
                        orderCountForTabsLiveData.setValue(orderCountForTabs);
                        Log.e("HOME_orderCountTabs-->", "" + orderCountForTabs);

                    } else {

                        totalCount = 0;
                        orderCountTitle.setText(String.valueOf(0));
                        dispatchList.clear();
                        dispatchLiveData.setValue(dispatchList);
                        acceptedList.clear();
                        acceptedLiveData.setValue(acceptedList);
                        pendingList.clear();
                        // Returns the same static pendingLiveData, so this is identical to setting
                        // it directly.
                        getPendingLivedata().setValue(pendingList);
                        deliveredList.clear();
                        deliveredLiveData.setValue(deliveredList);
                        cancelledList.clear();
                        cancelledLiveData.setValue(cancelledList);
                        failedList.clear();
                        failedLiveData.setValue(failedList);
                        upcomingList.clear();
                        upcomingLiveData.setValue(upcomingList);
                        reviewList.clear();
                        reviewLiveData.setValue(reviewList);

                        orderCountForTabs.clear();
                        orderCountForTabs.add(0,0);
                        orderCountForTabs.add(1,0);
                        orderCountForTabs.add(2,0);
                        orderCountForTabsLiveData.setValue(orderCountForTabs);
                        snackLay.setVisibility(View.GONE);

                        Log.e("Else_Main-->>","getAllMasterSyncOrderData");
                    }
                } catch (NullPointerException e) {
                    Log.e("NullPointerException", "MasterSyncData-->> " + e.getMessage());
                }

            }
        });
    }

    /**
     * Handles only REQ_CODE_VERSION_UPDATE; any other request code falls through after the super
     * call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("Inside---->>","onActivityResult");
        if(requestCode==REQ_CODE_VERSION_UPDATE )
        {
            Log.e("REQ_CODE_VERSION_UP->>","REQ_CODE_VERSION_UPDATE");
            if(resultCode!= RESULT_OK)
            {
                Log.e("failed_Result_code: ",""+resultCode);
            }

        }




    }


    /**
     * Returning true makes the inflated home_screen menu visible in the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_screen, menu);
        return true;
    }



    /**
     * NavigationUI decides first, opening the drawer on top-level destinations and popping
     * elsewhere. The default handling runs only when it returns false.
     */
    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration) || super.onSupportNavigateUp();
    }

    private boolean exit = false;
    /**
     * Back first closes an open drawer. Next it tries the framework android.app FragmentManager,
     * not the support one. Otherwise it falls back to the default behaviour, which also pops the
     * support back stack holding the PendingFragment added from the new-order bar.
     */
    @Override
    public void onBackPressed() {

        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }

        android.app.FragmentManager fmanager = getFragmentManager();

        if (fmanager.popBackStackImmediate()) {
            Toast.makeText(context,"Back!!!!!",Toast.LENGTH_SHORT).show();
        } else {

            super.onBackPressed();
        }

    }

    /**
     * The static getters return the shared LiveData objects. An observer attaching later
     * immediately receives the last value the master sync posted, if there was one.
     */
    public static MutableLiveData<List<AcceptedEntity>> getAcceptLivedata() {
        return acceptedLiveData;
    }

    public static MutableLiveData<List<DispatchEntity>> getDispatchLivedata() {
        return dispatchLiveData;
    }

    public static MutableLiveData<List<DeliveredEntity>> getDeliveryLivedata() {
        return deliveredLiveData;
    }

    public static  MutableLiveData<List<Integer>> getOrderCountForTabs()
    {
        return orderCountForTabsLiveData;
    }

    public static MutableLiveData<List<PendingEntity>> getPendingLivedata()
    {
        return pendingLiveData;
    }
    public static MutableLiveData<List<CancelledEntity>> getCancelledLivedata() {
        return cancelledLiveData;
    }

    public static MutableLiveData<List<FailedEntity>> getFailedLivedata()
    {
        return failedLiveData;
    }
    public static MutableLiveData<List<UpcomingEntity>> getUpcomingLivedata()
    {
        return upcomingLiveData;
    }
    public static MutableLiveData<List<ReviewEntity>> getReviewLivedata()
    {
        return reviewLiveData;
    }
    /**
     * These getters return whatever the last sync carrying a three-dot menu assigned, or the
     * initial default objects if no such sync has happened yet.
     */
    public static CallManagerEntity getCallManagerObj()
    {
        return callManagerEntity;
    }

    public static CallBackEntity getCallBackObj()
    {
        return callBackEntity;
    }

    public static VendorCareNumberEntity getvendorcareNumberObj()
    {
        return vendorCareNumberEntity;
    }

    public static UndeliveredReasonsEntity getUndeliveredObj()
    {
        return undeliveredReasonsEntity;
    }
    public static CancelledReasonsEntity getCancelledReasonObj() {return cancelledReasonsEntity; }

    /**
     * Formats today in dd/MM/yyyy, the same format the picker and refresh paths write to the
     * label.
     */
    private void setDate()
    {
        selectedDateText.setText(CommonUtility.getCurrentDate("dd/MM/yyyy"));
    }
    /**
     * The picker always opens on today's date rather than the last chosen one. Choosing a date
     * restarts the order service for that date and sets AppConfig.dateSelectionFlag.
     */
    private void showCalendar()
    {
        Calendar calendar = Calendar.getInstance();
        datePickerDialog =new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                HomeScreenActivity.this.year = year;
                month = monthOfYear;
                day = dayOfMonth;
                // monthOfYear is zero-based, hence the +1. The parts are not zero-padded, so month
                // index 0 and day 7 produce a year followed by "-1-7".
                selectedDate = HomeScreenActivity.this.year+"-"+(month + 1)+"-"+day;

                AppConfig.selectedDate=selectedDate;

                // Converts the yyyy-MM-dd form back to dd/MM/yyyy for the label.
                selectedDateText.setText(CommonUtility.parseDateFormatter("yyyy-MM-dd","dd/MM/yyyy",selectedDate));
                Log.e("Selected-Date-->>",""+selectedDate);
                startForegroundServiceTask(selectedDate);
                AppConfig.dateSelectionFlag=true;



            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }


    /**
     * Shows a non-cancelable confirmation dialog. Cancel restarts this activity, while confirm
     * clears the session after a short delay and closes the app's activities.
     */
    public void logoutWindwDialog()
    {
        final Dialog dialogBuilder = new Dialog(this);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setContentView(R.layout.logout_dialog);
        dialogBuilder.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView alert_msg = dialogBuilder.findViewById(R.id.alert_title1);
        alert_msg.setText("Do you really want to logout?");

        Button cancel_bttn = dialogBuilder.findViewById(R.id.cancel_bttn_logout);
        Button yes_bttn = dialogBuilder.findViewById(R.id.yes_bttn_logout);

        cancel_bttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Restarts the activity with its own intent. The zero transitions and
                // FLAG_ACTIVITY_NO_ANIMATION keep the finish and relaunch from showing animations.
                Intent intent = getIntent();
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
                dialogBuilder.dismiss();
            }
        });
        yes_bttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(context, "Logging out...", Toast.LENGTH_SHORT).show();
                OrderRepository.sendLogoutEvents("Manual Logout");

                // The 2000 ms delay leaves the "Logging out..." toast on screen before the session
                // is wiped and the activities close.
                Handler handle = new Handler();
                handle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogBuilder.dismiss();

                        SharedPreferenceManager.setLoginSession(context, false);
                        // The service is stopped and its background flag cleared before the stored
                        // identity values are emptied.
                        stopService(new Intent(getApplicationContext(),OrderDetailsService.class));
                        SharedPreferenceManager.setBackgroundServiceFlag(context,false);
                        SharedPreferenceManager.setLoginSession(context,false);
                        SharedPreferenceManager.setLoginToken(context, "");
                        SharedPreferenceManager.setUserId(context,"");
                        SharedPreferenceManager.setPhoneNumber(context,"");
                        SharedPreferenceManager.setVendorMgrPhoneNumber(context,"");
                        SharedPreferenceManager.setVendorName(context,"");
                        SharedPreferenceManager.setHomeRestId(context,"");
                        SharedPreferenceManager.setRestaurentId(context,"");
                        SharedPreferenceManager.setRestaurentName(context,"");
                        SharedPreferenceManager.setSeperateOrdId(context,"");

                        // Closes this activity and every activity below it in the same task.
                        finishAffinity();
                    }
                }, 2000);


            }
        });

        dialogBuilder.show();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Lets other code tell that the home screen is no longer alive.
        isAppRunning = false;
        if (mCtx == this) {
            mCtx = null;
        }
    }

    /**
     * Positive button opens the system Settings screen, while Quit finishes this activity. Because
     * the dialog is cancelable, dismissing it with Back keeps the activity open.
     */
    private void showDialogForNetwork()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("You are offline, Connect to wifi or mobile data").setCancelable(true).setPositiveButton("Connect to WIFI/Data", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        }).setNegativeButton("Quit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Each call sends a fresh start intent carrying the date. If the service is already running,
     * Android delivers the new intent to it rather than creating a second instance.
     * startForegroundService needs API 26 or later, and Android expects the started service to
     * call startForeground shortly afterwards.
     */
    private void startForegroundServiceTask(String selectedDate)
    {

            Intent startIntent = new Intent(context, OrderDetailsService.class);
            startIntent.putExtra("date",selectedDate);
            startForegroundService(startIntent);

    }

    /**
     * Non-cancelable prompt about auto start and battery optimisation. OK clears the stored flag,
     * so the prompt is not shown on later launches.
     */
    private void autoStartAppDialog()
    {
        final Dialog dialogBuilder = new Dialog(this);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setContentView(R.layout.autostart_dialog);

        TextView alert_msg = dialogBuilder.findViewById(R.id.alert_title1);
        alert_msg.setText("Please enable the Auto Start option for this application"+"\n \nNOTE : Also please ensure to remove the battery optimisation in the app settings");

        Button ok_bttn = dialogBuilder.findViewById(R.id.ok_bttn_autorun);

        ok_bttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferenceManager.setAutoStartSession(context,false);
                dialogBuilder.dismiss();
                // open the first power-manager settings screen that exists on this device
                for (final Intent intent : CommonUtility.POWERMANAGER_INTENTS)

                   if ((getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)) != null) {

                    startActivity(intent);
                    break;

                    }

            }
        });


        dialogBuilder.show();
    }


    /**
     * Reuses the token_mismatch_dialog layout with its own title and message. The button opens a
     * store listing page outside this app's back stack.
     */
    private void arogyaSethuAppInstallChkDialog()
    {
        final Dialog dialogBuilder = new Dialog(this);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setContentView(R.layout.token_mismatch_dialog);

        TextView alert_title = dialogBuilder.findViewById(R.id.alert_title_tv);
        alert_title.setText("Aarogya Sethu app not installed!");

        TextView alert_msg = dialogBuilder.findViewById(R.id.alert_msg_tv);
        alert_msg.setText("Seems like you have not installed the Aarogya Sethu app in your phone"+"\n \nThe application is mandatory and please install the same from playstore for further smooth proceedings.");

        Button install_bttn = dialogBuilder.findViewById(R.id.token_mismatch_bttn);

        install_bttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogBuilder.dismiss();
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=nic.goi.aarogyasetu&hl=en");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the page out of the history stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                startActivity(intent);

            }
        });


        dialogBuilder.show();


    }

    /**
     * Non-cancelable dialog whose only button clears the login-session flag and sends the user to
     * LoginActivity. Unlike the logout path, it leaves the service and other stored values as they
     * are.
     */
    public void tokenMismatchDialog()
    {

        final Dialog dialogBuilder = new Dialog(this);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setContentView(R.layout.token_mismatch_dialog);

        Button logout_bttn = dialogBuilder.findViewById(R.id.token_mismatch_bttn);

        logout_bttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    dialogBuilder.dismiss();
                    SharedPreferenceManager.setLoginSession(context,false);
                    Intent welcome_screen = new Intent(new Intent(context, LoginActivity.class));
                    // setFlags replaces any flags already present, so CLEAR_TASK is set first and
                    // NEW_TASK is added after it. CLEAR_TASK only takes effect together with
                    // NEW_TASK, and it removes this activity from the task.
                    welcome_screen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    welcome_screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(welcome_screen);


            }
        });


        dialogBuilder.show();



    }


}
