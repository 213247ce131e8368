/*
 * Turns a millisecond timestamp into a localized relative-time phrase by measuring its distance
 * from the current clock and picking one resource string from a cascade of thresholds. Past and
 * future times give the same text, since only the absolute difference is used.
 */
package app.timeago;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import java.util.Date;

import mobi.dalmetix.app.R;

public class TimeAgoFormatter {
    public Context context;

    public TimeAgoFormatter(Context context) {
        this.context = context;
    }

    @SuppressLint({"StringFormatInvalid"})
    public String getTimeAgo(long timestamp) {
        long elapsed = new Date().getTime() - timestamp;
        Resources resources = this.context.getResources();
        // the prefix is looked up but not used in the result
        resources.getString(R.string.time_ago_prefix);
        // The division is done on longs before widening, so seconds is whole: 1999 ms gives 1, not
        // 1.999.
        double seconds = Math.abs(elapsed) / 1000L;
        double minutes = seconds / 60.0d;
        double hours = minutes / 60.0d;
        double days = hours / 24.0d;
        double years = days / 365.0d;
        // The first threshold met wins; for example, 100 minutes is past 90 minutes and under 24
        // hours, so it gives time_ago_hours with round(1.67) = 2, and 200 days gives
        // time_ago_months with round(6.67) = 7.
        return ("" + (seconds < 45.0d ? resources.getString(R.string.time_ago_seconds, Long.valueOf(Math.round(seconds))) : seconds < 90.0d ? resources.getString(R.string.time_ago_minute, 1) : minutes < 45.0d ? resources.getString(R.string.time_ago_minutes, Long.valueOf(Math.round(minutes))) : minutes < 90.0d ? resources.getString(R.string.time_ago_hour, 1) : hours < 24.0d ? resources.getString(R.string.time_ago_hours, Long.valueOf(Math.round(hours))) : hours < 42.0d ? resources.getString(R.string.time_ago_day, 1) : days < 30.0d ? resources.getString(R.string.time_ago_days, Long.valueOf(Math.round(days))) : days < 45.0d ? resources.getString(R.string.time_ago_month, 1) : days < 365.0d ? resources.getString(R.string.time_ago_months, Long.valueOf(Math.round(days / 30.0d))) : years < 1.5d ? resources.getString(R.string.time_ago_year, 1) : resources.getString(R.string.time_ago_years, Long.valueOf(Math.round(years))))).trim();
    }
}
