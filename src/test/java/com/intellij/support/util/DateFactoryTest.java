/*
 * Checks both forms of DateFactory.createDate against midnight built with a cleared Calendar. The
 * keyed form gives midnight GMT, and the Calendar form gives midnight in the given calendar's
 * zone, ignoring the hour and minute already set on it.
 */
package com.intellij.support.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class DateFactoryTest {
	private static long midnight(String zone, int year, int month, int day) {
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(zone));
		// clear resets every field, including the time of day, so set(year, month, day) leaves
		// exactly midnight in the zone.
		calendar.clear();
		calendar.set(year, month, day);
		return calendar.getTimeInMillis();
	}

	@Test
	void keyedDateIsMidnightInGmt() {
		Date date = DateFactory.createDate(42L, 2024, Calendar.FEBRUARY, 29);

		assertEquals(midnight("GMT", 2024, Calendar.FEBRUARY, 29), date.getTime());
	}

	@Test
	void calendarDateIsMidnightInTheCalendarsZoneWhateverItHeld() {
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
		// Sets a non-midnight time to show that createDate discards the calendar's previous time
		// fields.
		calendar.set(Calendar.HOUR_OF_DAY, 15);
		calendar.set(Calendar.MINUTE, 30);

		Date date = DateFactory.createDate(1999, Calendar.DECEMBER, 31, calendar);

		assertEquals(midnight("Asia/Tokyo", 1999, Calendar.DECEMBER, 31), date.getTime());
	}
}
