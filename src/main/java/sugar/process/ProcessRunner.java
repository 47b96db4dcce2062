/*
 * Builds a command from a program name plus appended arguments, starts it through one
 * ProcessBuilder with standard error merged into standard output, and hands each output line to a
 * ProcessResultClosure before waiting for the exit value. Each started process gets a JVM shutdown
 * hook that destroys it, and the hook is removed once the process exits. IOException and
 * InterruptedException go to handleException, which by default rethrows them wrapped in a
 * RuntimeException.
 */
package sugar.process;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import jedi.assertion.Assert;
import jedi.functional.FunctionalPrimitives;

public class ProcessRunner {
    /**
     * The program name is always the first element. Arguments follow in call order and are kept
     * for any later run on the same runner.
     */
    List<String> commandElements = new ArrayList<String>();
    ProcessBuilder processBuilder = new ProcessBuilder();

    public ProcessRunner(String program) {
        commandElements.add(program);
        // Merging the streams lets consumeOutput read a single stream and still see error lines.
        processBuilder.redirectErrorStream(true);
    }

    /**
     * Reads until the process closes its output, then returns the same process so callers can
     * still wait on it.
     */
    protected Process consumeOutput(final Process process, final ProcessResultClosure closure) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                closure.process(line);
            }
        }
        return process;
    }

    public ProcessRunner addArgument(String argument) {
        commandElements.add(argument);
        return this;
    }

    public int run() {
        return run(new SystemOutPrintLnResultClosure());
    }

    protected int run(ProcessResultClosure closure) {
        Assert.assertNotNull(closure, "processResultClosure");
        try {
            return doRun(closure);
        } catch (IOException | InterruptedException e) {
            handleException(e);
            // Reached only when an override of handleException returns instead of throwing.
            return -1;
        }
    }

    private int doRun(ProcessResultClosure closure) throws IOException, InterruptedException {
        Process process = doUnsafeRun();
        // All output is drained, then the process is waited for, before the exit value is read.
        consumeOutput(process, closure);
        return process.waitFor();
    }

    protected void handleException(Exception e) {
        throw new RuntimeException(e);
    }

    protected Process doUnsafeRun() throws IOException {
        processBuilder.command(new ArrayList<String>(commandElements));
        return createAndAddShutdownHook(processBuilder.start());
    }

    private Process createAndAddShutdownHook(final Process process) {
        // Each run registers its own hook, which destroys that process when the JVM shuts down,
        // and is removed once the process has exited.
        Thread shutdownHook = createShutdownHook(process);
        Runtime.getRuntime().addShutdownHook(shutdownHook);
        process.onExit().thenRun(() -> Runtime.getRuntime().removeShutdownHook(shutdownHook));
        return process;
    }

    private Thread createShutdownHook(final Process process) {
        Thread shutdownHook = new Thread(new Runnable() {
            public void run() {
                process.destroy();
            }
        });
        shutdownHook.setName(createShutdownHookName());
        return shutdownHook;
    }

    private String createShutdownHookName() {
        // Example: a JavaProcessRunner with arguments -Xmx512m and a.Main is named
        // JavaProcessRunner_ShutdownHook:_java_-Xmx512m_a.Main.
        return getClass().getSimpleName() + "_ShutdownHook:_" + FunctionalPrimitives.join(commandElements, "_");
    }
}
