/*
 * Converts between millisecond timestamps, Calendar objects and "yyyy-MM-dd"-style strings, and
 * derives insurance dates from them: adulthood cutoffs, cover start and end days, and birth-date
 * bounds for an age range. Most of the date math starts from getCurServiceTime. That method shifts
 * the device clock by the offset recorded in the shared static fields mServiceTime and mSynchTime,
 * and uses the plain device clock until mSynchTime is set above zero. String input goes through
 * strToLong, which maps an empty string to the current server time and an unparseable one to -1.
 * Formatting and parsing use the default time zone and locale.
 */
package com.dradera.mobile.CKpabx.utils;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期帮助类
 *
 */
public class DateUtil {

    //成年年龄
    public static final int ADULT_YEAR = 18;
    /**
     * 服务器时间戳
     */
    public static long mServiceTime = 0;
    /**
     * 服务同步时间戳
     */
    public static long mSynchTime = 0;
    /**
     * 投保起期
     */
    private static String mInsureStartTime = null;

    /**
     * 设置投保起期
     *
     * @param insureStartTime
     */
    public static void setInsureStartTime(String insureStartTime) {
        mInsureStartTime = insureStartTime;
    }

    /**
     * 通过同步服务时间,获取当前服务器时间戳
     *
     * @return
     */
    public static long getCurServiceTime() {
        if (mSynchTime > 0) {
            // Adds the device time elapsed since the sync to the server timestamp. For example,
            // server time 1,000,000 recorded at device time 500,000, with the device now at
            // 503,000, gives 1,003,000.
            return mServiceTime + (System.currentTimeMillis() - mSynchTime);
        } else {
            return System.currentTimeMillis();
        }
    }

    /**
     * 获取当天的零点时间戳
     *
     * @param curTime
     * @return
     */
    public static long getCurDayMin(long curTime) {
        // Midnight comes from formatting to "yyyy-MM-dd" and parsing it back, which drops the time
        // of day in the default zone.
        String str = long2ymd(curTime);
        return strToLong(str);
    }

    /**
     * 获取当天的23:59:59时间戳
     *
     * @param curTime
     * @return
     */
    public static long getCurDayMax(long curTime) {
        Calendar c = long2calendar(curTime);
        c.add(Calendar.DAY_OF_YEAR, 1);
        // Moves to the next day's midnight and steps back one second, so the result is
        // 23:59:59.000 rather than 23:59:59.999.
        return getCurDayMin(c.getTimeInMillis()) - 1000;
    }

    //------------------------------------------date转换----------------------------------

    /**
     * long转Calendar(Calendar常用于范围计算)，如：加一天、区间计算
     */
    public static Calendar long2calendar(long time) {
        Date date = new Date(time);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    /**
     * 转化为需要的日期样式
     *
     * @param time
     * @param format
     * @return
     */
    public static String long2str(long time, String format) {
        String s;
        // A null or empty format falls back to the full date-time pattern.
        if (TextUtils.isEmpty(format)) {
            s = "yyyy-MM-dd HH:mm:ss";
        } else {
            s = format;
        }
        // A new formatter is built on every call, so these static methods share no mutable
        // SimpleDateFormat state.
        SimpleDateFormat sdf = new SimpleDateFormat(s);
        return sdf.format(long2calendar(time).getTime());
    }


    /**
     * 根据时间戳，返回完整格式时间。格式：yyyy-MM-dd HH:mm:ss
     */
    public static String long2yMdHms(long time) {
        return long2str(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 根据时间戳，返回完整格式时间。格式：yyyy-MM-dd
     */
    public static String long2ymd(long time) {
        return long2str(time, "yyyy-MM-dd");
    }

    /**
     * 根据时间戳，返回中文格式,yyyy年MM月dd日
     *
     * @param time
     * @return
     */
    public static String long2Cymd(long time) {
        return long2str(time, "yyyy年MM月dd日");
    }

    /**
     * 获取time的年
     */
    public static int getYear(long time) {
        return long2calendar(time).get(Calendar.YEAR);
    }

    /**
     * 获取time的月
     */
    public static int getMonth(long time) {
        // Calendar.MONTH is zero-based, so January gives 0.
        return long2calendar(time).get(Calendar.MONTH);
    }

    /**
     * 获取time的日
     */
    public static int getDay(long time) {
        return long2calendar(time).get(Calendar.DATE);
    }

    /**
     * 获取time的年
     */
    public static int getYear(String time) {
        // The string overloads parse "yyyy-MM-dd" through strToLong. An empty string yields
        // today's fields by server time. An unparseable one becomes -1 ms, so its fields come from
        // just before the epoch rather than from an error.
        return DateUtil.getYear(DateUtil.strToLong(time));
    }

    /**
     * 获取time的月
     */
    public static int getMonth(String time) {
        return DateUtil.getMonth(DateUtil.strToLong(time));
    }

    /**
     * 获取time的日
     */
    public static int getDay(String time) {
        return DateUtil.getDay(DateUtil.strToLong(time));
    }


    /**
     * 将字符串转为Date
     *
     * @param strDate
     * @return
     */
    public static Date strToDate(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        // The ParsePosition overload returns null instead of throwing on a mismatch. It reads only
        // the leading date, so trailing text such as a time is ignored. Because the formatter is
        // lenient, "2017-02-30" rolls over to 2 March.
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }

    /**
     * Cuts a "yyyy-MM-dd HH:mm:ss" string down to "yyyy-MM-dd", and turns null or empty input into
     * "". If parsing fails, the null Date throws inside the try and the input is returned
     * unchanged; for example "2017-04-21", which has no time part, comes back as is.
     */
    public static String cutTimeStr(String strDate) {
        try {
            if (TextUtils.isEmpty(strDate)) {
                strDate = "";
            } else {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                ParsePosition pos = new ParsePosition(0);
                Date strtodate = formatter.parse(strDate, pos);
                strDate = long2ymd(strtodate.getTime());
            }
        } catch (Exception e) {
        }
        return strDate;
    }


    /**
     * Parses "HH:mm:ss" as a time on 1970-01-01 in the default zone, so the result is an epoch
     * offset that depends on the zone and can be negative. Null or unparseable input throws inside
     * the try and returns 0.
     */
    public static long strHour2long(String strHour) {
        long l = 0;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            ParsePosition pos = new ParsePosition(0);
            Date strtodate = formatter.parse(strHour, pos);
            l = strtodate.getTime();
        } catch (Exception e) {
        }
        return l;
    }

    /**
     * 根据时间戳，返回时间。格式：HH:mm:ss
     *
     * @param time
     * @return
     */
    public static String long2Hour(long time) {
        return long2str(time, "HH:mm:ss");
    }

    /**
     * str转long,时间戳
     */
    public static Long strToLong(String strDate) {
        Long l;

        // Empty input is read as "now" by server time, not treated as an error.
        if (TextUtils.isEmpty(strDate)) {
            l = getCurServiceTime();
        } else {
            Date date = strToDate(strDate);
            if (date == null) {
                // -1 marks a string that could not be parsed.
                l = -1L;
            } else {
                l = date.getTime();
            }
        }

        return l;
    }

    /**
     * 获取成年时间戳
     *
     * @return
     */
    public static long getAdultTime() {
        Calendar c = long2calendar(getCurServiceTime());
        // Yields the latest birth instant, by server time, of someone who is already 18. A 29
        // February result is clamped to the 28th in a common year.
        c.add(Calendar.YEAR, -ADULT_YEAR);
        return c.getTimeInMillis();
    }


    /**
     * @param birthDate 出生时间
     * @return 是否成年
     */
    public static boolean isAdult(String birthDate) {

        boolean result = false;

        if (!TextUtils.isEmpty(birthDate)) {

            long l = DateUtil.strToLong(birthDate);

            // Adds 18 years to the birth date and checks that the result is not later than server
            // now. For example, someone born 2000-04-21 counts as adult from 2018-04-21 00:00
            // local time onward.
            Calendar birthCalendar = long2calendar(l);
            birthCalendar.add(Calendar.YEAR, ADULT_YEAR);
            if (birthCalendar.getTimeInMillis() > DateUtil.getCurServiceTime()) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }


    /**
     * @param birthDate 出生时间
     * @return 是否成年
     */
    public static boolean isAdultFromInsureStartTime(String birthDate) {

        boolean result = false;
        // With no policy start date set, adulthood is judged against the current server time
        // instead.
        if (TextUtils.isEmpty(mInsureStartTime)) {
            result = isAdult(birthDate);
        } else {
            if (!TextUtils.isEmpty(birthDate)) {

                Calendar birthCalendar = long2calendar(DateUtil.strToLong(birthDate));
                birthCalendar.add(Calendar.YEAR, ADULT_YEAR);

                Calendar startCalendar = long2calendar(DateUtil.strToLong(mInsureStartTime));
                // Applies the same 18-year rule, measured against midnight of the policy start
                // day, so a person who turns 18 on that day counts as adult.
                result = birthCalendar.getTimeInMillis() > startCalendar.getTimeInMillis() ? false : true;
            }
        }
        return result;
    }

    /**
     * 获取投保起期
     *
     * @return
     */
    public static long getInsureStartTime(int TheLatestOfDate, String Deadline) {
        Calendar c = long2calendar(getCurServiceTime());
        // A value of 0 means the start is today or tomorrow, depending on Deadline; any other
        // value is a fixed day offset.
        if (TheLatestOfDate == 0) {
            long dl = strHour2long(Deadline);
            // A deadline that yields 0 from strHour2long pushes the start to tomorrow.
            if (dl == 0) {
                c.add(Calendar.DAY_OF_YEAR, 1);
            } else {
                // The current time of day is reduced to the same epoch-based form as the deadline
                // and moved back 30 minutes before the comparison. With deadline "17:00:00", 17:20
                // gives 16:50 and the start stays today, while 17:45 gives 17:15 and the start
                // moves to tomorrow.
                long cl = strHour2long(long2Hour(getCurServiceTime())) - 30 * 60 * 1000;
                if (cl > dl) {
                    c.add(Calendar.DAY_OF_YEAR, 1);
                }
            }
        } else {
            // The result keeps the current time of day and is not truncated to midnight.
            c.add(Calendar.DAY_OF_YEAR, TheLatestOfDate);
        }
        return c.getTimeInMillis();
    }

    /**
     * 获得投保终期
     *
     * @return
     */
    public static long getInsureEndTime(int FirstOfDate) {
        Calendar c = long2calendar(getCurServiceTime());
        if (FirstOfDate == 0) {
            // A value of 0 means the end date is placed 100 years ahead.
            c.add(Calendar.YEAR, 100);
        } else {
            c.add(Calendar.DAY_OF_YEAR, FirstOfDate);
        }
        return c.getTimeInMillis();
    }


    public static long ymd2long(int year, int month, int day) {
        Calendar ca = Calendar.getInstance();
        // The month is zero-based. Hour, minute, second and millisecond keep the values from
        // Calendar.getInstance(), so the result is not midnight.
        ca.set(year, month, day);
        return ca.getTimeInMillis();
    }

    /**
     * 根据被保人年龄值、类型、基准日期，获取系统默认选择年月日
     *
     * @param value
     * @param uv
     * @param fromDay
     * @return
     */
    public static long getInsureUVTime(int value, int uv, long fromDay, boolean isMin) {
        Calendar c = long2calendar(fromDay);
        // Tracing getInsurantMinAgeDate(2, 3) on 2017-04-21: the value passed in is -2 and becomes
        // -3 here. Midnight of 2017-04-22 minus 3 years gives 2014-04-22, the earliest birth date
        // of someone still aged 2.
        if (isMin) {//下限年龄要加上1天，并且值-1
            c.add(Calendar.DAY_OF_YEAR, 1);
            value = value - 1;
        }

        //类型:1:天，2:月，3:岁,4:年
        switch (uv) {
            case 1://天
                c.add(Calendar.DAY_OF_YEAR, value);
                break;
            case 2://月
                c.add(Calendar.MONTH, value);
                break;
            case 3://岁
            case 4://年
                c.add(Calendar.YEAR, value);
                break;
            default:
                break;
        }

        return c.getTimeInMillis();
    }

    /**
     * 根据被保人年龄值、类型、基准日期，获取系统默认选择年月日
     *
     * @param value
     * @param uv
     * @param fromDay
     * @return
     */
    public static long getInsureUVTime(int value, int uv, long fromDay) {
        return getInsureUVTime(value, uv, fromDay, false);
    }

    /**
     * 获取年龄时间戳。两年前获取当前日期前两年的前一天。即：当前2017.4.21 返回timeMix:2015.4.20
     *
     * @param uv
     * @param fromDay
     * @return
     */
    public static long getInsurantAgeDate(final int value, final int uv, final long fromDay) {
        // Tracing value 2, type 3 from 2017-04-21: the end of that day, 23:59:59, minus 2 years
        // gives 2015-04-21 23:59:59. Anyone born at or before that moment is at least 2.
        return getInsureUVTime(-value, uv, getCurDayMax(fromDay));
    }

    /**
     * 获取年龄最小时间戳。 如：现在2017.4.21号，两年前，取2015.4.22返回
     *
     * @param uv
     * @param value
     * @param fromDay
     * @return
     */
    public static long getInsurantMinAgeDate(final int value, final int uv, final long fromDay) {
        return getInsureUVTime(-value, uv, getCurDayMin(fromDay), true);
    }

    /**
     * 获取年龄最小时间戳。 如：现在2017.4.21号，两年前，取2015.4.22返回
     *
     * @param uv
     * @param value
     * @return
     */
    public static long getInsurantMinAgeDate(final int value, final int uv) {
        return getInsurantMinAgeDate(value, uv, getCurServiceTime());
    }

    /**
     * 获取年龄时间戳。两年前获取当前日期前两年的前一天。即：当前2017.4.21 返回timeMix:2015.4.20
     *
     * @param uv
     * @return
     */
    public static long getInsurantAgeDate(final int value, final int uv) {
        return getInsurantAgeDate(value, uv, getCurServiceTime());
    }

    /**
     * 获取datepicker的maxDate，取100年后与maxTime中较早者
     *
     * @return
     */
    public static long getMaxDatepickerTime(long maxTime) {

        Calendar calendar = long2calendar(getCurServiceTime());
        calendar.add(Calendar.YEAR, 100);//最大时间点
        long millis = calendar.getTimeInMillis();
        // Returns the earlier of the two limits.
        if (millis <= maxTime) {
            return calendar.getTimeInMillis();
        } else {

            return maxTime;
        }
    }


    /**
     * 获取datepicker的minDate
     *
     * @return
     */
    public static long getMinDatepickerTime() {
        Calendar calendar = long2calendar(getCurServiceTime());
        calendar.add(Calendar.YEAR, -100);//最小时间点
        return calendar.getTimeInMillis();
    }

    /**
     * 获取投保人选择时间可选的最小日期
     *
     * @param startTime
     * @return
     */
    public static long getMinApplicantTime(long startTime) {
        // The result lies 100 years before startTime; initApplicantBirthLimit passes the adult
        // time, which gives 118 years before the current server time.
        Calendar calendar = long2calendar(startTime);
        calendar.add(Calendar.YEAR, -100);//最小时间点
        return calendar.getTimeInMillis();
    }

    /**
     * 根据当前时间以及年份初始值，以当前时间为基础操作时间
     *
     * @param curTime 当前时间
     * @param year    年初始值
     * @return
     */
    public static long getTimeFromYear(long curTime, int year) {
        Calendar calendar = long2calendar(curTime);
        // A negative year count moves backward.
        calendar.add(Calendar.YEAR, year);
        return calendar.getTimeInMillis();
    }

    /**
     * 根据当前时间以及天初始值，以当前时间为基础操作时间
     *
     * @param curTime 当前时间
     * @param day     天初始值
     * @return
     */
    public static long getTimeFromDay(long curTime, int day) {
        Calendar calendar = long2calendar(curTime);
        calendar.add(Calendar.DAY_OF_YEAR, day);
        return calendar.getTimeInMillis();
    }


    /**
     * 获取默认最小时间
     *
     * @return
     */
    public static long getMinDefaultTime() {
        // Parsed as local midnight; getMaxDefaultTime likewise gives midnight at the start of its
        // day.
        return strToLong("1900-01-01");
    }

    /**
     * 获取默认最大时间
     *
     * @return
     */
    public static long getMaxDefaultTime() {
        return strToLong("2100-12-31");
    }

    /**
     * 根据出生日期，获取年龄
     *
     * @param birthday
     * @return
     */
    public static int getAgeByBirthday(String birthday) {


        // Unlike the rest of the class, this reads the device clock, not server time. A birthday
        // after now throws. An unparseable birthday becomes -1 ms and yields an age counted from
        // 1969 or 1970, depending on the time zone.
        Calendar cal = Calendar.getInstance();
        Calendar calBirth = long2calendar(strToLong(birthday));
        if (cal.before(calBirth)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        int yearBirth = calBirth.get(Calendar.YEAR);
        int monthBirth = calBirth.get(Calendar.MONTH) + 1;
        int dayOfMonthBirth = calBirth.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;

        // Subtracts a year when this year's birthday has not arrived yet. For example, now
        // 2017-04-21 and birth 2000-04-22: 17 becomes 16.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }

        return age;
    }
}
