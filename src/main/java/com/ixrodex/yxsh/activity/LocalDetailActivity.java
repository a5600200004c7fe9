/*
 * Detail screen for one guide entry, passed as a JSON string in the "data" extra, showing its web
 * page through BaseWebActivity below a header whose media depends on the entry's type. initView
 * parses the entry into localBean, which getUrl, onDestroy and the click handler all read
 * afterwards. Type 1 shows a video player, 2 a still cover, and 3 a cover with an audio play
 * control driven by AudioPlayer2.
 */
package com.ixrodex.yxsh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseWebActivity;
import com.ixrodex.yxsh.bean.FindBean;
import com.ixrodex.yxsh.utils.AudioPlayer2;
import com.ixrodex.yxsh.widget.PlayerView;

public class LocalDetailActivity extends BaseWebActivity {

    @BindView(R.id.jcv_player)
    JzvdStd jcvPlayer;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.riv_logo)
    RoundedImageView rivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.m_play)
    PlayerView mPlay;
    private FindBean.ListBean localBean;

    @Override
    public int getLayout() {
        return R.layout.y_activity_local_detail;
    }

    @Override
    public String getUrl() {
        // getUrl reads localBean, so it relies on initView having parsed the extra first.
        isIndicator = false;
        return localBean.getWeburl();
    }

    @Override
    public String getWebTitle() {
        return "优选指南";
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    protected void initView() {
        setShowLoadingDialog(false);
        localBean = JSONObject.parseObject(getStringExtra("data"), FindBean.ListBean.class);
        // The type string must be numeric or parseInt throws; values other than 1 to 3 leave every
        // header view as the layout declares it.
        switch (Integer.parseInt(localBean.getType())) {
            case 1:
                ivPlay.setVisibility(View.GONE);
                ivBg.setVisibility(View.GONE);
                jcvPlayer.setVisibility(View.VISIBLE);
                jcvPlayer.setUp(localBean.getUrl(), "", JzvdStd.SCREEN_NORMAL);
                Glide.with(this).load(localBean.getCover_map()).into(jcvPlayer.thumbImageView);
                break;
            case 2:
                jcvPlayer.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                ivBg.setVisibility(View.VISIBLE);
                Glide.with(this).load(localBean.getCover_map()).into(ivBg);
                break;
            case 3:
                jcvPlayer.setVisibility(View.GONE);
                mPlay.setVisibility(View.GONE);
                ivBg.setVisibility(View.VISIBLE);
                mPlay.setVisibility(View.VISIBLE);
                Glide.with(this).load(localBean.getCover_map()).into(ivBg);
                break;
        }
        tvDetailTitle.setText(localBean.getTitle());
        tvName.setText(localBean.getIntroduction());
        Glide.with(this).load(localBean.getLogo_pic()).into(rivLogo);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first, for example to leave full screen; the
        // activity closes only if the player did not handle it.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Audio is paused rather than released when the screen is destroyed, and the saved video
        // position for this URL is dropped.
        if (AudioPlayer2.isPlaying()) {
            AudioPlayer2.pause();
        }
        Jzvd.clearSavedProgress(this, localBean.getUrl());
    }

    @OnClick({R.id.iv_play, R.id.m_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                break;
            case R.id.m_play:
                // Toggles audio for the entry's URL, switching the icon and mPlay's animation
                // together with playback; the completion callback resets both and shows a toast.
                if (AudioPlayer2.isPlaying()) {
                    AudioPlayer2.pause();
                    ivPlay.setImageResource(R.mipmap.ic_voice);
                    mPlay.stopAnimation();
                } else {
                    mPlay.startAnimation();
                    ivPlay.setImageResource(R.mipmap.ic_voice_pause);
                    AudioPlayer2.play(localBean.getUrl(), mp -> {
                        //播放完毕
                        ivPlay.setImageResource(R.mipmap.ic_voice);
                        mPlay.stopAnimation();
                        showToast("播放完成");
                    });
                }
                break;
        }
    }
}
