/*
 * City selection screen that supplies its layout, status bar styling and setup hooks to
 * BaseActivity through overrides. HotCityListActivity_ViewBinding binds its views and routes taps
 * on the hot-city label and row to onViewClicked.
 */
package com.ixrodex.yxsh.mylib;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;

public class HotCityListActivity extends BaseActivity {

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
    @BindView(R.id.tvCityName)
    TextView tvCityName;
    @BindView(R.id.tvHotCity)
    TextView tvHotCity;
    @BindView(R.id.relHotCity)
    RelativeLayout relHotCity;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Override
    public int getLayout() {
        return R.layout.activity_hotcitylist;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        // tvTitle is a bound field, so it is null until binding has run.
        tvTitle.setText("选择城市");
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    @Override
    protected int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUserLightMode() {
        return true;
    }

    /**
     * Both bound views share this handler and are told apart by view id; neither branch has any
     * effect.
     */
    @OnClick({R.id.tvHotCity, R.id.relHotCity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvHotCity:
                break;
            case R.id.relHotCity:
                break;
        }
    }
}
