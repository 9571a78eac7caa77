// Stand-in for MoPub's ViewBinder (com.mopub:mopub-sdk).
package com.mopub.nativeads;

public class ViewBinder {
    /**
     * Every id is ignored, and build gives an empty binder.
     */
    public static class Builder {
        public Builder(int layoutId) {
        }

        public Builder iconImageId(int id) {
            return this;
        }

        public Builder titleId(int id) {
            return this;
        }

        public Builder textId(int id) {
            return this;
        }

        public ViewBinder build() {
            return new ViewBinder();
        }
    }
}
