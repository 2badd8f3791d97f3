package ee.jallebex.navicup.senddataandimage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import ee.jallebex.navicup.senddataandimage.Custom.CompanionScrollView;
import ee.jallebex.navicup.senddataandimage.Custom.RadioBtnAdapter;
import ee.jallebex.navicup.senddataandimage.Custom.Utility;
import ee.jallebex.navicup.senddataandimage.MapTicket.FirstTicketSelect;
import ee.jallebex.navicup.senddataandimage.Rental.RentalBubbleManager;
import ee.jallebex.navicup.senddataandimage.User.User;
import ee.jallebex.navicup.senddataandimage.googlemapsfloatingmarkertitles.FloatingMarkerTitlesOverlay;
import ee.jallebex.navicup.senddataandimage.googlemapsfloatingmarkertitles.MarkerInfo;
import ee.jallebex.navicup.senddataandimage.retrofit.DataObject;
import ee.jallebex.navicup.senddataandimage.retrofit.RestClient;
import ee.jallebex.navicup.senddataandimage.retrofit.ResultsFromServer;

import java.io.IOException;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppStartActivity extends AppCompatActivity implements OnMapReadyCallback, ClusterManager.OnClusterItemClickListener<AppStartActivity.ClusterMarker>, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {
   /**
    * Offset in degrees that checkSameCoordinates adds to a marker sharing a spot with another;
    * 1.8E-4 degrees of latitude is about 20 m on the ground.
    */
   private static final float COORDINATE_OFFSET = 1.8E-4F;
   /**
    * Request code for checkUserLocPermission; onRequestPermissionsResult only records the grant
    * result for it.
    */
   private static final int MY_PERMISSIONS_REQUEST_LOCATION = 4;
   /**
    * Request code for the explained permission prompt; onRequestPermissionsResult answers it by
    * restarting the activity, so onCreate checks the permissions again.
    */
   private static final int PERM_REQUEST_LOCATION_NEW = 5;
   /**
    * Display density used to size marker icons, choose the marker border width in CircleCropBorder
    * and place the compass; it stays 2.0 until onCreate reads the real value.
    */
   static float screenDensity = 2.0F;
   /**
    * Maps a language_COUNTRY code such as "et_EE" to its flag drawable; onCreate fills it once
    * while it is empty, and the clipboard handler accepts a language code only if it is a key
    * here.
    */
   public static ArrayMap<String, Integer> flagsImgList = new ArrayMap<>();
   /**
    * Preferences file named after the package: login data written by logUserIn, deeplink ids, the
    * chosen language and the events cache.
    */
   private SharedPreferences auth;
   Button confirmBtn;
   LinearLayout confirmLoaderLayout;
   /**
    * Second preferences file, "easyDb": the slides-shown flag, partner id, rental event id, recent
    * searches and chosen companion id.
    */
   private SharedPreferences easyDb;
   ConstraintLayout eventInfoLayout;
   LinearLayout eventInfoShadowLayout;
   LinearLayout eventsGridEmptyLayout;
   ConstraintLayout eventsGridLayout;
   LinearLayout eventsGridLoadingLayout;
   RecyclerView eventsGridRecycler;
   TextView eventsGridTextView;
   FloatingMarkerTitlesOverlay floatingMarkersOverlay;
   ConstraintLayout homeLoadingLayout;
   LayoutInflater layoutInflater;
   TextView loadingMsg;
   ProgressBar loadingProgress;
   Button loadingRetryBtn;
   private ClusterManager<ClusterMarker> mClusterManager;
   /**
    * Main-thread handler that reposts mInternetStatus; startTimerForMap replaces it on every call.
    */
   private Handler mHandlerInternet;
   /**
    * Gate for the polling loop: while it is false, mInternetStatus neither updates the screen nor
    * reposts itself, so the loop ends.
    */
   boolean mIsRunningInternet;
   /**
    * Last device fix, copied from LocationService.mLastLocation by updateUserMarker; null until
    * the service has a location.
    */
   protected Location mLastLocation;
   ImageView mapCenterImg;
   ImageView mapCenterMeBtn;
   View mapViewLayout;
   TextView mapsFoundTextView;
   private final String TAG = "AppStartLog";
   /**
    * Device identifier sent when registering and when checking payments; the Build.SERIAL value
    * set here is replaced in onCreate by ANDROID_ID on API 26 and later.
    */
   public String UNIQID;
   /**
    * Events currently on the map; a server response clears and refills this list, while a cache
    * load swaps in a new list object.
    */
   List<DataObject.EventData> apiEventsArray;
   /**
    * Topic id to topic, read by EventGridAdapter to draw the topic chips of each grid item.
    */
   private Map<Integer, DataObject.EventTopic> apiTopicsArray;
   List<DataObject.EventData> searchList;
   /**
    * Handler of the pending search; item clicks remove its what=0 messages, and SearchTextWatcher
    * reads and replaces it through the static accessors.
    */
   private Handler searchHandler;
   private GoogleMap mMap;
   /**
    * Length in milliseconds of the first camera fit; firstCameraClusterFix waits this plus 350 ms.
    */
   int firstCameraLength;
   /**
    * Hidden plain markers, one for each shown event and tagged with the event id; updateEventGrid
    * tests their positions against the visible area.
    */
   List<Marker> eventMarkers;
   /**
    * Positions already used by markers, rounded to five decimals; cleared on each marker rebuild
    * so duplicate detection starts fresh.
    */
   ArrayList<LatLng> eventCoordinates;
   /**
    * Zoom seen at the last camera idle; onCameraIdle compares against it and
    * ClusterRenderer.shouldRenderAsCluster reads it.
    */
   float latestZoom;
   Marker mUserMarker;
   /**
    * Set in onPause and cleared in onStart and onResume; startLocationService does nothing while
    * it is true.
    */
   boolean appInBackground;
   /**
    * Counts offline attempts in tryEventData and empty or failed responses in getEventsQuery; the
    * retry button sets it back to zero.
    */
   int retryCounter;
   /**
    * Counts polling ticks spent waiting for an accurate fix; sortEventsList resets it once events
    * are loaded.
    */
   int gpsRetryCounter;
   /**
    * Number of extra ticks to wait for a fix better than 2000 m; with the one-second interval,
    * loading goes ahead on the eleventh tick without one.
    */
   final int GPS_MAX_CHECK;
   /**
    * Debounce handler for updateEventGrid; each call cancels the refresh still pending on the
    * previous one.
    */
   Handler eventsGridTimer;
   int mIntervalInternet;
   /**
    * True until the first marker rebuild; it selects the initial camera fit in
    * setMapAndListVisibility, a zero zoom in the events query, and the one-time topic load.
    */
   boolean firstTimeOpeningMap;
   /**
    * Set when a gesture starts moving the camera and consumed by the next onCameraIdle, which then
    * queries events at the new center.
    */
   boolean userJustMovedCamera;
   /**
    * Holds the delayed grid refresh and query scheduled by onCameraIdle; onCameraMoveStarted
    * cancels it so a new move drops stale work.
    */
   Handler cameraMoveTimer;
   /**
    * Event id from the OPEN_EVENT extra; the delayed start in onCreate prefers it over
    * deeplinkEventID.
    */
   int ticketOpenEventID;
   /**
    * When above zero, sortEventsList hides every event whose topic list lacks this id.
    */
   int chosenTopicID;
   int deeplinkEventID;
   int deeplinkObjectID;
   private long lastBackPressTime;
   boolean permLocationAllowed;
   /**
    * Set by checkForOnlyEvent when the list holds a single event; showEventInfoDialog clears it
    * and confirms that event by itself on the detailed pass.
    */
   boolean onlyOneEventActive;
   /**
    * Adapter of the recent searches list, built on first use in openSearchStartView and refilled
    * afterwards.
    */
   ArrayAdapter<String> arrayAdapter;
   /**
    * Recent search strings loaded from the easyDb string set, so their stored order is not kept.
    */
   ArrayList<String> latestSearchList;
   /**
    * Guards the companion pager so its page callback is registered once; a callback registered per
    * panel would stack and save the companion several times.
    */
   private boolean isPageChangeCallbackRegistered;
   // the event whose panel is shown; the companion pager's callback reads its companions
   private DataObject.EventData shownEventData;
   /**
    * Camera fit prepared before the map's first idle; onCameraIdle plays it and then clears it.
    */
   CameraUpdate animateCameraBounds;
   boolean firstCameraIdle;
   boolean firstClusterDone;
   Handler openEventGridTimer;
   /**
    * True between a touch down and up, tracked in dispatchTouchEvent; delayed grid openings are
    * skipped while a finger is down.
    */
   boolean fingerOnScreen;
   Runnable mInternetStatus;
   /**
    * Stops a second events query from starting while one is pending; every path through
    * getEventsQuery that finishes clears it.
    */
   boolean isEventsQueryRunning;
   /**
    * onCreate sets it before its own permission check, so onResume skips the first-time prompt and
    * only restarts the location service.
    */
   boolean permissionsAsked;
   /**
    * Makes updateEventGrid shrink the map to 80% of the height only once, the first time the grid
    * has events.
    */
   boolean isMapViewShifted;
   /**
    * Number of events in the last grid, shown by updateLocationUI in the found-in text.
    */
   int latestEventCount;
   /**
    * Set when a downward fling collapses the grid, cleared when the handle text is tapped; while
    * set, delayed grid openings stay closed.
    */
   boolean isEventGridMinimized;
   /**
    * Collapsed and expanded grid heights as fractions of the parent; openEventGrid and
    * closeEventGrid switch at 0.3, which lies between them.
    */
   private final float minEventGridSize;
   private final float maxEventGridSize;
   /**
    * Which of five directions the next duplicate marker is moved in; cycles 0 to 4 and is reset on
    * each marker rebuild.
    */
   private int sameLocOffsetType;
   SearchAdapter searchAdapter;
   /**
    * Event id from the recentEventID extra, shown as the recently visited item when the search
    * view opens.
    */
   int searchRecentEventID;
   LinearLayout searchStartView;
   AutoCompleteTextView searchTextView;
   Button settingsBtn;
   private Toast toast;
   /**
    * Seconds timestamp of the last clearing of the floating titles overlay, so it is cleared at
    * most once every two seconds.
    */
   long lastMarkersOverlayUpdate;

   public AppStartActivity() {
      // Placeholder identifier; onCreate overwrites it before any request uses it.
      this.UNIQID = Build.SERIAL;
      this.apiEventsArray = new ArrayList<>();
      this.apiTopicsArray = new HashMap<>();
      this.searchList = new ArrayList<>();
      this.searchHandler = new Handler(Looper.getMainLooper());
      this.mMap = null;
      // Default values of every field; the polling runnable is built here so it can repost itself
      // through the field.
      this.firstCameraLength = 2500;
      this.eventMarkers = new ArrayList<>();
      this.eventCoordinates = new ArrayList<>();
      this.latestZoom = 0.0F;
      this.mUserMarker = null;
      this.appInBackground = false;
      this.retryCounter = 0;
      this.gpsRetryCounter = 0;
      this.GPS_MAX_CHECK = 9;
      this.eventsGridTimer = null;
      this.mIntervalInternet = 1000;
      this.firstTimeOpeningMap = true;
      this.userJustMovedCamera = false;
      this.cameraMoveTimer = new Handler(Looper.getMainLooper());
      this.ticketOpenEventID = 0;
      this.chosenTopicID = 0;
      this.deeplinkEventID = 0;
      this.deeplinkObjectID = 0;
      this.lastBackPressTime = 0L;
      this.permLocationAllowed = false;
      this.onlyOneEventActive = false;
      this.arrayAdapter = null;
      this.latestSearchList = new ArrayList<>();
      this.isPageChangeCallbackRegistered = false;
      this.animateCameraBounds = null;
      this.firstCameraIdle = false;
      this.firstClusterDone = false;
      this.openEventGridTimer = null;
      this.fingerOnScreen = false;
      // Polls permission, GPS and network state until the events can be loaded
      this.mInternetStatus = new Runnable() {
         public void run() {
            // Accuracy is read here but every decision below asks mLastLocation directly.
            float accuracy = -1.0F;
            if (AppStartActivity.this.mLastLocation != null) {
               accuracy = AppStartActivity.this.mLastLocation.getAccuracy();
            }

            AppStartActivity activity = AppStartActivity.this;
            if (activity.mIsRunningInternet) {
               // Both location permissions denied means no fix can come, so the tick only shows
               // the waiting text and polls again.
               if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0 && ContextCompat.checkSelfPermission(AppStartActivity.this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                  AppStartActivity.this.loadingMsg.setText(R.string.waiting_location_permission);
               } else {
                  LocationManager locationManager = (LocationManager)AppStartActivity.this.getSystemService("location");
                  // With GPS off the tick shows the disabled message and keeps polling until the
                  // user turns it on.
                  if (locationManager != null && locationManager.isProviderEnabled("gps")) {
                     AppStartActivity.this.loadingMsg.setText("");
                     // A fix better than 2000 m is good enough to load events near the user.
                     if (AppStartActivity.this.mLastLocation != null && AppStartActivity.this.mLastLocation.getAccuracy() < 2000.0F) {
                        AppStartActivity.this.tryEventData();
                     } else if (activity.gpsRetryCounter <= activity.GPS_MAX_CHECK) {
                        activity.loadingMsg.setText(R.string.detecting_location);
                        AppStartActivity.this.gpsRetryCounter++;
                     } else {
                        AppStartActivity.this.tryEventData();
                     }
                  } else {
                     AppStartActivity.this.loadingMsg.setText(R.string.gps_disabled);
                  }
               }

               // Reposts one interval later even after tryEventData; getEventsQuery clears
               // mIsRunningInternet, so that posted tick finds the flag false and the loop stops
               // unless a null response sets it again first.
               if (AppStartActivity.this.mHandlerInternet != null) {
                  AppStartActivity.this.mHandlerInternet.postDelayed(activity.mInternetStatus, activity.mIntervalInternet);
               }
            }

         }
      };
      this.isEventsQueryRunning = false;
      this.permissionsAsked = false;
      this.isMapViewShifted = false;
      this.latestEventCount = 0;
      this.isEventGridMinimized = false;
      this.minEventGridSize = 0.2F;
      this.maxEventGridSize = 0.5F;
      this.sameLocOffsetType = 0;
      this.lastMarkersOverlayUpdate = 0L;
   }

   /**
    * Opens the panel of the only event when exactly one came back and MainActivity is not in
    * front; the 500 ms delay lets the map and grid rebuild start first, and the confirm callable
    * goes straight to selectActivity.
    */
   private void checkForOnlyEvent() {
      if (!MainActivity.isInForeground) {
         if (this.apiEventsArray != null && this.apiEventsArray.size() == 1) {
            this.onlyOneEventActive = true;
            final DataObject.EventData eventData = this.apiEventsArray.get(0);
            (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
               public void run() {
                  AppStartActivity.this.showEventInfoDialog(eventData, new Callable<Void>() {
                     public Void call() {
                        AppStartActivity.this.selectActivity(eventData);
                        return null;
                     }
                  });
               }
            }, 500L);
         }
      }

   }

   // Shifts markers that share a rounded position so they don't cover each other
   private LatLng checkSameCoordinates(LatLng position) {
      double latitude;
      double longitude;
      try {
         // Rounds to five decimals with US symbols so the decimal separator is a dot that
         // Double.parseDouble accepts in any locale; 59.4369712 becomes 59.43697.
         latitude = Double.parseDouble((new DecimalFormat("##.#####", DecimalFormatSymbols.getInstance(Locale.US))).format(position.latitude));
         longitude = Double.parseDouble((new DecimalFormat("##.#####", DecimalFormatSymbols.getInstance(Locale.US))).format(position.longitude));
      } catch (NumberFormatException e) {
         latitude = position.latitude;
         longitude = position.longitude;
         e.printStackTrace();
      }

      LatLng roundedPosition = new LatLng(latitude, longitude);
      LatLng result;
      // Only the rounded position of the first marker is stored; a shifted position is never
      // stored, so a third marker at the same spot collides again and takes the next direction.
      if (this.eventCoordinates.contains(roundedPosition)) {
         latitude = position.latitude;
         longitude = position.longitude;
         int offsetType = this.sameLocOffsetType;
         // Directions in order: north, south, east, west, then north-east; after five duplicates
         // the cycle restarts at north.
         if (offsetType == 0) {
            latitude += COORDINATE_OFFSET;
         } else if (offsetType == 1) {
            latitude -= COORDINATE_OFFSET;
         } else if (offsetType == 2) {
            longitude += COORDINATE_OFFSET;
         } else if (offsetType == 3) {
            longitude -= COORDINATE_OFFSET;
         } else if (offsetType == 4) {
            latitude += COORDINATE_OFFSET;
            longitude += COORDINATE_OFFSET;
         }

         this.sameLocOffsetType = offsetType + 1;
         if (this.sameLocOffsetType == 5) {
            this.sameLocOffsetType = 0;
         }

         // The shift is applied to the unrounded position, so duplicates keep their original
         // precision plus the offset.
         result = new LatLng(latitude, longitude);
      } else {
         this.eventCoordinates.add(roundedPosition);
         // A first occurrence keeps its exact position, not the rounded one.
         result = position;
      }

      return result;
   }

   /**
    * Clusters again once the first camera animation should be over, 2500 + 350 = 2850 ms, so
    * clusters match the final zoom.
    */
   private void firstCameraClusterFix() {
      if (this.mClusterManager != null) {
         (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
            public void run() {
               AppStartActivity.this.mClusterManager.cluster();
            }
         }, this.firstCameraLength + 350);
      }

   }

   /**
    * Hides the loading screen and shows the map, which rebuilds the markers; only used on the
    * first load.
    */
   private void generateEventsList() {
      this.homeLoadingLayout.setVisibility(View.GONE);
      this.setMapAndListVisibility(View.VISIBLE);
   }

   // Points of a circle with the given radius in metres, one every 10 degrees
   private static List<LatLng> getCircleAsPolyline(LatLng center, int radius) {
      // Each point comes from the spherical destination formula with an Earth radius of 6371 km;
      // bearings 0 to 360 in steps of 10 give 37 points, the last one equal to the first, so the
      // ring is closed.
      ArrayList<LatLng> points = new ArrayList<>();
      double earthRadiusKm = 6371.0;
      double pi = 3.141592653589793;
      double centerLat = center.latitude * pi / 180.0;
      double centerLng = center.longitude * pi / 180.0;
      // Angular distance in radians: a 500 m radius gives 0.5 / 6371, about 7.85e-5.
      double angularDistance = (double)radius / 1000.0 / earthRadiusKm;

      for(int bearingDeg = 0; bearingDeg < 361; bearingDeg += 10) {
         double bearing = (double)bearingDeg * pi / 180.0;
         double pointLat = Math.asin(Math.sin(centerLat) * Math.cos(angularDistance) + Math.cos(centerLat) * Math.sin(angularDistance) * Math.cos(bearing));
         LatLng point = new LatLng(pointLat * 180.0 / pi, (Math.atan2(Math.sin(bearing) * Math.sin(angularDistance) * Math.cos(centerLat), Math.cos(angularDistance) - Math.sin(centerLat) * Math.sin(pointLat)) + centerLng) * 180.0 / pi);
         points.add(point);
      }

      return points;
   }

   /**
    * Builds a Static Maps image address with an orange marker at the center and a filled circle of
    * the given radius, sent as an encoded polyline; a radius of zero or less returns an empty
    * string, which showEventInfoDialog treats as no image.
    */
   public static String getCircleStaticUrl(LatLng center, int radius) {
      String empty = "";
      String url = empty;
      if (radius > 0) {
         List<LatLng> circle = getCircleAsPolyline(center, radius);
         url = empty;
         if (circle.size() > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append("https://maps.googleapis.com/maps/api/staticmap?size=640x300&markers=color:orange%7C");
            builder.append(center.latitude);
            builder.append(",");
            builder.append(center.longitude);
            builder.append("&path=color:0xffbb38ff%7Cweight:1%7Cfillcolor:0xffb52640%7Cenc:");
            String encodedPath = PolyUtil.encode(circle);
            builder.append(encodedPath);
            builder.append("&key=YOUR_GOOGLE_MAPS_API_KEY");
            url = builder.toString();
         }
      }

      return url;
   }

   /**
    * Checks rough latitude and longitude boxes in order, and the first match wins where boxes
    * overlap: (50, 30) is Europe though Asia's second box covers it too, (50, 60) is Asia, and
    * (75, 10) fits no box and gives "Unknown".
    */
   public static String getContinentNameByLatLng(LatLng position) {
      double latitude = position.latitude;
      double longitude = position.longitude;
      String continent;
      if (latitude >= 35.0 && latitude < 71.0 && longitude >= -25.0 && longitude < 40.0) {
         continent = "Europe";
      } else if (latitude >= 12.0 && latitude < 77.0 && longitude >= 40.0 && longitude < 180.0 || latitude >= 40.0 && latitude < 71.0 && longitude >= -25.0 && longitude < 180.0) {
         continent = "Asia";
      } else if (latitude >= -35.0 && latitude < 35.0 && longitude >= -20.0 && longitude < 51.0) {
         continent = "Africa";
      } else if (latitude >= 14.0 && latitude < 72.0 && longitude >= -167.0 && longitude < -25.0) {
         continent = "North America";
      } else if (latitude >= -56.0 && latitude < 14.0 && longitude >= -81.0 && longitude < -34.0) {
         continent = "South America";
      } else if (latitude < -56.0 && longitude >= -180.0 && longitude < 180.0) {
         continent = "Antarctica";
      } else if (latitude >= -50.0 && latitude < -10.0 && longitude >= 110.0 && longitude < 180.0 || latitude >= -10.0 && latitude < 0.0 && longitude >= 125.0 && longitude < 180.0) {
         continent = "Australia";
      } else {
         continent = "Unknown";
      }

      return continent;
   }

   /**
    * Called from the explanation dialog: it first turns the loading screen into a settings and
    * retry prompt, so a refusal leaves the user a way on.
    */
   private void startSettingsOrPermissionRequest(DialogInterface dialog, int which) {
      TextView loadingMsg = this.loadingMsg;
      if (loadingMsg != null) {
         if (loadingMsg.getText() == null || this.loadingMsg.getText().toString().isEmpty()) {
            this.loadingMsg.setText(R.string.permission_needed);
         }

         this.loadingProgress.setVisibility(View.GONE);
         this.settingsBtn.setVisibility(View.VISIBLE);
         this.loadingRetryBtn.setVisibility(View.VISIBLE);
      }

      // shouldShowRequestPermissionRationale is false before the first request and after a
      // permanent refusal, so those cases ask the system again; once the user has denied before,
      // the app settings screen opens and this activity finishes.
      if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION") && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_COARSE_LOCATION")) {
         int sdkInt = Build.VERSION.SDK_INT;
         // Background location is requested together with the others only on API 29.
         if (sdkInt >= 29 && sdkInt < 30) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"}, PERM_REQUEST_LOCATION_NEW);
         } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, PERM_REQUEST_LOCATION_NEW);
         }
      } else {
         Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
         intent.setData(Uri.parse("package:" + this.getPackageName()));
         this.startActivity(intent);
         this.finish();
      }

   }

   /**
    * Stores every field of the registered user in the auth preferences with commit, which writes
    * synchronously, so MainActivity finds them when it starts.
    */
   private void logUserIn(final User user, int eventType) {
      SharedPreferences.Editor editor = this.auth.edit();
      editor.putString("username", user.getUsername());
      editor.putString("user_display_name", user.getUserDisplayName());
      editor.putString("user_icon_url", user.getUserIconUrl());
      editor.putString("password", user.getPassword());
      editor.putString("email", user.getEmail());
      editor.putInt("auth_eventId", user.getEventID());
      editor.putString("auth_eventUrl", user.getEventUrl());
      editor.putInt("classID", user.getClassID());
      editor.putInt("auth_connectedEventID", user.getConnectedEventID());
      editor.putInt("con_option_locations", user.getEventOptionLocations());
      editor.putInt("con_option_show_names", user.getEventOptionShowNames());
      // isOnline = 1 is what onCreate checks on later starts to skip straight to MainActivity when
      // there is no deeplink.
      editor.putInt("isOnline", 1);
      editor.putInt("speed_limit", user.getSpeedLimit());
      editor.putString("start", user.getStart());
      editor.putString("finish", user.getFinish());
      editor.putString("app_tracking", user.getAppTracking());
      editor.putInt("is_gallery_btn_allowed", user.getSettings());
      editor.putInt("allow_to_show_results", user.getAllowResults());
      editor.putInt("app_radius", user.getAppRaidus());
      editor.putInt("app_gps_interval", user.getAppGpsInterval());
      editor.putInt("auth_eventType", eventType);
      editor.putInt("auth_pointPrecisionDetection", user.getPrecisionDetection());
      editor.putFloat("event_rating", user.getEventRating());
      editor.putInt("app_audioguide", user.getAppAudioguide());
      editor.putInt("calendar_end", user.getCalendarEnd());
      editor.putString("auth_chat_status", user.getChatStatus());
      // Colours without "#" get it added, so "FF8800" is stored as "#FF8800"; a null colour is
      // stored as null.
      editor.putString("app_color", user.getColor() != null && !user.getColor().contains("#") ? "#" + user.getColor() : user.getColor());
      editor.putString("event_secondary_color", user.getEventSecondaryColor() != null && !user.getEventSecondaryColor().contains("#") ? "#" + user.getEventSecondaryColor() : user.getEventSecondaryColor());
      editor.putString("userColor", user.getUserColor() != null && !user.getUserColor().contains("#") ? "#" + user.getUserColor() : user.getUserColor());
      editor.putInt("disable_cluster", user.getDisableCluster());
      editor.putInt("highlight_sug_wp_icon", user.getHighLightSugWpIcon());
      editor.putInt("show_record_path", user.getShowRecordPath());
      editor.putFloat("init_data_tts_speed", user.getTtsRate());
      editor.putString("languages", user.getLanguages());
      editor.putInt("auth_ticketEnd", user.getTicketEnd());
      editor.putInt("auth_demoTicketStatus", user.getDemoTicketStatus());
      editor.putString("auth_excludeMapsList", user.getExcludeMapsList());
      editor.commit();
      // An admin account chooses in a dialog; either button then opens MainActivity, and only the
      // admin button changes preferences first.
      if (user.isAdmin()) {
         (new MaterialAlertDialogBuilder(this, R.style.InfoAlertDialogTheme)).setTitle("Select Account Type").setMessage("Do you want to login with an Admin account or a Regular account?").setPositiveButton("Admin", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
               SharedPreferences.Editor adminEditor = AppStartActivity.this.auth.edit();
               adminEditor.putBoolean("user_is_admin", true);
               String[] trackingParts = user.getAppTracking().split("-");
               // Only a tracking value with exactly four dash-separated parts is changed:
               // "1-0-1-0" becomes "1-0-1-3"; any other form is left as stored by logUserIn.
               if (trackingParts.length == 4) {
                  trackingParts[3] = "3";
                  adminEditor.putString("app_tracking", String.join("-", trackingParts));
               }

               adminEditor.commit();
               AppStartActivity.this.startActivity(new Intent(AppStartActivity.this, MainActivity.class));
            }
         }).setNegativeButton("Regular user", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
               AppStartActivity.this.startActivity(new Intent(AppStartActivity.this, MainActivity.class));
            }
         }).show();
      } else {
         this.startActivity(new Intent(this, MainActivity.class));
      }

   }

   // Moves the northeast corner towards the center so only part of the visible area counts
   private static LatLngBounds scaleBounds(LatLngBounds bounds, float scale, Projection projection) {
      // Screen y grows downward, so the north-east corner is above the center; with center y 1000,
      // corner y 0 and scale 0.7, the new corner y is 0.7 × (0 − 1000) + 1000 = 300, so the top
      // 300 px drop out while the south-west corner and the x of the corner stay.
      Point centerPoint = projection.toScreenLocation(bounds.getCenter());
      Point northeastPoint = projection.toScreenLocation(bounds.northeast);
      int northeastY = northeastPoint.y;
      int centerY = centerPoint.y;
      northeastPoint.y = (int)(scale * (northeastY - centerY) + centerY);
      LatLng northeast = projection.fromScreenLocation(northeastPoint);
      return new LatLngBounds(bounds.southwest, northeast);
   }

   /**
    * Inflates the shared dialog header, optionally hides its back button, and attaches it as the
    * custom title when a builder is given; the header is returned so the caller can wire the back
    * button itself.
    */
   private View setAlertDialogHeader(int titleRes, MaterialAlertDialogBuilder builder, boolean hideCloseButton) {
      View header = LayoutInflater.from(this).inflate(R.layout.default_header_modern, null);
      if (hideCloseButton) {
         header.findViewById(R.id.back_btn).setVisibility(View.GONE);
      }

      ((TextView)header.findViewById(R.id.title_text)).setText(titleRes);
      if (builder != null) {
         builder.setCustomTitle(header);
      }

      return header;
   }

   /**
    * Makes a dialog full width on a white background; fullScreen picks MATCH_PARENT height,
    * otherwise it wraps its content and sits at the bottom.
    */
   private void setDialogSize(androidx.appcompat.app.AlertDialog dialog, boolean fullScreen) {
      if (dialog == null) {
         return;
      }

      Window window = dialog.getWindow();
      if (window != null) {
         int height;
         if (fullScreen) {
            height = -1;
         } else {
            height = -2;
         }

         window.setLayout(-1, height);
         window.setBackgroundDrawable(new ColorDrawable(-1));
         if (!fullScreen) {
            // 80 is Gravity.BOTTOM.
            window.setGravity(80);
         }
      }

   }

   /**
    * Needs mMap to be set; routing map marker clicks through the cluster manager is what makes
    * onClusterItemClick fire.
    */
   private void setUpClusterer() {
      this.mClusterManager = new ClusterManager<>(this, this.mMap);
      this.mClusterManager.setRenderer(new ClusterRenderer(this.getApplicationContext(), this.mMap, this.mClusterManager));
      this.mClusterManager.setOnClusterItemClickListener(this);
      this.mMap.setOnMarkerClickListener(this.mClusterManager);
   }

   /**
    * Reached from startEventLogin with the confirm loader showing, so the confirm button is
    * restored before the password is asked.
    */
   private void showEventPasswordDialog(final DataObject.EventData eventData) {
      this.resetOpenMapButton();
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.InfoAlertDialogTheme);
      LayoutInflater inflater = this.getLayoutInflater();
      View header = inflater.inflate(R.layout.default_header_curved, null);
      ((TextView)header.findViewById(R.id.headerText)).setText("Event password");
      View content = inflater.inflate(R.layout.dialog_event_password, null);
      final EditText passwordField = content.findViewById(R.id.password);
      builder.setView(content).setCustomTitle(header).setPositiveButton("OK", new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int which) {
            // The typed text must equal the event's registration password exactly; a wrong one
            // only shows a toast and the user can confirm the event again.
            if (passwordField.getText().toString().equals(eventData.getRegistrationPassword())) {
               Toast.makeText(AppStartActivity.this, "Correct event password!", Toast.LENGTH_SHORT).show();
               AppStartActivity.this.regNewUser(eventData);
            } else {
               Toast.makeText(AppStartActivity.this, "Incorrect event password!", Toast.LENGTH_LONG).show();
            }

         }
      }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
         }
      });
      builder.create().show();
   }

   /**
    * Shown only when the show_start_slides string is not "false" and the slides were not dismissed
    * before; dismissing stores isFrontSlideShown2 so they never return.
    */
   private void showStartSlides() {
      if (this.getString(R.string.show_start_slides).equals("false")) {
         return;
      }

      if (this.easyDb.getBoolean("isFrontSlideShown2", false)) {
         return;
      }

      final ViewFlipper slideFlipper = this.findViewById(R.id.frontSlideViewFlipper);
      slideFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_right));
      slideFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_left));
      final ConstraintLayout slidesLayout = this.findViewById(R.id.frontSliderFlipper);
      slidesLayout.setVisibility(View.VISIBLE);
      final Button closeButton = this.findViewById(R.id.skipBtn);
      closeButton.setOnClickListener(new OnClickListener() {
         public void onClick(View view) {
            slidesLayout.setVisibility(View.GONE);
            SharedPreferences.Editor editor = AppStartActivity.this.easyDb.edit();
            editor.putBoolean("isFrontSlideShown2", true);
            editor.apply();
         }
      });
      final Button finishButton = this.findViewById(R.id.closeBtn);
      finishButton.setOnClickListener(new OnClickListener() {
         public void onClick(View view) {
            // The finish button reuses the skip handler so hiding and saving stay in one place.
            closeButton.performClick();
         }
      });
      final Button nextButton = this.findViewById(R.id.nextBtn);
      nextButton.setOnClickListener(new OnClickListener() {
         public void onClick(View view) {
            // One press of next moves to the following slide and swaps itself for the finish
            // button.
            nextButton.setVisibility(View.GONE);
            finishButton.setVisibility(View.VISIBLE);
            slideFlipper.showNext();
         }
      });
   }

   private void sortEventsList() {
      if (this.apiEventsArray != null && !this.apiEventsArray.isEmpty()) {
         if (this.mLastLocation != null) {
            // Distance is in metres from the user's fix; an event whose own radius contains the
            // user gets its distance divided by priority squared, so 400 m with priority 2 counts
            // as 100 m.
            for (DataObject.EventData eventData : this.apiEventsArray) {
               if (eventData != null) {
                  eventData.setDistance(this.calculateDistance(eventData.getLatitude(), eventData.getLongitude()));
                  if (eventData.getDistance() <= eventData.getRadius()) {
                     eventData.setDistance(eventData.getDistance() / (eventData.getPriority() * eventData.getPriority()));
                  }
               }
            }
         }

         // A fresh search adapter over the cleared search list replaces the old one on every load.
         if (this.searchTextView != null) {
            this.searchList.clear();
            this.searchAdapter = this.new SearchAdapter(this, this.searchList);
            this.searchTextView.setAdapter(this.searchAdapter);
         }

         this.gpsRetryCounter = 0;
         // The first load only has to reveal the map; later loads first apply the chosen topic
         // filter, then rebuild.
         if (this.firstTimeOpeningMap) {
            this.generateEventsList();
         } else {
            if (this.chosenTopicID > 0) {
               for (DataObject.EventData eventData : this.apiEventsArray) {
                  eventData.setHidden(this.chosenTopicID != 0 && (eventData.getTopics().isEmpty() || !eventData.getTopics().contains(this.chosenTopicID)));
               }
            }

            this.setMapAndListVisibility(View.VISIBLE);
         }
      }

   }

   // Accessors for SearchTextWatcher, which reads and replaces the pending search
   static Handler getSearchHandler(AppStartActivity activity) {
      return activity.searchHandler;
   }

   static void setSearchHandler(AppStartActivity activity, Handler handler) {
      activity.searchHandler = handler;
   }

   static SharedPreferences getEasyDb(AppStartActivity activity) {
      return activity.easyDb;
   }

   /**
    * Wires the search bar, the recent-event item and the recent searches; it must run before
    * resetKeyboardAndFocus, which uses searchTextView and searchStartView.
    */
   private void startSearchFunctionality(Intent intent) {
      this.searchStartView = this.findViewById(R.id.searchStartView);
      int recentEventId = 0;
      if (intent.hasExtra("recentEventID")) {
         recentEventId = intent.getIntExtra("recentEventID", 0);
      }

      this.searchRecentEventID = recentEventId;
      final LinearLayout recentSearchesShell = this.findViewById(R.id.searchLastVisitedLayout);
      final LinearLayout recentEventItem = this.findViewById(R.id.searchLastVisitedItem);
      final LinearLayout suggestedEvents = this.findViewById(R.id.searchLastSearchedLayout);
      final ListView recentSearchesList = this.findViewById(R.id.searchLastSearchedList);
      View searchBar = this.findViewById(R.id.searchView);
      searchBar.setOnClickListener(new OnClickListener() {
         public void onClick(View view) {
            AppStartActivity.this.openSearchStartView(recentEventItem, recentSearchesShell, suggestedEvents, recentSearchesList);
         }
      });
      this.findViewById(R.id.searchFakeLayout).setOnClickListener(new OnClickListener() {
         public void onClick(View view) {
            AppStartActivity.this.searchTextView.requestFocus();
            (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
               public void run() {
                  Utility.showSoftKeyboard(AppStartActivity.this.searchTextView);
               }
            }, 250L);
            AppStartActivity.this.openSearchStartView(recentEventItem, recentSearchesShell, suggestedEvents, recentSearchesList);
         }
      });
      this.latestSearchList = new ArrayList<>();
      Set<String> savedSearches = this.easyDb.getStringSet("latestSearchList", null);
      if (savedSearches != null) {
         this.latestSearchList.addAll(savedSearches);
      }

      this.searchTextView = this.findViewById(R.id.searchTextView);
      this.searchTextView.setOnItemClickListener(new OnItemClickListener() {
         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final DataObject.EventData item = (DataObject.EventData)parent.getAdapter().getItem(position);
            // A hit without an event url is treated as not found.
            if (item != null && !item.getUrl().isEmpty()) {
               AppStartActivity.this.showEventInfoDialog(item, new Callable<Void>() {
                  public Void call() {
                     AppStartActivity.this.selectActivity(item);
                     return null;
                  }
               });
            } else {
               Toast.makeText(AppStartActivity.this, AppStartActivity.this.getString(R.string.event_not_found), Toast.LENGTH_SHORT).show();
            }

            // After a pick the field is emptied and any search still queued on searchHandler is
            // dropped, so it cannot reopen the list.
            AppStartActivity.this.searchTextView.setText("");
            AppStartActivity.this.resetKeyboardAndFocus();
            if (AppStartActivity.this.searchHandler != null) {
               AppStartActivity.this.searchHandler.removeMessages(0);
            }

         }
      });
      this.searchTextView.addTextChangedListener(new SearchTextWatcher(this, recentEventItem, recentSearchesShell, suggestedEvents, recentSearchesList));
   }

   /**
    * Builds a new handler each time, so stopRepeatingInternet has to run before this to remove
    * ticks from the previous handler; onResume keeps that order.
    */
   private void startTimerForMap() {
      this.mHandlerInternet = new Handler(Looper.getMainLooper());
      if (!this.mIsRunningInternet) {
         this.startRepeatingInternet();
      }

   }

   private void updateLocationUI() {
      LatLng target = this.mMap.getCameraPosition().target;
      float zoom = this.mMap.getCameraPosition().zoom;
      String areaType;
      // The zoom decides how precise the found-in name is: 8 and above gives "locality, country",
      // 5 to 8 gives the country, lower gives the continent from getContinentNameByLatLng.
      if (zoom >= 8.0F) {
         areaType = "city";
      } else if (zoom >= 5.0F) {
         areaType = "country";
      } else {
         areaType = "continent";
      }

      Geocoder geocoder = new Geocoder(this.getApplicationContext());

      // Geocoder.getFromLocation blocks on the network, so it runs on its own thread and only the
      // text change goes back to the UI thread.
      new Thread(new Runnable() {
         public void run() {
            try {
               List<Address> addresses = geocoder.getFromLocation(target.latitude, target.longitude, 1);
               if (addresses != null && !addresses.isEmpty()) {
                  Address address = addresses.get(0);
                  String locationName;
                  switch (areaType) {
                     case "city":
                        StringBuilder nameBuilder = new StringBuilder();
                        String locality;
                        if (address.getLocality() != null) {
                           // Without a locality the city level falls back to the country name
                           // alone.
                           locality = address.getLocality() + ", ";
                        } else {
                           locality = "";
                        }

                        nameBuilder.append(locality);
                        nameBuilder.append(address.getCountryName());
                        locationName = nameBuilder.toString();
                        break;
                     case "country":
                        locationName = address.getCountryName();
                        break;
                     case "continent":
                        locationName = getContinentNameByLatLng(target);
                        break;
                     default:
                        locationName = "Unknown";
                        break;
                  }

                  final String shownName = locationName;
                  AppStartActivity.this.runOnUiThread(new Runnable() {
                     public void run() {
                        String foundText = AppStartActivity.this.getString(R.string.maps_found_in, AppStartActivity.this.latestEventCount, shownName);
                        AppStartActivity.this.mapsFoundTextView.setText(Utility.fromHtml(foundText));
                     }
                  });
               }

            } catch (IOException e) {
            }
         }
      }).start();

   }

   /**
    * Loads the event picture as the marker icon, cropped to a circle with a white border by
    * CircleCropBorder.
    */
   public void addMarkerImageToLoading(ClusterMarker clusterMarker, final Marker marker) {
      if (this.isFinishing()) {
         return;
      }

      int priority = clusterMarker.priority;
      // Priority scales the icon: 1 gives 0.7, 3 gives 1.1, 4 gives 1.2, 5 gives 1.4, anything
      // else 1.0; at density 3 the base is 120 px, so priority 5 gives 168 px.
      double scale = priority == 1 ? 0.7 : priority == 3 ? 1.1 : priority == 4 ? 1.2 : priority == 5 ? 1.4 : 1.0;
      int size = (int)(Math.round(screenDensity * 40.0F) * scale);
      Glide.with(this.getApplicationContext()).asBitmap().load(clusterMarker.iconUrl).centerCrop().apply(new RequestOptions().override(size)).transform(new CircleCropBorder()).downsample(DownsampleStrategy.AT_MOST).into(new CustomTarget<Bitmap>() {
         @Override
         public void onResourceReady(final Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
            // The image arrives later, so the marker is checked again; a marker no longer visible
            // or without a tag keeps its current icon.
            if (marker != null && marker.isVisible() && marker.getTag() != null && bitmap != null) {
               try {
                  if (!bitmap.isRecycled()) {
                     AppStartActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                           try {
                              // An IllegalArgumentException from setIcon is ignored so the load
                              // cannot crash the screen.
                              marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                           } catch (IllegalArgumentException e) {
                           }
                        }
                     });
                  }
               } catch (Exception e) {
               }
            }
         }

         @Override
         public void onLoadCleared(Drawable placeholder) {
         }
      });
   }

   /**
    * Straight-line distance in metres from the last fix; returns 0 when there is no fix.
    */
   public double calculateDistance(double latitude, double longitude) {
      Location location = new Location("");
      location.setLatitude(latitude);
      location.setLongitude(longitude);
      Location lastLocation = this.mLastLocation;
      if (lastLocation != null) {
         return lastLocation.distanceTo(location);
      }

      return 0.0;
   }

   /**
    * Returns true only when both location permissions are granted; otherwise it starts the system
    * request with code 4 and returns false at once, before the user answers.
    */
   public boolean checkUserLocPermission() {
      if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
         return true;
      }

      int sdkInt = Build.VERSION.SDK_INT;
      if (sdkInt >= 29 && sdkInt < 30) {
         ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"}, MY_PERMISSIONS_REQUEST_LOCATION);
      } else {
         ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, MY_PERMISSIONS_REQUEST_LOCATION);
      }

      return false;
   }

   /**
    * With both permissions it returns true; otherwise it shows a non-cancelable explanation dialog
    * and returns false, and onCreate stops setting up the screen.
    */
   public boolean checkUserPermissions() {
      if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
         return true;
      }

      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.InfoAlertDialogTheme);
      this.setAlertDialogHeader(R.string.permission_title, builder, true);
      builder.setCancelable(false).setMessage(R.string.gps_permission_text).setPositiveButton(R.string.allow_location, new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int which) {
            AppStartActivity.this.startSettingsOrPermissionRequest(dialog, which);
         }
      }).setNeutralButton(R.string.privacy_policy, new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int which) {
            AppStartActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://site.example/privacy-policy/")));
         }
      });
      // A dialog shown while the activity finishes would have no window to attach to, so it is
      // built only while the activity is live.
      if (!this.isFinishing()) {
         androidx.appcompat.app.AlertDialog dialog = builder.create();
         this.setDialogSize(dialog, false);
         dialog.show();
      }

      return false;
   }

   /**
    * Collapses the grid only if it is currently expanded (above 0.3), animating the height change;
    * the found-in text hides 100 ms later so it disappears after the animation has begun.
    */
   public void closeEventGrid(String caller) {
      View eventsGridLayout = this.eventsGridLayout;
      if (eventsGridLayout == null) {
         return;
      }

      ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)eventsGridLayout.getLayoutParams();
      if (layoutParams.matchConstraintPercentHeight > 0.3) {
         layoutParams.matchConstraintPercentHeight = this.minEventGridSize;
         Transition transition = new AutoTransition();
         transition.excludeChildren(R.id.eventsGridLayout, true);
         TransitionManager.beginDelayedTransition(this.eventsGridLayout, transition);
         this.eventsGridLayout.setLayoutParams(layoutParams);
         (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
            public void run() {
               AppStartActivity.this.mapsFoundTextView.setVisibility(View.GONE);
            }
         }, 100L);
      }

   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      int action = event.getAction();
      // 0 is ACTION_DOWN and 1 is ACTION_UP; the flag is set before the event reaches any child
      // view.
      if (action == 0) {
         this.fingerOnScreen = true;
      } else if (action == 1) {
         this.fingerOnScreen = false;
      }

      return super.dispatchTouchEvent(event);
   }

   /**
    * Linear search of apiEventsArray for the first event with this id; id 0 returns null at once.
    */
   public DataObject.EventData findEventById(int eventId) {
      DataObject.EventData found = null;
      if (eventId == 0) {
         return null;
      }

      for (DataObject.EventData eventData : this.apiEventsArray) {
         if (eventData.getId() == eventId) {
            found = eventData;
            break;
         }
      }

      return found;
   }

   /**
    * Maps the event type key to its grid icon; an unknown key returns 0, so no icon resource is
    * set.
    */
   public int getEventTypeDrawable(DataObject.EventData eventData) {
      int drawable = 0;
      switch (eventData.getEventTypeKey()) {
         case "tourist":
            drawable = R.drawable.tourist_icon;
            break;
         case "competition":
         case "competition-spotting":
            drawable = R.drawable.competition_icon;
            break;
         case "event":
            drawable = R.drawable.event_icon;
            break;
         case "search-and-rescue":
            drawable = R.drawable.rescue_icon;
            break;
         case "audioguide":
            drawable = R.drawable.ic_audioguide;
            break;
         default:
            break;
      }

      return drawable;
   }

   public void getEventsQuery() {
      // Coordinates of 0, 0 tell getEventsQuery to use the user's last fix.
      this.getEventsQuery(0.0, 0.0);
   }

   @Override
   public void onCameraIdle() {
      GoogleMap map = this.mMap;
      if (map == null) {
         return;
      }

      float zoom = map.getCameraPosition().zoom;
      String reason;
      // A zoom change alone refreshes the grid; a gesture move overrides this reason below and
      // also triggers a new query.
      if (zoom != this.latestZoom) {
         this.latestZoom = zoom;
         reason = "zoom";
      } else {
         reason = "";
      }

      if (this.userJustMovedCamera) {
         this.mapCenterImg.animate().alpha(0.0F);
         this.userJustMovedCamera = false;
         // After a user move the crosshair fades out and the user marker is refreshed.
         this.updateUserMarker();
         reason = "camera-move";
      } else if (!this.firstCameraIdle) {
         this.firstCameraIdle = true;
         if (this.animateCameraBounds != null) {
            (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
               public void run() {
                  AppStartActivity.this.mMap.animateCamera(AppStartActivity.this.animateCameraBounds, AppStartActivity.this.firstCameraLength, null);
                  AppStartActivity.this.animateCameraBounds = null;
               }
            }, 250L);
            this.firstCameraClusterFix();
         }
      }

      if (!reason.isEmpty()) {
         final String idleReason = reason;
         // The 400 ms delay waits for the camera to settle; onCameraMoveStarted cancels it if the
         // user moves again.
         this.cameraMoveTimer = new Handler(Looper.getMainLooper());
         this.cameraMoveTimer.postDelayed(new Runnable() {
            public void run() {
               AppStartActivity.this.updateEventGrid();
               if (idleReason.equals("camera-move")) {
                  LatLng target = AppStartActivity.this.mMap.getCameraPosition().target;
                  // Querying at the map center lets panning load events elsewhere; getEventsQuery
                  // returns early if the center is within 1 km of the cached position.
                  AppStartActivity.this.getEventsQuery(target.latitude, target.longitude);
               }
            }
         }, 400L);
      }

      if (this.mClusterManager != null) {
         // The activity holds the map's idle listener, so the cluster manager is forwarded the
         // event here to recluster.
         this.mClusterManager.onCameraIdle();
      }

   }

   @Override
   public void onCameraMoveStarted(int reason) {
      // Any camera move drops the grid refresh and query still waiting from the last idle.
      Handler cameraMoveTimer = this.cameraMoveTimer;
      if (cameraMoveTimer != null) {
         cameraMoveTimer.removeCallbacksAndMessages(null);
         this.cameraMoveTimer = null;
      }

      // 1 is REASON_GESTURE: only a user drag shows the center-on-me button and crosshair, hides
      // the keyboard and collapses the grid; animated moves do not.
      if (reason == 1) {
         this.userJustMovedCamera = true;
         this.mapCenterMeBtn.animate().alpha(0.8F);
         this.mapCenterImg.animate().alpha(1.0F);
         this.resetKeyboardAndFocus();
         this.closeEventGrid("#4444");
      }

   }

   @Override
   @SuppressLint("ClickableViewAccessibility")
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      boolean loadStartData = true;
      OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
         @Override
         public void handleOnBackPressed() {
            // A first press shows a toast; a second press within 4 s moves the task back and kills
            // the process.
            if (AppStartActivity.this.lastBackPressTime < System.currentTimeMillis() - 4000L) {
               AppStartActivity.this.toast = Toast.makeText(AppStartActivity.this, R.string.press_back_again, Toast.LENGTH_LONG);
               AppStartActivity.this.toast.show();
               AppStartActivity.this.lastBackPressTime = System.currentTimeMillis();
            } else {
               if (AppStartActivity.this.toast != null) {
                  AppStartActivity.this.toast.cancel();
               }

               AppStartActivity.this.moveTaskToBack(true);
               android.os.Process.killProcess(android.os.Process.myPid());
               System.exit(1);
            }
         }
      };
      this.getOnBackPressedDispatcher().addCallback(this, backCallback);
      this.setContentView(R.layout.activity_front_page);
      // ANDROID_ID replaces the serial on API 26 and later.
      this.UNIQID = Build.VERSION.SDK_INT >= 26 ? Settings.Secure.getString(this.getContentResolver(), "android_id") : Build.SERIAL;
      this.auth = this.getSharedPreferences(this.getPackageName() + "_preferences", 0);
      this.easyDb = this.getSharedPreferences("easyDb", 0);
      // Read before any marker icon or border is drawn, since those use the static value.
      screenDensity = this.getResources().getDisplayMetrics().density;
      this.homeLoadingLayout = this.findViewById(R.id.hLoadingLayout);
      this.homeLoadingLayout.setVisibility(View.VISIBLE);
      this.layoutInflater = this.getLayoutInflater();
      this.loadingProgress = this.findViewById(R.id.loadingProgress);
      this.loadingProgress.setVisibility(View.GONE);
      this.settingsBtn = this.findViewById(R.id.settingsBtn);
      this.settingsBtn.setVisibility(View.GONE);
      this.settingsBtn.setOnClickListener(new OnClickListener() {
         public void onClick(View view) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + AppStartActivity.this.getPackageName()));
            AppStartActivity.this.startActivity(intent);
         }
      });
      this.loadingRetryBtn = this.findViewById(R.id.loadingRetryBtn);
      this.loadingRetryBtn.setVisibility(View.GONE);
      this.loadingRetryBtn.setOnClickListener(new OnClickListener() {
         public void onClick(View view) {
            AppStartActivity.this.retryCounter = 0;
            AppStartActivity.this.loadingProgress.setVisibility(View.VISIBLE);
            AppStartActivity.this.settingsBtn.setVisibility(View.GONE);
            AppStartActivity.this.loadingRetryBtn.setVisibility(View.GONE);
            AppStartActivity.this.loadingMsg.setText("");
            if (!AppStartActivity.this.mIsRunningInternet) {
               AppStartActivity.this.startRepeatingInternet();
            }
         }
      });
      this.loadingMsg = this.findViewById(R.id.loadingMsg);
      this.mapViewLayout = this.findViewById(R.id.mapViewLayout);
      // Marked before checking, so onResume does not show its own first-time permission dialog.
      this.permissionsAsked = true;
      // Without both permissions the map stays hidden and nothing else is set up; the dialog's
      // path restarts or finishes the activity later.
      if (!this.checkUserPermissions()) {
         View mapViewLayout = this.mapViewLayout;
         if (mapViewLayout != null) {
            mapViewLayout.setVisibility(View.GONE);
         }

         return;
      }

      this.loadingProgress.setVisibility(View.VISIBLE);
      Intent intent = this.getIntent();
      boolean noDeeplink;
      // A deeplink comes from the intent extra or, if absent, from the id saved under
      // deeplink_startID by an earlier link.
      if (intent.hasExtra("DEEPLINK_EVENT_ID") || this.auth.getInt("deeplink_startID", 0) > 0) {
         int deeplinkId = intent.getIntExtra("DEEPLINK_EVENT_ID", 0);
         if (deeplinkId == 0) {
            deeplinkId = this.auth.getInt("deeplink_startID", 0);
         }

         if (deeplinkId > 0) {
            this.deeplinkEventID = deeplinkId;
            this.deeplinkObjectID = intent.getIntExtra("DEEPLINK_OBJECT_ID", 0);
            if (this.deeplinkObjectID == 0) {
               this.deeplinkObjectID = this.auth.getInt("deeplink_objectID", 0);
            }

            // The saved start id is cleared so a deeplink opens once; the object id is kept for
            // the next screen.
            SharedPreferences.Editor editor = this.auth.edit();
            editor.putInt("deeplink_startID", 0);
            editor.putInt("deeplink_objectID", this.deeplinkObjectID);
            editor.apply();
            noDeeplink = false;
         } else {
            noDeeplink = true;
         }
      } else {
         noDeeplink = true;
      }

      if (intent.hasExtra("OPEN_EVENT")) {
         this.ticketOpenEventID = intent.getIntExtra("OPEN_EVENT", 0);
         // The extra is overwritten with 0 so restarting with getIntent, as
         // onRequestPermissionsResult does, does not open the event again.
         intent.putExtra("OPEN_EVENT", 0);
      }

      if ("android.intent.action.VIEW".equals(intent.getAction())) {
         Uri data = intent.getData();
         // The first path segment is the event id and the query may carry objectId and partnerID:
         // a path starting with 1234 plus objectId=5 and partnerID=7 gives event 1234, object 5
         // and partner 7; the text "null" counts as absent.
         if (data != null && data.isHierarchical()) {
            List<String> pathSegments = data.getPathSegments();
            if (pathSegments != null && !pathSegments.isEmpty()) {
               int partnerId;
               try {
                  this.deeplinkEventID = Integer.parseInt(pathSegments.get(0));
                  String objectIdParam = data.getQueryParameter("objectId");
                  if (objectIdParam != null && !objectIdParam.equals("null")) {
                     this.deeplinkObjectID = Integer.parseInt(objectIdParam);
                  }

                  String partnerIdParam = data.getQueryParameter("partnerID");
                  if (partnerIdParam != null && !partnerIdParam.equals("null")) {
                     partnerId = Integer.parseInt(partnerIdParam);
                  } else {
                     partnerId = 0;
                  }
               } catch (NumberFormatException e) {
                  // A non-numeric part drops only the partner id; an event id already parsed stays
                  // set.
                  partnerId = 0;
               }

               // The link id is saved with commit; noDeeplink was settled above and does not
               // change, so a logged-in user still goes to MainActivity below while the saved id
               // waits for the next start.
               if (this.deeplinkEventID > 0) {
                  SharedPreferences.Editor editor = this.auth.edit();
                  editor.putInt("deeplink_startID", this.deeplinkEventID);
                  editor.commit();
                  if (partnerId > 0) {
                     SharedPreferences.Editor easyDbEditor = this.easyDb.edit();
                     easyDbEditor.putInt("partnerID", partnerId);
                     easyDbEditor.apply();
                  }
               }
            }
         }
      }

      // A logged-in user without a deeplink goes straight to MainActivity; setup here continues
      // but the delayed start data load is skipped.
      if (this.auth.getInt("isOnline", 0) == 1 && noDeeplink) {
         this.startActivity(new Intent(this, MainActivity.class));
         loadStartData = false;
      }

      this.startLocationService();
      this.showStartSlides();
      this.eventsGridLayout = this.findViewById(R.id.eventsGridLayout);
      this.eventsGridRecycler = this.findViewById(R.id.eventsGridRecycler);
      // Closes the grid on a downward fling of more than 100 px at more than 100 px/s; onDown
      // returns true so the detector receives the rest of the gesture.
      final GestureDetector gestureDetector = new GestureDetector(this.eventsGridRecycler.getContext(), new GestureDetector.SimpleOnGestureListener() {
         @Override
         public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
            boolean handled = false;
            try {
               float deltaY = end.getY() - start.getY();
               if (Math.abs(deltaY) > 100.0F && Math.abs(velocityY) > 100.0F) {
                  if (deltaY > 0.0F) {
                     AppStartActivity.this.closeEventGrid("#2");
                     AppStartActivity.this.eventsGridTextView.setVisibility(View.VISIBLE);
                     AppStartActivity.this.isEventGridMinimized = true;
                  }

                  handled = true;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            return handled;
         }

         @Override
         public boolean onDown(MotionEvent event) {
            return true;
         }
      });
      this.eventsGridRecycler.setOnTouchListener(new View.OnTouchListener() {
         public boolean onTouch(View view, MotionEvent event) {
            // The detector only sees touches while the grid is open and scrolled to the top, so
            // scrolling inside the list is not taken for a fling; returning false lets the list
            // handle every touch too.
            if (!AppStartActivity.this.isEventGridMinimized && !AppStartActivity.this.eventsGridRecycler.canScrollVertically(-1)) {
               gestureDetector.onTouchEvent(event);
            }

            return false;
         }
      });
      this.eventsGridEmptyLayout = this.findViewById(R.id.eventsGridEmptyLayout);
      this.eventsGridLoadingLayout = this.findViewById(R.id.eventsGridLoadingLayout);
      this.eventsGridTextView = this.findViewById(R.id.eventsGridTextView);
      this.eventsGridTextView.setOnTouchListener(new View.OnTouchListener() {
         public boolean onTouch(View view, MotionEvent event) {
            // Performing the click on the up event keeps accessibility services informed of the
            // tap.
            if (event.getAction() == 1) {
               view.performClick();
            }

            // While the grid is minimized, any touch on the handle text reopens it and consumes
            // the event.
            if (AppStartActivity.this.isEventGridMinimized) {
               AppStartActivity.this.openEventGrid("#1");
               AppStartActivity.this.eventsGridTextView.setVisibility(View.GONE);
               AppStartActivity.this.isEventGridMinimized = false;
               return true;
            }

            return false;
         }
      });
      this.eventInfoLayout = this.findViewById(R.id.eventInfoLayout);
      this.eventInfoShadowLayout = this.findViewById(R.id.eventInfoShadowLayout);
      this.eventInfoShadowLayout.setOnClickListener(new OnClickListener() {
         public void onClick(View view) {
            // Slides the panel down by its own height over 350 ms, then hides it and resets the
            // offset so the next panel appears in place; the shadow hides at once.
            AppStartActivity.this.eventInfoLayout.animate().translationY(AppStartActivity.this.eventInfoLayout.getHeight()).setDuration(350L).setListener(new AnimatorListenerAdapter() {
               @Override
               public void onAnimationEnd(Animator animator) {
                  super.onAnimationEnd(animator);
                  AppStartActivity.this.eventInfoLayout.setVisibility(View.GONE);
                  AppStartActivity.this.eventInfoLayout.setTranslationY(0.0F);
               }
            });
            AppStartActivity.this.eventInfoShadowLayout.setVisibility(View.GONE);
         }
      });
      this.mapsFoundTextView = this.findViewById(R.id.mapsFoundTextView);
      this.findViewById(R.id.emptyGridLearnMoreBtn).setOnClickListener(new OnClickListener() {
         public void onClick(View view) {
            try {
               Uri uri = Uri.parse("https://site.example/web-redirect/app/learn-more/");
               AppStartActivity.this.startActivity(new Intent("android.intent.action.VIEW", uri));
            } catch (Exception e) {
               Toast.makeText(AppStartActivity.this, "Webpage open failed!", Toast.LENGTH_SHORT).show();
            }
         }
      });
      this.startSearchFunctionality(intent);
      // The map arrives asynchronously in onMapReady; until then mMap stays null and map work
      // elsewhere waits for it.
      if (this.mMap == null) {
         SupportMapFragment mapFragment = (SupportMapFragment)this.getSupportFragmentManager().findFragmentById(R.id.map);
         if (mapFragment != null) {
            mapFragment.getMapAsync(this);
         }
      }

      this.mapCenterImg = this.findViewById(R.id.mapCenterImg);
      this.mapCenterMeBtn = this.findViewById(R.id.mapCenterMeBtn);
      this.mapCenterMeBtn.setOnClickListener(new OnClickListener() {
         public void onClick(View view) {
            AppStartActivity.this.mapCenterMeBtn.animate().alpha(0.0F);
            // Jumps to the user's fix at zoom 18 when one exists; the button fades out either way.
            if (AppStartActivity.this.mLastLocation != null) {
               AppStartActivity.this.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(AppStartActivity.this.mLastLocation.getLatitude(), AppStartActivity.this.mLastLocation.getLongitude()), 18.0F));
            }
         }
      });
      // The map stays hidden until the first events load reveals it.
      this.setMapAndListVisibility(View.GONE);
      SimpleArrayMap<String, Integer> flagsImgList = AppStartActivity.flagsImgList;
      // The map is static, so it is filled once per process and reused by later instances.
      if (flagsImgList == null || flagsImgList.isEmpty()) {
         AppStartActivity.flagsImgList = new ArrayMap<>();
         AppStartActivity.flagsImgList.put("et_EE", R.drawable.flag_et_ee);
         AppStartActivity.flagsImgList.put("en_US", R.drawable.flag_en_us);
         AppStartActivity.flagsImgList.put("en_GB", R.drawable.flag_en_gb);
         AppStartActivity.flagsImgList.put("fi_FI", R.drawable.flag_fi_fi);
         AppStartActivity.flagsImgList.put("ru_RU", R.drawable.flag_ru_ru);
         AppStartActivity.flagsImgList.put("lt_LT", R.drawable.flag_lt_lt);
         AppStartActivity.flagsImgList.put("lv_LV", R.drawable.flag_lv_lv);
         AppStartActivity.flagsImgList.put("de_DE", R.drawable.flag_de_de);
         AppStartActivity.flagsImgList.put("fr_FR", R.drawable.flag_fr_fr);
         AppStartActivity.flagsImgList.put("es_ES", R.drawable.flag_es_es);
         AppStartActivity.flagsImgList.put("pt_PT", R.drawable.flag_pt_pt);
         AppStartActivity.flagsImgList.put("it_IT", R.drawable.flag_it_it);
         AppStartActivity.flagsImgList.put("pl_PL", R.drawable.flag_pl_pl);
         AppStartActivity.flagsImgList.put("uk_UA", R.drawable.flag_uk_ua);
         AppStartActivity.flagsImgList.put("ro_RO", R.drawable.flag_ro_ro);
         AppStartActivity.flagsImgList.put("nl_NL", R.drawable.flag_nl_nl);
         AppStartActivity.flagsImgList.put("el_GR", R.drawable.flag_el_gr);
         AppStartActivity.flagsImgList.put("hu_HU", R.drawable.flag_hu_hu);
         AppStartActivity.flagsImgList.put("cs_CZ", R.drawable.flag_cs_cz);
         AppStartActivity.flagsImgList.put("da_DK", R.drawable.flag_da_dk);
         AppStartActivity.flagsImgList.put("nb_NO", R.drawable.flag_nb_no);
         AppStartActivity.flagsImgList.put("bg_BG", R.drawable.flag_bg_bg);
         AppStartActivity.flagsImgList.put("af_ZA", R.drawable.flag_af_za);
         AppStartActivity.flagsImgList.put("ar_EG", R.drawable.flag_ar_eg);
         AppStartActivity.flagsImgList.put("hi_IN", R.drawable.flag_hi_in);
         AppStartActivity.flagsImgList.put("bn_IN", R.drawable.flag_bn_in);
         AppStartActivity.flagsImgList.put("ca_ES", R.drawable.flag_ca_es);
         AppStartActivity.flagsImgList.put("zh_HK", R.drawable.flag_zh_hk);
         AppStartActivity.flagsImgList.put("zh_CN", R.drawable.flag_zh_cn);
         AppStartActivity.flagsImgList.put("id_ID", R.drawable.flag_id_id);
         AppStartActivity.flagsImgList.put("is_IS", R.drawable.flag_is_is);
         AppStartActivity.flagsImgList.put("ja_JP", R.drawable.flag_ja_jp);
         AppStartActivity.flagsImgList.put("ko_KR", R.drawable.flag_ko_kr);
         AppStartActivity.flagsImgList.put("ms_MY", R.drawable.flag_ms_my);
         AppStartActivity.flagsImgList.put("sr_BA", R.drawable.flag_sr_ba);
         AppStartActivity.flagsImgList.put("sk_SK", R.drawable.flag_sk_sk);
         AppStartActivity.flagsImgList.put("th_TH", R.drawable.flag_th_th);
         AppStartActivity.flagsImgList.put("tr_TR", R.drawable.flag_tr_tr);
         AppStartActivity.flagsImgList.put("vi_VN", R.drawable.flag_vi_vn);
      }

      if (loadStartData) {
         (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
            public void run() {
               Utility.ClipboardData clipboardData = Utility.clipboardToData(AppStartActivity.this, true);
               if (clipboardData != null) {
                  SharedPreferences.Editor editor = AppStartActivity.this.auth.edit();
                  // An event id from the clipboard becomes the deeplink for the fetch below.
                  if (clipboardData.getEventID() > 0) {
                     AppStartActivity.this.deeplinkEventID = clipboardData.getEventID();
                     editor.putBoolean("deeplink_isTrue", true);
                  }

                  if (clipboardData.getPointID() > 0) {
                     editor.putInt("deeplink_objectID", clipboardData.getPointID());
                  }

                  // A clipboard language code is kept only if it is a known flag key, so "et_EE"
                  // is accepted and an unknown code is dropped.
                  if (!clipboardData.getLangCode().isEmpty()) {
                     for (String langCode : AppStartActivity.flagsImgList.keySet()) {
                        if (langCode.equals(clipboardData.getLangCode())) {
                           editor.putString("deeplink_langCode", clipboardData.getLangCode());
                           break;
                        }
                     }
                  }

                  editor.apply();
                  if (clipboardData.getPartnerID() > 0) {
                     SharedPreferences.Editor easyDbEditor = AppStartActivity.this.easyDb.edit();
                     easyDbEditor.putInt("partnerID", clipboardData.getPartnerID());
                     easyDbEditor.apply();
                  }
               }

               int deeplinkEventId = AppStartActivity.this.deeplinkEventID;
               // Without a deeplink or ticket event the normal polling start runs; with one, that
               // event is fetched directly and the ticket event wins when both exist.
               if (deeplinkEventId <= 0 && AppStartActivity.this.ticketOpenEventID <= 0) {
                  AppStartActivity.this.startTimerForMap();
               } else {
                  int ticketOpenEventId = AppStartActivity.this.ticketOpenEventID;
                  int eventId = ticketOpenEventId > 0 ? ticketOpenEventId : deeplinkEventId;
                  RestClient.get().getEventQuery(eventId).enqueue(new Callback() {
                     public void onFailure(Call call, Throwable t) {
                        Toast.makeText(AppStartActivity.this, "Failed to get deeplink data!", Toast.LENGTH_SHORT).show();
                        AppStartActivity.this.startTimerForMap();
                     }

                     public void onResponse(Call call, Response response) {
                        DataObject.EventQuery eventQuery = (DataObject.EventQuery)response.body();
                        // A successful fetch skips the map and goes straight to selectActivity; a
                        // failure or other status falls back to the map polling.
                        if (eventQuery != null && eventQuery.getStatus().equals("success")) {
                           AppStartActivity.this.selectActivity(eventQuery.getEvent());
                        } else {
                           if (eventQuery != null && eventQuery.getMessage() != null && !eventQuery.getMessage().isEmpty()) {
                              Toast.makeText(AppStartActivity.this, "No event found or not active!", Toast.LENGTH_SHORT).show();
                           }

                           AppStartActivity.this.startTimerForMap();
                        }
                     }
                  });
               }
            }
         }, 200L);
      }

   }

   @Override
   public void onMapReady(GoogleMap googleMap) {
      this.mMap = googleMap;
      // The clusterer is set up first because the map's marker clicks and idle forwarding depend
      // on mClusterManager.
      this.setUpClusterer();
      if (!this.firstClusterDone) {
         this.mClusterManager.cluster();
         this.firstClusterDone = true;
      }

      this.floatingMarkersOverlay = this.findViewById(R.id.map_floating_markers_overlay);
      this.floatingMarkersOverlay.setSource(this.mMap);
      this.floatingMarkersOverlay.setMaxTextHeightDIP(100);
      this.floatingMarkersOverlay.setTextSizeDIP(14);
      UiSettings uiSettings = this.mMap.getUiSettings();
      uiSettings.setCompassEnabled(true);
      uiSettings.setMapToolbarEnabled(false);
      this.mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style));
      this.updateUserMarker();
      this.mMap.setOnCameraIdleListener(this);
      this.mMap.setOnCameraMoveStartedListener(this);
      // A map tap closes an open event panel; otherwise it collapses the grid and reopens it 3.5 s
      // later unless it was minimized or a finger is down by then.
      this.mMap.setOnMapClickListener(latLng -> {
         if (AppStartActivity.this.eventInfoLayout.getVisibility() == View.VISIBLE) {
            AppStartActivity.this.eventInfoLayout.setVisibility(View.GONE);
            AppStartActivity.this.eventInfoShadowLayout.setVisibility(View.GONE);
         } else {
            AppStartActivity.this.closeEventGrid("#333");
            if (!AppStartActivity.this.isEventGridMinimized) {
               (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                  public void run() {
                     if (!AppStartActivity.this.fingerOnScreen) {
                        AppStartActivity.this.openEventGrid("#4");
                     }
                  }
               }, 3500L);
            }
         }

         AppStartActivity.this.resetKeyboardAndFocus();
      });
      // The compass is found by its view tag inside the map view and moved to the top right; 11
      // and 10 are ALIGN_PARENT_RIGHT and ALIGN_PARENT_TOP, with a top margin of 455 px above
      // density 3 and 490 px otherwise.
      View compass = this.mapViewLayout.findViewWithTag("GoogleMapCompass");
      if (compass != null) {
         RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
         params.addRule(11);
         params.addRule(10);
         params.setMargins(0, screenDensity > 3.0F ? 455 : 490, 27, 0);
         compass.setLayoutParams(params);
      }

   }

   @Override
   protected void onPause() {
      super.onPause();
      RentalBubbleManager.INSTANCE.detachBubbleFromActivity(this);
      this.appInBackground = true;
      // Stops the polling loop and the location service while the screen is not in front.
      this.stopRepeatingInternet();
      this.stopService(new Intent(this.getApplicationContext(), LocationService.class));
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
         // Index 0 is the first permission asked for, fine location; 0 means granted.
         this.permLocationAllowed = grantResults.length > 0 && grantResults[0] == 0;
      } else if (requestCode == PERM_REQUEST_LOCATION_NEW) {
         this.permLocationAllowed = grantResults.length > 0 && grantResults[0] == 0;
         // The activity restarts with its own intent so onCreate checks the permissions again.
         this.finish();
         this.startActivity(this.getIntent());
      }

   }

   @Override
   protected void onResume() {
      super.onResume();
      this.appInBackground = false;
      // The rental bubble opens the event saved under RENTAL_EVENT_ID, but only if that event is
      // in the current list.
      RentalBubbleManager.INSTANCE.attachBubbleToActivity(this, view -> {
         int rentalEventId = AppStartActivity.this.easyDb.getInt("RENTAL_EVENT_ID", 0);
         if (rentalEventId == 0) {
            Toast.makeText(AppStartActivity.this, "Didn't find event to open!", Toast.LENGTH_SHORT).show();
            return;
         }

         final DataObject.EventData eventData = AppStartActivity.this.findEventById(rentalEventId);
         if (eventData == null) {
            Toast.makeText(AppStartActivity.this, "Didn't find event to open!!", Toast.LENGTH_SHORT).show();
            return;
         }

         (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
            public void run() {
               AppStartActivity.this.showEventInfoDialog(eventData, new Callable<Void>() {
                  public Void call() {
                     AppStartActivity.this.selectActivity(eventData);
                     return null;
                  }
               });
            }
         }, 500L);
      });
      // Stop before start so a resume never leaves two polling loops running on two handlers.
      this.stopRepeatingInternet();
      this.startTimerForMap();
      if (!this.permissionsAsked) {
         this.permissionsAsked = true;
         this.checkUserPermissions();
         if (this.checkUserLocPermission()) {
            this.startLocationService();
         }
      } else if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
         this.startLocationService();
      }

   }

   @Override
   protected void onStart() {
      super.onStart();
      this.appInBackground = false;
   }

   @Override
   protected void onStop() {
      super.onStop();
   }

   /**
    * Expands the grid only if it is currently collapsed (below 0.3); the found-in text shows 100
    * ms after the animation begins.
    */
   public void openEventGrid(String caller) {
      View eventsGridLayout = this.eventsGridLayout;
      if (eventsGridLayout == null) {
         return;
      }

      ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)eventsGridLayout.getLayoutParams();
      if (layoutParams.matchConstraintPercentHeight < 0.3) {
         layoutParams.matchConstraintPercentHeight = this.maxEventGridSize;
         Transition transition = new AutoTransition();
         transition.excludeChildren(R.id.eventsGridLayout, true);
         TransitionManager.beginDelayedTransition(this.eventsGridLayout, transition);
         this.eventsGridLayout.setLayoutParams(layoutParams);
         (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
            public void run() {
               AppStartActivity.this.mapsFoundTextView.setVisibility(View.VISIBLE);
            }
         }, 100L);
      }

   }

   public void openSearchStartView(LinearLayout recentEventItem, LinearLayout recentSearchesShell, LinearLayout suggestedEvents, ListView recentSearchesList) {
      int searchRecentEventID = this.searchRecentEventID;
      boolean hasRecentEvent = false;
      // The recent event can only be shown once the events list contains it.
      final DataObject.EventData recentEvent = searchRecentEventID > 0 ? this.findEventById(searchRecentEventID) : null;
      if (recentEvent != null) {
         recentEventItem.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
               AppStartActivity.this.resetKeyboardAndFocus();
               AppStartActivity.this.showEventInfoDialog(recentEvent, new Callable<Void>() {
                  public Void call() {
                     AppStartActivity.this.selectActivity(recentEvent);
                     return null;
                  }
               });
            }
         });
         ImageView recentEventImage = recentEventItem.findViewById(R.id.image);
         // Picture size is 110 px below density 2.5 and 150 px otherwise.
         int imageSize = Utility.getDensity(this) < 2.5 ? 110 : 150;
         Glide.with(this.getApplicationContext()).load(recentEvent.getPicture()).override(imageSize).apply(RequestOptions.circleCropTransform()).into(recentEventImage);
         ((TextView)recentEventItem.findViewById(R.id.text)).setText(recentEvent.getName());
         hasRecentEvent = true;
      }

      recentSearchesShell.setVisibility(hasRecentEvent ? View.VISIBLE : View.GONE);
      boolean showStartView = true;
      if (!this.latestSearchList.isEmpty()) {
         if (this.arrayAdapter != null) {
            // The adapter was built on latestSearchList itself, so clear() also empties that list;
            // the copy taken first is what refills it.
            ArrayList<String> searches = new ArrayList<>(this.latestSearchList);
            this.arrayAdapter.clear();
            this.arrayAdapter.notifyDataSetChanged();
            this.arrayAdapter.addAll(searches);
            this.arrayAdapter.notifyDataSetChanged();
         } else {
            this.arrayAdapter = new ArrayAdapter<>(this, R.layout.recent_search_item, R.id.text, this.latestSearchList);
            recentSearchesList.setAdapter(this.arrayAdapter);
            recentSearchesList.setOnItemClickListener(new OnItemClickListener() {
               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                  AppStartActivity.this.searchTextView.setText(AppStartActivity.this.latestSearchList.get(position));
               }
            });
         }

         suggestedEvents.setVisibility(View.VISIBLE);
      } else {
         suggestedEvents.setVisibility(View.GONE);
         // With no recent searches, the start view shows only when there is a recent event to
         // show.
         showStartView = hasRecentEvent;
      }

      this.searchStartView.setVisibility(showStartView ? View.VISIBLE : View.GONE);
   }

   /**
    * Registers this device for the event without credentials, sending the device identifier, event
    * url, a "model||release||fingerprint" description and the default locale.
    */
   public void regNewUser(DataObject.EventData eventData) {
      this.loadingProgress.setVisibility(View.VISIBLE);
      RestClient.get().newAppUser("", "", 0, "", "", this.UNIQID, eventData.getUrl(), 0, Build.MODEL + "||" + Build.VERSION.RELEASE + "||" + Build.FINGERPRINT, 1425, Locale.getDefault().toString()).enqueue(new Callback() {
         public void onFailure(Call call, Throwable t) {
            AppStartActivity.this.resetOpenMapButton();
            Toast.makeText(AppStartActivity.this, R.string.signup_failed, Toast.LENGTH_LONG).show();
            AppStartActivity.this.loadingProgress.setVisibility(View.INVISIBLE);
         }

         public void onResponse(Call call, Response response) {
            AppStartActivity.this.resetOpenMapButton();
            User user = (User)response.body();
            if (user == null) {
               Toast.makeText(AppStartActivity.this, R.string.unknown_error, Toast.LENGTH_LONG).show();
            } else if (user.getStatus() == 1) {
               AppStartActivity.this.logUserIn(user, user.getEventType());
            } else {
               Snackbar.make(AppStartActivity.this.mapViewLayout, Utility.fromHtml(user.getMsg()), Snackbar.LENGTH_INDEFINITE).setAction("OK", new OnClickListener() {
                  public void onClick(View view) {
                  }
               }).show();
            }

            AppStartActivity.this.loadingProgress.setVisibility(View.INVISIBLE);
         }
      });
   }

   /**
    * Hides the soft keyboard of the focused view, clears search focus and hides the search start
    * view; it needs the views found by startSearchFunctionality.
    */
   public void resetKeyboardAndFocus() {
      View currentFocus = this.getCurrentFocus();
      if (currentFocus != null) {
         InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService("input_method");
         if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
         }
      }

      this.searchTextView.clearFocus();
      this.searchStartView.setVisibility(View.GONE);
   }

   /**
    * Undoes the confirm click: hides the loader and shows the button again; both are null until an
    * event panel has been shown once.
    */
   public void resetOpenMapButton() {
      View confirmLoaderLayout = this.confirmLoaderLayout;
      if (confirmLoaderLayout != null) {
         confirmLoaderLayout.setVisibility(View.GONE);
      }

      View confirmBtn = this.confirmBtn;
      if (confirmBtn != null) {
         confirmBtn.setVisibility(View.VISIBLE);
      }

   }

   /**
    * Events with map tickets must pass a payment check first; others go straight to
    * startEventLogin.
    */
   public void selectActivity(final DataObject.EventData eventData) {
      if (eventData == null) {
         return;
      }

      if (eventData.getMapTickets() != null && !eventData.getMapTickets().isEmpty()) {
         RestClient.get().paymentCheckUser(eventData.getId(), this.UNIQID).enqueue(new Callback() {
            public void onFailure(Call call, Throwable t) {
               AppStartActivity.this.resetOpenMapButton();
               Toast.makeText(AppStartActivity.this, "Failed to get data!", Toast.LENGTH_SHORT).show();
            }

            public void onResponse(Call call, Response response) {
               AppStartActivity.this.resetOpenMapButton();
               ResultsFromServer result = (ResultsFromServer)response.body();
               if (result != null) {
                  // Status 1 means the user may enter; the returned id is stored as the purchased
                  // ticket count before logging in.
                  if (result.getStatus() == 1) {
                     SharedPreferences.Editor editor = AppStartActivity.this.auth.edit();
                     editor.putInt("user_purchased_ticket_count", result.getID());
                     editor.commit();
                     AppStartActivity.this.startEventLogin(eventData);
                  } else {
                     Intent intent = new Intent(AppStartActivity.this, FirstTicketSelect.class);
                     Gson gson = new Gson();
                     // The descriptions are emptied before serializing so the ticket screen's
                     // intent extra carries no description list.
                     eventData.setDescriptions(new ArrayList<>());
                     intent.putExtra("EVENT", gson.toJson(eventData));
                     intent.putExtra("DEMO_STATUS", result.getID());
                     AppStartActivity.this.startActivity(intent);
                  }
               }
            }
         });
         return;
      }

      this.startEventLogin(eventData);
   }

   /**
    * Shows or hides the map; showing it also rebuilds all event markers 200 ms later.
    */
   public void setMapAndListVisibility(int visibility) {
      View mapViewLayout = this.mapViewLayout;
      if (mapViewLayout != null) {
         mapViewLayout.setVisibility(visibility);
      }

      if (visibility != View.VISIBLE) {
         return;
      }

      // On the first show with a fix, the camera jumps to the user 3 zoom levels closer than the
      // current one.
      if (this.firstTimeOpeningMap && this.mLastLocation != null) {
         GoogleMap map = this.mMap;
         if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.mLastLocation.getLatitude(), this.mLastLocation.getLongitude()), this.mMap.getCameraPosition().zoom + 3.0F));
         }
      }

      (new Handler(this.getMainLooper())).postDelayed(new Runnable() {
         public void run() {
            if (AppStartActivity.this.mMap == null) {
               return;
            }

            for (Marker oldMarker : AppStartActivity.this.eventMarkers) {
               if (oldMarker != null) {
                  oldMarker.remove();
               }
            }

            // All old markers, positions, offsets, titles and the user marker are removed first so
            // the rebuild starts from an empty map.
            AppStartActivity.this.eventMarkers = new ArrayList<>();
            AppStartActivity.this.eventCoordinates.clear();
            AppStartActivity.this.sameLocOffsetType = 0;
            if (AppStartActivity.this.floatingMarkersOverlay != null) {
               AppStartActivity.this.floatingMarkersOverlay.clearMarkers();
            }

            if (AppStartActivity.this.mUserMarker != null) {
               AppStartActivity.this.mUserMarker.remove();
               AppStartActivity.this.mUserMarker = null;
            }

            AppStartActivity.this.updateUserMarker();
            if (AppStartActivity.this.mClusterManager != null) {
               AppStartActivity.this.mClusterManager.clearItems();
            }

            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (DataObject.EventData eventData : AppStartActivity.this.apiEventsArray) {
               // Events hidden by the topic filter get no marker and no cluster item.
               if (eventData.getHidden()) {
                  continue;
               }

               LatLng position = AppStartActivity.this.checkSameCoordinates(new LatLng(eventData.getLatitude(), eventData.getLongitude()));
               // The shifted position is written back into the event so the grid and cluster
               // clicks see the same place as the marker.
               eventData.setLatitude(position.latitude);
               eventData.setLongitude(position.longitude);
               // This plain marker is never shown; it only gives updateEventGrid a tagged
               // position, while the cluster item is what is drawn.
               Marker marker = AppStartActivity.this.mMap.addMarker(new MarkerOptions().position(position).anchor(0.5F, 0.5F).title(eventData.getName()).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_event)).zIndex(eventData.getPriority()).visible(false));
               marker.setTag(eventData.getId());
               ClusterMarker clusterMarker = AppStartActivity.this.new ClusterMarker(position, eventData, true);
               AppStartActivity.this.mClusterManager.addItem(clusterMarker);
               AppStartActivity.this.eventMarkers.add(marker);
               boundsBuilder.include(position);
            }

            if (AppStartActivity.this.mClusterManager != null) {
               AppStartActivity.this.mClusterManager.cluster();
               AppStartActivity.this.firstClusterDone = true;
            }

            // The first rebuild frames the nearest events: up to 10 within 350 km, nearest first,
            // plus the user; with none nearby the bounds keep every shown event.
            if (AppStartActivity.this.firstTimeOpeningMap) {
               AppStartActivity.this.firstTimeOpeningMap = false;
               List<DataObject.EventData> nearbyEvents = new ArrayList<>();
               for (DataObject.EventData eventData : AppStartActivity.this.apiEventsArray) {
                  if (eventData.getDistance() < 350000.0) {
                     nearbyEvents.add(eventData);
                  }
               }

               nearbyEvents.sort(Comparator.comparingDouble(DataObject.EventData::getDistance));
               if (!nearbyEvents.isEmpty()) {
                  boundsBuilder = new LatLngBounds.Builder();
                  int count = 0;
                  for (DataObject.EventData eventData : nearbyEvents) {
                     if (count >= 10) {
                        break;
                     }

                     boundsBuilder.include(new LatLng(eventData.getLatitude(), eventData.getLongitude()));
                     count++;
                  }
               }

               if (AppStartActivity.this.mLastLocation != null) {
                  boundsBuilder.include(new LatLng(AppStartActivity.this.mLastLocation.getLatitude(), AppStartActivity.this.mLastLocation.getLongitude()));
               }

               int widthPixels = AppStartActivity.this.getResources().getDisplayMetrics().widthPixels;
               int heightPixels = AppStartActivity.this.getResources().getDisplayMetrics().heightPixels;
               // The fit area is the full width by half the height, at least 300 px, with padding
               // of 20% of the height capped at 300: on a 1080 × 2340 screen that is 1080 × 1170
               // with 300 px padding.
               int boundsHeight = Math.max(heightPixels / 2, 300);
               int padding = Math.min((int)(heightPixels * 0.2), 300);
               // Before the map's first idle the fit is stored for onCameraIdle to play; after it,
               // it plays here 250 ms later.
               if (!AppStartActivity.this.firstCameraIdle) {
                  AppStartActivity.this.animateCameraBounds = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), widthPixels, boundsHeight, padding);
               } else {
                  final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), widthPixels, boundsHeight, padding);
                  (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                     public void run() {
                        AppStartActivity.this.mMap.animateCamera(cameraUpdate, AppStartActivity.this.firstCameraLength, null);
                     }
                  }, 250L);
                  AppStartActivity.this.firstCameraClusterFix();
               }
            } else {
               // Later rebuilds keep the camera and only refresh the grid.
               AppStartActivity.this.updateEventGrid();
            }
         }
      }, 200L);
   }

   /**
    * Fetches the event's details before showing the panel a second time.
    */
   public void showEventInfoDialog(DataObject.EventData eventData, Callable<Void> onConfirm) {
      this.showEventInfoDialog(eventData, onConfirm, true);
   }

   public void startEventLogin(DataObject.EventData eventData) {
      Intent intent;
      // Registration types 0 and 1 open the login screen with the event as JSON; type 3 registers
      // at once, through the password dialog when event type 5 has a password; other types start
      // nothing here.
      if (eventData.getRegistrationType() != 0 && eventData.getRegistrationType() != 1) {
         if (eventData.getRegistrationType() == 3) {
            if (eventData.getEventType() == 5 && !eventData.getRegistrationPassword().isEmpty()) {
               this.showEventPasswordDialog(eventData);
            } else {
               this.regNewUser(eventData);
            }
         }

         intent = null;
      } else {
         intent = new Intent(this, LoginActivity.class);
         intent.putExtra("event", new Gson().toJson(eventData));
      }

      if (intent != null) {
         this.resetOpenMapButton();
         this.startActivity(intent);
      }

   }

   /**
    * Starts LocationService, then for up to 10 s refreshes the user marker once a second, stopping
    * early once the fix is better than 2000 m.
    */
   public void startLocationService() {
      if (this.appInBackground) {
         return;
      }

      try {
         this.startService(new Intent(this.getApplicationContext(), LocationService.class));
         (new CountDownTimer(10000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
               AppStartActivity.this.updateUserMarker();
               Location lastLocation = AppStartActivity.this.mLastLocation;
               if (lastLocation != null && lastLocation.getAccuracy() < 2000.0F) {
                  this.cancel();
               }
            }

            @Override
            public void onFinish() {
            }
         }).start();
      } catch (IllegalStateException e) {
      }

   }

   /**
    * The first tick runs at once on the caller's thread; later ticks are posted by the runnable
    * itself.
    */
   void startRepeatingInternet() {
      this.mIsRunningInternet = true;
      this.mInternetStatus.run();
   }

   /**
    * Clearing the flag stops a tick that still runs; removing callbacks drops the one already
    * posted.
    */
   void stopRepeatingInternet() {
      this.mIsRunningInternet = false;
      Handler handlerInternet = this.mHandlerInternet;
      if (handlerInternet != null) {
         handlerInternet.removeCallbacks(this.mInternetStatus);
      }

   }

   /**
    * Offline, the first two attempts only show a toast and let polling retry; the third stops
    * polling and shows the retry button: counter 0 and 1 toast, counter 2 gives up.
    */
   public void tryEventData() {
      if (Utility.isOnline(this)) {
         this.getEventsQuery();
      } else {
         int retryCounter = this.retryCounter;
         if (retryCounter > 1) {
            if (this.mIsRunningInternet) {
               this.mIsRunningInternet = false;
            }

            this.loadingProgress.setVisibility(View.GONE);
            this.loadingRetryBtn.setVisibility(View.VISIBLE);
            this.loadingMsg.setText(R.string.retry_internet);
         } else {
            this.retryCounter = retryCounter + 1;
            Toast.makeText(this, R.string.retry_internet, Toast.LENGTH_SHORT).show();
         }
      }

   }

   @SuppressLint("ClickableViewAccessibility")
   public void updateEventGrid() {
      // Debounced by 300 ms: a newer call cancels the pending refresh.
      Handler eventsGridTimer = this.eventsGridTimer;
      if (eventsGridTimer != null) {
         eventsGridTimer.removeCallbacksAndMessages(null);
         this.eventsGridTimer = null;
      }

      this.eventsGridTimer = new Handler(Looper.getMainLooper());
      this.eventsGridTimer.postDelayed(new Runnable() {
         public void run() {
            // The visible area is trimmed at the top by scaleBounds at 0.7, so markers near the
            // top edge do not count as in view.
            LatLngBounds visibleBounds = scaleBounds(AppStartActivity.this.mMap.getProjection().getVisibleRegion().latLngBounds, 0.7F, AppStartActivity.this.mMap.getProjection());
            final List<DataObject.EventData> visibleEvents = new ArrayList<>();
            for (Marker marker : AppStartActivity.this.eventMarkers) {
               if (marker == null || !visibleBounds.contains(marker.getPosition())) {
                  continue;
               }

               // The marker tag is the event id set in setMapAndListVisibility.
               DataObject.EventData eventData = AppStartActivity.this.findEventById((Integer)marker.getTag());
               if (eventData != null) {
                  visibleEvents.add(eventData);
               }
            }

            // No events in view shows the empty layout, and after 50 ms hides the loading layout
            // and opens the grid unless it was minimized or a finger is down.
            if (visibleEvents.isEmpty()) {
               AppStartActivity.this.latestEventCount = 0;
               AppStartActivity.this.mapsFoundTextView.setVisibility(View.GONE);
               AppStartActivity.this.eventsGridEmptyLayout.setVisibility(View.VISIBLE);
               AppStartActivity.this.eventsGridRecycler.setVisibility(View.GONE);
               (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                  public void run() {
                     if (AppStartActivity.this.eventsGridLoadingLayout.getVisibility() == View.VISIBLE) {
                        AppStartActivity.this.eventsGridLoadingLayout.setVisibility(View.GONE);
                        if (!AppStartActivity.this.isEventGridMinimized && !AppStartActivity.this.fingerOnScreen) {
                           AppStartActivity.this.openEventGrid("#5");
                        }
                     }
                  }
               }, 50L);
               return;
            }

            AppStartActivity.this.mapsFoundTextView.setVisibility(View.VISIBLE);
            AppStartActivity.this.latestEventCount = visibleEvents.size();
            AppStartActivity.this.eventsGridEmptyLayout.setVisibility(View.GONE);
            AppStartActivity.this.eventsGridRecycler.setVisibility(View.VISIBLE);
            AppStartActivity.this.eventsGridRecycler.setLayoutManager(new LinearLayoutManager(AppStartActivity.this));
            EventGridAdapter adapter = AppStartActivity.this.new EventGridAdapter(AppStartActivity.this, visibleEvents);
            adapter.setClickListener(new EventGridAdapter.ItemClickListener() {
               public void onItemClick(View view, int position) {
                  // Positions index the same list handed to the adapter, so they map straight to
                  // events.
                  final DataObject.EventData eventData = visibleEvents.get(position);
                  if (eventData == null) {
                     Toast.makeText(AppStartActivity.this, "Failed to find event data!", Toast.LENGTH_SHORT).show();
                  } else {
                     AppStartActivity.this.showEventInfoDialog(eventData, new Callable<Void>() {
                        public Void call() {
                           AppStartActivity.this.selectActivity(eventData);
                           return null;
                        }
                     });
                  }
               }
            });
            AppStartActivity.this.eventsGridRecycler.setAdapter(adapter);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(AppStartActivity.this);
            layoutManager.setJustifyContent(JustifyContent.CENTER);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            // The flexbox manager set here replaces the linear one set above; items are centered
            // and wrap to new rows.
            AppStartActivity.this.eventsGridRecycler.setLayoutManager(layoutManager);
            AppStartActivity.this.eventsGridLayout.setVisibility(View.VISIBLE);
            (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
               public void run() {
                  if (AppStartActivity.this.eventsGridLoadingLayout.getVisibility() == View.VISIBLE) {
                     AppStartActivity.this.eventsGridLoadingLayout.setVisibility(View.GONE);
                  }

                  if (!AppStartActivity.this.isEventGridMinimized && !AppStartActivity.this.fingerOnScreen) {
                     AppStartActivity.this.openEventGrid("#6");
                     if (AppStartActivity.this.mapsFoundTextView != null) {
                        AppStartActivity.this.updateLocationUI();
                     }
                  }
               }
            }, 50L);
            // The first time the grid has events the map shrinks to 80% of the height, once only.
            if (!AppStartActivity.this.isMapViewShifted) {
               AppStartActivity.this.isMapViewShifted = true;
               ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)AppStartActivity.this.mapViewLayout.getLayoutParams();
               layoutParams.matchConstraintPercentHeight = 0.8F;
               AppStartActivity.this.mapViewLayout.setLayoutParams(layoutParams);
            }
         }
      }, 300L);
   }

   public void updateUserMarker() {
      // The location comes from LocationService's static field; without it nothing changes and
      // mLastLocation keeps its old value.
      Location lastLocation = LocationService.mLastLocation;
      if (lastLocation != null) {
         this.mLastLocation = lastLocation;
         if (this.mMap != null) {
            LatLng position = new LatLng(this.mLastLocation.getLatitude(), this.mLastLocation.getLongitude());
            Marker userMarker = this.mUserMarker;
            if (userMarker != null) {
               userMarker.setPosition(position);
            } else {
               // A z-index of 10000 keeps the user marker above event markers, whose z-index is
               // their priority.
               this.mUserMarker = this.mMap.addMarker(new MarkerOptions().position(position).icon(Utility.getMarkerIconFromDrawable(ContextCompat.getDrawable(this, R.drawable.current_location_marker))).zIndex(10000.0F));
            }
         }
      }

   }

   /**
    * Loads events around the given point, or around the user's fix when latitude is 0; with
    * neither, it queries at 0, 0.
    */
   public void getEventsQuery(double latitude, double longitude) {
      if (this.isEventsQueryRunning) {
         return;
      }

      boolean loadFromServer = true;
      this.isEventsQueryRunning = true;
      // Clearing the polling flag stops the loop that called this query.
      this.mIsRunningInternet = false;
      this.loadingProgress.setVisibility(View.VISIBLE);
      this.settingsBtn.setVisibility(View.GONE);
      this.loadingRetryBtn.setVisibility(View.GONE);
      this.loadingMsg.setText("");
      double queryLatitude = 0.0;
      if (latitude != 0.0) {
         queryLatitude = latitude;
      } else {
         Location lastLocation = this.mLastLocation;
         if (lastLocation != null) {
            queryLatitude = lastLocation.getLatitude();
            longitude = this.mLastLocation.getLongitude();
         } else {
            longitude = 0.0;
         }
      }

      // Distance from the position the cache was saved at decides whether a new query is needed.
      float distanceFromCache = Utility.getAccurateDistanceInMeters(queryLatitude, longitude, this.auth.getFloat("eventsCacheLatitude", 0.0F), this.auth.getFloat("eventsCacheLongitude", 0.0F));
      if (latitude != 0.0) {
         // A camera-move query within 1 km of the cached position does nothing.
         if (distanceFromCache < 1000.0F) {
            this.isEventsQueryRunning = false;
            return;
         }
      } else if (this.mLastLocation != null) {
         long cacheTimestamp = this.auth.getLong("eventsCacheTimestamp", 0L);
         // A query around the user uses the cache when it is younger than 600 by
         // MainActivity.getTimestamp and within 1 km.
         if (MainActivity.getTimestamp() - cacheTimestamp < 600L && distanceFromCache < 1000.0F) {
            loadFromServer = false;
         }
      }

      final Gson gson = new Gson();
      // The cache is stored per value of the appLanguageCodes string, so switching language never
      // loads events cached in another language.
      String cachedEvents = this.auth.getString("eventsCache" + this.getString(R.string.appLanguageCodes), "");
      if (!loadFromServer && !cachedEvents.isEmpty()) {
         // Loading from cache swaps in a new list object rather than refilling the old one.
         this.apiEventsArray = gson.fromJson(cachedEvents, new TypeToken<List<DataObject.EventData>>() {}.getType());
         this.sortEventsList();
         this.apiTopicsArray = gson.fromJson(this.auth.getString("topicsCache" + this.getString(R.string.appLanguageCodes), ""), new TypeToken<Map<Integer, DataObject.EventTopic>>() {}.getType());
         this.loadingProgress.setVisibility(View.GONE);
         this.checkForOnlyEvent();
         this.isEventsQueryRunning = false;
      } else {
         View eventsGridLoadingLayout = this.eventsGridLoadingLayout;
         if (eventsGridLoadingLayout != null) {
            eventsGridLoadingLayout.setVisibility(View.VISIBLE);
         }

         Handler openEventGridTimer = this.openEventGridTimer;
         if (openEventGridTimer != null) {
            openEventGridTimer.removeCallbacksAndMessages(null);
            this.openEventGridTimer = null;
         }

         GoogleMap map = this.mMap;
         float zoom;
         // The first query sends zoom 0, since the camera has not yet been fitted to any events.
         if (map != null && !this.firstTimeOpeningMap) {
            zoom = map.getCameraPosition().zoom;
         } else {
            zoom = 0.0F;
         }

         DataObject.SendEventQuery query = new DataObject.SendEventQuery(queryLatitude, longitude, zoom, 0, Locale.getDefault().getLanguage(), false, "" + this.getText(R.string.appLanguageCodes), MainLoginActivity.APP_VER);
         final double cacheLatitude = queryLatitude;
         final double cacheLongitude = longitude;
         RestClient.get().getEventsQuery(query).enqueue(new Callback() {
            public void onFailure(Call call, Throwable t) {
               AppStartActivity.this.isEventsQueryRunning = false;
               AppStartActivity.this.loadingProgress.setVisibility(View.GONE);
               AppStartActivity.this.loadingRetryBtn.setVisibility(View.VISIBLE);
               AppStartActivity activity = AppStartActivity.this;
               // The failure text depends on connectivity: offline or the server failing.
               activity.loadingMsg.setText(Utility.isOnline(activity) ? R.string.loading_failed : R.string.internet_offline);
               AppStartActivity.this.retryCounter++;
            }

            public void onResponse(Call call, Response response) {
               AppStartActivity.this.isEventsQueryRunning = false;
               DataObject.EventsQuery eventsQuery = (DataObject.EventsQuery)response.body();
               if (eventsQuery != null) {
                  // A warning status shows the server's HTML message with clickable links and
                  // keeps the current events.
                  if (eventsQuery.getStatus().equals("warning")) {
                     AppStartActivity.this.loadingMsg.setText(Utility.fromHtml(eventsQuery.getMessage()));
                     AppStartActivity.this.loadingMsg.setMovementMethod(LinkMovementMethod.getInstance());
                  } else {
                     AppStartActivity.this.apiEventsArray.clear();
                     AppStartActivity.this.apiEventsArray.addAll(eventsQuery.getEvents());
                     AppStartActivity.this.sortEventsList();
                     // Topics are loaded only on the first response and kept after that.
                     if (AppStartActivity.this.firstTimeOpeningMap) {
                        AppStartActivity.this.apiTopicsArray.clear();
                        for (DataObject.EventTopic topic : eventsQuery.getTopics()) {
                           AppStartActivity.this.apiTopicsArray.put(topic.getID(), topic);
                        }
                     }

                     // Only a query with a non-zero latitude is cached, together with its position
                     // and time.
                     if (cacheLatitude != 0.0) {
                        SharedPreferences.Editor editor = AppStartActivity.this.auth.edit();
                        editor.putString("eventsCache" + AppStartActivity.this.getString(R.string.appLanguageCodes), gson.toJson(AppStartActivity.this.apiEventsArray));
                        editor.putFloat("eventsCacheLatitude", (float)cacheLatitude);
                        editor.putFloat("eventsCacheLongitude", (float)cacheLongitude);
                        editor.putLong("eventsCacheTimestamp", MainActivity.getTimestamp());
                        editor.putString("topicsCache" + AppStartActivity.this.getString(R.string.appLanguageCodes), gson.toJson(AppStartActivity.this.apiTopicsArray));
                        editor.apply();
                     }

                     AppStartActivity.this.checkForOnlyEvent();
                  }

                  AppStartActivity.this.loadingProgress.setVisibility(View.GONE);
                  if (AppStartActivity.this.mIsRunningInternet) {
                     AppStartActivity.this.stopRepeatingInternet();
                  }
               } else {
                  AppStartActivity.this.loadingProgress.setVisibility(View.GONE);
                  // An empty response below three attempts turns the polling flag back on, so the
                  // tick already posted tries again; from the third, the retry button appears.
                  if (AppStartActivity.this.retryCounter >= 3) {
                     AppStartActivity.this.loadingRetryBtn.setVisibility(View.VISIBLE);
                     AppStartActivity.this.loadingMsg.setText(R.string.loading_failed);
                  } else if (!AppStartActivity.this.mIsRunningInternet) {
                     AppStartActivity.this.mIsRunningInternet = true;
                  }

                  AppStartActivity.this.retryCounter++;
               }
            }
         });
      }

   }

   @Override
   public boolean onClusterItemClick(ClusterMarker clusterMarker) {
      if (this.apiEventsArray != null && !this.apiEventsArray.isEmpty()) {
         Projection projection = this.mMap.getProjection();
         VisibleRegion visibleRegion = projection.getVisibleRegion();
         Point markerPoint = projection.toScreenLocation(clusterMarker.getPosition());
         final List<DataObject.EventData> overlappingEvents = new ArrayList<>();
         for (DataObject.EventData eventData : this.apiEventsArray) {
            LatLng position = new LatLng(eventData.getLatitude(), eventData.getLongitude());
            // Only events inside the visible region count, and closeness is judged on screen by
            // MainActivity.isPointOverlapping with 70.
            if (visibleRegion.latLngBounds.contains(position) && MainActivity.isPointOverlapping(markerPoint, projection.toScreenLocation(position), 70)) {
               overlappingEvents.add(eventData);
            }
         }

         if (overlappingEvents.size() >= 2) {
            float maxZoom = this.mMap.getMaxZoomLevel();
            float zoom = this.mMap.getCameraPosition().zoom;
            // At maximum zoom overlapping markers can't spread any further, so a list to choose
            // from is shown instead.
            if (maxZoom == zoom) {
               AlertDialog.Builder builder = new AlertDialog.Builder(this);
               EventsAdapterWithIcon eventsAdapter = new EventsAdapterWithIcon(this.getApplicationContext(), overlappingEvents);
               builder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                     dialog.cancel();
                  }
               }).setSingleChoiceItems(eventsAdapter, 0, new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                     AppStartActivity.this.selectActivity(overlappingEvents.get(which));
                     dialog.cancel();
                  }
               });
               AlertDialog dialog = builder.create();
               ListView listView = dialog.getListView();
               listView.setDivider(new ColorDrawable(-7829368));
               listView.setDividerHeight(3);
               dialog.show();
            } else {
               // Zoom 10 or less jumps to 12, higher zooms add 2: a tap at 14 goes to 16.
               this.mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(clusterMarker.getPosition(), zoom <= 10.0F ? 12.0F : zoom + 2.0F));
            }
         } else {
            int eventId;
            if (clusterMarker.getTag() != null) {
               eventId = (Integer)clusterMarker.getTag();
            } else {
               eventId = 0;
            }

            if (eventId > 0) {
               final DataObject.EventData eventData = this.findEventById(eventId);
               if (eventData == null) {
                  return false;
               }

               this.showEventInfoDialog(eventData, new Callable<Void>() {
                  public Void call() {
                     AppStartActivity.this.selectActivity(eventData);
                     return null;
                  }
               });
            }
         }
      }

      // Returning true marks the click as handled, so the map does not run its default marker
      // behaviour.
      return true;
   }

   /**
    * With loadDetails the panel shows at once from list data while the details are fetched; the
    * response copies them into the same event object and calls this again with loadDetails false.
    */
   public void showEventInfoDialog(final DataObject.EventData eventData, final Callable<Void> onConfirm, boolean loadDetails) {
      if (this.eventInfoLayout == null) {
         return;
      }

      if (loadDetails) {
         RestClient.get().getEventQuery(eventData.getId()).enqueue(new Callback() {
            public void onFailure(Call call, Throwable t) {
               Toast.makeText(AppStartActivity.this, "Failed to get data!", Toast.LENGTH_SHORT).show();
            }

            public void onResponse(Call call, Response response) {
               DataObject.EventQuery eventQuery = (DataObject.EventQuery)response.body();
               if (eventQuery == null) {
                  return;
               }

               if (eventQuery.getStatus().equals("success")) {
                  DataObject.EventData details = eventQuery.getEvent();
                  eventData.setDescription(details.getDescription());
                  eventData.setDescriptions(details.getDescriptions());
                  eventData.setLanguage(details.getLanguage());
                  eventData.setLanguages(details.getLanguages());
                  eventData.setEventType(details.getEventType());
                  eventData.setRegistrationPassword(details.getRegistrationPassword());
                  eventData.setRegistrationType(details.getRegistrationType());
                  eventData.setRating(details.getRating());
                  eventData.setAdminEmail(details.getAdminEmail());
                  eventData.setShowExtraField(details.getShowExtraField());
                  eventData.setMapTickets(details.getMapTickets());
                  eventData.setCompanions(details.getCompanions());
                  AppStartActivity.this.showEventInfoDialog(eventData, onConfirm, false);
               } else if (eventQuery.getMessage() != null && !eventQuery.getMessage().isEmpty()) {
                  Toast.makeText(AppStartActivity.this, eventQuery.getMessage(), Toast.LENGTH_SHORT).show();
               }
            }
         });
      }

      // The location image shows the event's radius circle when the radius is above zero.
      String circleStaticUrl = getCircleStaticUrl(new LatLng(eventData.getLatitude(), eventData.getLongitude()), eventData.getRadius());
      if (!circleStaticUrl.isEmpty()) {
         ImageView mapImage = this.eventInfoLayout.findViewById(R.id.locationImage);
         Glide.with(this.getApplicationContext()).load(circleStaticUrl).into(mapImage);
      }

      if (!eventData.getPicture().isEmpty()) {
         ImageView eventImage = this.eventInfoLayout.findViewById(R.id.eventImgView);
         // Picture size is 90 px at density 1.5 or below and 150 px above.
         int imageSize = this.getResources().getDisplayMetrics().density <= 1.5 ? 90 : 150;
         Glide.with(this.getApplicationContext()).load(eventData.getPicture()).override(imageSize).apply(RequestOptions.circleCropTransform()).into(eventImage);
      }

      ((TextView)this.eventInfoLayout.findViewById(R.id.headerText)).setText(Utility.fromHtml(eventData.getName()));
      TextView ratingText = this.eventInfoLayout.findViewById(R.id.mapAvgData);
      ImageView ratingIcon = this.eventInfoLayout.findViewById(R.id.mapAvgStar);
      if (eventData.getRating() > 0.0F) {
         ratingText.setText(String.valueOf(eventData.getRating()));
         ratingText.setVisibility(View.VISIBLE);
         ratingIcon.setVisibility(View.VISIBLE);
      } else {
         ratingText.setVisibility(View.GONE);
         ratingIcon.setVisibility(View.GONE);
      }

      ImageView paymentIcon = this.eventInfoLayout.findViewById(R.id.paymentIcon);
      TextView paymentPriceText = this.eventInfoLayout.findViewById(R.id.paymentPriceText);
      DataObject.MapTicket cheapestTicket;
      if (!eventData.getMapTickets().isEmpty()) {
         paymentIcon.setVisibility(View.VISIBLE);
         paymentPriceText.setVisibility(View.VISIBLE);
         cheapestTicket = null;
         for (DataObject.MapTicket mapTicket : eventData.getMapTickets()) {
            // The price shown is the cheapest ticket that is not free and not mode 2: prices 0,
            // 5.0 with mode 2, and 7.5 show 7.5; if none qualifies both views hide even though
            // tickets exist.
            if ((cheapestTicket == null || mapTicket.getPrice() < cheapestTicket.getPrice()) && mapTicket.getPrice() != 0.0 && mapTicket.getMode() != 2) {
               cheapestTicket = mapTicket;
            }
         }
      } else {
         cheapestTicket = null;
      }

      if (cheapestTicket != null) {
         paymentPriceText.setText(String.valueOf(cheapestTicket.getPrice()));
         paymentIcon.setVisibility(View.VISIBLE);
         paymentPriceText.setVisibility(View.VISIBLE);
      } else {
         paymentIcon.setVisibility(View.GONE);
         paymentPriceText.setVisibility(View.GONE);
      }

      ImageView markerIcon = this.eventInfoLayout.findViewById(R.id.marker_icon);
      TextView markerCountText = this.eventInfoLayout.findViewById(R.id.marker_count);
      if (eventData.getPointCount() > 0) {
         markerIcon.setVisibility(View.VISIBLE);
         markerCountText.setVisibility(View.VISIBLE);
         markerCountText.setText(String.valueOf(eventData.getPointCount()));
      } else {
         markerIcon.setVisibility(View.GONE);
         markerCountText.setVisibility(View.GONE);
      }

      ImageView finishIcon = this.eventInfoLayout.findViewById(R.id.finishFlagIcon);
      TextView finishText = this.eventInfoLayout.findViewById(R.id.finishDateText);
      // The server date is parsed as "yyyy-MM-dd HH:mm:ss" and shown as "dd.MM.yy".
      DateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
      DateFormat displayFormat = new SimpleDateFormat("dd.MM.yy", Locale.getDefault());
      try {
         Date finishDate = serverFormat.parse(eventData.getFinish());
         if (finishDate == null) {
            finishIcon.setVisibility(View.GONE);
            finishText.setVisibility(View.GONE);
            return;
         }

         Calendar finishCalendar = Calendar.getInstance();
         finishCalendar.setTime(finishDate);
         Calendar now = Calendar.getInstance();
         // 2592000000 ms is 30 days, so the end date shows when it is not past and under 90 such
         // months ahead, about 2700 days; a date that fails to parse leaves these views as they
         // were.
         if ((finishCalendar.getTimeInMillis() - now.getTimeInMillis()) / 2592000000L < 90L && !finishCalendar.before(now)) {
            finishText.setText(displayFormat.format(finishDate));
            finishIcon.setVisibility(View.VISIBLE);
            finishText.setVisibility(View.VISIBLE);
         } else {
            finishIcon.setVisibility(View.GONE);
            finishText.setVisibility(View.GONE);
         }
      } catch (ParseException e) {
      }

      final TextView descriptionText = this.eventInfoLayout.findViewById(R.id.descr_view);
      boolean descriptionEmpty = eventData.getDescription().isEmpty();
      String empty = "";
      if (!descriptionEmpty) {
         // Image tags are removed before the HTML is rendered, shortest match first, so each <img
         // ...> goes on its own and the text between them stays.
         descriptionText.setText(Utility.fromHtml(eventData.getDescription().replaceAll("<img.+?>", "")));
         descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
      } else {
         // The first, undetailed pass shows this until the second pass brings a description.
         descriptionText.setText("Loading...");
      }

      final ViewPager2 companionPager = this.eventInfoLayout.findViewById(R.id.companionsViewPager);
      // The adapter gets a copy of the companion list, so later changes to the event's list reach
      // it only through updateCompanions.
      companionPager.setAdapter(new CompanionScrollView(new ArrayList<>(eventData.getCompanions())));
      companionPager.setVisibility(View.VISIBLE);
      this.shownEventData = eventData;
      if (!this.isPageChangeCallbackRegistered) {
         // Choosing a companion page stores its id in easyDb and redraws the pager.
         companionPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
               super.onPageSelected(position);
               List<DataObject.Companion> companions = AppStartActivity.this.shownEventData.getCompanions();
               if (position >= 0 && position < companions.size()) {
                  DataObject.Companion companion = (DataObject.Companion)companions.get(position);
                  SharedPreferences.Editor editor = AppStartActivity.this.easyDb.edit();
                  editor.putInt("userCompanionID", companion.getID());
                  editor.apply();
                  companionPager.getAdapter().notifyDataSetChanged();
               }
            }
         });
         this.isPageChangeCallbackRegistered = true;
      }

      WormDotsIndicator dotsIndicator = this.eventInfoLayout.findViewById(R.id.worm_dots_indicator);
      // Dots show only when there are two or more companions.
      if (!eventData.getCompanions().isEmpty() && eventData.getCompanions().size() != 1) {
         dotsIndicator.setVisibility(View.VISIBLE);
         dotsIndicator.setViewPager2(companionPager);
      } else {
         dotsIndicator.setVisibility(View.GONE);
      }

      if (!eventData.getLanguages().isEmpty() && !eventData.getDescriptions().isEmpty()) {
         final Button languageButton = this.eventInfoLayout.findViewById(R.id.languageBtn);
         // The button shows the last two characters of the language code: "et_EE" shows "EE".
         languageButton.setText(!eventData.getLanguage().isEmpty() ? eventData.getLanguage().substring(Math.max(eventData.getLanguage().length() - 2, 0)) : empty);
         languageButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_language, 0, R.drawable.arrow_drop_down, 0);
         final int languageCount = eventData.getLanguages().size();
         if (languageCount > 1) {
            languageButton.setOnClickListener(new OnClickListener() {
               public void onClick(View view) {
                  final List<DataObject.EventDescription> descriptions = eventData.getDescriptions();
                  final List<DataObject.EventLanguages> languages = eventData.getLanguages();
                  final List<String> languageNames = new ArrayList<>();
                  List<String> languageCodes = new ArrayList<>();
                  for (DataObject.EventLanguages language : languages) {
                     languageNames.add(language.getName());
                     languageCodes.add(language.getCode());
                  }

                  MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(AppStartActivity.this, R.style.InfoAlertDialogTheme);
                  View header = AppStartActivity.this.setAlertDialogHeader(R.string.choose_language, builder, false);
                  final androidx.appcompat.app.AlertDialog dialog = builder.create();
                  Window window = dialog.getWindow();
                  if (window != null) {
                     window.setLayout(-1, -2);
                     window.setBackgroundDrawable(new ColorDrawable(-1));
                     window.setGravity(80);
                  }

                  View content = LayoutInflater.from(AppStartActivity.this).inflate(R.layout.dialog_with_search_and_list, null);
                  EditText filterField = content.findViewById(R.id.searchEditText);
                  // The filter field appears only from 10 languages up.
                  filterField.setVisibility(languageCount < 10 ? View.GONE : View.VISIBLE);
                  header.findViewById(R.id.back_btn).setOnClickListener(new OnClickListener() {
                     public void onClick(View closeView) {
                        dialog.cancel();
                     }
                  });
                  ListView languageList = content.findViewById(R.id.listView);
                  String currentLanguage = AppStartActivity.this.auth.getString("language", "");
                  final RadioBtnAdapter radioAdapter = new RadioBtnAdapter(AppStartActivity.this, languageNames, currentLanguage, languageCodes, languageList);
                  languageList.setAdapter(radioAdapter);
                  filterField.addTextChangedListener(new TextWatcher() {
                     @Override
                     public void onTextChanged(CharSequence text, int start, int before, int count) {
                        radioAdapter.getFilter().filter(text);
                     }

                     @Override
                     public void afterTextChanged(Editable editable) {
                     }

                     @Override
                     public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                     }
                  });
                  dialog.setView(content);
                  languageList.setOnItemClickListener(new OnItemClickListener() {
                     public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        dialog.dismiss();
                        // The list may be filtered, so the position is turned back into an index
                        // in the full name list before the code is looked up.
                        int index = languageNames.indexOf((String)radioAdapter.getItem(position));
                        if (index >= 0 && index <= languages.size() - 1) {
                           String code = languages.get(index).getCode();
                           languageButton.setText(code.substring(Math.max(code.length() - 2, 0)));
                           // The first description in the picked language replaces the panel text
                           // and the event's stored description; a blank translation leaves the
                           // text empty.
                           for (DataObject.EventDescription description : descriptions) {
                              if (!description.getLanguage().equals(code)) {
                                 continue;
                              }

                              String translation = description.getTranslation();
                              String text = "";
                              if (!Utility.isRealEmpty(translation)) {
                                 text = translation.replaceAll("<img.+?>", "");
                              }

                              descriptionText.setText(Utility.fromHtml(text));
                              eventData.setDescription(text);
                              break;
                           }

                           // Companions are fetched again in the picked language and pushed into
                           // the existing pager adapter.
                           RestClient.get().getCompanionsByLanguage(eventData.getId(), code).enqueue(new Callback() {
                              public void onFailure(Call call, Throwable t) {
                              }

                              public void onResponse(Call call, Response response) {
                                 DataObject.CompanionsEntity companionsEntity = (DataObject.CompanionsEntity)response.body();
                                 if (companionsEntity != null && companionsEntity.getStatus().equals("success")) {
                                    eventData.setCompanions(companionsEntity.getCompanions());
                                    CompanionScrollView companionAdapter = (CompanionScrollView)companionPager.getAdapter();
                                    if (companionAdapter != null) {
                                       companionAdapter.updateCompanions(eventData.getCompanions());
                                    }
                                 }
                              }
                           });
                           // The chosen code is saved so the language dialog marks it the next
                           // time.
                           SharedPreferences.Editor editor = AppStartActivity.this.auth.edit();
                           editor.putString("language", code);
                           editor.commit();
                        }
                     }
                  });
                  dialog.show();
               }
            });
         } else {
            languageButton.setOnClickListener(null);
         }
      }

      this.eventInfoLayout.findViewById(R.id.cancelBtn).setOnClickListener(new OnClickListener() {
         public void onClick(View view) {
            AppStartActivity.this.eventInfoLayout.animate().translationY(AppStartActivity.this.eventInfoLayout.getHeight()).setDuration(350L).setListener(new AnimatorListenerAdapter() {
               @Override
               public void onAnimationEnd(Animator animator) {
                  super.onAnimationEnd(animator);
                  AppStartActivity.this.eventInfoLayout.setVisibility(View.GONE);
                  AppStartActivity.this.eventInfoLayout.setTranslationY(0.0F);
               }
            });
            AppStartActivity.this.eventInfoShadowLayout.setVisibility(View.GONE);
         }
      });
      this.confirmLoaderLayout = this.eventInfoLayout.findViewById(R.id.confirmLoaderLayout);
      this.confirmLoaderLayout.setVisibility(View.GONE);
      this.confirmBtn = this.eventInfoLayout.findViewById(R.id.confirmBtn);
      this.confirmBtn.setVisibility(View.VISIBLE);
      // A tap shows the loader and hides the button before running the confirm action;
      // resetOpenMapButton restores them when that action ends or fails.
      this.confirmBtn.setOnClickListener(new OnClickListener() {
         public void onClick(View view) {
            AppStartActivity.this.confirmLoaderLayout.setVisibility(View.VISIBLE);
            AppStartActivity.this.confirmBtn.setVisibility(View.GONE);
            try {
               onConfirm.call();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      });
      (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
         public void run() {
            AppStartActivity.this.eventInfoLayout.setVisibility(View.VISIBLE);
            AppStartActivity.this.eventInfoShadowLayout.setVisibility(View.VISIBLE);
         }
      }, 50L);
      // The single-event shortcut confirms only on the detailed pass, once, 125 ms after it shows.
      if (!loadDetails && this.onlyOneEventActive) {
         this.onlyOneEventActive = false;
         (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
            public void run() {
               try {
                  onConfirm.call();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }, 125L);
      }

   }

   /**
    * Draws clustered event markers: darker circles for bigger clusters, picture icons for single
    * events and floating titles over them.
    */
   public class ClusterRenderer extends DefaultClusterRenderer<ClusterMarker> {
      public ClusterRenderer(Context context, GoogleMap map, ClusterManager<ClusterMarker> clusterManager) {
         super(context, map, clusterManager);
      }

      @Override
      protected String getClusterText(int size) {
         String text;
         // Sizes of 99 and above all read "99+".
         if (size >= 99) {
            text = "99+";
         } else {
            StringBuilder builder = new StringBuilder();
            builder.append("");
            builder.append(size);
            text = builder.toString();
         }

         return text;
      }

      @Override
      public int getColor(int size) {
         int color;
         // Colours darken as the cluster grows: 3 items give "#6CA2CD", 25 give "#3D5F79", over 99
         // give "#030609".
         if (size > 99) {
            color = Color.parseColor("#030609");
         } else if (size > 80) {
            color = Color.parseColor("#050A0F");
         } else if (size > 70) {
            color = Color.parseColor("#060E14");
         } else if (size > 60) {
            color = Color.parseColor("#081219");
         } else if (size > 50) {
            color = Color.parseColor("#101E29");
         } else if (size > 40) {
            color = Color.parseColor("#203545");
         } else if (size > 30) {
            color = Color.parseColor("#2D485D");
         } else if (size > 20) {
            color = Color.parseColor("#3D5F79");
         } else if (size > 10) {
            color = Color.parseColor("#4D7595");
         } else if (size > 5) {
            color = Color.parseColor("#5C8BB0");
         } else {
            color = Color.parseColor("#6CA2CD");
         }

         return color;
      }

      @Override
      protected void onBeforeClusterItemRendered(ClusterMarker clusterMarker, MarkerOptions markerOptions) {
         super.onBeforeClusterItemRendered(clusterMarker, markerOptions);
         // The title overlay is cleared at most once every two seconds so titles from the previous
         // render are not kept; the render step below adds them back.
         if (AppStartActivity.this.floatingMarkersOverlay != null && AppStartActivity.this.lastMarkersOverlayUpdate + 2L <= Utility.getSecTimestamp()) {
            AppStartActivity.this.lastMarkersOverlayUpdate = Utility.getSecTimestamp();
            AppStartActivity.this.floatingMarkersOverlay.clearMarkers();
         }

      }

      @Override
      protected void onClusterItemRendered(ClusterMarker clusterMarker, Marker marker) {
         super.onClusterItemRendered(clusterMarker, marker);
         // Each drawn event marker gets its picture icon and a black floating title keyed by event
         // id with its priority.
         AppStartActivity.this.addMarkerImageToLoading(clusterMarker, marker);
         if (AppStartActivity.this.floatingMarkersOverlay != null) {
            MarkerInfo markerInfo = new MarkerInfo(marker.getPosition(), clusterMarker.title, Color.rgb(0, 0, 0), true, clusterMarker.priority);
            AppStartActivity.this.floatingMarkersOverlay.addMarker(clusterMarker.id, markerInfo);
         }

      }

      @Override
      protected boolean shouldRenderAsCluster(Cluster<ClusterMarker> cluster) {
         boolean renderAsCluster;
         // Markers only group at zoom 13 or lower and with at least 4 items: at zoom 14 every
         // event is drawn on its own.
         if (AppStartActivity.this.latestZoom <= 13.0F && cluster.getSize() >= 4) {
            renderAsCluster = true;
         } else {
            renderAsCluster = false;
         }

         return renderAsCluster;
      }
   }

   /**
    * Search adapter holding its own copies of the given events, with a filter on name prefixes.
    */
   public class SearchAdapter22 extends ArrayAdapter<DataObject.EventData> {
      private final Context context;
      private final List<DataObject.EventData> items;
      private final List<DataObject.EventData> suggestions;
      private final List<DataObject.EventData> tempItems;

      public SearchAdapter22(Context context, List<DataObject.EventData> items) {
         super(context, 0, items);
         this.context = context;
         this.items = new ArrayList<>(items);
         this.tempItems = new ArrayList<>(items);
         this.suggestions = new ArrayList<>();
      }

      @Override
      public int getCount() {
         return this.items.size();
      }

      @Override
      public DataObject.EventData getItem(int position) {
         return this.items.get(position);
      }

      @Override
      public long getItemId(int position) {
         return position;
      }

      @Override
      public Filter getFilter() {
         return new SuggestionFilter();
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
         ItemViewHolder holder;
         if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.event_search_item, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
         } else {
            holder = (ItemViewHolder) convertView.getTag();
         }

         DataObject.EventData item = this.getItem(position);
         if (item != null) {
            holder.label.setText(item.getName());
            String picUrl = item.getPicture().isEmpty() ? "https://site.example/public/template/img/image-not-found.png" : item.getPicture();
            Glide.with(this.context).load(picUrl).apply(RequestOptions.circleCropTransform()).into(holder.icon);
         }

         return convertView;
      }

      private static class ItemViewHolder {
         final TextView label;
         final ImageView icon;

         ItemViewHolder(View view) {
            this.label = view.findViewById(R.id.text);
            this.icon = view.findViewById(R.id.image);
         }
      }

      private class SuggestionFilter extends Filter {
         @Override
         public CharSequence convertResultToString(Object resultValue) {
            return ((DataObject.EventData)resultValue).getName();
         }

         @Override
         protected Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();
            // An empty query gives back all items; otherwise names starting with the query,
            // ignoring case: "ta" matches "Tallinn tour".
            if (constraint != null && !constraint.toString().isEmpty()) {
               SearchAdapter22.this.suggestions.clear();

               Iterator<DataObject.EventData> iterator = SearchAdapter22.this.tempItems.iterator();
               while(iterator.hasNext()) {
                  DataObject.EventData event = iterator.next();
                  if (event.getName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                     SearchAdapter22.this.suggestions.add(event);
                  }
               }

               results.values = SearchAdapter22.this.suggestions;
               results.count = SearchAdapter22.this.suggestions.size();
            } else {
               results.values = new ArrayList<>(SearchAdapter22.this.tempItems);
               results.count = SearchAdapter22.this.tempItems.size();
            }

            return results;
         }

         @Override
         protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            List<DataObject.EventData> filterlist = (List<DataObject.EventData>)results.values;
            SearchAdapter22.this.clear();
            SearchAdapter22.this.addAll(filterlist);
            SearchAdapter22.this.notifyDataSetChanged();
         }
      }
   }

   /**
    * List rows for the overlapping-events chooser: event name rendered as HTML and a round
    * picture.
    */
   public class EventsAdapterWithIcon extends ArrayAdapter {
      private final List<DataObject.EventData> events;

      public EventsAdapterWithIcon(Context context, List<DataObject.EventData> events) {
         super(context, R.layout.option_with_img_item, events);
         this.events = events;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
         if (convertView == null) {
            convertView = AppStartActivity.this.getLayoutInflater().inflate(R.layout.option_with_img_item, null);
         }

         DataObject.EventData event = this.events.get(position);
         ((TextView) convertView.findViewById(R.id.optionText)).setText(Utility.fromHtml(event.getName()));
         ImageView imageViewEvent = (ImageView) convertView.findViewById(R.id.optionImg);
         // Rows whose event has no picture keep whatever image the view already had.
         if (event.getPicture() != null && !event.getPicture().isEmpty()) {
            Glide.with(AppStartActivity.this.getApplicationContext()).load(event.getPicture()).apply(RequestOptions.circleCropTransform()).into(imageViewEvent);
         }

         return convertView;
      }
   }

   /**
    * Glide transformation that crops the image to a circle and draws a white ring around it.
    */
   public static class CircleCropBorder extends BitmapTransformation {
      private static final String ID = "CircleCrop.1";
      private static final int VERSION = 1;
      private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

      protected Bitmap addBorderToCircularBitmap(Bitmap source, int borderWidth, int borderColor) {
         // The image is cropped to a centered square first: 200 × 100 gives a 100 px square
         // starting at x 50.
         int size = Math.min(source.getWidth(), source.getHeight());
         Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
         if (squared != source) {
            source.recycle();
         }

         Bitmap result = Bitmap.createBitmap(size, size, source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(result);
         Paint paint = new Paint();
         paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
         paint.setAntiAlias(true);
         // White drawn with DST_OVER goes behind the picture, so transparent parts of it show
         // white.
         paint.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.DST_OVER));
         float radius = size / 2.0F;
         canvas.drawCircle(radius, radius, radius, paint);
         Paint borderPaint = new Paint();
         borderPaint.setColor(borderColor);
         borderPaint.setStyle(Paint.Style.STROKE);
         borderPaint.setAntiAlias(true);
         // The ring is 1 px wide at density 2 or below and 5 px above, inset 2 px from the edge.
         borderPaint.setStrokeWidth(AppStartActivity.screenDensity <= 2.0 ? 1.0F : 5.0F);
         canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, radius - 2.0F, borderPaint);
         squared.recycle();
         return result;
      }

      @Override
      public boolean equals(Object other) {
         // All instances count as equal, which together with the fixed hash code and the cache key
         // bytes lets Glide reuse cached results of this transformation.
         return other instanceof CircleCropBorder;
      }

      @Override
      protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
         // Glide's own circle crop runs first, then the ring is drawn on its result.
         return this.addBorderToCircularBitmap(TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight), 6, -1);
      }

      @Override
      public void updateDiskCacheKey(MessageDigest messageDigest) {
         messageDigest.update(ID_BYTES);
      }

      @Override
      public int hashCode() {
         return 1595571555;
      }
   }

   /**
    * Grid adapter for the events in view; clicks pass the item's binding position to the listener
    * set by updateEventGrid.
    */
   public class EventGridAdapter extends RecyclerView.Adapter<EventGridAdapter.ViewHolder> {
      private ItemClickListener mClickListener;
      private final Context context;
      private final List<DataObject.EventData> eventsList;

      public EventGridAdapter(Context context, List<DataObject.EventData> list) {
         this.context = context;
         this.eventsList = list;
      }

      @Override
      public int getItemCount() {
         int count = 0;
         if (this.eventsList != null) {
            count = this.eventsList.size();
         }

         return count;
      }

      @Override
      public void onBindViewHolder(ViewHolder holder, int position) {
         DataObject.EventData event = this.eventsList.get(position);
         // Pictures load at 150 px with rounded corners of 20, cache all versions on disk and show
         // a placeholder while loading.
         Glide.with(this.context).load(event.getPicture()).override(150).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.app_placeholder).into(holder.imageView);
         holder.nameText.setText(event.getName());
         holder.eventTypeIcon.setImageResource(AppStartActivity.this.getEventTypeDrawable(event));
         // A rating of 0 or less shows "-".
         holder.mapAvgData.setText(String.valueOf(event.getRating() <= 0.0F ? "-" : (Object)event.getRating()));
         holder.markerCount.setText(String.valueOf(event.getPointCount()));
         holder.paymentPriceText.setText(event.getTicketInfo());
         holder.paymentIcon.setVisibility(!TextUtils.isEmpty(event.getTicketInfo()) ? View.VISIBLE : View.GONE);
         holder.topicsLayout.removeAllViews();
         // Each topic id becomes a chip coloured by its topic; ids missing from apiTopicsArray are
         // skipped and a topic without a colour is drawn red.
         Iterator<Integer> iterator = event.getTopics().iterator();
         while (iterator.hasNext()) {
            Integer topicId = iterator.next();
            DataObject.EventTopic eventTopic = AppStartActivity.this.apiTopicsArray.get(topicId);
            if (eventTopic != null) {
               View topicView = LayoutInflater.from(this.context).inflate(R.layout.chip_topic_item, holder.topicsLayout, false);
               TextView topicTextView = topicView.findViewById(R.id.text);
               topicTextView.setText(eventTopic.getName().toLowerCase());
               topicTextView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(eventTopic.getColor().isEmpty() ? "#FF0000" : eventTopic.getColor())));
               holder.topicsLayout.addView(topicView);
            }
         }

      }

      @Override
      public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.event_grid_item_new, parent, false));
      }

      void setClickListener(ItemClickListener clickListener) {
         this.mClickListener = clickListener;
      }

      public interface ItemClickListener {
         void onItemClick(View view, int position);
      }

      public class ViewHolder extends RecyclerView.ViewHolder implements OnClickListener {
         private final ImageView imageView;
         private final TextView nameText;
         private final ImageView eventTypeIcon;
         private final TextView mapAvgData;
         private final TextView markerCount;
         private final ImageView paymentIcon;
         private final TextView paymentPriceText;
         private final LinearLayout topicsLayout;

         public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            nameText = itemView.findViewById(R.id.nameText);
            eventTypeIcon = itemView.findViewById(R.id.eventTypeIcon);
            mapAvgData = itemView.findViewById(R.id.mapAvgData);
            markerCount = itemView.findViewById(R.id.marker_count);
            paymentIcon = itemView.findViewById(R.id.paymentIcon);
            paymentPriceText = itemView.findViewById(R.id.paymentPriceText);
            topicsLayout = itemView.findViewById(R.id.topicsLayout);
            itemView.setOnClickListener(this);
         }

         @Override
         public void onClick(View view) {
            if (EventGridAdapter.this.mClickListener != null) {
               EventGridAdapter.this.mClickListener.onItemClick(view, this.getBindingAdapterPosition());
            }

         }
      }
   }

   /**
    * Cluster item built from one event at its possibly shifted position; the tag carries the event
    * id that onClusterItemClick reads.
    */
   public class ClusterMarker implements ClusterItem {
      private final int id;
      private final LatLng position;
      private final String title;
      private final String snippet;
      private final String iconUrl;
      private final int priority;
      private final Object tag;

      public ClusterMarker(LatLng position, DataObject.EventData event, boolean forCluster) {
         this.id = event.getId();
         this.position = position;
         this.title = event.getName();
         this.snippet = event.getName();
         this.iconUrl = event.getPicture();
         this.priority = event.getPriority();
         // Without forCluster the tag is an empty string, which onClusterItemClick would fail to
         // cast to an id.
         this.tag = forCluster ? (Object)event.getId() : "";
      }

      @Override
      public LatLng getPosition() {
         return this.position;
      }

      @Override
      public String getTitle() {
         return this.title;
      }

      @Override
      public String getSnippet() {
         return this.snippet;
      }

      // ClusterItem declares getZIndex from android-maps-utils 3 on; 2.3.0 does not call it
      public Float getZIndex() {
         return null;
      }

      public String getIconUrl() {
         return this.iconUrl;
      }

      public int getId() {
         return this.id;
      }

      public int getPriority() {
         return this.priority;
      }

      public Object getTag() {
         return this.tag;
      }
   }

   /**
    * Search adapter over the shared search list, with a filter that keeps events whose names start
    * with the query.
    */
   public class SearchAdapter extends ArrayAdapter<DataObject.EventData> {
      private final Filter autoCompleteFilter = new Filter() {
         @Override
         public CharSequence convertResultToString(Object resultValue) {
            return ((DataObject.EventData)resultValue).getName();
         }

         @Override
         protected Filter.FilterResults performFiltering(CharSequence constraint) {
            // A null query gives empty results, which publishResults answers by invalidating the
            // list.
            if (constraint != null) {
               SearchAdapter.this.suggestions.clear();
               Iterator<DataObject.EventData> iterator = SearchAdapter.this.tempItems.iterator();

               while(iterator.hasNext()) {
                  DataObject.EventData event = iterator.next();
                  // Matching ignores case and only checks the name's start: "ta" finds "Tallinn
                  // tour" but not "Old Tallinn".
                  if (event.getName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                     SearchAdapter.this.suggestions.add(event);
                  }
               }

               Filter.FilterResults results = new Filter.FilterResults();
               results.values = SearchAdapter.this.suggestions;
               results.count = SearchAdapter.this.suggestions.size();
               return results;
            } else {
               return new Filter.FilterResults();
            }
         }

         @Override
         protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            List<DataObject.EventData> values = (List<DataObject.EventData>)results.values;
            // Results replace the adapter's contents one by one; no results invalidate the list
            // instead.
            if (results.count > 0) {
               SearchAdapter.this.clear();

               for (DataObject.EventData event : values) {
                  SearchAdapter.this.add(event);
                  SearchAdapter.this.notifyDataSetChanged();
               }
            } else {
               SearchAdapter.this.notifyDataSetInvalidated();
            }

         }
      };
      private final Context context;
      private final List<DataObject.EventData> items;
      private final List<DataObject.EventData> suggestions;
      private final List<DataObject.EventData> tempItems;

      SearchAdapter(Context context, List<DataObject.EventData> items) {
         super(context, 0);
         this.context = context;
         this.items = items;
         this.tempItems = new ArrayList<>(items);
         this.suggestions = new ArrayList<>();
      }

      @Override
      public int getCount() {
         return this.items.size();
      }

      @Override
      public DataObject.EventData getItem(int position) {
         return this.items.get(position);
      }

      @Override
      public long getItemId(int position) {
         return position;
      }

      @Override
      public Filter getFilter() {
         return this.autoCompleteFilter;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
         try {
            if (convertView == null) {
               LayoutInflater inflater = ((Activity)this.context).getLayoutInflater();
               convertView = inflater.inflate(R.layout.event_search_item, parent, false);
            }

            DataObject.EventData item = this.getItem(position);
            if (item != null) {
               TextView label = convertView.findViewById(R.id.text);
               label.setText(item.getName());
               ImageView icon = convertView.findViewById(R.id.image);
               // Events without a picture show a fixed placeholder image from the server.
               String imageUrl = "https://site.example/public/template/img/image-not-found.png";
               if (!item.getPicture().isEmpty()) {
                  imageUrl = item.getPicture();
               }

               Glide.with(this.context).load(imageUrl).apply(RequestOptions.circleCropTransform()).into(icon);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         return convertView;
      }
   }
}
