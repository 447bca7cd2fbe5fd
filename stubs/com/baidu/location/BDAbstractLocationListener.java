// Stand-in for the Baidu Location SDK (com.baidu.location, not served by any registry): only the members this app calls.
package com.baidu.location;

/** Receives location results from LocationClient. */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
