/*
 * Base of the app's Robolectric tests: each test gets its own backend stand-in with the app's API
 * URL pointed at it, an empty IoT-platform store and feedback memory, and no message receivers left
 * by the screens of earlier tests. Robolectric starts no manifest provider: Picasso's is set up here.
 */
package com.dalneria.gyapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dalneria.gyapp.common.LoginHelper;
import com.dalneria.gyapp.common.TuyaHelper;
import com.dalneria.gyapp.model.request.LoginReq;
import com.dalneria.gyapp.model.response.UserInfo;
import com.dalneria.gyapp.resource.message.MessageManager;
import com.squareup.picasso.PicassoProvider;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.stub.Cloud;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String PASSWORD = "secret1";
    protected BackendServer backend;
    protected BaseApplication app;

    @Before
    public void setUpApp() throws Exception {
        backend = new BackendServer().start();
        app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.setApiUrl(backend.url());
        // the host starts the manifest's providers; Robolectric leaves that to the test
        Robolectric.setupContentProvider(PicassoProvider.class);
        Cloud.reset();
        Business.reset();
        Field receivers = MessageManager.class.getDeclaredField("receivers");
        receivers.setAccessible(true);
        ((Map<?, ?>) receivers.get(MessageManager.getInstance())).clear();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** A backend user signed in as a password login leaves it, then signed in to the IoT platform. */
    protected UserInfo signIn(String mobile) {
        backend.addUser(mobile, PASSWORD, "user" + mobile.substring(7));
        LoginReq req = new LoginReq();
        req.setMobile(mobile);
        req.setPassword(PASSWORD);
        UserInfo user = LoginHelper.passwordLogin(req, app, app.getSharedPreferences("userInfo", Context.MODE_PRIVATE)).getData();
        TuyaHelper.tuyaLogin(user);
        idle();
        return user;
    }

    /** Runs what is posted to the main looper, as the SDK's callbacks and the app's messages are. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
