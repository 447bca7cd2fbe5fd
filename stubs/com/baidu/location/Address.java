// Stand-in for the Baidu Location SDK (com.baidu.location, not served by any registry): only the members this app calls.
package com.baidu.location;

/** Postal address of a fix; null parts are unknown. */
public class Address {

    public final String address;
    final String city;
    final String district;
    final String adcode;

    Address(String address, String city, String district, String adcode) {
        this.address = address;
        this.city = city;
        this.district = district;
        this.adcode = adcode;
    }
}
