/*
 * Switches between two message lists with a FragmentNavigator, using the two header labels as
 * tabs. showTab is the single place that changes the page and recolours the labels. The
 * navigator's position survives recreation through the instance state.
 */
package com.ixrodex.yxsh.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.tabs.MessageTabs;

/**
 * 消息中心：系统消息 / 客服消息两个标签，页面由 MessageTabs 提供，显示在 R.id.container 里。
 */
public class MessageActivity extends BaseActivity {

    /**
     * 0 is the system-message tab and 1 the service tab, matching showTab.
     */
    private static final int DEFAULT_POSITION = 0;

    @BindView(R.id.tv_system_message)
    TextView tvSystemMessage;
    @BindView(R.id.tv_service_message)
    TextView tvServiceMessage;

    private FragmentNavigator mNavigator;

    @Override
    public int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        setToolBar("消息", "");
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs first here because showTab colours the bound labels, which must exist by then.
        super.onCreate(savedInstanceState);
        mNavigator = new FragmentNavigator(getSupportFragmentManager(), new MessageTabs(this), R.id.container);
        mNavigator.setDefaultPosition(DEFAULT_POSITION);
        mNavigator.onCreate(savedInstanceState);
        // After recreation this shows the saved tab instead of the default.
        showTab(mNavigator.getCurrentPosition());
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mNavigator.onSaveInstanceState(outState);
    }

    @OnClick({R.id.tv_system_message, R.id.tv_service_message})
    public void onViewClicked(View view) {
        // Any id other than the system label selects position 1.
        showTab(view.getId() == R.id.tv_system_message ? 0 : 1);
    }

    private void showTab(int position) {
        mNavigator.showFragment(position);
        // The selected label gets the accent colour and the other one grey, so position 1 colours
        // only the service label.
        tvSystemMessage.setTextColor(position == 0 ? Color.parseColor("#E50E3A") : Color.parseColor("#333333"));
        tvServiceMessage.setTextColor(position == 1 ? Color.parseColor("#E50E3A") : Color.parseColor("#333333"));
    }
}
