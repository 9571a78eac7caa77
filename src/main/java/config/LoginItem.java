/*
 * Carries one settings record of the ad server's reply as plain strings. The class has no setters
 * and no constructor arguments, so its fields are filled only by reflection, as a JSON converter
 * does when the reply's keys match the field names. Any key missing from the reply leaves its
 * field null, and its getter then returns null.
 */
package config;

/**
 * One app's ad settings as the ad server sends them.
 */
public class LoginItem {
    private String appName;
    /**
     * Status and count values such as avStatus and extraId arrive as JSON strings, not numbers;
     * the tests send them as "0" and "9".
     */
    private String avStatus;
    private String extraId;
    private String adSequence;
    private String url;
    private String serverTwo;
    private String serverThree;
    private String serverFour;
    private String qstatus;
    private String screenStatus;
    private String liveButton;
    /**
     * The am, fb and mo prefixed fields carry ad unit ids as opaque strings; nothing in this class
     * checks their format.
     */
    private String amAppId;
    private String amInterstialAdd;
    private String amNativeAdd;
    private String fbInterstialAdd;
    private String fbNativeBanner;
    private String fbNativeAdd;
    private String moInterstialId;
    private String moNativeId;
    private String moBannerId;

    public String getAppName() {
        return appName;
    }

    public String getAvStatus() {
        return avStatus;
    }

    public String getExtraId() {
        return extraId;
    }

    public String getAdSequence() {
        return adSequence;
    }

    public String getUrl() {
        return url;
    }

    public String getServerTwo() {
        return serverTwo;
    }

    public String getServerThree() {
        return serverThree;
    }

    public String getServerFour() {
        return serverFour;
    }

    public String getQstatus() {
        return qstatus;
    }

    public String getScreenStatus() {
        return screenStatus;
    }

    public String getLiveButton() {
        return liveButton;
    }

    public String getAmAppId() {
        return amAppId;
    }

    public String getAmInterstialAdd() {
        return amInterstialAdd;
    }

    public String getAmNativeAdd() {
        return amNativeAdd;
    }

    public String getFbInterstialAdd() {
        return fbInterstialAdd;
    }

    public String getFbNativeBanner() {
        return fbNativeBanner;
    }

    public String getFbNativeAdd() {
        return fbNativeAdd;
    }

    public String getMoInterstialId() {
        return moInterstialId;
    }

    public String getMoNativeId() {
        return moNativeId;
    }

    public String getMoBannerId() {
        return moBannerId;
    }
}
