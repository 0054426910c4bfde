/*
 * Checks the command-line entry point of the template code generator from the outside. Help and
 * error runs go through runMain in a child JVM so their exit codes can be read, while the
 * generating run calls main in this JVM and captures standard output line by line. Each test gets
 * a fresh temporary folder, which is also the child's working directory, so the tests can assert
 * that nothing was written there or that all six expected files were.
 */
package com.cts.cardcontrol.templatecode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TemplateCodeCreatorTest {

	/**
	 * Paths, relative to the source root, that a run with prefix "Card" must create, in the order
	 * their "Creating file" lines are expected.
	 */
	private static final List<String> CARD_FILES = Arrays.asList("com/cts/cardcontrol/bean/entity/Card.java",
			"com/cts/cardcontrol/dao/impl/CardDao.java", "com/cts/cardcontrol/service/msg/CardRequestMsg.java",
			"com/cts/cardcontrol/service/msg/CardResponseMsg.java", "com/cts/cardcontrol/service/CardService.java",
			"com/cts/cardcontrol/rest/client/impl/CardRestClient.java");

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void helpPrintsUsageAndExitsZero() throws Exception {
		String output = runMain(0, "-h");
		assertTrue(output, output.contains("usage: Template Code Cerator"));
		assertTrue(output, output.contains("-s,--s <arg>"));
		// Help must leave the child's working directory, the temporary folder, empty.
		assertEquals(0, folder.getRoot().list().length);
	}

	@Test
	public void missingPrefixPrintsUsageAndExitsOne() throws Exception {
		// "-s" without "-p" must fail with exit code 1 and still print the usage text.
		String output = runMain(1, "-s", "out");
		assertTrue(output, output.contains("usage: Template Code Cerator"));
		assertEquals(0, folder.getRoot().list().length);
	}

	@Test
	public void generateWritesSixFilesUnderRoot() throws Exception {
		File root = new File(folder.getRoot(), "out");
		PrintStream stdout = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// Calling main in-process relies on a successful run returning rather than exiting; the
		// finally block restores System.out so later tests print normally.
		System.setOut(new PrintStream(captured, true));
		try {
			TemplateCodeCreator.main(new String[] { "-p", "Card", "-s", root.getPath() });
		} finally {
			System.setOut(stdout);
		}
		// "\\R" matches any line break, so the split works with "\n" or "\r\n". Expected layout:
		// index 0 echoes the options, 1 to 6 name one file each, 7 reports completion.
		String[] lines = captured.toString().split("\\R");
		assertEquals("Processing option :ProcessingInfo [prefix=Card, srcLoaction=" + root.getPath() + "]", lines[0]);
		for (int i = 0; i < CARD_FILES.size(); i++) {
			File file = new File(root, CARD_FILES.get(i));
			assertEquals("Creating file :" + file.getAbsolutePath(), lines[i + 1]);
			assertTrue(file.getPath(), file.isFile());
		}
		assertEquals("Code Generation Completed Successfuly", lines[7]);
	}

	@Test
	public void withoutRootWritesUnderWorkingDirectory() throws Exception {
		// With no "-s", files must land under the working directory, which runMain sets to the
		// temporary folder.
		runMain(0, "-p", "Card");
		for (String path : CARD_FILES) {
			assertTrue(path, new File(folder.getRoot(), path).isFile());
		}
	}

	/**
	 * main calls System.exit, so it runs in a child JVM whose working directory is the temporary
	 * folder.
	 */
	private String runMain(int exitCode, String... args) throws Exception {
		// The child uses the running JVM's own java binary and class path, so it sees the same
		// classes and libraries as the test.
		List<String> command = new ArrayList<String>(Arrays.asList(
				System.getProperty("java.home") + File.separator + "bin" + File.separator + "java", "-cp",
				System.getProperty("java.class.path"), TemplateCodeCreator.class.getName()));
		command.addAll(Arrays.asList(args));
		// Standard error is merged into the captured output, so usage text on either stream is
		// seen.
		Process process = new ProcessBuilder(command).directory(folder.getRoot()).redirectErrorStream(true).start();
		// All output is read before waitFor, so the child cannot stall on a full pipe; the output
		// is also the assertion message on a wrong exit code.
		String output = new String(process.getInputStream().readAllBytes());
		assertEquals(output, exitCode, process.waitFor());
		return output;
	}
}
