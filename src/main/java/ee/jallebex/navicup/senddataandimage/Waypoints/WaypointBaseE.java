/*
 * Declares an empty abstract base class with no fields or methods.
 */
package ee.jallebex.navicup.senddataandimage.Waypoints;

public abstract class WaypointBaseE {
}
