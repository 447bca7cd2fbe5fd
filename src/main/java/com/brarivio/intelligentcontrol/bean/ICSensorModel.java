/*
 * Holds readings for one device, keyed by guid: air quality, humidity and temperature. All are
 * kept as strings, so callers must parse them; no field is checked or converted here.
 */
package com.brarivio.intelligentcontrol.bean;

public class ICSensorModel {
    /**
     * Stored as given, in the same string form as the other readings.
     */
    private String airQuality;
    private String guid;
    private String humidity;//湿度
    private String temperature;//温度

    public String getAirQuality() {
        return airQuality;
    }

    public void setAirQuality(String airQuality) {
        this.airQuality = airQuality;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
