/*
 * Downloads a file with OkHttp on OkHttp's own background thread and writes it to savePath,
 * reporting the percentage as it goes, then success or failure. The listener is called on that
 * background thread.
 */
package com.dalneria.gyapp.utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One lazily built instance holds the single OkHttpClient, so every download shares its connection
 * pool and dispatcher.
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url      下载地址
     * @param savePath 保存文件的完整路径
     * @param listener 下载监听
     */
    public void download(final String url, final String savePath, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // enqueue returns at once, and the request runs later; download itself never blocks or
        // throws for network errors.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx reply, such as 404, is closed to release its connection and reported
                // as a failure before savePath is opened, so no file is created.
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                byte[] buf = new byte[2048];
                int len;
                // Opening the FileOutputStream creates or truncates savePath. The
                // try-with-resources closes both streams whether the copy ends normally or with an
                // exception.
                try (InputStream is = response.body().byteStream();
                     FileOutputStream fos = new FileOutputStream(savePath)) {
                    // contentLength is -1 when the reply sends no length; then the total > 0 test
                    // fails, so no progress is reported, but the bytes are still copied.
                    long total = response.body().contentLength();
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Multiplying before dividing keeps integer precision. For example, with
                        // total 10000, after one 2048-byte read the value is 204800 / 10000 = 20.
                        // Small reads can repeat the same percentage.
                        if (total > 0) {
                            // 下载中
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    // onDownloadSuccess is reached only when this block finishes without an
                    // IOException.
                    fos.flush();
                } catch (IOException e) {
                    // A read or write error midway leaves the bytes already written in savePath;
                    // this code does not delete them.
                    listener.onDownloadFailed();
                    return;
                }
                // 下载完成
                listener.onDownloadSuccess();
            }
        });
    }

    /**
     * onDownloading may fire many times before download ends with onDownloadSuccess or
     * onDownloadFailed.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess();

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
