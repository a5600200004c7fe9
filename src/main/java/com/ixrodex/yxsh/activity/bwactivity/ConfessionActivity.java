/*
 * Entry screen with two actions: one starts ConfessionInfoInputActivity for a new entry, the other
 * opens ConfessionRecordActivity. getLayout makes the status bar translucent and styles it before
 * returning the layout id, and initData does nothing.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.utils.StatusBarUtils2;

public class ConfessionActivity extends BaseActivity {
    @Override
    public int getLayout() {
        StatusBarUtils2.setTranslucentStatus(this);
        StatusBarUtils2.setStatusBarStyle(this,false,true);
        return R.layout.activity_congession;
    }

    @Override
    protected void initView() {
        // These views are looked up with findViewById instead of bound fields. Each tap starts an
        // activity with no extras and leaves this screen open.
        findViewById(R.id.tv_go_congession).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(ConfessionInfoInputActivity.class);
            }
        });
        findViewById(R.id.tv_record_congession).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(ConfessionRecordActivity.class);
            }
        });
    }

    @Override
    public void initData() {
    }
}
