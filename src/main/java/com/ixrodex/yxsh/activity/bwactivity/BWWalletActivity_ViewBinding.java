/*
 * Binding for BWWalletActivity. The constructor looks up every bound view in the given root view
 * and assigns it to the activity's package-visible field. For the four views listed in the
 * activity's @OnClick, it also installs a click listener that forwards to onViewClicked. Those
 * four views are kept in fields of this object as well, so unbind can detach their listeners.
 * unbind may be called once after construction: it clears every activity field and listener and
 * then rejects further calls.
 */
package com.ixrodex.yxsh.activity.bwactivity;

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

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.UIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class BWWalletActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private BWWalletActivity target;

  /**
   * The four clickable views are kept here because unbind clears the activity's fields before it
   * removes the listeners.
   */
  private View ivBalanceView;
  private View tvWithdrawView;
  private View tvRechargeView;
  private View ivShouyiView;

  /**
   * Must run on the UI thread. Each findRequired call throws, with the quoted field description in
   * its message, if the id is missing from source. The AsType and castView variants also throw if
   * the view is of a different class.
   */
  @UiThread
  public BWWalletActivity_ViewBinding(final BWWalletActivity target, View source) {
    this.target = target;

    // A shared temporary for the views that get both a field and a click listener.
    View view;
    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivWhiteBack = Utils.findRequiredViewAsType(source, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    // Found as a plain View first, so the same object can be cast for the field, stored for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.ivBalance, "field 'ivBalance' and method 'onViewClicked'");
    target.ivBalance = Utils.castView(view, R.id.ivBalance, "field 'ivBalance'", ImageView.class);
    ivBalanceView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. Otherwise it passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWithdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tvWithdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRecharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tvRecharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShouyi, "field 'ivShouyi' and method 'onViewClicked'");
    target.ivShouyi = Utils.castView(view, R.id.ivShouyi, "field 'ivShouyi'", ImageView.class);
    ivShouyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvProfitMoney = Utils.findRequiredViewAsType(source, R.id.tvProfitMoney, "field 'tvProfitMoney'", TextView.class);
    target.tvProfitNumber = Utils.findRequiredViewAsType(source, R.id.tvProfitNumber, "field 'tvProfitNumber'", TextView.class);
    target.relProfitMoney = Utils.findRequiredViewAsType(source, R.id.relProfitMoney, "field 'relProfitMoney'", RelativeLayout.class);
    target.tvWaitMoney = Utils.findRequiredViewAsType(source, R.id.tvWaitMoney, "field 'tvWaitMoney'", TextView.class);
    target.tvTodetMoney = Utils.findRequiredViewAsType(source, R.id.tvTodetMoney, "field 'tvTodetMoney'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.bannerNormal = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'bannerNormal'", MZBannerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", UIndicator.class);
    target.relBannerNormal = Utils.findRequiredViewAsType(source, R.id.relBannerNormal, "field 'relBannerNormal'", RelativeLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    BWWalletActivity target = this.target;
    // Checking target first makes a second call throw instead of silently clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the object counts as unbound from this point on.
    this.target = null;

    target.llBar = null;
    target.ivBack = null;
    target.ivWhiteBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.lineToolbar = null;
    target.ivBalance = null;
    target.tvBalance = null;
    target.tvMoney = null;
    target.tvWithdraw = null;
    target.tvRecharge = null;
    target.ivShouyi = null;
    target.tvType = null;
    target.tvProfitMoney = null;
    target.tvProfitNumber = null;
    target.relProfitMoney = null;
    target.tvWaitMoney = null;
    target.tvTodetMoney = null;
    target.mSmartRefreshLayout = null;
    target.bannerNormal = null;
    target.indicator = null;
    target.relBannerNormal = null;

    // Listeners are removed from the stored views so the views no longer reach the activity
    // through the anonymous listener classes.
    ivBalanceView.setOnClickListener(null);
    ivBalanceView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    ivShouyiView.setOnClickListener(null);
    ivShouyiView = null;
  }
}
