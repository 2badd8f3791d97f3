/*
 * Stand-in for the app's server (the service host's /public/app/*.php endpoints and the api
 * host's /api/* endpoints), which these machines cannot reach. It runs on localhost for the
 * start and the tests; RestClient's setting navicup.server points both hosts at it.
 *
 * It answers only the endpoints the app calls. What it answers comes from the data files in
 * stubs/server/data (events, points, tickets, vehicles, ...) and from what the app has sent
 * and it keeps (users, answers, pictures, rentals): real lookups and filters, no fixed replies.
 * The images its answers name (camera filters, gallery pictures) are placeholder files there too.
 * Each group of endpoints registers itself in its own *Endpoints class.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {
    /** The property RestClient reads (RestClient.SERVER_SETTING). */
    public static final String SERVER_SETTING = "navicup.server";

    private static StubServer running;

    /** Data files and everything the app sent: one JSON tree, guarded by this object. */
    public final JsonObject data = new JsonObject();
    public final Gson gson = new Gson();
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final HttpServer http;
    private final Path dataDir = dataDir().toAbsolutePath().normalize();

    public interface Endpoint {
        /** Returns the answer: a String as it is, anything else as JSON. */
        Object answer(Request request) throws Exception;
    }

    /** One call: the path values of the endpoint's {placeholders}, form fields, JSON body, files. */
    public static final class Request {
        public final Map<String, String> path = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JsonObject json = new JsonObject();

        public String get(String name) {
            String value = form.get(name);
            return value != null ? value : path.get(name);
        }

        public int getInt(String name) {
            try {
                return (int) Double.parseDouble(get(name));
            } catch (RuntimeException e) {
                return 0;
            }
        }
    }

    /** Starts the server once per JVM on a free port of this machine and points the app at it. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer();
            System.setProperty(SERVER_SETTING, "http://127.0.0.1:" + running.http.getAddress().getPort());
        }
        return running;
    }

    private StubServer() throws IOException {
        loadData(dataDir);
        EventEndpoints.register(this);
        LoginEndpoints.register(this);
        MainEndpoints.register(this);
        TicketEndpoints.register(this);
        PictureEndpoints.register(this);
        PointEndpoints.register(this);
        RentalEndpoints.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Registers an endpoint by its path after the host: "public/app/user-login.php" is written
     * "user-login.php", api paths are written "api/event/{eventId}/languages".
     */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** A list kept in the data tree, made empty when missing ("users", "pictures", ...). */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first object of a list whose field has the value (compared as text). */
    public JsonObject find(String list, String field, Object value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** All objects of a list whose field has the value (compared as text). */
    public JsonArray filter(String list, String field, Object value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                found.add(o);
            }
        }
        return found;
    }

    /** A {"status": .., "msg": ..} answer. */
    public static JsonObject result(Object status, String msg) {
        JsonObject o = new JsonObject();
        if (status instanceof Number) {
            o.addProperty("status", (Number) status);
        } else {
            o.addProperty("status", String.valueOf(status));
        }
        o.addProperty("msg", msg);
        return o;
    }

    private static Path dataDir() {
        String dir = System.getProperty("navicup.server.data");
        if (dir != null) {
            return Paths.get(dir);
        }
        Path here = Paths.get("").toAbsolutePath();
        while (here != null && !Files.isDirectory(here.resolve("stubs/server"))) {
            here = here.getParent();
        }
        if (here == null) {
            throw new IllegalStateException("stubs/server not found");
        }
        return here.resolve("stubs/server/data");
    }

    // every data/*.json file is an object; their top-level keys are merged into one tree
    private void loadData(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return;
        }
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
            for (Path file : files) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                        data.add(e.getKey(), e.getValue());
                    }
                }
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String uriPath = exchange.getRequestURI().getPath();
        String key = uriPath.startsWith("/public/app/") ? uriPath.substring("/public/app/".length()) : uriPath.substring(1);
        // the images the answers name (filters/..., gallery/...) are files of the data folder
        Path file = dataDir.resolve(key).normalize();
        if (file.startsWith(dataDir) && !key.endsWith(".json") && Files.isRegularFile(file)) {
            byte[] image = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", URLConnection.guessContentTypeFromName(key));
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
            return;
        }
        int code = 200;
        String body;
        try {
            Request request = new Request();
            Endpoint endpoint = match(key, request);
            if (endpoint == null) {
                code = 404;
                body = gson.toJson(result(0, "no such endpoint: " + key));
            } else {
                readBody(exchange, request);
                addQuery(exchange.getRequestURI().getRawQuery(), request);
                Object answer;
                synchronized (this) {
                    answer = endpoint.answer(request);
                }
                body = answer instanceof String ? (String) answer : gson.toJson(answer);
            }
        } catch (Exception e) {
            code = 500;
            body = gson.toJson(result(0, String.valueOf(e)));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body.startsWith("{") || body.startsWith("[") ? "application/json; charset=utf-8" : "text/html; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Endpoint match(String key, Request request) {
        String[] parts = key.split("/");
        for (Map.Entry<String, Endpoint> e : endpoints.entrySet()) {
            String[] pattern = e.getKey().split("/");
            if (pattern.length != parts.length) {
                continue;
            }
            Map<String, String> values = new LinkedHashMap<>();
            boolean same = true;
            for (int i = 0; i < parts.length && same; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    values.put(pattern[i].substring(1, pattern[i].length() - 1), decode(parts[i]));
                } else {
                    same = pattern[i].equals(parts[i]);
                }
            }
            if (same) {
                request.path.putAll(values);
                return e.getValue();
            }
        }
        return null;
    }

    private static void readBody(HttpExchange exchange, Request request) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            body = out.toByteArray();
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            addQuery(new String(body, StandardCharsets.UTF_8), request);
        } else if (type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                request.json = json.getAsJsonObject();
            }
        } else if (type.startsWith("multipart/")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()), request);
        }
    }

    private static void addQuery(String query, Request request) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            request.form.putIfAbsent(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    // parts with a filename go to files, the others to form (Retrofit sends Gson-encoded parts:
    // a String part arrives in quotes, which are taken off)
    private static void readMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> starts = new ArrayList<>();
        for (int i = indexOf(body, delimiter, 0); i >= 0; i = indexOf(body, delimiter, i + delimiter.length)) {
            starts.add(i);
        }
        for (int p = 0; p + 1 < starts.size(); p++) {
            int from = starts.get(p) + delimiter.length + 2;
            int to = starts.get(p + 1) - 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
            if (headerEnd < 0 || headerEnd > to) {
                continue;
            }
            String headers = new String(body, from, headerEnd - from, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, to);
            String name = headerValue(headers, "name");
            if (name == null) {
                continue;
            }
            if (headerValue(headers, "filename") != null) {
                request.files.put(name, content);
            } else {
                String value = new String(content, StandardCharsets.UTF_8);
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = JsonParser.parseString(value).getAsString();
                }
                request.form.put(name, value);
            }
        }
    }

    private static String headerValue(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
