/*
 * Shows a two-pane category screen: a menu list of category titles and a list of category rows,
 * kept in step in both directions. Data is first taken from a JSON string cached in SPUtils, then
 * requested with ApiRequests.getCategoryList. The reply arrives in onSuccess with status 100 and
 * is re-parsed only when it differs from the cache. Tapping a menu row scrolls the category list
 * through smoothMoveToPosition, and scrolling the category list by hand runs scrollTest to move
 * the menu highlight. The setScroll flag and the category list's view tag stop a scroll started by
 * the code from feeding back into the selection.
 */
package com.ixrodex.yxsh.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.GoodsActivity;
import com.ixrodex.yxsh.adapter.CategoryAdapter2;
import com.ixrodex.yxsh.adapter.MenuAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.CategoryBean;
import com.ixrodex.yxsh.utils.AppUtils;
import com.ixrodex.yxsh.utils.FileLogger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;
import com.peldevia.retrofit.util.NetworkUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class PriCategoryFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    public static final String TAG = "PriCategoryFragment";
    @BindView(R.id.lv_menu)
    RecyclerView lvMenu;
    @BindView(R.id.lv_category)
    RecyclerView lvCategory;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private MenuAdapter menuAdapter;
    /**
     * layoutManager drives the menu list and tagManager the category list; the scroll code reads
     * positions and views from both.
     */
    private LinearLayoutManager layoutManager, tagManager;
    /**
     * menuList holds only titles and categoryList the full beans, filled in the same order so
     * index i in one matches index i in the other.
     */
    private List<String> menuList = new ArrayList<>();
    private List<CategoryBean> categoryList = new ArrayList<>();
    private CategoryAdapter2 categorydapter;
    /**
     * Index of the highlighted menu row, set both by taps and by scrollTest, which skips the
     * redraw when the index has not changed.
     */
    private int currentItem;
    /**
     * True while a scroll started by smoothMoveToPosition runs; onScrolled then skips scrollTest,
     * and onScrollStateChanged clears it on idle once no position is pending in the category
     * list's tag.
     */
    private boolean setScroll = false;

    public static PriCategoryFragment newInstance() {
        Bundle args = new Bundle();
        PriCategoryFragment fragment = new PriCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayout() {
        return R.layout.y_fragment_pri_category;
    }

    @Override
    public void initData() {
        String json = SPUtils.getInstance().getString("com.ixrodex.cloudcity.CACHE_CATEGORY_JSON_DATA", "");
        // A non-empty cached reply is drawn at once, without the loading dialog or the offline
        // overlay.
        if (!TextUtils.isEmpty(json)) {
            setIscache(true);
            llOverLoad.setVisibility(View.GONE);
            CategoryBean classificationBean = JsonUtils.fromJson(json, CategoryBean.class);
            setViewData(classificationBean);
        } else {
            setIscache(false);
            showLoadingDialog();
            //这里需要判断网络是否有连接
            if (llOverLoad != null) {
                // With no cache, the overlay is shown only when there is no network connection.
                if (NetworkUtils.isConnected(getActivity())) {
                    llOverLoad.setVisibility(View.GONE);
                } else {
                    llOverLoad.setVisibility(View.VISIBLE);
                }
            }
        }
        // The request runs in both branches so the cache is refreshed; onSuccess redraws only if
        // the reply changed.
        ApiRequests.getCategoryList(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Only pull-to-refresh is used, since setViewData replaces the whole list from one reply.
        mSmartRefreshLayout.setEnableLoadMore(false);

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lvMenu.setLayoutManager(layoutManager);
        menuAdapter = new MenuAdapter(getActivity(), menuList);
        lvMenu.setAdapter(menuAdapter);

        categorydapter = new CategoryAdapter2(getActivity(), categoryList);
        tagManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Up to 200 off-screen category rows are kept in the view cache, so they need not be
        // rebound when scrolled back.
        lvCategory.setItemViewCacheSize(200);
        lvCategory.setHasFixedSize(true);
        lvCategory.setNestedScrollingEnabled(false);
        lvCategory.setLayoutManager(tagManager);
        lvCategory.setAdapter(categorydapter);
        lvCategory.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // extra bottom space after the last item
                if (parent.getAdapter().getItemCount() - 1 == parent.getChildAdapterPosition(view)) {
                    // Example: with 8 categories only the row at adapter position 7 gets the 150dp
                    // inset, so rows near the end can still scroll far enough to line up with
                    // their menu row.
                    outRect.bottom = SizeUtils.dp2px(150);
                }
            }
        });

        // Child clicks open GoodsActivity with the tapped category's tag_id as the extra.
        categorydapter.setOnItemChildClickListener((adapter, view1, position) ->
                ActivityUtils.startActivity(new Intent(mActivity, GoodsActivity.class)
                        .putExtra("tag_id", categorydapter.getItem(position).getTag_id())));

        menuAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                // The highlight moves at once to the tapped row, and the full redraw clears the
                // previous highlight.
                currentItem = position;
                menuAdapter.setSelectItem(position);
                menuAdapter.notifyDataSetChanged();

                smoothMoveToPosition(position);
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        lvCategory.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle after a scroll started by the code: a pending position in the tag means the
                // target was off screen, so the alignment runs again and the tag is cleared. If
                // the row is still not laid out, smoothMoveToPosition stores the tag again and the
                // cycle repeats. With no tag, the sequence is done and setScroll is released.
                if (setScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lvCategory.getTag() != null) {
                        int position = (int) lvCategory.getTag();
                        smoothMoveToPosition(position);
                        lvCategory.setTag(null);
                    } else {
                        setScroll = false;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skipped during a scroll started by the code, so the highlight does not jump
                // through every row passed on the way to the target.
                if (setScroll) return;
                scrollTest();
            }
        });
    }

    /**
     * Aligns category row `position` with the menu row of the same index. Example: category top at
     * y=900 and menu row top at y=300 gives smoothScrollBy(0, 600 + SizeUtils.dp2px(10)). The menu row is
     * looked up without a null check; a tapped row is always on screen.
     */
    private void smoothMoveToPosition(int position) {
        View childAt = tagManager.findViewByPosition(position);
        if (childAt != null) {
            int[] location = new int[2];
            childAt.getLocationInWindow(location);
            View view = layoutManager.findViewByPosition(position);
            int[] location2 = new int[2];
            view.getLocationInWindow(location2);
            // The flag is raised before the scroll starts, so the onScrolled calls it triggers are
            // ignored.
            setScroll = true;
            lvCategory.smoothScrollBy(0, location[1] - location2[1] + SizeUtils.dp2px(10));
        } else {
            // target not laid out yet: scroll towards it, then finish once scrolling stops
            lvCategory.smoothScrollToPosition(position);
            setScroll = true;
            // Stored boxed in the view tag; onScrollStateChanged reads it back when scrolling
            // stops.
            lvCategory.setTag(position);
        }
    }

    /**
     * Picks the menu row to highlight from what is on screen. Category child i is treated as
     * adapter position first-visible + i and compared with the menu row of the same index when
     * that menu row is visible. The first category whose vertical span fully contains its menu
     * row's span becomes current. A menu index that is not visible makes the menu list scroll
     * toward it instead.
     */
    private void scrollTest() {
        int indexItem = tagManager.findFirstVisibleItemPosition();
        int count = lvCategory.getChildCount();
        for (int i = 0; i < count; i++) {
            View iv = lvCategory.getChildAt(i);
            int indexItem2 = i + indexItem;
            int visibleFirst = layoutManager.findFirstVisibleItemPosition();
            int visibleLast = layoutManager.findLastVisibleItemPosition();
            if (indexItem2 >= visibleFirst && indexItem2 <= visibleLast) {
                View view = layoutManager.findViewByPosition(indexItem2);
                int[] location = new int[2];
                int[] location2 = new int[2];
                view.getLocationInWindow(location);
                iv.getLocationInWindow(location2);
                int height = view.getHeight();
                int height2 = iv.getHeight();
                FileLogger.error("scrollTest", location[1] + "," + location2[1] + "," + height + "," + height2);
                // Example: a menu row at y=400 with height 100 and a category row at y=350 with
                // height 300 give 400 >= 350 and 500 <= 650, so that index is chosen.
                if (location[1] >= location2[1] && location[1] + height <= location2[1] + height2) {
                    // Either way the loop stops at the first match; an index that is already
                    // current causes no redraw.
                    if (currentItem == indexItem2) return;
                    currentItem = indexItem2;
                    menuAdapter.setSelectItem(indexItem2);
                    menuAdapter.notifyDataSetChanged();
                    return;
                }
            } else {
                lvMenu.smoothScrollToPosition(indexItem2);
            }
        }
    }


    /**
     * Status 100 is the category reply. Only a reply that differs from the cached string is saved
     * and drawn, so identical replies from refresh or un-hiding leave the lists and scroll state
     * alone. The loading dialog is dismissed for every status.
     */
    @Override
    public void onSuccess(int status, String s) {
        super.onSuccess(status, s);
        switch (status) {
            case 100:
                if (!SPUtils.getInstance().getString("com.ixrodex.cloudcity.CACHE_CATEGORY_JSON_DATA", "").equals(s)) {
                    SPUtils.getInstance().put("com.ixrodex.cloudcity.CACHE_CATEGORY_JSON_DATA", s);
                    CategoryBean classificationBean = JsonUtils.fromJson(s, CategoryBean.class);
                    setViewData(classificationBean);
                }
                break;
        }
        dismissDialog();
        AppUtils.hideSoftKeyboard(getActivity());
    }

    /**
     * Clears both lists first so a new reply replaces rather than appends, then fills them in the
     * same order to keep menu and category indexes matched.
     */
    private void setViewData(CategoryBean classificationBean) {
        menuList.clear();
        categoryList.clear();
        for (int i = 0; i < classificationBean.getCategory().size(); i++) {
            CategoryBean record = classificationBean.getCategory().get(i);
            menuList.add(record.getTitle());
            categoryList.add(record);
        }
        menuAdapter.notifyDataSetChanged();
        categorydapter.notifyDataSetChanged();
    }

    /**
     * Each time the fragment becomes visible again the list is re-requested without a loading
     * dialog.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden)
            ApiRequests.getCategoryList(this);
    }

    /**
     * Pull-to-refresh shows the loading dialog and re-requests; an unchanged reply leaves the
     * lists as they are.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        showLoadingDialog();
        ApiRequests.getCategoryList(this);
    }
}
