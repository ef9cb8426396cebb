/*
 * Covers the account lifecycle around MainActivity and the user screens. It checks sign-in at
 * start from the token kept in the userInfo preferences, logout from the mine tab, and editing
 * name and avatar in UserInfoActivity. It also checks the screen that answers the IoT login
 * action. prefs returns the userInfo store the tests seed and check. main marks the privacy policy
 * agreed before building each MainActivity, then runs idle(). Screen changes are checked with
 * LoginTest.next, which consumes the next started intent and resolves it.
 */
package com.dalneria.gyapp.user;

import static com.dalneria.gyapp.user.login.LoginTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalneria.gyapp.AppTest;
import com.dalneria.gyapp.R;
import com.dalneria.gyapp.common.LoginHelper;
import com.dalneria.gyapp.main.MainActivity;
import com.dalneria.gyapp.resource.model.HomeModel;
import com.dalneria.gyapp.user.info.UserInfoActivity;
import com.dalneria.gyapp.user.login.ValidateCodeLoginActivity;
import com.dalneria.gyapp.user.main.UserFuncActivity;
import com.tuya.smart.stub.Cloud;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {
    private SharedPreferences prefs() {
        return app.getSharedPreferences("userInfo", 0);
    }

    private MainActivity main(Intent intent) {
        // commit writes synchronously, so the flag is stored before the activity is built.
        prefs().edit().putString("agreePrivacyPolicy", "1").commit();
        MainActivity m = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return m;
    }

    @Test
    public void homeTabSignsInWithTheStoredToken() {
        backend.addUser(PHONE, PASSWORD, "alice");
        // First start: "expired" is not a token the backend issued, so no user name is loaded and
        // the Cloud session stays off.
        prefs().edit().putString("phone", PHONE).putString("token", "expired").commit();
        main(null);
        assertNull(app.getUserName());
        assertFalse(Cloud.isSignedIn());

        // Second start with an issued token: name, phone and token reach app, and
        // LoginHelper.isLogin agrees.
        prefs().edit().putString("token", backend.issueToken(PHONE)).commit();
        MainActivity m = main(null);
        assertEquals("alice", app.getUserName());
        assertEquals(PHONE, app.getPhone());
        assertEquals(prefs().getString("token", null), app.getUserToken());
        assertTrue(LoginHelper.isLogin(m));
    }

    @Test
    public void logoutFromTheMineTab() {
        signIn(PHONE);
        MainActivity m = main(null);
        // A non-zero current home, so the logout can be seen resetting it to 0.
        HomeModel.INSTANCE.setCurrentHome(app, 7);
        m.findViewById(R.id.tab_5_txt).performClick();
        idle();
        m.mineFragment.getView().findViewById(R.id.tvLogout).performClick();
        idle();
        assertFalse(Cloud.isSignedIn());
        // Logout stores empty strings rather than removing keys: getString with a null default
        // still returns "".
        assertEquals("", prefs().getString("phone", null));
        assertEquals("", prefs().getString("token", null));
        assertEquals("", app.getUserName());
        assertEquals("", app.getPhone());
        assertNull(app.getUserInfo());
        assertEquals(0, HomeModel.getCurrentHome(app));
        // The restart carries toLogin 1, and a MainActivity started with it goes on to the SMS
        // login screen.
        Intent restart = next(m, MainActivity.class);
        assertEquals(1, restart.getIntExtra("toLogin", 0));
        next(main(restart), ValidateCodeLoginActivity.class);

        // signed in to the app alone: its session goes all the same
        signIn(PHONE);
        m = main(null);
        m.findViewById(R.id.tab_5_txt).performClick();
        idle();
        Cloud.signOut();
        m.mineFragment.getView().findViewById(R.id.tvLogout).performClick();
        idle();
        assertEquals("", prefs().getString("token", null));
        assertEquals("", app.getUserName());
        // Even with no Cloud session, logout clears the app's data and restarts with toLogin 1.
        assertEquals(1, next(m, MainActivity.class).getIntExtra("toLogin", 0));
    }

    /** Types into the field, presses the save button that ends its row and returns the toast. */
    private static String save(UserInfoActivity a, int field, String text) {
        TextView et = a.findViewById(field);
        et.setText(text);
        ViewGroup row = (ViewGroup) et.getParent();
        // Clearing toasts first makes the result null when the click shows none, rather than an
        // older toast.
        ShadowToast.reset();
        row.getChildAt(row.getChildCount() - 1).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void userInfoEditsNameAndAvatar() {
        signIn(PHONE);
        UserInfoActivity a = Robolectric.setupActivity(UserInfoActivity.class);
        assertEquals(PHONE, ((TextView) a.findViewById(R.id.tvPhone)).getText().toString());
        assertEquals("user5678", ((TextView) a.findViewById(R.id.etUserName)).getText().toString());
        assertEquals("修改成功", save(a, R.id.etUserName, "bob"));
        assertEquals("bob", backend.user(PHONE).userName);
        assertEquals("bob", app.getUserName());
        assertEquals("bob", app.getUserInfo().getUserName());
        // An address on the test backend itself.
        String avatar = backend.url() + "avatar.png";
        assertEquals("修改成功", save(a, R.id.etAvatar, avatar));
        assertEquals(avatar, backend.user(PHONE).avatarImage);
        assertEquals(avatar, app.getAvatarImage());
        // refused: the server's message, nothing kept
        assertEquals("用户名不能为空", save(a, R.id.etUserName, ""));
        assertEquals("bob", app.getUserName());
        assertEquals("头像地址不能为空", save(a, R.id.etAvatar, ""));
        assertEquals(avatar, app.getAvatarImage());
    }

    @Test
    public void iotSignInScreen() {
        // The explicit package limits resolution to this app, where the action must map to
        // UserFuncActivity.
        Intent tuya = new Intent("com.tuya.login").setPackage(app.getPackageName());
        assertEquals(UserFuncActivity.class.getName(),
                app.getPackageManager().resolveActivity(tuya, 0).activityInfo.name);
        UserFuncActivity a = Robolectric.buildActivity(UserFuncActivity.class, tuya).setup().get();
        // Without a session the screen forwards to the SMS login and finishes.
        next(a, ValidateCodeLoginActivity.class);
        assertTrue(a.isFinishing());

        // Signed in to the app but not to Cloud: opening the screen restores the Cloud session,
        // opens MainActivity and finishes.
        signIn(PHONE);
        Cloud.signOut();
        a = Robolectric.buildActivity(UserFuncActivity.class, tuya).setup().get();
        idle();
        assertTrue(Cloud.isSignedIn());
        assertTrue(LoginHelper.isLogin(a));
        next(a, MainActivity.class);
        assertTrue(a.isFinishing());
    }
}
