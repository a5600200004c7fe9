/*
 * Transfer-out screen for one asset. The asset id, available amount and name arrive as intent
 * extras and fill the labels. The amount field is limited to 18 decimal places and normalized as
 * the user types. The destination address is typed in or filled from a QR scan, which goes through
 * startActivityForResult with request code 1001 and comes back as the "scan_info" string in
 * onActivityResult. On submit, the address and amount are checked, and a stored wallet-password
 * flag then decides between opening BWPayAssetsPassActivity with the transfer details or a dialog
 * that leads to BWPassWordCodeActivity.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.dialog.SimpleMessageDialog;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ixrodex.yxsh.widget.DecimalInputWatcher;
import com.ixrodex.yxsh.widget.scan.ScanQrCodeActivity;

/**
 * ＜p＞转出＜/p＞
 */
public class BWZhuanchuActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.ivCodelist)
    ImageView ivCodelist;
    @BindView(R.id.tvAssetsName)
    TextView tvAssetsName;
    @BindView(R.id.tvAssetsName1)
    TextView tvAssetsName1;
    @BindView(R.id.etNumber)
    EditText etNumber;
    @BindView(R.id.tvUseNumber)
    TextView tvUseNumber;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tvAllCode)
    TextView tvAllCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    /**
     * assetid and assetName come from the launching intent and are passed on in the submit bundle.
     * allnumber fills the amount on "transfer all". addresscode holds the last scanned address.
     */
    private String assetid;
    private String addresscode;
    private String allnumber;
    private String assetName;

    @Override
    protected void initView() {
        tvTitle.setText("");
        assetid = getStringExtra("id");
        allnumber = getStringExtra("number");
        assetName = getStringExtra("name");
        tvAssetsName.setText(assetName);
        tvAssetsName1.setText(assetName);
        tvUseNumber.setText("" + allnumber);
        // Two watchers run on each edit: DecimalInputWatcher with an 18-place limit, then the
        // anonymous watcher below, which applies the same 18-place cut itself plus two rules about
        // the leading characters.
        etNumber.addTextChangedListener(new DecimalInputWatcher(etNumber).setDecimalLimit(18));
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The digit count after the point is the length minus 1 minus the point's index.
                // For example, "1." followed by 19 digits has length 21 with the point at index 1,
                // so 21 - 1 - 1 = 19 > 18. The text is then cut to its first 1 + 18 + 1 = 20
                // characters, leaving 18 decimals, and the cursor moves to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 18) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 18 + 1);
                        etNumber.setText(s);
                        etNumber.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor placed after the point at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etNumber.setText(s);
                    etNumber.setSelection(2);
                }

                // A leading zero may only be followed by a point. For "05", the character at index
                // 1 is "5", so the text is reset to "0" with the cursor at 1, while "0.5" is left
                // alone. Each setText in this method re-enters both watchers with the new text.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etNumber.setText(s.subSequence(0, 1));
                        etNumber.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public int getLayout() {
        return R.layout.activity_bwzhuanchu;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_qrcode, R.id.tvAllCode, R.id.ivCodelist, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qrcode:
                //扫码操作
                Intent intent = new Intent(BWZhuanchuActivity.this, ScanQrCodeActivity.class);
                // The scanner's result comes back in onActivityResult under request code 1001.
                startActivityForResult(intent, 1001);
                break;
            case R.id.tvAllCode://全部转出
                // Fills the amount with the full available number from the "number" extra; this
                // text passes through both watchers like typed input.
                etNumber.setText(allnumber);


                break;
            case R.id.ivCodelist://地址列表
                break;
            case R.id.tv_submit://提交
                // Both inputs are trimmed before checking, and the trimmed strings are what get
                // passed on.
                String code = etCode.getText().toString().trim();
                String number = etNumber.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("清输入/扫描或长按粘贴地址 ");
                    return;
                }
                if (TextUtils.isEmpty(number)) {
                    showToast("");
                    return;
                }
                // Any positive amount passes this check. With at most 18 decimal places the
                // smallest such amount is 10^-18, the figure the message names. A lone "." has
                // already become "0." through the watcher, which parses as 0 and is rejected here.
                if (Double.valueOf(number) <= 0) {
                    showToast("最小转出数量0.000000000000000001");
                    return;
                }
                // No transfer is sent from this screen. When the wallet-password flag equals "1",
                // the asset id, address, trimmed amount and asset name are handed to
                // BWPayAssetsPassActivity.
                if (UserPrefs.getWalletPassword().equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", assetid);
                    bundle.putString("code", code);
                    bundle.putString("number", number);
                    bundle.putString("name", assetName);
                    ActivityUtils.startActivity(bundle, BWPayAssetsPassActivity.class);

                } else {//没有设置数值密码
                    // Otherwise, a dialog offers to open BWPassWordCodeActivity. Both of its
                    // buttons dismiss it, and nothing is submitted.
                    final SimpleMessageDialog dialog = new SimpleMessageDialog(this, R.style.assdsdialog, "", "您还没有设置数值密码");
                    dialog.show();
                    dialog.setOkText("");
                    dialog.okView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtils.startActivity(BWPassWordCodeActivity.class);

                            dialog.dismiss();
                        }
                    });
                    dialog.cancelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1001 is used. The scanned string fills the address
        // field, and the cursor moves to its end.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                addresscode = data.getStringExtra("scan_info");
                etCode.setText(addresscode);
                etCode.setSelection(addresscode.length());
            }
        }
    }

}
