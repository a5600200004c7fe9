/*
 * Fills a form from an address object, lets the user pick province, city and district, and checks
 * the fields in order. It then saves in one or two requests. An address without an address_id
 * first asks the server for one; the 245 reply stores it and calls the same save() that an
 * existing address reaches directly. On the 214 reply, the edited object is broadcast inside the
 * app as JSON and returned to the caller, and the screen closes. The picker, the submit handler
 * and the replies all share the single info object.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.addresspickerlib.AddressPickerView;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.UserAddressInfo;
import com.ixrodex.yxsh.dialog.AddressDialog;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增 / 编辑收货地址。EDIT_TYPE 的值为 ADD_TYPE 时新增（isdefault 为 "1" 时默认勾选“设为默认”），
 * 为 EDIT_TYPE 时编辑 EDIT_DATA 里的地址。保存成功后以结果码 1 带回 address_id。
 */
public class EditAddressActivity extends BaseActivity {
    public static final String EDIT_TYPE = "edit_type";
    public static final String ADD_TYPE = "add_type";
    public static final String EDIT_DATA = "edit_data";

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * 正在编辑的地址，新增时是一个空对象，省市区由选择器填入
     */
    private UserAddressInfo info;

    @Override
    public int getLayout() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initView() {
        // Any value other than EDIT_TYPE, including a missing extra, leads to add mode.
        if (EDIT_TYPE.equals(getStringExtra(EDIT_TYPE))) {
            setToolBar("编辑地址", "");
            // Edit mode needs a UserAddressInfo under EDIT_DATA; without one, info is null and the
            // field reads below throw.
            info = (UserAddressInfo) getSerializableExtra(EDIT_DATA);
            etName.setText(info.receive_people);
            etPhone.setText(info.phone);
            // Joins the three names with spaces; for example, A, B and C show as "A B C", the same
            // form the picker returns.
            tvArea.setText(info.sheng + " " + info.shi + " " + info.xian);
            etAddress.setText(info.address);
            cbDefault.setChecked("1".equals(info.is_default));
        } else {
            setToolBar("新增地址", "");
            info = new UserAddressInfo();
            // A new address has no address_id, which later sends the submit through
            // createUserAddress first.
            cbDefault.setChecked("1".equals(getStringExtra("isdefault")));
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_area, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area://选择省市区
                new AddressDialog(this).build().setOnAddressSure(new AddressPickerView.OnAddressPickerSureListener() {
                    @Override
                    public void onSure(String address, String provinceCode, String cityCode, String districtCode) {
                        // Limit -1 keeps empty trailing parts, so "A B " gives three entries with
                        // an empty district. The text needs at least three parts, otherwise
                        // names[2] throws.
                        String[] names = address.split(" ", -1);
                        info.sheng = names[0];
                        info.shi = names[1];
                        info.xian = names[2];
                        // The codes are only stored here; they go to the server in save().
                        info.province_code = provinceCode;
                        info.city_code = cityCode;
                        info.county_code = districtCode;
                        tvArea.setText(address);
                    }
                }).show();
                break;
            case R.id.btn_submit:
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                // The checks run in form order, and only the first failure shows a toast. The area
                // check reads info.sheng, so it passes only after a picker choice or when editing
                // an address that already has a province.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入收货人姓名");
                } else if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(info.sheng)) {
                    showToast("请选择所在地区");
                } else if (TextUtils.isEmpty(address)) {
                    showToast("请输入详细地址");
                } else {
                    // Written to info only after every check passes, so a rejected submit leaves
                    // info as it was.
                    info.receive_people = name;
                    info.phone = phone;
                    info.address = address;
                    info.is_default = cbDefault.isChecked() ? "1" : "0";
                    // The loading dialog stays up across both requests and is dismissed on the 214
                    // reply.
                    showLoadingDialog();
                    // 新增时先取得新地址的 address_id（245），再和编辑一样提交
                    if (TextUtils.isEmpty(info.address_id)) {
                        ApiRequests.createUserAddress(this);
                    } else {
                        save();
                    }
                }
                break;
        }
    }

    /**
     * 提交 user_address（带 address_id）
     */
    private void save() {
        // Sends every field, including the region codes. When an existing address is edited
        // without a new pick, the codes are the ones the passed-in address carried.
        Map<String, String> params = new HashMap<>();
        params.put("address_id", info.address_id);
        params.put("receive_people", info.receive_people);
        params.put("phone", info.phone);
        params.put("sheng", info.sheng);
        params.put("shi", info.shi);
        params.put("xian", info.xian);
        params.put("address", info.address);
        params.put("is_default", info.is_default);
        params.put("province_code", info.province_code);
        params.put("city_code", info.city_code);
        params.put("county_code", info.county_code);
        ApiRequests.saveUserAddress(this, params);
    }

    @Override
    public void onSuccess(int what, String result) {
        // The parent handles the reply first; the request id then chooses the next step.
        super.onSuccess(what, result);
        switch (what) {
            case 245:
                // Storing the id sends a later resubmit straight to save() instead of creating
                // another address.
                info.address_id = JSONObject.parseObject(result).getString("address_id");
                save();
                break;
            case 214:
                dismissDialog();
                // 下单页正在用这个地址时据此刷新
                Intent intent = new Intent("com.ixrodex.cloudcity.ACTION_UPDATE_ADDRESS").putExtra("data", JsonUtils.toJson(info));
                // setPackage limits delivery to receivers inside this app.
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                // For a new address, the id returned here is the one obtained from the 245 reply.
                setResult(1, new Intent().putExtra("address_id", info.address_id));
                finish();
                break;
        }
    }
}
