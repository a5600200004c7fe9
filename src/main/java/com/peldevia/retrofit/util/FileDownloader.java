/*
 * Copies a ResponseBody into a file in 4096-byte chunks on the calling thread. Each progress
 * update and the final success are posted to the main thread through a shared Handler, while an
 * IOException goes to errorCallback directly on the calling thread. Posted progress tasks read a
 * DownloadState that the loop keeps changing, so each update shows the count when it runs, not
 * when it was posted.
 */
package com.peldevia.retrofit.util;

import android.os.Handler;
import android.os.Looper;

import com.peldevia.retrofit.ApiResponse;
import com.peldevia.retrofit.callback.ErrorCallback;
import com.peldevia.retrofit.callback.ProgressCallback;
import com.peldevia.retrofit.callback.SuccessCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class FileDownloader {
    // 静态变量保存主线程Handler
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    // 静态内部类保存下载状态
    static class DownloadState {
        /**
         * A mutable holder lets the lambdas posted from the loop, which can capture only
         * effectively final locals, read the running byte count.
         */
        public long bytesRead = 0L;
        public long totalBytes = 0L;
    }

    /**
     * 下载文件方法
     * @param body ResponseBody响应体
     * @param filePath 保存路径
     * @param progressCallback 下载进度回调
     * @param successCallback 下载完成回调
     * @param errorCallback 下载失败回调
     */
    public static void downloadFile(
            ResponseBody body,
            String filePath,
            ProgressCallback progressCallback,
            SuccessCallback successCallback,
            ErrorCallback errorCallback) {

        File file = new File(filePath);
        DownloadState state = new DownloadState();
        InputStream in = null;
        FileOutputStream out = null;

        try {
            byte[] buffer = new byte[4096];
            // contentLength() is -1 when the length is unknown, and notifyProgress then reports 0.
            state.totalBytes = body.contentLength();
            state.bytesRead = 0L;
            in = body.byteStream();
            out = new FileOutputStream(file);

            // 循环读取输入流内容
            int count;
            // read returns -1 at end of stream and may fill less than the buffer, so only count
            // bytes are written each time.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                // One Runnable is posted per chunk; a 1048576-byte body read in full 4096-byte
                // chunks posts 256 progress updates.
                state.bytesRead += count;

                // 更新进度（回到主线程）
                mainHandler.post(() -> notifyProgress(progressCallback, state));
            }

            // 下载完成通知（回到主线程）
            mainHandler.post(() -> notifySuccess(successCallback));
            out.flush();

        } catch (IOException e) {
            // 错误回调（在当前线程直接调用）
            errorCallback.Error(e);
        } finally {
            // 关闭流资源
            try {
                // Both streams are closed whether the copy succeeded or not; a failure while
                // closing is only printed and never reaches errorCallback.
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // 进度通知（必须在主线程执行）
    private static void notifyProgress(ProgressCallback callback, DownloadState state) {
        // A negative total gives 0; otherwise 2048 of 8192 bytes gives 0.25.
        float progress = state.totalBytes < 0 ? 0f : (float) state.bytesRead / state.totalBytes;
        callback.onProgress(progress);
    }

    // 成功通知（必须在主线程执行）
    private static void notifySuccess(SuccessCallback callback) {
        // The success carries no file data, only an ApiResponse built from the fixed text
        // {"code":1}.
        ApiResponse response = new ApiResponse("{\"code\":1}");
        callback.Success(response);
    }
}
