/*
 * Robolectric tests of the address form. Each test logs in through LoginSteps, opens the screen
 * with the extras the address list passes and fills the fields. Some tests also pick an area in
 * the picker dialog, submit, then read the saved address from BackendStore and the result handed
 * back. Saving runs asynchronously and ends by finishing the activity, so those tests wait for
 * isFinishing before reading the store. A form with no area picked is refused at once with a
 * toast.
 */
package com.ixrodex.yxsh.activity;

import static com.ixrodex.yxsh.LoginSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrodex.backend.BackendStore;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.LoginSteps;
import com.ixrodex.yxsh.bean.UserAddressInfo;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EditAddressActivityTest extends AppTestCase {

    /**
     * Builds the activity and runs it through create, start and resume with the given intent.
     */
    private static EditAddressActivity open(Intent intent) {
        return Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
    }

    /**
     * Fills the three text fields with fixed values and leaves the area alone, so a test either
     * picks one or checks the refusal.
     */
    private static void type(EditAddressActivity activity, String name) {
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) activity.findViewById(R.id.et_address)).setText("长安街 1 号");
    }

    /** Turns the wheel to the named entry, as the user's scroll does. */
    private static void turn(NumberPicker wheel, String name) {
        // NumberPicker.setValue does not notify its OnValueChangeListener, so the old value is
        // kept in order to fire the change by hand, as a scroll would.
        int old = wheel.getValue();
        // The entry's position among the displayed values is used as the value, which matches only
        // while the wheel's minimum is 0; a name that is not listed gives -1.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(name));
        if (shadowOf(wheel).getOnValueChangeListener() != null) {
            // Firing the listener lets a change on one wheel refill the wheels after it before the
            // next turn.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, wheel.getValue());
        }
    }

    @Test
    public void newAddressWithPickedAreaIsSavedAsDefault() {
        String userId = LoginSteps.login("13900000311");
        // as the address list opens it for the first address
        EditAddressActivity activity = open(new Intent().putExtra(EditAddressActivity.EDIT_TYPE, EditAddressActivity.ADD_TYPE)
                .putExtra("action", "MineFragment").putExtra("isdefault", "1"));
        // An isdefault of "1" is expected to tick the default box, as for a first address.
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_default)).isChecked());
        type(activity, "王五");
        click(activity.findViewById(R.id.tv_area));
        // Tapping the area opens the picker as a dialog, so the latest shown dialog is that
        // picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        // Only province and district are turned; the city is expected to follow the province, as
        // the area text below shows.
        turn(picker.findViewById(R.id.np_province), "澳门特别行政区");
        turn(picker.findViewById(R.id.np_area), "圣方济各堂区");
        click(picker.findViewById(R.id.tv_picker_sure));
        // The area text joins province, city and district with single spaces.
        assertEquals("澳门特别行政区 澳门 圣方济各堂区", ((TextView) activity.findViewById(R.id.tv_area)).getText().toString());
        click(activity.findViewById(R.id.btn_submit));

        waitFor(activity::isFinishing);
        JsonArray addresses = BackendStore.user(userId).getAsJsonArray("addresses");
        assertEquals(1, addresses.size());
        JsonObject saved = addresses.get(0).getAsJsonObject();
        assertEquals("王五", saved.get("receive_people").getAsString());
        // The stored county_code is the code of the picked district.
        assertEquals("820008", saved.get("county_code").getAsString());
        assertEquals("1", saved.get("is_default").getAsString());
        // The result code 1 and the new address_id go back to the opener.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals(saved.get("address_id").getAsString(), shadowOf(activity).getResultIntent().getStringExtra("address_id"));
    }

    @Test
    public void editedAddressKeepsItsId() throws Exception {
        String userId = LoginSteps.login("13900000312");
        String id = AddressLIstActivityTest.addAddress("王五");
        // The stored address is read back and turned into the UserAddressInfo that is passed as
        // EDIT_DATA.
        UserAddressInfo info = JsonUtils.fromJson(BackendStore.user(userId).getAsJsonArray("addresses").get(0).toString(), UserAddressInfo.class);
        // as the row's edit button opens it
        EditAddressActivity activity = open(new Intent().putExtra(EditAddressActivity.EDIT_TYPE, EditAddressActivity.EDIT_TYPE)
                .putExtra(EditAddressActivity.EDIT_DATA, info).putExtra("action", "MineFragment"));
        // The form is filled from EDIT_DATA, area included, so the submit below needs no new pick.
        assertEquals("北京市 北京市 东城区", ((TextView) activity.findViewById(R.id.tv_area)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_name)).setText("孙七");
        click(activity.findViewById(R.id.btn_submit));

        waitFor(activity::isFinishing);
        JsonArray addresses = BackendStore.user(userId).getAsJsonArray("addresses");
        // There is still one address, so editing updates the stored one in place and keeps its id,
        // which comes back as the result.
        assertEquals(1, addresses.size());
        assertEquals("孙七", addresses.get(0).getAsJsonObject().get("receive_people").getAsString());
        assertEquals(id, shadowOf(activity).getResultIntent().getStringExtra("address_id"));
    }

    @Test
    public void areaMustBePicked() {
        LoginSteps.login("13900000313");
        EditAddressActivity activity = open(new Intent().putExtra(EditAddressActivity.EDIT_TYPE, EditAddressActivity.ADD_TYPE));
        type(activity, "王五");
        click(activity.findViewById(R.id.btn_submit));
        // With no area picked, the submit only shows this toast and the activity stays open.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
