/*
 * Connects ProjectExplain's fields to its layout views and forwards taps on the close icon and the
 * buy text to onViewClicked through debounced listeners. The constructor must run before unbind,
 * which clears the four fields and both listeners and throws if it is called a second time.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class ProjectExplain_ViewBinding implements Unbinder {
  private ProjectExplain target;

  private View viewClose;

  private View viewBuy;

  @UiThread
  public ProjectExplain_ViewBinding(final ProjectExplain target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The web view container and the divider get no listener; only close and buy are clickable
    // through this binding.
    target.container = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'container'", LinearLayout.class);
    target.lineOperation = Utils.findRequiredView(source, R.id.line_operation, "field 'lineOperation'");
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewBuy = view;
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
    ProjectExplain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.container = null;
    target.lineOperation = null;
    target.tvBuy = null;

    // Detaching the listeners drops their hold on target, so the finished activity can be
    // released.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
  }
}
