/*
 * Plays one video whose address comes in the "videourl" extra, and starts playback as soon as the
 * view is built. Pausing the screen releases every player. Destroying it clears the saved playback
 * progress for that address.
 */
package com.ixrodex.yxsh.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import cn.jzvd.JzvdStd;
import cn.jzvd.Jzvd;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;

public class GoodsVedioActivity extends BaseActivity {


    @BindView(R.id.jcv_player)
    JzvdStd jcvPlayer;
    @BindView(R.id.vedioback)
    ImageButton vedioback;

    @Override
    public int getLayout() {
        return R.layout.activity_goodsvedio;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        String url = getStringExtra("videourl");
        jcvPlayer.setUp(url, "", 0);
        jcvPlayer.startVideo();

        vedioback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }



    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // If the player consumes the back press, the activity is not finished.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.clearSavedProgress(this, getStringExtra("videourl"));
    }
}
