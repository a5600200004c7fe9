/*
 * Checks TimeUtil's relative-time text for server times given in seconds, as a String or a long,
 * together with duration formatting and date splitting.
 */
package com.ixrodex.yxsh.utils;

import static org.junit.Assert.assertEquals;

import com.ixrodex.cloudcity.AppTestCase;

import java.util.Arrays;

import org.junit.Test;

public class TimeUtilTest extends AppTestCase {

    @Test
    public void relativeTimeOfServerSeconds() {
        long now = System.currentTimeMillis() / 1000L;
        assertEquals("刚刚", TimeUtil.getRelativeTimeText(String.valueOf(now - 30)));
        assertEquals("5分钟前", TimeUtil.getRelativeTimeText(now - 5 * 60));
        // The extra ten seconds do not change the count, so hours are counted in whole hours.
        assertEquals("3小时前", TimeUtil.getRelativeTimeText(now - 3 * 3600 - 10));
        assertEquals("2天前", TimeUtil.getRelativeTimeText(now - 2 * 86400));
        // past 30 days: the date
        assertEquals(10, TimeUtil.getRelativeTimeText(now - 40L * 86400).length());
    }

    @Test
    public void durationsAndDateParts() {
        // 65000 ms is one minute and five seconds, so "01:05".
        assertEquals("01:05", TimeUtil.formatDuration(65000));
        assertEquals(Arrays.asList(2020, 5, 7), TimeUtil.parseDateParts("2020-05-07"));
    }
}
