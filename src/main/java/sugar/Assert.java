/*
 * Extends jedi's assertions with a check that a Filepath is non-null and exists, returning it so
 * the check can sit inline in an expression.
 */
package sugar;

import sugar.file.Filepath;

/**
 * jedi's assertions plus the file checks of this library.
 */
public class Assert extends jedi.assertion.Assert {
	protected Assert() {}

	public static Filepath assertFilepathExists(Filepath filepath) { return assertFilepathExists(filepath, "filepath"); }

	public static Filepath assertFilepathExists(Filepath filepath, String name) {
		assertNotNull(filepath, name);
		assertTrue(filepath.exists(), name + " does not exist: " + filepath);
		return filepath;
	}
}
