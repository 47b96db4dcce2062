/*
 * Checks MockBuilder through a builder subclass whose methods add jMock expectations to a cglib
 * mock of a concrete class. Expectations are verified by the test case that the builder was given.
 */
package sugar.test;

import junit.framework.AssertionFailedError;

import org.jmock.cglib.MockObjectTestCase;

public class MockBuilderTest extends MockObjectTestCase {

  public static class Greeter {
    public String greet(String name) { return "hello " + name; }
  }

  static class GreeterBuilder extends MockBuilder<Greeter> {
    GreeterBuilder(MockObjectTestCase testCase) { super(testCase, Greeter.class); }

    GreeterBuilder greetsOnce(String name, String answer) {
      expects(once()).method("greet").with(eq(name)).will(returnValue(answer));
      return this;
    }

    GreeterBuilder greetsAtMostOnce(String name, String answer) {
      expects(atMostOnce()).method("greet").with(eq(name)).will(returnValue(answer));
      return this;
    }
  }

  public void testMocksAClassThatAnswersItsExpectations() {
    assertEquals("hi bob", new GreeterBuilder(this).greetsOnce("bob", "hi bob").build().greet("bob"));
    // An unused atMostOnce expectation still passes this test's verification.
    new GreeterBuilder(this).greetsAtMostOnce("ann", "hi ann");
  }

  public void testFailsVerificationOfAnUnmetOrExceededExpectation() {
    // A separate test case holds these expectations, so its failed verify does not fail this test.
    MockObjectTestCase other = new MockObjectTestCase() {};
    new GreeterBuilder(other).greetsOnce("bob", "hi bob");
    try {
      other.verify();
      fail("an unmet expectation passed verification");
    }
    catch (AssertionFailedError expected) {
    }
    Greeter greeter = new GreeterBuilder(new MockObjectTestCase() {}).greetsAtMostOnce("ann", "hi ann").build();
    greeter.greet("ann");
    try {
      // A call beyond atMostOnce fails at once, with jMock's AssertionFailedError.
      greeter.greet("ann");
      fail("a second call was allowed");
    }
    catch (AssertionFailedError expected) {
    }
  }
}
