package ee.jallebex.navicup.senddataandimage;

import ee.jallebex.navicup.senddataandimage.Custom.AdsFragment;

import java.util.function.ToDoubleFunction;

public final class ItemDistanceFunction implements ToDoubleFunction {
    @Override
    public final double applyAsDouble(Object item) {
        // Any object that is not an AdsFragment.Item makes this cast throw ClassCastException.
        return ((AdsFragment.Item) item).getDistance();
    }
}
