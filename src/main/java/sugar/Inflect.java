package sugar;

/**
 * Turns identifiers into readable words.
 */
public class Inflect {
	protected Inflect() {}

	/** "firstName" and "first_name" both give "First name". */
	public static String humanise(String value) {
		String words = value.replaceAll("([a-z0-9])([A-Z])", "$1 $2").replace('_', ' ').trim().replaceAll("\\s+", " ");
		return capitalise(words.toLowerCase());
	}

	/** Upper-cases the first character and leaves the rest: "hello world" gives "Hello world". */
	public static String capitalise(String value) {
		return value.isEmpty() ? value : value.substring(0, 1).toUpperCase() + value.substring(1);
	}
}
