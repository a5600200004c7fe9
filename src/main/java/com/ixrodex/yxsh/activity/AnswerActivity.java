/*
 * Runs a multiple-choice quiz one question at a time. Questions come from a JSON string in the
 * "json" extra or, when that is empty, from ApiRequests.getQuestionList, whose flag 195 reply is
 * parsed in onSuccess. Both paths call refreshRequest with the question at reQuestPosition. On the
 * last question the next button compares correct answers with pass_count. A pass calls
 * saveQuestionPass, whose flag 197 reply stores QUESTION_PASS and opens TipActivity with action
 * "2"; a fail opens TipActivity with action "4" and the wrong count.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.AnswerAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.RequestBean;
import com.ixrodex.yxsh.dialog.OrderDialog;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class AnswerActivity extends BaseActivity {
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
    @BindView(R.id.tv_answer_title)
    TextView tvAnswerTitle;
    @BindView(R.id.list_answer)
    RecyclerView listAnswer;
    @BindView(R.id.tv_next_request)
    TextView tvNextRequest;
    @BindView(R.id.tv_page)
    TextView tvPage;
    private RequestBean requestBean;
    private List<RequestBean.ListBean> requestList;
    /**
     * Option tapped for the current question; null means nothing is chosen yet, which the next
     * button rejects with a toast, and it is cleared each time the quiz moves on.
     */
    private RequestBean.ListBean.OptionBean optionitem;
    private AnswerAdapter answerAdapter;
    /**
     * Zero-based index into requestList; the screen shows it plus one.
     */
    int reQuestPosition = 0;//当前问题的位置
    /**
     * Counts questions whose chosen option had answer "1"; it is only ever increased, so it covers
     * the whole run of this activity.
     */
    private int adoptNumber = 0;//答对的题目数量

    @Override
    public int getLayout() {
        return R.layout.activity_answer;
    }

    @Override
    protected void initView() {
        tvTitle.setText("答题");
        listAnswer.setLayoutManager(new LinearLayoutManager(this));
        answerAdapter = new AnswerAdapter(this, new ArrayList<>());
        listAnswer.setAdapter(answerAdapter);
        // The back icon finishes only after the user confirms in OrderDialog.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new OrderDialog(AnswerActivity.this, "退出答题后要重新答题，是否退出")
                        .setSubmitListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();
            }
        });
    }

    @Override
    public void initData() {
        String json = getStringExtra("json");
        // A non-empty "json" extra is parsed locally and no request is made; the network path
        // fills the same fields in onSuccess.
        if (!TextUtils.isEmpty(json)) {
            requestBean = JsonUtils.fromJson(json, RequestBean.class);
            requestList = requestBean.getList();
            // With an empty list nothing is shown, and the next button answers with a toast
            // instead of advancing.
            if (requestList.size() > 0) {
                refreshRequest(requestList.get(reQuestPosition));
            }
        } else {
            ApiRequests.getQuestionList(this);
        }
    }

    @Override
    public void onSuccess(int flag, String result) {
        super.onSuccess(flag, result);
        try {
            // Only flag 195 (parsed as the question list) and flag 197 (treated as the pass being
            // saved) are acted on; any other flag returns without effect.
            if (flag != 195) {
                if (flag == 197) {
                    dismissDialog();
                    PreferencesUtil.putValue("QUESTION_PASS", (Object) "1");
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "2");
                    ActivityUtils.startActivity(bundle, TipActivity.class);
                    finish();
                }

                return;
            }
            requestBean = JsonUtils.fromJson(result, RequestBean.class);
            requestList = requestBean.getList();
            if (requestList.size() > 0) {
                refreshRequest(requestList.get(reQuestPosition));
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A parse or display failure only logs and toasts, leaving the quiz empty.
            showToast("题目加载失败");
        }
    }

    public void refreshRequest(RequestBean.ListBean listBean) {
        // The last question relabels the button to submit, matching the branch in onViewClicked
        // that grades instead of advancing.
        if (reQuestPosition == requestList.size() - 1) {
            tvNextRequest.setText("提交");
        } else {
            tvNextRequest.setText("下一题");
        }
        // For reQuestPosition 2 of 5 questions this shows "3/5" and numbers the title "3.".
        tvPage.setText((reQuestPosition + 1) + "/" + requestList.size());
        tvAnswerTitle.setText((reQuestPosition + 1) + "." + listBean.getTitle());
        // -1 is sent before the new options load so no option of the previous question stays
        // marked; taps then send the tapped position.
        answerAdapter.setUpdateSelecte(-1);
        answerAdapter.setNewData(listBean.getOption());
        // The listener is set again on each refresh; every tap replaces optionitem, so the last
        // option tapped is the one graded.
        answerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                optionitem = (RequestBean.ListBean.OptionBean) adapter.getData().get(position);
                answerAdapter.setUpdateSelecte(position);
            }
        });
    }


    @OnClick(R.id.tv_next_request)
    public void onViewClicked() {
        if (requestList != null && requestList.size() > 0) {
            if (optionitem != null) {
                if (optionitem.getAnswer().equals("1")) {
                    adoptNumber = adoptNumber + 1 ;
                }
                if (reQuestPosition == requestList.size() - 1) {
                    // pass_count arrives as text and is compared as a number: with pass_count "8",
                    // eight or more correct answers pass.
                    if (adoptNumber >= Double.valueOf(requestBean.getPass_count())) {
                        showLoadingDialog();
                        ApiRequests.saveQuestionPass(this, "1");
                    } else {
                        // Every question without a correct answer counts as wrong, e.g. 10
                        // questions with 7 correct sends "3".
                        int errorNumber = requestList.size() - adoptNumber;
                        Bundle bundle = new Bundle();
                        bundle.putString("action", "4");
                        bundle.putString("number",String.valueOf(errorNumber));
                        ActivityUtils.startActivity(bundle, TipActivity.class);
                        finish();
                    }

                } else {
                    reQuestPosition++;
                    optionitem = null;
                    refreshRequest(requestList.get(reQuestPosition));
                }
            } else {
                showToast("请选择答题");
            }
        } else {
            showToast("请答题");
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key closes the screen only through the
        // dialog's confirm button.
        new OrderDialog(this, "退出答题后要重新答题，是否推出")
                .setSubmitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();

    }
}
