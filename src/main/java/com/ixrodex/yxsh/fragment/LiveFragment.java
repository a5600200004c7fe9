/*
 * Defines a fragment whose only behaviour is to give BaseFragment the fragment_live layout; its
 * view and data setup hooks are empty.
 */
package com.ixrodex.yxsh.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseFragment;

/**
 * 直播
 */

public class LiveFragment extends BaseFragment {
    public static final String TAG = LiveFragment.class.getSimpleName();

    /**
     * Attaches an empty argument Bundle, so getArguments() returns a Bundle rather than null.
     */
    public static Fragment newInstance(){
        Bundle bundle = new Bundle();
        LiveFragment liveFragment = new LiveFragment();
        liveFragment.setArguments(bundle);
        return  liveFragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }



    @Override
    public void initData() {

    }



    @Override
    public int getLayout() {
        return R.layout.fragment_live;
    }
}
