package sugar.process;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jedi.assertion.Assert;

import sugar.Classpath;
import sugar.file.Path;

public class JavaProcessRunner extends ProcessRunner {

    public JavaProcessRunner() {
        super("java");
    }

    public JavaProcessRunner setMiniumumHeap(int megaBytes) {
        // For example, 256 adds the JVM option -Xms256m.
        addArgument("-Xms" + megaBytes + "m");
        return this;
    }

    public JavaProcessRunner setMaximumHeap(int megaBytes) {
        addArgument("-Xmx" + megaBytes + "m");
        return this;
    }

    public JavaProcessRunner setProperty(String key, String value) {
        addArgument("-D" + key + "=" + value);
        return this;
    }

    public JavaProcessRunner setClasspath(Classpath classpath) {
        Assert.assertNotNull(classpath, "classpath");
        // Only one classpath is allowed per runner; a second call fails this check instead of
        // adding a second -classpath.
        Assert.assertTrue(
            !commandElements.contains("-classpath"),
            "commandElements.contains(\"classpath\")");
        addArgument("-classpath");
        addArgument(classpath.getClasspathString());
        return this;
    }

    /**
     * Runs the process on a background thread and keeps a reference to it, so that another thread
     * can destroy it.
     */
    public class DestroyableProcess implements Callable<Process> {
        private final ProcessResultClosure processResultClosure;
        private volatile Process process;
        private volatile boolean destroyed;

        private DestroyableProcess(ProcessResultClosure processResultClosure) {
            this.processResultClosure = processResultClosure;
        }

        public Process call() throws Exception {
            this.process = doUnsafeRun();
            if (destroyed) {
                process.destroy();
            }
            return consumeOutput(process, processResultClosure);
        }

        public void destroy() {
            // Called before call has started the process, it leaves call to destroy it once started.
            destroyed = true;
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Runs the main method of the specified class with "java" on a background thread,
     * prints all output to System.out.
     *
     * @return a handle that can destroy the started process
     */
    public DestroyableProcess runAsynchronously(Class mainClass) {
        return runAsynchronously(mainClass, new SystemOutPrintLnResultClosure());
    }

    /**
     * Runs the main method of the specified class with "java" on a background thread,
     * yeilding output lines to the specified ProcessResultClosure.
     *
     * @return a handle that can destroy the started process
     */
    public DestroyableProcess runAsynchronously(Class mainClass, ProcessResultClosure closure) {
        // The class name is appended at run time, so options added earlier go to the JVM and
        // arguments added later go to the program. A second run on the same runner appends a
        // second class name.
        addArgument(mainClass.getName());
        DestroyableProcess process = new DestroyableProcess(closure);
        // Each call gets its own executor, shut down so that its thread ends once the task is done.
        // The Future is discarded, so the caller never sees an exception thrown by call.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(process);
        executor.shutdown();
        return process;
    }

    /**
     * Runs the main method of the specified class with "java",
     * prints all output to System.out, throws a RuntimeException if there is an IOException.
     *
     * @return the exit value of the process
     */
    public int run(Class mainClass) {
        return run(mainClass, new SystemOutPrintLnResultClosure());
    }

    /**
     * Runs the main method of the specified class with "java",
     * yields all output lines to the specified ProcessResultClosure.
     * <p/>
     * Throws a RuntimeException if there is a IOException.
     *
     * @return the exit value of the process
     */
    public int run(Class mainClass, ProcessResultClosure closure) {
        addArgument(mainClass.getName());
        return run(closure);
    }

    public JavaProcessRunner setDirectory(Path path) {
        processBuilder.directory(path.getAsFile());
        return this;
    }
}
