/*
 * A fragment dialog for choosing a count between 1 and a stock limit. The caller sets the starting
 * count, limit, title text and listeners through chained setters before the dialog shows, since
 * initViews reads them only once. initViews binds the views, puts the count into editNum and wires
 * the buttons. The minus and plus icons step the typed value between 1 and inventory.
 * tvNegativeButton re-checks the value with checkCount and passes it to NumberConfirmListener,
 * while tvPositiveButton runs the caller's plain click listener without any check.
 */
package com.ixrodex.yxsh.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.utils.FileLogger;

@SuppressLint("ValidFragment")
public class UpdateNumDialog extends AbstractFragmentDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_negativeButton)
    TextView tvNegativeButton;
    @BindView(R.id.tv_positiveButton)
    TextView tvPositiveButton;

    private String message="";//提示信息
    private String positiveText="";//确定按钮文字
    private String negativeText="";//取消按钮文字
    private View.OnClickListener onOnPositiveButtonClickListener;//确定按钮点击事件监听
    private NumberConfirmListener onOnNegativeButtonClickListener;//取消按钮点击事件监听
    protected View mRootView;
    Unbinder unbinder;
    @BindView(R.id.btn_jian)
    ImageView btnJian;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.btn_add)
    ImageView btnAdd;
    /**
     * The starting count that initViews writes into editNum; later edits are read from the field,
     * not from here.
     */
    private int num;
    /**
     * Upper bound for the plus icon and for checkCount. If it is never set it stays 0, so plus
     * never raises the count and any count above 0 fails the check.
     */
    private int inventory;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_update_num, container, false);
        return mRootView;
    }

    @Override
    public int getTheme() {
        return R.style.dialog;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // Binds against mRootView, so onCreateContentView must have set it first; the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        tvTitle.setText(message);
        editNum.setText(String.valueOf(num));
        // A listener is attached only when the caller set one.
        if (onOnPositiveButtonClickListener != null)
            tvPositiveButton.setOnClickListener(onOnPositiveButtonClickListener);
        // These checks run once, on the starting count. If it is empty, 0 or above inventory, a
        // toast shows. The same checks run again each time tvNegativeButton is tapped.
        if (onOnNegativeButtonClickListener != null) {
            checkCount();
            tvNegativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At click time the value is checked again before it is passed to onConfirm.
                    if (checkCount()) {
                        onOnNegativeButtonClickListener.onConfirm(Integer.parseInt(editNum.getText().toString()));
                    }
                }
            });

        }
        btnJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                // An empty field counts as 0, and the value drops only while it is above 1: 3
                // becomes 2, 2 becomes 1, and 1 or 0 stays as it is.
                int num = 0;
                if (editNum.getText().toString().equals("")) {
                    num = 0;
                }else {
                    num = Integer.parseInt(editNum.getText().toString());
                }
                FileLogger.info("num:"+num);
                if (num > 1){
                    editNum.setText(String.valueOf(num-1));
                }
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                // An empty field counts as 0, and the value rises only while it is below
                // inventory: with inventory 5, empty becomes 1, 4 becomes 5 and 5 stays.
                int people = 0;
                if (editNum.getText().toString().equals("")) {
                    people = 0;
                }else {
                    people = Integer.parseInt(editNum.getText().toString());
                }
                FileLogger.info("people1:"+people);
                if (people<inventory){
                    editNum.setText(String.valueOf(people+1));
                }
            }
        });
    }


    /**
     * 设置数量
     */
    public UpdateNumDialog setnum(int num) {
        this.num = num;
        return this;
    }
    /**
     * 设置库存
     */
    public UpdateNumDialog setinventory(int inventory) {
        this.inventory = inventory;
        return this;
    }

    /**
     * 设置提示内容
     */
    public UpdateNumDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * 设置确定按钮监听
     */
    public  UpdateNumDialog setOnPositiveButton(View.OnClickListener onOnPositiveButtonClickListener) {
        this.onOnPositiveButtonClickListener = onOnPositiveButtonClickListener;
        return this;
    }

    /**
     * 设置取消按钮监听
     */
    public  UpdateNumDialog setOnNegativeButton(NumberConfirmListener onOnNegativeButtonClickListener) {
        this.onOnNegativeButtonClickListener = onOnNegativeButtonClickListener;
        return this;
    }

    @Override
    public void dismiss() {
        // Routes every dismiss through dismissAllowingStateLoss, so closing after the host has
        // saved its state does not throw.
        dismissAllowingStateLoss();
    }


    /**
     * Receives the count that passed checkCount when tvNegativeButton is tapped.
     */
    public interface NumberConfirmListener {
        public void onConfirm(int num);
    }

    /**
     * Shows a toast and returns false when the count is empty, 0 or above inventory.
     */
    private boolean checkCount() {
        if (editNum.getText().toString().equals("")) {
            Toast.makeText(getActivity(),"数量不能为空",Toast.LENGTH_SHORT).show();
            return false;
        }
        // With inventory 5, "6" fails with the stock message, while "5" passes.
        int count = Integer.parseInt(editNum.getText().toString());
        if (count ==0){
            Toast.makeText(getActivity(),"数量不能为空",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (count > inventory){
            Toast.makeText(getActivity(),"数量超出库存",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in initViews.
        unbinder.unbind();
    }
}
