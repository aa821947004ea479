package mini2;

import java.util.Random;
import java.util.Scanner;

/**
 * Static methods that practice loops over strings, numbers and random draws.
 */
public class LoopyStuff {

	/**
	 * Returns the index of the n-th occurrence, counting from 1, of ch in s. Case matters.
	 * 
	 * @param s the string to search
	 * @param ch the character to find
	 * @param n which occurrence to find, starting at 1
	 * @return the index of that occurrence, or -1 if there is none
	 */
	public static int findNth(String s, char ch, int n) {
		int count = 0;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == ch) {
				count++;
				if (count == n) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Returns whether s reads the same backwards as forwards. Case matters, and the empty string and
	 * single characters are palindromes.
	 * 
	 * @param s the string to test
	 * @return true if s is a palindrome
	 */
	public static boolean isPalindrome(String s) {
		for (int i = 0, j = s.length() - 1; i < j; i++, j--) {
			if (s.charAt(i) != s.charAt(j)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Draws rand.nextInt(max) until two consecutive draws are equal.
	 * 
	 * @param rand the source of the draws
	 * @param max the bound passed to nextInt
	 * @return the number of draws made, the last two included
	 */
	public static int randomExperiment(Random rand, int max) {
		int previous = rand.nextInt(max);
		int draws = 1;
		while (true) {
			int current = rand.nextInt(max);
			draws++;
			if (current == previous) {
				return draws;
			}
			previous = current;
		}
	}

	/**
	 * Returns the second largest of the space-separated integers in nums. Duplicates count
	 * separately, so in "5 5 3" the second largest is 5.
	 * 
	 * @param nums at least two integers separated by spaces
	 * @return the second largest value
	 */
	public static int findSecondLargest(String nums) {
		int largest = Integer.MIN_VALUE;
		int second = Integer.MIN_VALUE;
		Scanner scan = new Scanner(nums);
		while (scan.hasNextInt()) {
			int x = scan.nextInt();
			if (x >= largest) {
				second = largest;
				largest = x;
			} else if (x > second) {
				second = x;
			}
		}
		scan.close();
		return second;
	}

	/**
	 * Returns whether t is s with exactly one pair of adjacent, different characters exchanged.
	 * 
	 * @param s the first string
	 * @param t the second string
	 * @return true if s and t have the same length and differ only by one adjacent swap
	 */
	public static boolean differByOneSwap(String s, String t) {
		if (s.length() != t.length()) {
			return false;
		}
		int i = 0;
		while (i < s.length() && s.charAt(i) == t.charAt(i)) {
			i++;
		}
		if (i + 1 >= s.length() || s.charAt(i) != t.charAt(i + 1) || s.charAt(i + 1) != t.charAt(i)) {
			return false;
		}
		return s.substring(i + 2).equals(t.substring(i + 2));
	}

	/**
	 * Returns whether the characters of target appear in source in the same order, each source
	 * character matching at most once. Case matters, and "" is contained in any source.
	 * 
	 * @param target the characters to look for
	 * @param source the string to look in
	 * @return true if target is a subsequence of source
	 */
	public static boolean containsSubsequence(String target, String source) {
		int matched = 0;
		for (int i = 0; i < source.length() && matched < target.length(); i++) {
			if (source.charAt(i) == target.charAt(matched)) {
				matched++;
			}
		}
		return matched == target.length();
	}

	/**
	 * Prints 2n rows of a diamond outline. Row r of the top half is indented n-1-r spaces and has
	 * 2r dashes between its two stars; the bottom half repeats the rows in reverse. Nothing is
	 * printed for 0.
	 * 
	 * @param n the number of rows in each half
	 */
	public static void printStars(int n) {
		for (int row = 0; row < 2 * n; row++) {
			int spaces = (row < n) ? n - 1 - row : row - n;
			String line = "";
			for (int col = 0; col < spaces; col++) {
				line += " ";
			}
			line += "*";
			for (int col = 0; col < 2 * (n - 1 - spaces); col++) {
				line += "-";
			}
			System.out.println(line + "*");
		}
	}
}
