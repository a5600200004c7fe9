/*
 * Lets the user enter an amount and submit a cash withdrawal from a shop balance. initView wires
 * the views and adds a text watcher that keeps the amount in money format and enables submit only
 * when something is entered. initData shows a loading dialog and requests the shop information.
 * Responses arrive in onSuccess: id 604 fills the balance, bank account, bank name and tips and
 * stores the balance for the all button, while id 605 closes the screen with RESULT_OK.
 */
package com.ixrodex.yxsh.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.utils.ClickThrottle2;

import org.json.JSONObject;

//现金结算
public class CashSettlementActivity extends BaseActivity {


    private LinearLayout llTitleBarBg;
    private TextView tvTopTitle;

    private ImageView ivTopIcon;
    private TextView tvCardId;
    /**
     * Maximum number of digits allowed after the decimal point in the amount.
     */
    private int digits = 2;
    private EditText etMoney;
    private TextView tvTitle;
    private TextView tvTotalMoney;
    /**
     * Full available amount, as text, from the last 604 response. It stays "0" until that response
     * arrives, so pressing the all button before then fills in 0.
     */
    private String z_money = "0";
    private TextView tvAllExchange;
    private TextView tvNote;
    private Button btnCommit;
    private TextView tvCardAddress;

    @Override
    protected void initView() {
        tvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        ivTopIcon = (ImageView) findViewById(R.id.iv_top_icon);
        tvCardId = (TextView) findViewById(R.id.tv_card_id);
        etMoney = (EditText) findViewById(R.id.et_money);
        tvTotalMoney = (TextView) findViewById(R.id.tv_total_money);
        tvAllExchange = (TextView) findViewById(R.id.tv_all_exchange);
        tvNote = (TextView) findViewById(R.id.tv_note);
        tvCardAddress = (TextView) findViewById(R.id.tv_card_address);
        btnCommit = (Button) findViewById(R.id.btn_commit);
        llTitleBarBg = (LinearLayout) findViewById(R.id.ll_title_bar_bg);
        llTitleBarBg.setBackgroundColor(0xFFF5F5F5);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("现金结算");
        ImmersionBar.with(this).statusBarColor(R.color.color_f5).init();
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field disables submit, so an empty amount cannot be sent.
                if (s != null && s.length() > 0) {
                    btnCommit.setEnabled(true);
                } else {
                    btnCommit.setEnabled(false);
                }
                if (s.toString().contains(".")) {
                    // Counts the characters after the point. For "12.345" that is 6 - 1 - 2 = 3,
                    // which is more than 2, so the text is cut to its first 2 + 2 + 1 = 5
                    // characters, "12.34". setText then runs this watcher again on the shortened
                    // text.
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + digits + 1);
                        etMoney.setText(s);
                        etMoney.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etMoney.setText(s);
                    etMoney.setSelection(2);
                }

                // A leading zero may only be followed by a point. "05" is reset to "0" with the
                // cursor after it, while "0.5" passes.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etMoney.setText(s.subSequence(0, 1));
                        etMoney.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tvAllExchange.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.getUserShopInfo(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The click goes on only when ClickThrottle2.isFastClick() returns true; otherwise it is
        // ignored after the base class has handled it.
        if (!ClickThrottle2.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_all_exchange://全部
                // Fills the field with the full amount; the watcher above also runs on this text.
                etMoney.setText(z_money);
                try {
                    String money = etMoney.getText().toString();
                    etMoney.setSelection(money.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.btn_commit://提交
                // The dialog is dismissed in onSuccess once the response arrives.
                showLoadingDialog();
                // Sends the raw field text, which the watcher has already limited to two decimals
                // and no leading zero before a digit.
                ApiRequests.shopWithdrawal(this, etMoney.getText().toString());
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_cash_settlement;
    }

    @Override
    public void onSuccess(int id, String result) {
        super.onSuccess(id, result);
        dismissDialog();
        try {
            if (604 == id) {
                JSONObject object = new JSONObject(result);
                z_money = object.getString("z_money");
                tvTotalMoney.setText(String.format(getString(R.string.str_all_money), z_money));
                tvCardId.setText(object.getString("bank_account"));
                tvCardAddress.setText(object.getString("bank_name"));
                tvNote.setText(object.getString("tips"));

            } else if (605 == id) {
                showToast("提交成功");
                // Sets RESULT_OK before finishing, so the screen that started this one sees a
                // successful withdrawal.
                setResult(RESULT_OK);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
