/*
 * Asks the server whether a goods item is a chain-buy item, then opens the matching detail screen.
 * A caller sets the activity on the shared instance with withActivity and then calls
 * requestChainBuyState. The reply comes back to this same object through the ResponseCallback
 * methods. Those methods close the loading dialog and, for request id 276, start either
 * ChainPurchaseProDetailActivity or GoodsDetailActivity. The activity field is shared state, so a
 * later withActivity call also becomes the target of any reply still pending.
 */
package com.ixrodex.yxsh.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.ixrodex.yxsh.activity.ChainPurchaseProDetailActivity;
import com.ixrodex.yxsh.activity.GoodsDetailActivity;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.net.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * 连锁：先问商品是否链购（isChainBuy，276），再打开链购详情或普通商品详情，规则同 RouterFragment
 */
public class ChainBuyRequester implements ResponseCallback {
    /**
     * Created lazily on the first getInstance call and then reused by every caller.
     */
    private static ChainBuyRequester instance;
    /**
     * Hosts the loading dialog and launches the detail screen. It stays set until the next
     * withActivity call. When it is null, a success reply does nothing and a failure only shows a
     * toast.
     */
    private Activity activity;

    public static ChainBuyRequester getInstance() {
        if (instance == null) {
            instance = new ChainBuyRequester();
        }
        return instance;
    }

    /**
     * Returns this so the call can be chained straight into requestChainBuyState.
     */
    public ChainBuyRequester withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * The loading dialog appears only when the activity is a BaseActivity; any other activity
     * still sends the request, without a dialog.
     */
    public void requestChainBuyState(String goodsId) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoadingDialog();
        }
        // Nothing is returned here; the outcome arrives later in onSuccess or onFailure on this
        // object.
        ApiRequests.isChainBuy(this, goodsId);
    }

    @Override
    public void onSuccess(int requestId, String response) {
        dismiss();
        // The dialog is closed first, so replies for other request ids still clear it before being
        // ignored.
        if (requestId != 276 || activity == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // 只有 "1" 进链购详情，其余进普通商品详情；商品id取返回里的
            Bundle bundle = new Bundle();
            // The id passed on is the goods_id from the reply, not the goodsId that was sent; a
            // missing key gives an empty string through optString.
            bundle.putString("id", jsonObject.optString("goods_id"));
            // A value of "1" opens the chain-buy page, and so does a JSON number 1, because
            // optString reads it as "1". A value of "0", an empty string or a missing key opens
            // the ordinary detail page.
            Class<?> target = "1".equals(jsonObject.optString("is_chain_buy"))
                    ? ChainPurchaseProDetailActivity.class : GoodsDetailActivity.class;
            activity.startActivity(new Intent(activity, target).putExtras(bundle));
        } catch (Exception e) {
            // A reply that is not a JSON object ends here and no screen opens; the dialog was
            // already closed above.
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int requestId, String response, Bundle bundle) {
        // The extra Bundle is ignored; the reply is handled exactly like the two-argument form.
        onSuccess(requestId, response);
    }

    @Override
    public boolean onFailure(int requestId, String msg) {
        dismiss();
        // An empty or null message falls back to the generic failure text.
        ToastUtils.showShort(TextUtils.isEmpty(msg) ? "访问失败" : msg);
        return false;
    }

    @Override
    public boolean onFailure(int requestId, String msg, Bundle bundle) {
        return onFailure(requestId, msg);
    }

    /**
     * Counterpart to the dialog shown in requestChainBuyState, with the same BaseActivity check,
     * so it does nothing for other activities.
     */
    private void dismiss() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissDialog();
        }
    }
}
