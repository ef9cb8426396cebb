/*
 * Signs the user held by BaseApplication in to the IoT platform and goes on to MainActivity;
 * with no signed-in user it opens the login screen instead.
 */
package com.dalneria.gyapp.user.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalneria.gyapp.BaseApplication;
import com.dalneria.gyapp.common.LoginHelper;
import com.dalneria.gyapp.common.TuyaHelper;
import com.dalneria.gyapp.main.MainActivity;
import com.dalneria.gyapp.model.response.UserInfo;

public class UserFuncActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfo userInfo = ((BaseApplication) getApplication()).getUserInfo();
        if (userInfo == null) {
            LoginHelper.toLogin(this);
        } else {
            TuyaHelper.tuyaLogin(userInfo);
            Intent it = new Intent(this, MainActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(it);
        }
        finish();
    }
}
