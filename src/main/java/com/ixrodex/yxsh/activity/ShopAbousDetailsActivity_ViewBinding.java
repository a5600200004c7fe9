/*
 * Connects ShopAbousDetailsActivity's annotated fields to views found in a source view and sends
 * clicks on nine views to its onViewClicked; unbind undoes all of it. The constructor looks up
 * each id and casts the view to the field's type. Clickable views are also kept in private fields
 * so unbind can later remove their listeners. Each listener is a DebouncingOnClickListener that
 * forwards the tapped view, so onViewClicked can switch on its id. unbind may run only once: a
 * second call throws because target is already null.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.RatioImageView;

public class ShopAbousDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; cleared in unbind and used there to detect a second call.
     */
    private ShopAbousDetailsActivity target;

    /**
     * Views that carry click listeners, held so unbind can detach the listeners after the
     * activity's fields are cleared.
     */
    private View viewIvBack;
    private View viewIvGoodscar;
    private View viewIvCollet;
    private View viewIvShare;
    private View viewTvService;
    private View viewTvMyOrder;
    private View viewTvAbousDetails;
    private View viewTvAssetsCord;
    private View viewTvShopCarPack;

    /**
     * Runs on the UI thread. Each lookup throws an exception naming the field if the id is absent
     * from source or the view has the wrong type. A layout change that drops or retypes one of
     * these ids therefore fails when binding starts.
     */
    @UiThread
    public ShopAbousDetailsActivity_ViewBinding(final ShopAbousDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.rivShopBg = Utils.findRequiredViewAsType(source, R.id.riv_shop_bg, "field 'rivShopBg'", RatioImageView.class);
        // A clickable view takes two steps: find the raw view, then cast it into the field, so the
        // same View can also be stored for removing its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Forwards to the activity's single handler, which switches on the view id; the debouncing
        // listener ignores further clicks until the current one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_goodscar, "field 'ivGoodscar' and method 'onViewClicked'");
        target.ivGoodscar = Utils.castView(view, R.id.iv_goodscar, "field 'ivGoodscar'", ImageView.class);
        viewIvGoodscar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collet, "field 'ivCollet' and method 'onViewClicked'");
        target.ivCollet = Utils.castView(view, R.id.iv_collet, "field 'ivCollet'", ImageView.class);
        viewIvCollet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views need a single typed lookup and no listener.
        target.rivShopPic = Utils.findRequiredViewAsType(source, R.id.riv_shop_pic, "field 'rivShopPic'", RoundedImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
        target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
        viewTvService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        view = Utils.findRequiredView(source, R.id.tvMyOrder, "field 'tvMyOrder' and method 'onViewClicked'");
        target.tvMyOrder = Utils.castView(view, R.id.tvMyOrder, "field 'tvMyOrder'", TextView.class);
        viewTvMyOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAbousDetails, "field 'tvAbousDetails' and method 'onViewClicked'");
        target.tvAbousDetails = Utils.castView(view, R.id.tvAbousDetails, "field 'tvAbousDetails'", TextView.class);
        viewTvAbousDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAssetsCord, "field 'tvAssetsCord' and method 'onViewClicked'");
        target.tvAssetsCord = Utils.castView(view, R.id.tvAssetsCord, "field 'tvAssetsCord'", TextView.class);
        viewTvAssetsCord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvShopCarPack, "field 'tvShopCarPack' and method 'onViewClicked'");
        target.tvShopCarPack = Utils.castView(view, R.id.tvShopCarPack, "field 'tvShopCarPack'", TextView.class);
        viewTvShopCarPack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivApply is bound last; the activity sets its visibility in initView.
        target.ivApply = Utils.findRequiredViewAsType(source, R.id.iv_apply, "field 'ivApply'", ImageView.class);
    }

    /**
     * Subclasses that override unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShopAbousDetailsActivity target = this.target;
        // A second call fails fast instead of clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first so the guard above trips on any later call.
        this.target = null;

        // Activity view fields are set back to null so the activity no longer holds the views
        // after unbinding.
        target.rivShopBg = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivGoodscar = null;
        target.ivCollet = null;
        target.ivShare = null;
        target.rivShopPic = null;
        target.tvShopName = null;
        target.tvService = null;
        target.cardView = null;
        target.tvMyOrder = null;
        target.tvAbousDetails = null;
        target.tvAssetsCord = null;
        target.tvShopCarPack = null;
        target.ivApply = null;

        // The listener is removed from each stored view so the view no longer reaches the activity
        // through target.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvGoodscar.setOnClickListener(null);
        viewIvGoodscar = null;
        viewIvCollet.setOnClickListener(null);
        viewIvCollet = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewTvService.setOnClickListener(null);
        viewTvService = null;
        viewTvMyOrder.setOnClickListener(null);
        viewTvMyOrder = null;
        viewTvAbousDetails.setOnClickListener(null);
        viewTvAbousDetails = null;
        viewTvAssetsCord.setOnClickListener(null);
        viewTvAssetsCord = null;
        viewTvShopCarPack.setOnClickListener(null);
        viewTvShopCarPack = null;
    }
}
