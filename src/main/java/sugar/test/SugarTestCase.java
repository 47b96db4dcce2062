/*
 * Runs one-off setup before the first test and one-off teardown after the last, around per-test
 * hooks. Static counters shared by all subclasses track this.
 */
package sugar.test;

import java.lang.reflect.Method;

import junit.framework.TestCase;

public abstract class SugarTestCase extends TestCase {

  private static int totalNumberOfTests = 0;
  private static int numberOfTestsRun = 0;

  protected final void setUp() {
    if (totalNumberOfTests == 0) {
      countNumberOfTests();
      oneOffSetUp();
    }
    perTestSetUp();
  }

  protected final void tearDown() {
    numberOfTestsRun++;
    perTestTearDown();
    // With 3 test methods, the third tearDown runs oneOffTearDown and resets both counters.
    if (numberOfTestsRun == totalNumberOfTests) {
      oneOffTearDown();
      numberOfTestsRun = 0;
      totalNumberOfTests = 0;
    }
  }

  protected void oneOffSetUp() {}

  protected void perTestSetUp() {}

  protected void perTestTearDown() {}

  protected void oneOffTearDown() {}

  private void countNumberOfTests() {
    Method[] methods = getClass().getMethods();
    for (Method method : methods) {
      if (isJUnit3Test(method)) {
        totalNumberOfTests++;
      }
    }
  }

  private boolean isJUnit3Test(Method method) {
    // Counts public test-named methods, including inherited ones.
    return method.getName().startsWith("test");
  }
}
