/*
 * Renders group-buy records: each row shows the group name and two texts, and styles a buy button
 * and a leave button by whether the user has joined. It also stacks the members' avatars inside a
 * frame. Taps on the buy, leave and record views are registered as child clicks, so the screen's
 * child-click listener decides what they do. setData rebuilds the avatar stack on every bind,
 * which matters because rows are recycled.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.ChainGoodsDetailsiInfo;
import com.ixrodex.yxsh.widget.CircleImageView;
import com.ruffian.library.RTextView;

import java.util.List;

public class GroupBuyRecordAdapter extends BaseAdapter<ChainGoodsDetailsiInfo.UserArrBean> {

    private final RequestOptions options;
    /**
     * Holds the avatar container of the row bound most recently; convert overwrites it each time.
     */
    private FrameLayout view;

    public GroupBuyRecordAdapter(Context context, @Nullable List<ChainGoodsDetailsiInfo.UserArrBean> data) {
        super(context, R.layout.item_details_liangou_record, data);
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//缓存硬盘
                .error(R.mipmap.yic_head_default)
                .placeholder(R.mipmap.yic_head_default);
    }


    @Override
    protected void convert(BaseViewHolder helper, ChainGoodsDetailsiInfo.UserArrBean item) {
        helper.setText(R.id.tv_gb_name, item.getGroup_name());
        helper.setText(R.id.tv_group_des, item.getY_text());
        helper.setText(R.id.tv_less_num, item.getC_text());
        String is_join = item.getIs_join();

        RTextView rtvBuy = helper.getView(R.id.rtv_buy);
        RTextView rtvLeave = helper.getView(R.id.rtv_leave);
        // Only the exact string "1" counts as joined. Null or any other value falls to the
        // not-joined branch, where the leave button is disabled.
        if ("1".equals(is_join)) {  //已参与
            rtvBuy.setText("已链购");
            rtvBuy.setTextColor(0xffCD9E6C);
            rtvBuy.setBackgroundColorNormal(0xffFFFFFF);
            rtvBuy.setBorderColorNormal(0xffCD9E6C);
            rtvBuy.setBorderWidthNormal(1);
            rtvBuy.setCornerRadius(10);
            rtvBuy.setEnabled(true);
            rtvLeave.setText("离开");
            rtvLeave.setBorderColorNormal(0xffFCEDD9);
            rtvLeave.setTextColor(0xffCD9E6C);
            rtvLeave.setBackgroundColorNormal(0xffFCEDD9);
            rtvLeave.setCornerRadius(10);
            rtvLeave.setEnabled(true);
        } else { //未参与
            rtvBuy.setText("链购");
            rtvBuy.setBorderColorNormal(0xFFF1BE81);
            rtvBuy.setTextColor(0xffFEFEFE);
            rtvBuy.setBackgroundColorNormal(0xFFF1BE81);
            rtvBuy.setCornerRadius(10);
            rtvBuy.setEnabled(true);
            rtvLeave.setText("离开");
            rtvLeave.setBorderColorNormal(0xFFE3E3E3);
            rtvLeave.setTextColor(0xff666666);
            rtvLeave.setBackgroundColorNormal(0xFFE3E3E3);
            rtvLeave.setCornerRadius(10);
            rtvLeave.setEnabled(false);
        }
        // Registering these ids sends their taps to the adapter's child-click listener along with
        // this row's position.
        helper.addOnClickListener(R.id.rtv_leave);
        helper.addOnClickListener(R.id.rtv_buy);
        helper.addOnClickListener(R.id.tv_record);
        List<String> data = item.getUser_pic();
        view = helper.getView(R.id.fl_head_container);
        setData(helper.itemView.getContext(), view, data);
    }

    /**
     * Clears the container first so a recycled row does not keep the previous group's avatars,
     * then adds up to seven 25dp circular avatars. The list must be non-null because its size is
     * read directly.
     */
    public void setData(Context context, FrameLayout view, List<String> data) {
        if (view != null)
            view.removeAllViews();
        if (data.size() > 0) {
            // Left margin of the first avatar. Each later avatar moves 10dp further right but is
            // 25dp wide, so neighbours overlap by 15dp. At density 2 the first sits at 28px and
            // the next at 48px, each 50px wide.
            int topMargin = dip2px(context, 14);
            // at most 7 avatars, each shifted further right
            for (int i = 0; i < data.size() && i != 7; i++) {
                // 加载图片
                CircleImageView imageView = new CircleImageView(context);
                imageView.setBorderColor(Color.WHITE);
                imageView.setBorderWidth(dip2px(context, 1.5f));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dip2px(context, 25), dip2px(context, 25));
                params.setMargins(topMargin, 0, 0, 0);
                topMargin = topMargin + dip2px(context, 10);
                Glide.with(context)
                        .load(data.get(i))
                        .apply(options)
                        .into(imageView);
                view.addView(imageView, params);
            }
        }
    }

    /**
     * Converts dp to pixels, adding 0.5 before truncation to round to the nearest pixel: 1.5dp at
     * density 3 gives 4.5 + 0.5 = 5px.
     */
    public int dip2px(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

}
