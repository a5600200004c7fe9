/*
 * Shows one asset record in one of three layouts, chosen by a type string passed in with the
 * record. newInstance stores the record and the type in the fragment arguments. initView reads
 * them back, fills only the views of the chosen section and makes that section visible. The two
 * buttons open the 转入 and 转出 screens. 转出 forwards the record's id, number and name, so it does
 * nothing until a record has been read.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.bwactivity.BWZhuanchuActivity;
import com.ixrodex.yxsh.activity.bwactivity.BWZhuanruActivity;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.bwbean.BwAssetsDetailsResponse;
import com.ixrodex.yxsh.utils.ClickableTextBuilder;

/**
 * 资产详情
 */

public class BWAssetsDetailsFragment extends BaseFragment {
    /**
     * tvAssetsName1, tvNumber and relStatus1 form the section that is filled when type is "1".
     */
    @BindView(R.id.tvAssetsName1)
    TextView tvAssetsName1;
    @BindView(R.id.tvShopName1)
    TextView tvShopName1;
    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvZhuanRu)
    TextView tvZhuanRu;
    @BindView(R.id.tvZhuanChu)
    TextView tvZhuanChu;
    @BindView(R.id.relStatus1)
    RelativeLayout relStatus1;

    /**
     * These views form the section for type "2", which shows the frozen and confirmed numbers.
     */
    @BindView(R.id.tvAssetsName2)
    TextView tvAssetsName2;
    @BindView(R.id.tvNumber2)
    TextView tvNumber2;
    @BindView(R.id.tvNumber3)
    TextView tvNumber3;
    @BindView(R.id.llStatus2)
    LinearLayout llStatus2;

    /**
     * These views form the section used for any type other than "1" or "2": status text, a
     * background that can be dimmed, and three time values.
     */
    @BindView(R.id.tvAssetsName3)
    TextView tvAssetsName3;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.llbg)
    LinearLayout llbg;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvTodayTime)
    TextView tvTodayTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.llStatus3)
    LinearLayout llStatus3;

    /**
     * A new Bundle is built on every button click and replaces this one, so no extras carry over
     * from an earlier click.
     */
    private Bundle bundle;
    /**
     * Stays null when the fragment has no arguments; then no section is filled and 转出 clicks are
     * ignored.
     */
    private BwAssetsDetailsResponse response;
    /**
     * Picks the section: "1", "2", or anything else for the third.
     */
    private String type;

    /**
     * The record is stored with putSerializable, so its class must be Serializable. Fragment
     * arguments are kept when the fragment is recreated, so initView can read the record again.
     */
    public static Fragment newInstance(BwAssetsDetailsResponse text,String type) {
        BWAssetsDetailsFragment fragment = new BWAssetsDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("text", text);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_assetsdetails;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            response = (BwAssetsDetailsResponse) getArguments().getSerializable("text");
            type = getArguments().getString("type");
        }
        if (response!=null){
            // Each branch sets the name label as the record name plus "数值", and then shows only
            // its own container.
            if (type.equals("1")){
                tvAssetsName1.setText(response.getName() +"数值");
                tvNumber.setText(response.getNumber());
                relStatus1.setVisibility(View.VISIBLE);
            }else if (type.equals("2")){
                tvAssetsName2.setText(response.getName() +"数值");
                tvNumber2.setText(response.getFrozen_number());
                tvNumber3.setText(response.getConfirmed_number());
                llStatus2.setVisibility(View.VISIBLE);
            }else {
                tvAssetsName3.setText(response.getName() +"数值");
                //response.getUse() 是否有效   1有效
                if (response.getUse().equals("1")){
                    tvStatus.setText("分红有效期");
                    llbg.setAlpha(1f);
                }else {
                    llbg.setAlpha(0.6f);
                    // Builds two spans in one TextView, both white: the label at dimen dp_13 and
                    // the note at dp_10. The dimensions are cast to int pixel sizes.
                    ClickableTextBuilder builder = new ClickableTextBuilder();
                    builder.append("分红有效期", (int) getResources().getDimension(R.dimen.dp_13), Color.parseColor("#ffffff"));
                    builder.append("（已过分红有效期，请重新获得数值激活分红）", (int) getResources().getDimension(R.dimen.dp_10), Color.parseColor("#ffffff"));
                    builder.applyTo(tvStatus);
                }

                // The start, today and end values are set whether or not the record is in use.
                tvStartTime.setText(response.getStart());
                tvTodayTime.setText(response.getToday());
                tvEndTime.setText(response.getEnd());
                llStatus3.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public void initData() {

    }

    /**
     * A single handler serves both buttons; it tells them apart by view id.
     */
    @OnClick({R.id.tvZhuanRu, R.id.tvZhuanChu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvZhuanRu:
                //转入
                bundle = new Bundle();
                bundle.putString("title", "转入");
                ActivityUtils.startActivity(bundle, BWZhuanruActivity.class);
                break;
            case R.id.tvZhuanChu:
                //转出
                if (response!=null){
                    bundle = new Bundle();
                    bundle.putString("id", response.getBi_id());
                    bundle.putString("number",response.getNumber());
                    bundle.putString("name", response.getName());
                    ActivityUtils.startActivity(bundle, BWZhuanchuActivity.class);
                }


                break;
        }
    }
}
