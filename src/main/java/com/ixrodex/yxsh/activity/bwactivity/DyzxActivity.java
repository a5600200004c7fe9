/*
 * A screen with only the shared title bar: initView calls the inherited initBar and sets the title
 * text, and initData does nothing.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;

public class DyzxActivity extends BaseActivity {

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
    @BindView(R.id.llBar)
    LinearLayout llBar;

    @Override
    public int getLayout() {
        return R.layout.activity_dyzx;
    }

    @Override
    protected void initView() {
        // initBar comes from BaseActivity and runs before the title text is written.
        initBar();
        tvTitle.setText("电影中心");
    }

    /**
     * Left empty, so this screen sends no requests of its own.
     */
    @Override
    public void initData() {

    }
}
