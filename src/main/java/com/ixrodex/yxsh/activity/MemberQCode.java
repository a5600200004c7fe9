/*
 * Shows the signed-in user's profile card with a QR image. The avatar, phone and display name come
 * from UserPrefs, and the QR picture is loaded from a URL passed in the intent extra "url".
 * initView does all the work once the base class has bound the views, and initData is empty. Both
 * images are loaded through Glide with one shared set of options, so they use the same
 * placeholder, error image and caching.
 */
package com.ixrodex.yxsh.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ixrodex.yxsh.widget.RatioImageView;

public class MemberQCode extends BaseActivity {
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.riv_qcode)
    RatioImageView rivQcode;
    /**
     * Display name: the stored user name, or the value of getWxNickname when the user name is
     * empty.
     */
    private String nickname;

    @Override
    public int getLayout() {
        return R.layout.activity_memberqcode;
    }

    @Override
    protected void initView() {
        initBar();
        tvTitle.setText("我的二维码");

        String qCodeUrl = getStringExtra("url");

        // Memory caching stays on, and RESOURCE keeps the decoded result on disk rather than the
        // source data. dontAnimate shows the image without a fade, and the same bitmap is shown
        // both while loading and on failure.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic)
                .dontAnimate();

        FileLogger.debug("OssImageUtil  头像  " + UserPrefs.getUserAvatar());
        tvPhone.setText(UserPrefs.getUserPhone());
        // Skipped when the avatar is null or empty, so Uri.parse is never handed an empty value
        // and rivHead keeps what its layout shows.
        if (!TextUtils.isEmpty(UserPrefs.getUserAvatar())) {
            Glide.with(this)
                    .load(Uri.parse(UserPrefs.getUserAvatar()))
                    .apply(options)
                    .into(rivHead);
        }

        if (!TextUtils.isEmpty(UserPrefs.getUserName())) {
            nickname = UserPrefs.getUserName();
        } else {
            nickname = UserPrefs.getWxNickname();
        }
        tvName.setText(nickname);

        // When the extra is missing or empty, no request is made and rivQcode keeps its layout
        // image.
        if (!TextUtils.isEmpty(qCodeUrl))
            Glide.with(this)
                    .load(qCodeUrl)
                    .apply(options)
                    .into(rivQcode);

    }

    @Override
    public void initData() {

    }

}
