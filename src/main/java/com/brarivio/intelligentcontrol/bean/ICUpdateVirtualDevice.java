package com.brarivio.intelligentcontrol.bean;

/**
 * Event: a virtual device changed, the home grid refreshes.
 */
public class ICUpdateVirtualDevice {
}
