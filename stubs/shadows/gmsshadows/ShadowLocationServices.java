/*
 * Robolectric shadow, the fused location stand-in of Google Play services, which cannot run under
 * Robolectric: LocationServices hands out a FusedLocationProviderClient that passes on the
 * locations of the framework LocationManager (GPS and network providers; a run sets them with
 * Robolectric's ShadowLocationManager) to each LocationCallback, and answers getLastLocation from
 * the same providers. A new request gets the newest known fix at once, as the fused provider does.
 */
package gmsshadows;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Fakes the fused location client over the framework LocationManager's GPS and network providers.
 * Unlike the real client, getCurrentLocation returns the last known fix rather than a fresh one,
 * and the request's priority is ignored. Updates aimed at a LocationListener or a PendingIntent
 * fail with UnsupportedOperationException.
 */
@Implements(value = LocationServices.class, isInAndroidSdk = false)
public class ShadowLocationServices {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Map<Object, LocationListener> listeners = new HashMap<>();
        return FakeMap.proxy(FusedLocationProviderClient.class, (m, a) -> {
            try {
                switch (m.getName()) {
                    case "getLastLocation":
                    case "getCurrentLocation":
                        return Tasks.forResult(newest(manager));
                    case "requestLocationUpdates":
                        if (!(a[1] instanceof LocationCallback)) {
                            return Tasks.forException(new UnsupportedOperationException("only LocationCallback updates"));
                        }
                        LocationRequest request = (LocationRequest) a[0];
                        LocationCallback callback = (LocationCallback) a[1];
                        Looper looper = a[2] instanceof Looper ? (Looper) a[2] : Looper.getMainLooper();
                        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                        for (String provider : PROVIDERS) {
                            if (manager.getAllProviders().contains(provider)) {
                                manager.requestLocationUpdates(provider, request.getIntervalMillis(), request.getMinUpdateDistanceMeters(), listener, looper);
                            }
                        }
                        listeners.put(callback, listener);
                        Location known = newest(manager);
                        if (known != null) {
                            new Handler(looper).post(() -> listener.onLocationChanged(known));
                        }
                        return Tasks.forResult(null);
                    case "removeLocationUpdates":
                        LocationListener removed = listeners.remove(a[0]);
                        if (removed != null) {
                            manager.removeUpdates(removed);
                        }
                        return Tasks.forResult(null);
                    default:
                        return Tasks.forResult(null);
                }
            } catch (SecurityException e) {
                return Tasks.forException(e);
            }
        });
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return getFusedLocationProviderClient((Context) activity);
    }

    private static Location newest(LocationManager manager) {
        Location newest = null;
        for (String provider : PROVIDERS) {
            Location location = manager.getAllProviders().contains(provider) ? manager.getLastKnownLocation(provider) : null;
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
