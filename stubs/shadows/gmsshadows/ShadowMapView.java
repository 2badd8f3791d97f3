/*
 * Robolectric shadow, part of the Google Maps stand-in (see FakeMap): getMapAsync on a MapView
 * hands over FakeMap's GoogleMap.
 */
package gmsshadows;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = MapView.class, isInAndroidSdk = false)
public class ShadowMapView {
    @RealObject
    private MapView mapView;

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        FakeMap.getMapAsync(mapView, mapView, callback);
    }
}
