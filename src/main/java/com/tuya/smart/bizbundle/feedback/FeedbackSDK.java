/*
 * Registers this manager as the IFeedback implementation through the TuyaOptimusService
 * annotation; init does nothing, while identifier and version return fixed strings.
 */
package com.tuya.smart.bizbundle.feedback;

import android.content.Context;

import com.tuya.smart.optimus.annotation.TuyaOptimusService;
import com.tuya.smart.optimus.sdk.AbstractOptimusManager;

@TuyaOptimusService(IFeedback.class)
public class FeedbackSDK extends AbstractOptimusManager implements IFeedback {

    @Override
    public void init(Context context) {

    }

    @Override
    public Object identifier() {
        return "34";
    }

    @Override
    public String version() {
        return "3.34.5-9";
    }
}
