/*
 * Looks up the fragment's three required views in the inflated layout and stores them in its
 * fields, then clears them again on unbind. Each lookup throws with the quoted field name if the
 * id is missing or the view has another type.
 */
package com.ixrodex.yxsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class ExchangeRegionFragment_ViewBinding implements Unbinder {
  private ExchangeRegionFragment target;

  @UiThread
  public ExchangeRegionFragment_ViewBinding(ExchangeRegionFragment target, View source) {
    this.target = target;

    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_searach, "field 'etSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRegionFragment target = this.target;
    // Unbind is one-shot: the target is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBar = null;
    target.etSearch = null;
    target.mRecyclerView = null;
  }
}
