/*
 * The service type the share module registers under (see ShareSDK).
 */
package com.tuya.smart.bizbundle.share;

public interface IShare {
}
