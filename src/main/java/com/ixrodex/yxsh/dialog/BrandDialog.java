/*
 * Shows a paged, selectable brand list inside a focusable PopupWindow and reports the chosen brand
 * to a BrandSelectListener. The constructor builds the whole view and immediately requests page 0.
 * Later pages come from load-more, and refresh resets to page 0; ApiRequests calls back into this
 * object's onSuccess and onFailure. Those callbacks update the shared state: the page counter and
 * the adapter's data list.
 */
package com.ixrodex.yxsh.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.BrandListAdapter;
import com.ixrodex.yxsh.bean.BrandInfo;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.net.callback.ResponseCallback;
import com.peldevia.retrofit.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

public class BrandDialog implements ResponseCallback {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    Context context;
    PopupWindow popupWindow;

    private BrandListAdapter adapter;
    /**
     * Index of the next page to request; it advances only after a successful parse.
     */
    private int page = 0;

    public BrandDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_brandlist, null);
        ButterKnife.bind(this, view);
        // The size given here is overridden below: the width stays MATCH_PARENT, but the height
        // becomes WRAP_CONTENT.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

        //布局相关
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BrandListAdapter(context, new ArrayList<>());
        recyclerview.setAdapter(adapter);
        //参数设置
        // 设置popWindow的宽度为全屏的宽度
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置popWindow的高度为自适应
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置控件可以获取焦点
        popupWindow.setFocusable(true);
        // 设置外部可以触摸
        popupWindow.setOutsideTouchable(true);

        // The first request is sent before the refresh listener exists; its result is handled by
        // this object's onSuccess or onFailure, not by that listener.
        loadBrands();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadBrands();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes the next successful response clear the list before
                // appending.
                page = 0;
                loadBrands();
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Records the tapped brand in the adapter and redraws all rows to reflect it.
                adapter.setSelectItme(adapter.getDatas().get(position));
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        //清除选择
        btnCancel.setOnClickListener(view1 -> onCancelClick(view1));
        //确定
        btnSubmit.setOnClickListener(view1 -> onSubmitClick(view1));
    }

    /**
     * Clears the selection and reports null to the listener; the popup stays open.
     */
    private void onCancelClick(View view) {
        adapter.setSelectItme(null);
        adapter.notifyDataSetChanged();
        if (selectListener != null) {
            selectListener.onSelect(null);
        }
    }

    /**
     * Reports the adapter's current selection and leaves the popup open; nothing happens when no
     * listener is set.
     */
    private void onSubmitClick(View view) {
        if (selectListener != null) {
            selectListener.onSelect(adapter.getSelectItme());
        }
    }

    private void loadBrands() {
        ApiRequests.getBrandList(this, page);
    }

    public void showAt(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onSuccess(int method, String result, Bundle bundle) {
    }

    @Override
    public void onSuccess(int method, String result) {
        // Both refresh and load-more are finished on every response, whether or not parsing
        // succeeds.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        final BrandInfo brandInfo = JsonUtils.fromJson(result, BrandInfo.class);
        if (brandInfo != null && brandInfo.getBrand() != null) {
            // For example, after a refresh page is 0, so the list is cleared, filled from the
            // response, and page becomes 1; the next load-more then requests page 1 and appends.
            if (page == 0) {
                adapter.getDatas().clear();
            }
            page++;
            adapter.getDatas().addAll(brandInfo.getBrand());
            adapter.notifyDataSetChanged();
        } else {
            // A null result or a missing brand list leaves both the list and page unchanged, so
            // the same page is requested again on the next load.
            Toast.makeText(context, R.string.error_json, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finishes refresh and load-more, then returns false without touching the list or the page.
     */
    @Override
    public boolean onFailure(int method, String result) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        return false;
    }

    @Override
    public boolean onFailure(int method, String result, Bundle bundle) {
        // Unlike the two-argument variant, this Bundle variant does not finish refresh or
        // load-more.
        return false;
    }

    /**
     * Stays null until setSelectListener is called; both button handlers check for that.
     */
    private BrandSelectListener selectListener;

    public void setSelectListener(BrandSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        popupWindow.setOnDismissListener(onDismissListener);
    }

    public interface BrandSelectListener {
        void onSelect(BrandInfo brandInfo);
    }
}
