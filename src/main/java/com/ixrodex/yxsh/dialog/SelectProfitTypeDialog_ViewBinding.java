/*
 * Looks up the five selection icons and five clickable rows of SelectProfitTypeDialog by id and
 * clears them again on unbind.
 */
package com.ixrodex.yxsh.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class SelectProfitTypeDialog_ViewBinding implements Unbinder {
  private SelectProfitTypeDialog target;

  /**
   * Invoked by ButterKnife.bind inside build(), which is why that method can use the icons and
   * rows straight after binding.
   */
  @UiThread
  public SelectProfitTypeDialog_ViewBinding(SelectProfitTypeDialog target, View source) {
    this.target = target;

    // Icons and rows come in pairs per type, and each lookup also checks the view's class,
    // throwing with the field name if the id is missing or the class differs.
    target.ivSelectOne = Utils.findRequiredViewAsType(source, R.id.ivSelectOne, "field 'ivSelectOne'", ImageView.class);
    target.relTypeOne = Utils.findRequiredViewAsType(source, R.id.relTypeOne, "field 'relTypeOne'", RelativeLayout.class);
    target.ivSelectTwo = Utils.findRequiredViewAsType(source, R.id.ivSelectTwo, "field 'ivSelectTwo'", ImageView.class);
    target.relTypeTwo = Utils.findRequiredViewAsType(source, R.id.relTypeTwo, "field 'relTypeTwo'", RelativeLayout.class);
    target.ivSelectThree = Utils.findRequiredViewAsType(source, R.id.ivSelectThree, "field 'ivSelectThree'", ImageView.class);
    target.relTypeThree = Utils.findRequiredViewAsType(source, R.id.relTypeThree, "field 'relTypeThree'", RelativeLayout.class);
    target.ivSelectFour = Utils.findRequiredViewAsType(source, R.id.ivSelectFour, "field 'ivSelectFour'", ImageView.class);
    target.relTypeFour = Utils.findRequiredViewAsType(source, R.id.relTypeFour, "field 'relTypeFour'", RelativeLayout.class);
    target.ivSelectFive = Utils.findRequiredViewAsType(source, R.id.ivSelectFive, "field 'ivSelectFive'", ImageView.class);
    target.relTypeFive = Utils.findRequiredViewAsType(source, R.id.relTypeFive, "field 'relTypeFive'", RelativeLayout.class);
  }

  /**
   * After unbind, any of the row setters or updateSelection would hit null fields, so it belongs
   * after the sheet is no longer used.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectProfitTypeDialog target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is set to null
    // right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectOne = null;
    target.relTypeOne = null;
    target.ivSelectTwo = null;
    target.relTypeTwo = null;
    target.ivSelectThree = null;
    target.relTypeThree = null;
    target.ivSelectFour = null;
    target.relTypeFour = null;
    target.ivSelectFive = null;
    target.relTypeFive = null;
  }
}
