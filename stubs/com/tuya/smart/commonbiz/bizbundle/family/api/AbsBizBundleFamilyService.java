/*
 * Stand-in for the IoT-platform SDK's family service (not served by any registry here): it keeps
 * the current home in com.tuya.smart.stub.Cloud.
 */
package com.tuya.smart.commonbiz.bizbundle.family.api;

import com.tuya.smart.stub.Cloud;

public abstract class AbsBizBundleFamilyService {
    public void shiftCurrentFamily(long homeId, String homeName) {
        Cloud.setCurrentHome(homeId);
    }

    public long getCurrentHomeId() {
        return Cloud.currentHome();
    }
}
