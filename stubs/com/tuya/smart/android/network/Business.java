/*
 * Stand-in for the IoT-platform SDK's cloud request base (Business). The cloud can't be reached,
 * so the feedback API names are answered from memory held here: a message added
 * (s.m.feedback.dialog.add, tuya.council.feedback.add) under an hdId is listed
 * (s.m.feedback.dialog.list) for that hdId, the talk list holds each hdId's newest message and the
 * type list (s.m.feedback.typelist) is the one the run put in. Each answer is built as JSON, parsed
 * into the requested class with fastjson and delivered on the main looper; an unknown API name gets
 * onFailure.
 *
 * Calls for runs and tests:
 *   getRequests()          every request sent so far (API name, version, flags, post data), oldest first
 *   setFeedbackTypes(list) the feedback types the type list answers (beans or maps)
 *   reset()                forgets requests, messages and types
 */
package com.tuya.smart.android.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class Business {

    public interface ResultListener<T> {
        /** response is the answer's JSON text, result the answer parsed into the requested type. */
        void onSuccess(String response, T result, String apiName);

        /** response is the error message. */
        void onFailure(String response, T result, String apiName);
    }

    private static final List<ApiParams> requests = new ArrayList<>();
    private static final List<JSONObject> messages = new ArrayList<>();
    private static JSONArray feedbackTypes = new JSONArray();
    private static long nextId = 1;

    public static synchronized List<ApiParams> getRequests() {
        return new ArrayList<>(requests);
    }

    public static synchronized void setFeedbackTypes(List<?> types) {
        feedbackTypes = (JSONArray) JSON.toJSON(types);
    }

    public static synchronized void reset() {
        requests.clear();
        messages.clear();
        feedbackTypes = new JSONArray();
        nextId = 1;
    }

    public <T> void asyncRequest(ApiParams params, Class<T> clazz, ResultListener<T> listener) {
        send(params, listener, text -> JSON.parseObject(text, clazz));
    }

    public <T> void asyncArrayList(ApiParams params, Class<T> clazz,
                                   ResultListener<ArrayList<T>> listener) {
        send(params, listener, text -> new ArrayList<>(JSON.parseArray(text, clazz)));
    }

    public void asyncRequestBoolean(ApiParams params, ResultListener<Boolean> listener) {
        send(params, listener, text -> JSON.parseObject(text, Boolean.class));
    }

    private static <R> void send(ApiParams params, ResultListener<R> listener,
                                 Function<String, R> parse) {
        String response;
        synchronized (Business.class) {
            requests.add(params);
            response = answer(params.getApiName(), (JSONObject) JSON.toJSON(params.getPostData()));
        }
        R result = response == null ? null : parse.apply(response);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (response == null) {
                listener.onFailure("unknown api " + params.getApiName(), null, params.getApiName());
            } else {
                listener.onSuccess(response, result, params.getApiName());
            }
        });
    }

    private static String answer(String apiName, JSONObject post) {
        switch (apiName) {
            case "s.m.feedback.dialog.add":
                return add(post).toJSONString();
            case "tuya.council.feedback.add":
                return add(post.getJSONObject("jsonInput")).getString("id");
            case "s.m.feedback.dialog.list": {
                // The newest limit messages of the dialog, oldest first.
                List<JSONObject> dialog = new ArrayList<>();
                for (JSONObject m : messages) {
                    if (m.getString("hdId") != null && m.getString("hdId").equals(post.getString("hdId"))) {
                        dialog.add(m);
                    }
                }
                JSONObject list = new JSONObject();
                list.put("list", dialog.stream()
                        .skip(Math.max(0, dialog.size() - post.getIntValue("limit"))).toArray());
                return list.toJSONString();
            }
            case "s.m.feedback.talklist": {
                Map<String, JSONObject> talks = new LinkedHashMap<>();
                for (JSONObject m : messages) {
                    JSONObject talk = new JSONObject();
                    talk.put("hdId", m.get("hdId"));
                    talk.put("hdType", m.get("hdType"));
                    talk.put("content", m.get("content"));
                    talk.put("ctime", m.get("ctime"));
                    talks.put(m.getString("hdId"), talk);
                }
                return JSON.toJSONString(talks.values());
            }
            case "s.m.feedback.typelist":
                return feedbackTypes.toJSONString();
            case "tuya.council.feedback.unread.count":
            case "tuya.m.feedback.whether.new":
                // Nobody replies to the messages held here, so no reply is ever unread or new.
                return "false";
            case "tuya.m.feedback.whether.unbinding.submitted": {
                String uuid = post.getJSONObject("inputJson").getString("uuid");
                boolean submitted = false;
                for (JSONObject m : messages) {
                    submitted |= uuid != null && uuid.equals(m.getString("uuid"));
                }
                return String.valueOf(submitted);
            }
            default:
                return null;
        }
    }

    private static JSONObject add(JSONObject post) {
        JSONObject message = new JSONObject(new LinkedHashMap<>(post));
        message.put("id", nextId++);
        message.put("ctime", System.currentTimeMillis());
        messages.add(message);
        return message;
    }
}
