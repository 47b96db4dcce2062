/*
 * Base for the stopwatch states. By default every State operation reports an illegal action
 * through Assert.fail, naming the concrete state class, and then returns null. Each subclass
 * overrides only the transitions and queries it allows.
 */
package sugar.time;

import java.util.List;

import jedi.assertion.Assert;

import org.joda.time.DateTime;
import org.joda.time.Duration;

abstract class AbstractDefaultState implements State {

    protected Stopwatch stopwatch;

    public AbstractDefaultState(Stopwatch stopwatch) {
        this.stopwatch = Assert.assertNotNull(stopwatch, "stopwatch");
    }

    public State start(String message) {illegalState(); return null;}
    public State lap(String message) {illegalState(); return null;}
    public State stop(String message) {illegalState(); return null;}
    public DateTime getTime() {illegalState(); return null;}
    public List<Lapping> getLaps() {illegalState();return null;}
    public Duration getTotalDuration() {illegalState();return null;}

    private void illegalState() {
        Assert.fail("illegal action for state: " + getClass());
    }
}
