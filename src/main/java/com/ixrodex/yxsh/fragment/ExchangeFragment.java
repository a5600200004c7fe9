/*
 * Shows a list of exchangeable entries from ApiRequests.getExchangeList and lets the user select
 * several, then submits them in one request. The exchangeType argument, "1" or another value,
 * decides whether selections are keyed by target or by coupon id and how the request arguments are
 * built. Selection lives in the adapter's selectmap, which item taps, setAll and a successful
 * exchange all change. selectALLStatus and setAll keep the host UxgkExchangeActivity's right-hand
 * text in step with whether every entry is selected, so the fragment must be hosted by that
 * activity.
 */
package com.ixrodex.yxsh.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.UxgkExchangeActivity;
import com.ixrodex.yxsh.adapter.UxgkExchangeAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.ExchangeUxgkBean;
import com.ixrodex.yxsh.dialog.OrderDialog;
import com.ixrodex.yxsh.utils.MoneyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 兑换
 */
public class ExchangeFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_text)
    TextView tvText;

    /**
     * Owns selectmap, the shared selection state read and written throughout this class.
     */
    private UxgkExchangeAdapter exchangeAdapter;
    /**
     * Last list received; null until the first successful load, which selectALLStatus checks for.
     */
    private List<ExchangeUxgkBean.ListBean> exchangelist;
    /**
     * "1" selects by getTarget; any other value selects by getCoupon_id and sends the coupon form
     * of the exchange request.
     */
    private String exchangeType = "1";

    public static ExchangeFragment getInstance(String exchangeType) {
        ExchangeFragment fragment = new ExchangeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("exchangeType", exchangeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_exchange;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            exchangeType = args.getString("exchangeType");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives this fragment and the type, so it can work with both.
        exchangeAdapter = new UxgkExchangeAdapter(getActivity(), new ArrayList<ExchangeUxgkBean.ListBean>(), exchangeType, this);
        exchangeAdapter.bindToRecyclerView(mRecyclerView);
        exchangeAdapter.setEmptyView(R.layout.include_empty_view);
        // Only pull-to-refresh is active; no paging is done.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        exchangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExchangeUxgkBean.ListBean listBean = (ExchangeUxgkBean.ListBean) adapter.getData().get(position);
                // Tapping toggles the entry in selectmap under the key for this type. Two entries
                // with the same key share one slot, so selecting one also marks the other.
                if ("1".equals(exchangeType)) {
                    if (exchangeAdapter.selectmap.get(listBean.getTarget()) != null) {
                        exchangeAdapter.selectmap.remove(listBean.getTarget());
                    } else {
                        exchangeAdapter.selectmap.put(listBean.getTarget(), listBean);
                    }
                } else {
                    if (exchangeAdapter.selectmap.get(listBean.getCoupon_id()) != null) {
                        exchangeAdapter.selectmap.remove(listBean.getCoupon_id());
                    } else {
                        exchangeAdapter.selectmap.put(listBean.getCoupon_id(), listBean);
                    }
                }
                // Refreshes the host's select-all label, then redraws rows so their selected state
                // shows.
                selectALLStatus();
                exchangeAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh reloads the whole list; the selection in selectmap is kept across it.
        super.onRefresh(refreshLayout);
        ApiRequests.getExchangeList(this, exchangeType);
    }

    @Override
    public void initData() {
        ApiRequests.getExchangeList(this, exchangeType);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 196:
                // A response that fails to parse leaves the previous list and selection in place,
                // since the exception is swallowed.
                try {
                    ExchangeUxgkBean exchangeUxgkBean = JsonUtils.fromJson(response, ExchangeUxgkBean.class);
                    exchangelist = exchangeUxgkBean.getList();
                    exchangeAdapter.setNewData(exchangelist);
                    tvText.setText(exchangeUxgkBean.getText());
                    // Run after the new list is stored, so the select-all label compares the
                    // selection with the fresh list size.
                    selectALLStatus();
                } catch (Exception e) {

                }
                break;
            case 197:
                try {
                    // After a code 197 response, the selection is cleared before reloading so
                    // stale keys do not survive into the new list.
                    showSuccessDialog("兑换成功");
                    exchangeAdapter.selectmap.clear();
                    ApiRequests.getExchangeList(this, exchangeType);
                } catch (Exception e1) {
                }
                break;
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {

        // An empty selection stops here with a toast chosen by type; no dialog or request is made.
        if (exchangeAdapter.selectmap.size() <= 0) {
            if (exchangeType.equals("1")) {
                showToast("请选择项目");
            } else {
                showToast("请选择代金券");
            }

            return;
        }
        Collection<ExchangeUxgkBean.ListBean> values = exchangeAdapter.selectmap.values();
        // Copies the map values so the dialog callback works on a fixed list even if the selection
        // changes later.
        List<ExchangeUxgkBean.ListBean> list = new ArrayList<>(values);
        // The request is sent only if the user confirms in this dialog; a loading dialog is shown
        // first.
        OrderDialog orderCancelDialog = new OrderDialog(getActivity(), "是否确定兑换");
        orderCancelDialog.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog();
                if (exchangeType.equals("1")) {
                    String allUxgk = "0";
                    String id = "";
                    // Sums each entry's getSum into a running total starting at "0" and joins the
                    // keys with commas, with no trailing comma. For example, targets "a", "b" and
                    // "c" give "a,b,c".
                    for (int i = 0; i < list.size(); i++) {
                        allUxgk = MoneyUtils.addIfPositive(allUxgk,list.get(i).getSum())  ;
                        if (i < list.size() - 1) {
                            id = id + list.get(i).getTarget() + ",";
                        } else {
                            id = id + list.get(i).getTarget();
                        }
                    }
                    // Type "1" sends the joined targets as the last argument and an empty second
                    // argument.
                    ApiRequests.exchangeUxgkB(ExchangeFragment.this, allUxgk, "", id);
                } else {
                    String allUxgk = "0";
                    String id = "";
                    for (int i = 0; i < list.size(); i++) {
                        allUxgk = MoneyUtils.addIfPositive(allUxgk,list.get(i).getSum())  ;
                        if (i < list.size() - 1) {
                            id = id + list.get(i).getCoupon_id() + ",";
                        } else {
                            id = id + list.get(i).getCoupon_id();
                        }
                    }
                    // Other types send the joined coupon ids as the second argument and the fixed
                    // value "4" as the last.
                    ApiRequests.exchangeUxgkB(ExchangeFragment.this, allUxgk, id, "4");
                }
            }
        });
        orderCancelDialog.show();
    }

    /**
     * Toggles select-all. If any entry is unselected, every entry is added and the host label
     * switches to the cancel text; if all are selected, the map is cleared and the label goes
     * back. It needs exchangelist to have been loaded.
     */
    public void setAll() {
        if ("1".equals(exchangeType)) {
            // The check compares counts, not contents: with 3 entries and 3 keys in the map this
            // is treated as all selected.
            if (exchangeAdapter.selectmap.size() != exchangelist.size()) {
                for (ExchangeUxgkBean.ListBean listBean : exchangelist) {
                    exchangeAdapter.selectmap.put(listBean.getTarget(), listBean);
                }
                ((UxgkExchangeActivity) getActivity()).tvRight.setText("取消");
            } else {
                exchangeAdapter.selectmap.clear();
                ((UxgkExchangeActivity) getActivity()).tvRight.setText("全选");
            }
            exchangeAdapter.notifyDataSetChanged();
        } else {
            if (exchangeAdapter.selectmap.size() != exchangelist.size()) {
                for (ExchangeUxgkBean.ListBean listBean : exchangelist) {
                    exchangeAdapter.selectmap.put(listBean.getCoupon_id(), listBean);
                }
                ((UxgkExchangeActivity) getActivity()).tvRight.setText("取消");
            } else {
                exchangeAdapter.selectmap.clear();
                ((UxgkExchangeActivity) getActivity()).tvRight.setText("全选");
            }
            exchangeAdapter.notifyDataSetChanged();
        }


    }

    public void selectALLStatus() {
        // Returns quietly before the first load, when there is no list to compare with.
        if (exchangeAdapter == null || exchangelist == null) {
            return;
        }
        // The host's right-hand text is hidden when the list is empty, so select-all cannot be
        // used on nothing.
        if (exchangelist.size() == 0) {
            ((UxgkExchangeActivity) getActivity()).tvRight.setVisibility(View.GONE);
        } else {
            ((UxgkExchangeActivity) getActivity()).tvRight.setVisibility(View.VISIBLE);
        }
        // The label shows the select-all text unless the selection count equals the list size. For
        // example, 2 of 3 selected shows select-all, and 3 of 3 shows the cancel text.
        if (exchangeAdapter.selectmap.size() != exchangelist.size()) {
            ((UxgkExchangeActivity) getActivity()).tvRight.setText("全选");
        } else {
            ((UxgkExchangeActivity) getActivity()).tvRight.setText("取消");
        }
    }
}
