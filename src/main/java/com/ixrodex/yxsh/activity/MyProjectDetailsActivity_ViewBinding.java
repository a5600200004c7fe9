/*
 * Connects MyProjectDetailsActivity to its layout through ButterKnife. The constructor looks up
 * sixteen views by id inside source and stores each one in a field of the activity. unbind later
 * sets all of those fields back to null. The two methods are meant to run in that order, once
 * each, and the activity reads its view fields only between the two calls.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.SuctionScrollView;

public class MyProjectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is held only until unbind, which clears it so the
   * binding no longer refers to the activity.
   */
  private MyProjectDetailsActivity target;

  @UiThread
  public MyProjectDetailsActivity_ViewBinding(MyProjectDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field from the quoted description if the id is
    // missing from source or the view has a different type, so the layout and the field types must
    // stay in step.
    target.ivProjectPic = Utils.findRequiredViewAsType(source, R.id.iv_project_pic, "field 'ivProjectPic'", ImageView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvFenhongProfit = Utils.findRequiredViewAsType(source, R.id.tv_fenhong_profit, "field 'tvFenhongProfit'", TextView.class);
    target.tvSaleProfit = Utils.findRequiredViewAsType(source, R.id.tv_sale_profit, "field 'tvSaleProfit'", TextView.class);
    target.tvOtherProfit = Utils.findRequiredViewAsType(source, R.id.tv_other_profit, "field 'tvOtherProfit'", TextView.class);
    target.tvOtherExplain = Utils.findRequiredViewAsType(source, R.id.tv_other_explain, "field 'tvOtherExplain'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.scutionscrollview = Utils.findRequiredViewAsType(source, R.id.scutionscrollview, "field 'scutionscrollview'", SuctionScrollView.class);
    target.tvLookmore = Utils.findRequiredViewAsType(source, R.id.tv_lookmore, "field 'tvLookmore'", TextView.class);
    target.tvProjectMoney = Utils.findRequiredViewAsType(source, R.id.tv_project_money, "field 'tvProjectMoney'", TextView.class);
    // lineOperation is looked up without a type cast, so any View with this id is accepted.
    target.lineOperation = Utils.findRequiredView(source, R.id.line_operation, "field 'lineOperation'");
    target.ivProjectBack = Utils.findRequiredViewAsType(source, R.id.iv_project_back, "field 'ivProjectBack'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.projectTitlebar = Utils.findRequiredViewAsType(source, R.id.project_titlebar, "field 'projectTitlebar'", RelativeLayout.class);
    target.lineToolbar = Utils.findRequiredViewAsType(source, R.id.line_toolbar, "field 'lineToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared so the view fields below can
    // still be reset; a second call finds null and throws.
    MyProjectDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProjectPic = null;
    target.tvProjectName = null;
    target.tvFenhongProfit = null;
    target.tvSaleProfit = null;
    target.tvOtherProfit = null;
    target.tvOtherExplain = null;
    target.mRecyclerView = null;
    target.scutionscrollview = null;
    target.tvLookmore = null;
    target.tvProjectMoney = null;
    target.lineOperation = null;
    target.ivProjectBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.projectTitlebar = null;
    target.lineToolbar = null;
  }
}
