/*
 * Chooses which detail screen to open for a goods id by asking the server. getIsChainBuyState
 * shows the loading dialog and calls ApiRequests.isChainBuy. The status 276 reply opens
 * ChainPurchaseProDetailActivity when is_chain_buy is "1" and GoodsDetailActivity otherwise, each
 * with the returned goods_id under "id". The dialog is dismissed on success and on failure.
 */
package com.ixrodex.yxsh.fragment;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.yxsh.activity.ChainPurchaseProDetailActivity;
import com.ixrodex.yxsh.activity.GoodsDetailActivity;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;

import org.json.JSONObject;

/**
 * 连锁：商品跳转判断的fragment
 */

public class RouterFragment extends BaseFragment {
    @Override
    public int getLayout() {
        return 0;
    }

    public static RouterFragment getInstance() {
        RouterFragment fragment = new RouterFragment();
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The same instance survives activity re-creation, so a pending reply still reaches it.
        setRetainInstance(true);
    }

    @Override
    public void initData() {

    }

    public void getIsChainBuyState(String goodsId) {
        showLoadingDialog();
        ApiRequests.isChainBuy(this, goodsId);
    }

    @Override
    public void onSuccess(int status, String s) {
        super.onSuccess(status, s);
        dismissDialog();
        switch (status) {
            case 276:
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optString gives an empty string for a missing key, so such a reply falls
                    // through to GoodsDetailActivity; the id opened comes from the reply, not from
                    // the caller.
                    String isChainBuy = jsonObject.optString("is_chain_buy");
                    String goodsId = jsonObject.optString("goods_id");
                    if ("1".equals(isChainBuy)) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("id", goodsId);
                        ActivityUtils.startActivity(mBundle, ChainPurchaseProDetailActivity.class);

                    } else {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("id", goodsId);
                        ActivityUtils.startActivity(mBundle, GoodsDetailActivity.class);
                    }
                } catch (Exception e) {
                    // A reply that is not valid JSON is only printed, and no screen opens.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public boolean onFailure(int status, String s) {
        dismissDialog();
        return super.onFailure(status, s);
    }
}
