package ee.jallebex.navicup.senddataandimage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import ee.jallebex.navicup.senddataandimage.Custom.KeyCode;
import ee.jallebex.navicup.senddataandimage.Custom.Utility;
import ee.jallebex.navicup.senddataandimage.retrofit.ResultsFromServer;
import ee.jallebex.navicup.senddataandimage.retrofit.RestClient;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The in-event screen: the event map after a user has joined an event.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";

    @SuppressLint("StaticFieldLeak")
    private static Context context;
    public static GoogleMap mMap;
    public static String UNIQID = "";
    public static int eventType;
    public static int eventMostVisitsCount;
    public static boolean isInForeground;
    public static boolean mIsRunningGPS;
    public static boolean taskIsRunning;

    /**
     * Reads ints that the server sends as numbers, numeric strings, decimals or empty strings:
     * "12" and 12.0 give 12, "" and null give 0.
     */
    public static final TypeAdapterFactory UNRELIABLE_INTEGER_FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            if (raw != int.class && raw != Integer.class) {
                return null;
            }
            return (TypeAdapter<T>) new TypeAdapter<Integer>() {
                @Override
                public void write(JsonWriter out, Integer value) throws IOException {
                    out.value(value);
                }

                @Override
                public Integer read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return 0;
                    }
                    String text = in.nextString().trim();
                    if (text.isEmpty()) {
                        return 0;
                    }
                    try {
                        return (int) Double.parseDouble(text);
                    } catch (NumberFormatException e) {
                        return 0;
                    }
                }
            };
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        UNIQID = Build.VERSION.SDK_INT > Build.VERSION_CODES.O
                ? Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) : Build.SERIAL;
        SharedPreferences auth = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        eventType = auth.getInt(KeyCode.EVENT_TYPE, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isInForeground = true;
    }

    @Override
    protected void onPause() {
        isInForeground = false;
        super.onPause();
    }

    public static Context getContext() {
        return context;
    }

    public static String getUniqId() {
        return UNIQID;
    }

    /**
     * Now, in seconds.
     */
    public static long getTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Two screen positions overlap when they lie closer than radius pixels to each other.
     */
    public static boolean isPointOverlapping(Point first, Point second, int radius) {
        return Math.hypot(first.x - second.x, first.y - second.y) < radius;
    }

    /**
     * Metres from the last known location to the point; 0 while no location is known.
     */
    public static double calcDistByLatLng(ee.jallebex.navicup.senddataandimage.Waypoints.Point point) {
        Location last = LocationService.mLastLocation;
        if (last == null) {
            return 0;
        }
        return Utility.getAccurateDistanceInMeters(last.getLatitude(), last.getLongitude(), point.getLatitude(), point.getLongitude());
    }

    /**
     * Sends a tourist's location (event type 5) so the event can show where visitors are.
     */
    public static void sendTouristMapLoc(Location location, SharedPreferences auth) {
        RestClient.get().sendTouristMapLoc(auth.getInt(KeyCode.EVENT_ID, 0), auth.getString(MainLoginActivity.USERNAME, ""),
                location.getLatitude(), location.getLongitude(), location.getAccuracy(), location.getSpeed(), location.getBearing(),
                auth.getInt("lockPointID", 0)).enqueue(logOnly("sendTouristMapLoc"));
    }

    /**
     * Tells the server whether the user's tracking is on or off, with the time of the change.
     */
    public static void sendUserStatusMode(String mode, SharedPreferences auth, boolean sendLogAlso) {
        RestClient.get().updateUserStatusMode(auth.getString(MainLoginActivity.USERNAME, ""), mode, getTimestamp(), sendLogAlso)
                .enqueue(logOnly("sendUserStatusMode"));
    }

    private static Callback<ResultsFromServer> logOnly(String what) {
        return new Callback<ResultsFromServer>() {
            @Override
            public void onResponse(Call<ResultsFromServer> call, Response<ResultsFromServer> response) {
                log(TAG, what + ": " + response.code());
            }

            @Override
            public void onFailure(Call<ResultsFromServer> call, Throwable t) {
                log(TAG, what + " failed: " + t.getMessage());
            }
        };
    }

    /**
     * Answer of hot-spots.php.
     */
    public static class HotSpotClass {
        private int status;
        private String msg;

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }
    }
}
