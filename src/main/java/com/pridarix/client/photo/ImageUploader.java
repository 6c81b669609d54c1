/*
 * Starts one asynchronous OSS upload per photo path and sends each outcome, tagged with that
 * path's index, to the batch's handler on the main thread. A new OSS client is built on every call
 * and kept in the static client field. Each returned task is stored in the batch's tasks map under
 * its object key.
 */
package com.pridarix.client.photo;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.pridarix.client.base.application.EsApplication;

import java.util.UUID;

/**
 * Uploads photos to the "media-bucket" OSS bucket. The endpoint follows the pridarix.backend setting
 * when it is set, as the Retrofit client does; results reach the batch on the main thread.
 */
public class ImageUploader {

    public static OSS client;

    public static void uploadImages(String[] paths, SparseArray<String> results, BatchTask batch) {
        String backend = System.getProperty("pridarix.backend");
        client = new OSSClient(EsApplication.getAppContext(), backend != null ? backend : "http://oss.example",
                new OSSPlainTextAKSKCredentialProvider("accessKeyId", "accessKeySecret"), new ClientConfiguration());
        BatchUploadHandler handler = new BatchUploadHandler(results, batch, paths);
        // Results are posted to the main looper, so BatchUploadHandler runs on the main thread
        // whatever thread OssUploadCallback reports on.
        Handler main = new Handler(Looper.getMainLooper());
        StatusTracker onMain = new StatusTracker() {
            @Override
            protected void onNext(int key, String url) {
                main.post(() -> handler.onNext(key, url));
            }

            @Override
            protected void onError(int key, String url) {
                main.post(() -> handler.onError(key, url));
            }
        };
        for (int i = 0; i < paths.length; i++) {
            String[] array = paths[i].split("\\.");
            // Only the text after the last dot is kept, with no dot before it: "/sdcard/a.jpg"
            // gives "upload-sales/" plus 32 hex characters plus "jpg".
            String key = "upload-sales/" + UUID.randomUUID().toString().replace("-", "") + array[array.length - 1];
            batch.tasks.put(key, client.asyncPutObject(new PutObjectRequest("media-bucket", key, paths[i]),
                    new OssUploadCallback(onMain, i)));
        }
    }
}
