/*
 * Shows a goods item, passed as JSON in the data extra, as two share cards and shares a snapshot
 * of the tapped card to WeChat. initView parses the goods and fills the list adapter. A child
 * click on a card opens ShareDialog2, whose buttons call share with that card's position. share
 * renders the card's nsv view to a bitmap through getCacheBitmapFromView and hands it to a
 * WxApiHelper created on the first tap.
 */
package com.ixrodex.yxsh.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.ShareEntity;
import com.ixrodex.cloudcity.bean.WXShareEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.adapter.ShareGoodsAdapter;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.GoodsBean;
import com.ixrodex.yxsh.bean.GoodsItemEntity;
import com.ixrodex.yxsh.callback.ReloadCallback;
import com.ixrodex.yxsh.dialog.ShareDialog2;

import java.util.Arrays;

public class ShareGoodsActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.riv_goods_pic)
    ImageView rivGoodsPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_q_code)
    ImageView ivQCode;

    @BindView(R.id.nsv)
    NestedScrollView nsv;

    private ShareGoodsAdapter adapter;
    private WxApiHelper socialHelper;
    private GoodsBean goodsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.y_activity_share_goods;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        // The loading dialog is shown and dismissed within this one call, because the adapter is
        // built synchronously.
        showLoadingDialog("生成分享图...");
        goodsBean = JSONObject.parseObject(getStringExtra("data"), GoodsBean.class);
        // 两种样式的分享卡片，点卡片选择分享给好友或朋友圈
        adapter = new ShareGoodsAdapter(Arrays.asList(new GoodsItemEntity(1, goodsBean), new GoodsItemEntity(2, goodsBean)));
        adapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(adapter);
        dismissDialog();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Created on the first card tap and reused afterwards; share relies on it being set, and
        // share runs only from this dialog's buttons.
        if (socialHelper == null) {
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }
        ShareDialog2 shareDialog = new ShareDialog2(ShareGoodsActivity.this);
        shareDialog
                .setOnWxchatClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        share(false, position);
                    }
                })
                .setOnFriendClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        share(true, position);
                    }
                })
                .show();
    }

    /**
     * Copies the drawing cache with createBitmap before disabling it, because disabling the cache
     * releases the cached bitmap. It returns null when no cache could be built, and in that case
     * the cache is left enabled.
     */
    public Bitmap getCacheBitmapFromView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap;
        if (drawingCache != null) {
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        } else {

            bitmap = null;
        }
        return bitmap;
    }


    private void share(boolean isShareFriend, int position) {
        if (adapter != null) {
            // getViewByPosition finds the nsv inside the card at position, so the shared image is
            // that card as it is currently drawn.
            ShareEntity entity = WXShareEntity.createImageInfo(
                    isShareFriend, getCacheBitmapFromView(adapter.getViewByPosition(position, R.id.nsv)));

            socialHelper.share(
                    this,
                    new ReloadCallback() {

                        @Override
                        public void onMessage(String errorMsg) {
                            ToastUtils.showShort(errorMsg);
                        }

                        @Override
                        public void onReload() {

                        }
                    },
                    entity);
        }

    }

}
