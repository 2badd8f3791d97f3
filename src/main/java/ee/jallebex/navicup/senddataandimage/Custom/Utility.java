/*
 * Stateless static helpers used across the screens: text cleanup and number formatting, time and
 * distance formatting, keyboard and connectivity checks, map marker bitmaps, and reading an event
 * link from the clipboard into a ClipboardData. The HTML conversion and currentTimeSeconds
 * delegate to UtilsKt's companion; the other helpers use Android and Java APIs directly, and
 * nothing is kept between calls.
 */
package ee.jallebex.navicup.senddataandimage.Custom;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers shared by the screens: text, time, distance, keyboard and network checks.
 */
public final class Utility {

    /**
     * The private constructor leaves the static methods as the only way to use the class.
     */
    private Utility() {
    }

    public static Spanned fromHtml(String html) {
        return UtilsKt.Companion.fromHtml(html);
    }

    /**
     * Tags and entities removed, e.g. "<b>Tartu</b>&amp;" gives "Tartu&".
     */
    public static String removeHtml(String html) {
        // Trims after conversion, so whitespace around the markup is dropped too.
        return fromHtml(html).toString().trim();
    }

    /**
     * True for null, blank text and the text "null" that the server sends for a missing value.
     */
    public static boolean isRealEmpty(String text) {
        // The comparison is case-insensitive after trimming, so " NULL " also counts as empty.
        return text == null || text.trim().isEmpty() || text.trim().equalsIgnoreCase("null");
    }

    /**
     * Whole prices without decimals, others with two: 5.0 gives "5", 4.5 gives "4.50".
     */
    public static String formatPrice(double price) {
        // Whole values are detected by comparing with Math.rint; Locale.ROOT keeps a dot as the
        // decimal separator whatever the device language.
        if (price == Math.rint(price)) {
            return String.valueOf((long) price);
        }
        return String.format(Locale.ROOT, "%.2f", price);
    }

    public static String getLastXCharacters(String text, int count) {
        if (text == null) {
            return "";
        }
        // Returns the whole text when count is at least its length: ("ABC123", 3) gives "123", and
        // ("AB", 3) gives "AB".
        return text.length() <= count ? text : text.substring(text.length() - count);
    }

    @SuppressWarnings("deprecation")
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isActivityActive(Activity activity) {
        // A null activity counts as not active.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void hideKeyboard(Activity activity) {
        hideKeyboard(activity, 0);
    }

    public static void hideKeyboard(Activity activity, int flags) {
        // With nothing focused, the decor view supplies the window token, so the keyboard is still
        // hidden.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
    }

    public static void showSoftKeyboard(View view) {
        // The keyboard is requested only when the view actually took focus.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
        // Drawables without an intrinsic size report -1, and a bitmap needs at least 1x1, so each
        // side is raised to 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable is stretched to fill the whole bitmap before it is drawn into it.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * "medium" gives "H:mm:ss" from one hour up and "m:ss" below it; 5400 gives "1:30:00".
     */
    public static String secondsToTime(long seconds, String format) {
        // Under one hour, the hours are dropped for any format: 125 gives "2:05", and 3725 gives
        // "1:02:05".
        return secondsToTime(seconds, "medium".equals(format) || seconds < 3600, true);
    }

    /**
     * Hours and minutes, with the seconds only when asked: 5400 gives "1:30".
     */
    public static String secondsToTime(long seconds, boolean withSeconds) {
        // Without seconds, the hour is shown even when it is zero: 125 gives "0:02".
        return secondsToTime(seconds, seconds < 3600, withSeconds);
    }

    private static String secondsToTime(long seconds, boolean dropZeroHours, boolean withSeconds) {
        // 3725 splits into h=1, m=2, s=5; hours are not capped at 24, so 90000 gives h=25.
        long h = seconds / 3600, m = (seconds % 3600) / 60, s = seconds % 60;
        if (!withSeconds) {
            return String.format(Locale.ROOT, "%d:%02d", h, m);
        }
        if (h == 0 && dropZeroHours) {
            return String.format(Locale.ROOT, "%d:%02d", m, s);
        }
        return String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s);
    }

    public static long getSecTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    public static long currentTimeSeconds() {
        return UtilsKt.Companion.currentTimeSeconds();
    }

    /**
     * Today's midnight, in seconds.
     */
    public static long getTodayTimestamp() {
        // Uses the default time zone, so this is local midnight.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis() / 1000;
    }

    /**
     * The midnight that ends today, in seconds.
     */
    public static long getTonightTimestamp() {
        Calendar cal = Calendar.getInstance();
        // Adding a calendar day rather than 86400 seconds keeps the result at midnight on days
        // that are 23 or 25 hours long.
        cal.setTimeInMillis(getTodayTimestamp() * 1000);
        cal.add(Calendar.DAY_OF_MONTH, 1);
        return cal.getTimeInMillis() / 1000;
    }

    public static String timestampToDate(long seconds, String pattern) {
        // Formats in the default locale and time zone; the input is in seconds and is multiplied
        // to milliseconds.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static float getAccurateDistanceInMeters(double lat1, double lng1, double lat2, double lng2) {
        float[] results = new float[1];
        // distanceBetween writes the distance into results[0]; a one-element array asks for the
        // distance alone.
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }

    /**
     * 850.4 gives "850 m", 1234 gives "1.2 km".
     */
    public static String roundMeters(double meters) {
        if (meters < 1000) {
            // Rounds to whole metres, so 999.6 gives "1000 m"; kilometres use one decimal with a
            // dot.
            return Math.round(meters) + " m";
        }
        return String.format(Locale.ROOT, "%.1f km", meters / 1000);
    }

    /**
     * Reads an event link from the clipboard, in the deep link's form
     * (.../{eventID}?objectId=..&partnerID=..&lang=..). Null when the clipboard holds none.
     * With clear set, a link that was read is removed from the clipboard.
     */
    public static ClipboardData clipboardToData(Activity activity, boolean clear) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing clipboard, clip or first item each means there is no link.
        if (clipboard == null || !clipboard.hasPrimaryClip() || clipboard.getPrimaryClip().getItemCount() == 0) {
            return null;
        }
        CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
        if (text == null) {
            return null;
        }
        Uri uri = Uri.parse(text.toString().trim());
        // Plain text without a scheme, or an opaque form such as mailto:, is rejected before the
        // path segments are read.
        if (uri.getScheme() == null || !uri.isHierarchical()) {
            return null;
        }
        List<String> segments = uri.getPathSegments();
        // The first path segment must be a positive number. A text whose path starts with 123 and
        // whose query holds objectId=7, partnerID=2 and lang=et yields event 123, point 7, partner
        // 2 and language et.
        int eventID = segments.isEmpty() ? 0 : toInt(segments.get(0));
        if (eventID <= 0) {
            return null;
        }
        String lang = uri.getQueryParameter("lang");
        // A missing or non-numeric objectId or partnerID becomes 0, and a missing lang an empty
        // string.
        ClipboardData data = new ClipboardData(eventID, toInt(uri.getQueryParameter("objectId")),
                lang == null ? "" : lang, toInt(uri.getQueryParameter("partnerID")));
        if (clear) {
            // Clearing puts an empty plain-text clip in place of the link, so a later call finds
            // no link.
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        }
        return data;
    }

    private static int toInt(String text) {
        try {
            // Null and text that is not an int, such as "7a" or a number beyond int range, both
            // give 0.
            return text == null ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Immutable result of clipboardToData; pointID and partnerID are 0 when the link did not carry
     * them.
     */
    public static class ClipboardData {
        private final int eventID;
        private final int pointID;
        private final String langCode;
        private final int partnerID;

        public ClipboardData(int eventID, int pointID, String langCode, int partnerID) {
            this.eventID = eventID;
            this.pointID = pointID;
            this.langCode = langCode;
            this.partnerID = partnerID;
        }

        public int getEventID() {
            return eventID;
        }

        public int getPointID() {
            return pointID;
        }

        public String getLangCode() {
            return langCode;
        }

        public int getPartnerID() {
            return partnerID;
        }
    }
}
