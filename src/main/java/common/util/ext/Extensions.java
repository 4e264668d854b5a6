package common.util.ext;

import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The server's UTC times ("2020-10-01T08:30:00", fractions of a second ignored) read as epoch
 * millis or shown in this device's time zone. Mask bit 1 takes the default input pattern, bit 2
 * the default display pattern.
 */
public final class Extensions {
    public static final String UTC_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String DISPLAY_PATTERN = "yyyy/MM/dd HH:mm";

    private Extensions() {
    }

    /** Shows a view that its layout keeps hidden, such as a screen's back button. */
    public static void prepareView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Epoch millis of a UTC time; 0 for a missing or unreadable one. */
    public static long toEpochMillis(String utc, String pattern, int mask) {
        // Either bit 1 being set or no pattern being given means UTC_PATTERN is used.
        Date date = parse(utc, (mask & 1) != 0 || pattern == null ? UTC_PATTERN : pattern);
        return date != null ? date.getTime() : 0L;
    }

    /** A UTC time in the display pattern; "" for a missing or unreadable one. */
    public static String formatDate(String utc, String pattern, String displayPattern, int mask) {
        Date date = parse(utc, (mask & 1) != 0 || pattern == null ? UTC_PATTERN : pattern);
        if (date == null) {
            return "";
        }
        // No time zone is set here, so the output is in the device's default zone.
        return new SimpleDateFormat((mask & 2) != 0 || displayPattern == null ? DISPLAY_PATTERN : displayPattern, Locale.TAIWAN).format(date);
    }

    private static Date parse(String utc, String pattern) {
        if (utc == null || utc.isEmpty()) {
            return null;
        }
        // Locale.US, so the digits and separators parse the same whatever the device's locale.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Read as UTC and shown in the local zone: 2020-10-01T08:30:00 becomes 2020/10/01 16:30 at
        // UTC+8. Text after the seconds is ignored.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(utc);
        } catch (ParseException e) {
            return null;
        }
    }
}
