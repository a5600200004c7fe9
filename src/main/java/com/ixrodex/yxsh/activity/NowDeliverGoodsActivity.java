/*
 * Confirm-order screen for one goods order: it reads order_id and goods_id from the launching
 * intent, requests delivery details, shows the goods item and, when shipping is needed, the
 * receiving address. initData sends the request answered with flag 600, onSuccess fills the list
 * and address views, and the address views open AddressLIstActivity with request code 100, whose
 * result onActivityResult applies. isNeedAddress and address_id decide whether submit may call
 * confirmChain, and the flag 601 reply returns RESULT_OK and closes the screen. onResume can clear
 * the chosen address when the shared AddressLIstActivity.address_id is empty.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.ConfirmOrderDeliverBean;
import com.ixrodex.yxsh.bean.UserAddressInfo;
import com.peldevia.retrofit.util.JsonUtils;

/**
 * 确认发货
 */
public class NowDeliverGoodsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.cl_address)
    ConstraintLayout clAddress;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.submit)
    Button btnSubmit;

    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.default_address)
    TextView tvIsDefaultAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Holds the goods rows; each successful flag 600 reply appends one item.
     */
    private BaseQuickAdapter<ConfirmOrderDeliverBean.GoodsArrBean, BaseViewHolder> adapter;
    private RequestOptions options;
    /**
     * Empty means no address is chosen; the value is passed as is to confirmChain, including when
     * it is empty and no address is needed.
     */
    private String address_id = "";
    private String order_id = "";
    private String goods_id = "";

    /**
     * Lets onResume skip its address reset on the first resume, before any reply or address choice
     * exists.
     */
    private boolean isFirst = true;
    /**
     * Stays 0 until the flag 600 reply arrives, so submit is not blocked by the address check
     * before then; set to 1 when is_fahuo is anything other than "0".
     */
    private int isNeedAddress = 0;  // 是否需要地址  0不需要

    @Override
    protected void initView() {
        tvTitle.setText("确认订单");
        order_id = getIntent().getStringExtra("order_id");
        goods_id = getIntent().getStringExtra("goods_id");
        // Memory cache is kept but disk caching is off, so an image that drops out of memory is
        // loaded again; the same picture serves as placeholder and error image, and dontAnimate
        // removes the fade.
        options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic)
                .dontAnimate();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ConfirmOrderDeliverBean.GoodsArrBean, BaseViewHolder>(R.layout.item_adapter_confirm_order) {
            @Override
            protected void convert(BaseViewHolder holder, ConfirmOrderDeliverBean.GoodsArrBean item) {
                bindGoodsItem(holder, item);
            }

            protected void bindGoodsItem(BaseViewHolder holder, ConfirmOrderDeliverBean.GoodsArrBean item) {
                ImageView riv_img = holder.getView(R.id.riv_img);
                Glide.with(NowDeliverGoodsActivity.this)
                        .load(item.getThumbnail())
                        .apply(options)
                        .into(riv_img);
                holder.setText(R.id.tv_shop_name, item.getPrepaid_name());
                holder.setText(R.id.tv_price, item.getAsset_num());
                holder.setText(R.id.tv_coin_type, item.getAsset_name());
                holder.setText(R.id.tv_border_des, "折合" + item.getAsset_name());
                holder.setText(R.id.tv_current_price, item.getPrepaid_money());
                // 原价
                if (!TextUtils.isEmpty(item.getOriginal_price())) {
                    TextView tvOldPrice = holder.getView(R.id.tv_old_price);
                    // The strike-through flag is ORed into the existing paint flags so other flags
                    // on the view are kept.
                    tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvOldPrice.setText("¥" + item.getOriginal_price());
                }
            }
        };
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_now_deliver_goods;
    }

    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.deliverChainGoods(this, goods_id, order_id);
    }

    @OnClick({R.id.ll_add_address, R.id.cl_address, R.id.submit})
    public void onViewCLick(View view) {
        // Both the empty-address bar and the address card open the address list, passing the
        // current address_id and request code 100, which onActivityResult checks.
        if (view.getId() == R.id.ll_add_address || view.getId() == R.id.cl_address) {
            Intent intent = new Intent(this, AddressLIstActivity.class);
            intent.putExtra("flag", 1); // 标记从那里进入的
            intent.putExtra("address_id", address_id);
            startActivityForResult(intent, 100);
        } else if (view.getId() == R.id.submit) {
            // The address check applies only when shipping is needed; otherwise submit proceeds
            // with address_id possibly empty.
            if (isNeedAddress == 1) {  //需要地址
                if (TextUtils.isEmpty(address_id)) {
                    showToast("请添加地址");
                    return;
                }
            }
            // The dialog shown here is closed by onSuccess when the flag 601 reply comes back.
            showLoadingDialog();
            ApiRequests.confirmChain(this, goods_id, order_id, address_id);
        }
    }

    @Override
    public void onSuccess(int flag, String result) {
        super.onSuccess(flag, result);
        // Dismissed before the switch, so a reply with any flag closes the loading dialog.
        dismissDialog();
        switch (flag) {
            case 600:
                try {
                    // A parse failure lands in the catch, which prints it and shows a toast.
                    // The dialog is already dismissed and the list stays empty.
                    ConfirmOrderDeliverBean deliverBean = JsonUtils.fromJson(result, ConfirmOrderDeliverBean.class);
                    // If the reply has no goods_arr, the call on the next lines throws and the
                    // catch shows the failure toast.
                    ConfirmOrderDeliverBean.GoodsArrBean goods_arr = deliverBean.getGoods_arr();
                    ConfirmOrderDeliverBean.UserAddressBean user_address = deliverBean.getUser_address();
                    // Only the exact string "0" means no shipping; a null is_fahuo fails equals
                    // and takes the shipping branch.
                    if ("0".equals(goods_arr.getIs_fahuo())) {  // 不需要发货
                        isNeedAddress = 0;
                        llAddAddress.setVisibility(View.GONE);
                        clAddress.setVisibility(View.GONE);
                    } else {  // 需要发货
                        isNeedAddress = 1;
                        // Only the add bar is shown here; the address card's visibility is left as
                        // the layout set it.
                        if (user_address == null || TextUtils.isEmpty(user_address.getAddress_id())) {  // 无地址
                            llAddAddress.setVisibility(View.VISIBLE);

                        } else {
                            llAddAddress.setVisibility(View.GONE);
                            clAddress.setVisibility(View.VISIBLE);
                            address_id = user_address.getAddress_id();
                            tvPhone.setText(user_address.getPhone() + "");
                            tvName.setText(user_address.getReceive_people() + "");
                            tvAddress.setText(user_address.getSheng() + user_address.getShi()
                                    + user_address.getXian() + user_address.getAddress());
                            // Avoids repeating the province when the city name already includes
                            // it: sheng "上海", shi "上海市", xian "浦东新区" gives "上海市浦东新区" instead of
                            // "上海上海市浦东新区".
                            if (user_address.getShi() != null && user_address.getSheng() != null
                                    && user_address.getShi().contains(user_address.getSheng())) {
                                tvStartAddress.setText(user_address.getShi() + user_address.getXian());
                            } else {
                                tvStartAddress.setText(user_address.getSheng() + user_address.getShi() + user_address.getXian());
                            }

                            // A null is_default counts as not default.
                            if ("1".equals(user_address.getIs_default())) {
                                tvIsDefaultAddress.setVisibility(View.VISIBLE);
                            } else {
                                tvIsDefaultAddress.setVisibility(View.GONE);
                            }
                        }

                    }
                    // addData appends rather than replaces, so a repeated flag 600 reply would add
                    // the item a second time.
                    adapter.addData(goods_arr);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("数据加载失败");
                }
                break;
            case 601:  // 确认发货
                try {
                    showToast("发货成功");
                    // Tells the caller that delivery was confirmed before the screen closes.
                    setResult(RESULT_OK);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request 100 that carries data is applied; a cancelled pick leaves the
        // current address in place.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            clAddress.setVisibility(View.VISIBLE);
            llAddAddress.setVisibility(View.GONE);
            UserAddressInfo addressBean = (UserAddressInfo) data.getSerializableExtra("addressBean");
            /**
             * 重新刷新地址
             */
            address_id = addressBean.address_id;
            tvPhone.setText(addressBean.phone + "");
            tvName.setText(addressBean.receive_people + "");
            tvAddress
                    .setText(addressBean.sheng + addressBean.shi + addressBean.xian + addressBean.address);
            // Same province/city dedupe as in onSuccess, but applied to the picked UserAddressInfo
            // fields.
            if (addressBean.shi.contains(addressBean.sheng)) {
                tvStartAddress.setText(addressBean.shi + addressBean.xian);
            } else {
                tvStartAddress.setText(addressBean.sheng + addressBean.shi + addressBean.xian);
            }

            if (addressBean.is_default.equals("1")) {
                tvIsDefaultAddress.setVisibility(View.VISIBLE);
            } else {
                tvIsDefaultAddress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so this check follows any just-applied pick;
        // while shipping is needed and the list's static address_id is empty, the card is hidden
        // and address_id cleared, making submit ask for an address again.
        if (TextUtils.isEmpty(AddressLIstActivity.address_id) && !isFirst && isNeedAddress == 1) {
            clAddress.setVisibility(View.GONE);
            llAddAddress.setVisibility(View.VISIBLE);
            address_id = "";
        }
        // Flips once, so every later resume runs the reset check above.
        if (isFirst) {
            isFirst = false;
        }
    }
}
