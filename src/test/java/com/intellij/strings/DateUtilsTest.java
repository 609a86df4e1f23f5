/*
 * Checks that DateUtils.createDate gives a date whose calendar fields in GMT match the asserted
 * year, month and day, with hour and minute zero.
 */
package com.intellij.strings;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

public class DateUtilsTest {

    /**
     * Reads the date in GMT so the asserted fields do not depend on the zone of the machine
     * running the test.
     */
    private static Calendar inTableZone(final java.util.Date date) {
        // the table's zone id is hidden and empty here, which TimeZone reads as GMT
        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        calendar.setTime(date);
        return calendar;
    }

    @Test
    public void createDateGivesMidnightOfTheDay() {
        final Calendar calendar = inTableZone(DateUtils.createDate(2024, 0, (short) 0, 1, 29, 0));
        assertEquals(2024, calendar.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, calendar.get(Calendar.MONTH));
        assertEquals(29, calendar.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, calendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, calendar.get(Calendar.MINUTE));
    }
}
