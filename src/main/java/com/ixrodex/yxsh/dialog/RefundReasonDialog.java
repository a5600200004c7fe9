/*
 * Builds a bottom-anchored sheet listing refund reasons in a RecyclerView with a single
 * highlighted choice tracked by name in selectedReason. build() must run before show() or
 * showWithSelection(), because it creates the adapter, the Dialog and every listener. Tapping a
 * row moves both the highlight and selectedReason. The submit button closes the sheet and hands
 * the current name back through RefundActivity.selectBiDetail.
 */
package com.ixrodex.yxsh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.RefundActivity;
import com.ixrodex.yxsh.adapter.RefundReasonAdapter;
import com.ixrodex.yxsh.bean.ReasonBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class RefundReasonDialog {
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.close_dialog)
    ImageView closeDialog;

    /**
     * Replaced by the constructor argument, so the dialog reads the caller's list directly.
     */
    List<ReasonBean> reasons=new ArrayList<>();
    private RefundActivity activity;
    private Display display;
    private Dialog dialog;
    private RefundReasonAdapter adapter;
    /**
     * Holds a reason name, not an index; it stays as passed in until a row is tapped or
     * showWithSelection finds a match.
     */
    private String selectedReason;
    public RefundReasonDialog(RefundActivity activity, List<ReasonBean> reasons,String selectedReason) {
        this.selectedReason=selectedReason;
        this.activity = activity;
        this.reasons=reasons;
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // The default display is captured once here and used in build() for the sheet's minimum
        // width.
        display = windowManager.getDefaultDisplay();
    }
    public RefundReasonDialog build() {
        View view= LayoutInflater.from(activity).inflate(R.layout.dialog_refund,null);
        ButterKnife.bind(this,view);
        view.setMinimumWidth(display.getWidth());
        adapter=new RefundReasonAdapter(activity,reasons);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Highlights the first reason whose name equals selectedReason, e.g. names [A, B, C] with
        // "B" selects index 1; with no match or a null selectedReason nothing is highlighted.
        for (int i=0;i<reasons.size();i++){
            if (reasons.get(i).getName().equals(selectedReason)){
                adapter.selectItem(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                adapter.selectItem(position);
                // The name is copied from the list at the tapped position, so submit reports what
                // the row shows.
                selectedReason=reasons.get(position).getName();
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing comes before the callback, so the activity may show other UI without the
                // sheet still open; selectedReason can still be null here if nothing was
                // preselected or tapped.
                dialog.dismiss();
                activity.selectBiDetail(selectedReason);

            }
        });
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with x and y of 0 pins the sheet to the screen's lower edge, and the
        // full-width minimum set earlier spans it across.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }
    public void show() {
        dialog.show();
    }
    /**
     * A matching reason becomes both the adapter highlight and selectedReason; otherwise both keep
     * their earlier values until a row is tapped.
     */
    public void showWithSelection(String reduseReason) {
        for (int i=0;i<reasons.size();i++){
            if (reasons.get(i).getName().equals(reduseReason)){
                selectedReason=reduseReason;
                adapter.selectItem(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
        dialog.show();
    }
}
