/*
 * Main hub screen: taps open recording, settings or a share chooser, and the start button asks for
 * storage and audio permissions, opening the mixer only when all three are granted. onCreate first
 * sets up in-app updates: it gets an AppUpdateManager from a lazily built shared component,
 * registers an install-state listener, then asks for update info to start a flexible update or to
 * offer to install one already downloaded. It then runs the same static interstitial counter as
 * the exit screen, keeps a spinner up until the AppLovin SDK reports it is initialised, and shows
 * either the MAX banner or the native ad container. Back leads to the exit screen, and onStop
 * removes the install listener.
 */
package com.cynevex.player.virtualdj.music.dj_activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.cynevex.player.virtualdj.music.DJCore;
import com.cynevex.player.virtualdj.music.R;
import com.cynevex.player.virtualdj.music.dj_trendingapp.DJ_Ads_Api_Class;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import ads.AdSequenceLoader;
import ads.AppOpenAdManager;
import ads.InterstitialAdHelper;
import androidx.core.app.ActivityCompat;
import component.UpdateComponent;
import config.AdConfig;
import app.listeners.UpdateCompleteClickListener;
import network.ConnectionDialog;
import network.NetworkChecker;
import update.UpdateComponentHolder;
import update.UpdateModule;

public class DJ_clubactivity extends DJ_Ads_Api_Class implements View.OnClickListener {
    public ImageView recordButton, settingsButton, startButton;
    public LinearLayout shareButton;

    public AppOpenAdManager appOpenAdManager;
    public AdConfig adConfig;
    public FrameLayout nativeAdContainer;

    /**
     * Read at click time by UpdateInstallClickListener, so the Install action reaches the manager
     * set in onCreate.
     */
    public AppUpdateManager updateManager;

    public InstallStateUpdatedListener installStateListener;

    /**
     * Shown in onCreate and cancelled from the AppLovin initialisation callback.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        // Finishing before starting the exit screen leaves this screen out of the back stack
        // beneath it.
        finish();
        startActivity(new Intent(getApplicationContext(), DJ_closeApp.class));
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_record) {
            startActivity(new Intent(getApplicationContext(), DJ_Recording.class));
        } else if (id == R.id.iv_settings) {
            startActivity(new Intent(getApplicationContext(), DJ_SettingsActivity.class));
        } else if (id == R.id.iv_start) {
            // Request code 21 is matched in onRequestPermissionsResult, which is the only place
            // this button's tap leads to the mixer.
            ActivityCompat.requestPermissions(DJ_clubactivity.this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO},
                    21);
        } else if (id == R.id.iv_shareApps) {
            // Any exception while building or launching the chooser is caught and dropped, so the
            // tap then does nothing.
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n";
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView inflates the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.dj_main);

        // Create the shared update component once and reuse it afterwards
        UpdateComponent updateComponent;
        // The null check and the assignment share one lock on the holder class, so only one
        // component is built and every later screen takes that same instance.
        synchronized (UpdateComponentHolder.class) {
            if (UpdateComponentHolder.component == null) {
                Context applicationContext = getApplicationContext();
                // The long-lived component gets the application context, and it falls back to this
                // activity only if that context is null.
                UpdateModule updateModule = new UpdateModule(applicationContext == null ? this : applicationContext);
                UpdateComponentHolder.component = new UpdateComponent(updateModule);
            }
            updateComponent = UpdateComponentHolder.component;
        }
        updateManager = updateComponent.managerProvider.get();
        // DOWNLOADED shows an indefinite Install prompt, INSTALLED removes this listener, and every
        // other state is ignored.
        installStateListener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState installState) {
                if (installState.installStatus() == InstallStatus.DOWNLOADED) {

                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.text1), "New app is ready!",
                            Snackbar.LENGTH_INDEFINITE);
                    // The click handler reads updateManager from this activity when tapped and
                    // calls completeUpdate on it.
                    snackbar.setAction("Install", new UpdateInstallClickListener(DJ_clubactivity.this));
                    int color = getResources().getColor(R.color.dj_colorPrimary);
                    ((SnackbarContentLayout) ((android.view.ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(color);
                    snackbar.show();

                } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                    // After INSTALLED nothing more is expected, so the listener removes itself
                    // here.
                    if (updateManager != null) {
                        updateManager.unregisterListener(installStateListener);
                    }
                }
            }
        };
        // Removed again on INSTALLED and in onStop; it is registered only here, in onCreate.
        updateManager.registerListener(installStateListener);


        final Task<AppUpdateInfo> appUpdateInfoTask =
                updateManager.getAppUpdateInfo();

        // Running on the main thread lets the callback show UI directly. Only success has a
        // listener, so a failed info request shows no prompt.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // The flow starts only when an update is available and the flexible type is allowed.
                // The same type is passed to startUpdateFlowForResult, with 11 as its request code.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
                    try {
                        updateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.FLEXIBLE,
                                DJ_clubactivity.this,
                                11);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {

                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.text1), "New app is ready!",
                            Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("Install", new UpdateCompleteClickListener(DJ_clubactivity.this));
                    int color = getResources().getColor(R.color.dj_colorPrimary);
                    ((SnackbarContentLayout) ((android.view.ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(color);
                    snackbar.show();
                } else {
                    Log.e("update", "checkForAppUpdateAvailability: something else");
                }
            }
        });


        recordButton = findViewById(R.id.btn_record);
        settingsButton = findViewById(R.id.iv_settings);
        startButton = findViewById(R.id.iv_start);
        shareButton = findViewById(R.id.iv_shareApps);

        startButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        appOpenAdManager = ((DJCore) getApplication()).appOpenAdManager;

        adConfig = new AdConfig(this);

        if (!NetworkChecker.isConnected(this)) {
            ConnectionDialog.showConnectionDialog(this);
        }

        // Looked up outside the ad-status check because the screen-status switch below sets its
        // visibility either way.
        nativeAdContainer = findViewById(R.id.nativeAdContainer2);
        if (adConfig.getAdd_Status().equals("1")) {
            // Same static counter as the exit screen, so visits to either screen advance it. For
            // example, with Extra_Id "1" the counter goes 0 to 1, then the next opening resets it
            // and shows an interstitial, so every second opening shows one.
            if (InterstitialAdHelper.adErrorCount == Integer.parseInt(adConfig.getExtra_Id())) {
                InterstitialAdHelper.adErrorCount = 0;
                InterstitialAdHelper.setFailStatus(this);
                InterstitialAdHelper.showInterstitial(this);
            } else {
                InterstitialAdHelper.adErrorCount++;
            }
            AdSequenceLoader.loadSequenceAd(this, nativeAdContainer);
        }

        // The indeterminate spinner stays up until the SDK initialisation callback below cancels
        // it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("please Wait.. ");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        // The mediation provider is set on the SDK instance before initializeSdk runs.
        AppLovinSdk.getInstance(this).setMediationProvider("max");

        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                progressDialog.cancel();
            }
        });

        MaxAdView adView = findViewById(R.id.MaxAdView);

        // Screen_status "1" shows and loads the MAX banner and hides the native container. Any
        // other value hides the banner and shows the native container, which is filled only when
        // Add_Status is "1".
        if (adConfig.getScreen_status().equals("1")) {
            adView.setVisibility(View.VISIBLE);
            nativeAdContainer.setVisibility(View.GONE);
            adView.loadAd();
        } else {
            adView.setVisibility(View.GONE);
            nativeAdContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // It checks the current grant state of all three permissions rather than grantResults. So
        // a single denial, for example of RECORD_AUDIO, leaves the mixer closed and nothing else
        // happens.
        if (requestCode == 21 &&
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(getApplicationContext(), DJ_MixerActivity.class));
        }
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart follows a return from the stopped state, such as coming back from the recorder
        // or settings, so the app-open ad shows then.
        appOpenAdManager.showAd();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (updateManager != null) {
            updateManager.unregisterListener(installStateListener);
        }
    }

}
