/*
 * Collects a new referrer's name, phone and an optional reason and sends them as one request; on
 * success it signals that user info changed and closes.
 */
package com.ixrodex.yxsh.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.utils.AppBroadcasts;

/**
 * 推荐人变更申请：在“我的”页的推荐人确认框里点取消后打开，
 * 填写新推荐人的姓名、手机号和原因，提交 recommendDeal。
 */
public class ModifyRecommedActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    public int getLayout() {
        return R.layout.activity_modify_recommed;
    }

    @Override
    protected void initView() {
        setToolBar("变更推荐人", "");
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Name is checked before phone and only the first missing one is reported; the reason may
        // be empty.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入推荐人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入推荐人手机号");
            return;
        }
        showLoadingDialog();
        // The reply is handled as what 274 in onSuccess.
        ApiRequests.dealRecommend(this, name, phone, etReason.getText().toString().trim());
    }

    @Override
    public void onSuccess(int what, String result) {
        // The base handler sees every reply before the switch.
        super.onSuccess(what, result);
        switch (what) {
            case 274:
                dismissDialog();
                showToast("提交成功");
                // Sent before finish; nothing is returned through setResult.
                AppBroadcasts.sendUpdateUserInfoBroadcast();
                finish();
                break;
        }
    }
}
