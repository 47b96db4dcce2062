package sugar.process;

/**
 * Receives each line that a process writes.
 */
public interface ProcessResultClosure {
    void process(String line);
}
