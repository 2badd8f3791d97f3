/*
 * Reads a JSON reply into a Response holding its status, message and ID, returning null for null
 * text, invalid JSON or any missing field.
 */
package ee.jallebex.navicup.senddataandimage.Respons;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseJSONParser {
    public static Response parseFeed(String content)     {

        try{
            if (content == null) {
                return null;
            }

            Response response = new Response();

            JSONObject jsonObject = new JSONObject(content);
            int status = jsonObject.getInt("status");
            String message = jsonObject.getString("message");
            // For {"status":1,"message":"ok","ID":7} the result has status 1, message ok and ID 7.
            int IDPost = jsonObject.getInt("ID");

            response.setStatus(status);
            response.setMessage(message);
            response.setID(IDPost);

            return response;
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
