/*
 * Withdrawal screen that sends the stored user balance out through a WeChat request. It shows the
 * balance, a 糖豆 total derived from it, and notice texts from the server. The withdraw button is
 * enabled only while the typed amount parses and does not exceed the balance. A confirmation is
 * asked before applyWechatPutForward is sent. A 120 or 134 reply returns RESULT_OK to the caller
 * and closes the screen.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.IntextInfo;
import com.ixrodex.yxsh.dialog.WithdrawDialog;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.MoneyUtils;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.peldevia.retrofit.util.JsonUtils;

import java.math.BigDecimal;

public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.tv_wx)
    TextView tvWx;


    @BindView(R.id.lable_wx)
    TextView lableWx;
    @BindView(R.id.btn_allmoney)
    TextView btnAllmoney;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.indtr_tv)
    MarqueeView indtrTv;
    @BindView(R.id.withdraw_tv)
    TextView withdrawTv;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private WxApiHelper socialHelper;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_tangdou)
    TextView tvTangdou;

    /**
     * Intent extra key for the ratio that MoneyUtils.multiply2 applies to the balance to produce
     * the 糖豆 total shown in tvTangdou.
     */
    public static String BALANCE_RATIO = "balance_ratio";

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // socialHelper is taken from WxConfigHolder after super.onCreate. The toolbar's own title
        // is blanked, and the screen title is written to tvTitle.
        socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(getText(R.string.title_withdraw));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.y_menu_withdrawa, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This item opens the withdrawal records screen; any other item goes to the base class.
        if (item.getItemId() == R.id.menu_withdrawa) {
            Intent intent = new Intent(this, WithdrawJiluActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Writes the same WeChat label that initData sets from the stored phone number.
     */
    public void bindWx() {
         tvWx.setText("微信号(" + UserPrefs.getUserPhone() + ")");
    }

    @Override
    public void initData() {
        // Requests the notice texts; the 132 reply fills the marquee and withdrawTv.
        ApiRequests.getTixianText(this);
        String ratio = getStringExtra(BALANCE_RATIO);
        tvWx.setText("微信号(" + UserPrefs.getUserPhone() + ")");
        tvTangdou.setText("总糖豆：" + MoneyUtils.multiply2(UserPrefs.getUserBalance(), ratio));
        tvMoney.setText("可提现金额￥" + UserPrefs.getUserBalance());

        editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank or unparsable text disables the button, and so does an amount greater than
                // the balance. For example, with a balance of "10.00", "10" and "10.00" enable it,
                // because BigDecimal compareTo ignores scale, while "10.01" disables it.
                if (!editMoney.getText().toString().trim().equals("")) {
                    BigDecimal a;
                    try {
                        a = new BigDecimal(editMoney.getText().toString().equals("") ? "0" : editMoney.getText().toString());
                    } catch (NumberFormatException e) {
                        btnWithdraw.setEnabled(false);
                        return;
                    }
                    BigDecimal b = new BigDecimal(UserPrefs.getUserBalance());
                    FileLogger.info("a.compareTo(b):" + a.compareTo(b));
                    if (a.compareTo(b) == 1) {
                        btnWithdraw.setEnabled(false);
                    } else {
                        btnWithdraw.setEnabled(true);
                    }
                } else {
                    btnWithdraw.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 120:
                // Codes 120 and 134 are handled identically.
                setResult(RESULT_OK, getIntent());
                dismissDialog();
                finish();
                break;
            case 134:
                setResult(RESULT_OK, getIntent());
                dismissDialog();
                finish();
                break;
            case 132:
                IntextInfo intextInfo = JsonUtils.fromJson(response, IntextInfo.class);
                // An empty index_text hides the marquee and stops its scrolling.
                if (TextUtils.isEmpty(intextInfo.getList().getIndex_text())) {
                    indtrTv.setVisibility(View.GONE);
                    indtrTv.setContent("暂无数据");
                    indtrTv.stopRoll();
                } else {
                    indtrTv.setVisibility(View.VISIBLE);
                    indtrTv.setContent(intextInfo.getList().getIndex_text());
                    indtrTv.setTextColor(R.color.color_0bf);
                }

                if (!TextUtils.isEmpty(intextInfo.getList().getTixian_text())) {
                    // Each "_"-separated part of tixian_text goes on its own line, so "a_b"
                    // becomes "a", newline, "b", newline.
                    String[] strings = intextInfo.getList().getTixian_text().split("_");
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < strings.length; i++) {
                        stringBuilder.append(strings[i] + "\n");
                    }
                    withdrawTv.setText(stringBuilder.toString());
                }
                break;
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_withdraw;
    }


    @OnClick({R.id.btn_allmoney, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_allmoney:
                // Setting the full balance fires afterTextChanged, which enables the button
                // because the amount equals the balance.
                editMoney.setText(UserPrefs.getUserBalance());
                break;
            case R.id.btn_withdraw:
                // Amounts below 1 are rejected with a toast: "0.5" compares as -1, while exactly
                // "1" passes.
                BigDecimal a = new BigDecimal(editMoney.getText().toString());
                BigDecimal b = new BigDecimal(1);
                FileLogger.info("a.compareTo(b):" + a.compareTo(b));
                if (a.compareTo(b) == -1) {
                    showToast("最小提现金额 1元");
                    return;
                }

                final WithdrawDialog dialog = new WithdrawDialog();
                // The dialog shows the amount captured now. The request reads editMoney again when
                // OK is pressed and passes an empty string as its first argument.
                dialog.setMoney(editMoney.getText().toString())
                        .setOnOkButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                showLoadingDialog();
                                ApiRequests.applyWechatPutForward(WithdrawActivity.this, "", editMoney.getText().toString());
                            }
                        })
                        .show(getSupportFragmentManager(), "PromptDialog");

                break;
        }
    }
}
