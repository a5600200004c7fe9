/*
 * Connects the sixteen view fields of ProjectOrderDetails to the inflated layout and releases them
 * again. The constructor looks up each id in source, casts the view to the field's declared type
 * and stores it on the activity. unbind detaches from the activity and sets the same fields back
 * to null. It may be called only once.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;

public class ProjectOrderDetails_ViewBinding implements Unbinder {
    /**
     * Holds the activity so unbind can reach its fields. It is set to null by the first unbind,
     * which marks the bindings as cleared.
     */
    private ProjectOrderDetails target;

    /**
     * Runs on the UI thread after the layout is inflated. findRequiredViewAsType throws if an id
     * is absent from source or the view is not of the requested class. The quoted field name is
     * used in that error message.
     */
    @UiThread
    public ProjectOrderDetails_ViewBinding(ProjectOrderDetails target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvShopFlag = Utils.findRequiredViewAsType(source, R.id.tv_shop_flag, "field 'tvShopFlag'", TextView.class);
        target.tvProjectMoney = Utils.findRequiredViewAsType(source, R.id.tv_project_money, "field 'tvProjectMoney'", TextView.class);
        target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.tvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
        target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
        target.tvPaytime = Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'tvPaytime'", TextView.class);
        target.tvProjectOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_project_order_money, "field 'tvProjectOrderMoney'", TextView.class);
        // The class passed here must match the declared type of ivProjectPic, or the lookup fails.
        target.ivProjectPic = Utils.findRequiredViewAsType(source, R.id.iv_project_pic, "field 'ivProjectPic'", RoundedImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and cleared before the views are nulled, so a second
        // unbind call hits the null check and throws.
        ProjectOrderDetails target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the activity from keeping the views alive after
        // unbinding.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvShopName = null;
        target.tvShop = null;
        target.tvProjectName = null;
        target.tvShopFlag = null;
        target.tvProjectMoney = null;
        target.tvCouponPrice = null;
        target.tvText = null;
        target.tvOrdernumber = null;
        target.tvCopy = null;
        target.tvCreatetime = null;
        target.tvPaytype = null;
        target.tvPaytime = null;
        target.tvProjectOrderMoney = null;
        target.ivProjectPic = null;
    }
}
