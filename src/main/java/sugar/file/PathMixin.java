/*
 * Static helpers that Path and Filepath share to turn strings into segment lists and back, and to
 * assert that segments contain neither kind of slash. Splitting first turns backslashes into
 * forward slashes, so "a\\b/c" becomes [a, b, c]. Joining always uses "/".
 */
package sugar.file;

import java.util.ArrayList;
import java.util.List;

import jedi.assertion.Assert;
import jedi.functional.FunctionalPrimitives;

class PathMixin {
	protected PathMixin() {}

	//-------------------------------------------------------------------------
	// STATIC - File
	//-------------------------------------------------------------------------

	/** Joins the [segments] with forward slashes. */
	static String joinSegments(List<String> segments) {
		return FunctionalPrimitives.join(Assert.assertNotNull(segments, "segments"), "/");
	}

	//-------------------------------------------------------------------------
	// STATIC - Transforms - PATH
	//-------------------------------------------------------------------------

	static List<String> splitSegments(String path) {
		// Backslashes are unified before the split on "/", so each resulting segment passes the
		// slash-free assertion.
		return assertStringsAreSlashFree(FunctionalPrimitives.split(unifySlashes(Assert.assertNotNull(path, "path")), "/"));
	}

//-------------------------------------------------------------------------

	static String unifySlashes(String path) {
		// The regex "\\\\" matches one backslash character, and each backslash is replaced with
		// "/".
		return Assert.assertNotNull(path, "path").replaceAll("\\\\", "/");
	}

	//-------------------------------------------------------------------------
	// STATIC - assertions
	//-------------------------------------------------------------------------

	static List<String> assertStringsAreSlashFree(List<String> segments) {
		for (String segment : segments) { assertStringIsSlashFree(segment); }
		// Returns the same list so that splitSegments can check and return it in one expression.
		return segments;
	}

//-------------------------------------------------------------------------

	static void assertStringIsSlashFree(String segment) {
		Assert.assertNotNull(segment, "string");
		// Both separators are rejected, because either would later be read as a segment break.
		assertStringDoesNotContain(segment, "/");
		assertStringDoesNotContain(segment, "\\");
	}

	private static void assertStringDoesNotContain(String segment, final String slash) {
		// The failure message includes the offending segment and the slash found.
		Assert.assertTrue(!segment.contains(slash),
				"!string.contains(" + slash + ") - you probably need to use parse() instead, " + segment);
	}

	//-------------------------------------------------------------------------
	// STATIC - Mutators
	//-------------------------------------------------------------------------

	static List<String> copy(List<String> pathSegments) { return new ArrayList<String>(Assert.assertNotNull(pathSegments, "list")); }
}
