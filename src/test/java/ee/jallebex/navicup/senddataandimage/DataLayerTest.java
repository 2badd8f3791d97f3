/*
 * Checks the local storage layer in three independent tests: point records through
 * `PointDataSource`, picture records through the upload queue of `PictureDataSource`, and vehicle
 * and price rows through the Room `RentalDao`. Each test stores rows first, then asserts what the
 * lookups return. The two data sources are opened before use and closed at the end. The rental
 * test runs on a single-thread executor and waits on the result, so a failed assertion there still
 * fails the test.
 */
package ee.jallebex.navicup.senddataandimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import ee.jallebex.navicup.senddataandimage.Picture.Picture;
import ee.jallebex.navicup.senddataandimage.Picture.PictureDataSource;
import ee.jallebex.navicup.senddataandimage.Rental.PriceDayDb;
import ee.jallebex.navicup.senddataandimage.Rental.RentalDao;
import ee.jallebex.navicup.senddataandimage.Rental.RentalDatabase;
import ee.jallebex.navicup.senddataandimage.Rental.VehicleDb;
import ee.jallebex.navicup.senddataandimage.Waypoints.Point;
import ee.jallebex.navicup.senddataandimage.Waypoints.PointDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * Robolectric's application context, which every data source and the Room database in this
     * class are built from.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets every field the point queries filter or sort on. `open` and `close` are compared with
     * seconds since the epoch; "Far" and "Other type" pass 0 for both and are still expected in
     * the results.
     */
    private static Point point(int id, String name, int type, double distance, long open, long close) {
        Point p = new Point();
        p.setPointID(id);
        p.setName(name);
        p.setPointType(type);
        p.setDistance(distance);
        p.setOpen(open);
        p.setClose(close);
        return p;
    }

    private static List<String> names(List<Point> points) {
        List<String> names = new ArrayList<>();
        for (Point p : points) names.add(p.getName());
        return names;
    }

    @Test
    public void pointsAreStoredAndFoundByOpeningTimeDistanceTypeAndVisit() {
        // Seconds, the same unit as the open and close times given to the points.
        long now = System.currentTimeMillis() / 1000;
        PointDataSource points = new PointDataSource(context);
        points.open();
        Point far = points.create(point(1, "Far", 1, 900, 0, 0), null);
        // "Near" opened a minute ago and closes in an hour. "Closed" shut an hour ago, so none of
        // the lookups below may return it.
        points.create(point(2, "Near", 1, 100, now - 60, now + 3600), null);
        points.create(point(3, "Closed", 1, 50, now - 7200, now - 3600), null);
        Point other = points.create(point(4, "Other type", 2, 80, 0, 0), null);

        // With limit 1000 and type 1, "Closed" is out on time and "Other type" on type, and "Near"
        // (100) sorts before "Far" (900).
        assertEquals(List.of("Near", "Far"), names(points.findByDistanceAndType(1000, 1)));
        // Limit 500 drops "Far" at 900.
        assertEquals(List.of("Near"), names(points.findByDistanceAndType(500, 1)));
        // a visit stamps the time (and, with no location, zero distance)
        points.updateEntry(far, null, 5);
        points.updateEntry(other, null, 7);
        // "Far" was updated with 5 and "Other type" with 7, so querying with 5 returns only "Far".
        assertEquals(List.of("Far"), names(points.findByTime(5, 0)));
        // A null name returns the three points still open; "Closed" stays out here too.
        assertEquals(List.of("Other type", "Far", "Near"), names(points.findAllByName(null)));
        // A negative limit still returns both open type-1 points.
        assertEquals(List.of("Near", "Far"), names(points.findByDistanceAndType(-1, 1)));
        points.close();
    }

    @Test
    public void sentPictureLeavesTheUploadQueueAndDuplicatesAreRefused() {
        PictureDataSource pictures = new PictureDataSource(context);
        pictures.open();
        Picture picture = new Picture();
        picture.setPointID(12);
        picture.setTimestamp("1700000000");
        picture.setStatus(1);
        picture.setLocation("/pictures/a.jpg");
        long id = pictures.create(picture).getID();
        // Storing the same picture a second time gives null, and the queue below still holds one
        // entry.
        assertNull(pictures.create(picture));
        assertEquals(1, pictures.findAllNotSent(0).size());

        // Marks the picture sent, which moves its status from 1 to 2 and takes it out of the
        // not-sent list.
        assertTrue(pictures.updateEntry(id));
        assertEquals(2, pictures.selectEntryByID(id).getStatus());
        assertTrue(pictures.findAllNotSent(0).isEmpty());
        pictures.close();
    }

    @Test
    public void rentalDaoFindsVehicleAndTodaysPrice() throws Exception {
        // Room refuses the main thread; the rental screen reads on an executor too.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            RentalDao dao = RentalDatabase.getDatabase(context).rentalDao();
            dao.insertVehicle(new VehicleDb(7, "Bike 7", 1, 3, 1, 2, "", "0"));
            // Both price rows belong to schedule 2, one per weekday name.
            dao.insertPriceDay(new PriceDayDb(1, 2, "monday", "08:00", "20:00", 2.5));
            dao.insertPriceDay(new PriceDayDb(2, 2, "sunday", "10:00", "18:00", 4.0));

            assertEquals("Bike 7", dao.getVehicleById(7).getName());
            assertNull(dao.getVehicleById(8));
            // A delta of 0.0 demands the exact stored price; schedule 3 has no rows, so the lookup
            // gives null.
            assertEquals(4.0, dao.getPriceByScheduleAndDay(2, "sunday").getPrice(), 0.0);
            assertNull(dao.getPriceByScheduleAndDay(3, "sunday"));
            return null;
        }).get();
        executor.shutdown();
    }
}
