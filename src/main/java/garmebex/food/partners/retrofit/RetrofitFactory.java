package garmebex.food.partners.retrofit;

import android.os.Handler;
import android.os.Looper;

import garmebex.food.partners.common.AppConfig;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the app's one Retrofit, built again only when AppConfig.getBaseUrl() changes. Callbacks
 * run on the main thread, where the callers set their LiveData, on any host that runs the app.
 */
public class RetrofitFactory {

    private static Retrofit retrofit;
    private static String baseUrl;

    public static synchronized Retrofit getretrofit() {
        String url = AppConfig.getBaseUrl();
        if (retrofit == null || !url.equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            baseUrl = url;
        }
        return retrofit;
    }
}
