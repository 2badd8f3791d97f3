/*
 * Declares the app's server calls as a Retrofit interface. Retrofit turns each annotated method
 * into an HTTP request, and Gson reads the response JSON into the method's return type. A call
 * with a full address goes to the api host. A call with a bare script name, such as "tickets.php",
 * is resolved against the base address that RestClient gives the builder, and RestClient's
 * interceptor may then swap the scheme, host and port of either kind. A method only builds a Call:
 * nothing is sent until the caller runs execute() or enqueue(), and a Call runs once, so a retry
 * needs clone().
 */
package ee.jallebex.navicup.senddataandimage.retrofit;

import ee.jallebex.navicup.senddataandimage.CameraX.CameraFilterData;
import ee.jallebex.navicup.senddataandimage.Gallery.GalleryData;
import ee.jallebex.navicup.senddataandimage.Language.Language;
import ee.jallebex.navicup.senddataandimage.MainActivity;
import ee.jallebex.navicup.senddataandimage.TeamLocations.Member;
import ee.jallebex.navicup.senddataandimage.TeamLocations.Team;
import ee.jallebex.navicup.senddataandimage.User.User;
import ee.jallebex.navicup.senddataandimage.Waypoints.Point;
import ee.jallebex.navicup.senddataandimage.Waypoints.PointAds;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Form methods send each argument as url-encoded text from its toString(), so an int 5 goes as
 * "5", a boolean as "true" and a float 12.5f as "12.5". A boxed argument passed as null leaves its
 * field out of the body. Multipart methods pass each part that is not a MultipartBody.Part through
 * the Gson converter, so a String part is sent as JSON text in quotes, and a null part is skipped.
 */
public interface APIService {
    /**
     * An absolute address in the annotation overrides the base address, so this call goes to the
     * api host. Both path values are URL-encoded before they are put in: "en" is sent unchanged,
     * while a space would become %20.
     */
    @GET("https://api.service.example/api/event/{eventId}/companions/{language}")
    Call<DataObject.CompanionsEntity> getCompanionsByLanguage(@Path("eventId") int eventID, @Path("language") String language);

    /**
     * The user id fills {id} as its decimal text, so 42 gives /api/current-locations/42.
     */
    @GET("https://api.service.example/api/current-locations/{id}")
    Call<DataObject.CurrentLocations> getLastLocations(@Path("id") int userID);

    /**
     * The user name is percent-encoded into the {username} segment, so characters such as spaces
     * cannot break the path.
     */
    @GET("https://api.service.example/api/current-location/{username}/language/{language}")
    Call<DataObject.LocationUserDescription> getUserDescription(@Path("username") String userName, @Path("language") String language);

    /**
     * Gson serializes the LocationUser object as the JSON request body. The reply is read into the
     * same CurrentLocations type that getLastLocations returns.
     */
    @POST("https://api.service.example/api/current-location")
    Call<DataObject.CurrentLocations> sendLastLocation(@Body DataObject.LocationUser locationUser);

    /**
     * Unlike the form posts further down, this call sends a JSON body, so the query object's
     * fields become JSON keys under their Gson names.
     */
    @POST("https://api.service.example/api/eventsWithFilter")
    Call<DataObject.EventsQuery> getEventsQuery(@Body DataObject.SendEventQuery query);

    /**
     * The event id is the only input; it goes into the path, and no body is sent.
     */
    @GET("https://api.service.example/api/event/{eventId}/languages")
    Call<DataObject.EventQuery> getEventQuery(@Path("eventId") int eventId);

    /**
     * The search query object travels as a JSON body, like the filter query above.
     */
    @POST("https://api.service.example/api/search")
    Call<DataObject.SearchQuery> searchByText(@Body DataObject.SendSearchQuery query);

    @GET
    @Streaming
    Call<ResponseBody> getPictureFromUrl(@Url String url);

    /**
     * From here most paths are relative script names, posted as url-encoded forms to the base
     * address.
     */
    @FormUrlEncoded
    @POST("payment-objects.php")
    Call<ResultsFromServer> getPaymentObject(@Field("pointID") int pointID);

    @FormUrlEncoded
    @POST("payment-objects-stripe.php")
    Call<ResultsFromServer> getPaymentObjectStripe(@Field("eventID") int eventID,
                                                   @Field("uniqID") String uniqID,
                                                   @Field("paymentID") int paymentID,
                                                   @Field("itemPrice") float itemPrice,
                                                   @Field("itemAmount") int amount
    );

    /**
     * Each of the three strings becomes a form field; one passed as null is left out of the body
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("languages-get.php")
    Call<Language> getEventLanguages(@Field("eventUrl") String eventUrl,
                                     @Field("username") String userName,
                                     @Field("lang") String language
    );

    /**
     * The reply is parsed into a User. verified, classID and appVer are primitive ints, so they
     * are always present in the form, while any null String field is dropped.
     */
    @FormUrlEncoded
    @POST("new-app-user.php")
    Call<User> newAppUser(@Field("username") String userName,
                          @Field("email") String email,
                          @Field("verified") int verified,
                          @Field("customInfo") String customInfo,
                          @Field("avatarPath") String avatarPath,
                          @Field("uniqID") String uniqID,
                          @Field("eventUrl") String eventUrl,
                          @Field("classID") int classID,
                          @Field("phoneData") String phoneData,
                          @Field("appVer") int appVer,
                          @Field("lang") String lang);

    /**
     * Sends the user name, event id and uniqID as a form; the reply is the shared
     * ResultsFromServer.
     */
    @FormUrlEncoded
    @POST("forgot-password.php")
    Call<ResultsFromServer> forgotPassword(@Field("username") String userName,
                                           @Field("eventID") int eventID,
                                           @Field("uniqID") String uniqID
    );

    /**
     * Posts to the same script as adminSaveEditMultipart, but as a url-encoded form. This form
     * carries newText and the user's coordinates, sent as double text such as "59.437"; the
     * multipart variant carries image files instead.
     */
    @FormUrlEncoded
    @POST("admin-save-edit.php")
    Call<ResultsFromServer> adminSaveEdit(@Field("eventID") int eventID,
                                          @Field("pointID") int pointID,
                                          @Field("uniqID") String uniqID,
                                          @Field("mode") String mode,
                                          @Field("newText") String newText,
                                          @Field("userLat") double userLat,
                                          @Field("userLng") double userLng,
                                          @Field("appVer") int appVer
    );

    /**
     * Ticket, duration and type go together with the code as one form; the int fields are always
     * sent.
     */
    @FormUrlEncoded
    @POST("payment-accept-user.php")
    Call<ResultsFromServer> paymentAcceptUser(@Field("eventID") int eventID,
                                              @Field("uniqID") String uniqID,
                                              @Field("ticketID") int ticketID,
                                              @Field("duration") int duration,
                                              @Field("type") String type,
                                              @Field("code") String code
    );

    /**
     * Only the event id and uniqID are sent; the reply type is the shared ResultsFromServer.
     */
    @FormUrlEncoded
    @POST("payment-check-user.php")
    Call<ResultsFromServer> paymentCheckUser(@Field("eventID") int eventID,
                                             @Field("uniqID") String uniqID
    );

    /**
     * latitude, longitude, accuracy, speed and bearing are boxed types, so passing null for a
     * missing speed drops the speed field from the form instead of sending a number. lockPointID
     * is a primitive int and is always sent.
     */
    @FormUrlEncoded
    @POST("current-location-tourist.php")
    Call<ResultsFromServer> sendTouristMapLoc(@Field("eventID") int eventID,
                                              @Field("username") String userName,
                                              @Field("latitude") Double latitude,
                                              @Field("longitude") Double longitude,
                                              @Field("accuracy") Float accuracy,
                                              @Field("speed") Float speed,
                                              @Field("bearing") Float bearing,
                                              @Field("lockPointID") int lockPointID
    );

    /**
     * Three plain form fields; the email is sent under the key userEmail.
     */
    @FormUrlEncoded
    @POST("payment-send-invoice.php")
    Call<ResultsFromServer> sendTicketInvoice(@Field("type") String type,
                                              @Field("itemID") int itemID,
                                              @Field("userEmail") String email
    );

    @FormUrlEncoded
    @POST("event-notification.php")
    Call<ResultsFromServer> getEventNotification(@Field("eventID") int eventID);

    /**
     * The reply is read into DataObject.MapTicketData rather than into the shared
     * ResultsFromServer.
     */
    @FormUrlEncoded
    @POST("tickets.php")
    Call<DataObject.MapTicketData> getEventTickets(@Field("eventID") int eventID);

    /**
     * The reply is read into CameraFilterData. appVer is sent with the event id on each request.
     */
    @FormUrlEncoded
    @POST("camera-filters.php")
    Call<CameraFilterData> getCameraFilters(@Field("eventID") int eventID,
                                            @Field("appVer") int appVer
    );

    /**
     * time is a long, sent as its full decimal text, so values beyond int range are not cut. The
     * reply type is DataObject.MapSettings.
     */
    @FormUrlEncoded
    @POST("map-settings-refresh.php")
    Call<DataObject.MapSettings> mapSettingsRefresh(@Field("eventID") int eventID,
                                                    @Field("username") String userName,
                                                    @Field("uniqID") String uniqID,
                                                    @Field("time") long time
    );

    /**
     * Takes no event id: only the position and the language are sent, and null coordinates are
     * dropped from the form.
     */
    @FormUrlEncoded
    @POST("event-points-911.php")
    Call<Point> getEventCalendarPoints(@Field("latitude") Double latitude,
                                       @Field("longitude") Double longitude,
                                       @Field("language") String language
    );

    /**
     * Like the call above, but with an event id added; the reply is read into PointAds.
     */
    @FormUrlEncoded
    @POST("ads-or-offers.php")
    Call<PointAds> getPointAds(@Field("eventID") int eventID,
                               @Field("latitude") Double latitude,
                               @Field("longitude") Double longitude,
                               @Field("language") String language
    );

    /**
     * The point's coordinates are boxed Doubles and are left out when null; the two ids and appVer
     * are always sent.
     */
    @FormUrlEncoded
    @POST("point-nearby-pics.php")
    Call<ResultsFromServer> getPointNearbyPics(@Field("eventID") int eventID,
                                               @Field("pointID") int pointID,
                                               @Field("pointLat") Double pointLat,
                                               @Field("pointLng") Double pointLng,
                                               @Field("appVer") int appVer
    );

    /**
     * Loads one event's data in a single reply, parsed into EventPack. The companion id goes under
     * userCompanionID and the permission int under isAdminUser. The key uniqid is all lower case
     * here, unlike uniqID in most other calls, so each key must match the server's spelling
     * exactly.
     */
    @FormUrlEncoded
    @POST("get-all-event-data.php")
    Call<EventPack> getAllEventData(@Field("username") String userName,
                                    @Field("password") String password,
                                    @Field("language") String language,
                                    @Field("uniqid") String uniqId,
                                    @Field("appVer") int appVer,
                                    @Field("userCompanionID") int companion,
                                    @Field("isAdminUser") int userPermission
    );

    /**
     * The key here is uniqId, with a lower-case d, unlike the uniqID used by most calls.
     */
    @FormUrlEncoded
    @POST("logout-user.php")
    Call<ResultsFromServer> logoutUser(@Field("username") String userName,
                                       @Field("password") String password,
                                       @Field("uniqId") String uniqId
    );

    /**
     * The JSONArray becomes text through its toString(), so the whole log travels as one JSON
     * string in the json field.
     */
    @FormUrlEncoded
    @POST("user-log-save.php")
    Call<ResultsFromServer> uploadUserLog(@Field("username") String userName,
                                          @Field("eventID") int eventID,
                                          @Field("json") JSONArray array
    );

    /**
     * itemPrice is sent as float text; partnerID and itemID are always present.
     */
    @FormUrlEncoded
    @POST("stripe-secret.php")
    Call<ResultsFromServer> getTicketStripeSecret(@Field("eventID") int eventID,
                                                  @Field("uniqID") String uniqID,
                                                  @Field("itemID") int itemID,
                                                  @Field("itemPrice") float itemPrice,
                                                  @Field("partnerID") int partnerID
    );

    @FormUrlEncoded
    @POST("avatar-list.php")
    Call<ResultsFromServer> getAvatarsList(@Field("eventID") int eventID);

    /**
     * The reply is read into DataObject.UserRegClasses.
     */
    @FormUrlEncoded
    @POST("classes.php")
    Call<DataObject.UserRegClasses> getEventClasses(@Field("eventID") int eventID);

    /** The event's registration password check (EventPasswordActivity). */
    @FormUrlEncoded
    @POST("check-event-pw.php")
    Call<ResultsFromServer> checkEventPw(@Field("eventID") int eventID, @Field("regPw") String regPw);

    /**
     * The code and uniqID are sent as given; a null one drops its field.
     */
    @FormUrlEncoded
    @POST("payment-third-party-code.php")
    Call<ResultsFromServer> checkThirdPartyCode(@Field("eventID") int eventID,
                                                @Field("code") String code,
                                                @Field("uniqID") String uniqID
    );

    /**
     * resent is sent as "true" or "false", and rating as float text such as "4.5".
     */
    @FormUrlEncoded
    @POST("event-rating-send.php")
    Call<ResultsFromServer> sendEventRating(@Field("resent") boolean resent,
                                            @Field("eventID") int eventID,
                                            @Field("username") String userName,
                                            @Field("rating") float rating
    );

    /**
     * The reply type is a nested class of MainActivity.
     */
    @FormUrlEncoded
    @POST("hot-spots.php")
    Call<MainActivity.HotSpotClass> getHotSpotData(@Field("eventID") int eventID);

    /**
     * The timestamp is passed as a String and sent as given. The reply is a
     * DataObject.SimpleQuery, not the shared result type.
     */
    @FormUrlEncoded
    @POST("is-picture-sent.php")
    Call<DataObject.SimpleQuery> isPictureSent(@Field("username") String userName,
                                               @Field("password") String password,
                                               @Field("pointID") int pointID,
                                               @Field("timestamp") String timeStamp,
                                               @Field("uniqid") String uniqID,
                                               @Field("appVer") int appVer
    );

    /**
     * phoneData carries a JSON string built by the caller and is sent as plain form text; the
     * reply is parsed into a User.
     */
    @FormUrlEncoded
    @POST("user-login.php")
    Call<User> userLogin(@Field("username") String loginUserName,
                         @Field("password") String password,
                         @Field("action") String action,
                         @Field("uniqID") String uniqID,
                         @Field("phoneData") String JSONphoneData,
                         @Field("appVer") int appVer
    );

    /**
     * The event is picked by its address (eventUrl), not by an id.
     */
    @FormUrlEncoded
    @POST("event-terms.php")
    Call<ResultsFromServer> getEventTerms(@Field("eventUrl") String url);

    @FormUrlEncoded
    @POST("reset-app-user.php")
    Call<ResultsFromServer> resetAppUser(@Field("eventID") int eventID,
                                         @Field("uniqID") String uniqID
    );

    /**
     * Posts to the same script as adminSaveEdit, but as multipart, so that two files can travel.
     * image and mainPic carry their part names inside each MultipartBody.Part, and either may be
     * null, in which case Retrofit leaves it out. The int parts are always present, so the body is
     * never empty. uniqID and mode go through Gson and arrive as quoted JSON text.
     */
    @Multipart
    @POST("admin-save-edit.php")
    Call<ResultsFromServer> adminSaveEditMultipart(@Part("eventID") int eventID,
                                                   @Part("pointID") int pointID,
                                                   @Part("uniqID") String uniqID,
                                                   @Part("mode") String mode,
                                                   @Part MultipartBody.Part image,
                                                   @Part MultipartBody.Part mainPic,
                                                   @Part("appVer") int appVer
    );

    /**
     * track is a ready body, the JSON array's text, so the Gson converter leaves it as it is.
     */
    @Multipart
    @POST("gps-data-save.php")
    Call<ResultsFromServer> sendGpsData(@Part("eventID") int eventID,
                                        @Part("username") String username,
                                        @Part("track") RequestBody track,
                                        @Part("appVer") int appVer
    );

    /**
     * The reply is read into GalleryData.
     */
    @FormUrlEncoded
    @POST("gallery.php")
    Call<GalleryData> galleryData(@Field("eventID") int eventID,
                                  @Field("uniqID") String uniqID,
                                  @Field("appVer") int appVer
    );

    /**
     * yourLat and yourLng are boxed Doubles: Gson sends them as JSON numbers, and each is skipped
     * when null. The String parts arrive quoted, and itemID is always present.
     */
    @Multipart
    @POST("new-review-point.php")
    Call<ResultsFromServer> sendReviewPoint(@Part("itemID") int itemID,
                                            @Part("username") String userName,
                                            @Part("wpName") String wpName,
                                            @Part("wpDescr") String wpDescr,
                                            @Part("yourEmail") String yourEmail,
                                            @Part("classUrl") String classUrl,
                                            @Part("stageUrl") String stageUrl,
                                            @Part MultipartBody.Part image,
                                            @Part("yourLat") Double yourLat,
                                            @Part("yourLng") Double yourLng,
                                            @Part("lang") String language
    );

    /**
     * The rating is passed already as a String and sent unchanged.
     */
    @FormUrlEncoded
    @POST("add-rating.php")
    Call<ResultsFromServer> sendRatingToServer(@Field("rating") String rating);

    /**
     * The event description is asked for by id and language code.
     */
    @FormUrlEncoded
    @POST("event-descr.php")
    Call<ResultsFromServer> getEventDescr(@Field("eventID") int eventID,
                                          @Field("lang") String lang);

    @FormUrlEncoded
    @POST("add-comment.php")
    Call<ResultsFromServer> sendCommentToServer(@Field("comment") String comment
    );

    /**
     * trackPathJson is a JSON string the caller builds, and stageID is a long. The reply type is
     * ServerResults, not ResultsFromServer.
     */
    @FormUrlEncoded
    @POST("new-track-path.php")
    Call<ServerResults> sendNewTrack(@Field("username") String username,
                                     @Field("trackName") String trackName,
                                     @Field("stageID") long stageID,
                                     @Field("trackPathJson") String trackPathJson
    );

    /**
     * newStatus is sent as "true" or "false" together with the point and stage ids.
     */
    @FormUrlEncoded
    @POST("add-favorite.php")
    Call<ResultsFromServer> sendFavoriteToServer
            (@Field("pointID") int pointID,
             @Field("stageID") int stageID,
             @Field("username") String username,
             @Field("newStatus") boolean newStatus
            );

    /**
     * appID is a boxed Long, so a null value drops that field. replace and timestamp are Strings
     * and are sent exactly as given.
     */
    @FormUrlEncoded
    @POST("answer.php")
    Call<ResultsFromServer> sendAnswer(@Field("username") String UserName,
                                       @Field("password") String password,
                                       @Field("langCode") String langCode,
                                       @Field("uniqID") String uniqID,
                                       @Field("appID") Long appID,
                                       @Field("pointID") int pointID,
                                       @Field("latitude") Double latitude,
                                       @Field("longitude") Double longitude,
                                       @Field("answer") String answer,
                                       @Field("timestamp") String timeStamp,
                                       @Field("replace") String replace,
                                       @Field("appVer") int appVer
    );

    /**
     * The caller serializes the member into the json field, and the reply is read as a Team.
     */
    @FormUrlEncoded
    @POST("group-new-user.php")
    Call<Team> addUserToGroup(@Field("json") String member);

    /**
     * Gson reads the reply straight into List<Member>, so the server must answer with a JSON array
     * at the top level.
     */
    @FormUrlEncoded
    @POST("group-users.php")
    Call<List<Member>> getGroupMembers(@Field("json") String json);

    /**
     * dbID is a boxed Long, and latitude and longitude are boxed Doubles; each null one is dropped
     * from the multipart body. pointID and allowPublic are ints and always go.
     */
    @Multipart
    @POST("upload-img.php")
    Call<ResultsFromServer> uploadImage(@Part("username") String userName,
                                        @Part("password") String password,
                                        @Part("uniqID") String uniqID,
                                        @Part("pointID") int pointID,
                                        @Part("dbID") Long dbID,
                                        @Part MultipartBody.Part image,
                                        @Part("timestamp") String timeStamp,
                                        @Part("replace") String replace,
                                        @Part("latitude") Double latitude,
                                        @Part("longitude") Double longitude,
                                        @Part("allowPublic") int allowPublic
    );

    /**
     * pictureData goes through Gson as a JSON string. If it already holds JSON text, it arrives
     * quoted and escaped, as a string that contains JSON.
     */
    @Multipart
    @POST("upload-img-0-point.php")
    Call<ResultsFromServer> uploadMapImageWeb(@Part("username") String userName,
                                              @Part("password") String password,
                                              @Part("uniqid") String uniqID,
                                              @Part MultipartBody.Part image,
                                              @Part("pictureData") String pictureData
    );

    /**
     * The key here is eventId, with a lower-case d; verified is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("update-user.php")
    Call<ResultsFromServer> updateUserData(@Field("type") String type,
                                           @Field("eventId") int eventId,
                                           @Field("username") String userName,
                                           @Field("displayName") String displayName,
                                           @Field("email") String email,
                                           @Field("verified") int verified,
                                           @Field("iconUrl") String iconUrl
    );

    /**
     * time is sent as long text, and sendLogAlso as "true" or "false".
     */
    @FormUrlEncoded
    @POST("update-user-status-mode.php")
    Call<ResultsFromServer> updateUserStatusMode(@Field("username") String userName,
                                                 @Field("mode") String mode,
                                                 @Field("time") long time,
                                                 @Field("sendLogAlso") boolean sendLogAlso
    );

    /**
     * start and end are longs and price is a float, all Gson-encoded as JSON numbers. image is
     * optional, since a null MultipartBody.Part is left out. The parking code travels under the
     * key code.
     */
    @Multipart
    @POST("rental-action.php")
    Call<ServerResults> rentalAction(@Part("action") String action,
                                     @Part("vehicleId") int vehicleId,
                                     @Part("rentId") int rentId,
                                     @Part("newPointId") int newPointId,
                                     @Part("start") long start,
                                     @Part("end") long end,
                                     @Part("uniqId") String uniqID,
                                     @Part("price") float price,
                                     @Part("paymentToken") String paymentToken,
                                     @Part MultipartBody.Part image,
                                     @Part("code") String endParkingCode
    );

    /**
     * rating is a float, sent as text such as "4.5", with the rent id and the comment.
     */
    @FormUrlEncoded
    @POST("rental-feedback.php")
    Call<ServerResults> rentalSubmitFeedback(@Field("rentId") int rentId,
                                             @Field("comment") String comment,
                                             @Field("rating") float rating
    );

    /**
     * Only the object id is sent; the reply type is ServerResults.
     */
    @FormUrlEncoded
    @POST("rental-bookings-data.php")
    Call<ServerResults> rentalBookingsData(@Field("objectId") int objectId);

    /**
     * A null code drops its field; the three ids are always sent.
     */
    @FormUrlEncoded
    @POST("rental-available-check.php")
    Call<ServerResults> rentalAvailableCheck(@Field("eventId") int eventId,
                                             @Field("pointId") int pointId,
                                             @Field("vehicleId") int vehicleId,
                                             @Field("code") String code

    );

    /**
     * type is sent as given, alongside the two int ids.
     */
    @FormUrlEncoded
    @POST("rental-data-check.php")
    Call<ServerResults> rentalDataCheck(@Field("type") String type,
                                        @Field("pointId") int pointId,
                                        @Field("typeId") int typeId
    );
}
