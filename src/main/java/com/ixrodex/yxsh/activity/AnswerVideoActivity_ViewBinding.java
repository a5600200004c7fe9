/*
 * Connects AnswerVideoActivity to its layout: the constructor finds each view by id under source
 * and stores it in the matching field. Clicks on both the play button and the exchange button go
 * to the same onViewClicked, which tells them apart by view id. unbind clears those fields and
 * both listeners.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class AnswerVideoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private AnswerVideoActivity target;

  /**
   * The play and exchange views are kept so unbind can detach their listeners.
   */
  private View playVideoView;

  private View exchangeView;

  @UiThread
  public AnswerVideoActivity_ViewBinding(final AnswerVideoActivity target, View source) {
    this.target = target;

    View view;
    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvAnswerHint = Utils.findRequiredViewAsType(source, R.id.tvAnswerHint, "field 'tvAnswerHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPlayVideo, "field 'tvPlayVideo' and method 'onViewClicked'");
    target.tvPlayVideo = Utils.castView(view, R.id.tvPlayVideo, "field 'tvPlayVideo'", TextView.class);
    playVideoView = view;
    // Debouncing means quick repeated taps run onViewClicked once, so one tap cannot start two
    // screens or two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    exchangeView = view;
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
    AnswerVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBar = null;
    target.mRecyclerView = null;
    target.tvAnswerHint = null;
    target.tvPlayVideo = null;
    target.tvTitle = null;
    target.tvExchange = null;

    playVideoView.setOnClickListener(null);
    playVideoView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
