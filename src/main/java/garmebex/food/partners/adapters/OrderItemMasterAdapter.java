/*
 * Binds one list of orders into cards, picking the status from the runtime type of the list's
 * first element, so every element is expected to share that entity type. A confirm tap goes
 * through confirmOrderTypeToSever, which either opens the delivery-person dialog or sends an
 * OrderConfirmationEntity through OrderRepository, calling the owner's OrdrBttnClickListner first
 * for an accept. Timing flows from getTimeDifference into orderCountDownTimer, whose onFinish
 * hands the row to startTimerUpCount. timerFlag, delayedTime, mSelectedPosition and
 * thread_bufferTime are shared by all rows, taps write order numbers into static AppConfig fields,
 * and onDestroyTimer makes every row's timers stop at their next tick.
 */
package garmebex.food.partners.adapters;

import android.animation.ObjectAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import garmebex.food.partners.R;
import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.common.AppConfig;
import garmebex.food.partners.common.CommonUtility;
import garmebex.food.partners.common.CustomAnimation;
import garmebex.food.partners.common.DeliveryBoyAlertDialogHelper;
import garmebex.food.partners.common.DotMenuAlertDialogHelper;
import garmebex.food.partners.common.InternetConnectivity;
import garmebex.food.partners.common.SharedPreferenceManager;
import garmebex.food.partners.interfaces.DotMenuClickListner;
import garmebex.food.partners.retrofit.OrderRepository;
import garmebex.food.partners.retrofitentities.AcceptedEntity;
import garmebex.food.partners.retrofitentities.CancelledEntity;
import garmebex.food.partners.retrofitentities.DeliveredEntity;
import garmebex.food.partners.retrofitentities.DispatchEntity;
import garmebex.food.partners.retrofitentities.FailedEntity;
import garmebex.food.partners.retrofitentities.MenuEntity;
import garmebex.food.partners.retrofitentities.OrderConfirmationEntity;
import garmebex.food.partners.retrofitentities.PendingEntity;
import garmebex.food.partners.retrofitentities.ReviewEntity;
import garmebex.food.partners.retrofitentities.ThreeDotMenuEntity;
import garmebex.food.partners.retrofitentities.UpcomingEntity;

/**
 * Adapter that draws order cards for every status list onto one shared ViewHolder layout: pending,
 * accepted, dispatched, delivered, cancelled, failed, upcoming and review. Each status shows or
 * hides parts of the same card, such as timers, the confirm button, customer travel details, the
 * share action and the failed/cancelled panel. Holders are recycled, so any view state a branch
 * does not set keeps the value left by the previous bind of that holder.
 *
 * Each row can run a countdown to the order's cutoff, then a count-up of how long it has been
 * overdue, and a circular indicator of minutes until train arrival. All timer state for a row
 * lives on its ViewHolder.
 */
public class OrderItemMasterAdapter extends RecyclerView.Adapter<OrderItemMasterAdapter.ViewHolder> {
    /**
     * sendNotification uses this both as the builder's channel id and as the id of the
     * NotificationChannel it creates on every call, so each delay alert is posted to that one
     * channel. The name on the next line is passed with it when the channel is created and is the
     * label the system shows for the channel in the app's notification settings.
     */
    public static final String ANDROID_CHANNEL_ID = "garmebex.food.partners";
    public static final String ANDROID_CHANNEL_NAME = "GARMEBEX CHANNEL";
    /**
     * Used to inflate item rows, read resources and stored preferences, start dial and share
     * intents and show toasts. The no-argument constructor leaves it null, which binding survives
     * only because objectList then stays empty and no row is ever bound or tapped.
     */
    private Context context;
    /**
     * Each typed list below becomes the very same object as objectList once its bind branch runs
     * the cast, so they are views of one list, not copies. The click listeners read these fields
     * when tapped, so they see the list as it is at that moment rather than as it was when the
     * card was bound.
     */
    private List<PendingEntity> pendingList = new ArrayList<>();
    private List<AcceptedEntity> acceptedList = new ArrayList<>();
    private List<DispatchEntity> dispatchList = new ArrayList<>();
    private List<DeliveredEntity> delivereList = new ArrayList<>();
    private List<ReviewEntity> reviewList = new ArrayList<>();
    private List<UpcomingEntity> upcomingList = new ArrayList<>();
    private List<CancelledEntity> cancelledList = new ArrayList<>();
    private List<FailedEntity> failedList = new ArrayList<>();
    private TextView buttonText;
    /**
     * Handed to DotMenuAlertDialogHelper.dotMenuDialog on every three-dot tap, together with the
     * fragment manager and the tapped order number. It stays null under the no-argument
     * constructor, which binds no rows, so no menu can be opened through such an adapter.
     */
    private DotMenuClickListner dotMenuClickListner;
    private Handler customHandler = new Handler();
    private Runnable timeUpdater;
    private List<Object> boundOrders = new ArrayList<>();
    private FragmentManager fragmentManager;
    private String hms;

    private Gson gson = new Gson();
    private int mSelectedPosition = -1;
    /**
     * Set only by the five-argument constructor. confirmOrderTypeToSever calls it for every
     * Accepted action, and only pending cards send that action, so an adapter that shows pending
     * orders needs that constructor; the other statuses never reach this callback.
     */
    OrdrBttnClickListner ordrBttnClickListner;
    /**
     * When true, each count-up cancels itself at its next tick instead of writing the label.
     * onDestroyTimer sets it; the five-argument constructor sets it to false, which is also its
     * default, and nothing else in this class changes it.
     */
    private boolean countUpTimerFlag;

    private Executor mainExecutor;
    private ScheduledExecutorService backgroundExecutor;

    /**
     * Written by every count-up tick in any row, as text such as (- 1:40), and read by the
     * accepted confirm listener, which passes it to sendNotification as the delay. Because all
     * rows share it, it carries the text of whichever row ticked most recently.
     */
    private String delayedTime;
    /**
     * The list on screen: the type of its first element picks the bind branch and its size is the
     * item count. It starts as an empty list so that an adapter made with the no-argument
     * constructor reports zero items instead of calling size on null.
     */
    private List<?> objectList = new ArrayList<>();

    /**
     * Replaced on every three-dot tap by a new one-element list that holds the menu data gathered
     * for that tap; it is handed to the dialog helper and logged, and nothing else in this class
     * reads it afterward.
     */
    private List<ThreeDotMenuEntity> dotMenuList_custom;
    /**
     * Minutes added to an order's base time to get its cutoff: pending uses optime plus 15,
     * accepted uses ETA minus 20, dispatched uses ETA plus 30. Example: an ETA of 12:00:00 gives
     * an accepted cutoff of 11:40:00 and a dispatched cutoff of 12:30:00. thread_bufferTime is
     * overwritten by each timed branch and holds the buffer of whichever of them bound last.
     */
    private int pending_bufferTime = 15, accept_bufferTime = -20, dispatch_bufferTime = 30, thread_bufferTime = 0;
    /**
     * Adapter-wide, not per row: it turns true the first time any row starts a count-up and
     * nothing in this class sets it back. The accepted confirm listener adds the delay
     * notification only while it is true; the dispatched and pending listeners send the same
     * action either way.
     */
    private boolean timerFlag = false;
    /**
     * Set to true, together with countUpTimerFlag, by onDestroyTimer.
     */
    private boolean countDownTimerFlag;

    /**
     * Leaves objectList as the empty list from its initializer and every other reference null, so
     * getItemCount returns 0 and onBindViewHolder never runs for this adapter.
     */
    public OrderItemMasterAdapter() {
    }

    /**
     * Leaves the order-button callback null and both timer flags at their false default; see
     * ordrBttnClickListner for which lists need the longer constructor. objectList must not be
     * null, since it is logged through toString right away.
     */
    public OrderItemMasterAdapter(List<?> objectList, Context context, DotMenuClickListner dotMenuClickListner, FragmentManager fragmentManager) {
        this.context = context;
        // Keeps the caller's list object, not a copy, so changes the caller makes to it later show
        // up on the next bind and in getItemCount once the adapter is notified of them.
        this.objectList = objectList;
        this.dotMenuClickListner = dotMenuClickListner;
        this.fragmentManager = fragmentManager;
        Log.e("acceptedList_Const-->>", objectList.toString() + "");

    }

    /**
     * Sets the same fields as the shorter constructor plus the accept callback, and clears both
     * timer flags, so timers created by this adapter tick and write their labels until
     * onDestroyTimer runs.
     */
    public OrderItemMasterAdapter(List<?> objectList, Context context, DotMenuClickListner dotMenuClickListner, FragmentManager fragmentManager,OrdrBttnClickListner ordrBttnClickListner) {
        this.context = context;
        this.objectList = objectList;
        this.dotMenuClickListner = dotMenuClickListner;
        this.fragmentManager = fragmentManager;

        this.ordrBttnClickListner = ordrBttnClickListner;

        mainExecutor = ContextCompat.getMainExecutor(context);
        backgroundExecutor = Executors.newSingleThreadScheduledExecutor();
        countDownTimerFlag = false;
        countUpTimerFlag = false;
    }

    /**
     * Callback supplied by the owner. confirmOrderTypeToSever runs getBttnClick for an Accepted
     * action after the online check passes and before the confirmation request is built, and for
     * no other action, so it fires once for each pending accept tap made while the device is
     * online.
     */
    public interface OrdrBttnClickListner
    {
        void getBttnClick();
    }

    /**
     * Inflates the one shared card layout, using the parent only for layout parameters and not
     * attaching the view, since RecyclerView attaches rows itself. Every status shares this single
     * view type, so any holder can be rebound to any card of the list.
     */
    @Override
    public OrderItemMasterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_orderlist_layout_home, parent, false);

        return new OrderItemMasterAdapter.ViewHolder(view);
    }


    /**
     * Tests objectList.get(0) against each entity type in turn; the blocks are separate ifs but
     * the list holds one type, so at most one runs. RecyclerView binds only positions below
     * getItemCount, so get(0) exists whenever this runs. Every listener made here captures this
     * position and looks the order up again in the typed list when tapped.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Log.e("objectList-|||->>", objectList.toString() + "");

        // A NullPointerException or other runtime error while binding ends the bind at that step
        // and is only logged, so the card keeps what the earlier steps set and shows nothing new
        // for the rest. Listeners set here run later, outside this try, so their errors are not
        // caught by it.
        try {
            // A recycled holder may carry sections that an earlier order hid, and its add-on
            // texts; each bind starts with the sections shown and those texts empty, and hides
            // what its order lacks.
            holder.llRestName.setVisibility(View.VISIBLE);
            holder.llComments.setVisibility(View.VISIBLE);
            holder.tvPnr.setVisibility(View.VISIBLE);
            holder.tvpnrTag.setVisibility(View.VISIBLE);
            holder.tvAltNum.setVisibility(View.VISIBLE);
            holder.tvAlNumTag.setVisibility(View.VISIBLE);
            holder.tvAddonTitle.setText("");
            holder.tvAddonComments.setText("");

            //------------------- Bind Accepted-list data  ----------------------//
            if (objectList.get(0) instanceof AcceptedEntity) {
                // Accepted orders: the countdown runs to 20 minutes before the ETA and the confirm
                // label sends Dispatch. The cast is unchecked, so a later element of another
                // entity type only fails when its getters run below, with a ClassCastException
                // that the outer catch logs.
                acceptedList = (List<AcceptedEntity>) objectList;
                Log.e("acceptedList-|||->>", acceptedList.toString() + "");
                boundOrders.addAll(acceptedList);
                Log.e("getHomeRest-|>|->>", SharedPreferenceManager.getHomeRestId(context) + "==="
                        + SharedPreferenceManager.getRestaurentId(context));


                // Equal home and current restaurant ids hide the whole outlet-name row. Otherwise
                // only the name view is made visible, which is enough because the row around it
                // was made visible at the start of this bind.
                if (SharedPreferenceManager.getHomeRestId(context).equals(SharedPreferenceManager.getRestaurentId(context))) {
                    holder.llRestName.setVisibility(View.GONE);
                } else {
                    // Only tvRestName is touched here; its text is replaced only when the entity
                    // has a name, so a null name keeps whatever this view showed before.
                    holder.tvRestName.setVisibility(View.VISIBLE);
                    if (acceptedList.get(position).getRestName() != null) {
                        holder.tvRestName.setText("" + acceptedList.get(position).getRestName());
                    }
                }

                // Needs both train number and name; the text reads number, space, hyphen, space,
                // name, so number 12345 with name Express shows 12345 - Express.
                if (acceptedList.get(position).getTrain_name() != null && acceptedList.get(position).getTrain_no() != null) {
                    holder.tvTainNumName.setText(acceptedList.get(position).getTrain_no() + " - " + acceptedList.get(position).getTrain_name());
                }
                if (acceptedList.get(position).getOrderNumber() != null) {
                    // The order number shown here is the same value that every listener on this
                    // card later uses as its key for the menu dialog, the share text and the
                    // confirm action.
                    holder.tvOrderNum.setText("" + acceptedList.get(position).getOrderNumber());
                }

                if (acceptedList.get(position).getIrctcOrderID() != null) {
                    holder.tvIrctcOrderID.setText("" + acceptedList.get(position).getIrctcOrderID());
                }

                if (acceptedList.get(position).getStation_name() != null) {
                    // Station name is copied as given; a null station leaves the view unchanged,
                    // as every optional text field in this block does.
                    holder.tvStationName.setText("" + acceptedList.get(position).getStation_name());
                }
                if (acceptedList.get(position).getRealDayTime() != null) {
                    holder.tvDelivertTime.setText("" + acceptedList.get(position).getExpectedArrival());
                }
                // Counts menu entries, null entries included, not the sum of quantities: entries 2
                // x Thali and 1 x Tea show 2, and an empty list shows 0.
                if (acceptedList.get(position).getMenuList() != null) {
                    holder.tvOrderCount.setText("" + acceptedList.get(position).getMenuList().size());
                }
                // Needs more than one character, so a comment of a single character such as a
                // hyphen hides the comment row just as a missing comment does.
                if (acceptedList.get(position).getComment() != null && acceptedList.get(position).getComment().length() > 1) {
                    holder.tvComments.setText("" + acceptedList.get(position).getComment());
                } else {
                    // Only the row is hidden; the comment text view inside keeps its old text, out
                    // of sight while the row is gone, until a later order with a comment replaces
                    // it.
                    holder.llComments.setVisibility(View.GONE);
                }

                if (acceptedList.get(position).getAddOnTitle() != null && acceptedList.get(position).getAddOnTitle().length() > 1) {
                    holder.llAddOnComments.setVisibility(View.VISIBLE);
                    holder.tvAddonTitle.setText("" + acceptedList.get(position).getAddOnTitle());
                } else {
                    holder.llAddOnComments.setVisibility(View.GONE);
                }

                // This check runs after the add-on title check and writes the same container's
                // visibility: a comment shows it, and it is hidden only when the title is missing
                // too. A title with no comment and a comment with no title both end up shown.
                if (acceptedList.get(position).getAddOnComment() != null && acceptedList.get(position).getAddOnComment().length() > 1) {
                    holder.llAddOnComments.setVisibility(View.VISIBLE);
                    holder.tvAddonComments.setText("" + acceptedList.get(position).getAddOnComment());
                } else if (acceptedList.get(position).getAddOnTitle() == null || acceptedList.get(position).getAddOnTitle().length() <= 1) {
                    holder.llAddOnComments.setVisibility(View.GONE);
                }

                // The suffix is joined as text, not formatted: a grandtotal of 250 shows the
                // str_Rs string followed by 250.00.
                if (acceptedList.get(position).getGrandtotal() != null) {
                    holder.tvAmountTotal.setText(context.getResources().getString(R.string.str_Rs) + acceptedList.get(position).getGrandtotal() + ".00");
                }
                if (acceptedList.get(position).getCustname() != null) {
                    holder.tvName.setText("" + acceptedList.get(position).getCustname());
                }
                if (acceptedList.get(position).getPhone_no() != null) {
                    // Sets only the displayed text; the dial listener below reads the number from
                    // the entity again when tapped rather than from this view.
                    holder.tvNumber.setText("" + acceptedList.get(position).getPhone_no());
                }

                // A PNR is shown only at exactly 10 characters; a 9- or 11-character value, like a
                // missing one, hides both the value and its tag.
                if (acceptedList.get(position).getPnr() != null && acceptedList.get(position).getPnr().length() == 10) {
                    holder.tvPnr.setText("" + acceptedList.get(position).getPnr());
                } else {
                    holder.tvPnr.setVisibility(View.GONE);
                    holder.tvpnrTag.setVisibility(View.GONE);
                }

                // Needs more than 9 characters, so 10 or more; a shorter value such as 98765 hides
                // the alternate number and its tag. A hidden view takes no taps, so the dial
                // listener below is reachable only for a long enough number.
                if (acceptedList.get(position).getAlt_phone_no() != null && acceptedList.get(position).getAlt_phone_no().length() > 9) {
                    holder.tvAltNum.setText(acceptedList.get(position).getAlt_phone_no());
                } else {
                    holder.tvAltNum.setVisibility(View.GONE);
                    holder.tvAlNumTag.setVisibility(View.GONE);
                }

                // Coach and seat values are trimmed before display, so " B2 " shows as B2 and "
                // 14" shows as 14.
                if (acceptedList.get(position).getCoach_no() != null) {
                    holder.tvCoachNum.setText("" + acceptedList.get(position).getCoach_no().trim());
                }
                if (acceptedList.get(position).getSeat_no() != null) {
                    holder.tvSeatNum.setText("" + acceptedList.get(position).getSeat_no().trim());
                }

                // The status text is shown as given, but the frame and text color change only for
                // the exact, case-sensitive values Delayed and On time; any other text, such as
                // delayed in lower case, keeps the frame and color the view already had.
                if (acceptedList.get(position).getTrainReachStatus() != null) {
                    holder.tvTrainDelayStatus.setText(acceptedList.get(position).getTrainReachStatus());

                    if (acceptedList.get(position).getTrainReachStatus().equals("Delayed")) {
                        holder.tvTrainDelayStatus.setBackground(context.getDrawable(R.drawable.train_delay_frame));
                        holder.tvTrainDelayStatus.setTextColor(context.getResources().getColor(R.color.red_timer));
                    } else if (acceptedList.get(position).getTrainReachStatus().equals("On time")) {
                        holder.tvTrainDelayStatus.setBackground(context.getDrawable(R.drawable.train_ontime_frame));
                        holder.tvTrainDelayStatus.setTextColor(context.getResources().getColor(R.color.green));
                    }
                }

                // Built when tapped, so HomeScreenActivity's static getters are read then, not at
                // bind. Accepted, dispatched and delivered cards pass undelivered reasons and this
                // order's undelivered flag, pending cards pass cancelled reasons instead, and the
                // remaining statuses pass neither.
                holder.dottedImgOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dotMenuList_custom = new ArrayList<>();
                        ThreeDotMenuEntity dotMenuEntity = new ThreeDotMenuEntity();
                        dotMenuEntity.setCallManagerEntity(HomeScreenActivity.getCallManagerObj());
                        dotMenuEntity.setUndeliveredReasonsEntity(HomeScreenActivity.getUndeliveredObj());
                        dotMenuEntity.setVendorCareNumberEntity(HomeScreenActivity.getvendorcareNumberObj());
                        dotMenuEntity.setCallBackEntity(HomeScreenActivity.getCallBackObj());
                        dotMenuEntity.setUndeliveredReasonFlag(acceptedList.get(position).getUndeliveredFlag());
                        dotMenuList_custom.add(dotMenuEntity);
                        Log.e("dotMenuList_custom-->>", dotMenuList_custom.toString() + "");
                        DotMenuAlertDialogHelper.dotMenuDialog(dotMenuList_custom, context, dotMenuClickListner, fragmentManager, acceptedList.get(position).getOrderNumber());
                        // Written after dotMenuDialog returns, so any code that runs inside that
                        // call still sees the previously stored order number in AppConfig.ordrId.
                        AppConfig.ordrId = acceptedList.get(position).getOrderNumber();
                    }
                });

                // Checked hides the extra order details and unchecked shows them, switching
                // visibility at once with no animation. Setting a listener does not fire it, and
                // the toggle's checked state is not reset here, so a recycled card keeps its
                // current section visibility until the toggle is changed again.
                holder.custDetailsExpand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            holder.llOrderExtra.setVisibility(View.GONE);
                        } else {
                            holder.llOrderExtra.setVisibility(View.VISIBLE);
                        }
                    }
                });

                // ACTION_DIAL opens the dialer with the number filled in and places no call
                // itself, so no call permission is needed. The number is read from the list when
                // tapped; a device without telephony gets the no_telephony toast instead of the
                // dialer.
                holder.tvAltNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtility.hasTelephony(context)) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            // The number is joined into a tel: URI as stored, with no cleaning, so
                            // spaces or dashes in it reach the dialer unchanged.
                            callIntent.setData(Uri.parse("tel:" + acceptedList.get(position).getAlt_phone_no()));
                            context.startActivity(callIntent);
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.no_telephony), Toast.LENGTH_LONG).show();
                        }
                    }
                });

                // Same dial flow as the alternate number, using the order's primary phone number;
                // this view is never hidden by the bind, so it can be tapped even when the number
                // text was not set for this order.
                holder.tvNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonUtility.hasTelephony(context)) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + acceptedList.get(position).getPhone_no()));
                            context.startActivity(callIntent);
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.no_telephony), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                // Filled by the item loop below and read by the share listener at tap time.
                // Entries are joined with a comma: items "2 x Thali" and "1 x Tea" become
                // "2 x Thali, 1 x Tea" in the message.
                final StringBuilder foodItemName = new StringBuilder();
                // Collects item descriptions joined the same way as the names. Items without a
                // description add nothing, so in the shared message the names and descriptions
                // need not line up one to one.
                final StringBuilder foodItemDesp = new StringBuilder();
                // Drops the item rows added by an earlier bind of this holder; without it each
                // rebind would append another full set of rows under the ones already there.
                holder.llOrderListItemDetails.removeAllViews();

                // The item rows, the share listener and the item-description toggle listener are
                // all set only when the order has at least one menu entry; null entries are
                // skipped but still count toward the loop's bound and the item count shown above.
                if (acceptedList.get(position).getMenuList() != null && acceptedList.get(position).getMenuList().size() > 0) {
                    for (int f = 0; f < acceptedList.get(position).getMenuList().size(); f++) {
                        MenuEntity menuEntity = acceptedList.get(position).getMenuList().get(f);
                        if (menuEntity != null) {
                            // Inflated against the container for its layout parameters but not
                            // attached; addView below attaches it once its texts are set.
                            View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);

                            final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                            final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                            final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);
                            // Accepted cards start with item descriptions shown; checking the item
                            // toggle hides them and unchecking shows them again, the opposite of
                            // dispatched cards.
                            linlay_item_desp.setVisibility(View.VISIBLE);

                            // A null name leaves the row's name view as inflated and adds nothing
                            // to the share names.
                            if (menuEntity.getItemName() != null) {
                                tv_itemName.setText(acceptedList.get(position).getMenuList().get(f).getItemQty() + " x " + acceptedList.get(position).getMenuList().get(f).getItemName());
                                // Appends the exact text just put on the row, so the shared
                                // message lists items in the same quantity-by-name form that the
                                // card shows.
                                foodItemName.append(foodItemName.length() > 0 ? ", " : "").append(tv_itemName.getText());
                            }
                            // Likewise a null description leaves the row's description as inflated
                            // and adds nothing to the share descriptions.
                            if (menuEntity.getItemDesp() != null) {
                                tv_item_desc.setText(acceptedList.get(position).getMenuList().get(f).getItemDesp());
                                foodItemDesp.append(foodItemDesp.length() > 0 ? ", " : "").append(tv_item_desc.getText());
                            }
                            // Rows are attached in menu order, so the card lists items in the same
                            // order as the entity's menu list.
                            holder.llOrderListItemDetails.addView(child);
                        }
                    }

                    // Builds the message when tapped: order fields are read from the list then,
                    // while the two menu strings are the ones filled during this bind. Asterisks
                    // and underscores mark bold and italic text in WhatsApp, and any null field
                    // appears in the message as the word null through string joining.
                    holder.whatsapp_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                // One field per line: order id, the getIrctcOrderID value, train,
                                // station, ETA, item count, customer, phone, coach, seat and PNR,
                                // then the joined item names in bold and the joined descriptions
                                // in italics.
                                sendIntent.putExtra(Intent.EXTRA_TEXT, "*InKitchen details* :"
                                        + "\nOrderID- *" + acceptedList.get(position).getOrderNumber() + "*  "
                                        + "\nIRCTC order- " + acceptedList.get(position).getIrctcOrderID()
                                        + "\nTain No- " + acceptedList.get(position).getTrain_no() + "-" + acceptedList.get(position).getTrain_name()
                                        + "\nStation- " + acceptedList.get(position).getStation_name() + "  "
                                        + "\nETA- " + acceptedList.get(position).getEtaTime()
                                        + "\nNo of items- " + acceptedList.get(position).getMenuList().size()
                                        + "\n "
                                        + "\nCustName- " + acceptedList.get(position).getCustname()
                                        + " \nPhNo- " + acceptedList.get(position).getPhone_no()
                                        + "\nCoachNo- " + acceptedList.get(position).getCoach_no() + "  SeatNo-" + acceptedList.get(position).getSeat_no()
                                        + "\nPNR- " + acceptedList.get(position).getPnr()
                                        + "\n "
                                        + "\n*Menu Items:*" + "\n*" + foodItemName.toString() + "* " + "\n_" + foodItemDesp.toString() + "_ ");
                                // Limits the intent to the WhatsApp package; if that app is
                                // missing, startActivity throws ActivityNotFoundException and the
                                // catch below opens the app's store listing with ACTION_VIEW
                                // instead.
                                sendIntent.setPackage("com.whatsapp");
                                context.startActivity(sendIntent);

                            } catch (ActivityNotFoundException ex) {
                                Log.e("ActiNotFoundEx", ex + "");
                                Intent intent_whatsapp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
                                context.startActivity(intent_whatsapp);
                            }
                        }
                    });


                    // Rebuilds every item row on each change instead of toggling the existing
                    // rows; the menu list is read again at that moment, and the share strings
                    // filled at bind stay unchanged.
                    holder.itemDespExpand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            // Both branches rebuild all rows the same way and differ only in the
                            // visibility given to each row's description container.
                            if (isChecked) {
                                holder.llOrderListItemDetails.removeAllViews();
                                // The loop bound is read from the current menu list on every pass,
                                // and null entries are skipped just as in the bind loop, so both
                                // toggle states show the same set of rows.
                                for (int f = 0; f < acceptedList.get(position).getMenuList().size(); f++) {
                                    MenuEntity menuEntity = acceptedList.get(position).getMenuList().get(f);
                                    if (menuEntity != null) {
                                        View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);

                                        final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                                        final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                                        final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);
                                        linlay_item_desp.setVisibility(View.GONE);

                                        if (menuEntity.getItemName() != null) {
                                            tv_itemName.setText(acceptedList.get(position).getMenuList().get(f).getItemQty() + " x " + acceptedList.get(position).getMenuList().get(f).getItemName());
                                        }
                                        if (menuEntity.getItemDesp() != null) {
                                            tv_item_desc.setText(acceptedList.get(position).getMenuList().get(f).getItemDesp());
                                        }
                                        holder.llOrderListItemDetails.addView(child);
                                    }
                                }
                            } else {
                                holder.llOrderListItemDetails.removeAllViews();
                                for (int f = 0; f < acceptedList.get(position).getMenuList().size(); f++) {
                                    MenuEntity menuEntity = acceptedList.get(position).getMenuList().get(f);

                                    if (menuEntity != null) {
                                        View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);

                                        final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                                        final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                                        final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);
                                        linlay_item_desp.setVisibility(View.VISIBLE);
                                        if (menuEntity.getItemName() != null) {
                                            tv_itemName.setText(acceptedList.get(position).getMenuList().get(f).getItemQty() + " x " + acceptedList.get(position).getMenuList().get(f).getItemName());
                                        }
                                        if (menuEntity.getItemDesp() != null) {
                                            tv_item_desc.setText(acceptedList.get(position).getMenuList().get(f).getItemDesp());
                                        }
                                        holder.llOrderListItemDetails.addView(child);
                                    }
                                }
                            }
                        }
                    });
                }

                // The timer, the date check and the confirm listener for accepted cards are all
                // handled only when the accept time is present. When it is null, the button keeps
                // whatever label and visibility it already had, and loses any earlier listener.
                if (acceptedList.get(position).getAccepttime() != null) {
                    // The ETA drives both timing displays here: the order countdown against its
                    // cutoff and the arrival circle against the ETA itself, so without it neither
                    // is touched in this bind.
                    if (acceptedList.get(position).getEtaTime() != null) {
                        String getETA_time = acceptedList.get(position).getEtaTime();
                        Log.e("getETA_time>>-->>", getETA_time + "inKitchn");
                        try {
                            // Assigns -20 to thread_bufferTime and passes it, so the cutoff is 20
                            // minutes before the ETA. Example: an ETA of 12:00:00 read at 11:30:00
                            // gives a cutoff of 11:40:00 and a balance of 600000 ms, so the label
                            // starts near Dispatch Order (9:59).
                            long timeDiff = getTimeDifference(getETA_time, thread_bufferTime = accept_bufferTime);
                            // Uses the ETA itself, with no buffer, so the circle shows minutes
                            // until arrival while the label counts down to the earlier cutoff; 30
                            // minutes before arrival the circle reads 30 while the label shows
                            // about 10 minutes.
                            trainArraivalCountDownTimer(holder, getRemainingTrainArraivalTime(acceptedList.get(position).getEtaTime()));
                            // The trailing space separates the label from its time suffix.
                            // Accepted matters to orderCountDownTimer only as a value other than
                            // Pending, so the button's enabled state is left as it is.
                            orderCountDownTimer(holder, getETA_time, "Dispatch Order ", timeDiff, position, "Accepted");
                        } catch (ParseException e) {
                            // A bad ETA does not reach this catch: getTimeDifference and
                            // getRemainingTrainArraivalTime catch their own parse errors and
                            // return 0, which shows up as a hidden circle and a count-up from
                            // zero.
                            Log.e("ParseException<<-->>", e + "");
                            e.printStackTrace();
                        } catch (Exception e) {
                            // Any other failure from the timer setup is printed and the bind
                            // carries on with the date check and the confirm listener below.
                            e.printStackTrace();
                        }
                    } else {
                        // With an accept time but no ETA, the label is plain, with no time suffix,
                        // and no timer is started in this bind.
                        holder.confirmBttnText.setText("Dispatch Order");
                    }

                    //----------------- Compare Selected Date & Present Date In Accepted View----------------//
                    Date selectedDate = CommonUtility.parseDate("yyyy-MM-dd", AppConfig.selectedDate);
                    // Both dates go through the same yyyy-MM-dd pattern, so the comparison is by
                    // calendar day and ignores the time of day.
                    Date presentDate = CommonUtility.parseDate("yyyy-MM-dd", CommonUtility.getCurrentDate("yyyy-MM-dd"));

                    // Negative means the selected day is before today, for example yesterday; then
                    // the confirm label, its frame and the progress bar are hidden. Today or a
                    // later day leaves them as they are, and the listener below is set either way.
                    if (selectedDate.compareTo(presentDate) < 0) {
                        holder.confirmBttnText.setVisibility(View.GONE);
                        holder.btnPlaceOrder.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.GONE);
                    }

                    // A tap stores the order number in AppConfig.order_bttn_ordrId and sends
                    // Dispatch, which opens the delivery-person dialog. Once any row has started a
                    // count-up, the tap also posts the delay notification with the current
                    // delayedTime.
                    holder.confirmBttnText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Stored before the action is sent, so AppConfig.order_bttn_ordrId
                            // names the order whose label was tapped most recently, whatever its
                            // status.
                            AppConfig.order_bttn_ordrId = acceptedList.get(position).getOrderNumber();
                            if (timerFlag) {
                                confirmOrderTypeToSever(acceptedList.get(position).getOrderNumber(), "Dispatch");
                                // The customer name and the shared delayedTime go to
                                // sendNotification, which turns them into the alert's text and
                                // title.
                                sendNotification(acceptedList.get(position).getOrderNumber(), acceptedList.get(position).getCustname(),
                                        delayedTime);
                            } else {
                                // Before any count-up has run anywhere in this adapter, the tap
                                // only opens the dialog and posts nothing.
                                confirmOrderTypeToSever(acceptedList.get(position).getOrderNumber(), "Dispatch");
                            }
                        }
                    });
                } else {
                    Log.e("getETA_time>>-->>", "inKitchn- is null!!");
                    holder.confirmBttnText.setOnClickListener(null);
                }

            }//----------------- End--> Bind Accepted-list data  -----------------//


            //--------------------  Bind Dispatched-list data  ----------------------//

            if (objectList.get(0) instanceof DispatchEntity) {
                // Dispatched orders: the countdown runs to 30 minutes after the ETA and starts
                // only when the train-reach flag is 1, the circle follows the ETA, and the confirm
                // label sends Delivered, with past days gated by a stored setting.
                dispatchList = (List<DispatchEntity>) objectList;
                Log.e("dispatchList-|||->>", dispatchList.toString() + "");
                boundOrders.addAll(dispatchList);

                if (SharedPreferenceManager.getHomeRestId(context).equals(SharedPreferenceManager.getRestaurentId(context))) {
                    holder.llRestName.setVisibility(View.GONE);
                } else {
                    holder.tvRestName.setVisibility(View.VISIBLE);
                    if (dispatchList.get(position).getRestName() != null) {
                        holder.tvRestName.setText("" + dispatchList.get(position).getRestName());
                    }
                }

                if (dispatchList.get(position).getTrain_name() != null && dispatchList.get(position).getTrain_no() != null) {
                    holder.tvTainNumName.setText(dispatchList.get(position).getTrain_no() + " - " + dispatchList.get(position).getTrain_name());
                }
                if (dispatchList.get(position).getOrderNumber() != null) {
                    holder.tvOrderNum.setText("" + dispatchList.get(position).getOrderNumber());
                }

                if (dispatchList.get(position).getIrctcOrderID() != null) {
                    holder.tvIrctcOrderID.setText("" + dispatchList.get(position).getIrctcOrderID());
                }
                if (dispatchList.get(position).getStation_name() != null) {
                    holder.tvStationName.setText("" + dispatchList.get(position).getStation_name());
                }
                if (dispatchList.get(position).getRealDayTime() != null) {
                    holder.tvDelivertTime.setText("" + dispatchList.get(position).getExpectedArrival());
                }
                if (dispatchList.get(position).getMenuList() != null) {
                    holder.tvOrderCount.setText("" + dispatchList.get(position).getMenuList().size());
                }

                if (dispatchList.get(position).getComment() != null && dispatchList.get(position).getComment().length() > 1) {
                    holder.tvComments.setText("" + dispatchList.get(position).getComment());
                } else {
                    holder.llComments.setVisibility(View.GONE);
                }

                if (dispatchList.get(position).getAddOnTitle() != null && dispatchList.get(position).getAddOnTitle().length() > 1) {
                    holder.llAddOnComments.setVisibility(View.VISIBLE);
                    holder.tvAddonTitle.setText("" + dispatchList.get(position).getAddOnTitle());
                } else {
                    holder.llAddOnComments.setVisibility(View.GONE);
                }

                if (dispatchList.get(position).getAddOnComment() != null && dispatchList.get(position).getAddOnComment().length() > 1) {
                    holder.llAddOnComments.setVisibility(View.VISIBLE);
                    holder.tvAddonComments.setText("" + dispatchList.get(position).getAddOnComment());
                } else if (dispatchList.get(position).getAddOnTitle() == null || dispatchList.get(position).getAddOnTitle().length() <= 1) {
                    holder.llAddOnComments.setVisibility(View.GONE);
                }

                if (dispatchList.get(position).getGrandtotal() != null) {
                    holder.tvAmountTotal.setText(context.getResources().getString(R.string.str_Rs) + dispatchList.get(position).getGrandtotal() + ".00");
                }
                if (dispatchList.get(position).getCustname() != null) {
                    holder.tvName.setText("" + dispatchList.get(position).getCustname());
                }
                if (dispatchList.get(position).getPhone_no() != null) {
                    holder.tvNumber.setText("" + dispatchList.get(position).getPhone_no());
                }

                if (dispatchList.get(position).getPnr() != null && dispatchList.get(position).getPnr().length() == 10) {
                    holder.tvPnr.setText("" + dispatchList.get(position).getPnr());
                } else {
                    holder.tvPnr.setVisibility(View.GONE);
                    holder.tvpnrTag.setVisibility(View.GONE);
                }

                if (dispatchList.get(position).getAlt_phone_no() != null && dispatchList.get(position).getAlt_phone_no().length() > 9) {
                    holder.tvAltNum.setText(dispatchList.get(position).getAlt_phone_no());
                } else {
                    holder.tvAltNum.setVisibility(View.GONE);
                    holder.tvAlNumTag.setVisibility(View.GONE);
                }

                if (dispatchList.get(position).getCoach_no() != null) {
                    holder.tvCoachNum.setText("" + dispatchList.get(position).getCoach_no().trim());
                }
                if (dispatchList.get(position).getSeat_no() != null) {
                    holder.tvSeatNum.setText("" + dispatchList.get(position).getSeat_no().trim());
                }

                // Dispatched cards color the train status the same way as accepted and pending
                // cards; delivered, cancelled, failed, upcoming and ReviewEntity cards never set
                // it.
                if (dispatchList.get(position).getTrainReachStatus() != null) {
                    holder.tvTrainDelayStatus.setText(dispatchList.get(position).getTrainReachStatus());
                    if (dispatchList.get(position).getTrainReachStatus().equals("Delayed")) {
                        holder.tvTrainDelayStatus.setBackground(context.getDrawable(R.drawable.train_delay_frame));
                        holder.tvTrainDelayStatus.setTextColor(context.getResources().getColor(R.color.red_timer));
                    } else if (dispatchList.get(position).getTrainReachStatus().equals("On time")) {
                        holder.tvTrainDelayStatus.setBackground(context.getDrawable(R.drawable.train_ontime_frame));
                        holder.tvTrainDelayStatus.setTextColor(context.getResources().getColor(R.color.green));
                    }
                }

                holder.custDetailsExpand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            holder.llOrderExtra.setVisibility(View.GONE);
                        } else {
                            holder.llOrderExtra.setVisibility(View.VISIBLE);
                        }
                    }
                });

                holder.dottedImgOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dotMenuList_custom = new ArrayList<>();
                        ThreeDotMenuEntity dotMenuEntity = new ThreeDotMenuEntity();
                        dotMenuEntity.setCallManagerEntity(HomeScreenActivity.getCallManagerObj());
                        dotMenuEntity.setUndeliveredReasonsEntity(HomeScreenActivity.getUndeliveredObj());
                        dotMenuEntity.setVendorCareNumberEntity(HomeScreenActivity.getvendorcareNumberObj());
                        dotMenuEntity.setCallBackEntity(HomeScreenActivity.getCallBackObj());
                        dotMenuEntity.setUndeliveredReasonFlag(dispatchList.get(position).getUndeliveredFlag());
                        dotMenuList_custom.add(dotMenuEntity);
                        Log.e("dotMenuList_custom-->>", dotMenuList_custom.toString() + "");
                        DotMenuAlertDialogHelper.dotMenuDialog(dotMenuList_custom, context, dotMenuClickListner, fragmentManager, dispatchList.get(position).getOrderNumber());
                        AppConfig.ordrId = dispatchList.get(position).getOrderNumber();
                    }
                });


                holder.tvAltNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtility.hasTelephony(context)) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + dispatchList.get(position).getAlt_phone_no()));
                            context.startActivity(callIntent);
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.no_telephony), Toast.LENGTH_LONG).show();
                        }
                    }
                });

                holder.tvNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonUtility.hasTelephony(context)) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + dispatchList.get(position).getPhone_no()));
                            context.startActivity(callIntent);
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.no_telephony), Toast.LENGTH_LONG).show();
                        }
                    }
                });

                // Dispatched, delivered, cancelled, failed and ReviewEntity cards give the item
                // toggle the toggle_check_2 background; accepted, pending and upcoming cards leave
                // its background as it is.
                holder.itemDespExpand.setBackground(context.getResources().getDrawable(R.drawable.toggle_check_2));
                final StringBuilder foodItemName = new StringBuilder();
                final StringBuilder foodItemDesp = new StringBuilder();
                holder.llOrderListItemDetails.removeAllViews();

                if (dispatchList.get(position).getMenuList() != null && dispatchList.get(position).getMenuList().size() > 0) {
                    for (int f = 0; f < dispatchList.get(position).getMenuList().size(); f++) {
                        MenuEntity menuEntity = dispatchList.get(position).getMenuList().get(f);

                        if (menuEntity != null) {

                            View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);
                            final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                            final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                            final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);
                            // Dispatched rows start with descriptions hidden, the reverse of
                            // accepted cards; the toggle below shows them when checked.
                            linlay_item_desp.setVisibility(View.GONE);

                            if (menuEntity.getItemName() != null) {
                                tv_itemName.setText(dispatchList.get(position).getMenuList().get(f).getItemQty() + " x " + dispatchList.get(position).getMenuList().get(f).getItemName());
                                foodItemName.append(foodItemName.length() > 0 ? ", " : "").append(tv_itemName.getText());
                            }
                            if (menuEntity.getItemDesp() != null) {
                                tv_item_desc.setText(dispatchList.get(position).getMenuList().get(f).getItemDesp());
                                foodItemDesp.append(foodItemDesp.length() > 0 ? ", " : "").append(tv_item_desc.getText());
                            }
                            holder.llOrderListItemDetails.addView(child);
                        }
                    }

                    // Same message layout as the accepted share under a Dispatched heading, with
                    // every order field read from dispatchList when tapped.
                    holder.whatsapp_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_TEXT, "*Dispatched details* :"
                                        + "\nOrderID- *" + dispatchList.get(position).getOrderNumber() + "*  "
                                        + "\nIRCTC order- " + dispatchList.get(position).getIrctcOrderID()
                                        + "\nTain No- " + dispatchList.get(position).getTrain_no() + "-" + dispatchList.get(position).getTrain_name()
                                        + "\nStation- " + dispatchList.get(position).getStation_name() + "  "
                                        + "\nETA- " + dispatchList.get(position).getEtaTime()
                                        + "\nNo of items- " + dispatchList.get(position).getMenuList().size()
                                        + "\n "
                                        + "\nCustName- " + dispatchList.get(position).getCustname()
                                        + " \nPhNo- " + dispatchList.get(position).getPhone_no()
                                        + "\nCoachNo- " + dispatchList.get(position).getCoach_no() + "  SeatNo-" + dispatchList.get(position).getSeat_no()
                                        + "\nPNR- " + dispatchList.get(position).getPnr()
                                        + "\n "
                                        + "\n*Menu Items:*" + "\n*" + foodItemName.toString() + "* " + "\n_" + foodItemDesp.toString() + "_ ");
                                sendIntent.setPackage("com.whatsapp");
                                context.startActivity(sendIntent);
                            } catch (ActivityNotFoundException ex) {
                                Log.e("ActiNotFoundEx", ex + "");
                                Intent intent_whatsapp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
                                context.startActivity(intent_whatsapp);
                            }
                        }
                    });
                    // Checked shows descriptions and unchecked hides them, so an unchecked toggle
                    // looks the same as the first bind above.
                    holder.itemDespExpand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            if (isChecked) {
                                holder.llOrderListItemDetails.removeAllViews();
                                for (int f = 0; f < dispatchList.get(position).getMenuList().size(); f++) {
                                    MenuEntity menuEntity = dispatchList.get(position).getMenuList().get(f);
                                    if (menuEntity != null) {
                                        final View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);
                                        final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                                        final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                                        final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);
                                        linlay_item_desp.setVisibility(View.VISIBLE);
                                        if (menuEntity.getItemName() != null) {
                                            tv_itemName.setText(dispatchList.get(position).getMenuList().get(f).getItemQty() + " x " + dispatchList.get(position).getMenuList().get(f).getItemName());
                                        }
                                        if (menuEntity.getItemDesp() != null) {
                                            tv_item_desc.setText(dispatchList.get(position).getMenuList().get(f).getItemDesp());
                                        }
                                        holder.llOrderListItemDetails.addView(child);
                                    }
                                }
                            } else {
                                holder.llOrderListItemDetails.removeAllViews();
                                for (int f = 0; f < dispatchList.get(position).getMenuList().size(); f++) {
                                    MenuEntity menuEntity = dispatchList.get(position).getMenuList().get(f);
                                    if (menuEntity != null) {
                                        final View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);
                                        final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                                        final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                                        final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);
                                        linlay_item_desp.setVisibility(View.GONE);
                                        if (menuEntity.getItemName() != null) {
                                            tv_itemName.setText(dispatchList.get(position).getMenuList().get(f).getItemQty() + " x " + dispatchList.get(position).getMenuList().get(f).getItemName());
                                        }
                                        if (menuEntity.getItemDesp() != null) {
                                            tv_item_desc.setText(dispatchList.get(position).getMenuList().get(f).getItemDesp());
                                        }
                                        holder.llOrderListItemDetails.addView(child);
                                    }
                                }
                            }
                        }
                    });
                }//-- End->>>Item Details ---------//

                // The date check and the confirm listener sit inside this ETA test too, so with no
                // ETA this card gets neither a new listener nor a visibility change for its label.
                if (dispatchList.get(position).getEtaTime() != null) {
                    String getETA_time = dispatchList.get(position).getEtaTime();
                    Log.e("getETA_time<<-->>", getETA_time + " -- " + dispatchList.get(position).getOrderNumber());
                    try {
                        // Assigns 30 to thread_bufferTime and passes it, so the cutoff is 30
                        // minutes after the ETA. Example: an ETA of 12:00:00 read at 12:10:00
                        // gives a cutoff of 12:30:00 and 1200000 ms left, shown as Confirm
                        // Delivery (19:59) after the first tick.
                        long timeDiff = getTimeDifference(getETA_time, thread_bufferTime = dispatch_bufferTime);

                        // Runs whether or not the train has reached, so the circle is shown for
                        // any ETA still ahead and hidden once the ETA has passed.
                        trainArraivalCountDownTimer(holder, getRemainingTrainArraivalTime(dispatchList.get(position).getEtaTime()));

                        // The flag is compared as the string "1"; any other value, including "0"
                        // or none, starts no order countdown.
                        if ("1".equals(dispatchList.get(position).getTrainReachFlag())) {
                            // Dispatch matters to orderCountDownTimer only as a value other than
                            // Pending, so the button's enabled state is untouched; the label
                            // prefix is Confirm Delivery with a trailing space.
                            orderCountDownTimer(holder, getETA_time, "Confirm Delivery ", timeDiff, position, "Dispatch");
                        } else {
                            Log.e("train_not_reached--->", "Else_!!!");
                        }
                        // Set right after any timer start, so this plain label shows until the
                        // first tick rewrites it with a suffix; when the flag is not 1 and nothing
                        // was started, it stays.
                        holder.confirmBttnText.setText("Confirm Delivery");
                        // Overrides whatever fill orderCountDownTimer has just set, so a
                        // dispatched card whose setup got this far shows a full bar.
                        holder.progressBar.setProgress(100);

                    } catch (ParseException e) {
                        Log.e("ParseException<<-->>", e + "");
                        e.printStackTrace();
                    } catch (Exception e) {
                        // Any other failure skips the rest of this try, including the plain label
                        // and the full bar, after which the date check still runs.
                        e.printStackTrace();
                    }

                    //----------------- Compare Selected Date & Present Date ----------------//

                    Date selectedDate = CommonUtility.parseDate("yyyy-MM-dd", AppConfig.selectedDate);
                    Date presentDate = CommonUtility.parseDate("yyyy-MM-dd", CommonUtility.getCurrentDate("yyyy-MM-dd"));

                    Log.e("getPastDayButSta-", SharedPreferenceManager.getPastDayButtonStatus(context));
                    // For a selected day before today, the button appears only when the stored
                    // past-day button status is 1; any other stored value hides the label and its
                    // frame.
                    if (selectedDate.compareTo(presentDate) < 0) {
                        //----------------- For Past Day Orders ----------------//
                        if (SharedPreferenceManager.getPastDayButtonStatus(context).equals("1")) {
                            holder.confirmBttnText.setVisibility(View.VISIBLE);
                            // Both the label and its frame are set visible here, while the
                            // accepted branch only ever hides them for past days.
                            holder.btnPlaceOrder.setVisibility(View.VISIBLE);
                            holder.confirmBttnText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Same order-number store as the accepted listener, so the
                                    // most recent tap of any status decides the stored value.
                                    AppConfig.order_bttn_ordrId = dispatchList.get(position).getOrderNumber();
                                    // Either way the tap sends Delivered, and no delay
                                    // notification is posted for dispatched cards.
                                    if (timerFlag) {
                                        confirmOrderTypeToSever(dispatchList.get(position).getOrderNumber(), "Delivered");
                                    } else {
                                        confirmOrderTypeToSever(dispatchList.get(position).getOrderNumber(), "Delivered");
                                    }
                                }
                            });
                        } else {
                            // The progress bar is left as it is here, while the accepted branch
                            // hides it for past days along with the label.
                            holder.confirmBttnText.setVisibility(View.GONE);
                            holder.btnPlaceOrder.setVisibility(View.GONE);
                        }
                        //----------------- End: For Past Day Orders ----------------//
                    } else {
                        // Today or a later day: the label keeps its current visibility and always
                        // gets a Delivered listener.
                        holder.confirmBttnText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AppConfig.order_bttn_ordrId = dispatchList.get(position).getOrderNumber();
                                if (timerFlag) {
                                    confirmOrderTypeToSever(dispatchList.get(position).getOrderNumber(), "Delivered");
                                } else {
                                    confirmOrderTypeToSever(dispatchList.get(position).getOrderNumber(), "Delivered");
                                }
                            }
                        });
                    }

                } else {
                    // No ETA: no countdown runs on this card; timers an earlier bind left on this
                    // holder are stopped, while the other cards' timers go on.
                    Log.e("getETA_time->", "ETA time is null!!");
                    if (holder.countDownTimer != null) {
                        holder.countDownTimer.cancel();
                    }
                    if (holder.countUpTimer != null) {
                        holder.countUpTimer.cancel();
                    }
                }


            } // end of dispatched list...


            //-------------------- Bind Delivered-list data  ----------------------//

            if (objectList.get(0) instanceof DeliveredEntity) {
                // Delivered orders: no timers, no arrival circle and no confirm label; the amount
                // title changes and the customer section and its toggle are hidden.
                delivereList = (List<DeliveredEntity>) objectList;
                Log.e("delivereList-|||->>", delivereList.toString() + "");
                boundOrders.addAll(delivereList);

                Log.e("getHomeRestDelv-|>| ", SharedPreferenceManager.getHomeRestId(context) + "<===>"
                        + SharedPreferenceManager.getRestaurentId(context));

                if (SharedPreferenceManager.getHomeRestId(context).equals(SharedPreferenceManager.getRestaurentId(context))) {
                    holder.llRestName.setVisibility(View.GONE);
                } else {

                    holder.tvRestName.setVisibility(View.VISIBLE);
                    if (delivereList.get(position).getRestName() != null) {
                        holder.tvRestName.setText("" + delivereList.get(position).getRestName());
                    }

                }
                // The train circle is hidden outright, since trainArraivalCountDownTimer is never
                // called for this status.
                holder.llCircularProgress.setVisibility(View.GONE);
                // Delivered is the only branch that writes this title; the other branches never
                // set it.
                holder.tvAmountTotalTitle.setText("Amount Collected:");
                if (delivereList.get(position).getTrain_name() != null && delivereList.get(position).getTrain_no() != null) {
                    holder.tvTainNumName.setText(delivereList.get(position).getTrain_no() + " - " + delivereList.get(position).getTrain_name());
                }

                if (delivereList.get(position).getOrderNumber() != null) {
                    holder.tvOrderNum.setText("" + delivereList.get(position).getOrderNumber());
                }

                if (delivereList.get(position).getIrctcOrderID() != null) {
                    holder.tvIrctcOrderID.setText("" + delivereList.get(position).getIrctcOrderID());
                }

                if (delivereList.get(position).getStation_name() != null) {
                    holder.tvStationName.setText("" + delivereList.get(position).getStation_name());
                }
                if (delivereList.get(position).getRealDayTime() != null) {
                    holder.tvDelivertTime.setText("" + delivereList.get(position).getExpectedArrival());
                }
                if (delivereList.get(position).getMenuList() != null) {
                    holder.tvOrderCount.setText("" + delivereList.get(position).getMenuList().size());
                }

                if (delivereList.get(position).getComment() != null && delivereList.get(position).getComment().length() > 1) {
                    holder.tvComments.setText("" + delivereList.get(position).getComment());
                } else {
                    holder.llComments.setVisibility(View.GONE);
                }

                if (delivereList.get(position).getAddOnTitle() != null && delivereList.get(position).getAddOnTitle().length() > 1) {
                    holder.llAddOnComments.setVisibility(View.VISIBLE);
                    holder.tvAddonTitle.setText("" + delivereList.get(position).getAddOnTitle());
                } else {
                    holder.llAddOnComments.setVisibility(View.GONE);
                }

                if (delivereList.get(position).getAddOnComment() != null && delivereList.get(position).getAddOnComment().length() > 1) {
                    holder.llAddOnComments.setVisibility(View.VISIBLE);
                    holder.tvAddonComments.setText("" + delivereList.get(position).getAddOnComment());
                } else if (delivereList.get(position).getAddOnTitle() == null || delivereList.get(position).getAddOnTitle().length() <= 1) {
                    holder.llAddOnComments.setVisibility(View.GONE);
                }

                if (delivereList.get(position).getGrandtotal() != null) {
                    holder.tvAmountTotal.setText(context.getResources().getString(R.string.str_Rs) + delivereList.get(position).getGrandtotal() + ".00");
                }
                if (delivereList.get(position).getCustname() != null) {
                    holder.tvName.setText("" + delivereList.get(position).getCustname());
                }
                if (delivereList.get(position).getPhone_no() != null) {
                    holder.tvNumber.setText("" + delivereList.get(position).getPhone_no());
                }

                if (delivereList.get(position).getPnr() != null && delivereList.get(position).getPnr().length() == 10) {
                    holder.tvPnr.setText("" + delivereList.get(position).getPnr());
                } else {
                    holder.tvPnr.setVisibility(View.GONE);
                    holder.tvpnrTag.setVisibility(View.GONE);
                }

                if (delivereList.get(position).getAlt_phone_no() != null && delivereList.get(position).getAlt_phone_no().length() > 9) {
                    holder.tvAltNum.setText(delivereList.get(position).getAlt_phone_no());
                } else {
                    holder.tvAltNum.setVisibility(View.GONE);
                    holder.tvAlNumTag.setVisibility(View.GONE);
                }

                if (delivereList.get(position).getCoach_no() != null) {
                    holder.tvCoachNum.setText("" + delivereList.get(position).getCoach_no().trim());
                }
                if (delivereList.get(position).getSeat_no() != null) {
                    holder.tvSeatNum.setText("" + delivereList.get(position).getSeat_no().trim());
                }

                // Hides the customer heading, the travel details and their toggle together, so the
                // customer details cannot be opened on a delivered card; the name and numbers
                // above are still filled in.
                holder.llcustDetailTitle.setVisibility(View.GONE);
                holder.llcustTravelDetails.setVisibility(View.GONE);
                holder.custDetailsExpand.setVisibility(View.GONE);

                // Same menu data as accepted and dispatched cards, including undelivered reasons
                // and this order's undelivered flag read when tapped.
                holder.dottedImgOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dotMenuList_custom = new ArrayList<>();
                        ThreeDotMenuEntity dotMenuEntity = new ThreeDotMenuEntity();
                        dotMenuEntity.setCallManagerEntity(HomeScreenActivity.getCallManagerObj());
                        dotMenuEntity.setVendorCareNumberEntity(HomeScreenActivity.getvendorcareNumberObj());
                        dotMenuEntity.setUndeliveredReasonsEntity(HomeScreenActivity.getUndeliveredObj());
                        dotMenuEntity.setCallBackEntity(HomeScreenActivity.getCallBackObj());
                        dotMenuEntity.setUndeliveredReasonFlag(delivereList.get(position).getUndeliveredFlag());
                        dotMenuList_custom.add(dotMenuEntity);
                        DotMenuAlertDialogHelper.dotMenuDialog(dotMenuList_custom, context, dotMenuClickListner, fragmentManager, delivereList.get(position).getOrderNumber());
                        AppConfig.ordrId = delivereList.get(position).getOrderNumber();
                    }
                });

                holder.tvAltNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtility.hasTelephony(context)) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + delivereList.get(position).getAlt_phone_no()));
                            context.startActivity(callIntent);
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.no_telephony), Toast.LENGTH_LONG).show();
                        }
                    }
                });

                holder.tvNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonUtility.hasTelephony(context)) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + delivereList.get(position).getPhone_no()));
                            context.startActivity(callIntent);
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.no_telephony), Toast.LENGTH_LONG).show();
                        }
                    }
                });

                holder.itemDespExpand.setBackground(context.getResources().getDrawable(R.drawable.toggle_check_2));
                final StringBuilder foodItemName = new StringBuilder();
                final StringBuilder foodItemDesp = new StringBuilder();
                holder.llOrderListItemDetails.removeAllViews();

                if (delivereList.get(position).getMenuList() != null && delivereList.get(position).getMenuList().size() > 0) {
                    for (int f = 0; f < delivereList.get(position).getMenuList().size(); f++) {
                        MenuEntity menuEntity = delivereList.get(position).getMenuList().get(f);
                        if (menuEntity != null) {

                            View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);
                            final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                            final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                            final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);
                            // Starts with descriptions hidden; the toggle below shows them when
                            // checked, as on dispatched cards.
                            linlay_item_desp.setVisibility(View.GONE);

                            if (menuEntity.getItemName() != null) {
                                tv_itemName.setText(delivereList.get(position).getMenuList().get(f).getItemQty() + " x " + delivereList.get(position).getMenuList().get(f).getItemName());
                                foodItemName.append(foodItemName.length() > 0 ? ", " : "").append(tv_itemName.getText());
                            }
                            if (menuEntity.getItemDesp() != null) {
                                tv_item_desc.setText(delivereList.get(position).getMenuList().get(f).getItemDesp());
                                foodItemDesp.append(foodItemDesp.length() > 0 ? ", " : "").append(tv_item_desc.getText());
                            }
                            holder.llOrderListItemDetails.addView(child);
                        }
                    }

                    // Same message layout under a Delivered heading; the menu strings were filled
                    // by the loop above during this bind.
                    holder.whatsapp_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_TEXT, "*Delivered details* :"
                                        + "\nOrderID- *" + delivereList.get(position).getOrderNumber() + "*  "
                                        + "\nIRCTC order- " + delivereList.get(position).getIrctcOrderID()
                                        + "\nTain No- " + delivereList.get(position).getTrain_no() + "-" + delivereList.get(position).getTrain_name()
                                        + "\nStation- " + delivereList.get(position).getStation_name() + "  "
                                        + "\nETA- " + delivereList.get(position).getEtaTime()
                                        + "\nNo of items- " + delivereList.get(position).getMenuList().size()
                                        + "\n "
                                        + "\nCustName- " + delivereList.get(position).getCustname()
                                        + " \nPhNo- " + delivereList.get(position).getPhone_no()
                                        + "\nCoachNo- " + delivereList.get(position).getCoach_no() + "  SeatNo-" + delivereList.get(position).getSeat_no()
                                        + "\nPNR- " + delivereList.get(position).getPnr()
                                        + "\n "
                                        + "\n*Menu Items:*" + "\n*" + foodItemName.toString() + "* " + "\n_" + foodItemDesp.toString() + "_ ");
                                sendIntent.setPackage("com.whatsapp");
                                context.startActivity(sendIntent);

                            } catch (ActivityNotFoundException ex) {
                                Log.e("ActiNotFoundEx", ex + "");
                                Intent intent_whatsapp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
                                context.startActivity(intent_whatsapp);
                            }
                        }
                    });

                    // Same rebuild as the dispatched toggle: checked shows descriptions and
                    // unchecked hides them.
                    holder.itemDespExpand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            if (isChecked) {
                                holder.llOrderListItemDetails.removeAllViews();
                                for (int f = 0; f < delivereList.get(position).getMenuList().size(); f++) {
                                    MenuEntity menuEntity = delivereList.get(position).getMenuList().get(f);
                                    if (menuEntity != null) {
                                        final View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);

                                        final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                                        final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                                        final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);
                                        linlay_item_desp.setVisibility(View.VISIBLE);
                                        if (menuEntity.getItemName() != null) {
                                            tv_itemName.setText(delivereList.get(position).getMenuList().get(f).getItemQty() + " x " + delivereList.get(position).getMenuList().get(f).getItemName());
                                        }
                                        if (menuEntity.getItemDesp() != null) {
                                            tv_item_desc.setText(delivereList.get(position).getMenuList().get(f).getItemDesp());
                                        }
                                        holder.llOrderListItemDetails.addView(child);
                                    }
                                }
                            } else {
                                holder.llOrderListItemDetails.removeAllViews();
                                for (int f = 0; f < delivereList.get(position).getMenuList().size(); f++) {
                                    MenuEntity menuEntity = delivereList.get(position).getMenuList().get(f);
                                    if (menuEntity != null) {
                                        final View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);

                                        final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                                        final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                                        final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);
                                        linlay_item_desp.setVisibility(View.GONE);
                                        if (menuEntity.getItemName() != null) {
                                            tv_itemName.setText(delivereList.get(position).getMenuList().get(f).getItemQty() + " x " + delivereList.get(position).getMenuList().get(f).getItemName());
                                        }
                                        if (menuEntity.getItemDesp() != null) {
                                            tv_item_desc.setText(delivereList.get(position).getMenuList().get(f).getItemDesp());
                                        }
                                        holder.llOrderListItemDetails.addView(child);
                                    }
                                }
                            }
                        }
                    });

                }//-- End->>>Item Details ---------//

                // Hides the label and progress bar and sets no confirm listener, so no action can
                // be sent from a delivered card.
                holder.confirmBttnText.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);

            }// end of Delivered list...


            //-------------------- Bind Pending-list data  ----------------------//
            if (objectList.get(0) instanceof PendingEntity) {
                // Pending orders: timing uses optime plus 15 minutes rather than the ETA, the
                // customer section and share action are hidden, the dot menu carries cancelled
                // reasons, and the confirm label sends Accepted.
                pendingList = (List<PendingEntity>) objectList;
                Log.e("pendingList-|||->>", pendingList.toString() + "");
                boundOrders.addAll(pendingList);

                if (SharedPreferenceManager.getHomeRestId(context).equals(SharedPreferenceManager.getRestaurentId(context))) {
                    holder.llRestName.setVisibility(View.GONE);
                } else {

                    holder.tvRestName.setVisibility(View.VISIBLE);
                    if (pendingList.get(position).getRestName() != null) {
                        holder.tvRestName.setText("" + pendingList.get(position).getRestName());
                    }
                }

                if (pendingList.get(position).getTrain_name() != null && pendingList.get(position).getTrain_no() != null) {
                    holder.tvTainNumName.setText(pendingList.get(position).getTrain_no() + " - " + pendingList.get(position).getTrain_name());
                }
                if (pendingList.get(position).getOrderNumber() != null) {
                    holder.tvOrderNum.setText("" + pendingList.get(position).getOrderNumber());
                }

                if (pendingList.get(position).getIrctcOrderID() != null) {
                    holder.tvIrctcOrderID.setText("" + pendingList.get(position).getIrctcOrderID());
                }

                if (pendingList.get(position).getStation_name() != null) {
                    holder.tvStationName.setText("" + pendingList.get(position).getStation_name());
                }
                if (pendingList.get(position).getRealDayTime() != null) {
                    holder.tvDelivertTime.setText("" + pendingList.get(position).getExpectedArrival());
                }
                if (pendingList.get(position).getMenuList() != null) {
                    holder.tvOrderCount.setText("" + pendingList.get(position).getMenuList().size());
                }

                if (pendingList.get(position).getComment() != null && pendingList.get(position).getComment().length() > 1) {
                    holder.tvComments.setText("" + pendingList.get(position).getComment());
                } else {
                    holder.llComments.setVisibility(View.GONE);
                }

                if (pendingList.get(position).getAddOnTitle() != null && pendingList.get(position).getAddOnTitle().length() > 1) {
                    holder.llAddOnComments.setVisibility(View.VISIBLE);
                    holder.tvAddonTitle.setText("" + pendingList.get(position).getAddOnTitle());
                } else {
                    holder.llAddOnComments.setVisibility(View.GONE);
                }

                if (pendingList.get(position).getAddOnComment() != null && pendingList.get(position).getAddOnComment().length() > 1) {
                    holder.llAddOnComments.setVisibility(View.VISIBLE);
                    holder.tvAddonComments.setText("" + pendingList.get(position).getAddOnComment());
                } else if (pendingList.get(position).getAddOnTitle() == null || pendingList.get(position).getAddOnTitle().length() <= 1) {
                    holder.llAddOnComments.setVisibility(View.GONE);
                }

                if (pendingList.get(position).getGrandtotal() != null) {
                    holder.tvAmountTotal.setText(context.getResources().getString(R.string.str_Rs) + pendingList.get(position).getGrandtotal() + ".00");
                }
                if (pendingList.get(position).getCustname() != null) {
                    holder.tvName.setText("" + pendingList.get(position).getCustname());
                }
                if (pendingList.get(position).getPhone_no() != null) {
                    holder.tvNumber.setText("" + pendingList.get(position).getPhone_no());
                }

                if (pendingList.get(position).getPnr() != null && pendingList.get(position).getPnr().length() == 10) {
                    holder.tvPnr.setText("" + pendingList.get(position).getPnr());
                } else {
                    holder.tvPnr.setVisibility(View.GONE);
                    holder.tvpnrTag.setVisibility(View.GONE);
                }

                if (pendingList.get(position).getAlt_phone_no() != null && pendingList.get(position).getAlt_phone_no().length() > 9) {
                    holder.tvAltNum.setText(pendingList.get(position).getAlt_phone_no());
                } else {
                    holder.tvAltNum.setVisibility(View.GONE);
                    holder.tvAlNumTag.setVisibility(View.GONE);
                }

                if (pendingList.get(position).getCoach_no() != null) {
                    holder.tvCoachNum.setText("" + pendingList.get(position).getCoach_no().trim());
                }
                if (pendingList.get(position).getSeat_no() != null) {
                    holder.tvSeatNum.setText("" + pendingList.get(position).getSeat_no().trim());
                }

                if (pendingList.get(position).getTrainReachStatus() != null) {
                    holder.tvTrainDelayStatus.setText(pendingList.get(position).getTrainReachStatus());

                    if (pendingList.get(position).getTrainReachStatus().equals("Delayed")) {
                        holder.tvTrainDelayStatus.setBackground(context.getDrawable(R.drawable.train_delay_frame));
                        holder.tvTrainDelayStatus.setTextColor(context.getResources().getColor(R.color.red_timer));
                    } else if (pendingList.get(position).getTrainReachStatus().equals("On time")) {
                        holder.tvTrainDelayStatus.setBackground(context.getDrawable(R.drawable.train_ontime_frame));
                        holder.tvTrainDelayStatus.setTextColor(context.getResources().getColor(R.color.green));
                    }
                }

                holder.dottedImgOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                // Pending cards hide the customer heading, the travel details and the toggle that
                // would open them, while the name and numbers above are still filled in.
                holder.llcustDetailTitle.setVisibility(View.GONE);
                holder.llcustTravelDetails.setVisibility(View.GONE);
                holder.custDetailsExpand.setVisibility(View.GONE);
                // Pending cards hide the share action and set no share listener, so no pending
                // order text is built here.
                holder.whatsapp_share.setVisibility(View.GONE);

                holder.dottedImgOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dotMenuList_custom = new ArrayList<>();
                        ThreeDotMenuEntity dotMenuEntity = new ThreeDotMenuEntity();
                        dotMenuEntity.setCallManagerEntity(HomeScreenActivity.getCallManagerObj());
                        // Pending is the only status that passes cancelled reasons instead of
                        // undelivered reasons; the undelivered flag is still passed, read when
                        // tapped.
                        dotMenuEntity.setCancelledReasonsEntity(HomeScreenActivity.getCancelledReasonObj());
                        dotMenuEntity.setVendorCareNumberEntity(HomeScreenActivity.getvendorcareNumberObj());
                        dotMenuEntity.setCallBackEntity(HomeScreenActivity.getCallBackObj());
                        dotMenuEntity.setUndeliveredReasonFlag(pendingList.get(position).getUndeliveredFlag());
                        dotMenuList_custom.add(dotMenuEntity);
                        DotMenuAlertDialogHelper.dotMenuDialog(dotMenuList_custom, context, dotMenuClickListner, fragmentManager,
                                pendingList.get(position).getOrderNumber());

                        AppConfig.ordrId = pendingList.get(position).getOrderNumber();
                    }
                });

                holder.tvAltNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtility.hasTelephony(context)) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + pendingList.get(position).getAlt_phone_no()));
                            context.startActivity(callIntent);
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.no_telephony), Toast.LENGTH_LONG).show();
                        }
                    }
                });

                holder.tvNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (CommonUtility.hasTelephony(context)) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + pendingList.get(position).getPhone_no()));
                            context.startActivity(callIntent);
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.no_telephony), Toast.LENGTH_LONG).show();
                        }
                    }
                });

                Log.e("pendingList<<--Menu", pendingList.get(position).getMenuList() + "");
                // Cleared before the menu check, so an order with no menu entries shows no rows at
                // all rather than the previous card's rows.
                holder.llOrderListItemDetails.removeAllViews();

                // Pending cards keep no name or description strings, since they have no share
                // message to fill.
                if (pendingList.get(position).getMenuList() != null && pendingList.get(position).getMenuList().size() > 0) {
                    for (int f = 0; f < pendingList.get(position).getMenuList().size(); f++) {
                        MenuEntity menuEntity = pendingList.get(position).getMenuList().get(f);
                        if (menuEntity != null) {

                            View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);

                            final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                            final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                            // This container's visibility is not set on the first rows, so they
                            // follow the layout's default until the toggle is first used.
                            final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);

                            if (menuEntity.getItemName() != null) {
                                tv_itemName.setText(pendingList.get(position).getMenuList().get(f).getItemQty() + " x " + pendingList.get(position).getMenuList().get(f).getItemName());
                            }
                            if (menuEntity.getItemDesp() != null) {
                                tv_item_desc.setText(pendingList.get(position).getMenuList().get(f).getItemDesp());
                            }
                            holder.llOrderListItemDetails.addView(child);
                        }


                        // Checked hides descriptions and unchecked shows them; the listener is set
                        // from inside the loop, and the toggle keeps the last one assigned.
                        holder.itemDespExpand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                                if (isChecked) {
                                    holder.llOrderListItemDetails.removeAllViews();
                                    for (int f = 0; f < pendingList.get(position).getMenuList().size(); f++) {
                                        MenuEntity menuEntity = pendingList.get(position).getMenuList().get(f);
                                        if (menuEntity != null) {
                                            final View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);

                                            final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                                            final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                                            final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);
                                            linlay_item_desp.setVisibility(View.GONE);
                                            if (menuEntity.getItemName() != null) {
                                                tv_itemName.setText(pendingList.get(position).getMenuList().get(f).getItemQty() + " x " + pendingList.get(position).getMenuList().get(f).getItemName());
                                            }
                                            if (menuEntity.getItemDesp() != null) {
                                                tv_item_desc.setText(pendingList.get(position).getMenuList().get(f).getItemDesp());
                                            }
                                            holder.llOrderListItemDetails.addView(child);

                                        }
                                    }
                                } else {
                                    holder.llOrderListItemDetails.removeAllViews();
                                    for (int f = 0; f < pendingList.get(position).getMenuList().size(); f++) {
                                        MenuEntity menuEntity = pendingList.get(position).getMenuList().get(f);

                                        if (menuEntity != null) {
                                            final View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);
                                            final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                                            final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                                            final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);
                                            linlay_item_desp.setVisibility(View.VISIBLE);

                                            if (menuEntity.getItemName() != null) {
                                                tv_itemName.setText(pendingList.get(position).getMenuList().get(f).getItemQty() + " x " + pendingList.get(position).getMenuList().get(f).getItemName());
                                            }
                                            if (menuEntity.getItemDesp() != null) {
                                                tv_item_desc.setText(pendingList.get(position).getMenuList().get(f).getItemDesp());
                                            }
                                            holder.llOrderListItemDetails.addView(child);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }

                // Pending timing runs off optime, not the ETA. Without optime, no countdown starts
                // and the button has no confirm listener, not even one of an earlier bind.
                holder.confirmBttnText.setOnClickListener(null);
                if (pendingList.get(position).getOptime() != null) {
                    // optime is logged and also passed on as OrdDate, which orderCountDownTimer
                    // only logs.
                    String optime = pendingList.get(position).getOptime();
                    Log.e("getOPtime-->>", optime);
                    // Uses the pending buffer of 15 minutes after optime. Example: an optime of
                    // 10:00:00 read at 10:05:00 gives a cutoff of 10:15:00 and 600000 ms left, so
                    // the label starts near Accept Order (9:59).
                    thread_bufferTime = pending_bufferTime;
                    try {
                        long timeDiff = getTimeDifference(optime, thread_bufferTime);
                        Log.e("getTimeDIFF<<-->>", timeDiff + "");

                        // The circle still uses the ETA, not optime, so a pending card shows
                        // minutes to the train's arrival alongside the accept countdown.
                        trainArraivalCountDownTimer(holder, getRemainingTrainArraivalTime(pendingList.get(position).getEtaTime()));
                        // Passing Pending makes orderCountDownTimer set the button's enabled state
                        // from the stored accept-button status once the balance is used up,
                        // whether that happens right away or when the countdown finishes.
                        orderCountDownTimer(holder, optime, "Accept Order ", timeDiff, position, "Pending");

                    } catch (ParseException e) {
                        Log.e("ParseException<<-->>", e + "");
                        e.printStackTrace();
                    } catch (Exception e) {
                        // A failure here skips only the timers; the confirm listener below is
                        // still set, because it comes after the try.
                        e.printStackTrace();
                    }

                    holder.confirmBttnText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.e("pending_Button-->>", "onClick");
                            // The tapped order number goes into AppConfig.order_bttn_ordrId before
                            // the action is sent.
                            AppConfig.order_bttn_ordrId = pendingList.get(position).getOrderNumber();

                            // Either way the tap sends Accepted, which also runs the owner's
                            // button callback inside confirmOrderTypeToSever.
                            if (timerFlag) {
                                Log.e("pending_Button-->>", "IF");
                                confirmOrderTypeToSever(pendingList.get(position).getOrderNumber(), "Accepted");
                            } else {
                                Log.e("pending_Button-->>", "else");
                                confirmOrderTypeToSever(pendingList.get(position).getOrderNumber(), "Accepted");
                            }
                        }
                    });
                }
            } //-- End- Bind Pending-list data................//


            //--------------------  Cancelled-list ----------------------//
            if (objectList.get(0) instanceof CancelledEntity) {

                // Cancelled orders: the failed-or-cancelled panel is shown with its title, status
                // and reasons, the travel details start collapsed behind an animated toggle, and
                // there are no timers or confirm label.
                cancelledList = (List<CancelledEntity>) objectList;
                Log.e("cancelledList-|||->>", cancelledList.toString() + "");
                boundOrders.addAll(cancelledList);

                if (SharedPreferenceManager.getHomeRestId(context).equals(SharedPreferenceManager.getRestaurentId(context))) {
                    holder.llRestName.setVisibility(View.GONE);
                } else {

                    holder.tvRestName.setVisibility(View.VISIBLE);
                    if (cancelledList.get(position).getRestName() != null) {
                        holder.tvRestName.setText("" + cancelledList.get(position).getRestName());
                    }
                }
                // No arrival circle for cancelled orders; the ETA is used only in the share text.
                holder.llCircularProgress.setVisibility(View.GONE);

                if (cancelledList.get(position).getTrain_name() != null && cancelledList.get(position).getTrain_no() != null) {
                    holder.tvTainNumName.setText(cancelledList.get(position).getTrain_no() + " - " + cancelledList.get(position).getTrain_name());
                }
                if (cancelledList.get(position).getOrderNumber() != null) {
                    holder.tvOrderNum.setText("" + cancelledList.get(position).getOrderNumber());
                }

                if (cancelledList.get(position).getIrctcOrderID() != null) {
                    holder.tvIrctcOrderID.setText("" + cancelledList.get(position).getIrctcOrderID());
                }

                if (cancelledList.get(position).getStation_name() != null) {
                    holder.tvStationName.setText("" + cancelledList.get(position).getStation_name());
                }
                if (cancelledList.get(position).getRealDayTime() != null) {
                    holder.tvDelivertTime.setText("" + cancelledList.get(position).getExpectedArrival());
                }
                if (cancelledList.get(position).getMenuList() != null) {
                    holder.tvOrderCount.setText("" + cancelledList.get(position).getMenuList().size());
                }

                if (cancelledList.get(position).getComment() != null && cancelledList.get(position).getComment().length() > 1) {
                    holder.tvComments.setText("" + cancelledList.get(position).getComment());
                } else {
                    holder.llComments.setVisibility(View.GONE);
                }

                if (cancelledList.get(position).getAddOnTitle() != null && cancelledList.get(position).getAddOnTitle().length() > 1) {
                    holder.llAddOnComments.setVisibility(View.VISIBLE);
                    holder.tvAddonTitle.setText("" + cancelledList.get(position).getAddOnTitle());
                } else {
                    holder.llAddOnComments.setVisibility(View.GONE);
                }

                if (cancelledList.get(position).getAddOnComment() != null && cancelledList.get(position).getAddOnComment().length() > 1) {
                    holder.llAddOnComments.setVisibility(View.VISIBLE);
                    holder.tvAddonComments.setText("" + cancelledList.get(position).getAddOnComment());
                } else if (cancelledList.get(position).getAddOnTitle() == null || cancelledList.get(position).getAddOnTitle().length() <= 1) {
                    holder.llAddOnComments.setVisibility(View.GONE);
                }

                if (cancelledList.get(position).getGrandtotal() != null) {
                    holder.tvAmountTotal.setText(context.getResources().getString(R.string.str_Rs) + cancelledList.get(position).getGrandtotal() + ".00");
                }

                if (cancelledList.get(position).getCustname() != null) {
                    holder.tvName.setText("" + cancelledList.get(position).getCustname());
                }
                if (cancelledList.get(position).getPhone_no() != null) {
                    holder.tvNumber.setText("" + cancelledList.get(position).getPhone_no());
                }

                if (cancelledList.get(position).getPnr() != null && cancelledList.get(position).getPnr().length() == 10) {
                    holder.tvPnr.setText("" + cancelledList.get(position).getPnr());
                } else {
                    holder.tvPnr.setVisibility(View.GONE);
                    holder.tvpnrTag.setVisibility(View.GONE);
                }

                if (cancelledList.get(position).getAlt_phone_no() != null && cancelledList.get(position).getAlt_phone_no().length() > 9) {
                    holder.tvAltNum.setText(cancelledList.get(position).getAlt_phone_no());
                } else {
                    holder.tvAltNum.setVisibility(View.GONE);
                    holder.tvAlNumTag.setVisibility(View.GONE);
                }

                if (cancelledList.get(position).getCoach_no() != null) {
                    holder.tvCoachNum.setText("" + cancelledList.get(position).getCoach_no().trim());
                }
                if (cancelledList.get(position).getSeat_no() != null) {
                    holder.tvSeatNum.setText("" + cancelledList.get(position).getSeat_no().trim());
                }

                // Cancelled and failed cards are the only ones that show this panel.
                holder.llFailedCancel.setVisibility(View.VISIBLE);
                // The title is fixed per status, Cancelled by here and Failed by on failed cards;
                // the two lines below carry the status and the reasons from the entity.
                holder.tvFailedCancelTitle.setText("Cancelled by");
                // A TextView shows null as empty text, so a missing status or reason leaves its
                // line blank.
                holder.tvfailedOrCancel.setText(cancelledList.get(position).getOrdStatus());
                holder.tvfailedCancelReason.setText(cancelledList.get(position).getReasons());

                holder.dottedImgOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                // The customer toggle gets the toggle_check_2 background only on cancelled cards.
                holder.custDetailsExpand.setBackground(context.getResources().getDrawable(R.drawable.toggle_check_2));
                // Starts collapsed; the toggle below opens it with CustomAnimation.expand when
                // checked and closes it with collapse when unchecked.
                holder.llcustTravelDetails.setVisibility(View.GONE);

                // Cancelled cards animate the travel details through CustomAnimation, while
                // accepted and dispatched cards switch their extra details instantly by
                // visibility.
                holder.custDetailsExpand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            CustomAnimation.expand(holder.llcustTravelDetails);
                        } else {
                            CustomAnimation.collapse(holder.llcustTravelDetails);
                        }
                    }
                });


                // Cancelled, failed, upcoming and ReviewEntity cards pass only the call-manager,
                // vendor-care and call-back data, with no reasons list and no undelivered flag.
                holder.dottedImgOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dotMenuList_custom = new ArrayList<>();
                        ThreeDotMenuEntity dotMenuEntity = new ThreeDotMenuEntity();
                        dotMenuEntity.setCallManagerEntity(HomeScreenActivity.getCallManagerObj());
                        dotMenuEntity.setVendorCareNumberEntity(HomeScreenActivity.getvendorcareNumberObj());
                        dotMenuEntity.setCallBackEntity(HomeScreenActivity.getCallBackObj());
                        dotMenuList_custom.add(dotMenuEntity);
                        DotMenuAlertDialogHelper.dotMenuDialog(dotMenuList_custom, context, dotMenuClickListner, fragmentManager,
                                cancelledList.get(position).getOrderNumber());

                        AppConfig.ordrId = cancelledList.get(position).getOrderNumber();
                    }
                });

                holder.tvAltNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtility.hasTelephony(context)) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + cancelledList.get(position).getAlt_phone_no()));
                            context.startActivity(callIntent);
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.no_telephony), Toast.LENGTH_LONG).show();
                        }
                    }
                });

                holder.tvNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonUtility.hasTelephony(context)) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + cancelledList.get(position).getPhone_no()));
                            context.startActivity(callIntent);
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.no_telephony), Toast.LENGTH_LONG).show();
                        }
                    }
                });


                holder.itemDespExpand.setBackground(context.getResources().getDrawable(R.drawable.toggle_check_2));
                final StringBuilder foodItemName = new StringBuilder();
                final StringBuilder foodItemDesp = new StringBuilder();
                holder.llOrderListItemDetails.removeAllViews();

                if (cancelledList.get(position).getMenuList() != null && cancelledList.get(position).getMenuList().size() > 0) {
                    for (int f = 0; f < cancelledList.get(position).getMenuList().size(); f++) {
                        MenuEntity menuEntity = cancelledList.get(position).getMenuList().get(f);
                        if (menuEntity != null) {

                            View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);

                            final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                            final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                            final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);
                            linlay_item_desp.setVisibility(View.GONE);


                            if (menuEntity.getItemName() != null) {
                                tv_itemName.setText(cancelledList.get(position).getMenuList().get(f).getItemQty() + " x " + cancelledList.get(position).getMenuList().get(f).getItemName());
                                foodItemName.append(foodItemName.length() > 0 ? ", " : "").append(tv_itemName.getText());
                            }
                            if (menuEntity.getItemDesp() != null) {
                                tv_item_desc.setText(cancelledList.get(position).getMenuList().get(f).getItemDesp());
                                foodItemDesp.append(foodItemDesp.length() > 0 ? ", " : "").append(tv_item_desc.getText());
                            }
                            holder.llOrderListItemDetails.addView(child);
                        }
                    }

                    // Same message layout under a Cancelled heading; the menu strings were filled
                    // by the loop above during this bind.
                    holder.whatsapp_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_TEXT, "*Cancelled details* :"
                                        + "\nOrderID- *" + cancelledList.get(position).getOrderNumber() + "*  "
                                        + "\nIRCTC order- " + cancelledList.get(position).getIrctcOrderID()
                                        + "\nTain No- " + cancelledList.get(position).getTrain_no() + "-" + cancelledList.get(position).getTrain_name()
                                        + "\nStation- " + cancelledList.get(position).getStation_name() + "  "
                                        + "\nETA- " + cancelledList.get(position).getEtaTime()
                                        + "\nNo of items- " + cancelledList.get(position).getMenuList().size()
                                        + "\n "
                                        + "\nCustName- " + cancelledList.get(position).getCustname()
                                        + " \nPhNo- " + cancelledList.get(position).getPhone_no()
                                        + "\nCoachNo- " + cancelledList.get(position).getCoach_no() + "  SeatNo-" + cancelledList.get(position).getSeat_no()
                                        + "\nPNR- " + cancelledList.get(position).getPnr()
                                        + "\n "
                                        + "\n*Menu Items:*" + "\n*" + foodItemName.toString() + "* " + "\n_" + foodItemDesp.toString() + "_ ");
                                sendIntent.setPackage("com.whatsapp");
                                context.startActivity(sendIntent);
                            } catch (ActivityNotFoundException ex) {
                                Log.e("ActiNotFoundEx", ex + "");
                                Intent intent_whatsapp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
                                context.startActivity(intent_whatsapp);
                            }
                        }
                    });

                    // Checked shows descriptions and unchecked hides them, matching the hidden
                    // start set in the loop above.
                    holder.itemDespExpand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                holder.llOrderListItemDetails.removeAllViews();
                                for (int f = 0; f < cancelledList.get(position).getMenuList().size(); f++) {
                                    MenuEntity menuEntity = cancelledList.get(position).getMenuList().get(f);
                                    if (menuEntity != null) {
                                        final View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);

                                        final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                                        final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                                        final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);
                                        linlay_item_desp.setVisibility(View.VISIBLE);
                                        if (menuEntity.getItemName() != null) {
                                            tv_itemName.setText(cancelledList.get(position).getMenuList().get(f).getItemQty() + " x " + cancelledList.get(position).getMenuList().get(f).getItemName());
                                        }
                                        if (menuEntity.getItemDesp() != null) {
                                            tv_item_desc.setText(cancelledList.get(position).getMenuList().get(f).getItemDesp());
                                        }
                                        holder.llOrderListItemDetails.addView(child);

                                    }
                                }
                            } else {
                                holder.llOrderListItemDetails.removeAllViews();
                                for (int f = 0; f < cancelledList.get(position).getMenuList().size(); f++) {
                                    MenuEntity menuEntity = cancelledList.get(position).getMenuList().get(f);
                                    if (menuEntity != null) {
                                        final View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);

                                        final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                                        final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                                        final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);
                                        linlay_item_desp.setVisibility(View.GONE);

                                        if (menuEntity.getItemName() != null) {
                                            tv_itemName.setText(cancelledList.get(position).getMenuList().get(f).getItemQty() + " x " + cancelledList.get(position).getMenuList().get(f).getItemName());
                                        }
                                        if (menuEntity.getItemDesp() != null) {
                                            tv_item_desc.setText(cancelledList.get(position).getMenuList().get(f).getItemDesp());
                                        }
                                        holder.llOrderListItemDetails.addView(child);
                                    }
                                }
                            }
                        }
                    });
                }//-- End->>>Item Details ---------//

                // Cancelled cards end with no confirm label or progress bar, and no timer is
                // started for them.
                holder.confirmBttnText.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);


            } // End--> Cancelled list


            //--------------------  Failed-list ----------------------//
            if (objectList.get(0) instanceof FailedEntity) {

                // Failed orders: the same panel as cancelled cards titled Failed by, the same
                // reduced menu, and a travel-details toggle that works the other way round.
                failedList = (List<FailedEntity>) objectList;
                Log.e("failedList-|||->>", failedList.toString() + "");
                boundOrders.addAll(failedList);

                if (SharedPreferenceManager.getHomeRestId(context).equals(SharedPreferenceManager.getRestaurentId(context))) {
                    holder.llRestName.setVisibility(View.GONE);
                } else {
                    holder.tvRestName.setVisibility(View.VISIBLE);
                    if (failedList.get(position).getRestName() != null) {
                        holder.tvRestName.setText("" + failedList.get(position).getRestName());
                    }
                }

                // No arrival circle for failed orders either.
                holder.llCircularProgress.setVisibility(View.GONE);

                if (failedList.get(position).getTrain_name() != null && failedList.get(position).getTrain_no() != null) {
                    holder.tvTainNumName.setText(failedList.get(position).getTrain_no() + " - " + failedList.get(position).getTrain_name());
                }
                if (failedList.get(position).getOrderNumber() != null) {
                    holder.tvOrderNum.setText("" + failedList.get(position).getOrderNumber());
                }

                if (failedList.get(position).getIrctcOrderID() != null) {
                    holder.tvIrctcOrderID.setText("" + failedList.get(position).getIrctcOrderID());
                }

                if (failedList.get(position).getStation_name() != null) {
                    holder.tvStationName.setText("" + failedList.get(position).getStation_name());
                }
                if (failedList.get(position).getRealDayTime() != null) {
                    holder.tvDelivertTime.setText("" + failedList.get(position).getExpectedArrival());
                }
                if (failedList.get(position).getMenuList() != null) {
                    holder.tvOrderCount.setText("" + failedList.get(position).getMenuList().size());
                }

                if (failedList.get(position).getComment() != null && failedList.get(position).getComment().length() > 1) {
                    holder.tvComments.setText("" + failedList.get(position).getComment());
                } else {
                    holder.llComments.setVisibility(View.GONE);
                }

                if (failedList.get(position).getAddOnTitle() != null && failedList.get(position).getAddOnTitle().length() > 1) {
                    holder.llAddOnComments.setVisibility(View.VISIBLE);
                    holder.tvAddonTitle.setText("" + failedList.get(position).getAddOnTitle());
                } else {
                    holder.llAddOnComments.setVisibility(View.GONE);
                }

                if (failedList.get(position).getAddOnComment() != null && failedList.get(position).getAddOnComment().length() > 1) {
                    holder.llAddOnComments.setVisibility(View.VISIBLE);
                    holder.tvAddonComments.setText("" + failedList.get(position).getAddOnComment());
                } else if (failedList.get(position).getAddOnTitle() == null || failedList.get(position).getAddOnTitle().length() <= 1) {
                    holder.llAddOnComments.setVisibility(View.GONE);
                }


                if (failedList.get(position).getGrandtotal() != null) {
                    holder.tvAmountTotal.setText(context.getResources().getString(R.string.str_Rs) + failedList.get(position).getGrandtotal() + ".00");
                }
                if (failedList.get(position).getCustname() != null) {
                    holder.tvName.setText("" + failedList.get(position).getCustname());
                }
                if (failedList.get(position).getPhone_no() != null) {
                    holder.tvNumber.setText("" + failedList.get(position).getPhone_no());
                }

                if (failedList.get(position).getPnr() != null && failedList.get(position).getPnr().length() == 10) {
                    holder.tvPnr.setText("" + failedList.get(position).getPnr());
                } else {
                    holder.tvPnr.setVisibility(View.GONE);
                    holder.tvpnrTag.setVisibility(View.GONE);
                }

                if (failedList.get(position).getAlt_phone_no() != null && failedList.get(position).getAlt_phone_no().length() > 9) {
                    holder.tvAltNum.setText(failedList.get(position).getAlt_phone_no());
                } else {
                    holder.tvAltNum.setVisibility(View.GONE);
                    holder.tvAlNumTag.setVisibility(View.GONE);
                }

                if (failedList.get(position).getCoach_no() != null) {
                    holder.tvCoachNum.setText("" + failedList.get(position).getCoach_no().trim());
                }
                if (failedList.get(position).getSeat_no() != null) {
                    holder.tvSeatNum.setText("" + failedList.get(position).getSeat_no().trim());
                }

                holder.llFailedCancel.setVisibility(View.VISIBLE);
                holder.tvFailedCancelTitle.setText("Failed by");
                holder.tvfailedOrCancel.setText(failedList.get(position).getOrdStatus());
                holder.tvfailedCancelReason.setText(failedList.get(position).getReasons());

                holder.dottedImgOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                // The reverse of cancelled cards: checked collapses the travel details and
                // unchecked expands them, and the details are not collapsed first in this branch.
                holder.custDetailsExpand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            CustomAnimation.collapse(holder.llcustTravelDetails);
                        } else {
                            CustomAnimation.expand(holder.llcustTravelDetails);
                        }
                    }
                });

                // Same reduced menu data as cancelled cards.
                holder.dottedImgOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dotMenuList_custom = new ArrayList<>();
                        ThreeDotMenuEntity dotMenuEntity = new ThreeDotMenuEntity();
                        dotMenuEntity.setCallManagerEntity(HomeScreenActivity.getCallManagerObj());
                        dotMenuEntity.setVendorCareNumberEntity(HomeScreenActivity.getvendorcareNumberObj());
                        dotMenuEntity.setCallBackEntity(HomeScreenActivity.getCallBackObj());
                        dotMenuList_custom.add(dotMenuEntity);
                        DotMenuAlertDialogHelper.dotMenuDialog(dotMenuList_custom, context, dotMenuClickListner, fragmentManager,
                                failedList.get(position).getOrderNumber());
                        AppConfig.ordrId = failedList.get(position).getOrderNumber();
                    }
                });

                holder.tvAltNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtility.hasTelephony(context)) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + failedList.get(position).getAlt_phone_no()));
                            context.startActivity(callIntent);
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.no_telephony), Toast.LENGTH_LONG).show();
                        }
                    }
                });

                holder.tvNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonUtility.hasTelephony(context)) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + failedList.get(position).getPhone_no()));
                            context.startActivity(callIntent);
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.no_telephony), Toast.LENGTH_LONG).show();
                        }
                    }
                });

                holder.itemDespExpand.setBackground(context.getResources().getDrawable(R.drawable.toggle_check_2));
                final StringBuilder foodItemName = new StringBuilder();
                final StringBuilder foodItemDesp = new StringBuilder();
                holder.llOrderListItemDetails.removeAllViews();

                if (failedList.get(position).getMenuList() != null && failedList.get(position).getMenuList().size() > 0) {
                    for (int f = 0; f < failedList.get(position).getMenuList().size(); f++) {
                        MenuEntity menuEntity = failedList.get(position).getMenuList().get(f);
                        if (menuEntity != null) {

                            View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);

                            final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                            final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                            // As on pending cards, the description container keeps the layout's
                            // visibility on these first rows until the toggle is used.
                            final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);

                            if (menuEntity.getItemName() != null) {
                                tv_itemName.setText(failedList.get(position).getMenuList().get(f).getItemQty() + " x " + failedList.get(position).getMenuList().get(f).getItemName());
                                foodItemName.append(foodItemName.length() > 0 ? ", " : "").append(tv_itemName.getText());
                            }
                            if (menuEntity.getItemDesp() != null) {
                                tv_item_desc.setText(failedList.get(position).getMenuList().get(f).getItemDesp());
                                foodItemDesp.append(foodItemDesp.length() > 0 ? ", " : "").append(tv_item_desc.getText());
                            }
                            holder.llOrderListItemDetails.addView(child);
                        }
                    }

                    // Same message layout under a Failed heading.
                    holder.whatsapp_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_TEXT, "*Failed details* :"
                                        + "\nOrderID- *" + failedList.get(position).getOrderNumber() + "*  "
                                        + "\nIRCTC order- " + failedList.get(position).getIrctcOrderID()
                                        + "\nTain No- " + failedList.get(position).getTrain_no() + "-" + failedList.get(position).getTrain_name()
                                        + "\nStation- " + failedList.get(position).getStation_name() + "  "
                                        + "\nETA- " + failedList.get(position).getEtaTime()
                                        + "\nNo of items- " + failedList.get(position).getMenuList().size()
                                        + "\n "
                                        + "\nCustName- " + failedList.get(position).getCustname()
                                        + " \nPhNo- " + failedList.get(position).getPhone_no()
                                        + "\nCoachNo- " + failedList.get(position).getCoach_no() + "  SeatNo-" + failedList.get(position).getSeat_no()
                                        + "\nPNR- " + failedList.get(position).getPnr()
                                        + "\n "
                                        + "\n*Menu Items:*" + "\n*" + foodItemName.toString() + "* " + "\n_" + foodItemDesp.toString() + "_ ");
                                sendIntent.setPackage("com.whatsapp");
                                context.startActivity(sendIntent);
                            } catch (ActivityNotFoundException ex) {
                                Log.e("ActiNotFoundEx", ex + "");
                                Intent intent_whatsapp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
                                context.startActivity(intent_whatsapp);
                            }
                        }
                    });

                    holder.itemDespExpand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            if (isChecked) {
                                holder.llOrderListItemDetails.removeAllViews();
                                for (int f = 0; f < failedList.get(position).getMenuList().size(); f++) {
                                    MenuEntity menuEntity = failedList.get(position).getMenuList().get(f);
                                    if (menuEntity != null) {
                                        final View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);
                                        final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                                        final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                                        final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);
                                        linlay_item_desp.setVisibility(View.VISIBLE);
                                        if (menuEntity.getItemName() != null) {
                                            tv_itemName.setText(failedList.get(position).getMenuList().get(f).getItemQty() + " x " + failedList.get(position).getMenuList().get(f).getItemName());
                                        }
                                        if (menuEntity.getItemDesp() != null) {
                                            tv_item_desc.setText(failedList.get(position).getMenuList().get(f).getItemDesp());
                                        }
                                        holder.llOrderListItemDetails.addView(child);
                                    }
                                }
                            } else {
                                holder.llOrderListItemDetails.removeAllViews();
                                for (int f = 0; f < failedList.get(position).getMenuList().size(); f++) {
                                    MenuEntity menuEntity = failedList.get(position).getMenuList().get(f);
                                    if (menuEntity != null) {
                                        final View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);
                                        final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                                        final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                                        final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);
                                        linlay_item_desp.setVisibility(View.GONE);

                                        if (menuEntity.getItemName() != null) {
                                            tv_itemName.setText(failedList.get(position).getMenuList().get(f).getItemQty() + " x " + failedList.get(position).getMenuList().get(f).getItemName());
                                        }
                                        if (menuEntity.getItemDesp() != null) {
                                            tv_item_desc.setText(failedList.get(position).getMenuList().get(f).getItemDesp());
                                        }
                                        holder.llOrderListItemDetails.addView(child);
                                    }
                                }
                            }
                        }
                    });

                }//-- End->>>Item Details ---------//

                // Like cancelled cards, no confirm label, bar or timer.
                holder.confirmBttnText.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);


            } // End--> Failed list


            //--- Bind Upcoming-list data ----//
            if (objectList.get(0) instanceof UpcomingEntity) {

                // Upcoming orders: no timers, no arrival circle, no share action, no customer
                // section and no confirm label; only the item list, the dial actions and the
                // reduced dot menu stay active.
                upcomingList = (List<UpcomingEntity>) objectList;
                Log.e("upcomingList-|||->>", upcomingList.toString() + "");
                boundOrders.addAll(upcomingList);

                if (SharedPreferenceManager.getHomeRestId(context).equals(SharedPreferenceManager.getRestaurentId(context))) {
                    holder.llRestName.setVisibility(View.GONE);
                } else {

                    holder.tvRestName.setVisibility(View.VISIBLE);
                    if (upcomingList.get(position).getRestName() != null) {
                        holder.tvRestName.setText("" + upcomingList.get(position).getRestName());
                    }
                }

                // The circle is hidden and nothing about arrival time is shown for upcoming
                // orders.
                holder.llCircularProgress.setVisibility(View.GONE);

                if (upcomingList.get(position).getTrain_name() != null && upcomingList.get(position).getTrain_no() != null) {
                    holder.tvTainNumName.setText(upcomingList.get(position).getTrain_no() + " - " + upcomingList.get(position).getTrain_name());
                }
                if (upcomingList.get(position).getOrderNumber() != null) {
                    holder.tvOrderNum.setText("" + upcomingList.get(position).getOrderNumber());
                }

                if (upcomingList.get(position).getIrctcOrderID() != null) {
                    holder.tvIrctcOrderID.setText("" + upcomingList.get(position).getIrctcOrderID());
                }

                if (upcomingList.get(position).getStation_name() != null) {
                    holder.tvStationName.setText("" + upcomingList.get(position).getStation_name());
                }
                if (upcomingList.get(position).getRealDayTime() != null) {
                    holder.tvDelivertTime.setText("" + upcomingList.get(position).getExpectedArrival());
                }
                if (upcomingList.get(position).getMenuList() != null) {
                    holder.tvOrderCount.setText("" + upcomingList.get(position).getMenuList().size());
                }

                if (upcomingList.get(position).getComment() != null && upcomingList.get(position).getComment().length() > 1) {
                    holder.tvComments.setText("" + upcomingList.get(position).getComment());
                } else {
                    holder.llComments.setVisibility(View.GONE);
                }

                if (upcomingList.get(position).getAddOnTitle() != null && upcomingList.get(position).getAddOnTitle().length() > 1) {
                    holder.llAddOnComments.setVisibility(View.VISIBLE);
                    holder.tvAddonTitle.setText("" + upcomingList.get(position).getAddOnTitle());
                } else {
                    holder.llAddOnComments.setVisibility(View.GONE);
                }

                if (upcomingList.get(position).getAddOnComment() != null && upcomingList.get(position).getAddOnComment().length() > 1) {
                    holder.llAddOnComments.setVisibility(View.VISIBLE);
                    holder.tvAddonComments.setText("" + upcomingList.get(position).getAddOnComment());
                } else if (upcomingList.get(position).getAddOnTitle() == null || upcomingList.get(position).getAddOnTitle().length() <= 1) {
                    holder.llAddOnComments.setVisibility(View.GONE);
                }


                if (upcomingList.get(position).getGrandtotal() != null) {
                    holder.tvAmountTotal.setText(context.getResources().getString(R.string.str_Rs) + upcomingList.get(position).getGrandtotal() + ".00");
                }
                if (upcomingList.get(position).getCustname() != null) {
                    holder.tvName.setText("" + upcomingList.get(position).getCustname());
                }
                if (upcomingList.get(position).getPhone_no() != null) {
                    holder.tvNumber.setText("" + upcomingList.get(position).getPhone_no());
                }

                if (upcomingList.get(position).getPnr() != null && upcomingList.get(position).getPnr().length() == 10) {
                    holder.tvPnr.setText("" + upcomingList.get(position).getPnr());
                } else {
                    holder.tvPnr.setVisibility(View.GONE);
                    holder.tvpnrTag.setVisibility(View.GONE);
                }

                if (upcomingList.get(position).getAlt_phone_no() != null && upcomingList.get(position).getAlt_phone_no().length() > 9) {
                    holder.tvAltNum.setText(upcomingList.get(position).getAlt_phone_no());
                } else {
                    holder.tvAltNum.setVisibility(View.GONE);
                    holder.tvAlNumTag.setVisibility(View.GONE);
                }

                if (upcomingList.get(position).getCoach_no() != null) {
                    holder.tvCoachNum.setText("" + upcomingList.get(position).getCoach_no().trim());
                }
                if (upcomingList.get(position).getSeat_no() != null) {
                    holder.tvSeatNum.setText("" + upcomingList.get(position).getSeat_no().trim());
                }

                holder.dottedImgOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                // Hides the same customer parts as pending cards, and the share action after them.
                holder.llcustDetailTitle.setVisibility(View.GONE);
                holder.custDetailsExpand.setVisibility(View.GONE);
                holder.llcustTravelDetails.setVisibility(View.GONE);
                holder.whatsapp_share.setVisibility(View.GONE);

                // Reduced menu data, like cancelled and failed cards: no reasons and no
                // undelivered flag.
                holder.dottedImgOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dotMenuList_custom = new ArrayList<>();
                        ThreeDotMenuEntity dotMenuEntity = new ThreeDotMenuEntity();
                        dotMenuEntity.setCallManagerEntity(HomeScreenActivity.getCallManagerObj());
                        dotMenuEntity.setVendorCareNumberEntity(HomeScreenActivity.getvendorcareNumberObj());
                        dotMenuEntity.setCallBackEntity(HomeScreenActivity.getCallBackObj());
                        dotMenuList_custom.add(dotMenuEntity);
                        DotMenuAlertDialogHelper.dotMenuDialog(dotMenuList_custom, context, dotMenuClickListner, fragmentManager,
                                upcomingList.get(position).getOrderNumber());
                        AppConfig.ordrId = upcomingList.get(position).getOrderNumber();
                    }
                });

                holder.tvAltNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtility.hasTelephony(context)) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + upcomingList.get(position).getAlt_phone_no()));
                            context.startActivity(callIntent);
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.no_telephony), Toast.LENGTH_LONG).show();
                        }
                    }
                });

                holder.tvNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonUtility.hasTelephony(context)) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + upcomingList.get(position).getPhone_no()));
                            context.startActivity(callIntent);
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.no_telephony), Toast.LENGTH_LONG).show();
                        }
                    }
                });


                holder.llOrderListItemDetails.removeAllViews();

                if (upcomingList.get(position).getMenuList() != null && upcomingList.get(position).getMenuList().size() > 0) {
                    for (int f = 0; f < upcomingList.get(position).getMenuList().size(); f++) {
                        MenuEntity menuEntity = upcomingList.get(position).getMenuList().get(f);
                        if (menuEntity != null) {

                            View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);

                            final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                            final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                            final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);
                            // Upcoming rows start with descriptions shown; the toggle hides them
                            // when checked and shows them when unchecked, as on accepted cards.
                            linlay_item_desp.setVisibility(View.VISIBLE);

                            if (menuEntity.getItemName() != null) {
                                tv_itemName.setText(upcomingList.get(position).getMenuList().get(f).getItemQty() + " x " + upcomingList.get(position).getMenuList().get(f).getItemName());
                            }
                            if (menuEntity.getItemDesp() != null) {
                                tv_item_desc.setText(upcomingList.get(position).getMenuList().get(f).getItemDesp());
                            }
                            holder.llOrderListItemDetails.addView(child);
                        }


                        holder.itemDespExpand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                                if (isChecked) {
                                    holder.llOrderListItemDetails.removeAllViews();
                                    for (int f = 0; f < upcomingList.get(position).getMenuList().size(); f++) {
                                        MenuEntity menuEntity = upcomingList.get(position).getMenuList().get(f);
                                        if (menuEntity != null) {
                                            final View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);

                                            final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                                            final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                                            final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);
                                            linlay_item_desp.setVisibility(View.GONE);
                                            if (menuEntity.getItemName() != null) {
                                                tv_itemName.setText(upcomingList.get(position).getMenuList().get(f).getItemQty() + " x " + upcomingList.get(position).getMenuList().get(f).getItemName());
                                            }
                                            if (menuEntity.getItemDesp() != null) {
                                                tv_item_desc.setText(upcomingList.get(position).getMenuList().get(f).getItemDesp());
                                            }
                                            holder.llOrderListItemDetails.addView(child);

                                        }
                                    }
                                } else {
                                    holder.llOrderListItemDetails.removeAllViews();
                                    for (int f = 0; f < upcomingList.get(position).getMenuList().size(); f++) {
                                        MenuEntity menuEntity = upcomingList.get(position).getMenuList().get(f);

                                        if (menuEntity != null) {
                                            final View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);
                                            final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                                            final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                                            final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);
                                            linlay_item_desp.setVisibility(View.VISIBLE);

                                            if (menuEntity.getItemName() != null) {
                                                tv_itemName.setText(upcomingList.get(position).getMenuList().get(f).getItemQty() + " x " + upcomingList.get(position).getMenuList().get(f).getItemName());
                                            }
                                            if (menuEntity.getItemDesp() != null) {
                                                tv_item_desc.setText(upcomingList.get(position).getMenuList().get(f).getItemDesp());
                                            }
                                            holder.llOrderListItemDetails.addView(child);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }

                // No confirm label or bar, so an upcoming order cannot be confirmed from its card.
                holder.confirmBttnText.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);


            } // End--> --- Bind Upcoming-list data ----//


            //---------------------------> Bind Review-list data  <-----------------------------//

            if (objectList.get(0) instanceof ReviewEntity) {

                // ReviewEntity orders: laid out like failed cards, with the same reversed
                // travel-details toggle and reduced menu, plus a share action under its own
                // heading.
                reviewList = (List<ReviewEntity>) objectList;
                Log.e("reviewList-|||->>", reviewList.toString() + "");
                boundOrders.addAll(reviewList);

                if (SharedPreferenceManager.getHomeRestId(context).equals(SharedPreferenceManager.getRestaurentId(context))) {
                    holder.llRestName.setVisibility(View.GONE);
                } else {

                    holder.tvRestName.setVisibility(View.VISIBLE);
                    if (reviewList.get(position).getRestName() != null) {
                        holder.tvRestName.setText("" + reviewList.get(position).getRestName());
                    }
                }

                // No arrival circle for these cards.
                holder.llCircularProgress.setVisibility(View.GONE);

                if (reviewList.get(position).getTrain_name() != null && reviewList.get(position).getTrain_no() != null) {
                    holder.tvTainNumName.setText(reviewList.get(position).getTrain_no() + " - " + reviewList.get(position).getTrain_name());
                }
                if (reviewList.get(position).getOrderNumber() != null) {
                    holder.tvOrderNum.setText("" + reviewList.get(position).getOrderNumber());
                }

                if (reviewList.get(position).getIrctcOrderID() != null) {
                    holder.tvIrctcOrderID.setText("" + reviewList.get(position).getIrctcOrderID());
                }

                if (reviewList.get(position).getStation_name() != null) {
                    holder.tvStationName.setText("" + reviewList.get(position).getStation_name());
                }
                if (reviewList.get(position).getRealDayTime() != null) {
                    holder.tvDelivertTime.setText("" + reviewList.get(position).getExpectedArrival());
                }
                if (reviewList.get(position).getMenuList() != null) {
                    holder.tvOrderCount.setText("" + reviewList.get(position).getMenuList().size());
                }

                if (reviewList.get(position).getComment() != null && reviewList.get(position).getComment().length() > 1) {
                    holder.tvComments.setText("" + reviewList.get(position).getComment());
                } else {
                    holder.llComments.setVisibility(View.GONE);
                }

                if (reviewList.get(position).getAddOnTitle() != null && reviewList.get(position).getAddOnTitle().length() > 1) {
                    holder.llAddOnComments.setVisibility(View.VISIBLE);
                    holder.tvAddonTitle.setText("" + reviewList.get(position).getAddOnTitle());
                } else {
                    holder.llAddOnComments.setVisibility(View.GONE);
                }

                if (reviewList.get(position).getAddOnComment() != null && reviewList.get(position).getAddOnComment().length() > 1) {
                    holder.llAddOnComments.setVisibility(View.VISIBLE);
                    holder.tvAddonComments.setText("" + reviewList.get(position).getAddOnComment());
                } else if (reviewList.get(position).getAddOnTitle() == null || reviewList.get(position).getAddOnTitle().length() <= 1) {
                    holder.llAddOnComments.setVisibility(View.GONE);
                }

                if (reviewList.get(position).getGrandtotal() != null) {
                    holder.tvAmountTotal.setText(context.getResources().getString(R.string.str_Rs) + reviewList.get(position).getGrandtotal() + ".00");
                }
                if (reviewList.get(position).getCustname() != null) {
                    holder.tvName.setText("" + reviewList.get(position).getCustname());
                }
                if (reviewList.get(position).getPhone_no() != null) {
                    holder.tvNumber.setText("" + reviewList.get(position).getPhone_no());
                }

                if (reviewList.get(position).getPnr() != null && reviewList.get(position).getPnr().length() == 10) {
                    holder.tvPnr.setText("" + reviewList.get(position).getPnr());
                } else {
                    holder.tvPnr.setVisibility(View.GONE);
                    holder.tvpnrTag.setVisibility(View.GONE);
                }

                if (reviewList.get(position).getAlt_phone_no() != null && reviewList.get(position).getAlt_phone_no().length() > 9) {
                    holder.tvAltNum.setText(reviewList.get(position).getAlt_phone_no());
                } else {
                    holder.tvAltNum.setVisibility(View.GONE);
                    holder.tvAlNumTag.setVisibility(View.GONE);
                }

                if (reviewList.get(position).getCoach_no() != null) {
                    holder.tvCoachNum.setText("" + reviewList.get(position).getCoach_no().trim());
                }
                if (reviewList.get(position).getSeat_no() != null) {
                    holder.tvSeatNum.setText("" + reviewList.get(position).getSeat_no().trim());
                }

                holder.dottedImgOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                // Like failed cards: checked collapses the travel details and unchecked expands
                // them.
                holder.custDetailsExpand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            CustomAnimation.collapse(holder.llcustTravelDetails);
                        } else {
                            CustomAnimation.expand(holder.llcustTravelDetails);
                        }
                    }
                });

                holder.dottedImgOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dotMenuList_custom = new ArrayList<>();
                        ThreeDotMenuEntity dotMenuEntity = new ThreeDotMenuEntity();
                        dotMenuEntity.setCallManagerEntity(HomeScreenActivity.getCallManagerObj());
                        dotMenuEntity.setVendorCareNumberEntity(HomeScreenActivity.getvendorcareNumberObj());
                        dotMenuEntity.setCallBackEntity(HomeScreenActivity.getCallBackObj());
                        dotMenuList_custom.add(dotMenuEntity);
                        DotMenuAlertDialogHelper.dotMenuDialog(dotMenuList_custom, context, dotMenuClickListner, fragmentManager,
                                reviewList.get(position).getOrderNumber());

                        AppConfig.ordrId = reviewList.get(position).getOrderNumber();
                    }
                });

                holder.tvAltNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtility.hasTelephony(context)) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + reviewList.get(position).getAlt_phone_no()));
                            context.startActivity(callIntent);
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.no_telephony), Toast.LENGTH_LONG).show();
                        }
                    }
                });

                holder.tvNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonUtility.hasTelephony(context)) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + reviewList.get(position).getPhone_no()));
                            context.startActivity(callIntent);
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.no_telephony), Toast.LENGTH_LONG).show();
                        }
                    }
                });

                holder.itemDespExpand.setBackground(context.getResources().getDrawable(R.drawable.toggle_check_2));
                final StringBuilder foodItemName = new StringBuilder();
                final StringBuilder foodItemDesp = new StringBuilder();
                holder.llOrderListItemDetails.removeAllViews();

                if (reviewList.get(position).getMenuList() != null && reviewList.get(position).getMenuList().size() > 0) {
                    for (int f = 0; f < reviewList.get(position).getMenuList().size(); f++) {
                        MenuEntity menuEntity = reviewList.get(position).getMenuList().get(f);
                        if (menuEntity != null) {
                            View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);
                            final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                            final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                            final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);
                            // Rows start with descriptions hidden, shown when the toggle is
                            // checked.
                            linlay_item_desp.setVisibility(View.GONE);
                            if (menuEntity.getItemName() != null) {
                                tv_itemName.setText(reviewList.get(position).getMenuList().get(f).getItemQty() + " x " + reviewList.get(position).getMenuList().get(f).getItemName());
                                foodItemName.append(foodItemName.length() > 0 ? ", " : "").append(tv_itemName.getText());
                            }
                            if (menuEntity.getItemDesp() != null) {
                                tv_item_desc.setText(reviewList.get(position).getMenuList().get(f).getItemDesp());
                                foodItemDesp.append(foodItemDesp.length() > 0 ? ", " : "").append(tv_item_desc.getText());
                            }
                            holder.llOrderListItemDetails.addView(child);
                        }

                        // Set from inside the loop, so it is assigned once per entry; it reads the
                        // two strings when tapped, after the loop has finished, so the message
                        // still lists every item.
                        holder.whatsapp_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                    sendIntent.setType("text/plain");
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, "*Review details* :"
                                            + "\nOrderID- *" + reviewList.get(position).getOrderNumber() + "*  "
                                            + "\nIRCTC order- " + reviewList.get(position).getIrctcOrderID()
                                            + "\nTain No- " + reviewList.get(position).getTrain_no() + "-" + reviewList.get(position).getTrain_name()
                                            + "\nStation- " + reviewList.get(position).getStation_name() + "  "
                                            + "\nETA- " + reviewList.get(position).getEtaTime()
                                            + "\nNo of items- " + reviewList.get(position).getMenuList().size()
                                            + "\n "
                                            + "\nCustName- " + reviewList.get(position).getCustname()
                                            + " \nPhNo- " + reviewList.get(position).getPhone_no()
                                            + "\nCoachNo- " + reviewList.get(position).getCoach_no() + "  SeatNo-" + reviewList.get(position).getSeat_no()
                                            + "\nPNR- " + reviewList.get(position).getPnr()
                                            + "\n "
                                            + "\n*Menu Items:*" + "\n*" + foodItemName.toString() + "* " + "\n_" + foodItemDesp.toString() + "_ ");
                                    sendIntent.setPackage("com.whatsapp");
                                    context.startActivity(sendIntent);
                                } catch (ActivityNotFoundException ex) {
                                    Log.e("ActiNotFoundEx", ex + "");
                                    Intent intent_whatsapp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
                                    context.startActivity(intent_whatsapp);
                                }
                            }
                        });

                        // Checked shows descriptions and unchecked hides them.
                        holder.itemDespExpand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                                if (isChecked) {
                                    holder.llOrderListItemDetails.removeAllViews();
                                    for (int f = 0; f < reviewList.get(position).getMenuList().size(); f++) {
                                        MenuEntity menuEntity = reviewList.get(position).getMenuList().get(f);
                                        if (menuEntity != null) {
                                            final View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);

                                            final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                                            final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                                            final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);
                                            linlay_item_desp.setVisibility(View.VISIBLE);
                                            if (menuEntity.getItemName() != null) {
                                                tv_itemName.setText(reviewList.get(position).getMenuList().get(f).getItemQty() + " x " + reviewList.get(position).getMenuList().get(f).getItemName());
                                            }
                                            if (menuEntity.getItemDesp() != null) {
                                                tv_item_desc.setText(reviewList.get(position).getMenuList().get(f).getItemDesp());
                                            }
                                            holder.llOrderListItemDetails.addView(child);

                                        }
                                    }
                                } else {
                                    holder.llOrderListItemDetails.removeAllViews();
                                    for (int f = 0; f < reviewList.get(position).getMenuList().size(); f++) {
                                        MenuEntity menuEntity = reviewList.get(position).getMenuList().get(f);

                                        if (menuEntity != null) {
                                            final View child = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);

                                            final TextView tv_itemName = child.findViewById(R.id.tv_item_name);
                                            final TextView tv_item_desc = child.findViewById(R.id.tv_item_desp);
                                            final LinearLayout linlay_item_desp = child.findViewById(R.id.linlay_item_desp);
                                            linlay_item_desp.setVisibility(View.GONE);

                                            if (menuEntity.getItemName() != null) {
                                                tv_itemName.setText(reviewList.get(position).getMenuList().get(f).getItemQty() + " x " + reviewList.get(position).getMenuList().get(f).getItemName());
                                            }
                                            if (menuEntity.getItemDesp() != null) {
                                                tv_item_desc.setText(reviewList.get(position).getMenuList().get(f).getItemDesp());
                                            }
                                            holder.llOrderListItemDetails.addView(child);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }

                // No confirm label or bar for these cards.
                holder.confirmBttnText.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);

            }//-------- End--<< Bind Review-list >>--------

        } catch (NullPointerException e) {
            // NullPointerException is itself a RuntimeException, so this catch only gives it its
            // own log tag; both stop the bind at the failing step and neither rethrows.
            Log.e("NullPointerException>>", e + "");

        } catch (RuntimeException e) {
            // Nothing is rethrown, so RecyclerView keeps the partly bound card on screen as it is.
            Log.e("RuntimeException>>", e + "");
        }
    }//-------------------- end of OnBindViewHolder -------------------------------//


    /**
     * The size of the shared list itself, so after the caller changes that list the adapter must
     * be notified before RecyclerView uses the new count.
     */
    @Override
    public int getItemCount() {
        return objectList.size();
    }


    /**
     * Starts this row's countdown to the cutoff when the balance timeBal is positive, otherwise
     * goes straight to the count-up of time overdue. rqstType matters only when it is Pending,
     * which ties the button's enabled state to the stored accept-button status; OrdDate is only
     * logged, and position is passed on to the count-up.
     */
    private void orderCountDownTimer(final ViewHolder holder, String OrdDate, final String bttnText, final long timeBal, final int position, final String rqstType) throws Exception{
        // Zero counts as used up: a balance of 0, which is also what getTimeDifference returns on
        // a parse failure, takes the count-up branch with nothing overdue.
        if (timeBal>0) {
            Log.e("hms-timeBal >-->>", ""+timeBal);
            // A count-up left on this holder by an earlier bind is stopped; other rows keep theirs.
            if(holder.countUpTimer!=null){
                // Cancelled and set to null, because the new countdown's tick check stops it
                // whenever this holder has a count-up; leaving the old reference would make the
                // new countdown cancel itself at its first tick.
                holder.countUpTimer.cancel();
                holder.countUpTimer = null;
            }
            // Cancels this holder's old countdown before making a new one, so a rebind does not
            // leave two countdowns writing the same label.
            if(holder.countDownTimer!=null){
                holder.countDownTimer.cancel();
                holder.countDownTimer = null;
                Log.e("Inside->","IF -NullChkCountDownTimer");
            }
            Log.e("hms-timeBal >-->", "" + timeBal);
            // Ticks about once a second for the whole balance; the label is written only while the
            // stop checks below allow it.
            holder.countDownTimer = new CountDownTimer(timeBal, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Log.e("Inside->",""+countDownTimerFlag);
                    // Once onDestroyTimer has run, or a count-up has taken over this holder, the
                    // timer cancels itself instead of updating the button.
                    if(!countDownTimerFlag && holder.countUpTimer == null) {
                        Log.e("Inside->", "countDownTimer!!!!!!!!!!!!");
                        Log.e("millis>>", "" + millisUntilFinished);
                        // Minutes, then the leftover seconds, with no zero padding: 605000 ms
                        // gives 10 minutes and 605 - 600 = 5 seconds, shown as 10:5.
                        String hms = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) + ":" + (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                        Log.e("minsSec-->>", "" + hms);
                        holder.confirmBttnText.setText(bttnText + "(" + hms + ")");
                    }else{
                        // Calling cancel from inside onTick stops the timer for good; a later
                        // change of the flags does not restart it.
                        cancel();
                    }

                }

                @Override
                public void onFinish() {
                    // Both branches go on to the count-up, from zero overdue. A pending order also
                    // enables its accept button, but only while the stored accept-button status is
                    // "1".
                    if(rqstType.equals("Pending")){
                        // Any stored value other than 1 disables the button; for statuses other
                        // than Pending the enabled state is never changed here.
                        if(SharedPreferenceManager.getAcceptButtonStatus(context).equals("1")){
                            holder.confirmBttnText.setEnabled(true);
                        }else {
                            holder.confirmBttnText.setEnabled(false);
                        }
                        startTimerUpCount(holder, 0, position, bttnText);
                    }else{
                        startTimerUpCount(holder, 0, position, bttnText);
                    }
                }

            }.start();

            // Whole minutes left, set once when the countdown starts; the ticks do not move the
            // bar afterward.
            int progress = Integer.parseInt(String.valueOf(TimeUnit.MILLISECONDS.toMinutes(timeBal)));
            // Under 100 minutes the bar fills by 100 minus the minutes left: 10 minutes left gives
            // 90. At 100 minutes or more the bar is empty.
            if (progress < 100) {
                holder.progressBar.setProgress(100 - progress);
                holder.progressBar.setMax(100);
            } else {
                holder.progressBar.setProgress(0);
            }
        }else{
            Log.e("Button_Text<0--else>", "" + bttnText);
            Log.e("Else-->>", OrdDate);
            // With the cutoff already passed the bar is full.
            holder.progressBar.setProgress(100);
            // Same enabled rule as in onFinish, applied at once because the cutoff has already
            // passed.
            if(rqstType.equals("Pending")){
                if(SharedPreferenceManager.getAcceptButtonStatus(context).equals("1")){
                    holder.confirmBttnText.setEnabled(true);
                }else {
                    holder.confirmBttnText.setEnabled(false);
                }
                // Passes the zero or negative balance, so the count-up starts from the time
                // already overdue: -90000 ms starts the label at 1:30 overdue.
                startTimerUpCount(holder, timeBal, position, bttnText);
            }else{
                startTimerUpCount(holder, timeBal, position, bttnText);
            }
        }
    }

    /**
     * Starts the per-row count-up that follows the countdown once the cutoff has passed, writing
     * bttnText with a (- m:s) suffix each second. It also sets the adapter-wide timerFlag and
     * mSelectedPosition, so one row's count-up changes state that every row reads.
     */
    public void startTimerUpCount(final ViewHolder holder, final long timeDiff, final int position, final String bttnText) {
        timerFlag = true;
        Log.e("timeDiffMills<--->>", "" + timeDiff+holder.getPosition());
        // timeDiff is zero or negative, the time already overdue; the count-up adds the time since
        // it started, and runs until cancelled.
        final long millis = Math.abs(timeDiff);
        // A length no timer reaches in practice; halving keeps the timer's end time, the current
        // uptime plus this length, inside the range of a long.
        final long countUpLength = Long.MAX_VALUE / 2;

        // One adapter-wide field for all rows; once set, count-up timers tick (they need a value
        // other than -1).
        mSelectedPosition = position;
        // Replaces any count-up this holder already runs, so only one writes the label. Setting
        // the field also makes any countdown still on this holder stop at its next tick.
        if(holder.countUpTimer!=null) {
            holder.countUpTimer.cancel();
            holder.countUpTimer = null;
        }
        // Created during bind on the main thread, so its ticks arrive there about once a second
        // and can write the label directly.
        holder.countUpTimer = new CountDownTimer(countUpLength, 1000) {
            public void onTick(long millisUntilFinished) {
                // onDestroyTimer sets countUpTimerFlag, after which each count-up cancels itself
                // at its next tick instead of writing.
                if(!countUpTimerFlag && mSelectedPosition != -1) {
                    Log.e("hms---<<>>", "" + millisUntilFinished);
                    // Overdue time is the overdue amount at the start plus the time since this
                    // count-up began. Example: 90000 ms overdue at the start and 10 seconds later
                    // gives 90000 + 10000 = 100000 ms, shown as 1:40.
                    long time = millis + (countUpLength - millisUntilFinished);
                    Log.e("time>", "" + time);
                    String hms = TimeUnit.MILLISECONDS.toMinutes(time) + ":" + (TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)));
                    // Overwrites the adapter-wide field on each tick of any row; the label gets
                    // the same text, as in Dispatch Order (- 1:40).
                    delayedTime = "(- " + hms + ")";

                    Log.e("hms---<>>", "" + hms);
                    // Same prefix the countdown wrote, with its (m:s) part replaced by the overdue
                    // suffix.
                    holder.confirmBttnText.setText(bttnText + delayedTime);
                }else{
                    cancel();
                }
            }

            // Only reached if the huge length above ever runs out; it ends the timer without
            // touching the label.
            public void onFinish() {
                cancel();
            }
        }.start();

    }

    /**
     * Returns the milliseconds from now to orderTime shifted by bufferTime minutes: positive while
     * the cutoff is ahead, negative once it has passed, and 0 when orderTime cannot be parsed,
     * which callers treat the same as a cutoff reached exactly now.
     */
    public long getTimeDifference(String orderTime, int bufferTime) {
        long timeDiff = 0;

        // Both the order time and now go through this pattern in the device's default time zone,
        // so orderTime has to use the yyyy-MM-dd HH:mm:ss layout and the same zone as the device.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formatting now and parsing it back drops the milliseconds, so the result is always a
        // whole number of seconds.
        String currentDateandTime = simpleDateFormat.format(new Date());

        Log.e("currentDateandTime-->>>", ""+currentDateandTime);
        try {
            // parse reads from the start of the text and may leave trailing characters unread, so
            // a value with extra text after the seconds can still parse.
            Date startDate = simpleDateFormat.parse(orderTime);
            Date endDate = simpleDateFormat.parse(currentDateandTime);

            Calendar calendar = Calendar.getInstance();
            // Calendar.getInstance uses the default zone, matching the formatter, so adding
            // minutes follows the same clock as both parsed times.
            calendar.setTime(startDate);
            // A negative buffer moves the cutoff earlier: an ETA of 12:00:00 with -20 gives
            // 11:40:00.
            calendar.add(Calendar.MINUTE, bufferTime);

            Date CuttoffTime = calendar.getTime();

            Log.e("CuttoffTime!!!--->> ", ""+CuttoffTime.getTime());

            // Example: a cutoff of 10:15:00 read at 10:05:00 gives 600000; read at 10:20:00 it
            // gives -300000, five minutes overdue.
            timeDiff = CuttoffTime.getTime() - endDate.getTime();

            Log.e("timeDiff-->>>", "" + timeDiff);
        } catch (ParseException e) {
            // On a parse failure the result stays at its starting 0, which orderCountDownTimer
            // treats as no time left.
            Log.e("ParseException>>>", ""+e );
            e.printStackTrace();
        }

        return timeDiff;
    }


    /**
     * Holds the card's views, found once per inflated card, plus the two timers of the order this
     * holder last bound; the timers live here so each row can cancel its own without touching
     * other rows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Countdown to the cutoff; null until this holder first counts down, replaced by
         * orderCountDownTimer and cancelled by the dispatched branch when the ETA is missing.
         */
        CountDownTimer countDownTimer;
        TextView tvRestName, tvFailedCancelTitle, tvfailedCancelReason;
        TextView tvAddonComments, tvAddonTitle, tvTrainTimeDelayCircle, tvTrainDelayStatus, tvIrctcOrderID;
        ImageView dottedImgOption;
        ProgressBar progressBar, circularProgress;
        FrameLayout btnPlaceOrder;
        TextView tvfailedOrCancel, confirmBttnText;
        TextView tvAltNum, tvDelivertTime, tvTainNumName, tvStationName, tvAlNumTag, tvpnrTag;
        LinearLayout llRestName, llFailedCancel, llOrderListItemDetails, llpnrNum;
        LinearLayout llMainOrder, llcustTravelDetails, llcustDetailTitle, llCircularProgress;
        TextView tvOrderNum, tvOrderCount, tvComments, tvAmountTotal, tvAmountTotalTitle;
        TextView tvName, tvNumber, tvPnr, tvCoachNum, tvSeatNum;
        ToggleButton itemDespExpand, custDetailsExpand;
        AppCompatImageView whatsapp_share;
        LinearLayout llComments, llOrderExtra, llAddOnComments, llpnrTag;
        /**
         * Overdue count-up; while it is set, a countdown on this holder cancels itself at its next
         * tick. startTimerUpCount replaces it, and orderCountDownTimer clears it before counting
         * down again.
         */
        CountDownTimer countUpTimer;
        Handler countUpHandler = new Handler(Looper.getMainLooper());
        Runnable runnable;
        ObjectAnimator objectAnimator;

        /**
         * Looks up each view once when the card is inflated, so binding only sets values on the
         * stored references.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvTainNumName = itemView.findViewById(R.id.tv_train_name_num);
            tvOrderNum = itemView.findViewById(R.id.tv_order_num);
            tvStationName = itemView.findViewById(R.id.tv_station_name);
            tvDelivertTime = itemView.findViewById(R.id.tv_deliver_time);
            tvOrderCount = itemView.findViewById(R.id.tv_count);
            tvComments = itemView.findViewById(R.id.tv_comment);
            tvAddonComments = itemView.findViewById(R.id.tv_addon);
            tvAddonTitle = itemView.findViewById(R.id.addon_title);
            tvAmountTotal = itemView.findViewById(R.id.tv_amount_total);
            tvAmountTotalTitle = itemView.findViewById(R.id.tv_amount_total_title);
            tvName = itemView.findViewById(R.id.tv_name);
            tvNumber = itemView.findViewById(R.id.tv_phone_num);
            tvPnr = itemView.findViewById(R.id.tv_pnr);
            tvAltNum = itemView.findViewById(R.id.tv_alt_phone_num);
            tvAlNumTag = itemView.findViewById(R.id.tv_alt_num_tag);
            tvpnrTag = itemView.findViewById(R.id.tv_pnr_tag);
            tvCoachNum = itemView.findViewById(R.id.tv_coach_num);
            tvSeatNum = itemView.findViewById(R.id.tv_seat_num);
            tvRestName = itemView.findViewById(R.id.tv_rest_name);
            tvFailedCancelTitle = itemView.findViewById(R.id.tv_failed_cancel_title);
            tvfailedOrCancel = itemView.findViewById(R.id.tv_failed_cancel);
            tvfailedCancelReason = itemView.findViewById(R.id.tv_reason_failed_cancel);
            tvTrainTimeDelayCircle = itemView.findViewById(R.id.tv_circle_val);
            tvTrainDelayStatus = itemView.findViewById(R.id.tv_delay_ontime);
            tvIrctcOrderID = itemView.findViewById(R.id.tv_irctc_id);
            dottedImgOption = itemView.findViewById(R.id.img_options);
            custDetailsExpand = itemView.findViewById(R.id.cust_details_expand);
            itemDespExpand = itemView.findViewById(R.id.item_desp_toggle);
            whatsapp_share = itemView.findViewById(R.id.iv_share_whatsapp);
            btnPlaceOrder = itemView.findViewById(R.id.place_order_bttn);
            progressBar = itemView.findViewById(R.id.progress_bar);
            confirmBttnText = itemView.findViewById(R.id.text_view_button);
            circularProgress = itemView.findViewById(R.id.circularProgressbar);
            llComments = itemView.findViewById(R.id.ll_comments);
            llAddOnComments = itemView.findViewById(R.id.ll_comments_addon);
            llOrderExtra = itemView.findViewById(R.id.ll_details_extra);
            llOrderListItemDetails = itemView.findViewById(R.id.ll_order_list_item_details);
            llMainOrder = itemView.findViewById(R.id.ll_item_details_main);
            llpnrTag = itemView.findViewById(R.id.ll_pnr_alternate_tag);
            llpnrNum = itemView.findViewById(R.id.ll_pnr_alternate);
            llRestName = itemView.findViewById(R.id.outlet_name_linlay);
            llFailedCancel = itemView.findViewById(R.id.failed_cancel_linlay);
            llcustTravelDetails = itemView.findViewById(R.id.ll_cust_details);
            llcustDetailTitle = itemView.findViewById(R.id.linlay_cust_details_title);
            llCircularProgress = itemView.findViewById(R.id.circular_progress_linlay);
        }
    }

    /**
     *
     * @param trainArraivalTimeMS - remaining time until train arrival, in milliseconds
     * @param holder
     */
    private void trainArraivalCountDownTimer(final ViewHolder holder, final long trainArraivalTimeMS) {

        // Sets the circle once per bind without starting any timer, so the minutes it shows change
        // only when the row is bound again.
        Log.e("orderCountDownTimer>>",""+trainArraivalTimeMS);
        // Zero or negative, meaning the ETA has passed or could not be parsed, hides the circle.
        if (trainArraivalTimeMS>0) {
            holder.llCircularProgress.setVisibility(View.VISIBLE);

            //Calculate percentage progress
            int progress = Integer.parseInt(String.valueOf(TimeUnit.MILLISECONDS.toMinutes(trainArraivalTimeMS)));
            // Whole minutes until arrival, shown as text even when 100 or more, for example 150.
            holder.tvTrainTimeDelayCircle.setText(String.valueOf(progress));
            // Under 100 minutes the ring fills by 100 minus the minutes left: 45 minutes gives 55.
            // At 100 minutes or more the ring is empty while the text still shows the number.
            if (progress < 100) {
                // The drawable is loaded again on each bind and set after the progress values,
                // replacing the ring's drawable each time.
                Drawable drawable = context.getResources().getDrawable(R.drawable.circular);

                //Set circular progress
                holder.circularProgress.setProgress(100 - progress);
                holder.circularProgress.setSecondaryProgress(100);
                holder.circularProgress.setMax(100);
                holder.circularProgress.setProgressDrawable(drawable);
            } else {
                holder.circularProgress.setProgress(0);
            }
        }else{
            // Hidden when no time is left; the delivered, cancelled, failed, upcoming and
            // ReviewEntity branches hide the same row without calling this method.
            holder.llCircularProgress.setVisibility(View.GONE);
        }
    }


    /**
     * Same calculation as getTimeDifference but without a buffer. Returns milliseconds until
     * arrivalTimeStr, or 0 when it cannot be parsed.
     */
    public long getRemainingTrainArraivalTime(String arrivalTimeStr) {

        // Starts at 0, which is what a caller gets when arrivalTimeStr cannot be parsed;
        // trainArraivalCountDownTimer then hides the circle.
        long timeDiff = 0;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        //Get current date and time
        String currentDateandTime = simpleDateFormat.format(new Date());
        Log.e("currentDateandTime-->>>", ""+currentDateandTime+">>"+arrivalTimeStr);
        try {

            // Parsed with the same pattern and zone as the current time, so the difference is a
            // whole number of seconds: an ETA 45 minutes ahead gives 2700000.
            Date arrivalDate = simpleDateFormat.parse(arrivalTimeStr);
            Date endDate = simpleDateFormat.parse(currentDateandTime);

            // Positive while the ETA is ahead and negative after it; only the sign and the whole
            // minutes reach the circle.
            timeDiff = arrivalDate.getTime() - endDate.getTime();

            Log.e("train_timeDiff-->>>", "" + timeDiff);
        } catch (ParseException e) {
            Log.e("ParseException>>>", ""+e );
            e.printStackTrace();
        }
        return timeDiff;
    }


    /**
     * Sends the action for one order only while the device is online. Dispatch just opens the
     * delivery-person dialog with the action and order id; Accepted calls the owner's callback and
     * then sends a confirmation; any other action, which in this class is Delivered, sends the
     * confirmation directly. Offline, a toast appears and nothing is sent.
     */
    private void confirmOrderTypeToSever(String orderId, String ordertype) {

        if (InternetConnectivity.getinternetinstance(context).isOnline()) {
            // Read for every online action but used only by the two branches that build a request.
            String phoneNum = SharedPreferenceManager.getPhoneNumber(context);
            String token = SharedPreferenceManager.getLoginToken(context);

            Log.e("ordertype--->>", ordertype);
            if (ordertype.equals("Dispatch")) {
                // No request is built here for Dispatch; the dialog receives the action name and
                // order id.
                DeliveryBoyAlertDialogHelper.selectDelBoyDialog(context, ordertype, orderId);
            } else {
                if (ordertype.equals("Accepted")) {
                    // Runs before the request is built, so the owner is told about the accept tap
                    // before the send starts.
                    ordrBttnClickListner.getBttnClick();
                    Log.e("Cnfrm_Button-->>", "confirmOrderTypeToSever");
                    OrderConfirmationEntity cnfrmEntity = new OrderConfirmationEntity();
                    cnfrmEntity.setPhoneNumber(phoneNum);
                    cnfrmEntity.setLoginToken(token);
                    // The action name is sent exactly as passed, Accepted or Delivered, next to
                    // the stored phone number and login token.
                    cnfrmEntity.setActionType(ordertype);
                    cnfrmEntity.setOrderId(orderId);
                    // Adds the app's version code to the request, alongside the phone number,
                    // login token, action and order id.
                    cnfrmEntity.setAppVersion(CommonUtility.VersionCode(context));
                    Log.e("cnfrmEntity-->>", "" + cnfrmEntity);
                    // The repository performs the send; nothing here waits for it or reads its
                    // result.
                    OrderRepository.getInstance().sendOrderConfirmTask(cnfrmEntity, context);
                } else {
                    Log.e("Cnfrm_Button-->>", "confirmOrderTypeToSever");
                    OrderConfirmationEntity cnfrmEntity = new OrderConfirmationEntity();
                    cnfrmEntity.setPhoneNumber(phoneNum);
                    cnfrmEntity.setLoginToken(token);
                    cnfrmEntity.setActionType(ordertype);
                    cnfrmEntity.setOrderId(orderId);
                    cnfrmEntity.setAppVersion(CommonUtility.VersionCode(context));
                    Log.e("cnfrmEntity-->>", "" + cnfrmEntity);
                    OrderRepository.getInstance().sendOrderConfirmTask(cnfrmEntity, context);
                }
            }
        }else{
            // Nothing is queued while offline; the action is sent only by a later tap made while
            // connected.
            Toast.makeText(context, "You are offline, Connect to wifi or mobile data", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Posts a high-priority alert about a late dispatch on this adapter's channel, with a custom
     * raw sound. It is called only from the accepted confirm listener, and only once a count-up
     * has started somewhere in the adapter.
     */
    private void sendNotification(String orderNumber, String custName, String delayedTime) {
        Log.e("sendNotification-->>", "Inside sendNotification");
        // Decodes the logo resource into a bitmap on every call, for the large icon.
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_logo_sidemenu);
        // Points at the app's own raw sound resource in android.resource form, built from the
        // package and the resource id.
        Uri defaultUri = Uri.parse("android.resource://garmebex.food.partners/" +R.raw.dispatch_delay_notification);
        Log.e("Sound_URI",""+defaultUri);
        // The title joins delayedTime as passed, giving DISPATCH DELAYED BY (- 1:40) !!; the text
        // names the order number and the customer.
        NotificationCompat.Builder builder =new NotificationCompat.Builder(context,ANDROID_CHANNEL_ID)
                .setColor(ContextCompat.getColor(context,R.color.red))
                .setContentTitle("DISPATCH DELAYED BY "+delayedTime+" !!")
                .setContentText("Order Number :"+orderNumber+" - "+custName)
                .setAutoCancel(true)
                .setContentInfo(custName)
                .setSmallIcon(R.drawable.ic_logo_sidemenu)
                .setLargeIcon(icon)
                .setLights(Color.RED, 1000, 300)
                .setDefaults(Notification.DEFAULT_VIBRATE);

        NotificationManager notificationManager= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (defaultUri!=null) {
            Log.e("Sound_URI-->>","Inside Ifffff");
            // Replaces the vibrate-only default set above with vibrate plus lights; sound is not
            // among the defaults.
            builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM).build();

            // Created on each call. Once a channel with this id exists, later creates leave its
            // sound and importance as first set, so changing them here does not affect a device
            // where the channel already exists.
            NotificationChannel notificationChannel = new NotificationChannel(ANDROID_CHANNEL_ID,ANDROID_CHANNEL_NAME,NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setSound(defaultUri,audioAttributes);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Uses id 0 every time, so a new delay alert replaces the previous one instead of
        // stacking.
        notificationManager.notify(0,builder.build());
    }

    /**
     * Stops every row's timers: each countdown and count-up cancels itself at its next tick. A
     * countdown stopped this way never reaches onFinish, so it does not hand over to a count-up,
     * and timers started later stop at their first tick because nothing here clears the flags.
     */
    public void onDestroyTimer(){
        Log.e("onDestroy-->>","onDestroyTimer!!!");
        countDownTimerFlag = true;
        countUpTimerFlag = true;
    }

}
