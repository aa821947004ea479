/*
 * Tests the spec checker's console grading and its Swing submission flow from start to end. The
 * console test captures System.out to read the report. The dialog tests find each JOptionPane by
 * polling the visible windows with nextDialog and close it with answer on the event thread.
 * deleteZip runs after every test, so no test can see a zip that another test left.
 */
package mini2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import speccheck.SpecCheck;

public class SpecCheckerTest {
	private static final String LOOPY = "src/main/java/mini2/LoopyStuff.java";
	private final File zip = new File("SUBMIT_THIS_mini2.zip");

	@After
	public void deleteZip() {
		zip.delete();
	}

	@Test
	public void gradeOnTheConsoleGivesFullPoints() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream saved = System.out;
		// Restoring the stream in finally keeps later output on the console even if main throws.
		System.setOut(new PrintStream(out));
		try {
			SpecChecker.main(new String[] { "grade" });
		} finally {
			System.setOut(saved);
		}
		String report = out.toString();
		// With nothing failed, the passed header comes straight after the failed header.
		assertTrue(report, report.startsWith("Failed checks:\nPassed checks:\n"));
		assertTrue(report, report.contains("Checks passed: 49 of 49. Points: 50 of 50."));
	}

	@Test
	public void submissionFlowZipsLoopyStuffOnYes() throws Exception {
		SpecChecker.main(new String[0]);
		JOptionPane question = nextDialog();
		// The test expects yes to write the zip and then show an information dialog naming the
		// zip's absolute path.
		answer(question, JOptionPane.YES_OPTION);
		JOptionPane done = nextDialog();
		assertEquals("Created " + zip.getAbsolutePath(), done.getMessage());
		answer(done, JOptionPane.OK_OPTION);
		try (ZipFile zipFile = new ZipFile(zip)) {
			ZipEntry entry = zipFile.getEntry(LOOPY);
			// testAndZip stores the entry under its relative path, so looking up LOOPY finds it,
			// and a size of 1 shows nothing else was packed.
			assertEquals(1, zipFile.size());
			assertArrayEquals(Files.readAllBytes(Paths.get(LOOPY)), zipFile.getInputStream(entry).readAllBytes());
		}
	}

	@Test
	public void noZipOnNoOrAMissingFile() throws Exception {
		// testAndZip must run on the Swing event thread, so it is queued there while this thread
		// waits for its dialog.
		SwingUtilities.invokeLater(() -> SpecCheck.testAndZip(SpecChecker.class, "SUBMIT_THIS_mini2", "mini2", LOOPY));
		answer(nextDialog(), JOptionPane.NO_OPTION);
		// Every file is checked before the zip is opened, so the missing one leads to an error
		// dialog and no file is written.
		SwingUtilities.invokeLater(() -> SpecCheck.testAndZip(SpecChecker.class, "SUBMIT_THIS_mini2", "mini2", LOOPY, "src/main/java/mini2/Missing.java"));
		answer(nextDialog(), JOptionPane.YES_OPTION);
		JOptionPane error = nextDialog();
		assertEquals(JOptionPane.ERROR_MESSAGE, error.getMessageType());
		assertTrue(error.getMessage().toString().contains("src/main/java/mini2/Missing.java"));
		answer(error, JOptionPane.OK_OPTION);
		// An empty task returns only after the queued rest of testAndZip has run, so the checks
		// below see its final state.
		SwingUtilities.invokeAndWait(() -> { });
		assertFalse(zip.exists());
		assertNull(showingPane());
	}

	/** Waits for a dialog of JOptionPane, as long as grading may take. */
	private static JOptionPane nextDialog() throws Exception {
		// With 600 tries of 100 ms each, a dialog has about a minute to appear.
		for (int i = 0; i < 600; i++) {
			JOptionPane pane = showingPane();
			if (pane != null) {
				return pane;
			}
			Thread.sleep(100);
		}
		fail("No dialog appeared.");
		return null;
	}

	private static JOptionPane showingPane() {
		for (Window w : Window.getWindows()) {
			// In a JOptionPane dialog, the first component of the content pane is the pane itself,
			// so other dialogs are skipped.
			if (w.isShowing() && w instanceof JDialog
					&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
				return (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
			}
		}
		return null;
	}

	/** Clicks the answer: setting the value closes the dialog. */
	private static void answer(JOptionPane pane, int value) throws Exception {
		SwingUtilities.invokeAndWait(() -> pane.setValue(value));
	}
}
