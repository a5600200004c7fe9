/*
 * Connects the course-details screen to its layout: the constructor looks up every required view
 * by id and stores it in the matching field of the screen. The share, free-trial and buy views
 * each get a debouncing listener that calls the screen's single onViewClicked handler, and those
 * three views are also kept here. unbind reverses this once by nulling the screen's fields and
 * detaching the listeners; a second call throws.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ClassRoomDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its nulling marks the bindings as cleared.
   */
  private ClassRoomDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener later.
   */
  private View viewTvShare;

  private View viewTvFreeStudy;

  private View viewTvBuy;

  @UiThread
  public ClassRoomDetailsActivity_ViewBinding(final ClassRoomDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout lacking any of these ids fails here, with the field
    // name in the message.
    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivWhiteBack = Utils.findRequiredViewAsType(source, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // Views with click handlers are found once, cast into the field, remembered, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    // The debouncing listener ignores repeat taps that arrive before the current click is done, so
    // onViewClicked does not open screens twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_free_study, "field 'tvFreeStudy' and method 'onViewClicked'");
    target.tvFreeStudy = Utils.castView(view, R.id.tv_free_study, "field 'tvFreeStudy'", TextView.class);
    viewTvFreeStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rivUserHead = Utils.findRequiredViewAsType(source, R.id.riv_user_head, "field 'rivUserHead'", RoundedImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.rivGoodsPic = Utils.findRequiredViewAsType(source, R.id.riv_goods_pic, "field 'rivGoodsPic'", RatioImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivQCode = Utils.findRequiredViewAsType(source, R.id.iv_q_code, "field 'ivQCode'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomDetailsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBar = null;
    target.ivBack = null;
    target.ivWhiteBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.llContent = null;
    target.tvShare = null;
    target.tvFreeStudy = null;
    target.tvBuy = null;
    target.rivUserHead = null;
    target.tvUsername = null;
    target.rivGoodsPic = null;
    target.tvName = null;
    target.tvPrice = null;
    target.ivQCode = null;
    target.ll = null;

    // Detaching the listeners stops the views from calling back into the finished screen.
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvFreeStudy.setOnClickListener(null);
    viewTvFreeStudy = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
  }
}
