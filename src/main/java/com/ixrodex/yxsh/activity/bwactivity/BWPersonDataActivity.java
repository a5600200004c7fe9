/*
 * Shows and edits the signed-in user's profile. initView fills each row from UserPrefs, and
 * onViewClicked opens the editor, dialog or picker behind a row. Results come back into the
 * TextViews through dialog listeners or onActivityResult, so those TextViews (plus birthday,
 * cityName and picPath) hold the pending edits. On save, the text is compared with UserPrefs and
 * only the differing fields are sent; a newly picked avatar is uploaded first. Binding a WeChat
 * account goes through WxApiHelper and ApiRequests.bindWechat, and server replies return through
 * the onSuccess override keyed by type.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.ThirdInfoEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.activity.UpdateRefereePhoneActivity;
import com.ixrodex.yxsh.addresspickerlib.AddressPickerCityView;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.callback.ThirdInfoCallback;
import com.ixrodex.yxsh.dialog.CityDialog;
import com.ixrodex.yxsh.dialog.datePicker.DatePickerDialog;
import com.ixrodex.yxsh.dialog.selectDialog;
import com.ixrodex.yxsh.info.SystemInfo;
import com.ixrodex.yxsh.utils.AppBroadcasts;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.OssUploader;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.TimeUtil;
import com.ixrodex.yxsh.utils.UserPrefs;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BWPersonDataActivity extends BaseActivity {
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvInviation)
    TextView tvInviation;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvIntry)
    TextView tvIntry;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvBindWechat)
    TextView tvBindWechat;
    /**
     * Rebuilt on every birthday click; holds only the most recently created picker.
     */
    private DatePickerDialog dateDialog;
    /**
     * Date string seeded from UserPrefs and overwritten by the picker as "year-MM-dd". It is
     * parsed again to preselect the picker on the next click.
     */
    private String birthday;
    /**
     * Residence shown in tvAddress; the address dialog sets it to either the province or the city,
     * depending on fourCityStr.
     */
    private String cityName;
    /**
     * Matched with a substring search on this concatenation, so a province equal to any of the
     * four names is used as the city name itself.
     */
    private String fourCityStr = "北京市上海市天津市重庆市";
    private RequestOptions options;
    /**
     * Local path of a newly picked avatar; null until a gallery result arrives. Its presence is
     * what makes save upload an image before posting the profile.
     */
    private String picPath;

    /**
     * Created on the first bind click and released in onDestroy.
     */
    private WxApiHelper socialHelper;
    /**
     * This field and the three below are filled by the bind callback; openId and weChatname are
     * written to preferences in onSuccess case 109.
     */
    private String weChatname;
    private String openId;
    private String unionId;
    private String pic;

    @Override
    protected void initView() {
        initBar();
        // Decodes into a 74dp square and uses the default head image while loading or on failure.
        // The same options are reused for the locally picked image in onActivityResult.
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.yic_head_default)
                .error(R.mipmap.yic_head_default)
                .override(SystemInfo.dp2px(74.0F), SystemInfo.dp2px(74.0F))
                .dontAnimate();
        Glide.with(this).load(Uri.parse(UserPrefs.getUserAvatar())).apply(options).into(rivHead);

        // Falls back to the WeChat nickname when no user name is stored.
        if (TextUtils.isEmpty(UserPrefs.getUserName())) {
            tvUserName.setText(UserPrefs.getWxNickname());
        } else {
            tvUserName.setText(UserPrefs.getUserName());
        }

        // Sex code "0" shows the unknown label, "1" the male label, and any other value the female
        // label; the save branch maps the labels back the same way.
        if (UserPrefs.getSex().equals("0")) {
            tvGender.setText("未知");
        } else if (UserPrefs.getSex().equals("1")) {
            tvGender.setText("男");
        } else {
            tvGender.setText("女");
        }
        tvPhone.setText(UserPrefs.getUserPhone());

        // The referrer row can be edited only when this flag is "1"; it then shows "none" with an
        // arrow. Otherwise it shows the stored referrer phone, and disabling the view keeps its
        // clicks from reaching onViewClicked.
        if (UserPrefs.getIsChangeT().equals("1")) {
            tvInviation.setText("无");
            Drawable rightArrow = getResources().getDrawable(R.mipmap.icon_arrow_8a);
            tvInviation.setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null);
            tvInviation.setEnabled(true);
        } else {
            tvInviation.setText(UserPrefs.getTphone());
            tvInviation.setEnabled(false);
        }


        birthday = UserPrefs.getBirthday();
        tvBirthday.setText(birthday);
        cityName = UserPrefs.getResidence();
        tvAddress.setText(cityName);

        if (!TextUtils.isEmpty(UserPrefs.getIntry())) {
            tvIntry.setText(UserPrefs.getIntry());
        } else {
            tvIntry.setHint("添加个人简介，我想更加了解你！");
        }

        // A non-empty stored unionid counts as already bound; the row is then disabled, so the
        // bind branch cannot start again.
        if (!TextUtils.isEmpty(PreferencesUtil.getString2("wx_unionid", ""))) {
            tvBindWechat.setText("已绑定（" + UserPrefs.getWxNickname() + "）");
            tvBindWechat.setEnabled(false);
            Drawable rightArrow = getResources().getDrawable(R.mipmap.icon_arrow_8a);
            tvBindWechat.setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null);
        } else {
            tvBindWechat.setEnabled(true);
        }
    }

    /**
     * Single click handler for every clickable row, dispatched by view id. Nothing is persisted
     * until tvSave; the other branches only change labels or start screens whose results return
     * later.
     */
    @OnClick({R.id.tvBack, R.id.fr_head, R.id.tvUserName, R.id.tvGender, R.id.tvInviation, R.id.tvBirthday, R.id.tvAddress, R.id.tvIntry, R.id.tvSave, R.id.tvBindWechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.fr_head:
                // Only the write permission is checked, but both are requested under code 200, and
                // the answer arrives in onRequestPermissionsResult. If write access is already
                // granted, the gallery opens directly.
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, perms, 200);
                } else {
                    openGalley();
                }
                break;
            case R.id.tvUserName:
                // The editor gets type "1" and the current text; its reply returns as request 2222
                // with the extra "username".
                startActivityForResult(new Intent(this, BWUpdatePersonDataActivity.class)
                        .putExtra("type", "1")
                        .putExtra("text", tvUserName.getText().toString()), 2222);
                break;
            case R.id.tvGender:
                // Choosing an option changes only the label; the save branch turns the label into
                // a sex code.
                new selectDialog(this, "男", "女", 0)
                        .build()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setFirstClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tvGender.setText("男");
                            }
                        })
                        .setSecondClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tvGender.setText("女");
                            }
                        })
                        .show();
                break;
            case R.id.tvInviation:
                // Request 11111 is handled in onActivityResult whatever its result code.
                ActivityUtils.startActivityForResult(this, UpdateRefereePhoneActivity.class, 11111);
                break;
            case R.id.tvBirthday:
                // The stored birthday is split into year, month and day parts so the picker can
                // start on that date.
                shouDateDialog(TimeUtil.parseDateParts(birthday));
                break;
            case R.id.tvAddress:
                new CityDialog(this).buildDialog().setAddressPickerListener(new AddressPickerCityView.AddressPickerCityListener() {
                    @Override
                    public void onSure(String province, String city, String county, String street) {
                        // An empty province leaves cityName and the label unchanged.
                        if (!TextUtils.isEmpty(province)) {
                            // Municipalities keep the province-level name as the city name
                            if (fourCityStr.contains(province)) {
                                cityName = province;
                            } else {
                                cityName = city;
                            }
                            tvAddress.setText(cityName);
                        }
                    }
                }).show();
                break;
            case R.id.tvIntry:
                // The editor gets type "2"; its reply returns as request 3333 with the extra
                // "intry".
                startActivityForResult(new Intent(this, BWUpdatePersonDataActivity.class)
                        .putExtra("type", "2")
                        .putExtra("text", tvIntry.getText().toString()), 3333);
                break;
            case R.id.tvSave:
                // The labels hold every pending edit, so saving reads them back rather than
                // separate fields.
                String name = tvUserName.getText().toString().trim();
                String gender = tvGender.getText().toString().trim();
                String birthday1 = tvBirthday.getText().toString().trim();
                String city = tvAddress.getText().toString().trim();
                String intr = tvIntry.getText().toString().trim();
                // An empty nickname stops the save before any request or upload.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入昵称");
                    return;
                }
                // Only fields that differ from UserPrefs are added. For example, if only gender
                // moved from code "1" to the female label, params ends as {sex="2"}. With no
                // changes, an empty map is still sent.
                Map<String, String> params = new HashMap<>();
                if (!TextUtils.equals(name, UserPrefs.getUserName())) {
                    params.put("nickname", name);
                }

                // "2" is the default, so any label other than unknown or male saves as "2".
                String sex = "2";
                if (TextUtils.equals(gender, "未知")) {
                    sex = "0";
                } else if (TextUtils.equals(gender, "男")) {
                    sex = "1";
                }
                if (!TextUtils.equals(sex, UserPrefs.getSex())) {
                    params.put("sex", sex);
                }

                if (!TextUtils.equals(birthday1, UserPrefs.getBirthday())) {
                    params.put("birthday", birthday1);
                }
                if (!TextUtils.equals(city, UserPrefs.getResidence())) {
                    params.put("residence", city);
                }
                if (!TextUtils.equals(intr, UserPrefs.getIntry())) {
                    params.put("intr", intr);
                }
                // With a new avatar, the upload runs first under the key "android/" plus a uuid.
                // Only its success adds "pic" and sends the save, so a failed upload sends no
                // profile fields and shows an error dialog instead.
                if (!TextUtils.isEmpty(picPath)) {
                    fileName = "android/" + OssUploader.generateUuid();
                    OssUploader.uploadFile(fileName, picPath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                            FileLogger.debug("OssImageUtil  上传成功" + "  " + fileName);
                            // Clears the picture library's cache directory once the file is on the
                            // server.
                            PictureFileUtils.deleteCacheDirFile(BWPersonDataActivity.this);
                            params.put("pic", fileName);
                            ApiRequests.saveUserInfoParams(BWPersonDataActivity.this, params);
                        }

                        @Override
                        public void onFailure(PutObjectRequest putObjectRequest, ClientException clientExcepion, ServiceException serviceException) {
                            showErrorDialog("提交失败");
                        }
                    }, null);
                } else {
                    ApiRequests.saveUserInfoParams(BWPersonDataActivity.this, params);
                }
                break;
            case R.id.tvBindWechat:
                if (socialHelper == null) {
                    socialHelper = WxConfigHolder.getInstance().rebuildConfig();
                }
                // Login starts only while no unionid is stored; otherwise the click does nothing.
                if (TextUtils.isEmpty(PreferencesUtil.getString2("wx_unionid", ""))) {
                    socialHelper.login(this, new ThirdInfoCallback() {
                        @Override
                        public void onThirdInfo(ThirdInfoEntity entity) {
                            weChatname = entity.getNickname();
                            openId = entity.getOpenId();
                            unionId = entity.getUnionId();
                            pic = entity.getAvatar();
                            FileLogger.info("nickname:" + weChatname);
                            FileLogger.info("openId:" + openId);

                            // The loading dialog covers the bind request, whose reply arrives in
                            // onSuccess case 109.
                            showLoadingDialog();
                            ApiRequests.bindWechat(BWPersonDataActivity.this, openId, weChatname, unionId, pic);
                        }

                        @Override
                        public void onMessage(String msg) {
                            showToast(msg);
                            FileLogger.error("socialError", msg);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            if (grantResults.length == 0) return;
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGalley();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("未开启手机存储权限\n权限管理 > 读写手机存储")
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A "package:" URI with this app's package name opens this app's
                                // details screen in system settings.
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Single-image pick with a camera option, cropped to a 1:1 square and compressed; the result
     * returns as request code 188 in onActivityResult.
     */
    private void openGalley() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(true)
                .enableCrop(true)
                .cropWH(160, 160)
                .withAspectRatio(1, 1)
                .synOrAsy(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(true)
                .glideOverride(160, 160)
                .minimumCompressSize(100)
                .forResult(188);
    }
    /**
     * Object key of the current avatar upload, kept in a field so the anonymous upload callback
     * can log it and add it to params.
     */
    private String fileName;
    @Override
    public void onSuccess(int type, String message) {
        super.onSuccess(type, message);
        switch (type) {
            case 128:

                EventMsg msg = new EventMsg();
                msg.setAction("Refresh_Mine");
                EventBus.getDefault().post(msg);
                showSuccessDialog("修改成功", true);
                break;
            case 109:
                showSuccessDialog("绑定成功", false);
                PreferencesUtil.putValue("wx_openid", openId);
                PreferencesUtil.putValue("wx_nikename", weChatname);
                tvBindWechat.setText("已绑定（" + UserPrefs.getWxNickname() + "）");
                Drawable rightArrow = getResources().getDrawable(R.mipmap.icon_arrow_8a);
                tvBindWechat.setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null);
                AppBroadcasts.sendUpdateUserInfoBroadcast();
                break;
        }
    }


    /**
     * Results of the gallery (188), name editor (2222) and intro editor (3333) apply only on
     * RESULT_OK. The referrer row (11111) is refreshed afterwards whatever the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Apart from the referrer row, only an OK result updates the views. A cancelled edit leaves
        // the previous text in place.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                case 188:
                    // Takes the only selected item and tries paths in order: compressed, then
                    // cropped, then original. For example, if compression produced nothing, the
                    // cropped file is used.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    picPath = selectList.get(0).getCompressPath();
                    if (StringUtils.isEmpty(picPath)) {
                        picPath = selectList.get(0).getCutPath();
                    }
                    if (StringUtils.isEmpty(picPath)) {
                        picPath = selectList.get(0).getPath();
                    }
                    // Only previews the local file; the upload waits until save.
                    Glide.with(this).load(Uri.fromFile(new File(picPath))).apply(options).into(rivHead);
                    break;
                case 2222:
                    String username = data.getStringExtra("username");
                    tvUserName.setText(username);
                    break;
                case 3333:
                    String intry = data.getStringExtra("intry");
                    if (!TextUtils.isEmpty(intry)) {
                        tvIntry.setText(intry);
                    } else {
                        tvIntry.setHint("添加个人简介，我想更加了解你！");
                    }
                    tvIntry.setText(intry);
                    break;
            }
        }
        // Re-reads the flag and phone from UserPrefs with the same rule as initView, so the row
        // reflects whatever the referrer screen left stored.
        if(requestCode == 11111) {
            if (UserPrefs.getIsChangeT().equals("1")) {
                tvInviation.setText("无");
                Drawable rightArrow = getResources().getDrawable(R.mipmap.icon_arrow_8a);
                tvInviation.setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null);
                tvInviation.setEnabled(true);
            } else {
                tvInviation.setText(UserPrefs.getTphone());
                tvInviation.setEnabled(false);
            }
        }

    }

    @Override
    public int getLayout() {
        return R.layout.activity_bwpersondata;
    }

    @Override
    public void initData() {

    }


    @Override
    public void initBar() {
        LinearLayout colorBar = (LinearLayout) findViewById(R.id.llBar);
        if (null == colorBar) return;
        colorBar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) colorBar.getLayoutParams();
        params.height = statusBarHeight;
        colorBar.setLayoutParams(params);
    }

    /**
     * list holds year, month and day from TimeUtil.parseDateParts, and each part is passed to the
     * builder minus one. The upper bounds are set to today's year, month and day.
     */
    public void shouDateDialog(final List<Integer> list) {
        DatePickerDialog.DatePickerDialogBuilder builder = new DatePickerDialog.DatePickerDialogBuilder(this);
        builder.setListener(new DatePickerDialog.DatePickerListener() {
            @Override
            public void onCancel() {

            }
            @Override
            public void onDateSelected(int[] selectDate) {
                for (int i = 0; i < selectDate.length; i++) {
                    FileLogger.error("selectDate  " + selectDate[i]);
                }
                // Pads month and day below 10 with a leading zero. For example, {1990, 3, 7}
                // becomes "1990-03-07" and {2001, 11, 25} becomes "2001-11-25".
                String time = String.format("%d-%s-%s", selectDate[0], selectDate[1] > 9 ? selectDate[1] : "0" + selectDate[1], selectDate[2] > 9 ? selectDate[2] : "0" + selectDate[2]);
                birthday = time;
                tvBirthday.setText(time);
            }
        })
                .setSelectedYear(list.get(0) - 1)
                .setSelectedMonth(list.get(1) - 1)
                .setSelectedDay(list.get(2) - 1);

        builder.setMaxYear(TimeUtil.getCurrentYear());
        builder.setMaxMonth(TimeUtil.parseDateParts(TimeUtil.getTodayString()).get(1));
        builder.setMaxDay(TimeUtil.parseDateParts(TimeUtil.getTodayString()).get(2));
        dateDialog = builder.create();
        dateDialog.show();
    }


    @Override
    protected void onDestroy() {
        // The WeChat helper is released before the activity's own teardown runs.
        if (socialHelper != null) {
            socialHelper.release();
        }
        super.onDestroy();
    }
}
