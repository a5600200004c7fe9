/*
 * Shows one chain-purchase goods item whose data arrives as a JSON broadcast payload, and turns
 * taps and web-page alerts into purchase requests and screen navigation. initView registers the
 * update action and wires the member list and the icon grid. onMsgReceiver parses the payload into
 * goodsbean and fills the banner, prices, counters, lists and a WebView page. Row taps call
 * ApiRequests.chainBuy, and onSuccess reads the reply to either ask the host activity to refresh
 * or open showGroupDialog. mClickBtn, mGoodsId and mOrderId carry state from a request through its
 * reply to the dialog, and row handlers read goodsbean, so a broadcast must have arrived first.
 */
package com.ixrodex.yxsh.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.ChainPurchaseChargeActivity;
import com.ixrodex.yxsh.activity.ChainPurchaseHistoryActivity;
import com.ixrodex.yxsh.activity.ChainPurchaseProDetailActivity;
import com.ixrodex.yxsh.activity.GoodsDetailActivity;
import com.ixrodex.yxsh.activity.GoodsVedioActivity;
import com.ixrodex.yxsh.activity.ImagePagerActivity;
import com.ixrodex.yxsh.activity.NowDeliverGoodsActivity;
import com.ixrodex.yxsh.activity.OrderActivity;
import com.ixrodex.yxsh.activity.PayActivity;
import com.ixrodex.yxsh.activity.ProjectDetailsActivity;
import com.ixrodex.yxsh.activity.WebDetailActivity;
import com.ixrodex.yxsh.adapter.GroupBuyDesInfoAdapter;
import com.ixrodex.yxsh.adapter.GroupBuyRecordAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.ChainGoodsDetailsiInfo;
import com.ixrodex.yxsh.dialog.ChainWinLotteryDialog;
import com.ixrodex.yxsh.info.SystemInfo;
import com.ixrodex.yxsh.utils.CustomerServiceUtils;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.widget.GridItemDecoration;
import com.peldevia.retrofit.util.JsonUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//链购详情
public class ChainPurchaseProDetailsFragment extends BaseFragment {
    @BindView(R.id.rv_pic_des)
    RecyclerView rv_pic_des;
    @BindView(R.id.rl_expand)
    RelativeLayout rl_expand;
    @BindView(R.id.iv_place)
    ImageView iv_place;
    @BindView(R.id.iv_expand)
    ImageView iv_expand;
    @BindView(R.id.iv_put_away)
    ImageView iv_put_away;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.banner_normal)
    MZBannerView bannerNormal;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_yuanjia)
    TextView tvGoodsYuanjia;
    @BindView(R.id.tv_card_explain)
    TextView tvCardExplain;
    @BindView(R.id.rtv_top_pic_counts)
    TextView rtv_top_pic_counts;
    @BindView(R.id.rv_groupbuy_record)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_record_periods)
    TextView tv_record_periods;
    @BindView(R.id.tv_how_many_people)
    TextView tv_how_many_people;
    @BindView(R.id.tv_pur)
    TextView tv_pur;
    @BindView(R.id.tv_pur_goods_name)
    TextView tv_pur_goods_name;
    /**
     * Adapter for the participant rows; row positions double as the group_buy_id sent with
     * purchase, leave and history requests.
     */
    private GroupBuyRecordAdapter groupBuyRecordAdapter;
    /**
     * Host activity captured in onAttach; used as the context for adapters, dialogs and intents
     * built here.
     */
    private ChainPurchaseProDetailActivity activity;
    private GroupBuyDesInfoAdapter mGroupBuyDesInfoAdapter;
    private ChainGoodsDetailsiInfo goodsbean;
    /**
     * Marks what the next reply means: "0" after a buy tap, "1" after a confirmed leave, "" after
     * goRefreshData; onSuccess shows result dialogs only for "0".
     */
    private String mClickBtn = "";
    /**
     * Filled from the order_id of a dialog_type "3" reply and passed to NowDeliverGoodsActivity
     * when that dialog is confirmed.
     */
    private String mOrderId = "";
    /**
     * Prepaid id recorded at buy time, later sent as goods_id to the delivery screen.
     */
    private String mGoodsId = "";
    /**
     * Asset name from the latest broadcast; shown in the value label and sent as coin_type when a
     * reply asks for a top-up.
     */
    private String mAssetNames;
    @Override
    public int getLayout() {
        return R.layout.fragment_chain_goodsdetails;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting here means the fragment can only be hosted by ChainPurchaseProDetailActivity;
        // any other host throws ClassCastException on attach.
        activity = (ChainPurchaseProDetailActivity) context;
    }

    /**
     * Swaps the expand and collapse icons; expanding also moves the collapse icon down by a top
     * margin equal to the grid's layout-param height, e.g. a 300 px height gives a 300 px margin.
     */
    @OnClick({R.id.iv_expand, R.id.iv_put_away})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_expand:
                iv_expand.setVisibility(View.GONE);
                iv_put_away.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams
                        .WRAP_CONTENT);
                layoutParams.setMargins(0, rv_pic_des.getLayoutParams().height, 0, 0);
                iv_put_away.setLayoutParams(layoutParams);
                break;
            case R.id.iv_put_away:
                iv_expand.setVisibility(View.VISIBLE);
                iv_put_away.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registers the action name under which detail updates are delivered; the screen has no
        // data until such an intent is handled in onMsgReceiver.
        registerBroadcast("com.ixrodex.szb.ACTION_UPDATE_CHAINGOODSDETAILS");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        groupBuyRecordAdapter = new GroupBuyRecordAdapter(activity, new ArrayList<>());
        mRecyclerView.setAdapter(groupBuyRecordAdapter);
        // Adds 10 dp under every row; the first row's top offset is dp2px(0), so the list starts
        // flush with no extra gap.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);  // item position
                if (position == 0) {
                    outRect.top = SystemInfo.dp2px(0);
                }
                outRect.bottom = SystemInfo.dp2px(10);
            }
        });
        groupBuyRecordAdapter.bindToRecyclerView(mRecyclerView);
        // Row position becomes the group_buy_id string, e.g. tapping the third row sends "2";
        // nothing happens when isJion() returns false.
        groupBuyRecordAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (!isJion()) {
                return;
            }
            switch (view1.getId()) {
                case R.id.rtv_buy:
                    // Setting "0" before the request makes onSuccess read the reply's dialog_type
                    // instead of just refreshing.
                    mClickBtn = "0";
                    showLoadingDialog();
                    mGoodsId = goodsbean.getGoods().getPrepaid_id();
                    ApiRequests.chainBuy(ChainPurchaseProDetailsFragment.this, "0", goodsbean.getGoods().getPrepaid_id(), String.valueOf(position));
                    break;
                case R.id.rtv_leave:
                    // Leaving is only asked here; code "1" makes the dialog's confirm button send
                    // chainBuy with "1" for this same row position.
                    showGroupDialog("- 提示 -", "离开将返还全部" + goodsbean.getAsset_names() + "\n可在我的资产钱包查看", "", "确认", false, true, "1", position);
                    break;
                case R.id.tv_record:
                    ActivityUtils.startActivity(new Intent(getActivity(), ChainPurchaseHistoryActivity.class)
                            .putExtra("prepaid_id", goodsbean.getGoods().getPrepaid_id()).putExtra("group_buy_id", String.valueOf(position)));
                    break;
            }
        });


        // Icon grid uses four columns with 8 dp spacing passed to GridItemDecoration along with
        // the same column count.
        GridItemDecoration upGridItemDecoration = new GridItemDecoration(SystemInfo.dp2px(8), 4);
        rv_pic_des.addItemDecoration(upGridItemDecoration);
        rv_pic_des.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mGroupBuyDesInfoAdapter = new GroupBuyDesInfoAdapter(getActivity(), new ArrayList<>());
        rv_pic_des.setAdapter(mGroupBuyDesInfoAdapter);
    }

    @Override
    public void onSuccess(int actionId, String obj) {
        super.onSuccess(actionId, obj);
        dismissDialog();
        switch (actionId) {
            case 277:
                if (StringUtils.isEmpty(obj) || "[]".equals(obj)) {
                    goRefreshData();
                } else {
                    if ("0".equals(mClickBtn)) {
                        JSONObject jsonObject = JSONObject.parseObject(obj);
                        switch (jsonObject.getString("dialog_type")) {
                            case "1":
                                showGroupDialog("- 恭喜您链购成功 -", "链购成功，等待链购结果", "", "确认", false, true, "0", 0);
                                break;
                            case "2":
                                showGroupDialog("- 此链购已满员 -", "此链购已满员，重新链购", "", "确认", false, true, "0", 0);
                                break;
                            case "3":
                                mOrderId = jsonObject.getString("order_id");
                                // Code "2" wires the confirm button to the delivery screen; the
                                // HTML content lists the delivery and exchange choices and the
                                // exchange button is made visible.
                                showGroupDialog("- 恭喜您被抽中 -", "您在本轮链购中，成功完成链购",
                                        "<font color='#3C7FFF'>*</font> <font color='#999999'>您可以直接选择地址立即发货；</font> <br>" +
                                                " <font color='#3C7FFF'>*</font> <font color='#999999'>或者，换成对应金额兑换金，\n" +
                                                " 兑换金可在兑换专区兑换任何商品；</font>", "立即发货", true, false, "2", 0);
                                break;
                            case "4":
                                Bundle bundle = new Bundle();
                                bundle.putString("coin_type", mAssetNames);
                                ActivityUtils.startActivity(bundle, ChainPurchaseChargeActivity.class);
                                break;
                        }
                    } else {
                        goRefreshData();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onFailure(int actionId, String resultMsg) {
        dismissDialog();
        showToast(resultMsg);
        return false;
    }


    //接收广播下发的商品详情数据
    @Override
    public void onMsgReceiver(Intent intent) {
        super.onMsgReceiver(intent);
        // Every later line reads goodsbean and its nested getGoods() and getChain_buy_arr()
        // objects, so the payload must carry both.
        goodsbean = JsonUtils.fromJson(intent.getStringExtra("data"), ChainGoodsDetailsiInfo.class);

        // The banner gets at most one page, the main picture; without it the list stays empty, the
        // placeholder image is left as it was and the counter stays hidden.
        List<String> goodspics = new ArrayList<>();
        //顶部图片轮播
        if (!StringUtils.isEmpty(goodsbean.getGoods().getZhu_pic())) {
            iv_place.setVisibility(View.GONE);
            bannerNormal.setVisibility(View.VISIBLE);
            goodspics.add(goodsbean.getGoods().getZhu_pic());
        }
        //设置图片集合
        bannerNormal.setPages(goodspics, () -> new BannerHolder());
        //隐藏指示器
        bannerNormal.setIndicatorVisible(false);
        if (goodspics.size() > 0) {
            rtv_top_pic_counts.setVisibility(View.VISIBLE);
            // With one picture the counter reads "1张".
            rtv_top_pic_counts.setText(goodspics.size() + "张");
        }
        tvGoodsPrice.setText("¥" + goodsbean.getGoods().getPrepaid_money());
        // Original price is shown struck through only when it is non-empty and parses to a
        // non-zero number, e.g. "0.00" hides the label while "99" shows "¥99".
        if (!TextUtils.isEmpty(goodsbean.getGoods().getOriginal_price()) && Double.valueOf(goodsbean.getGoods().getOriginal_price()) != 0) {
            tvGoodsYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvGoodsYuanjia.setVisibility(View.VISIBLE);
            tvGoodsYuanjia.setText("¥" + goodsbean.getGoods().getOriginal_price());
        } else {
            tvGoodsYuanjia.setVisibility(View.GONE);
        }
        ChainGoodsDetailsiInfo.ChainBuyArrBean chainBuyArrBean = goodsbean.getChain_buy_arr();
        String chain_z_num = chainBuyArrBean.getChain_z_num();
        String asset_num = chainBuyArrBean.getAsset_num();
        String group_user_num = chainBuyArrBean.getGroup_user_num();
        mAssetNames = goodsbean.getAsset_names();
        // Label joins the numeric value and asset name directly, e.g. asset_num "50" gives "数值:
        // 50" followed by the name.
        tvCardExplain.setText("数值: " + asset_num + mAssetNames);
        tv_record_periods.setText(chain_z_num);
        tv_how_many_people.setText(group_user_num);

        if (!TextUtils.isEmpty(goodsbean.getGoods().getPrepaid_name())) {
            tv_pur_goods_name.setText(goodsbean.getGoods().getPrepaid_name());
        }

        List<ChainGoodsDetailsiInfo.ChainBuyArrBean.IconArrBean> expanBean = chainBuyArrBean.getIcon_arr();
        // Icon grid section is shown only when the icon list has entries, otherwise the whole
        // expand block is hidden.
        if (expanBean.size() > 0) {
            rl_expand.setVisibility(View.VISIBLE);
            mGroupBuyDesInfoAdapter.setNewData(expanBean);
        } else {
            rl_expand.setVisibility(View.GONE);
        }

        //用户列表
        List<ChainGoodsDetailsiInfo.UserArrBean> userArrList = goodsbean.getUser_arr();
        // setNewData replaces the participant rows, so positions used by row taps match this
        // latest list.
        groupBuyRecordAdapter.setNewData(userArrList);
        //详情文章webview
        WebSettings webSettings = webview.getSettings();
        // Settings and clients are reapplied on every broadcast; JavaScript must be on because the
        // page talks back through alert messages handled in mWebChromeClient.
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webview.setWebViewClient(mWebViewClient);
        webview.setWebChromeClient(mWebChromeClient);

        String mainID = ApiRequests.getUserId();
        // 设置一个初始URL
        String termsUrl = goodsbean.getGoods().getWebUrl() + "?id=" + goodsbean.getGoods().getPrepaid_id() + "&user_id=" + mainID + "";
        // 加载到webview
        webview.loadUrl(termsUrl);
    }

    /**
     * Shows the result dialog, then wires its buttons: code decides what confirm does ("1" sends
     * the leave request for position, "0" refreshes, "2" opens delivery with mGoodsId and
     * mOrderId, anything else only dismisses), while cancel and close always dismiss and refresh.
     * Flags toggle the exchange and cancel buttons.
     */
    private void showGroupDialog(String title, String msg, String content, String btn, boolean isExchangeBtn, boolean isCancel, String code, int position) {
        ChainWinLotteryDialog dialog = new ChainWinLotteryDialog(activity, R.style.assdsdialog);
        dialog.show();
        dialog.confirmView.setOnClickListener(view -> {
            dialog.dismiss();
            if ("1".equals(code)) {
                // Storing "1" makes the leave reply take the refresh branch in onSuccess instead
                // of the dialog_type branch.
                mClickBtn = code;
                showLoadingDialog();
                ApiRequests.chainBuy(ChainPurchaseProDetailsFragment.this, "1", goodsbean.getGoods().getPrepaid_id(), String.valueOf(position));
            } else if ("0".equals(code)) {
                goRefreshData();
            } else if ("2".equals(code)) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", mGoodsId);
                bundle.putString("order_id", mOrderId);
                ActivityUtils.startActivity(bundle, NowDeliverGoodsActivity.class);
            }
        });
        dialog.cancelView.setOnClickListener(view -> {
            dialog.dismiss();
            goRefreshData();
        });
        dialog.closeIcon.setOnClickListener(view -> {
            dialog.dismiss();
            goRefreshData();
        });
        dialog.setTitleText(title);
        dialog.setMessageText(msg);
        dialog.setContentHtml(content);
        dialog.setConfirmText(btn);
        dialog.exchangeView.setVisibility(isExchangeBtn ? View.VISIBLE : View.GONE);
        dialog.cancelView.setVisibility(isCancel ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears mClickBtn so a later reply is not read as a buy result, then asks the host to reload;
     * when the fragment is detached getActivity() is null, the instanceof check fails and nothing
     * reloads.
     */
    private void goRefreshData() {
        mClickBtn = "";
        FragmentActivity activity = getActivity();
        if (activity instanceof ChainPurchaseProDetailActivity) {
            ((ChainPurchaseProDetailActivity) activity).refreshData();
        }
    }

    /**
     * Intercepts every link followed inside the page and opens it in WebDetailActivity with type
     * "NO"; returning true keeps the embedded view on the original page. The request-based
     * overload serves Lollipop and later, the string overload earlier releases.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Bundle bundle = new Bundle();
            bundle.putString("url", request.getUrl().toString());
            bundle.putString("type", "NO");
            ActivityUtils.startActivity(bundle, WebDetailActivity.class);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("type", "NO");
            ActivityUtils.startActivity(bundle, WebDetailActivity.class);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };


    /**
     * Uses alert messages from the page as commands: the text is split on "_", the first token
     * picks the action and later tokens are its arguments. result.confirm() followed by returning
     * true completes the page's alert call without showing any native dialog.
     */
    public WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            FileLogger.log("message  " + message);
            if (!StringUtils.isEmpty(message)) {
                String[] jsStr = message.split("_");
                switch (jsStr[0]) {
                    // "WechatPay_a_b" opens OrderActivity with a as PREFER_LIFE_ID and b as
                    // PREPAID_ID; fewer than three tokens does nothing.
                    case "WechatPay":
                        if (jsStr.length < 3) {
                            break;
                        }
                        String url2 = jsStr[1];
                        String code1 = jsStr[2];
                        Intent intent = new Intent(activity, OrderActivity.class).putExtra(OrderActivity.PREFER_LIFE_ID, url2).putExtra(OrderActivity.PREPAID_ID, code1);
                        ActivityUtils.startActivity(intent);
                        break;
                    // "Wecaht_<id>" opens goods detail for that id; a bare "Wecaht" is ignored.
                    case "Wecaht":
                        if (jsStr.length < 2) {
                            break;
                        }
                        String goodId3 = jsStr[1];
                        Bundle bundlex = new Bundle();
                        bundlex.putString("id", goodId3);
                        ActivityUtils.startActivity(bundlex, GoodsDetailActivity.class);
                        break;
                    // Project detail needs both id and option id; a missing one shows a toast and
                    // opens nothing.
                    case "project":
                        String id = jsStr.length > 1 ? jsStr[1] : "";
                        String option_id = jsStr.length > 2 ? jsStr[2] : "";
                        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(option_id)) {
                            showToast("数据确实");
                            break;
                        }
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("project_id", id);
                        bundle1.putString("option_id", option_id);
                        ActivityUtils.startActivity(bundle1, ProjectDetailsActivity.class);
                        break;
                    // Customer service opens even when the id tokens are missing; the toast is
                    // only shown alongside it.
                    case "service":
                        String id1 = jsStr.length > 1 ? jsStr[1] : "";
                        String option_id1 = jsStr.length > 2 ? jsStr[2] : "";
                        if (TextUtils.isEmpty(id1) || TextUtils.isEmpty(option_id1)) {
                            showToast("数据缺失");
                        }
                        CustomerServiceUtils.open(activity);
                        break;
                    case "car":
                        String id3 = jsStr.length > 1 ? jsStr[1] : "";
                        String option_id3 = jsStr.length > 2 ? jsStr[2] : "";
                        if (TextUtils.isEmpty(id3) || TextUtils.isEmpty(option_id3)) {
                            showToast("数据缺失");
                            break;
                        }
                        showLoadingDialog();
                        // Adds one unit of the option to the cart; the loading dialog shown above
                        // is closed by onSuccess or onFailure.
                        ApiRequests.addToCart(ChainPurchaseProDetailsFragment.this, option_id3, id3, "1", "", "1");
                        break;
                    case "pay":
                        String id4 = jsStr.length > 1 ? jsStr[1] : "";
                        if (TextUtils.isEmpty(id4)) {
                            showToast("数据缺失");
                            break;
                        }
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("project_id", id4);
                        ActivityUtils.startActivity(bundle2, PayActivity.class);
                        break;
                    // Tokens after the command are rejoined with "_" so URLs containing
                    // underscores survive the split, e.g. "goodsPic_a_b.jpg" yields "a_b.jpg",
                    // shown as a one-image gallery starting at index 0.
                    case "goodsPic":
                        String goodId = "";
                        for (int i = 1; i < jsStr.length; i++) {
                            goodId = goodId + jsStr[i];
                            if (i < (jsStr.length - 1)) {
                                goodId = goodId + "_";
                            }
                        }
                        List<String> imgUrlList1 = new ArrayList<>();
                        imgUrlList1.add(goodId);
                        Bundle bundlez = new Bundle();
                        bundlez.putSerializable("image_urls", (Serializable) imgUrlList1);
                        bundlez.putInt("image_index", 0);
                        ActivityUtils.startActivity(bundlez, ImagePagerActivity.class);
                        break;
                    // Same rejoining as for pictures, so "video_x_y.mp4" plays "x_y.mp4".
                    case "video":
                        String videostr = "";
                        for (int i = 1; i < jsStr.length; i++) {
                            videostr = videostr + jsStr[i];
                            if (i < (jsStr.length - 1)) {
                                videostr = videostr + "_";
                            }
                        }
                        FileLogger.log("videourl  " + videostr);


                        Bundle bundletwo = new Bundle();
                        bundletwo.putString("videourl", videostr);
                        ActivityUtils.startActivity(bundletwo, GoodsVedioActivity.class);
                        break;
                    // Rejoined text is handed to the system as an ACTION_VIEW intent so another
                    // app can open it.
                    case "browser":
                        String browserString = "";
                        for (int i = 1; i < jsStr.length; i++) {
                            browserString = browserString + jsStr[i];
                            if (i < (jsStr.length - 1)) {
                                browserString = browserString + "_";
                            }
                        }
                        Intent intenttwo = new Intent();
                        intenttwo.setAction("android.intent.action.VIEW");
                        Uri contentUrl = Uri.parse(browserString);
                        intenttwo.setData(contentUrl);
                        startActivity(intenttwo);
                        break;
                    default:
                        break;
                }
            } else {
                // Any empty alert message gets a parameter-error toast before the alert is
                // confirmed.
                showToast("图文详情参数错误");
            }
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };


    /**
     * Banner page holder: createView inflates the item layout and keeps its image view, onBind
     * loads the page URL into it with Glide. Each holder keeps a single imageView, so one instance
     * serves one page view.
     */
    public static class BannerHolder implements MZViewHolder<String> {
        private RoundedImageView imageView;

        /**
         * Allows memory caching, keeps decoded resources on disk and shows the loading picture
         * both while loading and on error.
         */
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic);

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.main_banner_item, null);
            imageView = (RoundedImageView) view.findViewById(R.id.banner_image);
            // Zero radius gives square banner corners even though a rounded image view is used.
            imageView.setCornerRadius(0);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            Glide.with(context).load(data).apply(requestOptions).into(imageView);
        }
    }


    /**
     * 单位dip转换为px
     **/
    public int dip2px(Context context, float dpValue) {
        // Multiplies by screen density and adds 0.5 so the int cast rounds to nearest, e.g. 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
