/*
 * Connects a BWZhuanchuActivity to its inflated layout. The constructor looks up each required
 * view by resource id and casts it into the activity's fields. It routes clicks on the QR-code
 * icon, the code-list icon, the all-code text and the submit button to the activity's single
 * onViewClicked handler. Those four clickable views are also kept here so that unbind can detach
 * their listeners. unbind may run only once after construction, and it nulls both the activity's
 * view fields and this object's references.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class BWZhuanchuActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private BWZhuanchuActivity target;

  /**
   * This and the three View fields below are kept only so that unbind can remove their click
   * listeners.
   */
  private View qrcodeView;

  private View codelistView;

  private View allCodeView;

  private View submitView;

  /**
   * Each findRequired call throws if the id is missing from source or the view has a different
   * type, and the quoted field name appears in the message. A layout change must keep these ids
   * and types.
   */
  @UiThread
  public BWZhuanchuActivity_ViewBinding(BWZhuanchuActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.tvAssetsName = Utils.findRequiredViewAsType(source, R.id.tvAssetsName, "field 'tvAssetsName'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // The view is fetched once as a plain View, and that same reference is cast into the field,
    // stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode' and method 'onViewClicked'");
    target.ivQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    qrcodeView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so rapid
    // taps reach onViewClicked once. The handler tells the four views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCodelist, "field 'ivCodelist' and method 'onViewClicked'");
    target.ivCodelist = Utils.castView(view, R.id.ivCodelist, "field 'ivCodelist'", ImageView.class);
    codelistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
    target.tvAssetsName1 = Utils.findRequiredViewAsType(source, R.id.tvAssetsName1, "field 'tvAssetsName1'", TextView.class);
    target.tvUseNumber = Utils.findRequiredViewAsType(source, R.id.tvUseNumber, "field 'tvUseNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAllCode, "field 'tvAllCode' and method 'onViewClicked'");
    target.tvAllCode = Utils.castView(view, R.id.tvAllCode, "field 'tvAllCode'", TextView.class);
    allCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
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
    BWZhuanchuActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw instead of working on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.lineToolbar = null;
    target.tvAssetsName = null;
    target.etCode = null;
    target.ivQrcode = null;
    target.ivCodelist = null;
    target.etNumber = null;
    target.tvAssetsName1 = null;
    target.tvUseNumber = null;
    target.tvAllCode = null;
    target.tvSubmit = null;

    // Each anonymous listener captures the activity, so removing the listeners lets the activity
    // be released even if the views live longer.
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
    codelistView.setOnClickListener(null);
    codelistView = null;
    allCodeView.setOnClickListener(null);
    allCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
