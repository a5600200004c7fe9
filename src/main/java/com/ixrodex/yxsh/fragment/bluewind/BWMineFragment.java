/*
 * Shows the user's profile page. The header holds the avatar, names, counts, invitation code and
 * QR code, and below it sits a four-column grid of shortcuts that open other screens. Profile data
 * reaches setData two ways: first from the last reply cached in preferences, then from a fresh
 * network request whose reply arrives in onSuccess, which caches it again and copies it field by
 * field into preferences. getData drives this and runs from initData, pull-to-refresh, onResume
 * and when the fragment is shown again; a stored user id of "0" instead resets the header to a
 * signed-out state. Most shortcut and header clicks pass through isJion() before navigating, and
 * the invite option captures the invite card view as an image to share.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.ShareEntity;
import com.ixrodex.cloudcity.bean.WXShareEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.activity.AddressLIstActivity;
import com.ixrodex.yxsh.activity.AmDynamiicActivity;
import com.ixrodex.yxsh.activity.ConsumerVoucherActivity;
import com.ixrodex.yxsh.activity.GoodscarActivity;
import com.ixrodex.yxsh.activity.ManagerActivity;
import com.ixrodex.yxsh.activity.MerchantManageActivity;
import com.ixrodex.yxsh.activity.MessageActivity;
import com.ixrodex.yxsh.activity.ModifyRecommedActivity;
import com.ixrodex.yxsh.activity.MyCardPackageActivity;
import com.ixrodex.yxsh.activity.MyOrderActivity;
import com.ixrodex.yxsh.activity.MyShopActivity;
import com.ixrodex.yxsh.activity.OpenApplyActivity;
import com.ixrodex.yxsh.activity.SettingActivity;
import com.ixrodex.yxsh.activity.ShopListActivity;
import com.ixrodex.yxsh.activity.WebDetailActivity;
import com.ixrodex.yxsh.activity.bwactivity.BWAssetsListActivity;
import com.ixrodex.yxsh.activity.bwactivity.BWPersonDataActivity;
import com.ixrodex.yxsh.activity.bwactivity.BWTeamTypeActivity;
import com.ixrodex.yxsh.activity.bwactivity.BWWalletActivity;
import com.ixrodex.yxsh.activity.bwactivity.ConfessionActivity;
import com.ixrodex.yxsh.activity.bwactivity.DyzxActivity;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.CanSaveLoveBean;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.bean.MineItemBean;
import com.ixrodex.yxsh.bean.bwbean.BWUserInfo;
import com.ixrodex.yxsh.callback.ReloadCallback;
import com.ixrodex.yxsh.dialog.ConfessoionChainDialog;
import com.ixrodex.yxsh.dialog.ShareDialog;
import com.ixrodex.yxsh.dialog.ShowRecommedPeopleDialog;
import com.ixrodex.yxsh.dialog.ZhuanzhangBalanceDialog;
import com.ixrodex.yxsh.utils.BitmapUtil;
import com.ixrodex.yxsh.utils.Constants;
import com.ixrodex.yxsh.utils.CustomerServiceUtils;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的
 */
public class BWMineFragment extends BaseFragment {
    public static final String TAG = "BWMineFragment";

    /**
     * ButterKnife fills these fields from the inflated layout. Every id named here and in
     * onViewClicked must exist there, because a missing required view makes the binding fail.
     */
    @BindView(R.id.iv_q_code)
    ImageView ivQCode;
    @BindView(R.id.iv_q_text)
    TextView ivQText;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    Unbinder unbinder;

    @BindView(R.id.tvWallet)
    TextView tvWallet;
    @BindView(R.id.tvCardPack)
    TextView tvCardPack;
    @BindView(R.id.llStore)
    LinearLayout llStore;
    @BindView(R.id.llCollect)
    LinearLayout llCollect;
    @BindView(R.id.llBrowseRecords)
    LinearLayout llBrowseRecords;
    @BindView(R.id.tvAssets)
    TextView tvAssets;
    @BindView(R.id.tvOpenStore)
    TextView tvOpenStore;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvAddressManager)
    TextView tvAddressManager;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.tvSetting)
    TextView tvSetting;
    @BindView(R.id.tvDyzx)
    TextView tvDyzx;
    @BindView(R.id.tvStore)
    TextView tvStore;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.llFans)
    LinearLayout llFans;
    @BindView(R.id.tvMyTeam)
    TextView tvMyTeam;
    @BindView(R.id.tvGoodscar)
    TextView tvGoodscar;
    @BindView(R.id.tvBrowseRecords)
    TextView tvBrowseRecords;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvTypes)
    TextView tvTypes;
    @BindView(R.id.tvIntry)
    TextView tvIntry;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.tvRole)
    TextView tvRole;
    @BindView(R.id.tvInviationCode)
    TextView tvInviationCode;
    @BindView(R.id.llMydata)
    LinearLayout llMydata;
    @BindView(R.id.rlMydata)
    RelativeLayout rlMydata;
    @BindView(R.id.relRole)
    RelativeLayout relRole;
    @BindView(R.id.tvInviation)
    TextView tvInviation;
    @BindView(R.id.tv_merchant_management)
    TextView tvMerchantManagement;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.riv_share_head)
    RoundedImageView rivShareHead;
    @BindView(R.id.tv_username)
    TextView tvShareUsername;
    @BindView(R.id.rl_invite_layout)
    RelativeLayout rlInviteLayout;

    /**
     * Grid entries in display order. They are built once in initData, and setData later adds or
     * removes merchantManager. setData mutates this list and then calls notifyDataSetChanged,
     * which relies on the adapter holding the same list object that was passed to setNewData.
     */
    private List<MineItemBean> mineItemBeans;
    /**
     * Most recent profile, parsed from the cache or from the network. It is null until the first
     * parse, which is why the invitation-code and fans clicks check it before use.
     */
    private BWUserInfo userInfo;
    private BaseQuickAdapter<MineItemBean, BaseViewHolder> myAdapter;
    /**
     * Argument bundle for the collect, browse-record and fans clicks; each of those clicks
     * replaces it with a fresh one before starting the next screen.
     */
    private Bundle bundle;
    /**
     * Glide request options, rebuilt on every setData call.
     */
    private RequestOptions options;
    /**
     * Clipboard service, fetched once in initView for copying the invitation code.
     */
    private ClipboardManager myClipboard;
    /**
     * The merchant-management grid entry with id 15. It is kept apart from the list so setData can
     * add or remove this one instance according to the profile's shop flag.
     */
    private MineItemBean merchantManager;
    /**
     * Share helper, created on the first share and reused afterwards.
     */
    private WxApiHelper socialHelper;

    /**
     * Attaches an empty argument bundle; this class reads none of its arguments.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();
        BWMineFragment fragment = new BWMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mine_am;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Only pull-to-refresh is used. Load-more stays off, and getData switches it off again in
        // the signed-out branch.
        mSmartRefreshLayout.setEnableLoadMore(false);
        // The fragment itself receives refresh events in onRefresh, which reloads through getData.
        mSmartRefreshLayout.setOnRefreshListener(BWMineFragment.this);
        myClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        tvInviationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clipboard gets the bare code without the 邀请码 label that the view shows. The
                // click does nothing until a profile with a non-empty code has loaded.
                if (userInfo == null || TextUtils.isEmpty(userInfo.getMy_code())) {
                    return;
                }

                ClipData clip = ClipData.newPlainText("text", userInfo.getMy_code());
                myClipboard.setPrimaryClip(clip);
                showToast("复制成功");
            }
        });
    }

    @Override
    public void initData() {
        // With Constants.code == 1 the list holds 15 entries (ids 1 to 14 and 16), which fill four
        // rows of four with one gap. With any other code, ids 3, 11 and 14 are left out, giving 12
        // entries in three full rows. A shop owner's merchant entry is appended later, after id
        // 16.
        mineItemBeans = new ArrayList<>();
        mineItemBeans.add(new MineItemBean(1, "钱包", R.mipmap.bwicon_wallet));
        mineItemBeans.add(new MineItemBean(2, "卡包", R.mipmap.bwicon_carkpack));
        if (Constants.code == 1) {
            mineItemBeans.add(new MineItemBean(3, "数值中心", R.mipmap.bwicon_assets));
        }
        mineItemBeans.add(new MineItemBean(4, "购物车", R.mipmap.bwicon_goodscar));
        mineItemBeans.add(new MineItemBean(5, "邀请好友", R.mipmap.bwicon_invitaion));
        mineItemBeans.add(new MineItemBean(6, "地址管理", R.mipmap.bwicon_address));
        mineItemBeans.add(new MineItemBean(7, "客服", R.mipmap.bwicon_service));
        mineItemBeans.add(new MineItemBean(8, "设置", R.mipmap.bwicon_setting));
        mineItemBeans.add(new MineItemBean(9, "我的团队", R.mipmap.icon_my_share));
        mineItemBeans.add(new MineItemBean(10, "申请开店", R.mipmap.bwicon_openstore));
        if (Constants.code == 1) {
            mineItemBeans.add(new MineItemBean(11, "电影中心", R.mipmap.bwicon_dyzx));
        }
        mineItemBeans.add(new MineItemBean(12, "我的动态", R.mipmap.icon_my_dynamic));
        mineItemBeans.add(new MineItemBean(13, "消费券", R.mipmap.icon_my_coupon));
        if (Constants.code == 1) {
            mineItemBeans.add(new MineItemBean(14, "表白链", R.mipmap.me_confession));
        }

        // Created here but not added to the list; setData appends it only when the profile's
        // is_shop is 1.
        merchantManager = new MineItemBean(15, "商家管理", R.mipmap.icon_merchant_management);// 如果是商家，显示“商家管理”
        mineItemBeans.add(new MineItemBean(16, "我的订单", R.mipmap.icon_newest_my_order));

        rvItem.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        myAdapter = new BaseQuickAdapter<MineItemBean, BaseViewHolder>(R.layout.adapter_item_mine) {
            @Override
            protected void convert(BaseViewHolder helper, MineItemBean item) {
                TextView textView = helper.getView(R.id.tvItemTitle);
                textView.setText(item.getTitle());
                // The icon sits above the title as a top compound drawable. setBounds is required
                // because setCompoundDrawables, unlike the WithIntrinsicBounds variant, uses the
                // drawable's existing bounds and draws nothing at zero size.
                Drawable nav_up = getResources().getDrawable(item.getResId());
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                textView.setCompoundDrawables(null, nav_up, null, null);
            }
        };
        rvItem.setAdapter(myAdapter);
        myAdapter.setNewData(mineItemBeans);
        // Dispatch goes by the entry's id, not its position, because positions shift with
        // Constants.code and with the merchant entry. Most cases repeat a branch of onViewClicked,
        // so changing a destination usually needs the same change there too.
        myAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (myAdapter.getItem(position).getId()) {
                case 1://钱包
                    // When isJion() returns false, the click ends here without navigating; the
                    // later cases follow the same pattern.
                    if (!isJion()) return;
                    startActivity(new Intent(getActivity(), BWWalletActivity.class));
                    break;
                case 2://卡卷
                    if (!isJion()) return;
                    startActivity(new Intent(getContext(), MyCardPackageActivity.class).putExtra("id", "").putExtra("type", "1"));
                    break;
                case 3://数值中心
                    if (!isJion()) return;
                    ActivityUtils.startActivity(BWAssetsListActivity.class);
                    break;
                case 4://购物车
                    if (!isJion()) return;
                    ActivityUtils.startActivity(GoodscarActivity.class);
                    break;
                case 5://邀请好友
                    if (!isJion()) return;
                    new ShareDialog(getActivity())
                            .build()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .setOnWxchatClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The two listeners differ only in the isFriend flag, which
                                    // share passes on to WXShareEntity.createImageInfo.
                                    share(false);
                                }
                            })
                            .setOnFriendClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    share(true);
                                }
                            })
                            .show();
                    break;
                case 6: {//地址管理
                    if (!isJion()) return;
                    // Wrapped in its own block so this local Bundle is scoped to the case and
                    // shadows the field without clashing with the other cases.
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "MineFragment");
                    ActivityUtils.startActivity(bundle, AddressLIstActivity.class);
                    break;
                }
                case 7://客服
                    // Only a stored phone equal to ManagerActivity.MANAGERPHONE gets the
                    // two-choice dialog, and only that branch checks isJion(); every other user
                    // goes straight to customer service. Both choices open ManagerActivity and
                    // differ only in the value put under ManagerActivity.balance_htc.
                    if (UserPrefs.getPhone().equals(ManagerActivity.MANAGERPHONE)) {
                        if (!isJion()) return;
                        new ZhuanzhangBalanceDialog(getActivity(), "编辑HTC", "编辑余额")
                                .build()
                                .setCancelable(true)
                                .setCanceledOnTouchOutside(true)
                                .setHtcClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString(ManagerActivity.balance_htc, ManagerActivity.htc);
                                        ActivityUtils.startActivity(bundle, ManagerActivity.class);
                                    }
                                })
                                .setYueClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString(ManagerActivity.balance_htc, ManagerActivity.balance);
                                        ActivityUtils.startActivity(bundle, ManagerActivity.class);
                                    }
                                })
                                .show();
                    } else {
                        CustomerServiceUtils.openCustomerService(getActivity());
                    }
                    break;
                case 8://设置
                    // Settings, the movie centre and my dynamics open without the isJion() check.
                    ActivityUtils.startActivity(SettingActivity.class);
                    break;
                case 9://我的团队
                    if (!isJion()) return;
                    ActivityUtils.startActivity(BWTeamTypeActivity.class);
                    break;
                case 10://申请开店
                    if (!isJion()) return;
                    ActivityUtils.startActivity(OpenApplyActivity.class);
                    break;
                case 11://电影中心
                    ActivityUtils.startActivity(DyzxActivity.class);
                    break;
                case 12://我的动态
                    ActivityUtils.startActivity(AmDynamiicActivity.class);
                    break;
                case 13://消费券
                    if (!isJion()) return;
                    startActivity(new Intent(getActivity(), ConsumerVoucherActivity.class));
                    break;
                case 14://表白链
                    if (!isJion()) return;
                    // Only sends the permission query. The decision is made when onSuccess handles
                    // the reply in case 268.
                    ApiRequests.isCanSayLove(this);
                    break;
                case 15://商家管理
                    if (!isJion()) return;
                    ActivityUtils.startActivity(MerchantManageActivity.class);
                    break;
                case 16://我的订单
                    if (!isJion()) return;
                    ActivityUtils.startActivity(MyOrderActivity.class);
                    break;
            }
        });
        // Loads the profile once the grid list exists, so setData can already place the merchant
        // entry.
        getData();
    }

    @Override
    public void onSuccess(int what, String result) {
        // dismissDialog then closes any loading dialog opened before the dealRecommend or
        // payForSayLove calls.
        super.onSuccess(what, result);
        dismissDialog();
        // Any exception while parsing or applying a reply is caught and only printed. The rest of
        // that case is skipped and the screen keeps its previous contents.
        try {
            switch (what) {
                case 236://获取个人资料
                    // The profile is copied into preferences before the views are updated. openid
                    // and unionid are written as empty strings when they are null.
                    userInfo = JsonUtils.fromJson(result, BWUserInfo.class);
                    PreferencesUtil.putValue("userName", userInfo.getNickname());
                    PreferencesUtil.putValue("real_name", userInfo.getReal_name());
                    PreferencesUtil.putValue("useris_real", userInfo.getIs_real());
                    PreferencesUtil.putValue("userPhone", userInfo.getPhone());
                    PreferencesUtil.putValue("wx_nikename", userInfo.getWechat_name());
                    PreferencesUtil.putValue("userAvatar", userInfo.getPic());
                    PreferencesUtil.putValue("tphone", userInfo.getT_phone());
                    PreferencesUtil.putValue("birthday", userInfo.getBirthday());
                    PreferencesUtil.putValue("age", userInfo.getAge());
                    PreferencesUtil.putValue("sex", userInfo.getSex());
                    PreferencesUtil.putValue("intry", userInfo.getIntr());
                    PreferencesUtil.putValue("cate_id", userInfo.getCate_id());
                    PreferencesUtil.putValue("is_change_t", userInfo.getIs_change_t());
                    PreferencesUtil.putValue("residence", userInfo.getResidence());
                    PreferencesUtil.putValue("wx_openid", userInfo.getOpenid() == null ? "" : userInfo.getOpenid());
                    PreferencesUtil.putValue("wx_unionid", userInfo.getUnionid() == null ? "" : userInfo.getUnionid());
                    // 钱包相关信息
                    PreferencesUtil.putValue("wallet_address", userInfo.getWallet_address());
                    PreferencesUtil.putValue("wallet_password", userInfo.getIs_pay_password());

                    // Caches the raw reply so getData can show it on the next load before the
                    // network answers. The comparison skips the write when the reply is unchanged.
                    if (!PreferencesUtil.getString2("minefragment", "").equals(result)) {
                        PreferencesUtil.putString("minefragment", result);
                    }
                    setData(userInfo);
                    break;
                case 268: //判断能否表白
                    CanSaveLoveBean loveBean = JsonUtils.fromJson(result, CanSaveLoveBean.class);
                    // Only an is_power of exactly "1" opens the editor. Any other value, including
                    // null, shows the tip with a pay option.
                    if ("1".equals(loveBean.getIs_power())) {
                        ActivityUtils.startActivity(ConfessionActivity.class);
                    } else {
                        new ConfessoionChainDialog(getActivity(), "", loveBean.getTip())
                                .setOnCommitClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Paying shows a loading dialog first. Case 269 below then
                                        // toasts and opens the same editor directly.
                                        showLoadingDialog();
                                        ApiRequests.payForSayLove(BWMineFragment.this);
                                    }
                                }).show();
                    }
                    break;
                case 269://支付成功
                    ToastUtils.showShort("支付成功");
                    ActivityUtils.startActivity(ConfessionActivity.class);
                    break;
                case 273://是否可修改推荐人
                    // fastjson's getString turns a numeric 1 into the text "1", so both forms
                    // match. Any other can_update value shows nothing. getData sends this query on
                    // every resume, so the dialog can reappear each time while can_update stays
                    // "1".
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    String can_update = jsonObject.getString("can_update");
                    String up_text = jsonObject.getString("up_text");
                    if ("1".equals(can_update)) {
                        new ShowRecommedPeopleDialog(getActivity(), "", up_text)
                                .setOnConfirmListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showLoadingDialog();
                                        // Confirming sends dealRecommend with three empty strings;
                                        // cancelling opens ModifyRecommedActivity instead.
                                        ApiRequests.dealRecommend(BWMineFragment.this, "", "", "");
                                    }
                                })
                                .setOnCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ActivityUtils.startActivity(ModifyRecommedActivity.class);
                                    }
                                })
                                .show();
                    }
                    break;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onFailure(int what, String result) {
        // Shows the failure text as a toast and closes the loading dialog; userInfo and the views
        // stay as they were.
        showToast(result);
        dismissDialog();
        return false;
    }

    private void setData(BWUserInfo userInfo) {
        // Glide options: the memory cache stays on, the disk cache keeps the transformed image,
        // the default head shows while loading and on error, and the image is centre-cropped.
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.yic_head_default)
                .error(R.mipmap.yic_head_default)
                .centerCrop();
        // With an empty pic URL nothing is loaded, so both avatars keep whatever they last showed.
        if (!TextUtils.isEmpty(userInfo.getPic())) {
            Glide.with(this)
                    .load(Uri.parse(userInfo.getPic()))
                    .apply(options)
                    .into(rivHead);

            Glide.with(this)
                    .load(Uri.parse(userInfo.getPic()))
                    .apply(options)
                    .into(rivShareHead);
        }
        // The nickname wins when it is present; otherwise getWechat_name fills both the header
        // name and the share card name.
        if (TextUtils.isEmpty(userInfo.getNickname())) {
            tvUserName.setText(userInfo.getWechat_name());
            tvShareUsername.setText(userInfo.getWechat_name());
        } else {
            tvUserName.setText(userInfo.getNickname());
            tvShareUsername.setText(userInfo.getNickname());
        }
        tvUserName.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(userInfo.getVip_number())) {
            tvTypes.setVisibility(View.VISIBLE);
            tvTypes.setText(userInfo.getVip_number());
        } else {
            tvTypes.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userInfo.getMy_code())) {
            tvInviationCode.setText("邀请码: " + userInfo.getMy_code());
            tvInviationCode.setVisibility(View.VISIBLE);
        } else {
            tvInviationCode.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userInfo.getIntr())) {
            tvIntry.setText(userInfo.getIntr());
        } else {
            tvIntry.setText("添加个人简介，我想更加了解你！");
        }
        tvFans.setText(userInfo.getFans_count());
        tvStore.setText(userInfo.getStore_count());
        tvCollect.setText(userInfo.getCollect_count());
        tvBrowseRecords.setText(userInfo.getBrowse_count());
        tvRole.setText(userInfo.getVip());
        relRole.setVisibility(View.VISIBLE);
        // The Refresh_neardy event is posted only while isRefresh is set, which onResume turns on
        // and onHiddenChanged turns off. getData can call setData twice, once from the cache and
        // once from the network reply, so a single resume can post the event twice.
        if (isRefresh) {
            EventMsg msg = new EventMsg();
            msg.setAction("Refresh_neardy");
            EventBus.getDefault().post(msg);
        }
        // 二维码生成
        Bitmap qrCode = BitmapUtil.createQrCode(userInfo.getShare_url() + "?user_id=" + userInfo.getUser_id(), 200, 200);
        ivQCode.setImageBitmap(qrCode);

        //商家管理
        if (userInfo.getIs_shop() == 1) {
            tvMerchantManagement.setVisibility(View.VISIBLE);
            // Returns early when the grid has not been built yet. Nothing else in setData follows
            // this point, so no view update is skipped.
            if (mineItemBeans == null || merchantManager == null) {
                return;
            }
            // contains looks for the single instance held in merchantManager, so repeated profile
            // loads toggle that instance instead of adding copies.
            if (!mineItemBeans.contains(merchantManager)) {
                mineItemBeans.add(merchantManager);
                if (myAdapter != null) myAdapter.notifyDataSetChanged();
            }
        } else {
            tvMerchantManagement.setVisibility(View.INVISIBLE);
            if (mineItemBeans == null || merchantManager == null) {
                return;
            }
            if (mineItemBeans.contains(merchantManager)) {
                mineItemBeans.remove(merchantManager);
                if (myAdapter != null) myAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * tvConfession, tvMycoupon, tvMydynamic and ivMessage have no field and are reached only
     * through this binding.
     */
    @OnClick({R.id.tvUserName, R.id.riv_head, R.id.tvAddress, R.id.tvSetting, R.id.tvGoodscar,
            R.id.tvService, R.id.tvMyTeam, R.id.tvAddressManager, R.id.tvAssets, R.id.tvConfession, R.id.tvRole, R.id.tvWallet,
            R.id.tvMycoupon, R.id.tvInviation, R.id.tvDyzx, R.id.tvOpenStore, R.id.tvCardPack,
            R.id.llMydata, R.id.llStore, R.id.llBrowseRecords, R.id.llCollect, R.id.llFans,
            R.id.tvMydynamic, R.id.tv_merchant_management, R.id.ivMessage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivMessage:
                ActivityUtils.startActivity(MessageActivity.class);
                break;
            // The profile editor opens from anywhere on the header: the data row, the avatar, the
            // name or the role label.
            case R.id.llMydata:
            case R.id.riv_head:
            case R.id.tvUserName:
            case R.id.tvRole:
                if (!isJion()) return;
                ActivityUtils.startActivity(BWPersonDataActivity.class);
                break;
            case R.id.tvWallet://钱包
                if (!isJion()) return;
                startActivity(new Intent(getActivity(), BWWalletActivity.class));
                break;
            case R.id.tvCardPack://卡卷
                if (!isJion()) return;
                startActivity(new Intent(getContext(), MyCardPackageActivity.class).putExtra("id", "").putExtra("type", "1"));
                break;
            case R.id.tvAddress://地址管理
            case R.id.tvAddressManager: {//地址管理
                if (!isJion()) return;
                Bundle bundle = new Bundle();
                bundle.putString("action", "MineFragment");
                ActivityUtils.startActivity(bundle, AddressLIstActivity.class);
                break;
            }
            case R.id.tvOpenStore://申请开店
                if (!isJion()) return;
                ActivityUtils.startActivity(OpenApplyActivity.class);
                break;
            case R.id.tvGoodscar://购物车界面
                if (!isJion()) return;
                ActivityUtils.startActivity(GoodscarActivity.class);
                break;
            case R.id.tvDyzx://电影中心
                ActivityUtils.startActivity(DyzxActivity.class);
                break;
            case R.id.tvSetting://设置
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            // Same manager-phone split as grid entry 7.
            case R.id.tvService://客服
                if (UserPrefs.getPhone().equals(ManagerActivity.MANAGERPHONE)) {
                    if (!isJion()) return;
                    new ZhuanzhangBalanceDialog(getActivity(), "编辑HTC", "编辑余额")
                            .build()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .setHtcClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString(ManagerActivity.balance_htc, ManagerActivity.htc);
                                    ActivityUtils.startActivity(bundle, ManagerActivity.class);
                                }
                            })
                            .setYueClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString(ManagerActivity.balance_htc, ManagerActivity.balance);
                                    ActivityUtils.startActivity(bundle, ManagerActivity.class);
                                }
                            })
                            .show();
                } else {
                    CustomerServiceUtils.openCustomerService(getActivity());
                }
                break;
            case R.id.tvMyTeam:
                if (!isJion()) return;
                ActivityUtils.startActivity(BWTeamTypeActivity.class);
                break;
            case R.id.tvAssets:
                if (!isJion()) return;
                ActivityUtils.startActivity(BWAssetsListActivity.class);
                break;
            // These open different screens: MyShopActivity here, and ShopListActivity with type
            // "2" for collections or "3" for browsing history.
            case R.id.llStore:
                if (!isJion()) return;
                ActivityUtils.startActivity(MyShopActivity.class);
                break;
            case R.id.llCollect:
                if (!isJion()) return;
                // Replaces the field bundle so no extras from an earlier click carry over.
                this.bundle = new Bundle();
                this.bundle.putString("title", "收藏");
                this.bundle.putString("type", "2");
                ActivityUtils.startActivity(this.bundle, ShopListActivity.class);
                break;
            case R.id.llBrowseRecords:
                if (!isJion()) return;
                this.bundle = new Bundle();
                this.bundle.putString("title", "浏览记录");
                this.bundle.putString("type", "3");
                ActivityUtils.startActivity(this.bundle, ShopListActivity.class);
                break;
            case R.id.llFans:
                if (!isJion()) return;
                // This reads userInfo directly, so the click is ignored until a profile has
                // loaded.
                if (userInfo == null) return;
                this.bundle = new Bundle();
                this.bundle.putString("url", userInfo.getFans_url());
                this.bundle.putString("title", "粉丝");
                this.bundle.putString("type", "NO");
                ActivityUtils.startActivity(this.bundle, WebDetailActivity.class);
                break;
            case R.id.tvInviation: //邀请好友
                if (!isJion()) return;
                // Same share dialog as grid entry 5.
                new ShareDialog(getActivity())
                        .build()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setOnWxchatClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                share(false);
                            }
                        })
                        .setOnFriendClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                share(true);
                            }
                        })
                        .show();
                break;
            case R.id.tvMydynamic:
                ActivityUtils.startActivity(AmDynamiicActivity.class);
                break;
            case R.id.tvMycoupon:
                if (!isJion()) return;
                startActivity(new Intent(getActivity(), ConsumerVoucherActivity.class));
                break;
            case R.id.tvConfession://我要表白
                if (!isJion()) return;
                // The reply is handled by case 268 in onSuccess.
                ApiRequests.isCanSayLove(this);
                break;
            case R.id.tv_merchant_management:
                // 商家管理
                if (!isJion()) return;
                ActivityUtils.startActivity(MerchantManageActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the cached and then the fresh profile. In the signed-out branch, getData also
        // ends the refresh animation itself.
        super.onRefresh(refreshLayout);
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when a hide/show switch makes the fragment visible again. Clearing isRefresh first
        // keeps setData from posting Refresh_neardy on this path.
        if (!hidden) {
            isRefresh = false;
            getData();
        }
    }

    private void getData() {
        // A stored user id of "0" takes the signed-out path: the header is reset to default texts
        // and zero counts, and no request is sent.
        if (UserPrefs.getUserId().equals("0")) {
            rivHead.setImageResource(R.mipmap.yic_head_default);
            tvUserName.setText("点击登录");
            tvAddress.setVisibility(View.GONE);
            tvAge.setVisibility(View.GONE);
            tvGender.setVisibility(View.GONE);
            relRole.setVisibility(View.GONE);
            tvInviationCode.setVisibility(View.GONE);

            tvFans.setText("0");
            tvStore.setText("0");
            tvCollect.setText("0");
            tvBrowseRecords.setText("0");
            tvIntry.setText("添加个人简介，我想更加了解你！");
            tvIntry.setVisibility(View.VISIBLE);
            // This branch ends the refresh and load-more states here because it sends no request.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            // 先用缓存的个人资料填充界面
            String data = PreferencesUtil.getString2("minefragment", "");
            // Showing the cached reply first fills the header at once; the network reply then
            // overwrites userInfo and the views.
            if (!TextUtils.isEmpty(data)) {
                userInfo = JsonUtils.fromJson(data, BWUserInfo.class);
                setData(userInfo);
            }
            // Two requests go out on every signed-in load. Their replies reach onSuccess in
            // whatever order they return, and each is handled by its own case.
            ApiRequests.canModifyRecommend(BWMineFragment.this); // 查询能否修改推荐人
            ApiRequests.getUserProfile(this);
        }
    }

    /**
     * Set in onResume and cleared in onHiddenChanged; setData reads it to decide whether to post
     * Refresh_neardy.
     */
    boolean isRefresh = false; // 是否刷新

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the profile, so coming back from any screen opened here, such as
        // the profile editor, refreshes the header.
        isRefresh = true;
        getData();
    }

    private void share(boolean isFriend) {
        if (socialHelper == null) {
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }

        // The shared image is a capture of rlInviteLayout as currently drawn, so it shows whatever
        // setData last put into its child views.
        Bitmap bitmap = shotScrollView();

        if (bitmap != null) {
            ShareEntity entity = WXShareEntity.createImageInfo(isFriend, bitmap);
            socialHelper.share(getActivity(), new ReloadCallback() {
                @Override
                public void onMessage(String msg) {
                    // Messages from the share helper are shown as short toasts; onReload does
                    // nothing.
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onReload() {

                }
            }, entity);
        }
    }

    /**
     * 对某一个控件截屏
     *
     * @return bitmap
     */
    public Bitmap shotScrollView() {
        // Precondition: rlInviteLayout must already be laid out, because Bitmap.createBitmap
        // throws for a zero width or height. RGB_565 uses two bytes per pixel and has no alpha, so
        // transparent parts come out black; a 720 by 400 layout needs 576,000 bytes.
        int w = rlInviteLayout.getWidth();
        int h = rlInviteLayout.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // draw paints the view and its children into the bitmap at their current layout, whether
        // or not they are on screen.
        rlInviteLayout.draw(canvas);
        return bitmap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
