// Stand-in for the AMap location SDK's client options.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;

    /** One fix, then the client stops by itself. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }
}
