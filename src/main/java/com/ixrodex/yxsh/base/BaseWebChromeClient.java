/*
 * Handles the page side of the web activity. JavaScript alert calls carry underscore-separated
 * commands that open native screens or start actions instead of showing a dialog. Page titles fill
 * an empty toolbar title, and file inputs open a camera or album dialog. The chooser callback is
 * kept in the activity's uploadMessage, which the camera, gallery and cancel listeners reach
 * through this client's activity field; the camera path also uses createImageFile.
 */
package com.ixrodex.yxsh.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixrodex.yxsh.activity.GoodsDetailActivity;
import com.ixrodex.yxsh.activity.GoodsVedioActivity;
import com.ixrodex.yxsh.activity.ImagePagerActivity;
import com.ixrodex.yxsh.activity.KefuActivity;
import com.ixrodex.yxsh.activity.OrderActivity;
import com.ixrodex.yxsh.activity.PayActivity;
import com.ixrodex.yxsh.activity.ProjectDetailsActivity;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.dialog.ShareGoodsDialog;
import com.ixrodex.yxsh.utils.CustomerServiceUtils;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.TimeUtil;
import com.ixrodex.yxsh.utils.UserPrefs;

import io.rong.imkit.RongIM;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class BaseWebChromeClient extends WebChromeClient {

    /**
     * Activity this client belongs to; the dialog listeners and permission callbacks reach
     * uploadMessage, mCameraPhotoPath and the activity's methods through it.
     */
    final BaseWebActivity activity;

    BaseWebChromeClient(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    /**
     * The first "_" token names the command and the rest are arguments. For example, "car_12_345"
     * adds goods 345 of class 12 to the cart with the fixed extra arguments below, and
     * "project_7_3" opens ProjectDetailsActivity with project 7 and option 3. Unknown commands do
     * nothing. The alert is confirmed and true is returned at the end, so no native alert appears
     * and the page script continues.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        if (!StringUtils.isEmpty(message)) {
            // split drops trailing empty strings, so "pay_" yields a single token and hits the
            // missing-data toast.
            String[] messages = message.split("_");
            switch (messages[0]) {
                case "WechatPay":
                    // Too few tokens end here silently, while car, project and pay show a toast.
                    if (messages.length < 3) {
                        break;
                    }
                    String preferLifeId = messages[1];
                    String prepaidId = messages[2];
                    ActivityUtils.startActivity(new Intent(activity.mInstances, OrderActivity.class)
                            .putExtra(OrderActivity.PREFER_LIFE_ID, preferLifeId)
                            .putExtra(OrderActivity.PREPAID_ID, prepaidId));
                    break;

                case "car":
                    if (messages.length < 3 || TextUtils.isEmpty(messages[1]) || TextUtils.isEmpty(messages[2])) {
                        activity.showToast("数据缺失");
                        break;
                    }

                    String classID = messages[1];
                    String goodsId = messages[2];
                    activity.showLoadingDialog();
                    ApiRequests.addToCart(activity, goodsId, classID, "1", "", "1");
                    break;

                case "Wecaht":
                    if (messages.length < 2) {
                        break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", messages[1]);
                    ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);
                    break;

                case "project": {
                    if (messages.length < 3 || TextUtils.isEmpty(messages[1]) || TextUtils.isEmpty(messages[2])) {
                        activity.showToast("数据确实");
                        break;
                    }

                    String project_id = messages[1];
                    String option_id = messages[2];
                    Bundle data = new Bundle();
                    data.putString("project_id", project_id);
                    data.putString("option_id", option_id);
                    ActivityUtils.startActivity(data, ProjectDetailsActivity.class);
                    break;
                }

                case "browser": {//打开网页浏览器
                    String url1 = "";
                    // The tokens after the command are joined back with "_", so URLs containing
                    // underscores survive: "browser_a_b" opens "a_b". With no tokens after the
                    // command, the URL is empty.
                    for (int i = 1; i < messages.length; i++) {
                        url1 += messages[i];
                        if (i < messages.length - 1) {
                            url1 += "_";
                        }
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url1));
                    activity.startActivity(intent);
                    break;
                }

                case "pay":
                    if (messages.length < 2 || TextUtils.isEmpty(messages[1])) {
                        activity.showToast("数据缺失");
                        break;
                    }

                    String id = messages[1];
                    Bundle data = new Bundle();
                    data.putString("project_id", id);
                    ActivityUtils.startActivity(data, PayActivity.class);
                    break;


                // Same rejoining as browser; the one URL becomes a single-image list opened at
                // index 0.
                case "goodsPic": {
                    String url1 = "";
                    for (int i = 1; i < messages.length; i++) {
                        url1 += messages[i];
                        if (i < messages.length - 1) {
                            url1 += "_";
                        }
                    }

                    List<String> images = new ArrayList<>();
                    images.add(url1);

                    Bundle image = new Bundle();
                    image.putSerializable("image_urls", (Serializable) images);
                    image.putInt("image_index", 0);
                    ActivityUtils.startActivity(image, ImagePagerActivity.class);
                    break;
                }

                case "video": {
                    String url1 = "";
                    for (int i = 1; i < messages.length; i++) {
                        url1 += messages[i];
                        if (i < messages.length - 1) {
                            url1 += "_";
                        }
                    }

                    FileLogger.log("videourl  " + url1);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("videourl", url1);
                    ActivityUtils.startActivity(bundle1, GoodsVedioActivity.class);
                    break;
                }

                case "service":
                    // No id, an empty id or "0" opens the general customer service; any other id
                    // opens that group chat.
                    if (messages.length < 2 || TextUtils.isEmpty(messages[1]) || messages[1].equals("0")) {
                        CustomerServiceUtils.openCustomerService(activity);
                    } else {
                        // RongIM is initialised only while the contact_service preference reads
                        // "NO"; the preference is then set to "YES", so later calls skip this
                        // step.
                        if ("NO".equals(UserPrefs.getContactService())) {
                            RongIM.init(activity);
                            PreferencesUtil.putValue("contact_service", (Object) "YES");
                        }
                        KefuActivity.startGroupChat(activity, messages[1]);
                    }
                    break;
            }
        } else {
            activity.showToast("参数错误");
        }
        result.confirm();
        return true;
    }

    /*
     * 当收到标题时
     * */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The page title is used only when the subclass gives no title of its own.
        if (StringUtils.isEmpty(activity.getWebTitle())) {
            activity.setToolBar(title, "");
        }
    }

    /*android 5.0 以上文件选择器*/
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // A previous chooser that is still waiting gets null first. Returning true means the
        // answer comes later, from permissionSelectFile or from the cancel listener.
        if (activity.uploadMessage != null) {
            activity.uploadMessage.onReceiveValue(null);
            activity.uploadMessage = null;
        }
        activity.uploadMessage = filePathCallback;
        // The dialog's two text slots are relabelled as camera and album; tapping outside does not
        // dismiss it.
        new ShareGoodsDialog(activity).build()
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setWxchatText("相机")
                .setPosterText("相册")
                .setOnWxchatClickListener(new CameraClickListener(this))
                .setOnPosterClickListener(new GalleryClickListener(this))
                .setOnCancelClickListener(new ClearUploadClickListener(this)).show();
        return true;
    }

    /*创建文件*/
    final File createImageFile() throws IOException {
        // createTempFile puts random characters between the "JPEG_<time>_" prefix and ".jpg" in
        // the public Pictures directory, so two files made at the same moment do not collide. An
        // IOException goes to the caller, which then does not start the camera.
        String timeStamp = TimeUtil.getNowCompact();
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        return imageFile;
    }

}
