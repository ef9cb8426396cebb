/*
 * The device posted as one inputJson object by FeedbackBusiness.checkIfSubmitted.
 */
package com.tuya.smart.feedback.base.bean;

/**
 * region and uuid repeat FeedBackJsonInput's fields; deviceId is the only field added.
 */
public class SubmitJsonInput {

    private String region;
    private String uuid;
    private String deviceId;

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
