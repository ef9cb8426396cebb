/*
 * First step of SMS login. login checks the phone number, posts it to the AppSmsLogin endpoint,
 * and routes on the returned code: show the message, go to registration, or open
 * ValidateCodeInputActivity for entering the code. On the registration path, toRegister asks
 * SendSms for a code and then opens ValidateCodeRegisterActivity. The class also holds an update
 * path. versionCheck compares the installed version name with a fixed target, and showTip offers
 * an upgrade dialog. doDownload fetches an APK into the file field, and only a package whose name
 * and signatures match this app's reaches installApk.
 */
package com.dalneria.gyapp.user.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dalneria.gyapp.BaseApplication;
import com.dalneria.gyapp.R;
import com.dalneria.gyapp.model.request.LoginSmsReq;
import com.dalneria.gyapp.model.response.BaseResult;
import com.dalneria.gyapp.resource.utils.SystemUtil;
import com.dalneria.gyapp.user.register.ValidateCodeRegisterActivity;
import com.dalneria.gyapp.utils.DownloadUtil;
import com.dalneria.gyapp.utils.OkHttpClientUtil;

import java.io.File;
import java.util.Arrays;

public class ValidateCodeLoginActivity extends AppCompatActivity {
    /**
     * Log tag used by toRegister and the update methods; login passes the same literal directly.
     */
    private final String TAG = "Test";
    private ImageView imageBtnLogin;
    private EditText etPhone;
    /**
     * APK path set by doDownload, then read by the download callback and by installApk, so
     * doDownload must run before either uses it.
     */
    private File file;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtil.setStatusBarWhiteColor(this);
        setContentView(R.layout.user_activity_login_phone);
        etPhone=findViewById(R.id.etPhone);
        etPhone.setFocusableInTouchMode(true);//设置成true代表控件可以被触摸,才可以获得焦点
        etPhone.requestFocus();//获得焦点
        imageBtnLogin=findViewById(R.id.imageBtnLogin);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tint only: the button turns blue from the fourth character, while login still
                // requires exactly 11.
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
    }

    /**
     * Checks for empty input and for length before any network call. The length check counts
     * characters only, so any 11-character text passes.
     */
    public void login(View view){
        String mPhone=etPhone.getText().toString();
        if(mPhone.isEmpty()){
            Toast.makeText(this,"手机号不能为空！",Toast.LENGTH_LONG).show();
            return;
        }
        if(mPhone.length()!=11){
            Toast.makeText(this,"不是有效的手机号！",Toast.LENGTH_LONG).show();
            return;
        }
        // Serializes the bare string, so the request body is a JSON string literal such as
        // "13812345678" in quotes, not an object.
        String para= JSON.toJSONString(mPhone);
        Log.i("Test",para);
        BaseApplication baseApplication=(BaseApplication)this.getApplication();
        String apiUrl= baseApplication.getApiUrl();
        // apiUrl must end with a slash, because the path is appended with no separator.
        String url=apiUrl+"api/User/AppSmsLogin";
        try{
            // The post returns the response body as a string. Any exception here, in parsing, or
            // from toRegister lands in the catch below and is toasted.
            String retMsg=OkHttpClientUtil.createHttpsPostByjson(url,para,"application/json; charset=utf-8");
            Log.i("Test",retMsg);
            BaseResult res=JSON.parseObject(retMsg,new TypeReference<BaseResult>(){});
            // A null parse result shows nothing. Code -100 toasts the server message, -200 goes to
            // registration, and any other code opens code entry.
            if(res!=null){
                if(res.getCode()==-100){
                    Log.i("Test",res.getMessage());
                    Toast.makeText(this,res.getMessage(),Toast.LENGTH_LONG).show();
                }
                else if(res.getCode()==-200){
                    toRegister(mPhone);
                }else{
                    // No clearing flags are set, so Back from the code screen returns here with
                    // the number still filled in.
                    Intent it=new Intent(this, ValidateCodeInputActivity.class);
                    it.putExtra("phone",mPhone);
                    startActivity(it);
                }
            }
        }catch (Exception e){
            Log.i("Test",e.toString());
            Toast.makeText(this,e.toString(),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requests a code for registration by sending "login" in the request's code field. Exceptions
     * from the post or the parse are not caught in this method; when called from login, login's
     * catch shows them.
     */
    public void toRegister(String mPhone){
        LoginSmsReq req=new LoginSmsReq();
        req.setMobile(mPhone);
        req.setCode("login");
        String para= JSON.toJSONString(req);
        BaseApplication baseApplication=(BaseApplication)this.getApplication();
        String apiUrl= baseApplication.getApiUrl();
        String url=apiUrl+"api/User/SendSms";
        Log.i(TAG,"参数："+para);
        String retMsg=OkHttpClientUtil.createHttpsPostByjson(url,para,"application/json; charset=utf-8");
        Log.i(TAG,retMsg);
        BaseResult res=JSON.parseObject(retMsg,new TypeReference<BaseResult>(){});
        if(res!=null){
            // Here the status decides the outcome, not the numeric code that login checks.
            if(res.getStatus()){
                Intent it=new Intent(this, ValidateCodeRegisterActivity.class);
                it.putExtra("phone",mPhone);
                startActivity(it);
            }else{
                Log.i(TAG,res.getMessage());
                Toast.makeText(this,res.getMessage(),Toast.LENGTH_LONG).show();
            }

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

    /*
    版本比较
     */
    private boolean versionCheck(){
        // Any version name whose text differs from the target counts as needing an update, whether
        // it is older or newer. An installed "1.01" or "1.03" gives true, and "1.02" gives false.
        String targetVersion="1.02";
        Log.d(TAG,"versionCheck version:"+getVersionName());
        Log.d(TAG,"versionCheck targetVersion:"+targetVersion);
        return !getVersionName().contentEquals(targetVersion);
    }
    /*
    是否升级
     */
    private void showTip(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("升级提示")
                .setMessage("检测到新版本，请升级")
                .setNeutralButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doDownload();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
        // Applied after show. Together these stop outside taps and Back from closing the dialog,
        // so only its buttons do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }
    /*
    下载APK
     */
    private void doDownload(){
        String downloadUrl="http://update.example/20220512.apk";
        String parentPath="";
        try{
            //判断版本是否在5.0以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and up the app-specific external files directory is used.
                // getExternalFilesDir can return null when storage is unavailable, and the catch
                // absorbs the resulting exception.
                parentPath=this.getExternalFilesDir(null).getPath();
            }else{
                parentPath=this.getFilesDir().getPath();
            }
        }catch (Exception e){
            Log.d(TAG,"doDownload e:"+e.getMessage());
        }
        Log.d(TAG,"doDownload parentPath:"+parentPath);
        // The file is always named "gyapp.apk" in the chosen directory. This is the file that
        // installApk later shares.
        file = new File(parentPath, "gyapp.apk");
        String filePath = file.getAbsolutePath();
        Log.d(TAG,"filePath:"+filePath);
        //如果apk文件已经存在.则删掉重新下载..
        if(file.exists()){
            // An earlier download is deleted so the new download writes a fresh file instead of
            // reusing an old one.
            Log.d(TAG,"doDownload delete APK");
            file.delete();
        }
        try{
            // When the download succeeds, the file's signature is checked. A file that fails the
            // check is deleted and not installed. Download failures and exceptions are only
            // logged.
            DownloadUtil.get().download(downloadUrl, filePath,
                    new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess() {
                            Log.d(TAG,"doDownload download success");
                            // 下载完成进行相关逻辑操作
                            if(isSignedBySameKey(file.getAbsolutePath())){
                                installApk();
                            }else{
                                Log.d(TAG,"doDownload signature mismatch");
                                file.delete();
                            }
                        }
                        @Override
                        public void onDownloading(int progress) {
                            Log.d(TAG,"doDownload download:"+progress+"%");
                        }
                        @Override
                        public void onDownloadFailed() {
                            //下载异常进行相关提示操作
                            Log.d(TAG,"doDownload download fail");
                        }
                    });
        }catch (Exception e){
            Log.d(TAG,"doDownload e2:"+e.getMessage());
        }
    }
    /*
    校验APK包名与签名是否与当前应用一致
     */
    private boolean isSignedBySameKey(String apkPath){
        PackageManager pm=getPackageManager();
        PackageInfo archiveInfo=pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        // Returns false if the archive cannot be parsed, carries no signatures, or declares a
        // package name other than this app's.
        if(archiveInfo==null||archiveInfo.signatures==null||archiveInfo.signatures.length==0
                ||!getPackageName().equals(archiveInfo.packageName)){
            return false;
        }
        try{
            // Arrays.equals compares the signatures element by element in order, so both the count
            // and the order must match. If this app's own package cannot be found, the result is
            // treated as a mismatch.
            PackageInfo ownInfo=pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return ownInfo.signatures!=null && Arrays.equals(ownInfo.signatures, archiveInfo.signatures);
        }catch (PackageManager.NameNotFoundException e){
            return false;
        }
    }
    /*
    安装APK
     */
    private void installApk(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data;
        // 判断版本在7.0以上
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and above a FileProvider content URI is required. The authority must match
            // the provider the app declares, and the read grant lets the installer open the file.
            // Older versions pass a plain file URI.
            data = FileProvider.getUriForFile(this, "com.dalneria.gyapp.fileProvider", file);
            // 给目标应用一个临时的授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Log.d(TAG,"installApk 7.0data:"+data);
        } else {
            data = Uri.fromFile(file);
            Log.d(TAG,"installApk data:"+data);
        }
        // The package-archive MIME type makes the installer handle this view intent.
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        startActivity(intent);
    }
    /*
    获取版本号
     */
    private String getVersionName(){
        // Returns an empty string if the package lookup fails; otherwise it returns the version
        // name the package declares.
        String versionName="";
        try{
            PackageInfo pInfo = getApplicationContext().getPackageManager()
                    .getPackageInfo(getApplicationContext().getPackageName(), 0);
            versionName=pInfo.versionName;
            Log.i(TAG,versionName);
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        return versionName;
    }
}
