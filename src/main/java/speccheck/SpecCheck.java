package speccheck;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.runner.Description;
import org.junit.runner.JUnitCore;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

/**
 * Runs the checks of a spec checker, grades them, and packs a submission.
 */
public class SpecCheck {

	/**
	 * Runs the JUnit 4 tests of the checker class. Every public method tagged with SpecCheckTest is
	 * a check worth its nPoints, and it passes only when JUnit ran it and it did not fail.
	 * 
	 * @param checker the class holding the checks
	 * @return the report: the failed checks in order with their reasons, the passed checks, and
	 *         the checks and points earned out of the totals
	 */
	public static String grade(Class<?> checker) {
		final Set<String> ran = new HashSet<String>();
		JUnitCore core = new JUnitCore();
		core.addListener(new RunListener() {
			@Override
			public void testFinished(Description description) {
				ran.add(description.getMethodName());
			}
		});
		List<Failure> failures = core.run(checker).getFailures();

		List<Method> checks = new ArrayList<Method>();
		for (Method m : checker.getMethods()) {
			if (m.isAnnotationPresent(SpecCheckTest.class)) {
				checks.add(m);
			}
		}
		checks.sort(Comparator.comparingInt((Method m) -> m.getAnnotation(SpecCheckTest.class).order())
				.thenComparing(Method::getName));
		Map<String, Failure> failureOf = new LinkedHashMap<String, Failure>();
		for (Failure f : failures) {
			failureOf.put(f.getDescription().getMethodName(), f);
		}

		StringBuilder failed = new StringBuilder();
		StringBuilder passed = new StringBuilder();
		int nPassed = 0;
		int points = 0;
		int totalPoints = 0;
		for (Method m : checks) {
			SpecCheckTest check = m.getAnnotation(SpecCheckTest.class);
			Failure f = failureOf.remove(m.getName());
			totalPoints += check.nPoints();
			if (f == null && ran.contains(m.getName())) {
				nPassed++;
				points += check.nPoints();
				passed.append(String.format("[%d/%d] %s%n", check.nPoints(), check.nPoints(), m.getName()));
			} else {
				String reason = "not run";
				if (f != null && f.getException() instanceof AssertionError) {
					reason = f.getMessage();
				} else if (f != null) {
					reason = (check.msg().trim() + " " + f.getException()).trim();
				}
				failed.append(String.format("[0/%d] %s: %s%n", check.nPoints(), m.getName(), reason));
			}
		}
		// What is left are failures of untagged tests, such as JUnit's initializationError.
		for (Failure f : failureOf.values()) {
			failed.append(String.format("[0/0] %s: %s%n", f.getDescription().getMethodName(), f.getMessage()));
		}
		return "Failed checks:\n" + failed + "Passed checks:\n" + passed
				+ String.format("Checks passed: %d of %d. Points: %d of %d.", nPassed, checks.size(), points, totalPoints);
	}

	/**
	 * Grades the checker, shows the report and asks whether to create zipName.zip. On yes, every
	 * listed file, a path relative to the working directory, is stored in the zip under that path;
	 * a missing file is reported and no zip is written. Call it on the Swing event thread.
	 * 
	 * @param checker the class holding the checks
	 * @param zipName the zip's name without ".zip"
	 * @param packageName the package that is checked and submitted
	 * @param files the files to submit
	 */
	public static void testAndZip(Class<?> checker, String zipName, String packageName, String... files) {
		JTextArea report = new JTextArea(grade(checker), 25, 80);
		report.setEditable(false);
		Object[] message = { "Spec check results for package " + packageName + ":", new JScrollPane(report),
				"Create " + zipName + ".zip for submission?" };
		int answer = JOptionPane.showConfirmDialog(null, message, "Spec check: " + packageName,
				JOptionPane.YES_NO_OPTION);
		if (answer != JOptionPane.YES_OPTION) {
			return;
		}
		for (String name : files) {
			if (!new File(name).isFile()) {
				JOptionPane.showMessageDialog(null, "Cannot find " + name + ". No zip was created.",
						"Missing file", JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		File zip = new File(zipName + ".zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			for (String name : files) {
				out.putNextEntry(new ZipEntry(name));
				Files.copy(Paths.get(name), out);
				out.closeEntry();
			}
		} catch (IOException e) {
			zip.delete();
			JOptionPane.showMessageDialog(null, "Could not write " + zip.getAbsolutePath() + ": " + e,
					"Zip not created", JOptionPane.ERROR_MESSAGE);
			return;
		}
		JOptionPane.showMessageDialog(null, "Created " + zip.getAbsolutePath(), "Zip created",
				JOptionPane.INFORMATION_MESSAGE);
	}
}
