/*
 * Shows the signed-in user's profile page: a header with profile fields and counters, an
 * invitation card with a QR code, and a four-column grid of shortcut items, each of which routes
 * to another screen. getData runs from initData, onResume, pull-to-refresh and whenever the
 * fragment is shown again. When logged out it resets the header to placeholders; otherwise it
 * renders the cached profile JSON at once and requests fresh data. onSuccess parses the answers,
 * stores the profile in PreferencesUtil and repaints through setData, which also adds or removes
 * the merchant-management grid item. Sharing draws the invitation layout into a bitmap and hands
 * it to the WeChat helper.
 */
package com.ixrodex.yxsh.fragment;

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
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewestMineFragment extends BaseFragment {
    public static final String TAG = "NewestMineFragment";

    @BindView(R.id.rlMydata)
    RelativeLayout rlMydata;
    @BindView(R.id.tvAssets)
    TextView tvAssets;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvTypes)
    TextView tvTypes;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.tv_merchant_management)
    TextView tvMerchantManagement;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvInviationCode)
    TextView tvInviationCode;
    @BindView(R.id.tvInviation)
    TextView tvInviation;
    Unbinder unbinder;
    @BindView(R.id.tvIntry)
    TextView tvIntry;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.llMydata)
    LinearLayout llMydata;
    @BindView(R.id.tvStore)
    TextView tvStore;
    @BindView(R.id.llStore)
    LinearLayout llStore;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.llCollect)
    LinearLayout llCollect;
    @BindView(R.id.tvBrowseRecords)
    TextView tvBrowseRecords;
    @BindView(R.id.llBrowseRecords)
    LinearLayout llBrowseRecords;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.tvWallet)
    TextView tvWallet;
    @BindView(R.id.tvAddressManager)
    TextView tvAddressManager;
    @BindView(R.id.tvOpenStore)
    TextView tvOpenStore;
    @BindView(R.id.tvRole)
    TextView tvRole;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.riv_share_head)
    RoundedImageView rivShareHead;
    @BindView(R.id.llFans)
    LinearLayout llFans;
    /**
     * Glide options for both avatars; setData rebuilds them on every call, so this field holds
     * only the most recent set.
     */
    private RequestOptions options;
    /**
     * Scratch Bundle reused by several onViewClicked cases; each case replaces it with a new
     * instance before filling it, so no extras carry over between clicks.
     */
    private Bundle bundle;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    /**
     * Grid entries, built once in initData and then changed in place by setData and getData, which
     * call notifyDataSetChanged afterwards so the grid redraws.
     */
    private List<MineItemBean> mineItemBeans;
    @BindView(R.id.relRole)
    RelativeLayout relRole;
    /**
     * Created lazily by share on first use and kept for later shares.
     */
    private WxApiHelper socialHelper;
    @BindView(R.id.rl_invite_layout)
    RelativeLayout rlInviteLayout;
    @BindView(R.id.tvMyTeam)
    TextView tvMyTeam;
    @BindView(R.id.tv_username)
    TextView tvShareUsername;
    @BindView(R.id.iv_q_code)
    ImageView ivQCode;
    @BindView(R.id.iv_q_text)
    TextView ivQText;
    @BindView(R.id.tvDyzx)
    TextView tvDyzx;
    @BindView(R.id.tvCardPack)
    TextView tvCardPack;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tvGoodscar)
    TextView tvGoodscar;
    /**
     * Kept as a field so setData and getData can check for this exact item with contains and add
     * the same object back after it was removed.
     */
    private MineItemBean merchantManager;

    private BaseQuickAdapter<MineItemBean, BaseViewHolder> myAdapter;
    /**
     * Fetched in initView; used only by the invitation-code click to copy the code.
     */
    private ClipboardManager myClipboard;
    /**
     * Latest profile, taken from the cached JSON or from the server answer; null until the first
     * one arrives, which is why the copy and fans handlers check it.
     */
    private BWUserInfo userInfo;

    /**
     * Attaches an empty arguments Bundle; nothing in this class reads arguments back.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();
        NewestMineFragment fragment = new NewestMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets up pull-to-refresh with this fragment as the listener, so a pull ends in onRefresh, and
     * turns load-more off because the page has no paging.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        StatusBarUtils2.setStatusBarDarkMode(false,getActivity());
        myClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies only the bare code, not the "邀请码: " prefix that setData writes into the same
        // view.
        tvInviationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is copied before a profile with a non-empty code has been loaded, so an
                // early tap does nothing.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getMy_code())) {
                    ClipData myClip = ClipData.newPlainText("text", userInfo.getMy_code());
                    myClipboard.setPrimaryClip(myClip);
                    showToast("复制成功");
                }
            }
        });

    }

    /**
     * Builds the grid items, wires the adapter and the click routing, then loads the data.
     */
    @Override
    public void initData() {
        mineItemBeans = new LinkedList<>();
        // When Constants.code is 1 the value-wallet item takes slot 0 and every later item shifts
        // one slot, for example 购物车 goes to 1 instead of 0. In both layouts each insert index
        // equals the list's current size, so every add appends, giving nine items or eight.
        if(Constants.code == 1) {
            mineItemBeans.add(0,new MineItemBean(1, "数值钱包", R.mipmap.bwicon_value_wallet));
        }
        mineItemBeans.add(Constants.code == 1 ?1:0,new MineItemBean(2, "购物车", R.mipmap.icon_newest_goodscar));
        mineItemBeans.add(Constants.code == 1 ?2:1,new MineItemBean(3, "地址管理", R.mipmap.icon_newest_address));
        mineItemBeans.add(Constants.code == 1 ?3:2,new MineItemBean(4, "我的订单", R.mipmap.icon_newest_my_order));
        mineItemBeans.add(Constants.code == 1 ?4:3,new MineItemBean(5, "客服", R.mipmap.icon_newest_service));
        mineItemBeans.add(Constants.code == 1 ?5:4,new MineItemBean(6, "我的团队", R.mipmap.icon_my_team));
        mineItemBeans.add(Constants.code == 1 ?6:5,new MineItemBean(7, "分享好友", R.mipmap.icon_newest_invitaion));
        // Id 8 is the value the removal loops in setData and getData search for, so this id and
        // those checks must stay in step.
        merchantManager = new MineItemBean(8, "商家管理", R.mipmap.icon_merchant_manage);
        mineItemBeans.add(Constants.code == 1 ?7:6,merchantManager);
        mineItemBeans.add(Constants.code == 1 ?8:7,new MineItemBean(9, "钱包", R.mipmap.icon_data_wallet));

        // Four columns: nine items lay out as rows of 4, 4 and 1; eight items make two full rows.
        rvItem.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        myAdapter = new BaseQuickAdapter<MineItemBean, BaseViewHolder>(R.layout.adapter_item_mine) {
            @Override
            protected void convert(BaseViewHolder helper, MineItemBean item) {
                bindItem(helper, item);
            }

            // Draws the icon above the title. Bounds are set first because setCompoundDrawables
            // uses the drawable's own bounds, and without them the icon would not show.
            protected void bindItem(BaseViewHolder helper, MineItemBean item) {
                TextView textView = helper.getView(R.id.tvItemTitle);
                textView.setText(item.getTitle());
                Drawable top = getResources().getDrawable(item.getResId());
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                textView.setCompoundDrawables(null, top, null, null);
            }
        };
        rvItem.setAdapter(myAdapter);
        myAdapter.setNewData(mineItemBeans);
        // Routes by the item's id rather than its position, so inserting or removing the wallet or
        // merchant items does not change what each tile opens.
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MineItemBean item = myAdapter.getItem(position);
                switch (item.getId()) {
                    case 1:
                        // When isJion() is false the click ends here with no navigation; most
                        // cases below use the same gate.
                        if (!isJion())
                            return;

                        ActivityUtils.startActivity(BWAssetsListActivity.class);
                        break;
                    case 2://购物车
                        if (!isJion())
                            return;
                        ActivityUtils.startActivity(GoodscarActivity.class);

                        break;
                    case 3:
                        if (!isJion())
                            return;
                        Bundle bundle = new Bundle();
                        bundle.putString("action", "MineFragment");
                        ActivityUtils.startActivity(bundle, AddressLIstActivity.class);

                        break;
                    case 4:
                        if (!isJion())
                            return;
                        ActivityUtils.startActivity(MyOrderActivity.class);
                        break;
                    case 5:
                        // The phone stored in UserPrefs is compared with
                        // ManagerActivity.MANAGERPHONE. On a match, and only then, isJion is
                        // checked and a two-button dialog opens ManagerActivity with balance_htc
                        // set to either htc or balance. Any other user goes to customer service
                        // without the isJion check.
                        if (UserPrefs.getUserPhone().equals(ManagerActivity.MANAGERPHONE)) {
                            if (!isJion())
                                return;
                            new ZhuanzhangBalanceDialog(getActivity(), "编辑HTC", "编辑余额").build().setCancelable(true).setCanceledOnTouchOutside(true)
                                    .setHtcClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString(ManagerActivity.balance_htc, ManagerActivity.htc);
                                            ActivityUtils.startActivity(bundle, ManagerActivity.class);
                                        }
                                    }).setYueClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString(ManagerActivity.balance_htc, ManagerActivity.balance);
                                    ActivityUtils.startActivity(bundle, ManagerActivity.class);
                                }
                            }).show();
                        } else {
                            CustomerServiceUtils.openCustomerService(getActivity());
                        }
                        break;
                    case 6:
                        if (!isJion())
                            return;
                        ActivityUtils.startActivity(BWTeamTypeActivity.class);
                        break;
                    case 7:
                        if (!isJion())
                            return;
                        // The WeChat button calls share(false) and the friend button calls
                        // share(true); the flag is passed on to WXShareEntity.createImageInfo.
                        ShareDialog shareDialog = new ShareDialog(getActivity());
                        shareDialog.build().setCancelable(true).setCanceledOnTouchOutside(true)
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
                    case 8:
                        if (!isJion())
                            return;
                        ActivityUtils.startActivity(MerchantManageActivity.class);
                        break;
                    case 9:
                        if (!isJion())
                            return;
                        startActivity(new Intent(getActivity(), BWWalletActivity.class));
                        break;
                }
            }
        });
        // Runs last because setData, reached through getData, uses mineItemBeans, merchantManager
        // and myAdapter, all of which are created above.
        getData();
    }

    /**
     * Closes the loading dialog first, then picks the handler by request code. Each case catches
     * its own exceptions, so a malformed answer only prints a stack trace and leaves the screen as
     * it was.
     */
    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        dismissDialog();

        switch (requestCode) {

            case 236:// 获取个人信息
                try {
                    // If parsing throws, userInfo keeps its earlier value and none of the
                    // preference writes or the repaint below happen.
                    userInfo = JsonUtils.fromJson(result, BWUserInfo.class);

                    // Stores each profile field under its own preference key. openid and unionid
                    // are written as "" when null so that later reads get an empty string instead
                    // of a missing value.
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
                    PreferencesUtil.putValue("wallet_address", userInfo.getWallet_address());
                    PreferencesUtil.putValue("wallet_password", userInfo.getIs_pay_password());
                    PreferencesUtil.putValue("asset_address", userInfo.getAsset_address());
                    PreferencesUtil.putValue("ischan", userInfo.getIs_zichan());

                    // The raw JSON is cached under "minefragment" only when it differs from the
                    // stored copy; on the next load getData parses this copy to paint the header
                    // before the network answers.
                    String data = PreferencesUtil.getString2("minefragment", "");
                    if (!data.equals(result)) {
                        PreferencesUtil.putString("minefragment", result);
                    }

                    // Repaints the header and grid from the freshly parsed profile.
                    setData(userInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 273:
                //变更推荐人
                try {
                    // Only can_update equal to "1" shows the dialog; any other value, or a missing
                    // key, does nothing. Confirm sends dealRecommend with three empty strings
                    // under a loading dialog, and cancel opens ModifyRecommedActivity.
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    String canUpdate = jsonObject.getString("can_update");
                    String upText = jsonObject.getString("up_text");
                    if ("1".equals(canUpdate)) {
                        new ShowRecommedPeopleDialog(getActivity(), "", upText)
                                .setOnConfirmListener(v -> {
                                    showLoadingDialog();
                                    ApiRequests.dealRecommend(NewestMineFragment.this, "", "", "");
                                })
                                .setOnCancelListener((View.OnClickListener) v -> {
                                    ActivityUtils.startActivity(ModifyRecommedActivity.class);
                                })
                                .show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 268:
                //是否有表白求积分权限
                try {
                    // is_power equal to "1" opens ConfessionActivity directly. Otherwise the
                    // server's tip is shown, and committing calls payForSayLove, whose success
                    // arrives in the next case.
                    CanSaveLoveBean saveLoveBean = JsonUtils.fromJson(result, CanSaveLoveBean.class);
                    if ("1".equals(saveLoveBean.getIs_power())) {
                        ActivityUtils.startActivity(ConfessionActivity.class);
                    } else {
                        new ConfessoionChainDialog(getActivity(), "", saveLoveBean.getTip())
                                .setOnCommitClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showLoadingDialog();
                                        ApiRequests.payForSayLove(NewestMineFragment.this);
                                    }
                                })
                                .show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 269:
                //购买表白积分权限
                try {
                    // Follows a successful payForSayLove: a toast is shown, then the same screen
                    // opens that the is_power path opens.
                    ToastUtils.showShort("支付成功");
                    ActivityUtils.startActivity(ConfessionActivity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Shows the server's message as a toast and closes any loading dialog opened by
     * showLoadingDialog.
     */
    @Override
    public boolean onFailure(int requestCode, String result) {
        showToast(result);
        dismissDialog();
        return false;
    }

    /**
     * Paints every profile-dependent view from userInfo and brings the merchant grid item in line
     * with is_shop. It can run twice for one getData call, once from the cache and once from the
     * server answer.
     */
    private void setData(BWUserInfo userInfo) {
        // The memory cache stays enabled, the decoded and transformed image is cached on disk, and
        // the default head image is shown both while loading and on error.
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.yic_head_default)
                .error(R.mipmap.yic_head_default)
                .centerCrop();

        // One URL feeds both the header avatar and the avatar on the share card. With an empty pic
        // nothing is loaded, so both views keep whatever image they already had.
        if (!TextUtils.isEmpty(userInfo.getPic())) {
            Glide.with(this).load(Uri.parse(userInfo.getPic())).apply(options).into(rivHead);
            Glide.with(this).load(Uri.parse(userInfo.getPic())).apply(options).into(rivShareHead);
        }

        // Falls back to the WeChat name when the nickname is empty, and writes the same name into
        // the share card.
        if(TextUtils.isEmpty(userInfo.getNickname())){
            tvUserName.setText(userInfo.getWechat_name());
            tvShareUsername.setText(userInfo.getWechat_name());
        }else{
            tvUserName.setText(userInfo.getNickname());
            tvShareUsername.setText(userInfo.getNickname());
        }


        tvUserName.setVisibility(View.VISIBLE);
        // The VIP number badge takes no space (GONE) when the value is empty.
        if (!TextUtils.isEmpty(userInfo.getVip_number())) {
            tvTypes.setVisibility(View.VISIBLE);
            tvTypes.setText(userInfo.getVip_number());
        } else {
            tvTypes.setVisibility(View.GONE);
        }

        // Hidden when the user has no code, which also makes the copy-on-click above unreachable.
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

        // isRefresh is true only after onResume; in that case an EventMsg with action
        // "Refresh_neardy" is posted through EventBus. Because setData may run for both the cache
        // and the server answer, one resume can post it twice.
        if (isRefresh) {
            EventMsg eventMsg = new EventMsg();
            eventMsg.setAction("Refresh_neardy");
            EventBus.getDefault().post(eventMsg);
        }
        //设置二维码
        Bitmap logoBit = BitmapUtil.createQrCode(userInfo.getShare_url() +"?user_id="+ userInfo.getUser_id(), 200, 200);

        ivQCode.setImageBitmap(logoBit);
        // For a shop owner the merchant text is shown and the grid item is put back if it is
        // missing; contains prevents a second copy.
        if (userInfo.getIs_shop() == 1) {
            //显示
            tvMerchantManagement.setVisibility(View.VISIBLE);
            if(!mineItemBeans.contains(merchantManager)){
                mineItemBeans.add(7,merchantManager);
            }
        } else {
            // INVISIBLE keeps the text's space in the layout, so the header does not shift when
            // the merchant entry is hidden.
            tvMerchantManagement.setVisibility(View.INVISIBLE);
            if (mineItemBeans == null) return;
            // The grid item is removed only when Constants.code is 1. The Iterator's remove is
            // used because removing through the list inside a for-each loop would throw
            // ConcurrentModificationException.
            if(Constants.code == 1){
                Iterator<MineItemBean> iterator = mineItemBeans.iterator();
                while (iterator.hasNext()){
                    MineItemBean temp = iterator.next();
                    if(temp.getId() == 8){
                        iterator.remove();
                    }
                }
            }
        }
        // Redraws the grid once after any add or remove above.
        myAdapter.notifyDataSetChanged();
    }
    /**
     * ButterKnife routes taps on every listed view to this method; it branches on the view id, and
     * most branches return early when isJion() is false.
     */
    @OnClick({R.id.ivSetting, R.id.tvUserName, R.id.tvRole, R.id.riv_head, R.id.tvCardPack,R.id.tvMydynamic, R.id.tvConfession,
            R.id.tvAddressManager, R.id.tvMycoupon, R.id.tvMyTeam, R.id.tvMyOrder,
            R.id.tv_merchant_management, R.id.tvDyzx, R.id.tvInviation,
            R.id.tvOpenStore, R.id.tvService, R.id.tvWallet,
            R.id.llMydata, R.id.llBrowseRecords, R.id.llStore, R.id.ivMessage, R.id.llFans,
            R.id.llCollect, R.id.tvAssets, R.id.tvAddress, R.id.tvGoodscar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSetting:
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            case R.id.tvCardPack://卡包
                if (!isJion())
                    return;
                startActivity(new Intent(getContext(),MyCardPackageActivity.class)
                        .putExtra("id","")
                        .putExtra("type","1"));
                break;
            case R.id.tvDyzx:
                ActivityUtils.startActivity(DyzxActivity.class);
                break;
            case R.id.ivMessage:
                ActivityUtils.startActivity(MessageActivity.class);
                break;
            case R.id.llFans:
                //粉丝
                if (!isJion())
                    return;
                // The fans page URL comes from the profile, so the tap is ignored until a profile
                // has been loaded.
                if (userInfo == null)
                    return;
                bundle = new Bundle();
                bundle.putString("url", userInfo.getFans_url());
                bundle.putString("title", "粉丝");
                bundle.putString("type", "NO");
                ActivityUtils.startActivity(bundle, WebDetailActivity.class);
                break;

                //个人数据
            case R.id.riv_head:
            // The avatar, name, role and data row all open the same personal-data screen.
            case R.id.tvUserName:
            case R.id.tvRole:
            case R.id.llMydata:
                if (!isJion())
                    return;
                ActivityUtils.startActivity(BWPersonDataActivity.class);
                break;
            case R.id.llStore:
                //我的店铺
                if (!isJion())
                    return;
                ActivityUtils.startActivity(MyShopActivity.class);
                break;
            case R.id.llCollect:
                //收藏
                if (!isJion())
                    return;
                // ShopListActivity is reused: type "2" with the title 收藏 here, and type "3" with
                // 浏览记录 below.
                bundle = new Bundle();
                bundle.putString("title", "收藏");
                bundle.putString("type", "2");
                ActivityUtils.startActivity(bundle, ShopListActivity.class);
                break;
            case R.id.llBrowseRecords:
                //浏览记录
                if (!isJion())
                    return;
                bundle = new Bundle();
                bundle.putString("title", "浏览记录");
                bundle.putString("type", "3");
                ActivityUtils.startActivity(bundle, ShopListActivity.class);
                break;
            case R.id.tvAddress:
            case R.id.tvAddressManager:
                //地址管理
                if (!isJion())
                    return;
                // This local Bundle shadows the field for the rest of the switch block; it carries
                // the same action extra as grid item 3.
                Bundle bundle = new Bundle();
                bundle.putString("action", "MineFragment");
                ActivityUtils.startActivity(bundle, AddressLIstActivity.class);
                break;
            case R.id.tvMycoupon:
                //我的优惠券
                if (!isJion())
                    return;
                startActivity(new Intent(getActivity(), ConsumerVoucherActivity.class));
                break;
            case R.id.tvMydynamic://我的动态
                ActivityUtils.startActivity(AmDynamiicActivity.class);
                break;
            case R.id.tvMyOrder:
                //我的订单
                if (!isJion())
                    return;
                ActivityUtils.startActivity(MyOrderActivity.class);
                break;
            case R.id.tvMyTeam:
                //我的团队
                if (!isJion())
                    return;
                ActivityUtils.startActivity(BWTeamTypeActivity.class);
                break;
            case R.id.tvInviation:
                //分享
                if (!isJion())
                    return;
                ShareDialog shareDialog = new ShareDialog(getActivity());
                shareDialog.build().setCancelable(true).setCanceledOnTouchOutside(true)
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
            case R.id.tvGoodscar:
                //购物车
                if (!isJion())
                    return;
                ActivityUtils.startActivity(GoodscarActivity.class);
                break;
            case R.id.tv_merchant_management:
                //商家管理
                if (!isJion())
                    return;
                ActivityUtils.startActivity(MerchantManageActivity.class);
                break;
            case R.id.tvService:
                //客服
                if (UserPrefs.getUserPhone().equals(ManagerActivity.MANAGERPHONE)) {
                    if (!isJion())
                        return;
                    // Same manager check and dialog as grid item 5, so a change to one should be
                    // mirrored in the other.
                    new ZhuanzhangBalanceDialog(getActivity(), "编辑HTC", "编辑余额").build().setCancelable(true).setCanceledOnTouchOutside(true)
                            .setHtcClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString(ManagerActivity.balance_htc, ManagerActivity.htc);
                                    ActivityUtils.startActivity(bundle, ManagerActivity.class);
                                }
                            }).setYueClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString(ManagerActivity.balance_htc, ManagerActivity.balance);
                            ActivityUtils.startActivity(bundle, ManagerActivity.class);
                        }
                    }).show();
                } else {
                    CustomerServiceUtils.openCustomerService(getActivity());

                }
                break;
            case R.id.tvOpenStore:
                //开通店铺
                if (!isJion())
                    return;
                ActivityUtils.startActivity(OpenApplyActivity.class);
                break;
            case R.id.tvWallet:
                //钱包
                if (!isJion())
                    return;
                startActivity(new Intent(getActivity(), BWWalletActivity.class));
                break;

            case R.id.tvConfession://求爱值表白
                if (!isJion())
                    return;
                // Nothing opens here; the server's answer arrives in onSuccess, in the case that
                // parses CanSaveLoveBean and decides between opening the screen directly and
                // offering the purchase dialog.
                ApiRequests.isCanSayLove(this);
                break;
            case R.id.tvAssets:
                //数值资产
                if (!isJion())
                    return;
                ActivityUtils.startActivity(BWAssetsListActivity.class);
                break;
        }
    }

    /**
     * Pull-to-refresh reloads through getData; isRefresh keeps whatever value it last had, so
     * whether setData posts the EventBus event depends on the previous onResume or
     * onHiddenChanged.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getData();
    }

    /**
     * When the fragment becomes visible again it reloads with isRefresh false, so setData posts no
     * EventBus event on this path.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isRefresh = false;
            getData();
        }
    }

    /**
     * A user id of "0" is treated as logged out. In that case no request is sent, so the refresh
     * animation is finished here, where otherwise it would keep spinning.
     */
    private void getData() {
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
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.setEnableLoadMore(false);
            // On logout the merchant item is removed regardless of Constants.code, so it cannot
            // stay visible for a signed-out user.
            if (mineItemBeans.size() > 0 && mineItemBeans.contains(merchantManager)) {
                Iterator<MineItemBean> iterator = mineItemBeans.iterator();
                while (iterator.hasNext()){
                    MineItemBean temp = iterator.next();
                    if(temp.getId() == 8){
                        iterator.remove();
                    }
                }
                myAdapter.notifyDataSetChanged();
            }
        } else {
            // Paints the cached profile at once so the header is filled before the network
            // answers; with no cache yet, the header keeps its layout defaults until onSuccess
            // arrives.
            String data = PreferencesUtil.getString2("minefragment", "");
            if (!TextUtils.isEmpty(data)) {
                userInfo = JsonUtils.fromJson(data, BWUserInfo.class);
                setData(userInfo);
            }
            // Both answers come back through onSuccess; the order in which they arrive is not
            // fixed.
            ApiRequests.canModifyRecommend(this);
            ApiRequests.getUserProfile(NewestMineFragment.this);
        }
    }

    /**
     * Sets isRefresh before getData so that setData posts the "Refresh_neardy" event on this path.
     */
    @Override
    public void onResume() {
        super.onResume();
        isRefresh = true;
        getData();

    }

    /**
     * Renders the invitation card into a bitmap and passes it, with the scene flag, to the WeChat
     * helper. Messages from the helper are shown as toasts, and onReload does nothing.
     */
    private void share(boolean is_WXSceneSession) {
        if (socialHelper == null) {
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }
        Bitmap shotScrollView = shotScrollView();
        if (shotScrollView != null ) {
            ShareEntity createImageInfo = WXShareEntity.createImageInfo(is_WXSceneSession, shotScrollView);
            socialHelper.share(getActivity(), new ReloadCallback() {
                @Override
                public void onReload() {

                }

                @Override
                public void onMessage(String message) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }

            }, createImageInfo);
        }


    }

    /**
     * Draws rlInviteLayout into a bitmap of its current measured size. RGB_565 has no alpha
     * channel, so transparent parts of the layout are not preserved in the image.
     */
    public Bitmap shotScrollView() {
        Bitmap bitmap = Bitmap.createBitmap(rlInviteLayout.getWidth(), rlInviteLayout.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        rlInviteLayout.draw(canvas);
        return bitmap;
    }
    /**
     * Written by onResume (true) and onHiddenChanged (false); read only by setData to decide
     * whether to post the EventBus event.
     */
    boolean isRefresh = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mine_newest;
    }

}
