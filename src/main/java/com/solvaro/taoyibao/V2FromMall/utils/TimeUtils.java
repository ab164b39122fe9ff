/*
 * Reads the current date and time fields from Calendar, formats the current time, and fills
 * WheelPicker date/time wheels. Each wheel gets zero-padded labels with a unit suffix and is set
 * to its current value. Each list starts at its lower bound, so a selection position equals the
 * value minus that bound.
 */
package com.solvaro.taoyibao.V2FromMall.utils;

import com.aigestudio.wheelpicker.WheelPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeUtils {
    /**
     * Values up to 9 get a leading zero and larger ones are kept as they are: 7 → "07", 12 → "12".
     */
    public static String mendZero(int time) {
        return time > 9 ? time + "" : "0" + time;
    }

    public static int getYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.get(Calendar.YEAR);
    }

    public static int getMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        return (calendar.get(Calendar.MONTH)) + 1;
    }

    public static int getDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMin() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.get(Calendar.MINUTE);
    }

    public static int getSecond() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.get(Calendar.SECOND);
    }

    public static String getCurTimeStr(String format) {
        long time = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(new Date(time));
    }

    /**
     * Fills the lists first, because setSelectedItemPosition indexes into the data just set. Year
     * Y selects position Y - 1900, for example 1950 → 50. Month and day subtract 1, and hour and
     * minute start at 0, so they are used directly.
     */
    public static void initWheelData(WheelPicker pickerData, WheelPicker pickerMonth
            , WheelPicker pickerDay, WheelPicker pickerHour, WheelPicker pickerMin) {
        initPickerData(pickerData, "年", 1900, 2099);
        initPickerData(pickerMonth, "月", 1, 12);
        // The day wheel always lists 31 entries, whatever the month.
        initPickerData(pickerDay, "日", 1, 31);
        initPickerData(pickerHour, "时", 0, 23);
        initPickerData(pickerMin, "分", 0, 59);

        pickerData.setSelectedItemPosition(getYear() - 1900);
        pickerMonth.setSelectedItemPosition(getMonth() - 1);
        pickerDay.setSelectedItemPosition(getDay() - 1);
        pickerHour.setSelectedItemPosition(getHour());
        pickerMin.setSelectedItemPosition(getMin());
    }

    public static void initWheelData(WheelPicker pickerData, WheelPicker pickerMonth
            , WheelPicker pickerDay) {
        initPickerData(pickerData, "年", 1900, 2099);
        initPickerData(pickerMonth, "月", 1, 12);
        initPickerData(pickerDay, "日", 1, 31);

        // Same offsets as the five-wheel version: year minus 1900, month and day minus 1.
        pickerData.setSelectedItemPosition(getYear() - 1900);
        pickerMonth.setSelectedItemPosition(getMonth() - 1);
        pickerDay.setSelectedItemPosition(getDay() - 1);
    }


    /**
     * Builds labels from startIndex to endIndex inclusive, each being mendZero(i) plus the suffix.
     * Month 1..12 gives "01"+suffix through "12"+suffix.
     */
    private static void initPickerData(WheelPicker wheelPicker, String state, int startIndex, int endIndex) {
        List<String> data = new ArrayList<>();
        for (int i = startIndex; i <= endIndex; i++) {
            data.add(TimeUtils.mendZero(i) + state);
        }
        wheelPicker.setData(data);
    }

    /**
     * Deletes every non-digit, so "a1 b2" → "12". Nothing remains for trim to remove.
     */
    public static String getNumStr(String original) {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(original);
        return m.replaceAll("").trim();
    }

    // 0 stands for Sunday, 1..6 for Monday..Saturday
    public static String getWeekday(int weekday) {
        // Any value outside 0..6 falls through to the Sunday label.
        switch (weekday) {
            case 0:
                return "周日";
            case 1:
                return "周一";
            case 2:
                return "周二";
            case 3:
                return "周三";
            case 4:
                return "周四";
            case 5:
                return "周五";
            case 6:
                return "周六";
        }
        return "周日";
    }
}
