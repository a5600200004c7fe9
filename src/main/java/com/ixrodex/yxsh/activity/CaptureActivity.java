/*
 * Hosts a QR scanning fragment inside childContainer and returns the decoded text to the caller.
 * initView builds the CaptureFragment with a custom camera layout and attaches analyzeCallback. A
 * successful scan sends the text back as the "result" extra with RESULT_OK. A failed scan shows a
 * toast and closes without setting a result.
 */
package com.ixrodex.yxsh.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class CaptureActivity extends BaseActivity {

    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.childContainer)
    FrameLayout childContainer;

    /**
     * 处理扫描结果
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            // Reuses the launching intent as the result, so any extras the caller sent come back
            // alongside "result".
            Intent resultIntent = getIntent();
            resultIntent.putExtra("result", result);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();

        }

        @Override
        public void onAnalyzeFailed() {
            ToastUtils.showShort("解析失败，请重新扫描");
            // No setResult is called, so the caller receives Android's default RESULT_CANCELED.
            finish();
        }


    };




    @Override
    protected void initView() {
        tvTitle.setText("扫码");
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.view_my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace removes any fragment already in childContainer before adding the scanner.
        getSupportFragmentManager().beginTransaction().replace(R.id.childContainer, captureFragment).commit();

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_capture;
    }


}
