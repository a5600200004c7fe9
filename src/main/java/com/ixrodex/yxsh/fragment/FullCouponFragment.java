/*
 * Lists a shop's full-reduction coupons for an order amount, lets the user mark at most one usable
 * coupon, and on confirm posts the choice as a sticky EventBus event and closes the activity.
 * Arguments carry the shop id and money; initView registers for EventBus so a sticky
 * "PayOffLine_Full" event can restore an earlier choice, and onDestroy unregisters. Responses with
 * request type 202 fill the adapter and copy the stored selectPosition into the adapter's
 * position, so the chosen row stays marked. setActivity must supply SelectCouponActivity before
 * any row is clicked.
 */
package com.ixrodex.yxsh.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.SelectCouponActivity;
import com.ixrodex.yxsh.adapter.FullCouponAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.bean.ShopCardBean;
import com.ixrodex.yxsh.utils.FileLogger;
import com.peldevia.retrofit.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 优惠券
 */

public class FullCouponFragment extends BaseFragment {
    /**
     * Its position field holds the marked row index, with -1 meaning no row is marked.
     */
    public FullCouponAdapter fullCouponAdapter;
    String shopId,money;
    int page=0;
    /**
     * The current choice; selectPosition stores the row index as a string, or "-1" for none, and
     * selectType is "1" for this coupon list.
     */
    public String selectId,selectMoney,selectType="1",selectPosition;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    SelectCouponActivity selectCouponActivity;

    /**
     * Needed before any item click, because the click listener calls clearSelectAdapter on this
     * activity.
     */
    public void setActivity(SelectCouponActivity activity){
        selectCouponActivity=activity;
    }

    public static FullCouponFragment getInstance(String id,String m) {
        FullCouponFragment fragment = new FullCouponFragment();
        Bundle args = new Bundle();
        args.putString("id",id);
        args.putString("money",m);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registered in initView and unregistered in onDestroy; sticky events already posted are
        // delivered on registration, so a stored choice is set before the first list response
        // applies it.
        EventBus.getDefault().register(this);
        Bundle arguments=getArguments();
        if(arguments!=null){
            shopId=arguments.getString("id");
            money=arguments.getString("money");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        fullCouponAdapter= new FullCouponAdapter(R.layout.item_full_coupon,new ArrayList<>(),getActivity());
        fullCouponAdapter.setMoey(money);
        mRecyclerView.setAdapter(fullCouponAdapter);
        fullCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopCardBean.CouponBean.Coupon1Bean bean = (ShopCardBean.CouponBean.Coupon1Bean) adapter.getData().get(position);
                // Coupons whose threshold exceeds the order amount cannot be picked: over_money
                // "100" with money "80" makes the click do nothing.
                if(Double.valueOf(bean.getOver_money())>Double.valueOf(money))return;
                // Tapping the marked row unmarks it and clears money and position; selectId and
                // selectType keep their previous values.
                if (fullCouponAdapter.position == position) {
                    fullCouponAdapter.position = -1;
                    selectMoney="";
                    selectPosition="-1";
                }else{
                    fullCouponAdapter.position=position;
                    selectMoney=bean.getDec_money();
                    selectType="1";
                    selectId=bean.getUser_coupon_id();
                    selectPosition=String.valueOf(position);
                }
                // Called on every accepted click, whether it selects or unselects, before the list
                // is redrawn.
                selectCouponActivity.clearSelectAdapter();
                fullCouponAdapter.notifyDataSetChanged();
            }
        });
        // Load-more is off, so the layout only triggers refresh, which always reloads page 0.
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_full_coupon;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page++;
        ApiRequests.getShopCard(this,shopId,money,page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page=0;
        ApiRequests.getShopCard(this,shopId,money,page);
    }

    @Override
    public void onSuccess(int requestType, String result) {
        super.onSuccess(requestType, result);
        if(requestType==202){
            FileLogger.debug("SHOP_CARD--------"+result);
            // Only the coupon1 list of the response's coupon part is used.
            ShopCardBean.CouponBean bean= JsonUtils.fromJson(result,ShopCardBean.class).getCoupon();
            if(page==0){
                fullCouponAdapter.setNewData(bean.getCoupon1());
            }else{
                fullCouponAdapter.addData(bean.getCoupon1());
            }
            // The confirm button is hidden when the list ends up empty and shown otherwise.
            if(fullCouponAdapter.getData().size()==0){
                tvConfirm.setVisibility(View.GONE);
            }else{
                tvConfirm.setVisibility(View.VISIBLE);
            }
            fullCouponAdapter.setEmptyView(R.layout.include_empty_view,(ViewGroup)mRecyclerView.getParent());
            // Restores the mark from the stored choice: "2" marks the third row, "-1" marks none.
            fullCouponAdapter.position=Integer.parseInt(selectPosition);
            fullCouponAdapter.setMoey(money);
        }
    }


    @Override
    public void initData() {
        ApiRequests.getShopCard(this,shopId,money,page);
    }

    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        // The event carries money in msg1, type in msg2, coupon id in msg3 and row position in
        // msg4 under action "PayOffLine_Full_Top"; posting it sticky lets a subscriber that
        // registers later still receive it.
        EventMsg xx=new EventMsg();
        xx.setMsg1(selectMoney);
        xx.setMsg2(selectType);
        xx.setMsg3(selectId);
        xx.setMsg4(selectPosition);
        xx.setAction("PayOffLine_Full_Top");
        EventBus.getDefault().postSticky(xx);
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EventMsg msg) {
        if (TextUtils.isEmpty(msg.getAction())) {
            return;
        }
        // Only "PayOffLine_Full" is handled: money is taken only when msg2 is "1", while id, type
        // and position are always copied, and an empty position becomes "-1".
        if (msg.getAction().equals("PayOffLine_Full")) {
            if (!TextUtils.isEmpty(msg.getMsg2())&&msg.getMsg2().equals("1")) {
                selectMoney=msg.getMsg1();
            }
            selectId=msg.getMsg3();
            selectType=msg.getMsg2();
            if(TextUtils.isEmpty(msg.getMsg4())){
                selectPosition="-1";
            }else{
                selectPosition=msg.getMsg4();
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
