/*
 * Runs an Android service that receives fused location fixes, rebroadcasts each one inside the app
 * and hands points to MainActivity helpers, as stored preferences decide. onCreate reads the
 * shared preferences, works out whether location is vital, builds the callback, starts updates and
 * creates a partial wake lock. onStartCommand makes the service foreground only when location is
 * vital, and acquires the wake lock once. onTaskRemoved sets a preference flag that the next fix
 * uses to report status "off". onDestroy releases the wake lock and stops updates.
 */
package ee.jallebex.navicup.senddataandimage

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.edit
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import ee.jallebex.navicup.senddataandimage.Custom.Utility

class LocationServiceKt : Service() {
    private val tag: String = LocationService::class.java.simpleName
    /**
     * Set true after the first onStartCommand even when startForeground is skipped, so it only
     * keeps the one-time setup from running again on later start commands; onDestroy resets it.
     */
    private var isForeground: Boolean = false
    /**
     * Starts at 0, so the first fix with eventType 5 always passes the throttle in the callback
     * and is sent.
     */
    private var lastWebSend: Long = 0  // in unix time seconds
    private var username = ""

    /**
     * Read once in onCreate, so later preference changes have no effect until the service is
     * created again.
     */
    private var isLocVital: Boolean = false
    private lateinit var auth: SharedPreferences
    private var wakeLock: PowerManager.WakeLock? = null

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    private var lastLocation: Location? = null

    private fun broadcastLocation(loc: Location) {
        val intent = Intent("LocationUpdate")
        // setPackage limits the "LocationUpdate" broadcast to receivers inside this app.
        intent.setPackage(packageName)
        intent.putExtra("latitude", loc.latitude)
        intent.putExtra("longitude", loc.longitude)
        intent.putExtra("accuracy", loc.accuracy)
        sendBroadcast(intent)
    }
    override fun onBind(intent: Intent?): IBinder? = null


    private fun log(str: String) {
        saveLogToFile.saveLog(str, username, this)
    }

    private fun notifyUserThatLocationServiceStarted() : Notification {
        // Channels exist only on API 26 and above; the id "navicup_notif" must match the one
        // passed to the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                "navicup_notif", getString(R.string.app_name),
                NotificationManager.IMPORTANCE_LOW
            ).apply { description = getString(R.string.running_notification) }
            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(serviceChannel)
        }
        // Build a PendingIntent to launch MainActivity when the notification is tapped
        val notificationIntent = Intent(this, MainActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK makes a tap drop the app's existing task and open
            // MainActivity fresh.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // An explicit mutability flag is required on API 31 and above.
        val notificationPendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        return NotificationCompat.Builder(this, "navicup_notif")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.running_notification))
            .setContentIntent(notificationPendingIntent)
            .setWhen(System.currentTimeMillis())
            .build()
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // high accuracy priority, 1500 ms interval, 500 ms fastest interval
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1500L).setMinUpdateIntervalMillis(500L).build()
        // Looper.myLooper() is the looper of the calling thread; this is called from onCreate, so
        // callbacks arrive on the main thread.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
    }

    private fun stopLocationUpdates() {
        // Lets onDestroy call this even if onCreate never set up the client.
        if (::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
    }

    override fun onCreate() {
        super.onCreate()

        auth = getSharedPreferences("${packageName}_preferences", MODE_PRIVATE)
        username = auth.getString("username", "") ?: ""
        val eventType = auth.getInt("auth_eventType", 5)
        // Example: eventType 5 with all four flags false gives false, so there is no foreground
        // notification and the restart mode is START_STICKY; any other eventType makes it true.
        isLocVital = eventType != 5 || auth.getBoolean("automaticTTSOrAudio", false) || auth.getBoolean("foregroundTeam", false) ||
                auth.getBoolean("NEW_POINT_RECORD_PATH_SERV", false) || auth.getBoolean("foregroundCheckTrack", false)

        // 1. FusedLocationProviderClient
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // 2. LocationCallback
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // A batch can hold several fixes; each is handled in order, so lastLocation ends
                // up as the newest one.
                for (loc in locationResult.locations) {
                    Log.d(tag, "Loc(${loc.accuracy}m): ${loc.latitude}, ${loc.longitude}")
                    lastLocation = loc

                    // show it in UI
                    broadcastLocation(loc)

                    // Read on every fix, so this switch takes effect at once, unlike the flags
                    // read in onCreate.
                    if (auth.getBoolean("NEW_POINT_RECORD_PATH", false))
                        MainActivity.saveNewPointTrack(loc, auth)    // save new point to track
                    if (eventType == 5) {
                        val unixSeconds: Long = Utility.currentTimeSeconds()
                        // Throttles sends to one per 595 seconds: after a send at 1000, the next
                        // goes out only once the time passes 1595.
                        if (lastWebSend + 595 < unixSeconds) {
                            lastWebSend = unixSeconds
                            // lastLocation was just set to loc, so the current fix is what gets
                            // sent.
                            MainActivity.sendTouristMapLoc(lastLocation, auth)
                        }
                    } else if (auth.getInt("allowStatusModeToChange", 0) == 1) {
                        // reset the flag set in onTaskRemoved and report the status as "off"
                        auth.edit { putInt("allowStatusModeToChange", 0) }
                        // The flag is cleared before reporting, so one task removal produces one
                        // "off" report.
                        MainActivity.sendUserStatusMode("off", auth, true)
                    }
                }
            }
        }

        startLocationUpdates() // Start location updates

        // 3. Keep CPU alive
        wakeLock = (getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK, "Navicup::ForegroundWakeLock")
    }

    /*
     * ATTENTION: You cannot start a foreground service from the background, which includes the period during system boot.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!isForeground) {
            Log.d(tag, "Starting the ${this::class.java.simpleName}")
            // setup location service as a foreground service with status bar notification
            // ATTENTION: You cannot start a foreground service from the background, which includes the period during system boot.
            if (isLocVital) {
                log("isLocVital startForeground!!")
                // Notification id 1 is reused by every start of this service.
                startForeground(1, notifyUserThatLocationServiceStarted())
            }

            isForeground = true
            // Acquired without a timeout, so the CPU stays awake until onDestroy releases it.
            wakeLock?.acquire()
        }
        // Ask the system to restart the service if it gets killed.
        return if (isLocVital) {
            log("REALLY isLocVital START_REDELIVER_INTENT")
            START_REDELIVER_INTENT
        } else {
            log("nut :( isLocVital START_STICKY")
            START_STICKY
        }
    }

    /**
     * This is called if service is already running and the user swipes
     * the app away from the recent apps list.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        // Only stores the flag; the location callback acts on it at the next fix, provided
        // eventType is not 5.
        auth.edit { putInt("allowStatusModeToChange", 1) }
    }

    override fun onDestroy() {
        // This method is called by the system when the service is no longer used
        log("Stopping the ${this::class.java.simpleName}")
        // Passing true also removes the notification shown by startForeground.
        stopForeground(true)
        isForeground = false

        // Releasing a wake lock that is not held throws, so it is released only when held.
        wakeLock?.takeIf { it.isHeld }?.release()

        stopLocationUpdates()
        super.onDestroy()
    }


}
