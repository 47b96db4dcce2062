/*
 * The state after start. It records the start time and message and allows either the first lap,
 * numbered 1 and measured from this time, or a stop.
 */
package sugar.time;

import jedi.assertion.Assert;

import org.joda.time.DateTime;

class Started extends AbstractDefaultState {
    private DateTime time;
    private String message;


    Started(Stopwatch stopwatch, String message) {
        super(stopwatch);
        // Taken at construction, which is the moment start is called.
        this.time = StopwatchMixin.now();
        this.message = Assert.assertNotNull(message, "message");
    }

    public Started(Stopwatch stopwatch) {
        super(stopwatch);
    }

    @Override
    public String toString() {
        return "Start   : [" + message + "]";
    }

    @Override
    public State lap(String message) {
        return new Lapping(stopwatch, message, time, 1);
    }

    @Override
    public State stop(String message) {
        return new Stopped(stopwatch, message);
    }

    @Override
    public DateTime getTime() {
        return time;
    }
}
