package sugar.process;

import static java.util.concurrent.TimeUnit.SECONDS;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import sugar.Classpath;

/**
 * A child process for the runner tests. By its "mode" property it prints its pid and sleeps, or
 * starts a sleeping child in the background, destroys it, prints its pid and returns, or else
 * prints a property and its heap and exits with 3.
 */
public class ChildMain {
    public static void main(String[] args) throws InterruptedException {
        if ("sleep".equals(System.getProperty("mode"))) {
            System.out.println(ProcessHandle.current().pid());
            Thread.sleep(60000);
        }
        if ("parent".equals(System.getProperty("mode"))) {
            BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
            JavaProcessRunner.DestroyableProcess child = new JavaProcessRunner().setProperty("mode", "sleep")
                    .setClasspath(Classpath.classpath(System.getProperty("java.class.path")))
                    .runAsynchronously(ChildMain.class, lines::add);
            String pid = lines.poll(30, SECONDS);
            child.destroy();
            System.out.println(pid);
            return;
        }
        System.out.println("greeting " + System.getProperty("greeting"));
        System.out.println("heap " + Runtime.getRuntime().maxMemory() / (1024 * 1024));
        System.exit(3);
    }
}
