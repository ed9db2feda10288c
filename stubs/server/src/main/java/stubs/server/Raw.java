// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import java.nio.charset.StandardCharsets;

/** An answer sent as is instead of the JSON envelope (pages, pictures, files). */
public final class Raw {
    private final byte[] bytes;
    private final String contentType;

    public Raw(byte[] bytes, String contentType) {
        this.bytes = bytes;
        this.contentType = contentType;
    }

    public static Raw html(String html) {
        return new Raw(html.getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
    }

    public byte[] bytes() {
        return bytes;
    }

    public String contentType() {
        return contentType;
    }
}
