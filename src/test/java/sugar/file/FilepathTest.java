/*
 * Exercises Filepath and Path against a fresh TemporaryFolder for each test. Writing creates
 * missing folders, append puts its text on a new line, write replaces everything, copies overwrite
 * a file or land inside a folder under the same name, and directory walks pick files by suffix,
 * directly or through sub folders.
 */
package sugar.file;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sugar.Constants.LINE_SEPARATOR;
import static sugar.TextTest.assertFails;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FilepathTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Path root() { return Path.path(folder.getRoot().getPath()); }

	@Test
	public void writesAppendsAndReadsContentInANewNestedFolder() {
		Filepath filepath = root().add("new", "nested").createFilepath("a.txt").write("one");
		// The appended text starts on its own line after "one", so the file reads back as three
		// lines.
		filepath.append("two" + LINE_SEPARATOR + "three");
		assertEquals("one" + LINE_SEPARATOR + "two" + LINE_SEPARATOR + "three", filepath.read());
		assertEquals(3, filepath.getLineCount());
		filepath.write("only");
		assertEquals("only", filepath.read());
	}

	@Test
	public void writesAppendsAndReadsLines() {
		Filepath filepath = root().createFilepath("lines.txt").writeLines(asList("alpha", "beta"));
		filepath.appendLines(asList("gamma"));
		assertEquals(asList("alpha", "beta", "gamma"), filepath.readLines());
		// Only beta contains a "b", so only it comes back.
		assertEquals(asList("beta"), filepath.readLines(Pattern.compile("b.*")));
	}

	@Test
	public void copiesAndDeletes() {
		Filepath source = root().createFilepath("source.txt").write("copied");
		// The longer old content shows that copyTo replaces the whole target instead of
		// overwriting just its start.
		Filepath target = root().createFilepath("target.txt").write("old content that is longer");
		source.copyTo(target);
		assertEquals("copied", target.read());
		Path other = root().add("other");
		// Copying to a Path puts the file inside that folder under its own name.
		source.copyTo(other);
		assertEquals("copied", other.createFilepath("source.txt").read());
		source.delete();
		assertFalse(source.exists());
		// Once the source is deleted, copying it fails with a jedi assertion.
		assertFails(() -> source.copyTo(target));
	}

	@Test
	public void readingAMissingFileFails() {
		assertFails(() -> root().createFilepath("missing.txt").read());
	}

	@Test
	public void walksTheFilesOfADirectory() {
		root().createFilepath("a.txt").write("a");
		root().createFilepath("b.log").write("b");
		Filepath nested = root().add("sub").createFilepath("c.TXT").write("c");

		// files() gives only the two direct files, not the sub folder.
		assertEquals(2, root().files().size());
		assertEquals(asList(root().createFilepath("a.txt")), collect(false));
		List<Filepath> recursive = collect(true);
		// Recursion reaches sub, and c.TXT matches ".txt", so the suffix match ignores case; b.log
		// stays out either way.
		assertEquals(new HashSet<Filepath>(asList(root().createFilepath("a.txt"), nested)), new HashSet<Filepath>(recursive));
		assertEquals(2, recursive.size());
	}

	/**
	 * Gathers, in visit order, the files that the walk hands to a command.
	 */
	private List<Filepath> collect(boolean recursively) {
		final List<Filepath> result = new ArrayList<Filepath>();
		jedi.functional.Command<Filepath> command = new jedi.functional.Command<Filepath>() {
			public void execute(Filepath filepath) { result.add(filepath); }
		};
		if (recursively) { root().forEachFileRecursively(".txt", command); } else { root().forEachFile(".txt", command); }
		return result;
	}
}
