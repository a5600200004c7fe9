/*
 * Shows a grid of account shortcuts and turns each tap into navigation to another screen or a
 * dialog. Butter Knife binds the views and routes every listed click to onViewClicked, which
 * switches on the view id; most branches first ask isJion() and return early when it is false. The
 * service entry branches on the stored phone number: one number gets a two-choice dialog that
 * opens the manager screen, and any other number opens customer service. A lazily created WeChat
 * helper is shared between share() and onDestroy(), which releases it.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.activity.AddressLIstActivity;
import com.ixrodex.yxsh.activity.GoodscarActivity;
import com.ixrodex.yxsh.activity.ManagerActivity;
import com.ixrodex.yxsh.activity.MyCardPackageActivity;
import com.ixrodex.yxsh.activity.OpenApplyActivity;
import com.ixrodex.yxsh.activity.SettingActivity;
import com.ixrodex.yxsh.activity.bwactivity.BWAssetsListActivity;
import com.ixrodex.yxsh.activity.bwactivity.BWTeamTypeActivity;
import com.ixrodex.yxsh.activity.bwactivity.BWWalletActivity;
import com.ixrodex.yxsh.activity.bwactivity.DyzxActivity;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.dialog.ShareDialog;
import com.ixrodex.yxsh.dialog.ZhuanzhangBalanceDialog;
import com.ixrodex.yxsh.utils.CustomerServiceUtils;
import com.ixrodex.yxsh.utils.UserPrefs;

public class BWMyFuncationFragment extends BaseFragment {

    /**
     * Butter Knife fills these fields after the layout from getLayout() is inflated; tvOpenStore,
     * tvMyTeam and tvDyzx are clickable but have no field.
     */
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvWallet)
    TextView tvWallet;
    @BindView(R.id.tvCardPack)
    TextView tvCardPack;
    @BindView(R.id.tvAssets)
    TextView tvAssets;
    @BindView(R.id.tvGoodscar)
    TextView tvGoodscar;
    @BindView(R.id.tvInviation)
    TextView tvInviation;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.tvSetting)
    TextView tvSetting;

    /**
     * Null until share() first runs, then reused; onDestroy() releases it only if it was created.
     */
    private WxApiHelper socialHelper;

    /**
     * Arguments are set to an empty Bundle, so getArguments() is non-null but carries no keys.
     */
    public static Fragment newInstance() {
        Bundle bundle = new Bundle();
        Fragment fragment = new BWMyFuncationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_bwmyfuncation;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }


    /**
     * Eleven ids map to this one handler, and the switch picks the action by view.getId(); an id
     * with no case does nothing.
     */
    @OnClick({R.id.tvWallet, R.id.tvCardPack, R.id.tvAddress, R.id.tvAssets, R.id.tvGoodscar, R.id.tvInviation, R.id.tvService, R.id.tvSetting, R.id.tvOpenStore,R.id.tvMyTeam,R.id.tvDyzx})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tvWallet:
                // When isJion() is false the method returns at once and nothing opens; tvSetting
                // and tvDyzx skip this check entirely.
                if (!isJion()) {
                    return;
                }
                startActivity(new Intent(getActivity(), BWWalletActivity.class));
                break;
            case R.id.tvCardPack:
                if (!isJion()) {
                    return;
                }
                // The card package screen is opened with an empty "id" extra and "type" set to
                // "1".
                startActivity(new Intent(getContext(), MyCardPackageActivity.class).putExtra("id", "").putExtra("type", "1"));
                break;
            case R.id.tvAddress:
                if (!isJion()) {
                    return;
                }
                bundle = new Bundle();
                // The address list receives an "action" extra so it can tell which screen opened
                // it.
                bundle.putString("action", "MineFragment");
                ActivityUtils.startActivity(bundle, AddressLIstActivity.class);
                break;
            case R.id.tvAssets:
                if (!isJion()) {
                    return;
                }
                ActivityUtils.startActivity(BWAssetsListActivity.class);
                break;
            case R.id.tvGoodscar:
                if (!isJion()) {
                    return;
                }
                ActivityUtils.startActivity(GoodscarActivity.class);
                break;
            case R.id.tvInviation:
                if (!isJion()) {
                    return;
                }
                // The invite dialog's two buttons both call share(), passing false for the WeChat
                // button and true for the friend button.
                new ShareDialog(getActivity())
                        .build()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setOnWxchatClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                share(false);
                            }
                        })
                        .setOnFriendClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                share(true);
                            }
                        })
                        .show();
                break;
            case R.id.tvService:
                // Only the phone equal to ManagerActivity.MANAGERPHONE takes this path and must
                // pass isJion(); any other phone skips that check and falls through to customer
                // service.
                if (UserPrefs.getPhone().equals(ManagerActivity.MANAGERPHONE)) {
                    if (!isJion()) {
                        return;
                    }
                    ZhuanzhangBalanceDialog build = new ZhuanzhangBalanceDialog(getActivity(), "编辑HTC", "编辑余额").build();
                    build.setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .setHtcClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle1 = new Bundle();
                                    // Both choices open ManagerActivity, and the balance_htc extra
                                    // tells it which value to edit: htc here, balance below.
                                    bundle1.putString(ManagerActivity.balance_htc, ManagerActivity.htc);
                                    ActivityUtils.startActivity(bundle1, ManagerActivity.class);
                                }
                            })
                            .setYueClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString(ManagerActivity.balance_htc, ManagerActivity.balance);
                                    ActivityUtils.startActivity(bundle1, ManagerActivity.class);
                                }
                            })
                            .show();
                    // Return rather than break, so the manager path never also opens customer
                    // service.
                    return;
                }
                CustomerServiceUtils.openCustomerService(getActivity());
                break;
            case R.id.tvSetting:
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            case R.id.tvMyTeam:
                if (!isJion()) {
                    return;
                }
                ActivityUtils.startActivity(BWTeamTypeActivity.class);

                break;
            case R.id.tvOpenStore:
                if (!isJion()) {
                    return;
                }
                ActivityUtils.startActivity(OpenApplyActivity.class);

                break;
            case R.id.tvDyzx:
                ActivityUtils.startActivity(DyzxActivity.class);
                break;
        }
    }


    /**
     * Only makes sure the WeChat helper exists, building it from WxConfigHolder's rebuilt config
     * on the first call and reusing it after.
     */
    private void share(boolean isfri) {
        if (null == socialHelper) {
            //微信
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }
    }


    @Override
    public void onDestroy() {
        // Released before super.onDestroy() so the helper is freed while the fragment is still in
        // a valid state.
        if (null != socialHelper) {
            socialHelper.release();
        }
        super.onDestroy();
    }
}
