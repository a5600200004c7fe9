/*
 * Lists exchange codes with the middle masked, a used or unused badge, and a copy button that puts
 * the full code on the clipboard. Each row is bound only from its own ExchangeInfo.ListBean, and
 * no state is kept between rows.
 */
package com.ixrodex.yxsh.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.ExchangeInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ExchangeCodedapter extends CommonAdapter<ExchangeInfo.ListBean> {
    public ExchangeCodedapter(Context context, List<ExchangeInfo.ListBean> data) {
        super(context, R.layout.adapter_exchangeitem, data);
    }

    @Override
    protected void convert(ViewHolder holder, final ExchangeInfo.ListBean bean, int position) {
        TextView tv_exchange_code = holder.getView(R.id.tv_exchange_code);
        TextView tv_text = holder.getView(R.id.tv_text);
        // Both text views get the sans-serif face on every bind.
        tv_exchange_code.setTypeface(Typeface.SANS_SERIF);
        tv_text.setTypeface(Typeface.SANS_SERIF);
        StringBuilder str1=new StringBuilder(bean.getCode());
        // Shows the first four characters, then "****", then the last four characters. A
        // 12-character "ABCDEFGHIJKL" becomes "ABCD****IJKL". Codes shorter than four characters
        // make substring throw.
        holder.setText(R.id.tv_exchange_code, str1.substring(0,4)+"****" + str1.substring(bean.getCode().length()-4,bean.getCode().length()));

        TextView tv_status = holder.getView(R.id.tv_status);
        // A use value of "0" means the code is spent and shows the grey 已使用 badge; any other value
        // shows the red 未使用 badge.
        if (bean.getUse().equals("0")) {
            tv_status.setText("已使用");
            tv_status.setTextColor(Color.parseColor("#999999"));
            tv_status.setBackgroundResource(R.drawable.exchange_code_not);
        } else {
            tv_status.setText("未使用");
            tv_status.setTextColor(Color.parseColor("#EF294F"));
            tv_status.setBackgroundResource(R.drawable.wallet_btn_normal);
        }
        holder.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the unmasked code, not the masked text shown in the row, under the label
                // "text".
                ClipboardManager mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                //设置获取数据
                ClipData mClipData = ClipData.newPlainText("text", bean.getCode());
                //设置数据到剪贴板
                mClipboardManager.setPrimaryClip(mClipData);
                ToastUtils.showShort("复制成功");
            }
        });
    }
}
