/*
 * Converts an amount between cash and T in either direction. conversionType 1 means cash to T and
 * 2 means T to cash; it starts from the intent extra and the swap icon flips it. onSuccess handles
 * two positions: 606 reads title1 into the subtitle and calls conversationRefresh, which clears
 * the input and sets the labels and allowed decimals for the current type, and 603 returns
 * RESULT_OK and closes the screen. Each edit passes through the text watcher, which trims extra
 * decimals and leading zeros before conversationResult shows the truncated result.
 */
package com.ixrodex.yxsh.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.utils.ClickThrottle2;

import java.math.BigDecimal;

import org.json.JSONObject;

/**
 * 现金转T
 */
public class ConversionTransactionActivity extends BaseActivity {
    private TextView tvCurrentTitle;
    private TextView tvCurrentSubTitle;
    private TextView tvLeftTitle;
    private EditText etCount;
    private TextView tvUnitTop;
    private TextView tvUnitBottom;
    private TextView tvConversionResult;
    private ImageView ivConversation;
    private Button btnTansfer;
    private View lines;
    /**
     * Read from the "type" extra in initView, defaulting to 1; only 1 and 2 are handled, and any
     * other value leaves the labels and the result unset.
     */
    private int conversionType = 1;// 类型 1 现金转T，2 T转现金
    /**
     * The maximum number of digits after the point that the watcher lets through: 2 for cash input
     * and 4 for T, set by conversationRefresh.
     */
    private int digits = 2;// 保留小数位数
    private final int RESULT_CODE = 1234;

    @Override
    protected void initView() {
        conversionType = getIntent().getIntExtra("type", 1);
        tvCurrentTitle = (TextView) findViewById(R.id.tv_current_title);
        tvCurrentSubTitle = (TextView) findViewById(R.id.tv_current_sub_title);
        tvLeftTitle = (TextView) findViewById(R.id.tv_left_title);
        etCount = (EditText) findViewById(R.id.et_count);
        tvUnitTop = (TextView) findViewById(R.id.tv_unit_top);
        tvUnitBottom = (TextView) findViewById(R.id.tv_unit_bottom);
        ivConversation = (ImageView) findViewById(R.id.iv_conversation);
        btnTansfer = (Button) findViewById(R.id.btnTansfer);
        tvConversionResult = (TextView) findViewById(R.id.tv_conversion_result);
        lines = findViewById(R.id.line_toolbar);
        lines.setVisibility(View.GONE);

        btnTansfer.setOnClickListener(this);
        ivConversation.setOnClickListener(this);

        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled exactly when the field holds text.
                if (s != null && s.length() > 0) {
                    btnTansfer.setEnabled(true);
                } else {
                    btnTansfer.setEnabled(false);
                }
                if (s.toString().contains(".")) {
                    // Trims surplus decimals. With digits 2, "12.345" has 3 characters after the
                    // point at index 2 (6-1-2=3 > 2), so it is cut to subSequence(0, 5) = "12.34"
                    // and the cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                        // setText fires this watcher again with the trimmed text, and this pass
                        // also continues with the trimmed s.
                        etCount.setText(s);
                        etCount.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etCount.setText(s);
                    etCount.setSelection(2);
                }

                // A leading zero may only be followed by a point. "05" is cut back to "0" and this
                // pass stops, leaving the nested setText pass to compute the result for "0", while
                // "0.5" passes.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etCount.setText(s.subSequence(0, 1));
                        etCount.setSelection(1);
                        return;
                    }
                }
                conversationResult(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.getConversionTitle(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps are ignored whenever ClickThrottle2.canClick() returns false.
        if (!ClickThrottle2.canClick())
            return;
        switch (v.getId()) {
            case R.id.iv_conversation:
                // Alternates the icon between 0 and 360 degrees, so each tap animates one full
                // turn.
                if (ivConversation.getRotation() == 360) {
                    ivConversation.animate().rotation(0);
                } else {
                    ivConversation.animate().rotation(360);
                }
                if (conversionType == 1) {
                    conversionType = 2;
                } else if (conversionType == 2) {
                    conversionType = 1;
                }
                // Must follow the type flip so the labels and decimals match the new direction.
                conversationRefresh();
                break;
            case R.id.btnTansfer://转账
                showLoadingDialog();
                // The raw field text and the type as a string are sent; the reply is handled in
                // onSuccess.
                ApiRequests.businessSwap(this, etCount.getText().toString(), conversionType + "");
                break;
        }
    }

    /**
     * 兑换界面初始化
     */
    private void conversationRefresh() {
        // Clearing the field runs the watcher, which disables submit and blanks the result before
        // the labels change.
        etCount.setText("");
        if (conversionType == 1) {
            tvCurrentSubTitle.setVisibility(View.VISIBLE);
            digits = 2;
            tvCurrentTitle.setText(currentTitleCashToT);
            tvLeftTitle.setText("现金");
            tvUnitTop.setText("元");
            tvUnitBottom.setText("T");
            etCount.setHint("请输入金额");
        } else if (conversionType == 2) {
            digits = 4;
            tvCurrentSubTitle.setVisibility(View.GONE);
            tvCurrentTitle.setText(currentTitleTToCash);
            tvLeftTitle.setText("T数值");
            etCount.setHint("请输入数量");
            tvUnitTop.setText("T");
            tvUnitBottom.setText("元");
        }
    }

    private String currentTitleCashToT = "现金转T";
    private String currentTitleTToCash = "T转现金";

    /**
     * 兑换结果
     */
    private void conversationResult(String etResultStr) {
        // The rate is fixed at 1 here, so the result is the input truncated for the target unit.
        // Type 1 shows up to 4 decimals of T and type 2 up to 2 of cash, e.g. T input "1.2345"
        // gives "1.23".
        if (etResultStr != null && etResultStr.length() > 0) {
            BigDecimal b1 = new BigDecimal(etResultStr);
            BigDecimal b2 = new BigDecimal(1);
            String result = b1.multiply(b2).toString();
            if (conversionType == 1) {
                tvConversionResult.setText(getBigDecimalResult(result, 4));
            } else if (conversionType == 2) {
                tvConversionResult.setText(getBigDecimalResult(result, 2));
            }
        } else {
            tvConversionResult.setText("");
        }
    }

    // 处理小数点后 数值
    private String getBigDecimalResult(String result, int digits) {
        // Only values with a point are rescaled, and setScale pads them, so cash "10.5" shows
        // "10.5000" while "10" stays "10".
        if (result.contains(".")) {
            result = new BigDecimal(result).setScale(digits, BigDecimal.ROUND_DOWN).toString();
        }
        return result;
    }

    @Override
    public void onSuccess(int position, String t) {
        super.onSuccess(position, t);
        // The dialog is closed before either branch runs, even when parsing fails.
        dismissDialog();
        try {
            if (position == 603) {
                showToast("提交成功");
                setResult(Activity.RESULT_OK);
                finish();
            } else if (position == 606) {
                JSONObject jsonObject = new JSONObject(t);
                String title = jsonObject.getString("title1");
                tvCurrentSubTitle.setText(title);
                // The refresh runs after the subtitle is set and applies the labels for the
                // starting type.
                conversationRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_conversion_transaction;
    }
}
