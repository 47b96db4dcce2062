/*
 * Collects the message of each reported failure or error, in report order. A run counts as
 * successful only while nothing has been recorded.
 */
package sugar.test;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Test;

public class TestResultHolder {

    List<String> failures = new ArrayList<String>();

    public void failure(Test test, Throwable e) {
        failures.add(e.getMessage());
    }

    public List<String> getFailures() {
        return failures;
    }

    public boolean wasSuccessful() {
        return failures.isEmpty();
    }
}
