/*
 * Turns route JSON into point lists. parseRoutes walks routes, then legs, then steps. It reads
 * each step's polyline.points string and hands it to decodePolyline, which unpacks the encoded
 * polyline format into LatLng points. Each point is then stored as a map with "lat" and "lng"
 * string values.
 */
package ee.jallebex.navicup.senddataandimage;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RouteParser {

    // Decodes an encoded polyline string into a list of LatLng points
    private List decodePolyline(String encodedPolyline) {
        List<LatLng> pointsList = new ArrayList<>();
        // Latitude and longitude hold running sums of integer deltas in units of 1e-5 degrees,
        // because each encoded pair only stores the change from the previous point.
        double latitude = 0, longitude = 0;
        int len = encodedPolyline.length();
        int index = 0;

        // Each pass decodes one latitude delta and one longitude delta. A string cut short inside
        // a value makes charAt throw StringIndexOutOfBoundsException, which parseRoutes catches.
        while (index < len) {
            int dataBit, shift = 0, result = 0;

            // Each char minus 63 gives six bits: the low five are data, least significant chunk
            // first, and 0x20 marks that another chunk follows. For example, 'A' (65) gives 2,
            // which stops the loop with result 2.
            do {
                dataBit = encodedPolyline.charAt(index++) - 63;
                result |= (dataBit & 0x1f) << shift;
                shift += 5;
            } while (dataBit >= 0x20);
            // The low bit is the sign. Even results become result >> 1, and odd ones become
            // ~(result >> 1). So result 2 becomes +1, and '@' (64) gives result 1, which becomes
            // -1.
            int deltaLat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            latitude += deltaLat;

            shift = 0;
            result = 0;
            do {
                dataBit = encodedPolyline.charAt(index++) - 63;
                result |= (dataBit & 0x1f) << shift;
                shift += 5;
            } while (dataBit >= 0x20);
            int deltaLng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            longitude += deltaLng;

            // Dividing by 1E5 turns the sums back into degrees. A latitude sum of 1 becomes
            // 0.00001.
            LatLng posLatLng = new LatLng((double) latitude / 1E5, (double) longitude / 1E5);
            pointsList.add(posLatLng);
        }

        return pointsList;
    }

    /**
     * Returns one list of points per route, each point a map holding its "lat" and "lng" values as
     * strings. A missing "routes" key raises JSONException, which is printed, and the method
     * returns an empty list.
     */
    List parseRoutes(JSONObject jsonObject) {

        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        List<HashMap<String, String>> path = null;

        JSONArray jsonRoutes;
        JSONArray jsonLegs;
        JSONArray jsonSteps;


        try {
            jsonRoutes = jsonObject.getJSONArray("routes");
            for (int i = 0; i < jsonRoutes.length(); i++) {
                jsonLegs = ((JSONObject) jsonRoutes.get(i)).getJSONArray("legs");
                path = new ArrayList<>();
                for (int j = 0; j < jsonLegs.length(); j++) {
                    jsonSteps = ((JSONObject) jsonLegs.get(j)).getJSONArray("steps");
                    for (int k = 0; k < jsonSteps.length(); k++) {
                        String polyline;
                        // Each step is expected to carry a "polyline" object whose "points" value
                        // is a String. Any other shape throws and ends parsing at that point.
                        polyline = (String) ((JSONObject) ((JSONObject) (jsonSteps.get(k))).get("polyline")).get("points");
                        List list = decodePolyline(polyline);
                        for (int m = 0; m < list.size(); m++) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("lat", Double.toString(((LatLng) list.get(m)).latitude));
                            map.put("lng", Double.toString(((LatLng) list.get(m)).longitude));
                            path.add(map);
                        }
                    }
                    routes.add(path);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // other errors return the routes parsed so far
        }
        return routes;
    }


}
