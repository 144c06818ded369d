// Stand-in for the app's servers (not the real ones), for tests and the start script:
// request parsing, JSON and error replies, and seed-file loading shared by all stand-in handlers.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;

import java.io.*;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public final class Http {
    private Http() {}

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Handler of one path prefix. Returns the reply object (sent as JSON with 200, or a {@link Raw}); throws {@link Fail} for errors. */
    public interface Route {
        Object serve(Req r) throws Exception;
    }

    /** An error reply: a non-2xx status and {"message": ...}. */
    public static final class Fail extends RuntimeException {
        public final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static Fail notFound() {
        return new Fail(404, "not found");
    }

    /** A reply that is not JSON with 200 (e.g. XML for SOAP). */
    public static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        public Raw(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }

        /** A binary reply, e.g. a picture. */
        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** One request: method, path relative to the handler's prefix, query, form body (urlencoded), raw body, headers. */
    public static final class Req {
        public final HttpExchange ex;
        public final String method, path, body;
        public final Map<String, String> query, form;

        Req(HttpExchange ex, String prefix) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            path = ex.getRequestURI().getPath().substring(prefix.length());
            query = decode(ex.getRequestURI().getRawQuery());
            body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String type = header("Content-Type");
            form = type != null && type.contains("x-www-form-urlencoded") ? decode(body) : new LinkedHashMap<String, String>();
        }

        /** A request header (case-insensitive name), or null. */
        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** A form field, else a query parameter, else "". */
        public String param(String name) {
            String v = form.containsKey(name) ? form.get(name) : query.get(name);
            return v == null ? "" : v;
        }
    }

    /** Decodes "a=1&b=x%20y" (query string or urlencoded body, UTF-8) into a map; the last duplicate wins. */
    public static Map<String, String> decode(String s) throws UnsupportedEncodingException {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return out;
    }

    /** A JSON object from key, value pairs: obj("value", token). */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    /** Sends a handler's result: a Raw as is, anything else as JSON with 200. */
    static void send(HttpExchange ex, Object out) throws IOException {
        if (out instanceof Raw) {
            Raw raw = (Raw) out;
            send(ex, raw.status, raw.contentType, raw.body);
        } else {
            sendJson(ex, 200, out);
        }
    }

    public static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    public static void sendError(HttpExchange ex, int status, String message) throws IOException {
        sendJson(ex, status, obj("message", message));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        System.out.println("[stand-in] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Seed folder: system property xinan.data, else stubs/server/data under the working directory (project root). */
    public static File dataDir() {
        return new File(System.getProperty("xinan.data", "stubs/server/data"));
    }

    /** Loads <dataDir>/<name>.json as a JsonElement. */
    public static JsonElement seed(String name) {
        return seed(name, JsonElement.class);
    }

    /** Loads <dataDir>/<name>.json as the given type (a Class or a TypeToken's type). */
    public static <T> T seed(String name, Type type) {
        File f = new File(dataDir(), name + ".json");
        try (Reader in = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
            return GSON.fromJson(in, type);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed file " + f.getAbsolutePath(), e);
        }
    }
}
