/*
 * Tests the login screens: SMS code login through ValidateCodeLoginActivity and
 * ValidateCodeInputActivity, password login, and the LoginHelper guard. Its static helpers are
 * imported by other test classes. tap fills fields, clicks and returns the toast shown. next
 * consumes and resolves the next started intent. wrong yields a code unlike a given one, and PHONE
 * is the account used throughout.
 */
package com.dalneria.gyapp.user.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.dalneria.gyapp.AppTest;
import com.dalneria.gyapp.R;
import com.dalneria.gyapp.common.LoginHelper;
import com.dalneria.gyapp.main.MainActivity;
import com.dalneria.gyapp.user.register.ValidateCodeRegisterActivity;
import com.tuya.smart.stub.Cloud;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {
    public static final String PHONE = "13812345678";

    /** Types each (field id, text) pair, taps the button and gives the toast it showed, or null. */
    public static String tap(Activity a, int button, Object... fieldTexts) {
        // fieldTexts alternates an Integer id and a String text, so its length must be even; an
        // odd length throws on fieldTexts[i + 1], and other types fail the casts.
        for (int i = 0; i < fieldTexts.length; i += 2) {
            ((EditText) a.findViewById((Integer) fieldTexts[i])).setText((String) fieldTexts[i + 1]);
        }
        ShadowToast.reset();
        a.findViewById(button).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Takes the next activity the screen started and checks that the system opens `expected` for it. */
    public static Intent next(Activity a, Class<?> expected) {
        // Removes the intent from the queue, so calling next twice checks two separate starts.
        Intent it = shadowOf(a).getNextStartedActivity();
        assertNotNull(it);
        // Resolving through the package manager covers implicit intents, such as a login action,
        // as well as explicit ones.
        assertEquals(expected.getName(), a.getPackageManager().resolveActivity(it, 0).activityInfo.name);
        return it;
    }

    public static String wrong(String code) {
        // Gives "111111" for "000000" and "000000" for any other code, so the result never equals
        // the argument.
        return code.equals("000000") ? "111111" : "000000";
    }

    @Test
    public void smsCodeLogin() {
        backend.addUser(PHONE, PASSWORD, "alice");
        ValidateCodeLoginActivity a = Robolectric.setupActivity(ValidateCodeLoginActivity.class);
        // Checked in turn: empty phone, a 10-digit number, then a valid one that starts the code
        // screen with no toast.
        assertEquals("手机号不能为空！", tap(a, R.id.imageBtnLogin));
        assertEquals("不是有效的手机号！", tap(a, R.id.imageBtnLogin, R.id.etPhone, "1381234567"));
        assertNull(tap(a, R.id.imageBtnLogin, R.id.etPhone, PHONE));
        Intent input = next(a, ValidateCodeInputActivity.class);
        // The backend keeps the code it sent, so the test can type it on the next screen.
        String code = backend.lastCode(PHONE);
        assertNotNull(code);
        // a second code within a minute: the server's message, no screen
        assertEquals("验证码已发送，请一分钟后再试", tap(a, R.id.imageBtnLogin));
        assertNull(shadowOf(a).getNextStartedActivity());
        // an unregistered phone gets a code by SendSms and goes to registration, once a minute
        String other = "13900001111";
        // Neither check after this tap sees the earlier one: the started intent was consumed and
        // the toast cleared.
        assertNull(tap(a, R.id.imageBtnLogin, R.id.etPhone, other));
        assertEquals(other, next(a, ValidateCodeRegisterActivity.class).getStringExtra("phone"));
        assertNotNull(backend.lastCode(other));
        assertEquals("验证码已发送，请一分钟后再试", tap(a, R.id.imageBtnLogin));
        assertNull(shadowOf(a).getNextStartedActivity());

        // Built from the intent the login screen started, so the phone reaches the input screen
        // through that intent.
        ValidateCodeInputActivity in = Robolectric.buildActivity(ValidateCodeInputActivity.class, input).setup().get();
        // The shown phone has its middle four digits masked.
        assertEquals("短信验证码已发送至138****5678", ((android.widget.TextView) in.findViewById(R.id.tvPhone)).getText().toString());
        // A wrong code starts no screen and opens no Cloud session.
        assertEquals("验证码错误", tap(in, R.id.imageBtnLogin, R.id.etValidateCode, wrong(code)));
        assertNull(shadowOf(in).getNextStartedActivity());
        assertFalse(Cloud.isSignedIn());
        assertNull(tap(in, R.id.imageBtnLogin, R.id.etValidateCode, code));
        next(in, MainActivity.class);
        SharedPreferences sp = app.getSharedPreferences("userInfo", 0);
        assertEquals(PHONE, sp.getString("phone", null));
        assertFalse(sp.getString("token", "").isEmpty());
        assertEquals(sp.getString("token", null), app.getUserToken());
        assertEquals(PHONE, app.getPhone());
        assertEquals("alice", app.getUserName());
        // The IoT user id is the phone with a "gy" prefix.
        assertEquals("gy" + PHONE, app.getUserInfo().getTuyaUserID());
        assertTrue(LoginHelper.isLogin(in));
    }

    @Test
    public void passwordLogin() {
        backend.addUser(PHONE, PASSWORD, "alice");
        PasswordLoginActivity a = Robolectric.setupActivity(PasswordLoginActivity.class);
        // Only the password is typed; the phone field is still empty.
        assertEquals("手机号不能为空！", tap(a, R.id.imageBtnLogin, R.id.etPassword, PASSWORD));
        assertEquals("密码不能为空！", tap(a, R.id.imageBtnLogin, R.id.etPhone, PHONE, R.id.etPassword, ""));
        // The phone field keeps PHONE from the previous tap.
        assertEquals("手机号或密码错误", tap(a, R.id.imageBtnLogin, R.id.etPassword, "wrong1"));
        assertNull(app.getUserName());
        // the IoT platform refuses the account: the screen stays and says why
        Cloud.signIn("gy" + PHONE, "other");
        Cloud.signOut();
        // With Cloud already holding gy+PHONE under another password, sign-in is refused and
        // Cloud's own message is shown as the toast.
        assertEquals("wrong password", tap(a, R.id.imageBtnLogin, R.id.etPassword, PASSWORD));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());

        // After the reset the fields, unchanged since the last tap, sign in to both sides and the
        // screen finishes.
        Cloud.reset();
        assertNull(tap(a, R.id.imageBtnLogin));
        assertTrue(Cloud.isSignedIn());
        next(a, MainActivity.class);
        assertTrue(a.isFinishing());
        assertEquals(PHONE, app.getSharedPreferences("userInfo", 0).getString("phone", null));
        assertEquals("alice", app.getUserName());
    }

    @Test
    public void loginGuardOpensTheLoginAction() {
        Activity a = Robolectric.setupActivity(PasswordLoginActivity.class);
        // Without a session checkLogin returns false and starts the login action, which resolves
        // to ValidateCodeLoginActivity.
        assertFalse(LoginHelper.checkLogin(a));
        next(a, ValidateCodeLoginActivity.class);
        signIn(PHONE);
        // Signed in to both: true, and nothing is started.
        assertTrue(LoginHelper.checkLogin(a));
        assertNull(shadowOf(a).getNextStartedActivity());
        // the backend session alone does not count
        Cloud.signOut();
        assertFalse(LoginHelper.checkLogin(a));
        next(a, ValidateCodeLoginActivity.class);
    }
}
