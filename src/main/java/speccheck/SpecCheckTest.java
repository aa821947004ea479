package speccheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a JUnit test method of a spec checker as a graded check. Checks are reported in ascending
 * order, and a check that passes earns nPoints. msg describes the check when it fails with
 * something other than an assertion.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SpecCheckTest {
	int order();
	int nPoints() default 0;
	String msg() default "";
}
