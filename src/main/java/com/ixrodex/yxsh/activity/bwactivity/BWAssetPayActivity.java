/*
 * Collects a payment amount for a shop and passes it to the value-selection screen. initView reads
 * the shop id, name and logo URL from the launching extras and shows the name and logo. It also
 * attaches two text watchers: one keeps the amount well formed, the other enables or disables the
 * pay button. Clicking pay forwards all four values in a Bundle to BWAssetPayNumberctivity.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.widget.DecimalInputWatcher;

public class BWAssetPayActivity extends BaseActivity{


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
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.riv_shop_pic)
    RoundedImageView rivShopPic;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.lledit)
    LinearLayout lledit;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    /**
     * Shop id, name and logo URL arrive as extras under "id", "shop_name" and "pic", and all three
     * are forwarded unchanged when paying.
     */
    private String shop_id;
    private String shop_name;
    private String shop_logo;

    @Override
    public int getLayout() {
        return R.layout.activity_bwassetpay;
    }

    @Override
    protected void initView() {
        tvTitle.setText("付款");
        shop_id = getStringExtra("id");
        shop_name = getStringExtra("shop_name");
        shop_logo = getStringExtra("pic");
        // An empty or missing name leaves the layout's own text in place.
        if (!TextUtils.isEmpty(shop_name)){
            tvShopName.setText("收款方："+shop_name);
        }
        // With no logo URL Glide is never called, so the image view keeps whatever the layout
        // gives it; the placeholder and error image apply only once a load starts.
        if (!TextUtils.isEmpty(shop_logo)) {
                    RequestOptions requestOptions = new RequestOptions().skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.mipmap.default_brandimg)
                            .error(R.mipmap.default_brandimg)
                            .dontAnimate();
                    Glide.with(mInstances).load(shop_logo).apply(requestOptions).into(rivShopPic);
        }
        editMoney.addTextChangedListener(new DecimalInputWatcher(editMoney).setDecimalDigits(2));
        editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 限制小数点后位数（这里设置两位）
                if (s.toString().contains(".")) {
                    // Digits after the point are length - 1 - index of '.'. For "12.345" that is 6
                    // - 1 - 2 = 3, so the text is cut to index + 3 characters, giving "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 + 1);
                        // setText fires this watcher again with the shortened text, which then
                        // passes the check, so the recursion ends after one round; the caret is
                        // then put back at the end.
                        editMoney.setText(s);
                        editMoney.setSelection(s.length());
                    }
                }
                // 判断起始不为小数点
                if (s.toString().trim().substring(0).equals(".")) {
                    // A lone "." typed first becomes "0.", and the caret goes to index 2, just
                    // after the point.
                    s = "0" + s;
                    editMoney.setText(s);
                    editMoney.setSelection(2);
                }
                // 要是第一位为0，后面必须跟上小数点
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // For "05" the second character is not a point, so the text is reset to "0".
                    // "0.5" passes, and "00" is reduced to "0" the same way.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editMoney.setText(s.subSequence(0, 1));
                        editMoney.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness is tested here, so text made only of spaces still enables the
                // button; the click handler's trim then catches that case with a toast.
                if (TextUtils.isEmpty(s)){
                    btnPay.setEnabled(false);
                }else {
                    btnPay.setEnabled(true);
                }
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed amount travels on as a string; no number is parsed on this screen.
                String money = editMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)){
                    showToast("请输入金额");
                }else {
                    // These keys match the ones BWAssetPayNumberctivity reads in its initView,
                    // with the amount added under "money".
                    Bundle bundle = new Bundle();
                    bundle.putString("id", shop_id);
                    bundle.putString("shop_name", shop_name);
                    bundle.putString("pic", shop_logo);
                    bundle.putString("money", money);
                    ActivityUtils.startActivity(bundle, BWAssetPayNumberctivity.class);
                }
            }
        });
    }

    /**
     * Nothing is loaded here; all the data comes from the launching extras.
     */
    @Override
    public void initData() {

    }
}
