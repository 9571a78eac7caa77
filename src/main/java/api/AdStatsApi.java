/*
 * Retrofit interface for the ad server. Each method posts form-encoded fields to a path relative
 * to the client's base URL and parses the reply as LoginResponse. The settings call takes the app
 * id as an int, but the three report calls take it as a string alongside counter values sent as
 * text.
 */
package api;

import config.LoginResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The ad server's calls: the app's ad settings, and the ad counters the app reports.
 */
public interface AdStatsApi {

    @FormUrlEncoded
    @POST("api/ad_settings")
    Call<LoginResponse> fetchAdSettings(@Field("app_id") int appId);

    @FormUrlEncoded
    @POST("api/native_ad_click")
    Call<LoginResponse> postNativeAdClick(@Field("app_id") String appId, @Field("click") String clicks, @Field("impression") String impressions);

    @FormUrlEncoded
    @POST("api/video_ad_click")
    Call<LoginResponse> postVideoAdClick(@Field("app_id") String appId, @Field("click") String clicks, @Field("impression") String impressions);

    /**
     * The app-open report sends dismiss and request counts where the other two reports send clicks
     * and impressions.
     */
    @FormUrlEncoded
    @POST("api/app_open_ad_click")
    Call<LoginResponse> postAppOpenAdClick(@Field("app_id") String appId, @Field("dismiss") String dismisses, @Field("request") String requests);
}
