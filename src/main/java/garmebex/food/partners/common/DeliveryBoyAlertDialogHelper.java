/*
 * Builds a modal dialog in which a partner picks a delivery agent for an order, records the
 * agent's hygiene checks and dispatches the order. selectDelBoyDialog inflates the layout, keeps
 * its views in static fields and wires every listener, then calls getDeliveryBoyListTask. That
 * method fetches the agent list over Retrofit, fills the spinner and only then shows the dialog.
 * The static fields are the state shared by the listeners and the network callback. Choosing an
 * agent sets userID, tempLimit and additionalLayFlag, the picker and the switch set bodyTempVal
 * and sanitisationStatusVal, and the dispatch button reads all of them to build an
 * OrderConfirmationEntity for OrderRepository. Each call to selectDelBoyDialog overwrites the
 * dialog and views stored by an earlier call.
 */
package garmebex.food.partners.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.shawnlin.numberpicker.NumberPicker;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import garmebex.food.partners.R;
import garmebex.food.partners.activities.GenericWebViewActivity;
import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.activities.uifragments.users.UsersFragment;
import garmebex.food.partners.adapters.DeliveryBoySelecetionAdapter;
import garmebex.food.partners.retrofit.OrderRepository;
import garmebex.food.partners.retrofit.RetrofitApiServices;
import garmebex.food.partners.retrofit.RetrofitFactory;
import garmebex.food.partners.retrofitentities.OrderConfirmationEntity;
import garmebex.food.partners.retrofitentities.UserInfoEntity;
import garmebex.food.partners.retrofitentities.UserListEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has no instance state: every field is static, so the values left by one dialog are what the next
 * call starts from, unless selectDelBoyDialog or an agent selection resets them.
 */
public class DeliveryBoyAlertDialogHelper {

    /**
     * The current dialog; the add-user, back and dispatch buttons dismiss it, and the list
     * callback shows it.
     */
    private static Dialog dialogBuilder;
    private static Button buttonDispatch;
    private static ImageButton backBttn, closeConditionWindw;
    private static LinearLayout linLay_delvryName, cannotDeliverLinlay, handSanitzLinlay, condition_sop_linlay, additionalLinlay;
    private static RelativeLayout rellay_spinner;
    private static NumberPicker numberPicker;
    private static TextView deliveryBoyName, deliveryBoyNumber, changeAgent, termsAndConditions, guidelinesSopDesp, bodyTemperature;
    private static AppCompatCheckBox checkBox;
    private static ToggleButton sanitizeSwitch;
    private static Button addUserBttn;
    /**
     * Mirrors the terms checkbox; dispatch checks it only when additionalLayFlag is set.
     */
    private static boolean chkBoxFlag;
    private static DeliveryBoySelecetionAdapter.DeliveryBoyChooseListner deliveryBoyChooseListner;
    /**
     * The two urls are filled from the agent-list response and read when a span is tapped; userID
     * stays null until an agent is chosen in the spinner.
     */
    private static String sop_url, guildelines_url, userID;
    /**
     * Agents from the last Success response; spinner position p maps to index p-1 here because of
     * the placeholder entry.
     */
    private static List<UserInfoEntity> userList = new ArrayList<>();
    private static Spinner usersSpinner;
    /**
     * Parsed from the selected agent's tempLimit string; it stays 0 until an agent is chosen. A
     * reading above it hides dispatch behind the cannot-deliver notice.
     */
    private static double tempLimit;
    private static List<UserInfoEntity> userListEntity = new ArrayList<>();
    /**
     * 1 while the sanitise switch is on and 0 otherwise; it is sent as a string in the
     * confirmation.
     */
    private static int sanitisationStatusVal = 0;
    /**
     * A value of 0 means no reading has been taken yet, which dispatch rejects when the extra
     * checks apply.
     */
    private static double bodyTempVal = 0;
    /**
     * True when the selected agent's sanitisation status is "0". It shows the extra section and
     * turns on the terms, sanitise and temperature checks at dispatch.
     */
    private static boolean additionalLayFlag = false;


    /**
     * context is cast to Activity before the list fetch and to HomeScreenActivity by the add-user
     * button, so it must be one of those. ordertype and orderId are captured for the dispatch
     * payload. The dialog is not shown here; getDeliveryBoyListTask shows it once the list comes
     * back with status Success.
     */
    public static void selectDelBoyDialog(final Context context, final String ordertype, final String orderId) {

        dialogBuilder = new Dialog(context);
        // Not cancellable, so the back key and outside taps leave it open; only the listeners
        // below dismiss it.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setContentView(R.layout.select_delivery_boy_dialog);
        dialogBuilder.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        buttonDispatch = dialogBuilder.findViewById(R.id.deliveryboy_submt_bttn);
        addUserBttn = dialogBuilder.findViewById(R.id.add_delvryboy);
        backBttn = dialogBuilder.findViewById(R.id.add_delvryboy_back);
        linLay_delvryName = dialogBuilder.findViewById(R.id.del_boy_name_lay);
        cannotDeliverLinlay = dialogBuilder.findViewById(R.id.cannot_deliver_linlay);
        handSanitzLinlay = dialogBuilder.findViewById(R.id.confirn_sanitiz_linlay);
        condition_sop_linlay = dialogBuilder.findViewById(R.id.linlay_conds_sop);
        additionalLinlay = dialogBuilder.findViewById(R.id.additional_linlay);
        rellay_spinner = dialogBuilder.findViewById(R.id.del_boy_spinner_lay);
        deliveryBoyName = dialogBuilder.findViewById(R.id.tv_delvryboy);
        deliveryBoyNumber = dialogBuilder.findViewById(R.id.tv_number);
        termsAndConditions = dialogBuilder.findViewById(R.id.terms_conds);
        guidelinesSopDesp = dialogBuilder.findViewById(R.id.tv_guiedlines_sop);
        bodyTemperature = dialogBuilder.findViewById(R.id.body_temp_val);
        usersSpinner = dialogBuilder.findViewById(R.id.spinner_delv_boy);
        changeAgent = dialogBuilder.findViewById(R.id.change_agent_tv);
        checkBox = dialogBuilder.findViewById(R.id.check_box_delvry);
        closeConditionWindw = dialogBuilder.findViewById(R.id.close_conds);

        // Wheel picker from the shawnlin library, showing five rows at a time.
        numberPicker = dialogBuilder.findViewById(R.id.number_picker);
        numberPicker.setDividerColor(ContextCompat.getColor(context, R.color.grey));
        numberPicker.setDividerColorResource(R.color.grey);
        numberPicker.setDividerThickness(R.dimen.divider_height);
        numberPicker.setDividerThicknessResource(R.dimen.divider_height);
        numberPicker.setFormatter(context.getString(R.string.number_picker_formatter));
        numberPicker.setFormatter(R.string.number_picker_formatter);
        numberPicker.setWheelItemCount(5);

        // Cleared so that an agent chosen in an earlier dialog cannot be dispatched without a new
        // selection.
        userID = null;
        // Likewise the sanitisation and temperature of an earlier dialog, so its checks apply anew.
        sanitisationStatusVal = 0;
        bodyTempVal = 0;

        // Temperature choices from 95.0 to 105.0 in steps of 0.1
        double val = 95.0;
        int j = 0;
        // Counts the 0.1 steps in the range; the array gets one extra slot for the end value.
        int size = (int) ((105.0 - val) / 0.1);
        final String[] bodyTempValues = new String[size + 1];
        // "#.#" rounds each value to one decimal, so the error that builds up from adding 0.1
        // again and again does not reach the labels.
        DecimalFormat fmt = new DecimalFormat("#.#");

        // i carries the double value and j indexes the array.
        for (double i = val; i < 105.0; i = (i + 0.1)) {
            // The round trip through Double normalises whole values: DecimalFormat gives "96" for
            // 96.0, Double.valueOf reads that as 96.0 and String.valueOf stores "96.0".
            bodyTempValues[j] = String.valueOf(Double.valueOf(fmt.format(i)));
            j++;
        }

        Log.e("bodyTempValues-->>", "" + Arrays.toString(bodyTempValues));

        // The picker's value is an index into bodyTempValues, not the temperature; the click
        // listener reads the label at that index.
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(100);
        numberPicker.setDisplayedValues(bodyTempValues);

        numberPicker.setFadingEdgeEnabled(true);
        numberPicker.setScrollerEnabled(true);
        // Without wrapping, scrolling stops at the first and last labels instead of jumping from
        // one end to the other.
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setAccessibilityDescriptionEnabled(true);

        // A tap commits the shown value. It swaps the wheel for a text label, parses that label
        // into bodyTempVal and compares it with tempLimit. For example, with tempLimit 100.4,
        // picking 101.0 shows the cannot-deliver notice and disables dispatch, while picking 98.6
        // hides the notice and enables dispatch.
        numberPicker.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("numberPicker-->>", "Click on current value-->>" + bodyTempValues[numberPicker.getValue()]);

                        bodyTemperature.setVisibility(View.VISIBLE);
                        numberPicker.setVisibility(View.GONE);
                        bodyTemperature.setText(bodyTempValues[numberPicker.getValue()]);
                        bodyTempVal = Double.parseDouble(bodyTempValues[numberPicker.getValue()]);

                        if (bodyTempVal > tempLimit) {
                            cannotDeliverLinlay.setVisibility(View.VISIBLE);
                            buttonDispatch.setEnabled(false);
                        } else {
                            cannotDeliverLinlay.setVisibility(View.GONE);
                            buttonDispatch.setEnabled(true);
                        }
                    }
                });

        // Tapping the label reopens the wheel; bodyTempVal keeps its last value until a new one is
        // tapped.
        bodyTemperature.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bodyTemperature.setVisibility(View.GONE);
                        numberPicker.setVisibility(View.VISIBLE);
                    }
                }
        );

        // Unticking the box disables dispatch even for agents whose extra checks do not apply, and
        // ticking it enables dispatch again, whatever the temperature.
        checkBox.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean condition) {
                        if (condition) {
                            chkBoxFlag = true;
                            buttonDispatch.setEnabled(true);
                        } else {
                            chkBoxFlag = false;
                            buttonDispatch.setEnabled(false);
                        }
                    }
                }
        );

        // Brings the spinner back so a different agent can be chosen; choosing one hides the
        // spinner again.
        changeAgent.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rellay_spinner.setVisibility(View.VISIBLE);
                        linLay_delvryName.setVisibility(View.GONE);
                    }
                }
        );


        sanitizeSwitch = dialogBuilder.findViewById(R.id.switch_sanitize);
        // Set before the listener is attached, so this reset does not fire it. Later
        // setChecked(false) calls from the spinner do fire it when the state actually changes.
        sanitizeSwitch.setChecked(false);
        // Turning the switch on sets status 1 and hides the sanitise reminder; turning it off sets
        // 0 but leaves the reminder as it is.
        sanitizeSwitch.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            sanitizeSwitch.setBackgroundResource(R.drawable.ic_toggle_yes);
                            sanitisationStatusVal = 1;
                            handSanitzLinlay.setVisibility(View.GONE);
                        } else {
                            sanitizeSwitch.setBackgroundResource(R.drawable.ic_toggle_no);
                            sanitisationStatusVal = 0;
                        }
                    }
                });
        boolean isChecked = sanitizeSwitch.isChecked();

        // Builds the guidelines paragraph with two tappable ranges, each opening
        // GenericWebViewActivity with its own url under its own extra key.
        SpannableString spannableString = new SpannableString(context.getString(R.string.guildlines_sop_text));

        // Reads guildelines_url when tapped, not when built, so it carries whatever the latest
        // list response stored.
        ClickableSpan guidelinesSpan = new ClickableSpan() {
            @Override
            public void onClick(View tv) {
                Log.e("clickableSpan-->", "" + tv);
                Intent webViewIntent = new Intent(context, GenericWebViewActivity.class);
                webViewIntent.putExtra("link_guidelines", guildelines_url);
                context.startActivity(webViewIntent);
            }
        };

        // Same as the guidelines span, but passes sop_url under the "link_sop" key.
        ClickableSpan sopSpan = new ClickableSpan() {
            @Override
            public void onClick(View tv) {
                Log.e("clickableSpan-->", "" + tv);
                Intent webViewIntent = new Intent(context, GenericWebViewActivity.class);
                webViewIntent.putExtra("link_sop", sop_url);
                context.startActivity(webViewIntent);
            }
        };

        // The offsets 72–102 and 107–110 are fixed positions in the guildlines_sop_text string. If
        // that text is edited, these offsets must move with it, and offsets past its length make
        // setSpan throw.
        spannableString.setSpan(guidelinesSpan, 72, 102, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sopSpan, 107, 110, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 72, 102, 0);
        spannableString.setSpan(new UnderlineSpan(), 107, 110, 0);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue_midtone)), 72, 102, 0);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue_midtone)), 107, 110, 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 19, 0);  // Sirf Paragraph ka Title Bold krne k liye.
        guidelinesSopDesp.setText(spannableString);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the ranges
        // would only be coloured and underlined.
        guidelinesSopDesp.setMovementMethod(LinkMovementMethod.getInstance());

        // Opening the conditions panel disables this text, so it cannot be opened again while the
        // panel is shown; the close button below undoes both.
        termsAndConditions.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        condition_sop_linlay.setVisibility(View.VISIBLE);
                        termsAndConditions.setEnabled(false);
                    }
                }
        );

        closeConditionWindw.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        condition_sop_linlay.setVisibility(View.GONE);
                        termsAndConditions.setEnabled(true);
                    }
                }
        );

        // Skips the fetch when the activity is finishing. Since only the fetch callback shows the
        // dialog, the dialog then never appears.
        if(!((Activity) context).isFinishing()){
            getDeliveryBoyListTask(AppConfig.phoneNumber, AppConfig.loginToken, context);
        }

        // Adds UsersFragment to the HomeScreenActivity container on the back stack and dismisses
        // this dialog.
        addUserBttn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FragmentTransaction transaction;
                        transaction = ((HomeScreenActivity) context).getSupportFragmentManager().beginTransaction();
                        UsersFragment addUserFragment = new UsersFragment();
                        transaction.add(R.id.fragmentContainer, addUserFragment).addToBackStack(null).commit();
                        dialogBuilder.dismiss();
                    }
                }
        );

        backBttn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.dismiss();
                    }
                }
        );

        // Validates the shared state in a fixed order and, once everything passes, sends the
        // confirmation.
        buttonDispatch.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Credentials here come from SharedPreferenceManager, while the list fetch
                        // used the AppConfig values.
                        String phoneNo = SharedPreferenceManager.getPhoneNumber(context);
                        String loginToken = SharedPreferenceManager.getLoginToken(context);

                        // The checks run in this order, and only the first failure is reported.
                        // The last four apply only when the selected agent has sanitisation
                        // status "0".
                        if (userID == null || userID.equals("")) {
                            Toast.makeText(context, "Please Select a Delivery Agent to proceed", Toast.LENGTH_SHORT).show();
                        } else if (!chkBoxFlag && additionalLayFlag) {
                            Toast.makeText(context, "Please agree terms and conditions", Toast.LENGTH_SHORT).show();
                        } else if (sanitisationStatusVal == 0 && additionalLayFlag) {
                            // For a pending sanitisation it shows the reminder instead of a toast;
                            // turning the switch on hides the reminder.
                            handSanitzLinlay.setVisibility(View.VISIBLE);
                        } else if (bodyTempVal == 0 && additionalLayFlag) {
                            // 0 is the "no reading" marker, set when the dialog is created and
                            // again on each agent selection.
                            Toast.makeText(context, "Please record body temperature", Toast.LENGTH_SHORT).show();
                        } else if (bodyTempVal > tempLimit && additionalLayFlag) {
                            // Repeats the picker's limit check, because the checkbox listener can
                            // re-enable the button after an over-limit reading, e.g. 101.0 against
                            // a limit of 100.4.
                            cannotDeliverLinlay.setVisibility(View.VISIBLE);
                        } else {
                            // Reached when every check passed or did not apply. With
                            // additionalLayFlag false, the payload carries sanitisation "0" and
                            // temperature "0.0" unless those were changed.
                            handSanitzLinlay.setVisibility(View.GONE);
                            buttonDispatch.setEnabled(true);

                            OrderConfirmationEntity orderConfirmationEntity = new OrderConfirmationEntity();
                            orderConfirmationEntity.setPhoneNumber(phoneNo);
                            orderConfirmationEntity.setLoginToken(loginToken);
                            orderConfirmationEntity.setActionType(ordertype);
                            orderConfirmationEntity.setOrderId(orderId);
                            orderConfirmationEntity.setUserId(userID);
                            orderConfirmationEntity.setAppVersion(CommonUtility.VersionCode(context));
                            orderConfirmationEntity.setSanitizationStatus(String.valueOf(sanitisationStatusVal));
                            orderConfirmationEntity.setBodyTemperature(String.valueOf(bodyTempVal));

                            Log.e("cnfrm_Dispatch-->>", "" + orderConfirmationEntity);

                            // OrderRepository handles the request and its result; the dialog
                            // closes at once without waiting for the answer.
                            OrderRepository.getInstance().sendOrderConfirmTask(orderConfirmationEntity, context);
                            dialogBuilder.dismiss();
                        }
                    }
                }
        );
    }

    /**
     * Shows a progress bar and requests the agent list asynchronously with the given credentials.
     * On a Success status it stores the SOP and guidelines links, fills the spinner and shows the
     * dialog. Any other status, an HTTP error or a network failure only logs, so the dialog stays
     * hidden. It relies on selectDelBoyDialog having set the static views and dialog first.
     */
    public static void getDeliveryBoyListTask(String phoneNo, String logintoken, final Context context) {

        CustomProgressBar.startProgressBar(context, false);

        RetrofitApiServices apiService = RetrofitFactory.getretrofit().create(RetrofitApiServices.class);

        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so they can touch the views.
        Call<UserListEntity> call = apiService.getUserDetails(phoneNo, logintoken);
        call.enqueue(
                new Callback<UserListEntity>() {
                    @Override
                    public void onResponse(Call<UserListEntity> call, Response<UserListEntity> response) {
                        Log.e("Response-DelBoyList-->>", "" + response);
                        // Stopped on every answer, before parsing, so the bar is gone whatever the
                        // status and whether parsing succeeds or throws.
                        CustomProgressBar.progressBarStop();

                        // Non-2xx responses and empty bodies end here with only the log above.
                        if (response.isSuccessful() && response.body() != null) {
                            try {
                                UserListEntity userListEntity = response.body();
                                // The status is compared ignoring case; a null status throws,
                                // which the NullPointerException catch below absorbs.
                                if (userListEntity.getStatus().equalsIgnoreCase("Success")) {
                                    sop_url = userListEntity.getLinkSop();
                                    guildelines_url = userListEntity.getLinkGuildelines();

                                    userList = userListEntity.getUserInfoList();
                                    Log.e("userList|||-->>>>>", ""+userList);

                                    // An empty or missing list leaves the spinner without a new
                                    // adapter, but the dialog is still shown below.
                                    if(userList != null && userList.size() > 0){
                                        List<String> userNames = new ArrayList<>();
                                        for (UserInfoEntity entity : userList) {
                                            userNames.add(entity.getName());
                                        }
                                        // The placeholder at index 0 shifts every agent by one
                                        // position.
                                        userNames.add(0, "Select Agent");

                                        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.upsertype_spinner_lay, R.id.usertype_titile_id, userNames);
                                        usersSpinner.setAdapter(arrayAdapter);
                                        // Choosing the placeholder (pos 0) asks for index -1. The
                                        // IndexOutOfBoundsException catch absorbs that, so the
                                        // placeholder changes no state.
                                        usersSpinner.setSelection(0);

                                        usersSpinner.setOnItemSelectedListener(
                                                new AdapterView.OnItemSelectedListener() {
                                                    @Override
                                                    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                                                        try {
                                                            // Position 0 is the "Select Agent" placeholder
                                                            String userId = userList.get(pos - 1).getUserId();
                                                            // Stored in the shared limit that both the picker
                                                            // and dispatch compare against.
                                                            tempLimit = Double.parseDouble(userList.get(pos - 1).getTempLimit());

                                                            rellay_spinner.setVisibility(View.GONE);
                                                            linLay_delvryName.setVisibility(View.VISIBLE);
                                                            deliveryBoyName.setText(userList.get(pos - 1).getName());
                                                            deliveryBoyNumber.setText("- " + userList.get(pos - 1).getPhone());

                                                            userID = userId;
                                                            // The reading is reset with its text, so this agent's
                                                            // temperature must be recorded anew.
                                                            bodyTemperature.setText("0.0");
                                                            bodyTempVal = 0;
                                                            // Through their listeners, and only when the state
                                                            // changes, ticking the box sets chkBoxFlag and
                                                            // enables dispatch, and turning the switch off
                                                            // resets sanitisationStatusVal to 0.
                                                            checkBox.setChecked(true);
                                                            sanitizeSwitch.setChecked(false);

                                                            // Status "0" shows the extra section and turns on
                                                            // the dispatch checks, and "1" hides it; any other
                                                            // value leaves the previous agent's flag in place.
                                                            if (userList.get(pos - 1).getSanitizationStatus().equals("0")) {
                                                                additionalLinlay.setVisibility(View.VISIBLE);
                                                                additionalLayFlag = true;
                                                            } else if (userList.get(pos - 1).getSanitizationStatus().equals("1")) {
                                                            additionalLinlay.setVisibility(View.GONE);
                                                                additionalLayFlag = false;
                                                            }

                                                            Log.e("userIdd-->>", userId);

                                                        } catch (IndexOutOfBoundsException e) {
                                                            Log.e("IndexOutOfBoundsExc", "" + e);
                                                        } catch (NullPointerException e) {
                                                            Log.e("NullPointerException", "" + e);
                                                        }
                                                    }

                                                    @Override
                                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                                    }
                                                }
                                        );
                                    }
                                    // Shown only after a Success status, whether or not any agents
                                    // came back.
                                    dialogBuilder.show();
                                } else {
                                    // The status was not Success, so the dialog stays hidden and
                                    // only the server's message is logged.
                                    Log.e("UserList_failed->>", userListEntity.getMessage());
                                }
                            } catch (NullPointerException ex) {
                                Log.e("NullPoint-GetUserList", "" + ex.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UserListEntity> call, Throwable t) {
                        // Stops the progress bar; the dialog is never shown, and the two branches
                        // below differ only in their log tag.
                        CustomProgressBar.progressBarStop();

                        if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
                            Log.e("onRetrofitTaskFailure", t.toString());
                        } else {
                            Log.e("onRetitTaskNetworkFail", t.toString());
                        }
                    }
                }
        );
    }
}
