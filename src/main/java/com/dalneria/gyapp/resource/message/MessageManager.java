/*
 * Passes messages between screens by name: a receiver registers a listener under its owner and a
 * message name, sendMessage hands the message to every listener of that name on the main thread,
 * and unRegisterMessageReceiver drops all listeners of one owner. An owner has at most one
 * listener per name; registering again replaces it.
 */
package com.dalneria.gyapp.resource.message;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageManager {

    private static final MessageManager instance = new MessageManager();

    /**
     * Message name to the listeners registered under it, keyed by owner.
     */
    private final Map<String, Map<Object, MessageLooper.OnMessageListener>> receivers = new HashMap<>();

    public static MessageManager getInstance() {
        return instance;
    }

    public synchronized void registerMessageReceiver(Object owner, String name, MessageLooper.OnMessageListener listener) {
        Map<Object, MessageLooper.OnMessageListener> listeners = receivers.get(name);
        if (listeners == null) {
            listeners = new LinkedHashMap<>();
            receivers.put(name, listeners);
        }
        listeners.put(owner, listener);
    }

    public synchronized void unRegisterMessageReceiver(Object owner) {
        for (Map<Object, MessageLooper.OnMessageListener> listeners : receivers.values()) {
            listeners.remove(owner);
        }
    }

    public void sendMessage(String name, Message msg) {
        // A copy, so a listener may register or unregister while the message goes round.
        List<MessageLooper.OnMessageListener> targets;
        synchronized (this) {
            Map<Object, MessageLooper.OnMessageListener> listeners = receivers.get(name);
            if (listeners == null) {
                return;
            }
            targets = new ArrayList<>(listeners.values());
        }
        for (MessageLooper.OnMessageListener listener : targets) {
            MessageLooper.deliver(listener, msg);
        }
    }
}
