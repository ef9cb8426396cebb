/*
 * Registers this manager as the IShare implementation through the TuyaOptimusService annotation;
 * init does nothing, and identifier and version return fixed strings.
 */
package com.tuya.smart.bizbundle.share;

import android.content.Context;

import com.tuya.smart.optimus.annotation.TuyaOptimusService;
import com.tuya.smart.optimus.sdk.AbstractOptimusManager;

@TuyaOptimusService(IShare.class)
public class ShareSDK extends AbstractOptimusManager implements IShare {

    @Override
    public void init(Context context) {

    }

    @Override
    public Object identifier() {
        return "66";
    }

    @Override
    public String version() {
        return "3.34.5-9";
    }
}
