/*
 * Holds one non-null string that can be edited in place through chained calls. Each editing method
 * replaces the held value through setValue and returns this same instance, so a chain such as
 * text(s).removeUptoFirst(a).reverse() works on one object. The upto methods first assert that the
 * value contains the marker, so a missing marker fails an assertion instead of producing an index
 * of -1. getValue, getAsString and toString read the current value.
 */
package sugar;

public class Text {
	/**
	 * Never null: it is set only by the constructor and by setValue, and both assert a non-null
	 * value.
	 */
	private String value;

	protected Text(String value) {
		this.value = Assert.assertNotNull(value, "value");
	}

	public static Text text(String value) {
		return new Text(value);
	}

	//-------------------------------------------------------------------------

	/** Humanises this text using {@link Inflect#humanise(String)}. */
	public Text humanise() { return setValue(Inflect.humanise(this.value)); }

	/** Capitalises this text using {@link Inflect#capitalise(String)}. */
	public Text capitalise() { return setValue(Inflect.capitalise(this.value)); }

	//-------------------------------------------------------------------------

	public String getValue() {
		// The value is re-checked on read, so a caller never receives null.
		return Assert.assertNotNull(value, "value");
	}

	/** @see #getValue() */
	public String getAsString() { return getValue(); }

	//-------------------------------------------------------------------------

	public Text removeAll(String toRemove) {
		Assert.assertNotNull(toRemove, "toRemove");
		// replaceAll treats toRemove as a regular expression, so removing "." from "a.b" gives "",
		// not "ab".
		return setValue(value.replaceAll(toRemove, ""));
	}

	public Text removeFirst(String toRemove) {
		Assert.assertNotNull(toRemove, "toRemove");
		// This is also a regular expression, but only the first match is removed: "a-b-c" with "-"
		// gives "ab-c".
		return setValue(value.replaceFirst(toRemove, ""));
	}

	public Text removeLast(String toRemove) {
		Assert.assertNotNull(toRemove, "toRemove");
		// The marker is reversed so that it can be matched against the reversed value.
		String reverseToRemove = new Text(toRemove).reverse().getAsString();
		// Reversing the value, removing the first match and reversing back removes the last match:
		// "a-b-c" becomes "c-b-a", then "cb-a", then "a-bc".
		return setValue(reverse().removeFirst(reverseToRemove).reverse().getAsString());
	}

	//-------------------------------------------------------------------------
	// MUTATOR private
	//-------------------------------------------------------------------------

	private Text setValue(String newValue) { this.value = Assert.assertNotNull(newValue, "newValue"); return this; }

	//-------------------------------------------------------------------------

	/** @see #removeUptoFirst(String, boolean) */
	public Text removeUptoFirst(String upto) { return removeUptoFirst(upto, false); }

	/** Removes the characters before the first occurrence of upto; with inclusive, also upto itself. */
	public Text removeUptoFirst(String upto, boolean inclusive) {
		assertValueContains(upto);
		int index = value.indexOf(upto);
		// With inclusive, the whole of upto is dropped too: "a/b::c" with "::" and inclusive gives "c".
		return setValue(value.substring(inclusive ? index + upto.length() : index));
	}

	//-------------------------------------------------------------------------

	public Text removeUptoLast(String upto) { return removeUptoLast(upto, false); }

	/**
	 * This works like removeUptoFirst but cuts at the last occurrence: "a::b::c" with "::" gives
	 * "::c", and with inclusive it gives "c".
	 */
	public Text removeUptoLast(String upto, boolean inclusive) {
		assertValueContains(upto);
		int index = value.lastIndexOf(upto);
		return setValue(value.substring(inclusive ? index + upto.length() : index));
	}

	//-------------------------------------------------------------------------

	public Text reverse() { return setValue(new StringBuffer(value).reverse().toString()); }

	//-------------------------------------------------------------------------

	public Text retainUptoFirst(String upto) { return retainUptoFirst(upto, false); }

	public Text retainUptoFirst(String upto, boolean inclusive) {
		assertValueContains(upto);
		int index = value.indexOf(upto);
		// Without inclusive, the whole of upto is kept: "ab::cd" with "::" gives "ab::".
		return setValue(value.substring(0, inclusive ? index : index + upto.length()));
	}

	//-------------------------------------------------------------------------

	public Text retainUptoLast(String upto) { return retainUptoLast(upto, false); }

	/**
	 * This cuts at the last occurrence: "a::b::c" with "::" gives "a::b::", and with inclusive it
	 * gives "a::b".
	 */
	public Text retainUptoLast(String upto, boolean inclusive) {
		assertValueContains(upto);
		int index = value.lastIndexOf(upto);
		return setValue(value.substring(0, inclusive ? index : index + upto.length()));
	}

	//-------------------------------------------------------------------------

	public String toString() { return value; }

	//-------------------------------------------------------------------------
	// INTERNAL
	//-------------------------------------------------------------------------

	private void assertValueContains(String upto) {
		// The failure message includes both strings, so a failed upto call shows what was
		// searched.
		Assert.assertNotNull(upto, "upto");
		Assert.assertTrue(value.contains(upto), "value: " + value + " contains upto: " + upto);
	}

	/**
	 * toCount must be from 1 to the value's length. Only that many leading characters are
	 * lowercased: "ABC" with 2 gives "abC".
	 */
	public Text toLowerCase(int toCount) {
		Assert.assertTrue(toCount > 0, "length > 0");
		Assert.assertFalse(toCount > value.length(), "length > value");
		return setValue(value.substring(0, toCount).toLowerCase() + value.substring(toCount));
	}

	/**
	 * This has the same range as toLowerCase: "abc" with 1 gives "Abc".
	 */
	public Text toUpperCase(int toCount) {
		Assert.assertTrue(toCount > 0, "length > 0");
		Assert.assertFalse(toCount > value.length(), "length > value");
		return setValue(value.substring(0, toCount).toUpperCase() + value.substring(toCount));
	}
}
