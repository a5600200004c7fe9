/*
 * Runs the screen for exchanging an amount, which the user enters with a two-decimal input filter,
 * and shows the user's stored phone number. Each resume requests the balance info for the "biID"
 * bundle value, and onSuccess code 178 fills the message text and keeps the success message and
 * the browser URL in fields. The confirm button asks for confirmation and then calls
 * convertHtcToUxgk, while onSuccess code 177 shows the success dialog that uses those stored
 * fields. The SMS button only runs a five-second local countdown, and onDestroy ends it.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.BiBalanceBean;
import com.ixrodex.yxsh.dialog.SimpleMessageDialog;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ixrodex.yxsh.widget.DecimalInputWatcher;
import com.peldevia.retrofit.util.JsonUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ExchangeActivity extends BaseActivity {
    @BindView(R.id.btGetSMSCode)
    Button btGetSMSCode;
    @BindView(R.id.etInputNumber)
    EditText etInputNumber;
    @BindView(R.id.etInputPhone)
    TextView etInputPhone;
    @BindView(R.id.etInputPassword)
    EditText etInputPassword;
    @BindView(R.id.etInputSMSCode)
    EditText etInputSMSCode;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.btConfirm)
    Button btConfirm;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Shared by the not-registered dialog and the success dialog, so whichever was created last is
     * the one held here.
     */
    private SimpleMessageDialog messAgeDiaLog;
    /**
     * Confirmation dialog for the exchange, rebuilt on each confirm click.
     */
    private SimpleMessageDialog messAgeDiaLog2;
    @BindView(R.id.iv_white_back)
    ImageView iv_white_back;
    @BindView(R.id.line_toolbar)
    View line_toolbar;
    /**
     * Countdown subscription; it is disposed on completion and again in onDestroy so no callback
     * touches the views after the screen is gone.
     */
    Disposable disposable;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Success text from the balance response, shown later in the success dialog; it stays null
     * until a code 178 response arrives.
     */
    String message;
    /**
     * Target of the register link and of the success dialog's OK button, filled from the balance
     * response.
     */
    String borwser_url;


    @Override
    public int getLayout() {
        // The status bar style is set here because getLayout is the hook that runs before the
        // layout is used.
        StatusBarUtils2.getStatusBarHeight(this);
        StatusBarUtils2.setStatusBarStyle(this, false, false);
        return R.layout.activity_exchange;

    }


    @Override
    protected void initView() {
        initBar();
        // Only the white back arrow is shown, and it closes the screen; the standard back arrow
        // and the toolbar divider stay hidden.
        iv_white_back.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.GONE);
        line_toolbar.setVisibility(View.GONE);
        iv_white_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("兑换");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        String user_phone = UserPrefs.getUserPhone();
        etInputPhone.setText(user_phone);
        // The watcher is set to two decimal places, which limits the amounts the user can type
        // before the value is sent as a string.
        DecimalInputWatcher decimalInputWatcher = new DecimalInputWatcher(etInputNumber).setDecimalPlaces(2);
        etInputNumber.addTextChangedListener(decimalInputWatcher);

    }

    @OnClick({R.id.btGetSMSCode, R.id.btConfirm, R.id.tv_registerassets})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btGetSMSCode:
                // intervalRange(1, 5, 0, 1, SECONDS) emits 1 to 5, the first at once and then one
                // per second, so the button reads 4s, 3s, 2s, 1s, 0s and is re-enabled about four
                // seconds after the click.
                disposable = Flowable.intervalRange(1, 5, 0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        //每秒回调一次
                        .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long integer) throws Exception {
                                updateCountdown(integer);
                            }

                            public void updateCountdown(Long o) throws Exception {
                                int formatText = (int) (5 - o);
                                btGetSMSCode.setText(formatText + "s");
                                // The button is disabled on every tick, which blocks a second
                                // countdown while this one is running.
                                btGetSMSCode.setEnabled(false);
                            }
                        })
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                btGetSMSCode.setText("获取验证码");
                                // Disposing on completion releases the finished subscription
                                // before the field can be reused.
                                disposable.dispose();
                                btGetSMSCode.setEnabled(true);

                            }
                        }).subscribe();


                break;
            case R.id.btConfirm:
                // Only emptiness is checked here; the trimmed text is sent as typed, with any
                // format rules left to the input watcher.
                String amount = etInputNumber.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    showToast("您还没有输入兑换数量");
                    return;
                }
                messAgeDiaLog2 = new SimpleMessageDialog(this, R.style.assdsdialog, "提示", "是否确定兑换");
                messAgeDiaLog2.show();
                messAgeDiaLog2.setOkText("确定");
                // The request is sent only from the dialog's OK button, and the loading dialog is
                // cleared by onSuccess.
                messAgeDiaLog2.okView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        messAgeDiaLog2.dismiss();
                        showLoadingDialog();
                        ApiRequests.convertHtcToUxgk(ExchangeActivity.this, amount);

                    }
                });
                messAgeDiaLog2.cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        messAgeDiaLog2.dismiss();
                    }
                });
                break;
            case R.id.tv_registerassets:
                // TextUtils.isEmpty covers both null and "", so taps before the balance response
                // has set the URL do nothing.
                if (TextUtils.isEmpty(borwser_url)) {
                    break;
                }
                Intent intent = new Intent();
                // ACTION_VIEW lets the system choose an app, normally a browser, for the URL.
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(borwser_url));
                startActivity(intent);

                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The balance is fetched on every resume, so coming back from registration refreshes the
        // data and checks the phone flag again.
        String bi_id = getBundle().getString("biID");
        showLoadingDialog();
        ApiRequests.getBiBalance(this, bi_id);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        try {
            // The loading dialog is dismissed first for every request code, before the parsing
            // that might fail.
            dismissDialog();
            switch (requestCode) {
                // balance info
                case 178:
                    // Any exception from parsing or from the views is caught by the empty handler
                    // below, so a bad response leaves the screen unchanged.
                    BiBalanceBean biBalanceBean = JsonUtils.fromJson(result, BiBalanceBean.class);

                    message = biBalanceBean.getExchange_success_content();
                    borwser_url = biBalanceBean.getUxgk_url();

                    String result1 = biBalanceBean.getStr1();
                    String result2 = biBalanceBean.getStr2();
                    // The two parts are joined with CRLF into two lines, for example "a" and "b"
                    // give "a\r\nb".
                    String eth_url = result1 + "\r\n" + result2;
                    if (!TextUtils.isEmpty(eth_url)) {
                        tvMessage.setText(eth_url);
                    }
                    // When the flag is exactly the string "1", the not-registered dialog is shown;
                    // any other value, including null, skips it.
                    if ("1".equals(biBalanceBean.getIs_phone())) {
                        initNoUxgk();
                    }

                    break;

                // exchange done
                case 177:

                    // Uses the message saved by the last balance response, so it depends on a code
                    // 178 response having arrived first.
                    messAgeDiaLog = new SimpleMessageDialog(this, R.style.assdsdialog, "恭喜您兑换成功！", message);
                    messAgeDiaLog.show();
                    messAgeDiaLog.setOkText("一键抢注");
                    messAgeDiaLog.okView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(borwser_url));
                            startActivity(intent);
                            messAgeDiaLog.dismiss();
                            finish();
                        }
                    });
                    messAgeDiaLog.cancelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            messAgeDiaLog.dismiss();
                            finish();
                        }
                    });

                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Prompts an unregistered user; OK opens RegisteredActivity and keeps this screen open, so the
     * next onResume checks the flag again, while cancel closes this screen.
     */
    private void initNoUxgk() {
        messAgeDiaLog = new SimpleMessageDialog(this, R.style.assdsdialog, "提示", "您还未注册UXGK账号");
        messAgeDiaLog.show();
        messAgeDiaLog.setOkText("一键注册");
        messAgeDiaLog.okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                messAgeDiaLog.dismiss();
                ActivityUtils.startActivity(RegisteredActivity.class);
            }
        });
        messAgeDiaLog.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messAgeDiaLog.dismiss();
                finish();
            }
        });

    }

    @Override
    public void initData() {
    }
}
