/*
 * Checks Text's chained edits through getValue: removals, reversal, cutting at the first or last
 * occurrence of a marker with or without the marker, case changes on a prefix, and humanising.
 * assertFails is the shared helper that the other test classes use to expect a jedi assertion
 * failure.
 */
package sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static sugar.Text.text;

import org.junit.Test;

public class TextTest {

	@Test
	public void removesAndReversesInPlace() {
		assertEquals("abc", text("a-b-c").removeAll("-").getValue());
		assertEquals("ab-c", text("a-b-c").removeFirst("-").getValue());
		assertEquals("a-bc", text("a-b-c").removeLast("-").getValue());
		assertEquals("cba", text("abc").reverse().getValue());
	}

	@Test
	public void removesAndRetainsUptoAWholeMultiCharacterMarker() {
		assertEquals("::cd::ef", text("ab::cd::ef").removeUptoFirst("::").getValue());
		// The true flag also drops the marker: removing up to the first "::" of "ab::cd::ef"
		// leaves "::cd::ef", and with the flag "cd::ef".
		assertEquals("cd::ef", text("ab::cd::ef").removeUptoFirst("::", true).getValue());
		assertEquals("::ef", text("ab::cd::ef").removeUptoLast("::").getValue());
		assertEquals("ef", text("ab::cd::ef").removeUptoLast("::", true).getValue());
		assertEquals("ab::", text("ab::cd::ef").retainUptoFirst("::").getValue());
		assertEquals("ab", text("ab::cd::ef").retainUptoFirst("::", true).getValue());
		assertEquals("ab::cd::", text("ab::cd::ef").retainUptoLast("::").getValue());
		assertEquals("ab::cd", text("ab::cd::ef").retainUptoLast("::", true).getValue());
	}

	@Test
	public void changesTheCaseOfTheFirstCharactersWithinRange() {
		// The count is how many leading characters change: 2 on "ABC" gives "abC"; a count of 0 or
		// past the length fails.
		assertEquals("abC", text("ABC").toLowerCase(2).getValue());
		assertEquals("ABC", text("abc").toUpperCase(3).getValue());
		assertFails(() -> text("abc").toLowerCase(0));
		assertFails(() -> text("abc").toUpperCase(4));
	}

	@Test
	public void failsWhenUptoIsAbsent() {
		// A marker missing from the text fails rather than leaving the text unchanged.
		assertFails(() -> text("abc").removeUptoFirst("::"));
		assertFails(() -> text("abc").retainUptoLast("::", true));
	}

	@Test
	public void humanisesAndCapitalisesThroughInflect() {
		assertEquals("First name", text("firstName").humanise().getValue());
		assertEquals("First name", text("first_name").humanise().getValue());
		assertEquals("Hello world", text("hello world").capitalise().getValue());
		assertEquals("", text("").capitalise().getValue());
	}

	/**
	 * Only jedi's AssertionError counts as the expected failure; any other exception propagates,
	 * and a normal return fails the test.
	 */
	public static void assertFails(Runnable action) {
		try {
			action.run();
		}
		catch (jedi.assertion.AssertionError expected) {
			return;
		}
		fail("expected an assertion to fail");
	}
}
