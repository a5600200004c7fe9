/*
 * Runs the refund request screen for one order. It loads the refund reasons when data is
 * initialised and lets the user pick one. On confirmation it first asks for a token, then submits
 * the refund with that token. Every request goes through ApiRequests with this activity as the
 * callback, and onSuccess branches on the request code, so the refund is sent only after the token
 * response arrives. The chosen reason is held in content, which the reason dialog, the submit
 * check and the final request all share.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.ReasonBean;
import com.ixrodex.yxsh.dialog.OrderDialog;
import com.ixrodex.yxsh.dialog.RefundReasonDialog;
import com.ixrodex.yxsh.utils.AppBroadcasts;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Describe 申请退款
 */
public class RefundActivity extends BaseActivity {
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
    @BindView(R.id.refund_reason)
    TextView refundReason;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_refund)
    Button btnRefund;

    /**
     * The selected refund reason. An empty value means no reason has been chosen, and that blocks
     * submission in onViewClicked.
     */
    private String content = "";
    /**
     * Set from the intent extra in initView. It is null if the starting intent carries no orderId.
     */
    private String orderId = "";
    /**
     * When the reasons arrive this list is replaced, not filled in place, so a dialog built
     * earlier still holds the old list.
     */
    private List<ReasonBean> reasonList = new ArrayList<>();
    /**
     * Built on the first tap and cleared when new reasons load, so the next tap rebuilds it with
     * the fresh list.
     */
    private RefundReasonDialog refundReasonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar title is blanked so the action bar shows no default label; the heading goes
        // into tvTitle instead.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText("退款申请");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("orderId");
        tvName.setText(UserPrefs.getUserName());
        tvName.setVisibility(View.GONE);
        StringBuilder builder = new StringBuilder(UserPrefs.getUserPhone());
        // Masks the middle of the phone number by turning characters 3 to 6 into asterisks, so
        // 13812345678 is shown as 138****5678.
        builder.replace(3, 7, "****");
        tvPhone.setText("联系方式    ：" + builder.toString());
    }

    @Override
    public void initData() {
        ApiRequests.getRefundReasonList(this);
    }

    @OnClick({R.id.refund_reason, R.id.btn_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refund_reason:
                //退款原因
                if (refundReasonDialog == null) {
                    // The first open passes the current reason so the dialog can preselect it.
                    refundReasonDialog = new RefundReasonDialog(this, reasonList, content).build();
                    refundReasonDialog.show();
                } else {
                    // Later opens reuse the same dialog and only refresh its selection.
                    refundReasonDialog.showWithSelection(content);
                }
                break;
            case R.id.btn_refund:
                //申请退款
                if (TextUtils.isEmpty(content)) {
                    showToast("请选择退款原因");
                    return;
                }
                new OrderDialog(this, "您是否确定退款")
                        .setSubmitListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //获取token
                                ApiRequests.getToken(RefundActivity.this);
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            // Token response: its token field is sent together with orderId and content as the
            // refund request.
            case 155:
                //获取token
                String token = JSONObject.parseObject(response).getString("token");
                //申请退款
                ApiRequests.applyRefund(this, orderId, content, token);
                break;
            // Refund accepted: the order detail and order list screens are notified, then this
            // screen closes.
            case 156:
                //申请退款
                showToast("提交成功");
                AppBroadcasts.sendUpdateOrderDetailsBroadcast();
                AppBroadcasts.sendUpdateOrderListBroadcast("2");
                finish();
                dismissDialog();
                break;
            // Reason list loaded. Dropping the dialog forces it to be rebuilt with this list on
            // the next tap.
            case 158:
                //退款原因
                reasonList = JsonUtils.fromJson(response, ReasonBean.class).getList();
                refundReasonDialog = null;
                dismissDialog();
                break;
        }
    }

    /**
     * Records the chosen reason and shows it. The button background changes only for a non-empty
     * reason, and it is not changed back if an empty reason is passed later.
     */
    public void selectBiDetail(String content) {
        this.content = content;
        refundReason.setText(content);
        if (!TextUtils.isEmpty(content)) {
            btnRefund.setBackground(getResources().getDrawable(R.drawable.refund_btn_corner));
        }
    }
}
