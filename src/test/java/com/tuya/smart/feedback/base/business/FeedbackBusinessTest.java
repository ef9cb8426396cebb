/*
 * Calls each request method of FeedbackBusiness once against the Business stub and checks both
 * sides of the exchange. One side is the recorded ApiParams: name, version, session and location
 * flags, and post data as JSON. The other is the class each parsed answer arrives as. The shared
 * listener collects results in arrival order and turns any onFailure into a test failure carrying
 * the API name. The same test also compares the service annotation, identifier and version of
 * FeedbackSDK and ShareSDK.
 */
package com.tuya.smart.feedback.base.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSON;
import com.dalneria.gyapp.AppTest;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.bizbundle.feedback.FeedbackSDK;
import com.tuya.smart.bizbundle.feedback.IFeedback;
import com.tuya.smart.bizbundle.share.IShare;
import com.tuya.smart.bizbundle.share.ShareSDK;
import com.tuya.smart.feedback.base.bean.FeedbackMsgBean;
import com.tuya.smart.feedback.base.bean.FeedbackMsgListBean;
import com.tuya.smart.feedback.base.bean.FeedbackTalkBean;
import com.tuya.smart.feedback.base.bean.FeedbackTypeServerBean;
import com.tuya.smart.optimus.annotation.TuyaOptimusService;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FeedbackBusinessTest extends AppTest {
    /**
     * Results in delivery order; a list answer is stored whole and later judged by its first
     * element.
     */
    private final List<Object> answers = new ArrayList<>();

    /**
     * Generic so that one factory serves every call whatever its result type; every instance
     * appends to the same answers list.
     */
    private <T> Business.ResultListener<T> listener() {
        return new Business.ResultListener<T>() {
            @Override
            public void onSuccess(String response, T result, String apiName) {
                answers.add(result);
            }

            @Override
            public void onFailure(String response, T result, String apiName) {
                fail(apiName);
            }
        };
    }

    @Test
    public void callsSendTheirRequestsAndDeliverTypedAnswers() {
        FeedbackTypeServerBean type = new FeedbackTypeServerBean();
        type.setTitle("Pairing");
        // The type-list answer echoes these beans, so this entry gives the list check below an
        // element to read instead of failing on an empty list.
        Business.setFeedbackTypes(Collections.singletonList(type));
        FeedbackBusiness business = new FeedbackBusiness();
        business.addFeedback("lamp off", "hd1", 2, listener());
        business.addFeedback_2("door stuck", "me@x.cn", "hd2", 2, listener());
        business.addConfigFeedback("no wifi", "me@x.cn", "hd1", 3, "u9", "EU", listener());
        business.getFeedback(7, 10, "hd1", 2, listener());
        business.getFeedbackType(listener());
        // The stub's talk list holds each hdId's newest message, so the three messages added above
        // (hd1, hd2, hd1) give two entries, hd1 and hd2.
        business.getFeedbackTalkList(listener());
        business.feedbackUnRead(listener());
        business.checkIfNewFeedback(listener());
        business.checkIfSubmitted("EU", "u9", "dev1", listener());
        // Business records and answers each request at call time but posts delivery to the main
        // looper, so nothing has arrived until idle runs it.
        assertEquals(0, answers.size());
        idle();

        List<String> sent = new ArrayList<>();
        // getRequests returns a copy, oldest first, so the strings below follow the call order.
        for (ApiParams p : Business.getRequests()) {
            sent.add(p.getApiName() + " " + p.getApiVersion() + " " + p.isSessionRequire() + " "
                    + p.isLocationRequire() + " " + JSON.toJSONString(p.getPostData()));
        }
        assertEquals(Arrays.asList(
                "s.m.feedback.dialog.add 1.0 true true {\"hdId\":\"hd1\",\"hdType\":2,\"content\":\"lamp off\"}",
                "s.m.feedback.dialog.add 2.0 true true {\"hdId\":\"hd2\",\"hdType\":2,\"content\":\"door stuck\",\"contact\":\"me@x.cn\"}",
                "tuya.council.feedback.add 1.0 true true {\"jsonInput\":{\"contact\":\"me@x.cn\",\"content\":\"no wifi\",\"hdId\":\"hd1\",\"hdType\":3,\"region\":\"EU\",\"uuid\":\"u9\"}}",
                "s.m.feedback.dialog.list 1.0 true true {\"ctime\":7,\"limit\":10,\"hdId\":\"hd1\",\"hdType\":2}",
                "s.m.feedback.typelist 1.0 true false {}",
                "s.m.feedback.talklist 1.0 true false {}",
                "tuya.council.feedback.unread.count 1.0 true false {}",
                "tuya.m.feedback.whether.new 1.0 true false {}",
                "tuya.m.feedback.whether.unbinding.submitted 1.0 true false {\"inputJson\":{\"deviceId\":\"dev1\",\"region\":\"EU\",\"uuid\":\"u9\"}}"),
                sent);

        // each answer comes parsed into the type its call names
        List<Class<?>> types = new ArrayList<>();
        // A list answer is replaced by its first element, which only works because the type list
        // and the talk list are both non-empty here.
        for (Object a : answers) types.add((a instanceof List ? ((List<?>) a).get(0) : a).getClass());
        // checkIfSubmitted finds uuid u9 in the message added by addConfigFeedback, so the stub
        // answers true, and that answer arrives parsed as a String; the council add likewise
        // answers the new message id as a String.
        assertEquals(Arrays.asList(FeedbackMsgBean.class, FeedbackMsgBean.class, String.class, FeedbackMsgListBean.class,
                FeedbackTypeServerBean.class, FeedbackTalkBean.class, Boolean.class, Boolean.class, String.class), types);

        assertEquals(Arrays.asList(IFeedback.class, "34", "3.34.5-9", IShare.class, "66", "3.34.5-9"), Arrays.asList(
                FeedbackSDK.class.getAnnotation(TuyaOptimusService.class).value(), new FeedbackSDK().identifier(), new FeedbackSDK().version(),
                ShareSDK.class.getAnnotation(TuyaOptimusService.class).value(), new ShareSDK().identifier(), new ShareSDK().version()));
    }
}
