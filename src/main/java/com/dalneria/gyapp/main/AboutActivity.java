/*
 * Shows the installed version and the newest available version on an about screen, and starts an
 * update check or opens the privacy policy on tap. onCreate fills localVersion first because
 * getNewVersion compares against it and would throw if it were still null. The newest version is
 * fetched on a separate thread and shown once it arrives, while onCreate goes on to wire the click
 * handlers.
 */
package com.dalneria.gyapp.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalneria.gyapp.R;
import com.dalneria.gyapp.resource.utils.SystemUtil;
import com.dalneria.gyapp.utils.AutoUpdater;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class AboutActivity extends AppCompatActivity {

    String localVersion;
    String newVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SystemUtil.setStatusBarWhiteColor(this);
        setContentView(R.layout.activity_about);

        //设置导航栏的返回按钮
        Toolbar toolbar = findViewById(R.id.topAppBar);
        toolbar.setNavigationOnClickListener((view) -> this.finish());

        getVersion();

        try {
            getNewVersion();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        //版本检测
        findViewById(R.id.llVersionCheck).setOnClickListener(v -> {
            AutoUpdater manager = new AutoUpdater(this);
            manager.CheckUpdate();
        });

        //隐私政策
        findViewById(R.id.llPrivacyPolicy).setOnClickListener(v -> {
            Intent i = new Intent(this, PrivacyPolicyActivity.class);
            startActivity(i);
        });

    }

    /// <summary>
    /// 获取当前应用版本
    /// </summary>
    private void getVersion() {
        this.localVersion = new AutoUpdater(this).GetCurrentVersion();
        ((TextView)findViewById(R.id.tvVersion)).setText(this.localVersion);
    }

    /// <summary>
    /// 获取云端最新版本
    /// </summary>
    private void getNewVersion() throws ExecutionException, InterruptedException {
        AutoUpdater updater = new AutoUpdater(this);
        // Task and Tthead are inner classes, so they are created through the updater instance; the
        // FutureTask wraps the Task and Tthead runs it.
        AutoUpdater.Task tcall = updater.new Task();
        FutureTask<String> task = new FutureTask<>(tcall);
        AutoUpdater.Tthead tthead = updater.new Tthead(task);
        tthead.start();

        // get() waits on another thread until Tthead has finished the task, so onCreate doesn't
        // block; the result is shown on the UI thread.
        new Thread(() -> {
            try {
                this.newVersion = task.get();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                return;
            }
            runOnUiThread(() -> {
                // Versions are compared part by part as numbers: local "1.9.0" against new
                // "1.10.0" is negative, so the new version is shown, while an equal or greater
                // local version shows the no-update text.
                if(AutoUpdater.compareVersion(this.localVersion, this.newVersion) >= 0){
                    ((TextView)findViewById(R.id.tvNewVersion)).setText("无更新");
                }else{
                    ((TextView)findViewById(R.id.tvNewVersion)).setText(this.newVersion);
                }
            });
        }).start();
    }
}
