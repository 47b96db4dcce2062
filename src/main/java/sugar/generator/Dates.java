/*
 * Produces dates offset by 1 to 29 whole days from a reference date, either forward, backward or
 * in a randomly chosen direction, and finds the next weekday after a date. The no-argument methods
 * use now as the reference. Each random method goes through createRandomDate, which null-checks
 * the reference, loads it into a calendar and shifts DAY_OF_YEAR by the signed offset.
 */
package sugar.generator;

import java.util.Calendar;
import java.util.Date;

import sugar.Assert;

public class Dates {
    /**
     * Multipliers applied to the day offset; their sign sets the direction.
     */
    private static final int BEFORE = -1;
    private static final int AFTER = 1;

    protected Dates() {
    }

    public static Date someDateBefore(Date date) {
        return createRandomDate(date, BEFORE);
    }

    public static Date someDateAfter(Date date) {
        return createRandomDate(date, AFTER);
	}

	public static Date nextRandomDate() {
		return createRandomDate(sugar.Date.now(), AFTER);
	}

	public static Date previousRandomDate() {
		return createRandomDate(sugar.Date.now(), BEFORE);
	}

	public static Date randomDate() {
		return createRandomDate(sugar.Date.now(), randomDirection());
	}

    public static Date nextWeekDayAfter(Date date) {
        return sugar.Date.date(date).
                addDaysOfMonth(numberOfDaysUntilNextWeekDay(date)).
                build();
    }

    private static int numberOfDaysUntilNextWeekDay(Date date) {
        // Friday skips to Monday (+3) and Saturday to Monday (+2); any other day, Sunday included,
        // moves one day forward.
        return sugar.Date.isFriday(date) ?
               3 :
               sugar.Date.isSaturday(date) ?
               2 :
               1;
    }

    private static Date createRandomDate(Date referenceDate, int direction) {
        Assert.assertNotNull(referenceDate, "referenceDate");
        // setTime then overwrites the calendar's instant, so the offset is counted from
        // referenceDate, not from now.
        Calendar calendar = sugar.Date.normaliseToCalendar(sugar.Date.now());
        calendar.setTime(referenceDate);
        return randomiseCalendar(calendar, direction).getTime();
    }

    private static int randomDirection() {
        return Random.nextBoolean() ? BEFORE : AFTER;
    }

    private static Calendar randomiseCalendar(Calendar calendar, int direction) {
    	// between(1, 30) excludes 30, so the shift is 1 to 29 days; a draw of 7 with BEFORE moves
    	// the date 7 days back.
    	calendar.add(Calendar.DAY_OF_YEAR, direction * Random.between(1, 30).nextInt());
        return calendar;
    }
}
