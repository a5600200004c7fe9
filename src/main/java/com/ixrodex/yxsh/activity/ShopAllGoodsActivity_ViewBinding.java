/*
 * Binds the views of the shop goods layout onto the fields of a ShopAllGoodsActivity and releases
 * them again in unbind. The constructor looks up each view by its resource id inside the given
 * source view, checks its type and stores it on the target. Five of those views (back, goods car,
 * collet, share and service) also get a debouncing click listener that forwards every click to the
 * target's one onViewClicked method. Those five views are also kept in this object's own fields,
 * so unbind can still detach their listeners after it has nulled the target's fields. unbind may
 * be called once; after it, every bound field of the target is null.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.RatioImageView;
import com.ixrodex.yxsh.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopAllGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as released, and unbind
     * checks that.
     */
    private ShopAllGoodsActivity target;

    /**
     * These five references exist because unbind clears the target's fields first and still needs
     * the views afterwards to remove their click listeners.
     */
    private View backView;
    private View goodsCarView;
    private View colletView;
    private View shareView;
    private View serviceView;

    @UiThread
    public ShopAllGoodsActivity_ViewBinding(ShopAllGoodsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is not found in source or the
        // view is not of the given class; the quoted string names the field in that error.
        target.rivShopBg = Utils.findRequiredViewAsType(source, R.id.riv_shop_bg, "field 'rivShopBg'", RatioImageView.class);
        target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
        // For a clickable view the lookup and the cast are split: findRequiredView fetches the
        // view once, castView type-checks it for the field, and the untyped reference is kept for
        // the listener. The description names both the field and the method, so a missing view
        // reports both.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method, so the target has to tell the buttons
                // apart by the view it is handed, for example by its id.
                target.onViewClicked(p0);
            }
        });
        // The local variable is reused for each clickable view; the previous one is already saved
        // in backView, so reassigning it loses nothing.
        view = Utils.findRequiredView(source, R.id.iv_goodscar, "field 'ivGoodscar' and method 'onViewClicked'");
        target.ivGoodscar = Utils.castView(view, R.id.iv_goodscar, "field 'ivGoodscar'", ImageView.class);
        goodsCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collet, "field 'ivCollet' and method 'onViewClicked'");
        target.ivCollet = Utils.castView(view, R.id.iv_collet, "field 'ivCollet'", ImageView.class);
        colletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relToolbar = Utils.findRequiredViewAsType(source, R.id.relToolbar, "field 'relToolbar'", RelativeLayout.class);
        target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
        target.rivShopPic = Utils.findRequiredViewAsType(source, R.id.riv_shop_pic, "field 'rivShopPic'", RoundedImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
        // tvService is a TextView, but it gets the same click wiring as the image buttons.
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
        target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
        target.rvSort = Utils.findRequiredViewAsType(source, R.id.rvSort, "field 'rvSort'", RecyclerView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // By this point all seventeen target fields are set; if a layout drops any of these ids,
        // construction throws rather than leaving a field null.
        target.ivApply = Utils.findRequiredViewAsType(source, R.id.iv_apply, "field 'ivApply'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so its views can still be
        // nulled after the binding is marked released; a second call finds null and throws.
        ShopAllGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references into the view hierarchy.
        target.rivShopBg = null;
        target.llBar = null;
        target.ivBack = null;
        target.ivGoodscar = null;
        target.ivCollet = null;
        target.ivShare = null;
        target.relToolbar = null;
        target.llToolbar = null;
        target.rivShopPic = null;
        target.tvShopName = null;
        target.tvService = null;
        target.cardView = null;
        target.search = null;
        target.rvSort = null;
        target.rvGoods = null;
        target.mSmartRefreshLayout = null;
        target.ivApply = null;

        // Listeners are removed through the saved references because the target's own fields are
        // already null here; clearing them stops the anonymous listeners, which capture the
        // target, from keeping it reachable through the views.
        backView.setOnClickListener(null);
        backView = null;
        goodsCarView.setOnClickListener(null);
        goodsCarView = null;
        colletView.setOnClickListener(null);
        colletView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
    }
}
