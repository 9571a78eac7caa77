// Stand-in for MoPub's NativeErrorCode (com.mopub:mopub-sdk).
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL(3);

    private final int code;

    NativeErrorCode(int code) {
        this.code = code;
    }

    public int getIntCode() {
        return code;
    }
}
