/*
 * Computes dates and timestamps for an insurance form. It covers a clock corrected to server time,
 * day bounds, and string and long conversion with SimpleDateFormat in the device's default zone.
 * It also covers adult checks, cover start and end days, and age-limit dates. Many methods read
 * getCurServiceTime, so the static mServiceTime and mSynchTime pair should be set before results
 * follow the server. Strings go through strToLong, which parses "yyyy-MM-dd" to local midnight,
 * and the age-limit methods feed getCurDayMin or getCurDayMax into getInsureUVTime.
 * setInsureStartTime stores a start date that isAdultFromInsureStartTime prefers over the current
 * time.
 */
package com.dradera.mobile.CKzgrs.utils;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * Cover start date as a "yyyy-MM-dd" string; while it is null or empty,
     * isAdultFromInsureStartTime falls back to isAdult.
     */
    private static String mInsureStartTime = null;

    public static void setInsureStartTime(String insureStartTime) {
        mInsureStartTime = insureStartTime;
    }

    /**
     * Server time in ms, read at the local moment stored in mSynchTime; a mSynchTime of 0 or less
     * means no sync, and the device clock is used.
     */
    public static long mServiceTime = 0;
    public static long mSynchTime = 0;

    public static long getCurServiceTime() {
        // Adds the local time elapsed since sync to the server reading, e.g. server 1,000,000
        // synced at local 400,000 with local now 400,500 gives 1,000,500.
        if (mSynchTime > 0) {
            return mServiceTime + (System.currentTimeMillis() - mSynchTime);
        }
        return System.currentTimeMillis();
    }

    public static long getCurDayMin(long curTime) {
        // Formatting to "yyyy-MM-dd" drops the time, and parsing it back gives local midnight of
        // that day.
        String str = long2ymd(curTime);
        return strToLong(str);
    }

    public static long getCurDayMax(long curTime) {
        // Takes midnight of the next day and steps back one second, giving 23:59:59 of curTime's
        // day; adding a calendar day keeps this right across month and year ends.
        Calendar c = long2calendar(curTime);
        c.add(Calendar.DAY_OF_YEAR, 1);
        return DateUtil.getCurDayMin(c.getTimeInMillis()) - 1000;
    }

    public static Calendar long2calendar(long time) {
        Date date = new Date(time);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    public static String long2str(long time, String format) {
        // A null or empty format falls back to the full date-time pattern, and a new formatter is
        // built on each call.
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(long2calendar(time).getTime());
    }

    public static String long2yMdHms(long time) {
        return long2str(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String long2ymd(long time) {
        return long2str(time, "yyyy-MM-dd");
    }

    public static String long2Cymd(long time) {
        return long2str(time, "yyyy年MM月dd日");
    }

    public static int getYear(long time) {
        return long2calendar(time).get(Calendar.YEAR);
    }

    public static int getMonth(long time) {
        // Calendar months count from 0, so January returns 0.
        return long2calendar(time).get(Calendar.MONTH);
    }

    public static int getDay(long time) {
        return long2calendar(time).get(Calendar.DAY_OF_MONTH);
    }

    public static int getYear(String time) {
        // These string versions go through strToLong, so an empty string reads the current server
        // day and an unparsable one reads -1 ms.
        return getYear(strToLong(time));
    }

    public static int getMonth(String time) {
        return getMonth(strToLong(time));
    }

    public static int getDay(String time) {
        return getDay(strToLong(time));
    }

    public static Date strToDate(String strDate) {
        // Parses only a "yyyy-MM-dd" prefix from position 0 and returns null instead of throwing
        // when it does not match.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }

    public static String cutTimeStr(String strDate) {
        try {
            // Reduces a "yyyy-MM-dd HH:mm:ss" string to its date part; when parsing fails, the
            // null Date throws inside the try and the input comes back unchanged.
            if (TextUtils.isEmpty(strDate)) {
                return "";
            }
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            ParsePosition pos = new ParsePosition(0);
            Date strtodate = formatter.parse(strDate, pos);
            strDate = long2ymd(strtodate.getTime());
        } catch (Exception e) {

        }
        return strDate;
    }

    public static long strHour2long(String strHour) {
        // Gives the time of day as ms on the formatter's fixed base day, so values from two calls
        // compare as times of day; 0 on failure, which getInsureStartTime reads as no deadline.
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            ParsePosition pos = new ParsePosition(0);
            Date strtodate = formatter.parse(strHour, pos);
            return strtodate.getTime();
        } catch (Exception e) {

        }
        return 0;
    }

    public static String long2Hour(long time) {
        return long2str(time, "HH:mm:ss");
    }

    public static Long strToLong(String strDate) {
        // Empty input means now by the server clock; unparsable input yields -1.
        if (TextUtils.isEmpty(strDate))
            return getCurServiceTime();
        Date date = strToDate(strDate);
        return date == null ? -1L : date.getTime();
    }

    public static final int ADULT_YEAR = 18;// 18周岁属于成人

    public static long getAdultTime() {
        // Same instant of day, 18 calendar years before server now.
        Calendar c = long2calendar(getCurServiceTime());
        c.add(Calendar.YEAR, -ADULT_YEAR);
        return c.getTimeInMillis();
    }

    /**
     * 是否成人 投保年龄>=介绍年龄
     */
    public static boolean isAdult(String birthDate) {

        if (TextUtils.isEmpty(birthDate)) {
            return false;
        } else {
            // Birth date at midnight plus 18 years; the person counts as adult from that moment
            // on, so the 18th birthday itself already returns true.
            Calendar adultCalendar = long2calendar(DateUtil.strToLong(birthDate));
            adultCalendar.add(Calendar.YEAR, ADULT_YEAR);
            if (adultCalendar.getTimeInMillis() > getCurServiceTime()) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 是否成人 投保年龄>=介绍年龄
     */
    public static boolean isAdultFromInsureStartTime(String birthDate) {

        if (TextUtils.isEmpty(mInsureStartTime)) {
            return isAdult(birthDate);
        }

        if (TextUtils.isEmpty(birthDate)) {
            return false;
        } else {
            Calendar adultCalendar = long2calendar(DateUtil.strToLong(birthDate));
            adultCalendar.add(Calendar.YEAR, ADULT_YEAR);
            // The cutoff is the stored start date at midnight instead of the current server time.
            Calendar startCalendar = long2calendar(DateUtil.strToLong(mInsureStartTime));
            if (adultCalendar.getTimeInMillis() > startCalendar.getTimeInMillis()) {
                return false;
            }
            return true;
        }
    }

    /**
     * A TheLatestOfDate of 0 lets cover start today. Start moves to tomorrow when Deadline does
     * not parse, or when the current time of day minus 30 minutes is past it. Any other value is
     * added as days to the server's now.
     */
    public static long getInsureStartTime(int TheLatestOfDate, String Deadline) {

        Calendar c = long2calendar(getCurServiceTime());
        if (TheLatestOfDate == 0) {// 当天
            long dl = strHour2long(Deadline);
            if (dl == 0) {
                c.add(Calendar.DAY_OF_YEAR, 1);
            } else {
                // Both sides come from strHour2long on the same base day, so only times of day are
                // compared. With deadline "15:00:00", a time of 15:20 gives 14:50 and the start
                // stays today. A time of 15:40 gives 15:10, and the start moves to tomorrow.
                long cl = strHour2long(long2Hour(getCurServiceTime())) - 1800 * 1000;
                if (cl > dl) {
                    c.add(Calendar.DAY_OF_YEAR, 1);
                }
            }
        } else {
            c.add(Calendar.DAY_OF_YEAR, TheLatestOfDate);
        }
        return c.getTimeInMillis();
    }

    public static long getInsureEndTime(int FirstOfDate) {
        // A FirstOfDate of 0 yields a cover end 100 years from now; any other value is a day
        // offset from server now.
        Calendar c = long2calendar(getCurServiceTime());
        if (FirstOfDate == 0) {
            c.add(Calendar.YEAR, 100);
        } else {
            c.add(Calendar.DAY_OF_YEAR, FirstOfDate);
        }
        return c.getTimeInMillis();
    }

    public static long ymd2long(int year, int month, int day) {
        Calendar ca = Calendar.getInstance();
        // month is zero-based as in Calendar, and hour, minute and second keep the current time's
        // values because set does not clear them.
        ca.set(year, month, day);
        return ca.getTimeInMillis();
    }

    /**
     * 获取根据单位量和递增量获取开始时间
     */
    public static long getInsureUVTime(int value, int uv, long fromDay, boolean isMin) {
        // isMin moves one day forward and takes one unit from value. With value -18 and uv 4 from
        // today's midnight, the result is the day after today's date 19 years back. uv 1 counts
        // days, 2 months, and 3 and 4 years; any other uv leaves the date as it is after the isMin
        // shift.
        Calendar c = long2calendar(fromDay);
        if (isMin) {
            c.add(Calendar.DAY_OF_YEAR, 1);
            value--;
        }
        switch (uv) {
            case 1:// 日期
                c.add(Calendar.DAY_OF_YEAR, value);
                break;
            case 2:// 月份
                c.add(Calendar.MONTH, value);
                break;
            case 3:// 年龄
            case 4:// 年
                c.add(Calendar.YEAR, value);
                break;
        }
        return c.getTimeInMillis();
    }

    public static long getInsureUVTime(int value, int uv, long fromDay) {
        return getInsureUVTime(value, uv, fromDay, false);
    }

    public static long getInsurantAgeDate(int value, int uv, long fromDay) {
        // Latest birth moment for someone at least value units old: 23:59:59 of fromDay's date
        // moved back value units, e.g. value 18 with uv 4 gives the end of that calendar day 18
        // years earlier.
        return getInsureUVTime(-value, uv, getCurDayMax(fromDay));
    }

    public static long getInsurantMinAgeDate(int value, int uv, long fromDay) {
        // Earliest birth date for an age below value+1 units: from fromDay's midnight, one day
        // later and value+1 units back.
        return getInsureUVTime(-value, uv, getCurDayMin(fromDay), true);
    }

    public static long getInsurantMinAgeDate(int value, int uv) {
        return getInsureUVTime(-value, uv, getCurDayMin(getCurServiceTime()), true);
    }

    public static long getInsurantAgeDate(int value, int uv) {
        return getInsureUVTime(-value, uv, getCurDayMax(getCurServiceTime()));
    }

    public static long getMaxDatepickerTime(long maxTime) {
        // Caps the picker at 100 years past server now, or at maxTime if that is earlier.
        Calendar calendar = long2calendar(DateUtil.getCurServiceTime());
        calendar.add(Calendar.YEAR, 100);
        if (calendar.getTimeInMillis() <= maxTime) {
            return calendar.getTimeInMillis();
        } else {
            return maxTime;
        }
    }

    public static long getMinDatepickerTime() {
        Calendar calendar = long2calendar(DateUtil.getCurServiceTime());
        calendar.add(Calendar.YEAR, -100);
        return calendar.getTimeInMillis();
    }

    // 简单处理成人时间，以开始处往上推18为处理，当年生日过后的时间都算长一岁。
    public static long getMinApplicantTime(long startTime) {
        Calendar calendar = long2calendar(startTime);
        calendar.add(Calendar.YEAR, -100);
        return calendar.getTimeInMillis();
    }

    public static long getTimeFromYear(long curTime, int year) {
        Calendar calendar = long2calendar(curTime);
        calendar.add(Calendar.YEAR, year);
        return calendar.getTimeInMillis();
    }

    public static long getTimeFromDay(long curTime, int day) {
        Calendar calendar = long2calendar(curTime);
        calendar.add(Calendar.DAY_OF_YEAR, day);
        return calendar.getTimeInMillis();
    }

    public static long getMinDefaultTime() {
        // Fixed bounds parsed through strToLong, so each is local midnight of its day.
        return strToLong("1900-01-01");
    }

    public static long getMaxDefaultTime() {
        return strToLong("2100-12-31");
    }

    public static int getAgeByBirthday(String birthday) {
        // Uses the device clock from Calendar.getInstance, not the server-corrected time; a
        // birthday after now throws IllegalArgumentException.
        Calendar cal = Calendar.getInstance();
        Calendar calBirth = long2calendar(DateUtil.strToLong(birthday));
        if (cal.before(calBirth)) {
            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        int yearBirth = calBirth.get(Calendar.YEAR);
        int monthBirth = calBirth.get(Calendar.MONTH) + 1;
        int dayOfMonthBirth = calBirth.get(Calendar.DAY_OF_MONTH);

        // Starts from the year difference and subtracts one unless this year's birthday month and
        // day have been reached. For example, now at month 3 day 10 with birth at month 3 day 15
        // gives one less, while day 15 itself keeps the full count.
        int age = yearNow - yearBirth;
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth)
                    age--;
            } else {
                age--;
            }
        }
        return age;
    }
}
