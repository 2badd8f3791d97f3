/*
 * Robolectric tests for taking photos and queueing pictures: the two camera screens, the confirm
 * screen, the waypoint and picture lists, the folder view, the volume-key chooser and the gallery.
 * Each test starts with the stub server running and user "anna" signed in to event 7 with the
 * online flag set, so screens that load filters or camera settings get the server's answers. The
 * helpers grant the camera permission through the system dialog, catch the gallery copy in a
 * stream, and drive a capture until a ConfirmActivity start is recorded. Tests then build that
 * activity from the same intent and feed its result back to the camera as the system would.
 */
package ee.jallebex.navicup.senddataandimage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ee.jallebex.navicup.senddataandimage.CameraX.CameraActivity;
import ee.jallebex.navicup.senddataandimage.CameraX.ConfirmActivity;
import ee.jallebex.navicup.senddataandimage.CameraX.RentalCameraActivity;
import ee.jallebex.navicup.senddataandimage.Gallery.GalleryView;
import ee.jallebex.navicup.senddataandimage.Picture.FolderImagesActivity;
import ee.jallebex.navicup.senddataandimage.Picture.Picture;
import ee.jallebex.navicup.senddataandimage.Picture.PictureDataSource;
import ee.jallebex.navicup.senddataandimage.Picture.PicturesActivity;
import ee.jallebex.navicup.senddataandimage.Waypoints.Point;
import ee.jallebex.navicup.senddataandimage.Waypoints.PointDataSource;
import ee.jallebex.navicup.senddataandimage.Waypoints.WaypointListActivity;

import stubserver.StubServer;

/**
 * Runs under Robolectric, so activities, preferences, the content resolver and sensors are
 * simulated in the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraPicturesTest {
    /**
     * Robolectric's application for the running test; its preferences and files folder back every
     * screen below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app's default preferences file (package name plus "_preferences"), where the screens
     * read the sign-in and write results such as imageuri and replace.
     */
    private SharedPreferences auth;

    @Before
    public void signedInToEvent() {
        // Starts the stub server before any screen is built; the returned handle is not kept.
        AppTestSupport.server();
        auth = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // commit writes synchronously, so the values are in place before the first activity reads
        // them.
        auth.edit().putInt("isOnline", 1).putInt("auth_eventId", 7).putString("username", "anna").commit();
    }

    /**
     * Advances the main looper's clock by the given time and runs what falls due, so delayed posts
     * such as timeouts fire without real waiting.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the camera without the permission; the user allows it in the system dialog. */
    private <T extends Activity> T openCamera(Class<T> screen, Intent intent) {
        // setup runs the activity up to resume; the camera asks for the permission here because
        // the test app does not hold it yet.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // the system's permission dialog
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // The first permission asked for has to be the camera.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Granting in the shadow application and then calling onRequestPermissionsResult with the
        // activity's own request code stands for the user tapping Allow.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs what the grant posted to the main looper, such as opening the camera.
        idle(0);
        return activity;
    }

    private File eventFolder(int eventId) {
        // Photos go to the app's Pictures folder under "<eventId>-<username>", e.g. "7-anna" for
        // the default sign-in.
        return new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), eventId + "-anna");
    }

    /** Where the photo's copy in the device's gallery is written (MediaStore gives it the id 1). */
    private ByteArrayOutputStream galleryCopy() {
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // MediaStore inserts get ids from 1 on, and writes to the URI of id 1 land in this stream,
        // so the gallery copy can be compared byte for byte.
        resolver.setNextDatabaseIdForInserts(1);
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), copy);
        return copy;
    }

    /** Takes a photo and returns the ConfirmActivity start it led to. */
    private ShadowActivity.IntentForResult takePhoto(CameraActivity camera) {
        // The capture finishes off the main thread, so the test polls until the ConfirmActivity
        // start is recorded.
        camera.findViewById(R.id.cameraCaptureBtn).performClick();
        AppTestSupport.waitFor(() -> shadowOf(camera).peekNextStartedActivityForResult() != null);
        // Unlike peek, get removes the start from the queue.
        return shadowOf(camera).getNextStartedActivityForResult();
    }

    @Test
    public void photoIsSavedUnderTheEventFolderAndConfirmedBackToTheCaller() throws Exception {
        // event 8 has no filters: the point and event names go onto the photo
        auth.edit().putInt("auth_eventId", 8).putString("image_name", "Lake").commit();
        // EVENT_NAME supplies the text for the event-name overlay.
        CameraActivity camera = openCamera(CameraActivity.class, new Intent(app, CameraActivity.class).putExtra("EVENT_NAME", "Cup"));
        // The camera settings arrive from the server once; this flag shows they have, so the
        // overlays are set before the shot.
        AppTestSupport.waitFor(() -> auth.getBoolean("ONCE_LOADED_CAMERA_SETTINGS", false));
        ShadowActivity.IntentForResult started = takePhoto(camera);

        assertEquals(ConfirmActivity.class.getName(), started.intent.getComponent().getClassName());
        File photo = new File(started.intent.getStringExtra(CameraActivity.IMAGE_PATH));
        // The photo lands in event 8's folder, not in that of the default event 7.
        assertEquals(eventFolder(8), photo.getParentFile());
        // The name is a time stamp of eight digits, an underscore and six digits, and the file is
        // not empty.
        assertTrue(photo.getName().matches("\\d{8}_\\d{6}\\.jpg") && photo.length() > 0);
        // The path is also kept under imageuri for the later steps.
        assertEquals(photo.getAbsolutePath(), auth.getString("imageuri", ""));
        // The point name saved as image_name is passed on both as the item name and as the overlay
        // text.
        assertEquals("Lake", started.intent.getStringExtra(CameraActivity.ITEM_NAME));
        assertEquals("Lake", started.intent.getStringExtra("SETTINGS_POINT_NAME"));
        assertEquals("Cup", started.intent.getStringExtra("SETTINGS_EVENT_NAME"));

        // Registered before ConfirmActivity is built, since that screen writes the gallery copy
        // while loading.
        ByteArrayOutputStream galleryCopy = galleryCopy();
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class, started.intent).setup().get();
        // Lets the confirm screen's delayed work run; the loading view hides once the photo is
        // processed.
        idle(500);
        AppTestSupport.waitFor(() -> confirm.findViewById(R.id.loading).getVisibility() == View.GONE);
        // the names were drawn onto the photo, which was written again as a JPEG, as its name says
        byte[] written = Files.readAllBytes(photo.toPath());
        // A JPEG file starts with the bytes FF D8.
        assertTrue(written[0] == (byte) 0xFF && written[1] == (byte) 0xD8);
        // The gallery entry takes the photo file's name.
        assertEquals(photo.getName(), shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // The gallery copy equals the file as it is now, so it was written after the names were
        // drawn on.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), galleryCopy.toByteArray());

        // Share opens a chooser whose wrapped send intent carries the photo.
        confirm.findViewById(R.id.share_buttonCf).performClick();
        Intent send = shadowOf(confirm).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The photo is shared as a content URI of the app's own provider, with authority package
        // name plus ".provider", not as a file path.
        assertEquals("content", shared.getScheme());
        assertEquals(app.getPackageName() + ".provider", shared.getAuthority());

        // Ticking the box before confirming allows sharing, which the camera passes on as
        // picture_allow_sharing.
        confirm.findViewById(R.id.before_share_checkBox).performClick();
        confirm.findViewById(R.id.confirm_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // Hands the confirm result back to the camera as the system would when ConfirmActivity
        // finishes.
        shadowOf(camera).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(confirm).getResultIntent());
        // On RESULT_OK the camera finishes and tells its caller a new map object exists.
        assertTrue(camera.isFinishing());
        assertTrue(shadowOf(camera).getResultIntent().getBooleanExtra("newMapObject", false));
        assertTrue(shadowOf(camera).getResultIntent().getBooleanExtra("picture_allow_sharing", false));
        // Confirming keeps the photo file.
        assertTrue(photo.exists());
    }

    @Test
    public void cancelledPhotoIsDeletedAndTheCameraStaysOpen() {
        // Default event 7 and no camera settings wait here; only the cancel path is tested.
        CameraActivity camera = openCamera(CameraActivity.class, new Intent(app, CameraActivity.class));
        ShadowActivity.IntentForResult started = takePhoto(camera);
        File photo = new File(started.intent.getStringExtra(CameraActivity.IMAGE_PATH));

        // the photo may reach the gallery before the cancel
        galleryCopy();
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class, started.intent).setup().get();
        // Cancel deletes the photo file before answering.
        confirm.findViewById(R.id.cancel_button).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(confirm).getResultCode());
        assertFalse(photo.exists());

        // A cancelled result keeps the camera open and hides its loading bar so another shot can
        // be taken.
        shadowOf(camera).receiveResult(started.intent, Activity.RESULT_CANCELED, shadowOf(confirm).getResultIntent());
        assertFalse(camera.isFinishing());
        assertEquals(View.GONE, camera.findViewById(R.id.cameraLoadingPb).getVisibility());
    }

    @Test
    public void unansweredPhotoIsConfirmedAfterTwentySeconds() throws Exception {
        // A 40 by 30 photo written directly, without the camera, so only the confirm screen's
        // timeout is tested.
        File photo = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Gives the gallery copy a stream to go to, as in the tests above.
        galleryCopy();
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class,
                new Intent(app, ConfirmActivity.class).putExtra(CameraActivity.IMAGE_PATH, photo.getAbsolutePath())).setup().get();
        idle(500);
        AppTestSupport.waitFor(() -> confirm.findViewById(R.id.loading).getVisibility() == View.GONE);
        // Nineteen seconds on, the screen still waits; one more second reaches twenty and it
        // finishes with RESULT_OK as if confirmed.
        idle(19_000);
        assertFalse(confirm.isFinishing());
        idle(1_000);
        assertTrue(confirm.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
    }

    @Test
    public void filtersOfTheEventComeFromTheServerAndExcludeTheOverlays() {
        CameraActivity camera = openCamera(CameraActivity.class, new Intent(app, CameraActivity.class).putExtra("EVENT_NAME", "Cup"));
        RecyclerView filters = camera.findViewById(R.id.rvFilterOptions);
        // The adapter is set once the server's filter list arrives.
        AppTestSupport.waitFor(() -> filters.getAdapter() != null);
        // the event's two filters and the blank one; the first is applied at once
        assertEquals(3, filters.getAdapter().getItemCount());
        View filterView = camera.findViewById(R.id.filterView);
        // The first filter is already shown over the preview.
        assertEquals(View.VISIBLE, filterView.getVisibility());

        // an overlay switched on in the settings drops the filter, and a filter drops the overlays
        camera.findViewById(R.id.cameraSettingsBtn).performClick();
        // cbEventName in the settings dialog turns on the event-name overlay.
        ShadowDialog.getLatestDialog().findViewById(R.id.cbEventName).performClick();
        assertEquals(View.GONE, filterView.getVisibility());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.bottomEventNameView).getVisibility());
        // Measures and lays out the list so its rows get view holders that can be clicked.
        filters.measure(0, 0);
        filters.layout(0, 0, 200, 1000);
        // Picking a filter again hides the event-name overlay.
        filters.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.VISIBLE, filterView.getVisibility());
        assertEquals(View.GONE, camera.findViewById(R.id.bottomEventNameView).getVisibility());
        // the blank one clears the filter
        filters.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(View.GONE, filterView.getVisibility());

        // a row still loading a filter's image and bound again to the blank one keeps its icon
        // (at a size not shown yet, so the image is not at hand at once)
        RecyclerView.ViewHolder loading = filters.getAdapter().createViewHolder(filters, 0);
        RecyclerView.ViewHolder recycled = filters.getAdapter().createViewHolder(filters, 0);
        loading.itemView.setLayoutParams(new RecyclerView.LayoutParams(50, 50));
        recycled.itemView.setLayoutParams(new RecyclerView.LayoutParams(50, 50));
        // Both rows start loading the first filter's image; the second is then bound to the blank
        // item at position 2 before its load ends.
        filters.getAdapter().bindViewHolder(loading, 0);
        filters.getAdapter().bindViewHolder(recycled, 0);
        filters.getAdapter().bindViewHolder(recycled, 2);
        ImageView shown = (ImageView) loading.itemView;
        // The first row gets the image once it has loaded.
        AppTestSupport.waitFor(() -> shown.getDrawable() instanceof BitmapDrawable);
        // The rebound row still shows the blank item's icon, so the first load did not overwrite
        // it.
        assertEquals(R.drawable.ic_cant_find_photo, shadowOf(((ImageView) recycled.itemView).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void photoWithTheServersFilterIsFramedAndConfirmed() {
        CameraActivity camera = openCamera(CameraActivity.class, new Intent(app, CameraActivity.class).putExtra("EVENT_NAME", "Cup"));
        RecyclerView filters = camera.findViewById(R.id.rvFilterOptions);
        AppTestSupport.waitFor(() -> filters.getAdapter() != null);
        ShadowActivity.IntentForResult started = takePhoto(camera);
        // The capture carries the chosen filter's URL; the server offers event 7's frame filter
        // under /filters/7-frame.
        assertTrue(started.intent.getStringExtra("FILTER_URL").contains("/filters/7-frame"));

        galleryCopy();
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class, started.intent).setup().get();
        AppTestSupport.waitFor(() -> confirm.findViewById(R.id.loading).getVisibility() == View.GONE);
        // the filter's frame lies over the photo's edge (JPEG may shift a channel by a step or two)
        int corner = BitmapFactory.decodeFile(started.intent.getStringExtra(CameraActivity.IMAGE_PATH)).getPixel(0, 0);
        int frame = Color.parseColor("#1565C0");
        // A sum of channel differences below 12 allows for JPEG rounding; a red of 0x16 instead of
        // 0x15 adds just 1.
        assertTrue(Math.abs(Color.red(corner) - Color.red(frame)) + Math.abs(Color.green(corner) - Color.green(frame)) + Math.abs(Color.blue(corner) - Color.blue(frame)) < 12);
        confirm.findViewById(R.id.confirm_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
    }

    @Test
    public void withoutFiltersTheOverlaysAreSwitchedOnOnlyTheFirstTime() {
        // Event 8 has no filters, as in the first test.
        auth.edit().putInt("auth_eventId", 8).putString("image_name", "Lake").commit();
        CameraActivity first = openCamera(CameraActivity.class, new Intent(app, CameraActivity.class).putExtra("EVENT_NAME", "Cup"));
        AppTestSupport.waitFor(() -> auth.getBoolean("ONCE_LOADED_CAMERA_SETTINGS", false));
        // With no filters the filter button is hidden and both name overlays are switched on.
        assertEquals(View.GONE, first.findViewById(R.id.filterBtn).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.topPointNameView).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.bottomEventNameView).getVisibility());

        // Granted up front this time, so the second camera opens without the dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity again = Robolectric.buildActivity(CameraActivity.class,
                new Intent(app, CameraActivity.class).putExtra("EVENT_NAME", "Cup")).setup().get();
        // Waits until the settings are applied on the second opening.
        AppTestSupport.waitFor(() -> again.findViewById(R.id.filterBtn).getVisibility() == View.GONE);
        // With ONCE_LOADED_CAMERA_SETTINGS already set, the overlays stay off this time and the
        // item name view shows instead.
        assertEquals(View.GONE, again.findViewById(R.id.topPointNameView).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.cameraItemNameView).getVisibility());
    }

    @Test
    public void rentalEndPhotoIsSavedAndReturned() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The rental camera listens to the accelerometer for orientation, so the shadow sensor
        // manager is given one.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        RentalCameraActivity camera = openCamera(RentalCameraActivity.class, new Intent(app, RentalCameraActivity.class));
        // The rental camera offers a flash switch.
        assertEquals(View.VISIBLE, camera.findViewById(R.id.flash_switch).getVisibility());
        // switching the lens there and back leaves one orientation listener
        camera.findViewById(R.id.cam_flip_btn).performClick();
        idle(0);
        camera.findViewById(R.id.cam_flip_btn).performClick();
        idle(0);
        // A count above one would mean a lens switch added a listener without dropping the old
        // one.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        camera.findViewById(R.id.cap_btn).performClick();
        // The rental camera returns directly, with no confirm screen.
        AppTestSupport.waitFor(camera::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        File photo = new File(auth.getString("imageuri", ""));
        // The photo goes to event 7's folder and its path is kept under imageuri.
        assertEquals(eventFolder(7), photo.getParentFile());
        assertTrue(photo.length() > 0);
    }

    /**
     * A point with only an id and a name, which is all the waypoint list needs here.
     */
    private Point point(int id, String name) {
        Point p = new Point();
        p.setPointID(id);
        p.setName(name);
        return p;
    }

    @Test
    public void pictureFromTheFolderIsAttachedToTheChosenWaypoint() {
        PointDataSource points = new PointDataSource(app);
        points.open();
        // Two points saved locally; the click at position 1 below picks Tower.
        points.create(point(4, "Lake"), null);
        points.create(point(5, "Tower"), null);
        // LOCATION, TIME, CUR_LAT and CUR_LNG describe the picture to attach: its URI, its time in
        // seconds and where it was taken.
        WaypointListActivity list = Robolectric.buildActivity(WaypointListActivity.class, new Intent(app, WaypointListActivity.class)
                .putExtra("LOCATION", "file:///sdcard/a.jpg").putExtra("TIME", "1700000000")
                .putExtra("CUR_LAT", 58.38).putExtra("CUR_LNG", 26.72)).setup().get();
        ListView listView = list.findViewById(R.id.listView);
        // Picking a row asks in a dialog; the positive button confirms the choice.
        listView.performItemClick(null, 1, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);

        // The caller is asked to run a picture sync.
        assertEquals("makePictureSync", shadowOf(list).getResultIntent().getStringExtra("Action"));
        PictureDataSource pictures = new PictureDataSource(app);
        pictures.open();
        List<Picture> queued = pictures.findAllNotSent(0);
        assertEquals(1, queued.size());
        assertEquals("Tower", queued.get(0).getPointName());
        assertEquals(5, queued.get(0).getPointID());
        assertEquals("file:///sdcard/a.jpg", queued.get(0).getLocation());
        assertEquals("1700000000", queued.get(0).getTimestamp());
        assertEquals(58.38, queued.get(0).getLatitude(), 1e-9);
        // imageuri is cleared once the picture is queued.
        assertEquals("", auth.getString("imageuri", null));
    }

    /**
     * Saves a picture row with a fixed replace value; in these tests status 1 is a waiting picture
     * and status 2 a sent one.
     */
    private Picture queue(PictureDataSource pictures, int pointId, String location, String timestamp, int status) {
        Picture p = new Picture();
        p.setPointID(pointId);
        p.setPointName("Point " + pointId);
        p.setLocation(location);
        p.setTimestamp(timestamp);
        p.setReplace("1600000000");
        p.setStatus(status);
        return pictures.create(p);
    }

    @Test
    public void queueListsUnsentPicturesAndTheChosenOneLeavesIt() {
        PictureDataSource pictures = new PictureDataSource(app);
        pictures.open();
        Picture waiting = queue(pictures, 3, "/p/a.jpg", "1700000001", 1);
        queue(pictures, 3, "/p/b.jpg", "1700000002", 2);
        queue(pictures, 4, "/p/current.jpg", "1700000003", 1);
        // imageuri names the third picture, marking it as the one being taken now.
        auth.edit().putString("imageuri", "/p/current.jpg").commit();

        PicturesActivity screen = Robolectric.buildActivity(PicturesActivity.class, new Intent(app, PicturesActivity.class)).setup().get();
        ListView list = screen.findViewById(R.id.pictures_listview);
        // the sent picture and the one being taken now are not listed
        assertEquals(1, list.getAdapter().getCount());
        // Picking the only row stores its replace value and removes it from the database.
        list.performItemClick(null, 0, 0);
        assertEquals("makePictureSync", shadowOf(screen).getResultIntent().getStringExtra("Action"));
        assertEquals(waiting.getReplace(), auth.getString("replace", ""));
        assertNull(pictures.selectEntryByID(waiting.getID()));
    }

    @Test
    public void aSentPictureOfAPointIsSentAgainInPlaceOfItself() {
        PictureDataSource pictures = new PictureDataSource(app);
        pictures.open();
        queue(pictures, 3, "/p/b.jpg", "1700000002", 2);
        // With POINT_ID the screen lists that point's pictures, the sent one too, and picking it
        // stores its own timestamp as the replace value.
        PicturesActivity screen = Robolectric.buildActivity(PicturesActivity.class,
                new Intent(app, PicturesActivity.class).putExtra("POINT_ID", 3)).setup().get();
        ((ListView) screen.findViewById(R.id.pictures_listview)).performItemClick(null, 0, 0);
        assertEquals("1700000002", auth.getString("replace", ""));
    }

    @Test
    public void folderViewCountsItsFilesAndOpensTheWaypointListForOne() {
        // race_url names the folder, Navicup/<race_url>-<username>, here "cup-anna".
        auth.edit().putString("race_url", "cup").commit();
        File folder = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Navicup/cup-anna");
        assertTrue(folder.mkdirs());
        // Two files in the folder but one row in the database, so the two counts differ.
        for (String name : new String[]{"1.jpg", "2.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        PictureDataSource pictures = new PictureDataSource(app);
        pictures.open();
        queue(pictures, 3, "/p/a.jpg", "1700000001", 1);

        FolderImagesActivity screen = Robolectric.buildActivity(FolderImagesActivity.class).setup().get();
        assertEquals("DB: 1", ((TextView) screen.findViewById(R.id.dbCount)).getText().toString());
        assertEquals("Folder: 2", ((TextView) screen.findViewById(R.id.folderCount)).getText().toString());
        ListView list = screen.findViewById(R.id.folderPictureList);
        // Picking a file passes its file URI and its modified time in seconds to the waypoint
        // list, as the waypoint test above supplies them.
        list.performItemClick(null, 0, 0);
        Intent waypoints = shadowOf(screen).getNextStartedActivity();
        assertEquals(WaypointListActivity.class.getName(), waypoints.getComponent().getClassName());
        File chosen = new File(Uri.parse(waypoints.getStringExtra("LOCATION")).getPath());
        assertEquals(folder, chosen.getParentFile());
        // lastModified is in milliseconds; 1700000000123 ms, for instance, becomes "1700000000".
        assertEquals(String.valueOf(chosen.lastModified() / 1000), waypoints.getStringExtra("TIME"));
    }

    /**
     * Opens the waypoint chooser for waypoint 12, presses one key and returns the ACTION it
     * answered with.
     */
    private String keyAnswer(int keyCode) {
        CorrectPointSelectActivity screen = Robolectric.buildActivity(CorrectPointSelectActivity.class,
                new Intent(app, CorrectPointSelectActivity.class).putExtra("WAYPOINT_TEXT", "12")).setup().get();
        assertEquals("12", ((TextView) screen.findViewById(R.id.waypointNumber)).getText().toString());
        // Only the key-down event is sent; that alone has to produce the result.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent().getStringExtra("ACTION");
    }

    @Test
    public void hardwareKeysConfirmTheWaypointOrAskForTheList() {
        // Volume down confirms the waypoint; volume up asks for the list.
        assertEquals("confirm_waypoint", keyAnswer(KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals("show_list", keyAnswer(KeyEvent.KEYCODE_VOLUME_UP));
    }

    @Test
    public void galleryShowsTheImagesOfItsExtras() {
        // Image URLs point at the server's address, read from the system property named by
        // SERVER_SETTING.
        String host = System.getProperty(StubServer.SERVER_SETTING);
        ArrayList<String> images = new ArrayList<>(List.of(host + "/gallery/7/start.jpg", host + "/gallery/7/lake.jpg"));
        GalleryView gallery = Robolectric.buildActivity(GalleryView.class, new Intent(app, GalleryView.class)
                .putStringArrayListExtra("images", images).putExtra("appMainColor", Color.BLUE)).setup().get();
        // One gallery item per image URL.
        assertEquals(2, ((RecyclerView) gallery.findViewById(R.id.imageGallery)).getAdapter().getItemCount());
        // appMainColor becomes the container's background.
        assertEquals(Color.BLUE, ((ColorDrawable) gallery.findViewById(R.id.galleryContainer).getBackground()).getColor());
        assertFalse(gallery.isFinishing());

        // Without an images extra the gallery closes at once.
        GalleryView empty = Robolectric.buildActivity(GalleryView.class, new Intent(app, GalleryView.class)).setup().get();
        assertTrue(empty.isFinishing());
    }
}
