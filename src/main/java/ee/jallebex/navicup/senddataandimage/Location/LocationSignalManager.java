/*
 * Process-wide boolean signal: callers post true when a new location is ready and false to clear
 * it, and observers watch the read-only LiveData.
 */
package ee.jallebex.navicup.senddataandimage.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class LocationSignalManager {
    /**
     * The single shared instance; the private constructor stops others from being made.
     */
    public static final LocationSignalManager INSTANCE = new LocationSignalManager();
    private static final MutableLiveData<Boolean> _locationUpdateSignal = new MutableLiveData<>();
    /**
     * The same object as _locationUpdateSignal, handed out only as LiveData. Only this class posts to
     * it.
     */
    private static final LiveData<Boolean> locationUpdateSignal = _locationUpdateSignal;

    private LocationSignalManager() {}

    public final LiveData<Boolean> getLocationUpdateSignal() {
        return locationUpdateSignal;
    }

    public final void signalNewLocationAvailable() {
        // postValue may be called from any thread, and observers see the value later on the main
        // thread. If true and then false are posted before that happens, observers see only false.
        _locationUpdateSignal.postValue(true);
    }

    public final void resetSignal() {
        _locationUpdateSignal.postValue(false);
    }
}
