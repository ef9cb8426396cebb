/*
 * Holds ItemBean, one row of the device list: a group (groupId set) or a device (devId set), with
 * its title and icon URL.
 */
package com.tuya.smart.bizubundle.panel.demo;

public class PanelActivity {

    public static class ItemBean {
        private long groupId;
        private String devId;
        private String title;
        private String iconUrl;

        public long getGroupId() {
            return groupId;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public String getDevId() {
            return devId;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
