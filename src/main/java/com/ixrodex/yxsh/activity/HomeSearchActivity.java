/*
 * Runs a goods search screen: submitting a query logs a statistics event, records the purchase
 * source as search, opens GoodsActivity with the query and closes this screen. Closing the search
 * box instead drops the search key, resets paging and requests the goods list again. The JSON
 * reply is parsed in onSuccess and shown through HomeSearchAdapter, or the empty view replaces the
 * list when no goods remain. The close listener and onSuccess share the page counter and
 * requestParam, so a reset must set page to 0 before the request for the reply to replace the list
 * rather than append to it.
 */
package com.ixrodex.yxsh.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.HomeSearchAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.GoodsInfo;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.widget.SearchView;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeSearchActivity extends BaseActivity {

    @BindView(R.id.search)
    SearchView searchView;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    HomeSearchAdapter homeSearchAdapter;
    /**
     * Query parameters kept for the life of the screen; the page key holds a row offset, not a
     * page number.
     */
    private HashMap<String, String> requestParam = new HashMap<>();
    /**
     * Zero makes the next parsed reply replace the list; onSuccess increments it after each parsed
     * reply.
     */
    private int page = 0;
    /**
     * Initial backing list handed to the adapter when it is created in initData.
     */
    List<GoodsInfo.GoodsBean> list = new ArrayList<>();

    @Override
    public int getLayout() {
        // Styles the status bar as a side effect before returning the layout resource.
        StatusBarUtils2.getStatusBarHeight(this);
        StatusBarUtils2.setStatusBarStyle(this, false, false);
        return R.layout.activity_home_search;
    }

    @Override
    protected void initView() {
        initState();
    }

    @Override
    public void initData() {
        searchView.setOnQueryTextListener(new android.support.v7.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                searchView.setText("");
                // Logs a Baidu statistics event named search with the raw query as its label.
                StatService.onEvent(HomeSearchActivity.this, "search", query);
                PreferencesUtil.putString("buy_source", "search");
                ActivityUtils.startActivity(new Intent(HomeSearchActivity.this,GoodsActivity.class).putExtra("search_key",query));
                // Finishing here means leaving GoodsActivity does not come back to this screen.
                finish();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        // Same object as this, held in a local for use inside the close lambda.
        HomeSearchActivity activity = this;
        searchView.setOnCloseListener(() -> {
            showLoadingDialog();
            activity.searchView.clearFocus();
            // Removing the search key makes the request list goods without a query filter.
            activity.requestParam.remove("search");
            activity.page = 0;
            // The offset is page times 20, so after the reset it is "0"; page 1 would give "20".
            activity.requestParam.put("page", String.valueOf(activity.page * 20));
            ApiRequests.getGoodsListWithParams(mInstances, activity.requestParam);
            closeKeybord(activity);
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        homeSearchAdapter = new HomeSearchAdapter(list);
        mRecyclerView.setAdapter(homeSearchAdapter);
    }

    /**
     * Gives llBar the status bar's height so the content below it starts under the status bar; the
     * cast needs llBar's parent to be a RelativeLayout.
     */
    private void initState() {
        llBar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        llBar.setLayoutParams(layoutParams);
    }

    @Override
    public void onSuccess(int id, String result) {
        super.onSuccess(id, result);
        GoodsInfo goodsInfo = JsonUtils.fromJson(result, GoodsInfo.class);
        // A reply that fails to parse leaves the list and page untouched.
        if (goodsInfo == null) {
            showToast(getResources().getString(R.string.error_json));
            dismissDialog();
            return;
        }
        empty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Page 0 swaps in the new goods, any later page appends them.
        if (page == 0) {
            homeSearchAdapter.setNewData(goodsInfo.getGoods());
            dismissDialog();
        } else {
            homeSearchAdapter.addData(goodsInfo.getGoods());
            dismissDialog();
        }
        // Counted after every parsed reply, so offsets built from it would run 0, 20, 40.
        page++;
        // Checked after inserting, so an empty first page, or a list still empty after appends,
        // shows the empty view.
        if (homeSearchAdapter != null && homeSearchAdapter.getData().size() < 1) {
            empty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(Activity activity) {
        // Hides the keyboard through the decor view's window token; if the service lookup returns
        // null nothing happens.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
