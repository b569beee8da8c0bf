/*
 * Every method builds its own SimpleDateFormat with Locale.CHINA, so no formatter is shared
 * between threads. Text is read by parse, which tries a millisecond number first and then
 * INPUT_PATTERNS, and the string-taking formatters write the result in a new pattern. Millisecond
 * values go straight through format, and the chat, conversation, message and notification times
 * all share formatChatTime.
 */
package com.valtavan.androidclient.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date formatting: fixed patterns, dates given as text, and the relative times of chats and messages. */
public class DateUtil {

    /**
     * Output patterns; getValue gives the SimpleDateFormat pattern of a style.
     */
    public enum DateStyle {
        YYYY("yyyy"),
        YYYY_MM("yyyy-MM"),
        YYYY_MM_CN("yyyy年MM月"),
        YYYY_MM_DD("yyyy-MM-dd"),
        YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm"),
        YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss");

        private final String value;

        DateStyle(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** Patterns tried, in order, to read a date given as text. */
    private static final String[] INPUT_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd",
            "yyyy-MM", "yyyy年MM月dd日", "yyyy年MM月", "yyyy"};

    private DateUtil() {
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    /** A chat / conversation time (see formatChatTime). */
    public static String formatDate(long millis) {
        return formatChatTime(millis);
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatTime(long millis) {
        return format(millis, DateStyle.YYYY_MM_DD_HH_MM.getValue());
    }

    public static String getDateByMillion(long millis) {
        return format(millis, DateStyle.YYYY_MM_DD.getValue());
    }

    public static String timeStamp2Year(long millis) {
        return format(millis, DateStyle.YYYY.getValue());
    }

    /** The date written in text (a pattern of INPUT_PATTERNS, or milliseconds), or null. */
    public static Date parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String s = text.trim();
        // Ten or more digits are taken as epoch milliseconds, before any pattern is tried.
        if (s.matches("\\d{10,}")) {
            return new Date(Long.parseLong(s));
        }
        // Longer patterns come first because SimpleDateFormat.parse may stop before the end of the
        // text: if "yyyy-MM-dd" were tried first, it would accept a text with a time and drop the
        // time.
        for (String p : INPUT_PATTERNS) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
                // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                // rolling them over.
                f.setLenient(false);
                return f.parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static Date StringToDate(String text, DateStyle style) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(style.getValue(), Locale.CHINA).parse(text.trim());
        } catch (ParseException e) {
            // When the text does not fit the given style, every input pattern is tried instead.
            return parse(text);
        }
    }

    /** The date given as text written in pattern; the text itself when it is not a date, null when empty. */
    public static String formatDate(String text, String pattern) {
        Date date = parse(text);
        if (date == null) {
            // Text that is not a date is handed back as it is, so a caller can show it unchanged.
            return TextUtils.isEmpty(text) ? null : text;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(String text, DateStyle style) {
        return formatDate(text, style.getValue());
    }

    /** Today "HH:mm", yesterday "昨天 HH:mm", this year "M月d日 HH:mm", else "yyyy-MM-dd HH:mm". */
    public static String formatChatTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            // Days are compared only within one year: a time on day 40 seen on day 41 gives days =
            // 1 and the 昨天 form, and a later time in the same year gives a negative value and the
            // month-day form.
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return format(millis, "HH:mm");
            }
            if (days == 1) {
                return "昨天 " + format(millis, "HH:mm");
            }
            return format(millis, "M月d日 HH:mm");
        }
        // Any other year gets the full date and time, including the day before when that falls in
        // the previous year.
        return format(millis, DateStyle.YYYY_MM_DD_HH_MM.getValue());
    }

    public static String formatConversationTime(long millis) {
        return formatChatTime(millis);
    }

    public static String formatMessageTime(long millis) {
        return formatChatTime(millis);
    }

    public static String formatNotificationTime(long millis) {
        return formatChatTime(millis);
    }

    /** Logs the current time with a tag (start-up timing). */
    public static void printCurrenTime(String tag) {
        Log.d("DateUtil", tag + " " + format(System.currentTimeMillis(), "HH:mm:ss.SSS"));
    }
}
