/*
 * Builds the rows of a dot-menu for one order and performs the action behind each row's title. The
 * actions are dialing a stored or listed number, asking the server for call-back reasons, or
 * opening the cancel-reason screen. Titles are matched as exact strings both to pick an icon and
 * to pick the action. The call-back path runs in three steps: getCallBackListTask fetches reasons,
 * callBackDialogInput lets the user choose one, and getCallBackRequest sends it with orderID and
 * shows the server's reply through callBackDialog. Reasons for the cancel screen are handed over
 * through a static LiveData rather than through the fragment itself.
 */
package garmebex.food.partners.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import garmebex.food.partners.R;
import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.activities.uifragments.cancelorderreason.CancelOrderReasonFragment;
import garmebex.food.partners.common.AppConfig;
import garmebex.food.partners.common.CustomProgressBar;
import garmebex.food.partners.common.DotMenuAlertDialogHelper;
import garmebex.food.partners.common.SharedPreferenceManager;
import garmebex.food.partners.entities.CustomDottedMenuEntity;
import garmebex.food.partners.interfaces.DotMenuClickListner;
import garmebex.food.partners.retrofit.RetrofitApiServices;
import garmebex.food.partners.retrofit.RetrofitFactory;
import garmebex.food.partners.retrofitentities.CallBackReasonEntity;
import garmebex.food.partners.retrofitentities.CallBackRqstResponse;
import garmebex.food.partners.retrofitentities.ReasonsEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ThreeDotMenuAdapter extends RecyclerView.Adapter<ThreeDotMenuAdapter.ViewHolder> {

    /**
     * Static so the cancel-reason screen can read it through getReasonEntLivedata without a
     * reference to this adapter. It stays null until an Undelivered or Cancel Order row is tapped,
     * and each such tap replaces it with a new instance.
     */
    private static MutableLiveData<List<ReasonsEntity>> reasonLivedata;
    private Context context;
    private List<CustomDottedMenuEntity> threeDotMenuList;
    private DotMenuClickListner dotMenuClickListner;
    private FragmentManager fragmentManager;
    private List<ReasonsEntity> reasonsList = new ArrayList<>();
    /**
     * Written by the spinner's selection listener and read by the save button; it holds the
     * trimmed text of the chosen reason.
     */
    private String selectedReason;
    /**
     * Sent with each call-back request so the request is tied to this order.
     */
    private String orderID;

    /**
     * required constructor
     */
    public ThreeDotMenuAdapter(List<CustomDottedMenuEntity> threeDotMenuList, Context context,
                               DotMenuClickListner dotMenuClickListner, FragmentManager fragMngr, String orderId) {
        this.context = context;
        this.threeDotMenuList = threeDotMenuList;
        this.dotMenuClickListner = dotMenuClickListner;
        fragmentManager = fragMngr;
        orderID = orderId;
    }

    @Override
    public ThreeDotMenuAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dot_menu_row_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Log.e("threeDotMenuList--->>", "" + threeDotMenuList);
        holder.dotMenuText.setText(threeDotMenuList.get(position).getMenuTitle());
        // Matching is exact and case-sensitive; a title outside these five sets no icon, the three
        // phone titles share one drawable and the two cancel titles share another.
        if (threeDotMenuList.get(position).getMenuTitle().equals("Call the vendor manager")) {
            holder.icons.setBackground(context.getResources().getDrawable(R.drawable.ic_phone_dark));
        } else if (threeDotMenuList.get(position).getMenuTitle().equals("Call back")) {
            holder.icons.setBackground(context.getResources().getDrawable(R.drawable.ic_phone_dark));
        } else if (threeDotMenuList.get(position).getMenuTitle().equals("Vendor Care Number")) {
            holder.icons.setBackground(context.getResources().getDrawable(R.drawable.ic_phone_dark));
        } else if (threeDotMenuList.get(position).getMenuTitle().equals("Undelivered")) {
            holder.icons.setBackground(context.getResources().getDrawable(R.drawable.ic_close));
        } else if (threeDotMenuList.get(position).getMenuTitle().equals("Cancel Order")) {
            holder.icons.setBackground(context.getResources().getDrawable(R.drawable.ic_close));
        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context must be a HomeScreenActivity or this cast throws on tap; its fragment
                // manager hosts the cancel-reason screen.
                FragmentManager fragmentMngr = ((HomeScreenActivity) context).getSupportFragmentManager();
                if (threeDotMenuList.get(position).getMenuTitle().equals("Call the vendor manager")) {
                    holder.icons.setBackground(context.getResources().getDrawable(R.drawable.ic_phone_dark));
                    Intent intentCall = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed; this number comes from shared preferences, not from
                    // the menu entry.
                    intentCall.setData(Uri.parse("tel:" + SharedPreferenceManager.getVendorMgrNumber(context)));
                    context.startActivity(intentCall);
                    DotMenuAlertDialogHelper.closeDialog();
                } else if (threeDotMenuList.get(position).getMenuTitle().equals("Call back")) {
                    holder.icons.setBackground(context.getResources().getDrawable(R.drawable.ic_phone_dark));
                    // Only starts the fetch; the reason dialog appears later from the response
                    // callback, after the dot-menu dialog is already closed.
                    getCallBackListTask();
                    DotMenuAlertDialogHelper.closeDialog();
                } else if (threeDotMenuList.get(position).getMenuTitle().equals("Vendor Care Number")) {
                    holder.icons.setBackground(context.getResources().getDrawable(R.drawable.ic_phone_dark));
                    Intent intentCall = new Intent(Intent.ACTION_DIAL);
                    // Here the number comes from the menu entry itself, and unlike the other dial
                    // branch this one leaves the dot-menu dialog open.
                    intentCall.setData(Uri.parse("tel:" + threeDotMenuList.get(position).getPhoneNumber()));
                    context.startActivity(intentCall);
                } else if (threeDotMenuList.get(position).getMenuTitle().equals("Undelivered")) {
                    holder.icons.setBackground(context.getResources().getDrawable(R.drawable.ic_close));

                    CancelOrderReasonFragment cancelOrderReasonFragment = new CancelOrderReasonFragment();
                    // commit() only schedules the transaction on the main thread, so the LiveData
                    // and cancelledType set further down in this same tap are already in place
                    // when the new fragment starts.
                    fragmentMngr.beginTransaction().replace(R.id.fragmentContainer, cancelOrderReasonFragment).commit();

                    DotMenuAlertDialogHelper.closeDialog();

                    reasonLivedata = new MutableLiveData<>();
                    reasonLivedata.setValue(threeDotMenuList.get(position).getReasonsList());
                    // Apart from the icon reset, the two cancel titles differ only in this value:
                    // Failed for Undelivered and Cancelled for Cancel Order. In both cases the
                    // reason list comes from the tapped entry.
                    AppConfig.cancelledType= "Failed";

                } else if (threeDotMenuList.get(position).getMenuTitle().equals("Cancel Order")) {

                    CancelOrderReasonFragment cancelOrderReasonFragment = new CancelOrderReasonFragment();
                    fragmentMngr.beginTransaction().replace(R.id.fragmentContainer, cancelOrderReasonFragment).commit();

                    DotMenuAlertDialogHelper.closeDialog();

                    reasonLivedata = new MutableLiveData<>();
                    reasonLivedata.setValue(threeDotMenuList.get(position).getReasonsList());

                    AppConfig.cancelledType= "Cancelled";
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return threeDotMenuList.size();
    }

    /**
     * Returns null before any cancel row has been tapped, and an observer of an older instance
     * sees no later reasons because each tap builds a new one.
     */
    public static MutableLiveData<List<ReasonsEntity>> getReasonEntLivedata() {
        return reasonLivedata;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView dotMenuText;
        private ImageView icons;
        private CardView cardView;


        public ViewHolder(View itemView) {
            super(itemView);

            dotMenuText = itemView.findViewById(R.id.dotmenu_txt);
            icons = itemView.findViewById(R.id.dotmenu_ico);
            cardView = itemView.findViewById(R.id.cardView_dotmenu);

        }

    }

    /**
     * Shows the server's message in a dialog that back presses and outside taps cannot close; only
     * its button dismisses it.
     */
    public void callBackDialog(String message) {
        final Dialog dialogBuilder = new Dialog(context);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setContentView(R.layout.layout_callback_request_dialog);

        TextView tcDialog = dialogBuilder.findViewById(R.id.callback_msg_tv);
        tcDialog.setText(message);

        Button callBckBttn = dialogBuilder.findViewById(R.id.call_bck_bttn);

        callBckBttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });
        dialogBuilder.show();

    }

    /**
     * Lets the user pick a call-back reason from the server's list, with a free-text field for
     * Others; on save it sends the pick through getCallBackRequest.
     */
    public void callBackDialogInput(final List<String> callbackReasonList) {
        final Dialog dialogBuilder = new Dialog(context);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setContentView(R.layout.layout_callbk_rqst_input_dialog);

        final LinearLayout llCallbackOther = dialogBuilder.findViewById(R.id.ll_callback_others);
        final TextView reason = dialogBuilder.findViewById(R.id.callback_msg_et);
        Spinner spinnerCallbkOption = dialogBuilder.findViewById(R.id.spinner_callbk_option);
        spinnerCallbkOption.setAdapter(new ArrayAdapter(context, R.layout.upsertype_spinner_lay, R.id.usertype_titile_id, callbackReasonList));
        // ArrayAdapter keeps the list it is given rather than a copy, so inserting the placeholder
        // afterwards still makes Select Reason row 0; for example, server reasons A and B become
        // Select Reason, A, B, and position 2 maps to B.
        callbackReasonList.add(0, "Select Reason");
        spinnerCallbkOption.setSelection(0);

        spinnerCallbkOption.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The position indexes the same list the spinner shows, placeholder included,
                    // so get(position) returns the displayed text.
                    selectedReason = callbackReasonList.get(position).trim();

                    Log.e("selectedReason-", selectedReason);

                    // Only Others reveals the free-text field; on save the typed text, not the
                    // word Others, is what gets sent.
                    if (selectedReason.equals("Others")) {
                        llCallbackOther.setVisibility(View.VISIBLE);

                    }
                } catch (IndexOutOfBoundsException e) {
                    Log.e("IndexOutOfBoundsExc", "" + e);
                } catch (NullPointerException e) {
                    Log.e("NullPointerException", "" + e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Button callBckBttnSave = dialogBuilder.findViewById(R.id.call_bck_bttn_save);

        callBckBttnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are three outcomes. Others needs non-empty typed text. The placeholder
                // shows a toast and keeps the dialog open. Any other reason is sent as chosen. The
                // dialog closes only once a send has started.
                if (selectedReason.equals("Others")) {
                    if (reason.getText().toString().equals("") || reason.getText().toString().equals(null)) {
                        reason.setError("Please fill up the reason");
                    } else {
                        getCallBackRequest(reason.getText().toString(), orderID);
                        dialogBuilder.dismiss();
                    }
                } else if (selectedReason.equals("Select Reason")) {
                    Toast.makeText(context, "Please select a reason", Toast.LENGTH_LONG).show();
                } else {
                    getCallBackRequest(selectedReason, orderID);
                    dialogBuilder.dismiss();
                }

            }
        });

        ImageButton closeDialog = dialogBuilder.findViewById(R.id.close_callbk_iv);

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });

        dialogBuilder.show();

    }

    public void getCallBackRequest(String reason, String ordID) {

        // The progress bar cannot be cancelled by the user and is stopped in both onResponse and
        // onFailure, so it clears whatever the outcome.
        CustomProgressBar.startProgressBar(context, false);
        Retrofit retrofit = RetrofitFactory.getretrofit();

        RetrofitApiServices retrofitApiServices = retrofit.create(RetrofitApiServices.class);

        // The request carries the login phone number and token from AppConfig along with the
        // reason and order id; Retrofit's enqueue runs it off the main thread and delivers the
        // callbacks back on it on Android.
        retrofitApiServices.makeCallBackRequest(AppConfig.phoneNumber, AppConfig.loginToken, reason, ordID).enqueue(new Callback<CallBackRqstResponse>() {
            @Override
            public void onResponse(Call<CallBackRqstResponse> call, Response<CallBackRqstResponse> response) {
                Log.e("CallBackRqstRespo-->>", "" + response);
                CustomProgressBar.progressBarStop();
                // A non-2xx response, a null body, or a status other than Success or Failed ends
                // with no message after the progress bar stops.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {
                            CallBackRqstResponse callBackRequestJsonResp = response.body();

                            Log.e("CallBackRqstRes-->>>>>", "" + callBackRequestJsonResp);

                            String statusType = callBackRequestJsonResp.getStatus();

                            // Both statuses show the server's own message, so the dialog text is
                            // what tells the user whether the request went through.
                            if (statusType.equalsIgnoreCase("Success")) {
                                callBackDialog(callBackRequestJsonResp.getMessage());

                            } else if (statusType.equalsIgnoreCase("Failed")) {
                                callBackDialog(callBackRequestJsonResp.getMessage());
                            }

                        } catch (NullPointerException nullEx) {
                            // A null status lands here; the progress bar was already stopped at
                            // the top of onResponse, so this stop only repeats it.
                            CustomProgressBar.progressBarStop();
                            Log.e("NullPoin-getUserTask", "" + nullEx.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CallBackRqstResponse> call, Throwable t) {
                CustomProgressBar.progressBarStop();

                // Unknown host and timeout are logged under a separate tag from other failures; in
                // both cases the user sees only the progress bar closing.
                if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
                    Log.e("onRetrofitTaskFailure", t.toString());
                } else {
                    Log.e("onRetitTaskNetworkFail", t.toString());
                }

            }
        });

    }

    public void getCallBackListTask() {

        // Follows the same pattern as getCallBackRequest: the progress bar, which the user cannot
        // cancel, is stopped first in each callback.
        CustomProgressBar.startProgressBar(context, false);
        Retrofit retrofit = RetrofitFactory.getretrofit();

        RetrofitApiServices retrofitApiServices = retrofit.create(RetrofitApiServices.class);
        Call<CallBackReasonEntity> call = retrofitApiServices.getCallBackReasons(AppConfig.phoneNumber, AppConfig.loginToken);

        call.enqueue(new Callback<CallBackReasonEntity>() {
            @Override
            public void onResponse(Call<CallBackReasonEntity> call, Response<CallBackReasonEntity> response) {
                Log.e("Response-DelBoyList-->>", "" + response);
                CustomProgressBar.progressBarStop();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {

                            CallBackReasonEntity callBackReasonJsonResp = response.body();

                            Log.e("callbackReason-->", "" + callBackReasonJsonResp);
                            // Only a Success status with a non-empty reason list opens the
                            // selection dialog; any other status logs the server's message
                            // instead.
                            if (callBackReasonJsonResp.getStatus().equalsIgnoreCase("Success")) {

                                Log.e("ReasonList|||-->>>>>", "" + callBackReasonJsonResp.getCallBackReasonList());

                                if (callBackReasonJsonResp.getCallBackReasonList().size() > 0 && callBackReasonJsonResp.getCallBackReasonList() != null) {

                                    callBackDialogInput(callBackReasonJsonResp.getCallBackReasonList());
                                }

                            } else {
                                Log.e("UserList_failed->>", callBackReasonJsonResp.getMessage());
                            }

                        } catch (NullPointerException nullEx) {
                            // A null status or reason list ends here, so no dialog opens.
                            Log.e("NullPoint-GetUserList", "" + nullEx.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CallBackReasonEntity> call, Throwable t) {
                CustomProgressBar.progressBarStop();
                if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
                    Log.e("onRetrofitTaskFailure", t.toString());
                } else {
                    Log.e("onRetitTaskNetworkFail", t.toString());
                }

            }
        });

    }
}
