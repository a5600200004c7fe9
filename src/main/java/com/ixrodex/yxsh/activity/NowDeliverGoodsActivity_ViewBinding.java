/*
 * Binds NowDeliverGoodsActivity's views from a source hierarchy into its fields and routes clicks
 * on the add-address bar, the address card and the submit button to its onViewCLick handler
 * through debouncing listeners. unbind nulls the fields and then detaches those three listeners
 * through references the binding keeps itself.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class NowDeliverGoodsActivity_ViewBinding implements Unbinder {
  private NowDeliverGoodsActivity target;

  /**
   * Raw view references kept only so unbind can remove their click listeners.
   */
  private View viewLlAddAddress;

  private View viewClAddress;

  private View viewSubmit;

  @UiThread
  public NowDeliverGoodsActivity_ViewBinding(final NowDeliverGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View and cast afterwards, because the uncast reference is also stored
    // and given the click handler.
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onViewCLick'");
    target.llAddAddress = Utils.castView(view, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    viewLlAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same handler, which branches on the clicked view's id.
        target.onViewCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_address, "field 'clAddress' and method 'onViewCLick'");
    target.clAddress = Utils.castView(view, R.id.cl_address, "field 'clAddress'", ConstraintLayout.class);
    viewClAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    // The layout id is submit while the activity field is btnSubmit, so the quoted field name and
    // the id differ on purpose.
    view = Utils.findRequiredView(source, R.id.submit, "field 'btnSubmit' and method 'onViewCLick'");
    target.btnSubmit = Utils.castView(view, R.id.submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    // The remaining views are display-only and get no listener, so unbind has no view reference to
    // keep for them.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvIsDefaultAddress = Utils.findRequiredViewAsType(source, R.id.default_address, "field 'tvIsDefaultAddress'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first makes a second unbind throw instead of nulling the fields again.
    NowDeliverGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddAddress = null;
    target.clAddress = null;
    target.btnSubmit = null;
    target.mRecyclerView = null;
    target.tvStartAddress = null;
    target.tvIsDefaultAddress = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTitle = null;

    // Listeners are detached after the activity fields are nulled, using the binding's own
    // references to the clickable views.
    viewLlAddAddress.setOnClickListener(null);
    viewLlAddAddress = null;
    viewClAddress.setOnClickListener(null);
    viewClAddress = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
