/*
 * Connects the fragment's layout to BWMineFragment's view fields and click handling through Butter
 * Knife. The constructor looks up each required view in the inflated layout. It stores the typed
 * view on the target, and for clickable views it keeps the raw view in one of this class's fields
 * and attaches a debouncing listener that forwards to the target's single onViewClicked(View).
 * unbind() reverses this: it nulls the target's fields, detaches every listener and drops the held
 * views, and it may be called only once per binding. The constructor must run before any bound
 * field is read.
 */
package com.ixrodex.yxsh.fragment.bluewind;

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

public class BWMineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it is set to null by unbind(), which uses the null as its
   * "already cleared" marker.
   */
  private BWMineFragment target;

  /**
   * These 25 fields keep each clicked view so unbind() can remove its listener; four of them
   * (ivMessage, tvMydynamic, tvMycoupon, tvConfession) have no matching field on the target, so
   * this is their only reference.
   */
  private View rivHeadView;
  private View tvUserNameView;
  private View tvRoleView;
  private View tvAddressView;
  private View llMydataView;
  private View llFansView;
  private View llStoreView;
  private View llCollectView;
  private View llBrowseRecordsView;
  private View tvWalletView;
  private View tvCardPackView;
  private View tvAssetsView;
  private View tvGoodscarView;
  private View tvInviationView;
  private View tvAddressManagerView;
  private View tvServiceView;
  private View tvSettingView;
  private View tvMyTeamView;
  private View tvOpenStoreView;
  private View tvDyzxView;
  private View tvMerchantManagementView;
  private View ivMessageView;
  private View tvMydynamicView;
  private View tvMycouponView;
  private View tvConfessionView;

  /**
   * Runs on the UI thread because it calls findViewById-style lookups and sets listeners; any id
   * missing from source, or a view of the wrong class, throws IllegalStateException here and
   * leaves the binding half-built.
   */
  @UiThread
  public BWMineFragment_ViewBinding(final BWMineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view, so each block must copy it into its own
    // field before the next lookup overwrites it.
    View view;
    // Display-only views are found and cast in one call; the quoted text only feeds the error
    // message when the id is absent or the type does not match.
    target.rivShareHead = Utils.findRequiredViewAsType(source, R.id.riv_share_head, "field 'rivShareHead'", RoundedImageView.class);
    target.tvShareUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvShareUsername'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivQCode = Utils.findRequiredViewAsType(source, R.id.iv_q_code, "field 'ivQCode'", ImageView.class);
    target.ivQText = Utils.findRequiredViewAsType(source, R.id.iv_q_text, "field 'ivQText'", TextView.class);
    target.rlInviteLayout = Utils.findRequiredViewAsType(source, R.id.rl_invite_layout, "field 'rlInviteLayout'", RelativeLayout.class);
    // Clickable views are looked up untyped first, because the same view is needed both as a
    // listener host and, after castView checks its class, as the target's typed field.
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onViewClicked'");
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    // Held here only so unbind() can later call setOnClickListener(null) on it.
    rivHeadView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap triggers at most one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same method, which must tell the
        // source apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserName, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRole, "field 'tvRole' and method 'onViewClicked'");
    target.tvRole = Utils.castView(view, R.id.tvRole, "field 'tvRole'", TextView.class);
    tvRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener are stored only on the target; unbind() nulls them there and
    // keeps no copy in this class.
    target.relRole = Utils.findRequiredViewAsType(source, R.id.relRole, "field 'relRole'", RelativeLayout.class);
    target.tvTypes = Utils.findRequiredViewAsType(source, R.id.tvTypes, "field 'tvTypes'", TextView.class);
    target.tvInviationCode = Utils.findRequiredViewAsType(source, R.id.tvInviationCode, "field 'tvInviationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMydata, "field 'llMydata' and method 'onViewClicked'");
    target.llMydata = Utils.castView(view, R.id.llMydata, "field 'llMydata'", LinearLayout.class);
    llMydataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntry = Utils.findRequiredViewAsType(source, R.id.tvIntry, "field 'tvIntry'", TextView.class);
    target.rlMydata = Utils.findRequiredViewAsType(source, R.id.rlMydata, "field 'rlMydata'", RelativeLayout.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.llFans, "field 'llFans'", LinearLayout.class);
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tvStore, "field 'tvStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llStore, "field 'llStore' and method 'onViewClicked'");
    target.llStore = Utils.castView(view, R.id.llStore, "field 'llStore'", LinearLayout.class);
    llStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCollect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBrowseRecords = Utils.findRequiredViewAsType(source, R.id.tvBrowseRecords, "field 'tvBrowseRecords'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBrowseRecords, "field 'llBrowseRecords' and method 'onViewClicked'");
    target.llBrowseRecords = Utils.castView(view, R.id.llBrowseRecords, "field 'llBrowseRecords'", LinearLayout.class);
    llBrowseRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWallet, "field 'tvWallet' and method 'onViewClicked'");
    target.tvWallet = Utils.castView(view, R.id.tvWallet, "field 'tvWallet'", TextView.class);
    tvWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCardPack, "field 'tvCardPack' and method 'onViewClicked'");
    target.tvCardPack = Utils.castView(view, R.id.tvCardPack, "field 'tvCardPack'", TextView.class);
    tvCardPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAssets, "field 'tvAssets' and method 'onViewClicked'");
    target.tvAssets = Utils.castView(view, R.id.tvAssets, "field 'tvAssets'", TextView.class);
    tvAssetsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoodscar, "field 'tvGoodscar' and method 'onViewClicked'");
    target.tvGoodscar = Utils.castView(view, R.id.tvGoodscar, "field 'tvGoodscar'", TextView.class);
    tvGoodscarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInviation, "field 'tvInviation' and method 'onViewClicked'");
    target.tvInviation = Utils.castView(view, R.id.tvInviation, "field 'tvInviation'", TextView.class);
    tvInviationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddressManager, "field 'tvAddressManager' and method 'onViewClicked'");
    target.tvAddressManager = Utils.castView(view, R.id.tvAddressManager, "field 'tvAddressManager'", TextView.class);
    tvAddressManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvService, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tvService, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSetting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tvSetting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyTeam, "field 'tvMyTeam' and method 'onViewClicked'");
    target.tvMyTeam = Utils.castView(view, R.id.tvMyTeam, "field 'tvMyTeam'", TextView.class);
    tvMyTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpenStore, "field 'tvOpenStore' and method 'onViewClicked'");
    target.tvOpenStore = Utils.castView(view, R.id.tvOpenStore, "field 'tvOpenStore'", TextView.class);
    tvOpenStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDyzx, "field 'tvDyzx' and method 'onViewClicked'");
    target.tvDyzx = Utils.castView(view, R.id.tvDyzx, "field 'tvDyzx'", TextView.class);
    tvDyzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id uses an underscore name while the field is camel case; the quoted description is
    // what shows in the error if the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_merchant_management, "field 'tvMerchantManagement' and method 'onViewClicked'");
    target.tvMerchantManagement = Utils.castView(view, R.id.tv_merchant_management, "field 'tvMerchantManagement'", TextView.class);
    tvMerchantManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout and the list are bound as plain fields; their behaviour is set up by the
    // fragment itself, not here.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    // From here on, views are bound for the click only: the target gets no field, and the view is
    // reachable only through the matching field of this class.
    view = Utils.findRequiredView(source, R.id.ivMessage, "method 'onViewClicked'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMydynamic, "method 'onViewClicked'");
    tvMydynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMycoupon, "method 'onViewClicked'");
    tvMycouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfession, "method 'onViewClicked'");
    tvConfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BWMineFragment target = this.target;
    // A second call finds target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the check above holds for any later call, even if a
    // reset below throws.
    this.target = null;

    // All 40 view fields on the fragment are nulled so it holds no views once its layout is gone.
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
    target.tvSetting = null;
    target.tvMyTeam = null;
    target.tvOpenStore = null;
    target.tvDyzx = null;
    target.tvMerchantManagement = null;
    target.mSmartRefreshLayout = null;
    target.rvItem = null;

    // Each listener is an inner class that captures target, so the listener is removed before the
    // reference is dropped; otherwise a live view would keep the fragment reachable.
    rivHeadView.setOnClickListener(null);
    rivHeadView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    tvRoleView.setOnClickListener(null);
    tvRoleView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    llMydataView.setOnClickListener(null);
    llMydataView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    llStoreView.setOnClickListener(null);
    llStoreView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llBrowseRecordsView.setOnClickListener(null);
    llBrowseRecordsView = null;
    tvWalletView.setOnClickListener(null);
    tvWalletView = null;
    tvCardPackView.setOnClickListener(null);
    tvCardPackView = null;
    tvAssetsView.setOnClickListener(null);
    tvAssetsView = null;
    tvGoodscarView.setOnClickListener(null);
    tvGoodscarView = null;
    tvInviationView.setOnClickListener(null);
    tvInviationView = null;
    tvAddressManagerView.setOnClickListener(null);
    tvAddressManagerView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvMyTeamView.setOnClickListener(null);
    tvMyTeamView = null;
    tvOpenStoreView.setOnClickListener(null);
    tvOpenStoreView = null;
    tvDyzxView.setOnClickListener(null);
    tvDyzxView = null;
    tvMerchantManagementView.setOnClickListener(null);
    tvMerchantManagementView = null;
    // The four views that were bound for the click only are released here, since the target never
    // had fields for them.
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    tvMydynamicView.setOnClickListener(null);
    tvMydynamicView = null;
    tvMycouponView.setOnClickListener(null);
    tvMycouponView = null;
    tvConfessionView.setOnClickListener(null);
    tvConfessionView = null;
  }
}
