/*
 * Performs one blocking HTTP request like HttpManager, but a POST body is a single form field
 * named params that holds the request's parameters as JSON text. GET requests still carry the
 * encoded parameters in the query string and send no body. Response lines are joined with a
 * newline after each, and any exception yields null.
 */
package ee.jallebex.navicup.senddataandimage.Http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class HttpManagerJson {

    public static String getData(RequestPackage p)
    {
        BufferedReader reader = null;
        HttpURLConnection con = null;
        String uri = p.getUri();
        if(p.getMethod().equals("GET")){
            uri += "?" + p.getEncodedParams();
        }

        try{
            URL url = new URL(uri);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod(p.getMethod());
            // Built for every method, though only POST writes it; a failure while building the
            // JSON also lands in the catch and returns null.
            JSONObject jsonParams = new JSONObject(p.getParams());
            String params ="params=" + jsonParams.toString();

            if(p.getMethod().equals("POST")){
                con.setDoOutput(true);
                OutputStreamWriter writer = new OutputStreamWriter(con.getOutputStream());
                writer.write(params);
                writer.flush();
                writer.close();
            }
            StringBuilder sb = new StringBuilder();
            reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String line;
            while( (line = reader.readLine()) != null)
            {
                // A reply of ok with no final newline comes back as ok followed by a newline.
                sb.append(line + "\n");
            }
            return sb.toString();

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(con!=null){
                con.disconnect();
            }
            if(reader!=null){
                try{
                    reader.close();
                }catch(IOException e){
                    e.printStackTrace();
                    // a failed close discards the response
                    return null;
                }
            }
        }

        return null;
    }
}
