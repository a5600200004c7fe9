/*
 * Connects ProjectDetailsActivity's annotated fields to the views of its layout and routes clicks
 * back to it. The constructor looks up each id in source, casts the view to the field's type and
 * stores it on the target. For the two back icons and the buy button it also installs a click
 * listener that calls target.onViewClicked. unbind reverses all of this by clearing every field
 * and detaching the three listeners, so it must run at most once, after the constructor.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.SuctionScrollView;

public class ProjectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  private ProjectDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the two
   * fields below.
   */
  private View viewProjectBack;

  private View viewBack;

  private View viewBuy;

  @UiThread
  public ProjectDetailsActivity_ViewBinding(final ProjectDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the layout lacks the
    // id or the view has another type. Every id listed here must therefore exist in
    // activity_projectdetails.
    target.ivProjectPic = Utils.findRequiredViewAsType(source, R.id.iv_project_pic, "field 'ivProjectPic'", ImageView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvFenhongProfit = Utils.findRequiredViewAsType(source, R.id.tv_fenhong_profit, "field 'tvFenhongProfit'", TextView.class);
    target.tvSaleProfit = Utils.findRequiredViewAsType(source, R.id.tv_sale_profit, "field 'tvSaleProfit'", TextView.class);
    target.tvOtherProfit = Utils.findRequiredViewAsType(source, R.id.tv_other_profit, "field 'tvOtherProfit'", TextView.class);
    target.tvOtherExplain = Utils.findRequiredViewAsType(source, R.id.tv_other_explain, "field 'tvOtherExplain'", TextView.class);
    target.scutionscrollview = Utils.findRequiredViewAsType(source, R.id.scutionscrollview, "field 'scutionscrollview'", SuctionScrollView.class);
    target.tvProjectMoney = Utils.findRequiredViewAsType(source, R.id.tv_project_money, "field 'tvProjectMoney'", TextView.class);
    // lineOperation is bound as a plain View, so no cast is needed.
    target.lineOperation = Utils.findRequiredView(source, R.id.line_operation, "field 'lineOperation'");
    view = Utils.findRequiredView(source, R.id.iv_project_back, "field 'ivProjectBack' and method 'onViewClicked'");
    target.ivProjectBack = Utils.castView(view, R.id.iv_project_back, "field 'ivProjectBack'", ImageView.class);
    viewProjectBack = view;
    // The debouncing listener ignores clicks that follow too quickly after an accepted one, so a
    // double tap on buy opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.projectTitlebar = Utils.findRequiredViewAsType(source, R.id.project_titlebar, "field 'projectTitlebar'", RelativeLayout.class);
    target.lineToolbar = Utils.findRequiredViewAsType(source, R.id.line_toolbar, "field 'lineToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    viewBuy = view;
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
    ProjectDetailsActivity target = this.target;
    // A second call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProjectPic = null;
    target.tvProjectName = null;
    target.tvFenhongProfit = null;
    target.tvSaleProfit = null;
    target.tvOtherProfit = null;
    target.tvOtherExplain = null;
    target.scutionscrollview = null;
    target.tvProjectMoney = null;
    target.lineOperation = null;
    target.ivProjectBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.projectTitlebar = null;
    target.lineToolbar = null;
    target.btnBuy = null;

    // Removing the listeners drops their references to target, so the views no longer hold on to
    // the activity after unbinding.
    viewProjectBack.setOnClickListener(null);
    viewProjectBack = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
  }
}
