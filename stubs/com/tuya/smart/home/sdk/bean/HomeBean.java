/*
 * Stand-in for the IoT-platform SDK's home bean (not served by any registry here): a home's id,
 * name, whether the user is its admin, and its groups and devices.
 */
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

public class HomeBean {
    private long homeId;
    private String name;
    private boolean admin;
    private final List<GroupBean> groupList = new ArrayList<>();
    private final List<DeviceBean> deviceList = new ArrayList<>();

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public List<GroupBean> getGroupList() {
        return groupList;
    }

    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }
}
