/*
 * Shows either a paged list for the user's city or a web page from the "url" extra, depending on a
 * flag returned by the server. Every onResume resets the page to 0 and calls checkShangAuth. Reply
 * 113 chooses the mode, and in list mode it fetches the current page. Reply 3 fills the adapter,
 * replacing its data on page 0 and appending otherwise. Pull-to-refresh and load-more change the
 * shared page counter before each fetch.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.BusinessSchoolAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseWebActivity;
import com.ixrodex.yxsh.bean.ShangSchoolBean;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class BusinessSchoolActivity extends BaseWebActivity implements OnRefreshLoadMoreListener {
    /**
     * The adapter starts empty and is filled only by reply 3.
     */
    private BusinessSchoolAdapter adapter;
    @BindView(R.id.tv_list_title)
    TextView tvListTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.tvBoldTitle)
    TextView tvBoldTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Zero-based page index shared by requests and reply handling; its value when reply 3 arrives
     * decides whether the data is replaced or appended.
     */
    private int page = 0;

    @Override
    protected void initView() {
        // Registering this activity routes both gestures to onRefresh and onLoadMore below.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new BusinessSchoolAdapter(this, new ArrayList<>());
        adapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setNestedScrollingEnabled(false);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Both return null; the web content on this screen is loaded with loadWebUrl in onSuccess
     * instead.
     */
    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }
    @Override
    public String getWebTitle() {
        return "示例课堂";
    }

    @Override
    public int getLayout() {
        return R.layout.activity_businessschool;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is reset before the check, so the list fetched after reply 113 starts from the
        // beginning and replaces old data.
        page = 0;
        ApiRequests.checkShangAuth(this);
    }

    @Override
    public void onSuccess(int whichApi, String entity) {
        super.onSuccess(whichApi, entity);
        // Parsed for every reply, though only reply 113 reads it.
        JSONObject jsonObject = JSONObject.parseObject(entity);
        switch (whichApi) {
            case 113:
                try {
                    // An is_shang_vip of "0" selects the list, and any other value selects the web
                    // page. A missing field throws, is caught, and leaves the screen as it was.
                    boolean isShangMember = jsonObject.getString("is_shang_vip").equals("0");
                    if (isShangMember) {
                        //列表
                        ApiRequests.getStrategyList(this, UserPrefs.getCityCode(), page, 4);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        llContent.setVisibility(View.GONE);
                        mSmartRefreshLayout.setEnableRefresh(true);
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    } else {
                        //引导页
                        String url = getStringExtra("url");
                        loadWebUrl(url);
                        mRecyclerView.setVisibility(View.GONE);
                        llContent.setVisibility(View.VISIBLE);
                        // Both gestures are switched off so they cannot fetch list pages while the
                        // web page is shown.
                        mSmartRefreshLayout.setEnableRefresh(false);
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    }
                } catch (Exception e) {
                }
                break;
            case 3:
                try {
                    ShangSchoolBean shangSchoolBean = JsonUtils.fromJson(entity, ShangSchoolBean.class);
                    List<ShangSchoolBean.ListBean> list = shangSchoolBean.getList();
                    // A reply without a list counts as empty, so on page 0 it clears the adapter
                    // and on later pages it adds nothing.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    if (page == 0) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 0;
        ApiRequests.getStrategyList(this, UserPrefs.getCityCode(), page, 4);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The page advances before the request. For example, after two load-mores page is 2 and
        // the reply is appended, while onRefresh sets it back to 0 so the next reply replaces the
        // list.
        page++;
        ApiRequests.getStrategyList(this, UserPrefs.getCityCode(), page, 4);
    }

}
