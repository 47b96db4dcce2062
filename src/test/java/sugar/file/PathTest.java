/*
 * Checks that Path and Filepath accept either slash inside a string, normalise to forward slashes,
 * are left unchanged by add, and compare by their joined string.
 */
package sugar.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static sugar.TextTest.assertFails;
import static sugar.file.Filepath.filepath;
import static sugar.file.Path.path;

import org.junit.Test;

public class PathTest {

	@Test
	public void buildsPathsFromMixedSlashes() {
		Path path = path("a\\b", "c/d");
		assertEquals("a/b/c/d", path.getAsString());
		assertEquals("a/b/c", path.getParent().getAsString());
		assertEquals("a/b/c/d/e/f", path.add("e", "f").getAsString());
		assertEquals("a/b/c/d", path.getAsString());
		// A filepath split and slashed differently still equals the one built from the path.
		assertEquals(filepath("a/b", "c\\d/x.txt"), path.createFilepath("x.txt"));
	}

	@Test
	public void rejectsSlashesInSingleSegments() {
		// createFilepath and add take single segments, so a slash of either kind fails.
		assertFails(() -> path("a").createFilepath("b/c.txt"));
		assertFails(() -> path("a").add("b\\c"));
	}

	@Test
	public void removesAPathFromAFilepath() {
		assertEquals("a/c/x.txt", filepath("a/b/c/x.txt").remove(path("b")).getAsString());
		// remove drops a segment found anywhere in the filepath and fails when it is not there.
		assertFails(() -> filepath("a/b/x.txt").remove(path("c")));
	}

	@Test
	public void comparesFilepathsByTheirJoinedForm() {
		assertEquals(filepath("a", "b.txt"), filepath("a/b.txt"));
		assertEquals(filepath("a", "b.txt").hashCode(), filepath("a/b.txt").hashCode());
		// Comparison is case-sensitive.
		assertFalse(filepath("a/b.txt").equals(filepath("A/b.txt")));
	}
}
