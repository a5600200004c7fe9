/*
 * Connects StoredCardActivity's layout views to its fields by id and sends taps on the confirm
 * button to the activity's no-argument onViewClicked, which calls setMoney. unbind clears all ten
 * fields and removes the confirm listener. A second unbind call throws.
 */
package com.ixrodex.yxsh.activity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoredCardActivity_ViewBinding implements Unbinder {
  private StoredCardActivity target;

  /**
   * The confirm view is kept here so unbind can detach its listener, which holds the activity.
   */
  private View tvConfirmView;

  @UiThread
  public StoredCardActivity_ViewBinding(final StoredCardActivity target, View source) {
    this.target = target;

    View view;
    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivWhiteBack = Utils.findRequiredViewAsType(source, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    // lineToolbar is declared as a plain View, so no cast is needed and any view type with this id
    // is accepted.
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The view is fetched untyped so one instance serves as the field, the stored view and the
    // click source; a missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The click is debounced, so a fast double tap on confirm runs setMoney, and therefore posts
    // and finishes, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoredCardActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBar = null;
    target.ivBack = null;
    target.ivWhiteBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.lineToolbar = null;
    target.mRecyclerView = null;
    target.tvConfirm = null;
    target.mSmartRefreshLayout = null;

    // Detaching the listener releases the activity reference that the listener holds.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
