/*
 * Shows a screen with a bar, a search field and a vertical list whose adapter starts with no items
 * and shows an empty-state layout instead. getLayout names the layout whose views the companion
 * binding class assigns to the annotated fields, and initView then uses those fields to set up the
 * list. initData loads nothing, so the empty-state layout is all the list shows.
 */
package com.ixrodex.yxsh.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseFragment;

/**
 * 兑换专区
 */

public class ExchangeRegionFragment extends BaseFragment {
    /**
     * 标签类名
     */
    public static final String TAG = ExchangeRegionFragment.class.getSimpleName();
    /**
     * These three fields are assigned by ExchangeRegionFragment_ViewBinding and set back to null
     * by its unbind, so they are usable only while the binding is alive.
     */
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.et_searach)
    EditText etSearch;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    public static Fragment newInstance() {
        Bundle args = new Bundle();
        ExchangeRegionFragment fragment = new ExchangeRegionFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initzToolbarState();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row inflates adapter_bi; convert hands the item to bindString, whose body is empty,
        // so rows stay as inflated.
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_bi) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                bindString(helper, item);
            }

            protected void bindString(BaseViewHolder holder, String item) {
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // The empty layout is inflated against the RecyclerView's parent and is shown by the
        // adapter while its data list is empty.
        mAdapter.setEmptyView(R.layout.include_empty_view, (ViewGroup) mRecyclerView.getParent());
    }

    /**
     * Nothing is requested here, so the adapter keeps no items and the empty view stays visible.
     */
    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_exchange_region;
    }
}
