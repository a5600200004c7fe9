/*
 * Shows a paged list of shops whose source depends on the "type" extra: "1" loads the shops of a
 * category using the "id" and "text" extras, the stored city code and the stored coordinates; "2"
 * loads the user's collected shops; "3" loads the browse history. Types "2" and "3" send only the
 * page and the coordinates. initData, onRefresh and onLoadMore each send the request for the
 * current page. The reply reaches onSuccess, which parses it into ShopListBean and hands it to
 * setdata. The page field is state shared by these methods: refresh sets it to 0, load more adds
 * 1, and setdata reads it to decide whether the reply replaces the list or is appended to it.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.ShopListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.ShopListBean;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

public class ShopListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private ShopListAdapter shopListAdapter;

    /**
     * Zero-based page index sent with every request. Its value when a reply is handled decides
     * between replace and append. For example, after two load-mores it is 2 and the reply is
     * appended; after a pull-to-refresh it is 0 again and the list is replaced.
     */
    int page = 0;
    /**
     * type is read from the extras in both initView and initData. category_id and text are read
     * again from the extras before every category request.
     */
    private String category_id, type, text;

    @Override
    protected void initView() {
        String title = getStringExtra("title");
        tvTitle.setText(title);
        type = getStringExtra("type");
        // Sends pull-to-refresh and load-more gestures to onRefresh and onLoadMore below.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @Override
    public void initData() {
        type = getStringExtra("type");
        // The loading dialog is closed at the end of setdata, once a reply has been bound.
        showLoadingDialog();
        // A type other than "1", "2" or "3" sends no request here.
        if (type.equals("1")) {
            category_id = getStringExtra("id");
            text = getStringExtra("text");
            // On the first load page is still 0, so this asks for the first page of the category.
            ApiRequests.getCategoryShop(this, category_id, page, UserPrefs.getCityCode(), UserPrefs.getLongitude(), UserPrefs.getLatitude(), text);
        } else if (type.equals("2")) {  //我的收藏
            ApiRequests.getMyCollectShop(this, page, UserPrefs.getLongitude(), UserPrefs.getLatitude());
        } else if (type.equals("3")) {  //浏览记录
            ApiRequests.getBrowseShop(this, page, UserPrefs.getLongitude(), UserPrefs.getLatitude());
        }
    }

    @Override
    public void onSuccess(int type, String response) {
        super.onSuccess(type, response);
        try {
            // Only responses tagged 222 or 225 fill the list. finishFirstLoad runs for every other
            // tag too, and also when parsing or binding throws.
            if (type == 222 || type == 225) {
                ShopListBean shopListBean = JsonUtils.fromJson(response, ShopListBean.class);
                setdata(shopListBean);
            }

            finishFirstLoad();
        } catch (Exception e) {
            finishFirstLoad();
            // Reached when the JSON fails to parse or binding throws; the user sees a load-failure
            // toast.
            showToast("加载失败");
        }
    }

    /**
     * The first call creates the adapter with this reply's shops, attaches it, picks the empty
     * view and sets the click handler, and page is not checked on that path. Each later call
     * replaces the data when page is 0 and appends it when page is above 0.
     */
    public void setdata(ShopListBean shopListBean) {
        if (shopListAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            shopListAdapter = new ShopListAdapter(this, R.layout.adapter_shopcategorylist, shopListBean.getList());
            mRecyclerView.setAdapter(shopListAdapter);
            shopListAdapter.bindToRecyclerView(mRecyclerView);
            // Types "1" and "2" share the collect icon but show different messages. Any other type
            // gets the browse-history icon and message.
            if (type.equals("1")) {
                shopListAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_collect, "没有找到店铺！"));
            } else if (type.equals("2")) {  //我的收藏
                shopListAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_collect, "您还没有收藏的店铺"));
            } else {  //浏览记录
                shopListAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_order, "您还没有浏览的店铺"));
            }

            shopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped shop's id is passed under "id" to open NewShopDetailsActivity.
                    ShopListBean.ListBean item = (ShopListBean.ListBean) adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getShop_id());
                    ActivityUtils.startActivity(bundle, NewShopDetailsActivity.class);
                }
            });
        } else {
            if (page == 0) {
                shopListAdapter.setNewData(shopListBean.getList());
            } else {
                shopListAdapter.addData(shopListBean.getList());
            }
        }
        dismissDialog();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resets to the first page and sends the same request as initData, but without the loading
        // dialog. setdata then replaces the list because page is 0.
        page = 0;
        if (type.equals("1")) {
            category_id = getStringExtra("id");
            text = getStringExtra("text");
            ApiRequests.getCategoryShop(this, category_id, page, UserPrefs.getCityCode(), UserPrefs.getLongitude(), UserPrefs.getLatitude(), text);
        } else if (type.equals("2")) {  //我的收藏
            ApiRequests.getMyCollectShop(this, page, UserPrefs.getLongitude(), UserPrefs.getLatitude());
        } else if (type.equals("3")) {  //浏览记录
            ApiRequests.getBrowseShop(this, page, UserPrefs.getLongitude(), UserPrefs.getLatitude());
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Moves to the next page before sending, so the reply is appended. For example, starting
        // from page 0, two load-mores request page 1 and then page 2.
        page = page + 1;
        if (type.equals("1")) {
            category_id = getStringExtra("id");
            text = getStringExtra("text");
            ApiRequests.getCategoryShop(this, category_id, page, UserPrefs.getCityCode(), UserPrefs.getLongitude(), UserPrefs.getLatitude(), text);
        } else if (type.equals("2")) {  //我的收藏
            ApiRequests.getMyCollectShop(this, page, UserPrefs.getLongitude(), UserPrefs.getLatitude());
        } else if (type.equals("3")) {  //浏览记录
            ApiRequests.getBrowseShop(this, page, UserPrefs.getLongitude(), UserPrefs.getLatitude());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_shoplist;
    }
}
