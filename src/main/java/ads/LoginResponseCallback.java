/*
 * Retrofit callback for the login call that fills the shared static DJ_rimix.adConfig. Only a body
 * whose status is 1 and whose list has at least one item changes anything. Every value is taken
 * from that list's first item, through one setter per setting, and the setters run in a fixed
 * order. A failed call is only logged.
 */
package ads;

import android.util.Log;

import com.cynevex.player.virtualdj.music.DJ_Songmeta.DJ_rimix;
import config.LoginResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Copies app settings and ad unit ids from the first login item into DJ_rimix.adConfig.
 */
public class LoginResponseCallback implements Callback<LoginResponse> {

    public LoginResponseCallback() {
    }


    @Override
    public void onFailure(Call<LoginResponse> call, Throwable throwable) {
        // Failures are only logged, and the adConfig values stay as they were.
        Log.e("Login_response",""+throwable);

    }


    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

        // This expects a successful HTTP reply. Retrofit returns a null body otherwise, and this
        // call then throws outside the try block. Any status other than 1 does nothing.
        if (response.body().getStatus() == 1) {

            // An empty list is logged and leaves adConfig unchanged.
            if (response.body().getResponse().size() == 0) {
                Log.e("verify_otp","emptty data");

            } else {
                try {

                    // Every value comes from item 0. Any further items in the list are ignored.
                    DJ_rimix.adConfig.setApp_Name(response.body().getResponse().get(0).getAppName());
                    DJ_rimix.adConfig.setAdd_Status(response.body().getResponse().get(0).getAvStatus());
                    DJ_rimix.adConfig.setExtra_Id(response.body().getResponse().get(0).getExtraId());
                    DJ_rimix.adConfig.setAd_Sequence(response.body().getResponse().get(0).getAdSequence());
                    DJ_rimix.adConfig.setUrl(response.body().getResponse().get(0).getUrl());


                    // These two server values are only logged here. They are stored a few lines
                    // below, together with the other server fields.
                    Log.e("verify_otp", response.body().getResponse().get(0).getServerThree());
                    Log.e("verify_otp", response.body().getResponse().get(0).getServerFour());



                    DJ_rimix.adConfig.setQstatus(response.body().getResponse().get(0).getQstatus());
                    DJ_rimix.adConfig.setScreen_status(response.body().getResponse().get(0).getScreenStatus());
                    DJ_rimix.adConfig.setLive_button(response.body().getResponse().get(0).getLiveButton());
                    DJ_rimix.adConfig.setServer_two(response.body().getResponse().get(0).getServerTwo());
                    DJ_rimix.adConfig.setServer_three(response.body().getResponse().get(0).getServerThree());
                    DJ_rimix.adConfig.setServer_four(response.body().getResponse().get(0).getServerFour());

                    // The value goes into the AM_App_Open setting, the same name AppOpenAdManager
                    // reads as its app open unit id.
                    DJ_rimix.adConfig.setAM_App_Open(response.body().getResponse().get(0).getAmAppId());
                    DJ_rimix.adConfig.setAM_Inter(response.body().getResponse().get(0).getAmInterstialAdd());
                    DJ_rimix.adConfig.setAM_Native(response.body().getResponse().get(0).getAmNativeAdd());


                    DJ_rimix.adConfig.setFB_Inter(response.body().getResponse().get(0).getFbInterstialAdd());
                    DJ_rimix.adConfig.setFB_Native_Banner(response.body().getResponse().get(0).getFbNativeBanner());
                    DJ_rimix.adConfig.setFB_Native(response.body().getResponse().get(0).getFbNativeAdd());

                    DJ_rimix.adConfig.setMo_Inter_Id(response.body().getResponse().get(0).getMoInterstialId());
                    DJ_rimix.adConfig.setMo_Native_Id(response.body().getResponse().get(0).getMoNativeId());
                    DJ_rimix.adConfig.setMo_Banner_Id(response.body().getResponse().get(0).getMoBannerId());

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
    }
}
