/*
 * Stand-in for the IoT-platform SDK's service context (not served by any registry here): finds
 * the SDK's services by the name of the type they implement.
 */
package com.tuya.smart.api;

import com.tuya.smart.api.service.MicroServiceManager;

public class MicroContext {
    public static MicroServiceManager getServiceManager() {
        return MicroServiceManager.getInstance();
    }

    public static <T> T findServiceByInterface(String name) {
        return getServiceManager().findServiceByInterface(name);
    }
}
