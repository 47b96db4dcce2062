/*
 * Checks two ways of collecting outcomes into a TestResultHolder. One is a listener added to a
 * TestResult. The other is a wrapper that runs in place of a TestResult, recording each outcome
 * and forwarding it to the result it wraps.
 */
package sugar.test;

import static java.util.Arrays.asList;

import java.util.HashSet;

import junit.framework.TestCase;
import junit.framework.TestResult;
import junit.framework.TestSuite;

public class TestResultsTest extends TestCase {

  public static class Sample extends TestCase {
    public void testPasses() {}
    public void testFails() { fail("failed"); }
    public void testErrs() { throw new IllegalStateException("erred"); }
  }

  public static class Passing extends TestCase {
    public void testPasses() {}
  }

  public void testListenerCollectsFailuresAndErrors() {
    TestResultListener listener = new TestResultListener();
    TestResult result = new TestResult();
    result.addListener(listener);
    new TestSuite(Sample.class).run(result);
    // The holder keeps the messages of failures and errors alike; comparing as sets ignores their
    // order.
    assertEquals(new HashSet<String>(asList("failed", "erred")), new HashSet<String>(listener.getTestResultHolder().getFailures()));
    assertFalse(listener.getTestResultHolder().wasSuccessful());
  }

  public void testWrapperCollectsAndForwards() {
    TestResultHolder holder = new TestResultHolder();
    TestResultWrapper wrapper = new TestResultWrapper(holder);
    TestResult wrapped = new TestResult();
    wrapper.setTestResult(wrapped);
    new TestSuite(Sample.class).run(wrapper);
    assertEquals(new HashSet<String>(asList("failed", "erred")), new HashSet<String>(holder.getFailures()));
    // The wrapped result still keeps JUnit's split of one failure and one error.
    assertEquals(1, wrapped.failureCount());
    assertEquals(1, wrapped.errorCount());

    // A run with no failures leaves the holder successful.
    TestResultHolder passing = new TestResultHolder();
    TestResultWrapper passingWrapper = new TestResultWrapper(passing);
    passingWrapper.setTestResult(new TestResult());
    new TestSuite(Passing.class).run(passingWrapper);
    assertTrue(passing.wasSuccessful());
  }
}
