/*
 * Retrofit callback for the app-open ad report. A failure logs the throwable, and a reply whose
 * body status is 1 logs one line. Nothing else is done with the reply.
 */
package callbacks;

import android.util.Log;

import config.LoginResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppOpenAdClickCallback implements Callback<LoginResponse> {

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        Log.e("Login_response", "" + t);
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        // getStatus() must not be null here; any status other than 1 is only dropped.
        if (response.body().getStatus().intValue() == 1) {
            Log.e("verify_otp", "Bnne data");
        }
    }
}
