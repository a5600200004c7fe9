/*
 * Shows one course. On each resume it requests the course details by the "id" extra, and the
 * response handler fills the web view, the buy and free-trial buttons, and a hidden share poster.
 * The poster's code image comes from a per-user preference or, when that is empty, from a second
 * request whose response re-enters onSuccess. classDetailsBean, set by the details response, is
 * shared state that clicks read, so clicks are ignored until it exists. Sharing either sends a
 * WeChat mini-program card built from the course cover bitmap, or snapshots the poster layout into
 * a popup that can save it to the gallery.
 */
package com.ixrodex.yxsh.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.ShareEntity;
import com.ixrodex.cloudcity.bean.WXShareEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.agentweb.AgentWeb;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.ClassDetailsBean;
import com.ixrodex.yxsh.callback.ReloadCallback;
import com.ixrodex.yxsh.dialog.ShareGoodsDialog;
import com.ixrodex.yxsh.dialog.PosterSharePopup;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.ClickableTextBuilder;
import com.ixrodex.yxsh.utils.BitmapUtil;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ixrodex.yxsh.widget.RatioImageView;
import com.peldevia.retrofit.util.JsonUtils;

/**
 * 课堂详情
 */
public class ClassRoomDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_free_study)
    TextView tvFreeStudy;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    /**
     * Course id read from the intent on every resume and sent with the details request.
     */
    private String class_id;
    /**
     * Intro URL loaded into the web view; once it is set, later detail responses leave the page
     * alone instead of reloading it.
     */
    private String class_intr;
    /**
     * Last parsed details response; null until the first successful fetch.
     */
    private ClassDetailsBean classDetailsBean;
    /**
     * Created lazily on the first loadUrl call and reused afterwards.
     */
    private com.ixrodex.yxsh.agentweb.AgentWeb mAgentWeb;
    private AgentWeb.IndicatorBuilder commonBuilder;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.riv_user_head)
    RoundedImageView rivUserHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.riv_goods_pic)
    RatioImageView rivGoodsPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_q_code)
    ImageView ivQCode;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Popup showing the poster snapshot, kept so its save listener can dismiss it.
     */
    private PosterSharePopup shareGoodsDialog;
    /**
     * Snapshot of the poster layout that saveBitmap writes to the gallery.
     */
    private Bitmap shareBitmap;
    private RequestOptions options;
    /**
     * Code image as a Base64 string, from either the preference cache or the server response.
     */
    private String goodsShareCodeBit;
    /**
     * Course cover bitmap used as the mini-program thumbnail; stays null until Glide delivers it.
     */
    private Bitmap shareMinProBitmap;
    /**
     * Built on the first share and released in onDestroy.
     */
    private WxApiHelper socialHelper;


    @Override
    public int getLayout() {
        return R.layout.activity_classroomdetils;
    }

    @Override
    public void initData() {

    }


    /**
     * Builds the Glide options used only for the avatar: disk-cache the decoded resource, keep the
     * memory cache, no fade.
     */
    @Override
    protected void initView() {
        tvTitle.setText("课程详情");
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate();
    }

    /**
     * Requests details on every resume, so returning from the order or section screens refreshes
     * the buy state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        class_id = getStringExtra("id");


        ApiRequests.getClassDetails(this, class_id);

    }

    @Override
    public void onSuccess(int flag, String s) {
        super.onSuccess(flag, s);
        switch (flag) {
            case 211:
                // A null parse result leaves the screen as it was.
                classDetailsBean = JsonUtils.fromJson(s, ClassDetailsBean.class);

                if (classDetailsBean != null) {
                    setdata(classDetailsBean);
                }
                break;
            case 181:
                // The server response's "list" field holds the Base64 code image;
                // loadShareGoodsView decodes it and caches it.
                goodsShareCodeBit = JSONObject.parseObject(s).getString("list");
                loadShareGoodsView();
                break;
        }
    }

    /**
     * Fills the page from a details response; runs on every resume, so each step here must
     * tolerate repeats.
     */
    private void setdata(ClassDetailsBean classDetailsBean) {
        // Only the first response loads the intro page, which keeps the web view from reloading
        // and losing its scroll position on each resume.
        if (TextUtils.isEmpty(class_intr)) {
            class_intr = classDetailsBean.getList().getClass_intr();
            loadUrl(class_intr);
        }
        // An is_buy of "0" shows the price and, if is_audition is not "0", the free-trial button;
        // any other value shows the enter-course label and hides the trial.
        if (classDetailsBean.getList().getIs_buy().equals("0")) {
            tvBuy.setText("订阅:¥" + classDetailsBean.getList().getPrice());
            if (classDetailsBean.getList().getIs_audition().equals("0")) {
                tvFreeStudy.setVisibility(View.GONE);
            } else {
                tvFreeStudy.setVisibility(View.VISIBLE);
            }
        } else {
            tvBuy.setText("进入课堂");
            tvFreeStudy.setVisibility(View.GONE);
        }


        //分享图加载
        if (!UserPrefs.getUserId().equals("0")) {
            // The cache key joins user id and prepaid id, for example user 12 and prepaid 7 give
            // "12_7"; on a miss the code image is fetched and handled under flag 181.
            goodsShareCodeBit = UserPrefs.getPref(UserPrefs.getUserId() + "_" + classDetailsBean.getList().getPrepaid_id());
            if (TextUtils.isEmpty(goodsShareCodeBit)) {
                ApiRequests.getXiaoGoodsPic(this, classDetailsBean.getList().getPrepaid_id());
            } else {
                loadShareGoodsView();
            }
        }

        // Starts loading the cover bitmap early so a later WeChat share usually finds it ready.
        getImageBytes();


    }

    /**
     * The first call builds the web view inside llContent with JavaScript and wide viewport
     * enabled; later calls only load the new URL. Both paths stop a pending pull-to-refresh.
     */
    private void loadUrl(String class_intr) {
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().getWebView().loadUrl(class_intr);
            if (mSmartRefreshLayout != null) mSmartRefreshLayout.finishRefresh();
        } else {
            commonBuilder = AgentWeb.with(this)
                    .setAgentWebParent(llContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));


            mAgentWeb = commonBuilder
                    .useDefaultIndicator()
                    .createAgentWeb()
                    .ready()
                    .go(class_intr);

            mAgentWeb.getWebCreator().getWebView();
            mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
            mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
            mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
            if (mSmartRefreshLayout != null) mSmartRefreshLayout.finishRefresh();
        }
    }

    @OnClick({R.id.tv_share, R.id.tv_free_study, R.id.tv_buy})
    public void onViewClicked(View view) {
        // Each click first passes the base class's isJion check, then needs loaded details.
        if (!isJion()) {
            return;
        }
        if (classDetailsBean == null) return;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_share:
                sharedialog();
                break;
            case R.id.tv_free_study:
                bundle = new Bundle();
                bundle.putString("id", classDetailsBean.getList().getSection_id());
                ActivityUtils.startActivity(bundle, SectionDetailsActivity.class);
                break;
            case R.id.tv_buy:
                bundle = new Bundle();
                // Not bought: opens the order screen with tips, prepaid id and the other id;
                // bought: opens the section list for this course.
                if (classDetailsBean.getList().getIs_buy().equals("0")) {
                    bundle.putString("buy_tips", classDetailsBean.getList().getBuy_tips());
                    bundle.putString(OrderActivity.PREPAID_ID, classDetailsBean.getList().getPrepaid_id());
                    bundle.putString(OrderActivity.PREFER_LIFE_ID, classDetailsBean.getList().getPrefer_life_id());
                    ActivityUtils.startActivity(bundle, OrderActivity.class);
                } else {
                    bundle.putString("id", class_id);
                    ActivityUtils.startActivity(bundle, SectionListActivity.class);
                }
                break;
        }


    }

    /**
     * The save-image choice snapshots the poster at click time, so the poster must already be
     * filled by loadShareGoodsView to show the code and price.
     */
    public void sharedialog() {
        new ShareGoodsDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true).setOnWxShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        }).setOnSaveImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareBitmap = getCacheBitmapFromView(ll);
                shareGoodsDialog = new PosterSharePopup(ClassRoomDetailsActivity.this, shareBitmap).setOnSaveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareGoodsDialog.dismiss();
                        // Shows a loading dialog that saveBitmap dismisses only when a snapshot
                        // exists.
                        showLoadingDialog();
                        saveBitmap();
                    }
                });
                shareGoodsDialog.show(getWindow().getDecorView());

            }
        }).show();

    }

    /**
     * 微信分享
     */
    private void share() {
        if (socialHelper == null) {
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }
        // If the cover bitmap has not arrived, this restarts its load and returns without sharing;
        // the user has to tap again.
        if (shareMinProBitmap == null) {
            getImageBytes();
            return;
        }

        // The cover is compressed and then encoded as JPEG bytes to serve as the card's thumbnail.
        byte[] shareImageBytes = BitmapUtil.toJpegBytes(BitmapUtil.compressBitmap(shareMinProBitmap));
        ShareEntity shareEntity = WXShareEntity.createMiniProgramInfo(
                classDetailsBean.getList().getWebpageUrl(),
                classDetailsBean.getList().getShareUrl(),
                classDetailsBean.getList().getZhu_pic(),
                classDetailsBean.getList().getPrepaid_name(),
                "",
                shareImageBytes);

        // Either callback closes the dialog; only the reload path records a share event.
        socialHelper.share(this, new ReloadCallback() {
            @Override
            public void onReload() {
                StatService.onEvent(ClassRoomDetailsActivity.this, "GoodsShare", "微信分享");
                dismissDialog();
            }

            @Override
            public void onMessage(String s) {
                ToastUtils.showShort(s);
                dismissDialog();
            }
        }, shareEntity);
    }

    /**
     * 获取分享图片的字节流
     */
    private void getImageBytes() {
        Glide.with(this)
                .asBitmap()
                .load(classDetailsBean.getList().getZhu_pic())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // A null bitmap leaves any earlier thumbnail in place.
                        if (resource != null) {
                            shareMinProBitmap = resource;
                        }
                    }
                });
    }


    /**
     * Fills the hidden poster layout with the cover, code image, name, price and current user.
     */
    private void loadShareGoodsView() {
        Glide.with(this).load(classDetailsBean.getList().getZhu_pic()).into(rivGoodsPic);

        Bitmap codeBit = BitmapUtil.decodeBase64Bitmap(goodsShareCodeBit);
        // Only a code that decodes to a bitmap is written back to the cache, so a bad response is
        // fetched again next time.
        if (codeBit != null) {
            PreferencesUtil.putString(UserPrefs.getUserId() + "_" + classDetailsBean.getList().getPrepaid_id(), goodsShareCodeBit);
        }
        ivQCode.setImageBitmap(codeBit);
        tvName.setText(classDetailsBean.getList().getPrepaid_name());

        ClickableTextBuilder builder = new ClickableTextBuilder();
        // The price is drawn as a small "¥" at dp_10 followed by the amount at dp_27, both in the
        // same red.
        builder.append("¥  ", (int) getResources().getDimension(R.dimen.dp_10), Color.parseColor("#EF294F"));
        builder.append(classDetailsBean.getList().getPrepaid_money(), (int) getResources().getDimension(R.dimen.dp_27), Color.parseColor("#EF294F"));
        builder.applyTo(tvPrice);

        tvUsername.setText(UserPrefs.getUserName());
        Glide.with(this).load(UserPrefs.getUserAvatar()).apply(options).into(rivUserHead);
    }


    /**
     * 获取contentViewBitmap
     */
    public Bitmap getCacheBitmapFromView(View pContentView) {
        pContentView.setDrawingCacheEnabled(true);
        pContentView.buildDrawingCache(true);
        Bitmap ret = pContentView.getDrawingCache();
        if (ret != null) {
            // Copies the cache before turning it off, because disabling the drawing cache releases
            // its bitmap; a null cache is returned as null.
            ret = Bitmap.createBitmap(ret);
            pContentView.setDrawingCacheEnabled(false);
        }

        return ret;
    }

    private void saveBitmap() {
        if (shareBitmap != null) {
            BitmapUtil.saveBitmapToGallery(this, shareBitmap);
            StatService.onEvent(this, "GoodsShare", "保存图片");
            dismissDialog();
        }
    }

    /**
     * Releases the WeChat helper and the web view's lifecycle before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (socialHelper != null) {
            socialHelper.release();
        }
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();

    }
}
