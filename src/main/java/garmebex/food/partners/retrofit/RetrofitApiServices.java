/*
 * Declares the app's HTTP endpoints for Retrofit; each method maps to a POST on a path relative to
 * the configured base URL and returns a Call that sends nothing until executed or enqueued. Two
 * request styles are used: @Body methods send a whole entity object through the configured
 * converter, and @FormUrlEncoded methods send named form fields, mostly a phone number plus login
 * token. Responses are parsed into the declared entity types.
 */
package garmebex.food.partners.retrofit;

import garmebex.food.partners.entities.VersionCheckEntity;
import garmebex.food.partners.retrofitentities.BulkDetailsEntity;
import garmebex.food.partners.retrofitentities.BulkOrderBillUploadEntity;
import garmebex.food.partners.retrofitentities.CallBackReasonEntity;
import garmebex.food.partners.retrofitentities.CallBackRqstResponse;
import garmebex.food.partners.retrofitentities.LoginEntity;
import garmebex.food.partners.retrofitentities.LogoutTrackerEntity;
import garmebex.food.partners.retrofitentities.MasterDataEntity;
import garmebex.food.partners.retrofitentities.NewUserDetailEntity;
import garmebex.food.partners.retrofitentities.OrderCancellationEntity;
import garmebex.food.partners.retrofitentities.OrderConfirmationEntity;
import garmebex.food.partners.retrofitentities.RestaurentNamesEntity;
import garmebex.food.partners.retrofitentities.RevenueCollectedEntity;
import garmebex.food.partners.retrofitentities.UserListEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RetrofitApiServices {
    /**
     * Both login calls send and receive LoginEntity as a request body rather than as form fields.
     */
    @POST("vendor_login")
    Call<LoginEntity> loginWithNo(@Body LoginEntity loginRequestEntity);

    @POST("verifyOTP")
    Call<LoginEntity> verifyotp(@Body LoginEntity loginEntity);

    @POST("bulkorder")
    @FormUrlEncoded
    Call<BulkDetailsEntity> getBulkOrderData(
            @Field("phonenumber") String phoneNumber,
            @Field("logintoken") String logintoken,
            @Field("restId") String restId,
            @Field("date") String date
    );

    /**
     * Besides the session fields, this sync also sends the imei and fcmtoken values.
     */
    @POST("orderdetails")
    @FormUrlEncoded
    Call<MasterDataEntity> getMasterSyncData(
            @Field("phonenumber") String phoneNumber,
            @Field("logintoken") String logintoken,
            @Field("restId") String restId,
            @Field("date") String date,
            @Field("imei") String imei,
            @Field("ord_separation_id") String ordSeparationId,
            @Field("fcmtoken") String fcmtoken
    );


    /**
     * Takes no parameters, so the POST goes out with an empty body.
     */
    @POST("Forceupdate")
    Call<VersionCheckEntity> getAppVersionName();


    @POST("Revenuebar")
    @FormUrlEncoded
    Call<RevenueCollectedEntity> getRevenueCollection(
            @Field("phonenumber") String phoneNumber,
            @Field("logintoken") String logintoken
    );

    @POST("associative_vendor")
    @FormUrlEncoded
    Call<RestaurentNamesEntity> getRestNameData(
            @Field("phonenumber") String phoneNumber,
            @Field("logintoken") String logintoken

    );

    /**
     * Order status, cancel or fail reasons and bill upload each post their whole entity and get
     * the same entity type back.
     */
    @POST("update_order_status")
    Call<OrderConfirmationEntity> sendOrderTypeDetails(
            @Body OrderConfirmationEntity orderConfirmationEntity
    );

    @POST("UpdateCancelFail")
    Call<OrderCancellationEntity> sendFailedOrCancelReason(
            @Body OrderCancellationEntity reasonsEntity
    );

    @POST("callback_reasons")
    @FormUrlEncoded
    Call<CallBackReasonEntity> getCallBackReasons(
            @Field("phonenumber") String phoneNumber,
            @Field("logintoken") String logintoken
    );


    /**
     * Unlike the other form calls, this sends a reason instead of the login token.
     */
    @POST("logout_tracker")
    @FormUrlEncoded
    Call<LogoutTrackerEntity> trackLogoutActions(
            @Field("phonenumber") String phoneNumber,
            @Field("reason") String logoutReason
    );


    @POST("bill_upload")
    Call<BulkOrderBillUploadEntity> sendBulkOrderBill(
            @Body BulkOrderBillUploadEntity billUploadEntity
    );

    /**
     * Form keys mix naming styles, reason_for_callback and orderID, so each stays spelled exactly
     * as the server reads it.
     */
    @POST("callback")
    @FormUrlEncoded
    Call<CallBackRqstResponse> makeCallBackRequest(
            @Field("phonenumber") String phoneNumber,
            @Field("logintoken") String logintoken,
            @Field("reason_for_callback") String Reason,
            @Field("orderID") String ordID
    );

    @POST("userslist")
    @FormUrlEncoded
    Call<UserListEntity> getUserDetails(
            @Field("phonenumber") String phoneNumber,
            @Field("logintoken") String logintoken
    );

    /**
     * Add, delete and edit all post and return NewUserDetailEntity, so one entity shape serves
     * every user change.
     */
    @POST("adduser")
    Call<NewUserDetailEntity> addNewUser(
            @Body NewUserDetailEntity newUserDetailEntity
    );

    @POST("delete_user")
    Call<NewUserDetailEntity> deleteUser(
            @Body NewUserDetailEntity newUserDetailEntity
    );

    @POST("edituser")
    Call<NewUserDetailEntity> editUserdetails(
            @Body NewUserDetailEntity newUserDetailEntity
    );




}
