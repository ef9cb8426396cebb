/*
 * The messages of one feedback dialog, as the dialog list answers them.
 */
package com.tuya.smart.feedback.base.bean;

import java.util.ArrayList;

public class FeedbackMsgListBean {

    private ArrayList<FeedbackMsgBean> list;

    public ArrayList<FeedbackMsgBean> getList() {
        return list;
    }

    public void setList(ArrayList<FeedbackMsgBean> list) {
        this.list = list;
    }
}
