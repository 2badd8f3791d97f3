/*
 * Stand-in for the Google Maps renderer of Google Play services, which cannot run under
 * Robolectric (getMapAsync never answers there). It makes a real GoogleMap through the library's
 * public constructor GoogleMap(IGoogleMapDelegate); the delegate here keeps the camera, the
 * markers and shapes, the UI settings and the listeners in memory and draws nothing. Its
 * projection is Web Mercator over the size of the map's view. CameraUpdateFactory and
 * BitmapDescriptorFactory get delegates too. Camera changes apply at once and report to the
 * camera listeners the way the real map does (move started, then idle on the main looper).
 */
package gmsshadows;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class FakeMap {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;
    private static final Map<Object, FakeMap> MAPS = new WeakHashMap<>();
    private static boolean factoriesSet;

    public final GoogleMap googleMap;
    /** Markers on the map, in the order they were added (removed ones leave the list). */
    public final List<MarkerState> markers = new ArrayList<>();
    /** Circles, polylines, polygons, overlays: their options and whether they are removed. */
    public final List<Object> shapes = new ArrayList<>();
    private final Map<String, Object> listeners = new HashMap<>();
    private final Map<String, Object> settings = new HashMap<>();
    private final View view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private int markerIds;

    private FakeMap(View view) {
        this.view = view;
        googleMap = new GoogleMap(proxy(IGoogleMapDelegate.class, this::mapCall));
    }

    /** The map of a map fragment or view (one each), handed to the callback as the real one does. */
    static void getMapAsync(Object owner, View view, OnMapReadyCallback callback) {
        setFactories();
        FakeMap fake = MAPS.get(owner);
        if (fake == null) {
            fake = new FakeMap(view);
            MAPS.put(owner, fake);
        }
        FakeMap ready = fake;
        ready.main.post(() -> {
            callback.onMapReady(ready.googleMap);
            // the real map reports idle once its first frame is drawn
            ready.main.post(ready::idle);
        });
    }

    /** The stand-in behind a GoogleMap made here, or null. */
    public static FakeMap of(GoogleMap map) {
        for (FakeMap fake : MAPS.values()) {
            if (fake.googleMap == map) {
                return fake;
            }
        }
        return null;
    }

    static synchronized void setFactories() {
        if (factoriesSet) {
            return;
        }
        factoriesSet = true;
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, FakeMap::cameraUpdate));
        // a descriptor keeps what it was made from (resource id, Bitmap, asset name, hue, ...)
        BitmapDescriptorFactory.zza(proxy(zzi.class, (m, a) -> ObjectWrapper.wrap(a == null ? "default" : a[0])));
    }

    /** Moves the camera as a user's gesture does: reports REASON_GESTURE, then idle. */
    public void moveByGesture(LatLng target, float zoom) {
        setCamera(new CameraPosition(target, zoom, 0, 0), GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE, 0);
    }

    public CameraPosition camera() {
        return camera;
    }

    // ---- the map delegate ----

    private Object mapCall(Method m, Object[] a) {
        String name = m.getName();
        switch (name) {
            case "getCameraPosition":
                return camera;
            case "moveCamera":
                apply((IObjectWrapper) a[0], 0, null);
                return null;
            case "animateCamera":
                apply((IObjectWrapper) a[0], 0, null);
                return null;
            case "animateCameraWithCallback":
                apply((IObjectWrapper) a[0], 0, a[1]);
                return null;
            case "animateCameraWithDurationAndCallback":
                apply((IObjectWrapper) a[0], (Integer) a[1], a[2]);
                return null;
            case "getProjection":
                return proxy(IProjectionDelegate.class, this::projectionCall);
            case "getUiSettings":
                return proxy(IUiSettingsDelegate.class, (um, ua) -> property(settings, um, ua));
            case "addMarker":
                MarkerState marker = new MarkerState((MarkerOptions) a[0], "m" + markerIds++);
                markers.add(marker);
                return marker.delegate;
            case "clear":
                markers.clear();
                shapes.clear();
                return null;
            case "getMaxZoomLevel":
                return MAX_ZOOM;
            case "getMinZoomLevel":
                return MIN_ZOOM;
            case "setMapStyle":
                return true;
            default:
                if (name.startsWith("setOn") || name.equals("setInfoWindowAdapter") || name.equals("setLocationSource")) {
                    listeners.put(name, a[0]);
                    return null;
                }
                if (name.startsWith("add")) {
                    // a shape: kept with its options; its delegate answers defaults
                    shapes.add(a[0]);
                    Object shape = a[0];
                    return proxy(m.getReturnType(), (sm, sa) -> {
                        if (sm.getReturnType() == void.class && sa == null) {
                            shapes.remove(shape);
                        }
                        return defaultValue(sm.getReturnType());
                    });
                }
                return property(settings, m, a);
        }
    }

    // A camera update is a function of the map it is applied to.
    interface Move {
        CameraPosition to(FakeMap map);
    }

    private static Object cameraUpdate(Method m, Object[] a) {
        Move move;
        switch (m.getName()) {
            case "newCameraPosition":
                move = map -> (CameraPosition) a[0];
                break;
            case "newLatLng":
                move = map -> new CameraPosition((LatLng) a[0], map.camera.zoom, 0, 0);
                break;
            case "newLatLngZoom":
                move = map -> new CameraPosition((LatLng) a[0], (Float) a[1], 0, 0);
                break;
            case "newLatLngBounds":
                move = map -> map.fit((LatLngBounds) a[0], map.width(), map.height(), (Integer) a[1]);
                break;
            case "newLatLngBoundsWithSize":
                move = map -> map.fit((LatLngBounds) a[0], (Integer) a[1], (Integer) a[2], (Integer) a[3]);
                break;
            case "scrollBy":
                move = map -> {
                    Point center = new Point(map.width() / 2 + Math.round((Float) a[0]), map.height() / 2 + Math.round((Float) a[1]));
                    return new CameraPosition(map.fromScreen(center), map.camera.zoom, 0, 0);
                };
                break;
            case "zoomIn":
                move = map -> new CameraPosition(map.camera.target, map.camera.zoom + 1, 0, 0);
                break;
            case "zoomOut":
                move = map -> new CameraPosition(map.camera.target, map.camera.zoom - 1, 0, 0);
                break;
            case "zoomTo":
                move = map -> new CameraPosition(map.camera.target, (Float) a[0], 0, 0);
                break;
            default: // zoomBy, zoomByWithFocus
                move = map -> new CameraPosition(map.camera.target, map.camera.zoom + (Float) a[0], 0, 0);
                break;
        }
        return ObjectWrapper.wrap(move);
    }

    private void apply(IObjectWrapper update, int durationMs, Object callback) {
        Move move = (Move) ObjectWrapper.unwrap(update);
        setCamera(move.to(this), GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, durationMs);
        if (callback instanceof com.google.android.gms.maps.internal.zzd) {
            main.postDelayed(() -> {
                try {
                    ((com.google.android.gms.maps.internal.zzd) callback).zzc(); // onFinish
                } catch (android.os.RemoteException ignored) {
                }
            }, durationMs);
        }
    }

    private void setCamera(CameraPosition position, int reason, int durationMs) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        camera = new CameraPosition(position.target, zoom, position.tilt, position.bearing);
        Object started = listeners.get("setOnCameraMoveStartedListener");
        try {
            if (started != null) {
                ((com.google.android.gms.maps.internal.zzv) started).zzb(reason);
            }
        } catch (android.os.RemoteException ignored) {
        }
        main.postDelayed(this::idle, durationMs);
    }

    private void idle() {
        Object idle = listeners.get("setOnCameraIdleListener");
        try {
            if (idle != null) {
                ((com.google.android.gms.maps.internal.zzp) idle).zzb();
            }
        } catch (android.os.RemoteException ignored) {
        }
    }

    // ---- projection: Web Mercator, 256 dp tiles, the camera target at the view's centre ----

    private Object projectionCall(Method m, Object[] a) {
        switch (m.getName()) {
            case "toScreenLocation":
                return ObjectWrapper.wrap(toScreen((LatLng) a[0]));
            case "fromScreenLocation":
                return fromScreen((Point) ObjectWrapper.unwrap((IObjectWrapper) a[0]));
            default: // getVisibleRegion
                LatLng nearLeft = fromScreen(new Point(0, height()));
                LatLng nearRight = fromScreen(new Point(width(), height()));
                LatLng farLeft = fromScreen(new Point(0, 0));
                LatLng farRight = fromScreen(new Point(width(), 0));
                return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
        }
    }

    private double worldSize(float zoom) {
        return 256 * density() * Math.pow(2, zoom);
    }

    private static double mercatorX(double lng) {
        return (lng + 180) / 360;
    }

    private static double mercatorY(double lat) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    Point toScreen(LatLng position) {
        double size = worldSize(camera.zoom);
        double dx = (mercatorX(position.longitude) - mercatorX(camera.target.longitude)) * size;
        double dy = (mercatorY(position.latitude) - mercatorY(camera.target.latitude)) * size;
        return new Point((int) Math.round(width() / 2.0 + dx), (int) Math.round(height() / 2.0 + dy));
    }

    LatLng fromScreen(Point point) {
        double size = worldSize(camera.zoom);
        double x = mercatorX(camera.target.longitude) + (point.x - width() / 2.0) / size;
        double y = mercatorY(camera.target.latitude) + (point.y - height() / 2.0) / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, x * 360 - 180);
    }

    private CameraPosition fit(LatLngBounds bounds, int width, int height, int padding) {
        double spanX = Math.abs(mercatorX(bounds.northeast.longitude) - mercatorX(bounds.southwest.longitude));
        double spanY = Math.abs(mercatorY(bounds.southwest.latitude) - mercatorY(bounds.northeast.latitude));
        double room = 256 * density();
        double zoomX = spanX == 0 ? MAX_ZOOM : Math.log(Math.max(1, width - 2 * padding) / (spanX * room)) / Math.log(2);
        double zoomY = spanY == 0 ? MAX_ZOOM : Math.log(Math.max(1, height - 2 * padding) / (spanY * room)) / Math.log(2);
        double centerY = (mercatorY(bounds.southwest.latitude) + mercatorY(bounds.northeast.latitude)) / 2;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * centerY))));
        return new CameraPosition(new LatLng(lat, bounds.getCenter().longitude), (float) Math.min(zoomX, zoomY), 0, 0);
    }

    private DisplayMetrics metrics() {
        return view.getResources().getDisplayMetrics();
    }

    private float density() {
        return metrics().density;
    }

    int width() {
        return view.getWidth() > 0 ? view.getWidth() : metrics().widthPixels;
    }

    int height() {
        return view.getHeight() > 0 ? view.getHeight() : metrics().heightPixels;
    }

    // ---- markers ----

    /** A marker's state; the library's Marker calls its delegate's obfuscated methods. */
    public final class MarkerState {
        public LatLng position;
        public String title;
        public String snippet;
        public Object tag;
        public Object icon;
        public boolean visible;
        public float zIndex;
        public float alpha;
        public float rotation;
        private final String id;
        private boolean draggable;
        private boolean flat;
        private boolean infoWindowShown;
        final zzx delegate;

        MarkerState(MarkerOptions options, String id) {
            this.id = id;
            position = options.getPosition();
            title = options.getTitle();
            snippet = options.getSnippet();
            icon = options.getIcon() == null ? null : ObjectWrapper.unwrap(options.getIcon().zza());
            visible = options.isVisible();
            zIndex = options.getZIndex();
            alpha = options.getAlpha();
            rotation = options.getRotation();
            draggable = options.isDraggable();
            flat = options.isFlat();
            delegate = proxy(zzx.class, this::call);
        }

        /** Taps the marker: the map's marker click listener gets it, as on a device. */
        public boolean click() throws android.os.RemoteException {
            Object listener = listeners.get("setOnMarkerClickListener");
            return listener != null && ((com.google.android.gms.maps.internal.zzat) listener).zzb(delegate);
        }

        // names as javap shows them on play-services-maps 18.0.2's Marker
        private Object call(Method m, Object[] a) {
            switch (m.getName()) {
                case "zzd": return alpha;
                case "zze": return rotation;
                case "zzf": return zIndex;
                case "zzg": return System.identityHashCode(this);
                case "zzh": return ObjectWrapper.wrap(tag);
                case "zzi": return position;
                case "zzj": return id;
                case "zzk": return snippet;
                case "zzl": return title;
                case "zzn": markers.remove(this); return null;
                case "zzo": alpha = (Float) a[0]; return null;
                case "zzq": draggable = (Boolean) a[0]; return null;
                case "zzr": flat = (Boolean) a[0]; return null;
                case "zzs": icon = a[0] == null ? null : ObjectWrapper.unwrap((IObjectWrapper) a[0]); return null;
                case "zzu": position = (LatLng) a[0]; return null;
                case "zzv": rotation = (Float) a[0]; return null;
                case "zzw": snippet = (String) a[0]; return null;
                case "zzx": tag = ObjectWrapper.unwrap((IObjectWrapper) a[0]); return null;
                case "zzy": title = (String) a[0]; return null;
                case "zzz": visible = (Boolean) a[0]; return null;
                case "zzA": zIndex = (Float) a[0]; return null;
                case "zzB": infoWindowShown = true; return null;
                case "zzm": infoWindowShown = false; return null;
                case "zzC": return a[0] == delegate;
                case "zzD": return draggable;
                case "zzE": return flat;
                case "zzF": return infoWindowShown;
                case "zzG": return visible;
                default: return defaultValue(m.getReturnType()); // anchors
            }
        }
    }

    // ---- helpers ----

    interface Call {
        Object answer(Method method, Object[] args) throws Exception;
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, Call call) {
        InvocationHandler handler = (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals":
                    if (method.getParameterCount() == 1 && method.getDeclaringClass() == Object.class) {
                        return proxy == args[0];
                    }
                    break;
                case "hashCode":
                    if (method.getParameterCount() == 0) {
                        return System.identityHashCode(proxy);
                    }
                    break;
                case "toString":
                    if (method.getParameterCount() == 0) {
                        return type.getSimpleName() + " stand-in";
                    }
                    break;
                case "asBinder":
                    return null;
                default:
                    break;
            }
            return call.answer(method, args);
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    // setX(value) keeps a value that isX()/getX() give back
    private static Object property(Map<String, Object> values, Method m, Object[] a) {
        String name = m.getName();
        if (name.startsWith("set") && a != null && a.length == 1) {
            values.put(name.substring(3), a[0]);
            return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
        }
        String key = name.startsWith("is") ? name.substring(2) : name.startsWith("get") ? name.substring(3) : name;
        Object value = values.get(key);
        if (value != null) {
            return value;
        }
        return defaultValue(m.getReturnType());
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) {
            return false;
        } else if (type == int.class) {
            return 0;
        } else if (type == float.class) {
            return 0f;
        } else if (type == double.class) {
            return 0d;
        } else if (type == long.class) {
            return 0L;
        }
        return null;
    }
}
