/*
 * Builds the user's profile screen. Header, membership, invite-code and QR views are first filled
 * from stored preferences, then refreshed from network requests whose replies arrive in onSuccess.
 * A user id of "0" counts as signed out everywhere: the header shows the login prompt, no request
 * is sent, and isJion blocks most navigation behind a login dialog. Reply 102 saves the user
 * record into preferences and redraws the header through setdate. Reply 112 fills vipBean, which
 * the wallet, member and data-center buttons need before they can open. Data reloads when the
 * fragment is shown again, in onResume and on pull-to-refresh, and share turns the invite layout
 * into an image for the WeChat helper.
 */
package com.ixrodex.yxsh.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.ShareEntity;
import com.ixrodex.cloudcity.bean.WXShareEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.activity.AddressLIstActivity;
import com.ixrodex.yxsh.activity.AfterSaleListActivity;
import com.ixrodex.yxsh.activity.AnswerVideoActivity;
import com.ixrodex.yxsh.activity.AssetsActivity;
import com.ixrodex.yxsh.activity.CouponManagerActivity;
import com.ixrodex.yxsh.activity.LoginActivity;
import com.ixrodex.yxsh.activity.ManagerActivity;
import com.ixrodex.yxsh.activity.MessageActivity;
import com.ixrodex.yxsh.activity.MyProjectListActivity;
import com.ixrodex.yxsh.activity.OrderActivity;
import com.ixrodex.yxsh.activity.OrderListActivity;
import com.ixrodex.yxsh.activity.PayOrderListActivity;
import com.ixrodex.yxsh.activity.bwactivity.BWPersonDataActivity;
import com.ixrodex.yxsh.activity.ProjectOrderListActivity;
import com.ixrodex.yxsh.activity.SectionListActivity;
import com.ixrodex.yxsh.activity.SettingActivity;
import com.ixrodex.yxsh.activity.SigninActivity;
import com.ixrodex.yxsh.activity.SzbMemberActivity;
import com.ixrodex.yxsh.activity.WebDetailActivity;
import com.ixrodex.yxsh.activity.Y_WalletActivity;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.User;
import com.ixrodex.yxsh.bean.VipBean;
import com.ixrodex.yxsh.callback.ReloadCallback;
import com.ixrodex.yxsh.dialog.OrderDialog;
import com.ixrodex.yxsh.dialog.ShareDialog;
import com.ixrodex.yxsh.dialog.ZhuanzhangBalanceDialog;
import com.ixrodex.yxsh.utils.BitmapUtil;
import com.ixrodex.yxsh.utils.Constants;
import com.ixrodex.yxsh.utils.CustomerServiceUtils;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ixrodex.yxsh.widget.RatioImageView;
import com.ixrodex.yxsh.widget.SuctionScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

public class NewMineFragment extends BaseFragment
        implements SuctionScrollView.OnScrollChangedListener, OnRefreshLoadMoreListener {
    public static final String TAG = "NewMineFragment";

    @BindView(R.id.ivVip)
    ImageView ivVip;
    @BindView(R.id.my_pay_order_details)
    TextView my_pay_order_details;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.riv_bg)
    RatioImageView rivBg;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_message)
    ImageView tvMessage;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tvAfterSale)
    TextView tvAfterSale;
    @BindView(R.id.fl_member)
    FrameLayout flMember;
    @BindView(R.id.ssMine)
    SuctionScrollView ssMine;
    @BindView(R.id.my_address)
    TextView myAddress;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.wallet_tv)
    RelativeLayout walletTv;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.tv_share_frend)
    TextView tvShareFrend;
    /**
     * Receives the QR code that setdate builds from the share link and the user id.
     */
    @BindView(R.id.iv_q_code)
    ImageView ivQCode;
    @BindView(R.id.iv_q_text)
    TextView ivQText;
    /**
     * Scroll container holding the invite card; shotScrollView draws its children into the picture
     * that share sends, so anything placed inside it appears in the shared image.
     */
    @BindView(R.id.rl_invite_layout)
    ScrollView rlInviteLayout;
    @BindView(R.id.tv_settint)
    TextView tvSettint;
    @BindView(R.id.kefu_tv)
    TextView kefuTv;

    @BindView(R.id.tv_coupon_manager)
    TextView tvCouponManager;
    @BindView(R.id.tv_sign)
    TextView tvSign;

    @BindView(R.id.tv_member)
    TextView tvMember;

    @BindView(R.id.cv_order_container)
    CardView cvOrderContainer;

    @BindView(R.id.tv_tphone)
    TextView tvTphone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.study_line)
    View studyLine;
    @BindView(R.id.my_study_uxgk)
    TextView myStudyUxgk;

    /**
     * The data-center entry opens a web page only after vipBean has been loaded; see the matching
     * branch in onViewClicked.
     */
    @BindView(R.id.szb_userinfo)
    RelativeLayout szbUserinfo;//数字宝信息
    @BindView(R.id.szb_assets)
    RelativeLayout szbAssets;//数字宝资产
    @BindView(R.id.szb_project)
    LinearLayout szbProject;
    @BindView(R.id.tv_szb_assets)
    TextView tvSzbAssets;//数字宝资产金额

    /**
     * Stays null until a 112 reply is parsed. While it is null, the data-center, member and wallet
     * clicks show a loading dialog and request the page again instead of navigating. The
     * invite-code copy listener reads it again on each tap.
     */
    VipBean vipBean;

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads the
     * arguments.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();
        NewMineFragment fragment = new NewMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs once the views are bound. It subscribes to the user-info update broadcast, sizes the
     * status-bar spacer, hooks up the scroll and refresh listeners and sets the number typeface.
     */
    @Override
    protected void initView(View parentView, Bundle savedInstanceState) {
        registerBroadcast("com.ixrodex.cloudcity.ACTION_UPDATE_USERINFO");
        initState();
        ssMine.setScrollViewListener(this);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The bottom load-more gesture is turned off, so pull-down refresh is the only gesture
        // that triggers onRefresh here.
        mSmartRefreshLayout.setEnableLoadMore(false);
        //字体
        tvWallet.setTypeface(Typeface.SANS_SERIF);
        tvSzbAssets.setTypeface(Typeface.SANS_SERIF);
    }

    /**
     * Fills the header from locally stored values first so the screen is not blank before the
     * server replies. For a signed-out user (id "0") it shows the default avatar and the login
     * prompt, hides the invite code and inviter lines, and sends no request. For a signed-in user
     * it sends both requests.
     */
    @Override
    public void initData() {
        if (UserPrefs.getUserId().equals("0")) {
            ivHead.setBackground(getActivity().getResources().getDrawable(R.mipmap.yic_head_default));
            tvPhone.setText("登录\\注册");
            tvCode.setVisibility(View.INVISIBLE);
            tvTphone.setVisibility(View.INVISIBLE);
        } else {
            TextUtils.isEmpty(UserPrefs.getUserAvatar());
            Glide.with(this).load(Uri.parse(UserPrefs.getUserAvatar())).into(ivHead);

            // Falls back to the stored WeChat nickname when no username has been saved.
            if (TextUtils.isEmpty(UserPrefs.getUserName())) {
                tvUsername.setText(UserPrefs.getWxNickname());
            } else {
                tvUsername.setText(UserPrefs.getUserName());
            }
            tvPhone.setText(UserPrefs.getUserPhone());
            tvTphone.setText("我的邀请人：" + UserPrefs.getTphone());
            // The round avatar gets the default image as both placeholder and error image and is
            // center-cropped. The disk cache keeps the decoded resource so repeated visits reuse
            // it.
            if (!TextUtils.isEmpty(UserPrefs.getUserAvatar())) {
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.yic_head_default)
                        .error(R.mipmap.yic_head_default)
                        .centerCrop();
                Glide.with(this).load(Uri.parse(UserPrefs.getUserAvatar())).apply(options).into(rivHead);

            } else {
                Glide.with(this).load(Uri.parse(UserPrefs.getUserAvatar())).into(rivHead);
            }
            // The responses are handled in onSuccess.
            ApiRequests.getMyPage(this);
            ApiRequests.getUserInfo(this);
        }
    }

    /**
     * Dispatches on the request id, and any other id is ignored. The parent handler runs first.
     * dismissDialog at the end closes the loading dialog that the retry branches of onViewClicked
     * open, once any reply arrives.
     */
    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        switch (requestId) {
            case 102:
                // The payload wraps the record in user_info. Each field is copied into preferences
                // under a fixed key, and the header is then redrawn from the same object.
                User user = JsonUtils.fromJson(result, User.class);
                User item = user.user_info;
                PreferencesUtil.putValue("asset_address", item.getAsset_address());
                PreferencesUtil.putValue("safetycode", item.getSafetycode());
                PreferencesUtil.putValue("ischan", item.is_zichan);
                PreferencesUtil.putValue("userPhone", item.phone);
                PreferencesUtil.putValue("userName", item.username);
                PreferencesUtil.putValue("real_name", item.real_name);
                PreferencesUtil.putValue("wx_nikename", item.wechat_name);
                PreferencesUtil.putValue("is_vip", item.is_vip);
                PreferencesUtil.putValue("userName", item.username);
                PreferencesUtil.putValue("grade_name", item.grade_name);
                PreferencesUtil.putValue("userAvatar", item.pic);
                PreferencesUtil.putValue("userHTC", item.htc);
                PreferencesUtil.putValue("userSuan", item.count_num);
                PreferencesUtil.putValue("userBalance", item.balance);
                PreferencesUtil.putValue("bank_id", item.bank_id);
                PreferencesUtil.putValue("sell_num", item.sell_num);
                PreferencesUtil.putValue("sale_num", item.xiaoshou_num);
                PreferencesUtil.putValue("tphone", item.t_phone);
                // A null openid or unionid is stored as an empty string, not as null.
                PreferencesUtil.putValue("wx_openid", item.openid == null ? "" : item.openid);
                PreferencesUtil.putValue("wx_unionid", item.unionid == null ? "" : item.unionid);

                //htc协议
                PreferencesUtil.putValue(Constants.htcAgreementKey, item.getIs_htc_agreement());
                PreferencesUtil.putValue(Constants.htcAgreementUrlKey, item.getHtc_agreement_url());

                PreferencesUtil.putValue("card_number", item.card_number);
                PreferencesUtil.putValue("useris_real", item.is_real);
                PreferencesUtil.putValue("high_quality", item.high_quality);
                PreferencesUtil.putValue("QUESTION_PASS", item.getQuestion_pass());

                // The views are updated from the parsed object directly rather than read back from
                // preferences.
                setdate(item);
                break;
            case 112:
                // The VIP data sits under the "item" key, so it is pulled out as a JSON string and
                // parsed a second time into VipBean.
                JSONObject jsonObject = JSONObject.parseObject(result);
                String string = jsonObject.getString("item");
                vipBean = JsonUtils.fromJson(string, VipBean.class);

                PreferencesUtil.putValue("is_change_t", vipBean.getIs_change_t());

                // The invite-code and inviter lines, hidden while signed out, become visible as
                // soon as this data arrives.
                tvCode.setVisibility(View.VISIBLE);
                tvTphone.setVisibility(View.VISIBLE);
                // An empty code shows the "none" text and installs no copy listener. A non-empty
                // code is also saved under user_code.
                if (StringUtils.isEmpty(vipBean.getMy_code())) {
                    tvCode.setText("专属邀请码：无");
                } else {
                    PreferencesUtil.putValue("user_code", vipBean.getMy_code());
                    tvCode.setText("专属邀请码：" + vipBean.getMy_code());
                    // Each tap copies the current vipBean code as plain text to the system
                    // clipboard and shows a short confirmation toast.
                    tvCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardManager myClipboard;
                            myClipboard =
                                    (ClipboardManager) getActivity().getSystemService(
                                            Context.CLIPBOARD_SERVICE);
                            ClipData myClip;
                            String text = vipBean.getMy_code();
                            myClip = ClipData.newPlainText("text", text);
                            myClipboard.setPrimaryClip(myClip);
                            ToastUtils.showShort("复制成功");
                        }
                    });
                }
                break;
            default:
                break;
        }
        dismissDialog();
    }

    /**
     * Redraws the header from a fresh user record. It sets the avatar, the name (the WeChat name
     * when username is empty), the phone, the inviter, the QR code, the VIP label and the HTC
     * study entry.
     */
    public void setdate(User item) {

        // The small avatar is only replaced when a picture URL exists, so an empty pic keeps
        // whatever image was already shown.
        if (!TextUtils.isEmpty(item.pic)) {
            Glide.with(this).load(Uri.parse(item.pic)).into(ivHead);
        }
        if (TextUtils.isEmpty(item.username)) {
            tvUsername.setText(item.wechat_name);
        } else {
            tvUsername.setText(item.username);
        }
        tvPhone.setText(item.phone);
        tvTphone.setText("我的邀请人：" + item.t_phone);
        if (!TextUtils.isEmpty(item.pic)) {
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.mipmap.yic_head_default)
                    .error(R.mipmap.yic_head_default)
                    .centerCrop();
            Glide.with(this).load(Uri.parse(item.pic)).apply(options).into(rivHead);
        } else {
            Glide.with(this).load(R.mipmap.yic_head_default).into(rivHead);
        }
        // For example, share_url "S" with user_id 42 gives "S?user_id=42", which is encoded into a
        // 200 by 200 pixel QR bitmap.
        String content = item.share_url + "?user_id=" + item.user_id;

        Bitmap bitmap =
                BitmapUtil.createQrCode(content, 200, 200);
        ivQCode.setImageBitmap(bitmap);

        // is_vip 1 shows the VIP label and badge. Any other value shows the join-membership text
        // and removes the badge from the layout.
        if (item.getIs_vip() == 1) {//用户是会员
            tvMember.setText("VIP用户");
            ivVip.setVisibility(View.VISIBLE);
        } else {//用户不是会员
            tvMember.setText("开通会员");
            ivVip.setVisibility(View.GONE);
        }

        // Only the exact string "1" reveals the study entry and its divider; any other value hides
        // both.
        if (item.getIs_htc_auth().equals("1")) {
            //htc认证
            myStudyUxgk.setVisibility(View.VISIBLE);
            studyLine.setVisibility(View.VISIBLE);
        } else {
            myStudyUxgk.setVisibility(View.GONE);
            studyLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.new_y_fragment_mine;
    }

    /**
     * One handler for every tappable entry. Most branches call isJion first and return without
     * navigating when it has shown the login dialog. Settings, messages, the head, phone and code
     * views, and customer service for ordinary users open without that check.
     */
    @OnClick({
            R.id.iv_head,
            R.id.fl_member,
            R.id.rlSign,
            R.id.wallet_tv, R.id.tvMyOrder, R.id.tvUnused,
            R.id.tvUnshipped, R.id.tvPendingReceipt, R.id.tvAfterSale,
            R.id.my_address, R.id.rel_my_study_uxgk,
            R.id.my_pay_order_details, R.id.tv_message,
            R.id.tv_share_frend, R.id.tv_settint,
            R.id.kefu_tv,
            R.id.tv_sign,
            R.id.tv_coupon_manager, R.id.tv_code, R.id.tv_phone, R.id.tv_tphone,
            R.id.llProject, R.id.szb_userinfo, R.id.szb_assets, R.id.szb_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the web detail screen with the page URL and data URL from vipBean. Without
            // vipBean it shows a loading dialog and requests the page again, so the user has to
            // tap again after the reply.
            case R.id.szb_userinfo://数字宝信息
                if (!isJion()) return;
                if (vipBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", vipBean.getWebUrl());
                    bundle.putString("dataurl", vipBean.getDataUrl());
                    bundle.putString("title", "数据中心");
                    bundle.putBoolean("changeBg", false);
                    bundle.putBoolean("isShow", true);
                    ActivityUtils.startActivity(bundle, WebDetailActivity.class);
                } else {
                    showLoadingDialog("获取数据失败，重试中...");
                    ApiRequests.getMyPage(this);
                }
                break;
            case R.id.szb_assets://数字宝资产
                if (!isJion()) return;
                ActivityUtils.startActivity(AssetsActivity.class);
                break;
            case R.id.szb_project:
                if (!isJion()) return;
                ActivityUtils.startActivity(ProjectOrderListActivity.class);
                break;
            case R.id.kefu_tv:
                // Only a user whose stored phone equals ManagerActivity.MANAGERPHONE gets the edit
                // dialog. Both of its buttons open ManagerActivity under the same extra key, and
                // the value (htc or balance) picks the mode. Every other user is sent to customer
                // service.
                if (UserPrefs.getUserPhone().equals(ManagerActivity.MANAGERPHONE)) {
                    if (!isJion()) return;
                    new ZhuanzhangBalanceDialog(getActivity(), "编辑HTC", "编辑余额")
                            .build()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true).setHtcClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString(ManagerActivity.balance_htc,
                                            ManagerActivity.htc);
                                    ActivityUtils.startActivity(bundle, ManagerActivity.class);
                                }
                            }).setYueClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString(ManagerActivity.balance_htc,
                                    ManagerActivity.balance);
                            ActivityUtils.startActivity(bundle, ManagerActivity.class);
                        }
                    }).show();
                } else {
                    CustomerServiceUtils.openCustomerService(getActivity());
                }
                break;
            case R.id.tv_coupon_manager:
                if (!isJion()) return;
                Bundle bundle = new Bundle();
                // IS_SELECT false is passed to the coupon screen.
                bundle.putBoolean(CouponManagerActivity.IS_SELECT, false);
                ActivityUtils.startActivity(bundle, CouponManagerActivity.class);
                break;
            case R.id.tv_share_frend:
                if (!isJion()) return;
                // The dialog's chat button calls share(false) and its friend button calls
                // share(true); the flag becomes the isTimeline argument.
                new ShareDialog(getActivity()).build()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setOnWxchatClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                share(false);
                            }
                        }).setOnFriendClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        share(true);
                    }
                }).show();
                break;
            case R.id.tv_settint:
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            case R.id.tv_message:
                ActivityUtils.startActivity(MessageActivity.class);
                break;

            case R.id.my_pay_order_details://付款订单详情
                if (!isJion()) return;
                ActivityUtils.startActivity(PayOrderListActivity.class);
                break;
            case R.id.rel_my_study_uxgk:
                if (!isJion()) return;
                ActivityUtils.startActivity(AnswerVideoActivity.class);
                break;
            case R.id.my_address://地址管理
                if (!isJion()) return;
                Bundle mineBundle = new Bundle();
                // Tells the address list, through the action extra, that it was opened from this
                // screen.
                mineBundle.putString("action", "MineFragment");
                ActivityUtils.startActivity(mineBundle, AddressLIstActivity.class);
                break;

            // The sign row and the sign text lead to the same sign-in screen.
            case R.id.rlSign:
            case R.id.tv_sign:
                if (!isJion()) return;
                ActivityUtils.startActivity(SigninActivity.class);
                break;
            case R.id.fl_member://成为会员
                if (!isJion()) return;
                // Passes the VIP page URL and the life and goods ids to the member screen. While
                // vipBean is null it uses the same reload-and-retry path as the data center.
                if (vipBean != null) {
                    Bundle bundleVip = new Bundle();
                    bundleVip.putString("url", vipBean.getVipUrl());
                    bundleVip.putString(OrderActivity.PREFER_LIFE_ID, vipBean.getVip_life_id());
                    bundleVip.putString(OrderActivity.PREPAID_ID, vipBean.getVip_goods_id());
                    ActivityUtils.startActivity(bundleVip, SzbMemberActivity.class);
                } else {
                    showLoadingDialog("获取数据失败，重试中...");
                    ApiRequests.getMyPage(this);
                }
                break;
            // The code, phone and head views open the section list without checking the login
            // state.
            case R.id.tv_code:
            case R.id.tv_phone:
            case R.id.iv_head:
                ActivityUtils.startActivity(SectionListActivity.class);
                break;
            // The type extra chooses the list: empty for all orders, "0" for the unused tab, "2"
            // for awaiting shipment and "1" for awaiting receipt. The after-sale branch below
            // passes "3" to a different activity.
            case R.id.tvMyOrder://全部订单
                if (!isJion()) return;
                Bundle orderBundle = new Bundle();
                orderBundle.putString("type", "");
                ActivityUtils.startActivity(orderBundle, OrderListActivity.class);
                break;
            case R.id.tvUnused:
                if (!isJion()) return;
                Bundle commentBundle = new Bundle();
                commentBundle.putString("type", "0");
                ActivityUtils.startActivity(commentBundle, OrderListActivity.class);
                break;
            case R.id.tvUnshipped://待发货
                if (!isJion()) return;
                Bundle shipBundle = new Bundle();
                shipBundle.putString("type", "2");
                ActivityUtils.startActivity(shipBundle, OrderListActivity.class);
                break;
            case R.id.tvPendingReceipt://待收货
                if (!isJion()) return;
                Bundle receiveBundle = new Bundle();
                receiveBundle.putString("type", "1");
                ActivityUtils.startActivity(receiveBundle, OrderListActivity.class);
                break;
            case R.id.tvAfterSale://售后
                if (!isJion()) return;
                Bundle saleBundle = new Bundle();
                saleBundle.putString("type", "3");
                ActivityUtils.startActivity(saleBundle, AfterSaleListActivity.class);
                break;
            case R.id.llProject:
                if (!isJion()) return;
                ActivityUtils.startActivity(MyProjectListActivity.class);
                break;
            // The wallet page URL comes from vipBean, with the same reload fallback while it is
            // null.
            case R.id.wallet_tv:
                if (!isJion()) return;
                if (vipBean != null) {
                    Bundle YWallBundle = new Bundle();
                    YWallBundle.putString("url", vipBean.getOfflineUrl());
                    ActivityUtils.startActivity(YWallBundle, Y_WalletActivity.class);
                } else {
                    showLoadingDialog("获取数据失败，重试中...");
                    ApiRequests.getMyPage(this);
                }
                break;
            case R.id.tv_tphone:
                if (!isJion()) return;
                ActivityUtils.startActivity(BWPersonDataActivity.class);
                break;

        }
    }

    /**
     * Created on the first share and released by onHiddenChanged when the fragment is hidden.
     */
    private WxApiHelper socialHelper;

    /**
     * Returns true for any signed-in user. For id "0" it shows a confirm dialog whose submit
     * button opens the login screen, and it returns false so the caller stops before navigating.
     */
    @Override
    public boolean isJion() {
        if (UserPrefs.getUserId().equals("0")) {
            new OrderDialog(getActivity(), "是否确定登录")
                    .setSubmitListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtils.startActivity(LoginActivity.class);
                        }
                    }).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Turns the invite layout into a bitmap and sends it as an image share, to the timeline when
     * isTimeline is true. The callback shows any message from the helper as a toast, and its
     * reload hook does nothing.
     */
    private void share(boolean isTimeline) {
        if (socialHelper == null) {
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }
        Bitmap bitmap = shotScrollView(rlInviteLayout);

        if (bitmap != null) {
            ShareEntity shareEntity =
                    WXShareEntity.createImageInfo(isTimeline, bitmap);

            socialHelper.share(getActivity(), new ReloadCallback() {
                @Override
                public void onReload() {

                }

                @Override
                public void onMessage(String message) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }, shareEntity);
        }
    }

    /**
     * The height is the sum of the children's heights, so the whole content is captured and not
     * only the visible part. For example, one child 1800 px tall in a 1080 px wide view gives a
     * 1080 by 1800 bitmap. Each child is first given a white background because RGB_565 has no
     * alpha channel. The view must already be laid out, because createBitmap rejects a zero width
     * or height.
     */
    public static Bitmap shotScrollView(ScrollView scrollView) {
        int h = 0;

        // 将ScrollView中的视图绘制到bitmap上
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);

        return bitmap;
    }

    /**
     * Receives the broadcast that initView registered.
     */
    @Override
    public void onMsgReceiver(Intent intent) {
        super.onMsgReceiver(intent);
        String action = intent.getAction();
        action.equals("com.ixrodex.cloudcity.ACTION_UPDATE_USERINFO");
    }

    /**
     * Runs when the host shows or hides this fragment instead of replacing it. Becoming visible
     * reloads all data through initData, and becoming hidden releases the WeChat helper if one was
     * created.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();//每次进入获取网络数据
        } else {
            if (socialHelper != null) {
                socialHelper.release();
            }
        }
    }

    /**
     * Makes the spacer bar exactly as tall as the status bar so the content starts below it. The
     * cast requires llBar's parent to be a RelativeLayout.
     */
    private void initState() {
        llBar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(getActivity());
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) llBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        llBar.setLayoutParams(layoutParams);
    }

    @Override
    public void onScrollChanged(SuctionScrollView scrollView, int x, int y, int oldx, int oldy) {

        if (tvMessage != null) {
            int dis = tvMessage.getHeight();
        }

    }

    /**
     * Signed out, it resets the header to the default avatar and login prompt and hides the code
     * lines. Signed in, it sends only the page request, not the user-info request that initData
     * also makes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserPrefs.getUserId().equals("0")) {
            Glide.with(this).load(R.mipmap.yic_head_default).into(ivHead);

            tvPhone.setText("登录\\注册");
            tvCode.setVisibility(View.INVISIBLE);
            tvTphone.setVisibility(View.INVISIBLE);
        } else {
            ApiRequests.getMyPage(this);

        }

    }


    /**
     * Signed out, no request is made, so the refresh animation is ended after 1000 ms here. Signed
     * in, only the page request is sent.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        if (UserPrefs.getUserId().equals("0")) {
            Glide.with(this).load(R.mipmap.yic_head_default).into(ivHead);
            tvPhone.setText("登录\\注册");
            tvCode.setVisibility(View.INVISIBLE);
            tvTphone.setVisibility(View.INVISIBLE);
            mSmartRefreshLayout.finishRefresh(1000);
        } else {
            ApiRequests.getMyPage(this);

        }
    }
}
