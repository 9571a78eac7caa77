// Stand-in for StartApp's Ad: the ad handed to every listener callback.
package com.startapp.sdk.adsbase;

public class Ad {
}
