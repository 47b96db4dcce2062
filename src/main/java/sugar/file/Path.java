/*
 * Holds an ordered list of directory segments and renders them joined by forward slashes. add,
 * createFilepath and getParent build new objects from copies of the segments and leave this one
 * unchanged. forEachFile lists the directory on disk, wraps each regular file as a Filepath, and
 * runs the command on those the filter accepts. Only the recursive variants descend into
 * subdirectories. files collects the direct files into a list.
 */
package sugar.file;

import java.util.ArrayList;
import java.util.List;

import jedi.assertion.Assert;
import jedi.functional.Coercions;
import jedi.functional.Command;
import jedi.functional.Filter;
import jedi.functional.FunctionalPrimitives;

import sugar.Constants;
import sugar.Text;

public class Path {
	/**
	 * Package-visible so that Filepath can read it. The list is stored as passed, not copied.
	 */
	List<String> segments;

	//-------------------------------------------------------------------------
	// CREATORS
	//-------------------------------------------------------------------------

	protected Path(List<String> segments) {
		PathMixin.assertStringsAreSlashFree(segments);
		Assert.assertNotNull(segments, "segments");
		this.segments = segments;
	}

	public static Path path(String... parts) {
		// The parts are joined with "/" and split again, so path("a\\b", "c") gives segments [a,
		// b, c].
		return new Path(PathMixin.splitSegments(FunctionalPrimitives.join(parts, "/")));
	}

	//-------------------------------------------------------------------------
	// ITERATOR
	//-------------------------------------------------------------------------

	/**
	 * Iterates over file in this [Path].
	 *
	 * @param command to run on each [Filepath].
	 */
	public Path forEachFile(Filter<Filepath> filter, Command<Filepath> command) {
		Assert.assertNotNull(filter, "filter");
		Assert.assertNotNull(command, "command");
		// With the flag false, only the directory's own files are visited and its subdirectories
		// are skipped.
		forEachFile(filter, command, false);
		return this;
	}

	/** @see #forEachFileRecursively(Filter, Command)  */
	public Path forEachFileRecursively(String extension, Command<Filepath> command) {
		// The extension is matched against each filename's last dot suffix, case-insensitively and
		// including the dot, for example ".java".
		return forEachFileRecursively(createExtensionFilter(extension), command);
	}

	/** @see #forEachFile(Filter, Command) */
	public Path forEachFile(String extension, Command<Filepath> command) {
		return forEachFile(createExtensionFilter(extension), command);
	}

	/**
	 * Iterates recursively over file in this [Path].
	 *
	 * @param command to run on each [Filepath].
	 */
	public Path forEachFileRecursively(Filter<Filepath> filter, Command<Filepath> command) {
		Assert.assertNotNull(filter, "filter");
		Assert.assertNotNull(command, "command");
		// With the flag true, subdirectories at every depth are descended with the same filter and
		// command.
		forEachFile(filter, command, true);
		return this;
	}

	//-------------------------------------------------------------------------
	// TRANSFORMS
	//-------------------------------------------------------------------------

	public Filepath createFilepath(String filename) {
		Assert.assertNotNull(filename, "filename");
		PathMixin.assertStringIsSlashFree(filename);
		// Working on a copy keeps this Path's list unaltered when the filename is added.
		List<String> segments = PathMixin.copy(this.segments);
		segments.add(filename);
		return new Filepath(segments);
	}

	//-------------------------------------------------------------------------

	public Path add(String... extraSegments) {
		// At least one extra segment is required, and none may contain a slash.
		Assert.assertNotNullOrEmpty(extraSegments, "extraSegments");
		PathMixin.assertStringsAreSlashFree(Coercions.asList(extraSegments));
		List<String> copiedSegments = PathMixin.copy(this.segments);
		copiedSegments.addAll(Coercions.asList(extraSegments));
		return new Path(copiedSegments);
	}

	//-------------------------------------------------------------------------
	// OVERRIDE
	//-------------------------------------------------------------------------

	public String toString() { return getAsString(); }

	//-------------------------------------------------------------------------
	// GETTERS - File
	//-------------------------------------------------------------------------

	public String getAsString() { return PathMixin.joinSegments(segments); }

	//-------------------------------------------------------------------------

	public Text getAsText() { return Text.text(getAsString()); }

	//-------------------------------------------------------------------------

	public java.io.File getAsFile() { return new java.io.File(getAsString()); }

	//-------------------------------------------------------------------------

	public Path getParent() {
		// The last segment is dropped from a copy: "a/b/c" gives "a/b".
		List<String> copy = PathMixin.copy(segments);
		FunctionalPrimitives.pop(copy);
		return new Path(copy);
	}

	//-------------------------------------------------------------------------

	public List<Filepath> files() {
		List<Filepath> result = new ArrayList<Filepath>();
		// The non-recursive walk is used, so only files directly in this directory are collected.
		forEachFile(createAllPassFilter(), createCollateFilepathsCommand(result));
		return result;
	}

	//-------------------------------------------------------------------------
	// EXISTS
	//-------------------------------------------------------------------------

	public boolean exists() { return getAsFile().exists(); }

	//-------------------------------------------------------------------------
	// INTERNAL
	//-------------------------------------------------------------------------

	private void forEachFile(Filter<Filepath> filter, Command<Filepath> command, boolean recursive) {
		String dirPath = getAsString();
		for (String fileListItem : new java.io.File(dirPath).list()) {
			// Each listed name is joined to the directory path with Constants.FILE_SEPARATOR to
			// form the child's path.
			java.io.File f = new java.io.File(FunctionalPrimitives.join(Coercions.array(dirPath, fileListItem), Constants.FILE_SEPARATOR));
			forEachFile(f, filter, command, recursive);
		}
	}

//-------------------------------------------------------------------------

	private void forEachFile(java.io.File file, Filter<Filepath> filter, Command<Filepath> command, boolean recursive) {
		if (file.isFile()) {
			// filepath re-splits the platform path, turning backslashes into segment breaks, so
			// the command receives a normalised Filepath.
			Filepath filepath = Filepath.filepath(file.getPath());
			if (filter.execute(filepath)) { command.execute(filepath); }
		}
		// A directory is handed to processDir, which descends only when recursive is set.
		if (file.isDirectory()) { processDir(file, recursive, filter, command); }
	}

	private void processDir(java.io.File dir, boolean recursive, Filter<Filepath> filter, Command<Filepath> command) {
		String[] children = dir.list();
		for (int i = 0; i < children.length; i++) {
			// Each child is visited with the same filter and command, going depth-first in the
			// order that list returns.
			if (recursive) { forEachFile(new java.io.File(dir, children[i]), filter, command, recursive); }
		}
	}

	//-------------------------------------------------------------------------
	// FILTER CREATORS
	//-------------------------------------------------------------------------

	private Filter<Filepath> createExtensionFilter(final String extension) {
		return new Filter<Filepath>() { public Boolean execute(Filepath filepath) {
			// Delegates to hasExtention, so the comparison ignores case.
			return filepath.hasExtention(extension); 
		} };
	}

//-------------------------------------------------------------------------

	private Filter<Filepath> createAllPassFilter() {
		// Accepts every file. files uses it to collect everything in the directory.
		return new Filter<Filepath>() { public Boolean execute(Filepath filepath) { return true; } };
	}

	//-------------------------------------------------------------------------

	private Command<Filepath> createCollateFilepathsCommand(final List<Filepath> result) {
		return new Command<Filepath>() { public void execute(Filepath filepath) {
			// Filepaths are appended in the order they are visited.
			result.add(filepath);
		} };
	}
}
