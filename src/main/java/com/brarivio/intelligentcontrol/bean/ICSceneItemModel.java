/*
 * Pairs a virtual device record with per-scene state: whether it is set, whether it is open, and a
 * command string with its description. All values are stored exactly as passed, with no checks.
 */
package com.brarivio.intelligentcontrol.bean;

public class ICSceneItemModel {
    /**
     * Keeps a reference, not a copy, so changes to the DataBean elsewhere show up here as well.
     */
    private ICVirtualDeviceModel.DataBean model;
    private boolean isSet;
    private boolean isOpen;
    private String cmdDes;//执行什么命令
    private String cmd;

    public ICVirtualDeviceModel.DataBean getModel() {
        return model;
    }

    public void setModel(ICVirtualDeviceModel.DataBean virtualDeviceModel) {
        this.model = virtualDeviceModel;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getCmdDes() {
        return cmdDes;
    }

    public void setCmdDes(String cmdDes) {
        this.cmdDes = cmdDes;
    }

    public boolean isSet() {
        return isSet;
    }

    public void setSet(boolean set) {
        isSet = set;
    }
}
