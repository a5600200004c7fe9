/*
 * Connects the views of an inflated fragment layout to fields of a BWMainFragment, and later
 * disconnects them. The constructor finds each required view by resource ID inside the source
 * view, casts it to the field's type and stores it on the target. For twenty of those views it
 * also sets a debouncing click listener that forwards the click to the one method
 * target.onViewClicked(View), which has to tell the views apart by the View it receives. The
 * clickable views are also kept in this object's own fields so that unbind can remove their
 * listeners. unbind is meant to run once, after the constructor has finished; a second call
 * throws.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.DisableScrollViewpager;
import com.ixrodex.yxsh.widget.UIndicator;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Implementing Unbinder lets the fragment hold this object only as an Unbinder and release every
 * binding through the single unbind call.
 */
public class BWMainFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind and null afterwards; unbind reads this null as the
     * sign that it has already run.
     */
    private BWMainFragment target;

    /**
     * The clickable views are kept here as well as on the target, because unbind nulls the
     * target's fields first and still needs these references to remove the listeners. Each one is
     * set in the constructor, so it is non-null until unbind clears it.
     */
    private View rivSzcsView;
    private View rivBdxhView;
    private View rivAmbqView;
    private View rivAmxwView;
    private View rivAmzxView;
    private View tvSwitchCityView;
    private View tvCityNameView;
    private View tvHomeSearchView;
    private View btnTologoView;
    private View ivHomeSearchView;
    private View vCityShopLeftView;
    private View tvCityShopView;
    private View vCityShopRightView;
    private View relCityShopView;
    private View vCityGoodsLeftView;
    private View tvCityGoodsView;
    private View vCityGoodsRightView;
    private View relCityGoodsView;
    private View ivCityShopView;
    private View ivCityGoodsView;

    /**
     * Runs on the main thread because it sets listeners on live views. source must contain every
     * listed ID. If an ID is missing, findRequiredView throws IllegalStateException, and the
     * message quotes the description string. If a view has the wrong class, castView throws the
     * same way, so a layout change breaks the fragment as soon as it is bound.
     */
    @UiThread
    public BWMainFragment_ViewBinding(final BWMainFragment target, View source) {
        this.target = target;

        View view;
        // Lookup and cast are separate steps here because the uncast view is needed both for
        // setOnClickListener and for rivSzcsView. The description names both the field and the
        // method, so an error message points to both.
        view = Utils.findRequiredView(source, R.id.rivSzcs, "field 'rivSzcs' and method 'onViewClicked'");
        target.rivSzcs = Utils.castView(view, R.id.rivSzcs, "field 'rivSzcs'", RoundedImageView.class);
        rivSzcsView = view;
        // In the library, a click on a DebouncingOnClickListener clears a flag that all its
        // instances share and posts a task that sets it again. Until that task runs, a second tap
        // on this view or on any other debounced view is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to this same method with the clicked view as v.
                // Adding a clickable view to the layout therefore also needs a matching case
                // inside onViewClicked.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rivBdxh, "field 'rivBdxh' and method 'onViewClicked'");
        target.rivBdxh = Utils.castView(view, R.id.rivBdxh, "field 'rivBdxh'", RoundedImageView.class);
        rivBdxhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rivAmbq, "field 'rivAmbq' and method 'onViewClicked'");
        target.rivAmbq = Utils.castView(view, R.id.rivAmbq, "field 'rivAmbq'", RoundedImageView.class);
        rivAmbqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rivAmxw, "field 'rivAmxw' and method 'onViewClicked'");
        target.rivAmxw = Utils.castView(view, R.id.rivAmxw, "field 'rivAmxw'", RoundedImageView.class);
        rivAmxwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rivAmzx, "field 'rivAmzx' and method 'onViewClicked'");
        target.rivAmzx = Utils.castView(view, R.id.rivAmzx, "field 'rivAmzx'", RoundedImageView.class);
        rivAmzxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one step. They get no field in this class, because unbind only has to null the
        // target's field for them.
        target.bannerNormal = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'bannerNormal'", MZBannerView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", UIndicator.class);
        target.relBannerNormal = Utils.findRequiredViewAsType(source, R.id.relBannerNormal, "field 'relBannerNormal'", RelativeLayout.class);
        // The switch, city-name and search text views all go through the same click path as the
        // images above.
        view = Utils.findRequiredView(source, R.id.tvSwitchCity, "field 'tvSwitchCity' and method 'onViewClicked'");
        target.tvSwitchCity = Utils.castView(view, R.id.tvSwitchCity, "field 'tvSwitchCity'", TextView.class);
        tvSwitchCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCityName, "field 'tvCityName' and method 'onViewClicked'");
        target.tvCityName = Utils.castView(view, R.id.tvCityName, "field 'tvCityName'", TextView.class);
        tvCityNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvHomeSearch, "field 'tvHomeSearch' and method 'onViewClicked'");
        target.tvHomeSearch = Utils.castView(view, R.id.tvHomeSearch, "field 'tvHomeSearch'", TextView.class);
        tvHomeSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", DisableScrollViewpager.class);
        // The resource name btn_tologo and the field name btnTologo differ; the quoted string
        // matters only for the error message.
        view = Utils.findRequiredView(source, R.id.btn_tologo, "field 'btnTologo' and method 'onViewClicked'");
        target.btnTologo = Utils.castView(view, R.id.btn_tologo, "field 'btnTologo'", Button.class);
        btnTologoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.relTologo = Utils.findRequiredViewAsType(source, R.id.rel_tologo, "field 'relTologo'", RelativeLayout.class);
        // toolbarBg is stored as a plain View with no cast, so the layout may use any view class
        // for that ID.
        target.toolbarBg = Utils.findRequiredView(source, R.id.toolbarBg, "field 'toolbarBg'");
        target.relHomeSearch = Utils.findRequiredViewAsType(source, R.id.relHomeSearch, "field 'relHomeSearch'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ivHomeSearch, "field 'ivHomeSearch' and method 'onViewClicked'");
        target.ivHomeSearch = Utils.castView(view, R.id.ivHomeSearch, "field 'ivHomeSearch'", ImageView.class);
        ivHomeSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The left and right views of the city-shop row are plain Views with no cast. Like the
        // text and container below them, each has its own listener that calls the same handler, so
        // a tap anywhere in the row arrives with a different v depending on which child caught the
        // touch.
        view = Utils.findRequiredView(source, R.id.vCityShopLeft, "field 'vCityShopLeft' and method 'onViewClicked'");
        target.vCityShopLeft = view;
        vCityShopLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCityShop, "field 'tvCityShop' and method 'onViewClicked'");
        target.tvCityShop = Utils.castView(view, R.id.tvCityShop, "field 'tvCityShop'", TextView.class);
        tvCityShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.vCityShopRight, "field 'vCityShopRight' and method 'onViewClicked'");
        target.vCityShopRight = view;
        vCityShopRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relCityShop, "field 'relCityShop' and method 'onViewClicked'");
        target.relCityShop = Utils.castView(view, R.id.relCityShop, "field 'relCityShop'", RelativeLayout.class);
        relCityShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The city-goods row repeats the shop row's layout: two side views, a text view and a
        // container, all clickable.
        view = Utils.findRequiredView(source, R.id.vCityGoodsLeft, "field 'vCityGoodsLeft' and method 'onViewClicked'");
        target.vCityGoodsLeft = view;
        vCityGoodsLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCityGoods, "field 'tvCityGoods' and method 'onViewClicked'");
        target.tvCityGoods = Utils.castView(view, R.id.tvCityGoods, "field 'tvCityGoods'", TextView.class);
        tvCityGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.vCityGoodsRight, "field 'vCityGoodsRight' and method 'onViewClicked'");
        target.vCityGoodsRight = view;
        vCityGoodsRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relCityGoods, "field 'relCityGoods' and method 'onViewClicked'");
        target.relCityGoods = Utils.castView(view, R.id.relCityGoods, "field 'relCityGoods'", RelativeLayout.class);
        relCityGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two image views close the clickable set; with them there are twenty listeners, one
        // for each field declared above.
        view = Utils.findRequiredView(source, R.id.ivCityShop, "field 'ivCityShop' and method 'onViewClicked'");
        target.ivCityShop = Utils.castView(view, R.id.ivCityShop, "field 'ivCityShop'", ImageView.class);
        ivCityShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCityGoods, "field 'ivCityGoods' and method 'onViewClicked'");
        target.ivCityGoods = Utils.castView(view, R.id.ivCityGoods, "field 'ivCityGoods'", ImageView.class);
        ivCityGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BWMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every view field means the fragment holds no views from the destroyed
        // hierarchy. Code that reads these fields after unbind sees null and must check for it.
        target.rivSzcs = null;
        target.rivBdxh = null;
        target.rivAmbq = null;
        target.rivAmxw = null;
        target.rivAmzx = null;
        target.bannerNormal = null;
        target.indicator = null;
        target.relBannerNormal = null;
        target.tvSwitchCity = null;
        target.tvCityName = null;
        target.tvHomeSearch = null;
        target.toolbar = null;
        target.ivLocation = null;
        target.collapsingToolbar = null;
        target.appbar = null;
        target.mViewpager = null;
        target.btnTologo = null;
        target.relTologo = null;
        target.toolbarBg = null;
        target.relHomeSearch = null;
        target.ivHomeSearch = null;
        target.vCityShopLeft = null;
        target.tvCityShop = null;
        target.vCityShopRight = null;
        target.relCityShop = null;
        target.vCityGoodsLeft = null;
        target.tvCityGoods = null;
        target.vCityGoodsRight = null;
        target.relCityGoods = null;
        target.ivCityShop = null;
        target.ivCityGoods = null;

        // Setting each listener to null breaks the chain from the view to the anonymous listener
        // and on to the captured target, and clicks delivered after unbind reach nothing. These
        // fields cannot be null here unless unbind runs twice, and the guard above stops that
        // case.
        rivSzcsView.setOnClickListener(null);
        rivSzcsView = null;
        rivBdxhView.setOnClickListener(null);
        rivBdxhView = null;
        rivAmbqView.setOnClickListener(null);
        rivAmbqView = null;
        rivAmxwView.setOnClickListener(null);
        rivAmxwView = null;
        rivAmzxView.setOnClickListener(null);
        rivAmzxView = null;
        tvSwitchCityView.setOnClickListener(null);
        tvSwitchCityView = null;
        tvCityNameView.setOnClickListener(null);
        tvCityNameView = null;
        tvHomeSearchView.setOnClickListener(null);
        tvHomeSearchView = null;
        btnTologoView.setOnClickListener(null);
        btnTologoView = null;
        ivHomeSearchView.setOnClickListener(null);
        ivHomeSearchView = null;
        vCityShopLeftView.setOnClickListener(null);
        vCityShopLeftView = null;
        tvCityShopView.setOnClickListener(null);
        tvCityShopView = null;
        vCityShopRightView.setOnClickListener(null);
        vCityShopRightView = null;
        relCityShopView.setOnClickListener(null);
        relCityShopView = null;
        vCityGoodsLeftView.setOnClickListener(null);
        vCityGoodsLeftView = null;
        tvCityGoodsView.setOnClickListener(null);
        tvCityGoodsView = null;
        vCityGoodsRightView.setOnClickListener(null);
        vCityGoodsRightView = null;
        relCityGoodsView.setOnClickListener(null);
        relCityGoodsView = null;
        ivCityShopView.setOnClickListener(null);
        ivCityShopView = null;
        // After this last pair, this object keeps no view and no target, so neither the fragment
        // nor its views are reachable through it.
        ivCityGoodsView.setOnClickListener(null);
        ivCityGoodsView = null;
    }
}
