/*
 * One feedback type the server offers: its title and the dialog id and type it files under.
 */
package com.tuya.smart.feedback.base.bean;

public class FeedbackTypeServerBean {

    private String title;
    private String hdId;
    private int hdType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHdId() {
        return hdId;
    }

    public void setHdId(String hdId) {
        this.hdId = hdId;
    }

    public int getHdType() {
        return hdType;
    }

    public void setHdType(int hdType) {
        this.hdType = hdType;
    }
}
