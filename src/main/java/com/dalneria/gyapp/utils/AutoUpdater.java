/*
 * Checks the backend's app/output-metadata.json for a newer versionName than the installed one,
 * offers the update in a dialog, downloads the APK that outputFile names with DownloadUtil while a
 * progress dialog shows the percentage, and hands the file to the installer through the app's
 * FileProvider. Task gives the newest version (or "" when it can't be read); Tthead runs a
 * FutureTask of it.
 */
package com.dalneria.gyapp.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalneria.gyapp.BaseApplication;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The calls must happen in order. CheckUpdate runs Task, which stores outputFile, and only after
 * that can the dialog's button reach doDownload, which reads that field.
 */
public class AutoUpdater {
    private static final String TAG = "Test";

    /**
     * Dialogs are built with this context, so it should be an Activity. Its application context
     * must be BaseApplication, because the constructor casts it.
     */
    private final Context mContext;
    private final String apiUrl;
    /**
     * The network and download work runs on other threads and reaches the dialogs and toasts only
     * through this main-thread handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * APK file name from the last metadata read by Task.
     */
    private String outputFile;
    private ProgressDialog progressDialog;

    public AutoUpdater(Context context) {
        mContext = context;
        apiUrl = ((BaseApplication) context.getApplicationContext()).getApiUrl();
    }

    /**
     * 获取当前应用版本
     */
    public String GetCurrentVersion() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty result compares as older than any real version, so CheckUpdate then offers
            // whatever version the server reports.
            return "";
        }
    }

    /**
     * 获取云端最新版本
     */
    public class Task implements Callable<String> {
        @Override
        public String call() {
            String url = apiUrl + "app/output-metadata.json";
            // Try-with-resources closes the Response, and with it the body, on every path. A new
            // OkHttpClient is built for each call.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // The body is expected to look like {"elements":[{...}]}, and only the first
                // element is read. A missing key, a missing body or text that isn't JSON throws
                // and ends in the catch.
                JSONObject element = JSON.parseObject(response.body().string())
                        .getJSONArray("elements").getJSONObject(0);
                // This is written on the worker thread even when versionName is missing.
                // doDownload reads it later on the main thread.
                outputFile = element.getString("outputFile");
                String versionName = element.getString("versionName");
                return versionName == null ? "" : versionName;
            } catch (Exception e) {
                Log.i(TAG, "CheckUpdate: " + e);
                return "";
            }
        }
    }

    /**
     * Compares dotted versions part by part as numbers, so "1.10.0" is newer than "1.9.0"; a
     * missing or digitless part counts as 0, so "" is older than any version.
     */
    public static int compareVersion(String a, String b) {
        // split takes a regex, so the dot is escaped. For example, "1.10" gives ["1", "10"].
        String[] x = a.split("\\."), y = b.split("\\.");
        // The loop runs to the longer length. For "1.9.0" against "1.10": part 0 gives 1 vs 1,
        // part 1 gives 9 vs 10, so the result is -1. "2.0" equals "2" because the missing part
        // counts as 0.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(versionPart(x, i), versionPart(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static long versionPart(String[] parts, int i) {
        // Non-digits are removed from each part, so "2-beta" counts as 2 and "rc1" counts as 1.
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    public class Tthead extends Thread {
        public Tthead(FutureTask<String> task) {
            super(task);
        }
    }

    /**
     * 检查更新：有新版本时提示更新，否则提示无更新
     */
    public void CheckUpdate() {
        // OkHttp's execute blocks, so Task.call runs on this plain thread. Only the comparison and
        // the UI step are posted to the main thread.
        new Thread(() -> {
            String newVersion = new Task().call();
            mHandler.post(() -> {
                // The update is offered only when the remote version is strictly newer. An equal
                // or older version, including "" from a failed read, shows the up-to-date toast.
                if (compareVersion(GetCurrentVersion(), newVersion) < 0) {
                    showUpdateDialog(newVersion);
                } else {
                    Toast.makeText(mContext, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    private void showUpdateDialog(String newVersion) {
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle("升级提示")
                .setMessage("检测到新版本 " + newVersion + "，是否升级？")
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doDownload();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
        // A touch outside does not close the dialog; the buttons or the back key do.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 下载APK，显示进度，完成后安装
     */
    private void doDownload() {
        // The APK is saved under the name from the metadata, in the app's own external files
        // directory.
        final File file = new File(mContext.getExternalFilesDir(null), outputFile);
        //如果apk文件已经存在.则删掉重新下载..
        if (file.exists()) {
            file.delete();
        }
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("正在下载");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A maximum of 100 means onDownloading is read as a percentage. For example, 37 fills 37
        // of 100 steps.
        progressDialog.setMax(100);
        // The dialog is not cancelable, so it stays until the success or failure callback
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The download comes from the same "app/" folder on the backend as the metadata. Every
        // callback posts to mHandler, so the dialog is touched only on the main thread.
        DownloadUtil.get().download(apiUrl + "app/" + outputFile, file.getAbsolutePath(),
                new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        mHandler.post(() -> {
                            progressDialog.dismiss();
                            installApk(file);
                        });
                    }

                    @Override
                    public void onDownloading(int progress) {
                        mHandler.post(() -> progressDialog.setProgress(progress));
                    }

                    @Override
                    public void onDownloadFailed() {
                        mHandler.post(() -> {
                            progressDialog.dismiss();
                            Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                        });
                    }
                });
    }

    /**
     * 安装APK
     */
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data;
        // 判断版本在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match the provider declared for the app, and the file's directory
            // must be among its paths; otherwise getUriForFile throws IllegalArgumentException.
            data = FileProvider.getUriForFile(mContext, "com.dalneria.gyapp.fileProvider", file);
            // 给目标应用一个临时的授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(file);
        }
        // The APK MIME type makes the package installer the handler for this intent.
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        // The intent has no FLAG_ACTIVITY_NEW_TASK, so mContext must be an Activity for this call
        // to start.
        mContext.startActivity(intent);
    }
}
