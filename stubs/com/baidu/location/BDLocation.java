// Stand-in for the Baidu Location SDK (com.baidu.location, not served by any registry): only the members this app calls.
package com.baidu.location;

/**
 * One location result. This stand-in has no positioning service behind it, so the results it
 * produces are "unavailable": no coordinates and no address (city, district and ad code are null).
 */
public class BDLocation {

    /** Result type of a fix that could not be made because no location service is present. */
    public static final int TypeServiceUnavailable = 167;

    private final int locType;
    private final String locTypeDescription;
    private final Address address;

    BDLocation(int locType, String locTypeDescription, Address address) {
        this.locType = locType;
        this.locTypeDescription = locTypeDescription;
        this.address = address;
    }

    static BDLocation unavailable() {
        return new BDLocation(TypeServiceUnavailable,
                "location unavailable: no Baidu location service in this build",
                new Address(null, null, null, null));
    }

    public String getCity() {
        return address.city;
    }

    public String getDistrict() {
        return address.district;
    }

    public String getAdCode() {
        return address.adcode;
    }

    public Address getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "BDLocation{locType=" + locType + ", " + locTypeDescription + ", city=" + address.city + '}';
    }
}
