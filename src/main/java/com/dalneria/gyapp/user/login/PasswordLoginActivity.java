/*
 * Signs a user in with phone number and password. login checks both fields and sends them through
 * LoginHelper.passwordLogin along with the "userInfo" preferences. On success it makes sure a
 * TuyaHomeSdk session exists before opening MainActivity as a fresh task: an existing SDK session
 * is reused, and otherwise tuyaLogin signs in with the Tuya id and password returned in UserInfo.
 * onCreate sets up a watcher that tints the login button by phone length, and makes a tap on
 * either row focus its field. A failure at either stage is shown as a long toast.
 */
package com.dalneria.gyapp.user.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalneria.gyapp.BaseApplication;
import com.dalneria.gyapp.R;
import com.dalneria.gyapp.common.LoginHelper;
import com.dalneria.gyapp.main.MainActivity;
import com.dalneria.gyapp.model.request.LoginReq;
import com.dalneria.gyapp.model.response.BaseResult;
import com.dalneria.gyapp.model.response.UserInfo;
import com.dalneria.gyapp.resource.utils.SystemUtil;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class PasswordLoginActivity extends AppCompatActivity {
    private EditText etPhone,etPassword;
    /**
     * Private "userInfo" preferences file, opened in onCreate. It is passed to LoginHelper and is
     * also the file rememberPwd writes into.
     */
    private SharedPreferences sp;
    private ImageView imageBtnLogin;
    private boolean isRememberPwd=false;
    private boolean isAutoLogin=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtil.setStatusBarWhiteColor(this);
        setContentView(R.layout.user_activity_login_password);
        // Must be set before login can run, because login hands sp to LoginHelper.passwordLogin.
        sp=getSharedPreferences("userInfo", MODE_PRIVATE);
        etPhone=findViewById(R.id.etPhone);
        etPhone.setFocusableInTouchMode(true);//设置成true代表控件可以被触摸,才可以获得焦点
        etPhone.requestFocus();//获得焦点
        etPassword=findViewById(R.id.etPassword);
        imageBtnLogin=findViewById(R.id.imageBtnLogin);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s. More than three characters shows the blue image,
                // so "1381" turns blue and "138" stays gray. Only the image changes here; login
                // makes its own checks.
                if(etPhone.getText().length()>3){
                    imageBtnLogin.setImageResource(R.mipmap.login_btn_blue);
                }else{
                    imageBtnLogin.setImageResource(R.mipmap.login_btn_gray);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A tap anywhere in the phone row, not only on the text box, puts focus in etPhone.
        LinearLayout llPhone=findViewById(R.id.llPhone);
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPhone.setFocusableInTouchMode(true);//设置成true代表控件可以被触摸,才可以获得焦点
                etPhone.requestFocus();//获得焦点
            }
        });
        LinearLayout llPassword=findViewById(R.id.llPassword);
        llPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPassword.setFocusableInTouchMode(true);//设置成true代表控件可以被触摸,才可以获得焦点
                etPassword.requestFocus();//获得焦点
            }
        });
    }

    /**
     * Click handler. It checks the phone before the password, so an empty phone is reported even
     * when the password is also empty. passwordLogin returns its BaseResult directly, and that
     * result's status decides whether the Tuya step runs.
     */
    public void login(View view){
        String mPhone=etPhone.getText().toString();
        String mPwd=etPassword.getText().toString();
        if(mPhone.isEmpty()){
            Toast.makeText(this,"手机号不能为空！",Toast.LENGTH_LONG).show();
            return;
        }
        if(mPwd.isEmpty()){
            Toast.makeText(this,"密码不能为空！",Toast.LENGTH_LONG).show();
            return;
        }
        LoginReq req=new LoginReq();
        req.setMobile(mPhone);
        req.setPassword(mPwd);
        BaseApplication baseApplication=(BaseApplication)this.getApplication();
        BaseResult<UserInfo> result= LoginHelper.passwordLogin(req,baseApplication,sp);
        if(result.getStatus()){
            // If the SDK already holds a session, it is kept as is and no second SDK login is made
            // with this account's Tuya credentials.
            if (TuyaHomeSdk.getUserInstance().isLogin()){
                Log.i("Test","涂鸦已登录");
                toMainActivity();
                finish();
            }else{
                tuyaLogin(result.getData());
            }
        }else{
            // On failure the server's message is both logged and shown, and the user stays on this
            // screen.
            Log.i("Test",result.getMessage());
            Toast.makeText(this,result.getMessage(),Toast.LENGTH_LONG).show();
        }
    }
    /*
    涂鸦登录
     */
    private void tuyaLogin(UserInfo userInfo){
        // The SDK reports back through the callback. Only onSuccess leaves this screen; onError
        // keeps the user here and toasts the SDK's error text.
        TuyaHomeSdk.getUserInstance().loginOrRegisterWithUid("86", userInfo.getTuyaUserID(),
                userInfo.getTuyaPwd(), new ILoginCallback() {
                    @Override
                    public void onSuccess(User user) {
                        Log.i("Test", "涂鸦登录成功");
                        toMainActivity();
                        finish();
                    }
                    @Override
                    public void onError(String code, String error) {
                        Log.i("Test", "涂鸦登录失败：" + error);
                        // PasswordLoginActivity.this is needed here because this refers to the
                        // anonymous callback.
                        Toast.makeText(PasswordLoginActivity.this, error, Toast.LENGTH_LONG).show();
                    }
        });
    }

    /*
    进入主界面
     */
    private void toMainActivity(){
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so Back
        // from MainActivity cannot return to a login screen.
        Intent it=new Intent(getBaseContext(),MainActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(it);
    }

    /**
     * 把用户名和密码存储到xml文件中
     * */
    private void rememberPwd(String userName,String userPwd){


        // Stores both values under the keys "username" and "password". commit writes synchronously
        // and returns whether the write succeeded.
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("username", userName);
        editor.putString("password", userPwd);
        editor.commit();
    }

    public void toOtherLogin(View view){

    }

    /**
     * Replaces the whole task with the SMS login screen, so this screen is not left on the back
     * stack.
     */
    public void toValidateCodeLogin(View view){
        Intent intent=new Intent(this, ValidateCodeLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
