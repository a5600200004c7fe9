/*
 * Lists a user's saved addresses for AddressLIstActivity, showing a badge on the default address
 * and a selected icon on the one whose id equals addressid. Binding the matching row also records
 * it in addressInfo, so getAddressInfo returns it only after that row has been drawn. The delete
 * and edit buttons call back into the activity; edit starts EditAddressActivity for a result with
 * request code 1007.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.AddressLIstActivity;
import com.ixrodex.yxsh.activity.EditAddressActivity;
import com.ixrodex.yxsh.bean.UserAddressInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AddressListAdapter extends CommonAdapter<UserAddressInfo> {
    /**
     * Id of the address drawn as selected, compared with each row's address_id.
     */
    private String addressid="";
    /**
     * The last bound row whose id matched addressid; it keeps its old value while no matching row
     * is bound.
     */
    private UserAddressInfo addressInfo = null;
    private String action = "";
    private View.OnClickListener onPayClickListener;
    /**
     * action is passed on to the edit screen and also decides whether the select icon is shown.
     */
    public AddressListAdapter(Context context, List<UserAddressInfo> datas, String addressid, String action) {
        super(context, R.layout.item_address_view, datas);
        this.addressid=addressid;
        this.action=action;
        this.onPayClickListener=onPayClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, final UserAddressInfo userAddress, int position) {
        holder.setText(R.id.tv_name, userAddress.receive_people);
        holder.setText(R.id.tv_phone, userAddress.phone);
        // The address line joins sheng, shi, xian and address with no separator.
        holder.setText(R.id.tv_address,userAddress.sheng+userAddress.shi+userAddress.xian+userAddress.address);
        // An is_default of "1" shows the default badge; any other value hides it.
        if (userAddress.is_default.equals("1")) {
            holder.setVisible(R.id.default_address, true);
        } else {
            holder.setVisible(R.id.default_address, false);
        }

        // "MineFragment" hides the select icon.
        if ("MineFragment".equals(action)){
            holder.setVisible(R.id.img_select, false);
        }else {
            holder.setVisible(R.id.img_select, true);
        }

        // A null addressid leaves every row unselected.
        if (addressid!=null&&addressid.equals(userAddress.address_id)) {
            holder.setImageResource(R.id.img_select, R.mipmap.select_address);
            addressInfo =userAddress;
        }else {
            holder.setImageResource(R.id.img_select, R.mipmap.notselect_address);
        }

        holder.setOnClickListener(R.id.delete_address, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AddressLIstActivity)mContext).deleteAddress(userAddress.address_id);
            }
        });
        // The edit screen receives EDIT_TYPE as both key and value, the address itself and action;
        // its result returns to the activity under request code 1007.
        holder.setOnClickListener(R.id.edit_address, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AddressLIstActivity)mContext).startActivityForResult(new Intent(mContext,EditAddressActivity.class)
                        .putExtra(EditAddressActivity.EDIT_TYPE,EditAddressActivity.EDIT_TYPE)
                                .putExtra(EditAddressActivity.EDIT_DATA,userAddress).putExtra("action", action)
                ,1007);
            }
        });
    }

    public UserAddressInfo getAddressInfo(){
        return addressInfo;
    }

    /**
     * Changes the selected id and redraws all rows; addressInfo changes only when the matching row
     * is bound again.
     */
    public void setSelectposition(String addressid){
        this.addressid = addressid;
         notifyDataSetChanged();
    }

}
