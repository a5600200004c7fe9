/*
 * Runs a cart checkout screen: it loads the order for union_id, lists its goods, shows the
 * receiving address and total, and lets the user pay by balance, wechat or Alipay. Server replies
 * arrive in onSuccess keyed by request code. 147 fills the screen through setDataInfo and
 * updateAllmoney, and 155 carries a token and starts the chosen payment. 149 and 151 hand off to
 * the wechat helper or an Alipay PayTask, and 150 ends with a success toast. buyList, total_money
 * and user_address are shared state that must be set before a submit can build a pay request.
 * Address, remark and coupon choices come back through onActivityResult, and address broadcasts
 * through onMsgReceiver; both reload or recompute the order.
 */
package com.ixrodex.yxsh.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.WXPayEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.adapter.CarOrderGoodsAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.CarBuyRequest;
import com.ixrodex.yxsh.bean.CarOrderListBean;
import com.ixrodex.yxsh.bean.UserAddressInfo;
import com.ixrodex.yxsh.bean.ZfbResultBean;
import com.ixrodex.yxsh.callback.RetryCallback;
import com.ixrodex.yxsh.dialog.OrderDialog;
import com.ixrodex.yxsh.utils.ClickableTextBuilder;
import com.ixrodex.yxsh.utils.Constants;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.MoneyUtils;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.StatusBarUtils;
import com.peldevia.retrofit.util.JsonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayOrderActivity extends BaseActivity {
	@BindView(R.id.iv_back)
	ImageView       ivBack;
	@BindView(R.id.toolbar)
	Toolbar         toolbar;
	@BindView(R.id.tv_title)
	TextView        tvTitle;
	@BindView(R.id.address)
	ImageView       address;
	@BindView(R.id.img_address)
	ImageView       imgAddress;
	@BindView(R.id.tv_name)
	TextView        tvName;
	@BindView(R.id.tv_phone)
	TextView        tvPhone;
	@BindView(R.id.tv_default)
	ImageView       tvDefault;
	@BindView(R.id.tv_address)
	TextView        tvAddress;
	@BindView(R.id.select_address)
	RelativeLayout  selectAddress;
	@BindView(R.id.recyclerview)
	RecyclerView    recyclerview;
	@BindView(R.id.referee_phone)
	TextView        refereePhone;
	@BindView(R.id.beizhu)
	TextView        beizhu;
	@BindView(R.id.wechat_select)
	ImageView       wechatSelect;
	@BindView(R.id.wechat_paytype)
	RelativeLayout  wechatPaytype;
	@BindView(R.id.zfb_select)
	ImageView       zfbSelect;
	@BindView(R.id.zfb_paytype)
	RelativeLayout  zfbPaytype;
	@BindView(R.id.balance_select)
	ImageView       balanceSelect;
	@BindView(R.id.balance_paytype)
	RelativeLayout  balancePaytype;
	@BindView(R.id.all_price)
	TextView        allPrice;
	@BindView(R.id.submit)
	Button          submit;
	@BindView(R.id.iv_rule_check)
	ImageView       ivRuleCheck;
	@BindView(R.id.tv_rule)
	TextView        tvRule;
	@BindView(R.id.add_address_tv)
	TextView        addAddressTv;
	@BindView(R.id.line_toolbar)
	View            lineToolbar;
	/**
	 * Set true by setDataInfo once any row's is_fahuo is "1". It decides whether the address
	 * details are filled in.
	 */
	boolean        isfahuo         = false;
	private String union_id;
	private WxApiHelper                socialHelper;
	private String                     total_money;
	private CarOrderListBean           carOrderListBean;
	/**
	 * Null until an order list with an address arrives. Submit stops while it is null, because
	 * every pay request reads its address id.
	 */
	CarOrderListBean.UserAddressBean   user_address    =null ;
	/**
	 * The current payment choice, compared by equals with the three constants below. It starts as
	 * the balance value, is changed by the pay-type clicks and is branched on in the 155 callback.
	 */
	public  String                     DEFAULE_PAY     =BALANCE_PAY ;
	public static String BALANCE_PAY  = "BalancePay";
	public static String WECHAT_PAY   = "WechatPay";
	public static String ZFB_PAY      = "ZFBPay";
	private CarOrderGoodsAdapter carOrderGoodsAdapter;

	/*判断正在支付中*/
	private boolean                    isPaying        = false;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		tvTitle.setText("订单");
		// Address delete and update broadcasts are handled in onMsgReceiver.
		registerBroadcast("com.ixrodex.cloudcity.ACTION_DELETE_ADDRESS", "com.ixrodex.cloudcity.ACTION_UPDATE_ADDRESS");
		// The policy box starts ticked, so submit passes the policy check unless the user unticks
		// it.
		ivRuleCheck.setSelected(true);
	}

	@Override
	protected void initView() {
		// The helper is built once per activity instance and reused by pay().
		if (socialHelper == null) {
			socialHelper = WxConfigHolder.getInstance().rebuildConfig();
		}
		StatusBarUtils.setStatusBarColor(this, R.color.text_disabled);
		Intent intent = getIntent();
		union_id = intent.getStringExtra(Constants.unionIdKey);
		total_money = intent.getStringExtra(Constants.totalMoneyKey);
		// Ordermoney keeps the passed-in amount unchanged, while updateAllmoney overwrites
		// total_money. Each recompute therefore starts from Ordermoney.
		Ordermoney = intent.getStringExtra(Constants.totalMoneyKey);
	}
	@Override
	public void initData() {
		registerBroadcast("com.ixrodex.cloudcity.ACTION_DELETE_ADDRESS", "com.ixrodex.cloudcity.ACTION_UPDATE_ADDRESS");
		showLoadingDialog();
		// The first load passes "0" as the address id. After an address is picked, the same call
		// is made with its real id.
		ApiRequests.getCarOrderList(this, union_id,"0");
	}

	@Override
	public void onSuccess(int requestCode, String data) {
		switch (requestCode) {
			case 150:
				dismissDialog();
				StatService.onEvent(this, "PaySucess", "购物车支付成功");
				showToast("购买成功");
				finish();
				break;
			case 147:
				dismissDialog();
				FileLogger.error("dataStr   " + data);
				// This local shadows the field; setDataInfo stores it. A null parse leaves the
				// screen as it was.
				CarOrderListBean carOrderListBean = JsonUtils.fromJson(data, CarOrderListBean.class);
				if (carOrderListBean != null) {
					setDataInfo(carOrderListBean);
				}
				break;
			case 151:
				dismissDialog();
				JSONObject zfbresult = JSONObject.parseObject(data);
				// The Alipay order string comes from the "list" field. If it is empty, the dialog
				// closes and no payment starts.
				final String code_str = zfbresult.getString("list");
				if (!TextUtils.isEmpty(code_str)) {
					getAliPay(code_str);
				}
				break;
			case 149:
				// The in-progress flag is cleared before the wechat SDK opens; pay()'s callbacks
				// clear it again when the SDK answers.
				isPaying =false;
				WXPayEntity wxPayEntity = JsonUtils.fromJson(data, WXPayEntity.class);
				pay(wxPayEntity.list);
				break;
			case 155:
				// The token is read before the isPaying check and captured by the balance dialog
				// listener below.
				String token_balance = JSONObject.parseObject(data).getString("token");
				if(isPaying){
					// 已经在支付中了
					ToastUtils.showShort("正在提交...");
				}else{
					String ps = beizhu.getText().toString();
					if (DEFAULE_PAY.equals(WECHAT_PAY)) {
						// Wechat and Alipay both refuse a total of zero or less, which leaves
						// balance payment as the only route for such an order.
						if(Double.valueOf(total_money)<=0){
							showToast("0元请用余额支付");
							return;
						}
						showLoadingDialog();
						ApiRequests.unionWechatPay(this, user_address.getAddress_id(), union_id, JsonUtils.toJson(buyList), ps);
					} else if (DEFAULE_PAY.equals(ZFB_PAY)) {
						if(Double.valueOf(total_money)<=0){
							showToast("0元请用余额支付");
							return;
						}
						showLoadingDialog();
						ApiRequests.unionAliPay(this, user_address.getAddress_id(), union_id, JsonUtils.toJson(buyList), ps);
					} else if (DEFAULE_PAY.equals(BALANCE_PAY)) {
						// Balance payment needs a confirm dialog. isPaying is set only on confirm,
						// so a further token response during that request just shows a toast.
						new OrderDialog(this, "是否确定使用余额支付")
								.setSubmitListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										isPaying = true;
										showLoadingDialog();
										ApiRequests.unionBalancePay(PayOrderActivity.this, token_balance, user_address.getAddress_id(), union_id, JsonUtils.toJson(buyList), ps);
									}
								}).show();
					}
				}
				break;
		}
	}

	@Override
	public boolean onFailure(int requestCode, String hintMsg) {
		// A failure of any of the three pay requests releases the isPaying guard so the user can
		// submit again. All codes then go to the base handling.
		switch (requestCode){
			case 149:
			case 150:
			case 151:
				isPaying =false;
				break;
		}
		return super.onFailure(requestCode, hintMsg);
	}

	private void setDataInfo(CarOrderListBean carOrderListBean) {
		this.carOrderListBean = carOrderListBean;
		/*获取手机号*/
		StringBuilder sbPhone = new StringBuilder(carOrderListBean.getT_phone());
		if (sbPhone.length() > 0) {
			sbPhone = sbPhone.replace(3, 7, "****");
			refereePhone.setText(sbPhone);
		}
		carOrderGoodsAdapter = new CarOrderGoodsAdapter(this, carOrderListBean.getList());
		recyclerview.setLayoutManager(new LinearLayoutManager(this));
		recyclerview.setNestedScrollingEnabled(false);
		recyclerview.setAdapter(carOrderGoodsAdapter);
		/*设置价格*/
		updateAllmoney(carOrderListBean.getList());
		// The address area is first reset to the empty add-address state, so a reload without an
		// address clears stale name, phone and address text.
		address.setVisibility(View.GONE);
		imgAddress.setVisibility(View.GONE);
		addAddressTv.setVisibility(View.VISIBLE);
		tvDefault.setVisibility(View.GONE);
		addAddressTv.setText("添加收货地址");
		address.setVisibility(View.GONE);
		selectAddress.setEnabled(false);
		tvAddress.setText("");
		tvName.setText("");
		tvPhone.setText("");
		user_address = carOrderListBean.getUser_address();
		// Details are filled only when an address exists and at least one row needs shipping.
		// Otherwise the area stays in the add-address state, but the row stays clickable.
		if (user_address != null) {
			selectAddress.setEnabled(true);
			/*判断是否有需要发货的商品*/
			for (CarOrderListBean.ListBeanX listBeanX:carOrderListBean.getList()){
				if(listBeanX.getList().getIs_fahuo().equals("1")){
					isfahuo = true;
					break;
				}
			}
			if (isfahuo) {
				if (!TextUtils.isEmpty(user_address.getReceive_people()))
					tvName.setText(user_address.getReceive_people());
				else
					tvName.setText("");
				if (!TextUtils.isEmpty(user_address.getPhone())) {
					StringBuilder sb = new StringBuilder(user_address.getPhone());
					if (sb.length() > 0) {
						sb = sb.replace(3, 7, "****");
						tvPhone.setText(sb);
					}
				} else
					tvPhone.setText("");
				if (!TextUtils.isEmpty(user_address.getAddress())) {
					// The default badge shows only for an address flagged "1"; the reset above hid
					// it.
					if (user_address.getIs_default().equals("1"))
						tvDefault.setVisibility(View.VISIBLE);
					tvAddress.setText(user_address.getSheng() + user_address.getShi() + user_address.getXian() + user_address.getAddress());
					addAddressTv.setVisibility(View.GONE);
					imgAddress.setVisibility(View.VISIBLE);
					address.setVisibility(View.VISIBLE);
				}else {
					address.setVisibility(View.GONE);
					addAddressTv.setVisibility(View.VISIBLE);
					tvAddress.setText("");
					// An address record with empty address text prompts the user to add one. The
					// address list returns under 0x27FA, and onActivityResult then reloads the
					// order with the chosen id.
					new OrderDialog(PayOrderActivity.this, "您的收货地址为空，是否增加新的收货地址")
							.setSubmitListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Bundle extras = new Bundle();
									extras.putString("action","addAddress");
									ActivityUtils.startActivityForResult(extras, PayOrderActivity.this, AddressLIstActivity.class, 0x27FA);
								}
							}).show();
				}
			}
		}
	}

	/*获取金额计算金额*/
	private String Ordermoney;
	/**
	 * Rebuilds buyList from the rows and sets total_money to Ordermoney plus the rows' freights
	 * minus their coupon amounts, using MoneyUtils string arithmetic. The total is then drawn into
	 * allPrice as a black label and a coloured amount. It runs after each order load and after
	 * each coupon change, so buyList matches the rows last passed in.
	 */
	public void updateAllmoney(List<CarOrderListBean.ListBeanX> data) {
		total_money = "0";
		String freight = "0";/*运费总价*/
		String coupon_money = "0";/*优惠券总价*/
		// Clearing first keeps repeated calls from adding the same rows twice to the list the pay
		// requests serialize.
		buyList.clear();
		for (CarOrderListBean.ListBeanX  listBaen: data){
			freight=MoneyUtils.addIfPositive(freight,listBaen.getList().getFreight());
			coupon_money=MoneyUtils.addIfPositive(coupon_money,listBaen.getList().getCouponMoney());
			buyList.add(new CarBuyRequest(listBaen.getList()));
		}
		// The total starts from Ordermoney, not from the previous total_money, so freight and
		// coupons are never counted twice across calls.
		total_money=MoneyUtils.addIfPositive(Ordermoney,freight);
		total_money=MoneyUtils.subtractIfPositive(total_money,coupon_money);
		ClickableTextBuilder builder = new ClickableTextBuilder();
		builder.append("合计金额:  ", 0, Color.parseColor("#000000"));
		builder.append("¥  " + total_money, 0, Color.parseColor("#273789"));
		builder.applyTo(allPrice);

	}

	List<CarBuyRequest> buyList = new ArrayList<>();

	/*调用微信支付*/
	public void pay(WXPayEntity list) {
		// A "1" is stored under frozen_statuse before control passes to the payment SDK; the
		// Alipay path does the same.
		PreferencesUtil.putString("frozen_statuse", "1");
		// onRetry is handled as a successful payment: tracking event, toast and finish. onMessage
		// releases the guard and shows the error text.
		socialHelper.pay(this, new RetryCallback() {
			@Override
			public void onRetry() {
				StatService.onEvent(PayOrderActivity.this, "PaySucess", "购物车支付成功");
				isPaying = false;
				dismissDialog();
				showToast("购买成功");
				finish();
			}

			@Override
			public void onMessage(String errorMsg) {
				isPaying = false;
				showErrorDialog(errorMsg);
			}

		}, list);
	}

	/*调用支付宝支付*/
	private void getAliPay(String code_str) {
		PreferencesUtil.putString("frozen_statuse", "1");
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				PayTask alipay = new PayTask(PayOrderActivity.this);
				// payV2 blocks until the Alipay flow returns, so it runs on a new thread. The
				// result map is then posted to mHandler.
				Map<String, String> result = alipay.payV2(code_str, false);
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	private static final int SDK_PAY_FLAG = 1;
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					@SuppressWarnings("unchecked")
					ZfbResultBean payResult = new ZfbResultBean((Map<String, String>) msg.obj, true);
					String resultInfo = payResult.getResult();// 同步返回需要验证的信息
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					switch (resultStatus) {
						case "9000":
							StatService.onEvent(PayOrderActivity.this, "PaySucess", "购物车支付成功");
							showToast("购买成功");
							finish();
							break;
						case "6001":
							showToast("取消支付");
							break;
						case "6002":
							showToast("网络连接出错");
							break;
						default:
							showToast(payResult.getMemo());
							break;
					}
					break;
				}
				default:
					break;
			}
			return false;
		}
	});
	private String coupon_id;
	/**
	 * Stays -1 until selectCoupon stores the row being edited. The coupon result uses it as the
	 * row index.
	 */
	private int adapterPosition=-1;
	@OnClick({R.id.iv_back, R.id.select_address, R.id.wechat_paytype, R.id.zfb_paytype, R.id.balance_paytype, R.id.tv_rule, R.id.iv_rule_check, R.id.beizhu, R.id.submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_rule_check:
				// Toggling the selected state is all the policy box does; submit reads it.
				if (view.isSelected()) {
					view.setSelected(false);

				} else {
					view.setSelected(true);
				}
				break;
			case R.id.tv_rule:
				ActivityUtils.startActivity(new Intent(mInstances, WebDetailActivity.class).putExtra("url", carOrderListBean.getExemptionUrl()).putExtra("title", "退换货政策").putExtra("type", "NO"));
				break;
			case R.id.submit:
				// An address is required, since every pay request sends its id. Rule acceptance
				// and a pay type are checked next, then a token is requested.
				if (isfahuo || user_address == null) {
					if (user_address == null) {
						showToast("请选择收货地址");
						return;
					}
				}
				if (!ivRuleCheck.isSelected()) {
					showToast("请同意退换货政策");
					return;
				}
				if (DEFAULE_PAY.equals("")) {
					showToast("选择支付方式");
					return;
				}
				// Submit only requests a token. Payment itself starts in the 155 branch of
				// onSuccess, which reads the pay type and the remark at that point.
				ApiRequests.getToken(this);
				break;
			case R.id.beizhu:
				Bundle extras1 = new Bundle();
				extras1.putString("remarke", beizhu.getText().toString());
				// The current remark goes to the editor, and the edited text returns under 0x3EC.
				ActivityUtils.startActivityForResult(extras1, this, EditRemarkeActivity.class, 0x3EC);
				break;
			case R.id.select_address:
				Bundle bundle = new Bundle();
				// selectAddress is enabled only after setDataInfo finds a user_address, so an
				// address id is available here.
				bundle.putString("address_id", user_address.getAddress_id());
				bundle.putString("action", "orderActivity");
				ActivityUtils.startActivityForResult(bundle, this, AddressLIstActivity.class, 0x27FA);
				break;
			case R.id.wechat_paytype:
				// Each pay-type row sets DEFAULE_PAY and swaps the three icons so only the chosen
				// one shows as selected.
				DEFAULE_PAY = WECHAT_PAY;
				balanceSelect.setImageResource(R.mipmap.paytype_noselect);
				zfbSelect.setImageResource(R.mipmap.paytype_noselect);
				wechatSelect.setImageResource(R.mipmap.paytype_select);
				break;
			case R.id.zfb_paytype:
				DEFAULE_PAY = ZFB_PAY;
				balanceSelect.setImageResource(R.mipmap.paytype_noselect);
				wechatSelect.setImageResource(R.mipmap.paytype_noselect);
				zfbSelect.setImageResource(R.mipmap.paytype_select);
				break;
			case R.id.balance_paytype:
				DEFAULE_PAY = BALANCE_PAY;
				balanceSelect.setImageResource(R.mipmap.paytype_select);
				wechatSelect.setImageResource(R.mipmap.paytype_noselect);
				zfbSelect.setImageResource(R.mipmap.paytype_noselect);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 0x3EC:
				// If the editor returns no Intent, the NullPointerException is caught and logged,
				// and the remark stays unchanged.
				try {
					String remarke = data.getStringExtra("remarke");
					beizhu.setText(remarke);
				} catch (Exception e) {
					FileLogger.error("" + e.toString());
				}
				break;
			case 0x27FA:
				try {
					String id = data.getStringExtra("address_id");
					showLoadingDialog();
					// Reloads the order with the picked address id; the 147 callback then redraws
					// the address, rows and total.
					ApiRequests.getCarOrderList(this, union_id,id);
				} catch (Exception e) {
					FileLogger.error("" + e.toString());
				}
				break;
			case 0x03E9:
				try {
					coupon_id = data.getStringExtra("coupon_id");
					String coupon_money = data.getStringExtra("coupon_money");
					String max_money = data.getStringExtra("max_money");
					/*点击使用了那张优惠券*/
					for (CarOrderListBean.ListBeanX list: carOrderGoodsAdapter.getData()){
						if(list.getList().getCouponId().equals(coupon_id)){
							break;
						}
					}
					/*存储使用了那张优惠券*/
					carOrderGoodsAdapter.getData().get(adapterPosition).getList().setCouponId(coupon_id);
					CarOrderListBean.ListBeanX.ListBean orderzhangdan = carOrderGoodsAdapter.getData().get(adapterPosition).getList();
					String prepaid_money = orderzhangdan.getPrepaid_money();
					// The row price is prepaid money times quantity via MoneyUtils.multiply2, then
					// freight is added. This sum caps the discount below.
					String total_price = MoneyUtils.multiply2(prepaid_money,orderzhangdan.getNumber());
					String freight = orderzhangdan.getFreight();
					String all_price_str = MoneyUtils.addIfPositive(total_price,freight);
					// An empty id or "0" means no coupon, so the row's discount is cleared.
					if(TextUtils.isEmpty(coupon_id) || coupon_id.equals("0")){
						orderzhangdan.setCouponMoney("0");
					}else {
						// With max_money 0 the discount is the coupon amount, capped at the row
						// price. For example, a coupon of 50 on a row price of 35 gives 35.
						if(Double.valueOf(max_money) == 0){
							if(Double.valueOf(coupon_money) >= Double.valueOf(all_price_str)){
								orderzhangdan.setCouponMoney(all_price_str);
							}else{
								orderzhangdan.setCouponMoney(coupon_money);
							}
						}else{
							// Otherwise the per-unit cap times quantity also limits the discount,
							// so the result is the smallest of the three values. With max_money 4
							// and quantity 3 the cap is "12.00". A coupon of 10 then gives 10, and
							// a coupon of 15 gives 12.00, each still capped at the row price.
							DecimalFormat df2 = new DecimalFormat("#.00");
							double max_money_value = Double.valueOf(max_money);
							int number = Integer.parseInt(orderzhangdan.getNumber());
							double coupon_money_total = max_money_value * number;
							String coupon_money_total_str = String.valueOf(df2.format(coupon_money_total));
							if(Double.valueOf(coupon_money_total_str) > Double.valueOf(coupon_money) ){
								if(Double.valueOf(coupon_money) > Double.valueOf(all_price_str)){
									orderzhangdan.setCouponMoney(all_price_str);
								}else{
									orderzhangdan.setCouponMoney(coupon_money);
								}
							}else{
								if(Double.valueOf(coupon_money_total_str) > Double.valueOf(all_price_str)){
									orderzhangdan.setCouponMoney(all_price_str);
								}else{
									orderzhangdan.setCouponMoney(coupon_money_total_str);
								}
							}
						}
					}
					// Only the changed row is redrawn, then updateAllmoney rebuilds buyList and
					// the total from the edited data.
					carOrderGoodsAdapter.notifyItemChanged(adapterPosition);
					updateAllmoney(carOrderGoodsAdapter.getData());
				} catch (Exception e) {
					FileLogger.error("" + e.toString());
				}
				break;
		}
	}

	private ArrayList<String> listPayCouponId = new ArrayList<>();
	/**
	 * Fills listPayCouponId with the coupon id of each row that the != check treats as different
	 * from this row's. It then opens the coupon picker with the row's prepaid id, its own coupon
	 * id and that list. The position is stored first so the 0x03E9 result can find the row again.
	 */
	public void selectCoupon(int adapterPosition,CarOrderListBean.ListBeanX.ListBean orderzhangdan) {
		listPayCouponId.clear();
		for (CarOrderListBean.ListBeanX list: carOrderGoodsAdapter.getData() ){
			if(orderzhangdan.getCouponId() != list.getList().getCouponId()){
				listPayCouponId.add(list.getList().getCouponId());
			}
		}
		this.adapterPosition = adapterPosition;
		Bundle bundle = new Bundle();
		bundle.putString(CouponActivity.PREPAIDID, orderzhangdan.getPrepaid_id());
		bundle.putBoolean(CouponActivity.IS_SELECT, true);
		bundle.putString("pay_coupon_id", orderzhangdan.getCouponId());
		bundle.putStringArrayList("pay_coupon_id_List", listPayCouponId);
		ActivityUtils.startActivityForResult(bundle, PayOrderActivity.this, CouponActivity.class, 0x03E9);

	}

	@Override
	public int getLayout() {
		return R.layout.activity_payorder;
	}

	@Override
	public void onMsgReceiver(Intent intent) {
		// Both broadcasts are acted on only when they concern the address currently shown; other
		// addresses are ignored.
		if (intent.getAction().equals("com.ixrodex.cloudcity.ACTION_DELETE_ADDRESS")) {
			/*删除选中的地址*/
			if (user_address != null) {
				Bundle extras = intent.getExtras();
				String address_id = extras.getString("address_id");
				if (user_address.getAddress_id().equals(address_id)) {
					// The shown address was deleted, so the order reloads with "0" as on first
					// load.
					ApiRequests.getCarOrderList(this, union_id,"0");
				}
			}
		} else if (intent.getAction().equals("com.ixrodex.cloudcity.ACTION_UPDATE_ADDRESS")) {
			/*更新选中的地址*/
			if (user_address != null) {
				Bundle extras = intent.getExtras();
				String data = extras.getString("data");
				UserAddressInfo userAddressInfo = JSONObject.parseObject(data, UserAddressInfo.class);
				if (user_address.getAddress_id().equals(userAddressInfo.address_id)) {
					// The shown address was edited, so the order reloads with the same id to pick
					// up the new details.
					ApiRequests.getCarOrderList(this, union_id,userAddressInfo.address_id);
				}
			}
		}
	}
}
