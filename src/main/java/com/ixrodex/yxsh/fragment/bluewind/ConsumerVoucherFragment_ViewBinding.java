/*
 * Connects the voucher page's views to its fields, and routes every clickable view to one
 * onViewClicked handler that tells them apart by the View it receives. The constructor looks up
 * each view in the source hierarchy and stores a typed reference on the target. It also keeps each
 * clickable view in a private field of its own. unbind() first clears the target's fields and then
 * uses those private copies to detach the listeners. The target reference is the only state that
 * marks the binding as live, so each instance binds once and unbinds once.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.DisableScrollViewpager;
import com.ixrodex.yxsh.widget.RatioImageView;
import com.ruffian.library.RTextView;

/**
 * Binds the voucher page's views and routes its clickable ones to onViewClicked; unbind()
 * undoes both. llText has a click handler but no field.
 */
public class ConsumerVoucherFragment_ViewBinding implements Unbinder {
  private ConsumerVoucherFragment target;

  /**
   * The clickable views are held here so unbind() can still remove their listeners after the
   * target's fields have been nulled.
   */
  private View btnTologoView;

  private View relTologoView;

  private View llMyFunctionView;

  private View llNearDyView;

  private View tvTextView;

  private View rivImgView;

  private View relMineCosmerVoucherView;

  private View llTextView;

  @UiThread
  public ConsumerVoucherFragment_ViewBinding(final ConsumerVoucherFragment target, View source) {
    this.target = target;

    View view;
    // Views that take no clicks are found and cast in one call and are not kept in this class.
    target.rtvLocal = Utils.findRequiredViewAsType(source, R.id.rtv_local, "field 'rtvLocal'", RTextView.class);
    // A clickable view is first found as a raw View. That one reference is then cast for the
    // target's field, kept for unbind(), and given the listener. The description string names both
    // the field and the method, for the lookup's failure message.
    view = Utils.findRequiredView(source, R.id.btn_tologo, "field 'btnTologo' and method 'onViewClicked'");
    target.btnTologo = Utils.castView(view, R.id.btn_tologo, "field 'btnTologo'", Button.class);
    btnTologoView = view;
    // Each click goes through a debouncing listener, so clicks that arrive back to back reach
    // onViewClicked once rather than repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_tologo, "field 'relTologo' and method 'onViewClicked'");
    target.relTologo = Utils.castView(view, R.id.rel_tologo, "field 'relTologo'", RelativeLayout.class);
    relTologoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMyFunction = Utils.findRequiredViewAsType(source, R.id.tvMyFunction, "field 'tvMyFunction'", TextView.class);
    target.tvNearDy = Utils.findRequiredViewAsType(source, R.id.tvNearDy, "field 'tvNearDy'", TextView.class);
    // The two line views are bound as plain View, with no cast.
    target.lineNearDy = Utils.findRequiredView(source, R.id.lineNearDy, "field 'lineNearDy'");
    target.lineMyFunction = Utils.findRequiredView(source, R.id.lineMyFunction, "field 'lineMyFunction'");
    view = Utils.findRequiredView(source, R.id.llMyFunction, "field 'llMyFunction' and method 'onViewClicked'");
    target.llMyFunction = Utils.castView(view, R.id.llMyFunction, "field 'llMyFunction'", RelativeLayout.class);
    llMyFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNearDy, "field 'llNearDy' and method 'onViewClicked'");
    target.llNearDy = Utils.castView(view, R.id.llNearDy, "field 'llNearDy'", RelativeLayout.class);
    llNearDyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", DisableScrollViewpager.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tvText, "field 'tvText' and method 'onViewClicked'");
    target.tvText = Utils.castView(view, R.id.tvText, "field 'tvText'", TextView.class);
    tvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rivImg, "field 'rivImg' and method 'onViewClicked'");
    target.rivImg = Utils.castView(view, R.id.rivImg, "field 'rivImg'", RatioImageView.class);
    rivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.relMineCosmerVoucher, "field 'relMineCosmerVoucher' and method 'onViewClicked'");
    target.relMineCosmerVoucher = Utils.castView(view, R.id.relMineCosmerVoucher, "field 'relMineCosmerVoucher'", RelativeLayout.class);
    relMineCosmerVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMineCosmerVoucher = Utils.findRequiredViewAsType(source, R.id.tvMineCosmerVoucher, "field 'tvMineCosmerVoucher'", TextView.class);
    // llText has no field on the target. Its view is looked up only to attach the click handler,
    // and the private field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.llText, "method 'onViewClicked'");
    llTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumerVoucherFragment target = this.target;
    // A second call to unbind() throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above fail on any later call.
    this.target = null;

    // Nulling the target's view fields lets the fragment stay alive without holding on to views
    // that are no longer shown.
    target.rtvLocal = null;
    target.btnTologo = null;
    target.relTologo = null;
    target.tvMyFunction = null;
    target.tvNearDy = null;
    target.lineNearDy = null;
    target.lineMyFunction = null;
    target.llMyFunction = null;
    target.llNearDy = null;
    target.mViewpager = null;
    target.appbar = null;
    target.tvText = null;
    target.rivImg = null;
    target.collapsingToolbar = null;
    target.relMineCosmerVoucher = null;
    target.tvMineCosmerVoucher = null;

    // Listeners are removed through the private copies, because the target's fields were already
    // nulled above. Each copy is then dropped as well.
    btnTologoView.setOnClickListener(null);
    btnTologoView = null;
    relTologoView.setOnClickListener(null);
    relTologoView = null;
    llMyFunctionView.setOnClickListener(null);
    llMyFunctionView = null;
    llNearDyView.setOnClickListener(null);
    llNearDyView = null;
    tvTextView.setOnClickListener(null);
    tvTextView = null;
    rivImgView.setOnClickListener(null);
    rivImgView = null;
    relMineCosmerVoucherView.setOnClickListener(null);
    relMineCosmerVoucherView = null;
    llTextView.setOnClickListener(null);
    llTextView = null;
  }
}
