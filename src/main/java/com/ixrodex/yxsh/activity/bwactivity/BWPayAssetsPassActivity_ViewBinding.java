/*
 * Binds the six view fields of BWPayAssetsPassActivity and routes clicks on both iv_back and
 * tv_submit to the same onViewClicked, which tells them apart by view id. Each required lookup
 * fails at bind time, with the quoted field description, if the layout lacks that id. unbind nulls
 * every bound field and removes both listeners; a second call throws because the target is already
 * cleared.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class BWPayAssetsPassActivity_ViewBinding implements Unbinder {
  private BWPayAssetsPassActivity target;

  /**
   * Both clickable views are kept so unbind can take their listeners off again.
   */
  private View ivBackView;
  private View tvSubmitView;

  @UiThread
  public BWPayAssetsPassActivity_ViewBinding(final BWPayAssetsPassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks go through DebouncingOnClickListener, which skips clicks that arrive in quick
    // succession, before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // tv_submit is found with findRequiredView and cast in a separate step because the same view
    // also needs a click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BWPayAssetsPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails the null check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.tvAddress = null;
    target.etPassword = null;
    target.tvSubmit = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
