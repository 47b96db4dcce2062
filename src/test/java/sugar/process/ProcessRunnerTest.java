/*
 * Runs real child processes. A shell command checks the exit code, and ChildMain on the test
 * classpath shows that properties, the heap limit and output lines reach the caller. The last two
 * tests show that destroying a background child ends it, whether or not it has started yet.
 */
package sugar.process;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sugar.TextTest.assertFails;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;

import sugar.Classpath;

public class ProcessRunnerTest {
    /**
     * The test JVM's own classpath, split into entries so that Classpath can join them again with
     * the platform separator.
     */
    private static final Classpath CLASSPATH = Classpath.classpath(System.getProperty("java.class.path").split(File.pathSeparator));

    @Test
    public void returnsTheExitCodeOfACommand() {
        // run blocks and returns the child's exit status, here 4; it needs sh on the path.
        assertEquals(4, new ProcessRunner("sh").addArgument("-c").addArgument("exit 4").run());
    }

    @Test
    public void runsAJavaMainClassWithOptions() {
        final List<String> lines = new CopyOnWriteArrayList<String>();
        JavaProcessRunner runner = new JavaProcessRunner().setClasspath(CLASSPATH).setMaximumHeap(64).setProperty("greeting", "hi");
        assertEquals(3, runner.run(ChildMain.class, new ProcessResultClosure() {
            public void process(String line) { lines.add(line); }
        }));
        assertEquals("greeting hi", lines.get(0));
        // The heap limit is in megabytes, and the child's reported maximum may be lower but never
        // above 64.
        assertTrue(lines.get(1), Integer.parseInt(lines.get(1).substring("heap ".length())) <= 64);
        // Setting the classpath a second time fails.
        assertFails(() -> runner.setClasspath(CLASSPATH));
    }

    @Test(timeout = 60000)
    public void destroysAChildRunInTheBackgroundAndLetsTheProgramEnd() throws Exception {
        final List<String> lines = new CopyOnWriteArrayList<String>();
        // In parent mode ChildMain starts a sleeping child, destroys it, prints its pid and exits
        // 0, so the run ends only if the destroyed child holds nothing open.
        assertEquals(0, new JavaProcessRunner().setClasspath(CLASSPATH).setProperty("mode", "parent").run(ChildMain.class, new ProcessResultClosure() {
            public void process(String line) { lines.add(line); }
        }));
        // A pid that is already gone gives an empty Optional; a live one must exit within 30
        // seconds.
        Optional<ProcessHandle> child = ProcessHandle.of(Long.parseLong(lines.get(0)));
        if (child.isPresent()) {
            child.get().onExit().get(30, SECONDS);
        }
    }

    @Test(timeout = 60000)
    public void destroysABackgroundChildThatIsDestroyedBeforeItStarts() throws Exception {
        final BlockingQueue<Process> started = new LinkedBlockingQueue<Process>();
        JavaProcessRunner runner = new JavaProcessRunner() {
            // Records each process that really starts, even one that starts after destroy was
            // called.
            protected Process doUnsafeRun() throws IOException {
                Process process = super.doUnsafeRun();
                started.add(process);
                return process;
            }
        };
        runner.setClasspath(CLASSPATH).setProperty("mode", "sleep").runAsynchronously(ChildMain.class, line -> {}).destroy();
        // The recorded process ends within 30 seconds instead of sleeping its full minute.
        assertTrue(started.take().waitFor(30, SECONDS));
    }
}
