/*
 * Shows the user's coupons for one shop, grouped under shop header rows, in a pull-to-refresh list
 * that loads all results in one request with no paging. The shop id and a type come in through the
 * fragment arguments. initView reads them and maps the type to a request type. initData and
 * onRefresh send the same getMyCoupon request. The reply comes back to onSuccess under code 206,
 * where the shops are flattened into the shared listBeans rows and handed to the adapter. Tapping
 * a header opens the shop page; tapping a coupon opens its detail only when the coupon's flags
 * allow it.
 */
package com.ixrodex.yxsh.fragment.cardpackage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.CardPackageDetailActivity;
import com.ixrodex.yxsh.activity.NewShopDetailsActivity;
import com.ixrodex.yxsh.adapter.PackageCouponAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.PackageCouponBean;
import com.ixrodex.yxsh.utils.FileLogger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.util.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class PackageCouponFragment extends BaseFragment {

  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.mSmartRefreshLayout)
  SmartRefreshLayout mSmartRefreshLayout;
  /**
   * Taken from the "id" argument and passed unchanged as the shop filter of every coupon request.
   */
  String shopId;
  /**
   * Keeps the default "3" when the fragment has no arguments; otherwise initView overwrites it
   * with the mapped value.
   */
  String type = "3";
  PackageCouponAdapter packageCouponAdapter;
  /**
   * The rows shown by the adapter: shop headers mixed with coupon rows. Every 206 reply clears it
   * first, so it only ever holds the latest reply.
   */
  List<PackageCouponBean.ListBean> listBeans = new ArrayList<>();

  /**
   * Stores the arguments under the keys "id" and "type", which initView reads back; the two must
   * stay in step.
   */
  public static PackageCouponFragment getInstance(String shopId, String type) {
    PackageCouponFragment storeDetailFragment = new PackageCouponFragment();
    Bundle bundle = new Bundle();
    bundle.putString("id", shopId);
    bundle.putString("type", type);
    storeDetailFragment.setArguments(bundle);
    return storeDetailFragment;
  }

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    Bundle bundle = getArguments();
    if (bundle != null) {
      shopId = bundle.getString("id");
      type = bundle.getString("type");
      // The passed type "1" maps to request type "4", anything else to "3"
      if (type.equals("1")) {
        type = "4";
      } else {
        type = "3";
      }
    }
    // Load-more is switched off because the coupon request carries no page number; each refresh
    // replaces the whole list.
    mSmartRefreshLayout.setEnableLoadMore(false);
    packageCouponAdapter = new PackageCouponAdapter(R.layout.item_full_coupon, R.layout.item_package_storedcard_head, new ArrayList<>(), getActivity());
    mRecyclerView.setAdapter(packageCouponAdapter);
    packageCouponAdapter.bindToRecyclerView(mRecyclerView);
    packageCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A row is either a header, marked by isHeader and carrying shop fields, or a coupon whose
        // data sits in t.
        PackageCouponBean.ListBean listBean = (PackageCouponBean.ListBean) adapter.getData().get(position);
        if (listBean.isHeader) {
          ActivityUtils.startActivity(new Intent(getContext(), NewShopDetailsActivity.class).putExtra("id", listBean.getShop_id()));
        } else {
          // The checks run in order. When is_start is "1", only a toast is shown. Otherwise, an
          // is_pass of "0" opens the detail with type "2", and an is_pass of "1" shows an expired
          // toast. Any other is_pass value does nothing.
          if (listBean.t.getIs_start().equals("1")) {
            Toast.makeText(getActivity(), "改券未到使用时间，请在有效期内使用", Toast.LENGTH_SHORT).show();
          } else {
            if (listBean.t.getIs_pass().equals("0")) {
              ActivityUtils.startActivity(new Intent(getActivity(), CardPackageDetailActivity.class).putExtra("id", listBean.t.getCard_id())
                      .putExtra("shop_id", listBean.t.getShop_id())
                      .putExtra("type", "2"));
            } else if (listBean.t.getIs_pass().equals("1")) {
              Toast.makeText(getActivity(), "改券已过期", Toast.LENGTH_SHORT).show();
            }
          }
        }
      }
    });
  }

  @Override
  public void initData() {
    // The loading dialog opened here is closed by dismissDialog in onSuccess; onRefresh does not
    // open one.
    showLoadingDialog();
    ApiRequests.getMyCoupon(this, shopId, type);
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    super.onRefresh(refreshLayout);
    ApiRequests.getMyCoupon(this, shopId, type);
  }

  @Override
  public void onSuccess(int code, String response) {
    super.onSuccess(code, response);
    try {
      dismissDialog();
      // Only code 206 is handled. Other codes close the dialog and leave the list unchanged.
      switch (code) {
        case 206:
          List<PackageCouponBean.ListBean> packageCouponBeans = JsonUtils.fromJson(response, PackageCouponBean.class).getList();
          listBeans.clear();
          // fromIterable is synchronous here, so each header is added before that shop's coupons.
          // For example, two shops with 2 coupons and 1 coupon give five rows in this order:
          // header, coupon, coupon, header, coupon. All of them are in listBeans before setNewData
          // runs.
          if (packageCouponBeans.size() > 0) {
            // Flatten each shop into a header row followed by its coupons
            Observable.fromIterable(packageCouponBeans).flatMap(new Function<PackageCouponBean.ListBean, ObservableSource<PackageCouponBean.ListBean.DataBean>>() {
              @Override
              public ObservableSource<PackageCouponBean.ListBean.DataBean> apply(PackageCouponBean.ListBean listBean) throws Exception {
                // Passing true marks this row as a header; it carries only the shop's name, logo
                // and id.
                PackageCouponBean.ListBean packageStoredCardHead = new PackageCouponBean.ListBean(true, listBean.getShop_name(), listBean.getShop_logo(), listBean.getShop_id());
                listBeans.add(packageStoredCardHead);
                return Observable.fromIterable(listBean.getData());
              }
            }).subscribe(new Consumer<PackageCouponBean.ListBean.DataBean>() {
              @Override
              public void accept(PackageCouponBean.ListBean.DataBean dataBean) throws Exception {
                listBeans.add(new PackageCouponBean.ListBean(dataBean));
              }
            });
            packageCouponAdapter.setNewData(listBeans);
          } else {
            // A fresh empty list leaves the adapter with no rows, so the empty view set below is
            // shown.
            packageCouponAdapter.setNewData(new ArrayList<>());
          }
          // The empty view is set again on every 206 reply; it only appears while the adapter has
          // no rows.
          packageCouponAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_coupon, "您还没有优惠券"));
          break;
      }
    } catch (Exception e) {
      // Any failure while parsing or building rows is logged and swallowed, so listBeans may be
      // left partly filled.
      FileLogger.debug(e.toString());
    }
  }


  @Override
  public int getLayout() {
    return R.layout.fragment_stored_card;
  }


}
