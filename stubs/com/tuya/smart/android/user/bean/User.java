/*
 * Stand-in for the IoT-platform SDK's signed-in user bean (not served by any registry here); the
 * app only hands it on, so it carries nothing.
 */
package com.tuya.smart.android.user.bean;

public class User {
}
