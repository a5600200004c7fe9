/*
 * Wires a Y_WalletActivity to its layout. The constructor finds, casts and stores eight required
 * views in the activity's fields, and routes clicks on chongzhi_btn, tixian_btn and balance_wait
 * to the activity's onViewClicked. unbind clears those fields and listeners once, so it must come
 * after the constructor.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class Y_WalletActivity_ViewBinding implements Unbinder {
  private Y_WalletActivity target;

  /**
   * The three clickable views, held only so unbind can detach their listeners.
   */
  private View chongzhiBtnView;
  private View tixianBtnView;
  private View balanceWaitView;

  @UiThread
  public Y_WalletActivity_ViewBinding(Y_WalletActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the field named in the
    // message.
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.balanceAll = Utils.findRequiredViewAsType(source, R.id.balance_all, "field 'balanceAll'", TextView.class);
    target.balanceFrozen = Utils.findRequiredViewAsType(source, R.id.balance_frozen, "field 'balanceFrozen'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.chongzhi_btn, "field 'chongzhiBtn' and method 'onViewClicked'");
    target.chongzhiBtn = Utils.castView(view, R.id.chongzhi_btn, "field 'chongzhiBtn'", Button.class);
    chongzhiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_btn, "field 'tixianBtn' and method 'onViewClicked'");
    target.tixianBtn = Utils.castView(view, R.id.tixian_btn, "field 'tixianBtn'", Button.class);
    tixianBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // balance_wait is a TextView, yet it gets the same click handler; the activity's switch on the
    // view id tells it apart from the two buttons.
    view = Utils.findRequiredView(source, R.id.balance_wait, "field 'balanceWait' and method 'onViewClicked'");
    target.balanceWait = Utils.castView(view, R.id.balance_wait, "field 'balanceWait'", TextView.class);
    balanceWaitView = view;
    // The debouncing base drops clicks that come too soon after an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Y_WalletActivity target = this.target;
    // Blocks a second unbind, which would otherwise call setOnClickListener on view fields already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceTv = null;
    target.balanceAll = null;
    target.balanceFrozen = null;
    target.chongzhiBtn = null;
    target.tixianBtn = null;
    target.tvTitle = null;
    target.balanceWait = null;
    target.toolbar = null;

    // The anonymous listeners capture the activity, so they are removed from the views.
    chongzhiBtnView.setOnClickListener(null);
    chongzhiBtnView = null;
    tixianBtnView.setOnClickListener(null);
    tixianBtnView = null;
    balanceWaitView.setOnClickListener(null);
    balanceWaitView = null;
  }
}
