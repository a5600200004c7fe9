/*
 * Modal update prompt that shows a version label and release notes, downloads the new APK into the
 * app's external cache, and hands it to the system package installer. forceUpdate selects the
 * buttons: 0 shows a two-button row, and any other value shows a single OK button; both confirm
 * buttons start the same download. During the download the progress row replaces the buttons. On
 * success, installApk leaves only an install button so the user can launch the installer again.
 * Back presses and outside touches cannot close the dialog; this code dismisses it only after
 * installation starts when an install hint was given.
 */
package com.ixrodex.yxsh.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.ixrodex.cloudcity.AppContainer;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.info.SystemInfo;
import com.peldevia.retrofit.ApiResponse;
import com.peldevia.retrofit.HttpBuilder;
import com.peldevia.retrofit.callback.ProgressCallback;

import java.io.File;
import java.io.IOException;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept to build file paths, show toasts and start the installer and browser activities.
     */
    private Context context;
    public TextView versionCodeText;
    public TextView messageText;
    public TextView cancelButton;
    public TextView confirmButton;
    private View dividerLine;
    private LinearLayout buttonRow;
    public TextView okButton;
    private ProgressBar progressBar;
    public TextView progressText;
    private LinearLayout progressRow;
    public TextView installButton;
    private String versionCode;
    private String message;
    /**
     * 0 means the update is optional; any other value forces it.
     */
    private int forceUpdate;
    private String downloadUrl;
    /**
     * Target of the current download, chosen in startDownload and read by installApk; it is null
     * until a download has been started.
     */
    private File apkFile;
    /**
     * Set only by the six-argument constructor; when it is non-empty, the dialog dismisses itself
     * once the installer is launched.
     */
    private String installHint;

    public UpdateDialog(Context context, String versionCode, String message, int forceUpdate, String downloadUrl) {
        super(context);
        this.context = context;
        this.versionCode = versionCode;
        this.message = message;
        this.forceUpdate = forceUpdate;
        this.downloadUrl = downloadUrl;
    }

    public UpdateDialog(Context context, String versionCode, String message, int forceUpdate, String downloadUrl, String hint) {
        super(context);
        this.context = context;
        this.versionCode = versionCode;
        this.message = message;
        this.forceUpdate = forceUpdate;
        this.downloadUrl = downloadUrl;
        installHint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only after setContentView, so initViews must run after it.
        setContentView(R.layout.update_layout);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        initViews();
    }

    private void initViews() {
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Example: a screenWidth of 1080 px gives a dialog 810 px wide; the height stays as the
        // window attributes already set it.
        windowParams.width = (int) (SystemInfo.screenWidth * 0.75d);
        window.setAttributes(windowParams);

        versionCodeText = (TextView) this.findViewById(R.id.tvVersionCode);
        messageText = (TextView) this.findViewById(R.id.tvMessage);
        cancelButton = (TextView) this.findViewById(R.id.tvCancel);
        confirmButton = (TextView) this.findViewById(R.id.tvConfirm);
        dividerLine = this.findViewById(R.id.line);
        buttonRow = (LinearLayout) this.findViewById(R.id.btLL);
        okButton = (TextView) this.findViewById(R.id.tvOKConfirm);
        progressBar = (ProgressBar)this.findViewById(R.id.progress);
        progressText = (TextView) this.findViewById(R.id.tvProgress);
        progressRow = (LinearLayout) findViewById(R.id.llProgress);
        installButton = (TextView) findViewById(R.id.tvInstall);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        installButton.setOnClickListener(this);

        // Empty values leave the layout's default text in place.
        if (!TextUtils.isEmpty(versionCode)) {
            versionCodeText.setText(versionCode);
        }

        if (!TextUtils.isEmpty(message)) {
            messageText.setText(message);
        }

        if (forceUpdate == 0) {
            dividerLine.setVisibility(View.VISIBLE);
            buttonRow.setVisibility(View.VISIBLE);
            okButton.setVisibility(View.GONE);
        } else {
            dividerLine.setVisibility(View.GONE);
            buttonRow.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
            case R.id.tvOKConfirm:
                // Exceptions while preparing the file or issuing the request show the failure
                // toast here; errors during the transfer instead arrive through onDownloadError.
                try {
                    startDownload();
                } catch (Exception e) {
                    e.printStackTrace();
                    showDownloadFailure();
                }
                break;
            // Installs from apkFile; installApk is the only code here that makes this button
            // visible.
            case R.id.tvInstall:
                // 安装APK
                installApk(apkFile);
                break;
        }
    }

    private void startDownload() throws IOException {
        // getExternalCacheDir returns null when shared storage is unavailable; the resulting
        // NullPointerException is caught in onClick and shown as a download failure.
        File appDir = new File(context.getExternalCacheDir().getAbsoluteFile().getPath() + File.separator + "downloads");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The millisecond timestamp gives each attempt a new file name, so earlier downloads are
        // not overwritten; the exists branch matters only if two attempts share a millisecond.
        apkFile = new File(appDir.getPath() + File.separator + System.currentTimeMillis() + "szb.apk");
        if (apkFile.exists()) {
            apkFile.delete();
            apkFile.createNewFile();
        }
        // download() issues the request that writes the body to apkFile's path; results arrive
        // through the success, error and progress callbacks registered here.
        new HttpBuilder(downloadUrl).path(apkFile.getPath()).success(this::onDownloadSuccess).error(this::onDownloadError)
            .progress(new ProgressCallback() {
                // Highest whole percent shown so far; for example, progress values 0.421 and 0.428
                // both truncate to 42, so only the first updates the bar, text and log.
                int lastProgress = 0;
                @Override
                public void onProgress(float progress) {
                    // Every callback reapplies the progress layout, hiding both button sets and
                    // the install button.
                    dividerLine.setVisibility(View.GONE);
                    buttonRow.setVisibility(View.GONE);
                    okButton.setVisibility(View.GONE);
                    progressRow.setVisibility(View.VISIBLE);
                    installButton.setVisibility(View.GONE);
                    int pro = (int) (progress * 100);
                    if (pro > lastProgress) {
                        lastProgress = pro;
                        FileLogger.debug("downloadApk" + "   " + progress + "   进度" + lastProgress);
                        progressBar.setProgress(pro);
                        progressText.setText(String.valueOf(lastProgress) + "%");
                    }
                }
            }).download();
    }

    private void onDownloadSuccess(ApiResponse res) {
        installApk(apkFile);
    }

    private void onDownloadError(Object[] objs) {
        // The failure toast is routed through AppContainer.post instead of being shown directly
        // inside the error callback.
        AppContainer.post(() -> {
            showDownloadFailure();
        });
    }

    private void showDownloadFailure() {
        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
    }

    private void installApk(File filePath) {
        // Switches to the install-only layout first, so if the installer is closed the user can
        // start it again from tvInstall.
        installButton.setVisibility(View.VISIBLE);
        dividerLine.setVisibility(View.GONE);
        buttonRow.setVisibility(View.GONE);
        okButton.setVisibility(View.GONE);
        progressRow.setVisibility(View.GONE);
        try {
            context.startActivity(buildInstallIntent(filePath, false));
            // Without an install hint, the dialog stays open behind the installer and the install
            // button remains available.
            if (!TextUtils.isEmpty(installHint)) {
                this.dismiss();
            }
        }catch (Exception e){
            // If starting the installer throws, for example because no activity handles the
            // intent, a browser is opened on the fallback download page instead.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://download.example/Api/Share/download.html"));
            context.startActivity(intent);
        }
    }

    private static Intent buildInstallIntent(File filePath, boolean isNewTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(filePath);
        } else {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a FileProvider registered with this suffix whose paths
            // cover the file; otherwise getUriForFile throws IllegalArgumentException.
            String authority = Utils.getApp().getPackageName() + ".utilcode.provider";
            uri = FileProvider.getUriForFile(Utils.getApp(), authority, filePath);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Callers here pass false, so no new-task flag is added.
        return isNewTask ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
    }
}
