package sugar.time;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.PeriodFormat;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

/**
 * Shared clock and formatting helpers for the stopwatch states.
 */
class StopwatchMixin {
    /** Words, for example "1 second and 250 milliseconds". */
    static final PeriodFormatter DEFAULT_PERIOD_FORMATTER = PeriodFormat.getDefault();

    /** Compact, for example "1s 250ms". */
    static final PeriodFormatter MINIMAL_PERIOD_FORMATTER = new PeriodFormatterBuilder()
        .appendHours().appendSuffix("h").appendSeparator(" ")
        .appendMinutes().appendSuffix("m").appendSeparator(" ")
        .appendSeconds().appendSuffix("s").appendSeparator(" ")
        .appendMillis().appendSuffix("ms")
        .toFormatter();

    protected StopwatchMixin() {
    }

    static DateTime now() {
        return new DateTime();
    }

    static Duration duration(DateTime start, DateTime stop) {
        return new Duration(start, stop);
    }
}
