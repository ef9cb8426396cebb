/*
 * Masks the phone number passed in the launching intent for display, and turns the login button
 * image blue once the verification code is longer than three characters. When register() runs, it
 * posts the mobile number, code and password as JSON to the api/User/SmsLogin endpoint and parses
 * the returned string as a ResultInfo. On success it stores the phone, token and user name in
 * BaseApplication. It then logs into the Tuya SDK with the uid and password from the response, and
 * only a successful Tuya login leads to MainActivity.
 */
package com.dalneria.gyapp.user.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dalneria.gyapp.BaseApplication;
import com.dalneria.gyapp.R;
import com.dalneria.gyapp.main.MainActivity;
import com.dalneria.gyapp.model.request.LoginReq;
import com.dalneria.gyapp.model.response.ResultInfo;
import com.dalneria.gyapp.model.response.TokenInfo;
import com.dalneria.gyapp.model.response.UserInfo;
import com.dalneria.gyapp.resource.utils.SystemUtil;
import com.dalneria.gyapp.user.login.PasswordLoginActivity;
import com.dalneria.gyapp.utils.OkHttpClientUtil;
import com.tuya.smart.android.user.api.IUidLoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class ValidateCodeRegisterActivity extends AppCompatActivity {

    private String mPhone;
    private ImageView imageBtnLogin;
    private EditText etPassword,etValidateCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtil.setStatusBarWhiteColor(this);
        setContentView(R.layout.user_activity_register_validatecode);

        mPhone = getIntent().getStringExtra("phone");
        // Keeps characters 0–2 and 7–10, so "13812345678" becomes "138****5678"; mPhone must be
        // non-null and at least 11 characters long or substring throws.
        String txtPhone = mPhone.substring(0, 3) + "****" + mPhone.substring(7,11);
        TextView tvPhone= findViewById(R.id.tvPhone);
        tvPhone.setText("短信验证码已发送至"+txtPhone);

        etPassword=findViewById(R.id.etPassword);

        etValidateCode=findViewById(R.id.etValidateCode);
        imageBtnLogin=findViewById(R.id.imageBtnLogin);
        etValidateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's own text rather than s; four or more characters switch the
                // image, and only the image changes, since register() never checks the code
                // length.
                if (etValidateCode.getText().length() > 3) {
                    imageBtnLogin.setImageResource(R.mipmap.login_btn_blue);
                } else {
                    imageBtnLogin.setImageResource(R.mipmap.login_btn_gray);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void register(View view){
        String pwd=etPassword.getText().toString();
        // Both bounds are inclusive: 5 and 16 characters pass, 4 and 17 are rejected.
        if(pwd.length()<5||pwd.length()>16) {
            Toast.makeText(this,"密码长度为5—16位！",Toast.LENGTH_LONG).show();
            return;
        }

        LoginReq req=new LoginReq();
        req.setMobile(mPhone);
        req.setCode(etValidateCode.getText().toString());
        req.setPassword(pwd);

        String para = JSON.toJSONString(req);

        BaseApplication baseApplication = (BaseApplication) getApplication();
        String apiUrl = baseApplication.getApiUrl();
        // The returned body string is handed straight to the JSON parser below.
        String retMsg = OkHttpClientUtil.createHttpsPostByjson(
                apiUrl + "api/User/SmsLogin", para,
                "application/json; charset=utf-8");
        // the response carries the token and credentials, so its body is not logged
        Log.i("Test", "SmsLogin response received");
        ResultInfo res = JSON.parseObject(retMsg, new TypeReference<ResultInfo>() {
        });

        // A null result, such as from a body that does not parse to an object, ends the method
        // with no message to the user.
        if(res!=null){
            if(!res.getStatus()) {
                Log.i("Test",res.getMsg());
                Toast.makeText(this,res.getMsg(),Toast.LENGTH_LONG).show();
                return;
            }

            // otherData holds the user fields and data holds the token; each is re-serialized and
            // parsed again to turn the generic object into a typed bean.
            Object obj=res.getOtherData();
            String userInfoStr=JSON.toJSONString(obj);
            UserInfo userInfo=JSON.parseObject(userInfoStr,new TypeReference<UserInfo>() {
            });

            String tokenInfoStr = JSON.toJSONString(res.getData());
            TokenInfo tokenInfo = JSON.parseObject(tokenInfoStr, new TypeReference<TokenInfo>() {
            });

            // Without user info the app goes to MainActivity without storing anything and without
            // finishing this activity.
            if(userInfo==null)
            {
                toMainActivity();
            }else{
                // Application state is written before the Tuya call, so it stays set even if that
                // login fails.
                baseApplication.setPhone(mPhone);
                baseApplication.setUserToken(tokenInfo.getToken());
                baseApplication.setUserName(userInfo.getUserName());

                tuyaRegister(userInfo);
            }
        }
    }

    private void tuyaRegister(UserInfo userInfo){
        // Passes "86" as the country code and the Tuya uid and password taken from the server
        // response.
        TuyaHomeSdk.getUserInstance().loginOrRegisterWithUid("86", userInfo.getTuyaUserID(),
                userInfo.getTuyaPwd(), true, new IUidLoginCallback() {
                    @Override
                    public void onSuccess(User user, long homeId) {
                        //  登录成功，登录信息保存在User这个实体类里面
                        Log.i("Test", "涂鸦注册成功");
                        toMainActivity();
                        finish();
                    }

                    @Override
                    public void onError(String code, String error) {
                        // Failure is logged and shown; the user stays on this screen.
                        Log.i("Test", "涂鸦注册失败："+error);
                        Toast.makeText(ValidateCodeRegisterActivity.this, error, Toast.LENGTH_LONG).show();
                    }

                });
    }

    private void toMainActivity() {
        Intent it = new Intent(getBaseContext(), MainActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to registration.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(it);
    }

    public void toPwdLogin(View view){
        //跳转到密码登录
        Intent intent=new Intent(this,PasswordLoginActivity.class);
        // Same flags as toMainActivity, so the registration screens are removed from the stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    //第三方登录
    public void toOtherLogin(View view){

    }
}
