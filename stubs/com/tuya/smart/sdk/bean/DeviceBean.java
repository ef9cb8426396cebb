/*
 * Stand-in for the IoT-platform SDK's device bean (not served by any registry here).
 */
package com.tuya.smart.sdk.bean;

public class DeviceBean {
    private final String devId;
    private final String name;
    private final String iconUrl;

    public DeviceBean(String devId, String name, String iconUrl) {
        this.devId = devId;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public String getDevId() {
        return devId;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
