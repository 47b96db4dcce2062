/*
 * Contract for the stopwatch states: start, lap and stop each return the state that replaces the
 * current one.
 */
package sugar.time;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;

interface State {

    public State start(String message);

    public State lap(String message);

    public State stop(String message);

    public DateTime getTime();

    public List<Lapping> getLaps();

    public Duration getTotalDuration();

}
