/*
 * Abstract holder of one static method, noOp, whose body is empty.
 */
package ee.jallebex.navicup.senddataandimage;

public abstract class StageUtils {
    public static void noOp() {
    }
}
