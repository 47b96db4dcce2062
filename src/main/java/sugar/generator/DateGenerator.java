/*
 * Picks a date by moving floor forward by a whole number of days, drawn from 0 up to but not
 * including the number of whole days between floor and ceiling.
 */
package sugar.generator;

import java.util.Date;

import jedi.assertion.Assert;

public class DateGenerator {
    private final Date floor;
    private final Date ceiling;

    protected DateGenerator(Date floor, Date ceiling) {
        Assert.assertLessThanOrEqualTo(ceiling, floor, "floor must be <= ceiling");
        this.floor = floor;
        this.ceiling = ceiling;
    }

    public Date nextNormalisedDate() {
        // With a day count of 0 the draw falls back to 0, so no days are added.
        return sugar.Date.date(floor).addDays(Random.between(0, numberOfDaysBetweenDates()).nextInt()).build();
    }

    private int numberOfDaysBetweenDates() {
        // Milliseconds divided by 86,400,000 and truncated, so a 36-hour gap counts as 1 day.
        return (int) ((ceiling.getTime() - floor.getTime()) / (1000 * 3600 * 24));
    }
}
