/*
 * Shows a shop page on top of BaseWebActivity, which receives the url, title and type from intent
 * extras, and adds a search box, a pay bar and a share button. On start it asks the server whether
 * the pay bar should show. For signed-in users it also fetches share info, whose image is loaded
 * into logoBitmap for the share thumbnail. socialHelper exists between onResume and onPause: it is
 * built in initView and onResume, and released and nulled in onPause. A share tapped while the
 * screen is in front therefore finds a live helper.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.ShareEntity;
import com.ixrodex.cloudcity.bean.WXShareEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseWebActivity;
import com.ixrodex.yxsh.bean.ShopShareInfo;
import com.ixrodex.yxsh.callback.ReloadCallback;
import com.ixrodex.yxsh.dialog.ShareGoodsDialog;
import com.ixrodex.yxsh.utils.BitmapUtil;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ixrodex.yxsh.widget.SearchView;
import com.peldevia.retrofit.util.JsonUtils;

import org.json.JSONObject;

public class ShopActivity extends BaseWebActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rel_shop_title)
    RelativeLayout relShopTitle;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.rel_shop_bottom)
    RelativeLayout relShopBottom;
    /**
     * Wx helper; non-null only while the activity is resumed, or before the first onPause.
     */
    private WxApiHelper socialHelper;
    /**
     * Null until the share-info response arrives.
     */
    private ShopShareInfo shareInfo;
    /**
     * Share image set by getImageBytes and compressed by share().
     */
    private Bitmap logoBitmap;

    @Override
    public int getLayout() {
        return R.layout.activity_shop;
    }

    @Override
    public String getUrl() {
        return getStringExtra("url");
    }

    @Override
    public String getWebTitle() {
        return getStringExtra("title");
    }

    /**
     * A missing or empty type extra becomes "".
     */
    @Override
    public String getType() {
        return TextUtils.isEmpty(getStringExtra("type")) ? "" : getStringExtra("type");
    }


    @Override
    protected void initView() {

        if (socialHelper == null) {
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }


        // Submitting a query clears the box and opens GoodsActivity with this shop's id and the
        // query as search_key. Returning false lets the SearchView run its default submit
        // handling.
        search.setOnQueryTextListener(new android.support.v7.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search.setText("");
                ActivityUtils.startActivity(new Intent(ShopActivity.this, GoodsActivity.class).putExtra("shop_id",getStringExtra("id")).putExtra("search_key",query));
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        // Sent for every user; the answer arrives in the pay-button branch of onSuccess.
        ApiRequests.payOffline(this, getStringExtra("id"));

        if (!UserPrefs.getUserId().equals("0")) {
            // getImageBytes dismisses this loading dialog once the image loads or fails.
            showLoadingDialog();
            ApiRequests.getShopShare(this,getStringExtra("id"));
        }
    }

    @Override
    public void onSuccess(int what, String json) {
        super.onSuccess(what, json);
        switch (what){
            case 175: // pay button status
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt throws if status is missing or not numeric; the empty catch then
                    // leaves the bar's visibility unchanged. Only status 1 shows the pay bar; for
                    // example, status 0 hides it.
                    Integer howpay = jsonObject.getInt("status");
                    if (howpay!=null &&howpay==1){
                        relShopBottom.setVisibility(View.VISIBLE);
                    }else {
                        relShopBottom.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
                break;
            case 185: // shop share info
                shareInfo = JsonUtils.fromJson(json, ShopShareInfo.class);
                getImageBytes(shareInfo);
                break;
        }
    }


    @OnClick({R.id.btn_pay,R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Pay opens PayActivity with the shop id as project_id, after the isJion() check.
                if (!isJion()) return;
                String id = getStringExtra("id");
                Bundle bundle = new Bundle();
                bundle.putString("project_id",id);
                ActivityUtils.startActivity(bundle,PayActivity.class);
                break;
            case R.id.iv_share:
                if (!isJion()) return;
                // Ignored until share info has arrived.
                if (shareInfo == null) return;
                new ShareGoodsDialog(this)
                        .build()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setOnWxchatClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                share();
                            }
                        })
                        .setPosterVisible(false)
                        .show();
                break;
        }
    }

    /**
     * Uses the socialHelper built in onResume. logoBitmap is compressed into JPEG bytes and sent
     * with the shop's empty url, share url, image url and name and an empty description. Helper
     * messages show as a short toast.
     */
    public void share() {
        Bitmap compressBitmap = BitmapUtil.compressBitmap(logoBitmap);
        byte[] bytes = BitmapUtil.toJpegBytes(compressBitmap);

        ShareEntity entity = WXShareEntity.createMiniProgramInfo(shareInfo.getList().getEmpty_url(),
                shareInfo.getList().getShare_url(),
                shareInfo.getList().getImage(),
                shareInfo.getList().getShop_name(),
                "",
                bytes);
        socialHelper.share(this, new ReloadCallback() {
            @Override
            public void onReload() {

            }

            @Override
            public void onMessage(String msg) {
                ToastUtils.showShort(msg);
            }
        }, entity);
    }

    /**
     * Failure is also handled here, so the loading dialog shown in initView is dismissed whether
     * the image loads or not.
     */
    private void getImageBytes(ShopShareInfo shopShareInfo) {

        Glide.with(this).asBitmap().load(shareInfo.getList().getImage()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource,
                          Transition<? super Bitmap> transition) {
                logoBitmap = resource;
                dismissDialog();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                dismissDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt here because onPause releases and nulls it.
        if (socialHelper == null) {
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nulled after release so onResume builds a fresh one.
        if (socialHelper != null) {
            socialHelper.release();
            socialHelper = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Released before the base teardown; this is normally already null after onPause.
        if (socialHelper != null) {
            socialHelper.release();
        }
        super.onDestroy();
    }
}
