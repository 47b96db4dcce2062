/*
 * Runs a SugarTestCase subclass as a suite and records the order of its hooks in a shared static
 * list.
 */
package sugar.test;

import static java.util.Arrays.asList;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;
import junit.framework.TestResult;
import junit.framework.TestSuite;

public class SugarTestCaseTest extends TestCase {
  static final List<String> calls = new ArrayList<String>();

  public static class Counted extends SugarTestCase {
    protected void oneOffSetUp() { calls.add("oneOffSetUp"); }
    protected void perTestSetUp() { calls.add("perTestSetUp"); }
    protected void perTestTearDown() { calls.add("perTestTearDown"); }
    protected void oneOffTearDown() { calls.add("oneOffTearDown"); }
    public void testOne() { calls.add("test"); }
    public void testTwo() { calls.add("test"); }
  }

  public void testRunsOneOffSetUpAndTearDownAroundAllTests() {
    // Running the suite twice shows that the one-off hooks run again for each suite run.
    for (int run = 0; run < 2; run++) {
      calls.clear();
      TestResult result = new TestResult();
      new TestSuite(Counted.class).run(result);
      assertTrue(result.wasSuccessful());
      // The one-off set up and tear down bracket the whole suite, and the per-test hooks wrap each
      // test.
      assertEquals(asList("oneOffSetUp", "perTestSetUp", "test", "perTestTearDown",
          "perTestSetUp", "test", "perTestTearDown", "oneOffTearDown"), calls);
    }
  }
}
