package ee.jallebex.navicup.senddataandimage.Location;

import androidx.lifecycle.D_2;
import androidx.lifecycle.I;

/**
 * One shared instance. The signal fields are static, so every caller sees the same value.
 */
public final class LocationSignalManager {
    public static final LocationSignalManager INSTANCE = new LocationSignalManager();
    private static final I<Boolean> _locationUpdateSignal = new I<>();
    /**
     * The same object as _locationUpdateSignal, handed out only as D_2. Only this class calls m on
     * it.
     */
    private static final D_2<Boolean> locationUpdateSignal = _locationUpdateSignal;

    private LocationSignalManager() {}

    public final D_2<Boolean> getLocationUpdateSignal() {
        return locationUpdateSignal;
    }

    public final void signalNewLocationAvailable() {
        _locationUpdateSignal.m(true);
    }

    public final void resetSignal() {
        _locationUpdateSignal.m(false);
    }
}
