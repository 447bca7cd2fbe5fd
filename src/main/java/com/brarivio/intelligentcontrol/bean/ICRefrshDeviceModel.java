/*
 * Declares an empty class; instances carry no data beyond their type.
 */
package com.brarivio.intelligentcontrol.bean;

public class ICRefrshDeviceModel {
}
