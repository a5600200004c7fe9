// Stand-in for zxing-library (com.uuzuche.lib_zxing, not served by any registry): only the members this app calls.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 扫码界面。这里没有相机，所以没有预览帧可解析：只显示调用方通过 CodeUtils.setFragmentArgs
 * 给的布局，回调留着不会被调用（相册图片由 CodeUtils.analyzeBitmap 解析）。
 */
public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        if (layoutId == 0) {
            return new FrameLayout(inflater.getContext());
        }
        return inflater.inflate(layoutId, container, false);
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }
}
