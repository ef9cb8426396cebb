/*
 * Hosts five bottom tabs, each backed by one fragment that fragmentChange adds to the frame
 * container on first selection and afterwards only shows or hides. A tab click resets every label
 * and icon, highlights the chosen tab and passes its position, which indexes both lstFragment and
 * lstColor. On start the activity shows the privacy text from assets until consent is stored in
 * preferences, then opens the code-login screen or checks permissions before an update check. Back
 * presses go first to the mall or community fragment, and a second press within two seconds closes
 * the activity.
 */
package com.dalneria.gyapp.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalneria.gyapp.R;
import com.dalneria.gyapp.resource.utils.SystemUtil;
import com.dalneria.gyapp.ui.home.HomeFragment;
import com.dalneria.gyapp.ui.homefurnishing.FurnishingFragment;
import com.dalneria.gyapp.ui.mall.CommunityFragment;
import com.dalneria.gyapp.ui.mall.MallFragment;
import com.dalneria.gyapp.ui.mine.MineFragment;
import com.dalneria.gyapp.user.login.ValidateCodeLoginActivity;
import com.dalneria.gyapp.utils.AutoUpdater;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private FragmentManager fragmentManager;
    /**
     * ft is reused for each short transaction in onCreate and fragmentChange, while
     * fragmentTransaction is the one opened and committed around a tab click.
     */
    private FragmentTransaction fragmentTransaction, ft;

    public HomeFragment homeFragment;
    public FurnishingFragment furnishingFragment;
    public MallFragment mallFragment;
    public CommunityFragment communityFragment;
    public MineFragment mineFragment;

    private Fragment currentFragment;
    /**
     * A fragment's index in this list is the tab position passed to fragmentChange: 0 home, 1
     * furnishing, 2 mall, 3 community, 4 mine.
     */
    private List<Fragment> lstFragment;
    /**
     * Holds the status-bar colour resource for each tab, parallel to lstFragment by index;
     * positions 2 and 4 share the same colour.
     */
    private List<Integer> lstColor;


    //当前选项卡
    private int currentIndex;
    /**
     * Public and read only when the furnishing fragment is first added; -1 means no value, and
     * then no argument bundle is set.
     */
    public int jjIndex = -1;
    /**
     * mallUrl and communityUrl work the same way for the mall and community fragments, and they
     * only take effect before that fragment's first add, because arguments are set only in that
     * branch.
     */
    public String mallUrl = "";
    public String communityUrl = "";

    /**
     * Time in milliseconds of the last back press that showed the exit toast or was consumed by a
     * fragment; it starts at 0, so the first press always shows the toast.
     */
    private long exitTime;
    private Toast toast;

    /**
     * Opened on the userInfo file in onCreate and written by onClickAgree.
     */
    SharedPreferences sp;
    private Dialog privacyDialog;

    /**
     * Built on first need by permissionDialog and reused afterwards.
     */
    AlertDialog alertDialog;

    private final Object mLock = new Object();

    private ProgressBar progressBar;
    private TextView tvProgress;

    private String apkUrl = "https://api.example/app/";
    protected String checkUrl = apkUrl + "output-metadata.json";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //在activity中设置activity的软键盘弹出方式
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.activity_main);

        // The icon, the label and the surrounding container of every tab all route to onClick,
        // which treats the three ids of one tab alike.
        findViewById(R.id.tab_1_img).setOnClickListener(this);
        findViewById(R.id.tab_1_txt).setOnClickListener(this);
        findViewById(R.id.tab1_contain).setOnClickListener(this);
        findViewById(R.id.tab_2_img).setOnClickListener(this);
        findViewById(R.id.tab_2_txt).setOnClickListener(this);
        findViewById(R.id.tab2_contain).setOnClickListener(this);
        findViewById(R.id.tab_3_img).setOnClickListener(this);
        findViewById(R.id.tab_3_txt).setOnClickListener(this);
        findViewById(R.id.tab3_contain).setOnClickListener(this);
        findViewById(R.id.tab_4_img).setOnClickListener(this);
        findViewById(R.id.tab_4_txt).setOnClickListener(this);
        findViewById(R.id.tab4_contain).setOnClickListener(this);
        findViewById(R.id.tab_5_img).setOnClickListener(this);
        findViewById(R.id.tab_5_txt).setOnClickListener(this);
        findViewById(R.id.tab5_contain).setOnClickListener(this);

        homeFragment = new HomeFragment();
        furnishingFragment = new FurnishingFragment();
        mallFragment = new MallFragment();
        communityFragment = new CommunityFragment();
        mineFragment = new MineFragment();
        lstFragment = new ArrayList<>();
        lstFragment.add(homeFragment);
        lstFragment.add(furnishingFragment);
        lstFragment.add(mallFragment);
        lstFragment.add(communityFragment);
        lstFragment.add(mineFragment);

        lstColor=new ArrayList<>();
        lstColor.add(R.color.purple_500);
        lstColor.add(R.color.jjColor);
        lstColor.add(R.color.shopColor);
        lstColor.add(R.color.sqColor);
        lstColor.add(R.color.shopColor);


        fragmentManager = getSupportFragmentManager();
        ft = fragmentManager.beginTransaction();
        // Only the home fragment is added at start; the others are added lazily by fragmentChange,
        // and currentIndex keeps its default 0, which matches home. Fragments restored from saved
        // state are removed, as lstFragment holds only the new ones.
        for (Fragment f : fragmentManager.getFragments()) ft.remove(f);
        ft.add(R.id.frame, homeFragment).commit();

        ((ImageView)findViewById(R.id.tab_1_img)).setImageResource(R.drawable.ic_sy_s);
        ((TextView)findViewById(R.id.tab_1_txt)).setTextColor(getResources().getColor(R.color.purple_500));
        currentFragment = homeFragment;

        /** 隐私政策验证开始 **/
        sp = this.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // "0" is the default when the key was never written; onClickAgree stores "1".
        String agreePrivacyPolicy = sp.getString("agreePrivacyPolicy", "0");
        Log.i("Test", "agreePrivacyPolicy:" + agreePrivacyPolicy);
        if (agreePrivacyPolicy == "0") {
            showPrivacy("privacy.txt");
        }
        /** 隐私政策验证结束 **/

        /** 接收其他页面跳转过来的消息 开始 **/
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // A toLogin extra of 1 opens the code-login screen; whenever the key is present, with any
        // value, the update check is skipped.
        if (bundle != null && bundle.containsKey("toLogin")) {
            if (bundle.getInt("toLogin") == 1) {
                Intent i = new Intent(this, ValidateCodeLoginActivity.class);
                startActivity(i);
            }
        } else {
            /** 自动更新 **/
            AutoUpdate();
        }
        /** 接收其他页面跳转过来的消息 结束 **/
    }

    public void onClick(View v) {
        // This transaction gets no operations of its own and is committed at the end of the
        // method; the actual show, hide and add steps run in separate transactions inside
        // fragmentChange, each with the fade in and out.
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentManager.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        ((TextView)findViewById(R.id.tab_1_txt)).setTextColor(getResources().getColor(R.color.navbar_font_color));
        ((TextView)findViewById(R.id.tab_2_txt)).setTextColor(getResources().getColor(R.color.navbar_font_color));
        ((TextView)findViewById(R.id.tab_3_txt)).setTextColor(getResources().getColor(R.color.navbar_font_color));
        ((TextView)findViewById(R.id.tab_4_txt)).setTextColor(getResources().getColor(R.color.navbar_font_color));
        ((TextView)findViewById(R.id.tab_5_txt)).setTextColor(getResources().getColor(R.color.navbar_font_color));

        switch (v.getId()) {
            case R.id.tab1_contain:
            case R.id.tab_1_img:
            case R.id.tab_1_txt:
                ((ImageView)findViewById(R.id.tab_2_img)).setImageResource(R.drawable.ic_jj);
                ((ImageView)findViewById(R.id.tab_3_img)).setImageResource(R.drawable.ic_sc);
                ((ImageView)findViewById(R.id.tab_4_img)).setImageResource(R.drawable.ic_sq);
                ((ImageView)findViewById(R.id.tab_5_img)).setImageResource(R.drawable.ic_wd);
                ((ImageView)findViewById(R.id.tab_1_img)).setImageResource(R.drawable.ic_sy_s);
                ((TextView)findViewById(R.id.tab_1_txt)).setTextColor(getResources().getColor(R.color.purple_500));

                fragmentChange(0);
                break;
            case R.id.tab2_contain:
            case R.id.tab_2_img:
            case R.id.tab_2_txt:
                ((ImageView)findViewById(R.id.tab_1_img)).setImageResource(R.drawable.ic_sy);
                ((ImageView)findViewById(R.id.tab_3_img)).setImageResource(R.drawable.ic_sc);
                ((ImageView)findViewById(R.id.tab_4_img)).setImageResource(R.drawable.ic_sq);
                ((ImageView)findViewById(R.id.tab_5_img)).setImageResource(R.drawable.ic_wd);
                ((ImageView)findViewById(R.id.tab_2_img)).setImageResource(R.drawable.ic_jj_s);
                ((TextView)findViewById(R.id.tab_2_txt)).setTextColor(getResources().getColor(R.color.purple_500));

                fragmentChange(1);
                break;
            case R.id.tab3_contain:
            case R.id.tab_3_img:
            case R.id.tab_3_txt:
                ((ImageView)findViewById(R.id.tab_1_img)).setImageResource(R.drawable.ic_sy);
                ((ImageView)findViewById(R.id.tab_2_img)).setImageResource(R.drawable.ic_jj);
                ((ImageView)findViewById(R.id.tab_4_img)).setImageResource(R.drawable.ic_sq);
                ((ImageView)findViewById(R.id.tab_5_img)).setImageResource(R.drawable.ic_wd);
                ((ImageView)findViewById(R.id.tab_3_img)).setImageResource(R.drawable.ic_sc_s);
                ((TextView)findViewById(R.id.tab_3_txt)).setTextColor(getResources().getColor(R.color.purple_500));

                fragmentChange(2);
                break;
            case R.id.tab4_contain:
            case R.id.tab_4_img:
            case R.id.tab_4_txt:
                ((ImageView)findViewById(R.id.tab_1_img)).setImageResource(R.drawable.ic_sy);
                ((ImageView)findViewById(R.id.tab_2_img)).setImageResource(R.drawable.ic_jj);
                ((ImageView)findViewById(R.id.tab_3_img)).setImageResource(R.drawable.ic_sc);
                ((ImageView)findViewById(R.id.tab_5_img)).setImageResource(R.drawable.ic_wd);
                ((ImageView)findViewById(R.id.tab_4_img)).setImageResource(R.drawable.ic_sq_s);
                ((TextView)findViewById(R.id.tab_4_txt)).setTextColor(getResources().getColor(R.color.purple_500));

                fragmentChange(3);
                break;
            case R.id.tab5_contain:
            case R.id.tab_5_img:
            case R.id.tab_5_txt:
                ((ImageView)findViewById(R.id.tab_1_img)).setImageResource(R.drawable.ic_sy);
                ((ImageView)findViewById(R.id.tab_2_img)).setImageResource(R.drawable.ic_jj);
                ((ImageView)findViewById(R.id.tab_3_img)).setImageResource(R.drawable.ic_sc);
                ((ImageView)findViewById(R.id.tab_4_img)).setImageResource(R.drawable.ic_sq);
                ((ImageView)findViewById(R.id.tab_5_img)).setImageResource(R.drawable.ic_wd_s);
                ((TextView)findViewById(R.id.tab_5_txt)).setTextColor(getResources().getColor(R.color.purple_500));

                fragmentChange(4);
                break;
        }
        fragmentTransaction.commit();
    }

    /**
     * Makes the fragment at index current and hides every other added fragment, committing one
     * transaction per fragment. Example: with home and mall already added and index 1, home and
     * mall are hidden and furnishing is added to the frame with any jjIndex argument. index must
     * lie in 0 to 4, the size of both lists; any other value makes lstColor.get throw.
     */
    public void fragmentChange(int index){
        for (int i = 0; i < lstFragment.size(); i++) {
            //设置状态栏
            SystemUtil.setStatusBarColor(this, this.lstColor.get(index));

            Fragment fragment = lstFragment.get(i);
            if(i == index) {
                currentIndex = index;
                currentFragment = fragment;
                // A fragment added earlier is only shown again, which keeps its state and skips
                // the argument bundles below.
                if (fragment.isAdded()) {
                    fragmentManager = getSupportFragmentManager();
                    ft = fragmentManager.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    ft.show(fragment).commit();
                } else {
                    // currentFragment was just set to fragment, so these checks test the fragment
                    // that is about to be added.
                    if(currentFragment instanceof MallFragment){
                        if(mallUrl != ""){
                            Bundle bundle = new Bundle();
                            bundle.putString("mallUrl", mallUrl);
                            currentFragment.setArguments(bundle);
                        }

                    }else if(currentFragment instanceof  FurnishingFragment){
                        if(jjIndex != -1){
                            Bundle bundle = new Bundle();
                            bundle.putInt("jjIndex", jjIndex);
                            currentFragment.setArguments(bundle);
                        }

                    }else if(currentFragment instanceof CommunityFragment){
                        if (communityUrl != ""){
                            Bundle bundle = new Bundle();
                            bundle.putString("communityUrl", communityUrl);
                            currentFragment.setArguments(bundle);
                        }
                    }

                    fragmentManager = getSupportFragmentManager();
                    ft = fragmentManager.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    ft.add(R.id.frame, fragment).commit();
                }
            } else {
                // Fragments that were never added have nothing to hide.
                if (fragment.isAdded()) {
                    fragmentManager = getSupportFragmentManager();
                    ft = fragmentManager.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    ft.hide(fragment).commit();
                }
            }
        }
    }

    //手机返回按键操作
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        // When the mall or community fragment is current, back is offered to it first; its own
        // onKeyDown returns true when it handled the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(this.currentFragment instanceof MallFragment || this.currentFragment instanceof CommunityFragment){
                if(this.currentFragment instanceof MallFragment){
                    res = ((MallFragment) this.currentFragment).onKeyDown(keyCode, event);
                }else{
                    res = ((CommunityFragment) this.currentFragment).onKeyDown(keyCode, event);
                }
                // If the fragment did not handle the key, the two-press exit rule applies. If it
                // did, exitTime is set to now, so a back press the fragment doesn't handle within
                // the next 2 seconds finishes at once without the toast.
                if (!res) {
                    onBackPressed();
                } else {
                    exitTime = System.currentTimeMillis();
                }
                // Back is always reported as handled while one of these two fragments is current.
                return true;
            }
        }

        // On any other tab the two-press rule applies directly and false is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();

        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Presses less than 2000 ms apart close the activity: presses at t=0 and t=1500 ms finish
        // it, while presses at t=0 and t=2500 ms each show the toast.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this.getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            Log.i("Test", "退出系统");
            finish();
        }
    }

    /**
     * 隐私政策同意
     *
     * @param v
     */
    public void onClickAgree(View v) {
        // Stores consent so later starts skip the dialog; commit() writes synchronously before the
        // method continues.
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("agreePrivacyPolicy", "1");
        editor.commit();

        // Dismisses the dialog created by showPrivacy, so this must only run after that call.
        privacyDialog.dismiss();
    }

    /**
     * 不同意关闭App
     *
     * @param v
     */
    public void onClickDisagree(View v) {
        // Only closes this activity; consent stays unstored, so the dialog appears again on the
        // next start.
        finish();
    }

    /**
     * 隐私政策弹出显示
     */
    public void showPrivacy(String privacyFileName) {
        // Text comes from the assets folder; if the file can't be opened, initAssets returns null
        // and that null is what the content view receives.
        String str = initAssets(privacyFileName);

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_privacy_show, null);
        //自定义标题内容
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("隐私政策");

        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(str);

        privacyDialog = new android.app.AlertDialog.Builder(this)
                .setView(view)
                .create();
        // Both flags stop the dialog from closing on an outside tap or the back key, so only code
        // such as onClickAgree can close it.
        privacyDialog.setCanceledOnTouchOutside(false);
        privacyDialog.setCancelable(false);

        privacyDialog.show();
        // Size is set after show() from the screen metrics: on a 1080x2400 screen the dialog
        // becomes 945 px wide (1080*7/8) and 1600 px tall (2400*2/3).
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = privacyDialog.getWindow().getAttributes();
        params.width = dm.widthPixels * 7 / 8; // 窗口宽度
        params.height = dm.heightPixels * 2 / 3; // 窗口高度
        privacyDialog.getWindow().setAttributes(params);
        // Removes the default window background behind the inflated view.
        privacyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * 点击查看隐私政策
     **/
    public void onClickPolicy(View v) {
        Intent i = new Intent(this, PrivacyPolicyActivity.class);
        startActivity(i);
    }

    /**
     * 取得资源文件内容
     *
     * @return String
     */
    public String initAssets(String fileName) {
        // Returns the asset's whole text with each line ending in a newline, or null when opening
        // fails.
        InputStream inputStream = null;
        String str = null;
        try {
            inputStream = getAssets().open(fileName);
            str = getString(inputStream);
            inputStream.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return str;
    }

    /**
     * Reads UTF-8 text line by line; readLine strips line endings and each line gets "\n" back, so
     * "a\r\nb" becomes "a\nb\n". A read error stops the loop and returns what was read so far.
     */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    private void AutoUpdate() {
        try {
            //检测权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //请求权限
                String[] permissions = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.INTERNET
                };
                // Collects only the permissions not yet granted; an empty list means the update
                // check can run at once.
                List<String> permissionList = new ArrayList<>();
                for (int i = 0; i < permissions.length; i++) {
                    if (ActivityCompat.checkSelfPermission(MainActivity.this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                        permissionList.add(permissions[i]);
                    }
                }

                if (permissionList.size() <= 0) {
                    AutoUpdater manager = new AutoUpdater(MainActivity.this);
                    manager.CheckUpdate();
                } else {
                    // Asks for all four permissions, not just the missing ones; the answer arrives
                    // in onRequestPermissionsResult under request code 100.
                    ActivityCompat.requestPermissions(MainActivity.this, permissions, 100);
                }
            }
        } catch (Exception ex) {
            // Any exception from the checks or from starting the update is shown as a short toast
            // instead of propagating.
            Toast.makeText(MainActivity.this, "自动更新异常：" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasPermissionDismiss = false;//有权限没有通过
        // Only the request code used in AutoUpdate is handled here.
        if (100 == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                // One denial is enough to show the settings prompt instead of the update check,
                // while an empty grantResults lets the update check run.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                }
            }
            if (hasPermissionDismiss) {//如果有没有被允许的权限
                permissionDialog();
            } else {
                AutoUpdater manager = new AutoUpdater(MainActivity.this);
                manager.CheckUpdate();
            }
        }
    }

    /**
     * 缺少权限提示框
     */
    private void permissionDialog() {
        // Built once and kept in alertDialog, so later denials show the same instance.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this)
                    .setTitle("提示信息")
                    .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();

                            // Opens this app's details page in system settings, where the
                            // permissions can be granted by hand.
                            Uri packageURI = Uri.parse("package:" + MainActivity.this.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                        }
                    })
                    .create();
        }
        alertDialog.show();
    }

    /**
     * 隐藏提示框
     */
    private void cancelPermissionDialog() {
        // cancel() also dismisses the dialog; alertDialog is kept, ready for the next show().
        alertDialog.cancel();
    }
}
