/*
 * Adapts a JUnit TestListener to a TestResultHolder: errors and failures both go to the holder as
 * failure messages, while test start and end are ignored.
 */
package sugar.test;

import junit.framework.AssertionFailedError;
import junit.framework.Test;
import junit.framework.TestListener;

public class TestResultListener implements TestListener {

    TestResultHolder testResultHolder = new TestResultHolder();

    public TestResultHolder getTestResultHolder() {
        return testResultHolder;
    }

    public void addError(Test test, Throwable e) {
        testResultHolder.failure(test, e);
    }

    public void addFailure(Test test, AssertionFailedError e) {
        testResultHolder.failure(test, e);
    }

    public void endTest(Test test) {
    }

    public void startTest(Test test) {
    }
}
