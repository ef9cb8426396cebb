/*
 * The feedback posted as one jsonInput object by FeedbackBusiness.addConfigFeedback.
 */
package com.tuya.smart.feedback.base.bean;

/**
 * Every field stays null, or 0 for hdType, until its setter runs.
 */
public class FeedBackJsonInput {

    private String content;
    private String contact;
    /**
     * hdId and hdType form the same pair that FeedbackTypeServerBean, FeedbackTalkBean and
     * FeedbackMsgBean carry, so a chosen type's values copy straight in.
     */
    private String hdId;
    private int hdType;
    /**
     * uuid and region are the same two fields that SubmitJsonInput holds.
     */
    private String uuid;
    private String region;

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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
