/*
 * Shows the signed-in user's shopping cart as a list of groups, each holding cart items, totals
 * the checked items into a price label, and sends the checked cart ids either to settlement or to
 * deletion. The cart is requested in getCartData and arrives in onSuccess under tag 145, where it
 * replaces the adapter's data and, when there are fewer than 20 groups, opens a paged two-column
 * list of recommended goods that onLoadMore extends. Check state lives on the beans themselves:
 * each group's isCheckOk and each item's isCheck, which the total, select-all and submit code all
 * read back from cartAdapter.getData(). The management flag switches between a settle mode, where
 * select-all skips some items by status, and an edit mode, where every item can be chosen for
 * deletion.
 */
package com.ixrodex.yxsh.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.GoodsDetailActivity;
import com.ixrodex.yxsh.activity.LoginActivity;
import com.ixrodex.yxsh.activity.PayOrderActivity;
import com.ixrodex.yxsh.adapter.CartAdapter;
import com.ixrodex.yxsh.adapter.RecommendGoodsListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.CarAccountsBean;
import com.ixrodex.yxsh.bean.RecommendGoodsListBean;
import com.ixrodex.yxsh.bean.ShoppingCartBean;
import com.ixrodex.yxsh.dialog.OrderDialog;
import com.ixrodex.yxsh.utils.Constants;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.util.JsonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodsCarFragment extends BaseFragment {
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tvTitle)
    TextView tv_title;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.rlSettlement)
    RelativeLayout rlSettlement;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * 共计多少金额
     */
    @BindView(R.id.tv_sum_money)
    TextView tv_sum_money;
    /**
     * 去登陆，
     */
    @BindView(R.id.btn_tologo)
    Button btnTologo;

    /**
     * 去登陆布局
     */
    @BindView(R.id.rel_tologo)
    RelativeLayout relTologo;
    /**
     * 提交按钮
     */
    @BindView(R.id.btn_submit)
    TextView btnSubimt;
    @BindView(R.id.iv_item_choose)
    Button iv_item_choose;
    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;

    /**
     * Adapter for the cart groups; its data list is the one place the check flags, quantities and
     * prices are read from by every total method.
     */
    private CartAdapter cartAdapter;
    /**
     * Checked and unchecked icons for the select-all button; several methods rebuild them with
     * fresh bounds before use.
     */
    private Drawable chooseBg,noChooseBg;

    /**
     * True while the cart is in edit (delete) mode; it lifts the status filter in reckonMoney and
     * setmoney and swaps the settlement bar for the delete button.
     */
    private boolean management;
    /**
     * Select-all toggle; initSelectAll flips it before applying it, and itemkonMoney and setmoney
     * reset it to false whenever they price a checked item.
     */
    private boolean isAllCheck = false;
    public static final String TAG = "GoodsCarFragment";
    /**
     * Holds the instance most recently made by newInstance.
     */
    private static GoodsCarFragment fragment;

    @BindView(R.id.rvLike)
    RecyclerView rvLike;
    @BindView(R.id.llLike)
    LinearLayout llLike;
    /**
     * Page index of the recommended goods; reset to 0 when a cart reply opens the section and
     * raised by each load-more.
     */
    private int likePage = 0;
    private RecommendGoodsListAdapter likeAdapter;

    /**
     * Stores the requested type under "Type"; initView shows the back arrow and hides the toolbar
     * line only when that type is "activity".
     */
    public static Fragment newInstance(String type) {
        Bundle args = new Bundle();
        fragment = new GoodsCarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Type", type);
        fragment.setArguments(bundle);

        return fragment;
    }



    @Override
    public int getLayout() {
        return R.layout.y_fragment_good_cart;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initState();
        Bundle bundle = getArguments();
        // A missing argument bundle gives "", which falls through to the branch with no back
        // arrow.
        String type = bundle != null ? bundle.getString("Type") : "";
        tv_title.setText(getString(R.string.title_shopping_cart));
         tv_right.setVisibility(View.VISIBLE);
        if (type.equals("activity")) {
            iv_back.setVisibility(View.VISIBLE);
            lineToolbar.setVisibility(View.GONE);
        } else {
            iv_back.setVisibility(View.GONE);
            lineToolbar.setVisibility(View.VISIBLE);

        }


        iv_back.setOnClickListener(view1 -> {
            getActivity().finish();
        });

        // setCompoundDrawables draws a drawable only within the bounds already set on it, so each
        // icon is given its minimum size here.
        chooseBg = getResources().getDrawable(R.mipmap.select_reason);
        chooseBg.setBounds(0, 0, chooseBg.getMinimumWidth(), chooseBg.getMinimumHeight());
        noChooseBg = getResources().getDrawable(R.mipmap.notselect_reason);
        noChooseBg.setBounds(0, 0, noChooseBg.getMinimumWidth(), noChooseBg.getMinimumHeight());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        cartAdapter = new CartAdapter(getActivity(), new ArrayList<>(),this);
        cartAdapter.bindToRecyclerView(mRecyclerView);
        // This layout shows until the tag 145 reply fills the initially empty list.
        cartAdapter.setEmptyView(R.layout.goods_cart_empty);
    }

    /**
     * Applies one check value to every group and item, then totals the checked items. When
     * checking in settle mode, an item is marked only if its status is "0" and its is_sell_out is
     * not "0"; other items keep their old flag and add nothing. Unchecking, or any call in edit
     * mode, touches every item. Example: one eligible item with num "2" and prepaid_money "9.50"
     * gives 2 × 9.5 = 19, shown as "¥19.00".
     */
    public void reckonMoney(boolean isCheckOk) {
        double sum = 0;
        List<ShoppingCartBean.GoodsBean> data = cartAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).isCheckOk = isCheckOk;
            List<ShoppingCartBean.GoodsBean.DataBean> list = data.get(i).get_data();
            for (int j = 0; j < list.size(); j++) {
                // Taken together, the two continue branches admit only items with status "0" and
                // is_sell_out other than "0".
                if (isCheckOk && !management) {
                    if (!list.get(j).getStatus().equals("0")) {
                        continue;
                    } else if (list.get(j).getStatus().equals("0") && list.get(j).getIs_sell_out().equals("0")) {
                        continue;
                    }
                }
                list.get(j).isCheck = isCheckOk;
                // Items lacking a quantity or price are flagged but not priced; a num that is not
                // an integer makes parseInt throw NumberFormatException.
                if (list.get(j).getNum() != null && list.get(j).getPrepaid_money() != null && isCheckOk) {
                    sum += Integer.parseInt(list.get(j).getNum()) * Double.valueOf(list.get(j).getPrepaid_money());
                }
            }

        }
        // The inner item adapter and the group adapter both redraw so the new check marks appear
        // at both levels.
        cartAdapter.cartCommodityAdapter.notifyDataSetChanged();
        cartAdapter.notifyDataSetChanged();
        // The "0.00" pattern keeps exactly two decimals, so 0 shows as "¥0.00" and 12.5 as
        // "¥12.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        tv_sum_money.setText("¥" + decimalFormat.format(sum));
    }


    @Override
    public void initData() {
        // A user id of "0" shows the login prompt and hides the manage button; any other id loads
        // the cart.
        if (UserPrefs.getUserId().equals("0")) {
            relTologo.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.GONE);
        } else {
            getCartData();
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            relTologo.setVisibility(View.GONE);
            tv_right.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onSuccess(int tag, String result) {
        super.onSuccess(tag, result);
        switch (tag) {
            case 148:
                //购物车结算
                CarAccountsBean carAccounts = JsonUtils.fromJson(result, CarAccountsBean.class);
                // The settlement reply's union id and total are passed on to PayOrderActivity.
                Bundle bundle = new Bundle();
                bundle.putString(Constants.unionIdKey, carAccounts.getUnion_id());
                bundle.putString(Constants.totalMoneyKey, carAccounts.getTotal());
                // Ends the "CartSettle" statistics event just before the pay screen opens.
                StatService.onEventEnd(getActivity(),"CartSettle","购物车结算");
                ActivityUtils.startActivity(bundle, PayOrderActivity.class);
                break;
            case 152:
                // After a deletion the cart is fetched again, which also clears the total and
                // select-all icon in getCartData.
                showSuccessDialog(getString(R.string.library_successfully_deleted));
                getCartData();
                cartAdapter.notifyDataSetChanged();
                break;
            case 145:
                ShoppingCartBean shoppingCartBean = JsonUtils.fromJson(result, ShoppingCartBean.class);
                if (shoppingCartBean != null) {
                    // A null parse leaves the old list in place.
                    cartAdapter.setNewData(shoppingCartBean.getGoods());
                }

                // With fewer than 20 groups the recommended section is shown and paging restarts
                // at 0; its adapter and first page are built only the first time this happens, and
                // later pages come through onLoadMore.
                if (shoppingCartBean != null && shoppingCartBean.getGoods().size()<20){
                    if (shoppingCartBean.getGoods().size() == 20){
                        tv_right.setVisibility(View.GONE);
                    }

                        tv_right.setVisibility(View.VISIBLE);
                        llLike.setVisibility(View.VISIBLE);
                        likePage=0;
                        if (likeAdapter==null){
                            getLikeData();
                        }

                } else {
                    // With 20 or more groups the recommended section is not opened here, and the
                    // cart list and manage button are made visible.
                    mRecyclerView.setVisibility(View.VISIBLE);
                    tv_right.setVisibility(View.VISIBLE);
                }
                break;
            case 191:
                RecommendGoodsListBean likeDate= JsonUtils.fromJson(result, RecommendGoodsListBean.class);
                // An empty page leaves the list unchanged, as does a page pulled while the
                // recommended section was never made (20 or more groups). Page 0 replaces the
                // list and later pages append.
                if (likeDate != null && likeAdapter != null && likeDate.getList().size()>0){
                    if (likePage==0){
                        likeAdapter.setNewData(likeDate.getList());
                    }else{
                        likeAdapter.addData(likeDate.getList());
                    }
                }

                break;
        }
        dismissDialog();
    }

    @Override
    public boolean onFailure(int tag, String message) {
        // Shows the server message, then lets the base class decide the return value.
        showErrorDialog(message);
        return super.onFailure(tag, message);
    }

    /**
     * 获取购物车数据
     */
    public void getCartData() {
        // The total and select-all icon are reset before the request because the reply replaces
        // the data they describe.
        iv_item_choose.setCompoundDrawables(noChooseBg, null, null, null);
        tv_sum_money.setText("¥0.00");
        ApiRequests.getShoppingCart(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads only the cart; recommendations keep their loaded pages.
        super.onRefresh(refreshLayout);
        getCartData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Raises the page first so the reply under tag 191 is appended rather than replacing the
        // list.
        likePage++;
        ApiRequests.getRecommendGoodsList(this,likePage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the login check of initData on each resume, so the cart is requested again
        // whenever the fragment comes back to the foreground.
        if (UserPrefs.getUserId().equals("0")) {
            relTologo.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.GONE);
        } else {
            getCartData();
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            relTologo.setVisibility(View.GONE);
            tv_right.setVisibility(View.VISIBLE);
        }

    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unlike onResume, showing the fragment again only resets views and visibility and does
        // not request the cart.
        if (!hidden) {
            if (UserPrefs.getUserId().equals("0")) {
                relTologo.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.GONE);
            } else {
                mRecyclerView.setNestedScrollingEnabled(false);
                mRecyclerView.setItemAnimator(null);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                relTologo.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
            }
        }
    }
    private void getLikeData() {
        // Recommended goods are laid out two per row; nested scrolling is off so the grid scrolls
        // with its parent.
        GridLayoutManager gridLayoutManager =new GridLayoutManager(getActivity(),2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvLike.setNestedScrollingEnabled(false);
        rvLike.setLayoutManager(gridLayoutManager);

        List<RecommendGoodsListBean.ListBean> mlike = new ArrayList<>();

        likeAdapter = new RecommendGoodsListAdapter(mlike,getActivity());
        rvLike.setAdapter(likeAdapter);
        likeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RecommendGoodsListBean.ListBean> items = adapter.getData();
                Bundle bundle = new Bundle();
                // Opens the detail screen with the tapped item's prepaid id under the key "id".
                bundle.putString("id", items.get(position).getPrepaid_id());
                ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);

            }
        });
        // Requests the current likePage, which the tag 145 branch has just set to 0, so this reply
        // replaces the empty list.
        ApiRequests.getRecommendGoodsList(this,likePage);
    }
    /**
     * 计算每个item的价格
     */
    public void itemkonMoney() {
        // Totals items whose isCheck is already set, without changing any flag, and counts groups
        // with isCheckOk to drive the select-all icon.
        int itemck = 0;
        double sum = 0;
        List<ShoppingCartBean.GoodsBean> carItem = cartAdapter.getData();
        for (int i = 0; i < carItem.size(); i++) {
            if (carItem.get(i).isCheckOk) {
                itemck++;
            }

            List<ShoppingCartBean.GoodsBean.DataBean> list2 = carItem.get(i).get_data();
            for (int j = 0; j < list2.size(); j++) {
                if (list2.get(j).getNum() != null && list2.get(j).getPrepaid_money() != null && list2.get(j).isCheck == true) {
                    sum += Integer.parseInt(list2.get(j).getNum())
                            * Double.valueOf(list2.get(j).getPrepaid_money());
                    isAllCheck = false;
                }
            }
        }

        chooseBg = getResources().getDrawable(R.mipmap.select_reason);
        chooseBg.setBounds(0, 0, chooseBg.getMinimumWidth(), chooseBg.getMinimumHeight());
        noChooseBg = getResources().getDrawable(R.mipmap.notselect_reason);
        noChooseBg.setBounds(0, 0, noChooseBg.getMinimumWidth(), noChooseBg.getMinimumHeight());

        // The icon shows selected only when every group is flagged; an empty cart gives 0 >= 0 and
        // also shows it selected.
        if (itemck >= carItem.size()) {
            iv_item_choose.setCompoundDrawables(chooseBg, null, null, null);
        } else {

            iv_item_choose.setCompoundDrawables(noChooseBg, null, null, null);
        }

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        tv_sum_money.setText("¥" + decimalFormat.format(sum));

    }

    /**
     * 计算每个item的价格
     */
    public void setmoney() {
        // Copies each group's isCheckOk down to its items, then totals them like itemkonMoney. In
        // settle mode items failing the status filter keep their own flag and are not priced; in
        // edit mode every item follows its group. Example: a flagged group with eligible items 2 ×
        // "3.00" and 1 × "5.00" gives "¥11.00".
        double sum = 0;
        int itemck = 0;
        List<ShoppingCartBean.GoodsBean> carItem = cartAdapter.getData();
        for (int i = 0; i < carItem.size(); i++) {
            List<ShoppingCartBean.GoodsBean.DataBean> list = carItem.get(i).get_data();
            for (int j = 0; j < list.size(); j++) {
                if (management) {

                } else {
                    if (!list.get(j).getStatus().equals("0")) {
                        continue;
                    } else if (list.get(j).getStatus().equals("0") && list.get(j).getIs_sell_out().equals("0")) {
                        continue;
                    }
                }
                list.get(j).isCheck = carItem.get(i).isCheckOk;

                if (list.get(j).getNum() != null && list.get(j).getPrepaid_money() != null && list.get(j).isCheck == true) {
                    sum += Integer.parseInt(list.get(j).getNum())
                            * Double.valueOf(list.get(j).getPrepaid_money());
                    isAllCheck = false;
                }

            }
            // Groups are counted by their own flag, not their items, so the icon follows group
            // selection.
            if (carItem.get(i).isCheckOk) {
                itemck++;
            }
        }
        chooseBg = getResources().getDrawable(R.mipmap.select_reason);
        chooseBg.setBounds(0, 0, chooseBg.getMinimumWidth(), chooseBg.getMinimumHeight());
        noChooseBg = getResources().getDrawable(R.mipmap.notselect_reason);
        noChooseBg.setBounds(0, 0, noChooseBg.getMinimumWidth(), noChooseBg.getMinimumHeight());

        if (itemck >= carItem.size()) {
            iv_item_choose.setCompoundDrawables(chooseBg, null, null, null);
        } else {

            iv_item_choose.setCompoundDrawables(noChooseBg, null, null, null);
        }

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        tv_sum_money.setText("¥" + decimalFormat.format(sum));

    }

    @OnClick({ R.id.btn_submit, R.id.btn_tologo, R.id.tv_right, R.id.iv_item_choose, R.id.tvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Collects the ids of checked items across all groups, joined by commas in list
                // order, e.g. "12,15"; with none, carId stays null and only a toast appears.
                List<ShoppingCartBean.GoodsBean> list = cartAdapter.getData();
                String carId = null;
                for (int i = 0; i < list.size(); i++) {
                    List<ShoppingCartBean.GoodsBean.DataBean> item_list = list.get(i).get_data();
                    for (int j = 0; j < item_list.size(); j++) {
                        if (item_list.get(j).isCheck) {
                            if (carId == null) {
                                carId = item_list.get(j).getCar_id();
                            } else {
                                carId = carId + "," + item_list.get(j).getCar_id();
                            }
                        }
                    }
                }
                if (carId == null) {
                    showToast(getString(R.string.label_you_have_not_selected_a_product_yet));
                } else {
                    showLoadingDialog();
                    // The loading dialog closes in onSuccess under tag 148, where the settlement
                    // reply opens the pay screen.
                    ApiRequests.getCarAccounts(this, carId);
                }
                break;
            case R.id.btn_tologo:
                ActivityUtils.startActivity(LoginActivity.class);
                break;
            case R.id.tv_right:
                initManagement();
                break;

            case R.id.tvDelete:
                // Same id string as submit but starting from "", so an empty result means nothing
                // is checked.
                String carIds = removeFromCart();
                if (TextUtils.isEmpty(carIds)) {
                    showToast(getString(R.string.label_you_have_not_selected_a_product_yet));
                    return;
                }
                OrderDialog orderDialog = new OrderDialog(getActivity(), getActivity().getString(R.string.library_are_you_sure_you_want_to_delete_this_item));

                // The delete request is sent only after the user confirms in the dialog; its reply
                // arrives under tag 152.
                orderDialog.setSubmitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingDialog();
                        ApiRequests.cleanCar(GoodsCarFragment.this, carIds);
                    }
                }).show();

                break;

            case R.id.iv_item_choose:
                initSelectAll();
                break;

        }
    }

    /**
     * Builds a comma-separated list of car ids for every checked item, skipping the comma before
     * the first, so items 7 and 9 give "7,9".
     */
    private String removeFromCart() {
        List<ShoppingCartBean.GoodsBean> list = cartAdapter.getData();
        String carIds = "";
        for (int i = 0; i < list.size(); i++) {
            List<ShoppingCartBean.GoodsBean.DataBean> item_list = list.get(i).get_data();
            for (int j = 0; j < item_list.size(); j++) {
                if (item_list.get(j).isCheck) {
                    if (carIds.length() > 0) {
                        carIds = carIds + "," + item_list.get(j).getCar_id();
                    } else {
                        carIds = carIds + item_list.get(j).getCar_id();
                    }
                }
            }
        }
        return carIds;
    }

    private void initSelectAll() {
        chooseBg = getResources().getDrawable(R.mipmap.select_reason);
        chooseBg.setBounds(0, 0, chooseBg.getMinimumWidth(), chooseBg.getMinimumHeight());
        noChooseBg = getResources().getDrawable(R.mipmap.notselect_reason);
        noChooseBg.setBounds(0, 0, noChooseBg.getMinimumWidth(), noChooseBg.getMinimumHeight());
        // Flips first, then reckonMoney applies the new value, so two taps return to all cleared.
        isAllCheck = !isAllCheck;
        reckonMoney(isAllCheck);
        if (isAllCheck) {
            iv_item_choose.setCompoundDrawables(chooseBg, null, null, null);
        } else {
            iv_item_choose.setCompoundDrawables(noChooseBg, null, null, null);
        }
    }

    private void initManagement() {
        // An empty cart cannot enter edit mode, but edit mode can always be left.
        if (!management && cartAdapter.getData().size() == 0) {
            Toast.makeText(getActivity(), "您购物车还没有商品！", Toast.LENGTH_SHORT).show();
            return;
        }
        management = !management;
        if (management) {
            rlSettlement.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);



            tv_right.setText(getString(R.string.label_carry_out));
        } else {
            // Setting true before initSelectAll makes it flip to false, so leaving edit mode
            // clears every check and the total becomes "¥0.00".
            isAllCheck = true;
            initSelectAll();
            tvDelete.setVisibility(View.GONE);
            rlSettlement.setVisibility(View.VISIBLE);
            tv_right.setText(getString(R.string.label_management));
        }
        // The adapter is told the new mode, then both adapter levels redraw.
        cartAdapter.updatemassate(management);
        cartAdapter.cartCommodityAdapter.notifyDataSetChanged();
        cartAdapter.notifyDataSetChanged();
    }


    /**
     * 计算每个item的价格
     */
    public void setitemmoney() {
        // Totals checked items only, leaving every flag and the select-all icon unchanged.
        double sum = 0;


        List<ShoppingCartBean.GoodsBean> carItem = cartAdapter.getData();
        for (int i = 0; i < carItem.size(); i++) {

            List<ShoppingCartBean.GoodsBean.DataBean> list2 = carItem.get(i).get_data();
            for (int j = 0; j < list2.size(); j++) {

                if (list2.get(j).getNum() != null && list2.get(j).getPrepaid_money() != null && list2.get(j).isCheck == true) {
                    sum += Integer.parseInt(list2.get(j).getNum())
                            * Double.valueOf(list2.get(j).getPrepaid_money());

                }
            }
        }

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        tv_sum_money.setText("¥" + decimalFormat.format(sum));

    }

    private void initState(){

        //为 RelativeLayout 设置顶部状态栏高度

        ll_bar.setVisibility(View.VISIBLE);
        //获取状态栏高度
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(getActivity());
        //动态对象化状态栏控件的高度
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ll_bar.getLayoutParams();
        // ll_bar acts as a spacer whose height equals the status bar's, so the content below it
        // starts under the status bar.
        lp.height = statusBarHeight;
        ll_bar.setLayoutParams(lp);
    }
}
