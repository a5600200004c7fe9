/*
 * Shows a team summary (a member's profile, counts and amounts) fetched for a type and an id taken
 * from the intent, and opens the member list with the same two values when the profile row is
 * tapped. initData reads the extras and sends the request. For request code 248, onSuccess parses
 * the reply and fills the views through setdata. The type and team_id fields are shared by the
 * request and the click handler, so the member list receives whatever initData stored.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.bwbean.BWMyTeamResponse;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.peldevia.retrofit.util.JsonUtils;

public class BWTeamActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.relTeamPerson)
    RelativeLayout relTeamPerson;
    @BindView(R.id.rivHead)
    RoundedImageView rivHead;
    @BindView(R.id.tvphone)
    TextView tvphone;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvSaleNumber)
    TextView tvSaleNumber;
    private String type;
    private String team_id;
    private RequestOptions options;
    private Intent intent;

    @Override
    public int getLayout() {
        return R.layout.activity_bwteam;
    }

    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBarDarkMode(false, this);
        StatusBarUtils2.setStatusBarStyle(this, false, false);
        // Pans the window instead of resizing it when the keyboard opens, and keeps the keyboard
        // hidden when the screen starts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        tvTitle.setText("我的团队");
        initBar();
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        team_id = getIntent().getStringExtra("id");
        showLoadingDialog();
        ApiRequests.getMyTeam(this, type, team_id);
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        dismissDialog();
        // The dialog is dismissed for every reply, but only code 248 is parsed; because setdata
        // runs inside the try, a parse error or a binding error shows a load-failure toast
        // instead.
        if (what == 248) {
            try {
                BWMyTeamResponse stockBean = JsonUtils.fromJson(result, BWMyTeamResponse.class);
                setdata(stockBean);
            } catch (Exception e) {
                showToast("加载失败");
            }
        }
    }

    private void setdata(BWMyTeamResponse stockBean) {
        // The options are rebuilt for each reply. The default head image is shown while the
        // picture loads and if loading fails, and the disk cache stores the decoded resource.
        options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.yic_head_default).error(R.mipmap.yic_head_default).centerCrop();

        // With no picture url, the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(stockBean.getPic()))
            Glide.with(this).load(Uri.parse(stockBean.getPic())).apply(options).into(rivHead);
        tvName.setText(stockBean.getNickname());
        // Phone and address share one line, separated by three spaces.
        tvphone.setText(stockBean.getPhone() + "   " + stockBean.getAddress());
        tvType.setText(stockBean.getSign());

        tvNumber.setText(stockBean.getCount());
        // Amounts get a yen-sign prefix; the count fields are shown as the reply returns them.
        tvBalance.setText("¥" + stockBean.getEarning());
        tvPrice.setText("¥" + stockBean.getMoney());
        tvSaleNumber.setText(stockBean.getMoney_count());
    }

    /**
     * One handler serves both views and chooses its action by view id.
     */
    @OnClick({R.id.btn_back, R.id.relTeamPerson})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.relTeamPerson:
                // Passes on the same type and id used for this screen's request.
                intent = new Intent(this, BWTeamPersonListActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("id", team_id);
                startActivity(intent);
                break;
        }
    }
}
