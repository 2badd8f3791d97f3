/*
 * Runs a foreground service that requests high-accuracy fused location updates. Each fix is stored
 * in the static mLastLocation and announced through LocationSignalManager. For event type 5 the
 * location is sent to the tourist map at most about every ten minutes. For other types, once the
 * task has been removed from recents, the next fix sends an "off" status once and clears the flag.
 * onStartCommand moves the service to the foreground (on Android O and later) and acquires a
 * partial wake lock once. onDestroy leaves the foreground, releases the lock and stops the
 * updates. All settings come from the preferences file named after the package plus
 * "_preferences".
 */
package ee.jallebex.navicup.senddataandimage;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import ee.jallebex.navicup.senddataandimage.Custom.Utility;
import ee.jallebex.navicup.senddataandimage.Location.LocationSignalManager;

public class LocationService extends Service {

    private static final String TAG = LocationService.class.getSimpleName();
    /**
     * Requests a fix every 1.5 s, while the builder below allows updates as often as every 500 ms.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 1500L;
    private static final long WAKELOCK_TIMEOUT = 10 * 60 * 1000L; // 10 минут
    private static final long WAKELOCK_REACQUIRE_INTERVAL = 2 * 60 * 1000L; // 2 минуты

    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Holds the newest fix from the latest batch and stays null until the first update arrives.
     */
    public static Location mLastLocation;
    private SharedPreferences auth;
    private String username;

    /**
     * Decides the restart mode returned by onStartCommand.
     */
    private boolean  isLocVital = false;
    private boolean isForeground = false;
    private PowerManager.WakeLock wakeLock;
    /**
     * Epoch seconds of the last tourist-map send. The initial 0 means the first fix is sent
     * immediately.
     */
    private long lastWebSend = 0;

    private LocationCallback mLocationCallback;

    @Override
    public void onCreate() {
        super.onCreate();

        auth = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
        username = auth.getString("username", "");

        // Defaults to 5 when no event type is stored. The value is captured once, so a later
        // preference change is not seen by the callback until the service is recreated.
        int eventType = auth.getInt("auth_eventType", 5);
        // Location counts as vital for any event type other than 5, or when any of the four listed
        // flags is set.
        isLocVital = (eventType != 5 || auth.getBoolean("automaticTTSOrAudio", false) ||
                auth.getBoolean("foregroundTeam", false) || auth.getBoolean("NEW_TRACK_RECORDING", false)
                || auth.getBoolean("foregroundCheckTrack", false));

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Read once per batch. The local copy is reset after the flag is cleared, so later
                // fixes in the same batch do not send "off" again.
                int allowStatusModeToChange  = auth.getInt("allowStatusModeToChange", 0);
                for (Location location : locationResult.getLocations()) {
                    mLastLocation = location;
                    LocationSignalManager.INSTANCE.signalNewLocationAvailable();
                    if(eventType == 5) {
                        long lNow = Utility.currentTimeSeconds();
                        // Throttles to one send per 595 s. With lastWebSend at 1000, the next send
                        // happens once the current time exceeds 1595.
                        if (lastWebSend + 595L < lNow) {
                            lastWebSend = lNow;
                            MainActivity.sendTouristMapLoc(mLastLocation, auth);
                        }
                    }
                    else if(allowStatusModeToChange==1)
                    {
                        SharedPreferences.Editor editor = auth.edit();
                        editor.putInt("allowStatusModeToChange", 0);
                        editor.apply();
                        allowStatusModeToChange = 0;
                        MainActivity.sendUserStatusMode("off", auth, true);
                    }
                }
            }
        };
        // Updates start in onCreate on the calling thread's looper, before the service is in the
        // foreground.
        startLocationUpdates();
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

        if (powerManager != null) {
            // The wake lock is only created here. It is acquired in onStartCommand without a
            // timeout and held until onDestroy.
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Tracker::ForegroundWakeLock");
        }
    }

    private void log(String message) {
        saveLogToFile.saveLog(message, username, this);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The flag makes repeated start commands skip this block. Below Android O there is no
        // startForeground call, but the flag is still set and the wake lock taken.
        if(!isForeground) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                log("isLocVital startForeground!!");
                startForeground(1, notifyUserThatLocationServiceStarted());
            }

            isForeground = true;
            if (wakeLock != null && !wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        }

        // The system restarts the service in both cases. START_REDELIVER_INTENT passes the last
        // intent again, while START_STICKY restarts it with a null intent.
        return isLocVital ? START_REDELIVER_INTENT : START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) { // Stuff to do when App is removed from the recent tasks
        // The next location fix in the callback sees this flag and sends the "off" status.
        SharedPreferences.Editor editor = auth.edit();
        editor.putInt("allowStatusModeToChange", 1);
        editor.apply();
    }

    @Override
    public void onDestroy() {
        log("Stopping the " + getClass().getSimpleName());
        // The argument true also removes the ongoing notification.
        stopForeground(true);
        isForeground = false;
        if (wakeLock != null && wakeLock.isHeld()) {
            // A failed release is logged so that location updates are still stopped afterwards.
            try {
                wakeLock.release();
            } catch (Exception e) {
                log("Failed to release wake lock: " + e.getMessage());
            }
        }
        stopLocationUpdates();
        super.onDestroy();
    }

    private Notification notifyUserThatLocationServiceStarted() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel ID must match the one given to the builder below, or the notification
            // would have no channel on Android O and later.
            NotificationChannel notificationChannel = new NotificationChannel(
                    "navicup_notif",
                    getString(R.string.channels_name_default),
                    NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(getString(R.string.location_service_tracking_channels_desc));
            NotificationManager notificationManager =
                    (NotificationManager) ContextCompat.getSystemService(this, NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Android 12 (S) and later require a mutability flag on PendingIntent, so FLAG_IMMUTABLE
        // is set there.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, notificationIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_IMMUTABLE : 0);

        return new NotificationCompat.Builder(this, "navicup_notif")
                .setSmallIcon(R.drawable.ic_check_circle_black_24dp)
                .setContentTitle(getString(R.string.channels_name_default))
                .setContentText(getString(R.string.location_service_tracking_channels_desc))
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }

    // GPS
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        try {
            com.google.android.gms.location.LocationRequest locationRequest = new com.google.android.gms.location.LocationRequest.Builder(
                    Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_IN_MILLISECONDS)
                    .setMinUpdateIntervalMillis(500L)
                    .build();
            mFusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper());
        } catch (Exception e) {
            // Any exception, such as missing location permission, is only logged. The service
            // keeps running without fixes.
            log("Failed to start location updates: " + e.getMessage());
        }
    }

    private void stopLocationUpdates() {
        // The client can be null only if onCreate did not reach its assignment.
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }
}
