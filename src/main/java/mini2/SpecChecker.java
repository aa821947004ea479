/*
 * Grades the mini2.LoopyStuff class with JUnit. Most tests call one of its static methods on a
 * fixed input and assert the result, and a reflective test checks the class, method signatures and
 * modifiers against the required public API. main either prints a SpecCheck grade, when any
 * argument is given, or runs SpecCheck's test-and-package step on the Swing event thread. The
 * printStars tests share five fields: setSysout sends System.out into one buffer while the
 * expected drawing goes into another, the two are compared line by line, and restoreSysout then
 * puts System.out back.
 */
package mini2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

import javax.swing.SwingUtilities;

import org.junit.Test;

import speccheck.SpecCheck;
import speccheck.SpecCheckTest;

public class SpecChecker {
	/**
	 * Buffer and stream that receive whatever LoopyStuff.printStars writes to System.out while the
	 * redirect is in force; setSysout replaces both on every call.
	 */
	ByteArrayOutputStream baosTheirs;
	PrintStream outTheirs;
	/**
	 * Buffer and stream for the expected drawing from printStarsHelper, which writes to them
	 * directly rather than through System.out.
	 */
	ByteArrayOutputStream baosOurs;
	PrintStream outOurs;
	/**
	 * System.out as it was before the redirect, kept so restoreSysout can put it back.
	 */
	PrintStream sysoutSaved;

	/**
	 * If you are using Eclipse, click on the arrow next to the Play button
	 * and choose Run Configurations, go to the Arguments tab and enter any arguments. 
	 * There should be a Program Arguments box.
	 * @param args
	 */
	public static void main(String[] args) {
		// Any argument at all, whatever its value, selects the text-only path that prints the
		// grade and stops.
		boolean testOnly = (args.length > 0);
		if (testOnly) {
			String result = SpecCheck.grade(SpecChecker.class);
			System.out.println(result);
		} else {
			// Without arguments the SpecCheck run is posted to the Swing event thread, and main
			// returns at once.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					// The three strings name the output archive, the package and the source file
					// path handed to SpecCheck.
					SpecCheck.testAndZip(SpecChecker.class, 
							"SUBMIT_THIS_mini2", "mini2", "src/main/java/mini2/LoopyStuff.java");
				}
			});
		}
	}

	public void initializationError() {
		System.out.println("foo");
	}

	/**
	 * In "mississippi" the 's' characters sit at indices 2, 3, 5 and 6, and n counts from 1, so
	 * the first occurrence is index 2.
	 */
	@Test
	@SpecCheckTest(order = 20, nPoints = 1, msg = "findNth(\"mississippi\", 's', 1) should return 2. ")
	public void testNth() {
		String msg = "findNth(\"mississippi\", 's', 1) should return 2. ";
		assertEquals(msg, 2, LoopyStuff.findNth("mississippi", 's', 1));
	}
	/**
	 * The fourth 's' is index 6, which is the last one.
	 */
	@Test
	@SpecCheckTest(order = 21, nPoints = 1, msg = "findNth(\"mississippi\", 's', 4) should return 6. ")
	public void testNth1() {
		String msg = "findNth(\"mississippi\", 's', 4) should return 6. ";
		assertEquals(msg, 6, LoopyStuff.findNth("mississippi", 's', 4));
	}
	/**
	 * Only four 's' characters exist, so asking for the fifth must give -1 rather than an
	 * exception.
	 */
	@Test
	@SpecCheckTest(order = 22, nPoints = 1, msg = "findNth(\"mississippi\", 's', 5) should return -1. ")
	public void testNth2() {
		String msg = "findNth(\"mississippi\", 's', 5) should return -1. ";
		assertEquals(msg, -1, LoopyStuff.findNth("mississippi", 's', 5));
	}
	/**
	 * A character that never occurs also gives -1.
	 */
	@Test
	@SpecCheckTest(order = 23, nPoints = 1, msg = "findNth(\"mississippi\", 'w', 1) should return -1. ")
	public void testNth3() {
		String msg = "findNth(\"mississippi\", 'w', 1) should return -1. ";
		assertEquals(msg, -1, LoopyStuff.findNth("mississippi", 'w', 1));
	}
	/**
	 * An n larger than the string's length, with no match at all, still gives -1.
	 */
	@Test
	@SpecCheckTest(order = 24, nPoints = 1, msg = "findNth(\"m\", 'w', 5) should return -1. ")
	public void testNth4() {
		String msg = "findNth(\"m\", 'w', 5) should return -1. ";
		assertEquals(msg, -1, LoopyStuff.findNth("m", 'w', 5));
	}
	/**
	 * In "computer science" the 'e' characters are at indices 6, 12 and 15; the space at index 8
	 * counts as an ordinary character.
	 */
	@Test
	@SpecCheckTest(order = 25, nPoints = 1, msg = "findNth(\"computer science\", 'e', 3) should return 15. ")
	public void testNth5() {
		String msg = "findNth(\"computer science\", 'e', 3) should return 15. ";
        int result = LoopyStuff.findNth("computer science", 'e', 3);
		assertEquals(msg, 15, result);
	}



    /**
     * Only the lowercase 's' at indices 2 and 3 match, while the uppercase S at 5 and 6 do not.
     * The search is therefore case-sensitive, and no third match exists.
     */
    @Test
    @SpecCheckTest(order = 25, nPoints = 1, msg = "findNth(\"missiSSippi\", 's', 3) should return -1. ")
    public void testNth6() {
        String msg = "findNth(\"missiSSippi\", 's', 3) should return -1. ";
        int result = LoopyStuff.findNth("missiSSippi", 's', 3);
        assertEquals(msg, -1, result);
    }


	
	/**
	 * Odd length: the middle 'c' pairs with itself.
	 */
	@Test
	@SpecCheckTest(order = 26, nPoints = 1, msg = "on \"abcba\", isPalindrome should return true. ")
	public void testPalindrome() {
		String msg = "on \"abcba\", isPalindrome should return true. ";
        boolean result = LoopyStuff.isPalindrome("abcba");
		assertEquals(msg, true, result);
	}
	/**
	 * Even length, so every character has a distinct partner.
	 */
	@Test
	@SpecCheckTest(order = 27, nPoints = 1, msg = "on \"abccba\", isPalindrome should return true. ")
	public void testPalindrome1() {
		String msg = "on \"abccba\", isPalindrome should return true. ";
		boolean result = LoopyStuff.isPalindrome("abccba");
		assertEquals(msg, true,  result);
	}
	/**
	 * A single character has nothing to compare against and must return true.
	 */
	@Test
	@SpecCheckTest(order = 28, nPoints = 1, msg = "on \"X\", isPalindrome should return true. ")
	public void testPalindrome2() {
		String msg = "on \"X\", isPalindrome should return true. ";
		boolean result = LoopyStuff.isPalindrome("X");
		assertEquals(msg, true, result);
	}
	/**
	 * The empty string must also return true, so no character may be read before the length is
	 * checked.
	 */
	@Test
	@SpecCheckTest(order = 29, nPoints = 1, msg = "on an empty string, isPalindrome should return true. ")
	public void testPalindrome3() {
		String msg = "on an empty string, isPalindrome should return true. ";
        boolean result = LoopyStuff.isPalindrome("");
		assertEquals(msg, true, result);
	}
	/**
	 * The ends 'a' and 'b' already differ, so the result is false.
	 */
	@Test
	@SpecCheckTest(order = 30, nPoints = 1, msg = "on \"abcab\", isPalindrome should return false. ")
	public void testPalindrome4() {
		String msg = "on \"abcab\", isPalindrome should return false. ";
        boolean result = LoopyStuff.isPalindrome("abcab");
		assertEquals(msg, false, result);
	}

    /**
     * 'A' and 'a' at the ends differ, so the comparison is case-sensitive.
     */
    @Test
    @SpecCheckTest(order = 31, nPoints = 1, msg = "on \"Abcba\", isPalindrome should return false. ")
    public void testPalindromeCaseSensitive() {
        String msg = "on \"Abcba\", isPalindrome should return false. ";
        boolean result = LoopyStuff.isPalindrome("Abcba");
        assertEquals(msg, false, result);
    }

	/**
	 * A scripted Random: nextInt(int) hands out the given numbers in order, and each other
	 * overridden draw method fails the test. This forces randomExperiment to draw only through
	 * nextInt(bound).
	 */
	private static class OurRandom extends Random {
		/**
		 * Script of values, and the position of the next one to return.
		 */
		Integer[] nums;
		int index;
		public OurRandom(Integer... nums) {
			this.nums = nums;
			index = 0;
		}
		/**
		 * Returns the current scripted value capped at max, then advances. Once the last value is
		 * reached the index stays there, so that value repeats forever; OurRandom(3, 3) yields 3,
		 * 3, 3, ...
		 */
		public int nextInt(int max) { 
			int ret = Math.min(nums[index], max);
			index = Math.min(index+1,nums.length-1);
			return ret;
		}
		/**
		 * Any other draw fails with the message below; the return exists only because the method
		 * must return a value.
		 */
		public int nextInt() {
			fail("You should only be generating numbers with method nextInt(int n).");
			return 0;
		}
		public double nextDouble() {
			fail("You should only be generating numbers with method nextInt(int n).");
			return 0;
		}
		public long nextLong() {
			fail("You should only be generating numbers with method nextInt(int n).");
			return 0;
		}
	}


    /**
     * A Random with a fixed seed produces a fixed sequence. The expected count holds only if
     * randomExperiment consumes r through the same calls with the same bound.
     */
    @Test
    @SpecCheckTest(order = 32, nPoints = 1, msg = "For a Random r with seed 42, randomExperiment(r, 10) should return 7. ")
    public void testRandomWithSeed() {
        String msg = "For a Random r with seed 42, randomExperiment(r, 10) should return 7. ";
        Random rand = new Random(42);
        int result = LoopyStuff.randomExperiment(rand, 10);
        assertEquals(msg, 7, result);
    }

    /**
     * Same idea with another seed and bound 17; any extra or differently bounded draw shifts the
     * sequence and changes the count.
     */
    @Test
    @SpecCheckTest(order = 33, nPoints = 1, msg = "For a Random r with seed 137, randomExperiment(r, 17) should return 31. ")
    public void testRandomWithSeed2() {
        String msg = "For a Random r with seed 137, randomExperiment(r, 17) should return 31. ";
        Random rand = new Random(137);
        int result = LoopyStuff.randomExperiment(rand, 17);
        assertEquals(msg, 31, result);
    }

	/**
	 * Each scripted sequence ends at the first two equal consecutive values, and the expected
	 * result equals its length: 2, 1, 3, 3 gives 4.
	 */
	@Test
	@SpecCheckTest(order = 34, nPoints = 1, msg = "For a Random that generates nextInt(5) = 2, 1, 3, 3, randomExperiment should return 4. ")
	public void testRandom() { 
		String msg = "For a Random that generates nextInt(5) = 2, 1, 3, 3, randomExperiment should return 4. ";
		Random rand = new OurRandom(2,1,3,3);
		int result = LoopyStuff.randomExperiment(rand,5);
		assertEquals(msg, 4, result);
	}
	/**
	 * The first two draws already match, so the expected count is 2.
	 */
	@Test
	@SpecCheckTest(order = 34, nPoints = 1, msg = "For a Random that generates nextInt(5) = 3, 3 randomExperiment should return 2. ")
	public void testRandom1() { 
		String msg = "For a Random that generates nextInt(5) = 3, 3 randomExperiment should return 2. ";
		Random rand = new OurRandom(3,3);
		int result = LoopyStuff.randomExperiment(rand,5);
		assertEquals(msg, 2, result);
	}
	/**
	 * The two 2s are not adjacent and do not end the run. Only the consecutive 9, 9 at draws five
	 * and six does, giving 6.
	 */
	@Test
	@SpecCheckTest(order = 35, nPoints = 1, msg = "For a Random that generates nextInt(10) = 2, 1, 8, 2, 9, 9, randomExperiment should return 6. ")
	public void testRandom2() { 
		String msg = "For a Random that generates nextInt(10) = 2, 1, 8, 2, 9, 9, randomExperiment should return 6. ";
		Random rand = new OurRandom(2,1,8,2,9,9);
		int result = LoopyStuff.randomExperiment(rand,10);
		assertEquals(msg, 6, result);
	}

	/**
	 * The largest is 137 and the second largest is 66; the duplicate 42 plays no part.
	 */
	@Test
	@SpecCheckTest(order = 36, nPoints = 1, msg = "For the string \"42 137 -7 42 66 55\" the second largest should be 66")
	public void testSecondLargest1() {
		String msg = "For the string \"42 137 -7 42 66 55\" the second largest should be 66";
		String nums = "42 137 -7 42 66 55";
		int result = LoopyStuff.findSecondLargest(nums);
		assertEquals(msg, 66, result);
	}
	/**
	 * Duplicates of the maximum count separately: with 5, 5, 5, 3 the second largest is 5, not 3.
	 */
	@Test
	@SpecCheckTest(order = 37, nPoints = 1, msg = "For the string \"5 5 5 3\" the second largest should be 5")
	public void testSecondLargest2() {
		String msg = "For the string \"5 5 5 3\" the second largest should be 5";
		String nums = "5 5 5 3";
		int result = LoopyStuff.findSecondLargest(nums);
		assertEquals(msg, 5, result);
	}
	/**
	 * With two equal values, the answer is that value.
	 */
	@Test
	@SpecCheckTest(order = 38, nPoints = 1, msg = "For the string \"5 5\" the second largest should be 5")
	public void testSecondLargest3() {
		String msg = "For the string \"5 5\" the second largest should be 5";
		String nums = "5 5";
		int result = LoopyStuff.findSecondLargest(nums);
		assertEquals(msg, 5, result);
	}
	/**
	 * Negative numbers must be parsed, and the second largest of -5 and 3 is -5.
	 */
	@Test
	@SpecCheckTest(order = 39, nPoints = 1, msg = "For the string \"-5 3\" the second largest should be -5")
	public void testSecondLargest4() {
		String msg = "For the string \"-5 3\" the second largest should be -5";
		String nums = "-5 3";
		int result = LoopyStuff.findSecondLargest(nums);
		assertEquals(msg, -5, result);
	}
	/**
	 * All values are negative: the largest is -7 and the second is -42. A starting value of 0 for
	 * either tracked value would give a wrong answer.
	 */
	@Test
	@SpecCheckTest(order = 40, nPoints = 1, msg = "For the string \"-42 -137 -7 -42 -66 -55\" the second largest should be -42")
	public void testSecondLargest5() {
		String msg = "For the string \"-42 -137 -7 -42 -66 -55\" the second largest should be -42";
		String nums = "-42 -137 -7 -42 -66 -55";
		int result = LoopyStuff.findSecondLargest(nums);
		assertEquals(msg, -42, result);
	}

	/**
	 * The last two characters are swapped (indices 4 and 5).
	 */
	@Test
	@SpecCheckTest(order = 41, nPoints = 1, msg = "For strings \"banana\", \"banaan\" differByOneSwqp should return true")
	public void testDifferByOneSwap1() {
		String msg = "For strings \"banana\", \"banaan\" differByOneSwqp should return true";
		String s = "banana";
		String t = "banaan";
		boolean result = LoopyStuff.differByOneSwap(s, t);
		assertTrue(msg, result);
	}

    /**
     * The first two characters are swapped (indices 0 and 1).
     */
    @Test
    @SpecCheckTest(order = 41, nPoints = 1, msg = "For strings \"banana\", \"abnana\" differByOneSwqp should return true")
    public void testDifferByOneSwap1a() {
        String msg = "For strings \"banana\", \"abnana\" differByOneSwqp should return true";
        String s = "banana";
        String t = "abnana";
        boolean result = LoopyStuff.differByOneSwap(s, t);
        assertTrue(msg, result);
    }

    /**
     * The 'l' and 'e' at indices 3 and 4 are swapped.
     */
    @Test
    @SpecCheckTest(order = 41, nPoints = 1, msg = "For strings \"apple\", \"appel\" differByOneSwqp should return true")
    public void testDifferByOneSwap1b() {
        String msg = "For strings \"apple\", \"appel\" differByOneSwqp should return true";
        String s = "apple";
        String t = "appel";
        boolean result = LoopyStuff.differByOneSwap(s, t);
        assertTrue(msg, result);
    }
	/**
	 * Identical strings need no swap and must return false.
	 */
	@Test
	@SpecCheckTest(order = 42, nPoints = 1, msg = "For strings \"banana\", \"banana\" differByOneSwqp should return false")
	public void testDifferByOneSwap2() {
		String msg = "For strings \"banana\", \"banana\" differByOneSwqp should return false";
		String s = "banana";
		String t = "banana";
		boolean result = LoopyStuff.differByOneSwap(s, t);
		assertFalse(msg, result);
	}
	/**
	 * The strings differ at indices 1, 2, 4 and 5, more than one swap can fix.
	 */
	@Test
	@SpecCheckTest(order = 43, nPoints = 1, msg = "For strings \"banana\", \"bbaaan\" differByOneSwqp should return false")
	public void testDifferByOneSwap3() {
		String msg = "For strings \"banana\", \"bbaaan\" differByOneSwqp should return false";
		String s = "banana";
		String t = "bbaaan";
		boolean result = LoopyStuff.differByOneSwap(s, t);
		assertFalse(msg, result);
	}
	/**
	 * There is only one mismatch, at index 1, and no exchange of two characters can produce that.
	 */
	@Test
	@SpecCheckTest(order = 44, nPoints = 1, msg = "For strings \"aa\", \"ab\" differByOneSwqp should return false")
	public void testDifferByOneSwap4() {
		String msg = "For strings \"aa\", \"ab\" differByOneSwqp should return false";
		String s = "aa";
		String t = "ab";
		boolean result = LoopyStuff.differByOneSwap(s, t);
		assertFalse(msg, result);
	}
	/**
	 * The shortest true case: two characters exchanged.
	 */
	@Test
	@SpecCheckTest(order = 45, nPoints = 1, msg = "For strings \"ab\", \"ba\" differByOneSwqp should return true")
	public void testDifferByOneSwap5() {
		String msg = "For strings \"ab\", \"ba\" differByOneSwqp should return true";
		String s = "ab";
		String t = "ba";
		boolean result = LoopyStuff.differByOneSwap(s, t);
		assertTrue(msg, result);
	}
	/**
	 * Exchanging indices 0 and 2 of "abc" would give "cba", yet the expected result is false. Only
	 * a swap of neighbouring characters counts.
	 */
	@Test
	@SpecCheckTest(order = 46, nPoints = 1, msg = "For strings \"abc\", \"cba\" differByOneSwqp should return false")
	public void testDifferByOneSwap6() {
		String msg = "For strings \"abc\", \"cba\" differByOneSwqp should return false";
		String s = "abc";
		String t = "cba";
		boolean result = LoopyStuff.differByOneSwap(s, t);
		assertFalse(msg, result);
	}

    /**
     * Strings of different lengths must return false without indexing past the end of the shorter
     * one.
     */
    @Test
    @SpecCheckTest(order = 48, nPoints = 1, msg = "For strings \"banana\", \"bnaa\" differByOneSwqp should return false")
    public void testDifferByOneSwap7() {
        String msg = "For strings \"banana\", \"bnaa\" differByOneSwqp should return false";
        String s = "banana";
        String t = "bnaa";
        boolean result = LoopyStuff.differByOneSwap(s, t);
        assertFalse(msg, result);
    }

    /**
     * s is "baNana". Index 2 differs only by case, and with the swapped indices 4 and 5 that makes
     * three mismatches, so the answer is false.
     */
    @Test
    @SpecCheckTest(order = 47, nPoints = 1, msg = "For strings \"Banana\", \"banaan\" differByOneSwqp should return false")
    public void testDifferByOneSwapCaseSensitive1() {
        String msg = "For strings \"Banana\", \"banaan\" differByOneSwqp should return false";
        String s = "baNana";
        String t = "banaan";
        boolean result = LoopyStuff.differByOneSwap(s, t);
        assertFalse(msg, result);
    }
	/**
	 * m, u and g occur in "hamburgers" at indices 2, 4 and 6, in that order, with other characters
	 * between them.
	 */
	@Test
	@SpecCheckTest(order = 49, nPoints = 1, msg = "For target: \"mug\" and source: \"hamburgers\" result should be true")
	public void testContainsSubsequence1() {
		String msg = "For target: \"mug\" and source: \"hamburgers\" result should be true";
		String target = "mug";
		String source = "hamburgers";
		boolean result = LoopyStuff.containsSubsequence(target, source);
		assertTrue(msg, result);
	}
	/**
	 * The two r's match indices 5 and 8, with each source character used at most once.
	 */
	@Test
	@SpecCheckTest(order = 50, nPoints = 1, msg = "For target: \"burrs\" and source: \"hamburgers\" result should be true")
	public void testContainsSubsequence2() {
		String msg = "For target: \"burrs\" and source: \"hamburgers\" result should be true";
		String target = "burrs";
		String source = "hamburgers";
		boolean result = LoopyStuff.containsSubsequence(target, source);
		assertTrue(msg, result);
	}
	/**
	 * A string is a subsequence of itself.
	 */
	@Test
	@SpecCheckTest(order = 51, nPoints = 1, msg = "For target: \"hamburgers\" and source: \"hamburgers\" result should be true")
	public void testContainsSubsequence3() {
		String msg = "For target: \"hamburgers\" and source: \"hamburgers\" result should be true";
		String target = "hamburgers";
		String source = "hamburgers";
		boolean result = LoopyStuff.containsSubsequence(target, source);
		assertTrue(msg, result);
	}
	/**
	 * The same letters are out of order: no u follows the g at index 6, so the result is false.
	 */
	@Test
	@SpecCheckTest(order = 52, nPoints = 1, msg = "For target: \"gum\" and source: \"hamburgers\" result should be false")
	public void testContainsSubsequence4() {
		String msg = "For target: \"gum\" and source: \"hamburgers\" result should be false";
		String target = "gum";
		String source = "hamburgers";
		boolean result = LoopyStuff.containsSubsequence(target, source);
		assertFalse(msg, result);
	}
	/**
	 * The source has only one m, so a second m cannot be matched.
	 */
	@Test
	@SpecCheckTest(order = 53, nPoints = 1, msg = "For target: \"hamm\" and source: \"hamburgers\" result should be false")
	public void testContainsSubsequence5() {
		String msg = "For target: \"hamm\" and source: \"hamburgers\" result should be false";
		String target = "hamm";
		String source = "hamburgers";
		boolean result = LoopyStuff.containsSubsequence(target, source);
		assertFalse(msg, result);
	}
	/**
	 * The empty target counts as matched before any source character is read.
	 */
	@Test
	@SpecCheckTest(order = 54, nPoints = 1, msg = "For target: \"\" and source: \"hamburgers\" result should be true")
	public void testContainsSubsequence6() {
		String msg = "For target: \"\" and source: \"hamburgers\" result should be true";
		String target = "";
		String source = "hamburgers";
		boolean result = LoopyStuff.containsSubsequence(target, source);
		assertTrue(msg, result);
	}
	/**
	 * The source has only one g, so "gg" cannot be matched.
	 */
	@Test
	@SpecCheckTest(order = 55, nPoints = 1, msg = "For target: \"ggers\" and source: \"hamburgers\" result should be false")
	public void testContainsSubsequence7() {
		String msg = "For target: \"ggers\" and source: \"hamburgers\" result should be false";
		String target = "ggers";
		String source = "hamburgers";
		boolean result = LoopyStuff.containsSubsequence(target, source);
		assertFalse(msg, result);
	}
	/**
	 * The target is longer than the source, so matching runs out of source characters before the
	 * final s.
	 */
	@Test
	@SpecCheckTest(order = 55, nPoints = 1, msg = "For target: \"bananas\" and source: \"banana\" result should be false")
	public void testContainsSubsequence7a() {
		String msg = "For target: \"bananas\" and source: \"banana\" result should be false";
		String target = "bananas";
		String source = "banana";
		boolean result = LoopyStuff.containsSubsequence(target, source);
		assertFalse(msg, result);
	}

    /**
     * Uppercase 'B' does not match 'b', so matching is case-sensitive.
     */
    @Test
    @SpecCheckTest(order = 56, nPoints = 1, msg = "For target: \"Bur\" and source: \"hamburgers\" result should be false")
    public void testContainsSubsequence8() {
        String msg = "For target: \"Bur\" and source: \"hamburgers\" result should be false";
        String target = "Bur";
        String source = "hamburgers";
        boolean result = LoopyStuff.containsSubsequence(target, source);
        assertFalse(msg, result);
    }

	/**
	 * These tests have empty messages; the failure text comes from testStars instead.
	 */
	@Test
	@SpecCheckTest(order = 57, nPoints = 1, msg = "")
	public void test5Stars() throws Exception {
		testStars(5);
	}
	@Test
	@SpecCheckTest(order = 58, nPoints = 1, msg = "")
	public void test3Stars() throws Exception {
		testStars(3);
	}
	@Test
	@SpecCheckTest(order = 59, nPoints = 1, msg = "")
	public void test11Stars() throws Exception {
		testStars(11);
	}
	@Test
	@SpecCheckTest(order = 60, nPoints = 1, msg = "")
	public void test24Stars() throws Exception {
		testStars(24);
	}
	@Test
	@SpecCheckTest(order = 61, nPoints = 1, msg = "")
	public void test0Stars() throws Exception {
		// With n = 0 the expected drawing is empty, so printStars may print nothing but trailing
		// blank lines.
		testStars(0);
	}
	
	/**
	 * Creates fresh buffers for both outputs, then swaps System.out. Saving the old stream first
	 * is what lets restoreSysout undo the swap.
	 */
	private void setSysout() throws Exception {
		baosTheirs = new ByteArrayOutputStream(); 
		outTheirs = new PrintStream(baosTheirs);
		baosOurs = new ByteArrayOutputStream(); 
		outOurs = new PrintStream(baosOurs);		
		sysoutSaved = System.out;
		System.setOut(outTheirs);
	}

	/**
	 * Must follow setSysout; otherwise sysoutSaved holds null or a stream from an earlier test.
	 */
	private void restoreSysout() throws Exception {
		System.setOut(sysoutSaved);
	}

	/**
	 * Runs printStars(n) with System.out redirected, draws the expected shape into the other
	 * buffer, splits both into lines with Scanner and compares them. Row content is checked over
	 * the common prefix first, so a wrong row is reported before a wrong line count. The finally
	 * block restores System.out even when fail throws.
	 */
	private void testStars(int n) throws Exception {
		try {
			setSysout();
			// printStars runs first, while the redirect is in effect; the helper writes to outOurs
			// and does not touch System.out.
			LoopyStuff.printStars(n);
			printStarsHelper(n, outOurs);
			Scanner scan = new Scanner(new ByteArrayInputStream(baosOurs.toByteArray()));
			ArrayList<String> ours = new ArrayList<>();
			while (scan.hasNextLine()) {
				ours.add(scan.nextLine());
			}
			scan.close();
			scan = new Scanner(new ByteArrayInputStream(baosTheirs.toByteArray()));
			ArrayList<String> theirs = new ArrayList<>();
			while (scan.hasNextLine()) {
				theirs.add(scan.nextLine());
			}
			scan.close();
			// remove trailing blank lines from the output
			for (int i = theirs.size()-1; i>=0; i--) {
				String t = theirs.get(i);
				// Only lines that are blank after trimming are dropped, and only from the end of
				// printStars' output. Leading blank lines and trailing spaces on drawn lines still
				// cause a mismatch.
				if (t.trim().length() == 0) {
					theirs.remove(i);
				} else {
					break;
				}
			}
			// Comparing only up to the shorter list avoids reading past either end; extra or
			// missing lines are handled just below.
			int linesToCheck = Math.min(ours.size(), theirs.size());
			for (int i = 0; i < linesToCheck; i++) {
				String ourString = ours.get(i);
				String theirString = theirs.get(i);
				assertSameLine(i, ourString, theirString, n);
			}
			// printStars printed more lines than expected. The first extra one is at index
			// ours.size(), which exists because theirs is longer.
			if (ours.size() < theirs.size()) {
				String msg = "Testing printStars(" + n + "), "
						+ "Output has " + theirs.size() + " lines, expected " + ours.size() + ". "
						+ "First extra line is \"" + theirs.get(ours.size()) + "\".";
				fail(msg);
				return;
			} else if (ours.size() > theirs.size()) {
				String msg = "Testing printStars(" + n + "), "
						+ "Output has only " + theirs.size() + " lines, "
						+ "first missing line is \"" + ours.get(theirs.size()) + "\".";
				fail(msg);
				return;
			}
		} finally {
			restoreSysout();
		}
	}

	/**
	 * Fails with the 0-based row number and both strings when the two lines are not exactly equal.
	 */
	private void assertSameLine(int line, String ourString, String theirString,
			int numStars) {
		if (! ourString.equals(theirString)) {
			String msg = "Testing printStars(" + numStars + "), "
					+ "Output first differs at row " + line + ". "
					+ "Expected \"" + ourString + "\" but found \"" + theirString + "\".";
			fail(msg);			
		}
	}

	/**
	 * Expected drawing for printStars: 2n lines, each two stars with dashes between them, indented
	 * so the shape widens for n rows and then narrows for n rows. For n = 3 the lines are "  **",
	 * " *--*", "*----*", "*----*", " *--*", "  **", so the widest line appears twice. An n of zero
	 * or less prints nothing.
	 */
	private static void printStarsHelper(int n, PrintStream out) {
		// top half, widening
		for (int row = 0; row < n; row++) {
			// The indent shrinks from n-1 to 0 as row grows, and middle works out to row*2 dashes;
			// for n = 5, row 4 has no indent and 8 dashes.
			int spaces = n-1-row;
			int middle = (n-1-spaces)*2;
			for (int col = 0; col < spaces; col++) {
				out.print(" ");
			}
			out.print("*");
			for (int col = 0; col < middle; col++) {
				out.print("-");
			}
			out.println("*");
		}
		// bottom half, narrowing
		for (int row = 0; row < n; row++) {
			// The bottom half mirrors the top: the indent grows from 0 to n-1 while the dashes
			// shrink from (n-1)*2 to 0.
			int spaces = row;
			int middle = (n-1-spaces)*2;
			for (int col = 0; col < spaces; col++) {
				out.print(" ");
			}
			out.print("*");
			for (int col = 0; col < middle; col++) {
				out.print("-");
			}
			out.println("*");
		}
	}

	/**
	 * Get message describing differences between two sets of modifiers.
	 * 
	 * @param expected constant that represents the expected set of modifiers
	 * @param actual constant that represents the actual set of modifiers
	 * @return a String describing differences between two sets of modifiers
	 */
	public static String getModifierDiff(int expected, int actual){
		String msg = "";
		// Each flag on which the two sets disagree adds a sentence. Its wording follows actual: if
		// actual has the flag, the message says it should not. Expected PUBLIC+STATIC against
		// actual PUBLIC gives "It should be static. ".
		if (Modifier.isStatic(expected) != Modifier.isStatic(actual))
			msg += "It should " + ((Modifier.isStatic(actual))?"not ":"") + "be static. ";
		if (Modifier.isPublic(expected) != Modifier.isPublic(actual))
			msg += "It should " + ((Modifier.isPublic(actual))?"not ":"") + "be public. ";
		if (Modifier.isProtected(expected) != Modifier.isProtected(actual))
			msg += "It should " + ((Modifier.isProtected(actual))?"not ":"") + "be protected. ";
		if (Modifier.isPrivate(expected) != Modifier.isPrivate(actual))
			msg += "It should " + ((Modifier.isPrivate(actual))?"not ":"") + "be private. ";
		if (Modifier.isFinal(expected) != Modifier.isFinal(actual))
			msg += "It should " + ((Modifier.isFinal(actual))?"not ":"") + "be final. ";
		// Interface is checked in place of abstract because an interface also carries the abstract
		// flag. When interface already differs, the abstract difference is not reported a second
		// time.
		if (Modifier.isInterface(expected) != Modifier.isInterface(actual))
			msg += "It should " + ((Modifier.isInterface(actual))?"not ":"") + "be interface. ";
		else if (Modifier.isAbstract(expected) != Modifier.isAbstract(actual))
			msg += "It should " + ((Modifier.isAbstract(actual))?"not ":"") + "be abstract. ";
		// Flags not tested above, such as synchronized, never appear, so the result can be empty
		// even when the two ints differ.
		return msg;
	}

	/**
	 * Get message listing types for a method.
	 * 
	 * @param types actual set of types
	 * @return a String describing the set of types
	 */
	private static String getTypesList(Class<?>[] types) {
		// Joins canonical names, each with a .class suffix, separated by commas. {String, int}
		// gives "java.lang.String.class, int.class", and an empty array gives an empty string. The
		// callers in this class strip the suffix again to show plain type names.
		String list = "";
		if (types.length > 0) {
			list += types[0].getCanonicalName() + ".class";
			for (int i=1; i<types.length; i++) {
				list += ", " + types[i].getCanonicalName() + ".class";
			}
		}
		return list;
	}
	@SpecCheckTest(order = 0)
	@Test
	public void testForClasses() throws Exception {
		// Only checks that the class loads by its fully qualified name; its contents are checked
		// in testMini2LoopyStuff.
		try {
			Class.forName("mini2.LoopyStuff");
		} catch (ClassNotFoundException e) {
			fail("A class by the name of mini2.LoopyStuff could not be found. Check case, spelling, and that you created your class in the right package.");		
		}
	}
	@SpecCheckTest(order = 10, nPoints = 3)
	@Test
	public void testMini2LoopyStuff() throws Exception {
		try {
			Class<?> cls = Class.forName("mini2.LoopyStuff");
			// The class modifiers must equal PUBLIC exactly, so adding final or abstract also
			// fails.
			assertTrue("The modifiers for class mini2.LoopyStuff are not correct. "
					+ getModifierDiff(Modifier.PUBLIC, cls.getModifiers()),
					Modifier.PUBLIC == cls.getModifiers());
		} catch (ClassNotFoundException e) {
			fail("A class by the name of mini2.LoopyStuff could not be found. Check case, spelling, and that you created your class in the right package.");		
		}
		LinkedList<Field> fields = new LinkedList<Field>();
		for (Field actual : Class.forName("mini2.LoopyStuff").getDeclaredFields()) {
			fields.add(actual);
		}
		// Every declared field, static or not, must be private or protected; the two branches
		// differ only in their messages.
		for (Field actual : fields) {
			if (Modifier.isStatic(actual.getModifiers())) {
				assertTrue(String.format("Field %1$s is not in the specification. " +
						"Any static fields you add should be private.", "mini2.LoopyStuff." + actual.getName()),
						Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
			}
			else {
				assertTrue("Instance variables must be private (or possibly protected). " +
						"mini2.LoopyStuff." + actual.getName() + " is not. " +
						"The only public variables should be specified constants, which must be static and final.",
						Modifier.isPrivate(actual.getModifiers()) || 
						Modifier.isProtected(actual.getModifiers()));
			}
		}
		List<Class<?>> exceptions = null;
		List<Class<?>> outlawedExceptions = null;
		LinkedList<Constructor<?>> ctors = new LinkedList<Constructor<?>>();
		for (Constructor<?> actual : Class.forName("mini2.LoopyStuff").getDeclaredConstructors()) {
			ctors.add(actual);
		}
		// Only public constructors that take parameters fail; a public no-argument constructor, or
		// any non-public one, is accepted.
		for (Constructor<?> actual : ctors) {
			if (Modifier.isPublic(actual.getModifiers()) && actual.getParameterTypes().length != 0) {
				fail(String.format("Constructor %1$s(%2$s) is not in the specification. " +
						"Any constructors you add should be private (or possibly protected).", 
						actual.getName(), getTypesList(actual.getParameterTypes()).replaceAll(".class", "")));
			}
		}
		Method method = null;

		// Each required method is looked up with its exact parameter types. A missing one fails at
		// once, which also keeps method from being used as null below.
		try {
			method = Class.forName("mini2.LoopyStuff").getDeclaredMethod("findNth", String.class, char.class, int.class);
		}
		catch (NoSuchMethodException e) {
			fail("You need a findNth method in class mini2.LoopyStuff taking 3 arguments, having types java.lang.String, char, int.");
		}
		assertEquals("Your method findNth(java.lang.String, char, int) in class mini2.LoopyStuff has the wrong return type.", 
				int.class, method.getReturnType());
		// The modifiers must be exactly public and static, so any extra flag such as final or
		// synchronized fails; getModifierDiff explains the difference.
		assertTrue("The modifiers for method findNth(java.lang.String, char, int) in class mini2.LoopyStuff are not correct. "
				+ getModifierDiff(Modifier.PUBLIC +
						Modifier.STATIC, method.getModifiers()),
						Modifier.PUBLIC +
						Modifier.STATIC == method.getModifiers());

		// Each declared exception is tested against the outlawed list. That list is empty here, so
		// a throws clause alone does not fail.
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList(new Class<?>[] {});
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires method findNth(java.lang.String, char, int) "
					+ "in class mini2.LoopyStuff to handle and not throw " 
					+ exception.getName() + ".", outlawedExceptions.contains(exception));
		}

		// Same checks for isPalindrome: one String parameter, boolean result.
		try {
			method = Class.forName("mini2.LoopyStuff").getDeclaredMethod("isPalindrome", String.class);
		}
		catch (NoSuchMethodException e) {
			fail("You need a isPalindrome method in class mini2.LoopyStuff taking 1 argument, having type java.lang.String.");
		}
		assertEquals("Your method isPalindrome(java.lang.String) in class mini2.LoopyStuff has the wrong return type.", 
				boolean.class, method.getReturnType());
		assertTrue("The modifiers for method isPalindrome(java.lang.String) in class mini2.LoopyStuff are not correct. "
				+ getModifierDiff(Modifier.PUBLIC +
						Modifier.STATIC, method.getModifiers()),
						Modifier.PUBLIC +
						Modifier.STATIC == method.getModifiers());

		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList(new Class<?>[] {});
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires method isPalindrome(java.lang.String) "
					+ "in class mini2.LoopyStuff to handle and not throw " 
					+ exception.getName() + ".", outlawedExceptions.contains(exception));
		}

		// Same checks for randomExperiment: Random and int parameters, int result.
		try {
			method = Class.forName("mini2.LoopyStuff").getDeclaredMethod("randomExperiment", Random.class, int.class);
		}
		catch (NoSuchMethodException e) {
			fail("You need a randomExperiment method in class mini2.LoopyStuff taking 2 arguments, having types java.util.Random, int.");
		}
		assertEquals("Your method randomExperiment(java.util.Random, int) in class mini2.LoopyStuff has the wrong return type.", 
				int.class, method.getReturnType());
		assertTrue("The modifiers for method randomExperiment(java.util.Random, int) in class mini2.LoopyStuff are not correct. "
				+ getModifierDiff(Modifier.PUBLIC +
						Modifier.STATIC, method.getModifiers()),
						Modifier.PUBLIC +
						Modifier.STATIC == method.getModifiers());

		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList(new Class<?>[] {});
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires method randomExperiment(java.util.Random, int) "
					+ "in class mini2.LoopyStuff to handle and not throw " 
					+ exception.getName() + ".", outlawedExceptions.contains(exception));
		}

		// Same checks for findSecondLargest: one String parameter, int result.
		try {
			method = Class.forName("mini2.LoopyStuff").getDeclaredMethod("findSecondLargest", String.class);
		}
		catch (NoSuchMethodException e) {
			fail("You need a findSecondLargest method in class mini2.LoopyStuff taking 1 argument, having type java.lang.String.");
		}
		assertEquals("Your method findSecondLargest(java.lang.String) in class mini2.LoopyStuff has the wrong return type.", 
				int.class, method.getReturnType());
		assertTrue("The modifiers for method findSecondLargest(java.lang.String) in class mini2.LoopyStuff are not correct. "
				+ getModifierDiff(Modifier.PUBLIC +
						Modifier.STATIC, method.getModifiers()),
						Modifier.PUBLIC +
						Modifier.STATIC == method.getModifiers());

		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList(new Class<?>[] {});
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires method findSecondLargest(java.lang.String) "
					+ "in class mini2.LoopyStuff to handle and not throw " 
					+ exception.getName() + ".", outlawedExceptions.contains(exception));
		}

		// Same checks for differByOneSwap: two String parameters, boolean result.
		try {
			method = Class.forName("mini2.LoopyStuff").getDeclaredMethod("differByOneSwap", String.class, String.class);
		}
		catch (NoSuchMethodException e) {
			fail("You need a differByOneSwap method in class mini2.LoopyStuff taking 2 arguments, having types java.lang.String, java.lang.String.");
		}
		assertEquals("Your method differByOneSwap(java.lang.String, java.lang.String) in class mini2.LoopyStuff has the wrong return type.", 
				boolean.class, method.getReturnType());
		assertTrue("The modifiers for method differByOneSwap(java.lang.String, java.lang.String) in class mini2.LoopyStuff are not correct. "
				+ getModifierDiff(Modifier.PUBLIC +
						Modifier.STATIC, method.getModifiers()),
						Modifier.PUBLIC +
						Modifier.STATIC == method.getModifiers());

		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList(new Class<?>[] {});
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires method differByOneSwap(java.lang.String, java.lang.String) "
					+ "in class mini2.LoopyStuff to handle and not throw " 
					+ exception.getName() + ".", outlawedExceptions.contains(exception));
		}

		// Same checks for containsSubsequence: two String parameters, boolean result.
		try {
			method = Class.forName("mini2.LoopyStuff").getDeclaredMethod("containsSubsequence", String.class, String.class);
		}
		catch (NoSuchMethodException e) {
			fail("You need a containsSubsequence method in class mini2.LoopyStuff taking 2 arguments, having types java.lang.String, java.lang.String.");
		}
		assertEquals("Your method containsSubsequence(java.lang.String, java.lang.String) in class mini2.LoopyStuff has the wrong return type.", 
				boolean.class, method.getReturnType());
		assertTrue("The modifiers for method containsSubsequence(java.lang.String, java.lang.String) in class mini2.LoopyStuff are not correct. "
				+ getModifierDiff(Modifier.PUBLIC +
						Modifier.STATIC, method.getModifiers()),
						Modifier.PUBLIC +
						Modifier.STATIC == method.getModifiers());

		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList(new Class<?>[] {});
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires method containsSubsequence(java.lang.String, java.lang.String) "
					+ "in class mini2.LoopyStuff to handle and not throw " 
					+ exception.getName() + ".", outlawedExceptions.contains(exception));
		}

		// Same checks for printStars: one int parameter and a void result.
		try {
			method = Class.forName("mini2.LoopyStuff").getDeclaredMethod("printStars", int.class);
		}
		catch (NoSuchMethodException e) {
			fail("You need a printStars method in class mini2.LoopyStuff taking 1 argument, having type int.");
		}
		assertEquals("Your method printStars(int) in class mini2.LoopyStuff has the wrong return type.", 
				void.class, method.getReturnType());
		assertTrue("The modifiers for method printStars(int) in class mini2.LoopyStuff are not correct. "
				+ getModifierDiff(Modifier.PUBLIC +
						Modifier.STATIC, method.getModifiers()),
						Modifier.PUBLIC +
						Modifier.STATIC == method.getModifiers());

		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList(new Class<?>[] {});
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires method printStars(int) "
					+ "in class mini2.LoopyStuff to handle and not throw " 
					+ exception.getName() + ".", outlawedExceptions.contains(exception));
		}

		// Starting from every declared method, the seven required ones are removed via
		// Method.equals. That compares declaring class, name, parameter types and return type, so
		// whatever remains was not required.
		LinkedList<Method> methods = new LinkedList<Method>();
		for (Method m : Class.forName("mini2.LoopyStuff").getDeclaredMethods()) {
			methods.add(m);
		}
		try {
			method = Class.forName("mini2.LoopyStuff").getDeclaredMethod("findNth", String.class, char.class, int.class);
			methods.remove(method);
		}
		catch (NoSuchMethodException e) {}
		try {
			method = Class.forName("mini2.LoopyStuff").getDeclaredMethod("isPalindrome", String.class);
			methods.remove(method);
		}
		catch (NoSuchMethodException e) {}
		try {
			method = Class.forName("mini2.LoopyStuff").getDeclaredMethod("randomExperiment", Random.class, int.class);
			methods.remove(method);
		}
		catch (NoSuchMethodException e) {}
		try {
			method = Class.forName("mini2.LoopyStuff").getDeclaredMethod("findSecondLargest", String.class);
			methods.remove(method);
		}
		catch (NoSuchMethodException e) {}
		try {
			method = Class.forName("mini2.LoopyStuff").getDeclaredMethod("differByOneSwap", String.class, String.class);
			methods.remove(method);
		}
		catch (NoSuchMethodException e) {}
		try {
			method = Class.forName("mini2.LoopyStuff").getDeclaredMethod("containsSubsequence", String.class, String.class);
			methods.remove(method);
		}
		catch (NoSuchMethodException e) {}
		try {
			method = Class.forName("mini2.LoopyStuff").getDeclaredMethod("printStars", int.class);
			methods.remove(method);
		}
		catch (NoSuchMethodException e) {}
		// The remaining methods must be private or protected, except that a method named main
		// passes at any visibility; bridge methods are skipped.
		for (Method m : methods) {
			if (!m.isBridge()) {
				if (!Modifier.isPrivate(m.getModifiers()) && !Modifier.isProtected(m.getModifiers()) && !m.getName().equals("main")) {
					fail(String.format("Method mini2.LoopyStuff.%1$s(%2$s) is not in the specification. Any methods you add should be private (or possibly protected).", m.getName(), getTypesList(m.getParameterTypes()).replaceAll(".class", "")));
				}
			}
		}
	}

}
