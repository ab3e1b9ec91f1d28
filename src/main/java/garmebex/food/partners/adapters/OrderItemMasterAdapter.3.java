package garmebex.food.partners.adapters;

import android.animation.ObjectAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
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
import android.view.View;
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
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import garmebex.food.partners.R;
import garmebex.food.partners.common.CommonUtility;
import garmebex.food.partners.common.DeliveryBoyAlertDialogHelper;
import garmebex.food.partners.common.InternetConnectivity;
import garmebex.food.partners.common.SharedPreferenceManager;
import garmebex.food.partners.retrofit.OrderRepository;
import garmebex.food.partners.retrofitentities.OrderConfirmationEntity;

/**
 * Adapter for the order list. Each row can run a countdown to the order's cutoff, then a count-up
 * of how long it has been overdue, and a circular indicator of minutes until train arrival. All
 * timer state for a row lives on its ViewHolder.
 */
public class OrderItemMasterAdapter extends RecyclerView.Adapter<OrderItemMasterAdapter.ViewHolder>{

    @Override
    public int getItemCount() {
        return objectList.size();
    }

    private boolean countUpTimerFlag;

    private void orderCountDownTimer(final ViewHolder holder, String OrdDate, final String bttnText, final long timeBal, final int position, final String rqstType) throws Exception{
        if (timeBal>0) {
            Log.e("hms-timeBal >-->>", ""+timeBal);
            // Reset before starting a countdown so that its ticks are not cancelled straight away
            // by the check in onTick. This also stops any running count-up on its next tick, in
            // every row.
            mSelectedPosition = -1;
            // Holders are recycled, so an old timer may still be writing to this holder's button.
            // Cancel it before replacing it so two timers never update the same text.
            if(holder.countDownTimer!=null){
                holder.countDownTimer.cancel();
                holder.countDownTimer = null;
                Log.e("Inside->","IF -NullChkCountDownTimer");
            }
            Log.e("hms-timeBal >-->", "" + timeBal);
            holder.countDownTimer = new CountDownTimer(timeBal, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Log.e("Inside->",""+countDownTimerFlag);
                    // Once onDestroyTimer has run, or the count-up has taken over this position,
                    // the timer cancels itself instead of updating the button.
                    if(!countDownTimerFlag && mSelectedPosition != position) {
                        Log.e("Inside->", "countDownTimer!!!!!!!!!!!!");
                        Log.e("millis>>", "" + millisUntilFinished);
                        // Shows minutes:seconds with seconds not zero-padded. For example, 125000
                        // ms gives "2:5".
                        String hms = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) + ":" + (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                        Log.e("minsSec-->>", "" + hms);
                        holder.confirmBttnText.setText(bttnText + "(" + hms + ")");
                    }else{
                        cancel();
                    }

                }

                @Override
                public void onFinish() {
                    // Both branches go on to the count-up. A pending order also enables its accept
                    // button, but only while the stored accept-button status is "1".
                    if(rqstType.equals("Pending")){
                        if(SharedPreferenceManager.getAcceptButtonStatus(context).equals("1")){
                            holder.confirmBttnText.setEnabled(true);
                        }else {
                            holder.confirmBttnText.setEnabled(false);
                        }
                        startTimerUpCount(holder, timeBal, position, bttnText);
                    }else{
                        startTimerUpCount(holder, timeBal, position, bttnText);
                    }
                }

            }.start();

            // Whole minutes left drive the bar as 100 minus minutes. For example, 30 minutes left
            // gives 70, and 100 or more minutes left gives 0.
            int progress = Integer.parseInt(String.valueOf(TimeUnit.MILLISECONDS.toMinutes(timeBal)));
            if (progress < 100) {
                holder.progressBar.setProgress(100 - progress);
                holder.progressBar.setMax(100);
            } else {
                holder.progressBar.setProgress(0);
            }
        }else{
            Log.e("Button_Text<0--else>", "" + bttnText);
            Log.e("Else-->>", OrdDate);
            holder.progressBar.setProgress(100);
            if(rqstType.equals("Pending")){
                if(SharedPreferenceManager.getAcceptButtonStatus(context).equals("1")){
                    holder.confirmBttnText.setEnabled(true);
                }else {
                    holder.confirmBttnText.setEnabled(false);
                }
                startTimerUpCount(holder, timeBal, position, bttnText);
            }else{
                startTimerUpCount(holder, timeBal, position, bttnText);
            }
        }
    }

    private boolean timerFlag = false;
    public void startTimerUpCount(final ViewHolder holder, final long timeDiff, final int position, final String bttnText) {
        timerFlag = true;
        Log.e("timeDiffMills<--->>", "" + timeDiff+holder.getPosition());
        // timeDiff is zero or negative when called after expiry, so the count-up runs for the
        // absolute overdue amount in milliseconds.
        final long millis = Math.abs(timeDiff);

        // One adapter-wide field for all rows. Setting it to this row's position stops this row's
        // countdown on its next tick (it needs a value other than position). It also lets count-up
        // timers tick (they need a value other than -1).
        mSelectedPosition = position;
        if(holder.countUpTimer!=null) {
            holder.countUpTimer.cancel();
            holder.countUpTimer = null;
        }
        holder.countUpTimer = new CountDownTimer(millis, 1000) {
            public void onTick(long millisUntilFinished) {
                if(!countUpTimerFlag && mSelectedPosition != -1) {
                    Log.e("hms---<<>>", "" + millisUntilFinished);
                    long time = ((1000 * millis) - millisUntilFinished) / 1000;
                    Log.e("time>", "" + time);
                    String hms = TimeUnit.MILLISECONDS.toMinutes(time) + ":" + (TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)));
                    // Kept in a field so the latest overdue text is available outside this timer.
                    delayedTime = "(- " + hms + ")";

                    Log.e("hms---<>>", "" + hms);
                    holder.confirmBttnText.setText(bttnText + delayedTime);
                }else{
                    cancel();
                }
            }

            public void onFinish() {
                cancel();
            }
        }.start();

    }

    /**
     * Returns milliseconds from now until the order time plus bufferTime minutes. Positive means
     * time remains and negative means overdue. For example, an order at 10:00:00 with a buffer of
     * 15 and a current time of 10:05:00 gives 600000. Returns 0 if the order time does not match
     * the pattern.
     */
    public long getTimeDifference(String orderListTimeToMillis, int bufferTime) {
        long timeDiff = 0;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The current time is formatted and parsed back so both sides are truncated to whole
        // seconds. Both sides are also read in the same default time zone.
        String currentDateandTime = simpleDateFormat.format(new Date());

        Log.e("currentDateandTime-->>>", ""+currentDateandTime);
        try {
            Date startDate = simpleDateFormat.parse(orderListTimeToMillis);
            Date endDate = simpleDateFormat.parse(currentDateandTime);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            // Calendar.add rolls over hours and days. For example, 23:50 plus 15 minutes gives
            // 00:05 on the next day.
            calendar.add(Calendar.MINUTE, bufferTime);

            Date CuttoffTime = calendar.getTime();

            Log.e("CuttoffTime!!!--->> ", ""+CuttoffTime.getTime());

            timeDiff = CuttoffTime.getTime() - endDate.getTime();

            Log.e("timeDiff-->>>", "" + timeDiff);
        } catch (ParseException e) {
            Log.e("ParseException>>>", ""+e );
            e.printStackTrace();
        }

        return timeDiff;
    }

    private boolean countDownTimerFlag;

    /**
     * Holds the row's views plus its countDownTimer and countUpTimer, so a rebind can cancel the
     * timers this holder started.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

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
        CountDownTimer countUpTimer;
        Handler countUpHandler = new Handler(Looper.getMainLooper());
        Runnable runnable;
        ObjectAnimator objectAnimator;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTainNumName = (TextView)itemView.findViewById(R.id.tv_train_name_num);
            tvOrderNum = (TextView) itemView.findViewById(R.id.tv_order_num);
            tvStationName = (TextView) itemView.findViewById(R.id.tv_station_name);
            tvDelivertTime = (TextView) itemView.findViewById(R.id.tv_deliver_time);
            tvOrderCount = (TextView) itemView.findViewById(R.id.tv_count);
            tvComments = (TextView) itemView.findViewById(R.id.tv_comment);
            tvAddonComments = (TextView) itemView.findViewById(R.id.tv_addon);
            tvAddonTitle = (TextView) itemView.findViewById(R.id.addon_title);
            tvAmountTotal = (TextView) itemView.findViewById(R.id.tv_amount_total);
            tvAmountTotalTitle = (TextView) itemView.findViewById(R.id.tv_amount_total_title);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_phone_num);
            tvPnr = (TextView) itemView.findViewById(R.id.tv_pnr);
            tvAltNum = (TextView) itemView.findViewById(R.id.tv_alt_phone_num);
            tvAlNumTag = (TextView)itemView.findViewById(R.id.tv_alt_num_tag);
            tvpnrTag = (TextView)itemView.findViewById(R.id.tv_pnr_tag);
            tvCoachNum = (TextView) itemView.findViewById(R.id.tv_coach_num);
            tvSeatNum = (TextView) itemView.findViewById(R.id.tv_seat_num);
            tvRestName = (TextView) itemView.findViewById(R.id.tv_rest_name);
            tvFailedCancelTitle = (TextView) itemView.findViewById(R.id.tv_failed_cancel_title);
            tvfailedOrCancel = (TextView) itemView.findViewById(R.id.tv_failed_cancel);
            tvfailedCancelReason = (TextView) itemView.findViewById(R.id.tv_reason_failed_cancel);
            tvTrainTimeDelayCircle = (TextView) itemView.findViewById(R.id.tv_circle_val);
            tvTrainDelayStatus = (TextView) itemView.findViewById(R.id.tv_delay_ontime);
            tvIrctcOrderID = (TextView) itemView.findViewById(R.id.tv_irctc_id);
            dottedImgOption = (ImageView) itemView.findViewById(R.id.img_options);
            custDetailsExpand = (ToggleButton) itemView.findViewById(R.id.cust_details_expand);
            itemDespExpand = (ToggleButton) itemView.findViewById(R.id.item_desp_toggle);
            whatsapp_share = (AppCompatImageView) itemView.findViewById(R.id.iv_share_whatsapp);
            btnPlaceOrder = (FrameLayout) itemView.findViewById(R.id.place_order_bttn);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            confirmBttnText = (TextView) itemView.findViewById(R.id.text_view_button);
            circularProgress = (ProgressBar) itemView.findViewById(R.id.circularProgressbar);
            llComments = (LinearLayout) itemView.findViewById(R.id.ll_comments);
            llAddOnComments = (LinearLayout) itemView.findViewById(R.id.ll_comments_addon);
            llOrderExtra = (LinearLayout) itemView.findViewById(R.id.ll_details_extra);
            llOrderListItemDetails = (LinearLayout) itemView.findViewById(R.id.ll_order_list_item_details);
            llMainOrder = (LinearLayout) itemView.findViewById(R.id.ll_item_details_main);
            llpnrTag = (LinearLayout) itemView.findViewById(R.id.ll_pnr_alternate_tag);
            llpnrNum = (LinearLayout) itemView.findViewById(R.id.ll_pnr_alternate);
            llRestName = (LinearLayout) itemView.findViewById(R.id.outlet_name_linlay);
            llFailedCancel = (LinearLayout) itemView.findViewById(R.id.failed_cancel_linlay);
            llcustTravelDetails = (LinearLayout) itemView.findViewById(R.id.ll_cust_details);
            llcustDetailTitle = (LinearLayout) itemView.findViewById(R.id.linlay_cust_details_title);
            llCircularProgress = (LinearLayout) itemView.findViewById(R.id.circular_progress_linlay);
        }
    }

    /**
     *
     * @param trainArraivalTimeMS - remaining time until train arrival, in milliseconds
     * @param holder
     */
    private void trainArraivalCountDownTimer(final ViewHolder holder, final long trainArraivalTimeMS) {

        Log.e("orderCountDownTimer>>",""+trainArraivalTimeMS);
        // The indicator is hidden when the arrival time has passed or could not be parsed, because
        // the value is then 0 or less.
        if (trainArraivalTimeMS>0) {
            holder.llCircularProgress.setVisibility(View.VISIBLE);

            //Calculate percentage progress
            int progress = Integer.parseInt(String.valueOf(TimeUnit.MILLISECONDS.toMinutes(trainArraivalTimeMS)));
            // The circle shows whole minutes left, and the ring fills as 100 minus that value. For
            // example, 40 minutes gives the text "40" and a progress of 60.
            holder.tvTrainTimeDelayCircle.setText(String.valueOf(progress));
            if (progress < 100) {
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
            holder.llCircularProgress.setVisibility(View.GONE);
        }
    }


    /**
     * Same calculation as getTimeDifference but without a buffer. Returns milliseconds until
     * curtimeStr, or 0 when it cannot be parsed.
     */
    public long getRemainingTrainArraivalTime(String curtimeStr) {

        long timeDiff = 0;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        //Get current date and time
        String currentDateandTime = simpleDateFormat.format(new Date());
        Log.e("currentDateandTime-->>>", ""+currentDateandTime+">>"+curtimeStr);
        try {

            Date orderListTimeToMillis = simpleDateFormat.parse(curtimeStr);
            Date endDate = simpleDateFormat.parse(currentDateandTime);

            timeDiff = orderListTimeToMillis.getTime() - endDate.getTime();

            Log.e("train_timeDiff-->>>", "" + timeDiff);
        } catch (ParseException e) {
            Log.e("ParseException>>>", ""+e );
            e.printStackTrace();
        }
        return timeDiff;
    }

    public interface OrdrBttnClickListner{
        void getBttnClick();
    }

    OrdrBttnClickListner ordrBttnClickListner;

    private Context context;

    /**
     * Only acts while online; otherwise it shows a toast and sends nothing. "Dispatch" opens the
     * delivery-person dialog and sends no request here. "Accepted" calls ordrBttnClickListner
     * first, so the listener must be set before that call. Any other value is sent as the action
     * type unchanged. Matching is case-sensitive.
     */
    private void confirmOrderTypeToSever(String orderId, String ordertype) {

        if (InternetConnectivity.getinternetinstance(context).isOnline()) {
            String phoneNum = SharedPreferenceManager.getPhoneNumber(context);
            String token = SharedPreferenceManager.getLoginToken(context);

            Log.e("ordertype--->>", ordertype);
            if (ordertype.equals("Dispatch")) {
                DeliveryBoyAlertDialogHelper.selectDelBoyDialog(context, ordertype, orderId);
            } else {
                if (ordertype.equals("Accepted")) {
                    ordrBttnClickListner.getBttnClick();
                    Log.e("Cnfrm_Button-->>", "confirmOrderTypeToSever");
                    OrderConfirmationEntity cnfrmEntity = new OrderConfirmationEntity();
                    cnfrmEntity.setPhoneNumber(phoneNum);
                    cnfrmEntity.setLoginToken(token);
                    cnfrmEntity.setActionType(ordertype);
                    cnfrmEntity.setOrderId(orderId);
                    cnfrmEntity.setAppVersion(CommonUtility.VersionCode(context));
                    Log.e("cnfrmEntity-->>", "" + cnfrmEntity);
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
            Toast.makeText(context, "You are offline, Connect to wifi or mobile data", Toast.LENGTH_SHORT).show();
        }

    }

    private String delayedTime;

    /**
     * Posts with notification id 0, so each new delay alert replaces the previous one.
     */
    private void sendNotification(String orderNumber, String custName, String delayedTime) {
        Log.e("sendNotification-->>", "Inside sendNotification");
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_logo_sidemenu);
        // Points at the bundled raw sound through an android.resource URI built from the package
        // name and resource id.
        Uri defaultUri = Uri.parse("android.resource://garmebex.food.partners/" +R.raw.dispatch_delay_notification);
        Log.e("Sound_URI",""+defaultUri);
        NotificationCompat.Builder builder =new NotificationCompat.Builder(context,"garmebex.food.partners")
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
            builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM).build();

            // Android keeps the sound and importance of the first channel created with an id.
            // Creating it again later with the same id does not change those settings.
            NotificationChannel notificationChannel = new NotificationChannel("garmebex.food.partners","GARMEBEX CHANNEL",NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setSound(defaultUri,audioAttributes);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(0,builder.build());
    }

    private List<?> objectList = new ArrayList<>();
    private int mSelectedPosition = -1;
    /**
     * This only sets flags. Each running timer cancels itself on its next tick rather than being
     * cancelled here.
     */
    public void onDestroyTimer(){
        Log.e("onDestroy-->>","onDestroyTimer!!!");
        countDownTimerFlag = true;
        countUpTimerFlag = true;
    }

}
