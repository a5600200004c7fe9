/*
 * Connects the views of ShopMallActivity to its fields and releases them later. The constructor
 * finds each id inside the given source view and stores the view in the matching field of the
 * target. unbind drops the target and clears those fields. Binding happens before initView relies
 * on these fields, and unbind may run only once.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.ruffian.library.RTextView;

public class ShopMallActivity_ViewBinding implements Unbinder {
  private ShopMallActivity target;

  /**
   * Every field goes through the type-checked lookup, which throws naming the quoted field if the
   * id is missing or the view has another type. rtvLocal, for example, must be an RTextView in the
   * layout.
   */
  @UiThread
  public ShopMallActivity_ViewBinding(ShopMallActivity target, View source) {
    this.target = target;

    target.homeBg = Utils.findRequiredViewAsType(source, R.id.homeBg, "field 'homeBg'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHomeSearch = Utils.findRequiredViewAsType(source, R.id.tvHomeSearch, "field 'tvHomeSearch'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.rtvLocal = Utils.findRequiredViewAsType(source, R.id.rtv_local, "field 'rtvLocal'", RTextView.class);
    target.tlHomePager = Utils.findRequiredViewAsType(source, R.id.tlHomePager, "field 'tlHomePager'", TabLayout.class);
    target.homeVP = Utils.findRequiredViewAsType(source, R.id.homeVP, "field 'homeVP'", ViewPager.class);
    target.ivMoreCategory = Utils.findRequiredViewAsType(source, R.id.iv_more_category, "field 'ivMoreCategory'", ImageView.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null. Otherwise the
   * target is released and each of its bound fields is set to null, so the activity keeps no
   * references to them.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeBg = null;
    target.ivBack = null;
    target.tvHomeSearch = null;
    target.llSearch = null;
    target.rtvLocal = null;
    target.tlHomePager = null;
    target.homeVP = null;
    target.ivMoreCategory = null;
  }
}
