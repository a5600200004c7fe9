/*
 * Connects BWAssetsDetailsFragment's annotated fields to views in the inflated layout and routes
 * clicks on tvZhuanRu and tvZhuanChu to onViewClicked. The constructor must run on the UI thread
 * with the fragment's root view. Each findRequired call fails with an exception if the id is
 * absent from the layout or has the wrong view type, so layout and fields must stay in step.
 * unbind undoes everything and may be called only once per binding.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class BWAssetsDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment. It is set to null in unbind, and that null is how a second unbind is
   * detected.
   */
  private BWAssetsDetailsFragment target;

  /**
   * The raw clickable views are kept so that unbind can detach their listeners after the
   * fragment's fields have been cleared.
   */
  private View viewTvZhuanRu;

  private View viewTvZhuanChu;

  @UiThread
  public BWAssetsDetailsFragment_ViewBinding(final BWAssetsDetailsFragment target, View source) {
    this.target = target;

    // One local variable is reused for both clickable views, because each needs a plain View
    // reference before the listener is attached.
    View view;
    target.tvAssetsName1 = Utils.findRequiredViewAsType(source, R.id.tvAssetsName1, "field 'tvAssetsName1'", TextView.class);
    target.tvShopName1 = Utils.findRequiredViewAsType(source, R.id.tvShopName1, "field 'tvShopName1'", TextView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    // findRequiredView is used first and castView second: the field needs the TextView type, while
    // the listener is set on the View.
    view = Utils.findRequiredView(source, R.id.tvZhuanRu, "field 'tvZhuanRu' and method 'onViewClicked'");
    target.tvZhuanRu = Utils.castView(view, R.id.tvZhuanRu, "field 'tvZhuanRu'", TextView.class);
    viewTvZhuanRu = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // finished being handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZhuanChu, "field 'tvZhuanChu' and method 'onViewClicked'");
    target.tvZhuanChu = Utils.castView(view, R.id.tvZhuanChu, "field 'tvZhuanChu'", TextView.class);
    viewTvZhuanChu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are only displayed, so each one is looked up and cast in a single call.
    target.relStatus1 = Utils.findRequiredViewAsType(source, R.id.relStatus1, "field 'relStatus1'", RelativeLayout.class);
    target.tvAssetsName2 = Utils.findRequiredViewAsType(source, R.id.tvAssetsName2, "field 'tvAssetsName2'", TextView.class);
    target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tvNumber2, "field 'tvNumber2'", TextView.class);
    target.tvNumber3 = Utils.findRequiredViewAsType(source, R.id.tvNumber3, "field 'tvNumber3'", TextView.class);
    target.llStatus2 = Utils.findRequiredViewAsType(source, R.id.llStatus2, "field 'llStatus2'", LinearLayout.class);
    target.tvAssetsName3 = Utils.findRequiredViewAsType(source, R.id.tvAssetsName3, "field 'tvAssetsName3'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvTodayTime = Utils.findRequiredViewAsType(source, R.id.tvTodayTime, "field 'tvTodayTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.llStatus3 = Utils.findRequiredViewAsType(source, R.id.llStatus3, "field 'llStatus3'", LinearLayout.class);
    target.llbg = Utils.findRequiredViewAsType(source, R.id.llbg, "field 'llbg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BWAssetsDetailsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the fragment does not hold a destroyed layout.
    target.tvAssetsName1 = null;
    target.tvShopName1 = null;
    target.tvText1 = null;
    target.tvNumber = null;
    target.tvZhuanRu = null;
    target.tvZhuanChu = null;
    target.relStatus1 = null;
    target.tvAssetsName2 = null;
    target.tvNumber2 = null;
    target.tvNumber3 = null;
    target.llStatus2 = null;
    target.tvAssetsName3 = null;
    target.tvStatus = null;
    target.tvStartTime = null;
    target.tvTodayTime = null;
    target.tvEndTime = null;
    target.llStatus3 = null;
    target.llbg = null;

    // The listeners are removed before the references are dropped, so a late click cannot reach a
    // fragment that has been unbound.
    viewTvZhuanRu.setOnClickListener(null);
    viewTvZhuanRu = null;
    viewTvZhuanChu.setOnClickListener(null);
    viewTvZhuanChu = null;
  }
}
