package bravetra.zeaze.com.bravetra.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as shown to the user. A new format per call, as callers run on several threads.
 */
public class DateTimeUtil {
    public static String convertToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    public static String convertToStringOfDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String convertToStringOfMD(Date date) {
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
    }
}
