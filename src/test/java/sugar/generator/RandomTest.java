/*
 * Drives Random with a scripted Provider so that each draw can be traced by hand, and restores the
 * default provider after every test. The date tests use the real provider over fifty draws and
 * check only the bounds.
 */
package sugar.generator;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sugar.TextTest.assertFails;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.Queue;

import org.junit.After;
import org.junit.Test;

public class RandomTest {
    /**
     * Being a long, it keeps 29 * DAY, about 2.5 billion, from overflowing int.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /** Answers nextInt(max) and nextDouble() from the given draws, in order. */
    private static void draws(Number... draws) {
        final Queue<Number> queue = new LinkedList<Number>(asList(draws));
        // Random.provider is static, so this swap affects every caller until restoreProvider runs.
        Random.provider = new Provider() {
            public boolean nextBoolean() { return true; }
            public int nextInt() { return queue.remove().intValue(); }
            // Each scripted draw must stay below the bound, which the real provider would also
            // keep to.
            public int nextInt(int max) { int draw = queue.remove().intValue(); assertTrue(draw < max); return draw; }
            public double nextDouble() { return queue.remove().doubleValue(); }
            public long nextLong() { return queue.remove().longValue(); }
            public Date nextDate() { return new Date(); }
        };
    }

    @After
    public void restoreProvider() {
        Random.provider = Random.DEFAULT_PROVIDER;
    }

    @Test
    public void drawsNumbersWithinTheirBounds() {
        draws(1, 2, 0.25, 4, 0, 2, 1);
        // 10 plus the first draw, 1, gives the excluded 11, so the next draw, 2, gives 12.
        assertEquals(12, Random.between(10, 14).except(11).nextInt());
        // 2.0 plus 0.25 of the width 2.0 gives 2.5.
        assertEquals(2.5, Random.between(2.0, 4.0).nextDouble(), 0.0);
        assertEquals(4, Random.lessThan(5).nextInt());
        // The draw 0 yields 1, so positive never returns zero.
        assertEquals(1, Random.positive().nextInt());
        // The draw 2 picks the third element, "c"; the last draw, 1, picks "y" from the list.
        assertEquals("c", Random.random("a", "b", "c"));
        assertEquals("y", Random.random(asList("x", "y")));
    }

    @Test
    public void rejectsAFloorAboveTheCeilingAndNoElements() {
        assertFails(() -> Random.between(2, 1));
        assertFails(() -> Random.between(2.0, 1.0));
        assertFails(() -> Random.random());
        assertFails(() -> Random.random(new LinkedList<String>()));
    }

    @Test
    public void drawsDatesStrictlyBeforeOrAfterWithin29Days() {
        Date reference = new Date();
        for (int i = 0; i < 50; i++) {
            long before = reference.getTime() - Dates.someDateBefore(reference).getTime();
            long after = Dates.someDateAfter(reference).getTime() - reference.getTime();
            assertTrue(before > 0 && before <= 29 * DAY + 3600000);
            assertTrue(after > 0 && after <= 29 * DAY + 3600000);
        }
    }

    @Test
    public void findsTheNextWeekDay() {
        // 18 December 2026 is a Friday and the 19th a Saturday, and both give Monday the 21st at
        // midnight; Thursday the 31st rolls over into Friday 1 January 2027.
        assertEquals(day(2026, 12, 21), Dates.nextWeekDayAfter(at(2026, 12, 18, 15)));
        assertEquals(day(2026, 12, 21), Dates.nextWeekDayAfter(at(2026, 12, 19, 15)));
        assertEquals(day(2027, 1, 1), Dates.nextWeekDayAfter(at(2026, 12, 31, 15)));
    }

    @Test
    public void generatesNormalisedDatesWithinTheRange() {
        for (int i = 0; i < 50; i++) {
            // The range ends at noon on the 4th, but every result is a midnight from the 1st to
            // the 3rd.
            Date date = Random.between(day(2026, 12, 1), at(2026, 12, 4, 12)).nextNormalisedDate();
            assertTrue(asList(day(2026, 12, 1), day(2026, 12, 2), day(2026, 12, 3)).contains(date));
        }
    }

    private static Date day(int year, int month, int day) {
        return at(year, month, day, 0);
    }

    private static Date at(int year, int month, int day, int hour) {
        // GregorianCalendar counts months from zero, hence month - 1; the time is local.
        return new GregorianCalendar(year, month - 1, day, hour, 0).getTime();
    }
}
