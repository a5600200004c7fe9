/*
 * Butter Knife binding for ConfessoionChainDialog. The constructor finds the content, cancel,
 * commit and title text views in the source view and writes them into the dialog's fields. It
 * fails fast if any of them is missing or is not a TextView. unbind clears the four fields; its
 * first step nulls the held target, so a repeat call throws IllegalStateException.
 */
package com.ixrodex.yxsh.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class ConfessoionChainDialog_ViewBinding implements Unbinder {
  private ConfessoionChainDialog target;

  @UiThread
  public ConfessoionChainDialog_ViewBinding(ConfessoionChainDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfessoionChainDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tv_cancel = null;
    target.tv_commit = null;
    target.tv_title = null;
  }
}
