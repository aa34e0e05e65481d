/*
 * Static date helpers: fixed-pattern formatting and parsing, a Sunday-first month grid and week
 * strip for calendar screens, and day ranges and counts. Formatters built from a pattern alone use
 * the device's default locale, so their month names follow it; getFullMonth does not. selectedDate
 * is shared static state that none of these methods read.
 */
package com.almeto.muslim.utils;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarUtils {
    public static LocalDate selectedDate;

    /**
     * Reads dateString with fromLocale's month names and rewrites it with toLocale's, keeping the
     * same DATE_FORMAT pattern. On any parse failure the input comes back unchanged, so a
     * mismatched locale goes unnoticed.
     */
    public static String convertToLocale(String dateString, Locale fromLocale, Locale toLocale) {
        try {
            return LocalDate.parse(dateString, DateTimeFormatter.ofPattern(Constants.DATE_FORMAT, fromLocale))
                    .format(DateTimeFormatter.ofPattern(Constants.DATE_FORMAT, toLocale));
        }   catch (Exception e){
            return dateString;
        }
    }

    /**
     * When the string is null or not in yyyy-MM-dd form, this prints the stack trace and returns
     * null, so callers must check the result.
     */
    public static LocalDate convertToDate(String dateString){
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        LocalDate date = null;
        try {
            date = LocalDate.parse(dateString, dtf);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }
        public static String formattedDate(LocalDate date){
        return date.format(DateTimeFormatter.ofPattern("dd MMMM yyyy"));
    }

        public static String formattedMonth(LocalDate date){
        return date.format(DateTimeFormatter.ofPattern("MMMM"));
    }

    public static String smallformattedDate(LocalDate date){
        return date.format(DateTimeFormatter.ofPattern("dd/MM/yy"));
    }

    public static String graphformattedDate(LocalDate date){
        return date.format(DateTimeFormatter.ofPattern("dd MMM"));
    }

    public static String day(LocalDate date){
        return date.format(DateTimeFormatter.ofPattern("dd"));
    }

    public static String formattedTime(LocalTime time)
    {
        return time.format(DateTimeFormatter.ofPattern("hh:mm:ss a"));
    }

    public static String monthYearFromDate(LocalDate date)
    {
        return date.format(DateTimeFormatter.ofPattern("MMMM yyyy"));
    }
    public static Date date(LocalDate date){
        return Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }
    /**
     * Each null is a blank cell before the 1st; the list ends on the month's last day with no
     * trailing padding.
     */
    public static List<LocalDate> daysInMonthArray(LocalDate date)
    {
        List<LocalDate> daysInMonthArray = new ArrayList<>();
        YearMonth yearMonth = YearMonth.from(date);

        int daysInMonth = yearMonth.lengthOfMonth();

        LocalDate firstOfMonth = date.withDayOfMonth(1);
        int dayOfWeek = firstOfMonth.getDayOfWeek().getValue();

        // Sunday-first grid: Sunday (7) becomes 0 leading blanks
        dayOfWeek =  dayOfWeek %7;

        // Example: a 30-day month starting on a Wednesday (value 3) runs i from 1 to 33, giving 3
        // nulls and then days 1 to 30.
        for(int i = 1; i <= daysInMonth + dayOfWeek; i++)
        {
            if(i <= dayOfWeek || i > daysInMonth + dayOfWeek)
            {
                daysInMonthArray.add(null);
            }
            else
            {
                // i minus the blank count is the day number, so i = 4 with 3 blanks gives day 1.
                daysInMonthArray.add(LocalDate.of(date.getYear(), date.getMonth(), i - dayOfWeek));
            }
        }
        return daysInMonthArray;
    }

    /**
     * Returns seven dates, from the Sunday on or before the argument through the next Saturday;
     * the parameter hides the static selectedDate.
     */
    public static List<LocalDate> daysInWeekArray(LocalDate selectedDate) {
        List<LocalDate> days = new ArrayList<>();

        LocalDate current = sundayForDate(selectedDate);
        LocalDate endDate = current.plusWeeks(1);

        while (current.isBefore(endDate))
        {
            days.add(current);
            current = current.plusDays(1);
        }
        return days;
    }

    /**
     * Scans back over the seven days ending at current, so a Monday is always found and the null
     * return is not reached. sundayForDate works the same way for Sunday.
     */
    private static LocalDate mondayForDate(LocalDate current)
    {
        LocalDate oneWeekAgo = current.minusWeeks(1);

        for(LocalDate date = current; date.isAfter(oneWeekAgo); date = date.minusDays(1))
        {
            if(date.getDayOfWeek() == DayOfWeek.MONDAY)
                return date;
        }
        return null;

    }

    private static LocalDate sundayForDate(LocalDate current)
    {
        LocalDate oneWeekAgo = current.minusWeeks(1);

        for(LocalDate date = current; date.isAfter(oneWeekAgo); date = date.minusDays(1))
        {
            if(date.getDayOfWeek() == DayOfWeek.SUNDAY)
                return date;
        }
        return null;

    }

    /**
     * getValue runs from Monday 1 to Sunday 7, so subtracting 1 indexes the Monday-first WeekDays
     * table; Sunday lands on index 6.
     */
    public static String getWeekDay(LocalDate date){

        int dayOfWeek = date.getDayOfWeek().getValue();

        return Constants.WeekDays[dayOfWeek -1];
    }


    /**
     * Returns the enum name in capitals, such as MARCH, whatever the locale.
     */
    public static String getFullMonth(LocalDate date){

        return date.getMonth().name();
    }

    public static String getCurrentDateInMonthFormat(){
        LocalDate currentDate = LocalDate.now();
        return currentDate.format(DateTimeFormatter.ofPattern("yyyy-MM"));
    }

    public static String getDateInMonthNameFormat(LocalDate localDate){
        return localDate.format(DateTimeFormatter.ofPattern("dd MMM, yyyy"));
    }
    public static String getDateInMonthFormat(LocalDate localDate){
        return localDate.format(DateTimeFormatter.ofPattern("yyyy-MM"));
    }

    /**
     * Adds one calendar day at a time from startDate, keeping its time of day, and records in
     * epoch millis each instant that is not after endDate. A start after the end gives an empty
     * list. If endDate's time of day is earlier than startDate's, the final day is left out.
     */
    public static List<Long> getDatesBetween(Date startDate, Date endDate) {


        List<Long> datesInRange = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);

        while (!calendar.getTime().after(endDate)) {
            datesInRange.add(calendar.getTime().getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        return datesInRange;
    }
    public static Date convertLongToDate(Long millis){
        return new Date(millis);
    }

    /**
     * Compares year and month together, so the same month in another year gives false.
     */
    public static boolean isDateInCurrentMonth( LocalDate inputDate) {
        LocalDate currentDate = LocalDate.now();
        YearMonth currentMonth = YearMonth.from(currentDate);
        DateTimeFormatter.ofPattern("yyyy-MM-dd");

        // Compare the month of the input date with the current month.
        YearMonth inputMonth = YearMonth.from(inputDate);
        return inputMonth.equals(currentMonth);
    }

    /**
     * Counts from inputDate through December 31 of inputDate's own year, with both ends included:
     * December 31 gives 1, and January 1 of a leap year gives 366.
     */
    public static int daysToEndOfYear(LocalDate inputDate) {
        LocalDate currentDate = LocalDate.now();
        LocalDate currentYearEnd = LocalDate.of(inputDate.getYear(), 12, 31);
        long days = ChronoUnit.DAYS.between(inputDate, currentYearEnd);
        // Count the start date as well

        return (int) days + 1;
    }

}
