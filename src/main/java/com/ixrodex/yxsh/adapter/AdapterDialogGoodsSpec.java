/*
 * Lists the spec groups of a goods item inside GoodsDetailActivity, each group holding a
 * flow-wrapped inner list of options drawn by AdapterDialogGoodsSpecItem. Tapping an option marks
 * it status 1 and sets the group's other options to 2, except those at 3. It also stores the
 * choice in the shared SkuCache.skuBeans map, keyed by group id. Once that map holds as many
 * entries as there are groups, the chosen option ids go to ApiRequests.getGoodsBySku. The reply
 * reaches onSuccess or onFailure, which hand the list, or null, to the activity's updatedata. The
 * context must be a GoodsDetailActivity, since every callback casts it.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.library.flowlayout.FlowLayoutManager;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.GoodsDetailActivity;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.GoodsBySkuInfo;
import com.ixrodex.yxsh.bean.SkuInfo;
import com.ixrodex.yxsh.cache.SkuCache;
import com.ixrodex.yxsh.info.SystemInfo;
import com.ixrodex.yxsh.widget.SpaceItemGoodsDecoration;
import com.peldevia.retrofit.util.JsonUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdapterDialogGoodsSpec extends BaseAdapter<SkuInfo.ListBean> {

    public AdapterDialogGoodsSpec(Context context, @Nullable List<SkuInfo.ListBean> data) {
        super(context, R.layout.item_goods_dia_spec, data);
    }

    /**
     * Replaces the backing list contents with list and redraws every row.
     */
    public void updateadapter(List<SkuInfo.ListBean> list, String typebarid) {
        getData().clear();
        getData().addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final SkuInfo.ListBean listBean) {
        holder.setText(R.id.sku_name, listBean.getName());

        // A new FlowLayoutManager and inner adapter are set on each bind, because a recycled
        // holder may have shown another group before.
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview);
        FlowLayoutManager linearLayoutManager = new FlowLayoutManager();
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // The decoration is added only once per RecyclerView; recycled holders already carry it,
        // and adding it again would stack the spacing.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new SpaceItemGoodsDecoration(0, 0, SystemInfo.dp2px(10.0F), SystemInfo.dp2px(10.0F)));

        final AdapterDialogGoodsSpecItem adapter = new AdapterDialogGoodsSpecItem(mContext, listBean);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewResult, int position) {

                SkuInfo.ListBean.DataBean dataBean = listBean.get_data().get(position);

                // Tapping the option that is already selected (status 1) does nothing.
                if (dataBean.getStatus() == 1) return;

                ((GoodsDetailActivity) mContext).showLoadingDialog();
                // Example: options with statuses 2, 3, 2 and a tap on position 2 become 2, 3, 1.
                // The tapped option becomes selected, status 3 stays as it is, and every other
                // option becomes 2.
                for (int i = 0; i < listBean.get_data().size(); i++) {

                    if (position == i) {
                        listBean.get_data().get(position).setStatus(1);
                    } else {
                        if (listBean.get_data().get(i).getStatus() != 3)
                            listBean.get_data().get(i).setStatus(2);

                    }
                }

                // Keyed by group id, so picking another option in the same group replaces the
                // entry instead of adding one.
                SkuCache.skuBeans.put(listBean.getId(), listBean.get_data().get(position));
                adapter.notifyDataSetChanged();

                //+刷新商品详情
                if (SkuCache.skuBeans.size() == getData().size()) {
                    ((GoodsDetailActivity) mContext).showLoadingDialog();
                    // Reached only when every group has a choice. sku_ids keeps the map's
                    // iteration order, while id holds the same ids sorted ascending. For example,
                    // iteration order 12 then 5 gives sku_ids "12,5" and id "5,12".
                    List<Integer> ids = new ArrayList<>();
                    String id = null, sku_ids = null;
                    for (com.ixrodex.yxsh.bean.SkuInfo.ListBean.DataBean value : SkuCache.skuBeans.values()) {
                        if (sku_ids == null) {
                            sku_ids = value.getId() + "";
                        } else {
                            sku_ids = sku_ids + "," + value.getId();
                        }
                        ids.add(value.getId());
                    }
                    Collections.sort(ids);
                    for (int i = 0; i < ids.size(); i++) {
                        if (id == null) {
                            id = ids.get(i) + "";
                        } else {
                            id = id + "," + ids.get(i);
                        }
                    }

                    // This adapter is passed as the callback, so the reply lands in onSuccess or
                    // onFailure below.
                    ApiRequests.getGoodsBySku(AdapterDialogGoodsSpec.this, sku_ids, id);
                } else {
                    ((GoodsDetailActivity) mContext).dismissDialog();
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewResult, int position) {
                return false;
            }
        });

    }


    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);

        // Only request code 143 is handled: its body is parsed as GoodsBySkuInfo, and its list
        // goes to the activity's updatedata.
        switch (requestCode) {
            case 143://商品详情sku
                GoodsBySkuInfo goodsBysku = JsonUtils.fromJson(response, GoodsBySkuInfo.class);
                ((GoodsDetailActivity) mContext).updatedata(goodsBysku.getList());
                break;

        }


    }

    /**
     * On any failed request the activity shows the error and receives updatedata(null); the base
     * class's return value is passed on.
     */
    @Override
    public boolean onFailure(int requestCode, String error) {

        ((GoodsDetailActivity) mContext).showErrorDialog(error);
        ((GoodsDetailActivity) mContext).updatedata(null);


        return super.onFailure(requestCode, error);
    }

}
