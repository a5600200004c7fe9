/*
 * Lets the user pick one stored-value card from a paged, pull-to-refresh list for a given shop and
 * amount, and hands the choice back over EventBus. initView registers for sticky events, so a
 * "PayOffLine_Stored" message with an earlier selection fills the select fields. initData,
 * onRefresh and onLoadMore request pages, and the responses arrive in onSuccess. Confirming, the
 * back key and onClickLeft all go through setMoney, which posts the selection as a sticky message
 * and finishes the activity.
 */
package com.ixrodex.yxsh.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.StoredCardAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.bean.ShopCardBean;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.peldevia.retrofit.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoredCardActivity extends BaseActivity {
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
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Zero-based page index: 0 makes the next response replace the list, and any higher value
     * makes it append.
     */
    int page=0;
    String shopId;
    String money;
    String selectMoney;
    String selectId;
    String selectName;
    /**
     * Adapter index of the chosen card; a deselecting click or an incoming message with an empty
     * index sets it to -1. It is copied into the adapter after every load so the highlight
     * survives refreshes and paging.
     */
    int selectPosition;
    StoredCardAdapter storedCardAdapter;
    @Override
    public int getLayout() {
        // Applies the status bar style as a side effect whenever the base class asks for the
        // layout.
        StatusBarUtils2.setStatusBarStyle(this, false, false);
        return R.layout.activity_stored_card;
    }

    @Override
    protected void initView() {
        // Registering delivers any pending sticky EventMsg at once, so an earlier selection is
        // restored into the select fields at startup.
        EventBus.getDefault().register(this);
        initState();
        tvTitle.setText("选择储值卡");

        // Shop id and amount come from the launching intent and are sent unchanged with every page
        // request.
        shopId = getStringExtra("id");
        money = getStringExtra("money");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        storedCardAdapter=new StoredCardAdapter(R.layout.item_stores_card,new ArrayList<ShopCardBean.DepositBean>(),this);
        storedCardAdapter.setMoey(money);
        mRecyclerView.setAdapter(storedCardAdapter);
        storedCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopCardBean.DepositBean item= (ShopCardBean.DepositBean) adapter.getData().get(position) ;
                // Cards with status "1" cannot be selected; tapping them changes nothing.
                if(item.getStatus().equals("1"))return;
                // A tap on the chosen card clears the selection: with card 2 chosen, tapping 2
                // again sets both positions to -1 and empties money, id and name. A tap on card 4
                // instead moves the selection there and copies that card's money, id and name.
                if(storedCardAdapter.position==position){
                    storedCardAdapter.position=-1;
                    selectMoney="";
                    selectId="";
                    selectName="";
                    selectPosition=-1;
                }else {
                    selectPosition=position;
                    storedCardAdapter.position=position;
                    selectMoney=item.getK_money();
                    selectId=item.getCard_id();
                    selectName=item.getName();
                }


                // A full refresh redraws the previously highlighted row as well as the new one.
                storedCardAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        ApiRequests.getShopCard(this,shopId,money,page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Incrementing before the request means its response reaches onSuccess with page above 0
        // and is appended.
        page++;
        ApiRequests.getShopCard(this,shopId,money,page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resetting to 0 makes the response replace the whole list.
        page=0;
        ApiRequests.getShopCard(this,shopId,money,page);
    }

    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        setMoney();
    }

    @Override
    public void onSuccess(int type, String json) {
        super.onSuccess(type, json);
        // stored card list response
        if(type==202){
            ShopCardBean shopCardBean= JsonUtils.fromJson(json,ShopCardBean.class);
            if(page==0){
                storedCardAdapter.setNewData(shopCardBean.getDeposit());
            }else {
                storedCardAdapter.addData(shopCardBean.getDeposit());
            }
            // Reapplying the selection and amount after each load keeps the adapter's highlight
            // matching the selection held here, including one restored from a sticky message.
            storedCardAdapter.position=selectPosition;
            storedCardAdapter.setMoey(money);
        }
    }

    private void initState() {
        llBar.setVisibility(View.VISIBLE);
        // Sizes the llBar spacer to the status bar height so the title sits below the status bar.
        int statusBarHeight1 = StatusBarUtils2.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBar.getLayoutParams();
        layoutParams.height = statusBarHeight1;
        llBar.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断是否是回退键
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back acts like confirm: the current selection, possibly empty, is sent before the
            // activity finishes.
            setMoney();
            //终止返回键
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onClickLeft(View v) {
        setMoney();
    }
    /**
     * Sends whatever selection is current, including an empty one after a deselect; the position
     * goes as text, so -1 becomes "-1". Because the message is posted sticky, a subscriber that
     * registers after this activity finishes still receives it.
     */
    public void setMoney() {

        EventMsg msg = new EventMsg();
        msg.setMsg1(selectMoney);
        msg.setMsg2(selectId);
        msg.setMsg3(selectName);
        msg.setMsg4(selectPosition+"");
        // This action differs from the "PayOffLine_Stored" action that onMessageEvent handles, so
        // the activity ignores its own message.
        msg.setAction("PayOffLine_Stored_TOP");
        EventBus.getDefault().postSticky(msg);
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EventMsg msg) {

        if (msg.getAction().equals("PayOffLine_Stored")) {
            selectMoney=msg.getMsg1();
            selectId=msg.getMsg2();
            selectName=msg.getMsg3();
            // An empty fourth value means no card is chosen; otherwise it is parsed as the index,
            // so "3" sets selectPosition to 3 and the next load copies it into the adapter.
            if(TextUtils.isEmpty(msg.getMsg4())){
                selectPosition=-1;
            }
            else {
                selectPosition=Integer.parseInt(msg.getMsg4());
            }


        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding the finished activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }
}
