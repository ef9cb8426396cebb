/*
 * One feedback dialog of the talk list: its id, type and newest message.
 */
package com.tuya.smart.feedback.base.bean;

/**
 * It has the same hdId and hdType pair as FeedbackMsgBean, which ties a talk row to that dialog's
 * messages.
 */
public class FeedbackTalkBean {

    private String hdId;
    private int hdType;
    /**
     * content and ctime are single values, unlike the list in FeedbackMsgListBean.
     */
    private String content;
    private long ctime;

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

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }
}
