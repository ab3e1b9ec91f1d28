/*
 * Lists the partner's users and, unless the stored user type is "0", lets them be added, edited
 * and deleted through dialogs. getUserDataTask fetches the list from the server with the AppConfig
 * phone number and token and saves it through OrderRepository. The list on screen comes separately
 * from the UsersViewModel LiveData, which getuserDetailsFromServer observes. Add, edit and delete
 * all go through getUserModsResult, which shows a success or a failure dialog depending on the
 * returned status. Confirming the success dialog runs getUserDataTask again. A "Token mismatch"
 * failure from the server sends the user back to LoginActivity.
 */
package garmebex.food.partners.activities.uifragments.users;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import garmebex.food.partners.R;
import garmebex.food.partners.activities.LoginActivity;
import garmebex.food.partners.adapters.UserListAdapters;
import garmebex.food.partners.common.AppConfig;
import garmebex.food.partners.common.CustomProgressBar;
import garmebex.food.partners.common.SharedPreferenceManager;
import garmebex.food.partners.interfaces.UserAdapterClickListner;
import garmebex.food.partners.retrofit.OrderRepository;
import garmebex.food.partners.retrofit.RetrofitApiServices;
import garmebex.food.partners.retrofit.RetrofitFactory;
import garmebex.food.partners.retrofitentities.NewUserDetailEntity;
import garmebex.food.partners.retrofitentities.UserListEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsersFragment extends Fragment implements UserAdapterClickListner, LifecycleOwner {

    private Toolbar mToolbar;
    /**
     * Created once for each fragment instance when the field is initialised, and reused by every
     * getUserDataTask call.
     */
    RetrofitApiServices retrofitServices =
            RetrofitFactory.getretrofit().create(RetrofitApiServices.class);

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;

    private UserAdapterClickListner userAdapterClickListner;

    private UsersViewModel usersViewModel;

    private LinearLayout addUserLayout;

    private ImageButton addUserBttn;
    private MenuItem menuItem;
    private String usertype;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_users, container, false);
        view.setBackgroundColor(Color.WHITE);
        // The fetch starts before onViewCreated registers the list observer. Its result is not
        // shown directly: it is saved through OrderRepository, and the screen reads the users from
        // the ViewModel's LiveData.
        getUserDataTask();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mToolbar = view.findViewById(R.id.toolbar_users);

        //Add Users Button and LinearLayout
        addUserBttn = view.findViewById(R.id.add_user_imgbttn);
        addUserLayout = view.findViewById(R.id.linlay_adduser);

        // For user type "0" the add row is hidden, the toolbar gets no "Users" title and the add
        // button gets no listener. Every other value gets the title and a button that opens the
        // add dialog.
        if (SharedPreferenceManager.getUsertype(getContext()).equals("0")) {
            addUserLayout.setVisibility(View.GONE);
        } else {
            mToolbar.setTitle("Users");
            addUserBttn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For ADD the entity argument is never read, because only the EDIT branches of
                    // addOrEditUserDialog use it.
                    addOrEditUserDialog("ADD", new NewUserDetailEntity());
                }
            });
        }

        mToolbar.setNavigationIcon(R.drawable.icon_arrow_left);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        recyclerView = view.findViewById(R.id.users_recycle);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Must run after recyclerView and its layout manager are set up, because the observer
        // installs the adapter on recyclerView.
        getuserDetailsFromServer();

    }

    //Observes the stored user list and shows it in the list
    private void getuserDetailsFromServer() {
        // Scoped to this fragment, so getUserModsResult later reuses the same usersViewModel
        // instance that is assigned here.
        usersViewModel = ViewModelProviders.of(this).get(UsersViewModel.class);
        usersViewModel.getUserListLiveData(getContext()).observe(getViewLifecycleOwner(), new Observer<UserListEntity>() {
            @Override
            public void onChanged(UserListEntity userListEntity) {
                Log.e("userListEntity-->>", "" + userListEntity);
                // Null emissions are ignored, leaving whatever list was already showing.
                if (userListEntity!=null) {
                    // A new adapter is built for every emission and replaces the old one, with
                    // this fragment as the edit/delete click listener.
                    adapter = new UserListAdapters(userListEntity.getUserInfoList(), getContext(), UsersFragment.this);
                    recyclerView.setAdapter(adapter);
                }
            }
        });
    }


    @Override
    public void getClickResponseEdit(NewUserDetailEntity newUserDetailEntity) {
        // Called from the adapter's edit action with that row's entity, so the dialog opens
        // pre-filled.
        addOrEditUserDialog("EDIT", newUserDetailEntity);
    }

    @Override
    public void getClickResponseDelete(NewUserDetailEntity newUserDetailEntity) {
        // Deletion is only issued after confirmation in deleteUserDialog.
        deleteUserDialog(newUserDetailEntity);
    }


    //Add New User or Edit Operations Dialog Builder Method
    public void addOrEditUserDialog(String action, NewUserDetailEntity newUserDetails) {
        final Dialog dialogBuilder = new Dialog(getContext());
        // Not cancelable, so only the close button or a successful save dismisses it.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setContentView(R.layout.add_newuser_dialog);
        TextView titletext = dialogBuilder.findViewById(R.id.alert_title_adduser);
        EditText userName = dialogBuilder.findViewById(R.id.user_name_id_add);
        EditText mobilenum = dialogBuilder.findViewById(R.id.mobile_num_id_add);
        EditText email = dialogBuilder.findViewById(R.id.email_id_add);
        Spinner spinner = dialogBuilder.findViewById(R.id.usertype_spinn_id_add);
        Button savebttn = dialogBuilder.findViewById(R.id.btn_save_user);

        // EDIT pre-fills the fields and disables the mobile number, so an edit always sends the
        // existing number.
        if (action.equals("EDIT")) {
            Log.e("newUserDetails_EDIT>>", "" + newUserDetails);
            titletext.setText("Edit User");
            userName.setText(newUserDetails.getUserName());
            mobilenum.setText(newUserDetails.getUserPhoneNo());
            mobilenum.setEnabled(false);
            email.setText(newUserDetails.getEmail());
            savebttn.setText("UPDATE");
        }

        // The position order matters: 0 is "Delivery Agent" and 1 is "Manager", and getSelectedPos
        // is read against this order.
        List<String> userTypeList = new ArrayList<>();
        userTypeList.add("Delivery Agent");
        userTypeList.add("Manager");

        // A fresh entity collects the form values even for EDIT, so the request carries only the
        // fields set in this dialog and nothing else from newUserDetails.
        NewUserDetailEntity newUserDetailEntity = new NewUserDetailEntity();

        ArrayAdapter userTypeAdapter = new ArrayAdapter(getContext(), R.layout.upsertype_spinner_lay, R.id.usertype_titile_id, userTypeList);
        spinner.setAdapter(userTypeAdapter);

        // ADD defaults to the last entry: getCount() is 2, so position 1, "Manager".
        if (action.equals("EDIT")) {
            spinner.setSelection(newUserDetails.getSelectedPos());
        } else {
            spinner.setSelection(userTypeAdapter.getCount() - 1);
        }

        // user_type is set only through this listener, using the label text (position 0 gives
        // "Delivery Agent").
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                try {
                    // Also stored in the fragment-wide usertype field, which keeps the most recent
                    // selection from any dialog.
                    usertype = userTypeList.get(position).toString();
                    newUserDetailEntity.setUser_type(usertype);
                    Log.e("usertype-->>", usertype);
                } catch (IndexOutOfBoundsException exception) {
                    Log.e("IndexOutOfBoundsExc", "" + exception);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        savebttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The checks run in order and only the first failure shows an error. The username
                // must be non-blank. The mobile number must be exactly 10 characters of untrimmed
                // text, so "98765" (5) and "12345678901" (11) are both rejected. Email is not
                // checked.
                if (userName.getText().toString().trim().equals("") || userName.getText().toString().equals(null)) {
                    userName.setError("fill up the username");

                } else if (mobilenum.getText().toString().trim().equals("") ||
                        mobilenum.getText().toString().length() > 10 ||
                        mobilenum.getText().toString().length() < 10) {
                    mobilenum.setError("Pls enter the correct mob number!");
                } else {

                    newUserDetailEntity.setUserName(userName.getText().toString());
                    newUserDetailEntity.setUserPhoneNo(mobilenum.getText().toString());
                    newUserDetailEntity.setEmail(email.getText().toString());
                    // Every add or edit request carries the logged-in session's token and phone
                    // number from AppConfig.
                    newUserDetailEntity.setLoginToken(AppConfig.loginToken);
                    newUserDetailEntity.setPhoneNumber(AppConfig.phoneNumber);
                    Log.e("Add/Edit_params--->>>", "" + newUserDetailEntity);
                    // Maps the dialog action to the lower-case action string for the repository:
                    // "ADD" becomes "add" and "EDIT" becomes "edit". Deletion uses "delete"
                    // elsewhere.
                    if (action.equals("ADD")) {
                        getUserModsResult(newUserDetailEntity, "add");
                    } else if (action.equals("EDIT")) {
                        getUserModsResult(newUserDetailEntity, "edit");
                    }
                    // Dismissed right after the request is issued. The outcome appears later in a
                    // separate success or failure dialog.
                    dialogBuilder.dismiss();

                }

            }
        });

        // Closing discards the form without sending anything.
        ImageButton closeBttn = dialogBuilder.findViewById(R.id.close_popup_bttn);
        closeBttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBuilder.dismiss();
            }
        });
        dialogBuilder.show();

    }

    //User add, edit or delete operations
    public void getUserModsResult(NewUserDetailEntity newUserDetailEntity, String action) {

        // Observed with the fragment itself as owner, so the observer lasts until the fragment is
        // destroyed. Each call observes whatever LiveData the repository returns for this request.
        usersViewModel.getUserModResult(newUserDetailEntity, action, getContext()).observe(UsersFragment.this, new Observer<NewUserDetailEntity>() {

            @Override
            public void onChanged(NewUserDetailEntity userModResult) {

                Log.e("newUserDetailEty1-->>", "" + userModResult);
                // A null result shows nothing. The status is compared case-insensitively, and any
                // value other than "Success" shows the server message as a failure.
                if (userModResult != null) {
                    if (userModResult.getStatus().equalsIgnoreCase("Success")) {
                        showSuccessDialog(userModResult.getMessage());
                    } else {
                        showfailedDialog(userModResult.getMessage());
                    }
                }

            }
        });

    }

    //Asks for confirmation and deletes the user
    public void deleteUserDialog(NewUserDetailEntity newUserDetailEntity) {

        // Non-cancelable confirmation: cancel and the close icon both just dismiss, and only the
        // delete button sends the request.
        final Dialog dialogBuilder = new Dialog(getContext());
        dialogBuilder.setCancelable(false);
        dialogBuilder.setContentView(R.layout.user_del_dialog);

        ImageButton closeDel_bttn = dialogBuilder.findViewById(R.id.close_bttn_del);
        Button yesDel_bttn = dialogBuilder.findViewById(R.id.delete_user_del);
        Button cancel_bttn = dialogBuilder.findViewById(R.id.cancel_user_del);

        cancel_bttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogBuilder.dismiss();
            }
        });

        closeDel_bttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogBuilder.dismiss();

            }
        });

        yesDel_bttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reuses the add/edit path with the "delete" action, so the result is reported
                // through the same success and failure dialogs.
                getUserModsResult(newUserDetailEntity, "delete");

                dialogBuilder.dismiss();
            }
        });
        dialogBuilder.show();
    }


    //Show Success Dialog
    private void showSuccessDialog(String resultMsg) {

        final Dialog dialogBuilder = new Dialog(getContext());
        // Non-cancelable, so the user has to press OK, and OK is what triggers the refresh.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setContentView(R.layout.sucess_dialog);
        TextView statmsg = dialogBuilder.findViewById(R.id.success_msg);
        AppCompatButton okbttn_success = dialogBuilder.findViewById(R.id.success_bttn_ok);

        statmsg.setText(resultMsg);
        okbttn_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBuilder.dismiss();
                // Fetches the user list from the server again, so the saved data reflects the
                // change that just succeeded.
                getUserDataTask();
            }
        });

        dialogBuilder.show();
    }

    //Show Failed Dialog
    private void showfailedDialog(String resultMsg) {

        final Dialog dialogBuilder = new Dialog(getContext());
        // Cancelable, and both OK and the close image only dismiss. Unlike success, failure does
        // not fetch the list again.
        dialogBuilder.setCancelable(true);
        dialogBuilder.setContentView(R.layout.failed_dialog);

        TextView statmsg = dialogBuilder.findViewById(R.id.failed_msg);
        AppCompatButton okbttn_failure = dialogBuilder.findViewById(R.id.fail_bttn_ok);
        ImageView clse_img = dialogBuilder.findViewById(R.id.clse_img);

        statmsg.setText(resultMsg);

        okbttn_failure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBuilder.dismiss();
            }
        });

        clse_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBuilder.dismiss();
            }
        });
        dialogBuilder.show();
    }

    //Retrofit Code for getting User Details
    public void getUserDataTask() {

        // Asynchronous: the result is handled in the callbacks below, not returned to the caller.
        retrofitServices.getUserDetails(AppConfig.phoneNumber, AppConfig.loginToken).enqueue(new Callback<UserListEntity>() {
            @Override
            public void onResponse(Call<UserListEntity> call, Response<UserListEntity> response) {
                Log.e("Response-UserList-->>", "" + response);
                // Stopped on every response and on failure, so any progress bar that is showing
                // ends whatever the outcome.
                CustomProgressBar.progressBarStop();


                // A non-2xx response or an empty body is dropped without any message.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        UserListEntity userListEntity = response.body();

                        Log.e("LoginEntity-->>>>>", "" + userListEntity);

                        String responseStatus = userListEntity.getStatus();

                        // "Success" saves the list for the ViewModel to read. "Failed" logs the
                        // message and logs out only when it is "Token mismatch". Any other status
                        // is ignored.
                        if (responseStatus.equalsIgnoreCase("Success")) {

                            OrderRepository.getInstance().saveUserDataToDb(userListEntity, getContext());

                        } else if (responseStatus.equalsIgnoreCase("Failed")) {
                            Log.e("Resp_stat_failed->>", userListEntity.getMessage());
                            if (userListEntity.getMessage().equalsIgnoreCase("Token mismatch")) {
                                // Logout order: report the event, clear the saved login session,
                                // open LoginActivity, then tell the user.
                                OrderRepository.sendLogoutEvents("Token mismatch-UserListPage");
                                SharedPreferenceManager.setLoginSession(getContext(), false);
                                Intent intent = new Intent(getContext(), LoginActivity.class);
                                getContext().startActivity(intent);
                                Toast.makeText(getContext(), "Token mismatch!, Logging out...", Toast.LENGTH_LONG).show();

                            }
                        }
                    } catch (NullPointerException e) {
                        // Reached when the status or message in the body is null; the error is
                        // only logged.
                        CustomProgressBar.progressBarStop();
                        Log.e("NullPoin-UserData", "" + e.getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<UserListEntity> call, Throwable t) {

                CustomProgressBar.progressBarStop();
                // Both branches only log. Unknown host and timeout differ from other errors only
                // in the log tag, and no retry or message is shown.
                if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
                    Log.e("onRetrofitTaskFailure", "" + t.toString());
                } else {
                    Log.e("onRetitTaskNetworkFail", "" + t.toString());
                }

            }
        });
    }

}
