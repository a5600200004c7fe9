/*
 * Lets the user change the referee phone. The save text in the title bar sends the entered number
 * and the stored one through saveTPhone. A code 154 reply stores the new number, sets
 * "is_change_t" to "0", broadcasts a user-info update and closes the screen. Empty input only
 * shows a toast.
 */
package com.ixrodex.yxsh.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.utils.AppBroadcasts;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.UserPrefs;

public class UpdateRefereePhoneActivity extends BaseActivity {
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
    @BindView(R.id.tv_tphone)
    EditText tvTphone;

    @Override
    public void onSuccess(int code, String data) {
        super.onSuccess(code, data);
        switch (code) {
            case 154:
                PreferencesUtil.putString("is_change_t", "0");
                // The saved number is read from the field when the reply arrives, not from what
                // was sent.
                PreferencesUtil.putString("tphone", tvTphone.getText().toString());
                AppBroadcasts.sendUpdateUserInfoBroadcast();
                // finish comes before dismissDialog, but both run in this callback, so the dialog
                // is still dismissed.
                finish();
                dismissDialog();
                break;
        }
    }


    @Override
    protected void initView() {
        tvTitle.setText("更改推荐人");
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        initBar();
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tphone = tvTphone.getText().toString();
                if (TextUtils.isEmpty(tphone)) {
                    showToast("请输入推荐人手机号");
                } else {
                    showLoadingDialog();
                    // Sends the new number along with the referee phone currently stored in
                    // UserPrefs. The loading dialog stays up until a reply arrives.
                    ApiRequests.saveTPhone(UpdateRefereePhoneActivity.this, tphone, UserPrefs.getTphone());
                }
            }
        });

    }

    @Override
    public void initData() {
    }


    @Override
    public int getLayout() {
        return R.layout.activity_updaterefereephone;
    }

}
