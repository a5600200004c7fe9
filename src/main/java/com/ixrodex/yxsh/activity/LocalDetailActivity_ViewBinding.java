/*
 * Binds LocalDetailActivity's seven view fields, routes clicks on the iv_play and m_play views to
 * its onViewClicked, and undoes all of it in unbind. The two clickable views are also kept in
 * fields of their own so that unbind can remove their listeners after the activity's fields are
 * cleared.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.PlayerView;

public class LocalDetailActivity_ViewBinding implements Unbinder {
    private LocalDetailActivity target;

    /**
     * Held only so that unbind can detach the click listeners set in the constructor.
     */
    private View ivPlayView;
    private View mPlayView;

    @UiThread
    public LocalDetailActivity_ViewBinding(final LocalDetailActivity target, View source) {
        this.target = target;

        target.jcvPlayer = Utils.findRequiredViewAsType(source, R.id.jcv_player, "field 'jcvPlayer'", JzvdStd.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        // findRequiredView plus castView is used here instead of findRequiredViewAsType because
        // the untyped view is also needed for attaching the listener.
        View view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        ivPlayView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has processed the
        // first one, so a double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
        target.rivLogo = Utils.findRequiredViewAsType(source, R.id.riv_logo, "field 'rivLogo'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.m_play, "field 'mPlay' and method 'onViewClicked'");
        target.mPlay = Utils.castView(view2, R.id.m_play, "field 'mPlay'", PlayerView.class);
        mPlayView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalDetailActivity target = this.target;
        // Calling unbind twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.jcvPlayer = null;
        target.ivBg = null;
        target.ivPlay = null;
        target.tvDetailTitle = null;
        target.rivLogo = null;
        target.tvName = null;
        target.mPlay = null;

        // Listeners are removed so the views no longer hold the activity through the anonymous
        // listener classes, which capture target.
        ivPlayView.setOnClickListener(null);
        this.ivPlayView = null;
        mPlayView.setOnClickListener(null);
        this.mPlayView = null;
    }
}
