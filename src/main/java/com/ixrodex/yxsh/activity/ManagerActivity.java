/*
 * Lets an operator change one user's HTC or balance in two steps: look the user up by phone, then
 * submit an amount with add or reduce. The extra read in initView sets type, which chooses the
 * visible editor and is sent with the change. The phone returned by the lookup is stored in
 * userPhone, and that is the account the change applies to. After a successful change the screen
 * repeats the lookup so the shown figures match the server.
 */
package com.ixrodex.yxsh.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.utils.UserPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理员给用户加减 HTC 或余额：先按手机号查出用户，再填数量、选增加/减少提交。
 * extra balance_htc 为 htc 时编辑 HTC，为 balance 时编辑余额。
 */
public class ManagerActivity extends BaseActivity {
    //管理员手机号，只有这个账号在“我的”里能打开本页
    public static final String MANAGERPHONE = "13800000000";
    /**
     * Extra key whose value is compared with htc; any other value, including none, selects the
     * balance editor.
     */
    public static final String balance_htc = "balance_htc";
    public static final String htc = "htc";
    public static final String balance = "balance";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.btn_select)
    Button btnSelect;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_bi)
    TextView tvBi;
    @BindView(R.id.edit_bi)
    EditText editBi;
    @BindView(R.id.add_bi)
    RadioButton addBi;
    @BindView(R.id.reduce_bi)
    RadioButton reduceBi;
    @BindView(R.id.radio_bi)
    RadioGroup radioBi;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.edit_balance)
    EditText editBalance;
    @BindView(R.id.add_balance)
    RadioButton addBalance;
    @BindView(R.id.reduce_balance)
    RadioButton reduceBalance;
    @BindView(R.id.radio_balance)
    RadioGroup radioBalance;
    @BindView(R.id.btn_subimt)
    Button btnSubimt;
    @BindView(R.id.lay_bi)
    LinearLayout layBi;
    @BindView(R.id.lay_balance)
    LinearLayout layBalance;
    @BindView(R.id.add_content)
    EditText addContent;

    /**
     * Value of the balance_htc extra, forwarded unchanged as the type of the change request.
     */
    private String type;
    //查询到的用户手机号，提交时用它
    private String userPhone;

    @Override
    public int getLayout() {
        return R.layout.activity_manager;
    }

    @Override
    protected void initView() {
        setToolBar("", null);
        type = getStringExtra(balance_htc);
        // Only an exact match on htc shows the HTC section; the two sections are never visible
        // together.
        boolean isHtc = htc.equals(type);
        tv_title.setText(isHtc ? "编辑HTC" : "编辑余额");
        layBi.setVisibility(isHtc ? View.VISIBLE : View.GONE);
        layBalance.setVisibility(isHtc ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_select, R.id.btn_subimt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select:
                String phone = editPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                showLoadingDialog();
                // The reply is handled as what 121, which fills userPhone.
                ApiRequests.searchPhone(this, phone);
                break;
            case R.id.btn_subimt:
                // Blocks submitting before a lookup, and also after a lookup whose reply had no
                // phone, since optString then yields an empty string.
                if (TextUtils.isEmpty(userPhone)) {
                    showToast("请先查询用户");
                    return;
                }
                boolean isHtc = htc.equals(type);
                // Reads whichever amount box matches the visible section; the amount is sent as
                // text.
                String num = (isHtc ? editBi : editBalance).getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    showToast("请输入数量");
                    return;
                }
                //1 增加，2 减少
                boolean add = isHtc ? addBi.isChecked() : addBalance.isChecked();
                // When the add button of the active section is not checked, including when neither
                // button is, the request is sent as a reduction.
                showLoadingDialog();
                // The target is the looked-up userPhone, not the phone box, so editing the box
                // after a lookup has no effect until the next lookup; the last argument is the
                // signed-in operator's phone from UserPrefs.
                ApiRequests.rechargeBalanceHtc(this, userPhone, type, add ? "1" : "2", num,
                        addContent.getText().toString().trim(), UserPrefs.getUserPhone());
                break;
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        switch (what) {
            case 121://查询用户
                dismissDialog();
                try {
                    JSONObject user = new JSONObject(result);
                    userPhone = user.optString("phone");
                    // Missing keys show as empty text because optString returns an empty string
                    // for them.
                    tvPhone.setText(user.optString("nickname") + "  " + userPhone);
                    tvBi.setText("HTC：" + user.optString("htc"));
                    tvBalance.setText("余额：" + user.optString("balance"));
                } catch (JSONException e) {
                    showToast(getString(R.string.error_json));
                }
                break;
            case 122://加减成功，重新查询显示最新数量
                // The loading dialog is left up here and closed by the what 121 handler when the
                // repeated lookup returns; the note in addContent is kept.
                showToast("操作成功");
                editBi.setText("");
                editBalance.setText("");
                ApiRequests.searchPhone(this, userPhone);
                break;
        }
    }
}
