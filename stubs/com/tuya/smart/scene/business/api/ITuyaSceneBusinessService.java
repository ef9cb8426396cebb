/*
 * Stand-in for the IoT-platform SDK's scene editor service (not served by any registry here): the
 * editor is the platform's own screen, so each request is recorded in com.tuya.smart.stub.Cloud.
 */
package com.tuya.smart.scene.business.api;

import android.app.Activity;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.stub.Cloud;

public interface ITuyaSceneBusinessService {
    default void addScene(Activity activity, long homeId, int requestCode) {
        Cloud.record("addScene " + homeId + " " + requestCode);
    }

    default void editScene(Activity activity, long homeId, SceneBean sceneBean, int requestCode) {
        Cloud.record("editScene " + homeId + " " + sceneBean.getId() + " " + requestCode);
    }
}
