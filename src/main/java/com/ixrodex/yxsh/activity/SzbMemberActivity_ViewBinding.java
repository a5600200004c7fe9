/*
 * Binds SzbMemberActivity's ll_buy view to llBuy and routes taps on rtv_buy to onViewClicked,
 * which opens the order screen. unbind clears llBuy, detaches the listener and throws on a second
 * call.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class SzbMemberActivity_ViewBinding implements Unbinder {
  private SzbMemberActivity target;

  private View rtvBuyView;

  @UiThread
  public SzbMemberActivity_ViewBinding(final SzbMemberActivity target, View source) {
    this.target = target;

    View view;
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    // rtv_buy has no matching field in the activity, so the view is looked up only to attach the
    // listener and is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rtv_buy, "method 'onViewClicked'");
    rtvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SzbMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBuy = null;

    rtvBuyView.setOnClickListener(null);
    rtvBuyView = null;
  }
}
