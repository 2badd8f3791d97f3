/*
 * Performs one blocking HTTP request described by a RequestPackage and returns the whole response
 * body as text, or null if anything fails. GET sends the encoded parameters in the query string,
 * POST writes them as the request body, and any other method sends none.
 */
package ee.jallebex.navicup.senddataandimage.Http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpManager {
    // GET and POST
    public static String getData(RequestPackage p)
    {
        BufferedReader reader = null;
        HttpURLConnection con = null;
        String uri = p.getUri();
        if(p.getMethod().equals("GET")){
            // If the encoded parameters are a=1&b=2, the request goes to the package's URI
            // followed by ?a=1&b=2.
            uri += "?" + p.getEncodedParams();
        }

        try{
            URL url = new URL(uri);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod(p.getMethod());

            if(p.getMethod().equals("POST")){
                // Output must be enabled before getOutputStream, which the body write below needs.
                con.setDoOutput(true);
                OutputStreamWriter writer = new OutputStreamWriter(con.getOutputStream());
                String params = p.getEncodedParams();
                writer.write(params);
                writer.flush();
                writer.close();
            }

            StringBuilder sb = new StringBuilder();
            reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String line;
            while( (line = reader.readLine()) != null)
            {
                // Each line gets a trailing newline, so the result ends in a newline whatever line
                // terminator the server used.
                sb.append(line + "\n");
            }
            return sb.toString();

        }catch (Exception e){
            // HttpURLConnection also throws from getInputStream for error statuses, so any failed
            // request ends at the final return null.
            e.printStackTrace();
        }finally {
            if(reader!=null){
                try{
                    reader.close();
                }catch(IOException e){
                    e.printStackTrace();
                    // a failed close discards the response
                    return null;
                }
            }
            if(con!=null){
                con.disconnect();
            }
        }

        return null;
    }
}
