/*
 * Shows the user's wallet address as text and as a QR code, and lets the user copy the address to
 * the clipboard or save the QR image to the gallery. Views are bound through the annotations,
 * initView fills them once from UserPrefs, and initData does nothing.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.utils.BitmapUtil;
import com.ixrodex.yxsh.utils.UserPrefs;

public class BWZhuanruActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rivHead)
    RoundedImageView rivHead;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.tvAssetsCode)
    TextView tvAssetsCode;
    @BindView(R.id.tvAssetsName)
    TextView tvAssetsName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private ClipboardManager myClipboard;
    private ClipData myClip;

    @Override
    protected void initView() {

        // The caller supplies the toolbar title through the "title" extra.
        String title = getStringExtra("title");
        tvTitle.setText(title);
        // The QR bitmap is built at 180 by 180 from the stored address. The text, the QR code and
        // the copy action each read UserPrefs.getWalletAddress separately.
        Bitmap bitmap = BitmapUtil.createQrCode(UserPrefs.getWalletAddress(), 180,180);
        ivQrcode.setImageBitmap(bitmap);
        tvAssetsCode.setText(UserPrefs.getWalletAddress());


    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_bwzhuanru;
    }



    @OnClick({R.id.tvSave,R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_copy:

                myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                // The clip carries the address as plain text under the label "text". A fresh
                // clipboard manager and clip are fetched on every tap.
                myClip = ClipData.newPlainText("text", UserPrefs.getWalletAddress());
                myClipboard.setPrimaryClip(myClip);
                showToast("复制成功");
                break;

            case R.id.tvSave:
                // The image is taken from the ivQrcode view because the bitmap built in initView
                // is not kept in a field.
                Bitmap bitmap=BitmapUtil.captureView(ivQrcode);
                BitmapUtil.saveBitmapToGallery(BWZhuanruActivity.this, bitmap);
                break;
        }

    }
}
