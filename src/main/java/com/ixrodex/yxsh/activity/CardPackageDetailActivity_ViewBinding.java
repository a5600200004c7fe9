/*
 * Binds the card package detail screen's views into the fields of a CardPackageDetailActivity and
 * later releases them. The constructor looks up each view by id inside the given root view and
 * stores it on the target. It also attaches debounced click listeners to the use-detail text and
 * the code image, and both forward to the target's onViewClicked. unbind reverses all of this by
 * nulling every field and detaching both listeners. It may run only once per binding: a second
 * call finds the target already cleared and throws.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

/**
 * The target reference lives only between construction and unbind, and its null value is the
 * marker that the bindings were already cleared.
 */
public class CardPackageDetailActivity_ViewBinding implements Unbinder {
    private CardPackageDetailActivity target;

    /**
     * These two views are kept apart from the target's fields so unbind can still reach them to
     * remove their listeners after the target's fields have been nulled.
     */
    private View viewIvErCode;
    private View viewTvShopUseDetail;

    /**
     * Runs on the UI thread because it touches views. Each required lookup throws an exception
     * naming the quoted field when the id is absent from source or the view has another type, so a
     * layout lacking any of these ids cannot be bound at all.
     */
    @UiThread
    public CardPackageDetailActivity_ViewBinding(final CardPackageDetailActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Looked up without a type cast because this field accepts any View.
        target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
        target.ivShopLog = Utils.findRequiredViewAsType(source, R.id.ivShopLog, "field 'ivShopLog'", RoundedImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
        target.tvShopMoney = Utils.findRequiredViewAsType(source, R.id.tvShopMoney, "field 'tvShopMoney'", TextView.class);
        target.tvShopMember = Utils.findRequiredViewAsType(source, R.id.tvShopMember, "field 'tvShopMember'", TextView.class);
        target.rlStoredBackGround = Utils.findRequiredViewAsType(source, R.id.rlStoredBackGround, "field 'rlStoredBackGround'", RelativeLayout.class);
        target.tvShopBalance = Utils.findRequiredViewAsType(source, R.id.tvShopBalance, "field 'tvShopBalance'", TextView.class);
        target.tvShopProcessTime = Utils.findRequiredViewAsType(source, R.id.tvShopProcessTime, "field 'tvShopProcessTime'", TextView.class);
        // The description names both the field and the click method, so an error for a missing
        // view reports both uses. The raw view is kept in the binding for later listener removal
        // and then cast for the typed field.
        viewTvShopUseDetail = Utils.findRequiredView(source, R.id.tvShopUseDetail, "field 'tvShopUseDetail' and method 'onViewClicked'");
        target.tvShopUseDetail = Utils.castView(viewTvShopUseDetail, R.id.tvShopUseDetail, "field 'tvShopUseDetail'", TextView.class);
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once. The clicked view is passed through unchanged, and the same method
        // also serves the code image bound below.
        viewTvShopUseDetail.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvShopUseNotice = Utils.findRequiredViewAsType(source, R.id.tvShopUseNotice, "field 'tvShopUseNotice'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        target.llStored = Utils.findRequiredViewAsType(source, R.id.llStored, "field 'llStored'", LinearLayout.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
        target.tvHintCoupon = Utils.findRequiredViewAsType(source, R.id.tvHintCoupon, "field 'tvHintCoupon'", TextView.class);
        target.tvBeUsable = Utils.findRequiredViewAsType(source, R.id.tvBeUsable, "field 'tvBeUsable'", TextView.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rlBg, "field 'rlBg'", RelativeLayout.class);
        target.tvShopCouponUseNotice = Utils.findRequiredViewAsType(source, R.id.tvShopCouponUseNotice, "field 'tvShopCouponUseNotice'", TextView.class);
        target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tvCouponTitle, "field 'tvCouponTitle'", TextView.class);
        target.llCoupon = Utils.findRequiredViewAsType(source, R.id.llCoupon, "field 'llCoupon'", LinearLayout.class);
        target.ivHeadBackGround = Utils.findRequiredViewAsType(source, R.id.ivHeadBackGround, "field 'ivHeadBackGround'", ImageView.class);
        target.rivBrandImg = Utils.findRequiredViewAsType(source, R.id.riv_brand_img, "field 'rivBrandImg'", RoundedImageView.class);
        target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextView.class);
        target.tvContentType = Utils.findRequiredViewAsType(source, R.id.tvContentType, "field 'tvContentType'", TextView.class);
        target.tvContentTime = Utils.findRequiredViewAsType(source, R.id.tvContentTime, "field 'tvContentTime'", TextView.class);
        target.tvIntoStore = Utils.findRequiredViewAsType(source, R.id.tvIntoStore, "field 'tvIntoStore'", TextView.class);
        // The type given here must match the view class the layout declares for this id, or
        // binding throws.
        target.llContentBg = Utils.findRequiredViewAsType(source, R.id.llContentBg, "field 'llContentBg'", RelativeLayout.class);
        target.tvWriteShopName = Utils.findRequiredViewAsType(source, R.id.tvWriteShopName, "field 'tvWriteShopName'", TextView.class);
        // The second click-bound view follows the same pattern as the use-detail text: keep the
        // raw view, cast it for the field, then attach a debounced listener.
        viewIvErCode = Utils.findRequiredView(source, R.id.ivErCode, "field 'ivErCode' and method 'onViewClicked'");
        target.ivErCode = Utils.castView(viewIvErCode, R.id.ivErCode, "field 'ivErCode'", ImageView.class);
        viewIvErCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvWriteShopTips = Utils.findRequiredViewAsType(source, R.id.tvWriteShopTips, "field 'tvWriteShopTips'", TextView.class);
        target.tvLabelAddress = Utils.findRequiredViewAsType(source, R.id.tvLabelAddress, "field 'tvLabelAddress'", TextView.class);
        target.tvShopWriteUseNotice = Utils.findRequiredViewAsType(source, R.id.tvShopWriteUseNotice, "field 'tvShopWriteUseNotice'", TextView.class);
        target.tvShopImage = Utils.findRequiredViewAsType(source, R.id.tvShopImage, "field 'tvShopImage'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.mRecyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewCategory, "field 'mRecyclerViewCategory'", RecyclerView.class);
        target.llWrite = Utils.findRequiredViewAsType(source, R.id.llWrite, "field 'llWrite'", LinearLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target to a local and clearing the field first makes any later unbind call
        // fail fast with IllegalStateException instead of nulling views a second time.
        CardPackageDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are all null, so any activity code
        // that runs after unbinding must not assume they still hold views.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.toolbar = null;
        target.lineToolbar = null;
        target.ivShopLog = null;
        target.tvShopName = null;
        target.tvShopMoney = null;
        target.tvShopMember = null;
        target.rlStoredBackGround = null;
        target.tvShopBalance = null;
        target.tvShopProcessTime = null;
        target.tvShopUseDetail = null;
        target.tvShopUseNotice = null;
        target.tvConfirm = null;
        target.llStored = null;
        target.tvSize = null;
        target.tvTime = null;
        target.ivSelect = null;
        target.tvHintCoupon = null;
        target.tvBeUsable = null;
        target.rlBg = null;
        target.tvShopCouponUseNotice = null;
        target.tvCouponTitle = null;
        target.llCoupon = null;
        target.ivHeadBackGround = null;
        target.rivBrandImg = null;
        target.tvContentTitle = null;
        target.tvContentType = null;
        target.tvContentTime = null;
        target.tvIntoStore = null;
        target.llContentBg = null;
        target.tvWriteShopName = null;
        target.ivErCode = null;
        target.tvWriteShopTips = null;
        target.tvLabelAddress = null;
        target.tvShopWriteUseNotice = null;
        target.tvShopImage = null;
        target.tvPhone = null;
        target.mRecyclerViewCategory = null;
        target.llWrite = null;
        target.mNestedScrollView = null;

        // Listeners are removed through the views held by the binding, because the target's
        // matching fields were just nulled. Detaching them stops a late click from calling
        // onViewClicked on an unbound activity.
        viewTvShopUseDetail.setOnClickListener(null);
        viewTvShopUseDetail = null;
        viewIvErCode.setOnClickListener(null);
        viewIvErCode = null;
    }
}
