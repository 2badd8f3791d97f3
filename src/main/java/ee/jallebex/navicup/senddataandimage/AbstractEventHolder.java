/*
 * Empty abstract base class with no fields, methods or abstract members.
 */
package ee.jallebex.navicup.senddataandimage;

public abstract class AbstractEventHolder {
}
