/*
 * Stand-in for the IoT-platform SDK's entry point (not served by any registry here): its user,
 * home, home-data and scene calls work on the in-memory store com.tuya.smart.stub.Cloud, and every
 * callback arrives on the main looper, as the SDK delivers them.
 */
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IQurryDomainCallback;
import com.tuya.smart.android.user.api.IUidLoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.stub.Cloud;

import java.util.List;

/**
 * Each call reads or changes Cloud before it returns and only posts its callback. The SDK sends
 * these calls over the network to its cloud, so there they can also fail for network reasons,
 * which never happens here.
 */
public class TuyaHomeSdk {
    private static final UserInstance USER = new UserInstance();
    private static final HomeManager HOME_MANAGER = new HomeManager();
    private static final HomeData DATA = new HomeData();
    private static final SceneManager SCENE_MANAGER = new SceneManager();

    public static UserInstance getUserInstance() {
        return USER;
    }

    public static HomeManager getHomeManagerInstance() {
        return HOME_MANAGER;
    }

    public static Home newHomeInstance(long homeId) {
        return new Home(homeId);
    }

    public static HomeData getDataInstance() {
        return DATA;
    }

    public static SceneManager getSceneManagerInstance() {
        return SCENE_MANAGER;
    }

    public static class UserInstance {
        public void loginOrRegisterWithUid(String countryCode, String uid, String passwd, ILoginCallback callback) {
            String error = Cloud.signIn(uid, passwd);
            Cloud.post(() -> {
                if (error == null) {
                    callback.onSuccess(new User());
                } else {
                    callback.onError("LOGIN_FAILED", error);
                }
            });
        }

        /** With createHome, a new account gets a home, whose id the callback reports (else 0). */
        public void loginOrRegisterWithUid(String countryCode, String uid, String passwd, boolean createHome,
                                           IUidLoginCallback callback) {
            boolean isNew = !Cloud.hasAccount(uid);
            String error = Cloud.signIn(uid, passwd);
            long homeId = error == null && isNew && createHome ? Cloud.addHome("My Home", true) : 0;
            Cloud.post(() -> {
                if (error == null) {
                    callback.onSuccess(new User(), homeId);
                } else {
                    callback.onError("LOGIN_FAILED", error);
                }
            });
        }

        public boolean isLogin() {
            return Cloud.isSignedIn();
        }

        public void logout(ILogoutCallback callback) {
            Cloud.signOut();
            Cloud.post(callback::onSuccess);
        }

        public void queryDomainByBizCodeAndKey(String bizCode, String key, IQurryDomainCallback callback) {
            // Builds the answer from its two arguments and never reports an error, unlike the SDK,
            // which asks the platform's cloud for the domain.
            Cloud.post(() -> callback.onSuccess("cloud://" + bizCode + "/" + key));
        }
    }

    public static class HomeManager {
        public void queryHomeList(ITuyaGetHomeListCallback callback) {
            List<HomeBean> homes = Cloud.homes();
            Cloud.post(() -> callback.onSuccess(homes));
        }
    }

    public static class Home {
        private final long homeId;

        Home(long homeId) {
            this.homeId = homeId;
        }

        public void getHomeDetail(ITuyaHomeResultCallback callback) {
            HomeBean home = Cloud.home(homeId);
            Cloud.post(() -> {
                if (home != null) {
                    callback.onSuccess(home);
                } else {
                    callback.onError("HOME_NOT_FOUND", "no home " + homeId);
                }
            });
        }
    }

    public static class HomeData {
        /** The home with this id, or null when the store has none. */
        public HomeBean getHomeBean(long homeId) {
            return Cloud.home(homeId);
        }
    }

    public static class SceneManager {
        public void getSceneList(long homeId, ITuyaResultCallback<List<SceneBean>> callback) {
            List<SceneBean> scenes = Cloud.scenes(homeId);
            Cloud.post(() -> {
                if (scenes != null) {
                    callback.onSuccess(scenes);
                } else {
                    callback.onError("HOME_NOT_FOUND", "no home " + homeId);
                }
            });
        }
    }
}
