/*
 * Robolectric shadow, part of the Google Maps stand-in (see FakeMap): the map fragment shows an
 * empty view instead of the renderer, and getMapAsync hands over FakeMap's GoogleMap.
 */
package gmsshadows;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = SupportMapFragment.class, isInAndroidSdk = false)
public class ShadowSupportMapFragment {
    @RealObject
    private SupportMapFragment fragment;

    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        View view = fragment.getView();
        FakeMap.getMapAsync(fragment, view != null ? view : fragment.requireActivity().getWindow().getDecorView(), callback);
    }
}
