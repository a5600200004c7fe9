/*
 * Shows the shipping status and tracking history of one order. initData takes the orderId extra
 * and requests the logistics data. onSuccess parses the JSON reply into a header: thumbnail, goods
 * name, carrier and number, and a status label. It also builds an entry list that it hands to
 * LogisticsAdapter on the RecyclerView.
 */
package com.ixrodex.yxsh.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.LogisticsAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.LogisticsBean;

import java.util.ArrayList;
import java.util.List;

public class LogisticsInfoActivity extends BaseActivity {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_logistics_num)
    TextView tvLogisticsNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LogisticsAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.y_activity_logistics_info;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        String orderId = getStringExtra("orderId");
        // An empty or missing id shows a toast and sends no request, which leaves the screen
        // empty.
        if (StringUtils.isEmpty(orderId)) {
            ToastUtils.showLong("非法订单号");
        } else {
            showLoadingDialog();
            ApiRequests.getLogistics(this, orderId);
        }
    }

    @Override
    public void onSuccess(int requestCode, String t) {
        // requestCode is not checked, so every success reply is parsed as logistics data.
        super.onSuccess(requestCode, t);
        // Any missing key or a non-numeric state throws into the catch, which shows a failure
        // toast; the dialog is dismissed on both paths.
        try {
            JSONObject object = JSONObject.parseObject(t);
            JSONObject goods = object.getJSONObject("goods");
            String thumbnail = goods.getString("thumbnail");
            Glide.with(LogisticsInfoActivity.this)
                    .load(thumbnail)
                    .into(ivGoods);
            tvGoodsName.setText(goods.getString("prepaid_name"));
            // Joins carrier name and number with a full-width colon, e.g. name "X" and number
            // "123" give "X：123".
            tvLogisticsNum.setText(String.format("%s：%s", goods.getString("di_name"), goods.getString("di_number")));
            JSONObject list = object.getJSONObject("list");
            int state = Integer.parseInt(list.getString("state"));
            // States 0 to 7 map to labels; any other value leaves the status text as it was.
            switch (state) {
                case 0:
                    tvStatus.setText("运输中");
                    break;
                case 1:
                    tvStatus.setText("已揽收");
                    break;
                case 2:
                    tvStatus.setText("疑难");
                    break;
                case 3:
                    tvStatus.setText("已签收");
                    break;
                case 4:
                    tvStatus.setText("退签");
                    break;
                case 5:
                    tvStatus.setText("派送中");
                    break;
                case 6:
                    tvStatus.setText("退回");
                    break;
                case 7:
                    tvStatus.setText("转单");
                    break;
            }
            List<LogisticsBean> data;
            // An empty or absent data string yields an empty list instead of a parse.
            if (!StringUtils.isEmpty(list.getString("data"))) {
                data = JSONArray.parseArray(list.getString("data"), LogisticsBean.class);
                // Worked case: with state 3 and two tracking entries the list becomes three, the
                // added one holding only the address; state also goes to the adapter.
                if (state == 3) {
                    // signed for: put the delivery address on top
                    LogisticsBean bean = new LogisticsBean();
                    bean.setContext(goods.getString("address"));
                    List<LogisticsBean> beans = new ArrayList<>();
                    beans.add(bean);
                    beans.addAll(data);
                    data = beans;
                }
            } else
                data = new ArrayList<>();
            // A new adapter is made and bound on each reply, replacing any earlier one.
            adapter = new LogisticsAdapter(this, data, state);
            adapter.bindToRecyclerView(recyclerView);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLong("物流信息获取失败");
        }
        dismissDialog();
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
}
