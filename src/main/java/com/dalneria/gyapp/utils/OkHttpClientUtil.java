/*
 * Posts a JSON body with OkHttp on a worker thread (a FutureTask that a Thread runs, as AboutActivity
 * does with AutoUpdater.Task), waits for it and returns the reply's body text. A request that fails
 * to go through throws an unchecked exception, which LoginHelper turns into its message.
 */
package com.dalneria.gyapp.utils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpClientUtil {
    private static final OkHttpClient client = new OkHttpClient();

    public static String createHttpsPostByjson(String url, String json, String contentType) {
        return createHttpsPostByjson(url, json, contentType, Collections.emptyMap());
    }

    public static String createHttpsPostByjson(String url, String json, String contentType, Map<String, Object> headers) {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(RequestBody.create(json, MediaType.parse(contentType)));
        for (Map.Entry<String, Object> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), String.valueOf(header.getValue()));
        }
        FutureTask<String> task = new FutureTask<>(() -> {
            try (Response response = client.newCall(builder.build()).execute()) {
                return response.body().string();
            }
        });
        new Thread(task).start();
        try {
            return task.get();
        } catch (ExecutionException e) {
            if (e.getCause() instanceof IOException) {
                throw new UncheckedIOException((IOException) e.getCause());
            }
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
