/*
 * Robolectric shadow, part of the Google Maps stand-in (see FakeMap): initializing the Maps SDK
 * sets the stand-in's CameraUpdateFactory and BitmapDescriptorFactory delegates.
 */
package gmsshadows;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = MapsInitializer.class, isInAndroidSdk = false)
public class ShadowMapsInitializer {
    @Implementation
    protected static int initialize(Context context) {
        FakeMap.setFactories();
        return ConnectionResult.SUCCESS;
    }

    @Implementation
    protected static int initialize(Context context, MapsInitializer.Renderer renderer, OnMapsSdkInitializedCallback callback) {
        FakeMap.setFactories();
        if (callback != null) {
            callback.onMapsSdkInitialized(MapsInitializer.Renderer.LEGACY);
        }
        return ConnectionResult.SUCCESS;
    }
}
