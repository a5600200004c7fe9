/*
 * Gives every screen the same start-up sequence: onCreate optionally colours the status bar,
 * inflates getLayout(), binds ButterKnife views and picks up optional shared views by fixed ids.
 * It then hooks the refresh layout to this activity's onRefresh and onLoadMore, and only after
 * that calls initView and then initData. Loading and tip dialogs are created lazily and reused.
 * Network callbacks stop any running refresh and report failures, and a single broadcast receiver
 * forwards to onMsgReceiver. onDestroy releases the binding, the receiver and any open dialogs.
 */
package com.ixrodex.yxsh.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.LoginActivity;
import com.ixrodex.yxsh.dialog.LoadingDialog;
import com.ixrodex.yxsh.dialog.LoadingTipsDialog;
import com.ixrodex.yxsh.dialog.OrderDialog;
import com.ixrodex.yxsh.net.callback.ResponseCallback;
import com.ixrodex.yxsh.utils.StatusBarUtils;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ixrodex.yxsh.widget.RatioImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;

/**
 * Activity基类，与 BaseFragment 对应：getLayout/initView/initData，加载对话框，登录判断，
 * 刷新监听、点击监听和 ResponseCallback 网络回调。
 */
public abstract class BaseActivity extends AppCompatActivity implements ResponseCallback, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    /**
     * Set to this at the start of onCreate, so it is null only before that.
     */
    public BaseActivity mInstances;
    public Toolbar toolbar;
    public TextView tvTitle;
    public RecyclerView mRecyclerView;
    public SmartRefreshLayout mSmartRefreshLayout;
    //空布局
    public LinearLayout llEmpty;
    public LoadingDialog mLoadingDialog;
    private LoadingTipsDialog mLoadingTipsDialog;
    private Unbinder unbinder;
    /**
     * Registered at most once by registerBroadcast and unregistered in onDestroy.
     */
    private MessageReceiver myReceiver;

    public abstract int getLayout();

    protected abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstances = this;
        // 状态栏：全屏模式下由子类指定颜色和深色字体
        if (isUseFullScreenMode()) {
            StatusBarUtils.setStatusBarColor(this, setStatusBarColor());
            StatusBarUtils2.setStatusBarDarkMode(isUserLightMode(), this);
        }
        setContentView(getLayout());
        // Binding must follow setContentView, because ButterKnife looks the annotated views up in
        // the inflated layout.
        unbinder = ButterKnife.bind(this);
        // 可选的公共控件，布局里没有时为null
        toolbar = findViewById(R.id.toolbar);
        tvTitle = findViewById(R.id.tvTitle);
        if (tvTitle == null) {
            tvTitle = findViewById(R.id.tv_title);
        }
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        llEmpty = findViewById(R.id.llEmpty);
        if (mRecyclerView != null) {
            // Any list found under this id starts out vertical; a subclass wanting a grid can
            // replace the manager in initView, which runs afterwards.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setOnRefreshListener(this);
            mSmartRefreshLayout.setOnLoadMoreListener(this);
            mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        }
        // initView runs after the shared views are found, so toolbar, mRecyclerView and the others
        // are usable there, and initData runs last.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each release is guarded because the binder, the receiver and both dialogs exist only if
        // they were used.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
            myReceiver = null;
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (mLoadingTipsDialog != null) {
            mLoadingTipsDialog.dismiss();
        }
    }

    //是否由子类设置状态栏颜色
    protected boolean isUseFullScreenMode() {
        return false;
    }

    //状态栏颜色资源id
    protected int setStatusBarColor() {
        // Returns a colour resource id rather than a colour value; the default is white.
        return R.color.white;
    }

    //状态栏是否用深色字体
    protected boolean isUserLightMode() {
        return false;
    }

    /**
     * 沉浸式状态栏：llBar 的高度设为状态栏高度
     */
    public void initBar() {
        // Must be called after setContentView, for example from initView, since it looks llBar up
        // in the layout; without an llBar only the translucent status bar is applied.
        StatusBarUtils2.setTranslucentStatus(this);
        View llBar = findViewById(R.id.llBar);
        if (llBar != null) {
            llBar.getLayoutParams().height = StatusBarUtils2.getStatusBarHeight(this);
            llBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置标题栏：标题和右侧文字，返回键关闭页面
     */
    public void setToolBar(String title, String right) {
        if (toolbar != null) {
            // The toolbar's built-in title is blanked so the text shows only in tvTitle.
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routing through onClickLeft lets a subclass change what the back arrow does;
                    // by default it finishes the activity.
                    onClickLeft(v);
                }
            });
        }
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        TextView tvRight = findViewById(R.id.tvRight);
        // An empty right leaves tvRight as it was; this method never hides it.
        if (tvRight != null && !TextUtils.isEmpty(right)) {
            tvRight.setText(right);
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    //标题栏返回图标
    public void setBackIcon(int resId) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(resId);
        }
    }

    //标题栏左侧返回
    public void onClickLeft(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 设置无数据界面
     */
    protected void setNullMessage(String message, int resId) {
        // tvMessage and ivEmpty must exist in the layout; the image is set as the view's
        // background, not its source.
        llEmpty = findViewById(R.id.llEmpty);
        ImageView ivEmpty = findViewById(R.id.ivEmpty);
        TextView tvMessage = findViewById(R.id.tvMessage);
        tvMessage.setText(message);
        ivEmpty.setBackground(getResources().getDrawable(resId));
    }

    public String getStringExtra(String key) {
        return getIntent().getStringExtra(key);
    }

    public int getIntExtra(String key) {
        // A missing key gives 0 here and false in getBooleanExtra, the same as a stored zero or
        // false.
        return getIntent().getIntExtra(key, 0);
    }

    public boolean getBooleanExtra(String key) {
        return getIntent().getBooleanExtra(key, false);
    }

    public Serializable getSerializableExtra(String key) {
        return getIntent().getSerializableExtra(key);
    }

    public Bundle getBundle() {
        Bundle bundle = getIntent().getExtras();
        // An intent without extras gives a new empty Bundle instead of null, so callers can read
        // keys directly; values put into that new Bundle are not stored on the intent.
        return bundle == null ? new Bundle() : bundle;
    }

    public void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        showLoadingDialog("正在加载");
    }

    public void showLoadingDialog(String label) {
        getDialog().showLoading(label);
    }

    public void dismissDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void showSuccessDialog(String content) {
        getDialog().showSuccess(content);
    }

    //finish为true时提示后关闭页面
    public void showSuccessDialog(String content, boolean finish) {
        getDialog().showSuccess(content, finish);
    }

    public void showErrorDialog(String content) {
        getDialog().showError(content);
    }

    /**
     * 带标题的提示：type 1、2 为成功，其他为失败
     */
    public void showLoadingTipsDialog(String title, String reason, int type) {
        if (mLoadingTipsDialog == null) {
            mLoadingTipsDialog = new LoadingTipsDialog(this);
        }
        // For example, type 2 shows the success style, while type 0 or 3 shows the error style.
        if (type == 1 || type == 2) {
            mLoadingTipsDialog.showSuccess(title, reason);
        } else {
            mLoadingTipsDialog.showError(title, reason);
        }
    }

    public void dismissTipsDialog() {
        if (mLoadingTipsDialog != null) {
            mLoadingTipsDialog.dismiss();
        }
    }

    public LoadingDialog getDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        return mLoadingDialog;
    }

    public void finishFirstLoad() {
        // Only closes the shared loading dialog; the tips dialog stays open.
        dismissDialog();
    }

    /**
     * 判断是否登录，未登录时弹框去登录
     */
    public boolean isJion() {
        // A stored id of "0" counts as logged out: the dialog is shown and false is returned at
        // once, without waiting for the user. Any other id, including null, returns true.
        if ("0".equals(UserPrefs.getUserId())) {
            new OrderDialog(this, "是否确定登录").setSubmitListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            }).show();
            return false;
        }
        return true;
    }

    public void registerBroadcast(String... actions) {
        // Only the first call registers; actions passed to later calls are ignored while the
        // receiver exists.
        if (myReceiver == null) {
            myReceiver = new MessageReceiver();
            IntentFilter filter = new IntentFilter();
            for (String action : actions) {
                filter.addAction(action);
            }
            registerReceiver(myReceiver, filter);
        }
    }

    public void onMsgReceiver(Intent intent) {

    }

    private class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A receiver registered this way runs on the main thread, so onMsgReceiver may touch
            // views.
            onMsgReceiver(intent);
        }
    }

    public View getEmptyView(int resId, String text, @ColorInt int... textColor) {
        // Inflated without a parent, so the root's layout attributes are dropped until the caller
        // attaches it.
        View viewEmpty = getLayoutInflater().inflate(R.layout.mmy_include_empty, null);
        RatioImageView rivEmptyImg = viewEmpty.findViewById(R.id.riv_empty_img);
        TextView tvEmptyText = viewEmpty.findViewById(R.id.tv_empty_text);
        rivEmptyImg.setImageResource(resId);
        if (!TextUtils.isEmpty(text)) {
            tvEmptyText.setText(text);
        }
        // Only the first colour is used; with none, the text keeps the layout's colour, and an
        // empty text keeps the layout's default string.
        if (textColor != null && textColor.length > 0) {
            tvEmptyText.setTextColor(textColor[0]);
        }
        return viewEmpty;
    }

    @Override
    public void onSuccess(int what, String result) {
        // A subclass that overrides either onSuccess should call super or finishRefresh, or the
        // refresh header and footer keep spinning.
        finishRefresh();
    }

    @Override
    public void onSuccess(int what, String result, Bundle bundle) {
        finishRefresh();
    }

    /**
     * 加载框显示时在框内提示错误，否则 toast
     */
    @Override
    public boolean onFailure(int what, String error) {
        finishRefresh();
        // The return value tells the caller how the error was shown: true inside the open loading
        // dialog, false as a toast. For example, an empty error with no dialog showing toasts
        // "访问失败".
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.showError(error);
            return true;
        }
        ToastUtils.showShort(TextUtils.isEmpty(error) ? "访问失败" : error);
        return false;
    }

    @Override
    public boolean onFailure(int what, String error, Bundle bundle) {
        return onFailure(what, error);
    }

    protected void finishRefresh() {
        if (mSmartRefreshLayout != null) {
            // Both are stopped on every call, since this method does not know whether a refresh or
            // a load-more started the request.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
