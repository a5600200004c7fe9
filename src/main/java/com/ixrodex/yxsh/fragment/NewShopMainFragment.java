/*
 * Shows a shop's goods as two linked vertical lists: category names on the left and, on the right,
 * a flat list where each non-empty category has a title row followed by its goods. initData
 * requests the categories for the shop id passed through getInstance. onSuccess parses the reply,
 * and comData builds both lists and attaches an ItemHeaderDecoration to the right list. Tapping a
 * category scrolls the goods list to that category's title row, while the decoration reports
 * scroll position back through setChecked so the left selection follows. The fields isMoved,
 * targetPosition, move and mIndex carry state from a tap to the scroll callbacks that finish it.
 */
package com.ixrodex.yxsh.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.GoodsDetailActivity;
import com.ixrodex.yxsh.adapter.ShopDetailMenuAdapter;
import com.ixrodex.yxsh.adapter.ShopDetailsCategoryAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.RightBean;
import com.ixrodex.yxsh.bean.ShopGoodsBean;
import com.ixrodex.yxsh.widget.ItemHeaderDecoration;
import com.peldevia.retrofit.util.JsonUtils;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NewShopMainFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    private String shopId;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.rvSort)
    RecyclerView rvSort;
    private ShopDetailsCategoryAdapter shopGoodsAdapter;
    private List<String> sortList=new ArrayList<>();
    private ShopDetailMenuAdapter shopSortAdapter;
    private List<RightBean> goodsList=new ArrayList<>();
    private ShopGoodsBean shopGoodsBean;
    private ItemHeaderDecoration mDecoration;
    private LinearLayoutManager sortManager;
    private LinearLayoutManager goodsManager;
    /**
     * Set by a category tap so that the next decoration report does not re-select the left item
     * while the code is scrolling the goods list.
     */
    private boolean isMoved;
    private int targetPosition;
    /**
     * True only when the target row lay below the visible rows; the scroll listener then finishes
     * the jump by moving that row to the top.
     */
    private boolean move = false;
    /**
     * Index in goodsList of the row the goods list is jumping to, title rows included.
     */
    private int mIndex = 0;

    /**
     * The id is stored under "id" in the arguments, and initView reads it back into shopId.
     */
    public static NewShopMainFragment getInstance(String id){
        NewShopMainFragment fragment = new NewShopMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_shopmain;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (null!=bundle) {
            shopId = bundle.getString("id");
        }
        //第一个列表
        sortManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvSort.setLayoutManager(sortManager);
        shopSortAdapter=new ShopDetailMenuAdapter(R.layout.item_shop_detail_sort,new ArrayList<>());
        rvSort.setAdapter(shopSortAdapter);
        shopSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isMoved = true;
                targetPosition = position;
                setChecked(position, true);
            }
        });

        //第二个列表
        goodsManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        rvGoods.setLayoutManager(goodsManager);
        shopGoodsAdapter=new ShopDetailsCategoryAdapter(getActivity(),new ArrayList<>());
        rvGoods.setAdapter(shopGoodsAdapter);
        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // After a jump to a row below the visible range, scrollToPosition only brings the
                // target into view. Once scrolling stops, its top offset among the laid-out
                // children is scrolled away so the row sits at the top.
                if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    move = false;
                    int n = mIndex - goodsManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < rvGoods.getChildCount()) {
                        int top = rvGoods.getChildAt(n).getTop();
                        rvGoods.smoothScrollBy(0, top);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Makes the same correction on the first scroll callback, without animation;
                // whichever callback runs first clears move, so the correction happens once.
                if (move) {
                    move = false;
                    int n = mIndex - goodsManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < rvGoods.getChildCount()) {
                        int top = rvGoods.getChildAt(n).getTop();
                        rvGoods.scrollBy(0, top);
                    }
                }
            }
        });

        shopGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Title rows do nothing when tapped; goods rows open the detail screen with their
                // prepaid id as "id".
                RightBean item = (RightBean) adapter.getData().get(position);
                if(!item.isTitle()) {
                    ActivityUtils.startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("id",item.getPrepaid_id()));
                }
            }
        });
    }

    @Override
    public void initData() {
        // Relies on shopId having been read from the arguments in initView.
        ApiRequests.getShopCategory(this,shopId);
    }

    /**
     * isLeft is true for a tap on a category and false for a report from the header decoration
     * while the goods list scrolls. In both cases the left list is then scrolled toward the
     * selected category.
     */
    private void setChecked(int position, boolean isLeft) {
        Log.d("p-------->", String.valueOf(position));
        if(isLeft){
            shopSortAdapter.setSelectItem(position);
            int p=0;
            // Adds up the goods of the first position non-empty categories, skipping empty ones as
            // comData does. Example: with goods counts 3, 0, 2 and position 1, the loop stops
            // after the first category with p = 3.
            for (int i = 0, seen = 0; seen < position; i++) {
                int size = shopGoodsBean.getList().get(i).getGoods().size();
                if (size > 0) {
                    p += size;
                    seen++;
                }
            }
            // One title row is added for each preceding category, so in the example the target is
            // 3 + 1 = 4, the second title row.
            seGoodstData(p + position);
            ItemHeaderDecoration.setCurrentTag(String.valueOf(targetPosition));

        }else {
            // A report caused by the scrolling of a tap only clears the flag, because the tap has
            // already selected the item.
            if (isMoved) {
                isMoved = false;
            } else {
                shopSortAdapter.setSelectItem(position);
            }
            ItemHeaderDecoration.setCurrentTag(String.valueOf(position));
        }
        moveToCenter(position);
    }

    private void moveToCenter(int position) {
        // getChildAt returns null for an index outside the laid-out children, so only a visible
        // category is moved. Its top is scrolled to the middle of the list's height.
        View childAt = rvSort.getChildAt(position - sortManager.findFirstVisibleItemPosition());
        if (childAt != null) {
            int y = (childAt.getTop() - rvSort.getHeight() / 2);
            rvSort.smoothScrollBy(0, y);
        }
    }

    public void seGoodstData(int p) {
        mIndex = p;
        rvGoods.stopScroll();
        smoothMoveToPosition(p);
    }
    /**
     * Chooses how to bring row n to the top of the goods list, based on where n lies relative to
     * the visible rows.
     */
    private void smoothMoveToPosition(int n) {
        int firstItem = goodsManager.findFirstVisibleItemPosition();
        int lastItem = goodsManager.findLastVisibleItemPosition();
        Log.d("first--->", String.valueOf(firstItem));
        Log.d("last--->", String.valueOf(lastItem));
        // At or above the first visible row, scrollToPosition alone places it at the top.
        if (n <= firstItem) {
            rvGoods.scrollToPosition(n);
        } else if (n <= lastItem) {
            Log.d("pos---->", String.valueOf(n) + "VS" + firstItem);
            // Already visible: scrolling by the child's top offset moves it to the top.
            int top =rvGoods.getChildAt(n - firstItem).getTop();
            Log.d("top---->", String.valueOf(top));
            rvGoods.scrollBy(0, top);
        } else {
            // Below the visible rows: this only brings the row into view, so move lets the scroll
            // listener finish the alignment.
            rvGoods.scrollToPosition(n);
            move = true;
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode){
            case 190:
                try {
                    // 190 is the request code of the category request. Any exception from parsing
                    // or building the lists is dropped, and the lists stay as they were.
                    shopGoodsBean= JsonUtils.fromJson(result, ShopGoodsBean.class);
                    comData(shopGoodsBean);
                }catch (Exception ex){

                }
                break;
            default:
                break;
        }
    }

    private void comData(ShopGoodsBean result) {
        for (int i = 0; i < result.getList().size(); i++) {
            ShopGoodsBean.ListBean listBean = result.getList().get(i);
            // A category with no goods gets neither a left entry nor rows, which keeps left
            // indices equal to the tags.
            if(listBean.getGoods().size()>0) {
                sortList.add(listBean.getTitle());
                RightBean r = new RightBean();
                r.setTitle(true);
                r.setTitleName(listBean.getTitle());
                // The tag is the category's index in sortList, empty categories left out.
                r.setTag(String.valueOf(sortList.size() - 1));
                goodsList.add(r);
                for (int j = 0; j < listBean.getGoods().size(); j++) {
                    RightBean goods = listBean.getGoods().get(j);
                    goods.setTag(String.valueOf(sortList.size() - 1));
                    goods.setTitleName(listBean.getTitle());
                    goods.setTitle(false);
                    goodsList.add(goods);
                }
            }
        }
        // The decoration is given goodsList with its tags, and its check callback is forwarded to
        // setChecked.
        mDecoration=new ItemHeaderDecoration(getContext(),goodsList);
        rvGoods.addItemDecoration(mDecoration);
        mDecoration.setData(goodsList);
        mDecoration.setCheckListener(new ItemHeaderDecoration.CheckListener() {
            @Override
            public void onCheckChanged(int position, boolean click) {
                setChecked(position, click);
            }
        });
        // Both adapters receive the list objects built above, not copies made here.
        shopGoodsAdapter.setNewData(goodsList);
        shopSortAdapter.setNewData(sortList);
    }
}
