/*
 * Converts between epoch-millisecond timestamps and formatted date strings with SimpleDateFormat,
 * and derives app values from them: localized weekday names, relative labels such as 今天 and 昨天,
 * the Saturday ending the current week for a reminder, and day offsets from a yearly date. Most
 * helpers chain through timeStamp2Date and date2TimeStamp, passing timestamps as decimal strings.
 * Formatters and calendars are created per call, so nothing is kept between calls.
 */
package com.brataren.shiguangjiniance.utils.date;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.base.App;
import com.brataren.shiguangjiniance.bean.ResultFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 在使用SimpleDateFormat 进行时间格式化时，注意：
 * 年 yyyy 月 MM 日 dd
 * 时 HH 分 mm 秒 ss
 * 其中 分钟为小写的mm！！！
 * 其中 小时为大写的HH！！！
 */
public class DateUtil {

    /**
     * A null, empty or literal "null" timestamp gives ""; other non-numeric text throws
     * NumberFormatException from Long.valueOf.
     */
    public static String timeStamp2Date(String timestamp, String format) {
        if (timestamp == null || timestamp.isEmpty() || timestamp.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(Long.valueOf(timestamp)));
    }

    /**
     * Any failure, such as a null or unparseable string or a bad pattern, is printed and returned
     * as 0, so 0 doubles as the error value.
     */
    public static long date2TimeStamp(String date_str, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.parse(date_str).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String timeStamp() {
        long time = System.currentTimeMillis();
        return String.valueOf(time);
    }

    /**
     * Demo round trip: the pattern drops milliseconds, so the last value printed is the first
     * timestamp cut to whole seconds, e.g. 1000123 becomes 1000000.
     */
    public static void main(String[] args) {
        //获取当前时间戳(毫秒)
        String timestamp = timeStamp();
        System.out.println("timeStamp=" + timestamp);
        System.out.println(System.currentTimeMillis());

        //毫秒转化为yyyy-MM-dd HH:mm:ss格式的时间
        String date = timeStamp2Date(timestamp, "yyyy-MM-dd HH:mm:ss");
        System.out.println("date=" + date);

        //转为时间戳
        String dateStamp = String.valueOf(date2TimeStamp(date, "yyyy-MM-dd HH:mm:ss"));
        System.out.println(dateStamp);
    }

    public static String getTodayDate(String format) {
        long times = System.currentTimeMillis();

        String timeStamp = String.valueOf(times);

        return timeStamp2Date(timeStamp, format);
    }


    /**
     * Calendar numbers Sunday 1 through Saturday 7, so each branch moves today forward to Saturday
     * and stores the negated number of days added as the surplus day: a Tuesday (3) adds 4 and
     * sets -4, and Saturday adds 0. The weekday is read in GMT+8, and the remind date keeps the
     * current time of day.
     */
    public static void getNextSix(ResultFactory.Remind remind) {
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        String week = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));

        if ("1".equals(week)) {
            calendar.add(Calendar.DATE, 6);
            remind.setSurplusDay(-6);
        } else if ("2".equals(week)) {
            remind.setSurplusDay(-5);
            calendar.add(Calendar.DATE, 5);
        } else if ("3".equals(week)) {
            remind.setSurplusDay(-4);
            calendar.add(Calendar.DATE, 4);
        } else if ("4".equals(week)) {
            remind.setSurplusDay(-3);
            calendar.add(Calendar.DATE, 3);
        } else if ("5".equals(week)) {
            remind.setSurplusDay(-2);
            calendar.add(Calendar.DATE, 2);
        } else if ("6".equals(week)) {
            remind.setSurplusDay(-1);
            calendar.add(Calendar.DATE, 1);
        } else if ("7".equals(week)) {
            remind.setSurplusDay(0);
            calendar.add(Calendar.DATE, 0);
        }
        remind.setSortDate(date.format(calendar.getTime()));
        remind.setRemindDate(calendar.getTimeInMillis());
        remind.setWeek(getWeek(date.format(calendar.getTime())));
    }

    public static String getTodayDate() {
        return getTodayDate("yyyy-MM-dd");
    }


    /**
     * A failed parse gives 0, which is then formatted as the epoch instant rather than "".
     */
    public static String convertFormat(String originFormat, String targetFormat, String timeStr) {
        long time = date2TimeStamp(timeStr, originFormat);

        return timeStamp2Date(String.valueOf(time), targetFormat);
    }

    /**
     * If timeStr does not parse, the calendar keeps the current instant, so today's weekday string
     * is returned.
     */
    public static String getWeek(String timeStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(timeStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        String str = "";
        if (week == 1) {
            str += App.getInstance().getString(R.string.xingqiri);
        }
        if (week == 2) {
            str += App.getInstance().getString(R.string.xingqiyi);
        }
        if (week == 3) {
            str += App.getInstance().getString(R.string.xingqier);
        }
        if (week == 4) {
            str += App.getInstance().getString(R.string.xingqisan);
        }
        if (week == 5) {
            str += App.getInstance().getString(R.string.xingqisi);
        }
        if (week == 6) {
            str += App.getInstance().getString(R.string.xingqiwu);
        }
        if (week == 7) {
            str += App.getInstance().getString(R.string.xingqiliu);

        }
        return str;
    }

    public static String getTimeStr(long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat fullDf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat dataf = new SimpleDateFormat("MM月dd日");
        Date tempDateTime = new Date(timeStamp);
        try {
            // Both instants are cut to the minute by formatting and reparsing, so days counts
            // whole 24-hour spans, not calendar days: 30 hours ago gives 1 and "昨天", while 23:00
            // yesterday seen at 08:00 gives 0 and "今天". Only times more than 24 hours ahead give a
            // negative count and the MM月dd日 form.
            Date tempDate = fullDf.parse(fullDf.format(tempDateTime));
            Date nowDate = fullDf.parse(fullDf.format(new Date()));

            long days = (nowDate.getTime() - tempDate.getTime()) / (24 * 60 * 60 * 1000);

            if (days < 0) {
                return dataf.format(tempDateTime);
            }
            if (days < 1) {
                return "今天";
            }
            if (days < 2) {
                return "昨天";
            }
            return dataf.format(tempDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns how many days dateNow's midnight lies after dateOld's month and day placed in
     * dateNow's year: an old 10 March with now 15 March gives 5, and an old 20 March gives -5.
     */
    public static int DateCompareNum(long dateOld, long dateNow) {
        Date oldDate = new Date();
        oldDate.setTime(dateOld);

        Date nowDate = new Date();
        nowDate.setTime(dateNow);

        Calendar nowDay = Calendar.getInstance();
        nowDay.setTime(nowDate);
        nowDay.set(Calendar.HOUR_OF_DAY, 0);
        nowDay.set(Calendar.MINUTE, 0);
        nowDay.set(Calendar.SECOND, 0);
        nowDay.set(Calendar.MILLISECOND, 0);

        Calendar oldDay = Calendar.getInstance();
        oldDay.setTime(oldDate);
        //取dateNow所在年份的同月同日
        oldDay.set(nowDay.get(Calendar.YEAR), oldDay.get(Calendar.MONTH), oldDay.get(Calendar.DAY_OF_MONTH));
        oldDay.set(Calendar.HOUR_OF_DAY, 0);
        oldDay.set(Calendar.MINUTE, 0);
        oldDay.set(Calendar.SECOND, 0);
        oldDay.set(Calendar.MILLISECOND, 0);

        // Math.round absorbs 23- or 25-hour days at daylight-saving changes.
        int days = (int) Math.round((oldDay.getTime().getTime() - nowDay.getTime().getTime()) / (1000.0 * 3600 * 24));

        return days * -1;
    }
}
