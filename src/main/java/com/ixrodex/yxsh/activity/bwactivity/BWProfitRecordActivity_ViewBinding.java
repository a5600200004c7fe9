/*
 * Connects BWProfitRecordActivity's annotated fields to the views of its layout and sends clicks
 * on the six tab views to onViewClicked. The constructor looks up each view by id under the given
 * root and assigns it into the activity's package-visible fields. The six clickable views are also
 * kept in this object so that unbind can detach their listeners later. unbind may run only once:
 * it clears the activity fields, removes the listener from each kept view and forgets the
 * activity.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class BWProfitRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private BWProfitRecordActivity target;

  /**
   * These six references are kept only so unbind can remove the click listener from each clickable
   * view.
   */
  private View tvTab1View;
  private View tvTabLine1View;
  private View linTab1View;
  private View tvTab2View;
  private View tvTabLine2View;
  private View linTab2View;

  @UiThread
  public BWProfitRecordActivity_ViewBinding(final BWProfitRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // type, and the quoted text names the field in that error.
    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivWhiteBack = Utils.findRequiredViewAsType(source, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    // The toolbar line is bound as a plain View, so only its presence is checked, not its type.
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    // Clickable views are first found untyped so that one reference can be cast into the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tvTab1, "field 'tvTab1' and method 'onViewClicked'");
    target.tvTab1 = Utils.castView(view, R.id.tvTab1, "field 'tvTab1'", TextView.class);
    tvTab1View = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread runs the
    // re-enable step it posts after each accepted click, so rapid repeat taps reach onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTabLine1, "field 'tvTabLine1' and method 'onViewClicked'");
    // tvTabLine1 is declared as a View, so it needs no cast.
    target.tvTabLine1 = view;
    tvTabLine1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linTab1, "field 'linTab1' and method 'onViewClicked'");
    target.linTab1 = Utils.castView(view, R.id.linTab1, "field 'linTab1'", LinearLayout.class);
    linTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTab2, "field 'tvTab2' and method 'onViewClicked'");
    target.tvTab2 = Utils.castView(view, R.id.tvTab2, "field 'tvTab2'", TextView.class);
    tvTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTabLine2, "field 'tvTabLine2' and method 'onViewClicked'");
    target.tvTabLine2 = view;
    tvTabLine2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linTab2, "field 'linTab2' and method 'onViewClicked'");
    target.linTab2 = Utils.castView(view, R.id.linTab2, "field 'linTab2'", LinearLayout.class);
    linTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BWProfitRecordActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding on to its views after unbinding.
    target.llBar = null;
    target.ivBack = null;
    target.ivWhiteBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.lineToolbar = null;
    target.tvTab1 = null;
    target.tvTabLine1 = null;
    target.linTab1 = null;
    target.tvTab2 = null;
    target.tvTabLine2 = null;
    target.linTab2 = null;
    target.mViewpager = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener.
    tvTab1View.setOnClickListener(null);
    tvTab1View = null;
    tvTabLine1View.setOnClickListener(null);
    tvTabLine1View = null;
    linTab1View.setOnClickListener(null);
    linTab1View = null;
    tvTab2View.setOnClickListener(null);
    tvTab2View = null;
    tvTabLine2View.setOnClickListener(null);
    tvTabLine2View = null;
    linTab2View.setOnClickListener(null);
    linTab2View = null;
  }
}
