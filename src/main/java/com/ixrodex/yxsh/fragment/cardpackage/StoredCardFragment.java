/*
 * Shows the user's stored-value cards for one shop, grouped under shop header rows, in a paged
 * pull-to-refresh list. The shop id and type come from the arguments. initData, onRefresh and
 * onLoadMore request getMyDepositCard with a page that refresh resets to 0 and load-more raises by
 * one. Replies arrive in onSuccess under code 205 and are flattened into listBeans. Page 0 hands
 * the list to the adapter, and later pages append and notify. Tapping a header opens the shop;
 * tapping a card always opens its detail.
 */
package com.ixrodex.yxsh.fragment.cardpackage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.CardPackageDetailActivity;
import com.ixrodex.yxsh.activity.NewShopDetailsActivity;
import com.ixrodex.yxsh.adapter.PackageStoredCardAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.PackageStoredCardBean;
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

public class StoredCardFragment extends BaseFragment {

  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.mSmartRefreshLayout)
  SmartRefreshLayout mSmartRefreshLayout;
  String shopId;
  /**
   * The default "2" is replaced by the "type" argument whenever arguments are present.
   */
  String type = "2";
  /**
   * 0 for the first load and after a refresh; each load-more adds 1 before its request.
   */
  int page;
  PackageStoredCardAdapter packageStoredCardAdapter;
  private List<PackageStoredCardBean.ListBean> listBeans = new ArrayList<>();

  public static StoredCardFragment getInstance(String shopId, String type) {
    StoredCardFragment storeDetailFragment = new StoredCardFragment();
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
    }
    packageStoredCardAdapter = new PackageStoredCardAdapter(R.layout.item_stores_card, R.layout.item_package_storedcard_head, new ArrayList<>(), getActivity());
    mRecyclerView.setAdapter(packageStoredCardAdapter);
    packageStoredCardAdapter.bindToRecyclerView(mRecyclerView);
    packageStoredCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        PackageStoredCardBean.ListBean listBean = (PackageStoredCardBean.ListBean) adapter.getData().get(position);
        if (listBean.isHeader) {
          ActivityUtils.startActivity(new Intent(getContext(), NewShopDetailsActivity.class).putExtra("id", listBean.getShop_id()));
        } else {
          // Unlike the coupon lists, card rows have no date or expiry check, and every tap opens
          // the detail with type "1".
          ActivityUtils.startActivity(new Intent(getActivity(), CardPackageDetailActivity.class).putExtra("id", listBean.t.getCard_id())
                  .putExtra("shop_id", listBean.t.getShop_id())
                  .putExtra("type", "1"));
        }
      }
    });
  }

  @Override
  public void initData() {
    showLoadingDialog();
    // The first request uses page 0 and shows the loading dialog, which onSuccess closes.
    ApiRequests.getMyDepositCard(this, shopId, page, type);
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    super.onRefresh(refreshLayout);
    page++;
    ApiRequests.getMyDepositCard(this, shopId, page, type);
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    super.onRefresh(refreshLayout);
    page = 0;
    ApiRequests.getMyDepositCard(this, shopId, page, type);
  }

  @Override
  public void onSuccess(int code, String response) {
    super.onSuccess(code, response);
    try {
      dismissDialog();
      switch (code) {
        // Only code 205 is handled; other replies just close the dialog.
        case 205:
          List<PackageStoredCardBean.ListBean> packageStoredCardBeans = JsonUtils.fromJson(response, PackageStoredCardBean.class).getList();
          if (packageStoredCardBeans.size() > 0) {
            // Clearing only on a page-0 reply lets later pages accumulate. For example, page 0
            // with 3 rows followed by page 1 with 2 rows leaves 5 rows.
            if (page == 0) {
              listBeans.clear();
            }
            // Flatten each shop into a header row followed by its cards
            Observable.fromIterable(packageStoredCardBeans).flatMap(new Function<PackageStoredCardBean.ListBean, ObservableSource<PackageStoredCardBean.ListBean.DataBean>>() {
              @Override
              public ObservableSource<PackageStoredCardBean.ListBean.DataBean> apply(PackageStoredCardBean.ListBean listBean) throws Exception {
                PackageStoredCardBean.ListBean packageStoredCardHead = new PackageStoredCardBean.ListBean(true, listBean.getShop_name(), listBean.getShop_logo(), listBean.getShop_id());
                listBeans.add(packageStoredCardHead);
                return Observable.fromIterable(listBean.getData());
              }
            }).subscribe(new Consumer<PackageStoredCardBean.ListBean.DataBean>() {
              @Override
              public void accept(PackageStoredCardBean.ListBean.DataBean dataBean) throws Exception {
                listBeans.add(new PackageStoredCardBean.ListBean(dataBean));
              }
            });
            // Page 0 hands listBeans to the adapter. Later pages rely on the adapter still holding
            // that same list, so appending to it and calling notifyDataSetChanged shows the new
            // rows.
            if (page == 0) {
              packageStoredCardAdapter.setNewData(listBeans);
            } else {
              packageStoredCardAdapter.notifyDataSetChanged();
            }
          } else {
            // An empty response resets the adapter to no rows only on page 0.
            if (page == 0) {
              packageStoredCardAdapter.setNewData(new ArrayList<>());
            }
          }
          // Set on every 205 reply; it only appears while the adapter has no rows.
          packageStoredCardAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_coupon, "您还没有储值卡"));
          break;
      }
    } catch (Exception e) {
      // Any failure while parsing or adding rows is logged and swallowed, leaving the rows added
      // so far.
      FileLogger.debug(e.toString());
    }
  }


  @Override
  public int getLayout() {
    return R.layout.fragment_stored_card;
  }


}
