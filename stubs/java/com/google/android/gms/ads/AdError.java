// Stand-in for AdMob's AdError (play-services-ads): the error of a full-screen ad that failed to show.
package com.google.android.gms.ads;

public class AdError {
}
