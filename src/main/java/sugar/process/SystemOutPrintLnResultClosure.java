package sugar.process;

/**
 * Prints each line of a process to System.out.
 */
public class SystemOutPrintLnResultClosure implements ProcessResultClosure {
    public void process(String line) {
        System.out.println(line);
    }
}
