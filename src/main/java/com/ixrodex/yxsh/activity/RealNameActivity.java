/*
 * Collects a name and an ID number and submits them for real-name verification. The submit click
 * stops at the first empty field with a toast; otherwise it shows a loading dialog and sends both
 * values. When code 130 comes back, it broadcasts a user-info update, stores the name and the
 * verified flag in preferences, and shows a success dialog.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.utils.AppBroadcasts;
import com.ixrodex.yxsh.utils.PreferencesUtil;

public class RealNameActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.submit)
    Button submit;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Empties the toolbar's own title before installing it as the action bar. The visible
        // title text goes in tvTitle.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText("身份验证信息");
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.y_activity_realname;
    }


    @OnClick(R.id.submit)
    public void onViewClicked() {
        // Only empty text is rejected. A field holding just spaces passes and is sent as typed.
        if(TextUtils.isEmpty(editName.getText().toString())){
            showToast("请输入姓名");
            return;
        }
        if(TextUtils.isEmpty(editCode.getText().toString())){
            showToast("请输入身份证号");
            return;
        }
        // Both fields have passed the checks here. The request reports back through onSuccess.
        showLoadingDialog();
        ApiRequests.userApprove(this,editName.getText().toString(),editCode.getText().toString());
    }

    @Override
    public void onSuccess(int code, String msg) {
        super.onSuccess(code, msg);
        // 130: response of the real-name verification request
        if(code==130){
            // The broadcast goes out before the preferences are written.
            AppBroadcasts.sendUpdateUserInfoBroadcast();
            // The name is read again from the field at response time. The Object casts pick the
            // Object-typed putValue overload.
            PreferencesUtil.putValue("real_name",(Object) editName.getText().toString());
            PreferencesUtil.putValue("useris_real", (Object) "0");
            showSuccessDialog("绑定成功", true);
        }
    }
}
