// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** An answer sent as is instead of the JSON envelope (pages, pictures, files). */
public final class Raw {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final byte[] bytes;
    private final String contentType;

    public Raw(byte[] bytes, String contentType) {
        this.bytes = bytes;
        this.contentType = contentType;
    }

    public static Raw html(String html) {
        return new Raw(html.getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
    }

    /** A JSON body as it is, for answers with fields of their own beside code and msg. */
    public static Raw json(Map<String, Object> body) {
        return new Raw(GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }

    /** A success answer with no data and its own message, which the app shows. */
    public static Raw message(String msg) {
        return answer("0", msg, null);
    }

    /** An answer with its own code and message, which the app shows, and the data (none when null). */
    public static Raw answer(String code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return json(body);
    }

    /** The text with the characters that mean something in HTML escaped. */
    public static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public byte[] bytes() {
        return bytes;
    }

    public String contentType() {
        return contentType;
    }
}
