/*
 * Lists the coupons a shop offers for a given amount, lets the user pick at most one, and reports
 * the pick back through EventBus. Shop id and amount arrive as arguments, and paged results from
 * ApiRequests.getShopCard fill a CouponFragmentAdapter. A tap records the chosen coupon's id,
 * discount and row index in public fields, and the confirm button posts them as a
 * "PayOffLine_Coupon_TOP" event before finishing the activity. A sticky "PayOffLine_Coupon" event
 * can set that selection beforehand, and it is applied to the adapter when data arrives. The
 * fragment registers with EventBus in initView and unregisters in onDestroy.
 */
package com.ixrodex.yxsh.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.SelectCouponActivity;
import com.ixrodex.yxsh.adapter.CouponFragmentAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.bean.ShopCardBean;
import com.ixrodex.yxsh.utils.FileLogger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 优惠券
 */
public class CouponFragment extends BaseFragment {
    /**
     * Both come from the arguments written by getInstance; money also limits which coupons can be
     * selected.
     */
    String shopId;
    String money;
    /**
     * Row index as a string, with "-1" meaning nothing is selected; it is parsed back into the
     * adapter in onSuccess.
     */
    public String selectPosition;
    public String selectMoney;
    /**
     * Starts as "2" and is replaced by msg2 of any "PayOffLine_Coupon" event.
     */
    public String selectType = "2";
    public String selectId;
    public CouponFragmentAdapter couponFragmentAdapter;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    public static CouponFragment getInstance(String id, String money) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("money", money);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be set through setActivity before the first tap, because the item click handler calls
     * it without a null check.
     */
    SelectCouponActivity selectCouponActivity;

    public void setActivity(SelectCouponActivity selectCouponActivity) {
        this.selectCouponActivity = selectCouponActivity;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registering here, before data loads, lets a sticky "PayOffLine_Coupon" event already
        // posted set the selection fields before onSuccess reads selectPosition.
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        if (args != null) {
            shopId = args.getString("id");
            money = args.getString("money");
        }
        // mRecyclerView and mSmartRefreshLayout are not declared here, so they come from
        // BaseFragment.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        couponFragmentAdapter = new CouponFragmentAdapter(R.layout.item_full_coupon, new ArrayList<ShopCardBean.CouponBean.Coupon2Bean>(), getActivity());
        couponFragmentAdapter.setMoey(money);
        mRecyclerView.setAdapter(couponFragmentAdapter);
        couponFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopCardBean.CouponBean.Coupon2Bean coupon2Bean = (ShopCardBean.CouponBean.Coupon2Bean) adapter.getData().get(position);
                // Coupons whose discount_money exceeds the order amount cannot be chosen. For
                // example, with money "50" a coupon with discount_money "60" is ignored, while one
                // with "30" proceeds.
                if (Double.valueOf(coupon2Bean.getDiscount_money()) > Double.valueOf(money)) {
                    return;
                }
                // Tapping the row that is already selected clears the selection, so at most one
                // coupon is selected at a time.
                if (couponFragmentAdapter.position == position) {
                    couponFragmentAdapter.position = -1;
                    selectMoney = "";
                    selectPosition = "-1";
                    selectId = "";
                } else {
                        selectId = coupon2Bean.getUser_coupon_id();
                        couponFragmentAdapter.position = position;
                        // selectMoney takes the coupon's discount value, not discount_money, which
                        // is used only for the limit check above.
                        selectMoney = coupon2Bean.getDiscount();
                        selectPosition = String.valueOf(position);
                }


                // The activity is told to clear its selection adapter on every tap, before this
                // list redraws.
                selectCouponActivity.clearSelectAdapter();
                couponFragmentAdapter.notifyDataSetChanged();
            }
        });
        // Load-more is switched off, so only pull-to-refresh and the initial load request data.
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Zero-based page sent to getShopCard; page 0 replaces the list and higher pages append to it.
     */
    int page = 0;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page++;
        ApiRequests.getShopCard(this, shopId, money, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh restarts from the first page, so the response replaces rather than extends the
        // list.
        page = 0;
        ApiRequests.getShopCard(this, shopId, money, page);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 202:
                FileLogger.debug("SHOP_CARD--------" + response);
                ShopCardBean shopCardBean = JsonUtils.fromJson(response, ShopCardBean.class);
                ShopCardBean.CouponBean couponBean = shopCardBean.getCoupon();
                // Whether to replace or append is decided by the page counter at the time the
                // response arrives.
                if (page == 0)
                    couponFragmentAdapter.setNewData(couponBean.getCoupon2());
                else
                    couponFragmentAdapter.addData(couponBean.getCoupon2());
                // The confirm button is shown only when the list holds at least one coupon.
                if ( couponFragmentAdapter.getData().size()==0 ) {
                    tvConfirm.setVisibility(View.GONE);
                }else {
                    tvConfirm.setVisibility(View.VISIBLE);
                }
                couponFragmentAdapter.setEmptyView(R.layout.include_empty_view, (ViewGroup) mRecyclerView.getParent());
                couponFragmentAdapter.setMoey(money);
                // selectPosition must hold an integer string here, set by a tap or a sticky event,
                // since Integer.parseInt rejects null and non-numeric text. This restores the
                // highlighted row after a reload.
                couponFragmentAdapter.position = Integer.parseInt(selectPosition);
                break;
        }
    }

    @Override
    public void initData() {
        // First load uses the current page value, which is 0 on a new instance.
        ApiRequests.getShopCard(this, shopId, money, page);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_full_coupon;
    }

    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        // msg1 carries the discount, msg2 is fixed at "2", msg3 the user coupon id and msg4 the
        // row index; an empty selection sends "", "" and "-1".
        EventMsg eventMsg = new EventMsg();
        eventMsg.setMsg1(selectMoney);
        eventMsg.setMsg2("2");
        eventMsg.setMsg3(selectId);
        eventMsg.setMsg4(selectPosition);
        eventMsg.setAction("PayOffLine_Coupon_TOP");
        EventBus.getDefault().post(eventMsg);
        // The activity is closed right after posting, so the receiver must handle the event
        // without relying on this screen.
        getActivity().finish();

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EventMsg eventMsg) {
        // Events without an action are ignored; of the rest, only "PayOffLine_Coupon" changes
        // state.
        if (TextUtils.isEmpty(eventMsg.getAction()))
            return;
        if (eventMsg.getAction().equals("PayOffLine_Coupon")) {
            // selectMoney is copied only when msg2 is "1", while selectType and selectId are
            // always overwritten, even with null or empty values.
            if (!TextUtils.isEmpty(eventMsg.getMsg2()) && eventMsg.getMsg2().equals("1")) {
                selectMoney = eventMsg.getMsg1();
            }
            selectType = eventMsg.getMsg2();
            selectId = eventMsg.getMsg3();
            // An empty msg4 is stored as "-1" so the parse in onSuccess gets a number.
            if (TextUtils.isEmpty(eventMsg.getMsg4())) {
                selectPosition = "-1";
            } else {
                selectPosition = eventMsg.getMsg4();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep delivering to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
