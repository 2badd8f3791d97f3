/*
 * Holds a companion's display texts and image URL. Three fields are stored as JSON string arrays,
 * and the computed list properties decode them with Gson on every read, so the stored form stays a
 * single string while callers get lists.
 */
package ee.jallebex.navicup.senddataandimage.Event

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class CompanionEntity(
    val name: String,

    val imageUrl: String = "",

    val firstText: String = "",

    val enterText: String = "",

    val exitText: String = "",

    private val webText: String = "[]",

    private val pictureText: String = "[]",

    val appTexts: String? = "[]",

    val galleryInAreaWithPicturesText: String = "",

    val galleryNoAreaWithPicturesText: String = "",

    val galleryInAreaNoPicturesText: String = "",

) {
    /**
     * A null or blank value gives an empty list without calling Gson; otherwise the JSON is parsed
     * again on each access, e.g. "[\"a\",\"b\"]" gives [a, b].
     */
    val appTextList: List<String>
        get() = if (appTexts.isNullOrBlank()) emptyList()
        else Gson().fromJson(appTexts, object : TypeToken<List<String>>() {}.type)

    val pictureTextList: List<String>
        get() = if (pictureText.isNullOrBlank()) emptyList()
        else Gson().fromJson(pictureText, object : TypeToken<List<String>>() {}.type)

    /**
     * Parses webText with Gson on every access, with no blank check before parsing.
     */
    val webTextList: List<String>
        get() = Gson().fromJson(webText, object : TypeToken<List<String>>() {}.type)
}
