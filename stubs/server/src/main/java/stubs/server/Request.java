// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** One request: its path, its parameters (query string and form body) and its uploaded files. UTF-8 throughout. */
public final class Request {
    private final String method;
    private final String path;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final List<Upload> files = new ArrayList<>();

    private Request(String method, String path) {
        this.method = method;
        this.path = path;
    }

    static Request from(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            request.parseForm(query);
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && contentType != null) {
            String lower = contentType.toLowerCase(Locale.ROOT);
            if (lower.startsWith("application/x-www-form-urlencoded")) {
                request.parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (lower.startsWith("multipart/form-data")) {
                String boundary = headerAttribute(contentType, "boundary");
                if (boundary != null) {
                    request.parseMultipart(body, boundary);
                }
            }
        }
        return request;
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** The first value of the parameter, or null. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** The first value of the parameter, or the default when it is missing or empty. */
    public String param(String name, String defaultValue) {
        String value = param(name);
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    public int intParam(String name, int defaultValue) {
        String value = param(name);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Every value of the parameter in the order sent (empty when missing). */
    public List<String> params(String name) {
        List<String> values = params.get(name);
        return values == null ? Collections.emptyList() : Collections.unmodifiableList(values);
    }

    public Map<String, List<String>> params() {
        return Collections.unmodifiableMap(params);
    }

    /** The first file part with that name, or null. */
    public Upload file(String name) {
        for (Upload upload : files) {
            if (upload.name.equals(name)) {
                return upload;
            }
        }
        return null;
    }

    public List<Upload> files() {
        return Collections.unmodifiableList(files);
    }

    private void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void parseForm(String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            parsePart(body, start, Math.max(start, end));
            pos = next;
        }
    }

    private void parsePart(byte[] body, int start, int end) {
        int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        int contentStart;
        if (headersEnd >= 0 && headersEnd < end) {
            contentStart = headersEnd + 4;
        } else {
            headersEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd >= end) {
                return;
            }
            contentStart = headersEnd + 2;
        }
        String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
        String disposition = null;
        String partType = null;
        for (String line : headers.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = line.substring(colon + 1).trim();
            if (key.equals("content-disposition")) {
                disposition = value;
            } else if (key.equals("content-type")) {
                partType = value;
            }
        }
        if (disposition == null) {
            return;
        }
        String name = headerAttribute(disposition, "name");
        if (name == null) {
            return;
        }
        String fileName = headerAttribute(disposition, "filename");
        byte[] content = Arrays.copyOfRange(body, contentStart, Math.max(contentStart, end));
        if (fileName == null) {
            add(name, new String(content, StandardCharsets.UTF_8));
        } else {
            files.add(new Upload(name, fileName, partType == null ? "application/octet-stream" : partType, content));
        }
    }

    /** The value of attribute {@code name} in a header such as {@code form-data; name="a"; filename="b.png"}. */
    private static String headerAttribute(String header, String name) {
        for (String piece : header.split(";")) {
            String item = piece.trim();
            int eq = item.indexOf('=');
            if (eq < 0 || !item.substring(0, eq).trim().equalsIgnoreCase(name)) {
                continue;
            }
            String value = item.substring(eq + 1).trim();
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            return value;
        }
        return null;
    }

    private static int skipLineEnd(byte[] body, int pos) {
        if (pos < body.length && body[pos] == '\r') {
            pos++;
        }
        if (pos < body.length && body[pos] == '\n') {
            pos++;
        }
        return pos;
    }

    private static int indexOf(byte[] haystack, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(method).append(' ').append(path).append(' ').append(params);
        if (!files.isEmpty()) {
            sb.append(" files{");
            for (int i = 0; i < files.size(); i++) {
                Upload upload = files.get(i);
                sb.append(i == 0 ? "" : ", ").append(upload.name).append('=').append(upload.fileName);
            }
            sb.append('}');
        }
        return sb.toString();
    }
}
