/*
 * Shows one course section: it fetches the section's details using the "id" extra, fills the
 * header views, loads a web page into llContent and prepares the section's audio for play, pause
 * and seeking. initData creates the AudioPlayer and sends the request. The reply arrives in
 * onSuccess with action code 213, and setdata then passes the page URL to loadUrl and the audio
 * URL to the player. The player's callbacks drive the seek bar: onXPrepared sets its range and
 * closes the loading dialog, and onXProgress moves it unless the user is dragging, which
 * seeBarTouch records. onDestroy releases the player and the web view.
 */
package com.ixrodex.yxsh.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.agentweb.AgentWeb;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.SectionDetailsBean;
import com.ixrodex.yxsh.utils.AudioPlayer;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.TimeUtil;
import com.peldevia.retrofit.util.JsonUtils;

public class SectionDetailsActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, AudioPlayer.PlayerListener {

    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_section_number)
    TextView tvSectionNumber;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.iv_play_status)
    ImageView ivPlayStatus;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.tv_section_name)
    TextView tvSectionName;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Created in initData and released and set to null in onDestroy, which is why most uses check
     * it for null first.
     */
    private AudioPlayer xMediaPlayerUtils;
    private String section_id;
    /**
     * Track length last reported by the player, used as the seek bar maximum; onXProgress
     * refreshes it whenever the reported duration differs.
     */
    public int voiceLength;
    /**
     * True while the user drags the seek bar; while set, player progress does not overwrite the
     * thumb or the elapsed-time label.
     */
    private boolean seeBarTouch;

    private SectionDetailsBean sectionDetailsBean;
    private RequestOptions options;
    /**
     * Built on the first loadUrl call; later calls reuse it and only load a new URL into its web
     * view.
     */
    private AgentWeb mAgentWeb;
    private AgentWeb.IndicatorBuilder commonBuilder;

    @Override
    public int getLayout() {
        StatusBarUtils2.getStatusBarHeight(this);
        StatusBarUtils2.setStatusBarStyle(this, false, false);
        return R.layout.activity_sectiondetails;
    }

    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBarDarkMode(false, this);
        initState();
        tvTitle.setText("课程详情");
        // Glide options for the teacher image: the memory cache stays on, the disk cache keeps the
        // decoded resource, and there is no fade-in.
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate();
        // The activity handles its own seek-bar events, so drag start and stop toggle seeBarTouch.
        seekbar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy, and the field is nulled so later
        // callbacks that check it skip the player.
        if (xMediaPlayerUtils != null) {
            xMediaPlayerUtils.release();
            xMediaPlayerUtils = null;
        }
        // Forwards destroy to AgentWeb's lifecycle so its web view is torn down with the screen.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        section_id = getStringExtra("id");
        // The player must exist before the request so that setdata can hand it the audio URL.
        xMediaPlayerUtils = new AudioPlayer();
        xMediaPlayerUtils.setListener(this);
        // The dialog stays up until onXPrepared or onXError, or until the reply fails to parse.
        showLoadingDialog();
        ApiRequests.getSectionDetails(this, section_id);
    }

    @Override
    public void onSuccess(int actionCode, String result) {
        super.onSuccess(actionCode, result);
        // Only code 213 is handled here; any other code goes only to the base class.
        switch (actionCode) {
            case 213:
                try {
                    // A reply that does not parse or bind leaves the screen unfilled and only
                    // closes the loading dialog.
                    sectionDetailsBean = JsonUtils.fromJson(result, SectionDetailsBean.class);
                    if (sectionDetailsBean != null) {
                        setdata(sectionDetailsBean);
                    } else {
                        dismissDialog();
                    }
                } catch (Exception e) {
                    dismissDialog();
                }
                break;
        }
    }

    /**
     * Every value comes from getList(); if that is null the call throws, and onSuccess catches it
     * and only closes the dialog.
     */
    private void setdata(SectionDetailsBean sectionDetailsBean) {
        tvName.setText(sectionDetailsBean.getList().getClass_name());
        tvDuration.setText("课程时长：" + sectionDetailsBean.getList().getDuration());
        Glide.with(this).load(sectionDetailsBean.getList().getTeacher_intr()).apply(options).into(rivHead);
        tvSectionName.setText(sectionDetailsBean.getList().getSection_name());
        // The icon starts as "play" because the newly loaded track has not started yet.
        ivPlayStatus.setImageResource(R.mipmap.ic_play_normal);
        loadUrl(sectionDetailsBean.getList().getWebUrl());
        if (xMediaPlayerUtils != null) {
            xMediaPlayerUtils.load(sectionDetailsBean.getList().getVideo());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //如果在播放就暂停
        if (xMediaPlayerUtils.isPlaying()) {
            xMediaPlayerUtils.pause();
            // The icon is reset so that the button matches the paused player when the screen
            // returns.
            ivPlayStatus.setImageResource(R.mipmap.ic_play_normal);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onXPrepared(int voiceLength) {
        // Closes the dialog opened in initData; the seek bar range uses the player's own units, so
        // a reported 90000 gives max 90000 and tvTime2 shows TimeUtil's formatting of 90000.
        dismissDialog();
        this.voiceLength = voiceLength;
        seekbar.setMax(voiceLength);
        seekbar.setProgress(0);
        tvTime2.setText(TimeUtil.formatDuration(voiceLength));
    }

    @Override
    public void onXStart() {

    }

    @Override
    public void onXPause() {

    }

    @Override
    public void onXCompletion(MediaPlayer mediaPlayer) {
        // At the end of the track, the player is paused and the bar and label go back to 0 with
        // the play icon, so the next tap on the button takes the play() branch.
        xMediaPlayerUtils.pause();
        seekbar.setProgress(0);
        tvTime1.setText(TimeUtil.formatDuration(0));
        ivPlayStatus.setImageResource(R.mipmap.ic_play_normal);
    }

    @Override
    public void onXError(MediaPlayer mediaPlayer, String errMsg) {
        // The player's message is shown to the user; the seek bar keeps its last state.
        dismissDialog();
        showToast(errMsg);
    }

    @Override
    public void onXProgress(int duration, int position) {
        // The duration can change after prepare, so the maximum is synced again to keep the
        // position in range.
        if (voiceLength != duration) {
            voiceLength = duration;
            seekbar.setMax(duration);
        }
        // Skipped while dragging so the thumb does not jump back under the finger.
        if (!seeBarTouch) {
            seekbar.setProgress(position);
            tvTime1.setText(TimeUtil.formatDuration(position));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Runs both for drags and for setProgress calls made in code, so the elapsed label follows
        // the thumb either way.
        tvTime1.setText(TimeUtil.formatDuration(i));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeBarTouch = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek happens only when the drag ends, using the final thumb position; a thumb
        // dropped at 30000 seeks to 30000.
        seeBarTouch = false;
        if (xMediaPlayerUtils != null) {
            xMediaPlayerUtils.seekTo(seekbar.getProgress());
        }
    }

    @OnClick({R.id.iv_play_status, R.id.iv_white_back})
    public void onViewClicked(View view) {
        // Back closes the screen; the play button toggles the player and swaps the icon, with
        // ic_stop_normal while playing and ic_play_normal while paused.
        switch (view.getId()) {
            case R.id.iv_white_back:
                finish();
                break;
            case R.id.iv_play_status:
                if (xMediaPlayerUtils != null) {
                    if (xMediaPlayerUtils.isPlaying()) {
                        xMediaPlayerUtils.pause();
                        ivPlayStatus.setImageResource(R.mipmap.ic_play_normal);
                    } else {
                        xMediaPlayerUtils.play();
                        ivPlayStatus.setImageResource(R.mipmap.ic_stop_normal);
                    }
                }
                break;
        }
    }

    private void loadUrl(String url) {
        // Reuse path: the existing web view loads the new URL and any running pull-to-refresh on
        // the inherited mSmartRefreshLayout is finished.
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().getWebView().loadUrl(url);
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishRefresh();
            }
            return;
        } else {
            // First call: AgentWeb attaches its web view to llContent so that it fills the
            // container.
            commonBuilder = AgentWeb.with(this).setAgentWebParent(llContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // go(url) builds the instance and starts loading, so the settings below are applied after
        // the load has begun.
        mAgentWeb = commonBuilder.useDefaultIndicator().createAgentWeb().ready().go(url);
        mAgentWeb.getWebCreator().getWebView();
        // Wide viewport together with overview mode scales pages wider than the screen down to fit
        // its width.
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);//打开js功能
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    /**
     * 设置状态栏高度
     */
    private void initState() {
        // Sizes llBar to the status bar height so the title row sits below the status bar; the
        // cast requires llBar's parent to be a LinearLayout.
        llBar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        llBar.setLayoutParams(layoutParams);
    }

}
