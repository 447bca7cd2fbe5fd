/*
 * Public-field holder pairing a record ID, a version string and a nullable Integer update value.
 */
package com.example.skuo.yuezhan.Entity.PhoneAppVersion;

public class AppVersion {

    public int ID;
    public String AppVersion;
    public Integer Update;

}
