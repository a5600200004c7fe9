/*
 * Stores a user id, phone and WeChat nickname in preferences, then opens the member code screen
 * with a code image URL and checks the title, phone and name. No user name is stored, so the name
 * field shows the nickname instead.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.utils.PreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MemberQCodeTest extends AppTestCase {

    @Test
    public void showsTheStoredUserWithTheirCode() {
        PreferencesUtil.putValue("userId", "10001");
        PreferencesUtil.putValue("userPhone", "13900000461");
        PreferencesUtil.putValue("wx_nikename", "微信名");
        // as the home page opens it with the city's code picture
        Intent intent = new Intent().putExtra("url", "https://app.example/qcode.png");
        // The screen reads the stored user details during setup, so they are written before the
        // activity is built.
        MemberQCode activity = Robolectric.buildActivity(MemberQCode.class, intent).setup().get();
        assertEquals("我的二维码", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("13900000461", ((TextView) activity.findViewById(R.id.tvPhone)).getText().toString());
        // no user name stored: the WeChat nickname stands in
        assertEquals("微信名", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
    }
}
