// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Endpoints shared by the whole app: file upload, serving uploads back, placeholder pictures. */
public final class CommonArea implements Area {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private final Map<String, Upload> kept = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();

    @Override
    public void register(StubServer server) {
        server.route("uploadFile", this::uploadFile);
        server.route("files/", request -> {
            String name = request.path().substring("/files/".length());
            Upload upload = kept.get(name);
            if (upload == null) {
                return picture(name);
            }
            return new Raw(upload.bytes, upload.contentType);
        });
        server.route("pictures/", request -> picture(request.path().substring("/pictures/".length())));
    }

    private Object uploadFile(Request request) throws Refusal {
        Upload upload = request.file("file");
        if (upload == null) {
            throw new Refusal("no file part \"file\"");
        }
        String extension = "";
        String original = upload.fileName == null ? "" : upload.fileName;
        int slash = Math.max(original.lastIndexOf('/'), original.lastIndexOf('\\'));
        int dot = original.lastIndexOf('.');
        if (dot > slash && dot < original.length() - 1) {
            extension = original.substring(dot);
        }
        String name = "upload" + counter.incrementAndGet() + extension;
        String contentType = upload.contentType;
        if (contentType == null || contentType.isEmpty() || contentType.equals("application/octet-stream")) {
            String guessed = URLConnection.guessContentTypeFromName(name);
            contentType = guessed != null ? guessed : "application/octet-stream";
        }
        kept.put(name, new Upload(upload.name, upload.fileName, contentType, upload.bytes));
        return "files/" + name;
    }

    /** A small solid-colour PNG whose colour follows the name, so different pictures look different. */
    static Raw picture(String name) {
        int hash = name.hashCode();
        Color color = Color.getHSBColor((hash & 0xffff) / 65536f, 0.45f + ((hash >>> 16) & 0xff) / 1020f, 0.85f);
        BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 120, 90);
        g.dispose();
        return new Raw(png(image), "image/png");
    }

    /** The picture as PNG bytes. */
    static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
