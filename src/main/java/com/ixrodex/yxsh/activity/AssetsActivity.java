/*
 * Shows the user's holdings for one currency above a list of market entries, and sends the user on
 * to the asset-address screen or the set-password screen. initData, onRefresh and every onResume
 * after the first request the same currency data. Responses come back through onSuccess, keyed by
 * request id: id 106 is parsed as a Currency and drawn by setdate, and id 191 is parsed as an
 * HtctransBean and may raise a prompt dialog. setdate owns the adapter, creating it on the first
 * response and swapping its items in place afterwards.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.MarketListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.Currency;
import com.ixrodex.yxsh.bean.HtctransBean;
import com.ixrodex.yxsh.dialog.MessageDialog;
import com.ixrodex.yxsh.info.SystemInfo;
import com.ixrodex.yxsh.utils.AppUtils;
import com.ixrodex.yxsh.utils.MoneyUtils;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.util.JsonUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * 数值列表
 */
public class AssetsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.currency_name)
    TextView currencyName;
    @BindView(R.id.currency_assets)
    TextView currencyAssets;
    @BindView(R.id.currency_allassets)
    TextView currencyAllAssets;
    @BindView(R.id.currency_num)
    TextView currencyNum;
    @BindView(R.id.currency_balance)
    TextView currencyBalance;
    @BindView(R.id.create_assetsaddress)
    TextView create_assetsaddress;
    @BindView(R.id.linear)
    LinearLayout linear;

    /**
     * Created by the first setdate call and reused for every later response; null until then.
     */
    private MarketListAdapter adapter;
    /**
     * Stays false until the first onResume finishes, so the resume that follows initData does not
     * send a second request.
     */
    private boolean isFirst;
    private boolean uxgk_grant_status = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses tv_title right after super.onCreate, so the view binding has to be in place by the
        // time that call returns.
        tv_title.setText("数值列表");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only menu_assets is handled here and consumed by returning true; any other item falls
        // through to the base class.
        switch (item.getItemId()) {
            case R.id.menu_assets:
                ActivityUtils.startActivity(AssetsListActivity.class);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.y_menu_assets, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public int getLayout() {
        return R.layout.y_activity_assets;
    }

    @Override
    protected void initView() {
        // Only pull-to-refresh is used, because setdate always replaces the whole list and there
        // is nothing to page in.
        mSmartRefreshLayout.setEnableLoadMore(false);
        create_assetsaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String isChan = UserPrefs.getIsChan();
                // A stored flag of "1" opens the address screen with the three saved values, and
                // any other value sends the user to set an asset password first. equals is called
                // on the stored value, so it must not be null.
                if (isChan.equals("1")) {
                    String port_address = PreferencesUtil.getString2("asset_address", "");
                    String safetycode = PreferencesUtil.getString2("safetycode", "");
                    String kk = PreferencesUtil.getString2("wallet_address", "");
                    // These keys must match the names read with getStringExtra in
                    // AssetsAddressActivity.initView.
                    Bundle bundle = new Bundle();
                    bundle.putString("asset_address", port_address);
                    bundle.putString("safetycode", safetycode);
                    bundle.putString("wallet_address", kk);
                    ActivityUtils.startActivity(bundle, AssetsAddressActivity.class);
                } else {
                    ActivityUtils.startActivity(SetAssetsPassActivity.class);
                }
            }
        });
    }

    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.getMyInfoBi(this);
        String massageSwitch = UserPrefs.getMessageSwitch();
        // The transfer check is requested only when the stored switch is exactly "YES"; the
        // currency data is always requested.
        if (massageSwitch.equals("YES")) {
            ApiRequests.htcTransfer(this);
        }
    }

    @Override
    public void onSuccess(int what, String info) {
        super.onSuccess(what, info);
        switch (what) {
            case 106:
                // The Currency response closes the loading dialog and is handed straight to
                // setdate.
                dismissDialog();
                Currency currency = JsonUtils.fromJson(info, Currency.class);
                setdate(currency);
                break;
            case 191:
                dismissDialog();
                HtctransBean htctransBean = JsonUtils.fromJson(info, HtctransBean.class);
                // The prompt appears only when is_has_htc is "0"; any other value leaves the
                // screen unchanged. getList() must be non-null here.
                if (htctransBean.getList().getIs_has_htc().equals("0")) {
                    MessageDialog messageDialog = new MessageDialog(this, R.style.assdsdialog,
                            "提示", htctransBean.getList().getContent());
                    messageDialog.show();
                    messageDialog.setOkText("确定");
                    messageDialog.okView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // OK opens the installed external app at its main activity. When that
                            // package is absent, it hands the download URL to whatever app handles
                            // ACTION_VIEW.
                            if (AppUtils.isPackageInstalled("com.jianiao.uxgk")) {
                                AppUtils.launchApp(AssetsActivity.this, "com.jianiao.uxgk", "com.jianiao.uxgk.activity.MainActivity");
                            } else {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(htctransBean.getList().getDownload_url()));
                                startActivity(intent);
                            }
                            // With the dialog's check box ticked, either button stores "NO" under
                            // the user id followed by "_is_massage".
                            if (messageDialog.checked) {
                                PreferencesUtil.putString(UserPrefs.getUserId() + "_is_massage", "NO");
                            }
                            messageDialog.dismiss();
                        }
                    });
                    messageDialog.cancelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (messageDialog.checked) {
                                PreferencesUtil.putString(UserPrefs.getUserId() + "_is_massage", "NO");
                            }
                            messageDialog.dismiss();
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh reloads only the currency data; the transfer prompt is not requested again.
        showLoadingDialog();
        ApiRequests.getMyInfoBi(this);
    }

    /**
     * 设置数据
     */
    public void setdate(Currency currency) {
        // A dave_is_open of "0" shows the create-address button and gives it and the container
        // fixed margins, while "1" hides the button. Any other value leaves both as they were, and
        // a null value would throw here.
        if (currency.getDave_is_open().equals("0")) {
            setMargins(linear, 0, 0, 0, SystemInfo.dp2px(120.0F));
            setMargins(create_assetsaddress, 0, SystemInfo.dp2px(50.0F), 0, SystemInfo.dp2px(50.0F));
            create_assetsaddress.setVisibility(View.VISIBLE);
        } else if (currency.getDave_is_open().equals("1")) {
            create_assetsaddress.setVisibility(View.GONE);
        }
        // Serialises currency.list and parses it back as ListBean items, which gives the typed
        // list the adapter takes.
        List<Currency.ListBean> list = JsonUtils.fromJsonArray(JsonUtils.toJson(currency.list), Currency.ListBean.class);
        Currency.TongBean tongBean = currency.tong;
        // Without a tong block, the header texts keep whatever they showed before.
        if (tongBean != null) {
            Log.d("Tag", tongBean.name + "---" + tongBean.sum);
            currencyName.setText(tongBean.name);
            currencyNum.setText("拥有量    ：" + MoneyUtils.formatScale2(tongBean.number));
            currencyAssets.setText("数值价值：" + MoneyUtils.formatScale2(tongBean.cankao_money));
            currencyAllAssets.setText("数值总价值约：" + MoneyUtils.formatScale2(tongBean.sum));
            // A null frozen amount leaves the previous balance text in place rather than clearing
            // it.
            if (tongBean.order_frozen_money != null) {
                currencyBalance.setText("待确认数值：" + MoneyUtils.formatScale2(tongBean.order_frozen_money));
            }
        }
        // dave_content reaches the adapter only here; later responses replace the items but never
        // that content.
        if (adapter == null) {
            adapter = new MarketListAdapter(this, list, currency.getDave_content());
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {


                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                    return false;
                }
            });
            // The manager refuses vertical scrolling, so the list cannot be scrolled on its own.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(adapter);
        } else {
            // Refills the adapter's own list in place, so the same adapter stays attached to the
            // RecyclerView.
            adapter.getDatas().clear();
            adapter.getDatas().addAll(list);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Applies margins in pixels, but only when the view's layout params support margins; otherwise
     * it does nothing. requestLayout makes the new margins take effect.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //只有首次进入onResume()时不执行，其它时候都执行
        if (isFirst) {
            showLoadingDialog();
            ApiRequests.getMyInfoBi(this);
        }
        isFirst = true;
    }
}
