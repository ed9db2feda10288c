// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

/** A file part of a multipart request. */
public final class Upload {
    public final String name;
    public final String fileName;
    public final String contentType;
    public final byte[] bytes;

    public Upload(String name, String fileName, String contentType, byte[] bytes) {
        this.name = name;
        this.fileName = fileName;
        this.contentType = contentType;
        this.bytes = bytes;
    }
}
