/*
 * Stand-in for the cloud behind the IoT-platform SDK (com.tuya.smart.*, not served by any registry
 * here): one in-memory store that the stand-in SDK classes read and write. It holds the accounts
 * (uid and password), the signed-in uid, the homes with their groups, devices and scenes, the
 * current home, the pairing under way and every request the app made of the SDK's screens.
 *
 * Calls for tests and the start:
 *   reset()                                        empties the store: no account, nobody signed in,
 *                                                  no home, current home 0, no requests
 *   long addHome(String name, boolean admin)       adds a home under the next free id, returns it
 *   void addHome(long homeId, String name, boolean admin)
 *   void addGroup(long homeId, long groupId, String name, String iconUrl)
 *   void addDevice(long homeId, String devId, String name, String iconUrl)
 *   void addScene(long homeId, String sceneId, String name, String background)
 *   List<String> requests()                        what the app asked for, in order, one line each:
 *       "devicePanel <devId>", "groupPanel <groupId> <isAdmin>", "pairing <relationId>",
 *       "addScene <homeId> <requestCode>", "editScene <homeId> <sceneId> <requestCode>",
 *       "clearCache", "route <target>"
 *   void reportPairedDevices(String... devIds)     the pairing screen found these devices: they join
 *                                                  the home that pairing was started for (named by
 *                                                  their ids), and the activator's listener hears of
 *                                                  them on the main looper
 * SDK callbacks arrive on the main looper: under Robolectric, shadowOf(getMainLooper()).idle()
 * runs them. The other public members serve the stand-in SDK classes in their own packages.
 */
package com.tuya.smart.stub;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.activator.config.api.ITuyaDeviceActiveListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Cloud {
    private static final Map<String, String> accounts = new HashMap<>();
    private static String signedIn;
    private static final Map<Long, HomeBean> homes = new LinkedHashMap<>();
    private static final Map<Long, List<SceneBean>> scenes = new HashMap<>();
    private static long currentHome;
    private static long pairingHome;
    private static ITuyaDeviceActiveListener pairingListener;
    private static final List<String> requests = new ArrayList<>();

    public static synchronized void reset() {
        accounts.clear();
        signedIn = null;
        homes.clear();
        scenes.clear();
        currentHome = 0;
        pairingHome = 0;
        pairingListener = null;
        requests.clear();
    }

    public static synchronized long addHome(String name, boolean admin) {
        long id = 1;
        for (long used : homes.keySet()) {
            id = Math.max(id, used + 1);
        }
        addHome(id, name, admin);
        return id;
    }

    public static synchronized void addHome(long homeId, String name, boolean admin) {
        HomeBean home = new HomeBean();
        home.setHomeId(homeId);
        home.setName(name);
        home.setAdmin(admin);
        homes.put(homeId, home);
        scenes.put(homeId, new ArrayList<>());
    }

    public static synchronized void addGroup(long homeId, long groupId, String name, String iconUrl) {
        homes.get(homeId).getGroupList().add(new GroupBean(groupId, name, iconUrl));
    }

    public static synchronized void addDevice(long homeId, String devId, String name, String iconUrl) {
        homes.get(homeId).getDeviceList().add(new DeviceBean(devId, name, iconUrl));
    }

    public static synchronized void addScene(long homeId, String sceneId, String name, String background) {
        scenes.get(homeId).add(new SceneBean(sceneId, name, background));
    }

    public static synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public static synchronized void reportPairedDevices(String... devIds) {
        HomeBean home = homes.get(pairingHome);
        for (String devId : devIds) {
            if (home != null) {
                home.getDeviceList().add(new DeviceBean(devId, devId, null));
            }
        }
        ITuyaDeviceActiveListener listener = pairingListener;
        if (listener != null) {
            List<String> added = Arrays.asList(devIds);
            post(() -> listener.onDevicesAdd(added));
        }
    }

    /** Delivers an SDK callback on the main looper, as the SDK does. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static synchronized void record(String request) {
        requests.add(request);
    }

    public static synchronized boolean hasAccount(String uid) {
        return accounts.containsKey(uid);
    }

    /** Registers an unknown uid, signs in a known one; returns why it failed, or null. */
    public static synchronized String signIn(String uid, String password) {
        if (uid == null || uid.isEmpty()) {
            return "uid is empty";
        }
        if (accounts.containsKey(uid) && !Objects.equals(accounts.get(uid), password)) {
            return "wrong password";
        }
        accounts.put(uid, password);
        signedIn = uid;
        return null;
    }

    public static synchronized boolean isSignedIn() {
        return signedIn != null;
    }

    public static synchronized void signOut() {
        signedIn = null;
    }

    /** The home with this id, or null. */
    public static synchronized HomeBean home(long homeId) {
        return homes.get(homeId);
    }

    public static synchronized List<HomeBean> homes() {
        return new ArrayList<>(homes.values());
    }

    /** The scenes of this home, or null for an unknown home. */
    public static synchronized List<SceneBean> scenes(long homeId) {
        List<SceneBean> list = scenes.get(homeId);
        return list == null ? null : new ArrayList<>(list);
    }

    public static synchronized long currentHome() {
        return currentHome;
    }

    public static synchronized void setCurrentHome(long homeId) {
        currentHome = homeId;
    }

    public static synchronized void startPairing(long homeId) {
        pairingHome = homeId;
        requests.add("pairing " + homeId);
    }

    public static synchronized void setPairingListener(ITuyaDeviceActiveListener listener) {
        pairingListener = listener;
    }
}
