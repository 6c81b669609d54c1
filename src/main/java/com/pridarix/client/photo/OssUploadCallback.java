package com.pridarix.client.photo;

import android.util.Log;

import com.a.a.a.a.a.a_2;
import com.a.a.a.a.b_2;
import com.a.a.a.a.d_2;
import com.a.a.a.a.d.i;
import com.a.a.a.a.d.j;

/**
 * 上传图片回调
 */
final class OssUploadCallback implements a_2<i, j> {
    /**
     * The index is a bit position in StatusTracker, so it must stay between 0 and 15.
     */
    final int index;
    final StatusTracker handler;

    OssUploadCallback(StatusTracker handler , int index){
        this.handler = handler;
        this.index = index;
    }
    /**
     * Success path: the tracker gets this callback's index and request.c() before any logging.
     */
    @Override
    public void a(i request, j result) {
        handler.onNext(index , request.c());
        Log.d("PutObject", "UploadSuccess");
        Log.d("ETag", result.b());
        Log.d("RequestId", result.a());
    }

    /**
     * Failure path: the tracker is told first; either exception may be null, so each one is
     * checked on its own.
     */
    @Override
    public void a(i request, b_2 clientExcepion, d_2 serviceException) {
        handler.onError(index ,  request.d());
        if (clientExcepion != null) {
            // 本地异常如网络异常等
            clientExcepion.printStackTrace();
        }
        if (serviceException != null) {
            // 服务异常
            Log.e("ErrorCode", serviceException.b());
            Log.e("RequestId", serviceException.c());
            Log.e("HostId", serviceException.d());
            Log.e("RawMessage", serviceException.e());
        }
    }
}
