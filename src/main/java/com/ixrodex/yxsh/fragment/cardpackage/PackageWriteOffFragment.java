/*
 * Shows the user's write-off cards for one shop, grouped under shop header rows, in a paged
 * pull-to-refresh list. initView reads the shop id and type from the arguments. initData,
 * onRefresh and onLoadMore all send getMyCancelCard with the current page. page is reset to 0 on
 * refresh and raised on load-more. The replies arrive in onSuccess under code 207, where they are
 * flattened into the shared listBeans. Page 0 replaces the rows and later pages append to them.
 * The list also refreshes on every resume.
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
import com.ixrodex.yxsh.adapter.PackageWriteOffAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.PackageWriteOffBean;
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

public class PackageWriteOffFragment extends BaseFragment {

  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.mSmartRefreshLayout)
  SmartRefreshLayout mSmartRefreshLayout;
  String shopId;
  /**
   * Passed as received from the arguments, with no mapping, to every write-off request.
   */
  String type;
  /**
   * Starts at 0. onRefresh sets it back to 0 and onLoadMore adds 1 before requesting, so onSuccess
   * reads the page of the reply it is handling.
   */
  int page;
  PackageWriteOffAdapter packageWriteOffAdapter;
  /**
   * Rows from all pages loaded since the last page-0 reply, in arrival order.
   */
  private List<PackageWriteOffBean.ListBean> listBeans = new ArrayList<>();

  public static PackageWriteOffFragment getInstance(String shopId, String type) {
    PackageWriteOffFragment storeDetailFragment = new PackageWriteOffFragment();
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
    packageWriteOffAdapter = new PackageWriteOffAdapter(R.layout.item_package_write_off_contenet, R.layout.item_package_storedcard_head, new ArrayList<>(), getActivity());
    mRecyclerView.setAdapter(packageWriteOffAdapter);
    packageWriteOffAdapter.bindToRecyclerView(mRecyclerView);
    packageWriteOffAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

        PackageWriteOffBean.ListBean listBean = (PackageWriteOffBean.ListBean) adapter.getData().get(position);
        if (listBean.isHeader) {
          ActivityUtils.startActivity(new Intent(getContext(), NewShopDetailsActivity.class).putExtra("id", listBean.getShop_id()));
        } else {
          // When is_start is "1", only a toast is shown. Otherwise, an is_pass of "0" opens the
          // detail with type "3", and an is_pass of "1" shows an expired toast. Other values do
          // nothing.
          if (listBean.t.getIs_start().equals("1")) {
            Toast.makeText(getActivity(), "该券未到使用时间，请在有效期内使用", Toast.LENGTH_SHORT).show();
          } else {
            if (listBean.t.getIs_pass().equals("0")) {
              ActivityUtils.startActivity(new Intent(getActivity(), CardPackageDetailActivity.class).putExtra("id", listBean.t.getCard_id())
                      .putExtra("shop_id", listBean.t.getShop_id())
                      .putExtra("type", "3"));
            } else if (listBean.t.getIs_pass().equals("1")) {
              Toast.makeText(getActivity(), "该券已过期", Toast.LENGTH_SHORT).show();
            }
          }
        }
      }
    });
  }

  @Override
  public void initData() {
    showLoadingDialog();
    // The first load uses page 0 because page has not been changed yet.
    ApiRequests.getMyCancelCard(this, shopId, page, type);
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    super.onRefresh(refreshLayout);
    // Example: after a refresh (page 0), two load-mores request pages 1 and 2. Each one's rows are
    // appended after the rows already held.
    page++;
    ApiRequests.getMyCancelCard(this, shopId, page, type);
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    super.onRefresh(refreshLayout);
    page = 0;
    ApiRequests.getMyCancelCard(this, shopId, page, type);
  }

  @Override
  public void onSuccess(int code, String response) {
    super.onSuccess(code, response);
    try {
      dismissDialog();
      switch (code) {
        // Only code 207 is handled; other codes just close the dialog.
        case 207:
          List<PackageWriteOffBean.ListBean> packageWriteOffBeans = JsonUtils.fromJson(response, PackageWriteOffBean.class).getList();
          if (packageWriteOffBeans.size() > 0) {
            // Only a non-empty page-0 reply clears earlier rows. A later page keeps them and
            // appends.
            if (page == 0) {
              listBeans.clear();
            }
            // Flatten each shop into a header row followed by its cards
            Observable.fromIterable(packageWriteOffBeans).flatMap(new Function<PackageWriteOffBean.ListBean, ObservableSource<PackageWriteOffBean.ListBean.DataBean>>() {
              @Override
              public ObservableSource<PackageWriteOffBean.ListBean.DataBean> apply(PackageWriteOffBean.ListBean listBean) throws Exception {
                PackageWriteOffBean.ListBean packageWriteOffBean = new PackageWriteOffBean.ListBean(true, listBean.getShop_name(), listBean.getShop_logo(), listBean.getShop_id());
                listBeans.add(packageWriteOffBean);
                return Observable.fromIterable(listBean.getData());
              }
            }).subscribe(new Consumer<PackageWriteOffBean.ListBean.DataBean>() {
              @Override
              public void accept(PackageWriteOffBean.ListBean.DataBean dataBean) throws Exception {
                listBeans.add(new PackageWriteOffBean.ListBean(dataBean));
              }
            });
            // The same listBeans is passed on every page, so the adapter always shows every row
            // gathered so far.
            packageWriteOffAdapter.setNewData(listBeans);
          } else {
            // An empty response on page 0 resets the adapter to no rows; later pages keep theirs.
            if (page == 0) {
              packageWriteOffAdapter.setNewData(new ArrayList<>());
            }
          }
          // Set on every 207 reply; it shows only while the adapter has no rows.
          packageWriteOffAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_coupon, "您还没有核销卡"));
          break;
      }
    } catch (Exception e) {
      // Parse or row-building failures are logged and dropped. The list keeps whatever rows were
      // added before the failure.
      FileLogger.debug(e.toString());
    }
  }


  @Override
  public int getLayout() {
    return R.layout.fragment_stored_card;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Starts the layout's refresh each time the fragment resumes, not only on the first load done
    // by initData.
    mSmartRefreshLayout.autoRefresh();
  }
}
