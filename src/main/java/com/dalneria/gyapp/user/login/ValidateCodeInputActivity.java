/*
 * Second step of SMS login. It takes the phone number from the "phone" extra, shows it masked, and
 * lets the user type the code. login sends the phone and code through LoginHelper.smsLogin with
 * the "userInfo" preferences. On success it starts MainActivity as a cleared new task; on failure
 * it logs and toasts the server message.
 */
package com.dalneria.gyapp.user.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.dalneria.gyapp.BaseApplication;
import com.dalneria.gyapp.R;
import com.dalneria.gyapp.common.LoginHelper;
import com.dalneria.gyapp.main.MainActivity;
import com.dalneria.gyapp.model.request.LoginReq;
import com.dalneria.gyapp.model.response.BaseResult;
import com.dalneria.gyapp.model.response.UserInfo;
import com.dalneria.gyapp.resource.utils.SystemUtil;

public class ValidateCodeInputActivity extends AppCompatActivity {
    private String mPhone;
    private EditText etValidateCode;
    private ImageView imageBtnLogin;
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtil.setStatusBarWhiteColor(this);
        setContentView(R.layout.user_activity_login_validatecode_input);
        // Set by ValidateCodeLoginActivity only after an 11-character check. The masking below
        // needs at least 11 characters, or substring throws.
        mPhone=getIntent().getStringExtra("phone");
        sp=getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // Keeps the first three and the four characters at indexes 7 to 10. For example,
        // "13812345678" becomes "138****5678".
        String txtPhone= mPhone.substring(0,3)+"****"+mPhone.substring(7,11);
        TextView tvPhone=findViewById(R.id.tvPhone);
        tvPhone.setText("短信验证码已发送至"+txtPhone);
        etValidateCode=findViewById(R.id.etValidateCode);
        imageBtnLogin=findViewById(R.id.imageBtnLogin);
        etValidateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same threshold as the phone fields: four or more code characters show the blue
                // image.
                if(etValidateCode.getText().length()>3){
                    imageBtnLogin.setImageResource(R.mipmap.login_btn_blue);
                }else{
                    imageBtnLogin.setImageResource(R.mipmap.login_btn_gray);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * No local check is made here, so an empty code is still sent to smsLogin.
     */
    public void login(View view){
        LoginReq req=new LoginReq();
        req.setMobile(mPhone);
        req.setCode(etValidateCode.getText().toString());
        BaseApplication baseApplication=(BaseApplication)this.getApplication();
        BaseResult<UserInfo> result= LoginHelper.smsLogin(req,baseApplication,sp);
        if(result.getStatus()){
            // There is no TuyaHomeSdk step on this path. CLEAR_TASK removes this screen and the
            // phone-entry screen beneath it.
            Intent it=new Intent(this,MainActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(it);
        }else{
            Log.i("Test",result.getMessage());
            Toast.makeText(this,result.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Replaces the task with the password login screen.
     */
    public void toPwdLogin(View view){
        Intent intent=new Intent(this, PasswordLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void toOtherLogin(View view){

    }
}
