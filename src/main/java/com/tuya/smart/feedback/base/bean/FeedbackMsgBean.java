/*
 * One feedback message of a dialog, as the server answers it.
 */
package com.tuya.smart.feedback.base.bean;

/**
 * It shares hdId, hdType, content and contact with FeedBackJsonInput and adds the id and ctime
 * fields.
 */
public class FeedbackMsgBean {

    /**
     * id is a long here, while hdId is a String, so the two identifiers are never interchangeable.
     */
    private long id;
    private String hdId;
    private int hdType;
    private String content;
    private String contact;
    /**
     * ctime is a long, the same type as FeedbackTalkBean's ctime.
     */
    private long ctime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }
}
