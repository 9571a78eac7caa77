// Stand-in for Facebook Audience Network's Ad: the ad handed to every listener callback.
package com.facebook.ads;

public interface Ad {
}
