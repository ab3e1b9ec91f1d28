package garmebex.food.partners.retrofit;

import garmebex.food.partners.common.AppConfig;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the app's one Retrofit, built again only when AppConfig.getBaseUrl() changes.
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
                    .build();
            baseUrl = url;
        }
        return retrofit;
    }
}
