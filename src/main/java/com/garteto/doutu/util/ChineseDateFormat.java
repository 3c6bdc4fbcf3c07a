/*
 * Formats dates as short relative times. The parent SimpleDateFormat first renders year, date and
 * time as three space-separated fields. format then splits them, prefixes the time with a
 * period-of-day word, and chooses how much to show by comparing the date with the current calendar
 * date. The chosen text is finally substituted into pattern.
 */
package com.garteto.doutu.util;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ChineseDateFormat extends SimpleDateFormat {

    private static Locale LOCALE = Locale.CHINA;
    private static String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static String[] PERIODS = {"中午", "凌晨", "早上", "下午", "晚上"};

    private String pattern = "%s";

    public ChineseDateFormat(String pattern) {
        this();
        this.pattern = pattern;
    }

    public ChineseDateFormat() {
        this("%s", "yyyy年", "M月d日", "HH:mm");
    }

    /**
     * The three parts are joined with single spaces and format splits on spaces, so none of them
     * may contain a space, or the parts would shift.
     */
    public ChineseDateFormat(String yearFormat, String dateFormat, String timeFormat) {
        super(String.format(LOCALE, "%s %s %s", yearFormat, dateFormat, timeFormat), LOCALE);
    }

    public ChineseDateFormat(String pattern, String yearFormat, String dateFormat, String timeFormat) {
        this(yearFormat, dateFormat, timeFormat);
        this.pattern = pattern;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        StringBuffer buffer = super.format(date, toAppendTo, fieldPosition);
        Calendar instance = calendar;
        Calendar now = Calendar.getInstance();// 当前日期
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        String[] parts = buffer.toString().split(" ");
        // Hour 12 maps to PERIODS[0]; otherwise hour/6+1 picks the entry. For example, 3 gives
        // index 1, 9 gives 2, 14 gives 3 and 20 gives 4.
        String time = hour == 12 ? PERIODS[0] : PERIODS[(hour / 6) + 1];
        time = time + " " + parts[2];
        String time2 = parts[1] + " " + time;
        // dateTime puts the year directly before time2 with no space; the default year part ends
        // with its own suffix.
        String dateTime = parts[0] + time2;
        buffer.delete(0, buffer.length());

        if (now.get(Calendar.YEAR) == instance.get(Calendar.YEAR)) {
            if (now.get(Calendar.MONTH) == instance.get(Calendar.MONTH)) {
                // Only the day-of-month difference within the same month is checked. A future
                // date, or any gap not listed, goes to default.
                switch (now.get(Calendar.DAY_OF_MONTH) - instance.get(Calendar.DAY_OF_MONTH)) {
                    case 0://一天内
                        buffer.append(time);
                        break;
                    case 1://一天前
                        buffer.append("昨天 ");
                        buffer.append(time);
                        break;
                    case 2://两天前
                        buffer.append("前天 ");
                        buffer.append(time);
                        break;

                    case 3: //一周内
                    case 4:
                    case 5:
                    case 6:
                        // Three to six days back shows the weekday name only within the same week
                        // of the month and not for a Sunday; otherwise control falls through to
                        // default.
                        if (instance.get(Calendar.WEEK_OF_MONTH) == now.get(Calendar.WEEK_OF_MONTH)) {
                            if (instance.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                                buffer.append(WEEKDAYS[instance.get(Calendar.DAY_OF_WEEK) - 1]);
                                buffer.append(' ');
                                buffer.append(time);
                                break;
                            }
                        }
                    default:
                        buffer.append(time2);
                        break;
                }
            } else {
                buffer.append(time2);
            }
        } else {
            buffer.append(dateTime);
        }
        // Formats the chosen text through pattern, appends it after the old content, then deletes
        // that old prefix so only the formatted result remains.
        int start = buffer.length();
        buffer.append(String.format(LOCALE, pattern, buffer.toString()));
        buffer.delete(0, start);
        return buffer;
    }
}
