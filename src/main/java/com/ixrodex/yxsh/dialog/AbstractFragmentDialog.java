/*
 * Base dialog fragment that splits view setup into two hooks. onCreateView hands off to
 * onCreateContentView, then onViewCreated calls initViews with that same view, so subclasses build
 * and bind their layout without overriding the lifecycle methods.
 */
package com.ixrodex.yxsh.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * DialogFragment 基类：子类在 onCreateContentView 里给出内容，在 initViews 里绑定和填充。
 * 主题取子类的 getTheme()，不显示标题栏。
 */
public abstract class AbstractFragmentDialog extends DialogFragment {

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initViews(View view, Bundle savedInstanceState);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, which the fragment does after onCreate.
        // Passing 0 as the theme leaves the existing theme value unchanged.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
    }
}
