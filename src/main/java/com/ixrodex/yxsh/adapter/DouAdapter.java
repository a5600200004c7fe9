/*
 * Shows a message list with three row layouts chosen by each message's type string: "0" a plain
 * text row, "1" a row with an image and an optional link, and "2" an order notice with a button
 * that opens its logistics page. The constructor registers the three delegates, and
 * MultiItemTypeAdapter asks each one's isForViewType to pick the layout and then calls its
 * convert. Each message needs a non-null type, and a type other than these three has no delegate
 * here.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.LogisticsInfoActivity;
import com.ixrodex.yxsh.activity.WebDetailActivity;
import com.ixrodex.yxsh.bean.MessageInfo;
import com.ixrodex.yxsh.utils.TimeUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DouAdapter extends MultiItemTypeAdapter<MessageInfo> {
    public DouAdapter(Context context, List<MessageInfo> mDatas) {
        super(context, mDatas);
        // Registered in the constructor so the delegates exist before the first bind.
        addItemViewDelegate();
    }

    /**
     * An overload of the base addItemViewDelegate with no arguments; it only makes the three
     * registrations below.
     */
    private void addItemViewDelegate() {
        addItemViewDelegate(new ItemViewDelegate<MessageInfo>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_doulist2;
            }

            @Override
            public boolean isForViewType(MessageInfo item, int position) {

                return item.getType().equals("0");
            }

            @Override
            public void convert(ViewHolder holder, final MessageInfo MessageInfo, int position) {
                // ctime is shown as relative time text, the same way in all three layouts.
                holder.setText(R.id.tv_time, TimeUtil.getRelativeTimeText(MessageInfo.getCtime()));
                holder.setText(R.id.tv_title, MessageInfo.getTitle());
                holder.setText(R.id.intry, MessageInfo.getName());
            }

        });

        addItemViewDelegate(new ItemViewDelegate<MessageInfo>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_doulist1;
            }

            @Override
            public boolean isForViewType(MessageInfo item, int position) {

                return item.getType().equals("1");
            }

            @Override
            public void convert(ViewHolder holder, final MessageInfo MessageInfo, int position) {
                holder.setText(R.id.tv_time, TimeUtil.getRelativeTimeText(MessageInfo.getCtime()));
                holder.setText(R.id.tv_title, MessageInfo.getTitle());
                SimpleDraweeView img_logo = holder.getView(R.id.img_logo);
                // An empty picture sets a null URI, so a recycled row does not keep the previous
                // message's image.
                if (!TextUtils.isEmpty(MessageInfo.getZhu_pic())) {
                    img_logo.setImageURI(MessageInfo.getZhu_pic());
                } else {
                    img_logo.setImageURI((String) null);
                }
                holder.setText(R.id.intry, MessageInfo.getName());
                // Only a message with a url is clickable; it opens the web page with the message
                // name as title and type "NO".
                if (!TextUtils.isEmpty(MessageInfo.getUrl())) {
                    holder.setOnClickListener(R.id.lin_piloumessage, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", MessageInfo.getUrl());
                            bundle.putString("title", MessageInfo.getName());
                            bundle.putString("type", "NO");
                            ActivityUtils.startActivity(bundle, WebDetailActivity.class);
                        }
                    });
                } else {
                    // Removing the listener stops a recycled row from opening the previous
                    // message's url.
                    holder.setOnClickListener(R.id.lin_piloumessage, null);
                }
            }

        });

        addItemViewDelegate(new ItemViewDelegate<MessageInfo>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_doulist3;
            }

            @Override
            public boolean isForViewType(MessageInfo item, int position) {

                return item.getType().equals("2");
            }

            @Override
            public void convert(ViewHolder holder, final MessageInfo MessageInfo, int position) {
                holder.setText(R.id.tv_time, TimeUtil.getRelativeTimeText(MessageInfo.getCtime()));
                holder.setText(R.id.tv_title, MessageInfo.getTitle());
                // The prepaid name goes in brackets before the message name, so "Card" and
                // "Notice" show as "[Card]Notice".
                holder.setText(R.id.intry, "[" + MessageInfo.getPrepaid_name() + "]" + MessageInfo.getName());
                // The chakan button opens the logistics page, passing the message's order id under
                // the key orderId.
                holder.setOnClickListener(R.id.chakan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", MessageInfo.getOrder_id());
                        ActivityUtils.startActivity(bundle, LogisticsInfoActivity.class);

                    }
                });
            }

        });
    }

}
