/*
 * Extends JUnit's TestResult so that each error or failure is printed to System.out, recorded in a
 * TestResultHolder, and then forwarded to a delegate TestResult. The overrides do not call super,
 * so this object's own inherited counts stay empty. equals and hashCode also defer to the
 * delegate.
 */
package sugar.test;

import junit.framework.AssertionFailedError;
import junit.framework.Test;
import junit.framework.TestResult;

public class TestResultWrapper extends TestResult {

    /**
     * Must be set through setTestResult before any error, failure, equals or hashCode call, since
     * each of these dereferences it.
     */
    private TestResult testResult;
    private final TestResultHolder testResultHolder;

    public TestResultWrapper(TestResultHolder testResultHolder) {
        this.testResultHolder = testResultHolder;
    }

    @Override
    public synchronized void addError(Test test, Throwable throwable) {
        System.out.println("^^^^^^ addError = " + test);
        testResultHolder.failure(test, throwable);
        testResult.addError(test, throwable);
    }

    @Override
    public synchronized void addFailure(Test test, AssertionFailedError assertionFailedError) {
        System.out.println("^^^^^^ addFailure = " + test);
        testResultHolder.failure(test, assertionFailedError);
        testResult.addFailure(test, assertionFailedError);
    }

    @Override
    public boolean equals(Object o) {
        return testResult.equals(o);
    }


    @Override
    public int hashCode() {
        return testResult.hashCode();
    }


    public void setTestResult(TestResult testResult) {
        this.testResult = testResult;
    }

}
