/*
 * Builds one jMock mock of a class or interface through a cglib-backed MockObjectTestCase, and
 * gives subclasses the test case's own matcher, constraint and stub factories so they can set up
 * that mock from outside the test class. The test case and the mock are fixed in the constructor.
 * Subclasses add stubs and expectations with stubs() or expects(...) plus these helpers, and
 * callers then call build() to get the typed proxy.
 */
package sugar.test;

import java.util.Collection;

import org.jmock.Mock;
import org.jmock.builder.NameMatchBuilder;
import org.jmock.cglib.MockObjectTestCase;
import org.jmock.core.Constraint;
import org.jmock.core.InvocationMatcher;
import org.jmock.core.Stub;

public abstract class MockBuilder<T> {
  /**
   * Source of the mock and of every helper below; the mock is created through this test case, so
   * the test case is what tracks it.
   */
  private final MockObjectTestCase testCase;
  private final Mock mock;

  /**
   * Uses the no-argument constructor of type. The empty arrays tell the cglib-backed mock factory
   * that no constructor arguments are supplied.
   */
  protected MockBuilder(MockObjectTestCase testCase, Class<T> type) {
    this(testCase, type, new Class[0], new Object[0]);
  }

  /**
   * Takes a raw Class so that subclasses can mock a type whose constructor needs arguments.
   * argTypes picks the constructor and args are passed to it, so the two arrays must match in
   * length and order: for a constructor (String, int), pass {String.class, int.class} and {"x",
   * 3}.
   */
  @SuppressWarnings({"unchecked"})
  protected MockBuilder(MockObjectTestCase testCase, Class type, Class[] argTypes, Object[] args) {
    this.testCase = testCase;
    // The mock is created once here. All later stubs(), expects() and build() calls work on this
    // one instance.
    this.mock = testCase.mock(type, argTypes, args);
  }

  /**
   * Gives the chain for stub setup that sets no call count, such as
   * stubs().method("size").will(returnValue(3)).
   */
  protected NameMatchBuilder stubs() {
    return mock.stubs();
  }

  /**
   * The matcher sets how many calls are expected, usually from once(), atLeastOnce() or exactly(n)
   * below.
   */
  protected NameMatchBuilder expects(InvocationMatcher matcher) {
    return mock.expects(matcher);
  }

  /**
   * From here down, each helper only returns the result of the same-named method on testCase.
   * Subclasses are not test cases, so without these they would have to reach through testCase for
   * every matcher.
   */
  protected InvocationMatcher never() {
    return testCase.never();
  }

  protected InvocationMatcher never(String name) {
    return testCase.never(name);
  }

  /**
   * Each call on the mock uses the next stub in the list: with returnValue(1) then returnValue(2),
   * the first call returns 1 and the second returns 2.
   */
  protected Stub onConsecutiveCalls(Stub... stubs) {
    return testCase.onConsecutiveCalls(stubs);
  }

  /**
   * Combines several stubs into one so a single invocation runs each of them in order.
   */
  protected Stub doAll(Stub... stubs) {
    return testCase.doAll(stubs);
  }

  protected InvocationMatcher once() {
    return testCase.once();
  }

  protected InvocationMatcher atLeastOnce() {
    return testCase.atLeastOnce();
  }

  protected InvocationMatcher atMostOnce() {
    return testCase.atMostOnce();
  }

  protected InvocationMatcher exactly(int n) {
    return testCase.exactly(n);
  }

  /**
   * The primitive overloads below box their argument, so eq(3) matches an Integer argument equal
   * to 3.
   */
  protected org.jmock.core.constraint.IsEqual eq(Object arg) {
    return testCase.eq(arg);
  }

  protected org.jmock.core.constraint.IsEqual eq(boolean arg) {
    return testCase.eq(arg);
  }

  protected org.jmock.core.constraint.IsEqual eq(byte arg) {
    return testCase.eq(arg);
  }

  protected org.jmock.core.constraint.IsEqual eq(short arg) {
    return testCase.eq(arg);
  }

  protected org.jmock.core.constraint.IsEqual eq(char arg) {
    return testCase.eq(arg);
  }

  protected org.jmock.core.constraint.IsEqual eq(int arg) {
    return testCase.eq(arg);
  }

  protected org.jmock.core.constraint.IsEqual eq(long arg) {
    return testCase.eq(arg);
  }

  protected org.jmock.core.constraint.IsEqual eq(float arg) {
    return testCase.eq(arg);
  }

  protected org.jmock.core.constraint.IsEqual eq(double arg) {
    return testCase.eq(arg);
  }

  /**
   * Matches a double within the given error: eq(1.0, 0.01) accepts 1.005 but rejects 1.02.
   */
  protected org.jmock.core.constraint.IsCloseTo eq(double arg, double error) {
    return testCase.eq(arg, error);
  }

  /**
   * Matches by identity, not equals, unlike eq(Object).
   */
  protected org.jmock.core.constraint.IsSame same(Object arg) {
    return testCase.same(arg);
  }

  @SuppressWarnings({"unchecked"})
  protected org.jmock.core.constraint.IsInstanceOf isA(Class c) {
    return testCase.isA(c);
  }

  protected org.jmock.core.constraint.StringContains stringContains(String substring) {
    return testCase.stringContains(substring);
  }

  /**
   * Builds the same kind of constraint as stringContains; both names are kept.
   */
  protected org.jmock.core.constraint.StringContains contains(String substring) {
    return testCase.contains(substring);
  }

  protected org.jmock.core.constraint.StringStartsWith startsWith(String prefix) {
    return testCase.startsWith(prefix);
  }

  protected org.jmock.core.constraint.StringEndsWith endsWith(String suffix) {
    return testCase.endsWith(suffix);
  }

  protected org.jmock.core.constraint.IsNot not(Constraint c) {
    return testCase.not(c);
  }

  protected org.jmock.core.constraint.And and(Constraint c1, Constraint c2) {
    return testCase.and(c1, c2);
  }

  protected org.jmock.core.constraint.Or or(Constraint c1, Constraint c2) {
    return testCase.or(c1, c2);
  }

  protected org.jmock.core.constraint.HasPropertyWithValue hasProperty(String name, Constraint c) {
    return testCase.hasProperty(name, c);
  }

  protected org.jmock.core.constraint.HasProperty hasProperty(String propertyName) {
    return testCase.hasProperty(propertyName);
  }

  /**
   * Takes a Constraint parameter, so it overloads Object.toString() rather than overriding it.
   */
  protected org.jmock.core.constraint.HasToString toString(Constraint c) {
    return testCase.toString(c);
  }

  @SuppressWarnings({"unchecked"})
  protected org.jmock.core.constraint.IsCompatibleType compatibleType(Class type) {
    return testCase.compatibleType(type);
  }

  @SuppressWarnings({"unchecked"})
  protected org.jmock.core.constraint.IsIn isIn(Collection c) {
    return testCase.isIn(c);
  }

  /**
   * Array form of isIn, for when the allowed values are already held in an array.
   */
  protected org.jmock.core.constraint.IsIn isIn(Object[] args) {
    return testCase.isIn(args);
  }

  protected org.jmock.core.constraint.IsCollectionContaining collectionContaining(Constraint c) {
    return testCase.collectionContaining(c);
  }

  protected org.jmock.core.constraint.IsCollectionContaining collectionContaining(Object o) {
    return testCase.collectionContaining(o);
  }

  protected org.jmock.core.constraint.IsArrayContaining arrayContaining(Constraint c) {
    return testCase.arrayContaining(c);
  }

  protected org.jmock.core.constraint.IsArrayContaining arrayContaining(Object o) {
    return testCase.arrayContaining(o);
  }

  /**
   * The primitive overloads box the value before it is matched against the array's elements.
   */
  protected org.jmock.core.constraint.IsArrayContaining arrayContaining(boolean value) {
    return testCase.arrayContaining(value);
  }

  protected org.jmock.core.constraint.IsArrayContaining arrayContaining(byte value) {
    return testCase.arrayContaining(value);
  }

  protected org.jmock.core.constraint.IsArrayContaining arrayContaining(short value) {
    return testCase.arrayContaining(value);
  }

  protected org.jmock.core.constraint.IsArrayContaining arrayContaining(char value) {
    return testCase.arrayContaining(value);
  }

  protected org.jmock.core.constraint.IsArrayContaining arrayContaining(int value) {
    return testCase.arrayContaining(value);
  }

  protected org.jmock.core.constraint.IsArrayContaining arrayContaining(long value) {
    return testCase.arrayContaining(value);
  }

  protected org.jmock.core.constraint.IsArrayContaining arrayContaining(float value) {
    return testCase.arrayContaining(value);
  }

  protected org.jmock.core.constraint.IsArrayContaining arrayContaining(double value) {
    return testCase.arrayContaining(value);
  }

  protected org.jmock.core.constraint.IsMapContaining mapContaining(Constraint key, Constraint value) {
    return testCase.mapContaining(key, value);
  }

  protected org.jmock.core.constraint.IsMapContaining mapContaining(Object key, Object value) {
    return testCase.mapContaining(key, value);
  }

  protected org.jmock.core.constraint.IsMapContaining mapWithKey(Object key) {
    return testCase.mapWithKey(key);
  }

  protected org.jmock.core.constraint.IsMapContaining mapWithKey(Constraint key) {
    return testCase.mapWithKey(key);
  }

  protected org.jmock.core.constraint.IsMapContaining mapWithValue(Object value) {
    return testCase.mapWithValue(value);
  }

  protected org.jmock.core.constraint.IsMapContaining mapWithValue(Constraint value) {
    return testCase.mapWithValue(value);
  }

  /**
   * The primitive overloads let a stubbed method with a primitive return type get a boxed value of
   * that type.
   */
  protected Stub returnValue(Object value) {
    return testCase.returnValue(value);
  }

  protected Stub returnValue(boolean value) {
    return testCase.returnValue(value);
  }

  protected Stub returnValue(byte value) {
    return testCase.returnValue(value);
  }

  protected Stub returnValue(char value) {
    return testCase.returnValue(value);
  }

  protected Stub returnValue(short value) {
    return testCase.returnValue(value);
  }

  protected Stub returnValue(int value) {
    return testCase.returnValue(value);
  }

  protected Stub returnValue(long value) {
    return testCase.returnValue(value);
  }

  protected Stub returnValue(float value) {
    return testCase.returnValue(value);
  }

  protected Stub returnValue(double value) {
    return testCase.returnValue(value);
  }

  @SuppressWarnings({"unchecked"})
  protected Stub returnIterator(Collection values) {
    return testCase.returnIterator(values);
  }

  protected Stub returnIterator(Object[] values) {
    return testCase.returnIterator(values);
  }

  /**
   * The stubbed call throws the given throwable instead of returning.
   */
  protected Stub throwException(Throwable throwable) {
    return testCase.throwException(throwable);
  }

  /**
   * The cast is unchecked because of erasure. If the raw-Class constructor was given a type that
   * does not match T, a ClassCastException is thrown where the caller assigns the result, not
   * here.
   */
  @SuppressWarnings({"unchecked"})
  public T build() {
    return (T) mock.proxy();
  }
}
