/*
 * Shows the user's list of videos and one action button whose label decides what tapping it does.
 * Every onResume clears both lists and calls getQuestionVideoList. The flag 194 reply fills
 * listBeans, copies items with is_see_video "2" into videolist, marks the first such item "3", and
 * picks the label from the stored quiz pass and city code values. The button then opens the videos
 * or the quiz tip, or downloads a document from a stored URL. A file path returned for request 101
 * is uploaded through OssUploader and saved with saveHtcAgreement, whose flag 198 reply shows the
 * signed state and reloads the list.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.ixrodex.cloudcity.AppContainer;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.AnswerVideoAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.AnswerVideoBean;
import com.ixrodex.yxsh.utils.Constants;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.OssUploader;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.TimeUtil;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.peldevia.retrofit.ApiResponse;
import com.peldevia.retrofit.HttpBuilder;
import com.peldevia.retrofit.callback.ProgressCallback;
import com.peldevia.retrofit.callback.SuccessCallback;
import com.peldevia.retrofit.util.JsonUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnswerVideoActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvAnswerHint)
    TextView tvAnswerHint;
    @BindView(R.id.tvPlayVideo)
    TextView tvPlayVideo;


    private AnswerVideoAdapter answerVideoAdapter;
    private AnswerVideoBean answerVideoBean;
    /**
     * Every item from the last list reply, in server order.
     */
    List<AnswerVideoBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Items that had is_see_video "2"; they are the same objects as in listBeans, so marking one
     * "3" shows in both lists.
     */
    List<AnswerVideoBean.ListBean> videolist = new ArrayList<>();

    @Override
    public int getLayout() {
        StatusBarUtils2.setStatusBarStyle(this, false, false);
        return R.layout.activity_answer_video;
    }

    @Override
    protected void initView() {
        initState();
        tvTitle.setText(getString(R.string.label_title_answer_video));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<AnswerVideoBean.ListBean> list = new ArrayList<>();
        answerVideoAdapter = new AnswerVideoAdapter(list, this);
        mRecyclerView.setAdapter(answerVideoAdapter);
        // Items marked "1" open the player with the whole list and the tapped position, items
        // marked "3" open it with videolist only, and other values do nothing.
        answerVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnswerVideoBean.ListBean itembean = (AnswerVideoBean.ListBean) adapter.getData().get(position);
                if (itembean.getIs_see_video().equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("video", (Serializable) listBeans);
                    bundle.putInt("number", position);
                    ActivityUtils.startActivity(bundle, MyJzvdStdActivity.class);

                } else if (itembean.getIs_see_video().equals("3")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("video", (Serializable) videolist);
                    ActivityUtils.startActivity(bundle, MyJzvdStdActivity.class);
                }
            }
        });
    }

    /**
     * Sizes the llBar spacer to the status bar height so the content below starts under the status
     * bar.
     */
    private void initState() {
        //适配沉浸式
        llBar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        llBar.setLayoutParams(layoutParams);
    }

    /**
     * Loading is left to onResume so the list is fetched again whenever the screen returns to the
     * front, for example after watching a video.
     */
    @Override
    public void initData() {
    }

    @Override
    public void onSuccess(int flag, String result) {
        super.onSuccess(flag, result);
        // The loading dialog is closed for every reply, including ones this method ignores.
        dismissDialog();
        try {
            if (flag == 194) {
                answerVideoBean = JsonUtils.fromJson(result, AnswerVideoBean.class);
                tvAnswerHint.setText(answerVideoBean.getStr());
                // Both lists are cleared before filling so a repeated reply does not add
                // duplicates.
                listBeans.clear();
                videolist.clear();
                listBeans.addAll(answerVideoBean.getList());
                for (AnswerVideoBean.ListBean listBean : listBeans) {
                    if (listBean.getIs_see_video().equals("2")) {
                        videolist.add(listBean);
                    }
                }
                // Only the first "2" item becomes "3"; e.g. statuses 1,2,2 become 1,3,2, while
                // videolist keeps both former "2" items.
                for (int i = 0; i < listBeans.size(); i++) {
                    AnswerVideoBean.ListBean listBean = listBeans.get(i);
                    if (listBean.getIs_see_video().equals("2")) {
                        listBean.setIs_see_video("3");
                        break;
                    }
                }

                // The labels set here are the values onViewClicked compares against, so changing a
                // text changes which action runs; a city code key other than "1" or "2" leaves the
                // previous label.
                if (UserPrefs.getQuestionPass().equals("1")) {
                    tvExchange.setVisibility(View.VISIBLE);
                    if (UserPrefs.getCityCodeKey().equals("1")) {
                        tvPlayVideo.setText("签署协议");
                    } else if (UserPrefs.getCityCodeKey().equals("2")) {
                        tvPlayVideo.setText("已签署");
                        tvPlayVideo.setBackgroundResource(R.drawable.shape_exchange_uxgk_bg);
                    }
                } else {
                    tvExchange.setVisibility(View.GONE);
                    // Without a passed quiz the user is sent to the pending videos first, and to
                    // the quiz only when none are pending.
                    if (videolist.size() > 0) {
                        tvPlayVideo.setText("观看视频");
                    } else {
                        tvPlayVideo.setText("去答题");
                    }
                }
                // The adapter gets the parsed list, which holds the same objects and so includes
                // the item just marked "3".
                answerVideoAdapter.setNewData(answerVideoBean.getList());

            } else if (flag == 198) {
                showSuccessDialog("签署成功");
                tvPlayVideo.setText("已签署");
                tvPlayVideo.setBackgroundResource(R.drawable.shape_exchange_uxgk_bg);
                // Stores "2" under htcAgreementKey, then clears and reloads the list so the screen
                // is rebuilt from a fresh reply.
                PreferencesUtil.putValue(Constants.htcAgreementKey, (Object) "2");
                listBeans.clear();
                videolist.clear();
                showLoadingDialog();

                ApiRequests.getQuestionVideoList(this);
            }
        } catch (Exception e) {
            // Failures are only logged; the screen keeps whatever state it had reached.
            FileLogger.debug("AnswerVideoActivity onSuccess flag " + flag + " error  " + e);
        }

    }

    @OnClick({R.id.tv_exchange, R.id.tvPlayVideo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exchange:
                ActivityUtils.startActivity(UxgkExchangeActivity.class);
                break;
            case R.id.tvPlayVideo:
                // The action follows the label chosen in onSuccess.
                if (tvPlayVideo.getText().equals("签署协议")) {

                    try {
                        // The stored URL is passed to startDlown; any exception, including its
                        // IOException, is ignored.
                        String url = UserPrefs.getCityNameKey();

                        startDlown(url);
                    } catch (Exception e) {

                    }
                } else if (tvPlayVideo.getText().equals("观看视频")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("video", (Serializable) videolist);
                    Intent intent = new Intent(this, MyJzvdStdActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (tvPlayVideo.getText().equals("去答题")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "1");
                    ActivityUtils.startActivity(bundle, TipActivity.class);
                }
                break;

        }
    }

    public void startDlown(String url) throws IOException {
        // Files go to a downloads folder in the app's external cache directory, created when
        // absent.
        File fileDir = new File(getExternalCacheDir().getAbsoluteFile().getPath() + File.separator + "downloads");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File file = new File(fileDir.getPath() + File.separator + "示例合同书.pdf");
        // An earlier copy is deleted and replaced by an empty file before the download writes to
        // the same path.
        if (file.exists()) {
            file.delete();
            file.createNewFile();
        }

        FileLogger.debug("filepath1  " + file.getPath());

        new HttpBuilder(url)
                .path(file.getPath())
                .success(new SuccessCallback() {
                    @Override
                    public void Success(ApiResponse result) {
                        Uri.fromFile(file);
                    }
                })
                .error(error -> {
                    AppContainer.post(() -> {
                        Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
                    });
                })
                .progress(new ProgressCallback() {
                    // Logs only when the whole percent rises: progress 0.125 and then 0.128 both
                    // give 12, so only the first is logged.
                    int lastProgress = 0;

                    @Override
                    public void onProgress(float progress) {
                        int nowProgress = (int) (progress * 100);
                        if (nowProgress > lastProgress) {
                            lastProgress = nowProgress;
                            FileLogger.debug("downloadApk   " + progress + "   进度" + lastProgress);
                        }
                    }
                })
                .download();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked; any reply carrying a non-empty out_path is uploaded.
        if (requestCode == 101) {
            if (data != null && data.getExtras() != null) {
                String mImagePath = data.getExtras().getString("out_path");
                FileLogger.debug("filepath2   " + mImagePath);
                if (!TextUtils.isEmpty(mImagePath)) {
                    showLoadingDialog();
                    File file = new File(mImagePath);
                    // The key combines the user id with the current compact time, so each upload
                    // gets its own name under HtcAgreement/.
                    String objectKey = "HtcAgreement/" + UserPrefs.getUserId() + "_" + TimeUtil.getNowCompact() + ".pdf";
                    OssUploader.uploadFile(objectKey, mImagePath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // After a successful upload the picture cache and the local file are
                            // deleted, and the object key is sent to the server, whose reply
                            // arrives in onSuccess.
                            PictureFileUtils.deleteCacheDirFile(AnswerVideoActivity.this);//删除图片
                            file.delete();
                            FileLogger.debug("OssImageUtil  上传成功  " + objectKey);
                            ApiRequests.saveHtcAgreement(AnswerVideoActivity.this, objectKey);

                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // Failure shows an error dialog and logs whichever exception messages
                            // are present.
                            showErrorDialog("提交失败");
                            // either exception may be null
                            FileLogger.debug("OssImageUtil  上传失败  "
                                    + (clientException != null ? clientException.getMessage() : null) + "  "
                                    + (serviceException != null ? serviceException.getRawMessage() : null));
                        }
                    }, null);

                }
            }
        }
        // The superclass still receives every result, including request 101.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list and button label reflect the latest
        // server state.
        listBeans.clear();
        videolist.clear();
        showLoadingDialog();
        ApiRequests.getQuestionVideoList(this);

    }
}
