package app.listeners;

import android.util.Log;

import app.api.LoginResponse;
import xd.b_2;
import xd.d_2;
import xd.z_2;

public class OtpInitCallback implements d_2<LoginResponse> {
    @Override
    public void a(b_2<LoginResponse> call, Throwable t) {
        Log.e("Login_response", "" + t);
    }

    @Override
    public void b(b_2<LoginResponse> call, z_2<LoginResponse> response) {
        // getStatus() must not be null here; any status other than 1 is only dropped.
        if (response.b.getStatus().intValue() == 1) {
            Log.e("verify_otp", "INIT data");
        }
    }
}
