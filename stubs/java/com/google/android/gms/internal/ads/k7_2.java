// Stand-in for the Ads SDK's obfuscated media view (VideoControllerWrapper, NativeViewStub).
package com.google.android.gms.internal.ads;

import ads.internal.ControllerAccessException;

public interface k7_2 {
    xv getVideoController() throws ControllerAccessException;
}
