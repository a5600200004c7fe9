/*
 * Connects the views in NewMineFragment's layout to the fragment's fields and sends clicks on a
 * set of those views to the fragment's one onViewClicked method. The constructor looks up each id
 * under the source view and casts it to the field's declared type before assigning it. For each
 * clickable view, the constructor also keeps the raw View in a private field so that unbind can
 * detach its listener later. The required order is one construction, with the fragment and the
 * root of its inflated layout, followed by at most one unbind call; a second unbind throws. After
 * unbind, every view field listed on the fragment is null, and no bound view still holds a click
 * listener pointing back to the fragment.
 */
package com.ixrodex.yxsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.RatioImageView;
import com.ixrodex.yxsh.widget.SuctionScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound fragment and one View reference per click binding, and nothing else; all the
 * lookup and listener work happens in the constructor and is undone in unbind.
 */
public class NewMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call, then null. unbind reads this field to
   * detect that the bindings were already cleared, so it is the only state telling the two phases
   * apart.
   */
  private NewMineFragment target;

  /**
   * The click-bound views are kept here instead of being read back from the fragment. unbind nulls
   * the fragment's fields before it removes the listeners, and some clicked views, such as
   * llProject, have no fragment field at all.
   */
  private View viewIvHead;

  private View viewTvPhone;

  private View viewTvCode;

  private View viewTvSign;

  private View viewWalletTv;

  private View viewSzbAssets;

  private View viewFlMember;

  private View viewSzbUserinfo;

  private View viewTvTphone;

  private View viewMyAddress;

  private View viewTvCouponManager;

  private View viewTvMessage;

  private View viewKefuTv;

  private View viewTvSettint;

  private View viewTvShareFrend;

  private View viewSzbProject;

  private View viewTvAfterSale;

  private View viewMyPayOrderDetails;

  /**
   * This and the next five fields are the only references to their views, because the fragment
   * binds only their clicks and not the views themselves.
   */
  private View viewLlProject;

  private View viewTvUnused;

  private View viewTvUnshipped;

  private View viewTvPendingReceipt;

  private View viewTvMyOrder;

  private View viewRlSign;

  private View viewRelMyStudyUxgk;

  /**
   * Must run on the main thread because it reads the view tree and installs click listeners. The
   * source must already contain every id below, or construction stops partway with an exception.
   */
  @UiThread
  public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
    this.target = target;

    // A single local is reused for each click binding, so the stored field must be assigned before
    // the next lookup overwrites it.
    View view;
    // Butterknife throws IllegalStateException when the id is absent under source or the view is
    // not of the given class. The quoted description names the field in that error message.
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivQCode = Utils.findRequiredViewAsType(source, R.id.iv_q_code, "field 'ivQCode'", ImageView.class);
    target.ivQText = Utils.findRequiredViewAsType(source, R.id.iv_q_text, "field 'ivQText'", TextView.class);
    target.rlInviteLayout = Utils.findRequiredViewAsType(source, R.id.rl_invite_layout, "field 'rlInviteLayout'", ScrollView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    target.rivBg = Utils.findRequiredViewAsType(source, R.id.riv_bg, "field 'rivBg'", RatioImageView.class);
    // Click-bound fields are fetched in two steps, lookup then cast, so the uncast View can be
    // stored in viewIvHead for unbind. The description mentions both the field and the method, so
    // a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    viewIvHead = view;
    // Each listener here and below forwards to the same target.onViewClicked(v), so the fragment
    // must tell the sources apart by v's id. The debouncing listener drops a repeat click that
    // arrives before the previous one has been released on the main thread, so a fast double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    viewTvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_tv, "field 'walletTv' and method 'onViewClicked'");
    // The cast must match the layout element's real class or one of its superclasses. Here
    // wallet_tv must be a RelativeLayout, whatever its id suggests, and a mismatch throws while
    // binding.
    target.walletTv = Utils.castView(view, R.id.wallet_tv, "field 'walletTv'", RelativeLayout.class);
    viewWalletTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.szb_assets, "field 'szbAssets' and method 'onViewClicked'");
    target.szbAssets = Utils.castView(view, R.id.szb_assets, "field 'szbAssets'", RelativeLayout.class);
    viewSzbAssets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This card view is bound for field access only; no listener is attached, so it has no entry
    // among the stored click views.
    target.cvOrderContainer = Utils.findRequiredViewAsType(source, R.id.cv_order_container, "field 'cvOrderContainer'", CardView.class);
    view = Utils.findRequiredView(source, R.id.fl_member, "field 'flMember' and method 'onViewClicked'");
    target.flMember = Utils.castView(view, R.id.fl_member, "field 'flMember'", FrameLayout.class);
    viewFlMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.szb_userinfo, "field 'szbUserinfo' and method 'onViewClicked'");
    target.szbUserinfo = Utils.castView(view, R.id.szb_userinfo, "field 'szbUserinfo'", RelativeLayout.class);
    viewSzbUserinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tphone, "field 'tvTphone' and method 'onViewClicked'");
    target.tvTphone = Utils.castView(view, R.id.tv_tphone, "field 'tvTphone'", TextView.class);
    viewTvTphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_address, "field 'myAddress' and method 'onViewClicked'");
    target.myAddress = Utils.castView(view, R.id.my_address, "field 'myAddress'", TextView.class);
    viewMyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_manager, "field 'tvCouponManager' and method 'onViewClicked'");
    target.tvCouponManager = Utils.castView(view, R.id.tv_coupon_manager, "field 'tvCouponManager'", TextView.class);
    viewTvCouponManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    // tv_message is cast to ImageView, so changing the layout element to a TextView would break
    // this bind even though the id reads like text.
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", ImageView.class);
    viewTvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu_tv, "field 'kefuTv' and method 'onViewClicked'");
    target.kefuTv = Utils.castView(view, R.id.kefu_tv, "field 'kefuTv'", TextView.class);
    viewKefuTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settint, "field 'tvSettint' and method 'onViewClicked'");
    target.tvSettint = Utils.castView(view, R.id.tv_settint, "field 'tvSettint'", TextView.class);
    viewTvSettint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_frend, "field 'tvShareFrend' and method 'onViewClicked'");
    target.tvShareFrend = Utils.castView(view, R.id.tv_share_frend, "field 'tvShareFrend'", TextView.class);
    viewTvShareFrend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The custom scroll view is only assigned to the field; any scroll handling is the fragment's
    // own business, not this binder's.
    target.ssMine = Utils.findRequiredViewAsType(source, R.id.ssMine, "field 'ssMine'", SuctionScrollView.class);
    view = Utils.findRequiredView(source, R.id.szb_project, "field 'szbProject' and method 'onViewClicked'");
    target.szbProject = Utils.castView(view, R.id.szb_project, "field 'szbProject'", LinearLayout.class);
    viewSzbProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three text views display values and take no clicks. Their click areas, if any, are the
    // parent containers bound above.
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    target.tvSzbAssets = Utils.findRequiredViewAsType(source, R.id.tv_szb_assets, "field 'tvSzbAssets'", TextView.class);
    // Unlike the snake_case ids above, this id is camelCase; the R.id name here must match the
    // layout exactly or the build fails.
    view = Utils.findRequiredView(source, R.id.tvAfterSale, "field 'tvAfterSale' and method 'onViewClicked'");
    target.tvAfterSale = Utils.castView(view, R.id.tvAfterSale, "field 'tvAfterSale'", TextView.class);
    viewTvAfterSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_pay_order_details, "field 'my_pay_order_details' and method 'onViewClicked'");
    target.my_pay_order_details = Utils.castView(view, R.id.my_pay_order_details, "field 'my_pay_order_details'", TextView.class);
    viewMyPayOrderDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so any element class under study_line is accepted.
    target.studyLine = Utils.findRequiredView(source, R.id.study_line, "field 'studyLine'");
    target.myStudyUxgk = Utils.findRequiredViewAsType(source, R.id.my_study_uxgk, "field 'myStudyUxgk'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // From here to the end, views are looked up only to attach click listeners. The description
    // names just the method, and the View is kept only in the binder's private fields.
    view = Utils.findRequiredView(source, R.id.llProject, "method 'onViewClicked'");
    viewLlProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUnused, "method 'onViewClicked'");
    viewTvUnused = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUnshipped, "method 'onViewClicked'");
    viewTvUnshipped = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPendingReceipt, "method 'onViewClicked'");
    viewTvPendingReceipt = view;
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
    view = Utils.findRequiredView(source, R.id.rlSign, "method 'onViewClicked'");
    viewRlSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_study_uxgk, "method 'onViewClicked'");
    viewRelMyStudyUxgk = view;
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
    NewMineFragment target = this.target;
    // A second call finds target already null and fails here instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so if a later step throws, the binder still counts as unbound.
    this.target = null;

    // Nulling the fragment's fields stops the fragment from keeping detached views alive after its
    // view hierarchy is destroyed. This list covers every field set in the constructor, in the
    // same order.
    target.rivHead = null;
    target.tvUsername = null;
    target.tvContent = null;
    target.ivQCode = null;
    target.ivQText = null;
    target.rlInviteLayout = null;
    target.llBar = null;
    target.rivBg = null;
    target.ivHead = null;
    target.tvPhone = null;
    target.tvCode = null;
    target.tvSign = null;
    target.walletTv = null;
    target.szbAssets = null;
    target.cvOrderContainer = null;
    target.flMember = null;
    target.szbUserinfo = null;
    target.tvTphone = null;
    target.myAddress = null;
    target.tvCouponManager = null;
    target.tvMessage = null;
    target.kefuTv = null;
    target.tvSettint = null;
    target.tvShareFrend = null;
    target.ssMine = null;
    target.szbProject = null;
    target.tvMember = null;
    target.tvWallet = null;
    target.tvSzbAssets = null;
    target.tvAfterSale = null;
    target.ivVip = null;
    target.my_pay_order_details = null;
    target.studyLine = null;
    target.myStudyUxgk = null;
    target.mSmartRefreshLayout = null;

    // Each anonymous listener captured the final target parameter, so the views keep a reference
    // to the fragment until their listeners are set to null here. The binder's View copy is then
    // cleared too.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
    viewWalletTv.setOnClickListener(null);
    viewWalletTv = null;
    viewSzbAssets.setOnClickListener(null);
    viewSzbAssets = null;
    viewFlMember.setOnClickListener(null);
    viewFlMember = null;
    viewSzbUserinfo.setOnClickListener(null);
    viewSzbUserinfo = null;
    viewTvTphone.setOnClickListener(null);
    viewTvTphone = null;
    viewMyAddress.setOnClickListener(null);
    viewMyAddress = null;
    viewTvCouponManager.setOnClickListener(null);
    viewTvCouponManager = null;
    viewTvMessage.setOnClickListener(null);
    viewTvMessage = null;
    viewKefuTv.setOnClickListener(null);
    viewKefuTv = null;
    viewTvSettint.setOnClickListener(null);
    viewTvSettint = null;
    viewTvShareFrend.setOnClickListener(null);
    viewTvShareFrend = null;
    viewSzbProject.setOnClickListener(null);
    viewSzbProject = null;
    viewTvAfterSale.setOnClickListener(null);
    viewTvAfterSale = null;
    viewMyPayOrderDetails.setOnClickListener(null);
    viewMyPayOrderDetails = null;
    // These six views had no fragment field, so this is the only place their listeners are
    // removed.
    viewLlProject.setOnClickListener(null);
    viewLlProject = null;
    viewTvUnused.setOnClickListener(null);
    viewTvUnused = null;
    viewTvUnshipped.setOnClickListener(null);
    viewTvUnshipped = null;
    viewTvPendingReceipt.setOnClickListener(null);
    viewTvPendingReceipt = null;
    viewTvMyOrder.setOnClickListener(null);
    viewTvMyOrder = null;
    viewRlSign.setOnClickListener(null);
    viewRlSign = null;
    // Last of the twenty-five click bindings; any click view added to the constructor needs a
    // matching pair of lines in this block.
    viewRelMyStudyUxgk.setOnClickListener(null);
    viewRelMyStudyUxgk = null;
  }
}
