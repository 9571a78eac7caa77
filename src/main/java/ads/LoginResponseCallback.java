package ads;

import android.util.Log;

import com.cynevex.player.virtualdj.music.DJ_Songmeta.DJ_rimix;
import config.LoginItem;
import config.LoginResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Copies app settings and ad unit ids from the first login item into DJ_rimix.controller.
 */
public class LoginResponseCallback implements Callback<LoginResponse> {

    public LoginResponseCallback() {
    }


    @Override
    public void onFailure(Call<LoginResponse> call, Throwable throwable) {
        // Failures are only logged, and controller values stay as they were.
        Log.e("Login_response",""+throwable);

    }


    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

        // A null body throws here, outside the try, and is not caught. Only status 1 is applied;
        // any other status is ignored without a log.
        if (response.body().getStatus() == 1) {

            // An empty list is logged and leaves the controller unchanged.
            if (response.body().getResponse().size() == 0) {
                Log.e("verify_otp","emptty data");

            } else {
                // Setters run in order, so an exception partway leaves earlier fields updated and
                // later ones untouched.
                try {

                    // Only the first item is read; extra items are ignored.
                    DJ_rimix.controller.setApp_Name(((LoginItem) response.body().getResponse().get(0)).getAppName());
                    DJ_rimix.controller.setAdd_Status(((LoginItem) response.body().getResponse().get(0)).getAvStatus());
                    DJ_rimix.controller.setExtra_Id(((LoginItem) response.body().getResponse().get(0)).getExtraId());
                    DJ_rimix.controller.setAd_Sequence(((LoginItem) response.body().getResponse().get(0)).getAdSequence());
                    DJ_rimix.controller.setUrl(((LoginItem) response.body().getResponse().get(0)).getUrl());


                    Log.e("verify_otp", ((LoginItem) response.body().getResponse().get(0)).getServerThree());
                    Log.e("verify_otp", ((LoginItem) response.body().getResponse().get(0)).getServerFour());



                    DJ_rimix.controller.setQstatus(((LoginItem) response.body().getResponse().get(0)).getQstatus());
                    DJ_rimix.controller.setScreen_status(((LoginItem) response.body().getResponse().get(0)).getScreenStatus());
                    DJ_rimix.controller.setLive_button(((LoginItem) response.body().getResponse().get(0)).getLiveButton());
                    DJ_rimix.controller.setServer_two(((LoginItem) response.body().getResponse().get(0)).getServerTwo());
                    DJ_rimix.controller.setServer_three(((LoginItem) response.body().getResponse().get(0)).getServerThree());
                    DJ_rimix.controller.setServer_four(((LoginItem) response.body().getResponse().get(0)).getServerFour());

                    DJ_rimix.controller.setAM_App_Open(((LoginItem) response.body().getResponse().get(0)).getAmAppId());
                    DJ_rimix.controller.setAM_Inter(((LoginItem) response.body().getResponse().get(0)).getAmInterstialAdd());
                    DJ_rimix.controller.setAM_Native(((LoginItem) response.body().getResponse().get(0)).getAmNativeAdd());


                    DJ_rimix.controller.setFB_Inter(((LoginItem) response.body().getResponse().get(0)).getFbInterstialAdd());
                    DJ_rimix.controller.setFB_Native_Banner(((LoginItem) response.body().getResponse().get(0)).getFbNativeBanner());
                    DJ_rimix.controller.setFB_Native(((LoginItem) response.body().getResponse().get(0)).getFbNativeAdd());

                    DJ_rimix.controller.setMo_Inter_Id(((LoginItem) response.body().getResponse().get(0)).getMoInterstialId());
                    DJ_rimix.controller.setMo_Native_Id(((LoginItem) response.body().getResponse().get(0)).getMoNativeId());
                    DJ_rimix.controller.setMo_Banner_Id(((LoginItem) response.body().getResponse().get(0)).getMoBannerId());

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
    }
}
