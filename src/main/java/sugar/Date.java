/*
 * Keeps a Calendar set to midnight of a given day, which addDays and addDaysOfMonth shift in place
 * and chain before build turns it into a java.util.Date. Static helpers test the weekday of any
 * date the same normalised way.
 */
package sugar;

import java.util.Calendar;

/**
 * Builds a java.util.Date from the midnight of a given day.
 */
public class Date {
	/**
	 * Mutable and shared by every chained call, so a later add moves this calendar but not a Date
	 * already built from it.
	 */
	private final Calendar calendar;

	protected Date(java.util.Date date) {
		calendar = normaliseToCalendar(date);
	}

	public static Date date(java.util.Date date) { return new Date(date); }

	public static java.util.Date now() { return new java.util.Date(); }

	//-------------------------------------------------------------------------

	public Date addDays(int days) { calendar.add(Calendar.DAY_OF_YEAR, days); return this; }

	/**
	 * Under Calendar.add, DAY_OF_MONTH and DAY_OF_YEAR both add whole days, rolling into later
	 * months and years.
	 */
	public Date addDaysOfMonth(int days) { calendar.add(Calendar.DAY_OF_MONTH, days); return this; }

	public java.util.Date build() { return calendar.getTime(); }

	//-------------------------------------------------------------------------
	// STATIC
	//-------------------------------------------------------------------------

	public static boolean isFriday(java.util.Date date) { return dayOfWeek(date) == Calendar.FRIDAY; }

	public static boolean isSaturday(java.util.Date date) { return dayOfWeek(date) == Calendar.SATURDAY; }

	/** A calendar at the date's day, with the time of day cleared to midnight. */
	public static Calendar normaliseToCalendar(java.util.Date date) {
		// Uses the default time zone and locale, so which midnight is found depends on them.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(Assert.assertNotNull(date, "date"));
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}

	/**
	 * Clearing the time leaves the day as it was, so this is the date's own weekday in the default
	 * zone.
	 */
	private static int dayOfWeek(java.util.Date date) { return normaliseToCalendar(date).get(Calendar.DAY_OF_WEEK); }
}
