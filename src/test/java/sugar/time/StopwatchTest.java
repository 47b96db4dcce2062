/*
 * Checks Stopwatch's start, lap and stop sequence, the durations it measures and the five-line
 * summary. It also checks that the summary is logged only when verbose, and that calls out of
 * order fail.
 */
package sugar.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sugar.TextTest.assertFails;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.impl.SimpleLog;
import org.junit.Test;

public class StopwatchTest {

    @Test
    public void lapsAndSummarises() throws InterruptedException {
        Stopwatch stopwatch = new Stopwatch().start("go");
        Thread.sleep(20);
        // lap with a value returns that value, so a lap can wrap an expression.
        assertEquals("result", stopwatch.lap("first", "result"));
        stopwatch.lap("second").stop("done");

        assertEquals(2, stopwatch.getLaps().size());
        // The first lap covers the 20 ms sleep since start.
        assertTrue(stopwatch.getLaps().get(0).getDuration().getMillis() >= 20);
        assertTrue(stopwatch.getTotalDuration().getMillis() >= 20);
        // Labels are padded to one width and each message sits in brackets: a start line, one line
        // per lap, a stop line and the total.
        String[] summary = stopwatch.summariseAsString().split(sugar.Constants.LINE_SEPARATOR);
        assertEquals("Start   : [go]", summary[0]);
        assertTrue(summary[1], summary[1].matches("Lap \\(1\\) : .*millisecond.* \\[first\\]"));
        assertTrue(summary[2], summary[2].startsWith("Lap (2) : "));
        assertEquals("Stop    : [done]", summary[3]);
        assertTrue(summary[4], summary[4].matches("Total   : .*millisecond.*"));
    }

    @Test
    public void summarisesInMinimalFormatToALogWhenVerbose() {
        final List<Object> messages = new ArrayList<Object>();
        SimpleLog log = new SimpleLog("stopwatch") {
            protected void log(int type, Object message, Throwable t) { messages.add(message); }
        };
        // minimalFormat switches durations to the compact form, such as 12ms.
        Stopwatch stopwatch = new Stopwatch().minimalFormat().logger(log).start("go").stop("done");
        // Without verbose, summarise logs nothing.
        stopwatch.summarise();
        assertEquals(0, messages.size());
        stopwatch.verbose(true).summarise();
        assertEquals(1, messages.size());
        // The log message holds the whole multi-line summary, hence the dotall flag.
        assertTrue(messages.get(0).toString(), messages.get(0).toString().matches("(?s)Summary:.*Total   : \\d+ms"));
    }

    @Test
    public void refusesIllegalTransitions() {
        // A lap before start, a total before stop and a second stop each fail.
        assertFails(() -> new Stopwatch().lap("too early"));
        assertFails(() -> new Stopwatch().start("go").getTotalDuration());
        assertFails(() -> new Stopwatch().start("go").stop("done").stop("again"));
    }
}
