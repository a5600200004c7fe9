/*
 * Withdrawal screen that lets the user pick WeChat or Alipay before withdrawing. isWechat holds
 * the chosen row and drives the two check icons. The withdraw button checks the typed amount
 * against the stored balance and passes WeChat withdrawals and amounts below 1 back to the
 * parent's handler. Alipay withdrawals are confirmed through a WithdrawDialog before
 * applyAlipayPutForward is sent. Other clicks fall through to the parent.
 */
package com.ixrodex.yxsh.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.dialog.WithdrawDialog;
import com.ixrodex.yxsh.utils.UserPrefs;

import java.math.BigDecimal;

/**
 * 提现：在 WithdrawActivity（微信提现）的基础上可选提现到微信或支付宝
 */
public class NewWithdrawActivity extends WithdrawActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.wechat_select)
    ImageView wechatSelect;
    @BindView(R.id.wechat_paytype)
    RelativeLayout wechatPaytype;
    @BindView(R.id.zfb_select)
    ImageView zfbSelect;
    @BindView(R.id.zfb_paytype)
    RelativeLayout zfbPaytype;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.line_toolbar)
    View lineToolbar;

    /**
     * Starts true, matching the icons initView sets, so a withdrawal made without touching either
     * row takes the WeChat path.
     */
    private boolean isWechat = true;

    @Override
    public int getLayout() {
        return R.layout.activity_new_withdraw;
    }

    @Override
    protected void initView() {
        // The back arrow is wired by hand; it is not in the @OnClick list below.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wechatSelect.setImageResource(R.mipmap.paytype_select);
        zfbSelect.setImageResource(R.mipmap.paytype_noselect);
    }

    @Override
    public void initData() {
        // Issued with this activity as the callback; the balance line below is filled from local
        // preferences, not from this request.
        ApiRequests.getTixianText(this);
        tvMoney.setText("可提现金额￥" + UserPrefs.getUserBalance());
    }

    @Override
    @OnClick({R.id.btn_allmoney, R.id.wechat_paytype, R.id.zfb_paytype, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        // Both payment rows share one case: the clicked id sets isWechat and both icons are
        // derived from it, so exactly one row shows as selected.
        switch (view.getId()) {
            case R.id.wechat_paytype://微信
            case R.id.zfb_paytype://支付宝
                isWechat = view.getId() == R.id.wechat_paytype;
                wechatSelect.setImageResource(isWechat ? R.mipmap.paytype_select : R.mipmap.paytype_noselect);
                zfbSelect.setImageResource(isWechat ? R.mipmap.paytype_noselect : R.mipmap.paytype_select);
                break;
            case R.id.btn_withdraw:
                // Trimmed, so input of only spaces counts as empty.
                final String money = editMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入提现金额");
                    return;
                }
                final BigDecimal amount;
                // Non-numeric input such as "1.2.3" gets the same prompt as an empty field instead
                // of an uncaught exception.
                try {
                    amount = new BigDecimal(money);
                } catch (NumberFormatException e) {
                    showToast("请输入提现金额");
                    return;
                }
                // compareTo compares values and ignores scale: with a balance of 50.00, entering
                // 50 passes and 50.01 is refused.
                if (amount.compareTo(new BigDecimal(UserPrefs.getUserBalance())) > 0) {
                    showToast("可提现金额不足");
                    return;
                }
                // 微信提现和“最小提现金额 1元”的提示沿用 WithdrawActivity
                if (isWechat || amount.compareTo(BigDecimal.ONE) < 0) {
                    super.onViewClicked(view);
                    return;
                }
                // Only Alipay with an amount of at least 1 gets here, e.g. 20 against a balance of
                // 50; nothing is sent until the dialog's OK button is pressed.
                final WithdrawDialog dialog = new WithdrawDialog();
                dialog.setMoney(money)
                        .setOnOkButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // money is the trimmed text that passed every check above,
                                // captured as final for this listener.
                                dialog.dismiss();
                                showLoadingDialog();
                                // 支付宝账号为绑定的手机号，姓名为实名认证的姓名
                                ApiRequests.applyAlipayPutForward(NewWithdrawActivity.this, "", money,
                                        UserPrefs.getUserPhone(), UserPrefs.getRealName(), "");
                            }
                        })
                        .show(getSupportFragmentManager(), "PromptDialog");
                break;
            default:
                // btn_allmoney and any other id are handled by WithdrawActivity.
                super.onViewClicked(view);
                break;
        }
    }
}
