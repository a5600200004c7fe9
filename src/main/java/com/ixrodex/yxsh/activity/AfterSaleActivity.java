/*
 * Collects an after-sale opinion for one order, passed in as the orderInfo extra, with an optional
 * single photo, and submits it. initView fills in the product header and enables submit only when
 * that order is present. initData attaches a live character counter against the 300-character
 * limit. A picked image's local path is kept in picPath. Text without a photo goes straight to
 * ApiRequests.addAfterSale; with a photo, the file is first uploaded through OssUploader and the
 * request is sent from the upload callback along with the object key.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.OrderListInfo;
import com.ixrodex.yxsh.info.SystemInfo;
import com.ixrodex.yxsh.utils.AppBroadcasts;
import com.ixrodex.yxsh.utils.ClickableTextBuilder;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.OssUploader;

import java.io.File;
import java.util.List;

public class AfterSaleActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.opinion)
    EditText opinion;
    @BindView(R.id.iv_add)
    TextView ivAdd;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Glide options shared by the product thumbnail and the photo preview: resources cached on
     * disk, one placeholder for both loading and error, sized 84 by 77 dp, and no animation.
     */
    private RequestOptions options;
    private OrderListInfo orderInfo;
    /**
     * The limit used by the counter text. The submit check uses the literal 300, which has the
     * same value.
     */
    private final int MAX_INPUT_TEXT = 300;
    @BindView(R.id.iv_remove)
    TextView ivRemove;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    /**
     * Null until a photo is picked. While it is null, submit sends an empty string as the image
     * key.
     */
    private String picPath; //售后图片

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(getString(R.string.label_after_sales_opinion));
    }

    @Override
    protected void initView() {
        options = new RequestOptions().skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic)
                .override(SystemInfo.dp2px(84.0F), SystemInfo.dp2px(77.0F))
                .dontAnimate();
        orderInfo = (OrderListInfo) getSerializableExtra("orderInfo");
        // Submit starts disabled, so a screen opened without orderInfo cannot submit;
        // onViewClicked reads orderInfo without checking it.
        submit.setEnabled(false);
        if (orderInfo != null) {
            submit.setEnabled(true);
            // Builds the header in three colored spans, with the app name in its own color between
            // two gray text pieces.
            ClickableTextBuilder titleBuilder = new ClickableTextBuilder();
            titleBuilder.append("本次售后服务将由：", 0, Color.parseColor("#9B9B9B"));
            titleBuilder.append(getString(R.string.app_name), 0, Color.parseColor("#EF294F"));
            titleBuilder.append("为您提供", 0, Color.parseColor("#9B9B9B"));
            titleBuilder.applyTo(tv1);
            Glide.with(this).load(orderInfo.getThumbnail()).apply(options).into(goodsImg);
            tvName.setText(orderInfo.getPrepaid_name());
            // Gray labels with black values, e.g. unit price 12.5 and quantity 2 render as
            // 单价：¥12.5      购买数量：2.
            ClickableTextBuilder priceText = new ClickableTextBuilder();
            priceText.append("单价：", 0, Color.parseColor("#9B9B9B"));
            priceText.append("¥" + orderInfo.getPrepaid_money(), 0, Color.parseColor("#000000"));
            priceText.append("      购买数量：", 0, Color.parseColor("#9B9B9B"));
            priceText.append("" + orderInfo.getNumber(), 0, Color.parseColor("#000000"));
            priceText.applyTo(tvPrice);
        }
    }

    @Override
    public void initData() {
        tvHint.setText(String.format("#可输入%d字", MAX_INPUT_TEXT));
        opinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining character count; a negative value means the text is over the limit.
                // For example, 310 characters gives -10 and the red text #已超出10字, while 120
                // characters gives #可输入180字 in gray.
                int inp_len = MAX_INPUT_TEXT - s.length();
                if (inp_len < 0) {
                    tvHint.setText(String.format("#已超出%d字", -inp_len));
                    tvHint.setTextColor(Color.RED);
                } else {
                    tvHint.setText(String.format("#可输入%d字", inp_len));
                    tvHint.setTextColor(Color.parseColor("#939393"));
                }
            }
        });
    }


    @Override
    public int getLayout() {
        return R.layout.y_activity_aftersale;
    }

    @Override
    public void onSuccess(int type, String json) {
        super.onSuccess(type, json);
        // There is no type check: every reply that reaches here is treated as a successful
        // submission, which refreshes order lists and shows the success dialog.
        AppBroadcasts.sendUpdateOrderListBroadcast("");
        showSuccessDialog("提交成功", true);
    }

    @OnClick(R.id.iv_pic)
    public void onIvPicClicked() {
        // Opens the gallery for exactly one image, with the camera button and compression turned
        // on. The pick comes back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this).openGallery(PictureMimeType
                .ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK, such as a cancelled pick, leaves picPath and the
        // preview as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Tries the compressed file first, then the cropped one, then the original
                    // path, moving on only when the previous one is empty.
                    picPath = selectList.get(0).getCompressPath();
                    // 单选，只取第一个
                    if (StringUtils.isEmpty(picPath)) {
                        picPath = selectList.get(0).getCutPath();
                    }

                    if (StringUtils.isEmpty(picPath)) {
                        picPath = selectList.get(0).getPath();
                    }
                    // The preview loads from a file Uri, so picPath has to be a local file path.
                    Glide.with(this)
                            .load(Uri.fromFile(new File(picPath)))
                            .apply(options)
                            .into(ivPic);
                    break;
            }
        }
    }


    @OnClick(R.id.submit)
    public void onViewClicked() {
        // Empty text is rejected before any upload starts; a photo on its own is not enough.
        if (TextUtils.isEmpty(opinion.getText().toString())) {
            showToast("请输入意见内容");
            return;
        }
        // Counts characters the same way as the counter, so 301 characters is refused here while
        // the counter shows #已超出1字.
        if (opinion.getText().length() > 300) {
            showToast("内容已超 300 字");
            return;
        }
        showLoadingDialog("正在提交...");
        // Without a photo, the request goes out directly with an empty image key.
        if (StringUtils.isEmpty(picPath)) {
            ApiRequests.addAfterSale(this, orderInfo.getOrder_id(), opinion.getText().toString(), "");
        } else {
            // The object key is android/ followed by the value from OssUploader.generateUuid. The
            // same key is used for the upload and, on success, passed to addAfterSale.
            final String objectKey = "android/" + OssUploader.generateUuid();
            OssUploader.uploadFile(objectKey, picPath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    FileLogger.debug("OssImageUtil  上传成功  " + objectKey);
                    ApiRequests.addAfterSale(AfterSaleActivity.this, orderInfo.getOrder_id(), opinion.getText().toString(), objectKey);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // When the upload fails, no after-sale request is sent; the user sees an error
                    // dialog, and submit stays enabled for another try.
                    showErrorDialog("提交失败");
                    // either exception may be absent depending on the failure kind
                    FileLogger.debug("OssImageUtil  上传失败  " + (clientException != null ? clientException.getMessage() : null)
                            + "  " + (serviceException != null ? serviceException.getRawMessage() : null));
                }
            }, null);
        }
    }
}
