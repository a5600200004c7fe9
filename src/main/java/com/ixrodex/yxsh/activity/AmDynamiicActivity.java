/*
 * Hosts a dynamics-list fragment under a title bar made from injected views. The title is set to a
 * fixed string, and the back icon finishes the activity.
 */
package com.ixrodex.yxsh.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.fragment.bluewind.BWNearDyFragment;

/**
 * 我的动态：装载 BWNearDyFragment，按"我的"页保存的 cate_id 列出动态
 */
public class AmDynamiicActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The container that initData fills with the fragment.
     */
    @BindView(R.id.mFragment)
    FrameLayout mFragment;

    @Override
    public int getLayout() {
        return R.layout.activity_amdynamiic;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的动态");
    }

    @Override
    public void initData() {
        // newInstance takes no arguments, so what the list shows is decided inside the fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.mFragment, BWNearDyFragment.newInstance()).commit();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
