/*
 * Builds a bottom-sheet filter for the wallet detail screen: one row for 全部 with id "0", followed
 * by one row per currency in the list. The row whose id equals the current biId is drawn red.
 * Tapping a row asks the activity to reload details for that id and closes the sheet; build() must
 * run before show().
 */
package com.ixrodex.yxsh.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.WalletMingsiActivity;
import com.ixrodex.yxsh.bean.BiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额明细按币种筛选：“全部”（bi_id 为 "0"）加上币种列表，当前币种标红，点选后刷新明细并关闭
 */
public class ShaixuanDialog {
    private WalletMingsiActivity activity;
    private List<BiInfo> list;
    private String biId;
    private Dialog dialog;

    public ShaixuanDialog(WalletMingsiActivity activity, List<BiInfo> list, String biId) {
        this.activity = activity;
        // A null list is replaced by an empty one, so the sheet then holds only the 全部 row.
        this.list = list == null ? new ArrayList<BiInfo>() : list;
        this.biId = biId;
    }

    public ShaixuanDialog build() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_shaixuan, null);
        view.setMinimumWidth(ScreenUtils.getScreenWidth());
        LinearLayout llList = view.findViewById(R.id.ll_shaixuan_list);
        addRow(llList, "全部", "0");
        for (BiInfo bi : list) {
            addRow(llList, bi.getName(), bi.getBi_id());
        }
        view.findViewById(R.id.tv_shaixuan_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        return this;
    }

    private void addRow(LinearLayout llList, String name, final String id) {
        TextView row = new TextView(activity);
        row.setText(name);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(15);
        // id must be non-null. A null biId matches no row, so all rows stay grey (0xFF333333); the
        // matching row gets 0xFFE50E3A.
        row.setTextColor(id.equals(biId) ? 0xFFE50E3A : 0xFF333333);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is read at click time, and build() assigns it after the rows are added,
                // so the clicks work once the sheet is shown.
                activity.selectBiDetail(id);
                dialog.dismiss();
            }
        });
        // Each row spans the full width and is 48dp tall, e.g. 144 px at a density of 3.
        llList.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(48)));
    }

    public void show() {
        dialog.show();
    }
}
