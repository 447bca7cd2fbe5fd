/*
 * Enumerates device categories, each bound to a string resource id from the app's R class;
 * IP_CAMERA is the only constant.
 */
package com.example.skuo.yuezhan.Entity.EzToken;

import org.brarivio.happyvalley.R;

public enum DeviceCategory {
    IP_CAMERA(R.string.add_device);

    /**
     * text resource
     */
    private int textResId;

    DeviceCategory(int textResId) {
        this.textResId = textResId;
    }

    public int getTextResId() {
        return textResId;
    }
}
