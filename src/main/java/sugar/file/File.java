/*
 * Static file helpers that Filepath calls to read lines or whole text, write or append lines,
 * create empty files, copy and delete. A checked IOException is wrapped in a RuntimeException by
 * handleException. Text is split with Constants.LINE_SEPARATOR, rejoined with it when read, and
 * every written line, the last one included, is followed by it.
 */
package sugar.file;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import jedi.functional.Coercions;
import jedi.functional.FunctionalPrimitives;

import sugar.Assert;
import sugar.Constants;

class File {
	protected File() {}

	//-------------------------------------------------------------------------
	// STATIC - lines
	//-------------------------------------------------------------------------

	static List<String> readLines(Filepath filepath) {
		// The file must already exist. Reading a missing file fails this assertion rather than
		// raising an IOException.
		Assert.assertFilepathExists(filepath);
		try {
			return doReadLines(filepath);
		}
		catch (IOException e) {
			// handleException always throws, so this throw is never reached. It only lets the
			// method compile without a return value.
			handleException(e); throw new UnsupportedOperationException();
		}
	}

//-------------------------------------------------------------------------

	static Filepath writeLines(Filepath filepath, List<String> lines, boolean append) {
		jedi.assertion.Assert.assertNotNull(filepath, "filepath");
		jedi.assertion.Assert.assertNotNull(lines, "lines");
		try {
			return doWriteLines(filepath, lines, append);
		}
		catch (IOException e) { handleException(e); throw new UnsupportedOperationException(); }
	}

	//-------------------------------------------------------------------------

	static String read(Filepath filepath) {
		// readLine strips line terminators, so the file's trailing separator is not kept in the
		// result. Content written with write comes back without its final separator.
		return FunctionalPrimitives.join(readLines(filepath), Constants.LINE_SEPARATOR);
	}

//-------------------------------------------------------------------------

	static Filepath write(Filepath filepath, String content, boolean append) {
		jedi.assertion.Assert.assertNotNull(content, "content");
		// split takes a regular expression and drops trailing empty strings, so content ending in
		// a separator gains no extra line. An empty string splits to one empty element and is
		// written as a single separator.
		return writeLines(filepath, Coercions.asList(content.split(Constants.LINE_SEPARATOR)), append);
	}

	//-------------------------------------------------------------------------
	// STATIC - REFACTOR
	//-------------------------------------------------------------------------

	static Filepath create(Filepath filepath) { return writeLines(filepath, new ArrayList<String>(), false); }

//-------------------------------------------------------------------------

	static void copy(Filepath fromFilepath, Filepath toFilepath) {
		jedi.assertion.Assert.assertNotNull(fromFilepath, "fromFilepath");
		jedi.assertion.Assert.assertNotNull(toFilepath, "toFilepath");
		try {
			// The source is checked before copying and the destination after, so a copy that
			// produced no file fails.
			Assert.assertFilepathExists(fromFilepath, "from");
			doCopy(fromFilepath, toFilepath);
			Assert.assertFilepathExists(toFilepath, "to");
		}
		catch (IOException e) { handleException(e); }
	}

//-------------------------------------------------------------------------

	static boolean delete(Filepath filepath) { return new java.io.File(filepath.getAsString()).delete(); }

	private static void doCopy(Filepath fromFilepath, Filepath toFilepath) throws IOException {
		try (FileChannel fromChannel = new FileInputStream(fromFilepath.getAsString()).getChannel();
				FileChannel toChannel = new FileOutputStream(toFilepath.getAsString()).getChannel()) {
			// FileOutputStream truncates the destination before the copy. The transfer then copies
			// the source's size in bytes, starting at position 0, and try-with-resources closes
			// both channels.
			toChannel.transferFrom(fromChannel, 0, fromChannel.size());
		}
	}

	//-------------------------------------------------------------------------
	// INTERNAL
	//-------------------------------------------------------------------------

	private static Filepath doWriteLines(Filepath filepath, List<String> lines, boolean append) throws IOException {
		// With append false, FileWriter truncates the file. With true, it writes after the
		// existing content. Closing the writer flushes the buffer.
		try (BufferedWriter writer = new BufferedWriter(new FileWriter(filepath.getAsString(), append))) {
			for (String line : lines) { writer.write(line + Constants.LINE_SEPARATOR); }
		}
		return filepath;
	}

	private static List<String> doReadLines(Filepath filepath) throws IOException {
		try (BufferedReader reader = new BufferedReader(new FileReader(filepath.getAsString()))) {
			return collectLines(reader, new ArrayList<String>());
		}
	}

	private static List<String> collectLines(BufferedReader reader, List<String> lines) throws IOException {
		String line;
		// readLine returns null at end of stream. Each line it returns has its terminator removed.
		while ((line = reader.readLine()) != null) { lines.add(line); }
		return lines;
	}

	/**
	 * The IOException is kept as the cause, so callers see the original error.
	 */
	private static void handleException(Exception e) { throw new RuntimeException(e); }

}
