/*
 * Holds five state values (calibrate, LED, level, run and work mode), all as strings, each with a
 * plain getter and setter. Nothing is parsed or checked, so even Level stays text and callers
 * convert it themselves.
 */
package com.brarivio.intelligentcontrol.bean;

public class ICCurtainStateModel {

    private String CalibrateMode;
    private String LEDMode;
    private String Level;
    private String RunMode;
    private String WorkMode;

    public String getCalibrateMode() {
        return CalibrateMode;
    }

    public void setCalibrateMode(String CalibrateMode) {
        this.CalibrateMode = CalibrateMode;
    }

    public String getLEDMode() {
        return LEDMode;
    }

    public void setLEDMode(String LEDMode) {
        this.LEDMode = LEDMode;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String Level) {
        this.Level = Level;
    }

    public String getRunMode() {
        return RunMode;
    }

    public void setRunMode(String RunMode) {
        this.RunMode = RunMode;
    }

    public String getWorkMode() {
        return WorkMode;
    }

    public void setWorkMode(String WorkMode) {
        this.WorkMode = WorkMode;
    }
}
