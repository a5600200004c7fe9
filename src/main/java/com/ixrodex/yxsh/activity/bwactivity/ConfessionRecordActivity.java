/*
 * Shows a pageable list of the user's confession records. initView sets up the status bar spacer,
 * the list adapter and the pull-to-refresh control, and initData requests page 0 behind a loading
 * dialog. Each response reaching onSuccess with code 271 either replaces the list when page is 0
 * or appends to it otherwise. The shared page field ties these together: onRefresh resets it and
 * onLoadMore increments it before requesting, so onSuccess reads the page of the request just
 * made. Tapping a row copies that record's chain address to the clipboard.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.bwadapter.SayLoveListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.SayLoveListResponse;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;

/**
 * Registered as the refresh layout's listener in initView, so pull-down calls onRefresh and
 * pull-up calls onLoadMore.
 */
public class ConfessionRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.btn_back)
    Button btn_back;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private SayLoveListAdapter sayLoveListAdapter;
    @Override
    public int getLayout() {
        StatusBarUtils2.getStatusBarHeight(this);
        StatusBarUtils2.setStatusBarStyle(this, false, false);
        // ADJUST_PAN shifts the window instead of resizing the layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //隐藏虚拟键盘
        return R.layout.activity_confession_recode;
    }
    @Override
    protected void initView() {

        StatusBarUtils2.setStatusBarDarkMode(false, this);
        tvTitle.setText("表白记录");
        initState();

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; rows appear only once onSuccess receives the first page.
        sayLoveListAdapter = new SayLoveListAdapter(this, R.layout.item_confession_recode, new ArrayList<>());
        mRecyclerView.setAdapter(sayLoveListAdapter);
        sayLoveListAdapter.bindToRecyclerView(mRecyclerView);

        sayLoveListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
                // The cast relies on every adapter item being a SayLoveListResponse.ListBean, the
                // type onSuccess supplies.
                SayLoveListResponse.ListBean item = (SayLoveListResponse.ListBean) adapter.getItem(position);
                // Only a non-empty chain address is copied; an empty or null one shows a toast and
                // leaves the clipboard untouched.
                if (!TextUtils.isEmpty(item.getChain_address())){
                    ClipboardManager cmb = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", item.getChain_address());
                    cmb.setPrimaryClip(clip);
                    showLoadingTipsDialog("复制成功","请用浏览器打开网址WALL.LOVE中查看",1);
                }else {
                    ToastUtils.showShort("哈希值为空");
                }
            }
        });


        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Sizes the llBar spacer to the status bar height, so the title row below it starts beneath
     * the status bar.
     */
    private void initState() {
        llBar.setVisibility(View.VISIBLE);
        int statusBarHeight2 = StatusBarUtils2.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBar.getLayoutParams();
        layoutParams.height = statusBarHeight2;
        llBar.setLayoutParams(layoutParams);
    }

    /**
     * Zero-based page index shared by the request methods and onSuccess; it names the page last
     * requested.
     */
    int page = 0;
    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.getSayLoveRecord(this,page);
    }

    @Override
    public void onSuccess(int code, String json) {
        super.onSuccess(code, json);
        try
        {
            dismissDialog();
            // Responses with any other code leave the list as it is. For example, after two
            // onLoadMore calls page is 2, so the reply is appended after the rows of pages 0 and
            // 1. After onRefresh, page is 0 and the list is replaced.
            if (code == 271){
                SayLoveListResponse sayLoveListResponse = JsonUtils.fromJson(json, SayLoveListResponse.class);
                if (page == 0) {
                    sayLoveListAdapter.setNewData(sayLoveListResponse.getList());
                } else {
                    sayLoveListAdapter.addData(sayLoveListResponse.getList());
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        dismissDialog();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Reset before the request so the reply replaces the list instead of being appended.
        page = 0;
        ApiRequests.getSayLoveRecord(this,page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Incremented before the request so onSuccess treats the reply as a following page and
        // appends it.
        page++;
        ApiRequests.getSayLoveRecord(this,page);
    }
}
