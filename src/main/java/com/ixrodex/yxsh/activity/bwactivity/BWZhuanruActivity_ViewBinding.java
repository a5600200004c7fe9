/*
 * Connects a BWZhuanruActivity to its layout by finding each required view by resource id and
 * assigning it to the activity's fields. It sends clicks on the save and copy texts to the
 * activity's onViewClicked. Those two views are remembered here so that unbind can remove their
 * listeners before it nulls the activity's fields and its own references.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;

public class BWZhuanruActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind is detected and rejected.
   */
  private BWZhuanruActivity target;

  /**
   * This field and copyView below exist only so that unbind can detach their click listeners.
   */
  private View saveView;

  private View copyView;

  @UiThread
  public BWZhuanruActivity_ViewBinding(BWZhuanruActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.tvAssetsName = Utils.findRequiredViewAsType(source, R.id.tvAssetsName, "field 'tvAssetsName'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    // Fetched once as a View so that the same reference is cast into tvSave, stored in saveView
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    saveView = view;
    // The debouncing listener ignores a click that follows the previous one too closely.
    // onViewClicked then picks the action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.rivHead, "field 'rivHead'", RoundedImageView.class);
    target.tvAssetsCode = Utils.findRequiredViewAsType(source, R.id.tvAssetsCode, "field 'tvAssetsCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    copyView = view;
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
    BWZhuanruActivity target = this.target;
    // Clearing target first makes any later unbind throw rather than touch fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.lineToolbar = null;
    target.tvAssetsName = null;
    target.ivQrcode = null;
    target.tvSave = null;
    target.rivHead = null;
    target.tvAssetsCode = null;
    target.tvCopy = null;

    // The listeners capture the activity, so they are removed to drop that reference from views
    // that may outlive it.
    saveView.setOnClickListener(null);
    saveView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
