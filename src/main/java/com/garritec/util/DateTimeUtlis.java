/*
 * Converts the server's "MM/dd/yyyy hh:mm:ss a" date strings into epoch milliseconds or display
 * text, and compares two instants. Every formatter uses a US locale, so AM/PM markers read the
 * same on any device. Each parse failure is printed and replaced by a fallback value (0 or an
 * empty string) instead of being thrown.
 */
package com.garritec.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtlis {

    private static long localToGMT(long localTime) {
        long gmtTime = 0;
        // Formatting and then parsing in the same fixed EST zone returns the same instant with its
        // milliseconds dropped, since the pattern stops at seconds: 1500 ms comes back as 1000 ms.
        // A parse failure yields 0.
        DateFormat dateFormatGmt = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        dateFormatGmt.setTimeZone(TimeZone.getTimeZone("EST"));
        String gmtTimeStr = dateFormatGmt.format(localTime);
        try {
            gmtTime = dateFormatGmt.parse(gmtTimeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return gmtTime;
    }

    public static boolean isExpired(Long startTime, Long endTime) {
        long startGmtTime = localToGMT(startTime);
        long endGmtTime = localToGMT(endTime);
        // True only when the end instant is later than the start at whole-second precision; times
        // in the same second give false.
        if (endGmtTime > startGmtTime)
            return true;
        else
            return false;
    }

    public static Long convertStringToDate(String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        Date date;
        Long newExpDate = 0l;
        try {
            // Parsed in the device's default time zone, then moved forward three calendar days. A
            // string that does not match the pattern gives 0.
            date = dateFormat.parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_MONTH, 3);
            newExpDate = calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newExpDate;
    }

    public static String displayMonthDateYearDateTimeFormat(String webServiceResult) {
        DateFormat webServiceDate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        DateFormat questionExpDate = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        Date requiredDate = new Date();
        try {
            requiredDate = webServiceDate.parse(webServiceResult);
        } catch (ParseException e) {
            e.printStackTrace();
            // Clearing the date means an unparseable string returns an empty string rather than
            // today's date from the initial new Date().
            requiredDate = null;
        }
        if (requiredDate != null)
            return questionExpDate.format(requiredDate);
        else
            return "";
    }
}
