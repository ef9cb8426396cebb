/*
 * Stand-in for the IoT-platform SDK's pairing listener (not served by any registry here).
 */
package com.tuya.smart.activator.config.api;

import java.util.List;

public interface ITuyaDeviceActiveListener {
    void onDevicesAdd(List<String> devIds);

    void onRoomDataUpdate();

    void onOpenDevicePanel(String devId);
}
