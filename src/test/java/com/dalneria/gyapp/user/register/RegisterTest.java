/*
 * Registers a new phone from the SMS login screen. An unknown number leads to
 * ValidateCodeRegisterActivity, where password length and code checks are tried first. A valid
 * registration then creates the user, signs in to the app and Cloud with one admin home, and opens
 * MainActivity.
 */
package com.dalneria.gyapp.user.register;

import static com.dalneria.gyapp.user.login.LoginTest.*;
import static org.junit.Assert.*;

import com.dalneria.gyapp.AppTest;
import com.dalneria.gyapp.R;
import com.dalneria.gyapp.main.MainActivity;
import com.dalneria.gyapp.user.login.ValidateCodeLoginActivity;
import com.tuya.smart.stub.Cloud;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterTest extends AppTest {
    @Test
    public void registrationMakesTheAccountAndAHome() {
        ValidateCodeLoginActivity login = Robolectric.setupActivity(ValidateCodeLoginActivity.class);
        tap(login, R.id.imageBtnLogin, R.id.etPhone, PHONE);
        ValidateCodeRegisterActivity a = Robolectric.buildActivity(ValidateCodeRegisterActivity.class,
                next(login, ValidateCodeRegisterActivity.class)).setup().get();
        String code = backend.lastCode(PHONE);
        int btn = R.id.imageBtnLogin, etCode = R.id.etValidateCode, etPwd = R.id.etPassword;
        // Length must be 5 to 16: 4 and 17 characters are refused before any user exists, while 16
        // is accepted below.
        assertEquals("密码长度为5—16位！", tap(a, btn, etCode, code, etPwd, "1234"));
        assertEquals("密码长度为5—16位！", tap(a, btn, etPwd, "12345678901234567"));
        assertNull(backend.user(PHONE));
        // A five-character password passes the length check, so the refusal comes from the wrong
        // code alone.
        assertEquals("验证码错误", tap(a, btn, etCode, wrong(code), etPwd, "12345"));
        assertNull(backend.user(PHONE));

        assertNull(tap(a, btn, etCode, code, etPwd, "1234567890123456"));
        assertEquals("1234567890123456", backend.user(PHONE).password);
        assertEquals(PHONE, app.getPhone());
        // A new user's name is the phone number.
        assertEquals(PHONE, app.getUserName());
        assertNotNull(app.getUserToken());
        assertTrue(Cloud.isSignedIn());
        assertEquals(1, Cloud.homes().size());
        assertTrue(Cloud.homes().get(0).isAdmin());
        next(a, MainActivity.class);
        assertTrue(a.isFinishing());
    }
}
