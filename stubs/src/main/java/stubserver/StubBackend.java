package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the hospital backend ("clientHospital/..." endpoints): a small working HTTP server on
 * 127.0.0.1 that keeps its data in memory, starting from the seed files in stub-seed/ (one per part
 * of the app), and serves every endpoint that the app's HttpApi classes call. Each part of the app has
 * its endpoints in a class of its own (StartEndpoints, AccountEndpoints, ...). Replies are
 * {code, msgbox, ...}; code "1" is success. Seed URLs start with {base}, named at reply time under the server's own
 * address; a GET of such a file answers from stub-files/ (placeholders), an uploaded avatar from headFiles.
 * Run alone: mvn -q exec:java@backend (port 8090, or the first argument).
 */
public class StubBackend {
    /** The system property through which the app finds the backend (see AppConstants.BASE_URL). */
    public static final String BASE_URL_PROPERTY = "linquan.baseUrl";
    static final String[] SEEDS = {"core", "start", "account", "chatadvice", "group", "consult", "service", "duty", "patientrecord"};

    public interface Endpoint {
        JSONObject handle(Request request);
    }

    /** One request: the JSON body, form fields and query parameters in params; uploaded files by part name. */
    public static class Request {
        public final String path;
        public final JSONObject params = new JSONObject();
        public final Map<String, byte[]> files = new HashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String get(String key) {
            String value = params.getString(key);
            return value == null ? "" : value;
        }
    }

    private static StubBackend shared;

    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Map<String, JSONArray> tables = new LinkedHashMap<>();
    private HttpServer server;

    public StubBackend() {
        reset();
        StartEndpoints.register(this);
        AccountEndpoints.register(this);
        ChatAdviceEndpoints.register(this);
        GroupEndpoints.register(this);
        ConsultEndpoints.register(this);
        ServiceEndpoints.register(this);
        DutyEndpoints.register(this);
        PatientRecordEndpoints.register(this);
    }

    /** The backend that this JVM's app talks to: started once on a free port, the app pointed at it. */
    public static synchronized StubBackend shared() {
        if (shared == null) {
            shared = new StubBackend();
            shared.start(0);
            System.setProperty(BASE_URL_PROPERTY, "http://127.0.0.1:" + shared.port());
        }
        return shared;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StubBackend backend = new StubBackend();
        backend.start(port);
        System.out.println("Stub backend listening on http://127.0.0.1:" + backend.port());
    }

    public void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    public synchronized void start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::serve);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Drops every change and reloads the seed data. */
    public synchronized void reset() {
        tables.clear();
        for (String seed : SEEDS) {
            InputStream in = StubBackend.class.getResourceAsStream("/stub-seed/" + seed + ".json");
            if (in == null) {
                continue;
            }
            JSONObject data = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
            for (String table : data.keySet()) {
                table(table).addAll(data.getJSONArray(table));
            }
        }
    }

    /** The rows of a table, created empty when the seed has none. Rows are changed in place. */
    public synchronized JSONArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JSONArray());
    }

    /** The rows of a table whose field key equals value. */
    public synchronized List<JSONObject> where(String table, String key, String value) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < table(table).size(); i++) {
            JSONObject row = table(table).getJSONObject(i);
            if (value.equals(row.getString(key))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row of a table whose field key equals value, or null. */
    public synchronized JSONObject find(String table, String key, String value) {
        List<JSONObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds a row under a new "id" (one more than the largest numeric id in the table) and returns it. */
    public synchronized JSONObject insert(String table, JSONObject row) {
        long max = 0;
        for (int i = 0; i < table(table).size(); i++) {
            try {
                max = Math.max(max, Long.parseLong(table(table).getJSONObject(i).getString("id")));
            } catch (NumberFormatException ignored) {
                // ids that aren't numbers don't take part
            }
        }
        row.put("id", String.valueOf(max + 1));
        table(table).add(row);
        return row;
    }

    /** Removes the rows of a table whose field key equals value; returns how many went. */
    public synchronized int delete(String table, String key, String value) {
        List<JSONObject> rows = where(table, key, value);
        table(table).removeAll(rows);
        return rows.size();
    }

    /** Page page (from 1; "" or unparsable means 1) of size rows. */
    public static <T> List<T> page(List<T> rows, String page, int size) {
        int number;
        try {
            number = Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            number = 1;
        }
        int from = Math.min(rows.size(), (number - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    public static JSONObject ok(String msg) {
        JSONObject reply = new JSONObject();
        reply.put("code", "1");
        reply.put("msgbox", msg);
        return reply;
    }

    public static JSONObject fail(String msg) {
        JSONObject reply = new JSONObject();
        reply.put("code", "0");
        reply.put("msgbox", msg);
        return reply;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] file = file(path);
        if (file != null) {
            String type = URLConnection.guessContentTypeFromName(path);
            respond(exchange, 200, type == null ? "application/octet-stream" : type, file);
            return;
        }
        Request request = new Request(path);
        JSONObject reply;
        int status = 200;
        try {
            parse(exchange, request);
            Endpoint endpoint = routes.get(path);
            if (endpoint == null) {
                status = 404;
                reply = fail("no such endpoint: " + path);
            } else {
                synchronized (this) {
                    reply = endpoint.handle(request);
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = fail(String.valueOf(e));
        }
        String body = JSON.toJSONString(reply).replace("{base}", "http://127.0.0.1:" + port());
        respond(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** An uploaded avatar (upload/head/<id>.png) or a file shipped in stub-files/, or null. */
    private byte[] file(String path) {
        JSONObject head = path.startsWith("upload/head/") ? find("headFiles", "id", path.replaceAll("\\D", "")) : null;
        if (head != null) {
            return Base64.getDecoder().decode(head.getString("content"));
        }
        InputStream in = path.contains(".") ? StubBackend.class.getResourceAsStream("/stub-files/" + path) : null;
        return in == null ? null : readAll(in);
    }

    private static void respond(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(HttpExchange exchange, Request request) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            putForm(query, request.params);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            putForm(text, request.params);
        } else if (text.trim().startsWith("{")) {
            request.params.putAll(JSON.parseObject(text));
        }
    }

    private static void putForm(String form, JSONObject params) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + boundary.replace("\"", ""))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                request.files.put(name, bytes);
            } else {
                request.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
