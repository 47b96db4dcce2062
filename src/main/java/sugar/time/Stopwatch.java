/*
 * Times a sequence of steps with a state machine. Start, lap and stop ask the current state for
 * its successor, which replaces it and is appended to the history. The order must be start, any
 * number of laps, then stop; any other order reaches the illegal-action check. The total duration,
 * which the summaries need, is available only once the stopwatch is stopped. When verbose, each
 * new state and summary goes to the logger if one is set, otherwise to System.out.
 */
package sugar.time;

import java.util.ArrayList;
import java.util.List;

import jedi.assertion.Assert;
import jedi.functional.Coercions;
import jedi.functional.FunctionalPrimitives;

import org.apache.commons.logging.Log;
import org.joda.time.Duration;
import org.joda.time.format.PeriodFormatter;

import sugar.Constants;

public class Stopwatch {

    private boolean verbose;
    private transient Log log;
    PeriodFormatter periodFormatter = StopwatchMixin.DEFAULT_PERIOD_FORMATTER;
    private State currentState = new Ready(this);
    /**
     * Holds every state entered, beginning with Started. The initial Ready state is never added.
     */
    List<State> allStates = new ArrayList<State>();

    public Stopwatch verbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    public Stopwatch logger(Log log) {
        this.log = Assert.assertNotNull(log, "log");
        return this;
    }

    public Stopwatch minimalFormat() {
        return formatter(StopwatchMixin.MINIMAL_PERIOD_FORMATTER);
    }

    public Stopwatch formatter(PeriodFormatter periodFormatter) {
        this.periodFormatter = Assert.assertNotNull(periodFormatter, "periodFormatter");
        return this;
    }

    public Stopwatch start(String message) {
        return changeState(currentState.start(message));
    }

    public Stopwatch lap(String message) {
        return changeState(currentState.lap(message));
    }

    public Stopwatch stop(String message) {
        return changeState(currentState.stop(message));
    }

    public Duration getTotalDuration() {
        return currentState.getTotalDuration();
    }

    public List<Lapping> getLaps() {
        return currentState.getLaps();
    }

    /**
     * The argument is evaluated before the lap is taken, so wrapping an expression ends the lap
     * after computing it, and the value passes through unchanged.
     */
    public <T> T lap(String message, T value) {
        lap(message);
        return value;
    }

    public <T> T stop(String message, T value) {
        stop(message);
        return value;
    }

    public String summariseAsString() {
        // Produces the Start line, one line per lap, the Stop line and a Total line, separated by
        // the line separator.
        return FunctionalPrimitives.join(Coercions.array(summariseStates(),
            "Total   : " + periodFormatter.print(getTotalDuration().toPeriod())), Constants.LINE_SEPARATOR);
    }

    public Stopwatch summarise() {
        return log(FunctionalPrimitives.join(Coercions.array("Summary:", summariseAsString()), Constants.LINE_SEPARATOR));
    }

    private Stopwatch changeState(State newState) {
        currentState = newState;
        allStates.add(currentState);
        return log(newState);
    }

    private Stopwatch log(Object message) {
        if (verbose) {
            if (hasLogger()) {
                log.info(message);
            } else {
                System.out.println(message);
            }
        }
        return this;
    }

    private boolean hasLogger() {
        return log != null;
    }

    private String summariseStates() {
        return FunctionalPrimitives.join(allStates, Constants.LINE_SEPARATOR);
    }

}
