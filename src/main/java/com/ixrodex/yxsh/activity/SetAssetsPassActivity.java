/*
 * Lets the user enter a security code twice and sends it with saveSafetyCode. On the success
 * callback for request code 135, it writes the code, a flag and the response's asset address to
 * preferences. The code travels from the click to that callback through the safetycode field.
 */
package com.ixrodex.yxsh.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.SetPassInfo;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.peldevia.retrofit.util.JsonUtils;

/**
 * 设置资产安全码（提币的支付密码）。设置成功后记下安全码，数值列表即可打开资产地址页。
 */
public class SetAssetsPassActivity extends BaseActivity {
    @BindView(R.id.et_safetycode)
    EditText etSafetycode;
    @BindView(R.id.et_confirm_safetycode)
    EditText etConfirmSafetycode;

    /**
     * Written on each submit and read later in onSuccess, so what gets saved is the value from the
     * most recent click.
     */
    private String safetycode;

    @Override
    public int getLayout() {
        return R.layout.activity_set_assets_pass;
    }

    @Override
    protected void initView() {
        setToolBar("设置安全码", null);
    }

    @Override
    public void initData() {

    }

    /**
     * Checks input before any request: an empty code or a mismatched confirmation stops with a
     * toast, e.g. "1234" against "1243" is refused.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        safetycode = etSafetycode.getText().toString().trim();
        String confirm = etConfirmSafetycode.getText().toString().trim();
        // Only the first field is tested for empty: if it is non-empty and equals confirm, confirm
        // is non-empty too.
        if (TextUtils.isEmpty(safetycode)) {
            showToast("请输入安全码");
            return;
        }
        if (!safetycode.equals(confirm)) {
            showToast("两次输入不一致");
            return;
        }
        showLoadingDialog();
        ApiRequests.saveSafetyCode(this, safetycode, confirm);
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        // Only request code 135 triggers the saves; other codes get just the parent's handling.
        if (what == 135) {
            PreferencesUtil.putValue("safetycode", safetycode);
            PreferencesUtil.putValue("ischan", "1");
            // Parses the whole response as SetPassInfo and keeps only its asset address.
            PreferencesUtil.putValue("asset_address", JsonUtils.fromJson(result, SetPassInfo.class).getAsset_address());
            showSuccessDialog("设置成功", true);
        }
    }
}
