/*
 * Shows one prompt screen for a quiz flow, and the "action" extra picks its mode. Mode "1" loads
 * the question list and leads to AnswerActivity, "2" reports a pass and offers signing, and any
 * other value reports how many answers were wrong. Network replies reach onSuccess by request
 * code: 195 stores the raw question JSON and its parsed RequestBean, which the submit button needs
 * later, and 198 records the agreement as signed. Signing downloads a file into the external
 * cache, and onActivityResult uploads a returned file to OSS before sending its remote path to the
 * server. initView must run before any click or back press, because both read action.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.ixrodex.cloudcity.AppContainer;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.RequestBean;
import com.ixrodex.yxsh.dialog.OrderDialog;
import com.ixrodex.yxsh.utils.Constants;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.OssUploader;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.TimeUtil;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.peldevia.retrofit.ApiResponse;
import com.peldevia.retrofit.HttpBuilder;
import com.peldevia.retrofit.callback.ProgressCallback;
import com.peldevia.retrofit.callback.SuccessCallback;
import com.peldevia.retrofit.util.JsonUtils;

import java.io.File;
import java.io.IOException;

public class TipActivity extends BaseActivity {
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Parsed form of the 195 reply. It stays null until that reply arrives, and while it is null a
     * submit in mode "1" with loaded JSON does nothing.
     */
    private RequestBean requestBean;

    private String action;
    /**
     * Raw 195 payload, handed unchanged to AnswerActivity. While it is empty the list has not
     * arrived, so a submit requests it again instead of starting.
     */
    private String questionJson;

    @Override
    protected void initView() {
        // action must be present, because a null extra would throw on equals here and again in
        // onViewClicked and onBackPressed.
        action = getStringExtra("action");
        if (action.equals("1")) {
            tvSubmit.setText("开始答题");
            ivTip.setImageResource(R.mipmap.icon_start_answer);
            showLoadingDialog();
            // Both buttons stay disabled until onSuccess runs for any code, so the user cannot
            // start before the list request has answered.
            tvSubmit.setEnabled(false);
            tvCancel.setEnabled(false);
            ApiRequests.getQuestionList(this);
        } else if (action.equals("2")) {
            tvSubmit.setText("签署协议");
            ivTip.setImageResource(R.mipmap.icon_answer_adopt);
            tvTip.setText("恭喜，您已通过本次考试");
        } else {
            // Any action other than "1" and "2" is shown as a failed exam. "number" is the
            // wrong-answer count put into the text, so "3" reads 答错3道题. Cancel is hidden, which
            // leaves only the retry button.
            String number = getStringExtra("number");
            tvCancel.setVisibility(View.GONE);
            tvSubmit.setText("重新答题");
            ivTip.setImageResource(R.mipmap.icon_answer_error);
            tvTip.setText("答错" + number + "道题\n抱歉，您未通过本次考试");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccess(int code, String data) {
        super.onSuccess(code, data);
        try {
            switch (code) {
                case 195:
                    questionJson = data;
                    requestBean = JsonUtils.fromJson(data, RequestBean.class);

                    // The text changes only for a non-empty list. For example, 10 questions with
                    // pass_count 8 reads 本次答题共10题，答对8题算通过. A null list throws into the catch,
                    // which still re-enables the buttons.
                    if (requestBean != null && requestBean.getList().size() > 0) {
                        tvTip.setText("本次答题共" + requestBean.getList().size() + "题，答对" + requestBean.getPass_count() + "题算通过");
                    }
                    break;
                case 198:
                    showSuccessDialog("签署成功", true);
                    // Records signing as done by storing "2" under the agreement key.
                    PreferencesUtil.putValue(Constants.htcAgreementKey, "2");
                    break;

            }
            // This runs for every code; when an exception above skips it, the catch below does
            // the same.
            dismissDialog();
            tvSubmit.setEnabled(true);
            tvCancel.setEnabled(true);
        } catch (Exception e) {
            dismissDialog();
            tvSubmit.setEnabled(true);
            tvCancel.setEnabled(true);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                if (action.equals("1")) {
                    // questionJson is still empty when the 195 reply never came, for example after
                    // a failed load, so this click retries the request.
                    if (TextUtils.isEmpty(questionJson)) {
                        showLoadingDialog();
                        ApiRequests.getQuestionList(this);
                        return;
                    }
                    if (requestBean != null) {
                        // auth "1" lets the user start: the JSON goes to AnswerActivity and this
                        // screen closes. Any other value shows the server's text in an OrderDialog
                        // instead.
                        if (requestBean.getAuth().equals("1")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("json", questionJson);
                            ActivityUtils.startActivity(bundle, AnswerActivity.class);
                            finish();
                        } else {
                            new OrderDialog(this, requestBean.getText()).setSubmitListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).show();
                        }
                    }
                } else if (action.equals("2")) {
                    // Any exception while starting the download, including the IOException from
                    // startDlown, is swallowed, so the click then has no visible effect.
                    try {
                        startDlown(UserPrefs.getCityNameKey());
                    } catch (Exception e) {

                    }
                } else if (action.equals("3") || action.equals("4")) {
                    // Modes "3" and "4" only close the screen. initView's else branch has already
                    // shown the failure text for them.
                    finish();
                }
                break;
        }
    }

    /**
     * Acts only on request 101 when the returned intent carries extras. The "out_path" file is
     * uploaded under HtcAgreement/<userId>_<compact time>.pdf. On success the picture cache and
     * the local file are deleted, then the remote path goes to the server. On failure an error
     * dialog appears, both exception messages are logged, and the local file is kept. super is
     * called in every case.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        //结果回调
        if (requestCode == 101 && data != null && data.getExtras() != null) {
            final String path = data.getExtras().getString("out_path");
            FileLogger.debug("filepath2   " + path);
            if (!TextUtils.isEmpty(path)) {
                final File file = new File(path);
                final String remotePath = "HtcAgreement/" + UserPrefs.getUserId() + "_" + TimeUtil.getNowCompact() + ".pdf";
                OssUploader.uploadFile(remotePath, path, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        PictureFileUtils.deleteCacheDirFile(TipActivity.this);
                        file.delete();
                        FileLogger.debug("OssImageUtil  上传成功  " + remotePath);
                        ApiRequests.saveHtcAgreement(TipActivity.this, remotePath);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        showErrorDialog("提交失败");
                        FileLogger.debug("OssImageUtil  上传失败  " + (clientExcepion != null ? clientExcepion.getMessage() : null) + "  " + (serviceException != null ? serviceException.getRawMessage() : null));
                    }
                }, null);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * In mode "1" leaving needs confirmation in an OrderDialog, since quitting means answering
     * again. Other modes close at once.
     */
    @Override
    public void onBackPressed() {
        if (action.equals("1")) {
            new OrderDialog(this, "退出答题后要重新答题，是否退出")
                    .setSubmitListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
        } else {
            finish();
        }

    }

    @Override
    public int getLayout() {
        return R.layout.activity_tip;
    }

    /**
     * Downloads url to downloads/示例合同书.pdf under the external cache dir, creating the directory if
     * needed and replacing any existing file first, so each call fetches anew. A failure shows a
     * toast through AppContainer.post, and an IOException from createNewFile goes to the caller.
     */
    public void startDlown(String url) throws IOException {
        final File pdfDir = new File(this.getExternalCacheDir().getAbsoluteFile().getPath() + File.separator + "downloads");

        if (!pdfDir.exists()) {
            pdfDir.mkdirs();//新建文件夹
        }
        final File downloadFile = new File(pdfDir.getPath() + File.separator + "示例合同书.pdf");

        if (downloadFile.exists()) {//如果文件存在，删除它，所有文件都会重新下载
            downloadFile.delete();
            downloadFile.createNewFile();
        }

        FileLogger.debug("filepath1  " + downloadFile.getPath());
        final TipActivity activity = this;
        new HttpBuilder(url)
                // 这里是是网络地址
                .path(downloadFile.getPath())
                // 保存到本地的地址
                .success(new SuccessCallback() {
                    @Override
                    public void Success(ApiResponse apiResponse) {
                        //下载完成后，进行获取
                        Uri.fromFile(downloadFile);
                    }
                })
                .error((errorInfo) -> {
                    AppContainer.post(() -> {
                        Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
                    });
                })
                .progress(new ProgressCallback() {
                    // Highest whole percent logged so far, so each percent step is logged once at
                    // most. For example, progress 0.4567 gives 45, which is logged only if it is
                    // above the last value.
                    int lastPercent = 0;

                    @Override
                    public void onProgress(float progress) {
                        int percent = (int) (progress * 100);
                        if (percent > lastPercent) {
                            lastPercent = percent;
                            FileLogger.debug("downloadApk   " + progress + "   进度" + lastPercent);
                        }
                    }
                }).download();
    }
}
