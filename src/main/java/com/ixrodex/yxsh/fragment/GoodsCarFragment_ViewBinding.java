/*
 * Looks up the fragment's views in a source view, stores them in the fragment's fields, and routes
 * clicks on five of them to the fragment's onViewClicked through debouncing listeners. The
 * constructor must run once against the inflated layout before the fields are used. unbind then
 * clears every bound field and detaches the five listeners, and the cleared target reference makes
 * a second unbind call fail.
 */
package com.ixrodex.yxsh.fragment;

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

public class GoodsCarFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value is how unbind detects
   * that the bindings were already released.
   */
  private GoodsCarFragment target;

  /**
   * The five clickable views are kept here only so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View btnSubmitView;
  private View tvDeleteView;
  private View tvRightView;
  private View ivItemChooseView;
  private View btnTologoView;

  @UiThread
  public GoodsCarFragment_ViewBinding(final GoodsCarFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubimt' and method 'onViewClicked'");
    target.btnSubimt = Utils.castView(view, R.id.btn_submit, "field 'btnSubimt'", TextView.class);
    btnSubmitView = view;
    // All five listeners forward the clicked view, so the fragment's onViewClicked must tell them
    // apart by id; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sum_money = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tv_sum_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_item_choose, "field 'iv_item_choose' and method 'onViewClicked'");
    // Cast as Button here, so the layout element for this id must be a Button or a subclass of it.
    target.iv_item_choose = Utils.castView(view, R.id.iv_item_choose, "field 'iv_item_choose'", Button.class);
    ivItemChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSettlement = Utils.findRequiredViewAsType(source, R.id.rlSettlement, "field 'rlSettlement'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_tologo, "field 'btnTologo' and method 'onViewClicked'");
    target.btnTologo = Utils.castView(view, R.id.btn_tologo, "field 'btnTologo'", Button.class);
    btnTologoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relTologo = Utils.findRequiredViewAsType(source, R.id.rel_tologo, "field 'relTologo'", RelativeLayout.class);
    // Kept as a plain View with no cast, so any view type is accepted for this id.
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.llLike, "field 'llLike'", LinearLayout.class);
    target.rvLike = Utils.findRequiredViewAsType(source, R.id.rvLike, "field 'rvLike'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local before clearing lets the fields below still be nulled through it after
    // this.target becomes null.
    GoodsCarFragment target = this.target;
    // Guards against a double unbind: the first call leaves target null, so a second call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.btnSubimt = null;
    target.tvDelete = null;
    target.iv_back = null;
    target.mSmartRefreshLayout = null;
    target.tv_right = null;
    target.tv_sum_money = null;
    target.iv_item_choose = null;
    target.rlSettlement = null;
    target.btnTologo = null;
    target.relTologo = null;
    target.lineToolbar = null;
    target.mRecyclerView = null;
    target.ll_bar = null;
    target.llLike = null;
    target.rvLike = null;

    // Listeners are removed before the references are dropped, so the views, which may outlive
    // this binding, stop calling into the fragment.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivItemChooseView.setOnClickListener(null);
    ivItemChooseView = null;
    btnTologoView.setOnClickListener(null);
    btnTologoView = null;
  }
}
