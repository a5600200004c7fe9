/*
 * Shows each outer item, itself a list of local features, as a horizontally scrolling nested
 * RecyclerView. A single delegate that accepts every item builds a fresh HomeLocalAdapter and a
 * fresh horizontal layout manager on each bind.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.HomeLocalBean;
import com.ixrodex.yxsh.widget.SpaceItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MainFtAdapter extends MultiItemTypeAdapter<List<HomeLocalBean>> {
    public MainFtAdapter(Context context, List<List<HomeLocalBean>> datas) {
        super(context, datas);
        addItemViewDelegate();
    }

    private void addItemViewDelegate() {
        addItemViewDelegate(new ItemViewDelegate<List<HomeLocalBean>>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_mainft_adapter;
            }

            @Override
            public boolean isForViewType(List<HomeLocalBean> item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, List<HomeLocalBean> homeLocalBeans, int position) {
                RecyclerView rv_local_feature = holder.getView(R.id.rv_local_feature);
                int space = SizeUtils.dp2px(10);
                int marginLeft = SizeUtils.dp2px(20);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                HomeLocalAdapter localAdapter = new HomeLocalAdapter(mContext,homeLocalBeans);
                // The nested RecyclerView is reused when rows recycle, and convert runs on every
                // bind. Adding the decoration only when none exists keeps the spacing from growing
                // on each rebind. The spacing values are 20dp and 10dp, converted to pixels by
                // SizeUtils.
                if(rv_local_feature.getItemDecorationCount() <=0){
                    rv_local_feature.addItemDecoration(new SpaceItemDecoration(marginLeft,space,marginLeft));

                }
                rv_local_feature.setLayoutManager(layoutManager);
                // Attaches the new adapter to this nested list, replacing whatever adapter the
                // previously bound item left there.
                localAdapter.bindToRecyclerView(rv_local_feature);
                rv_local_feature.setAdapter(localAdapter);
            }
        });
    }
}
