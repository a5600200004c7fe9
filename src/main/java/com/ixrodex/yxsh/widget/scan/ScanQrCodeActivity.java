/*
 * Scanning screen that reads a QR code from the camera or from a picked gallery image and returns
 * the decoded text to the caller. The camera preview fragment is created only once storage and
 * camera permissions are granted. Both sources feed one shared decode callback, which shows a
 * loading dialog for one second and then finishes with the result. A static flag tracks the torch,
 * and the torch is switched off on every pause.
 */
package com.ixrodex.yxsh.widget.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.utils.PermissionRequester;
import com.ixrodex.yxsh.utils.UriUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ScanQrCodeActivity extends BaseActivity {

    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_IMAGE = 100;

    ImageView fromImage;
    ImageView lightImage;
    TextView scanTopTip;
    TextView tvTitle;

    /**
     * Stays null until permissions are granted, so the torch handler and onPause check it before
     * touching the camera.
     */
    private CaptureFragment captureFragment;
    /**
     * Static, so the torch state is shared by all instances of this screen; it is reset to false
     * in onPause.
     */
    public static boolean isOpen;

    @Override
    public int getLayout() {
        return R.layout.activity_scan_qr_code;
    }

    @Override
    protected void initView() {
        fromImage = findViewById(R.id.from_image);
        lightImage = findViewById(R.id.light_image);
        scanTopTip = findViewById(R.id.scan_top_tip);
        tvTitle = findViewById(R.id.tv_title);

        tvTitle.setText("扫一扫");

        // The activity is the listener for both icons, and onClick dispatches by view id.
        fromImage.setOnClickListener(this);
        lightImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Must run before the CaptureFragment is created so the library knows the display size.
        ZXingLibrary.initDisplayOpinion(this);

        // Only onAllGranted starts scanning; the denial callbacks are empty, so no preview appears
        // if access is refused.
        PermissionRequester.requestStorageAndCamera(new PermissionRequester.PermissionCallback() {
            @Override
            public void onAllGranted() {
                captureFragment = new CaptureFragment();

                // The layout argument is set before the fragment is committed so the fragment can
                // inflate it when it attaches.
                CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_scan);
                captureFragment.setAnalyzeCallback(analyzeCallback);
                // Replacing rather than adding keeps at most one capture fragment in the
                // container.
                getSupportFragmentManager().beginTransaction().replace(R.id.scan_container, captureFragment).commit();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {

            }

            @Override
            public void onNeverAskAgain(List<String> neverAskAgainPermissions) {

            }
        }, new RxPermissions(mInstances));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.from_image) {
            // Picking an image only needs storage access; the chosen image comes back through
            // onActivityResult with REQUEST_CODE_IMAGE.
            PermissionRequester.requestStorage(new PermissionRequester.PermissionCallback() {
                @Override
                public void onAllGranted() {
                    Intent innerIntent = new Intent();
                    innerIntent.setAction(Intent.ACTION_PICK);
                    innerIntent.setType("image/*");
                    startActivityForResult(innerIntent, REQUEST_CODE_IMAGE);
                }

                @Override
                public void onDenied(List<String> deniedPermissions) {
                    Toast.makeText(mInstances, "没有读取媒体库的权限", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNeverAskAgain(List<String> neverAskAgainPermissions) {

                }
            }, new RxPermissions(mInstances));

        } else if (v.getId() == R.id.light_image) {
            // Torch taps are ignored until the camera fragment exists.
            if (captureFragment == null) return;
            // Each tap flips isOpen and swaps the icon between the lit and unlit drawables so the
            // icon matches the torch.
            if (!isOpen) {
                CodeUtils.isLightEnable(true);
                isOpen = true;
                lightImage.setImageResource(R.drawable.icon_wallet_scan_light);
            } else {
                CodeUtils.isLightEnable(false);
                isOpen = false;
                lightImage.setImageResource(R.drawable.icon_wallet_scan_light_nor);
            }
        } else {
            // Any other id, such as a back button in the base layout, is handled by BaseActivity.
            super.onClick(v);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Returns early if scanning never started; otherwise the torch is forced off so isOpen and
        // the icon stay accurate after the activity resumes.
        if (captureFragment == null) return;
        CodeUtils.isLightEnable(false);
        isOpen = false;
        lightImage.setImageResource(R.drawable.icon_wallet_scan_light_nor);
    }

    /**
     * 从相册选取二维码图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; a pick is handled only when the request code matches and
        // a content URI is present.
        if (requestCode == REQUEST_CODE_IMAGE && data != null && data.getData() != null) {
            // The URI is turned into a file path, and the bitmap is decoded by the same callback
            // the camera uses.
            CodeUtils.analyzeBitmap(UriUtils.getPath(this, data.getData()), analyzeCallback);
        }
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, final String result) {
            // The one-shot timer emits a single value after 1000 ms; onStart runs on subscription
            // and shows the dialog, and onNext runs on the main thread to hide it and finish.
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<Long>() {

                        @Override
                        protected void onStart() {
                            super.onStart();
                            showLoadingDialog("解析中...");
                        }

                        @Override
                        public void onNext(Long value) {
                            dismissDialog();
                            Intent intent = new Intent();
                            // The caller reads the decoded text from the "scan_info" extra with
                            // RESULT_OK.
                            intent.putExtra("scan_info", result);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            Toast.makeText(mInstances, "解析二维码失败", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }

        @Override
        public void onAnalyzeFailed() {
            Toast.makeText(mInstances, "解析二维码失败", Toast.LENGTH_LONG).show();
        }
    };
}
