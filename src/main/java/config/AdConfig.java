/*
 * Reads and writes each ad setting as a string under its own key in the private preferences file
 * "AdConfig". Every getter falls back to a fixed default when the key was never written. Every
 * setter stores its value at once.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's ad settings, kept in SharedPreferences. LoginResponseCallback stores what the settings
 * server sends; the screens and the ad listeners read them. A fresh install runs no ads: Add_Status
 * is "0", Extra_Id "0" and the sequence and ad unit ids are empty.
 */
public class AdConfig {
    private final SharedPreferences prefs;

    public AdConfig(Context context) {
        // getSharedPreferences returns the same preferences for the same name across the process,
        // so every AdConfig instance, made from any Context, sees values set through another.
        prefs = context.getSharedPreferences("AdConfig", Context.MODE_PRIVATE);
    }

    private String get(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    private void set(String key, String value) {
        // apply() changes the in-memory values right away and writes to disk later, so a getter
        // called next already returns the new value; no success result is checked.
        prefs.edit().putString(key, value).apply();
    }

    /**
     * The screens' ad block compares Add_Status with "1" and, only then, runs Integer.parseInt on
     * Extra_Id. Extra_Id must therefore hold a decimal integer while ads are on; a value such as
     * "" would throw NumberFormatException there.
     */
    public String getAdd_Status() { return get("Add_Status", "0"); }
    public String getExtra_Id() { return get("Extra_Id", "0"); }
    public String getAd_Sequence() { return get("Ad_Sequence", ""); }
    public String getScreen_status() { return get("Screen_status", "0"); }
    public String getInterstitialAdsType() { return get("InterstitialAdsType", ""); }
    public String getAM_App_Open() { return get("AM_App_Open", ""); }
    public String getAM_Inter() { return get("AM_Inter", ""); }
    public String getAM_Native() { return get("AM_Native", ""); }
    public String getFB_Inter() { return get("FB_Inter", ""); }
    public String getFB_Native_Banner() { return get("FB_Native_Banner", ""); }
    public String getMo_Inter_Id() { return get("Mo_Inter_Id", ""); }
    public String getMo_Native_Id() { return get("Mo_Native_Id", ""); }

    public void setApp_Name(String value) { set("App_Name", value); }
    public void setAdd_Status(String value) { set("Add_Status", value); }
    public void setExtra_Id(String value) { set("Extra_Id", value); }
    public void setAd_Sequence(String value) { set("Ad_Sequence", value); }
    public void setUrl(String value) { set("Url", value); }
    public void setQstatus(String value) { set("Qstatus", value); }
    public void setScreen_status(String value) { set("Screen_status", value); }
    public void setLive_button(String value) { set("Live_button", value); }
    public void setServer_two(String value) { set("Server_two", value); }
    public void setServer_three(String value) { set("Server_three", value); }
    public void setServer_four(String value) { set("Server_four", value); }
    public void setAM_App_Open(String value) { set("AM_App_Open", value); }
    public void setAM_Inter(String value) { set("AM_Inter", value); }
    public void setAM_Native(String value) { set("AM_Native", value); }
    public void setFB_Inter(String value) { set("FB_Inter", value); }
    public void setFB_Native_Banner(String value) { set("FB_Native_Banner", value); }
    public void setFB_Native(String value) { set("FB_Native", value); }
    public void setMo_Inter_Id(String value) { set("Mo_Inter_Id", value); }
    public void setMo_Native_Id(String value) { set("Mo_Native_Id", value); }
    public void setMo_Banner_Id(String value) { set("Mo_Banner_Id", value); }
}
