/*
 * Wallet screen that shows the user's balance, earnings figures and an optional ad banner, and
 * routes taps to the ledger, earnings-record, recharge and withdraw screens. Each time the screen
 * resumes, it starts the banner, shows a loading dialog and asks ApiRequests for the balance, with
 * this activity as the callback. Pull-to-refresh sends the same request. The response arrives in
 * onSuccess, which dismisses the dialog and hands the parsed MyBalanceBean to setdata to fill the
 * text views and the banner. The banner is started in onResume and setdata and paused in onPause,
 * so its auto-scrolling runs while the screen is in the foreground.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.ChongzhiActivity;
import com.ixrodex.yxsh.activity.NewWithdrawActivity;
import com.ixrodex.yxsh.activity.RealNameActivity;
import com.ixrodex.yxsh.activity.WalletMingsiActivity;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.MyBalanceBean;
import com.ixrodex.yxsh.dialog.OrderDialog;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.widget.UIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * ＜p＞钱包页面＜/p＞
 */
public class BWWalletActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.ivShouyi)
    ImageView ivShouyi;
    @BindView(R.id.relProfitMoney)
    RelativeLayout relProfitMoney;
    @BindView(R.id.banner_normal)
    MZBannerView bannerNormal;
    @BindView(R.id.indicator)
    UIndicator indicator;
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
    @BindView(R.id.ivBalance)
    ImageView ivBalance;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvProfitMoney)
    TextView tvProfitMoney;
    @BindView(R.id.tvProfitNumber)
    TextView tvProfitNumber;
    @BindView(R.id.tvWaitMoney)
    TextView tvWaitMoney;
    @BindView(R.id.tvTodetMoney)
    TextView tvTodetMoney;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.relBannerNormal)
    RelativeLayout relBannerNormal;
    @BindView(R.id.tvWithdraw)
    TextView tvWithdraw;
    @BindView(R.id.tvRecharge)
    TextView tvRecharge;


    @Override
    public int getLayout() {
        return R.layout.activity_bwwallet;
    }

    @Override
    public void initData() {

    }

    /**
     * Only pull-to-refresh is used, so load-more is switched off. This activity is registered as
     * the listener, and its onRefresh reloads the balance.
     */
    @Override
    protected void initView() {
        tvTitle.setText("");
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }


    /**
     * One handler serves the four clickable views. The generated binding routes each of their
     * clicks here, and the switch picks the action by view id.
     */
    @OnClick({R.id.ivBalance,R.id.ivShouyi, R.id.tvRecharge, R.id.tvWithdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBalance:
                //资金明细
                ActivityUtils.startActivity(WalletMingsiActivity.class);
                break;
            case R.id.ivShouyi:
                //收益记录
                ActivityUtils.startActivity(BWProfitRecordActivity.class);
                break;
            case R.id.tvRecharge:
                //充值
                Bundle bundle = new Bundle();
                // The "url" extra this activity was started with is passed on to the recharge
                // screen under the same key.
                bundle.putString("url", getStringExtra("url"));
                ActivityUtils.startActivity(bundle, ChongzhiActivity.class);
                break;
            case R.id.tvWithdraw:
                //提现
                if (PreferencesUtil.getStringOrEmpty("useris_real").equals("1")){
                    OrderDialog orderDialog=new OrderDialog(this,"");
                    orderDialog.setSubmitListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtils.startActivity(RealNameActivity.class);
                        }
                    }).show();

                }else {
                    ActivityUtils.startActivity(NewWithdrawActivity.class);
                }
                break;
        }
    }

    /**
     * Runs on first display and on every return to this screen, so the balance is refetched each
     * time. The loading dialog shown here is dismissed in onSuccess.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bannerNormal.start();
        showLoadingDialog();
        ApiRequests.getMyBalance(this);
    }

    @Override
    public void onSuccess(int requestCode, String responseString) {
        super.onSuccess(requestCode, responseString);
        dismissDialog();
        // Only a response tagged with request code 228 is parsed. Other codes reaching this
        // callback only get the dialog dismissed.
        if (requestCode == 228) {
            MyBalanceBean myBalanceBean = JsonUtils.fromJson(responseString, MyBalanceBean.class);

            setdata(myBalanceBean);
        }
    }

    /**
     * Fills the screen from one balance response. Because onSuccess calls it, it runs again after
     * every resume and refresh.
     */
    private void setdata(MyBalanceBean bean) {
        // The balance is written to preferences under "userBalance" before any view is updated, so
        // the stored value matches the newly displayed one.
        PreferencesUtil.putValue("userBalance", (Object) bean.getBalance());

        // Appending "" turns whatever each getter returns into its string form; a null reference
        // would show as the text "null".
        tvMoney.setText(bean.getBalance() + "");
        tvProfitMoney.setText(bean.getTotal() + "");
        tvProfitNumber.setText(bean.getCount() + "");
        tvTodetMoney.setText(bean.getToday() + "");
        tvWaitMoney.setText(bean.getFrozen() + "");

        // A non-empty ad list shows the banner block and feeds the list to the banner. An empty
        // list hides the container, the banner and the indicator.
        if (bean.getAdList().size() > 0) {
            relBannerNormal.setVisibility(View.VISIBLE);
            bannerNormal.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
            relBannerNormal.setVisibility(View.VISIBLE);
            bannerNormal.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {

                }
            });

            // The creator supplies a new BannerHolder whenever the banner asks for one, and each
            // list element reaches BannerHolder.onBind as a String.
            bannerNormal.setPages(bean.getAdList(), new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return newHolder();
                }

                public BannerHolder newHolder() {
                    return new BannerHolder();
                }
            });
            // The banner's built-in indicator is hidden; the separate indicator view made visible
            // above is used instead.
            bannerNormal.setIndicatorVisible(false);
            // Restarts auto-scrolling after the pages have been replaced.
            bannerNormal.start();

        } else {
            relBannerNormal.setVisibility(View.GONE);
            bannerNormal.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
        }

    }

    /**
     * Banner page view holder. createView inflates the item layout and keeps its image view, and
     * onBind depends on that field, so it must run after createView. Being static, the holder
     * keeps no reference to the activity.
     */
    public static class BannerHolder implements MZViewHolder<String> {
        private RoundedImageView imageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.main_banner_item, null);
            imageView = (RoundedImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {

            // The bound String is handed to Glide as the image source and loaded into the rounded
            // image view.
            Glide.with(context).load(data).into(imageView);

        }
    }


    /**
     * Stops banner auto-scrolling while the screen is not in front; onResume starts it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        bannerNormal.pause();
    }

    /**
     * Reloads the balance through the same onSuccess path, without the loading dialog that
     * onResume shows.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        ApiRequests.getMyBalance(this);
    }



}
