/*
 * The service type the feedback module registers under (see FeedbackSDK).
 */
package com.tuya.smart.bizbundle.feedback;

public interface IFeedback {
}
