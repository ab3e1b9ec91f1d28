/*
 * Wraps the app's server endpoints and its local database in one shared object that screens use to
 * log in, load users, restaurants, bulk orders, revenue and version data, and to confirm or cancel
 * orders. Each network method enqueues an asynchronous Retrofit call, usually starts or stops a
 * progress bar tied to the calling Activity, and returns a MutableLiveData that is filled later
 * from the callback. That LiveData stays unset when the server answers with a non-success status,
 * and some methods set it to null on a transport failure. Database writes run in AsyncTasks that
 * clear a table before inserting. Reads relay the DAO's LiveData into a fresh MutableLiveData
 * observed under the caller's lifecycle.
 */
package garmebex.food.partners.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import garmebex.food.partners.R;
import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.common.AppConfig;
import garmebex.food.partners.common.CustomProgressBar;
import garmebex.food.partners.common.SharedPreferenceManager;
import garmebex.food.partners.database.DatabaseClient;
import garmebex.food.partners.entities.NotificationEntity;
import garmebex.food.partners.entities.VersionCheckEntity;
import garmebex.food.partners.retrofitentities.BulkDetailsEntity;
import garmebex.food.partners.retrofitentities.BulkOrdDetailsEntity;
import garmebex.food.partners.retrofitentities.BulkOrderBillUploadEntity;
import garmebex.food.partners.retrofitentities.LoginEntity;
import garmebex.food.partners.retrofitentities.LogoutTrackerEntity;
import garmebex.food.partners.retrofitentities.MasterDataEntity;
import garmebex.food.partners.retrofitentities.NewUserDetailEntity;
import garmebex.food.partners.retrofitentities.OrderCancellationEntity;
import garmebex.food.partners.retrofitentities.OrderConfirmationEntity;
import garmebex.food.partners.retrofitentities.RestListEntity;
import garmebex.food.partners.retrofitentities.RestaurentNamesEntity;
import garmebex.food.partners.retrofitentities.RevenueCollectedEntity;
import garmebex.food.partners.retrofitentities.UserInfoEntity;
import garmebex.food.partners.retrofitentities.UserListEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderRepository {

    private static List<UserInfoEntity> userListEntity = new ArrayList<>();
    private String resultCallback = null;

    MasterDataEntity masterDataObj = new MasterDataEntity();

    /**
     * Built once per repository instance from the shared Retrofit object. Every instance method
     * below sends its request through this service. The static methods build their own service,
     * because they have no instance to read this field from.
     */
    RetrofitApiServices retrofitServices = RetrofitFactory.getretrofit().create(RetrofitApiServices.class);

    /**
     * Holds the single instance handed out by getInstance. It is created lazily and never reset
     * afterwards.
     */
    private static OrderRepository orderRepository;
    private LiveData<MasterDataEntity> masterOrderLivData = new MutableLiveData<>();

    //get singleton class instance
    public static OrderRepository getInstance() {
        // The first call creates the instance, and later calls skip this branch and return the
        // same object, so all callers share one retrofitServices field.
        if (orderRepository == null) {
            orderRepository = new OrderRepository();
        }

        return orderRepository;
    }

    //Function for api calls
    public MutableLiveData<LoginEntity> loginWithOtpTask(LoginEntity loginEntity, String callerType, final Context context) {

        // context must be an Activity because it is cast here. When that Activity is already
        // finishing, the progress bar is skipped, but the request is still sent.
        if (!((Activity) context).isFinishing()) {
            CustomProgressBar.startProgressBar(context, true);
        }

        final MutableLiveData loginLiveData = new MutableLiveData();
        Call<LoginEntity> loginCall = null;
        // callerType is compared case-sensitively. "phone" picks the loginWithNo endpoint and
        // "otp" picks verifyotp, and only these two values assign loginCall, so callers must pass
        // one of them.
        if (callerType.equals("phone")) {
            loginCall = retrofitServices.loginWithNo(loginEntity);
        } else if (callerType.equals("otp")) {
            loginCall = retrofitServices.verifyotp(loginEntity);
        }
        // enqueue returns at once, so the LiveData returned below is still empty at that point.
        // Observers get a value only when this callback runs, and Retrofit on Android delivers
        // callbacks on the main thread, which setValue requires.
        loginCall.enqueue(new Callback<LoginEntity>() {
            @Override
            public void onResponse(Call<LoginEntity> call, Response<LoginEntity> response) {
                Log.e("Response-LoginData-->>", response + "");
                CustomProgressBar.progressBarStop();
                // A non-2xx response or an empty body leaves loginLiveData unset, so observers get
                // no callback at all rather than a null.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {
                            LoginEntity loginObj = response.body();
                            Log.e("LoginEntity-->>>>>", loginObj + "");
                            String status = loginObj.getStatus();
                            // The status is matched ignoring case, so "success" and "SUCCESS" both
                            // pass. Any other status shows the server message as a short toast and
                            // publishes nothing. A null status throws NullPointerException here,
                            // and the catch below turns it into a log line.
                            if (status.equalsIgnoreCase("Success")) {
                                loginLiveData.setValue(loginObj);
                            } else {
                                Toast.makeText(context, loginObj.getMessage(), Toast.LENGTH_SHORT).show();
                                Log.e("Login_failed->>", loginObj.getMessage());
                            }
                        } catch (NullPointerException e) {
                            Log.e("NullPointe-loginWithOtp", e.getMessage() + "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginEntity> call, Throwable t) {
                // A transport failure publishes null, unlike the server-side rejections above. An
                // observer therefore sees null for a network error and no value at all for a
                // rejected login.
                loginLiveData.setValue(null);
                CustomProgressBar.progressBarStop();
                // Both branches only log. The split puts unreachable-host and timeout errors under
                // a different tag from every other failure.
                if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
                    Log.e("onRetrofitTaskFailure", t.toString());
                } else {
                    Log.e("onRetitTaskNetworkFail", t.toString());
                }
            }
        });
        // Returned before the request finishes, so callers must observe it instead of reading
        // getValue right away.
        return loginLiveData;
    }

    //Function for api calls
    public MutableLiveData<UserListEntity> GetUserListTask(String phoneNumber, String logintoken, Context context) {

        // Same Activity precondition as the login call, but here the progress bar is started with
        // false instead of true.
        if (!((Activity) context).isFinishing()) {
            CustomProgressBar.startProgressBar(context, false);
        }

        final MutableLiveData userListyLiveData = new MutableLiveData();

        // The phone number and login token are passed to getUserDetails as given. On a Success
        // status the whole UserListEntity is published. Otherwise the message is only logged and
        // the LiveData stays unset.
        retrofitServices.getUserDetails(phoneNumber, logintoken).enqueue(new Callback<UserListEntity>() {
            @Override
            public void onResponse(Call<UserListEntity> call, Response<UserListEntity> response) {
                Log.e("Response-UserList-->>", response + "");
                CustomProgressBar.progressBarStop();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {
                            UserListEntity userListObj = response.body();
                            Log.e("LoginEntity-->>>>>", userListObj + "");
                            String status = userListObj.getStatus();
                            if (status.equalsIgnoreCase("Success")) {
                                userListyLiveData.setValue(userListObj);
                            } else {
                                Log.e("UserList_failed->>", userListObj.getMessage());
                            }
                        } catch (NullPointerException e) {
                            CustomProgressBar.progressBarStop();
                            Log.e("NullPoint-GetUserList", e.getMessage() + "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserListEntity> call, Throwable t) {
                // A network failure is the only path that sets null here, which lets an observer
                // stop waiting.
                userListyLiveData.setValue(null);
                CustomProgressBar.progressBarStop();
                if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
                    Log.e("onRetrofitTaskFailure", t.toString());
                } else {
                    Log.e("onRetitTaskNetworkFail", t.toString());
                }
            }
        });
        return userListyLiveData;
    }

    /**
     * Returns nothing, because its outcome appears directly in the UI as a sound, a toast or
     * navigation. context must be an Activity, since it may be finished.
     */
    public void sendOrderConfirmTask(OrderConfirmationEntity orderConfirmationEntity, final Context context) {
        if (!((Activity) context).isFinishing()) {
            CustomProgressBar.startProgressBar(context, false);
        }

        retrofitServices.sendOrderTypeDetails(orderConfirmationEntity).enqueue(new Callback<OrderConfirmationEntity>() {
            @Override
            public void onResponse(Call<OrderConfirmationEntity> call, Response<OrderConfirmationEntity> response) {
                Log.e("Response-OrdCnfrm-->>", response + "");
                try {
                    CustomProgressBar.progressBarStop();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {

                            // The success sound plays for any non-empty body before the status is
                            // read, so it also plays when the server answers with a non-success
                            // status.
                            playSucessSound(context);

                            try {
                                OrderConfirmationEntity ordConfirObj = response.body();
                                Log.e("OrderConfirmation>>>", ordConfirObj + "");
                                String status = ordConfirObj.getStatus();
                                // On Success the home screen is started and the current Activity
                                // finished, so Back does not return to this screen. Any other
                                // status keeps the user here and shows the server message as a
                                // long toast.
                                if (status.equalsIgnoreCase("Success")) {
                                    context.startActivity(new Intent(context, HomeScreenActivity.class));
                                    ((Activity) context).finish();
                                } else {
                                    Log.e("Dispatch_failed->>", ordConfirObj.getMessage());
                                    Toast.makeText(context, ordConfirObj.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } catch (NullPointerException e) {
                                CustomProgressBar.progressBarStop();
                                Log.e("NullPo-sendOrderConfi", e.getMessage() + "");
                            }
                        }
                    }
                } catch (IllegalArgumentException e) {

                }
            }

            @Override
            public void onFailure(Call<OrderConfirmationEntity> call, Throwable t) {

                CustomProgressBar.progressBarStop();
                // Only a transport failure plays the fail sound. An HTTP error or an empty body
                // just closes the progress bar without any feedback.
                playFailSound(context);

                if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
                    Log.e("onRetrofitTaskFailure", t.toString());
                } else {
                    Log.e("onRetitTaskNetworkFail", t.toString());
                }
            }
        });
    }

    /**
     * actionType chooses the endpoint: "add", "edit" or "delete", matched case-sensitively. These
     * are the only values that assign userRequestDetail, so callers must pass one of them.
     */
    public MutableLiveData<NewUserDetailEntity> addOrModifyUserTask(NewUserDetailEntity newUserDetailObj, String actionType, Context context) {
        if (!((Activity) context).isFinishing()) {
            CustomProgressBar.startProgressBar(context, false);
        }

        Call<NewUserDetailEntity> userRequestDetail = null;
        final MutableLiveData resultLiveData = new MutableLiveData();

        if (actionType.equals("add")) {
            userRequestDetail = retrofitServices.addNewUser(newUserDetailObj);

        } else if (actionType.equals("edit")) {
            userRequestDetail = retrofitServices.editUserdetails(newUserDetailObj);

        } else if (actionType.equals("delete")) {
            userRequestDetail = retrofitServices.deleteUser(newUserDetailObj);

        }

        // Whichever call actionType selected is enqueued here. The same callback handles all three
        // actions, so the observer cannot tell from the callback alone which action produced the
        // result.
        userRequestDetail.enqueue(new Callback<NewUserDetailEntity>() {
            @Override
            public void onResponse(Call<NewUserDetailEntity> call, Response<NewUserDetailEntity> response) {
                Log.e("Response-modifyUser-->>", response + "");
                CustomProgressBar.progressBarStop();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {
                            NewUserDetailEntity newUserEntity = response.body();
                            Log.e("neUserEntity>>>", newUserEntity + "");
                            // Unlike most calls in this class, the body is published without
                            // checking its status, so the observer must read the status and
                            // message itself.
                            resultLiveData.setValue(newUserEntity);

                        } catch (NullPointerException e) {
                            Log.e("NullPo-addOrModifyUse", e.getMessage() + "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NewUserDetailEntity> call, Throwable t) {
                // A failure leaves resultLiveData unset, so observers get no callback for a
                // network error.
                CustomProgressBar.progressBarStop();
                if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
                    Log.e("onRetrofitTaskFailure", t.toString());
                } else {
                    Log.e("onRetitTaskNetworkFail", t.toString());
                }
            }
        });
        return resultLiveData;
    }

    /**
     * Static, so it can run without the singleton. It therefore creates its own service object for
     * this single request.
     */
    public static void sendCancelledReasonTask(OrderCancellationEntity orderCancellationEntity, final Context context) {
        if (!((Activity) context).isFinishing()) {
            CustomProgressBar.startProgressBar(context, false);
        }

        RetrofitFactory.getretrofit().create(RetrofitApiServices.class)
                .sendFailedOrCancelReason(orderCancellationEntity).enqueue(new Callback<OrderCancellationEntity>() {
            @Override
            public void onResponse(Call<OrderCancellationEntity> call, Response<OrderCancellationEntity> response) {
                Log.e("Respon_OrderCancelld>>", response + "");
                CustomProgressBar.progressBarStop();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {
                            OrderCancellationEntity ordCancelObj = response.body();
                            Log.e("ordCancelObj-->>>>>", ordCancelObj + "");
                            String status = ordCancelObj.getStatus();
                            String message = ordCancelObj.getMessage();

                            // Success shows the message and opens the home screen without
                            // finishing the current Activity. "Failed" only shows the message. Any
                            // other status, or a null message with a known status, produces no
                            // navigation.
                            if (status.equalsIgnoreCase("Success")) {
                                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                                context.startActivity(new Intent(context, HomeScreenActivity.class));
                            } else if (status.equalsIgnoreCase("Failed")) {
                                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                            }
                        } catch (NullPointerException e) {
                            Log.e("NullPo-seCancelledReas", e.getMessage() + "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderCancellationEntity> call, Throwable t) {
                CustomProgressBar.progressBarStop();
                if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
                    Log.e("onRetrofitTaskFailure", t.toString());
                } else {
                    Log.e("onRetitTaskNetworkFail", t.toString());
                }
            }
        });
    }

    /**
     * Replaces the stored master data with masterDataEntity. The database work runs off the main
     * thread, and once a positive row id comes back, the master table's row count is logged.
     */
    public void saveMasterOrderDataToDb(final MasterDataEntity masterDataEntity, final Context mContext) {

        class MasterDataSaveTask extends AsyncTask<Void, Void, Long> {

            @Override
            protected Long doInBackground(Void... voids) {
                Long rowIds = null;
                try {
                    Log.e("masterData_Savin_dB->>", "" + String.valueOf(masterDataEntity));
                    // The table is cleared before the insert, so a successful run leaves only this
                    // entity in it.
                    DatabaseClient.getInstance(mContext).getAppDatabase()
                            .masterDataDao().nukeTable();

                    rowIds = DatabaseClient.getInstance(mContext).getAppDatabase()
                            .masterDataDao().insertMasterDataDetails(masterDataEntity);
                    Log.e("data_Row_inserted", "" + rowIds);

                } catch (NullPointerException e) {
                    Log.e("NullPointerException", "" + e);
                } catch (RuntimeException e) {
                    Log.e("RuntimeException", "--MasterDataSaveTask--" + e);
                }
                // rowIds stays null when either catch ran. onPostExecute relies on that to skip
                // the follow-up.
                return rowIds;
            }

            @Override
            protected void onPostExecute(Long aLong) {
                super.onPostExecute(aLong);
                try {
                    // Unboxing a null aLong throws NullPointerException, which the catch absorbs.
                    // A returned row id of 1 passes 1 > 0 and triggers rowCountChecking, while 0
                    // skips it.
                    if (aLong > 0) {
                        Log.e("Data_Insertion", "Master Data Inserted======!!!!!!");
                        rowCountChecking(mContext);
                    }
                } catch (NullPointerException e) {
                    Log.e("NullPointerExcen-->>", "" + e);
                }
            }
        }
        MasterDataSaveTask masterDataSaveTask = new MasterDataSaveTask();
        masterDataSaveTask.execute();
    }

    /**
     * Same clear-then-insert pattern as saveMasterOrderDataToDb, applied to the user table. Its
     * follow-up still logs the master table's row count, because that is the table
     * rowCountChecking queries.
     */
    public void saveUserDataToDb(final UserListEntity userListEntity, final Context context) {

        class UserDataSaveTask extends AsyncTask<Void, Void, Long> {

            @Override
            protected Long doInBackground(Void... voids) {
                Long rowCount = null;
                try {
                    Log.e("userListEntity->><", "" + String.valueOf(userListEntity));
                    DatabaseClient.getInstance(context).getAppDatabase()
                            .userDao().nukeTable();

                    rowCount = DatabaseClient.getInstance(context).getAppDatabase()
                            .userDao().insertUserListDetails(userListEntity);
                    Log.e("user_Row_inserted", "" + rowCount);

                } catch (NullPointerException e) {
                    Log.e("NullPointerException", "" + e);
                } catch (RuntimeException e) {
                    Log.e("RuntimeException", "--MasterDataSaveTask--" + e);
                }
                return rowCount;
            }

            @Override
            protected void onPostExecute(Long aLong) {
                super.onPostExecute(aLong);
                try {
                    // As with master data, a null rowCount from a caught exception fails the
                    // unboxing here and is only logged. A positive id leads on to the row count
                    // log.
                    if (aLong > 0) {
                        Log.e("Data_Insertion", "User Data Inserted======!!!!!!");
                        rowCountChecking(context);
                    }
                } catch (NullPointerException e) {
                    Log.e("NullPointerException", "" + e);
                }
            }
        }
        UserDataSaveTask userDataSaveTask = new UserDataSaveTask();
        userDataSaveTask.execute();
    }

    /**
     * Relays the DAO's master data LiveData into a new MutableLiveData. context must be a
     * LifecycleOwner such as an Activity, and LiveData drops the observer when that owner is
     * destroyed.
     */
    public MutableLiveData<MasterDataEntity> getAllMasterData(final Context context) {
        final MutableLiveData masterLiveData = new MutableLiveData();
        LiveData<MasterDataEntity> masterDataResult = DatabaseClient.getInstance(context).getAppDatabase().masterDataDao()
                .getAllMasterData();
        // Each call registers another observer on the DAO LiveData. Repeated calls with the same
        // owner therefore each relay every later change into their own returned LiveData.
        masterDataResult.observe((LifecycleOwner) context, new Observer<MasterDataEntity>() {
            @Override
            public void onChanged(MasterDataEntity masterDataEntity) {
                Log.e("Returning_Live-Obj-->>", "" + masterDataEntity);

                // Non-null values are posted, which queues delivery to the main thread. Null is
                // set at once, so an empty table reaches observers immediately as null.
                if (masterDataEntity != null) {
                    masterLiveData.postValue(masterDataEntity);
                } else {
                    masterLiveData.setValue(null);
                }
            }
        });
        return masterLiveData;
    }

    /**
     * Same relay as getAllMasterData, for the user table, except that null is dropped. An empty
     * table leaves the returned LiveData without any value.
     */
    public MutableLiveData<UserListEntity> getAllUsersData(final Context context) {
        final MutableLiveData userLiveData = new MutableLiveData();
        LiveData<UserListEntity> userListObj = DatabaseClient.getInstance(context).getAppDatabase().userDao()
                .getAllUserData();
        userListObj.observe((LifecycleOwner) context, new Observer<UserListEntity>() {
            @Override
            public void onChanged(UserListEntity userListEntity) {
                Log.e("User_Live-Obj-->>", "" + userListEntity);

                if (userListEntity != null) {
                    userLiveData.postValue(userListEntity);
                }
            }
        });
        return userLiveData;
    }

    /**
     * Relays the notification list. A null list is dropped, but an empty list is still posted to
     * observers.
     */
    public MutableLiveData<List<NotificationEntity>> getAllNotifyData(final Context context) {
        final MutableLiveData notifyLiveData = new MutableLiveData();
        LiveData<List<NotificationEntity>> notifyEntity = DatabaseClient.getInstance(context).getAppDatabase().notificationDao()
                .getNotificationData();
        notifyEntity.observe((LifecycleOwner) context, new Observer<List<NotificationEntity>>() {
            @Override
            public void onChanged(List<NotificationEntity> notificationEntitList) {
                Log.e("Noti_Live-Obj-->>", "" + notificationEntitList);

                if (notificationEntitList != null) {
                    notifyLiveData.postValue(notificationEntitList);
                }
            }
        });
        return notifyLiveData;
    }

    //Logging the master table row count using AsyncTask
    public void rowCountChecking(final Context context) {
        // The count query runs in doInBackground so the database is read off the main thread. The
        // count is only logged, and the task returns null because nothing consumes a result.
        class RowCountAsync extends AsyncTask<Void, Void, Integer> {

            @Override
            protected Integer doInBackground(Void... voids) {
                Log.e("BalanceDbCount---->>", "" + DatabaseClient
                        .getInstance(context)
                        .getAppDatabase()
                        .masterDataDao()
                        .getNumberOfRows());

                return null;
            }
        }

        RowCountAsync rowCountTask = new RowCountAsync();
        rowCountTask.execute();
    }

    /**
     * Requests the bulk orders for one date and for the restaurant id saved in shared preferences.
     * On Success it publishes the nested BulkOrdDetailsEntity rather than the wrapper, so the
     * status and message are not passed on.
     */
    public MutableLiveData<BulkOrdDetailsEntity> getBulkOrderDataTask(String phoneNumber, String loginToken, String date, Context context) {
        if (!((Activity) context).isFinishing()) {
            CustomProgressBar.startProgressBar(context, true);
        }
        // restId is read each time this method is called and sent along with the phone number,
        // token and date, so it reflects the currently stored restaurant.
        String restId = SharedPreferenceManager.getRestaurentId(context);
        final MutableLiveData bulkLiveData = new MutableLiveData();
        retrofitServices.getBulkOrderData(phoneNumber, loginToken, restId, date).enqueue(new Callback<BulkDetailsEntity>() {
            @Override
            public void onResponse(Call<BulkDetailsEntity> call, Response<BulkDetailsEntity> response) {
                Log.e("Response-MasterData-->>", "" + response);
                CustomProgressBar.progressBarStop();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        CustomProgressBar.progressBarStop();
                        Log.e("Response_BulkDetail-->", "" + String.valueOf(response.body()));
                        try {

                            BulkDetailsEntity bulkDataObj = response.body();
                            Log.e("BulkDataEntity-->>>>>", "" + bulkDataObj);
                            String status = bulkDataObj.getStatus();
                            if (status.equalsIgnoreCase("Success")) {
                                bulkLiveData.setValue(bulkDataObj.getBulkOrdDetailsEntity());
                            } else {
                                Log.e("Resp_stat_failed->>", bulkDataObj.getMessage());
                            }
                        } catch (NullPointerException e) {
                            Log.e("NullPointerException", e.getMessage() + "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BulkDetailsEntity> call, Throwable t) {
                CustomProgressBar.progressBarStop();
                // A network failure publishes null, while a non-success status leaves the value
                // unset. Observers can therefore only react to the first case.
                bulkLiveData.setValue(null);

                if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
                    Log.e("onRetrofitTaskFailure", t.toString() + "");
                } else {
                    Log.e("onRetitTaskNetworkFail", t.toString() + "");
                }
            }
        });
        return bulkLiveData;
    }

    /**
     * On Success only the restaurant list from the response is published, not its wrapper. On any
     * other status the message is logged and nothing is published.
     */
    public MutableLiveData<List<RestListEntity>> getReastNameTask(String phoneNumber, String token, Context context) {
        if (!((Activity) context).isFinishing()) {
            CustomProgressBar.startProgressBar(context, false);
        }
        final MutableLiveData restNameLiveData = new MutableLiveData();
        retrofitServices.getRestNameData(phoneNumber, token).enqueue(new Callback<RestaurentNamesEntity>() {
            @Override
            public void onResponse(Call<RestaurentNamesEntity> call, Response<RestaurentNamesEntity> response) {
                Log.e("Response-RestData-->>", "" + response);
                CustomProgressBar.progressBarStop();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        CustomProgressBar.progressBarStop();
                        Log.e("Response_RestDetail-->", "" + String.valueOf(response.body()));
                        try {

                            RestaurentNamesEntity restNamesEntity = response.body();
                            Log.e("BulkDataEntity-->>>>>", "" + restNamesEntity);
                            String status = restNamesEntity.getStatus();
                            if (status.equalsIgnoreCase("Success")) {
                                restNameLiveData.setValue(restNamesEntity.getRestNameList());
                            } else {
                                Log.e("Resp_stat_failed->>", restNamesEntity.getMessage());
                            }
                        } catch (NullPointerException e) {
                            Log.e("NullPointerException", e.getMessage() + "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RestaurentNamesEntity> call, Throwable t) {
                CustomProgressBar.progressBarStop();
                // Null here signals a transport failure. An HTTP error or a rejected status leaves
                // the LiveData untouched.
                restNameLiveData.setValue(null);

                if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
                    Log.e("onRetrofitTaskFailure", t.toString() + "");
                } else {
                    Log.e("onRetitTaskNetworkFail", t.toString() + "");
                }
            }
        });
        return restNameLiveData;
    }

    //fetch the app version details from the server
    public MutableLiveData<VersionCheckEntity> getAppVersionCode() {
        // Needs no Context and starts no progress bar, yet the callback below still calls
        // progressBarStop.
        final MutableLiveData versionCheckEntityMutableLiveData = new MutableLiveData();
        retrofitServices.getAppVersionName().enqueue(new Callback<VersionCheckEntity>() {
            @Override
            public void onResponse(Call<VersionCheckEntity> call, Response<VersionCheckEntity> response) {
                Log.e("Response-RestData-->>", "" + response);
                CustomProgressBar.progressBarStop();
                // Logs the status code and the error body for every response, successful or not,
                // before the success check.
                Log.e("Response-DataError-->>", "" + response.code() + response.errorBody());
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.e("Response_versionchk-->", "" + String.valueOf(response.body()));
                        try {

                            VersionCheckEntity versionCheckEntity = response.body();
                            Log.e("versionCheckEntity-->", "" + versionCheckEntity);
                            String status = versionCheckEntity.getStatus();
                            // Success publishes the whole entity and any other status publishes
                            // null. A network failure only logs and leaves the value unset, which
                            // is the reverse of the bulk-order and restaurant calls.
                            if (status.equalsIgnoreCase("Success")) {
                                versionCheckEntityMutableLiveData.setValue(versionCheckEntity);
                            } else {
                                Log.e("Ver_chk_failed->>", versionCheckEntity.getMessage());
                                versionCheckEntityMutableLiveData.setValue(null);
                            }
                        } catch (NullPointerException e) {
                            Log.e("NullPointerException", e.getMessage() + "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VersionCheckEntity> call, Throwable t) {
                if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
                    Log.e("onRetrofitTaskFailure", t.toString() + "--" + t.getCause());
                } else {
                    Log.e("onRetitTaskNetworkFail", t.toString() + "");
                }
            }
        });
        return versionCheckEntityMutableLiveData;
    }

    public MutableLiveData<RevenueCollectedEntity> getRevenueDetails(String phoneNumber, String token, final Context context) {
        // Like the version check, this starts no progress bar, but its callback still calls
        // progressBarStop.
        final MutableLiveData revenueCollectedLiveData = new MutableLiveData();
        retrofitServices.getRevenueCollection(phoneNumber, token).enqueue(new Callback<RevenueCollectedEntity>() {
            @Override
            public void onResponse(Call<RevenueCollectedEntity> call, Response<RevenueCollectedEntity> response) {
                Log.e("Response-RestData-->>", "" + response);
                CustomProgressBar.progressBarStop();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.e("Response_versionchk-->", "" + String.valueOf(response.body()));
                        try {

                            RevenueCollectedEntity revenueCollectedEntity = response.body();
                            Log.e("revenueCollectedEnt-->", "" + revenueCollectedEntity);
                            String status = revenueCollectedEntity.getStatus();
                            // Success publishes the whole entity and any other status publishes
                            // null. As with the version check, a network failure leaves the value
                            // unset.
                            if (status.equalsIgnoreCase("Success")) {
                                revenueCollectedLiveData.setValue(revenueCollectedEntity);
                            } else {
                                Log.e("Ver_chk_failed->>", revenueCollectedEntity.getMessage());
                                revenueCollectedLiveData.setValue(null);
                            }
                        } catch (NullPointerException e) {
                            Log.e("NullPointerException", e.getMessage() + "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RevenueCollectedEntity> call, Throwable t) {
                if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
                    Log.e("onRetrofitTaskFailure", t.toString());
                } else {
                    Log.e("onRetitTaskNetworkFail", t.toString());
                }
            }
        });
        return revenueCollectedLiveData;
    }

    /**
     * Clears the master table in the background with no follow-up. It is static, so it can be
     * called without the singleton. onPostExecute only calls the superclass because the task
     * always returns null.
     */
    public static void deleteMasterDataFromDb(final Context context) {

        class MasterDataSaveTask extends AsyncTask<Void, Void, Long> {

            @Override
            protected Long doInBackground(Void... voids) {
                try {
                    DatabaseClient.getInstance(context).getAppDatabase()
                            .masterDataDao().nukeTable();

                } catch (NullPointerException e) {
                    Log.e("NullPointerException", "" + e);
                } catch (RuntimeException e) {
                    Log.e("RuntimeException", "--MasterDataSaveTask--" + e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Long aLong) {
                super.onPostExecute(aLong);
            }
        }
        MasterDataSaveTask masterDataSaveTask = new MasterDataSaveTask();
        masterDataSaveTask.execute();
    }

    public void playSucessSound(Context context){
        // MediaPlayer.create returns an already prepared player for the raw clip, so start can be
        // called immediately without a separate prepare step.
        final MediaPlayer mp = MediaPlayer.create(context, R.raw.success);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing on completion frees each player's native resources after playback.
                // Every call creates and frees its own player, so overlapping sounds do not share
                // one.
                mp.release();
            }
        });
    }

    //playing fail sound
    public void playFailSound(Context context){
        final MediaPlayer mp;
        // Same create, start and release-on-completion sequence as playSucessSound, using the fail
        // clip.
        mp = MediaPlayer.create(context, R.raw.fail);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * Uploads the bill through a freshly created service and publishes the response body whatever
     * its status, so the observer must check the status. A network failure leaves the value unset.
     */
    public MutableLiveData<BulkOrderBillUploadEntity> sendBulkOerderBillImage(BulkOrderBillUploadEntity uploadEntity, final Context context) {

        final MutableLiveData billUploadMutableLiveData = new MutableLiveData();

        // context must be an Activity for this cast. The LiveData is created before the progress
        // bar starts, but either order returns the same empty object.
        if (!((Activity) context).isFinishing()) {
            CustomProgressBar.startProgressBar(context, false);
        }
        RetrofitFactory.getretrofit().create(RetrofitApiServices.class)
                .sendBulkOrderBill(uploadEntity).enqueue(new Callback<BulkOrderBillUploadEntity>() {
            @Override
            public void onResponse(Call<BulkOrderBillUploadEntity> call, Response<BulkOrderBillUploadEntity> response) {
                Log.e("Bill_Upload_resp>>", response + "");
                CustomProgressBar.progressBarStop();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {
                            BulkOrderBillUploadEntity billUploadEntity = response.body();
                            billUploadEntity.getStatus();
                            billUploadMutableLiveData.setValue(billUploadEntity);
                        } catch (NullPointerException e) {
                            Log.e("NullPo-seCancelledReas", e.getMessage() + "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BulkOrderBillUploadEntity> call, Throwable t) {
                CustomProgressBar.progressBarStop();
                if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
                    Log.e("onRetrofitTaskFailure", t.toString());
                } else {
                    Log.e("onRetitTaskNetworkFail", t.toString());
                }
            }
        });

        return billUploadMutableLiveData;
    }

    /**
     * Fire-and-forget report of logout reasons for the phone number currently held in
     * AppConfig.phoneNumber, which must still be set when this runs. The outcome is only logged
     * and nothing is returned to the caller.
     */
    public static void sendLogoutEvents(String reasons) {
        RetrofitFactory.getretrofit().create(RetrofitApiServices.class)
                .trackLogoutActions(AppConfig.phoneNumber, reasons).enqueue(new Callback<LogoutTrackerEntity>() {
            @Override
            public void onResponse(Call<LogoutTrackerEntity> call, Response<LogoutTrackerEntity> response) {
                Log.e("Response-Logout-->>", response + "");
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {
                            LogoutTrackerEntity logoutTrackerEntity = response.body();
                            Log.e("logoutReason-->", "" + logoutTrackerEntity);
                            String status = logoutTrackerEntity.getStatus();
                            // The status is matched ignoring case, as in the other calls, and both
                            // outcomes only produce a log line.
                            if (status.equalsIgnoreCase("Success")) {
                                Log.e("Logout|||-->>>>>", "Reason Successfully Posted!");
                            } else {
                                Log.e("Logout-Fail>>", logoutTrackerEntity.getMessage());
                            }
                        } catch (NullPointerException e) {
                            CustomProgressBar.progressBarStop();
                            Log.e("NullPoint-Log", e.getMessage() + "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LogoutTrackerEntity> call, Throwable t) {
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
