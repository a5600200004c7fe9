/*
 * Lists asset code records with name, formatted time, amount and code. A copy button on each row
 * puts that row's code on the clipboard.
 */
package com.ixrodex.yxsh.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.AssetsCodeListInfo;
import com.ixrodex.yxsh.utils.TimeUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AssetsCodeAdapter extends CommonAdapter<AssetsCodeListInfo.ListBean> {
    public AssetsCodeAdapter(Context context, List<AssetsCodeListInfo.ListBean> datas) {
        super(context, R.layout.y_adapter_assetscode, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final AssetsCodeListInfo.ListBean listBean, int position) {
        holder.setText(R.id.bi_name,listBean.getBi_name() );
        // ctime is formatted with the pattern yyyy-MM-dd HH:mm:ss, giving a 24-hour date and time.
        holder.setText(R.id.bi_time, TimeUtil.formatTimestamp(listBean.getCtime(),"yyyy-MM-dd HH:mm:ss") );
        holder.setText(R.id.number, "数量："+ listBean.getAssetnum());
        holder.setText(R.id.code, "数值代码:"+ listBean.getAsset_code());

        holder.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the code on the primary clip as plain text labelled "text", then shows a
                // short toast. The listener is set again on each bind, so it copies the code of
                // the item currently shown.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text", listBean.getAsset_code()));
                ToastUtils.showShort("复制成功");
            }
        });
    }
}
