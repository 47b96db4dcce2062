package sugar;

import java.io.File;

import jedi.functional.FunctionalPrimitives;

/**
 * Entries for "java -classpath", joined with the platform's path separator.
 */
public class Classpath {
	private final String[] entries;

	protected Classpath(String[] entries) {
		this.entries = (String[]) Assert.assertNotNullOrEmpty(entries, "entries");
	}

	public static Classpath classpath(String... entries) { return new Classpath(entries); }

	public String getClasspathString() { return FunctionalPrimitives.join(entries, File.pathSeparator); }
}
