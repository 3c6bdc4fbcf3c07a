/*
 * Checks ChineseDateFormat's wording against the current clock. Today, yesterday, the day before
 * and a weekday in the current week get names; other dates show month and day, or the full date in
 * other years. Each form puts a period-of-day word before the 24-hour time. Because the cases
 * depend on today's date, expected texts are worked out from the rules the test states rather than
 * fixed.
 */
package com.garteto.doutu.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;
import java.util.Locale;

public class ChineseDateFormatTest {

    /**
     * Taken once per test, so every date is built from the same instant.
     */
    private final Calendar now = Calendar.getInstance();

    @Test
    public void recentDaysAreNamedRelativeToToday() {
        // The one-argument constructor places the formatted text into its %s template.
        assertEquals("发布于 中午 12:05", new ChineseDateFormat("发布于 %s").format(daysAgo(0, 12, 5).getTime()));

        Calendar yesterday = daysAgo(1, 20, 0);
        // Near the start of a month yesterday falls in the previous month, and then the
        // month-and-day form is expected instead of 昨天.
        assertEquals(sameMonth(yesterday) ? "昨天 晚上 20:00" : monthDay(yesterday) + " 晚上 20:00", format(yesterday));

        Calendar dayBefore = daysAgo(2, 7, 30);
        assertEquals(sameMonth(dayBefore) ? "前天 早上 07:30" : monthDay(dayBefore) + " 早上 07:30", format(dayBefore));

        Calendar thisWeek = daysAgo(3, 15, 0);
        // The weekday name is expected only in the same month and the same week of the month, and
        // never for a Sunday.
        boolean named = sameMonth(thisWeek) && thisWeek.get(Calendar.WEEK_OF_MONTH) == now.get(Calendar.WEEK_OF_MONTH)
                && thisWeek.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY;
        // DAY_OF_WEEK counts Sunday as 1, so subtracting 1 indexes the string from 日; a Wednesday,
        // 4, picks 三.
        String weekday = "日一二三四五六".charAt(thisWeek.get(Calendar.DAY_OF_WEEK) - 1) + "";
        assertEquals(named ? "周" + weekday + " 下午 15:00" : monthDay(thisWeek) + " 下午 15:00", format(thisWeek));
    }

    @Test
    public void otherMonthsShowTheDateAndOtherYearsTheYearToo() {
        Calendar otherMonth = daysAgo(0, 9, 0);
        otherMonth.set(Calendar.DAY_OF_MONTH, 15);
        // Day 15 exists in both June and July, and whichever is not the current month is picked,
        // so the date always lies in another month of this year.
        otherMonth.set(Calendar.MONTH, now.get(Calendar.MONTH) == Calendar.JUNE ? Calendar.JULY : Calendar.JUNE);
        assertEquals(monthDay(otherMonth) + " 早上 09:00", format(otherMonth));

        Calendar otherYear = Calendar.getInstance(Locale.CHINA);
        otherYear.set(2019, Calendar.MARCH, 8, 3, 10);
        // Calendar months start at 0, so MARCH is shown as 3月, the same +1 that monthDay applies.
        assertEquals("2019年3月8日 凌晨 03:10", format(otherYear));
    }

    private Calendar daysAgo(int days, int hour, int minute) {
        Calendar date = Calendar.getInstance(Locale.CHINA);
        // Seconds and milliseconds stay those of now; only the day, hour and minute change.
        date.setTime(now.getTime());
        date.add(Calendar.DAY_OF_MONTH, -days);
        date.set(Calendar.HOUR_OF_DAY, hour);
        date.set(Calendar.MINUTE, minute);
        return date;
    }

    private boolean sameMonth(Calendar date) {
        return date.get(Calendar.MONTH) == now.get(Calendar.MONTH);
    }

    private static String monthDay(Calendar date) {
        return (date.get(Calendar.MONTH) + 1) + "月" + date.get(Calendar.DAY_OF_MONTH) + "日";
    }

    private static String format(Calendar date) {
        return new ChineseDateFormat().format(date.getTime());
    }
}
