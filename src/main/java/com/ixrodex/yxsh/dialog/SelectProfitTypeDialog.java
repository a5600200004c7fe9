/*
 * Shows a bottom sheet of five profit-type rows marked by a selected or unselected icon, keyed by
 * the strings "0" through "4". build() binds the views, marks the row matching the constructor's
 * profitType and creates the Dialog. The listener setters, setCancelable and
 * setCanceledOnTouchOutside must therefore follow build(). Each row click re-marks its own code,
 * runs the caller's listener and then closes the sheet.
 */
package com.ixrodex.yxsh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrodex.cloudcity.R;

public class SelectProfitTypeDialog {
    @BindView(R.id.ivSelectOne)
    ImageView ivSelectOne;
    @BindView(R.id.relTypeOne)
    RelativeLayout relTypeOne;
    @BindView(R.id.ivSelectTwo)
    ImageView ivSelectTwo;
    @BindView(R.id.relTypeTwo)
    RelativeLayout relTypeTwo;
    @BindView(R.id.ivSelectThree)
    ImageView ivSelectThree;
    @BindView(R.id.relTypeThree)
    RelativeLayout relTypeThree;
    @BindView(R.id.ivSelectFour)
    ImageView ivSelectFour;
    @BindView(R.id.relTypeFour)
    RelativeLayout relTypeFour;
    @BindView(R.id.ivSelectFive)
    ImageView ivSelectFive;
    @BindView(R.id.relTypeFive)
    RelativeLayout relTypeFive;

    private Context context;
    private Display display;
    private Dialog dialog;
    /**
     * Read only once, by build(); later row clicks change the icons but not this field.
     */
    String profitType;
    public SelectProfitTypeDialog(Context context, String profitType) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.profitType=profitType;
    }

    /**
     * The selection can be drawn before the Dialog exists because it only touches the bound icon
     * views.
     */
    public SelectProfitTypeDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_selectprofittype, null);
        ButterKnife.bind(this, view);
        view.setMinimumWidth(display.getWidth());
        updateSelection(profitType);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        return this;
    }

    /**
     * Uses the Dialog created in build(), so calling it earlier fails on a null dialog.
     */
    public SelectProfitTypeDialog setCancelable(boolean b) {
        dialog.setCancelable(b);
        return this;
    }

    /**
     * Row One maps to code "0"; the icons are updated before the caller's listener runs, and the
     * sheet closes after it.
     */
    public SelectProfitTypeDialog setOnOneClickListener(View.OnClickListener listener) {
        relTypeOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelection("0");
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }      public SelectProfitTypeDialog setOnTwoClickListener(View.OnClickListener listener) {
        // Row Two marks code "1"; as with every row setter, the listener must be non-null and set
        // after build().
        relTypeTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelection("1");
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }      public SelectProfitTypeDialog setOnThreeClickListener(View.OnClickListener listener) {
        // Row Three marks code "2".
        relTypeThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelection("2");
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public SelectProfitTypeDialog setOnFourClickListener(View.OnClickListener listener) {
        // Row Four marks code "3".
        relTypeFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelection("3");
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }      public SelectProfitTypeDialog setOnFiveClickListener(View.OnClickListener listener) {
        // Row Five marks code "4", the last code updateSelection recognizes.
        relTypeFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelection("4");
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public SelectProfitTypeDialog setCanceledOnTouchOutside(boolean b) {
        dialog.setCanceledOnTouchOutside(b);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Resets all five icons, then marks at most one; for example "2" selects the third icon, while
     * any string outside "0" to "4" leaves all unselected. A null argument fails on equals, so
     * callers must pass a string.
     */
    public void updateSelection(String profitType){
        ivSelectOne.setImageResource(R.mipmap.notselect_reason);
        ivSelectTwo.setImageResource(R.mipmap.notselect_reason);
        ivSelectThree.setImageResource(R.mipmap.notselect_reason);
        ivSelectFour.setImageResource(R.mipmap.notselect_reason);
        ivSelectFive.setImageResource(R.mipmap.notselect_reason);
        if(profitType.equals("0")){
            ivSelectOne.setImageResource(R.mipmap.select_reason);
        }else if(profitType.equals("1")){
            ivSelectTwo.setImageResource(R.mipmap.select_reason);
        }else if(profitType.equals("2")){
            ivSelectThree.setImageResource(R.mipmap.select_reason);
        } else if(profitType.equals("3")){
            ivSelectFour.setImageResource(R.mipmap.select_reason);
        }else if(profitType.equals("4")){
            ivSelectFive.setImageResource(R.mipmap.select_reason);
        }
    }
}
