/*
 * Binds the eleven view fields of a MemberQCode screen from a source view and clears them again on
 * unbind. Each lookup is required, so a missing id or a view of the wrong type fails at bind time
 * with a message naming the field. No listeners are attached here, so unbind only has to null the
 * fields and the target reference.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.RatioImageView;

public class MemberQCode_ViewBinding implements Unbinder {
  private MemberQCode target;

  @UiThread
  public MemberQCode_ViewBinding(MemberQCode target, View source) {
    this.target = target;

    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivWhiteBack = Utils.findRequiredViewAsType(source, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    // lineToolbar is declared as a plain View, so no cast is needed and findRequiredView is used
    // directly.
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.rivQcode = Utils.findRequiredViewAsType(source, R.id.riv_qcode, "field 'rivQcode'", RatioImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberQCode target = this.target;
    // unbind may run only once; a target left null by an earlier call is the signal.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBar = null;
    target.ivBack = null;
    target.ivWhiteBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.lineToolbar = null;
    target.rivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rivQcode = null;
  }
}
