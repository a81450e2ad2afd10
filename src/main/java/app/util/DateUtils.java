/*
 * Parses and formats date strings, and turns the gap between two millisecond timestamps into a
 * localized "ago"/"later" phrase built from string resources via ResourceUtils. Each call creates
 * its own SimpleDateFormat, so no formatter is shared between threads.
 */
package app.util;

import com.ld.projectcore.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static Date parseIsoDate(String dates) {
        // The pattern has no zone, so the text is read in the device's default time zone;
        // parse(String) ignores any text after the seconds.
        DateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        if (dates == null) {
            return null;
        }
        try {
            return formatDate.parse(dates);
        } catch (ParseException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String nowDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * 获取当前日期的"yyyy-MM-dd"格式的字符串
     *
     * @return String
     */
    public static String today() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(System.currentTimeMillis());
    }

    /**
     * 对比两个日期间隔
     *
     * @param date1   前一个日期
     * @param date2   后一个日期
     * @return 日期间隔，一天以上以天为单位，一小时以上以小时为单位，一分钟以上以分钟为单位，否则为"刚刚"
     */
    public static String timeAgo(long date1, long date2) {
        // A period of 1 means date1 is earlier, so the phrase says "ago"; equal or later
        // timestamps use the "later" strings.
        int period = 0;

        if (date1 < date2) {
            long diff = date2 - date1;
            period = 1;
            date1 = diff;

        } else {
            period = 0;
            date1 = date1 - date2;
        }

        // Only the largest non-zero unit is shown. For example, a difference of 90,000,000 ms
        // gives day_ 1 and hour_ 1, which produces "1" plus days_ago.
        long day_ = date1 / (24 * 60 * 60 * 1000);//天
        long h_ = date1 / (60 * 60 * 1000);
        long hour_ = h_ - day_ * 24;//小时
        long min_ = date1 / (60 * 1000);
        long minute_ = min_ - day_ * 24 * 60 - hour_ * 60;//分
        long s_ = date1 / 1000;
        long second_ = s_ - day_ * 24 * 60 * 60 - hour_ * 60 * 60 - minute_ * 60;//秒

        StringBuilder result = new StringBuilder();
        if (day_ != 0) {
            result.append(day_);
            result.append(ResourceUtils.getString(period != 0 ? R.string.days_ago : R.string.days_later));

        } else if (hour_ != 0) {
            result.append(hour_);
            result.append(ResourceUtils.getString(period != 0 ? R.string.hour_ago : R.string.hour_later));

        } else if (minute_ != 0) {
            result.append(minute_);
            result.append(ResourceUtils.getString(period != 0 ? R.string.minutes_ago : R.string.minutes_later));

        } else {
            // Gaps under one minute use the same resource in both directions.
            result.append(ResourceUtils.getString(R.string.just));
        }

        return result.toString();
    }

}
