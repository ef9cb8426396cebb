/*
 * Hosts five tab fragments in R.id.frame behind a bottom bar of five tabs, each made of an image,
 * a text and a container that all route to one click handler. onCreate builds the fragments and
 * adds only the first; onClick restyles the bar and calls fragmentChange, which adds a fragment
 * the first time it is chosen and later just shows or hides it. The back key goes to MallFragment
 * first when it is current, then to a press-twice-within-2000-ms exit. On API 23 and above,
 * startup also checks storage and network permissions before starting an AutoUpdater check, with a
 * settings dialog if any are denied.
 */
package com.dalneria.gyapp.test;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.dalneria.gyapp.utils.AutoUpdater;

import java.util.ArrayList;
import java.util.List;

public class FragmentTestActivity extends AppCompatActivity implements View.OnClickListener {
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction,ft;
    private HomeFragment homeFragment;
    private FurnishingFragment furnishingFragment;
    private MallFragment mallFragment;
    private CommunityFragment communityFragment;
    private MineFragment mineFragment;
    private Toast toast;
    /**
     * Time of the last back press that showed the exit toast or that MallFragment consumed;
     * onBackPressed measures the 2000 ms window from it.
     */
    private long exitTime;
    /**
     * Guards the lazy creation of the shared toast in showToast.
     */
    private final Object mLock = new Object();
    private String apkUrl ="https://updates.example/app/";//下载路徑
    protected String checkUrl =apkUrl+"output-metadata.json";
    private Fragment currentFragment;
    /**
     * Status bar color resources, matched to lstFragment by index.
     */
    private List<Integer> lstColor;
    private List<Fragment> lstFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_test);
        // Runs the permission check and possible update check before any tab is wired or shown.
        this.AutoUpdate();
        // Each tab has three tappable views and all of them are routed to onClick, which tells
        // them apart by id.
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
        mineFragment =new MineFragment();


        // The insertion order sets the tab index 0 to 4 that onClick passes to fragmentChange;
        // lstColor must keep the same order.
        lstFragment = new ArrayList<>();
        lstFragment.add(homeFragment);
        lstFragment.add(furnishingFragment);
        lstFragment.add(mallFragment);
        lstFragment.add(communityFragment);
        lstFragment.add(mineFragment);

        lstColor = new ArrayList<>();
        lstColor.add(R.color.purple_500);
        lstColor.add(R.color.jjColor);
        lstColor.add(R.color.shopColor);
        lstColor.add(R.color.sqColor);
        // The fifth tab uses the same status bar color as the third.
        lstColor.add(R.color.shopColor);

        fragmentManager = getSupportFragmentManager();

        ft = fragmentManager.beginTransaction();
        // Only the home fragment is added here; the others are added the first time their tab is
        // chosen. Fragments restored from saved state are removed, as lstFragment holds only the
        // new ones.
        for (Fragment f : fragmentManager.getFragments()) ft.remove(f);
        ft.add(R.id.frame,homeFragment).commit();
        // Gives the first tab its selected icon and purple text by hand, the same styling onClick
        // applies when tab 1 is tapped.
        findViewById(R.id.tab_1_img).setBackgroundResource(R.drawable.ic_sy_s);
        ((TextView) findViewById(R.id.tab_1_txt)).setTextColor(getResources().getColor(R.color.purple_500));
        currentFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentManager.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);


        // Every tab is reset to its plain icon and black text before the switch restyles only the
        // tapped one, so exactly one tab looks selected.
        findViewById(R.id.tab_1_img).setBackgroundResource(R.drawable.ic_sy);
        findViewById(R.id.tab_2_img).setBackgroundResource(R.drawable.ic_jj);
        findViewById(R.id.tab_3_img).setBackgroundResource(R.drawable.ic_sc);
        findViewById(R.id.tab_4_img).setBackgroundResource(R.drawable.ic_sq);
        findViewById(R.id.tab_5_img).setBackgroundResource(R.drawable.ic_wd);

        ((TextView) findViewById(R.id.tab_1_txt)).setTextColor(getResources().getColor(R.color.black));
        ((TextView) findViewById(R.id.tab_2_txt)).setTextColor(getResources().getColor(R.color.black));
        ((TextView) findViewById(R.id.tab_3_txt)).setTextColor(getResources().getColor(R.color.black));
        ((TextView) findViewById(R.id.tab_4_txt)).setTextColor(getResources().getColor(R.color.black));
        ((TextView) findViewById(R.id.tab_5_txt)).setTextColor(getResources().getColor(R.color.black));

        // For example, tapping tab_3_txt sets ic_sc_s and purple text on tab 3 and calls
        // fragmentChange(2), which shows mallFragment.
        switch (v.getId()) {
            case R.id.tab1_contain:
            case R.id.tab_1_img:
            case R.id.tab_1_txt:
                findViewById(R.id.tab_1_img).setBackgroundResource(R.drawable.ic_sy_s);
                ((TextView) findViewById(R.id.tab_1_txt)).setTextColor(getResources().getColor(R.color.purple_500));
                fragmentChange(0);
                break;
            case R.id.tab2_contain:
            case R.id.tab_2_img:
            case R.id.tab_2_txt:
                findViewById(R.id.tab_2_img).setBackgroundResource(R.drawable.ic_jj_s);
                ((TextView) findViewById(R.id.tab_2_txt)).setTextColor(getResources().getColor(R.color.purple_500));
                fragmentChange(1);
                break;
            case R.id.tab3_contain:
            case R.id.tab_3_img:
            case R.id.tab_3_txt:
                findViewById(R.id.tab_3_img).setBackgroundResource(R.drawable.ic_sc_s);
                ((TextView) findViewById(R.id.tab_3_txt)).setTextColor(getResources().getColor(R.color.purple_500));
                fragmentChange(2);
                break;
            case R.id.tab4_contain:
            case R.id.tab_4_img:
            case R.id.tab_4_txt:
                findViewById(R.id.tab_4_img).setBackgroundResource(R.drawable.ic_sq_s);
                ((TextView) findViewById(R.id.tab_4_txt)).setTextColor(getResources().getColor(R.color.purple_500));
                fragmentChange(3);
                break;
            case R.id.tab5_contain:
            case R.id.tab_5_img:
            case R.id.tab_5_txt:
                findViewById(R.id.tab_5_img).setBackgroundResource(R.drawable.ic_wd_s);
                ((TextView) findViewById(R.id.tab_5_txt)).setTextColor(getResources().getColor(R.color.purple_500));
                fragmentChange(4);
                break;
        }
        // The show, hide and add steps are each committed in their own transaction inside
        // fragmentChange, with the fade in and out; this transaction carries none of them.
        fragmentTransaction.commit();
    }



    /**
     * Makes the fragment at index the visible one and hides every other fragment already added;
     * hidden fragments stay in the manager, so they keep their state between switches.
     */
    private void fragmentChange(int index){
        for(int i=0;i<lstFragment.size();i++){
            // Applies the status bar color for the chosen index; it is the same value on every
            // pass of the loop.
            SystemUtil.setStatusBarColor(this,lstColor.get(index));
            Fragment f = lstFragment.get(i);
            if(i==index){//匹配到要放入activity中的fragment
                currentFragment = f;
                // isAdded tells a first visit, which needs add into R.id.frame, from a later one,
                // which only needs show.
                if(f.isAdded()){
                    Log.i("Test","1");
                    ft=fragmentManager.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    ft.show(f).commit();
                }else{
                    Log.i("Test","2");
                    ft=fragmentManager.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    ft.add(R.id.frame,f).commit();
                }
            }else{
                // Fragments never added are skipped; for example, choosing index 2 first after
                // startup hides home, adds mall and leaves the other three alone.
                if(f.isAdded()){
                    Log.i("Test","3");
                    ft=fragmentManager.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    ft.hide(f).commit();
                }
            }
        }
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // When MallFragment is current it sees the back key first; if it does not consume it, the
        // double-press exit runs, and if it does, exitTime is set to now.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            if(currentFragment instanceof MallFragment){
                boolean handled = ((MallFragment) currentFragment).onKeyDown(keyCode, event);
                if(!handled){
                    this.onBackPressed();
                }else{
                    // Because exitTime is now fresh, a back press that reaches onBackPressed
                    // within 2000 ms of this finishes the activity without first showing the
                    // toast.
                    exitTime =System.currentTimeMillis();
                }
                return true;
            }

        }
        // With any other fragment current, back goes straight to the double-press exit, and the
        // method still returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            this.onBackPressed();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // A press more than 2000 ms after exitTime only shows the toast and restarts the window;
        // for example, with exitTime 10000, a press at 11500 (1500 ms) finishes, while one at
        // 12500 (2500 ms) shows the toast again.
        if ((System.currentTimeMillis() - exitTime) >2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime =System.currentTimeMillis();
        } else{
            Log.i("Test","退出系统");
            finish();
        }
    }

    /**
     * Reuses one Toast and replaces its text, so rapid calls update the message on screen rather
     * than stacking new toasts.
     */
    public void showToast(String msg) {

        if (toast== null) {
            // The second null check inside the lock ensures that two threads that both saw null
            // create only one Toast.
            synchronized (mLock) {
                if (toast == null) {
                    toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
                }
            }
        }
        toast.setText(msg);
        toast.show();

    }


    /**
     * Built on first use by permissionDialog and reused after that.
     */
    AlertDialog alertDialog;
    /**
     * Below API 23 nothing here runs, so no permission check and no update check happen.
     */
    private  void AutoUpdate()
    {
        try {
            //Build.VERSION_CODES.M 23
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                /*定义一个用来存放需要动态获取的权限集合*/
                final String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.ACCESS_WIFI_STATE",
                        "android.permission.INTERNET"};
                List<String> permissionList = new ArrayList<String>();
                // Gathers only the permissions not yet granted, to decide whether a request is
                // needed at all.
                for (int i = 0; i < PERMISSIONS_STORAGE.length; i++) {
                    /*优先判断是否存在，不存在再操作*/
                    if(ActivityCompat.checkSelfPermission(this,PERMISSIONS_STORAGE[i])!= PackageManager.PERMISSION_GRANTED){
                        permissionList.add(PERMISSIONS_STORAGE[i]);
                    }
                }
                // With every permission already granted, the update check starts at once and no
                // dialog or request is shown.
                if(permissionList.size()<=0){/*都存在时，直接请求更新即可*/
                    Log.i("Test","权限验证通过");
                    AutoUpdater manager =new AutoUpdater(this);
                    manager.CheckUpdate();
                }else{/*反之就是有不存在的权限，然后就去请求的*/
                    // Asks for the whole array, not just the missing ones, under request code 100,
                    // which onRequestPermissionsResult matches.
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 100);
                }

            }
        }catch (Exception ex)
        {
            // Any exception from the checks or the updater is only shown as a toast, and startup
            // goes on.
            Toast.makeText(this, "自动更新异常："+ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasPermissionDismiss =false;
        // Results for any other request code are ignored.
        if (100 == requestCode)
        {
            for (int i = 0; i < grantResults.length; i++) {
                // A single denial is enough to set the flag.
                if(grantResults[i]==PackageManager.PERMISSION_DENIED)
                {
                    hasPermissionDismiss =true;
                }
            }
            // If any permission was denied the settings dialog is shown; otherwise, including when
            // grantResults is empty, the update check starts.
            if(hasPermissionDismiss){//如果禁止，弹窗表示
                permissionDialog();
            }else{//权限被允许
                AutoUpdater manager =new AutoUpdater(this);
                manager.CheckUpdate();
            }
        }
    }
    private void permissionDialog(){
        // The dialog is built once, so repeated denials show the same instance again.
        if(alertDialog ==null){
            alertDialog = new AlertDialog.Builder(this)
                    .setTitle("提示信息")
                    .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Closes the dialog first, then opens the system app-details settings
                            // page for this package, where the user can grant the permissions.
                            cancelPermissionDialog();
                            // 跳转到应用设置界面
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                        }
                    }).create();
        }
        alertDialog.show();
    }
    private void cancelPermissionDialog(){
        alertDialog.cancel();
    }

    private TextView tvProgress;
    private ProgressBar progressBar;
}
