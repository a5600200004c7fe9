/*
 * Final step of composing a confession: it shows the sender and recipient names passed in by
 * intent, lets the user type a message and pick a background template, and submits after a
 * confirmation dialog. initData reads the extras and requests the template list. In onSuccess,
 * code 270 fills the horizontal picker, preselects the first template and records the asset cost,
 * while code 272 reports a completed submission. selectImg updates mTemplateId together with the
 * large preview, and that id is what submission sends. Submission is refused until the message is
 * non-empty and the asset cost has arrived.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.bwadapter.ConfessionImageAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.ImgTemplateBean;
import com.ixrodex.yxsh.dialog.ConfessoionChainDialog;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfessionSubmitActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.img_big_icon)
    ImageView img_big_icon;
    @BindView(R.id.tv_form_name)
    TextView tv_form_name;
    @BindView(R.id.tv_to_name)
    TextView tv_to_name;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.tv_consume_asset)
    TextView tv_consume_asset;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_current_length)
    TextView tv_current_length;

    /**
     * Looked up directly in initView rather than bound, and hidden once the template reply
     * arrives.
     */
    private ImageView iv_place;
    private String mFromName,mToName;
    private String mTophone = "";
    /**
     * Cost from the template reply; it stays null until code 270 arrives, which is how the submit
     * check knows the template request has completed.
     */
    private String mAssetNum;
    private List<ImgTemplateBean.ImgTemplateDTO> templateDTOList = new ArrayList<>();
    private ConfessionImageAdapter confessionImageAdapter;
    /**
     * Template id sent with the submission; it stays 0 until the first template or a selectImg
     * call sets it.
     */
    private int mTemplateId = 0;

    @Override
    public int getLayout() {
        StatusBarUtils2.getStatusBarHeight(this);
        StatusBarUtils2.setStatusBarStyle(this, false, true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //隐藏虚拟键盘
        return R.layout.activity_confession_submit;
    }

    @Override
    protected void initView() {
        iv_place = findViewById(R.id.iv_place);
        confessionImageAdapter = new ConfessionImageAdapter(this, templateDTOList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull  Rect outRect,  @NonNull View view,  @NonNull RecyclerView parent,  @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first item gets no left gap, every later item 4dp on its left, and the last
                // item an extra 1dp on its right. With three templates the gaps read 0, 4 and 4,
                // plus a 1dp right edge.
                if (parent.getChildAdapterPosition(view) == 0)
                    outRect.left = SizeUtils.dp2px(0);
                else
                    outRect.left = SizeUtils.dp2px(4);

                if (parent.getAdapter().getItemCount() - 1 == parent.getChildAdapterPosition(view)) {
                    outRect.right = SizeUtils.dp2px(1);
                }
            }
        });
        recyclerview.setAdapter(confessionImageAdapter);


        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so leading and trailing spaces are ignored; "  hi "
                // shows 2.
                int lenght = edit_content.getText().toString().trim().length();
                tv_current_length.setText(String.valueOf(lenght));
            }
        });

    }

    @Override
    public void initData() {
        // The names and phone come from the intent that started this screen and are sent unchanged
        // with the submission.
        mFromName  = getStringExtra("fromName");
        mToName  = getStringExtra("toName");
        mTophone  = getStringExtra("tophone");

        tv_form_name.setText(mFromName);
        tv_to_name.setText(mToName);


        showLoadingDialog();
        ApiRequests.getImgTemplate(this);
    }

    @Override
    public void onSuccess(int code, String result) {
        super.onSuccess(code, result);
        switch (code) {
            case 270:
                iv_place.setVisibility(View.GONE);
                ImgTemplateBean imgTemplateBean = JsonUtils.fromJson(result, ImgTemplateBean.class);
                List<ImgTemplateBean.ImgTemplateDTO> imgTemplateDTOS = imgTemplateBean.getImg_template();
                confessionImageAdapter.setNewData(imgTemplateDTOS);
                // With an empty template list the preview stays blank and mTemplateId keeps its
                // previous value, 0 on first load.
                if (imgTemplateDTOS.size() >0){
                    String imgUrl = imgTemplateDTOS.get(0).getImg_url();
                    mTemplateId = imgTemplateDTOS.get(0).getTemplate_id();
                    Glide.with(this).load(imgUrl).into(img_big_icon);
                }
                // Setting mAssetNum here is what lets the submit check in onViewClicked pass.
                mAssetNum = imgTemplateBean.getAsset_num();
                tv_consume_asset.setText("*上链表白需消耗"+ mAssetNum +"数值");
                break;

                // Code 272 is the submission reply; on success it opens a tips dialog.
                case 272:
                    showLoadingTipsDialog("提交成功","提交成功后，请到表白记录中查看",2);
            break;
                default:
                break;
        }
        // Runs for every code, so the loading dialog opened by initData or by the confirm click is
        // closed.
        dismissDialog();
    }

    @Override
    public boolean onFailure(int code, String message) {
        dismissDialog();
        switch (code) {
            case 272:
                showLoadingTipsDialog("提交失败",message,3);
                break;
            default:
                break;
        }
        return false;
    }


    /**
     * Replaces both the id that will be submitted and the large preview, so the two stay matched.
     */
    public void selectImg(int templateId,String url) {
        mTemplateId = templateId;
        Glide.with(this).load(url).into(img_big_icon);

    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;


            case R.id.tv_submit:
                // Final so the confirm listener sends exactly the text checked here, even if the
                // field is edited while the dialog is open.
                final String contentStr = edit_content.getText().toString().trim();
                if (TextUtils.isEmpty(contentStr)){
                    ToastUtils.showShort("请输入对TA的告白");
                    return;
                }
                // An empty or null cost means the template reply has not arrived, so submission is
                // blocked.
                if (StringUtils.isEmpty(mAssetNum)){
                    ToastUtils.showShort("该表白需消耗的WIN值为空");
                    return;
                }
                // The request is sent only from the dialog's commit button; closing the dialog any
                // other way sends nothing.
                new ConfessoionChainDialog(this,"是否确认上链表白","该表白需消耗" + mAssetNum + "数值")
                        .setOnCommitClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoadingDialog();

                        // mTemplateId is read when commit is pressed, not when the dialog opened.
                        ApiRequests.sendSayLove(ConfessionSubmitActivity.this,
                                mFromName,mToName,mTophone, contentStr, String.valueOf(mTemplateId));
                    }
                }).show();
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any tips dialog still showing so it does not outlive the activity.
        dismissTipsDialog();
    }
}
