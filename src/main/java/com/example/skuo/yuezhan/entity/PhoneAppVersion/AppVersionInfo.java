/*
 * Public-field record for one app release: version, download address, description, a nullable
 * Integer update value and a release time kept as a string.
 */
package com.example.skuo.yuezhan.Entity.PhoneAppVersion;

public class AppVersionInfo {

    public int ID;
    public String AppVersion;
    public String DownloadUrl;
    public String Description;
    public Integer Update;
    public String ReleaseTime;
}
