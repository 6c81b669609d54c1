/*
 * Bridges the OSS SDK completion callback to a StatusTracker. Each instance carries one upload's
 * batch index. It reports that index with the object key on success, or with the local file path
 * on failure, and then logs the details.
 */
package com.pridarix.client.photo;

import android.util.Log;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * 上传图片回调
 */
final class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final int index;
    final StatusTracker handler;

    /**
     * index must be unique within a batch and below 16, since StatusTracker keeps it as one bit
     * with its error flag 16 places higher.
     */
    OssUploadCallback(StatusTracker handler , int index){
        this.handler = handler;
        this.index = index;
    }
    /**
     * Success path: the tracker gets this callback's index and request.getObjectKey() before any logging.
     */
    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        handler.onNext(index , request.getObjectKey());
        Log.d("PutObject", "UploadSuccess");
        Log.d("ETag", result.getETag());
        Log.d("RequestId", result.getRequestId());
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // A failure reports the upload file path rather than the object key. Either exception may
        // be null, which is why each one is checked separately.
        handler.onError(index ,  request.getUploadFilePath());
        if (clientException != null) {
            // 本地异常如网络异常等
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            // 服务异常
            Log.e("ErrorCode", serviceException.getErrorCode());
            Log.e("RequestId", serviceException.getRequestId());
            Log.e("HostId", serviceException.getHostId());
            Log.e("RawMessage", serviceException.getRawMessage());
        }
    }
}
