/*
 * The final state. It records the stop time and derives the laps and the total duration from the
 * full state history. Any further transition is illegal.
 */
package sugar.time;

import java.util.List;

import jedi.assertion.Assert;
import jedi.functional.Coercions;
import jedi.functional.FunctionalPrimitives;

import org.joda.time.DateTime;
import org.joda.time.Duration;

class Stopped extends AbstractDefaultState {
    private DateTime time = StopwatchMixin.now();
    private String message;

    Stopped(Stopwatch stopwatch, String message) {
        super(stopwatch);
        this.message = Assert.assertNotNull(message, "message");
    }

    @Override
    public String toString() {
        return "Stop    : [" + message + "]";
    }

    @Override
    public DateTime getTime() {
        return time;
    }

    @Override
    public List<Lapping> getLaps() {
        return Coercions.cast(Lapping.class, middle());
    }

    @Override
    public Duration getTotalDuration() {
        // Measured from the Started time to this stop time. Laps do not change it.
        return StopwatchMixin.duration(first().getTime(), last().getTime());
    }

    private State last() {
        return FunctionalPrimitives.head(FunctionalPrimitives.reverse(stopwatch.allStates));
    }

    private List<State> middle() {
        // Drops the first state, Started, and then the last state, this Stopped state, by
        // reversing, taking the tail and reversing back. For example, [Started, Lap1, Lap2,
        // Stopped] gives [Lap1, Lap2].
        return FunctionalPrimitives.reverse(FunctionalPrimitives.tail(FunctionalPrimitives.reverse(FunctionalPrimitives.tail(stopwatch.allStates))));
    }

    private State first() {
        return FunctionalPrimitives.head(stopwatch.allStates);
    }

}
