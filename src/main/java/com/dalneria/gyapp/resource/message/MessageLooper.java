/*
 * Hands a message to a receiver's listener on the main thread: at once when the sender is already
 * on it, otherwise posted to the main looper.
 */
package com.dalneria.gyapp.resource.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageLooper {

    public interface OnMessageListener {
        void onMessage(Message msg);
    }

    static void deliver(final OnMessageListener listener, final Message msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onMessage(msg);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> listener.onMessage(msg));
        }
    }
}
