/*
 * Stand-in for the IoT-platform SDK's theme colours (TyTheme): the colour ints the code reads.
 * m2 is the warning/link colour, m3 the success colour.
 */
package com.tuya.smart.theme;

public final class TyTheme {
    public static final int m2 = 0xFFFF5A28;
    public static final int m3 = 0xFF00B294;

    private TyTheme() {
    }
}
