/*
 * Empty abstract base class; it declares no fields or methods.
 */
package ee.jallebex.navicup.senddataandimage;

public abstract class AbstractStageBase {
}
