// Stand-in for the Baidu Location SDK (com.baidu.location, not served by any registry): only the members this app calls.
package com.baidu.location;

/** Options for a LocationClient. */
public class LocationClientOption {

    private boolean needAddress;
    private boolean openGps;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public boolean getOpenGps() {
        return openGps;
    }
}
