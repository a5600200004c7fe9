/*
 * Connects BWAssetsDetailsActivity to its layout. The constructor looks up each annotated view by
 * id and assigns it to the activity's field. It also attaches a listener that forwards to
 * onViewClicked to every view in the activity's @OnClick list. Those clickable views are kept in
 * fields of this class too, so that unbind can detach their listeners. unbind clears the
 * activity's fields and those listeners, and it works once only: a second call throws.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.DisableScrollViewpager;

/**
 * One instance serves one activity. The activity field is the binding target and also acts as the
 * "already unbound" marker once it is set to null.
 */
public class BWAssetsDetailsActivity_ViewBinding implements Unbinder {
  private BWAssetsDetailsActivity activity;

  /**
   * Each view* field holds one clickable view, so unbind can still remove its listener after the
   * activity's own field has been nulled.
   */
  private View viewTvZhuanchu;

  private View viewRelZhuanchu;

  private View viewTvZhuanru;

  private View viewRelZhuanru;

  private View viewTvTabZhuanchu;

  private View viewLineTabZhuanchu;

  private View viewRelTabzhuanchu;

  private View viewTvTabZhuanru;

  private View viewLineTabZhuanru;

  private View viewRelTabzhuanru;

  private View viewTvTabQita;

  private View viewLineTabQita;

  private View viewRelTabQita;

  /**
   * Runs on the UI thread. Every lookup is required: Utils.findRequiredView throws
   * IllegalStateException naming the field when the id is absent from source. A layout missing any
   * of these ids therefore fails at bind time rather than later with a null.
   */
  @UiThread
  public BWAssetsDetailsActivity_ViewBinding(final BWAssetsDetailsActivity target, View source) {
    this.activity = target;

    // view is reused for each clickable id in the same sequence: look up, cast and store in the
    // activity, keep a copy here, then attach the listener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // lineToolbar is declared as a plain View, so it needs no cast.
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.tvAssetsName = Utils.findRequiredViewAsType(source, R.id.tvAssetsName, "field 'tvAssetsName'", TextView.class);
    // The description names both the field and the method, so a missing-view error shows which
    // click binding failed.
    view = Utils.findRequiredView(source, R.id.tvZhuanchu, "field 'tvZhuanchu' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a TextView.
    target.tvZhuanchu = Utils.castView(view, R.id.tvZhuanchu, "field 'tvZhuanchu'", TextView.class);
    viewTvZhuanchu = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs. A quick
    // double tap therefore calls onViewClicked once and starts BWZhuanchuActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // clickedView is passed through unchanged so that onViewClicked can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relZhuanchu, "field 'relZhuanchu' and method 'onViewClicked'");
    target.relZhuanchu = Utils.castView(view, R.id.relZhuanchu, "field 'relZhuanchu'", RelativeLayout.class);
    viewRelZhuanchu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZhuanru, "field 'tvZhuanru' and method 'onViewClicked'");
    target.tvZhuanru = Utils.castView(view, R.id.tvZhuanru, "field 'tvZhuanru'", TextView.class);
    viewTvZhuanru = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relZhuanru, "field 'relZhuanru' and method 'onViewClicked'");
    target.relZhuanru = Utils.castView(view, R.id.relZhuanru, "field 'relZhuanru'", RelativeLayout.class);
    viewRelZhuanru = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three text views have no click binding, so no listener field is kept for them.
    target.tvYouxiao = Utils.findRequiredViewAsType(source, R.id.tvYouxiao, "field 'tvYouxiao'", TextView.class);
    target.tvDongjie = Utils.findRequiredViewAsType(source, R.id.tvDongjie, "field 'tvDongjie'", TextView.class);
    target.tvDaiqueren = Utils.findRequiredViewAsType(source, R.id.tvDaiqueren, "field 'tvDaiqueren'", TextView.class);
    // Each tab's label, underline and container are all bound to onViewClicked, and any of them
    // leads to the same tabstatus call.
    view = Utils.findRequiredView(source, R.id.tvTabZhuanchu, "field 'tvTabZhuanchu' and method 'onViewClicked'");
    target.tvTabZhuanchu = Utils.castView(view, R.id.tvTabZhuanchu, "field 'tvTabZhuanchu'", TextView.class);
    viewTvTabZhuanchu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The underline views are plain Views, assigned without a cast, yet they still receive a click
    // listener.
    view = Utils.findRequiredView(source, R.id.LineTabZhuanchu, "field 'LineTabZhuanchu' and method 'onViewClicked'");
    target.LineTabZhuanchu = view;
    viewLineTabZhuanchu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relTabzhuanchu, "field 'relTabzhuanchu' and method 'onViewClicked'");
    target.relTabzhuanchu = Utils.castView(view, R.id.relTabzhuanchu, "field 'relTabzhuanchu'", RelativeLayout.class);
    viewRelTabzhuanchu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTabZhuanru, "field 'tvTabZhuanru' and method 'onViewClicked'");
    target.tvTabZhuanru = Utils.castView(view, R.id.tvTabZhuanru, "field 'tvTabZhuanru'", TextView.class);
    viewTvTabZhuanru = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.LineTabZhuanru, "field 'LineTabZhuanru' and method 'onViewClicked'");
    target.LineTabZhuanru = view;
    viewLineTabZhuanru = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relTabzhuanru, "field 'relTabzhuanru' and method 'onViewClicked'");
    target.relTabzhuanru = Utils.castView(view, R.id.relTabzhuanru, "field 'relTabzhuanru'", RelativeLayout.class);
    viewRelTabzhuanru = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTabQita, "field 'tvTabQita' and method 'onViewClicked'");
    target.tvTabQita = Utils.castView(view, R.id.tvTabQita, "field 'tvTabQita'", TextView.class);
    viewTvTabQita = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.LineTabQita, "field 'LineTabQita' and method 'onViewClicked'");
    target.LineTabQita = view;
    viewLineTabQita = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relTabQita, "field 'relTabQita' and method 'onViewClicked'");
    target.relTabQita = Utils.castView(view, R.id.relTabQita, "field 'relTabQita'", RelativeLayout.class);
    viewRelTabQita = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both pagers are cast-checked against DisableScrollViewpager. A plain ViewPager under these
    // ids would throw here, since the activity calls setNoScroll on mViewpager.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", DisableScrollViewpager.class);
    target.mViewPagerTop = Utils.findRequiredViewAsType(source, R.id.mViewPagerTop, "field 'mViewPagerTop'", DisableScrollViewpager.class);
    // The indicators are plain Views whose backgrounds the activity swaps when the top pager
    // changes page.
    target.indicator1 = Utils.findRequiredView(source, R.id.indicator1, "field 'indicator1'");
    target.indicator2 = Utils.findRequiredView(source, R.id.indicator2, "field 'indicator2'");
    target.indicator3 = Utils.findRequiredView(source, R.id.indicator3, "field 'indicator3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BWAssetsDetailsActivity target = this.activity;
    // activity is null only after an earlier unbind, so a second call fails immediately instead of
    // clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the target's fields stops the activity from holding the views. Any later use of
    // them, such as a late onSuccess touching mViewPagerTop, would throw NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.lineToolbar = null;
    target.tvAssetsName = null;
    target.tvZhuanchu = null;
    target.relZhuanchu = null;
    target.tvZhuanru = null;
    target.relZhuanru = null;
    target.tvYouxiao = null;
    target.tvDongjie = null;
    target.tvDaiqueren = null;
    target.tvTabZhuanchu = null;
    target.LineTabZhuanchu = null;
    target.relTabzhuanchu = null;
    target.tvTabZhuanru = null;
    target.LineTabZhuanru = null;
    target.relTabzhuanru = null;
    target.tvTabQita = null;
    target.LineTabQita = null;
    target.relTabQita = null;
    target.mViewpager = null;
    target.mViewPagerTop = null;
    target.indicator1 = null;
    target.indicator2 = null;
    target.indicator3 = null;

    // Listeners are removed through the stored copies because the activity's fields are already
    // null at this point. Each removal drops the listener's reference to target.
    viewTvZhuanchu.setOnClickListener(null);
    viewTvZhuanchu = null;
    viewRelZhuanchu.setOnClickListener(null);
    viewRelZhuanchu = null;
    viewTvZhuanru.setOnClickListener(null);
    viewTvZhuanru = null;
    viewRelZhuanru.setOnClickListener(null);
    viewRelZhuanru = null;
    viewTvTabZhuanchu.setOnClickListener(null);
    viewTvTabZhuanchu = null;
    viewLineTabZhuanchu.setOnClickListener(null);
    viewLineTabZhuanchu = null;
    viewRelTabzhuanchu.setOnClickListener(null);
    viewRelTabzhuanchu = null;
    viewTvTabZhuanru.setOnClickListener(null);
    viewTvTabZhuanru = null;
    viewLineTabZhuanru.setOnClickListener(null);
    viewLineTabZhuanru = null;
    viewRelTabzhuanru.setOnClickListener(null);
    viewRelTabzhuanru = null;
    viewTvTabQita.setOnClickListener(null);
    viewTvTabQita = null;
    viewLineTabQita.setOnClickListener(null);
    viewLineTabQita = null;
    // After this last removal the binding holds no views and no target, and it cannot be reused.
    viewRelTabQita.setOnClickListener(null);
    viewRelTabQita = null;
  }
}
