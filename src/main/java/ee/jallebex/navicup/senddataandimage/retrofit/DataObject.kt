/*
 * Declares the data classes that the network layer converts to and from JSON: reply wrappers that
 * put a status and message around a payload, request bodies sent to the server, and the records
 * nested inside them. The classes use two libraries' annotations, Gson's SerializedName and
 * Moshi's Json. Each library reads only its own annotation and otherwise uses the property name as
 * the key, so the key a property maps to depends on which library parses the class. Many classes
 * give every parameter a default, so a key missing from the JSON leaves that default in place.
 */
package ee.jallebex.navicup.senddataandimage.retrofit

import com.squareup.moshi.Json

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import ee.jallebex.navicup.senddataandimage.Event.CompanionEntity
import ee.jallebex.navicup.senddataandimage.RaceClass.RaceClass

/**
 * Nests the types in one object, so callers name them as DataObject.EventData and so on; the
 * object holds no state of its own.
 */
object DataObject {
    /**
     * One event as sent by the server. Some property names differ from their keys: eventTypeKey
     * reads event_type, eventType reads app_pictures and registrationPassword reads regPw. A
     * property can therefore be renamed only if its annotation stays. Nested types annotated with
     * Moshi's Json use keys equal to their property names, so Gson reads them the same way. Every
     * parameter has a default, so Kotlin emits a no-argument constructor and a reflective parser
     * keeps these defaults for absent keys.
     */
    data class EventData(
        @SerializedName("id") var id: Int = 0,
        @SerializedName("latitude") var latitude: Double = 0.0,
        @SerializedName("longitude") var longitude: Double = 0.0,
        @SerializedName("name") var name: String = "",
        @SerializedName("description") var description: String = "",
        @SerializedName("descriptions") var descriptions: List<EventDescription> = listOf(),
        @SerializedName("language") var language: String = "",
        @SerializedName("languages") var languages: List<EventLanguages> = listOf(),
        @SerializedName("finish") var finish: String = "",
        @SerializedName("url") var url: String = "",
        @SerializedName("picture") var picture: String = "",
        @SerializedName("priority") var priority: Int = 2,
        @SerializedName("order") var order: Float = 0f,
        @SerializedName("radius") var radius: Int = 20,
        @SerializedName("topics") var topics: List<Int> = listOf(),
        @SerializedName("event_type") var eventTypeKey: String = "",
        @SerializedName("app_pictures") var eventType: Int = 0,
        @SerializedName("regPw") var registrationPassword: String = "",
        @SerializedName("registration_type") var registrationType: Int = -1,
        @SerializedName("pointCount") var pointCount: Int = 0,
        @SerializedName("ticket_info") var ticketInfo: String = "",
        @SerializedName("color") var color: String = "",
        @SerializedName("rating") var rating: Float = 0f,
        @SerializedName("adminEmail") var adminEmail: String = "",
        @SerializedName("showExtraField") var showExtraField: Boolean = false,
        @SerializedName("mapTickets") var mapTickets: List<MapTicket> = listOf(),
        @SerializedName("mapTicket") var mapTicket: MapTicket = MapTicket(),
        @SerializedName("distance") var distance: Double = 0.0,
        @SerializedName("hidden") var hidden: Boolean = false,
        @SerializedName("companions") var companions: List<Companion> = listOf()
    )

    /**
     * Carries no annotations, so both libraries read the keys ID and name.
     */
    data class SimpleClass(val ID: Int, val name: String)
    /**
     * Reply to an events request: the event list together with the topics those events refer to by
     * ID in EventData.topics.
     */
    data class EventsQuery (
        @Json(name="status")
        val status: String = "",
        @Json(name="message")
        val message: String = "",
        @Json(name="events")
        val events: List<EventData> = listOf(),
        @Json(name="topics")
        val topics: List<EventTopic> = listOf()
    )
    /**
     * Unlike the other fields, event has no default, so a reply without an event key cannot fill
     * it from a default.
     */
    data class EventQuery (
        @Json(name="status")
        val status: String = "",
        @Json(name="message")
        val message: String = "",
        @Json(name="event")
        val event: EventData
    )

    /**
     * Request body for an events query. It sends the map position, zoom, topic and language, plus
     * flags that identify the calling app. Every field has a default, so a caller sets only the
     * values that differ.
     */
    data class SendEventQuery (
        @SerializedName("latitude") var latitude: Double = 0.0,
        @SerializedName("longitude") var longitude: Double = 0.0,
        @SerializedName("zoom") var zoom: Float = 0f,
        @SerializedName("topic") var topic: Int = 0,
        @SerializedName("language") var language: String = "",
        @SerializedName("is_deep_link") var is_deep_link: Boolean = false,
        @SerializedName("app_name") var app_name: String = "",
        @SerializedName("app_version") var app_version: Int = 420,
    )


    /**
     * status defaults to "error", so whenever the default applies, a reply that lacks a status
     * reads as failed; events has no default and must be present.
     */
    data class SearchQuery(
        @Json(name = "status")
        val status: String = "error",
        @Json(name = "message")
        val message: String = "",
        @Json(name = "events")
        val events: List<EventData>
    )

    /**
     * Request body for a text search, paired with SearchQuery as its reply.
     */
    data class SendSearchQuery(
        @SerializedName("text") var text: String = "",
        @SerializedName("language") var language: String = "",
        @SerializedName("app_name") var app_name: String = "",
        @SerializedName("app_version") var app_version: Int = 0,
    )

    /**
     * Topic named by ID in EventData.topics, with its display name and colour string.
     */
    data class EventTopic (
        @Json(name="ID")
        val ID: Int = 0,
        @Json(name="name")
        val name: String = "",
        @Json(name="color")
        val color: String = ""
    )
    /** Nested in EventData.
     * One translation of the event description together with its language.
     */
    data class EventDescription (
        @Json(name="translation")
        val translation: String = "",
        @Json(name="language")
        val language: String = ""
    )
    /** Nested in EventData.
     * One language available for the event.
     */
    data class EventLanguages (
        @Json(name="name")
        val name: String = "",
        @Json(name="code")
        val code: String = "",
        @Json(name="iso")
        val iso: String = "",
    )

    /**
     * One participant's position report. It is read from CurrentLocations.users and is also built
     * on the device by the secondary constructor below. The flags isFakeGps, isBatteryCharging and
     * isGpsAlwaysOn are stored as Int rather than Boolean.
     */
    data class LocationUser(
        @SerializedName ("id") var id: Long = 0,
        @SerializedName ("eventId") var eventId: Long = 0,
        @SerializedName ("username") var username: String = "",
        @SerializedName ("name") var name: String = "",
        @SerializedName ("icon") var icon: String = "",
        @SerializedName ("androidIconSize") var androidIconSize: Int = 80,
        @SerializedName ("latitude") var latitude: Double = 0.0,
        @SerializedName ("longitude") var longitude: Double = 0.0,
        @SerializedName ("timestamp") var timestamp: Int = 0,
        @SerializedName ("speed") var speed: Float = 0f,
        @SerializedName ("accuracy") var accuracy: Float = 0f,
        @SerializedName ("isFakeGps") var isFakeGps: Int = 0,
        @SerializedName ("isBatteryCharging") var isBatteryCharging: Int = 0,
        @SerializedName ("isGpsAlwaysOn") var isGpsAlwaysOn: Int = 0,
        @SerializedName ("appVersion") var appVersion: Int = 0,
        @SerializedName ("deviceType") var deviceType: String = "",
    ) {
        // Builds a report from device readings alone. It sets id to 0, leaves name and icon empty
        // and sets androidIconSize to 0, not the primary default of 80, so those fields carry no
        // display data.
        constructor(
            eventId: Long,
            username: String,
            speed: Float,
            timestamp: Int,
            latitude: Double,
            longitude: Double,
            accuracy: Float,
            isFakeGps: Int,
            isBatteryCharging: Int,
            isGpsAlwaysOn: Int,
            appVersion: Int,
            deviceType: String,
        ): this(
            0,
            eventId = eventId,
            username= username,
            name="",
            icon="",
            androidIconSize =0,
            latitude = latitude,
            longitude = longitude,
            timestamp = timestamp,
            speed = speed,
            accuracy = accuracy,
            isFakeGps = isFakeGps,
            isBatteryCharging = isBatteryCharging,
            isGpsAlwaysOn = isGpsAlwaysOn,
            appVersion=appVersion,
            deviceType=deviceType)
    }


    /**
     * Both fields are nullable and have no default, so callers must check eventSettings and users
     * for null before using them.
     */
    data class CurrentLocations(
        @SerializedName ("eventSettings")
        var eventSettings: EventSettings?,
        @SerializedName("users")
        var users: List<LocationUser>?
        )

    /**
     * Event-wide settings sent with the current locations; data_interval falls back to 60 when the
     * key is absent.
     */
    data class EventSettings(
        @SerializedName ("data_interval")
        var data_interval: Int = 60,
        @SerializedName ("date") var date: String = "",
    )


    /**
     * Display text and image link for a location user; its key names match its property names.
     */
    data class LocationUserDescription(
        @SerializedName ("name") var name: String = "",
        @SerializedName ("description") var description: String = "",
        @SerializedName ("imageUrl") var imageUrl: String = "",
    )

    /**
     * webText is private, so callers read it only through webTextList.
     */
    data class Companion(
        @Json(name = "ID") val ID: Int = 0,
        @Json(name = "name") val name: String = "",
        @Json(name = "imageUrl") val imageUrl: String = "",
        @Json(name = "firstText") val firstText: String = "",
        @Json(name = "enterText") val enterText: String = "",
        @Json(name = "exitText") val exitText: String = "",
        @Json(name = "webText") private val webText: String = "",
    ) {
        // webText holds a JSON array of strings
        val webTextList: List<String>
            get() = Gson().fromJson<List<String>?>(webText, object : TypeToken<List<String>>() {}.type) ?: emptyList()
    }
    /**
     * No annotations, so both libraries read the keys status and companions; status starts as
     * "error" until a parsed value replaces it.
     */
    data class CompanionsEntity(
        val status: String = "error",
        val companions: List<Companion> = emptyList()
    )


    /**
     * Plain coordinate pair with no annotations; its keys, if serialized, are latitude and
     * longitude.
     */
    data class LatitudeLongitude(
        var latitude: Double = 0.0,
        var longitude: Double = 0.0
    )

    /**
     * A user's comment on a point, linked to that point by pointID; isSent and status are Int
     * flags, and added is a Long.
     */
    data class Comment (
        @Json(name="ID") var ID: Long = 0,
        @Json(name="username") var username: String = "",
        @Json(name="pointID") var pointID: Int = 0,
        @Json(name="comment") var comment: String = "",
        @Json(name="added") var added: Long = 0,
        @Json(name="isSent") var isSent: Int = 0,
        @Json(name="status") var status: Int = 0
    )

    /**
     * Generic status-and-message reply; both fields are required, and the message key is msg, not
     * message.
     */
    data class SimpleQuery(
        @Json(name = "status")
        val status: String,
        @Json(name = "msg")
        val msg: String
    )

    /**
     * ID and name pair; its Json keys match the property names, so Gson reads the same keys.
     */
    data class IdNameClass(
        @Json(name="ID")
        val ID: Int = 0,
        @Json(name="name")
        val name: String = ""
    )

    /**
     * Registration options for an event. status here is an Int, unlike the String status of the
     * event replies, so the two kinds of reply cannot share a status check.
     */
    data class UserRegClasses (
        @Json(name = "status") val status: Int = 0,
        @Json(name = "msg") val msg: String,
        @Json(name = "classes") val classes: List<RaceClass> = listOf(),
        @Json(name = "icons") val icons: String = "",
        @Json(name="iconRequired") val iconRequired: Boolean = false
    )
    /**
     * Map configuration for an event. No field has a default, so every key must be present, and
     * the flag isGalleryAllowed is an Int.
     */
    data class MapSettings(
        @Json(name = "status") val status: Int,
        @Json(name = "msg") val msg: String,
        @Json(name = "eventStart") val eventStart: String,
        @Json(name = "eventFinish") val eventFinish: String,
        @Json(name = "speedLimit") val speedLimit: Int,
        @Json(name = "eventRadius") val eventRadius: Int,
        @Json(name = "gpsRights") val gpsRights: String,
        @Json(name = "gpsDataInterval") val gpsDataInterval: Int,
        @Json(name = "gpsUserInterval") val gpsUserInterval: Int,
        @Json(name = "isGalleryAllowed") val isGalleryAllowed: Int
    )
    /**
     * Links a class name and a stage name to the stage's ID.
     */
    data class ClassStage (
        val className: String,
        val stageName: String,
        val stageID: Long
    ) {
        // Produces the visible label. For example, className "Open" and stageName "Day 1" give
        // "Open - Day 1"; stageID is left out.
        override fun toString(): String {
            return "$className - $stageName"
        }
    }

    /**
     * Reply listing the map tickets on offer; every field is required.
     */
    data class MapTicketData(
        @Json(name = "status") val status: Int,
        @Json(name = "msg") val msg: String,
        @Json(name = "tickets") val tickets: List<MapTicket>
    )
    /**
     * A purchasable map ticket; duration defaults to 5 and mode to 0 when those keys are missing.
     */
    data class MapTicket(
        @Json(name = "ID") val ID: Int = 0,
        @Json(name = "descr",) val descr: String = "",
        @Json(name = "price") val price: Float = 0f,
        @Json(name = "duration") val duration: Int = 5,
        @Json(name = "mode") val mode: Int = 0
    )
    /**
     * Image overlay whose corners are pinned by bounds; the default Bounds has all four edges at
     * 0.
     */
    data class FloorPlan(
        @Json(name = "imgUrl") val imgUrl: String = "",
        @Json(name = "bounds") val bounds: Bounds = Bounds()
    )
    /**
     * The four edges of a rectangle, as floats.
     */
    data class Bounds(
        @Json(name = "north") val north: Float = 0f,
        @Json(name = "south") val south: Float = 0f,
        @Json(name = "east") val east: Float = 0f,
        @Json(name = "west") val west: Float = 0f
    )
    /**
     * No annotations, so any keys equal the property names; companion is nullable and refers to a
     * CompanionEntity from the Event package.
     */
    data class PointNearbyPictures(
        var picUrl:String="",
        var text: String = "",
        var added: String = "",
        var distance: Int = 0,
        var copyrightAuthor: String = "",
        var copyrightUrl: String = "",
        var companion: CompanionEntity? = null,
        var type: String = "",
    )

    /**
     * One vertex of a map area. It points to its area and stage through areaID and stageID, which
     * read the snake_case keys area_id and stage_id.
     */
    data class MapAreaWaypoints(
        @SerializedName("ID") var ID: Long = 0,
        @SerializedName("area_id") var areaID: Long = 0,
        @SerializedName("stage_id") var stageID: Long = 0,
        @SerializedName("latitude") var latitude: Double = 0.0,
        @SerializedName("longitude") var longitude: Double = 0.0
    )

    /**
     * Mixes annotations: ID, transparent and restricted use Moshi's Json, while the rest use
     * Gson's SerializedName. Under Moshi, areaID, stageID and descr are read by their property
     * names, not area_id, stage_id or description.
     */
    data class MapArea(
        @Json(name = "ID") var ID: Long = 0,
        @SerializedName("area_id") var areaID: Long = 0,
        @SerializedName("stage_id") var stageID: Long = 0,
        @SerializedName("name") var name: String = "",
        @SerializedName("description") var descr: String = "",
        @SerializedName("color") var color: String = "",
        @SerializedName("border_color") var borderColor: String = "",
        @Json(name = "transparent") var transparent: Int = 0,
        @Json(name = "restricted") var restricted: Int = 0,
    )

    /**
     * One choice of a point's question, as listed in the point's answerOptions JSON.
     */
    data class AnswerOption(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "text") val text: String = ""
    )
}
