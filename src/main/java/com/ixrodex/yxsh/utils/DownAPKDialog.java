/*
 * Shows a dialog that cannot be cancelled and downloads an APK from the URL set with setPath. The
 * download runs on the first button press, with a spinning image and a percentage label while it
 * is in progress. On success, setDowned stores the file and changes the button to install.
 * Pressing the button after that starts the system installer. If starting the installer throws,
 * the code opens a fixed web page instead. All view fields are assigned in onCreate, so setTitle,
 * reset, fail, setDowned and setProgress need the dialog to have been created first.
 */
package com.ixrodex.yxsh.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.ixrodex.cloudcity.AppContainer;
import com.ixrodex.cloudcity.R;
import com.peldevia.retrofit.HttpBuilder;
import com.peldevia.retrofit.callback.ProgressCallback;

import java.io.File;
import java.io.IOException;

public class DownAPKDialog extends AlertDialog {

    private Button btn_download;
    private TextView tv_progress;
    private TextView install_title;
    private ImageView install_progress;
    private Activity context;
    /**
     * Set true only by setDowned and set false by reset and fail; the click handler reads it to
     * choose between installing and downloading.
     */
    private boolean isDowned;// 是否已下载
    private String path;
    private File apkFile;

    public DownAPKDialog(Activity activity) {
        super(activity);
        context = activity;
        isDowned = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_dialog_down_apk, null, false);
        setContentView(view);
        // Back and outside touches do not close the dialog.
        this.setCancelable(false);
        install_title = view.findViewById(R.id.install_title);
        btn_download = view.findViewById(R.id.btn_download);
        tv_progress = view.findViewById(R.id.tv_progress);
        install_progress = view.findViewById(R.id.install_progress);
        btn_download.setOnClickListener(v -> {
            // Both the flag and the file must hold. If the APK was deleted after downloading, the
            // press starts a new download instead of installing.
            if (isDowned && isFileExists(new File(apkFile.getAbsolutePath()))) {
                try {
                    Intent intent1 = getInstallAppIntent(new File(apkFile.getAbsolutePath()), false);
                    context.startActivity(intent1);
                } catch (Exception e) {

                    // Any failure to start the installer activity falls back to opening a download
                    // page in a browser.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse("https://app.example/Api/Share/download.html");
                    intent.setData(content_url);
                    context.startActivity(intent);
                }
            } else {
                try {
                    // Disabling the button blocks a second download while one is running;
                    // cancleAnim turns it back on through setDowned or fail.
                    btn_download.setEnabled(false);
                    btn_download.setText("下载中...");
                    startDlown(path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public DownAPKDialog setPath(String path) {
        this.path = path;
        return this;
    }

    public String getPath() {
        return path;
    }

    /**
     * install_title is assigned only in onCreate, so calling this earlier throws a
     * NullPointerException.
     */
    public void setTitle(String title){
        this.install_title.setText(title);
    }

    public boolean isDowned() {
        return isDowned;
    }

    /**
     * reset and fail differ only in the button label they set.
     */
    public void reset() {
        isDowned = false;
        btn_download.setText("下载");
        tv_progress.setText("0%");
        cancleAnim();
    }
    public void fail() {
        isDowned = false;
        btn_download.setText("重新下载");
        tv_progress.setText("0%");
        cancleAnim();
    }

    public File getApkFile() {
        return apkFile;
    }

    public void setDowned(File file) {
        apkFile = file;
        isDowned = true;
        btn_download.setText("安装");
        cancleAnim();
    }

    /**
     * Re-enables the button, stops the spinning image, and removes its animation.
     */
    private void cancleAnim() {
        btn_download.setEnabled(true);
        Animation anim = install_progress.getAnimation();
        if (anim != null) {
            anim.cancel();
        }
        install_progress.setAnimation(null);
    }

    public void setProgress(int progress) {
        tv_progress.setText(progress + "%");
    }


    public void startDlown(String url) throws IOException {

        // Downloads go to a downloads folder under the app's external cache directory, created on
        // first use.
        File apksDir = new File(context.getExternalCacheDir().getAbsoluteFile().getPath() + File.separator + "downloads");
        if (!apksDir.exists()) {
            apksDir.mkdirs();
        }

        // The current time in milliseconds prefixes the name, so each download writes to a new
        // file such as <millis>szb.apk.
        File destFile = new File(apksDir.getPath() + File.separator + System.currentTimeMillis() + "szb.apk");
        // The old file is deleted and recreated only when that exact name already exists.
        if (destFile.exists()) {
            destFile.delete();
            destFile.createNewFile();
        }
        FileLogger.debug("filepath" + destFile.getPath());

        final Animation anim = AnimationUtils.loadAnimation(context, R.anim.progress_anim);
        install_progress.startAnimation(anim);
        new HttpBuilder(url).path(destFile.getPath()).success(data -> {
            setDowned(destFile);
        }).error(data -> AppContainer.post(() -> {
            fail();
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
        })).progress(new ProgressCallback() {
            // Stores the highest whole percent shown so far, so the label only goes up. For
            // example, 0.426 becomes 42 and is shown; a later 0.421 becomes 42 again and is
            // skipped.
            int lastProgress = 0;

            @Override
            public void onProgress(float progress) {
                int p = (int) (progress * 100);
                if (p > lastProgress) {
                    lastProgress = p;
                    FileLogger.debug("downloadApk   " + progress + "   进度" + lastProgress);
                    tv_progress.setText(String.valueOf(lastProgress) + "%");
                }

            }
        }).download();
    }


    /**
     * Below API 24 the installer gets a file URI. From API 24 it gets a FileProvider content URI
     * under the package name plus ".utilcode.provider", with read permission granted to the
     * installer.
     */
    private static Intent getInstallAppIntent(final File file, final boolean isNewTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data;
        String type = "application/vnd.android.package-archive";
        if (Build.VERSION.SDK_INT < 24) {
            data = Uri.fromFile(file);
        } else {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String authority = Utils.getApp().getPackageName() + ".utilcode.provider";
            data = FileProvider.getUriForFile(Utils.getApp(), authority, file);
        }
        intent.setDataAndType(data, type);
        // The new-task flag is added only when asked for; the click handler passes false because
        // it starts the activity from an Activity.
        return isNewTask ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
    }
    /**
     * Returns false for null as well as for a path that does not exist.
     */
    private static boolean isFileExists(final File file) {
        return file != null && file.exists();
    }
  }
