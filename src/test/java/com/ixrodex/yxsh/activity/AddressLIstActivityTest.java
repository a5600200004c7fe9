/*
 * Tests AddressLIstActivity against the backend. addAddress saves addresses through ApiRequests,
 * open waits for the loading dialog to close, and row lays the list out so that row views exist.
 * The cases are the empty state offering a default first address, row contents with edit and
 * delete, and picking an address for delivery, which comes back as the activity result.
 */
package com.ixrodex.yxsh.activity;

import static com.ixrodex.yxsh.LoginSteps.call;
import static com.ixrodex.yxsh.LoginSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrodex.backend.BackendStore;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.LoginSteps;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.bean.UserAddressInfo;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AddressLIstActivityTest extends AppTestCase {

    /** An address saved as EditAddressActivity saves it; returns its id. */
    static String addAddress(String name) throws Exception {
        // Saving takes two calls: createUserAddress returns a new address_id, then saveUserAddress
        // fills that id with the fields, here with is_default 0.
        String id = new org.json.JSONObject(call(cb -> ApiRequests.createUserAddress(cb))).getString("address_id");
        Map<String, String> p = new HashMap<>();
        p.put("address_id", id);
        p.put("receive_people", name);
        p.put("phone", "13912345678");
        p.put("sheng", "北京市");
        p.put("shi", "北京市");
        p.put("xian", "东城区");
        p.put("address", "长安街 1 号");
        p.put("is_default", "0");
        call(cb -> ApiRequests.saveUserAddress(cb, p));
        return id;
    }

    private static AddressLIstActivity open(Intent intent) {
        AddressLIstActivity activity = Robolectric.buildActivity(AddressLIstActivity.class, intent).setup().get();
        // Waiting for the loading dialog to close keeps the assertions from reading the screen
        // before the list reply is shown.
        waitFor(() -> !activity.getDialog().isShowing());
        return activity;
    }

    private static View row(AddressLIstActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // A RecyclerView creates child views only on layout, so it is measured and laid out at
        // 1080 by 1920 first; getChildAt indexes laid-out children, which match adapter positions
        // only while every row fits on screen.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    @Test
    public void emptyListOffersTheFirstAddressAsDefault() {
        LoginSteps.login("13900000301");
        AddressLIstActivity activity = open(new Intent().putExtra("action", "MineFragment"));
        // Opened from the mine page with no saved addresses, the empty view is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llEmpty).getVisibility());

        click(activity.findViewById(R.id.submit));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditAddressActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(EditAddressActivity.ADD_TYPE, edit.getStringExtra(EditAddressActivity.EDIT_TYPE));
        // With an empty list, the add screen is asked to make the new address the default,
        // isdefault "1".
        assertEquals("1", edit.getStringExtra("isdefault"));
    }

    @Test
    public void rowsShowTheAddressesAndDeleteAndEditWork() throws Exception {
        String userId = LoginSteps.login("13900000302");
        String first = addAddress("王五");
        addAddress("赵六");
        AddressLIstActivity activity = open(new Intent().putExtra("action", "MineFragment"));

        View row = row(activity, 0);
        assertEquals("王五", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("北京市北京市东城区长安街 1 号", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        // In the MineFragment mode the row shows the default_address view and hides img_select,
        // even though both addresses were saved with is_default 0.
        assertEquals(View.VISIBLE, row.findViewById(R.id.default_address).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.img_select).getVisibility());

        // Edit on the second row passes that row's UserAddressInfo as EDIT_DATA, here 赵六.
        click(row(activity, 1).findViewById(R.id.edit_address));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals("赵六", ((UserAddressInfo) edit.getSerializableExtra(EditAddressActivity.EDIT_DATA)).receive_people);

        // Deleting the first row is checked on both sides: the backend list drops to one entry,
        // then the adapter does, and the entry left is not the deleted id.
        click(row.findViewById(R.id.delete_address));
        waitFor(() -> BackendStore.user(userId).getAsJsonArray("addresses").size() == 1);
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 1);
        assertTrue(!first.equals(BackendStore.user(userId).getAsJsonArray("addresses").get(0)
                .getAsJsonObject().get("address_id").getAsString()));
    }

    @Test
    public void pickingForDeliveryReturnsTheTappedAddress() throws Exception {
        LoginSteps.login("13900000303");
        addAddress("王五");
        // NowDeliverGoodsActivity: flag 1 and the current address id, no action
        AddressLIstActivity activity = open(new Intent().putExtra("flag", 1).putExtra("address_id", ""));
        // With flag 1, a row tap finishes the screen with RESULT_OK and the tapped address under
        // addressBean.
        click(row(activity, 0));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("王五", ((UserAddressInfo) shadowOf(activity).getResultIntent().getSerializableExtra("addressBean")).receive_people);
    }
}
