/*
 * Checks the report that grade builds. Sample has ties in order, so the expected text fixes
 * sorting by order and then by name, as well as each reason's format and the totals. Unrunnable
 * makes JUnit report initializationError, and its tagged check counts as not run.
 */
package speccheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GradeTest {

	public static class Sample {
		@Test
		@SpecCheckTest(order = 3, nPoints = 1)
		public void aLast() {
			assertEquals("last", 1, 2);
		}
		@Test
		@SpecCheckTest(order = 1, nPoints = 2, msg = "unused")
		public void second() {
			assertEquals("asserted", 1, 2);
		}
		@Test
		@SpecCheckTest(order = 1, nPoints = 3, msg = "thrown. ")
		public void first() {
			// This is no AssertionError, so the reason is msg trimmed, a space, then the
			// exception: "thrown. java.lang.IllegalStateException: boom".
			throw new IllegalStateException("boom");
		}
		@Test
		@SpecCheckTest(order = 2, nPoints = 4)
		public void passes() {
		}
	}

	/** Tagged but with no @Test, so JUnit cannot run the class. */
	public static class Unrunnable {
		@SpecCheckTest(order = 0, nPoints = 2)
		public void check() {
		}
	}

	@Test
	public void failuresInOrderWithReasonsThenPassesAndTotals() {
		assertEquals("Failed checks:\n"
				+ "[0/3] first: thrown. java.lang.IllegalStateException: boom\n"
				+ "[0/2] second: asserted expected:<1> but was:<2>\n"
				+ "[0/1] aLast: last expected:<1> but was:<2>\n"
				+ "Passed checks:\n"
				+ "[4/4] passes\n"
				+ "Checks passed: 1 of 4. Points: 4 of 10.", SpecCheck.grade(Sample.class));
	}

	@Test
	public void classJUnitCannotRunPassesNothing() {
		String report = SpecCheck.grade(Unrunnable.class);
		assertTrue(report, report.contains("[0/2] check: not run\n"));
		assertTrue(report, report.contains("initializationError: ") && report.contains("No runnable methods"));
		assertTrue(report, report.endsWith("Checks passed: 0 of 1. Points: 0 of 2."));
	}
}
