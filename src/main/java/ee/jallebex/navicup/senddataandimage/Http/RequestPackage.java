/*
 * Mutable request description: method defaults to GET, and params starts as an empty HashMap that
 * callers fill through getParams or replace with setParams; getEncodedParams turns the map into
 * one query or form string.
 */
package ee.jallebex.navicup.senddataandimage.Http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * One request for HttpManager / HttpManagerJson: address, method ("GET" or "POST") and parameters.
 */
public class RequestPackage {
    private String uri;
    private String method = "GET";
    private Map<String, String> params = new HashMap<>();

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    /**
     * The parameters as a form body or query: name=value pairs, URL-encoded, joined by "&".
     */
    public String getEncodedParams() {
        // Keys are appended as they are and only values are URL-encoded, with spaces as +: {q="a
        // b"} gives "q=a+b". HashMap order is unspecified, so the order of the pairs can vary
        // between runs.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            try {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(e.getKey()).append("=").append(URLEncoder.encode(e.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException ex) {
                // UTF-8 is a standard charset, so this branch only satisfies the checked
                // exception.
                throw new IllegalStateException(ex);
            }
        }
        return sb.toString();
    }
}
