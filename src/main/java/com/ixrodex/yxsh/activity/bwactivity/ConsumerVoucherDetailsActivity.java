/*
 * Shows one consumer voucher, identified by the "id" intent extra, and lets the user claim it, buy
 * it or share it. initData and onRefresh request the details, and onSuccess routes each server
 * reply by its request code: the details reply is parsed into the response field and drawn by
 * setdata, and payment replies are handed to aliPay or weChatPay. The response field and
 * ShopHeadList are shared state: click handlers read response, and the intro list's image preview
 * reads ShopHeadList, which setdata rebuilds. Alipay runs on a worker thread and reports back to
 * the main thread through mHandler.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.WXPayEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.activity.AmapActivity;
import com.ixrodex.yxsh.adapter.bwadapter.ConsumerVoucherDetailsAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.ZfbResultBean;
import com.ixrodex.yxsh.bean.bwbean.ConsumerVoucherDetailsBean;
import com.ixrodex.yxsh.callback.RetryCallback;
import com.ixrodex.yxsh.dialog.PayTypeDialog;
import com.ixrodex.yxsh.dialog.VoucherSharePopup;
import com.ixrodex.yxsh.utils.BitmapUtil;
import com.ixrodex.yxsh.widget.RatioImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConsumerVoucherDetailsActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tvAssetsName)
    TextView tvAssetsName;
    @BindView(R.id.tvShareReward)
    TextView tvShareReward;
    @BindView(R.id.tvIsAbous)
    TextView tvIsAbous;
    @BindView(R.id.tvBug)
    TextView tvBug;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.rivHead)
    RoundedImageView rivHead;
    @BindView(R.id.rivImg)
    RatioImageView rivImg;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvphone)
    TextView tvphone;
    @BindView(R.id.tvaddressText)
    TextView tvaddressText;
    @BindView(R.id.llShop)
    RelativeLayout llShop;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Built on the first WeChat payment and reused for later ones in the same activity.
     */
    private WxApiHelper socialHelper;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    private Bundle bundle;
    private ConsumerVoucherDetailsAdapter detailsAdapter;
    /**
     * Last parsed details reply; it stays null until the first one arrives, and the click handlers
     * check for that before using it.
     */
    private ConsumerVoucherDetailsBean response;
    /**
     * Voucher id from the intent; every request and the shop screen are keyed by it.
     */
    private String consumerVoucher_id;
    /**
     * The what value that tells mHandler a message carries an Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.ivRenzhengStatus)
    ImageView ivRenzhengStatus;
    @BindView(R.id.ivRenzhengStatus1)
    ImageView ivRenzhengStatus1;
    /**
     * Glide options rebuilt on each setdata call; they show a placeholder while loading and cache
     * decoded images on disk.
     */
    private RequestOptions options;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvshopIntr)
    TextView tvshopIntr;
    @BindView(R.id.rl_invite_layout)
    LinearLayout rlInviteLayout;
    @BindView(R.id.rivShareHead)
    RatioImageView rivShareHead;
    @BindView(R.id.rivCode)
    RatioImageView rivCode;
    @BindView(R.id.llshop)
    LinearLayout llshop;
    /**
     * Kept in a field so the save listener can dismiss the same popup it belongs to.
     */
    private VoucherSharePopup shareDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        tvTitle.setText("消费券详情");
        // The page is a single record, so only pull-to-refresh is enabled.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        detailsAdapter = new ConsumerVoucherDetailsAdapter(ConsumerVoucherDetailsActivity.this, new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(detailsAdapter);
        detailsAdapter.setOnItemClickListener((adapter, view, position) -> {
            ConsumerVoucherDetailsBean.IntroBean.ListBean listBean = (ConsumerVoucherDetailsBean.IntroBean.ListBean) adapter.getItem(position);
            // Only items of type "2" are images; getPosition is their index in ShopHeadList, which
            // setdata assigns.
            if (listBean.getType().equals("2")) {
                PictureSelector.create(ConsumerVoucherDetailsActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(listBean.getPosition(), ShopHeadList);
            }
        });

        Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_8a);
        // / 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables draws the drawable with its current bounds, so those bounds must be
        // set first.
        tvAddress.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void initData() {
        // A null extra is passed on unchanged to the request.
        consumerVoucher_id = getIntent().getStringExtra("id");
        showLoadingDialog();
        ApiRequests.getAssetCouponDetails(this, consumerVoucher_id);
    }

    @OnClick({R.id.llShop, R.id.tvShare, R.id.tvBug, R.id.tvAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The map screen needs both coordinates, so a missing latitude or longitude gives a
            // toast instead.
            case R.id.tvAddress:
                if (response == null) break;
                if (TextUtils.isEmpty(response.getLatitude()) || TextUtils.isEmpty(response.getLongitude())) {
                    showToast("商家暂未完善地址信息");
                } else {
                    bundle = new Bundle();
                    bundle.putString("lng", response.getLongitude());
                    bundle.putString("lat", response.getLatitude());
                    bundle.putString("shop_name", response.getShop_name());
                    bundle.putString("address", response.getAddress());
                    ActivityUtils.startActivity(bundle, AmapActivity.class);
                }
                break;
            case R.id.llShop:
                Intent intent = new Intent(ConsumerVoucherDetailsActivity.this, ConsmerVoucherShopActivity.class);
                // The voucher id, not a shop id, is what the shop screen receives.
                intent.putExtra("id", consumerVoucher_id);
                startActivity(intent);
                break;
            case R.id.tvBug:
                if (!isJion()) return;
                if (response == null) return;
                // Status "2" blocks both buying and sharing with the same toast.
                if (response.getStatus().equals("2")) {
                    showToast("该消费券已禁用，暂不可使用此操作");
                    return;
                }
                // Asset type "1" is claimed with no payment step; any other type asks the user to
                // choose WeChat or Alipay first.
                if (response.getAsset_type().equals("1")) {
                    showLoadingDialog();
                    ApiRequests.getAssetCoupon(this, consumerVoucher_id);
                } else {
                    // Each listener shows the loading dialog before it fires its request, and
                    // onSuccess closes it when the reply comes.
                    new PayTypeDialog(this).build()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .setWeChatListener(v -> {
                                showLoadingDialog();
                                ApiRequests.payAssetWechat(this, consumerVoucher_id);
                            })
                            .setAlipayListener(v -> {
                                showLoadingDialog();
                                ApiRequests.payAssetAlipay(this, consumerVoucher_id);
                            }).show();
                }
                break;
            case R.id.tvShare:
                if (!isJion()) return;
                if (response == null) return;
                if (response.getStatus().equals("2")) {
                    showToast("该消费券已禁用，暂不可使用此操作");
                    return;
                }
                // Snapshots the invite card as the screen shows it, so the picture holds whatever
                // setdata last put into rlInviteLayout.
                Bitmap bitmap = BitmapUtil.captureView(rlInviteLayout);
                shareDialog = new VoucherSharePopup(ConsumerVoucherDetailsActivity.this, bitmap)
                        .setSaveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup closes before the save, and the same bitmap that the
                                // popup shows is the one written to the gallery.
                                shareDialog.dismiss();
                                BitmapUtil.saveBitmapToGallery(ConsumerVoucherDetailsActivity.this, bitmap);
                            }
                        });
                shareDialog.showAtAnchor(getWindow().getDecorView());
                break;
        }
    }

    /**
     * An instance field, so it exists before initView sets up the listener that reads it, even
     * though it is declared further down.
     */
    private List<LocalMedia> ShopHeadList = new ArrayList<>();

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Sends the same details request as initData, and the reply goes through the same
        // onSuccess branch.
        ApiRequests.getAssetCouponDetails(this, consumerVoucher_id);
    }

    @Override
    public void onSuccess(int requestCode, String jsonResult) {
        super.onSuccess(requestCode, jsonResult);
        switch (requestCode) {
            case 253:
                try {
                    dismissDialog();
                    // Parse or drawing errors are swallowed, so a bad reply leaves the earlier
                    // data on screen.
                    response = JsonUtils.fromJson(jsonResult, ConsumerVoucherDetailsBean.class);
                    setdata(response);
                } catch (Exception e) {
                }
                break;
            // The claim reply gets only a success dialog, and the details are not requested again.
            case 260:
                try {
                    showSuccessDialog("领取成功");
                } catch (Exception e) {
                }
                break;
            case 259:
                try {
                    dismissDialog();
                    // The Alipay order string comes from the "list" key; if it is missing or
                    // empty, nothing is launched.
                    String list = JSONObject.parseObject(jsonResult).getString("list");
                    if (!TextUtils.isEmpty(list))
                        aliPay(list);

                } catch (Exception e) {
                }
                break;
            case 258:

                try {
                    // The loading dialog stays open here and is closed by the WeChat success
                    // callback, or below if parsing or starting the payment throws.
                    WXPayEntity entity = JsonUtils.fromJson(jsonResult, WXPayEntity.class);
                    // The entity's list field holds the payment parameters passed to the WeChat
                    // helper.
                    weChatPay(entity.list);
                } catch (Exception e) {
                    dismissDialog();
                }
                break;

            default:
                break;
        }
    }

    /**
     * A Handler built without a Looper uses the Looper of the thread that creates it, here the
     * thread that constructs the activity, so toasts from Alipay results run there and not on the
     * pay thread.
     */
    private Handler mHandler = new Handler(msg -> {
        switch (msg.what) {
            case SDK_PAY_FLAG:
                // The true flag and the map layout are handled inside ZfbResultBean; only its
                // result status and memo are read here.
                ZfbResultBean zfbResultBean = new ZfbResultBean((Map<String, String>) msg.obj, true);
                String resultInfo = zfbResultBean.getResult();// 同步返回需要验证的信息
                String resultStatus = zfbResultBean.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                switch (resultStatus) {
                    case "9000":
                        StatService.onEvent(ConsumerVoucherDetailsActivity.this, "PaySucess", "购买消费券");
                        showToast("购买成功");

                        break;
                    case "6001":
                        showToast("取消支付");
                        break;
                    case "6002":
                        showToast("网络连接出错");
                        break;
                    default:
                        // Any status other than the three listed shows the SDK's memo text as the
                        // message.
                        showToast(zfbResultBean.getMemo());
                        break;
                }
                break;
            default:
                break;
        }
        // Returning false leaves the message unconsumed, so Handler.handleMessage also runs, which
        // this class does not override.
        return false;
    });

    /**
     * PayTask.payV2 blocks until the Alipay flow finishes, so it runs on its own thread, and the
     * result map reaches the main thread as a message.
     */
    private void aliPay(String orderInfo) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(orderInfo, false);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // msg.what is set to SDK_PAY_FLAG so the handler's switch picks it up; any other what
            // value is ignored.
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void weChatPay(WXPayEntity entity) {
        if (socialHelper == null) {
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }
        // onRetry is treated as a successful payment: it logs the same stat event as Alipay
        // success, closes the loading dialog that case 258 left open, and shows a toast.
        socialHelper.pay(ConsumerVoucherDetailsActivity.this, new RetryCallback() {
            @Override
            public void onRetry() {
                StatService.onEvent(ConsumerVoucherDetailsActivity.this, "PaySucess", "购买消费券");
                dismissDialog();
                showToast("购买成功");
            }

            @Override
            public void onMessage(String reaonse) {
                // Failure text from the helper is shown in an error dialog.
                showErrorDialog(reaonse);
            }
        }, entity);
    }

    @SuppressLint("SetTextI18n")
    private void setdata(ConsumerVoucherDetailsBean response) {
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic);
        // Only is_auth "1" shows the verified icon; any other value shows the unverified one on
        // both icons.
        if (response.getIs_auth().equals("1")) {
            ivRenzhengStatus.setImageResource(R.mipmap.icon_renzheng1);
            ivRenzhengStatus1.setImageResource(R.mipmap.icon_renzheng1);

        } else {
            ivRenzhengStatus.setImageResource(R.mipmap.icon_weirenzheng);
            ivRenzhengStatus1.setImageResource(R.mipmap.icon_weirenzheng);
        }
        tvShopName.setText(response.getShop_name());
        // Fills the invite card that the share button captures, along with the two images loaded
        // below.
        tvshopIntr.setText("送你一张" + response.getAsset() + "消费券");
        Glide.with(ConsumerVoucherDetailsActivity.this).load(response.getShop_logo()).apply(options).into(rivShareHead);
        Glide.with(ConsumerVoucherDetailsActivity.this).load(response.getWechant_code()).apply(options).into(rivCode);

        Glide.with(ConsumerVoucherDetailsActivity.this).load(response.getShop_logo()).apply(options).into(rivHead);
        tvName.setText(response.getShop_name());
        tvAssetsName.setText(response.getAsset());
        Glide.with(ConsumerVoucherDetailsActivity.this).load(response.getAsset_bg()).apply(options).into(rivImg);
        // is_int_pool "1" shows the share percent; for example, share_percent "5" gives "店铺流水5%".
        if (response.getIs_int_pool().equals("1")) {
            tvIsAbous.setText("店铺流水" + response.getShare_percent() + "%");
        } else {
            tvIsAbous.setText("不可分红");
        }
        // The asset_type branch below overwrites this text in both cases: it shows "免费" for type
        // "1" and the bare cost with no "¥" otherwise.
        tvPrice.setText("¥" + response.getCost_money());
        // Coupon types other than "0", "1" or "2" leave the share reward text as it was.
        if (response.getCoupon_type().equals("0")) {
            tvShareReward.setText("无");
        } else if (response.getCoupon_type().equals("1")) {
            tvShareReward.setText(response.getShare_asset());
        } else if (response.getCoupon_type().equals("2")) {
            tvShareReward.setText("¥" + response.getShare_money());
        }

        // These labels match the click logic: type "1" goes to the claim request and the others go
        // to the pay dialog.
        if (response.getAsset_type().equals("1")) {
            tvBug.setText("一键领取");
            tvPrice.setText("免费");
        } else {
            tvBug.setText("一键购买");
            tvPrice.setText(response.getCost_money());
        }
        tvphone.setText(response.getPhone());
        tvAddress.setText(response.getAddress());
        // The intro is a JSON string parsed a second time into IntroBean, and an empty intro
        // leaves the list unchanged.
        if (!TextUtils.isEmpty(response.getIntro()))
        {
            ConsumerVoucherDetailsBean.IntroBean introBean= JsonUtils.fromJson(response.getIntro(), ConsumerVoucherDetailsBean.IntroBean.class);
            // Cleared before it is rebuilt, so a refresh does not add the images twice and stored
            // positions stay in line with the list.
            ShopHeadList.clear();
            for (int i = 0; i < introBean.getList().size(); i++)
            {
                // For example, item types [1, 2, 1, 2] give ShopHeadList two entries, and items 1
                // and 3 get positions 0 and 1.
                if (introBean.getList().get(i).getType().equals("2"))
                {
                    LocalMedia localMedia=new LocalMedia();
                    localMedia.setCompressPath(introBean.getList().get(i).getName());
                    localMedia.setPath(introBean.getList().get(i).getName());
                    ShopHeadList.add(localMedia);
                    // index of this image in the preview list
                    introBean.getList().get(i).setPosition(ShopHeadList.size() - 1);
                }
            }
            // All items, text and images alike, go to the adapter, and the image items now carry
            // their preview index for the click handler.
            detailsAdapter.setNewData(introBean.getList());
        }


    }

    @Override
    public int getLayout() {
        return R.layout.activity_consumervoucherdetails;
    }
}
