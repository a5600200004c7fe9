/*
 * A single test builds HotCityListActivity with no extras and checks the city-picker title shown
 * in its tvTitle view.
 */
package com.ixrodex.yxsh.mylib;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HotCityListActivityTest extends AppTestCase {

    @Test
    public void cityPickerScreenIsTitled() {
        // unreferenced: started plainly
        HotCityListActivity activity = Robolectric.buildActivity(HotCityListActivity.class).setup().get();
        assertEquals("选择城市", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
    }
}
