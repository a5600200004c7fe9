/*
 * Lists the user's saved addresses, loading them from the server page by page into a RecyclerView,
 * and hands the selected one back to the caller when the user goes back. The adapter holds which
 * row is selected. The address_id field holds the id currently in use and is passed to each new
 * adapter so it can mark that row. A successful delete, and any result coming back from another
 * screen such as the EditAddressActivity form (request 1007), both lead to the same reset: offset
 * 0, adapter dropped, list fetched again. The next reply then builds a fresh adapter. When flag is
 * 1, tapping an item returns it at once.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.AddressListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.UserAddressInfo;
import com.ixrodex.yxsh.utils.AppBroadcasts;
import com.peldevia.retrofit.util.JsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class AddressLIstActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    private List<UserAddressInfo> info;
    AddressListAdapter adapter;
    /**
     * An offset sent with the list request, not a page number. It grows by 20 on each load-more
     * (0, then 20, then 40) and goes back to 0 on refresh or any reset.
     */
    private int page = 0;
    /**
     * Read from the launching intent. A value of 1 returns the whole address bean under RESULT_OK;
     * any other value returns separate fields under CODE.
     */
    private int flag = 0;
    /**
     * Id of the address whose delete request is in flight. deleteAddress sets it, and the 127
     * reply broadcasts it and then clears it to empty.
     */
    private String isNeedDeleteId = "";
    /**
     * The page most recently given to setInfo. It is only used to decide whether a new address
     * should be offered as the default.
     */
    private List<UserAddressInfo> addresslist;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText("我的地址");
        tvMessage.setText(getText(R.string.label_you_have_not_filled_in_the_address_yet));
        ivEmpty.setBackground(getResources().getDrawable(R.mipmap.icon_null_address));
    }

    @Override
    public void onClickLeft(View v) {
        // With no adapter yet, or no address selected in it, back just closes the screen without
        // setting a result.
        UserAddressInfo item = adapter == null ? null : adapter.getAddressInfo();
        if (item == null) {
            finish();
        } else {
            backResult(item);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Applies the same rule as the toolbar back button. Returning true marks the back key as
        // handled here; any other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UserAddressInfo item = adapter == null ? null : adapter.getAddressInfo();
            if (item == null) {
                finish();
            } else {
                backResult(item);
            }
            return true;
        } else {
            return false;
        }
    }

    private void backResult(UserAddressInfo item) {
        Intent intent = new Intent();
        // Flag-1 callers get the bean under RESULT_OK, a different result code than other callers,
        // who get CODE.
        if (flag == 1) {
            intent.putExtra("addressBean", item);
            setResult(RESULT_OK, intent);
        } else {
            // Each field goes into its own extra, so these callers read plain values instead of
            // the bean.
            intent.putExtra("address", item.address);
            intent.putExtra("address_id", item.address_id);
            intent.putExtra("receive_people", item.receive_people);
            intent.putExtra("phone", item.phone);
            intent.putExtra("sheng", item.sheng);
            intent.putExtra("shi", item.shi);
            intent.putExtra("xian", item.xian);
            intent.putExtra("province_code", item.province_code);
            intent.putExtra("is_default", item.is_default);
            setResult(CODE, intent);
        }
        finish();
    }

    @Override
    protected void initView() {
        registerBroadcast("com.ixrodex.cloudcity.ACTION_UPDATE_ADDRESS");
        address_id = getStringExtra("address_id");
        action = getStringExtra("action");
        flag = getIntent().getIntExtra("flag", 0);

        if (flag == 1) {
            address_id = getIntent().getStringExtra("address_id");
        }
        // When launched with action addAddress, the screen opens the add form straight away with
        // isdefault 1, before any list reply has arrived.
        if ("addAddress".equals(action)) {
            startActivityForResult(new Intent(this, EditAddressActivity.class)
                    .putExtra(EditAddressActivity.EDIT_TYPE, EditAddressActivity.ADD_TYPE).putExtra("action", action).putExtra("isdefault", "1"), 1007);
        }
    }


    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.getUserAddressList(this, page);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_addresslist;
    }


    @OnClick(R.id.submit)
    public void onViewClicked() {

        Intent intent = new Intent(this, EditAddressActivity.class);
        intent.putExtra(EditAddressActivity.EDIT_TYPE, EditAddressActivity.ADD_TYPE);
        intent.putExtra("action", action);
        // Uses addresslist, the most recently delivered page: if it has entries the new address
        // gets 0, and if it is empty or not loaded yet it gets 1.
        if (addresslist != null && addresslist.size() > 0) {
            intent.putExtra("isdefault", "0");
        } else {
            intent.putExtra("isdefault", "1");
        }
        startActivityForResult(intent, 1007);
    }


    @Override
    public void onSuccess(int type, String json) {
        super.onSuccess(type, json);
        switch (type) {
            // For 126 the reply is parsed as UserAddressInfo and its list goes to setInfo. The
            // empty view and the refresh layout swap visibility depending on whether that list has
            // entries.
            case 126:
                UserAddressInfo info = JsonUtils.fromJson(json, UserAddressInfo.class);
                setInfo(info.list);
                if (info.list != null && info.list.size() > 0) {
                    llEmpty.setVisibility(View.GONE);
                    mSmartRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    mSmartRefreshLayout.setVisibility(View.GONE);
                }
                dismissDialog();
                break;
            // For 127 the list is reloaded from offset 0 with a new adapter and the deleted id is
            // broadcast. If the deleted address was the one in use, address_id is cleared so the
            // next adapter does not mark a row that no longer exists.
            case 127:

                page = 0;
                adapter = null;
                showLoadingDialog();
                ApiRequests.getUserAddressList(this, page);
                AppBroadcasts.sendDeleteAddressBroadcast(isNeedDeleteId);
                if (isNeedDeleteId.equals(address_id)) {
                    //当删除的地址刚好是正在使用的地址时
                    address_id = "";
                }
                isNeedDeleteId = "";
                break;
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);

        // Moves the offset forward by 20, e.g. from 20 to 40. The adapter is kept, so setInfo
        // appends this page to the existing rows.
        page = page + 20;
        showLoadingDialog();
        ApiRequests.getUserAddressList(this, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 0;
        // Setting adapter to null makes the next setInfo build a new adapter instead of appending
        // to the old rows.
        adapter = null;
        showLoadingDialog();
        ApiRequests.getUserAddressList(this, page);

    }

    /**
     * On the first reply after a reset this builds the adapter and its click handling. On later
     * replies it appends the page to the existing rows and marks address_id as selected again.
     */
    public void setInfo(List<UserAddressInfo> list) {
        addresslist = list;
        if (adapter == null) {
            adapter = new AddressListAdapter(this, list, address_id, action);
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // When flag is 1, a tap returns the tapped bean under RESULT_OK and finishes.
                    // Otherwise it only moves the selection mark, and back later returns the
                    // marked address.
                    if (flag == 1) {
                        UserAddressInfo info = list.get(position);
                        address_id = info.address_id;
                        Intent intent = new Intent(AddressLIstActivity.this, NowDeliverGoodsActivity.class);
                        intent.putExtra("addressBean", info);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    adapter.setSelectposition(list.get(position).address_id);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setSelectposition(address_id);
            adapter.getDatas().addAll(list);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Result code used by backResult for callers whose flag is not 1.
     */
    public static final int CODE = 10234;

    /**
     * Static, so the value outlives this activity instance and is shared with any other code that
     * reads AddressLIstActivity.address_id.
     */
    public static String address_id = "";
    private String action;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // address_id is taken from the returned extra only when the add form (request 1007) comes
        // back with result code 1.
        if (requestCode == 1007 && resultCode == 1) {
            address_id = data.getStringExtra("address_id");
        }
        // Every returned result, whatever its request or result code, reloads the list from offset
        // 0 with a new adapter.
        page = 0;
        adapter = null;
        showLoadingDialog();
        ApiRequests.getUserAddressList(this, page);

    }

    /**
     * Stores the id before sending the request, so the 127 reply can broadcast it and compare it
     * with address_id.
     */
    public void deleteAddress(String type) {
        isNeedDeleteId = type;
        showLoadingDialog();
        ApiRequests.deleteUserAddress(this, type);
    }
}
