/*
 * Shows the signed-in user's account page: a profile header, two grids of menu tiles, and a paged
 * list of recommended shops with pull-to-refresh and load-more. Each onResume runs getData, which
 * fills the header from UserPrefs, renders the last cached user-info reply, then requests fresh
 * user info and recommended shops; the replies come back to onSuccess, where code 102 carries user
 * info and 224 carries a shop page. The user-info reply is copied into preferences and into
 * userInfoResponse and userinfo, which the tile click handlers read, while likePage is shared by
 * onRefresh, onLoadMore and setrecommend. The header is also refreshed from onHiddenChanged and
 * from sticky EventBus events, and one tile draws the invite card to a bitmap and shares it
 * through WxApiHelper.
 */
package com.ixrodex.yxsh.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.ShareEntity;
import com.ixrodex.cloudcity.bean.WXShareEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.activity.AddressLIstActivity;
import com.ixrodex.yxsh.activity.GoodscarActivity;
import com.ixrodex.yxsh.activity.ManagerActivity;
import com.ixrodex.yxsh.activity.MessageActivity;
import com.ixrodex.yxsh.activity.MyCardPackageActivity;
import com.ixrodex.yxsh.activity.MyShopActivity;
import com.ixrodex.yxsh.activity.NAssetsListActivity;
import com.ixrodex.yxsh.activity.NewShopDetailsActivity;
import com.ixrodex.yxsh.activity.bwactivity.BWPersonDataActivity;
import com.ixrodex.yxsh.activity.SettingActivity;
import com.ixrodex.yxsh.activity.ShopListActivity;
import com.ixrodex.yxsh.activity.SigninActivity;
import com.ixrodex.yxsh.activity.WalletActivity;
import com.ixrodex.yxsh.activity.WebDetailActivity;
import com.ixrodex.yxsh.adapter.MineMydataAdapter;
import com.ixrodex.yxsh.adapter.MineRecommendAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.bean.RecomeShopBean;
import com.ixrodex.yxsh.bean.UserInfoResponse;
import com.ixrodex.yxsh.callback.ReloadCallback;
import com.ixrodex.yxsh.dialog.ShareDialog;
import com.ixrodex.yxsh.dialog.ZhuanzhangBalanceDialog;
import com.ixrodex.yxsh.info.SystemInfo;
import com.ixrodex.yxsh.utils.BitmapUtil;
import com.ixrodex.yxsh.utils.Constants;
import com.ixrodex.yxsh.utils.CustomerServiceUtils;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * Implements OnRefreshLoadMoreListener so that mSmartRefreshLayout, given this fragment in
 * initView, calls onRefresh and onLoadMore here.
 */
public class MineFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    public static final String TAG = "MineFragment";
    /**
     * Header row shown while the page sits at the top; the scroll listener in initView makes it
     * INVISIBLE once the title bar relTitle has faded in.
     */
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_setting_1)
    ImageView ivSetting1;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.ivRole)
    ImageView ivRole;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_tphone)
    TextView tvTphone;

    /**
     * Invite card that shotScrollView draws into the shared image; its avatar rivShareHead and its
     * QR code ivQCode are filled in by getData, setdate and the refresh paths.
     */
    @BindView(R.id.rl_invite_layout)
    RelativeLayout rlInviteLayout;
    @BindView(R.id.riv_share_head)
    RoundedImageView rivShareHead;
    @BindView(R.id.tv_mycode)
    TextView tvMycode;
    @BindView(R.id.iv_q_code)
    ImageView ivQCode;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_q_text)
    TextView ivQText;

    @BindView(R.id.riv_head)
    RoundedImageView rivHead;

    /**
     * Its vertical offset drives the title bar's alpha in the listener set up in initView.
     */
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.myDatamRecyclerView)
    RecyclerView myDatamRecyclerView;
    @BindView(R.id.myServicemRecyclerView)
    RecyclerView myServicemRecyclerView;
    @BindView(R.id.recommendmRecyclerView)
    RecyclerView recommendmRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * llBar and llBar1 are spacers that initState sizes to the status bar height; llBar's params
     * are cast to LinearLayout and llBar1's to RelativeLayout params, so the two views must stay
     * in parents of those types.
     */
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.ll_bar1)
    LinearLayout llBar1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message2)
    ImageView ivMessage2;
    @BindView(R.id.rel_userinfo)
    RelativeLayout relUserinfo;
    @BindView(R.id.lin_minedata)
    LinearLayout linMinedata;
    @BindView(R.id.iv_setting_3)
    ImageView ivSetting3;
    @BindView(R.id.rel_head2)
    RelativeLayout relHead2;
    @BindView(R.id.iv_sign)
    ImageView ivSign;


    /**
     * Last parsed user-info reply, taken either from the preference cache in getData or from the
     * network in onSuccess.
     */
    private UserInfoResponse userInfoResponse;
    /**
     * Zero-based page index for recommended shops: onRefresh resets it to 0, onLoadMore increments
     * it, and setrecommend reads it to choose between replacing and appending.
     */
    private int likePage = 0;
    /**
     * Created lazily on the first shop reply; later replies only change its data.
     */
    private MineRecommendAdapter recommendAdapter;
    /**
     * Set only from a network reply while logged in, never from the cache, so every tile handler
     * that checks it stays inert until a fresh reply has arrived.
     */
    private UserInfoResponse.ListBean.UserInfoBean userinfo;
    /**
     * Built lazily in share and released in onHiddenChanged when the fragment is hidden.
     */
    private WxApiHelper socialHelper;

    public MineFragment() {
    }

    /**
     * The argument bundle is empty and nothing in this class reads it.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {

    }

    /**
     * Registers for the user-info update broadcast and for EventBus, sizes the status bar spacers
     * and attaches the refresh listener; the views are already bound here, since initState and the
     * listener touch them directly.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        registerBroadcast("com.ixrodex.cloudcity.ACTION_UPDATE_USERINFO");
        /** 注册 */
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Spacers are sized before the scroll listener exists, so the title bar overlays content
        // at the correct offset from the first frame.
        initState();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the title
        // bar fade is not set up and relTitle keeps its layout state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            mNestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (relTitle != null) {
                        // Within the first 100 pixels alpha is scrollY divided by 100, snapped at
                        // both ends: scrollY 50 gives 0.5, scrollY 80 gives 0.8 which snaps to 1,
                        // and scrollY 5 gives 0.05 which snaps to 0.
                        if (scrollY < 101) {
                            double scale = scrollY;
                            scale = scale / 100;
                            if (scale > 0.7) {
                                scale = 1;
                            } else if (scale < 0.1) {
                                scale = 0;
                            }
                            relTitle.setAlpha((float) scale);

                            // The title bar takes over only above 0.1; at scrollY 10 the scale is
                            // exactly 0.1, so it is drawn at alpha 0.1 but stays GONE and relHead
                            // stays visible; relHead goes INVISIBLE rather than GONE so it keeps
                            // its space.
                            if (scale > 0.1) {
                                relTitle.setVisibility(View.VISIBLE);
                                relHead.setVisibility(View.INVISIBLE);
                            } else {
                                relTitle.setVisibility(View.GONE);
                                relHead.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Past 100 pixels only the alpha is forced to 1; visibility keeps
                            // whatever the last in-range scroll event set.
                            relTitle.setAlpha(1);
                        }
                    }
                }
            });
        }
    }


    /**
     * Runs on every resume: a user id of "0" means logged out, so the header shows a login prompt,
     * refresh indicators stop and load-more is disabled; otherwise the header is filled from
     * UserPrefs, and both branches then render the cached reply and fire both requests.
     */
    public void getData() {
        if (UserPrefs.getUserId().equals("0")) {
            rivHead.setImageResource(R.mipmap.yic_head_default);
            tvName.setText("点击登录");
            tvPhone.setVisibility(View.GONE);
            ivRole.setVisibility(View.GONE);
            tvTphone.setVisibility(View.GONE);

            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            // Load-more stays off until a user-info reply arrives, since onSuccess case 102 is
            // what turns it back on.
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {

            // The WeChat name wins whenever it is non-empty; the nickname is only the fallback,
            // the same choice setdate makes from network data.
            if (TextUtils.isEmpty(UserPrefs.getWechatName())) {
                tvUsername.setText(UserPrefs.getNickname());
                tvName.setText(UserPrefs.getNickname());
            } else {
                tvName.setText(UserPrefs.getWechatName());
                tvUsername.setText(UserPrefs.getWechatName());
            }

            tvPhone.setText("手机号：" + UserPrefs.getPhone());
            // An inviter flag of "1" shows the no-inviter text; any other value shows the stored
            // inviter phone, even when that phone is empty.
            if (UserPrefs.getInviterFlag().equals("1")) {
                tvTphone.setText("我的邀请人：无");
            } else {
                tvTphone.setText("我的邀请人：" + UserPrefs.getInviterPhone());
            }

            // Only the invite card avatar is loaded here; rivHead gets its image in setdate. The
            // options cache the decoded resource on disk and use the default head as both
            // placeholder and error image.
            if (!TextUtils.isEmpty(UserPrefs.getAvatar()))
            {
            RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.yic_head_default).error(R.mipmap.yic_head_default).centerCrop();
            Glide.with(this).load(Uri.parse(UserPrefs.getAvatar())).apply(options).into(rivShareHead);
            }
        }


        // The cached string is the raw user-info reply written by onSuccess, so both grids can
        // draw before the network answers; with no cache they keep whatever they showed before.
        String mine = PreferencesUtil.getString2("minefragment", "");
        if (!TextUtils.isEmpty(mine)) {
            userInfoResponse = JsonUtils.fromJson(mine, UserInfoResponse.class);
            mydata(userInfoResponse.getList().getList1());
            setcategory(userInfoResponse.getList().getList2());

        }
        // Both requests go out whether or not a user is logged in; the replies are handled in
        // onSuccess.
        ApiRequests.getUserInfo(this);
        // likePage is not reset here, so after two load-mores a resume requests page 2 again and
        // setrecommend appends that page to the list.
        ApiRequests.getRecommendShop(this, likePage, UserPrefs.getLongitude(), UserPrefs.getLatitude());
    }

    /**
     * Dispatches on the request code after BaseFragment's own handling; codes other than 102 and
     * 224 fall through without effect.
     */
    @Override
    public void onSuccess(int what, String response) {
        super.onSuccess(what, response);
        switch (what) {
            case 102:
                userInfoResponse = JsonUtils.fromJson(response, UserInfoResponse.class);
                // Profile fields are copied into preferences only when the stored user id is
                // neither "0" nor empty; openid and unionid are stored as empty strings instead of
                // null.
                if (!UserPrefs.getUserId().equals("0") && !UserPrefs.getUserId().equals("")) {
                    userinfo = userInfoResponse.getList().getUser_info();
                    PreferencesUtil.putValue("asset_address", userinfo.getAsset_address());
                    PreferencesUtil.putValue("safetycode", userinfo.getSafetycode());
                    PreferencesUtil.putValue("ischan", userinfo.getIs_zichan());
                    PreferencesUtil.putValue("userPhone", userinfo.getPhone());
                    PreferencesUtil.putValue("userName", userinfo.getNickname());
                    PreferencesUtil.putValue("real_name", userinfo.getReal_name());
                    PreferencesUtil.putValue("wx_nikename", userinfo.getWechat_name());
                    PreferencesUtil.putValue("is_vip", userinfo.getIs_vip());
                    PreferencesUtil.putValue("user_code", userinfo.getMy_code());
                    PreferencesUtil.putValue("userAvatar", userinfo.getPic());
                    PreferencesUtil.putValue("userBalance", userinfo.getBalance());
                    PreferencesUtil.putValue("tphone", userinfo.getT_phone());
                    PreferencesUtil.putValue("wx_openid", userinfo.getOpenid() == null ? "" : userinfo.getOpenid());
                    PreferencesUtil.putValue("wx_unionid", userinfo.getUnionid() == null ? "" : userinfo.getUnionid());
                    PreferencesUtil.putValue("is_change_t", userinfo.getIs_change_t());
                    PreferencesUtil.putValue(Constants.htcAgreementKey, userinfo.getIs_htc_agreement());
                    PreferencesUtil.putValue(Constants.htcAgreementUrlKey, userinfo.getHtc_agreement_url());
                    PreferencesUtil.putValue("useris_real", userinfo.getIs_real());
                    PreferencesUtil.putValue("QUESTION_PASS", userinfo.getQuestion_pass());

                    // Fills the header from the fresh reply, overwriting what getData drew from
                    // UserPrefs.
                    setdate(userinfo);
                }
                // The grids are rebuilt from every reply, logged in or not, with new adapters each
                // time.
                mydata(userInfoResponse.getList().getList1());
                setcategory(userInfoResponse.getList().getList2());
                // Cached once the reply has been read, and only when it changed. getData renders
                // this cached copy before the network answers.
                if (!PreferencesUtil.getString2("minefragment", "").equals(response)) {
                    PreferencesUtil.putString("minefragment", response);
                }
                // Re-enables load-more after any user-info reply, which undoes the disable from
                // the logged-out paths.
                mSmartRefreshLayout.setEnableLoadMore(true);
                break;
            // A shop page reply; setrecommend decides from likePage whether it replaces or extends
            // the list.
            case 224:
                RecomeShopBean bean = JsonUtils.fromJson(response, RecomeShopBean.class);
                setrecommend(bean.getList());
                break;
        }
    }

    /**
     * 填充数据
     *
     * @param userInfoBean
     */
    public void setdate(UserInfoResponse.ListBean.UserInfoBean userInfoBean) {
        tvPhone.setText("手机号：" + userInfoBean.getPhone());
        tvPhone.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(userInfoBean.getWechat_name())) {
            tvName.setText(userInfoBean.getWechat_name());
            tvUsername.setText(userInfoBean.getWechat_name());
        } else {
            tvName.setText(userInfoBean.getNickname());
            tvUsername.setText(userInfoBean.getNickname());
        }
        tvTphone.setVisibility(View.VISIBLE);
        if (UserPrefs.getInviterFlag().equals("1")) {
            tvTphone.setText("我的邀请人：无");
        } else {
            tvTphone.setText("我的邀请人：" + UserPrefs.getInviterPhone());
        }
        if (!TextUtils.isEmpty(userInfoBean.getPic()))
        {
        // Same options as elsewhere plus circleCrop, so both avatars are drawn as circles here.
        RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.yic_head_default).error(R.mipmap.yic_head_default).centerCrop().circleCrop();
        Glide.with(this).load(Uri.parse(userInfoBean.getPic())).apply(options).into(rivHead);
        // The invite card avatar comes from the stored UserPrefs avatar, not from this reply's
        // pic, and is only loaded when the reply's pic is non-empty.
        Glide.with(this).load(Uri.parse(UserPrefs.getAvatar())).apply(options).into(rivShareHead);
        }
        // QR content is the share url followed by the user id as a query parameter: share url S
        // and user id 7 give "S?user_id=7", encoded into a 200 by 200 bitmap.
        String info = userInfoBean.getShare_url() + "?user_id=" + userInfoBean.getUser_id();
        Bitmap btm = BitmapUtil.createQrCode(info, 200, 200);
        ivQCode.setImageBitmap(btm);
    }

    /**
     * 我的数据列表
     */
    public void mydata(List<UserInfoResponse.ListBean.List1Bean> list) {
        myDatamRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), list.size()));
        MineMydataAdapter mydataAdapter = new MineMydataAdapter(getActivity(), R.layout.adapter_minedata, list);
        myDatamRecyclerView.setAdapter(mydataAdapter);
        mydataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bd;
                // Tiles are identified by the server's sign_id string; ids not listed in the
                // switch do nothing on click.
                UserInfoResponse.ListBean.List1Bean item = (UserInfoResponse.ListBean.List1Bean) adapter.getData().get(position);

                switch (item.getSign_id()) {
                    case "9":
                        // Each tile first passes isJion, then returns silently while userinfo is
                        // still null.
                        if (!isJion()) return;
                        if (userinfo == null) {
                            return;
                        }
                        /**进入钱包*/
                        if (TextUtils.isEmpty(userinfo.getOfflineUrl())) {
                            showLoadingDialog("获取数据失败，重试中...");
                            ApiRequests.getUserInfo(MineFragment.this);
                        } else {
                            Bundle localBundle = new Bundle();
                            localBundle.putString("url", userinfo.getOfflineUrl());
                            ActivityUtils.startActivity(localBundle, WalletActivity.class);
                        }
                        break;
                    case "10":
                        if (!isJion()) return;
                        if (userinfo == null) {
                            return;
                        }
                        // Opens the card package with an empty id and type "1".
                        ActivityUtils.startActivity(new Intent(getContext(), MyCardPackageActivity.class).putExtra("id", "").putExtra("type", "1"));
                        break;
                    case "11":
                        if (!isJion()) return;
                        if (userinfo == null) {
                            return;
                        }
                        // Opens the shop list titled with this tile's title and type "2".
                        bd = new Bundle();
                        bd.putString("title", item.getTitle());
                        bd.putString("type", "2");
                        ActivityUtils.startActivity(bd, ShopListActivity.class);
                        break;
                    case "12":
                        if (!isJion()) return;
                        if (userinfo == null) {
                            return;
                        }
                        // Opens the web page only when the tile carries a url; an empty url makes
                        // the click a no-op.
                        if (!TextUtils.isEmpty(item.getUrl())) {
                            bd = new Bundle();
                            bd.putString("url", item.getUrl());
                            bd.putString("title", "粉丝");
                            ActivityUtils.startActivity(bd, WebDetailActivity.class);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 客服功能等
     */
    private void setcategory(List<UserInfoResponse.ListBean.List1Bean> list2) {
        myServicemRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        MineMydataAdapter adapter2 = new MineMydataAdapter(getActivity(), R.layout.adapter_mineservice, list2);
        myServicemRecyclerView.setAdapter(adapter2);
        myServicemRecyclerView.setNestedScrollingEnabled(false);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserInfoResponse.ListBean.List1Bean item = (UserInfoResponse.ListBean.List1Bean) adapter.getData().get(position);
                Bundle bd;
                switch (item.getSign_id()) {
                    case "13":
                        if (!isJion()) return;
                        if (userinfo == null) {
                            return;
                        }
                        ActivityUtils.startActivity(NAssetsListActivity.class);
                        break;
                    case "14":
                        if (!isJion()) return;
                        if (userinfo == null) {
                            return;
                        }
                        ActivityUtils.startActivity(GoodscarActivity.class);
                        break;
                    case "15":
                        if (!isJion()) return;
                        if (userinfo == null) {
                            return;
                        }
                        // The chat button calls share(false) and the friends button share(true);
                        // the flag is handed unchanged to WXShareEntity.createImageInfo.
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
                    case "16":
                        // When the stored phone equals ManagerActivity.MANAGERPHONE, a dialog
                        // picks which ManagerActivity mode to open, passing the htc or balance
                        // constant under the balance_htc key; any other phone opens customer
                        // service, with no isJion or userinfo check on that path.
                        if (UserPrefs.getPhone().equals(ManagerActivity.MANAGERPHONE)) {
                            if (!isJion()) return;
                            new ZhuanzhangBalanceDialog(getActivity(), "编辑HTC", "编辑余额")
                                    .build()
                                    .setCancelable(true)
                                    .setCanceledOnTouchOutside(true)
                                    .setHtcClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundle bd = new Bundle();
                                            bd.putString(ManagerActivity.balance_htc, ManagerActivity.htc);
                                            ActivityUtils.startActivity(bd, ManagerActivity.class);
                                        }
                                    })
                                    .setYueClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundle bd = new Bundle();
                                            bd.putString(ManagerActivity.balance_htc, ManagerActivity.balance);
                                            ActivityUtils.startActivity(bd, ManagerActivity.class);
                                        }
                                    })
                                    .show();
                        } else {
                            CustomerServiceUtils.openCustomerService(getActivity());
                        }
                        break;
                    case "17":
                        if (!isJion()) return;
                        if (userinfo == null) {
                            return;
                        }
                        ActivityUtils.startActivity(MyShopActivity.class);
                        break;
                    case "18":
                        if (!isJion()) return;
                        if (userinfo == null) {
                            return;
                        }
                        bd = new Bundle();
                        bd.putString("action", "MineFragment");
                        ActivityUtils.startActivity(bd, AddressLIstActivity.class);
                        break;
                    case "19":

                        if (!isJion()) return;
                        if (userinfo == null) {
                            return;
                        }

                        // The data center page needs a web url; the data url is passed along as
                        // well, even when empty.
                        if (!TextUtils.isEmpty(userinfo.getWebUrl())) {
                            bd = new Bundle();
                            bd.putString("url", userinfo.getWebUrl());
                            bd.putString("dataurl", userinfo.getDataUrl());
                            bd.putString("title", "数据中心");
                            bd.putBoolean("changeBg", false);
                            bd.putBoolean("isShow", true);
                            ActivityUtils.startActivity(bd, WebDetailActivity.class);
                        }
                        break;
                    case "20":
                        // The settings tile is the only one in this grid that opens with neither
                        // isJion nor userinfo checks.
                        ActivityUtils.startActivity(SettingActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * 推荐商铺列表：第一页替换数据，之后追加
     */
    private void setrecommend(List<RecomeShopBean.ListBean> list) {
        if (recommendAdapter == null) {
            recommendmRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            recommendAdapter = new MineRecommendAdapter(getActivity(), R.layout.adapter_minerecommend, list);
            recommendmRecyclerView.setAdapter(recommendAdapter);
            recommendmRecyclerView.setNestedScrollingEnabled(false);
            recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bd;
                    // A click opens shop details keyed by the item's shop_id.
                    RecomeShopBean.ListBean item = (RecomeShopBean.ListBean) adapter.getItem(position);
                    bd = new Bundle();
                    bd.putString("id", item.getShop_id());
                    ActivityUtils.startActivity(bd, NewShopDetailsActivity.class);
                }
            });
        } else {
            if (likePage == 0) {
                recommendAdapter.setNewData(list);
            } else {
                recommendAdapter.addData(list);

            }
        }
    }

    /**
     * Bound by ButterKnife; ids listed here without a matching case are accepted and ignored.
     */
    @OnClick({R.id.iv_setting_1, R.id.iv_message, R.id.iv_setting_3, R.id.iv_message2, R.id.iv_sign, R.id.iv_sign2, R.id.riv_head, R.id.tv_name,
            R.id.tv_phone, R.id.tv_tphone, R.id.tv_mycode, R.id.rel_userinfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
            case R.id.iv_message2:
                ActivityUtils.startActivity(MessageActivity.class);
                break;
            case R.id.iv_setting_1:
            case R.id.iv_setting_3:
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            case R.id.riv_head:
            case R.id.tv_name:
            case R.id.tv_phone:
            case R.id.tv_tphone:
                // The profile page opens only after isJion passes; the message and settings icons
                // need no such check.
                if (!isJion()) return;
                ActivityUtils.startActivity(BWPersonDataActivity.class);
                break;
            case R.id.iv_sign:
            case R.id.iv_sign2:
                if (!isJion()) return;
                ActivityUtils.startActivity(SigninActivity.class);
                break;

        }
    }


    /**
     * 截取邀请布局并通过微信分享
     */
    private void share(boolean type) {

        if (socialHelper == null) {
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }

        // The capture reads the invite layout's current drawing, so the avatar and QR code must
        // already be loaded for them to appear.
        Bitmap bitmap = shotScrollView(rlInviteLayout);
        if (bitmap != null) {
            ShareEntity entity = WXShareEntity.createImageInfo(type, bitmap);
            socialHelper.share(getActivity(), new ReloadCallback() {

                @Override
                public void onReload() {

                }

                @Override
                public void onMessage(String str) {
                    Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
                }
            }, entity);
        }
    }

    /**
     * 将布局绘制为固定尺寸的图片
     */
    public static Bitmap shotScrollView(RelativeLayout scrollView) {
        Bitmap bitmap = Bitmap.createBitmap(SystemInfo.dp2px(374), SystemInfo.dp2px(543), Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }


    /**
     * Resets to the first page and refetches both user info and shops; the shop reply then
     * replaces the list through setNewData.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        likePage = 0;
        ApiRequests.getUserInfo(this);
        ApiRequests.getRecommendShop(this, likePage, UserPrefs.getLongitude(), UserPrefs.getLatitude());

    }

    /**
     * The page index is incremented before the request, so the reply arrives with likePage at
     * least 1 and is appended; user info is not refetched.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        likePage++;
        ApiRequests.getRecommendShop(this, likePage, UserPrefs.getLongitude(), UserPrefs.getLatitude());
    }

    /**
     * Gives both spacers the status bar's height so the header and title bar clear the status bar.
     */
    private void initState() {
        llBar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams layoutParams = llBar.getLayoutParams();
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutParams;
        linearParams.height = statusBarHeight;
        llBar.setLayoutParams(linearParams);


        llBar1.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams1 = llBar1.getLayoutParams();
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) layoutParams1;
        relativeParams.height = statusBarHeight;
        llBar1.setLayoutParams(relativeParams);
    }

    /**
     * Runs on show and hide through fragment transactions, separately from onResume. On show it
     * redraws the header much as getData does but only refetches user info; on hide it releases
     * socialHelper while leaving the field set.
     */
    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        if (!isHidden) {
            if (UserPrefs.getUserId().equals("0")) {
                rivHead.setImageResource(R.mipmap.yic_head_default);
                tvName.setText("点击登录");
                tvPhone.setVisibility(View.GONE);
                ivRole.setVisibility(View.GONE);
                tvTphone.setVisibility(View.GONE);

                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.setEnableLoadMore(false);
            } else {
                // Unlike getData, only tvName is updated here; tvUsername keeps its previous text.
                if (!TextUtils.isEmpty(UserPrefs.getWechatName())) {
                    tvName.setText(UserPrefs.getWechatName());
                } else {
                    tvName.setText(UserPrefs.getNickname());
                }
                tvPhone.setText("手机号：" + UserPrefs.getPhone());
                if (UserPrefs.getInviterFlag().equals("1")) {
                    tvTphone.setText("我的邀请人：无");
                } else {
                    tvTphone.setText("我的邀请人：" + UserPrefs.getInviterPhone());
                }
                if (!TextUtils.isEmpty(UserPrefs.getAvatar()))
                {
                RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.yic_head_default).error(R.mipmap.yic_head_default).centerCrop();
                Glide.with(this).load(Uri.parse(UserPrefs.getAvatar())).apply(options).into(rivShareHead);
                }
                ApiRequests.getUserInfo(this);
            }
        } else {
            if (socialHelper != null) {
                socialHelper.release();
            }
        }
    }


    /** 实现订阅方法 */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EventMsg msg) {
        if (TextUtils.isEmpty(msg.getAction())) {
            return;
        }

        if (msg.getAction().equals("Refresh_Mine")) {
            if (UserPrefs.getUserId().equals("0")) {
                rivHead.setImageResource(R.mipmap.yic_head_default);
                tvName.setText("点击登录");
                tvPhone.setVisibility(View.GONE);
                ivRole.setVisibility(View.GONE);
                tvTphone.setVisibility(View.GONE);

                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.setEnableLoadMore(false);
            } else {


                // Names are left untouched here, and the inviter row changes only when the flag is
                // "1" or an inviter phone exists, otherwise keeping its earlier text.
                tvPhone.setText("手机号：" + UserPrefs.getPhone());
                if (UserPrefs.getInviterFlag().equals("1")) {
                    tvTphone.setText("我的邀请人：无");
                } else if (!TextUtils.isEmpty(UserPrefs.getInviterPhone())) {
                    tvTphone.setText("我的邀请人：" + UserPrefs.getInviterPhone());
                }
                if (!TextUtils.isEmpty(UserPrefs.getAvatar()))
                {
                RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.yic_head_default).error(R.mipmap.yic_head_default).centerCrop();
                Glide.with(this).load(Uri.parse(UserPrefs.getAvatar())).apply(options).into(rivShareHead);
                }
                ApiRequests.getUserInfo(this);
            }
        }
    }

    /**
     * getData runs on every resume, so the cached render and both network requests repeat each
     * time the fragment comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Balances the registration in initView, whose isRegistered check avoids registering twice
     * when the view is rebuilt.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        /** 反注册 */
        EventBus.getDefault().unregister(this);
    }
}
