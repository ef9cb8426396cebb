/*
 * Shows the signed-in user's phone, user name and avatar. The user name and the avatar URL are
 * saved through the backend (Http.editUserInfo, Http.changeAvatar); a saved value goes into
 * BaseApplication, a refused one shows the server's message.
 */
package com.dalneria.gyapp.user.info;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalneria.gyapp.BaseApplication;
import com.dalneria.gyapp.R;
import com.dalneria.gyapp.http.Http;
import com.dalneria.gyapp.model.request.ChangeAvatarReq;
import com.dalneria.gyapp.model.response.ResultInfo;
import com.dalneria.gyapp.model.response.UserInfo;
import com.dalneria.gyapp.resource.utils.CircleTransform;
import com.dalneria.gyapp.resource.utils.SystemUtil;
import com.squareup.picasso.Picasso;

public class UserInfoActivity extends AppCompatActivity {
    private static final String TAG = "Test";
    /**
     * Set in onCreate. The save handlers write accepted values back into it so that other screens
     * see them.
     */
    private BaseApplication baseApplication;
    private EditText etUserName, etAvatar;
    private ImageView ivAvatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtil.setStatusBarWhiteColor(this);
        setContentView(R.layout.user_activity_info);

        Toolbar toolbar = findViewById(R.id.topAppBar);
        toolbar.setNavigationOnClickListener((view) -> this.finish());

        baseApplication = (BaseApplication) getApplication();
        TextView tvPhone = findViewById(R.id.tvPhone);
        tvPhone.setText(baseApplication.getPhone());
        etUserName = findViewById(R.id.etUserName);
        etUserName.setText(baseApplication.getUserName());
        etAvatar = findViewById(R.id.etAvatar);
        etAvatar.setText(baseApplication.getAvatarImage());
        ivAvatar = findViewById(R.id.ivAvatar);
        // showAvatar ignores a null or empty URL, so a user without an avatar keeps the image that
        // the layout shows.
        showAvatar(baseApplication.getAvatarImage());
    }

    /**
     * The View parameter fits the click-handler signature. The phone number from BaseApplication
     * identifies the user, and only the name changes.
     */
    public void saveUserName(View view) {
        String userName = etUserName.getText().toString();
        UserInfo req = new UserInfo();
        req.setMobile(baseApplication.getPhone());
        req.setUserName(userName);
        ResultInfo res;
        try {
            // The reply is awaited right here. Any exception is logged and shown in a long toast,
            // and nothing is stored.
            res = Http.editUserInfo(req, this);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            return;
        }
        // Local copies change only when the server reports status true. The getUserInfo null check
        // covers a record that was never loaded.
        if (res != null && res.getStatus()) {
            baseApplication.setUserName(userName);
            if (baseApplication.getUserInfo() != null) {
                baseApplication.getUserInfo().setUserName(userName);
            }
        }
        // The server's message is shown whether the change was accepted or refused; a null reply
        // shows nothing.
        if (res != null) {
            Toast.makeText(this, res.getMsg(), Toast.LENGTH_LONG).show();
        }
    }

    public void saveAvatar(View view) {
        String avatarImage = etAvatar.getText().toString();
        ChangeAvatarReq req = new ChangeAvatarReq();
        // Only the URL typed into etAvatar is sent; no image data goes to the server.
        req.setAvatarImage(avatarImage);
        ResultInfo res;
        try {
            res = Http.changeAvatar(req, this);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            return;
        }
        if (res != null && res.getStatus()) {
            baseApplication.setAvatarImage(avatarImage);
            if (baseApplication.getUserInfo() != null) {
                baseApplication.getUserInfo().setAvatarImage(avatarImage);
            }
            // The avatar is redrawn only after the server accepts it, so a refused URL leaves the
            // old picture in ivAvatar.
            showAvatar(avatarImage);
        }
        if (res != null) {
            Toast.makeText(this, res.getMsg(), Toast.LENGTH_LONG).show();
        }
    }

    private void showAvatar(String imageUrl) {
        if (imageUrl != null && imageUrl.length() > 0) {
            // Picasso loads the image off the main thread and sets it into ivAvatar later, already
            // cropped to a circle.
            Picasso.get().load(imageUrl).transform(new CircleTransform()).into(ivAvatar);
        }
    }
}
