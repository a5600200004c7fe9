/*
 * Base fragment that inflates a subclass layout, finds optional shared views by fixed ids (refresh
 * layout, list, retry button, offline overlay, status-bar spacer) and gives them default
 * behaviour. The order is fixed: onAttach stores the host activity, onCreateView inflates and
 * binds with ButterKnife (optionally under a loading placeholder), and onViewCreated runs
 * initView, then init, then initData once if visible. setUserVisibleHint covers pages that become
 * visible later. Request results arrive through ResponseCallback: success hides the overlay and
 * stops refresh indicators, and failure sets the overlay from the error text and connectivity,
 * then reports through the loading dialog or a toast.
 */
package com.ixrodex.yxsh.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixrodex.cloudcity.MyApplication;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.LoginActivity;
import com.ixrodex.yxsh.dialog.LoadingDialog;
import com.ixrodex.yxsh.dialog.OrderDialog;
import com.ixrodex.yxsh.net.callback.ResponseCallback;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ixrodex.yxsh.widget.RatioImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.peldevia.retrofit.util.NetworkUtils;

public abstract class BaseFragment extends Fragment implements ResponseCallback,OnLoadMoreListener,OnRefreshListener {
    /**
     * When true, init attaches no retry listener and neither init nor either onFailure touches
     * llOverLoad; set it before onViewCreated for it to affect setup.
     */
    private boolean iscache = false;

    public void setIscache(boolean iscache) {
        this.iscache = iscache;
    }

    private LinearLayout llBar;
    private Button btn_load;
    /**
     * Offline/retry overlay; stays null when the layout has no llOverLoad id, and every use checks
     * for that.
     */
    public LinearLayout llOverLoad;
    private View view;
    /**
     * Set in onAttach; the cast throws ClassCastException if the host is not an AppCompatActivity.
     */
    public AppCompatActivity mActivity;
    /**
     * Only inflated when isEnterLoadView returns true; otherwise null, and finishFirstLoad does
     * nothing.
     */
    private View loadView;
    public LoadingDialog mLoadingDialog;
    private Unbinder unbinder;
    /**
     * Guards initData so the onViewCreated and setUserVisibleHint paths together run it at most
     * once per fragment instance; nothing in this class resets it.
     */
    private boolean isShow;
    public RecyclerView mRecyclerView;
    public SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Hides the placeholder laid over the content; onFailure calls it too, so the placeholder also
     * goes away when a request fails.
     */
    public void finishFirstLoad() {
        if (loadView != null) {
            loadView.setVisibility(View.GONE);
        }
    }

    //是否在第一次进入的时候添加占位view
    public boolean isEnterLoadView() {
        // Returns false by default, so no placeholder is added; subclasses return true to stack
        // layout_fragment_loading above their content.
        return false;
    }

    /**
     * Static, so one timestamp is shared by every fragment in the process.
     */
    public static long lastClickTime;

    /**
     * Returns true if fewer than 1500 ms passed since the previous call. Both branches store the
     * new time, so taps at 10000, 11000, 12400 and 14000 ms give false, true (1000), true (1400),
     * false (1600).
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;

        if (timeD < 1500) {
            lastClickTime = time;
            return true;
        }

        lastClickTime = time;
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (AppCompatActivity) context;
    }

    /**
     * 获取布局
     *
     * @return
     */
    public abstract int getLayout();

    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 0 returns no view, so the framework skips onViewCreated and neither init
        // nor initData runs.
        int layoutId = getLayout();
        if (layoutId != 0) {
            // Inflated with no parent, so the root's layout params are not resolved against the
            // container.
            view = inflater.inflate(layoutId, null);
        } else {
            return null;
        }
        // Each id is optional; the fields stay null when the layout lacks them.
        mSmartRefreshLayout = view.findViewById(R.id.mSmartRefreshLayout);
        btn_load = view.findViewById(R.id.btn_load);
        llOverLoad = view.findViewById(R.id.llOverLoad);
        llBar = view.findViewById(R.id.llBar);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        // The placeholder is added second so it draws above the content; binding to the frame lets
        // ButterKnife find views in both.
        if (isEnterLoadView()) {
            FrameLayout frameLayout = new FrameLayout(mActivity);
            loadView = inflater.inflate(R.layout.layout_fragment_loading, null);
            frameLayout.addView(view);
            frameLayout.addView(loadView);
            unbinder = ButterKnife.bind(this, frameLayout);
            return frameLayout;
        } else {
            unbinder = ButterKnife.bind(this, view);
            return view;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before init, and initData only after both, so subclass data loading sees
        // the list and refresh layout already configured.
        initView(view, savedInstanceState);
        init();
        // getUserVisibleHint is true unless a pager has cleared it, so fragments outside a pager
        // load here at once.
        if (!isShow && getUserVisibleHint()) {
            initData();
            isShow = true;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false before the view exists, so a hint arriving that early is ignored
        // here and handled in onViewCreated.
        if (isVisibleToUser && isVisible() && !isShow) {
            initData();
            isShow = true;
        }
    }

    /**
     * 加载数据
     */
    public abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }

        // The receiver was registered on the activity, so it must be unregistered here; clearing
        // the field lets registerBroadcast register again.
        if (myReceiver != null) {
            mActivity.unregisterReceiver(myReceiver);
            myReceiver = null;
        }
    }

    private void init() {
        if (mRecyclerView != null) {
            LinearLayoutManager mManager = new LinearLayoutManager(mActivity);
            mManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(mManager);
        }

        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setOnRefreshListener(this);
            mSmartRefreshLayout.setOnLoadMoreListener(this);
            ClassicsFooter footer = new ClassicsFooter(mActivity);
            mSmartRefreshLayout.setRefreshFooter(footer);
        }
        // The overlay starts from current connectivity: hidden when online, shown when offline.
        if (!iscache) {
            if (llOverLoad != null) {
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    llOverLoad.setVisibility(View.GONE);
                } else {
                    llOverLoad.setVisibility(View.VISIBLE);
                }
            }
            if (btn_load != null) {
                // Retry shows the loading dialog and reruns initData; a later onFailure then
                // reports into that dialog instead of a toast.
                btn_load.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingDialog();
                        initData();
                    }
                });
            }
        }

    }

    private void toLogin() {
        //跳转到登陆界面
        ActivityUtils.startActivity(LoginActivity.class);

    }

    /**
     * Only the first call registers; later calls are ignored even with other actions until
     * onDestroyView clears the receiver. With null actions the filter matches nothing.
     */
    public void registerBroadcast(String... actions) {
        if (myReceiver == null) {
            myReceiver = new MessageReceiver();
            IntentFilter filter = new IntentFilter();
            if (actions != null) {
                for (String action : actions) {
                    filter.addAction(action);
                }
            }
            mActivity.registerReceiver(myReceiver, filter);
        }
    }

    /**
     * Hook called from MessageReceiver for each broadcast matching the registered actions; does
     * nothing by default.
     */
    public void onMsgReceiver(Intent intent) {

    }

    public void showLoadingDialog() {
        showLoadingDialog("正在加载");
    }

    public void showLoadingDialog(String label) {
        getDialog().showLoading(label);
    }

    public void showLoadingDialog(@StringRes int labelRes) {
        getDialog().showLoading(getString(labelRes));
    }

    /**
     * Does nothing if getDialog was never called.
     */
    public void dismissDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void showSuccessDialog(String content) {
        getDialog().showSuccess(content);
    }

    public void showErrorDialog(String content) {
        getDialog().showError(content);
    }

    /**
     * Creates the dialog on first use and reuses that one instance afterwards, so onFailure can
     * check whether it is showing.
     */
    public LoadingDialog getDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        return mLoadingDialog;
    }

    /**
     * The refresh and load-more indicators are stopped only here and in onFailure, so an override
     * that skips super must stop them itself.
     */
    @Override
    public void onSuccess(int what, String result) {
        if (llOverLoad != null) {
            llOverLoad.setVisibility(View.GONE);
        }
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onSuccess(int what, String result, Bundle bundle) {
        if (llOverLoad != null) {
            llOverLoad.setVisibility(View.GONE);
        }

        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }

    }

    /**
     * Shows the overlay for either connection-error message and hides it for other errors, then
     * forces it visible when offline. It returns true when the error went into a showing loading
     * dialog and false when it was toasted; an empty error toasts a default text.
     */
    @Override
    public boolean onFailure(int what, final String error) {
        finishFirstLoad();
        try {
            if (!iscache) {
                // Connectivity is checked with the application context rather than the activity.
                boolean b = NetworkUtils.isNetworkAvailable(MyApplication.getInstance());
                //当请求网络失败时显示
                if (llOverLoad != null) {
                    //判断当前是否拥有网络连接
                    if ("网络连接超时".equals(error) || "网络连接失败".equals(error)) {
                        llOverLoad.setVisibility(View.VISIBLE);
                    } else {
                        llOverLoad.setVisibility(View.GONE);
                    }
                    if (!b) {
                        llOverLoad.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }
            // A showing dialog switches to the error state and no toast is shown.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.showError(error);
                return true;
            }
            if (!TextUtils.isEmpty(error)) {
                ToastUtils.showShort(error);
            } else {
                ToastUtils.showShort("访问失败");
            }
            return false;
        } catch (Exception e) {
            FileLogger.error("onFailure ===  " + e);
            return false;
        }

    }

    /**
     * Same steps as the two-argument onFailure but with no try/catch, so exceptions reach the
     * caller, and connectivity is checked with getActivity().
     */
    @Override
    public boolean onFailure(int what, final String error, Bundle bundle) {

        finishFirstLoad();
        if (!iscache) {
            boolean b = NetworkUtils.isNetworkAvailable(getActivity());
            //当请求网络失败时显示
            if (llOverLoad != null) {
                //判断当前是否拥有网络连接
                if ("网络连接超时".equals(error) || "网络连接失败".equals(error)) {
                    llOverLoad.setVisibility(View.VISIBLE);
                } else {
                    llOverLoad.setVisibility(View.GONE);
                }
                if (!b) {
                    llOverLoad.setVisibility(View.VISIBLE);
                }
            }
        }
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.showError(error);
            return true;
        }
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showShort(error);
        } else {
            ToastUtils.showShort("访问失败");
        }
        return false;
    }

    /**
     * Uses the platform Toast with the activity context, unlike onFailure, which uses ToastUtils.
     */
    public void showToast(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    /**
     * 刷新 默认数据
     */

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Inner class so it can forward each received intent to this fragment's onMsgReceiver.
     */
    private class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onMsgReceiver(intent);
        }
    }

    /**
     * Non-null only between registerBroadcast and onDestroyView.
     */
    private MessageReceiver myReceiver;

    /**
     * 设置无数据界面
     *
     * @param message
     * @param resId
     */
    protected void setNullMessage(String message, int resId) {
        // Looks the views up in the whole activity layout, not only this fragment's view, and
        // stores the container in llEmpty; ivEmpty and tvMessage are used without null checks, so
        // both ids must be present.
        llEmpty = getActivity().findViewById(R.id.llEmpty);
        ImageView ivEmpty = getActivity().findViewById(R.id.ivEmpty);
        TextView tvMessage = getActivity().findViewById(R.id.tvMessage);
        tvMessage.setText(message);
        ivEmpty.setBackground(getResources().getDrawable(resId));

    }


    /**
     * 百度埋点
     *
     * @param context 上下文对象
     * @param eventId 标识
     * @param label   入口
     */
    public void setBaiDuEvent(Context context, String eventId, String label) {
        // Sends the event to Baidu statistics and saves eventId as buy_source, replacing any
        // earlier value.
        StatService.onEvent(context, eventId, label);
        PreferencesUtil.putString("buy_source", eventId);
    }

    //空布局
    public LinearLayout llEmpty;//空布局

    /**
     * 判断是否登录
     *
     * @return
     */
    public boolean isJion() {
        // A stored user id of "0" counts as logged out: a confirm dialog opens LoginActivity on
        // submit, and false is returned at once without waiting.
        String userID = UserPrefs.getUserId();
        if (userID.equals("0")) {
            new OrderDialog(getActivity(), "是否确定登录").setSubmitListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            }).show();
            return false;
        }
        return true;
    }


    /**
     * Shows llBar and sets its height to the status bar height; the cast requires llBar's parent
     * to be a LinearLayout.
     */
    public void initzToolbarState() {
        if (llBar == null) return;
        llBar.setVisibility(View.VISIBLE);
        int height = StatusBarUtils2.getStatusBarHeight(getActivity());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llBar.getLayoutParams();
        params.height = height;
        llBar.setLayoutParams(params);


    }

    /**
     * Inflates a new view each call; an empty text keeps the layout's default text, and only the
     * first color argument is used.
     */
    public View getEmptyView(int resId, String text, @ColorInt int... textColor) {
        View viewEmpty = getLayoutInflater().inflate(R.layout.mmy_include_empty, null);
        RatioImageView rivEmptyImg = viewEmpty.findViewById(R.id.riv_empty_img);
        TextView tvEmptyText = (TextView) viewEmpty.findViewById(R.id.tv_empty_text);

        rivEmptyImg.setImageResource(resId);
        if (!TextUtils.isEmpty(text)) {
            tvEmptyText.setText(text);
        }
        if (textColor != null && textColor.length > 0) {
            tvEmptyText.setTextColor(textColor[0]);
        }
        return viewEmpty;
    }
}
