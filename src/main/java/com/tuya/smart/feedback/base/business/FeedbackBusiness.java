/*
 * Builds and sends the feedback module's server requests. Each method creates ApiParams with an
 * API name and version, sets request flags, adds post data and passes it to an inherited async
 * helper together with the expected result type, so results reach the caller only through the
 * given ResultListener. The dialog list and add calls post plain fields, while addConfigFeedback
 * and checkIfSubmitted wrap their fields in one input object.
 */
package com.tuya.smart.feedback.base.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.feedback.base.bean.FeedBackJsonInput;
import com.tuya.smart.feedback.base.bean.FeedbackMsgBean;
import com.tuya.smart.feedback.base.bean.FeedbackMsgListBean;
import com.tuya.smart.feedback.base.bean.FeedbackTalkBean;
import com.tuya.smart.feedback.base.bean.FeedbackTypeServerBean;
import com.tuya.smart.feedback.base.bean.SubmitJsonInput;

import java.util.ArrayList;

public class FeedbackBusiness extends Business {

    /**
     * API names paired with a version string when building ApiParams; the three public ones can
     * also be read by other classes.
     */
    private static final String API_GET_FEEDBACK_ADDRESS = "tuya.m.app.domain.query";
    private static final String API_FEED_BACK_TYPE_LIST = "s.m.feedback.typelist";
    public static final String API_GET_FEEDBACK = "s.m.feedback.dialog.list";
    public static final String API_ADD_FEEDBACK = "s.m.feedback.dialog.add";
    public static final String API_QUERY_FEEDBACK = "s.m.feedback.reply.query";
    private static final String API_FEEDBACK_TALK_LIST = "s.m.feedback.talklist";
    private static final String API_FEEDBACK_UNREAD_COUNT = "tuya.council.feedback.unread.count";
    private static final String API_CHECK_IF_NEW_FEEDBACK = "tuya.m.feedback.whether.new";
    private static final String API_CHECK_IF_SUBMITTED = "tuya.m.feedback.whether.unbinding.submitted";
    private static final String API_CONFIG_FEEDBACK = "tuya.council.feedback.add";


    /**
     * 配网的时候获取会话列表
     * @param ctime
     * @param limit
     * @param hdid
     * @param hdType
     */
    public void getFeedback(int ctime, int limit, String hdid, int hdType,
                            final ResultListener<FeedbackMsgListBean> listener) {
        // ctime, limit, hdId and hdType carry the caller's values; the response is parsed into a
        // FeedbackMsgListBean.
        ApiParams apiParams = new ApiParams(API_GET_FEEDBACK, "1.0");
        // The dialog list, add and config requests set both the session and location flags, while
        // the type, talk, unread and check requests set only the session flag.
        apiParams.setSessionRequire(true);
        apiParams.setLocationRequire(true);
        apiParams.putPostData("ctime", ctime);
        apiParams.putPostData("limit", limit);
        apiParams.putPostData("hdId", hdid);
        apiParams.putPostData("hdType", hdType);
        asyncRequest(apiParams, FeedbackMsgListBean.class, listener);
    }

    /**
     * 发送反馈信息
     * @param context
     * @param hdid
     * @param hdType
     */
    public void addFeedback(String context, String hdid, int hdType,
                            final ResultListener<FeedbackMsgBean> listener) {
        // Version 1.0 of the add endpoint posts no contact field; the parameter named context is
        // sent under the content key.
        ApiParams apiParams = new ApiParams(API_ADD_FEEDBACK, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setLocationRequire(true);
        apiParams.putPostData("hdId", hdid);
        apiParams.putPostData("hdType", hdType);
        apiParams.putPostData("content", context);
        asyncRequest(apiParams, FeedbackMsgBean.class, listener);
    }


    /**
     * v 2.0版本
     * 发送反馈信息
     * @param context
     * @param contact
     * @param hdid
     * @param hdType
     * @param listener
     */
    public void addFeedback_2(String context, String contact, String hdid, int hdType,
                            final ResultListener<FeedbackMsgBean> listener) {
        // Same endpoint as addFeedback but at version 2.0, which adds the contact field to the
        // same three fields.
        ApiParams apiParams = new ApiParams(API_ADD_FEEDBACK, "2.0");
        apiParams.setSessionRequire(true);
        apiParams.setLocationRequire(true);
        apiParams.putPostData("hdId", hdid);
        apiParams.putPostData("hdType", hdType);
        apiParams.putPostData("content", context);
        apiParams.putPostData("contact", contact);
        asyncRequest(apiParams, FeedbackMsgBean.class, listener);
    }



    /**
     * tuya.council.feedback.add
     * @param context
     * @param contact
     * @param hdid
     * @param hdType
     * @param listener
     */
    public void addConfigFeedback(String context, String contact, String hdid, int hdType,
                                  String uuid,
                                  String region,
                                  final ResultListener<String> listener) {
        ApiParams apiParams = new ApiParams(API_CONFIG_FEEDBACK, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setLocationRequire(true);
        // All fields, including uuid and region, go into one FeedBackJsonInput posted under the
        // jsonInput key, and the reply is delivered as a plain String.
        FeedBackJsonInput input = new FeedBackJsonInput();
        input.setContact(contact);
        input.setContent(context);
        input.setHdId(hdid);
        input.setHdType(hdType);
        input.setUuid(uuid);
        input.setRegion(region);
        apiParams.putPostData("jsonInput",input);
        asyncRequest(apiParams, String.class, listener);

    }

    /**
     * 获取反馈类型列表
     * @param listener
     */
    public void getFeedbackType(final ResultListener<ArrayList<FeedbackTypeServerBean>> listener) {
        ApiParams apiParams = new ApiParams(API_FEED_BACK_TYPE_LIST, "1.0");
        apiParams.setSessionRequire(true);
        // asyncArrayList parses the response as a list of FeedbackTypeServerBean rather than a
        // single object.
        asyncArrayList(apiParams, FeedbackTypeServerBean.class, listener);
    }


    /**
     * 获取反馈会话列表
     * @param listener
     */
    public void getFeedbackTalkList(final ResultListener<ArrayList<FeedbackTalkBean>> listener) {
        ApiParams apiParams = new ApiParams(API_FEEDBACK_TALK_LIST, "1.0");
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, FeedbackTalkBean.class,listener);
    }

    /**
     * 反馈未读标记
     * @param listener
     */
    public void feedbackUnRead(final ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams(API_FEEDBACK_UNREAD_COUNT, "1.0");
        apiParams.setSessionRequire(true);
        // The reply reaches the listener as a Boolean through asyncRequestBoolean.
        asyncRequestBoolean(apiParams,listener);
    }

    /**
     * 检查是否有新回复的反馈。
     * @param listener
     */
    public void checkIfNewFeedback(final ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams(API_CHECK_IF_NEW_FEEDBACK, "1.0");
        apiParams.setSessionRequire(true);
        // Uses the same Boolean helper as feedbackUnRead and differs only in the API name.
        asyncRequestBoolean(apiParams,listener);
    }

    /**
     * 检查是否能提交反馈。
     * @param listener
     */
    public void checkIfSubmitted(String region,String uuid, String deviceId, final ResultListener<String> listener) {
        ApiParams apiParams = new ApiParams(API_CHECK_IF_SUBMITTED, "1.0");

        // Region, device id and uuid are wrapped in a SubmitJsonInput posted under the inputJson
        // key, which is not the jsonInput key used by addConfigFeedback.
        SubmitJsonInput input = new SubmitJsonInput();
        input.setRegion(region);
        input.setDeviceId(deviceId);
        input.setUuid(uuid);
        apiParams.putPostData("inputJson",input);

        apiParams.setSessionRequire(true);
        // The result arrives as a raw String for the caller to interpret.
        asyncRequest(apiParams,String.class,listener);
    }
    
}
