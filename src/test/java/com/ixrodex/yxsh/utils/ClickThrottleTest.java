/*
 * Checks the two click guards against real wall-clock time. ClickThrottle treats a second click on
 * the same id within a second as a repeat, while a different id is not one. ClickThrottle2 lets a
 * click through once half a second has passed since the last one.
 */
package com.ixrodex.yxsh.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixrodex.cloudcity.AppTestCase;

import org.junit.Test;

public class ClickThrottleTest extends AppTestCase {

    @Test
    public void sameViewWithinASecondIsARepeat() throws InterruptedException {
        assertFalse(ClickThrottle.isRepeatClick(1));
        assertTrue(ClickThrottle.isRepeatClick(1));
        assertFalse(ClickThrottle.isRepeatClick(2));
        // After a full second, id 2 no longer counts as a repeat.
        Thread.sleep(1000);
        assertFalse(ClickThrottle.isRepeatClick(2));
    }

    @Test
    public void secondGuardLetsOneClickThroughPerHalfSecond() throws InterruptedException {
        // The opening sleep lets any earlier accepted click age past the half-second window, so it
        // cannot block the first check.
        Thread.sleep(500);
        assertTrue(ClickThrottle2.canClick());
        assertFalse(ClickThrottle2.isFastClick());
        Thread.sleep(500);
        assertTrue(ClickThrottle2.isFastClick());
    }
}
