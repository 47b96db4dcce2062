/*
 * Reads the line and file separators once, from system properties, when the class loads.
 */
package sugar;

/**
 * The platform's separators.
 */
public class Constants {
	public static final String LINE_SEPARATOR = System.getProperty("line.separator");
	public static final String FILE_SEPARATOR = System.getProperty("file.separator");

	protected Constants() {}
}
