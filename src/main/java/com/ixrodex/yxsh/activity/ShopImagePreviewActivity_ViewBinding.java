/*
 * Finds the ten views of the image preview layout by id in the source view and assigns them to
 * ShopImagePreviewActivity's fields; unbind nulls them all, exactly once. Each lookup fails with
 * an exception naming the field if the id is missing or the view has the wrong type, so
 * construction either binds everything or nothing is usable. No listeners are attached here.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

import uk.co.senab.photoview.PhotoView;

public class ShopImagePreviewActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks this binding as released.
     */
    private ShopImagePreviewActivity target;

    @UiThread
    public ShopImagePreviewActivity_ViewBinding(ShopImagePreviewActivity target, View source) {
        this.target = target;

        // Each lookup is independent of the others, so their order does not affect the result.
        target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivWhiteBack = Utils.findRequiredViewAsType(source, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
        // lineToolbar is a plain View, so it is fetched without a type check.
        target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        // mPhotoView must exist in the layout even though it is only shown in QR mode, because
        // this lookup is required in both modes.
        target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.mPhotoView, "field 'mPhotoView'", PhotoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopImagePreviewActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references into the view hierarchy.
        target.llBar = null;
        target.ivBack = null;
        target.ivWhiteBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rlTitle = null;
        target.lineToolbar = null;
        target.viewpager = null;
        target.tvNum = null;
        target.mPhotoView = null;
    }
}
