/*
 * Reads getOpen() from an argument cast to Point and returns it as a double; a non-Point argument
 * throws ClassCastException.
 */
package ee.jallebex.navicup.senddataandimage.Races;

import ee.jallebex.navicup.senddataandimage.Waypoints.Point;

import java.util.function.ToDoubleFunction;

public final class PointOpenToDouble implements ToDoubleFunction {
    @Override
    public final double applyAsDouble(Object o) {
        return ((Point)o).getOpen();
    }
}
