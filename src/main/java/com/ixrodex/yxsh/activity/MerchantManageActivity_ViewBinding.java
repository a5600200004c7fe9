/*
 * Binds the twelve view fields of MerchantManageActivity from a source view and routes clicks on
 * five of them to the activity's OnClick method. Each clickable view is looked up as a plain View,
 * cast into the target's field, and also stored in this class so unbind can detach its listener.
 * unbind may run only once: it clears the target, nulls the fields, then removes and drops the
 * five listeners. A second call throws IllegalStateException.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantManageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which serves as the already-unbound flag.
   */
  private MerchantManageActivity target;

  /**
   * The five clickable views are held here so their listeners can still be removed after the
   * target's own fields are nulled.
   */
  private View ivRecordView;
  private View btnBackView;
  private View rlCashSettlementView;
  private View rlCashTView;
  private View rlTCashView;

  /**
   * Call on the UI thread. Every lookup is required, so a missing id or wrong type throws at bind
   * time, naming the field.
   */
  @UiThread
  public MerchantManageActivity_ViewBinding(final MerchantManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'iv_record' and method 'OnClick'");
    target.iv_record = Utils.castView(view, R.id.iv_record, "field 'iv_record'", ImageView.class);
    ivRecordView = view;
    // Debouncing lets one click through and ignores the rest until it has been handled, so a quick
    // double tap does not start two activities from OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners call the same OnClick, which switches on the clicked view's id.
        target.OnClick(clickedView);
      }
    });
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'OnClick'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tv_cash_balance = Utils.findRequiredViewAsType(source, R.id.tv_cash_balance, "field 'tv_cash_balance'", TextView.class);
    target.tv_available_t = Utils.findRequiredViewAsType(source, R.id.tv_available_t, "field 'tv_available_t'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cash_settlement, "field 'rl_cash_settlement' and method 'OnClick'");
    target.rl_cash_settlement = Utils.castView(view, R.id.rl_cash_settlement, "field 'rl_cash_settlement'", RelativeLayout.class);
    rlCashSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cash_t, "field 'rl_cash_t' and method 'OnClick'");
    target.rl_cash_t = Utils.castView(view, R.id.rl_cash_t, "field 'rl_cash_t'", RelativeLayout.class);
    rlCashTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_t_cash, "field 'rl_t_cash' and method 'OnClick'");
    target.rl_t_cash = Utils.castView(view, R.id.rl_t_cash, "field 'rl_t_cash'", RelativeLayout.class);
    rlTCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The activity's initState later resizes iv_bg and llBar through these fields, so binding must
    // finish before initView runs.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the exception above fires on any repeat call.
    this.target = null;

    target.iv_record = null;
    target.llBar = null;
    target.tvTitle = null;
    target.btn_back = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.tv_cash_balance = null;
    target.tv_available_t = null;
    target.rl_cash_settlement = null;
    target.rl_cash_t = null;
    target.rl_t_cash = null;
    target.iv_bg = null;

    // These references live in this class rather than on target; removing the listeners drops the
    // anonymous classes that capture target.
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rlCashSettlementView.setOnClickListener(null);
    rlCashSettlementView = null;
    rlCashTView.setOnClickListener(null);
    rlCashTView = null;
    rlTCashView.setOnClickListener(null);
    rlTCashView = null;
  }
}
