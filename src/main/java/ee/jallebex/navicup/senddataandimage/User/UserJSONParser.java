/*
 * Turns a JSON object string into a User by copying a fixed set of keys into its setters,
 * returning null for null input or for any JSON error.
 */
package ee.jallebex.navicup.senddataandimage.User;

import org.json.JSONException;
import org.json.JSONObject;

public class UserJSONParser
{
    public static User parseFeed(String content)
    {
        // Null input returns null without attempting a parse.
        if(content == null) {
            return null;
        }
        else {

            try {
                // getInt and getString throw JSONException when a key is absent or its value
                // cannot be converted, so one missing key discards the whole partly filled User.
                JSONObject jObject = new JSONObject(content);

                User user = new User();

                user.setID(jObject.getInt("ID"));
                user.setUsername(jObject.getString("username"));
                user.setEmail(jObject.getString("email"));
                user.setEventID(jObject.getInt("race_id"));
                user.setEventUrl(jObject.getString("race_url"));
                user.setClassID(jObject.getInt("class_id"));
                user.setConnectedEventID(jObject.getInt("connected_event_id"));
                user.setAllowResults(jObject.getInt("option_results"));
                user.setEventOptionLocations(jObject.getInt("option_user_locations"));
                user.setPictureCount(jObject.getInt("count_pictures"));
                user.setSpeedLimit(jObject.getInt("speed_limit"));
                user.setStart(jObject.getString("start"));
                user.setFinish(jObject.getString("finish"));
                user.setAppTracking(jObject.getString("app_tracking"));
                // The app_pictures value is the one stored as the event type.
                user.setEventType(jObject.getInt("app_pictures"));
                user.setPrecisionDetection(jObject.getInt("isPrecisionDetection"));
                user.setAppRaidus(jObject.getInt("app_radius"));
                user.setAppGpsInterval(jObject.getInt("app_gps_interval"));
                user.setSettings(jObject.getInt("settings"));
                user.setHasSplits(jObject.getInt("splits"));
                user.setEventRating(jObject.getInt("eventRating"));
                user.setColor(jObject.getString("color"));
                user.setDisableCluster(jObject.getInt("disable_cluster"));
                user.setHighLightSugWpIcon(jObject.getInt("highlight_sug_wp_icon"));
                user.setLanguages(jObject.getString("languages"));
                user.setTicketEnd(jObject.getInt("ticketEnd"));
                user.setDemoTicketStatus(jObject.getInt("ticketDemoStatus"));


                return user;

            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
