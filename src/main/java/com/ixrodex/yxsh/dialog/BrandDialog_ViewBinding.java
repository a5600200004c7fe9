/*
 * Supplies the four views that BrandDialog's constructor needs. It looks up the list, the refresh
 * layout and the two buttons by id in the inflated layout, writes them into the dialog's fields,
 * and clears them on unbind.
 */
package com.ixrodex.yxsh.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandDialog_ViewBinding implements Unbinder {
  private BrandDialog target;

  @UiThread
  public BrandDialog_ViewBinding(BrandDialog target, View source) {
    this.target = target;

    // These lookups must complete before BrandDialog's constructor continues, because it uses
    // recyclerview and refreshLayout right after ButterKnife.bind; a missing id throws here.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.btnCancel = null;
    target.btnSubmit = null;
  }
}
