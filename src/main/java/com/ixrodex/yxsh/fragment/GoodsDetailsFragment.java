/*
 * Shows one product's details in a two-page container: the upper page holds price, name, brand and
 * main image, and the lower page is a WebView with the product's picture-and-text page. Everything
 * is filled when goods JSON arrives in onMsgReceiver, which sets goodsbean, the state that click
 * handling and the WebView origin check read. Links clicked in the WebView open a separate web
 * activity. JavaScript alerts from the product page's own origin act as commands: the message is
 * split on underscores, the first piece picks an action and the rest become its arguments. The
 * host activity must be GoodsDetailActivity, whose title changes as the user moves between pages.
 */
package com.ixrodex.yxsh.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.GoodsDetailActivity;
import com.ixrodex.yxsh.activity.GoodsVedioActivity;
import com.ixrodex.yxsh.activity.ImagePagerActivity;
import com.ixrodex.yxsh.activity.KefuActivity;
import com.ixrodex.yxsh.activity.LoginActivity;
import com.ixrodex.yxsh.activity.NewShopDetailsActivity;
import com.ixrodex.yxsh.activity.OrderActivity;
import com.ixrodex.yxsh.activity.PayActivity;
import com.ixrodex.yxsh.activity.ProjectDetailsActivity;
import com.ixrodex.yxsh.activity.WebDetailActivity;
import com.ixrodex.yxsh.agentweb.AgentWeb;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.GoodsDetailsiInfo;
import com.ixrodex.yxsh.dialog.OrderDialog;
import com.ixrodex.yxsh.info.SystemInfo;
import com.ixrodex.yxsh.utils.ClickableTextBuilder;
import com.ixrodex.yxsh.utils.CustomerServiceUtils;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ixrodex.yxsh.widget.Page;
import com.ixrodex.yxsh.widget.PageBehavior;
import com.ixrodex.yxsh.widget.PageContainer;

import io.rong.imkit.RongIM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.peldevia.retrofit.util.JsonUtils;

public class GoodsDetailsFragment extends BaseFragment {
    private AgentWeb mAgentWeb;
    /**
     * Set in onAttach and used to change the host's title when the container switches pages.
     */
    private GoodsDetailActivity activity;
    /**
     * Null until onMsgReceiver parses the goods data; while it stays null, isPageOrigin returns
     * false and the brand click does nothing.
     */
    private GoodsDetailsiInfo.GoodsBean goodsbean;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;

    @BindView(R.id.tv_card_explain)
    TextView tvCardExplain;
    @BindView(R.id.card_brand_img)
    CardView cardBrandImg;
    @BindView(R.id.riv_brand_img)
    RoundedImageView rivBrandImg;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_brand_intro)
    TextView tvBrandIntro;
    @BindView(R.id.rel_service)
    RelativeLayout relService;
    @BindView(R.id.rel_brand)
    RelativeLayout relBrand;
    @BindView(R.id.tv_lookmore)
    TextView tvLookmore;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_yuanjia)
    TextView tvGoodsYuanjia;
    @BindView(R.id.container)
    PageContainer container;
    @BindView(R.id.pageOne)
    Page pageOne;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;

    @BindView(R.id.webview)
    WebView webview;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast ties the fragment to GoodsDetailActivity; attaching it to any other activity
        // throws ClassCastException.
        activity = (GoodsDetailActivity) context;
    }

    /**
     * Both overloads hand every navigation to WebDetailActivity with the URL and type NO and
     * return true, so the embedded WebView stays on the page it first loaded.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        // This overload is called on API 21 and later; the String overload below covers older
        // devices.
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Bundle mBundle = new Bundle();
            mBundle.putString("url", request.getUrl().toString());
            mBundle.putString("type", "NO");
            ActivityUtils.startActivity(mBundle, WebDetailActivity.class);

            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Bundle mBundle = new Bundle();
            mBundle.putString("url", url);
            mBundle.putString("type", "NO");
            ActivityUtils.startActivity(mBundle, WebDetailActivity.class);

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
    public WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }

        // Commands are acted on only when they come from the product page's own scheme, host and
        // port; alerts from anywhere else get the default WebChromeClient handling. For a handled
        // alert, result.confirm and returning true close it without showing a dialog. Example: the
        // message WechatPay_12_34 splits into WechatPay, 12 and 34, giving prefer life id 12 and
        // prepaid id 34 for OrderActivity.
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            FileLogger.error("message  " + message);
            if (!isPageOrigin(url)) {
                return super.onJsAlert(view, url, message, result);
            }
          if (!StringUtils.isEmpty(message)){

              // String.split drops trailing empty pieces, so a message ending in an underscore
              // yields fewer pieces; the length checks below count pieces after that trimming.
              String[] bField = message.split("_");

                 switch (bField[0]) {
                     case "WechatPay":
                         if (bField.length < 3) {
                             showToast("数据缺失");
                             break;
                         }
                         String prefer_life_id = bField[1];
                         String payprepaid_id = bField[2];
                         ActivityUtils.startActivity(new Intent(getActivity(), OrderActivity.class)
                                 .putExtra(OrderActivity.PREFER_LIFE_ID, prefer_life_id)
                                 .putExtra(OrderActivity.PREPAID_ID, payprepaid_id));
                         break;
                     //參數中包含下劃線的需要組裝字符串
                     case "video":
                         // Every piece after the first is rejoined with underscores: video_a_b_c
                         // gives a_b_c. With nothing after the command, the bundle gets an empty
                         // string.
                         String valueTitle = "";
                         for (int i = 1; i < bField.length; i++) {
                             valueTitle += bField[i];
                             if (i < bField.length - 1) {
                                 valueTitle += "_";
                             }
                         }
                         Bundle value = new Bundle();
                         FileLogger.error("videourl  " + valueTitle);
                         value.putString("videourl", valueTitle);
                         ActivityUtils.startActivity(value, GoodsVedioActivity.class);
                         break;
                     case "Wecaht":
                         // Opens another goods detail screen with the id from the second piece; a
                         // message with no id does nothing.
                         if (bField.length < 2) {
                             break;
                         }
                         Bundle bundle = new Bundle();
                         bundle.putString("id", bField[1]);
                         ActivityUtils.startActivity(bundle,GoodsDetailActivity.class);
                         break;
                     case "goodsPic":
                         // Rebuilt the same way as the video URL, then passed as a one-item list
                         // that is shown from index 0.
                         String value5 = "";
                         for (int i = 1; i < bField.length; i++) {
                             value5 += bField[i];
                             if (i < bField.length - 1) {
                                 value5 += "_";
                             }
                         }
                         List<String> urls = new ArrayList<>();
                         urls.add(value5);
                         Bundle b = new Bundle();
                         b.putSerializable("image_urls", (Serializable) urls);
                         b.putInt("image_index", 0);
                         ActivityUtils.startActivity(b, ImagePagerActivity.class);
                         break;
                     case "project":
                         //案件詳情
                         if (bField.length < 3 || TextUtils.isEmpty(bField[1])||TextUtils.isEmpty(bField[2])){
                             showToast("数据确实");
                             break;
                         }
                         Bundle bundle3 = new Bundle();
                         bundle3.putString("project_id",bField[1]);
                         bundle3.putString("option_id",bField[2]);
                         ActivityUtils.startActivity(bundle3,ProjectDetailsActivity.class);
                         break;
                     //客服
                     case "service":
                         if (bField.length < 3 || TextUtils.isEmpty(bField[1])||TextUtils.isEmpty(bField[2])){
                             showToast("数据缺失");
                         }
                         CustomerServiceUtils.openCustomerService(getActivity());

                         break;
                     //購物車
                     case "car":
                         if (bField.length < 3 || TextUtils.isEmpty(bField[1])||TextUtils.isEmpty(bField[2])){
                             showToast("数据缺失");
                             break;
                         }
                         String prepaid_id = bField[1];
                         String bill_type=bField[2];
                         // The loading dialog is shown before the cart request, which receives
                         // this fragment, the bill type from the third piece and the prepaid id
                         // from the second.
                         showLoadingDialog();
                         ApiRequests.addToCart(GoodsDetailsFragment.this,bill_type,prepaid_id,"1","","1");
                         break;
                     //支付
                     case "pay":
                         if (bField.length < 2 || TextUtils.isEmpty(bField[1])){
                             showToast("数据缺失");
                             break;
                         }
                         // Reuses the prepaid_id local declared in the car case, since switch
                         // cases share one scope; the value is put under the project_id key.
                         prepaid_id = bField[1];
                         Bundle bundle4 = new Bundle();
                         bundle4.putString("project_id",prepaid_id);
                         ActivityUtils.startActivity(bundle4,PayActivity.class);
                         break;
                     case "browser":
                         String valueTitle2 = "";
                         for (int i = 1; i < bField.length; i++) {
                             valueTitle2 += bField[i];
                             if (i < bField.length - 1) {
                                 valueTitle2 += "_";
                             }
                         }
                         // Hands the rejoined address to whatever app handles ACTION_VIEW for that
                         // URI.
                         Intent intent = new Intent();
                         intent.setAction(Intent.ACTION_VIEW);
                         Uri content_url = Uri.parse(valueTitle2);
                         intent.setData(content_url);
                         startActivity(intent);
                         break;
                     default:
                         break;
                 }
             } else{
                // Reached for an empty message; the alert is still confirmed below.
                showToast("参数错误");
             }

            result.confirm();
            return true;
        }

    };

    /**
     * Compares scheme and host case-insensitively, and the port exactly, against the goods web
     * URL. An address with no explicit port parses to -1, so two addresses that both omit the port
     * match, while one with an explicit default port and one without do not.
     */
    private boolean isPageOrigin(String url) {
        if (goodsbean == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(goodsbean.getWebUrl())) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri home = Uri.parse(goodsbean.getWebUrl());
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(home.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(home.getHost())
                && page.getPort() == home.getPort();
    }

    @OnClick({R.id.rel_brand, R.id.rel_service, R.id.tv_lookmore})
    public void onViewClicked(View view) {
        // A single handler for the three bound views, dispatched by id.
        switch (view.getId()) {
            case R.id.rel_brand:
                //禮品池
                Bundle bundle = new Bundle();
                if (goodsbean == null) {
                    break;
                }
                bundle.putString("id",goodsbean.getPrefer_life_id());
                bundle.putString("url", goodsbean.getLifeUrl());
                bundle.putString("type", "NO");
                ActivityUtils.startActivity(bundle, NewShopDetailsActivity.class);
                break;
            case R.id.rel_service:
                //客服
                if (UserPrefs.getUserId().equals("0")) {
                    new OrderDialog(getActivity(), "是否确定登录")
                            .setSubmitListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ActivityUtils.startActivity(LoginActivity.class);
                                }
                            })
                            .show();
                } else {
                    // A non-empty id other than 0 opens a group chat; otherwise the product
                    // consultation path is taken. Both paths record a stats event first.
                    if (!TextUtils.isEmpty(goodsbean.getMima_id())&&!goodsbean.getMima_id().equals("0")) {
                        // The chat library is initialised only while the contact_service flag is
                        // NO, and the flag is then set to YES so later taps skip the init.
                        if ("NO".equals(UserPrefs.getContactService())) {
                            RongIM.init(getActivity());
                            PreferencesUtil.putValue("contact_service", (Object) "YES");
                        }
                        //进入聊天室时加入统计
                        StatService.onEvent(getActivity(), "GoodsService", goodsbean.getBrand_name());
                        KefuActivity.startGroupChat(getActivity(), goodsbean.getMima_id());
                    }else {
                        StatService.onEvent(getActivity(), "GoodsService", "七鱼客服");
                        CustomerServiceUtils.openProductConsultation(getActivity(), goodsbean);
                    }
                }
                break;
            case R.id.tv_lookmore:
                //查看更多
                container.scrollToBottom();
                break;
        }
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        // Only registers the update action; nothing on the page is filled until onMsgReceiver gets
        // goods data.
        registerBroadcast("com.ixrodex.cloudcity.ACTION_UPDATE_UPDATEGOODSDETAILS");
        // Setting the flags replaces the paint's existing ones with strike-through plus
        // anti-aliasing, so the original price is drawn crossed out.
        tvGoodsYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        // Switching pages renames the host activity's title and moves the container to the
        // matching page.
        container.setOnPageChanged(new PageBehavior.OnPageChangedListener() {
            @Override
            public void onGoodsPage() {
                activity.tvTitle.setText("商品详情");
                container.backToTop();
            }

            @Override
            public void onGraphicPage() {
                activity.tvTitle.setText("图文详情");
                container.scrollToBottom();
            }
        });
    }

    @Override
    public void onMsgReceiver(Intent intent) {
        super.onMsgReceiver(intent);
        // Replaces goodsbean on every receipt, so later clicks and alert checks use the most
        // recent goods.
        goodsbean = JsonUtils.fromJson(intent.getStringExtra("data"), GoodsDetailsiInfo.GoodsBean.class);

        // Splits on a literal dot; the backslash escape is needed because split takes a regex, in
        // which a bare dot matches any character. Example: 12.50 gives 12 and 50, drawn as a small
        // ¥, a large 12 and a small .50, while 12 alone gives only the large part.
        String[] couponSplit = goodsbean.getPrepaid_money().split("\\.");

        ClickableTextBuilder builder = new ClickableTextBuilder();
        builder.append("¥",SystemInfo.dp2px(12.0F),Color.parseColor("#EF294F") );
        builder.append(couponSplit[0], SystemInfo.dp2px(23.0F), Color.parseColor("#EF294F"));
        if (couponSplit.length > 1 && !TextUtils.isEmpty(couponSplit[1])){
            builder.append("."+couponSplit[1], SystemInfo.dp2px(12.0F), Color.parseColor("#EF294F"));
        }
        builder.applyTo(tvGoodsPrice);

        // Shown only when the original price is present and numerically non-zero, so 0 or 0.00
        // hides the line.
        if (!TextUtils.isEmpty(goodsbean.getOriginal_price()) && Double.valueOf(goodsbean.getOriginal_price())!= 0){
            tvGoodsYuanjia.setVisibility(View.VISIBLE);
            tvGoodsYuanjia.setText("原价:" + goodsbean.getOriginal_price());
        }else {
            tvGoodsYuanjia.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(goodsbean.getPrepaid_name())) {
            tvGoodsName.setText(goodsbean.getPrepaid_name());
        }

        if (!TextUtils.isEmpty(goodsbean.getJianjie())) {
            tvCardExplain.setText(goodsbean.getJianjie());
        }

        if (!TextUtils.isEmpty(goodsbean.getPrefer_life_name())) {
            tvBrandName.setText(goodsbean.getPrefer_life_name());
        }

        // City, industry and range are joined with a bar before each of the last two, and empty
        // parts are skipped: city X, no industry and range Y give X|Y.
        String prefer_life_city = TextUtils.isEmpty(goodsbean.getPrefer_life_city())?"":goodsbean.getPrefer_life_city();
        String prefer_life_address = TextUtils.isEmpty(goodsbean.getPrefer_life_industry())?"":"|"+goodsbean.getPrefer_life_industry();
        String prefer_life_info = TextUtils.isEmpty(goodsbean.getPrefer_life_range())?"":"|"+goodsbean.getPrefer_life_range();
        tvBrandIntro.setText(prefer_life_city+prefer_life_address+prefer_life_info);



        // The brand logo and the main image use different placeholders, but both cache the decoded
        // resource on disk and keep memory caching on.
        RequestOptions logo1options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.whitle_error)
                .error(R.mipmap.whitle_error)
                .centerCrop();
        Glide.with(getActivity()).load(goodsbean.getPrefer_life_logo()).apply(logo1options).into(rivBrandImg);


        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic);
        Glide.with(getActivity()).load(goodsbean.getZhu_pic()).apply(options).into(ivGoodsImg);

        ViewGroup.LayoutParams para;
        para = ivGoodsImg.getLayoutParams();
        // Uses the view's current height with integer division before multiplying, so 901 becomes
        // 300 and then 600.
        para.height = ivGoodsImg.getHeight() / 3 * 2;
        ivGoodsImg.setLayoutParams(para);

        WebSettings webSettings = webview.getSettings();
        // JavaScript must be on for the page's alert commands, handled by mWebChromeClient, to
        // arrive at all.
        webSettings.setJavaScriptEnabled(true);
        // 设置可以被显示的屏幕控制
        webSettings.setUseWideViewPort(true);
        // 设置默认加载的可视范围是大视野范围
        webSettings.setLoadWithOverviewMode(true);
        webview.setWebViewClient(mWebViewClient);
        webview.setWebChromeClient(mWebChromeClient);
        //加载商品详情的图文介绍
        String url = goodsbean.getWebUrl() + "?id=" + goodsbean.getPrepaid_id() + "&user_id=" + ApiRequests.getUserId();
        webview.loadUrl(url);


    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_goodsdetails;
    }
}
