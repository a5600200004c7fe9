/*
 * Shows a message list with three row types chosen by each message's type string. "0" is a plain
 * text notice, "1" a goods message with picture and a two-line name, and "2" a prepaid-goods
 * message with picture, summary and delivery status. Types "1" and "2" share one layout but are
 * separate view types, so each delegate shows or hides that layout's optional views itself. All
 * three types render ctime through TimeUtil.getRelativeTimeText.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.MessageInfo;
import com.ixrodex.yxsh.utils.TimeUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MessageAdapter extends MultiItemTypeAdapter<MessageInfo> {
    public MessageAdapter(Context context, List<MessageInfo> datas) {
        super(context, datas);
        addItemViewDelegate();
    }

    private void addItemViewDelegate() {
        // Type "0": shows the title and one line of text taken from the name field.
        addItemViewDelegate(new ItemViewDelegate<MessageInfo>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.main_message_item2;
            }

            @Override
            public boolean isForViewType(MessageInfo item, int position) {
                // Matches with equals called on the type, so every message must carry a non-null
                // type string.
                return item.getType().equals("0");
            }

            @Override
            public void convert(ViewHolder holder, MessageInfo messageInfo, int position) {
                holder.setText(R.id.tv_time, TimeUtil.getRelativeTimeText(messageInfo.getCtime()));
                holder.setText(R.id.tv_title, messageInfo.getTitle());
                TextView tv_text = holder.getView(R.id.tv_text);
                tv_text.setText(messageInfo.getName());
                tv_text.setMaxLines(1);
            }
        });

        // Type "1": hides the summary and delivery status, loads zhu_pic only when it is
        // non-empty, and allows two lines of the name.
        addItemViewDelegate(new ItemViewDelegate<MessageInfo>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.main_message_item1;
            }

            @Override
            public boolean isForViewType(MessageInfo item, int position) {
                return item.getType().equals("1");
            }

            @Override
            public void convert(ViewHolder holder, MessageInfo messageInfo, int position) {
                holder.setText(R.id.tv_time, TimeUtil.getRelativeTimeText(messageInfo.getCtime()));
                holder.setText(R.id.tv_title, messageInfo.getTitle());
                TextView tv_intr = holder.getView(R.id.tv_intr);
                tv_intr.setVisibility(View.GONE);
                TextView wuliu_status = holder.getView(R.id.wuliu_status);
                wuliu_status.setVisibility(View.GONE);
                SimpleDraweeView img_goodsimg = holder.getView(R.id.img_goodsimg);
                if (!TextUtils.isEmpty(messageInfo.getZhu_pic())) {
                    img_goodsimg.setImageURI(messageInfo.getZhu_pic());
                }
                TextView tv_goodsintr = holder.getView(R.id.tv_goodsintr);
                tv_goodsintr.setText(messageInfo.getName());
                tv_goodsintr.setMaxLines(2);

            }
        });

        // Type "2": loads prepaid_pic when present, shows prepaid_name on one line and name in the
        // summary, and makes the delivery status visible.
        addItemViewDelegate(new ItemViewDelegate<MessageInfo>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.main_message_item1;
            }

            @Override
            public boolean isForViewType(MessageInfo item, int position) {
                return item.getType().equals("2");
            }

            @Override
            public void convert(ViewHolder holder, MessageInfo messageInfo, int position) {
                holder.setText(R.id.tv_time, TimeUtil.getRelativeTimeText(messageInfo.getCtime()));
                holder.setText(R.id.tv_title, messageInfo.getTitle());
                SimpleDraweeView img_goodsimg = holder.getView(R.id.img_goodsimg);
                if (!TextUtils.isEmpty(messageInfo.getPrepaid_pic())) {
                    img_goodsimg.setImageURI(messageInfo.getPrepaid_pic());
                }
                TextView tv_goodsintr = holder.getView(R.id.tv_goodsintr);
                tv_goodsintr.setText(messageInfo.getPrepaid_name());
                tv_goodsintr.setMaxLines(1);
                TextView tv_intr = holder.getView(R.id.tv_intr);
                tv_intr.setVisibility(View.VISIBLE);
                tv_intr.setText(messageInfo.getName());
                TextView wuliu_status = holder.getView(R.id.wuliu_status);
                wuliu_status.setVisibility(View.VISIBLE);
                // An order_type of "0" shows the in-transit text; any other value, including
                // unknown ones, shows the signed-for text.
                if (messageInfo.getOrder_type().equals("0")) {
                    wuliu_status.setText("运输中");
                } else {
                    wuliu_status.setText("已签收");
                }
            }
        });
    }
}
