/*
 * Represents a file location as a Path of directory segments plus a final filename, built from
 * slash- or backslash-separated strings and rendered with forward slashes. Reads, writes, copies
 * and deletes are handed to the package's static File helpers. Writing first runs
 * createPathIfDoesNotExist, so missing parent directories and an empty file are created first.
 * Equality and hashing compare the rendered string, so instances built from "a\\b.txt" and
 * "a/b.txt" are equal.
 */
package sugar.file;

import java.util.List;
import java.util.regex.Pattern;

import jedi.assertion.Assert;
import jedi.functional.Coercions;
import jedi.functional.Filter;
import jedi.functional.FunctionalPrimitives;

import sugar.Text;

public class Filepath {
	private Path path;
	private String filename;

	protected Filepath(List<String> segments) {
		Assert.assertNotNull(segments, "parts");
		PathMixin.assertStringsAreSlashFree(segments);
		// The popped segment becomes the filename, and the rest of the list is handed to the Path
		// and kept there. Callers therefore pass a list they own; createFilepath and remove build
		// fresh copies with the filename appended last.
		filename = FunctionalPrimitives.pop(segments);
		path = new Path(segments);
	}

	//-------------------------------------------------------------------------
	// CREATORS
	//-------------------------------------------------------------------------

	public static Filepath filepath(String... pathSegments) {
		Assert.assertNotNullOrEmpty(pathSegments, "parts");
		// The parts are joined with "/" and then split, so a part may contain slashes itself:
		// filepath("a/b", "c.txt") yields directories [a, b] and filename "c.txt".
		return new Filepath(PathMixin.splitSegments(FunctionalPrimitives.join(pathSegments, "/")));
	}

	//-------------------------------------------------------------------------
	// GETTERS
	//-------------------------------------------------------------------------

	public String getAsString() { return path.segments.isEmpty() ? filename : PathMixin.joinSegments(Coercions.list(path.getAsString(), filename)); }

//-------------------------------------------------------------------------

	public Text getAsText() { return Text.text(getAsString()); }

//-------------------------------------------------------------------------

	public java.io.File getAsFile() { return new java.io.File(getAsString()); }

//-------------------------------------------------------------------------

	public String toString() { return getAsString(); }

	//-------------------------------------------------------------------------
	// OTHER
	//-------------------------------------------------------------------------

	public boolean hasExtention(String extention) { return getExtension().toLowerCase().equals(extention.toLowerCase()); }

	/**
	 * Returns the held Path object itself, not a copy.
	 */
	public Path getPath() { return path; }

	public String getFilename() { return filename; }

	//-------------------------------------------------------------------------

	public boolean exists() { return exists(getAsString()); }

//-------------------------------------------------------------------------

	public List<String> readLines() { return File.readLines(this); }

//-------------------------------------------------------------------------

	public List<String> readLines(final Pattern pattern) {
		// Reads the whole file first, then keeps only the lines that the pattern accepts.
		return FunctionalPrimitives.select(readLines(), createPatternMatchingFilter(Assert.assertNotNull(pattern, "pattern")));
	}

	private Filter<? super String> createPatternMatchingFilter(final Pattern pattern) {
		// matches() requires the pattern to cover the entire line, so the pattern "a" does not
		// select the line "ab".
		return new Filter<String>() { public Boolean execute(String line) { return pattern.matcher(line).matches(); } };
	}

	//-------------------------------------------------------------------------

	public Filepath writeLines(List<String> lines) { return doWriteLines(lines, false); }

	public Filepath appendLines(List<String> content) { return doWriteLines(content, true); }

	private Filepath doWriteLines(List<String> lines, boolean append) {
		// Missing parent directories and an empty file are created first. The write then truncates
		// or appends according to the flag.
		File.writeLines(createPathIfDoesNotExist(), lines, append);
		return this;
	}

//-------------------------------------------------------------------------

	public String read() { return File.read(this); }

//-------------------------------------------------------------------------

	public Filepath write(String content) { doWrite(content, false); return this; }

	public Filepath append(String content) { doWrite(content, true); return this; }

	private void doWrite(String content, boolean append) { File.write(createPathIfDoesNotExist(), content, append); }

	//-------------------------------------------------------------------------
	// REFACTOR
	//-------------------------------------------------------------------------

	public Filepath createPathIfDoesNotExist() { if (!exists()) { createParent(); File.create(this); } return this; }

//-------------------------------------------------------------------------

	public Filepath copyTo(Filepath destination) {
		Assert.assertNotNull(destination, "destination");
		// Copying from a missing source fails here, naming only the filename.
		Assert.assertTrue(exists(), "source !exist: " + filename);
		// The destination is deleted and recreated empty, together with its directories, so the
		// copy always writes into an existing directory.
		destination.delete().createPathIfDoesNotExist();
		File.copy(this, destination);
		return this;
	}

//-------------------------------------------------------------------------

	public Filepath copyTo(Path path) { return copyTo(path.createFilepath(filename)); }

//-------------------------------------------------------------------------

	public Filepath delete() { File.delete(this); return this; }

	//-------------------------------------------------------------------------
	// STATIC
	//-------------------------------------------------------------------------

	public static boolean exists(String filepath) { return new java.io.File(filepath).exists(); }

	//-------------------------------------------------------------------------
	// IMPLEMENTATION - OVERRIDE
	//-------------------------------------------------------------------------

	public boolean equals(Object o) {
		// Identity is checked first. Any other Filepath is compared by its rendered path string.
		if (this == o) return true;
		if (o == null || !(o instanceof Filepath)) return false;
		return getAsString().equals(((Filepath) o).getAsString());
	}

	/**
	 * Uses the same rendered string as equals, so equal objects have equal hash codes.
	 */
	public int hashCode() { return getAsString().hashCode(); }

	//-------------------------------------------------------------------------
	// INTERNAL
	//-------------------------------------------------------------------------

	private String getExtension() {
		// Searches the filename alone, so a dot in a directory name is no extension. The result
		// includes the dot, e.g. ".txt".
		if (filename.indexOf(".") == -1) { return ""; }
		// Only the last dot counts, so "archive.tar.gz" gives ".gz". hasExtention compares this
		// case-insensitively, so its argument must include the dot: ".TXT" matches "a.txt".
		return filename.substring(filename.lastIndexOf("."));
	}

//-------------------------------------------------------------------------

	private java.io.File getParent() { return new java.io.File(getAsString()).getParentFile(); }

//-------------------------------------------------------------------------

	private void createParent() {
		// getParent is null for a bare filename such as "a.txt", and then nothing is created.
		// mkdirs creates every missing ancestor directory.
		if (getParent() != null) { if (!getParent().exists()) { getParent().mkdirs(); } }
	}

	//-------------------------------------------------------------------------
	//-------------------------------------------------------------------------
	//-------------------------------------------------------------------------
	//
	//     reporting tools
	//
	//-------------------------------------------------------------------------
	//-------------------------------------------------------------------------
	//-------------------------------------------------------------------------

	public int getLineCount() { return readLines().size(); }

	//-------------------------------------------------------------------------

	public Filepath remove(Path path) {
		Assert.assertNotNull(path, "path");
		// This first check is a plain substring test on the rendered strings. The per-segment
		// removal below is stricter.
		Assert.assertTrue(getAsString().contains(path.getAsString()), getAsString() + " does not contain " + path.getAsString());
		List<String> copiedSegments = PathMixin.copy(this.path.segments);
		for (String segment : path.segments) {
			// Each segment of the given path removes its first match among this file's directory
			// segments and must be found: "a/b/c/f.txt" minus path "b" gives "a/c/f.txt".
			Assert.assertTrue(copiedSegments.remove(segment), "copiedSegments.removeFirst(segment)");
		}
		// The filename is appended last, so the new Filepath's constructor takes it back as the
		// filename.
		copiedSegments.add(filename);
		return new Filepath(copiedSegments);
	}
}
