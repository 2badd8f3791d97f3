package ee.jallebex.navicup.senddataandimage;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ee.jallebex.navicup.senddataandimage.retrofit.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * "Start the app" without a device: runs the server stand-in on localhost, grants the location
 * permission, sets a location in Tallinn's old town (near the events of stubs/server/data), launches
 * the manifest's launcher activity in Robolectric, runs the location service it starts, closes the
 * first-launch slides as a user would, waits for the events, prints the view tree and writes
 * target/app-screen.png.
 *   mvn -B test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 *   ... -Dlocation=58.3780,26.7290                 (another place)
 *   ... -Dqualifiers=w411dp-h891dp-xxhdpi           (another screen than w400dp-h760dp; any Robolectric qualifiers)
 * Not matched by surefire's default *Test pattern, so a plain `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", "w400dp-h760dp"));
        AppTestSupport.server();
        System.out.println("=== server stand-in at " + System.getProperty(RestClient.SERVER_SETTING));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        String[] place = System.getProperty("location", "59.4370,24.7440").split(",");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(Double.parseDouble(place[0].trim()));
        location.setLongitude(Double.parseDouble(place[1].trim()));
        location.setAccuracy(8);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // the device runs the services the app starts
        Intent service = shadowOf(app).getNextStartedService();
        if (service != null && LocationService.class.getName().equals(service.getComponent().getClassName())) {
            Robolectric.buildService(LocationService.class, service).create().startCommand(0, 1);
        }
        View skip = activity.findViewById(R.id.skipBtn);
        if (skip != null && skip.isShown()) {
            skip.performClick();
            System.out.println("=== closed the first-launch slides");
        }
        View grid = activity.findViewById(R.id.eventsGridRecycler);
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end && (grid == null || !(grid.isShown() && ((ViewGroup) grid).getChildCount() > 0))) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // let the camera and the grid settle
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        View root = activity.getWindow().getDecorView();
        StringBuilder sb = new StringBuilder("=== " + cls.getName() + " on screen (" + root.getWidth() + "x" + root.getHeight() + ") ===\n");
        dump(root, 0, sb);
        System.out.print(sb);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/app-screen.png");
        try (FileOutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("=== screenshot: " + png.getAbsolutePath());
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, sb);
            }
        }
    }
}
