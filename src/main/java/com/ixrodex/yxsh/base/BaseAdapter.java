/*
 * Subclasses fill each row in convert and get click and network-result hooks that do nothing until
 * overridden, because the constructor registers the adapter itself as its own item and child click
 * listener.
 */
package com.ixrodex.yxsh.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.yxsh.net.callback.ResponseCallback;

import java.util.List;

/**
 * 列表适配器基类：BaseQuickAdapter 加上 Context 和 LayoutInflater；
 * 默认自己处理条目和子控件点击，子类重写 onItemClick / onItemChildClick；
 * 也可作为网络请求的回调，子类重写 onSuccess / onFailure
 */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, ResponseCallback {
    protected LayoutInflater inflater;

    public BaseAdapter(Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);
        // mContext is the field inherited from BaseQuickAdapter; setting it here makes the context
        // available before any view holder is created.
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        // Calling setOnItemClickListener or setOnItemChildClickListener later replaces this
        // adapter as listener, and the click hooks below stop firing.
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    /**
     * @param headAndEmpty 有头部时是否同时显示空布局
     * @param footAndEmpty 有尾部时是否同时显示空布局
     */
    public BaseAdapter(Context context, int layoutResId, List<T> data, boolean headAndEmpty, boolean footAndEmpty) {
        this(context, layoutResId, data);
        setHeaderFooterEmpty(headAndEmpty, footAndEmpty);
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    protected abstract void convert(BaseViewHolder helper, T item);

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onSuccess(int requestId, String response) {

    }

    @Override
    public void onSuccess(int requestId, String response, Bundle bundle) {

    }

    @Override
    public boolean onFailure(int requestId, String msg) {
        return false;
    }

    @Override
    public boolean onFailure(int requestId, String msg, Bundle bundle) {
        return false;
    }
}
