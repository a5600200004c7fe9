/*
 * Binds the views of MineFragment's layout into its fields and sends clicks on twelve views to the
 * fragment's onViewClicked. The constructor fetches each required view by id and casts it to the
 * field's type. For clickable views it also keeps the plain view in a private field and attaches a
 * debouncing listener. unbind nulls the fragment's fields, then detaches each of the twelve
 * listeners and drops the kept views. It may run once per binding and must follow the constructor,
 * which has to run on the UI thread against an already inflated layout.
 */
package com.ixrodex.yxsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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
 * State is the bound fragment plus one field per clickable view, all set in the constructor and
 * cleared in unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses that to refuse a second call.
   */
  private MineFragment target;

  /**
   * Each private View field here holds a view whose listener unbind must later remove; none is
   * read for anything else.
   */
  private View ivMessageView;

  private View ivSetting1View;

  private View ivSignView;

  private View rivHeadView;

  private View tvNameView;

  private View tvPhoneView;

  private View tvTphoneView;

  private View tvMycodeView;

  private View relUserinfoView;

  private View ivSetting3View;

  private View ivMessage2View;

  private View ivSign2View;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so the same object can be cast into a
    // field, remembered and given a listener.
    View view;
    // These first six views are only looked up and cast, with no listener; a missing id or
    // mismatched type throws naming the quoted field.
    target.rivShareHead = Utils.findRequiredViewAsType(source, R.id.riv_share_head, "field 'rivShareHead'", RoundedImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivQCode = Utils.findRequiredViewAsType(source, R.id.iv_q_code, "field 'ivQCode'", ImageView.class);
    target.ivQText = Utils.findRequiredViewAsType(source, R.id.iv_q_text, "field 'ivQText'", TextView.class);
    target.rlInviteLayout = Utils.findRequiredViewAsType(source, R.id.rl_invite_layout, "field 'rlInviteLayout'", RelativeLayout.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    // This icon and every other clickable view below report to the single handler onViewClicked
    // with the clicked view as argument, so that method has to tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    // The debouncing listener suppresses rapid repeat clicks and then hands the view to the
    // fragment; it captures target, which is why the constructor parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting_1, "field 'ivSetting1' and method 'onViewClicked'");
    target.ivSetting1 = Utils.castView(view, R.id.iv_setting_1, "field 'ivSetting1'", ImageView.class);
    ivSetting1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClicked'");
    target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    ivSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    // rivHead, tvName, tvPhone, tvTphone, tvMycode and relUserinfo are all made clickable the same
    // way, so a tap on any of them reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onViewClicked'");
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    rivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tphone, "field 'tvTphone' and method 'onViewClicked'");
    target.tvTphone = Utils.castView(view, R.id.tv_tphone, "field 'tvTphone'", TextView.class);
    tvTphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mycode, "field 'tvMycode' and method 'onViewClicked'");
    target.tvMycode = Utils.castView(view, R.id.tv_mycode, "field 'tvMycode'", TextView.class);
    tvMycodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_userinfo, "field 'relUserinfo' and method 'onViewClicked'");
    target.relUserinfo = Utils.castView(view, R.id.rel_userinfo, "field 'relUserinfo'", RelativeLayout.class);
    relUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The recycler views, scroll view and refresh layout are found for the fragment to configure;
    // the binding attaches nothing to them.
    target.linMinedata = Utils.findRequiredViewAsType(source, R.id.lin_minedata, "field 'linMinedata'", LinearLayout.class);
    target.myDatamRecyclerView = Utils.findRequiredViewAsType(source, R.id.myDatamRecyclerView, "field 'myDatamRecyclerView'", RecyclerView.class);
    target.myServicemRecyclerView = Utils.findRequiredViewAsType(source, R.id.myServicemRecyclerView, "field 'myServicemRecyclerView'", RecyclerView.class);
    target.recommendmRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommendmRecyclerView, "field 'recommendmRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.llBar1 = Utils.findRequiredViewAsType(source, R.id.ll_bar1, "field 'llBar1'", LinearLayout.class);
    // ivSetting3 and ivMessage2 repeat the pattern above: typed field, remembered view and a
    // listener to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_setting_3, "field 'ivSetting3' and method 'onViewClicked'");
    target.ivSetting3 = Utils.castView(view, R.id.iv_setting_3, "field 'ivSetting3'", ImageView.class);
    ivSetting3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message2, "field 'ivMessage2' and method 'onViewClicked'");
    target.ivMessage2 = Utils.castView(view, R.id.iv_message2, "field 'ivMessage2'", ImageView.class);
    ivMessage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relHead2 = Utils.findRequiredViewAsType(source, R.id.rel_head2, "field 'relHead2'", RelativeLayout.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.ivRole = Utils.findRequiredViewAsType(source, R.id.ivRole, "field 'ivRole'", ImageView.class);
    // iv_sign2 has no field in the fragment, since its description names only the method, so the
    // view is kept solely in ivSign2View for unbind to detach.
    view = Utils.findRequiredView(source, R.id.iv_sign2, "method 'onViewClicked'");
    ivSign2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor in two stages: fragment fields first, then the listeners and the
   * remembered views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call is rejected by the check above even if a later step
    // fails.
    this.target = null;

    // After this the fragment holds no references into the layout, and reading these fields
    // afterwards yields null.
    target.rivShareHead = null;
    target.tvUsername = null;
    target.tvContent = null;
    target.ivQCode = null;
    target.ivQText = null;
    target.rlInviteLayout = null;
    target.llBar = null;
    target.ivMessage = null;
    target.ivSetting1 = null;
    target.ivSign = null;
    target.relHead = null;
    target.rivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTphone = null;
    target.tvMycode = null;
    target.relUserinfo = null;
    target.linMinedata = null;
    target.myDatamRecyclerView = null;
    target.myServicemRecyclerView = null;
    target.recommendmRecyclerView = null;
    target.mNestedScrollView = null;
    target.mSmartRefreshLayout = null;
    target.llBar1 = null;
    target.ivSetting3 = null;
    target.ivMessage2 = null;
    target.tvTitle = null;
    target.relHead2 = null;
    target.relTitle = null;
    target.ivRole = null;

    // Removing each listener drops the view's path back to the fragment; all twelve fields were
    // assigned in the constructor, so none is null here.
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivSetting1View.setOnClickListener(null);
    ivSetting1View = null;
    ivSignView.setOnClickListener(null);
    ivSignView = null;
    rivHeadView.setOnClickListener(null);
    rivHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvTphoneView.setOnClickListener(null);
    tvTphoneView = null;
    tvMycodeView.setOnClickListener(null);
    tvMycodeView = null;
    relUserinfoView.setOnClickListener(null);
    relUserinfoView = null;
    ivSetting3View.setOnClickListener(null);
    ivSetting3View = null;
    ivMessage2View.setOnClickListener(null);
    ivMessage2View = null;
    // ivSign2View is detached like the others even though the fragment never had a field for it.
    ivSign2View.setOnClickListener(null);
    ivSign2View = null;
  }
}
