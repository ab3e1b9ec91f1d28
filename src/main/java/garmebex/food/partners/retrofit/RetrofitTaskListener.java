/*
 * Callback contract for Retrofit results: one success path and two failure paths, each tagged with
 * an eventType.
 */
package garmebex.food.partners.retrofit;

import android.content.Context;

import retrofit2.Response;

public interface RetrofitTaskListener {
    void onRetrofitTaskComplete(Response response, Context callingContext, String eventType);

    void onRetrofitTaskFailure(Throwable t, String eventType);

    void onRetrofitTaskNetworkFailure(Throwable t, String eventType);
}
