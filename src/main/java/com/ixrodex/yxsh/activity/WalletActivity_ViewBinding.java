/*
 * Connects WalletActivity's fields to the views of its layout and wires up its clicks. The
 * constructor looks up each id in the source view and stores the view in the matching field of the
 * activity. For the nine click targets it also attaches a listener that calls onViewClicked and
 * keeps its own reference to that view. unbind can run once: it clears the activity's fields
 * first, then removes the listeners through those private references, letting go of both the
 * activity and its views.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

/**
 * target is the only record that the binding is live: it is set in the constructor and cleared by
 * unbind.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Private copies of the clicked views, needed because unbind nulls the activity's fields before
   * it detaches the listeners.
   */
  private View tvRightView;
  private View tvWithdrawView;
  private View tvRechargeView;
  private View tvTab1View;
  private View tvTabLine1View;
  private View linTab1View;
  private View tvTab2View;
  private View tvTabLine2View;
  private View linTab2View;

  /**
   * Must run on the UI thread after the layout with these ids is inside source. findRequiredView
   * and findRequiredViewAsType throw with the quoted field description when an id is absent, and
   * castView throws when the view has another type. A layout change that drops or retypes any of
   * these views therefore fails here rather than later.
   */
  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: it is found once, cast into the field, saved in the
    // private reference and then given its listener.
    View view;
    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivWhiteBack = Utils.findRequiredViewAsType(source, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not run onViewClicked twice. p0 is the clicked view, whose id
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    // lineToolbar is a plain View field, so no cast is needed; the same holds for tvTabLine1 and
    // tvTabLine2 below.
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWithdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tvWithdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRecharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tvRecharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvProfitMoney = Utils.findRequiredViewAsType(source, R.id.tvProfitMoney, "field 'tvProfitMoney'", TextView.class);
    target.tvProfitNumber = Utils.findRequiredViewAsType(source, R.id.tvProfitNumber, "field 'tvProfitNumber'", TextView.class);
    target.relProfitMoney = Utils.findRequiredViewAsType(source, R.id.relProfitMoney, "field 'relProfitMoney'", RelativeLayout.class);
    target.tvWaitMoney = Utils.findRequiredViewAsType(source, R.id.tvWaitMoney, "field 'tvWaitMoney'", TextView.class);
    target.tvTodetMoney = Utils.findRequiredViewAsType(source, R.id.tvTodetMoney, "field 'tvTodetMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTab1, "field 'tvTab1' and method 'onViewClicked'");
    target.tvTab1 = Utils.castView(view, R.id.tvTab1, "field 'tvTab1'", TextView.class);
    tvTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The underline views get click listeners too, so a tap on an underline selects the same tab
    // as its label.
    view = Utils.findRequiredView(source, R.id.tvTabLine1, "field 'tvTabLine1' and method 'onViewClicked'");
    target.tvTabLine1 = view;
    tvTabLine1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linTab1, "field 'linTab1' and method 'onViewClicked'");
    target.linTab1 = Utils.castView(view, R.id.linTab1, "field 'linTab1'", LinearLayout.class);
    linTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTab2, "field 'tvTab2' and method 'onViewClicked'");
    target.tvTab2 = Utils.castView(view, R.id.tvTab2, "field 'tvTab2'", TextView.class);
    tvTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTabLine2, "field 'tvTabLine2' and method 'onViewClicked'");
    target.tvTabLine2 = view;
    tvTabLine2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linTab2, "field 'linTab2' and method 'onViewClicked'");
    target.linTab2 = Utils.castView(view, R.id.linTab2, "field 'linTab2'", LinearLayout.class);
    linTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mViewpager has no click binding; WalletActivity gives it an adapter and a page listener in
    // initView.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind finds target null and throws, rather than touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on;
    // WalletActivity code that reads them afterwards gets null.
    target.llBar = null;
    target.ivBack = null;
    target.ivWhiteBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.lineToolbar = null;
    target.tvMoney = null;
    target.tvWithdraw = null;
    target.tvRecharge = null;
    target.tvType = null;
    target.tvProfitMoney = null;
    target.tvProfitNumber = null;
    target.relProfitMoney = null;
    target.tvWaitMoney = null;
    target.tvTodetMoney = null;
    target.tvTab1 = null;
    target.tvTabLine1 = null;
    target.linTab1 = null;
    target.tvTab2 = null;
    target.tvTabLine2 = null;
    target.linTab2 = null;
    target.mViewpager = null;

    // Listeners are removed through the saved references because the activity fields are already
    // null. Each anonymous listener holds target, so leaving it attached would keep the activity
    // reachable from its view.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvTab1View.setOnClickListener(null);
    tvTab1View = null;
    tvTabLine1View.setOnClickListener(null);
    tvTabLine1View = null;
    linTab1View.setOnClickListener(null);
    linTab1View = null;
    tvTab2View.setOnClickListener(null);
    tvTab2View = null;
    tvTabLine2View.setOnClickListener(null);
    tvTabLine2View = null;
    linTab2View.setOnClickListener(null);
    linTab2View = null;
  }
}
