/*
 * Stand-in for the IoT-platform SDK's device-group bean (not served by any registry here).
 */
package com.tuya.smart.sdk.bean;

public class GroupBean {
    private final long id;
    private final String name;
    private final String iconUrl;

    public GroupBean(long id, String name, String iconUrl) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
