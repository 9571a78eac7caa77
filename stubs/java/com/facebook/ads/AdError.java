// Stand-in for Facebook Audience Network's AdError: the error handed to onError.
package com.facebook.ads;

public class AdError {
}
