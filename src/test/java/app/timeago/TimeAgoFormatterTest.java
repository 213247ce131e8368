/*
 * Checks the wording TimeAgoFormatter picks for a time a given distance from now, under
 * Robolectric with a plain Application supplying its resources.
 */
package app.timeago;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeAgoFormatterTest {

    /**
     * Unit sizes are in milliseconds, to match System.currentTimeMillis.
     */
    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Subtracts the distance from the current time just before formatting, so a negative elapsed
     * value names a time in the future.
     */
    private static String ago(long elapsed) {
        return new TimeAgoFormatter(RuntimeEnvironment.getApplication()).getTimeAgo(System.currentTimeMillis() - elapsed);
    }

    /** Each unit is used up to its threshold and rounded to the nearest whole number. */
    @Test
    public void picksTheUnitByThresholds() {
        assertEquals("10 seconds ago", ago(10 * SECOND));
        assertEquals("a minute ago", ago(60 * SECOND));
        assertEquals("30 minutes ago", ago(30 * MINUTE));
        assertEquals("an hour ago", ago(60 * MINUTE));
        // 100 minutes is about 1.67 hours, which rounds to 2.
        assertEquals("2 hours ago", ago(100 * MINUTE));
        // 30 hours is 1.25 days, which rounds down to one and so reads as "a day".
        assertEquals("a day ago", ago(30 * HOUR));
        assertEquals("5 days ago", ago(5 * DAY));
        assertEquals("a month ago", ago(40 * DAY));
        assertEquals("7 months ago", ago(200 * DAY));
        assertEquals("a year ago", ago(400 * DAY));
        assertEquals("3 years ago", ago(3 * 365 * DAY));
    }

    /** A time in the future reads like the same distance in the past. */
    @Test
    public void futureTimesReadAsPast() {
        assertEquals("5 days ago", ago(-5 * DAY));
    }
}
