/*
 * Connects eleven views in the fragment's layout to BWMyFuncationFragment. It stores eight of them
 * in the fragment's TextView fields and sends clicks on all eleven to its single onViewClicked
 * method through debouncing listeners. The constructor finds each view by id under source and
 * keeps its own reference to every clickable view. unbind then uses those references to take the
 * listeners off again. unbind may run once after construction: it clears the fragment's fields,
 * removes each listener and drops the stored views.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class BWMyFuncationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, and a second unbind call detects that
   * and throws.
   */
  private BWMyFuncationFragment target;

  /**
   * Kept apart from the fragment's tvWallet field because unbind nulls that field first and still
   * needs this reference to remove the click listener.
   */
  private View walletView;

  private View cardPackView;

  private View assetsView;

  private View goodscarView;

  private View inviationView;

  private View addressView;

  private View serviceView;

  private View settingView;

  /**
   * myTeamView, openStoreView and dyzxView have no matching field in the fragment, so these
   * references are the only way unbind can reach their listeners.
   */
  private View myTeamView;

  private View openStoreView;

  private View dyzxView;

  @UiThread
  public BWMyFuncationFragment_ViewBinding(final BWMyFuncationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvWallet, "field 'tvWallet' and method 'onViewClicked'");
    // Lookup and cast are separate steps because the same uncast View is also kept locally and
    // given a listener; castView fails if the view is not a TextView.
    target.tvWallet = Utils.castView(view, R.id.tvWallet, "field 'tvWallet'", TextView.class);
    walletView = view;
    // The debouncing listener suppresses rapid repeat clicks. It forwards the clicked view, which
    // is the only thing that tells the eleven sources apart in the shared onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCardPack, "field 'tvCardPack' and method 'onViewClicked'");
    target.tvCardPack = Utils.castView(view, R.id.tvCardPack, "field 'tvCardPack'", TextView.class);
    cardPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAssets, "field 'tvAssets' and method 'onViewClicked'");
    target.tvAssets = Utils.castView(view, R.id.tvAssets, "field 'tvAssets'", TextView.class);
    assetsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoodscar, "field 'tvGoodscar' and method 'onViewClicked'");
    target.tvGoodscar = Utils.castView(view, R.id.tvGoodscar, "field 'tvGoodscar'", TextView.class);
    goodscarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInviation, "field 'tvInviation' and method 'onViewClicked'");
    target.tvInviation = Utils.castView(view, R.id.tvInviation, "field 'tvInviation'", TextView.class);
    inviationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvService, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tvService, "field 'tvService'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSetting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tvSetting, "field 'tvSetting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on only the click is bound: the description names no field and no cast is made,
    // because the fragment holds no field for these three views.
    view = Utils.findRequiredView(source, R.id.tvMyTeam, "method 'onViewClicked'");
    myTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpenStore, "method 'onViewClicked'");
    openStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDyzx, "method 'onViewClicked'");
    dyzxView = view;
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
    // The target is read and then nulled before any other work, so a repeated call fails at the
    // check below instead of clearing the bindings twice.
    BWMyFuncationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight fields assigned in the constructor are cleared here.
    target.tvWallet = null;
    target.tvCardPack = null;
    target.tvAssets = null;
    target.tvGoodscar = null;
    target.tvInviation = null;
    target.tvAddress = null;
    target.tvService = null;
    target.tvSetting = null;

    // Setting the listener to null releases the anonymous listener, which captures the fragment.
    // Nulling the field afterwards lets this binder drop the view as well.
    walletView.setOnClickListener(null);
    walletView = null;
    cardPackView.setOnClickListener(null);
    cardPackView = null;
    assetsView.setOnClickListener(null);
    assetsView = null;
    goodscarView.setOnClickListener(null);
    goodscarView = null;
    inviationView.setOnClickListener(null);
    inviationView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    myTeamView.setOnClickListener(null);
    myTeamView = null;
    openStoreView.setOnClickListener(null);
    openStoreView = null;
    dyzxView.setOnClickListener(null);
    dyzxView = null;
  }
}
