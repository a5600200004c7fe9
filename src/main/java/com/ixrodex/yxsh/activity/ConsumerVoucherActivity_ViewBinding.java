/*
 * Connects ConsumerVoucherActivity to its inflated layout. The constructor looks up each required
 * view in source, casts it to the field's type and stores it on the target. Seven views also get a
 * debouncing click listener that forwards to target.onViewClicked, and this object keeps those
 * seven views in its own fields. unbind must be called at most once: it nulls every target field,
 * detaches the seven listeners and drops the stored views, so a second call throws.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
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
import com.ixrodex.yxsh.widget.DisableScrollViewpager;
import com.ixrodex.yxsh.widget.RatioImageView;

public class ConsumerVoucherActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks that the bindings were cleared.
   */
  private ConsumerVoucherActivity target;

  /**
   * Held only so unbind can remove the listeners after the target's fields have already been
   * nulled.
   */
  private View rivImgView;
  private View tvTextView;
  private View llTextView;
  private View llNearDyView;
  private View llMyFunctionView;
  private View btnTologoView;
  private View relMineCosmerVoucherView;

  @UiThread
  public ConsumerVoucherActivity_ViewBinding(final ConsumerVoucherActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: find it, cast it into the field, remember it,
    // then attach its listener.
    View view;
    // A required lookup throws when the id is absent from source, and the quoted string names the
    // field in that error.
    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivWhiteBack = Utils.findRequiredViewAsType(source, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    // Found untyped first because the same View is both cast into the field and given a listener;
    // the description mentions both uses.
    view = Utils.findRequiredView(source, R.id.rivImg, "field 'rivImg' and method 'onViewClicked'");
    target.rivImg = Utils.castView(view, R.id.rivImg, "field 'rivImg'", RatioImageView.class);
    rivImgView = view;
    // The debouncing listener drops repeat taps that arrive before the previous tap has been
    // dispatched, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same onViewClicked, which branches on the view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvText, "field 'tvText' and method 'onViewClicked'");
    target.tvText = Utils.castView(view, R.id.tvText, "field 'tvText'", TextView.class);
    tvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llText, "field 'llText' and method 'onViewClicked'");
    target.llText = Utils.castView(view, R.id.llText, "field 'llText'", LinearLayout.class);
    llTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tvNearDy = Utils.findRequiredViewAsType(source, R.id.tvNearDy, "field 'tvNearDy'", TextView.class);
    target.lineNearDy = Utils.findRequiredView(source, R.id.lineNearDy, "field 'lineNearDy'");
    view = Utils.findRequiredView(source, R.id.llNearDy, "field 'llNearDy' and method 'onViewClicked'");
    target.llNearDy = Utils.castView(view, R.id.llNearDy, "field 'llNearDy'", RelativeLayout.class);
    llNearDyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMyFunction = Utils.findRequiredViewAsType(source, R.id.tvMyFunction, "field 'tvMyFunction'", TextView.class);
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
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The layout must declare this id as a DisableScrollViewpager, or the cast fails.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", DisableScrollViewpager.class);
    view = Utils.findRequiredView(source, R.id.btn_tologo, "field 'btnTologo' and method 'onViewClicked'");
    target.btnTologo = Utils.castView(view, R.id.btn_tologo, "field 'btnTologo'", Button.class);
    btnTologoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // relTologo is bound but gets no listener; only btnTologo among the login views reacts to
    // taps.
    target.relTologo = Utils.findRequiredViewAsType(source, R.id.rel_tologo, "field 'relTologo'", RelativeLayout.class);
    target.tvMineCosmerVoucher = Utils.findRequiredViewAsType(source, R.id.tvMineCosmerVoucher, "field 'tvMineCosmerVoucher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relMineCosmerVoucher, "field 'relMineCosmerVoucher' and method 'onViewClicked'");
    target.relMineCosmerVoucher = Utils.castView(view, R.id.relMineCosmerVoucher, "field 'relMineCosmerVoucher'", RelativeLayout.class);
    relMineCosmerVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Order matters: the guard and the target reset come first, then the fields, then the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConsumerVoucherActivity target = this.target;
    // A second unbind reaches this check with target already null and fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind; any code that uses
    // them afterwards sees null.
    target.llBar = null;
    target.ivBack = null;
    target.ivWhiteBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.lineToolbar = null;
    target.rivImg = null;
    target.tvText = null;
    target.llText = null;
    target.collapsingToolbar = null;
    target.tvNearDy = null;
    target.lineNearDy = null;
    target.llNearDy = null;
    target.tvMyFunction = null;
    target.lineMyFunction = null;
    target.llMyFunction = null;
    target.appbar = null;
    target.mViewpager = null;
    target.btnTologo = null;
    target.relTologo = null;
    target.tvMineCosmerVoucher = null;
    target.relMineCosmerVoucher = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous class.
    rivImgView.setOnClickListener(null);
    rivImgView = null;
    tvTextView.setOnClickListener(null);
    tvTextView = null;
    llTextView.setOnClickListener(null);
    llTextView = null;
    llNearDyView.setOnClickListener(null);
    llNearDyView = null;
    llMyFunctionView.setOnClickListener(null);
    llMyFunctionView = null;
    btnTologoView.setOnClickListener(null);
    btnTologoView = null;
    relMineCosmerVoucherView.setOnClickListener(null);
    relMineCosmerVoucherView = null;
  }
}
