/*
 * Displays an asset address, a masked security code and a wallet address passed in as extras. Each
 * value can be copied to the clipboard, and the code can be toggled between masked and plain text.
 * initView fills the fields once from the extras, and every tap goes through OnClick, which
 * switches on the view id. bPassword holds the masking state shared by the eye icon and the code
 * field.
 */
package com.ixrodex.yxsh.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;

/**
 * 我的数值地址
 */
public class AssetsAddressActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.assets_address)
    TextView assetsAddress;
    @BindView(R.id.anquanma)
    EditText anquanma;
    @BindView(R.id.wallet_address)
    TextView walletAddress;
    @BindView(R.id.copyAddress)
    TextView copyAddress;
    @BindView(R.id.copyPassword)
    TextView copyPassword;
    @BindView(R.id.copyWalletAddress)
    TextView copyWalletAddress;
    @BindView(R.id.ivPassword)
    ImageView ivPassword;
    /**
     * True while the code is masked; it starts true to match the password transformation that
     * initView sets.
     */
    private boolean bPassword = true;


    @Override
    public int getLayout() {
        return R.layout.activity_assetsaddress;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText("生成数值地址");
    }

    @Override
    protected void initView() {


        // These keys match the ones AssetsActivity puts into the bundle before starting this
        // screen.
        String address = getStringExtra("asset_address");
        String wallet_address = getStringExtra("wallet_address");
        String anquanma = getStringExtra("safetycode");
        assetsAddress.setText(address);
        // The local anquanma shadows the field, so the field is reached through this.
        this.anquanma.setText(anquanma);
        this.anquanma.setTransformationMethod(PasswordTransformationMethod.getInstance());
        walletAddress.setText(wallet_address);

        // Unfocusable and without a key listener, so the field shows the code but cannot be
        // edited. It stays enabled and clickable so a tap still toggles masking.
        this.anquanma.setEnabled(true);
        this.anquanma.setFocusable(false);
        this.anquanma.setKeyListener(null);
        this.anquanma.setClickable(true);
    }

    @Override
    public void initData() {

    }

    /**
     * The code field and the eye icon share one case, so tapping either toggles masking.
     */
    @OnClick({R.id.copyAddress, R.id.copyPassword, R.id.copyWalletAddress, R.id.ivPassword,R.id.anquanma})

    public void OnClick(View view) {
        switch (view.getId()) {
            // Each copy case puts its view's current text on the clipboard as plain text labelled
            // "text", replacing the previous clip, then confirms with a toast.
            case R.id.copyAddress://复制地址
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData mClipData = ClipData.newPlainText("text", assetsAddress.getText().toString());

                cm.setPrimaryClip(mClipData);
                ToastUtils.showShort("复制成功");
                break;
            case R.id.copyPassword://复制密码
                ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData mClipData1 = ClipData.newPlainText("text", anquanma.getText().toString());

                cm1.setPrimaryClip(mClipData1);
                ToastUtils.showShort("复制成功");
                break;
            case R.id.copyWalletAddress://复制钱包地址
                ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData mClipData2 = ClipData.newPlainText("text", walletAddress.getText().toString());

                cm2.setPrimaryClip(mClipData2);
                ToastUtils.showShort("复制成功");
                break;
            case R.id.anquanma:
            case R.id.ivPassword://切换密码显示
                // Flips the state and swaps both the icon and the transformation: the masked state
                // shows icon_hide and the plain state shows icon_display.
                if(bPassword){
                    bPassword = false;
                    ivPassword.setBackground(getResources().getDrawable(R.mipmap.icon_display));

                    anquanma.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                }else{
                    bPassword = true;
                    ivPassword.setBackground(getResources().getDrawable(R.mipmap.icon_hide));
                    anquanma.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
    }


}
