/*
 * Connects a NewestMineFragment to the views of its inflated layout and later detaches it. The
 * constructor looks up each required view in source by resource id and stores typed references
 * into the fragment's fields. For 26 of those views it also installs a debouncing click listener
 * that forwards to the fragment's onViewClicked, and keeps the view in a private field. unbind
 * must follow the constructor and may run only once: it nulls the fragment's view fields, then
 * strips every stored listener, and a second call throws.
 */
package com.ixrodex.yxsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object after binding can release all
 * view references with a single unbind call.
 */
public class NewestMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; non-null from construction until unbind, which treats a null here as
   * a repeated call.
   */
  private NewestMineFragment target;
  /**
   * Each of these 26 fields keeps one clickable view found in the constructor so unbind can remove
   * its listener. Six of them (ivMessage through tvMyOrder) have no matching field on the
   * fragment, so without these fields they would be unreachable here.
   */
  private View viewRivHead;
  private View viewTvUserName;
  private View viewTvRole;
  private View viewTvAddress;
  private View viewLlMydata;
  private View viewLlFans;
  private View viewLlStore;
  private View viewLlCollect;
  private View viewLlBrowseRecords;
  private View viewTvWallet;
  private View viewTvCardPack;
  private View viewTvAssets;
  private View viewTvGoodscar;
  private View viewTvInviation;
  private View viewTvAddressManager;
  private View viewTvService;
  private View viewTvMyTeam;
  private View viewTvOpenStore;
  private View viewTvDyzx;
  private View viewTvMerchantManagement;
  private View viewIvMessage;
  private View viewIvSetting;
  private View viewTvMydynamic;
  private View viewTvMycoupon;
  private View viewTvConfession;
  private View viewTvMyOrder;

  /**
   * Must run on the main thread, as UiThread marks, because it touches views and sets listeners.
   * Each lookup fails fast: a missing id, or a view of the wrong class, makes the ButterKnife
   * Utils call throw IllegalStateException with the quoted description in its message. The layout
   * passed as source must therefore contain all of these ids.
   */
  @UiThread
  public NewestMineFragment_ViewBinding(NewestMineFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is first found as a plain View, so the same
    // reference can be cast into the fragment field, remembered here and given a listener.
    View view;
    // findRequiredViewAsType does lookup and cast in one step; it is used for views the fragment
    // only reads or writes and that get no listener here.
    target.rivShareHead = Utils.findRequiredViewAsType(source, R.id.riv_share_head, "field 'rivShareHead'", RoundedImageView.class);
    target.tvShareUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvShareUsername'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivQCode = Utils.findRequiredViewAsType(source, R.id.iv_q_code, "field 'ivQCode'", ImageView.class);
    target.ivQText = Utils.findRequiredViewAsType(source, R.id.iv_q_text, "field 'ivQText'", TextView.class);
    target.rlInviteLayout = Utils.findRequiredViewAsType(source, R.id.rl_invite_layout, "field 'rlInviteLayout'", RelativeLayout.class);
    // For views that have both a field and a click handler, lookup and cast are split so the
    // untyped View can be stored and wired. The description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onViewClicked'");
    // castView checks the class and throws IllegalStateException if the layout's view is not a
    // RoundedImageView, instead of failing later with a ClassCastException.
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    // Kept so unbind can call setOnClickListener(null) on exactly this view.
    viewRivHead = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run its
    // re-enable step. That gate is shared by all such listeners, so a fast double tap on two
    // different rows here still yields a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to this one method with the clicked view, so
        // onViewClicked receives all 26 kinds of click and has only v to tell them apart. target
        // here is the effectively final constructor parameter, not the field, so it still points
        // at the fragment after unbind nulls the field.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserName, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    viewTvUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRole, "field 'tvRole' and method 'onViewClicked'");
    target.tvRole = Utils.castView(view, R.id.tvRole, "field 'tvRole'", TextView.class);
    viewTvRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // relRole and the text fields below it are bound by type only and get no listener; of this
    // group, only tvAddress further down is clickable.
    target.relRole = Utils.findRequiredViewAsType(source, R.id.relRole, "field 'relRole'", RelativeLayout.class);
    target.tvTypes = Utils.findRequiredViewAsType(source, R.id.tvTypes, "field 'tvTypes'", TextView.class);
    target.tvInviationCode = Utils.findRequiredViewAsType(source, R.id.tvInviationCode, "field 'tvInviationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMydata, "field 'llMydata' and method 'onViewClicked'");
    target.llMydata = Utils.castView(view, R.id.llMydata, "field 'llMydata'", LinearLayout.class);
    viewLlMydata = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvIntry and rlMydata take no click; the llMydata container above is the clickable part.
    target.tvIntry = Utils.findRequiredViewAsType(source, R.id.tvIntry, "field 'tvIntry'", TextView.class);
    target.rlMydata = Utils.findRequiredViewAsType(source, R.id.rlMydata, "field 'rlMydata'", RelativeLayout.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.llFans, "field 'llFans'", LinearLayout.class);
    viewLlFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tvStore, "field 'tvStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llStore, "field 'llStore' and method 'onViewClicked'");
    target.llStore = Utils.castView(view, R.id.llStore, "field 'llStore'", LinearLayout.class);
    viewLlStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCollect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    viewLlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBrowseRecords = Utils.findRequiredViewAsType(source, R.id.tvBrowseRecords, "field 'tvBrowseRecords'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBrowseRecords, "field 'llBrowseRecords' and method 'onViewClicked'");
    target.llBrowseRecords = Utils.castView(view, R.id.llBrowseRecords, "field 'llBrowseRecords'", LinearLayout.class);
    viewLlBrowseRecords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWallet, "field 'tvWallet' and method 'onViewClicked'");
    target.tvWallet = Utils.castView(view, R.id.tvWallet, "field 'tvWallet'", TextView.class);
    viewTvWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCardPack, "field 'tvCardPack' and method 'onViewClicked'");
    target.tvCardPack = Utils.castView(view, R.id.tvCardPack, "field 'tvCardPack'", TextView.class);
    viewTvCardPack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAssets, "field 'tvAssets' and method 'onViewClicked'");
    target.tvAssets = Utils.castView(view, R.id.tvAssets, "field 'tvAssets'", TextView.class);
    viewTvAssets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoodscar, "field 'tvGoodscar' and method 'onViewClicked'");
    target.tvGoodscar = Utils.castView(view, R.id.tvGoodscar, "field 'tvGoodscar'", TextView.class);
    viewTvGoodscar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInviation, "field 'tvInviation' and method 'onViewClicked'");
    target.tvInviation = Utils.castView(view, R.id.tvInviation, "field 'tvInviation'", TextView.class);
    viewTvInviation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddressManager, "field 'tvAddressManager' and method 'onViewClicked'");
    target.tvAddressManager = Utils.castView(view, R.id.tvAddressManager, "field 'tvAddressManager'", TextView.class);
    viewTvAddressManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvService, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tvService, "field 'tvService'", TextView.class);
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyTeam, "field 'tvMyTeam' and method 'onViewClicked'");
    target.tvMyTeam = Utils.castView(view, R.id.tvMyTeam, "field 'tvMyTeam'", TextView.class);
    viewTvMyTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpenStore, "field 'tvOpenStore' and method 'onViewClicked'");
    target.tvOpenStore = Utils.castView(view, R.id.tvOpenStore, "field 'tvOpenStore'", TextView.class);
    viewTvOpenStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDyzx, "field 'tvDyzx' and method 'onViewClicked'");
    target.tvDyzx = Utils.castView(view, R.id.tvDyzx, "field 'tvDyzx'", TextView.class);
    viewTvDyzx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The resource id is tv_merchant_management while the field is tvMerchantManagement. The id
    // must match the layout, not the field name.
    view = Utils.findRequiredView(source, R.id.tv_merchant_management, "field 'tvMerchantManagement' and method 'onViewClicked'");
    target.tvMerchantManagement = Utils.castView(view, R.id.tv_merchant_management, "field 'tvMerchantManagement'", TextView.class);
    viewTvMerchantManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh container and the list are bound by type only; no listener or adapter is
    // attached to them here.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    // From here on, views are looked up only for their click listener. The fragment has no field
    // for them, so the description mentions just the method and no castView is needed.
    view = Utils.findRequiredView(source, R.id.ivMessage, "method 'onViewClicked'");
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onViewClicked'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMydynamic, "method 'onViewClicked'");
    viewTvMydynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMycoupon, "method 'onViewClicked'");
    viewTvMycoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfession, "method 'onViewClicked'");
    viewTvConfession = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyOrder, "method 'onViewClicked'");
    viewTvMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides this method to call it, so these bindings are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local, and the field nulled before anything else, so a second unbind hits the
    // null check and throws instead of clearing twice.
    NewestMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each fragment field drops its references to views of the discarded layout, so those
    // views can be collected while the fragment itself lives on. Fragment code that touches these
    // fields after unbind will see null.
    target.rivShareHead = null;
    target.tvShareUsername = null;
    target.tvContent = null;
    target.ivQCode = null;
    target.ivQText = null;
    target.rlInviteLayout = null;
    target.rivHead = null;
    target.tvUserName = null;
    target.tvRole = null;
    target.relRole = null;
    target.tvTypes = null;
    target.tvInviationCode = null;
    target.tvAddress = null;
    target.tvGender = null;
    target.tvAge = null;
    target.llMydata = null;
    target.tvIntry = null;
    target.rlMydata = null;
    target.tvFans = null;
    target.llFans = null;
    target.tvStore = null;
    target.llStore = null;
    target.tvCollect = null;
    target.llCollect = null;
    target.tvBrowseRecords = null;
    target.llBrowseRecords = null;
    target.tvWallet = null;
    target.tvCardPack = null;
    target.tvAssets = null;
    target.tvGoodscar = null;
    target.tvInviation = null;
    target.tvAddressManager = null;
    target.tvService = null;
    target.tvMyTeam = null;
    target.tvOpenStore = null;
    target.tvDyzx = null;
    target.tvMerchantManagement = null;
    target.mSmartRefreshLayout = null;
    target.rvItem = null;

    // Listener removal needs the stored views because six of them have no fragment field. Clearing
    // the listener also ends the view's reference to the anonymous listener, which holds the
    // fragment.
    viewRivHead.setOnClickListener(null);
    viewRivHead = null;
    viewTvUserName.setOnClickListener(null);
    viewTvUserName = null;
    viewTvRole.setOnClickListener(null);
    viewTvRole = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewLlMydata.setOnClickListener(null);
    viewLlMydata = null;
    viewLlFans.setOnClickListener(null);
    viewLlFans = null;
    viewLlStore.setOnClickListener(null);
    viewLlStore = null;
    viewLlCollect.setOnClickListener(null);
    viewLlCollect = null;
    viewLlBrowseRecords.setOnClickListener(null);
    viewLlBrowseRecords = null;
    viewTvWallet.setOnClickListener(null);
    viewTvWallet = null;
    viewTvCardPack.setOnClickListener(null);
    viewTvCardPack = null;
    viewTvAssets.setOnClickListener(null);
    viewTvAssets = null;
    viewTvGoodscar.setOnClickListener(null);
    viewTvGoodscar = null;
    viewTvInviation.setOnClickListener(null);
    viewTvInviation = null;
    viewTvAddressManager.setOnClickListener(null);
    viewTvAddressManager = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
    viewTvMyTeam.setOnClickListener(null);
    viewTvMyTeam = null;
    viewTvOpenStore.setOnClickListener(null);
    viewTvOpenStore = null;
    viewTvDyzx.setOnClickListener(null);
    viewTvDyzx = null;
    viewTvMerchantManagement.setOnClickListener(null);
    viewTvMerchantManagement = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewTvMydynamic.setOnClickListener(null);
    viewTvMydynamic = null;
    viewTvMycoupon.setOnClickListener(null);
    viewTvMycoupon = null;
    viewTvConfession.setOnClickListener(null);
    viewTvConfession = null;
    // Last of the 26 listener removals. The order is free, but every view stored in the
    // constructor must be cleared here, or that view keeps its listener and, through it, the
    // fragment.
    viewTvMyOrder.setOnClickListener(null);
    viewTvMyOrder = null;
  }
}
