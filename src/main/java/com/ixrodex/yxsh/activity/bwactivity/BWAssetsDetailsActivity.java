/*
 * Shows the details of one asset, using the id from the launching intent to drive two pagers.
 * initView builds the lower pager with three record fragments for that id, and each onResume
 * requests the asset details. onSuccess handles request code 243: it parses the reply into
 * response and rebuilds the upper three-page pager with its three dot indicators. The click
 * handler reads response to open BWZhuanchuActivity, and it switches the lower pager through
 * tabstatus, which also restyles the tab labels and their underlines.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.home.HomeViewPageAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.bwbean.BwAssetsDetailsResponse;
import com.ixrodex.yxsh.fragment.bluewind.BWAssetsDetailsFragment;
import com.ixrodex.yxsh.fragment.bluewind.BWAssetsQItaRecordFragment;
import com.ixrodex.yxsh.fragment.bluewind.BWAssetsRecordFragment;
import com.ixrodex.yxsh.widget.DisableScrollViewpager;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class BWAssetsDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.tvAssetsName)
    TextView tvAssetsName;
    @BindView(R.id.tvZhuanchu)
    TextView tvZhuanchu;
    @BindView(R.id.relZhuanchu)
    RelativeLayout relZhuanchu;
    @BindView(R.id.tvZhuanru)
    TextView tvZhuanru;
    @BindView(R.id.relZhuanru)
    RelativeLayout relZhuanru;
    @BindView(R.id.tvYouxiao)
    TextView tvYouxiao;
    @BindView(R.id.tvDongjie)
    TextView tvDongjie;
    @BindView(R.id.tvDaiqueren)
    TextView tvDaiqueren;
    @BindView(R.id.tvTabZhuanchu)
    TextView tvTabZhuanchu;
    @BindView(R.id.LineTabZhuanchu)
    View LineTabZhuanchu;
    @BindView(R.id.relTabzhuanchu)
    RelativeLayout relTabzhuanchu;
    @BindView(R.id.tvTabZhuanru)
    TextView tvTabZhuanru;
    @BindView(R.id.LineTabZhuanru)
    View LineTabZhuanru;
    @BindView(R.id.relTabzhuanru)
    RelativeLayout relTabzhuanru;
    @BindView(R.id.tvTabQita)
    TextView tvTabQita;
    @BindView(R.id.LineTabQita)
    View LineTabQita;
    @BindView(R.id.relTabQita)
    RelativeLayout relTabQita;

    @BindView(R.id.mViewpager)
    DisableScrollViewpager mViewpager;
    @BindView(R.id.mViewPagerTop)
    DisableScrollViewpager mViewPagerTop;
    /**
     * homeViewPageAdapter serves the lower record pager and is built once. homeViewPageTopAdapter
     * is replaced by a new instance on every parsed 243 reply.
     */
    private HomeViewPageAdapter homeViewPageAdapter,homeViewPageTopAdapter;
    @BindView(R.id.indicator1)
    View indicator1;
    @BindView(R.id.indicator2)
    View indicator2;
    @BindView(R.id.indicator3)
    View indicator3;
    /**
     * titleList and fragmentList are index-aligned: positions 0, 1 and 2 of each feed the same
     * lower page, and tabstatus relies on that order when it maps a tab to a page.
     */
    List<String> titleList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The top lists are cleared and refilled on every reply, so after onSuccess they hold exactly
     * three entries rather than a growing list.
     */
    List<String> titleListTop = new ArrayList<>();
    List<Fragment> fragmentListTop = new ArrayList<>();
    /**
     * assetid comes from the intent extra "id". It is passed to every record fragment, to the
     * details request and to BWZhuanchuActivity.
     */
    private String assetid;
    /**
     * response stays null until a 243 reply parses successfully, and the Zhuanchu click checks for
     * null before using it.
     */
    private BwAssetsDetailsResponse response;
    @Override
    public int getLayout() {
        return R.layout.activity_bwassetsdetails;
    }

    @Override
    protected void initView() {
        tvTitle.setText("数值中心");
        titleList.add("转出");
        titleList.add("转入");
        titleList.add("其他");
        // This is read before the fragments are built because each newInstance call captures it.
        assetid = getStringExtra("id");
        // The second argument selects the record mode: "1" for the first tab and "2" for the
        // second. The third tab uses a separate fragment class that takes only the id.
        fragmentList.add(BWAssetsRecordFragment.newInstance(assetid, "1"));
        fragmentList.add(BWAssetsRecordFragment.newInstance(assetid, "2"));
        fragmentList.add(BWAssetsQItaRecordFragment.newInstance(assetid));
        homeViewPageAdapter = new HomeViewPageAdapter(fragmentList, titleList, getSupportFragmentManager(), this);
        mViewpager.setAdapter(homeViewPageAdapter);
        mViewpager.setNoScroll(true);
        // The limit equals the page count (3), so switching tabs never destroys a record fragment.
        mViewpager.setOffscreenPageLimit(fragmentList.size());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume refetches the details each time the screen returns to the front,
        // for example after BWZhuanchuActivity closes, so the top pager is rebuilt from fresh
        // data.
        ApiRequests.getAssetDetails(this,assetid);
    }

    @Override
    public void initData() {

    }

    /**
     * Only code 243 is handled here; any other code goes to the base class alone. A null parse
     * result leaves the previous response and top pager as they were.
     */
    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        if (what==243){
            response= JsonUtils.fromJson(result,BwAssetsDetailsResponse.class);
            if (response!=null){
                // Clearing first keeps the adapter at three pages. Without it, a second onResume
                // reply would append three more pages.
                titleListTop.clear();
                fragmentListTop.clear();
                titleListTop.add("1");
                titleListTop.add("1");
                titleListTop.add("1");
                // All three pages share the same parsed response and differ only by their mode
                // string.
                fragmentListTop.add(BWAssetsDetailsFragment.newInstance(response, "1"));
                fragmentListTop.add(BWAssetsDetailsFragment.newInstance(response, "2"));
                fragmentListTop.add(BWAssetsDetailsFragment.newInstance(response, "3"));

                // A new adapter starts the pager at page 0, which is why indicator1 gets the
                // filled drawable just below.
                homeViewPageTopAdapter = new HomeViewPageAdapter(fragmentListTop, titleListTop, getSupportFragmentManager(), BWAssetsDetailsActivity.this);
                mViewPagerTop.setAdapter(homeViewPageTopAdapter);
                indicator1.setBackground(getResources().getDrawable(R.drawable.bg_corners_white_radio_100));
                indicator2.setBackground(getResources().getDrawable(R.drawable.bg_border_ffffff_radio_100));
                indicator3.setBackground(getResources().getDrawable(R.drawable.bg_border_ffffff_radio_100));
                mViewPagerTop.setOffscreenPageLimit(fragmentListTop.size());
                // The listener maps a page index to the dot that gets the filled drawable, and the
                // other two get the outline. Indices above 2 change nothing. A fresh listener is
                // attached with each new adapter.
                mViewPagerTop.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        if (i==0){
                            indicator1.setBackground(getResources().getDrawable(R.drawable.bg_corners_white_radio_100));
                            indicator2.setBackground(getResources().getDrawable(R.drawable.bg_border_ffffff_radio_100));
                            indicator3.setBackground(getResources().getDrawable(R.drawable.bg_border_ffffff_radio_100));
                        }else if (i==1){
                            indicator1.setBackground(getResources().getDrawable(R.drawable.bg_border_ffffff_radio_100));
                            indicator2.setBackground(getResources().getDrawable(R.drawable.bg_corners_white_radio_100));
                            indicator3.setBackground(getResources().getDrawable(R.drawable.bg_border_ffffff_radio_100));
                        }else if (i==2){
                            indicator1.setBackground(getResources().getDrawable(R.drawable.bg_border_ffffff_radio_100));
                            indicator2.setBackground(getResources().getDrawable(R.drawable.bg_border_ffffff_radio_100));
                            indicator3.setBackground(getResources().getDrawable(R.drawable.bg_corners_white_radio_100));
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            }
        }
    }

    /**
     * Thirteen view ids share this handler. Each group of ids (label, underline, container) maps
     * to a single action, so tapping any part of a tab has the same effect.
     */
    @OnClick({R.id.tvZhuanchu, R.id.relZhuanchu, R.id.tvZhuanru, R.id.relZhuanru, R.id.tvTabZhuanchu,
            R.id.LineTabZhuanchu, R.id.relTabzhuanchu, R.id.tvTabZhuanru, R.id.LineTabZhuanru, R.id.relTabzhuanru,
            R.id.tvTabQita, R.id.LineTabQita, R.id.relTabQita})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvZhuanchu:
            case R.id.relZhuanchu:
                // A tap before the first successful reply does nothing, because number and name
                // are taken from response.
                if (response!=null){
                    Bundle bundle=new Bundle();
                    bundle.putString("id",assetid);
                    bundle.putString("number",response.getNumber());
                    bundle.putString("name",response.getName());
                    ActivityUtils.startActivity(bundle, BWZhuanchuActivity.class);
                }

                break;
            case R.id.tvZhuanru:
            case R.id.relZhuanru:
                // This branch never reads response, so it works even before the details have
                // loaded.
                Bundle bundle= new Bundle();
                bundle.putString("title","转入");

                ActivityUtils.startActivity(bundle, BWZhuanruActivity.class);
                break;
            case R.id.tvTabZhuanchu:
            case R.id.LineTabZhuanchu:
            case R.id.relTabzhuanchu:
                tabstatus(0);
                break;
            case R.id.tvTabZhuanru:
            case R.id.LineTabZhuanru:
            case R.id.relTabzhuanru:
                tabstatus(1);
                break;
            case R.id.tvTabQita:
            case R.id.LineTabQita:
            case R.id.relTabQita:
                tabstatus(2);
                break;
        }
    }

    /**
     * Switches the lower pager to page i and highlights the matching label and underline; any i
     * other than 0 or 1 highlights the third tab. Tapping the tab that is already current returns
     * early with no restyling. For example, on first display page 0 is current, so tabstatus(0)
     * does nothing.
     */
    public void tabstatus(int i) {
        if (mViewpager.getCurrentItem() == i)
            return;
        mViewpager.setCurrentItem(i);
        // All three labels are reset to black and all underlines hidden, then exactly one is
        // highlighted, so only one tab ever looks selected.
        tvTabZhuanchu.setTextColor(Color.parseColor("#000000"));
        tvTabZhuanru.setTextColor(Color.parseColor("#000000"));
        tvTabQita.setTextColor(Color.parseColor("#000000"));
        LineTabQita.setVisibility(View.GONE);
        LineTabZhuanchu.setVisibility(View.GONE);
        LineTabZhuanru.setVisibility(View.GONE);

        if (i == 0) {
            tvTabZhuanchu.setTextColor(getResources().getColor(R.color.colorAccent));
            LineTabZhuanchu.setVisibility(View.VISIBLE);
        } else if (i == 1) {
            tvTabZhuanru.setTextColor(getResources().getColor(R.color.colorAccent));
            LineTabZhuanru.setVisibility(View.VISIBLE);
        } else {
            tvTabQita.setTextColor(getResources().getColor(R.color.colorAccent));
            LineTabQita.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) creates BWAssetsDetailsActivity_ViewBinding. That binding looks
        // up every @BindView field and attaches the click listeners that route to onViewClicked.
        ButterKnife.bind(this);
    }
}
