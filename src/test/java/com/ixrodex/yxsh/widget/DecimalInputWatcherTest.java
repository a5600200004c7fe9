/*
 * Checks that DecimalInputWatcher rewrites an EditText's text: it cuts a third decimal place, puts
 * 0 in front of a leading dot, and leaves a whole number as it is.
 */
package com.ixrodex.yxsh.widget;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.ixrodex.cloudcity.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DecimalInputWatcherTest extends AppTestCase {

    @Test
    public void amountsKeepTwoDecimalsAndLeadingDotGetsZero() {
        EditText money = new EditText(RuntimeEnvironment.getApplication());
        money.addTextChangedListener(new DecimalInputWatcher(money));
        money.setText("12.345");
        // "12.345" becomes "12.34", so the extra digit is cut, not rounded.
        assertEquals("12.34", money.getText().toString());
        money.setText(".5");
        assertEquals("0.5", money.getText().toString());
        money.setText("100");
        assertEquals("100", money.getText().toString());
    }
}
