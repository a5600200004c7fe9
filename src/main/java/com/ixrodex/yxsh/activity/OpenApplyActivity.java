/*
 * Shows a shop-opening application form with name, shop name, phone and an address chosen in a
 * region dialog. It loads any earlier application when the screen starts and submits the form.
 * initData sends the lookup with cz "0", and onSuccess routes replies by request code; the 265
 * reply goes through setdata, which fills the form and sets the cz value later sent on submit. The
 * region names and codes are shared state: the picker callback or setdata writes them, and the
 * submit branch reads them into the request map.
 */
package com.ixrodex.yxsh.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.addresspickerlib.AddressPickerView;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.OpenApplyBean;
import com.ixrodex.yxsh.dialog.AddressDialog;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class OpenApplyActivity extends BaseActivity {

    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.rlBarBack)
    RelativeLayout rlBarBack;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.llTolbar)
    LinearLayout llTolbar;
    @BindView(R.id.tvName)
    EditText tvName;
    @BindView(R.id.tvShopName)
    EditText tvShopName;
    @BindView(R.id.tvPhone)
    EditText tvPhone;

    /**
     * Filled either by the address picker or from a loaded application; provinceName, cityName,
     * districtName, province_Code and city_code stay null until one of them runs, while
     * county_code starts empty.
     */
    public String provinceName;
    public String cityName ;
    public String districtName ;

    public String province_Code ;
    public String city_code ;
    public String county_code = "" ;

    /**
     * Sent as cz on submit. It stays "1" by default and is reset to "1" for an unknown status. It
     * becomes "2" once a pending application (status "0") has been loaded.
     */
    private String type = "1";

    @Override
    public int getLayout() {
        // Besides returning the layout id, this sets up the window: dark status-bar mode, and a
        // soft keyboard that is hidden on entry and pans the content instead of resizing it when
        // it opens.
        StatusBarUtils2.setStatusBarDarkMode(true,this);
        StatusBarUtils2.setStatusBarStyle(this, false, false);
        //软键盘默认状态
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_openapply;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("开店申请");
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initBar();
    }

    @Override
    public void initData() {
        // onSuccess dismisses this dialog whenever it is called, whatever the request code.
        showLoadingDialog();
        Map<String,String> map = new HashMap<>();
        map.put("cz","0");
        ApiRequests.submitShopApplication(this,map);
    }

    @OnClick({R.id.tvAddress, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAddress:
                // Inside the callback the parameter cityName is the picker's combined name and
                // hides the field of the same name, which is why the field is written through
                // OpenApplyActivity.this.
                new AddressDialog(this).build().setOnAddressSure(new AddressPickerView.OnAddressPickerSureListener() {
                    @Override
                    public void onSure(String cityName, String province_code,String cityCode, String districtCode) {
                        if (cityName != null){
                            // The picker name has three parts separated by single spaces; a region
                            // without children gives an empty part. A null name leaves the fields
                            // unchanged.
                            String[] cityStr = cityName.split(" ", -1);
                            provinceName = cityStr[0];
                            OpenApplyActivity.this.cityName = cityStr[1];
                            districtName = cityStr[2];

                            province_Code = province_code;
                            city_code = cityCode;
                            county_code = districtCode;

                            // The whole picker string is shown, and the submit branch tests this
                            // text for emptiness.
                            tvAddress.setText(cityName);
                        }

                    }
                }).show();
                break;
            case R.id.tvSubmit:
                String name = tvName.getText().toString().trim();
                String shopName = tvShopName.getText().toString().trim();
                String phone = tvPhone.getText().toString().trim();
                String address = tvAddress.getText().toString().trim();
                // Checks run in form order and only the first empty field is reported. For
                // example, with name and phone both blank, only the name prompt appears.
                if (TextUtils.isEmpty(name)){
                    showToast("请输入姓名") ;
                }else if (TextUtils.isEmpty(shopName)){
                    showToast("请输入店铺名称") ;
                } else if (TextUtils.isEmpty(phone)){
                    showToast("请输入手机号") ;
                }else if (TextUtils.isEmpty(address)){
                    showToast("请选择店铺地址") ;
                }else {
                    Map<String,String> map = new HashMap<>();
                    map.put("uname",name);
                    map.put("shop_name",shopName);
                    map.put("phone",phone);
                    // Region names and codes come from the shared fields, not from the address
                    // text, so they match whichever of the picker or setdata wrote them last.
                    map.put("pname",provinceName);
                    map.put("pid",province_Code);
                    map.put("cname",cityName);
                    map.put("cid",city_code);
                    map.put("aname",districtName);
                    map.put("aid",county_code);
                    map.put("cz",type);
                    ApiRequests.submitShopApplicationV2(this,map);
                }
                break;
        }
    }

    @Override
    public void onSuccess(int string, String json) {
        // Base handling runs first, and the dialog is dismissed for every code, including codes
        // that match no case below.
        super.onSuccess(string, json);
        dismissDialog();
        switch (string){
            case 265:
                // Only this reply is parsed into a bean; code 266 just shows the success dialog.
                OpenApplyBean bean = JsonUtils.fromJson(json, OpenApplyBean.class);
                setdata(bean);
                break;
            case 266:
                showSuccessDialog("提交成功",true);
                break;
        }
    }


    private void setdata(OpenApplyBean bean) {
        // Status "0" fills the form, keeps every input except the address editable and switches cz
        // to "2". Status "1" fills the form and locks every input and the button. Any other status
        // sets cz back to "1" and leaves the form as it is.
        if (bean.getStatus().equals("0")){
            tvName.setText(bean.getUname());
            if (!TextUtils.isEmpty(bean.getUname())){
                // Places the cursor after the restored name so typing continues at its end.
                tvName.setSelection(bean.getUname().length());
            }
            tvShopName.setText(bean.getShop_name());
            // Joins the parts with single spaces, the same form the picker produces: pname "P",
            // cname "C" and aname "D" give "P C D".
            tvAddress.setText(bean.getPname()+" "+bean.getCname()+" "+bean.getAname());
            tvPhone.setText(bean.getPhone());

            // The address can no longer be re-picked, so the codes stored just below are the ones
            // that will be resubmitted.
            tvAddress.setEnabled(false);

            provinceName = bean.getPname();
            province_Code = bean.getPid();
            cityName = bean.getCname();
            city_code = bean.getCid();
            districtName = bean.getAname();
            county_code = bean.getAid();

            tvSubmit.setText("审核中，继续修改");

            type = "2";

        }else if (bean.getStatus().equals("1")){        //申请记录信息分状态 1 审核通过
            tvName.setText(bean.getUname());
            tvShopName.setText(bean.getShop_name());
            tvAddress.setText(bean.getPname()+" "+bean.getCname()+" "+bean.getAname());
            tvPhone.setText(bean.getPhone());

            tvAddress.setEnabled(false);
            tvName.setEnabled(false);
            tvShopName.setEnabled(false);
            tvPhone.setEnabled(false);

            // The submit button is disabled as well, so no further request is sent and type is
            // left unchanged.
            tvSubmit.setEnabled(false);
            tvSubmit.setText("审核通过");
            tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_5_929ed3));

        }else {
            type = "1";
        }
    }
}
