/*
 * Stand-in for the IoT-platform SDK's module manager base: a module is set up with init and
 * describes itself by identifier and version.
 */
package com.tuya.smart.optimus.sdk;

import android.content.Context;

public abstract class AbstractOptimusManager {

    public abstract void init(Context context);

    public abstract Object identifier();

    public abstract String version();
}
