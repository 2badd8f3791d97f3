/*
 * Declares an empty abstract base type that has no members or behaviour of its own.
 */
package ee.jallebex.navicup.senddataandimage;

public abstract class AbstractMarker {
}
