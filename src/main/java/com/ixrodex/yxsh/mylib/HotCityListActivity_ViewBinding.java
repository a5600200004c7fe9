/*
 * Fills HotCityListActivity's view fields by looking them up in a source view, and wires two of
 * them to the activity's onViewClicked. The constructor must run before the activity uses those
 * fields, and unbind reverses every assignment. The two clickable views are also kept in fields
 * here, so unbind can still detach their listeners after the activity's references are cleared.
 */
package com.ixrodex.yxsh.mylib;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class HotCityListActivity_ViewBinding implements Unbinder {
  private HotCityListActivity target;

  private View tvHotCityView;
  private View relHotCityView;

  @UiThread
  public HotCityListActivity_ViewBinding(HotCityListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotCityListActivity_ViewBinding(final HotCityListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has the wrong type.
    // Binding therefore fails at once instead of leaving a null field.
    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivWhiteBack = Utils.findRequiredViewAsType(source, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tvCityName, "field 'tvCityName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvHotCity, "field 'tvHotCity' and method 'onViewClicked'");
    target.tvHotCity = Utils.castView(view, R.id.tvHotCity, "field 'tvHotCity'", TextView.class);
    tvHotCityView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relHotCity, "field 'relHotCity' and method 'onViewClicked'");
    target.relHotCity = Utils.castView(view, R.id.relHotCity, "field 'relHotCity'", RelativeLayout.class);
    relHotCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCityListActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBar = null;
    target.ivBack = null;
    target.ivWhiteBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.lineToolbar = null;
    target.tvCityName = null;
    target.tvHotCity = null;
    target.relHotCity = null;
    target.mRecyclerView = null;

    // The click listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    tvHotCityView.setOnClickListener(null);
    tvHotCityView = null;
    relHotCityView.setOnClickListener(null);
    relHotCityView = null;
  }
}
