/*
 * Uploads local files to Alibaba Cloud OSS through one cached client and relays each outcome
 * through AppContainer.post. uploadFile builds a PutObjectRequest for the fixed bucket and gets
 * the client from getClient. getClient rebuilds the client whenever the endpoint property differs
 * from the one the cached client was built with. uploadFile then starts an asynchronous put. Both
 * SDK outcomes are wrapped in a Runnable and posted, never passed to the caller's callback
 * directly.
 */
package com.ixrodex.yxsh.utils;

import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixrodex.cloudcity.AppContainer;

import java.util.UUID;

/**
 * 阿里云 OSS 上传。地址取系统属性 oss.endpoint / oss.bucket（每次上传时读取，地址变了就换新的客户端），
 * 密钥这里只是占位，真实值由部署方提供。结果回调切回主线程。
 */
public class OssUploader {
    /**
     * Read once when the class is initialised, unlike the endpoint, which getClient reads on every
     * call; a later change to oss.bucket is not seen.
     */
    private static final String BUCKET = System.getProperty("oss.bucket", "yxsh");
    /**
     * Cached client, replaced together with ossEndpoint under the class lock in getClient.
     */
    private static OSS oss;
    private static String ossEndpoint;

    /**
     * Synchronized because the check-and-replace on the two static fields must not run in two
     * threads at once.
     */
    private static synchronized OSS getClient() {
        String endpoint = System.getProperty("oss.endpoint", "https://oss.service.example");
        // On the first call, or when the property now names a different endpoint, a new client
        // replaces the old one; otherwise the cached client is reused.
        if (oss == null || !endpoint.equals(ossEndpoint)) {
            ossEndpoint = endpoint;
            // an endpoint given as an IP address takes its Host header from the configuration
            ClientConfiguration conf = new ClientConfiguration();
            // Uri.getHost gives just the host part of the endpoint, without scheme or port.
            conf.setIpWithHeader(Uri.parse(endpoint).getHost());
            oss = new OSSClient(AppContainer.appContext, endpoint,
                    new OSSPlainTextAKSKCredentialProvider("<access-key-id>", "<access-key-secret>"), conf);
        }
        return oss;
    }

    /**
     * 32 位无横线 uuid，用作上传文件名
     */
    public static String generateUuid() {
        // A random UUID is 36 characters including four hyphens; removing them leaves 32 hex
        // characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 上传本地文件到 objectKey，progress 可为 null
     */
    public static void uploadFile(String objectKey, String localPath,
                                  final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback,
                                  OSSProgressCallback<PutObjectRequest> progress) {
        // objectKey is the name inside the bucket and localPath is the file on the device.
        PutObjectRequest request = new PutObjectRequest(BUCKET, objectKey, localPath);
        if (progress != null) {
            request.setProgressCallback(progress);
        }
        // asyncPutObject returns at once; the result arrives on the wrapper callback below.
        getClient().asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, final PutObjectResult result) {
                // The caller's callback runs only from the posted Runnable, and both paths call
                // it, so it must not be null.
                AppContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(request, result);
                    }
                });
            }

            @Override
            public void onFailure(final PutObjectRequest request, final ClientException clientException,
                                  final ServiceException serviceException) {
                // Both exceptions are forwarded exactly as the SDK supplied them.
                AppContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(request, clientException, serviceException);
                    }
                });
            }
        });
    }
}
