/*
 * A completed lap: it begins where the start or the previous lap ended and stops when it is
 * created, so consecutive laps share their boundary times. From a lap, the stopwatch may lap again
 * with the number raised by one, or stop.
 */
package sugar.time;

import java.util.List;

import jedi.assertion.Assert;
import jedi.functional.Coercions;
import jedi.functional.FunctionalPrimitives;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Period;

class Lapping extends AbstractDefaultState {
    private final String message;
    private DateTime start;
    private DateTime stop;
    private int number;


    Lapping(Stopwatch stopwatch, String message, DateTime start, int number) {
        super(stopwatch);
        this.message = Assert.assertNotNull(message, "message");
        this.start = Assert.assertNotNull(start, "start");
        stop = StopwatchMixin.now();
        this.number = number;
    }

    @Override
    public String toString() {
        // Renders as "Lap (2) : <period> [message]", using the stopwatch's current formatter.
        return "Lap (" + number + ") : " + stopwatch.periodFormatter.print(new Period(start, stop)) + " [" + message + "]";
    }

    @Override
    public State lap(String message) {
        return new Lapping(stopwatch, message, stop, number + 1);
    }

    @Override
    public State stop(String message) {
        return new Stopped(stopwatch, message);
    }

    @Override
    public DateTime getTime() {
        return stop;
    }

    public Duration getDuration() {
       return StopwatchMixin.duration(start, stop);
    }

    @Override
    public List<Lapping> getLaps() {
        // While lapping, the history is the Started state followed only by laps, so dropping the
        // head yields the laps in order.
        return Coercions.cast(Lapping.class, FunctionalPrimitives.tail(stopwatch.allStates));
    }
}
