/*
 * Stand-in for the IoT-platform SDK's service registry (not served by any registry here): the
 * family, panel-caller, scene and clear-cache services, found by the name of the type they
 * implement; an unknown name gives null.
 */
package com.tuya.smart.api.service;

import com.tuya.smart.clearcache.api.ClearCacheService;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService;

import java.util.HashMap;
import java.util.Map;

public class MicroServiceManager {
    private static final MicroServiceManager INSTANCE = new MicroServiceManager();
    private final Map<String, Object> services = new HashMap<>();

    private MicroServiceManager() {
        services.put(AbsBizBundleFamilyService.class.getName(), new AbsBizBundleFamilyService() { });
        services.put(AbsPanelCallerService.class.getName(), new AbsPanelCallerService() { });
        services.put(ITuyaSceneBusinessService.class.getName(), new ITuyaSceneBusinessService() { });
        services.put(ClearCacheService.class.getName(), new ClearCacheService() { });
    }

    public static MicroServiceManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T findServiceByInterface(String name) {
        return (T) services.get(name);
    }
}
