/*
 * Runs a shop's offline payment screen: the user types an amount, may pick one coupon and one
 * stored-value card in other screens, sees the amount due and the reward value it earns, and
 * submits the order. initView requests the shop info and its cards, and onSuccess fills the
 * header, reward ratio and card counts from the replies by task id. Card choices go out as sticky
 * EventBus messages before the picker screens start and come back through onMessageEvent, which
 * keeps the coupon discount in oneMoney and the stored-card discount in twoMoney before setTotal
 * recomputes the total. Any edit of the amount clears both choices, and a submitted order either
 * ends at once or goes through WeChat pay.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.WXPayEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.bean.LifeInfo;
import com.ixrodex.yxsh.bean.ShopCardBean;
import com.ixrodex.yxsh.callback.RetryCallback;
import com.ixrodex.yxsh.utils.MoneyUtils;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.widget.DecimalInputWatcher;
import com.blankj.utilcode.util.ActivityUtils;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayOffLineActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.riv_shop_pic)
    RoundedImageView rivShopPic;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.tvOffer)
    TextView tvOffer;
    @BindView(R.id.llOffer)
    RelativeLayout llOffer;
    @BindView(R.id.tvStored)
    TextView tvStored;
    @BindView(R.id.llStored)
    RelativeLayout llStored;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvShopAssets)
    TextView tvShopAssets;
    @BindView(R.id.btn_pay)
    TextView btnPay;

    /**
     * Shop id from the launching intent; sent with every request and passed to both picker
     * screens.
     */
    String id;
    /**
     * Reward ratio and reward-unit name from the shop info reply; setTotal multiplies the amount
     * due by this ratio.
     */
    private String offline_bi_ratio;
    private String bi_name;
    /**
     * Stored cards from the card reply; its size feeds the count label, so code that reads it
     * depends on that reply having arrived.
     */
    private List<ShopCardBean.DepositBean> deposit;
    /**
     * Coupon count as text from the card reply; empty or "0" means no coupon can be picked.
     */
    private String count;
    /**
     * totalMoney mirrors the typed amount, or "0" when the field is empty; oneMoney is the coupon
     * discount and twoMoney the stored-card discount, all decimal strings for MoneyUtils.
     */
    String totalMoney = "0";
    String oneMoney = "0";
    String twoMoney = "0";

    @Override
    public int getLayout() {
        return R.layout.activity_pay_offline;
    }

    @Override
    public void initData() {

    }

    /**
     * Built on the first initView and reused by wechatPay.
     */
    private WxApiHelper socialHelper;

    @Override
    protected void initView() {

        // Registered here and unregistered in onDestroy, so picker replies can reach this screen
        // while it is alive.
        EventBus.getDefault().register(this);
        if (socialHelper == null) {
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }

        tvTitle.setText("付款");

        // Two watchers act on editMoney: this one limits decimals, and the one below also trims
        // input and resets the card choices.
        DecimalInputWatcher mTextWatcher = new DecimalInputWatcher(editMoney);
        editMoney.addTextChangedListener(mTextWatcher.setDecimalDigits(2));

        id = getStringExtra("id");
        // Both replies arrive in onSuccess: shop info fills the header and reward ratio, and the
        // card reply fills the coupon and stored-card counts.
        ApiRequests.getLifeInfo(PayOffLineActivity.this, id);
        ApiRequests.getShopCard(PayOffLineActivity.this, id, "0", 0);

        editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //删除“.”后面超过2位后的数据
                if (s.toString().contains(".")) {
                    // Trims to two decimals: for "1.234" the dot is at index 1, 5 − 1 − 1 = 3 > 2,
                    // so the text becomes "1.23". The setText call runs the watchers again with
                    // the shorter text.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 + 1);
                        editMoney.setText(s);
                        editMoney.setSelection(s.length()); //光标移到最后
                    }
                }
                //如果"."在起始位置,则起始位置自动补0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editMoney.setText(s);
                    editMoney.setSelection(2);
                }

                //如果起始位置为0 并且第二位跟的不是"."则无法后续输入
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editMoney.setText(s.subSequence(0, 1));
                        editMoney.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every change, including the rewrites made in onTextChanged, drops the chosen
                // coupon and stored card, because their discounts were worked out for the old
                // amount. Clearing the field also reloads the card list.
                if (!editMoney.getText().toString().trim().equals("")) {
                    totalMoney = s.toString();
                } else {
                    ApiRequests.getShopCard(PayOffLineActivity.this, id, "0", 0);
                    totalMoney = "0";
                }

                // The labels go back to plain counts only where a card was chosen, so this check
                // must come before the choice fields are cleared.
                if (!TextUtils.isEmpty(storedSelectMoney)) {
                    tvStored.setText("共" + deposit.size() + "张");
                }
                if (!TextUtils.isEmpty(couponSelectMoney)) {
                    tvOffer.setText("共" + count + "张");
                }
                storedSelectMoney = "";
                storedSelectId = "";
                storedSelectName = "";
                selectPosition = "";

                couponSelectMoney = "";
                couponSelectType = "";
                couponSelectId = "";
                couponSelectPosition = "";

                oneMoney = "0";
                twoMoney = "0";

                // With both discounts reset to "0", the total shown equals the typed amount.
                setTotal();

            }
        });
    }

    @Override
    public void onSuccess(int taskId, String result) {
        super.onSuccess(taskId, result);
        dismissDialog();
        switch (taskId) {
            // Order reply: a type of "0" needs no further payment step and opens the success
            // screen; any other type goes to WeChat pay with the same entity.
            case 176:

                WXPayEntity wxPayEntity = JsonUtils.fromJson(result, WXPayEntity.class);
                WXPayEntity list = wxPayEntity.list;
                if (list.type.equals("0")) {
                    ActivityUtils.startActivity(new Intent(PayOffLineActivity.this, BuySuccessActivity.class)
                            .putExtra("id", list.order_no));
                    finish();
                } else {
                    wechatPay(list);
                }
                break;
            // Shop info reply: sets the payee name, keeps the ratio and unit name for setTotal,
            // and loads the logo with one image for placeholder and error.
            case 173:
                LifeInfo info = JsonUtils.fromJson(result, LifeInfo.class);
                LifeInfo.ListBean data = info.getList();
                tvShopName.setText("收款方：" + data.getTitle());

                bi_name = data.getBi_name();
                offline_bi_ratio = data.getOffline_bi_ratio();

                tvShopAssets.setText("可获得0个" + bi_name + "数值");

                RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.default_brandimg)
                        .error(R.mipmap.default_brandimg)
                        .dontAnimate();
                Glide.with(mInstances)
                        .load(data.getShop_logo())
                        .apply(options)
                        .into(rivShopPic);
                break;
            // Card reply: a zero or empty coupon count, or a null or empty deposit list, greys
            // that label; otherwise the count is shown.
            case 202:
                ShopCardBean bean = JsonUtils.fromJson(result, ShopCardBean.class);
                ShopCardBean.CouponBean couponBean = bean.getCoupon();
                count = couponBean.getCount();
                if (couponBean.getCount().equals("0") || TextUtils.isEmpty(couponBean.getCount())) {
                    tvOffer.setText("暂无可用");
                    tvOffer.setTextColor(getResources().getColor(R.color.color_B2B2B2));
                } else {
                    tvOffer.setText("共" + count + "张");
                }

                deposit = bean.getDeposit();
                if (deposit == null || deposit.size() == 0) {
                    tvStored.setText("暂无可用");
                    tvStored.setTextColor(getResources().getColor(R.color.color_B2B2B2));
                } else {
                    tvStored.setText("共" + deposit.size() + "张");
                }
                break;
        }
    }

    private void wechatPay(WXPayEntity list) {
        // A preference flag is set before the WeChat call starts.
        PreferencesUtil.putString("frozen_statuse", "1");
        socialHelper.pay(this, new RetryCallback() {
            @Override
            public void onRetry() {
                showSuccessDialog("支付成功", true);
                ActivityUtils.startActivity(new Intent(PayOffLineActivity.this, BuySuccessActivity.class).putExtra("id", list.order_no));
                finish();

            }

            @Override
            public void onMessage(String message) {
                showErrorDialog(message);
                ApiRequests.cancelShopBuy(PayOffLineActivity.this, id);
            }

        }, list);
    }

    /**
     * Last amount due computed by setTotal.
     */
    String payMoney;
    /**
     * Chosen coupon as returned by the picker: discount value, type ("1" goes with the Full
     * actions, "2" with the Coupon actions), id and list position.
     */
    public String couponSelectMoney;
    public String couponSelectType;
    public String couponSelectId;
    public String couponSelectPosition;


    /**
     * Chosen stored card: value, id, display name and list position.
     */
    String storedSelectMoney;
    String storedSelectId;
    String storedSelectName;
    String selectPosition;

    @OnClick({R.id.btn_pay, R.id.llOffer, R.id.llStored})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Submits the typed amount with the chosen coupon and stored-card ids; these are null
            // until something is picked, and empty after the amount is edited.
            case R.id.btn_pay:
                String money = editMoney.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入买单金额");
                    return;
                }
                showLoadingDialog();
                ApiRequests.shopBuyWithCoupon(PayOffLineActivity.this, id, money, "2"
                        , couponSelectId
                        , storedSelectId);
                break;
            case R.id.llOffer:
                // The picker opens only when coupons exist and an amount is typed, since the
                // amount is passed to it.
                if (TextUtils.isEmpty(count) || count.equals("0")) {
                    Toast.makeText(mInstances, "暂无可用", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(editMoney.getText().toString())) {
                        Toast.makeText(mInstances, "请输入金额", Toast.LENGTH_SHORT).show();
                    } else {

                        // The current choice is posted sticky so the picker started next receives
                        // it when it registers; with no type chosen the message has no action.
                        // This screen also gets the message, but no branch of onMessageEvent
                        // matches these actions.
                        EventMsg eventMsg = new EventMsg();
                        eventMsg.setMsg1(couponSelectMoney);
                        eventMsg.setMsg2(couponSelectType);
                        eventMsg.setMsg3(couponSelectId);
                        eventMsg.setMsg4(couponSelectPosition);
                        if (!TextUtils.isEmpty(couponSelectType) && couponSelectType.equals("1")) {
                            eventMsg.setAction("PayOffLine_Full");
                        } else if (!TextUtils.isEmpty(couponSelectType) && couponSelectType.equals("2")) {
                            eventMsg.setAction("PayOffLine_Coupon");
                        }
                        EventBus.getDefault().postSticky(eventMsg);

                        ActivityUtils.startActivity(new Intent(PayOffLineActivity.this,
                                SelectCouponActivity.class).putExtra("id", id).putExtra("money", editMoney.getText().toString()));
                    }
                }
                break;
            case R.id.llStored:
                if (deposit == null || deposit.size() == 0) {
                    Toast.makeText(mInstances, "暂无可用", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(editMoney.getText().toString())) {
                        Toast.makeText(mInstances, "请输入金额", Toast.LENGTH_SHORT).show();
                    } else {

                        // Same handoff for the stored-card picker, always with the
                        // PayOffLine_Stored action.
                        EventMsg eventMsg = new EventMsg();
                        eventMsg.setMsg1(storedSelectMoney);
                        eventMsg.setMsg2(storedSelectId);
                        eventMsg.setMsg3(storedSelectName);
                        eventMsg.setMsg4(selectPosition);
                        eventMsg.setAction("PayOffLine_Stored");
                        EventBus.getDefault().postSticky(eventMsg);

                        ActivityUtils.startActivity(new Intent(PayOffLineActivity.this,
                                StoredCardActivity.class).putExtra("id", id).putExtra("money", editMoney.getText().toString()));
                    }
                }
                break;
        }
    }

    /**
     * Runs on the main thread; only the three actions ending in _Top or _TOP change state, and the
     * exact case of each suffix matters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EventMsg eventMsg) {
        if (TextUtils.isEmpty(eventMsg.getAction())) return;
        //满减
        if (eventMsg.getAction().equals("PayOffLine_Full_Top")) {

            couponSelectMoney = eventMsg.getMsg1();
            couponSelectType = eventMsg.getMsg2();
            couponSelectId = eventMsg.getMsg3();
            couponSelectPosition = eventMsg.getMsg4();

            // An empty value means the coupon was removed, so the label returns to the count and
            // the discount to "0".
            if (!TextUtils.isEmpty(eventMsg.getMsg1())) {
                oneMoney = eventMsg.getMsg1();
                tvOffer.setText("满减券：-¥" + eventMsg.getMsg1());
            } else {
                tvOffer.setText("共" + count + "张");
                oneMoney = "0";
            }

            // If a stored card is already applied, its deduction is recomputed against what the
            // new coupon leaves, capped by the card value: total 100, coupon 20 and a card worth
            // 100 give 80, while a card worth 50 stays 50.
            if (!TextUtils.isEmpty(twoMoney) && !twoMoney.equals("0")) {
                String money = MoneyUtils.subtractIfPositive(totalMoney, oneMoney);
                if (!TextUtils.isEmpty(storedSelectMoney) && Double.valueOf(storedSelectMoney) > Double.valueOf(money)) {
                    tvStored.setText(storedSelectName + "：-¥" + money);
                    twoMoney = money;
                } else {
                    if (!TextUtils.isEmpty(storedSelectMoney)) {
                        tvStored.setText(storedSelectName + "：-¥" + storedSelectMoney);
                        twoMoney = storedSelectMoney;
                    } else {
                        tvStored.setText("共" + deposit.size() + "张");
                        twoMoney = "0";
                    }
                }
            }

            setTotal();

        } else if (eventMsg.getAction().equals("PayOffLine_Coupon_TOP")) {

            couponSelectMoney = eventMsg.getMsg1();
            couponSelectType = eventMsg.getMsg2();
            couponSelectId = eventMsg.getMsg3();
            couponSelectPosition = eventMsg.getMsg4();

            if (!TextUtils.isEmpty(eventMsg.getMsg1())) {
                String inputMoney = editMoney.getText().toString().trim();
                // Discount coupon: msg1 is a rate out of 10, so for amount 100 and msg1 "8" the
                // payable part is 100 × 0.8 = 80 and the discount shown is 100 − 80 = 20.
                String money1 = MoneyUtils.multiply2(inputMoney, MoneyUtils.divide(eventMsg.getMsg1(), "10"));
                String money2 = MoneyUtils.subtractIfPositive(inputMoney, money1);

                tvOffer.setText(eventMsg.getMsg1() + "折券：-¥" + money2);
                oneMoney = money2;
            } else {
                tvOffer.setText("共" + count + "张");
                oneMoney = "0";
            }

            // Same stored-card recheck as in the branch above, now against the new discount.
            if (!TextUtils.isEmpty(twoMoney) && !twoMoney.equals("0")) {
                String money = MoneyUtils.subtractIfPositive(totalMoney, oneMoney);
                if (!TextUtils.isEmpty(storedSelectMoney) && Double.valueOf(storedSelectMoney) > Double.valueOf(money)) {
                    tvStored.setText(storedSelectName + "：-¥" + money);
                    twoMoney = money;
                } else {
                    if (!TextUtils.isEmpty(storedSelectMoney)) {
                        tvStored.setText(storedSelectName + "：-¥" + storedSelectMoney);
                        twoMoney = storedSelectMoney;
                    } else {
                        tvStored.setText("共" + deposit.size() + "张");
                        twoMoney = "0";
                    }
                }
            }
            setTotal();

        } else if (eventMsg.getAction().equals("PayOffLine_Stored_TOP")) {
            storedSelectMoney = eventMsg.getMsg1();
            storedSelectId = eventMsg.getMsg2();
            storedSelectName = eventMsg.getMsg3();
            selectPosition = eventMsg.getMsg4();
            // The card covers at most what the coupon leaves: with total 100 and coupon 30, a card
            // worth 100 deducts 70, while one worth 50 deducts 50.
            String money = MoneyUtils.subtractIfPositive(totalMoney, oneMoney);

            if (!TextUtils.isEmpty(eventMsg.getMsg1()) && Double.valueOf(eventMsg.getMsg1()) > Double.valueOf(money)) {
                tvStored.setText(eventMsg.getMsg3() + "：-¥" + money);
                twoMoney = money;
            } else {
                if (!TextUtils.isEmpty(eventMsg.getMsg1())) {
                    tvStored.setText(eventMsg.getMsg3() + "：-¥" + eventMsg.getMsg1());
                    twoMoney = eventMsg.getMsg1();
                } else {
                    tvStored.setText("共" + deposit.size() + "张");
                    twoMoney = "0";
                }
            }
            setTotal();
        }
    }

    public void setTotal() {
        //+++++++++++++++++++++++++合计金额++++++++++++++++++++++++++
        String inputMoney = editMoney.getText().toString().trim();
        // Amount due is the typed amount minus both discounts; the reward is that amount times
        // offline_bi_ratio, so 80 at a ratio of 0.1 gives 8.
        String discountMoney = MoneyUtils.addIfPositive(oneMoney, twoMoney);
        String money = MoneyUtils.subtractIfPositive(inputMoney, discountMoney);
        tvTotalMoney.setText("¥" + money);
        payMoney = money;
        // An empty result falls back to a reward of zero instead of multiplying an empty string.
        if (!TextUtils.isEmpty(money)) {
            String assets = MoneyUtils.multiply2(money, offline_bi_ratio);
            tvShopAssets.setText("可获得" + assets + "个" + bi_name + "数值");
        } else {
            tvShopAssets.setText("可获得0个" + bi_name + "数值");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so the bus stops holding this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
