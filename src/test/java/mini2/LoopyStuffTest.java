package mini2;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class LoopyStuffTest {

	/** The checks never have a difference after a correct swap. */
	@Test
	public void differByOneSwapLooksPastTheSwap() {
		assertFalse(LoopyStuff.differByOneSwap("abcd", "bacx"));
	}
}
