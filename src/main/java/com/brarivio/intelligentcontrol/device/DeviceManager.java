/*
 * Holds the app-wide device lists: a flat list of virtual devices is loaded, normalised and then
 * grouped into physical devices, and the grouped view is rebuilt whenever statuses change.
 * loadVirtualDevices must run before any query, since both lists start out null. Status updates
 * arrive one device at a time through updateDeviceState or in batches through updateFromJson; both
 * write into the virtual devices and then lead to rebuildPhysicalDevices. The get...Devices
 * queries return new lists of clone() results, while the physical groups hold the flat list's own
 * virtual device objects, so renameDevice's edits show up in both.
 */
package com.brarivio.intelligentcontrol.device;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.brarivio.intelligentcontrol.bean.ICPhysicalDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICRoomBean;
import com.brarivio.intelligentcontrol.bean.ICUpdatePhysicalDeviceNameModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeviceManager {
    /**
     * Set to 1 when at least one grouped physical device's first member has status 1 after the
     * last rebuild, else 0.
     */
    private int activeState;
    /**
     * Distinct category ids of the grouped devices, sorted ascending on API 24 and later; the
     * getter hands out this list itself, not a copy.
     */
    private List<Integer> categoryIds;
    private List<ICVirtualDeviceModel.DataBean> virtualDevices;
    private List<ICPhysicalDeviceModel.DataBean> physicalDevices;
    private static DeviceManager instance;

    /**
     * Creates the single instance on first call; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static DeviceManager getInstance() {
        if(instance == null) {
            synchronized(DeviceManager.class) {
                if(instance == null) {
                    instance = new DeviceManager();
                }
            }
        }

        return instance;
    }

    public List<Integer> getCategoryIds() {
        return categoryIds;
    }

    public int getActiveState() {
        return activeState;
    }

    /**
     * Each entry is a clone() result in a new list, so callers can reorder or edit the list
     * without touching the manager's groups; an entry whose clone throws is printed and left out.
     */
    public List<ICPhysicalDeviceModel.DataBean> getPhysicalDevices() {
        List<ICPhysicalDeviceModel.DataBean> list = new ArrayList<>();
        for (int i = 0; i < physicalDevices.size(); i++) {
            try {
                list.add((ICPhysicalDeviceModel.DataBean)physicalDevices.get(i).clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Same cloning as getPhysicalDevices, keeping only groups whose category id equals the
     * argument.
     */
    public List<ICPhysicalDeviceModel.DataBean> getPhysicalDevicesByCategory(int categoryId) {
        List<ICPhysicalDeviceModel.DataBean> list = new ArrayList<>();
        for (int i = 0; i < physicalDevices.size(); i++) {
            if (physicalDevices.get(i).getCategoryId() == categoryId) {
                try {
                    list.add((ICPhysicalDeviceModel.DataBean)physicalDevices.get(i).clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        return new ArrayList(list);
    }

    /**
     * Matches on the first room's name only; loadVirtualDevices gives every virtual device at
     * least one room and each group copies its first member's rooms, so get(0) finds an entry for
     * loaded data.
     */
    public List<ICPhysicalDeviceModel.DataBean> getPhysicalDevicesByRoom(String name) {
        List<ICPhysicalDeviceModel.DataBean> list = new ArrayList<>();
        for (int i = 0; i < physicalDevices.size(); i++) {
            if (physicalDevices.get(i).getRooms().get(0).getName().equals(name)) {
                try {
                    list.add((ICPhysicalDeviceModel.DataBean)physicalDevices.get(i).clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Picks category 11 or 12 from the flat list, the same two categories that
     * rebuildPhysicalDevices keeps even when display is 0.
     */
    public List<ICVirtualDeviceModel.DataBean> getControlDevices() {
        List<ICVirtualDeviceModel.DataBean> list = new ArrayList<>();
        for (int i = 0; i < virtualDevices.size(); i++) {
            if (virtualDevices.get(i).getCategoryId() == 11 || virtualDevices.get(i).getCategoryId() == 12) {
                try {
                    list.add((ICVirtualDeviceModel.DataBean)virtualDevices.get(i).clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Selects from the unfiltered flat list, so devices hidden from the grouped view can be
     * returned here.
     */
    public List<ICVirtualDeviceModel.DataBean> getSpecialDevices() {
        List<ICVirtualDeviceModel.DataBean> list = new ArrayList<>();
        for (int i = 0; i < virtualDevices.size(); i++) {
            if (virtualDevices.get(i).getProductPhysicalTypeCode().equals("0703") || virtualDevices.get(i).getProductPhysicalTypeCode().equals("0708")) {
                try {
                    list.add((ICVirtualDeviceModel.DataBean)virtualDevices.get(i).clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * One physical guid can give several groups, one per category name, so the result joins the
     * members of all of them, each group's members sorted by id on API 24 and later.
     */
    public List<ICVirtualDeviceModel.DataBean> getDevicesByGuid(String guid) {
        List<ICVirtualDeviceModel.DataBean> list = new ArrayList<>();
        for (int i = 0; i < physicalDevices.size(); i++) {
            if (physicalDevices.get(i).getGuid().equals(guid)) {
                for (int j = 0; j < physicalDevices.get(i).getDeviceList().size(); j++) {
                    try {
                        list.add((ICVirtualDeviceModel.DataBean)physicalDevices.get(i).getDeviceList().get(j).clone());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return list;
    }

    /**
     * Fills a blank category name and gives an empty room list one default room, changing the
     * passed-in beans, then keeps the caller's list itself as the flat list and rebuilds the
     * groups.
     */
    public void loadVirtualDevices(List<ICVirtualDeviceModel.DataBean> list) {
        this.virtualDevices = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ICVirtualDeviceModel.DataBean bean = list.get(i);
            if (bean.getCategoryName().equals("")) {
                bean.setCategoryName("设备名称");
            }
            if (bean.getRooms().size() == 0) {
                List<ICRoomBean> list2 = new ArrayList<>();
                ICRoomBean bean1 = new ICRoomBean();
                bean1.setName("默认");
                list2.add(bean1);
                bean.setRooms(list2);
            }
        }
        this.virtualDevices = list;
        rebuildPhysicalDevices();
    }

    // 将虚拟设备按类别名称和物理设备GUID归组为物理设备
    public void rebuildPhysicalDevices() {
        // Both lists are recreated from scratch so stale groups and category ids never survive;
        // the filtering below works on a copy, leaving the flat list untouched.
        physicalDevices = new ArrayList<>();
        categoryIds = new ArrayList<>();
        List<ICVirtualDeviceModel.DataBean> list = new ArrayList<>(virtualDevices);
        int i = 0;
        while(true) {
            if(i >= list.size()) {
                break;
            }
            ICVirtualDeviceModel.DataBean bean = list.get(i);
            // 过滤掉不显示的设备（类别11、12除外）以及类别5、13
            if((bean.getDisplay() == 0 && bean.getCategoryId() != 11 && bean.getCategoryId() != 12) || bean.getCategoryId() == 5 || bean.getCategoryId() == 13) {
                list.remove(i);
                i--;
            }
            i++;
        }

        activeState = 0;

        // Each pass starts a group with element i and pulls in every later element with the same
        // category name and physical guid, removing it from the copy so it cannot start or join
        // another group. Example: A(light,g1), B(light,g1), C(switch,g1) give groups [A,B] and
        // [C], two physical entries sharing guid g1.
        for(i = 0; i < list.size(); i = i + 1) {
            List<ICVirtualDeviceModel.DataBean> list2 = new ArrayList<>();
            list2.add(list.get(i));
            int j = i + 1;
            while(true) {
                if(j >= list.size()) {
                    break;
                }
                ICVirtualDeviceModel.DataBean bean2 = list.get(i);
                ICVirtualDeviceModel.DataBean bean3 = list.get(j);
                if(bean2.getCategoryName().equals(bean3.getCategoryName()) && bean2.getPhysicalDeviceGuid().equals(bean3.getPhysicalDeviceGuid())) {
                    list.remove(bean3);
                    list2.add(bean3);
                    // Steps j back because the removal shifted the next element into slot j.
                    j--;
                }
                j++;
            }
            ICPhysicalDeviceModel.DataBean bean4 = new ICPhysicalDeviceModel.DataBean();
            // The group's id, guid, name, rooms and type code all come from its first member,
            // which is element i in filtered order.
            bean4.setId(list2.get(0).getPhysicalDeviceId());
            bean4.setGuid(list2.get(0).getPhysicalDeviceGuid());
            bean4.setName(list2.get(0).getPhysicalDeviceName());
            bean4.setRooms(list2.get(0).getRooms());
            bean4.setProductPhysicalTypeCode(list2.get(0).getProductPhysicalTypeCode());
            // A category 2 group with two or more members is on if either of the first two is 1
            // and off if either is null; for example statuses 0 and 1 give 1, but null and 1 give
            // 0. Other groups take the first member's status, or 0 when it is null.
            if(list2.get(0).getCategoryId() == 2 && list2.size() > 1) {
                if(list2.get(0).getStatus() == null || list2.get(1).getStatus() == null) {
                    bean4.setStatus(0);
                } else if(list2.get(0).getStatus().intValue() != 1 && list2.get(1).getStatus().intValue() != 1) {
                    bean4.setStatus(0);
                } else {
                    bean4.setStatus(1);
                }
            } else if(list2.get(0).getStatus() != null) {
                bean4.setStatus(list2.get(0).getStatus());
            } else {
                bean4.setStatus(0);
            }
            if(list2.get(0).getBattery() != null) {
                bean4.setBattery(list2.get(0).getBattery());
            }
            bean4.setCategoryId(list2.get(0).getCategoryId());

            // Keeps one entry per category id, in first-seen order until the sort below.
            if(!categoryIds.contains(Integer.valueOf(list2.get(0).getCategoryId()))) {
                categoryIds.add(Integer.valueOf(list2.get(0).getCategoryId()));
            }
            if(list2.get(0).getStatus() != null && list2.get(0).getStatus().intValue() == 1) {
                activeState = 1;
            }
            // List.sort with a Comparator needs API 24, so on older systems members, groups and
            // category ids stay in encounter order.
            if(Build.VERSION.SDK_INT >= 24) {
                list2.sort(Comparator.comparingInt(ICVirtualDeviceModel.DataBean::getId));
            }
            bean4.setDeviceList(list2);
            physicalDevices.add(bean4);
        }
        if(Build.VERSION.SDK_INT >= 24) {
            categoryIds.sort(Integer::compareTo);
            physicalDevices.sort(Comparator.comparingInt(ICPhysicalDeviceModel.DataBean::getId));
        }
    }

    /**
     * Zeroing every flat-list status before the rebuild leaves every group's status at 0 and
     * activeState at 0.
     */
    public void resetStatus() {
        for(int i = 0; i < virtualDevices.size(); i++) {
            virtualDevices.get(i).setStatus(0);
        }
        rebuildPhysicalDevices();
    }

    /**
     * Each array element becomes a virtual device bean. A gateway entry with status 0 resets all
     * statuses and stops reading the rest of the array, while one with a null or non-zero status
     * is skipped. Other entries go to updateDeviceState without a rebuild, and the single rebuild
     * at the end covers the whole batch.
     */
    public void updateFromJson(JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.size(); i++) {
            ICVirtualDeviceModel.DataBean bean = JSON.toJavaObject(jsonArray.getJSONObject(i), ICVirtualDeviceModel.DataBean.class);
            if (bean.getGateway() == 1) {
                // The assignment stores the gateway status into activeState before the zero test;
                // the rebuild at the end of the method then recomputes activeState from the device
                // statuses.
                if(bean.getStatus() == null || (activeState = bean.getStatus()) != 0) {
                    continue;
                }
                resetStatus();
                break;
            } else {
                updateDeviceState(bean, false);
            }
        }
        rebuildPhysicalDevices();
    }

    //修改设备名称
    public void renameDevice(String guid, String name) {
        // Every group with this guid is renamed, as is each member's physical device name; the
        // members are the flat list's own objects, so the new name survives the next rebuild.
        for(int i = 0; i < physicalDevices.size(); i++) {
            if(physicalDevices.get(i).getGuid().equals(guid)) {
                physicalDevices.get(i).setName(name);
                for (int j = 0; j < physicalDevices.get(i).getDeviceList().size(); j++) {
                    physicalDevices.get(i).getDeviceList().get(j).setPhysicalDeviceName(name);
                }
            }
        }
        // Posted even when no guid matched.
        EventBus.getDefault().post(new ICUpdatePhysicalDeviceNameModel(guid, name));
    }

    /**
     * The incoming guid is matched two ways: against each virtual device's physical guid, which
     * copies battery when present and status even when null, skipping status for category 2; or
     * against the virtual device's own guid, which copies only a non-null name and status.
     */
    public void updateDeviceState(ICVirtualDeviceModel.DataBean device, boolean shouldUpdatUI) {
        for (int i = 0; i < virtualDevices.size(); i++) {
            if(virtualDevices.get(i).getPhysicalDeviceGuid().equals(device.getGuid())) {
                if(device.getBattery() != null) {
                    virtualDevices.get(i).setBattery(device.getBattery());
                }
                if (virtualDevices.get(i).getCategoryId() != 2) {
                    virtualDevices.get(i).setStatus(device.getStatus());
                }
            } else  if(virtualDevices.get(i).getGuid().equals(device.getGuid())) {
                if (device.getName() != null) {
                    virtualDevices.get(i).setName(device.getName());

                }
                if(device.getStatus() != null) {
                    virtualDevices.get(i).setStatus(device.getStatus());
                }
            }
        }
        // Callers that update several devices pass false and rebuild once afterwards, as
        // updateFromJson does.
        if (shouldUpdatUI) {
            rebuildPhysicalDevices();
        }
    }
}
