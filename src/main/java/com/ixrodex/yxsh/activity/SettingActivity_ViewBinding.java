/*
 * Wires SettingActivity's layout into its fields and its click handler. The constructor looks up
 * each required view, assigns it to the matching field, and attaches a debouncing listener that
 * forwards clicks on seven views to onViewClicked. unbind reverses this by nulling the fields and
 * detaching every listener, and it can run only once per binding.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Views that carry listeners are also kept here, apart from the activity fields, so unbind can
   * still detach their listeners after it has nulled those fields.
   */
  private View clearCacheView;

  private View checkversionView;

  private View aboutszbView;

  private View loginoutView;

  private View wxView;

  private View shareView;

  private View zxView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_clear_cache, "field 'viewClearCache' and method 'onViewClicked'");
    target.viewClearCache = Utils.castView(view, R.id.view_clear_cache, "field 'viewClearCache'", RelativeLayout.class);
    clearCacheView = view;
    // DebouncingOnClickListener suppresses a click that arrives right after another has been
    // dispatched, so a fast double tap on a row runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_wx, "field 'viewWx' and method 'onViewClicked'");
    target.viewWx = Utils.castView(view, R.id.view_wx, "field 'viewWx'", RelativeLayout.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share, "field 'viewShare' and method 'onViewClicked'");
    target.viewShare = Utils.castView(view, R.id.view_share, "field 'viewShare'", RelativeLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loginout, "field 'btnLoginout' and method 'onViewClicked'");
    target.btnLoginout = Utils.castView(view, R.id.btn_loginout, "field 'btnLoginout'", TextView.class);
    loginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // viewVersion is only bound as a field and gets no click listener.
    target.viewVersion = Utils.findRequiredViewAsType(source, R.id.view_version, "field 'viewVersion'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.view_checkversion, "field 'viewCheckversion' and method 'onViewClicked'");
    target.viewCheckversion = Utils.castView(view, R.id.view_checkversion, "field 'viewCheckversion'", RelativeLayout.class);
    checkversionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_zx, "field 'viewZX' and method 'onViewClicked'");
    target.viewZX = Utils.castView(view, R.id.view_zx, "field 'viewZX'", RelativeLayout.class);
    zxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // view_aboutszb has no field in the activity, only a listener, so aboutszbView holds the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.view_aboutszb, "method 'onViewClicked'");
    aboutszbView = view;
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
    SettingActivity target = this.target;
    // Clearing target first marks the binding as spent, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCache = null;
    target.viewClearCache = null;
    target.tvWx = null;
    target.viewWx = null;
    target.viewShare = null;
    target.btnLoginout = null;
    target.tvVersion = null;
    target.viewVersion = null;
    target.viewCheckversion = null;
    target.viewZX = null;
    target.tvTitle = null;

    // Removing each listener drops the anonymous class that holds the activity as target.
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    loginoutView.setOnClickListener(null);
    loginoutView = null;
    checkversionView.setOnClickListener(null);
    checkversionView = null;
    zxView.setOnClickListener(null);
    zxView = null;
    aboutszbView.setOnClickListener(null);
    aboutszbView = null;
  }
}
