/*
 * Keeps bitmaps in an in-memory LRU cache and builds string keys from a point's display
 * attributes, so points that look the same can share one cached bitmap.
 */
package ee.jallebex.navicup.senddataandimage.Custom

import android.graphics.Bitmap
import android.util.LruCache

import ee.jallebex.navicup.senddataandimage.Waypoints.Point

class BitmapCache {
    private val memoryCache: LruCache<String, Bitmap>

    init {


        // The budget is an eighth of the max heap in KB, and sizeOf counts each entry as 20 units.
        // For example, a 256 MB heap gives 32768 units, or about 1638 entries.
        val maxImageMemoryKb = ((Runtime.getRuntime().maxMemory() / 1024).toInt()) / 8

        memoryCache = object : LruCache<String, Bitmap>(maxImageMemoryKb) {
            override fun sizeOf(key: String, bitmap: Bitmap): Int {
                return 20;//just a "random" value
            }
        }
    }

    fun addBitmapToCache(key: String, bitmap: Bitmap) {
        // Keeps the first bitmap stored for a key. The lookup also marks that entry as recently
        // used.
        if (getBitmapFromCache(key) == null) {
            memoryCache.put(key, bitmap)
        }
    }

    fun getBitmapFromCache(key: String): Bitmap? {
        return memoryCache.get(key)
    }

    companion object {

        @JvmStatic
        fun getPointCacheKey(point: Point, al: Int = 1): String {
            // Joins the icon (left out when empty), favorited, color and marker size, each after a
            // dash, and adds "-al<al>" when al is positive. With no icon and al 1 this gives
            // "-<favorited>-<color>-<markerSize>-al1".
            return (if (isPointIconEmpty(point)) "" else "-" + point.icon) +
                "-" + point.favorited +
                "-" + point.color +
                "-" + point.markerSize + if (al > 0) "-al" + al else ""
        }

        fun isPointIconEmpty(point: Point?): Boolean {
            if (point == null) {
                return true
            }
            return if (point.icon == null || point.icon.length == 0) {
                true
            } else false
        }
    }
}
