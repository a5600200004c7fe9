/*
 * Shows the three team categories for the signed-in user and opens BWTeamActivity for the chosen
 * one. Each row passes a type of "1", "2" or "3" together with the current user's id from
 * UserPrefs. The screen loads no data itself, so initData is empty.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.utils.UserPrefs;

public class BWTeamTypeActivity extends BaseActivity {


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
    @BindView(R.id.llAssetsType)
    LinearLayout llAssetsType;
    @BindView(R.id.llCofounder)
    LinearLayout llCofounder;
    @BindView(R.id.llStrategicPartner)
    LinearLayout llStrategicPartner;

    @Override
    public int getLayout() {
        return R.layout.activity_bwteamtype;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的团队");
    }

    @Override
    public void initData() {

    }

    /**
     * Reused for each click; every case replaces it with a fresh Intent before starting the
     * screen.
     */
    private Intent intent;

    /**
     * All three rows share this handler, and the switch on the view id picks the type string. An
     * id outside the three cases starts nothing.
     */
    @OnClick({R.id.llAssetsType, R.id.llCofounder, R.id.llStrategicPartner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAssetsType:
                intent = new Intent(BWTeamTypeActivity.this, BWTeamActivity.class);
                intent.putExtra("type", "1");
                // The user id is read at click time, so it reflects whatever UserPrefs holds at
                // that moment.
                intent.putExtra("id", UserPrefs.getUserId());
                startActivity(intent);
                break;
            case R.id.llCofounder:
                intent = new Intent(BWTeamTypeActivity.this, BWTeamActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("id", UserPrefs.getUserId());
                startActivity(intent);
                break;
            case R.id.llStrategicPartner:
                // 战略合作伙伴
                intent = new Intent(BWTeamTypeActivity.this, BWTeamActivity.class);
                intent.putExtra("type", "3");
                intent.putExtra("id", UserPrefs.getUserId());
                startActivity(intent);
                break;
        }
    }
}
